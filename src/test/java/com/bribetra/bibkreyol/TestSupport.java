package com.bribetra.bibkreyol;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.CloudDatabaseManager;
import app.bible.Comment;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Properties;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the tests share. Static state (CloudDatabaseManager.instance, the in-memory Firestore,
 * VerseConfig) may outlive one test, so the tests use unique texts and relative counts.
 */
final class TestSupport {
    private TestSupport() {
    }

    /** Launches the main screen and lets the verse of the day arrive (DailyVerseRetry, 2 s). */
    static MainActivity launch() {
        return launchController().get();
    }

    /** launch, keeping the controller for a recreation. */
    static ActivityController<MainActivity> launchController() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // idleFor moves the main looper's clock forward and runs what falls due, so no real time
        // passes. 3000 ms covers the 2 s retry.
        idleFor(3000);
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A layout pass, which Robolectric does not run by itself. */
    static void layout(View view) {
        // This is a fixed pixel size, independent of the @Config qualifiers. Rows below 2400 px
        // are not laid out.
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(2400, MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2400);
    }

    /** The laid-out row at position of a RecyclerView. */
    static View row(RecyclerView list, int position) {
        layout(list);
        // This gives null for a position that the layout pass did not bind, such as one beyond the
        // 2400 px height.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Lets the drawer's animation finish: DrawerLayout moves only while computeScroll runs. */
    static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms give about 960 ms of looper time, with computeScroll driving each step
        // of the drag animation.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            idleFor(16);
        }
    }

    /** The first TextView under root whose text is text, or null. */
    static TextView findText(View root, CharSequence text) {
        // The texts are compared as plain strings, so styled text matches on its characters. The
        // search is depth-first and the root is checked before its children.
        if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view that shows the string stringId (buttons wired by android:onClick). */
    static void clickText(Activity activity, int stringId) {
        // Only the activity's own window is searched. A dialog's views sit in another window and
        // are not found.
        TextView view = findText(activity.getWindow().getDecorView(), activity.getString(stringId));
        assertNotNull("no view shows " + activity.getString(stringId), view);
        view.performClick();
    }

    static String text(Activity activity, int id) {
        // The id must name a TextView. Any other view type throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        // This is only the latest toast. If a step shows none, the one before it is still
        // returned.
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // The message must match exactly, under exactly this tag.
            if (message.equals(item.msg)) return true;
        }
        return false;
    }

    /** The SEND intent inside the chooser that activity just started. */
    static Intent nextShare(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so the next call sees the activity
        // started after it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was shared", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share;
    }

    /** The values the remote config serves (asset remote_config.properties). */
    static Properties remoteConfig() throws Exception {
        Properties properties = new Properties();
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("remote_config.properties")) {
            // Properties.load on a raw stream reads ISO-8859-1. The UTF-8 reader keeps accented
            // Kreyòl values intact.
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return properties;
    }

    @SuppressWarnings("unchecked")
    static List<Comment> comments() {
        return (List<Comment>) CloudDatabaseManager.instance.comments.getValue();
    }

    static Comment withText(List<Comment> comments, String text) {
        for (Comment comment : comments) {
            if (text.equals(comment.text)) return comment;
        }
        // This throws instead of returning null, so a missing comment fails with the text that was
        // looked for.
        throw new AssertionError("no comment " + text);
    }

    static String uid() {
        return CloudDatabaseManager.instance.auth.getCurrentUser().getUid();
    }
}
