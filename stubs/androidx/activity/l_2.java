// Stand-in for a piece of the activity library that no job reaches: does nothing.
package androidx.activity;

public class l_2 {
    public static void b(l_2 target) {
    }
}
