// Stand-in for Cloud Firestore (write precondition): exists TRUE requires the document to exist, FALSE to be missing, null neither.
package com.google.firebase.firestore.model.mutation;

public final class Precondition {
    public final Object updateTime;
    public final Boolean exists;

    public Precondition(Object updateTime, Boolean exists) {
        this.updateTime = updateTime;
        this.exists = exists;
    }
}
