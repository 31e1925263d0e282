// Stand-in for Cloud Firestore (event listener): a(result, error) gets a snapshot, or an error.
package B3;

public interface h_2 {
    void a(Object result, s_2 error);
}
