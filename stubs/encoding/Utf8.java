// Stand-in for okio's UTF-8 encoding that no job reaches: the JDK's UTF-8 bytes.
package encoding;

import io.streams.ByteSequence;

import java.nio.charset.StandardCharsets;

public final class Utf8 {
    public static ByteSequence encode(String text) {
        return new ByteSequence(text.getBytes(StandardCharsets.UTF_8));
    }
}
