// Stand-in for Firebase Authentication's user info held by the signed-in user: `a` is the uid.
package q3;

public final class UserInfo {
    public final String a;

    public UserInfo(String uid) {
        this.a = uid;
    }
}
