// Stand-in for Cloud Firestore (user data writer): turns a stored value into a copy of the plain value.
package com.google.firebase.firestore;

import remote.proto.Value;

public final class UserDataWriter {
    public final FirebaseFirestore firestore;
    public final int serverTimestampBehavior;

    public UserDataWriter(FirebaseFirestore firestore, int serverTimestampBehavior) {
        this.firestore = firestore;
        this.serverTimestampBehavior = serverTimestampBehavior;
    }

    public Object convertValue(Value value) {
        return UserDataReader.normalize(value.value);
    }
}
