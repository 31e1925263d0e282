/*
 * Robolectric tests for the verse-of-the-day comments opened from MainActivity. The first test
 * posts, replies, expands and likes through the dialog's widgets, and checks the adapter, the
 * stored comments and the count on the main screen. The second feeds the adapter's observer an
 * unordered list and checks how comments are ordered, grouped and expanded. The third checks
 * CloudDatabaseManager's per-verse cache and its five-minute freshness. Each action that writes or
 * loads is followed by idle() before any assertion. The helpers at the end open the dialog by its
 * fragment tag, find a row by comment text and build comments with fixed fields.
 */
package com.bribetra.bibkreyol;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bible.CloudDatabaseManager;
import app.bible.Comment;
import app.bible.CommentDialogFragment;
import app.bible.VerseConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.bribetra.bibkreyol.TestSupport.*;
import static org.junit.Assert.*;

/** The comment dialog of the verse of the day; the comment cache and reply grouping. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CommentsTest {

    /** Post (empty refused), reply (and cancel), expand, like twice; counts follow. */
    @Test
    public void commentsPostReplyExpandAndLike() {
        MainActivity a = launch();
        // The main screen shows the comment count in this view, so it must parse as a plain
        // number; the last assertion expects it to be two higher.
        int shownCount = Integer.parseInt(a.dailyVerseReferenceView.getText().toString());
        CommentDialogFragment d = openComments(a);
        assertEquals(VerseConfig.verseName, d.verseName);
        // Baseline number of top-level rows; every later count is compared with it.
        int rows = d.adapter.getItemCount();

        // Text made only of spaces is refused with a toast, and no row is added.
        d.inputField.setText("   ");
        d.sendButton.performClick();
        idle();
        assertEquals(a.getString(R.string.extendedBadCommentDescription), toast());
        assertEquals(rows, d.adapter.getItemCount());

        // nanoTime makes the text unique, so withText finds this comment even when comments from
        // earlier runs are still stored.
        String text = "comment " + System.nanoTime();
        d.inputField.setText(text);
        d.sendButton.performClick();
        idle();
        assertEquals(a.getString(R.string.comment_posted), toast());
        assertEquals("", d.inputField.getText().toString());
        // After a post, the field is cleared and the send button is enabled again for the next
        // message.
        assertTrue(d.sendButton.isEnabled());
        assertEquals(rows + 1, d.adapter.getItemCount());
        Comment posted = withText(d.adapter.comments, text);
        assertEquals(uid(), posted.userId);

        // The row is looked up through the posted comment's index in the adapter, not through a
        // fixed position.
        View row = row(d.commentsList, d.adapter.comments.indexOf(posted));
        // The reply label sits inside a banner, and that banner's visibility follows the reply
        // target.
        View banner = (View) d.replyLabel.getParent();
        row.findViewById(R.id.replyButton).performClick();
        assertEquals(a.getString(R.string.reply_to, posted.username), d.replyLabel.getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The close button cancels the reply: replyTarget becomes null and the banner is hidden.
        d.getView().findViewById(R.id.closeButton).performClick();
        assertNull(d.replyTarget);
        assertEquals(View.GONE, banner.getVisibility());

        row.findViewById(R.id.replyButton).performClick();
        String replyText = "reply " + System.nanoTime();
        d.inputField.setText(replyText);
        d.sendButton.performClick();
        idle();
        // The row count stays at rows + 1, because a reply is stored with parentId set to the
        // posted comment and is listed in repliesByParent, not as a top-level row.
        assertEquals(rows + 1, d.adapter.getItemCount());
        assertEquals(posted.id, withText(comments(), replyText).parentId);
        assertEquals(replyText, d.adapter.repliesByParent.get(posted.id).get(0).text);

        // The row is fetched again after each change, so each assertion reads the view that is
        // currently bound.
        row = postedRow(d, text);
        assertEquals("1", ((TextView) row.findViewById(R.id.replyCount)).getText().toString());
        // The same button toggles the replies: this first click shows the one reply, and the click
        // below hides it again.
        row.findViewById(R.id.replyButtonShared).performClick();
        LinearLayout replies = postedRow(d, text).findViewById(R.id.repliesLayout);
        assertEquals(View.VISIBLE, replies.getVisibility());
        assertEquals(1, replies.getChildCount());
        assertNotNull(findText(replies, replyText));
        postedRow(d, text).findViewById(R.id.replyButtonShared).performClick();
        assertEquals(View.GONE, postedRow(d, text).findViewById(R.id.repliesLayout).getVisibility());

        // Two like clicks: the first sets the stored count to 1 and adds the user to likedBy, the
        // second brings both back. The label and the button's selected state must match the stored
        // value each time.
        for (int likes : new int[] {1, 0}) {
            postedRow(d, text).findViewById(R.id.likeButton).performClick();
            idle();
            Comment stored = withText(comments(), text);
            assertEquals(likes, stored.likeCount);
            assertEquals(likes == 1, stored.likedBy.contains(uid()));
            row = postedRow(d, text);
            assertEquals(String.valueOf(likes), ((TextView) row.findViewById(R.id.likeCount)).getText().toString());
            assertEquals(likes == 1, row.findViewById(R.id.likeButton).isSelected());
        }

        // Two more than at the start, one for the comment and one for the reply; likes don't
        // change this count.
        assertEquals(String.valueOf(shownCount + 2), a.dailyVerseReferenceView.getText().toString());
    }

    /** Rule: top-level comments newest first, replies grouped under their parent oldest first. */
    @Test
    public void repliesAreGroupedSortedAndExpanded() {
        // A and B are top-level; R1 and R2 reply to A, and R3 replies to R1. B is 1000 ms newer
        // than A, and R2 (t+2000) is older than R1 (t+3000).
        CommentDialogFragment d = openComments(launch());
        long t = System.currentTimeMillis();
        Comment older = comment("A", null, t);
        Comment newer = comment("B", null, t + 1000);
        Comment lateReply = comment("R1", "A", t + 3000);
        Comment earlyReply = comment("R2", "A", t + 2000);
        Comment nested = comment("R3", "R1", t + 4000);
        // The unordered list goes straight to the observer, without the database.
        d.adapter.commentsObserver.onChanged(Arrays.asList(lateReply, older, nested, newer, earlyReply));
        // Top-level comments come newest first (B before A), and replies oldest first (R2 before
        // R1). R3 is grouped only under R1.
        assertEquals(Arrays.asList(newer, older), d.adapter.comments);
        assertEquals(Arrays.asList(earlyReply, lateReply), d.adapter.repliesByParent.get("A"));
        assertEquals(Collections.singletonList(nested), d.adapter.repliesByParent.get("R1"));

        // Row 0 is B, which has no replies, so its expand button is hidden.
        assertEquals(View.GONE, row(d.commentsList, 0).findViewById(R.id.replyButtonShared).getVisibility());
        View rowA = row(d.commentsList, 1);
        // The count is 2 for A's direct replies only; R3 is counted under R1.
        assertEquals("2", ((TextView) rowA.findViewById(R.id.replyCount)).getText().toString());
        assertEquals(View.GONE, rowA.findViewById(R.id.repliesLayout).getVisibility());
        rowA.findViewById(R.id.replyButtonShared).performClick();
        rowA = row(d.commentsList, 1);
        LinearLayout replies = rowA.findViewById(R.id.repliesLayout);
        assertEquals(View.VISIBLE, replies.getVisibility());
        assertEquals(2, replies.getChildCount());
        assertNotNull(findText(replies.getChildAt(0), "text R2"));
        View r1 = replies.getChildAt(1);
        assertNotNull(findText(r1, "text R1"));
        assertEquals("1", ((TextView) r1.findViewById(R.id.replyCount)).getText().toString());

        // Expanding R1 inside A shows R3 in R1's own replies layout.
        r1.findViewById(R.id.replyButtonShared).performClick();
        LinearLayout nestedReplies = r1.findViewById(R.id.repliesLayout);
        assertEquals(View.VISIBLE, nestedReplies.getVisibility());
        assertEquals(1, nestedReplies.getChildCount());
        assertNotNull(findText(nestedReplies, "text R3"));

        rowA.findViewById(R.id.replyButtonShared).performClick(); // collapses A and the replies under it
        // Both A and R1 were expanded, so an empty set shows that collapsing A also cleared the
        // expanded replies under it.
        assertTrue(d.adapter.expandedIds.isEmpty());
        assertEquals(View.GONE, row(d.commentsList, 1).findViewById(R.id.repliesLayout).getVisibility());

        // A null list empties the adapter.
        d.adapter.commentsObserver.onChanged(null);
        assertEquals(0, d.adapter.getItemCount());
    }

    /** Rule: a verse's comments are cached for five minutes, then checked for newer ones. */
    @Test
    public void commentCacheIsReusedThenRechecked() {
        launch();
        CloudDatabaseManager m = CloudDatabaseManager.instance;
        // A unique verse name means the store has no comments for it, so the first load caches an
        // empty list.
        String verse = "Cache " + System.nanoTime();
        m.loadComments(verse);
        idle();
        List<?> cached = (List<?>) m.commentsByVerse.get(verse);
        assertTrue(cached.isEmpty());
        assertTrue(comments().isEmpty());
        assertTrue(m.isCacheFresh(verse));

        // Once the live list is cleared, a fresh cache is served again: assertSame shows the same
        // cached list object comes back.
        m.comments.setValue(new ArrayList<>());
        m.loadComments(verse);
        idle();
        assertSame(cached, m.comments.getValue());

        // At the boundary, a cache 299 000 ms old is fresh and one 300 000 ms old is stale, so the
        // window is just under five minutes.
        m.cacheTimes.put(verse, System.currentTimeMillis() - 299_000L);
        assertTrue(m.isCacheFresh(verse));
        m.cacheTimes.put(verse, System.currentTimeMillis() - 300_000L);
        assertFalse(m.isCacheFresh(verse));
        // A stale cache with nothing newer in the store keeps the same list and is marked fresh
        // again.
        m.comments.setValue(new ArrayList<>());
        m.loadComments(verse);
        idle();
        assertSame(cached, m.comments.getValue());
        assertTrue(m.isCacheFresh(verse));

        // A document for this verse, dated one second ahead, so it is newer than anything already
        // cached.
        HashMap<String, Object> doc = new HashMap<>();
        doc.put("verseName", verse);
        doc.put("text", "newer");
        doc.put("userId", "someone");
        doc.put("username", "someone");
        doc.put("date", new Date(System.currentTimeMillis() + 1000));
        doc.put("parentId", null);
        doc.put("likes", 0);
        doc.put("likedBy", new ArrayList<>());
        m.firestore.collection("comments").document("newer" + System.nanoTime()).set(doc);
        idle();
        // The cache is made stale again, so this load checks the store and now returns the new
        // comment alone.
        m.cacheTimes.put(verse, System.currentTimeMillis() - 300_000L);
        m.loadComments(verse);
        idle();
        assertEquals(1, comments().size());
        assertEquals("newer", comments().get(0).text);
    }

    /**
     * Opens the dialog with the main screen's comment button, then finds it by its "CommentDialog"
     * tag.
     */
    private static CommentDialogFragment openComments(MainActivity a) {
        a.dailyCommentButton.performClick();
        idle();
        return (CommentDialogFragment) a.getSupportFragmentManager().findFragmentByTag("CommentDialog");
    }

    /**
     * Finds the posted comment's current row by its text, since its index can change as comments
     * arrive.
     */
    private static View postedRow(CommentDialogFragment d, String text) {
        return row(d.commentsList, d.adapter.comments.indexOf(withText(d.adapter.comments, text)));
    }

    /**
     * Builds a comment for verse "v" by user "u", with text "text " plus the id and no likes.
     */
    private static Comment comment(String id, String parentId, long time) {
        return new Comment(id, "v", "text " + id, "u", "name " + id, new Date(time), parentId, 0, new ArrayList<>());
    }
}
