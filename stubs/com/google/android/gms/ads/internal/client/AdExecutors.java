// Stand-in for Google Mobile Ads' internal executors that initialization may run on.
package com.google.android.gms.ads.internal.client;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor();
    public static final Executor ALTERNATE = Executors.newSingleThreadExecutor();
}
