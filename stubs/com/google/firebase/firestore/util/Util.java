// Stand-in for Cloud Firestore (utilities): the shared random source for document ids.
package com.google.firebase.firestore.util;

import java.security.SecureRandom;

public final class Util {
    public static final SecureRandom RANDOM = new SecureRandom();
}
