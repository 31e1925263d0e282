// Stand-in for protobuf-lite's well-known Timestamp message that no job reaches: the default (zero) instance only.
package com.google.protobuf;

public final class Timestamp {
    private static final Timestamp DEFAULT_INSTANCE = new Timestamp();

    public static Timestamp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
