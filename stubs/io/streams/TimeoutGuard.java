// Stand-in for okio's timeout that no job reaches: never times out.
package io.streams;

import java.io.IOException;
import java.io.InterruptedIOException;

public class TimeoutGuard {
    public void enter() {
    }

    public boolean exit() {
        return false;
    }

    public IOException timeoutException(IOException cause) {
        return new InterruptedIOException("timeout");
    }

    public void throwIfReached() {
    }
}
