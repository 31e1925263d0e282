// Stand-in for protobuf-lite's list types for repeated fields that no job reaches.
package com.google.protobuf;

public final class Internal {
    public interface IntList extends java.util.List<Integer> {
    }
}
