// Stand-in for Cloud Firestore (field value sentinel): only its type is checked; the app makes none.
package B3;

public abstract class k_2 {
}
