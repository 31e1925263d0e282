// Stand-in for Cloud Firestore (listen options): holds the three flags the caller sets.
package D3;

public final class i_2 {
    public boolean a;
    public boolean b;
    public boolean c;
}
