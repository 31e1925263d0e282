// Stand-in for Cloud Firestore (document snapshot): key b of firestore a, document c (null when missing) and its field reads.
package B3;

import com.google.firebase.firestore.FirebaseFirestore;

import remote.proto.t0_2;

public class g {
    public final FirebaseFirestore a;
    public final G3.h_2 b;
    public final G3.k_2 c;

    public g(FirebaseFirestore a, G3.h_2 b, G3.k_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** The "likes" count, or null when the document or the field is missing. */
    public final Long b() {
        Object value = d("likes");
        return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : null;
    }

    public final String c(String field) {
        return (String) d(field);
    }

    /** A copy of the field's value (whole numbers as Long, dates as Date), or null when missing. */
    public final Object d(String field) {
        t0_2 value = c == null ? null : c.e.f(j_2.a(field).a);
        return value == null ? null : new J(a, 0).c(value);
    }
}
