// Stand-in for Cloud Firestore (order by): direction a (1 ascending, 2 descending) on field b.
package D3;

public final class y_2 {
    public final int a;
    public final G3.j_2 b;

    public y_2(int a, G3.j_2 b) {
        this.a = a;
        this.b = b;
    }
}
