// Stand-in for protobuf-lite's wire field types that no job reaches.
package com.google.protobuf;

public final class WireFormat {
    public enum FieldType {
        STRING, MESSAGE
    }
}
