// Stand-in for Firebase Authentication's signed-in user, as anonymous sign-in makes it.
package com.google.firebase.auth;

public final class AnonymousUser extends FirebaseUser {
    private final String uid;

    public AnonymousUser(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUid() {
        return uid;
    }
}
