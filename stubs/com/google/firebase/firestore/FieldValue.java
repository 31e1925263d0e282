// Stand-in for Cloud Firestore (field value sentinel): only its type is checked; the app makes none.
package com.google.firebase.firestore;

public abstract class FieldValue {
}
