/*
 * One Robolectric test builds DailyVerseActivity on its own and waits with idleFor(2000) before
 * reading it. The message and reference must match the remote-config properties, and the comment
 * count must match the stored comments. Then it toggles the like, reads the share text, and posts
 * through the comment dialog.
 */
package com.bribetra.bibkreyol;

import android.content.Intent;

import app.bible.CommentDialogFragment;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.bribetra.bibkreyol.TestSupport.*;
import static org.junit.Assert.*;

/** The verse of the day on its own screen, with its like, comment and share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DailyVerseActivityTest {

    @Test
    public void dailyVerseScreenLikesCommentsAndShares() throws Exception {
        DailyVerseActivity a = Robolectric.buildActivity(DailyVerseActivity.class).setup().get();
        idleFor(2000);
        Properties config = remoteConfig();
        String name = config.getProperty("VerseName");
        String message = config.getProperty("Message");
        assertEquals(message, a.messageView.getText().toString());
        assertEquals(name, a.referenceView.getText().toString());
        int commentCount = comments().size();
        assertEquals(String.valueOf(commentCount), a.commentCountView.getText().toString());

        // The test works from either starting state: with 5 likes and already liked, a click shows
        // 4 and clears the selection; otherwise it shows 6.
        int likes = Integer.parseInt(a.likeCountView.getText().toString());
        boolean liked = a.likeButton.isSelected();
        a.likeButton.performClick();
        idle();
        assertEquals(String.valueOf(liked ? likes - 1 : likes + 1), a.likeCountView.getText().toString());
        assertEquals(!liked, a.likeButton.isSelected());

        a.shareButton.performClick();
        // Name, newline, message, blank line, then the fixed footer.
        assertEquals(name + "\n" + message + "\n\nShared via Bib Kreyol app", nextShare(a).getStringExtra(Intent.EXTRA_TEXT));

        a.commentButton.performClick();
        idle();
        CommentDialogFragment d = (CommentDialogFragment) a.getSupportFragmentManager().findFragmentByTag("CommentDialog");
        assertEquals(name, d.verseName);
        d.inputField.setText("daily " + System.nanoTime());
        d.sendButton.performClick();
        idle();
        // Posting from the dialog opened on this screen raises this screen's count by one.
        assertEquals(String.valueOf(commentCount + 1), a.commentCountView.getText().toString());
    }
}
