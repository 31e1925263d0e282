// Stand-in for Cloud Firestore (the database): collections a(path), transactions c(function), over the in-memory client i.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class FirebaseFirestore {
    public final B3.u_2 i;
    public final U1.i_2 g = new U1.i_2();
    /** The executor document listeners are told on (the main thread). */
    public final Executor e;

    private FirebaseFirestore(Executor e, D3.s_2 store) {
        this.e = e;
        this.i = new B3.u_2(store);
    }

    /** A new instance over the store; the app, context and database id identify it and need no use here. */
    public static FirebaseFirestore b(Context context, j3.g app, String databaseId, Executor listenerExecutor, D3.s_2 store) {
        return new FirebaseFirestore(listenerExecutor, store);
    }

    public B3.c a(String collectionPath) {
        f2.a_2.m(collectionPath, "Provided collection path must not be null.");
        return new B3.c(collectionPath, this);
    }

    /** Runs the function as a transaction; the task's result is the function's result. */
    public Task c(Transaction.Function function) {
        i.j();
        return i.c_2.transact(this, function);
    }
}
