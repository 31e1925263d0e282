// Stand-in for Firebase Remote Config's store of fetched configs: the values of the last fetch,
// not yet activated.
package Z3;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class ConfigStore {
    private final Map<String, String> values = new HashMap<>();

    /** The stored values. */
    public Task<Map<String, String>> b() {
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
