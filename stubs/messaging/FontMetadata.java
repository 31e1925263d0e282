// Stand-in for a piece of emoji2's font loading that no job reaches: holds values only.
package messaging;

import android.graphics.Typeface;

public class FontMetadata {
    public final Typeface typeface;
    public final Object metadata;

    public FontMetadata(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
