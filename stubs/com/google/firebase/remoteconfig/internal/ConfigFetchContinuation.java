// Stand-in for Firebase Remote Config's fetch step (the config server cannot be reached): reads
// the values the server would send from the app asset remote_config.properties into the fetched,
// not yet activated store.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class ConfigFetchContinuation implements Continuation<Object, Task<Map<String, String>>> {
    private static final String[] KEYS = {"VerseName", "Message", "Sponsors"};

    public final ConfigFetchHandler fetchHandler;
    public final Map headers;

    public ConfigFetchContinuation(ConfigFetchHandler fetchHandler, Map headers) {
        this.fetchHandler = fetchHandler;
        this.headers = headers;
    }

    @Override
    public Task<Map<String, String>> then(Task<Object> task) {
        Context context = FirebaseApp.getInstance().applicationContext;
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("remote_config.properties")) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        Map<String, String> fetched = new HashMap<>();
        // Only these three keys are kept and any other property in the asset is dropped, whereas a
        // real fetch stores every key the server returns.
        for (String key : KEYS) {
            String value = properties.getProperty(key);
            if (value != null) {
                fetched.put(key, value);
            }
        }
        fetchHandler.fetchedConfigsCache.put(fetched);
        return Tasks.forResult(fetched);
    }
}
