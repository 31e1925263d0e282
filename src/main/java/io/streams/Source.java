/*
 * Defines a closeable byte origin whose read fills a DataBuffer; WrappingSource returns the byte
 * count added, or -1 at the end.
 */
package io.streams;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(DataBuffer sink, long byteCount);
}
