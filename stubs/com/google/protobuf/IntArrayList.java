// Stand-in for protobuf-lite's repeated int field that no job reaches: an empty list.
package com.google.protobuf;

public final class IntArrayList extends java.util.ArrayList<Integer> implements Internal.IntList {
    public static final IntArrayList EMPTY_LIST = new IntArrayList();
}
