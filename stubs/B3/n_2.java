// Stand-in for Cloud Firestore (field filter): field a compared by b with value c.
package B3;

public final class n_2 {
    public final j_2 a;
    public final D3.k_2 b;
    public final Object c;

    public n_2(j_2 a, D3.k_2 b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
