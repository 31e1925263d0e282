// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the config server cannot be
// reached): activate() makes the last fetched values readable through getString.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    /** The fetch handler; its cache holds the fetched, not yet activated values. */
    public final ConfigFetchHandler fetchHandler;
    private final Map<String, String> activated = new HashMap<>();

    public FirebaseRemoteConfig(ConfigFetchHandler fetchHandler) {
        this.fetchHandler = fetchHandler;
    }

    /** Makes the last fetched values readable; true when something changed. */
    public boolean activate() {
        Map<String, String> fetched = fetchHandler.fetchedConfigsCache.values();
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
        // App defaults are never consulted in this stub, unlike Remote Config's getString.
        synchronized (activated) {
            String value = activated.get(key);
            return value != null ? value : "";
        }
    }
}
