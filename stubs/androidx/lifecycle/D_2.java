// Stand-in for the lifecycle library's process lifecycle owner that no job reaches: holds values only.
package androidx.lifecycle;

public class D_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public Registry f;

    public static class Registry {
        public void d(l_2 event) {
        }
    }
}
