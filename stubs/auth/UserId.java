// Stand-in for Cloud Firestore's user id that no job reaches: holds the uid only.
package auth;

public class UserId {
    public final String uid;

    public UserId(String uid) {
        this.uid = uid;
    }
}
