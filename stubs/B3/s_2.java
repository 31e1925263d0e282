// Stand-in for Cloud Firestore (FirebaseFirestoreException): a failed write or read.
package B3;

public class s_2 extends Exception {
    public s_2(String message) {
        super(message);
    }
}
