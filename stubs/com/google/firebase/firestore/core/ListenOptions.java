// Stand-in for Cloud Firestore (listen options): holds the three flags the caller sets.
package com.google.firebase.firestore.core;

public final class ListenOptions {
    public boolean includeDocumentMetadataChanges;
    public boolean includeQueryMetadataChanges;
    public boolean waitForSyncWhenOnline;
}
