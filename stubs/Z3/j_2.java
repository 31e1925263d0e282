// Stand-in for Firebase Remote Config's fetch handler: the request headers, the fetched store and
// the executor the fetch runs on.
package Z3;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class j_2 {
    public final Map<String, String> h = new HashMap<>();
    public final ConfigStore e;
    public final Executor c = s3.i_2.INSTANCE;

    public j_2(ConfigStore store) {
        this.e = store;
    }
}
