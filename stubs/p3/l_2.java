// Stand-in for Firebase Authentication's user base class (FirebaseUser); no members are called.
package p3;

public abstract class l_2 {
}
