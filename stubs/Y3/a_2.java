// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the config server cannot be
// reached): activate() makes the last fetched values readable through getString.
package Y3;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    /** The fetch handler; its store `e` holds the fetched, not yet activated values. */
    public final Z3.j_2 e;
    private final Map<String, String> activated = new HashMap<>();

    public a_2(Z3.j_2 fetchHandler) {
        this.e = fetchHandler;
    }

    /** Makes the last fetched values readable; true when something changed. */
    public boolean activate() {
        Map<String, String> fetched = e.e.values();
        synchronized (activated) {
            if (fetched.equals(activated)) {
                return false;
            }
            activated.clear();
            activated.putAll(fetched);
            return true;
        }
    }

    /** The activated value, "" when unknown. */
    public String getString(String key) {
        synchronized (activated) {
            String value = activated.get(key);
            return value != null ? value : "";
        }
    }
}
