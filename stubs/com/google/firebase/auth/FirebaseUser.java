// Stand-in for Firebase Authentication's user (FirebaseUser).
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
