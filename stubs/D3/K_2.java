// Stand-in for Cloud Firestore (parse context): a adds a path to the accumulator's mask, d gives the context of a child path.
package D3;

public final class K_2 {
    public final J b;
    public final G3.j_2 c;

    public K_2(J b, G3.j_2 c) {
        this.b = b;
        this.c = c;
    }

    public void a(G3.j_2 path) {
        b.c_2.add(path);
    }

    public K_2 d(G3.j_2 path) {
        return new K_2(b, path);
    }
}
