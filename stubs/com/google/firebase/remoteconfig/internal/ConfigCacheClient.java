// Stand-in for Firebase Remote Config's store of fetched configs: the values of the last fetch,
// not yet activated.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class ConfigCacheClient {
    private final Map<String, String> values = new HashMap<>();

    /** The stored values. */
    public Task<Map<String, String>> get() {
        return Tasks.forResult(values());
    }

    public synchronized Map<String, String> values() {
        return new HashMap<>(values);
    }

    public synchronized void put(Map<String, String> fetched) {
        values.clear();
        values.putAll(fetched);
    }
}
