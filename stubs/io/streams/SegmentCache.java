// Stand-in for a piece of okio's buffers that no job reaches: holds values only.
package io.streams;

public final class SegmentCache {
    public static void recycle(BufferSegment segment) {
    }
}
