// Stand-in for Cloud Firestore (client provider): c_2 is the in-memory client.
package B3;

public final class u_2 {
    public final D3.s_2 c_2;

    public u_2(D3.s_2 c_2) {
        this.c_2 = c_2;
    }

    /** Ensures the client is started; the in-memory client needs no start-up. */
    public void j() {
    }
}
