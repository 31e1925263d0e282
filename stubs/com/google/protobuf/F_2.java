// Stand-in for protobuf-lite's message builder base that no job reaches: holds the default instance.
package com.google.protobuf;

public class F_2 {
    public final GeneratedMessageLite defaultInstance;

    public F_2(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
