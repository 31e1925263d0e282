// Stand-in for Firebase Remote Config's component (the config server cannot be reached): hands
// out the one remote config instance.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class RemoteConfigComponent {
    private final FirebaseRemoteConfig config = new FirebaseRemoteConfig(new ConfigFetchHandler(new ConfigCacheClient()));

    public FirebaseRemoteConfig getDefault() {
        return config;
    }
}
