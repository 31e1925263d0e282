// Stand-in for a piece of okio's buffers that no job reaches: holds values only.
package io.streams;

public class DataBuffer {
    public BufferSegment head;
    public long size;

    public BufferSegment writableSegment(int minimumCapacity) {
        return null;
    }
}
