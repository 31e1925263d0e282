/*
 * Exposes a flags constant fixed at 0 and creates a logger at class load.
 */
package io.streams;

import java.util.logging.Logger;

public abstract class IoLog {
    public static final int flags;

    static {
        flags = 0;
        Logger.getLogger("okio.Okio");
    }
}
