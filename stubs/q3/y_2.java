// Stand-in for Firebase Authentication's sign-in result (AuthResult); no members are read.
package q3;

public final class y_2 {
}
