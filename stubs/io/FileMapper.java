// Stand-in for a piece of emoji2's font loading that no job reaches: holds values only.
package io;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public final class FileMapper {
    public static MappedByteBuffer mmap(Context context, Uri uri) {
        return null;
    }
}
