// Stand-in for Cloud Firestore (a stored document): key a and fields e; replaced, never changed, by a write.
package G3;

public final class k_2 {
    public final h_2 a;
    public final l_2 e;

    public k_2(h_2 a, l_2 e) {
        this.a = a;
        this.e = e;
    }
}
