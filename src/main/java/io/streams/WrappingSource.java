/*
 * Reads bytes into a DataBuffer in one of two modes chosen by the constructor. The InputStream
 * constructor reads straight from the stream into the buffer's tail segment after consulting the
 * TimeoutGuard. The other constructor wraps another WrappingSource and runs each read and close
 * between the guard's enter and exit, turning an elapsed timeout into the guard's timeout
 * exception.
 */
package io.streams;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import strings.StringSearch;

public final class WrappingSource implements Source {
    /**
     * Kind 1 means a direct InputStream source and kind 0 a source wrapping another
     * WrappingSource; stream holds the matching object.
     */
    public final int kind;
    public final TimeoutGuard upstream;
    public final Closeable stream;

    public WrappingSource(InputStream stream, TimeoutGuard upstream) {
        this.kind = 1;
        this.stream = stream;
        this.upstream = upstream;
    }

    public WrappingSource(TimeoutGuard upstream, WrappingSource source) {
        this.kind = 0;
        this.upstream = upstream;
        this.stream = source;
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        try {
            Closeable stream = this.stream;
            TimeoutGuard upstream = this.upstream;
            switch (this.kind) {
                case 0:
                    final WrappingSource source = (WrappingSource) stream;
                    long result;
                    // Starts the timed section that exit ends below.
                    upstream.enter();
                    try {
                        try {
                            // Never runs; lets the IOException of the wrapped source be caught below
                            if (false) {
                                throw (IOException) null;
                            }
                            result = source.read(sink, byteCount);
                        } catch (IOException e) {
                            // When exit reports that the timeout elapsed, the I/O failure is
                            // replaced by the guard's timeout exception carrying it as cause;
                            // otherwise it is rethrown as is.
                            throw upstream.exit() ? upstream.timeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        upstream.exit();
                        throw e;
                    }
                    // A read that finished after the timeout elapsed still fails, with a timeout
                    // exception that has no cause.
                    if (upstream.exit()) {
                        throw upstream.timeoutException(null);
                    }
                    return result;

                default:
                    // A zero request returns 0 without touching the stream or the guard, and a
                    // negative one is rejected.
                    if (byteCount == 0L) {
                        return 0L;
                    }
                    if (byteCount < 0) {
                        String msg = "byteCount < 0: " + byteCount;
                        throw new IllegalArgumentException(msg.toString());
                    }
                    try {
                        upstream.throwIfReached();
                        BufferSegment segment = sink.writableSegment(1);
                        // At most what fits in the tail segment is read: with limit 8000 and
                        // byteCount 1000, only 192 bytes are requested.
                        int maxToCopy = (int) Math.min(byteCount, 8192 - segment.limit);
                        int bytesRead = ((InputStream) stream).read(segment.data, segment.limit, maxToCopy);
                        // At end of stream, an empty tail segment (pos equal to limit) is unlinked
                        // and recycled so the buffer keeps no empty segment, and then -1 is
                        // returned.
                        if (bytesRead == -1) {
                            if (segment.pos == segment.limit) {
                                sink.head = segment.pop();
                                SegmentCache.recycle(segment);
                            }
                            return -1L;
                        }
                        // The segment's limit and the buffer's size grow by the same amount,
                        // keeping the two in step.
                        segment.limit += bytesRead;
                        sink.size += bytesRead;
                        return (long) bytesRead;
                    } catch (AssertionError e) {
                        final int flags = IoLog.flags;
                        String message;
                        // Only an AssertionError that has a cause and whose message contains
                        // "getsockname failed" becomes an IOException; any other is rethrown
                        // unchanged.
                        if (e.getCause() != null && (message = e.getMessage()) != null && StringSearch.indexOf(message, 0, "getsockname failed", false) >= 0) {
                            throw new IOException(e);
                        }
                        throw e;
                    }
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, is passed on unchanged through rethrow.
            throw rethrow(th);
        }
    }

    @Override
    public final void close() {
        try {
            Closeable stream = this.stream;
            TimeoutGuard upstream = this.upstream;
            switch (this.kind) {
                case 0:
                    final WrappingSource source = (WrappingSource) stream;
                    // Closing a wrapped source follows the same enter, exit and timeout conversion
                    // as read.
                    upstream.enter();
                    try {
                        try {
                            // Never runs; lets the IOException of the wrapped source be caught below
                            if (false) {
                                throw (IOException) null;
                            }
                            source.close();
                        } catch (IOException e) {
                            throw upstream.exit() ? upstream.timeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        upstream.exit();
                        throw e;
                    }
                    if (upstream.exit()) {
                        throw upstream.timeoutException(null);
                    }
                    return;
                default:
                    ((InputStream) stream).close();
                    return;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.source(" + ((WrappingSource) this.stream) + ")";
            default:
                return "source(" + ((InputStream) this.stream) + ")";
        }
    }

    // Throws checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
