// Stand-in for protobuf-lite's message parser that no job reaches.
package com.google.protobuf;

public interface Parser {
}
