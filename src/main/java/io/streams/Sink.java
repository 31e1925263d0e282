/*
 * Defines a byte destination that takes bytes from a DataBuffer and can be flushed and closed.
 */
package io.streams;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    void write(DataBuffer source, long byteCount);

    @Override
    void close();

    @Override
    void flush() throws IOException;
}
