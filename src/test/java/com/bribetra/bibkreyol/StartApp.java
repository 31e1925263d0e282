/*
 * Starts MainActivity under Robolectric on a 411x891dp screen with native graphics, handing it the
 * intent the package manager gives for launching this package. It then runs the tasks already
 * queued on the main looper. Next it prints the text of every shown, non-empty TextView under the
 * window's root, depth first. Last it draws that root into a bitmap of its laid-out size and
 * writes it out as a PNG.
 */
package com.bribetra.bibkreyol;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the host (Robolectric) launches the manifest's launcher activity, lets the main
 * looper run, prints the texts on screen and writes a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class built is always MainActivity, whatever activity the launch intent names; the
        // intent only becomes the activity's getIntent(). setup() runs create, start, resume and
        // makes the window visible, which lays the views out.
        android.app.Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // idle() runs tasks that are due now without moving the clock, so delayed posts stay
        // pending.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView().getRootView();
        print(root);
        // Width and height come from the layout done by setup(); if either were 0, createBitmap
        // would throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target is missing, FileOutputStream
        // throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // isShown() is false when this view or any ancestor is not VISIBLE, so returning here
        // prunes the whole hidden subtree.
        if (!view.isShown()) return;
        // EditText is a TextView too, so typed input prints as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
