// Stand-in for protobuf-lite's generated message builder that no job reaches.
package com.google.protobuf;

public final class d_2 extends F_2 {
    public d_2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
