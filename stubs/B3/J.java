// Stand-in for Cloud Firestore (user data writer): c turns a stored value into a copy of the plain value.
package B3;

import com.google.firebase.firestore.FirebaseFirestore;

import remote.proto.t0_2;

public final class J {
    public final FirebaseFirestore a;
    public final int b;

    public J(FirebaseFirestore a, int serverTimestampBehavior) {
        this.a = a;
        this.b = serverTimestampBehavior;
    }

    public Object c(t0_2 value) {
        return U1.i_2.normalize(value.a);
    }
}
