/*
 * Drives the name form opened from the options menu and checks each answer against
 * CloudDatabaseManager's static state. The first test posts a comment through the comment dialog
 * and saves a 20-character name. It then checks the stored name and reloads the verse's comments
 * to see the new name on them. The second test writes a rival user document straight into
 * Firestore, then submits one refused name per rule. Texts and names carry System.nanoTime so that
 * leftovers from other tests sharing the static state cannot match.
 */
package com.bribetra.bibkreyol;

import app.bible.CloudDatabaseManager;
import app.bible.CommentDialogFragment;
import app.bible.ResultCallback;
import app.bible.UsernameFragment;
import app.bible.VerseConfig;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.bribetra.bibkreyol.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The name form from the options menu, and updateUsername's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class UsernameTest {

    /** A saved name (trimmed, 20 characters) shows, is stored and renames the user's comments. */
    @Test
    public void savedNameShowsAndRenamesTheUsersComments() {
        MainActivity a = launch();
        CloudDatabaseManager m = CloudDatabaseManager.instance;
        String verse = VerseConfig.verseName;
        // The dialog is looked up by the tag "CommentDialog"; idle() first lets the fragment
        // transaction commit.
        a.dailyCommentButton.performClick();
        idle();
        CommentDialogFragment d = (CommentDialogFragment) a.getSupportFragmentManager().findFragmentByTag("CommentDialog");
        String text = "mine " + System.nanoTime();
        d.inputField.setText(text);
        d.sendButton.performClick();
        idle();
        d.dismiss();
        idle();

        UsernameFragment form = openNameForm(a);
        assertEquals(m.usernameState.getValue(), form.infoText.getText().toString());
        // "n" plus the base-36 time plus 20 underscores always exceeds 20 characters, so
        // substring(0, 20) gives exactly the maximum length, using only letters, digits and
        // underscores.
        String name = ("n" + Long.toString(System.nanoTime(), 36) + "_xxxxxxxxxxxxxxxxxxx").substring(0, 20);
        // Surrounding spaces must be trimmed before the name is checked and stored.
        form.usernameInput.setText("  " + name + " ");
        form.submitButton.performClick();
        idle();
        assertEquals("Non itilizatè mete ajou", toast());
        assertEquals(name, form.infoText.getText().toString());
        assertEquals("", form.usernameInput.getText().toString());
        assertTrue(form.submitButton.isEnabled());

        // Resetting the state before fetchUsername proves the name comes back from storage, not
        // from memory.
        m.usernameState.setValue("Anonymous");
        m.fetchUsername(uid());
        idle();
        assertEquals(name, m.usernameState.getValue());
        // Dropping the verse cache makes loadComments read again, so the comment posted above must
        // now carry the new name.
        m.clearVerseCache(verse);
        m.loadComments(verse);
        idle();
        assertEquals(name, withText(comments(), text).username);
    }

    /** Rule: empty, over 20 characters, other characters and taken names are refused. */
    @Test
    public void nameRulesAreAnswered() {
        MainActivity a = launch();
        CloudDatabaseManager m = CloudDatabaseManager.instance;
        UsernameFragment form = openNameForm(a);
        Object before = m.usernameState.getValue();
        String taken = "t" + Long.toString(System.nanoTime(), 36);
        HashMap<String, Object> other = new HashMap<>();
        other.put("username", taken);
        // A document under another id holding the name makes the form treat it as taken.
        m.firestore.collection("users").document("other" + taken).set(other);
        idle();

        // Pairs of input and expected toast: blank, 21 characters (one over), a space and "!",
        // then the taken name.
        String[][] cases = {
            {"   ", "Tanpri antre yon non itilizatè"},
            {"abcdefghijklmnopqrstu", "Username must be 20 characters or less"},
            {"bad name!", "Username can only contain letters, numbers, and underscores"},
            {taken, "Non itilizatè sa deja itilize"},
        };
        for (String[] c : cases) {
            form.usernameInput.setText(c[0]);
            form.submitButton.performClick();
            idle();
            // The input doubles as the failure message, naming the case that broke.
            assertEquals(c[0], c[1], toast());
            assertTrue(form.submitButton.isEnabled());
        }
        assertEquals(before, m.usernameState.getValue());

        // A one-element array lets the anonymous callback write a result; it is asserted without
        // idle(), so the empty-name failure must be reported synchronously.
        String[] failure = {null};
        m.updateUsername("  ", new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                failure[0] = "saved";
            }

            @Override
            public void onFailure(Exception e) {
                failure[0] = e.getMessage();
            }
        });
        assertEquals("Username cannot be empty", failure[0]);
    }

    private static UsernameFragment openNameForm(MainActivity a) {
        // clickMenuItem returns true only if the menu item was handled; the form is then found by
        // the tag "update_username".
        assertTrue(shadowOf(a).clickMenuItem(R.id.menu_director));
        idle();
        return (UsernameFragment) a.getSupportFragmentManager().findFragmentByTag("update_username");
    }
}
