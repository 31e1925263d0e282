/*
 * Maps a String key to a new, empty ArrayList, so each caller gets its own list.
 */
package app.bible;

import java.util.ArrayList;
import java.util.function.Function;

public final class EmptyListFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        return new ArrayList();
    }
}
