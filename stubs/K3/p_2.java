// Stand-in for Cloud Firestore (utilities): the shared random source for document ids.
package K3;

import java.security.SecureRandom;

public final class p_2 {
    public static final SecureRandom a = new SecureRandom();
}
