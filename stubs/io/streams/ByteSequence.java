// Stand-in for a piece of okio's buffers that no job reaches: holds values only.
package io.streams;

public class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);
    public final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data;
    }
}
