// Stand-in for a piece of emoji2's font loading that no job reaches: holds values only.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

import messaging.FontMetadata;

public class FontRequestMetadataLoader {
    public Context a;
    public final Object d = new Object();
    public LoadCallback h;

    public FontsContractCompat.FontInfo c() {
        return null;
    }

    public void b() {
    }

    public abstract static class LoadCallback {
        public abstract void onLoaded(FontMetadata metadata);

        public abstract void onFailed(Throwable error);
    }
}
