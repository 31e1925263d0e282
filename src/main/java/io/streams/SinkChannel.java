/*
 * Combines Sink with the standard NIO writable channel interface.
 */
package io.streams;

import java.nio.channels.WritableByteChannel;

public interface SinkChannel extends Sink, WritableByteChannel {
}
