// Stand-in for Firebase Remote Config's fetch handler: the request headers, the fetched store and
// the executor the fetch runs on.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.concurrent.DirectExecutor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    public final Map<String, String> customHttpHeaders = new HashMap<>();
    public final ConfigCacheClient fetchedConfigsCache;
    public final Executor executor = DirectExecutor.INSTANCE;

    public ConfigFetchHandler(ConfigCacheClient fetchedConfigsCache) {
        this.fetchedConfigsCache = fetchedConfigsCache;
    }
}
