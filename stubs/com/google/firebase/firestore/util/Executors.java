// Stand-in for Cloud Firestore (executors): the default one posts to the main thread, where listeners are told; the direct one runs at once on the calling thread.
package com.google.firebase.firestore.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Executors {
    public static final Executor DEFAULT_CALLBACK_EXECUTOR = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
    public static final Executor DIRECT_EXECUTOR = Runnable::run;
}
