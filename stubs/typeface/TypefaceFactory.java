// Stand-in for a piece of emoji2's font loading that no job reaches: holds values only.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public final class TypefaceFactory {
    public static Impl impl;

    public static class Impl {
        /**
         * Always null here; the real factory builds a typeface from the fonts when it can.
         */
        public Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
            return null;
        }
    }
}
