package helpers;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads the app's bundled files (assets) as text. context must be set before the first read;
 * MainActivity sets it in onCreate.
 */
public final class RemoteFileReader {
    public static Context context;

    /**
     * Returns the whole asset as UTF-8 text, or null when it cannot be read (no context, no such
     * file, or a read error).
     */
    public static String readFile(String path) {
        // A null context throws inside the try, so it ends up as a logged error and a null result
        // like any other read failure.
        try (InputStream input = context.getAssets().open(path)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            // Decoding waits until every 8192-byte chunk is collected, so a multi-byte UTF-8
            // character split between two reads still comes out whole.
            return output.toString("UTF-8");
        } catch (Exception e) {
            Log.e("RemoteFileReader", "Error reading file: " + path, e);
            return null;
        }
    }
}
