/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, built once at class load, so entry n is the
 * character for the 6-bit value n.
 */
package io.streams;

import encoding.Utf8;

public abstract class Base64 {
    public static final byte[] encodeMap;

    static {
        ByteSequence empty = ByteSequence.EMPTY;
        encodeMap = Utf8.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        Utf8.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
