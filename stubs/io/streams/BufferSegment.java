// Stand-in for a piece of okio's buffers that no job reaches: holds values only.
package io.streams;

public class BufferSegment {
    public byte[] data;
    public int pos;
    public int limit;

    public BufferSegment pop() {
        return null;
    }
}
