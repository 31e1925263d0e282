// Stand-in for Firebase Authentication's signed-in user: `b.a` is the uid.
package q3;

public final class e_2 extends p3.l_2 {
    public final UserInfo b;

    public e_2(String uid) {
        this.b = new UserInfo(uid);
    }
}
