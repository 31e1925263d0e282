/*
 * Shows the verse of the day as soon as VerseConfig holds a name and a message. Until then a
 * DailyVerseTask chain keeps calling showDailyVerse. Once it succeeds, the like count and comments
 * load through the shared CloudDatabaseManager, and the comments LiveData is observed for this
 * screen's lifetime. Each button gets its own DailyVerseClickListener. A like result comes back
 * through DailyVerseCallback, and comments are written in a CommentDialogFragment that receives
 * the verse name.
 */
package com.bribetra.bibkreyol;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.bible.CloudDatabaseManager;
import app.bible.CommentDialogFragment;
import app.bible.DailyVerseCallbacks;
import app.bible.DailyVerseClickListener;
import app.bible.DailyVerseTask;
import app.bible.VerseConfig;

import callbacks.DailyVerseCallback;

import helpers.RemoteFileReader;

/**
 * The verse of the day on its own screen, with its like, comment and share buttons. It sets up
 * Firebase the same way MainActivity does, so it can be started on its own.
 */
public class DailyVerseActivity extends AppCompatActivity {
    /**
     * The shared CloudDatabaseManager.instance, read once in onCreate, so it must already exist by
     * then.
     */
    public CloudDatabaseManager verseRepository;
    public TextView messageView;
    public TextView referenceView;
    public ImageButton likeButton;
    public TextView likeCountView;
    public ImageButton commentButton;
    public TextView commentCountView;
    public ImageButton shareButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_verse);

        // Set to the application context rather than the activity, so this static field does not
        // keep the activity alive.
        RemoteFileReader.context = getApplicationContext();
        verseRepository = CloudDatabaseManager.instance;
        // Starts the remote-config fetch; VerseConfig's fields are set when it completes.
        new VerseConfig(getApplicationContext());

        messageView = findViewById(R.id.daily_verse_message);
        referenceView = findViewById(R.id.daily_verse_reference);
        likeButton = findViewById(R.id.daily_like_button);
        likeCountView = findViewById(R.id.daily_like_count);
        commentButton = findViewById(R.id.daily_comment_button);
        commentCountView = findViewById(R.id.daily_comment_count);
        shareButton = findViewById(R.id.daily_share_button);
        // Each listener is created with its own kind number.
        likeButton.setOnClickListener(new DailyVerseClickListener(this, 0));
        commentButton.setOnClickListener(new DailyVerseClickListener(this, 1));
        shareButton.setOnClickListener(new DailyVerseClickListener(this, 2));

        // Shows the verse now if it is already known, otherwise retries every half second for up
        // to 20 seconds while the fetch completes.
        new DailyVerseTask(40, 4, this).run();
    }

    /**
     * Returns false, and changes nothing, while the verse name or message is not set yet.
     */
    public final boolean showDailyVerse() {
        String verseName = VerseConfig.verseName;
        String message = VerseConfig.message;
        // Empty strings count as not ready, as well as null, because
        // FirebaseRemoteConfig.getString returns an empty string for a missing key.
        if (verseName == null || verseName.isEmpty() || message == null || message.isEmpty()) {
            Log.d("DailyVerseActivity", "showDailyVerse: RemoteService data not ready");
            return false;
        }
        messageView.setText(message);
        referenceView.setText(verseName);
        // Returning true below ends the DailyVerseTask retry chain, so these loads and the
        // observer registration happen once per run of that chain.
        verseRepository.loadLikeCount(verseName, new DailyVerseCallbacks(this));
        verseRepository.loadComments(verseName);
        // Observing with this activity as lifecycle owner removes the observer when the activity
        // is destroyed. LiveData also delivers the latest value, so it does not matter that
        // loadComments is called first.
        verseRepository.comments.observe(this, new DailyVerseCallbacks(this));
        return true;
    }

    public void onLikeClicked(View view) {
        String verseReference = VerseConfig.verseName;
        // Only the name is needed here, and it is checked the same way as in showDailyVerse.
        if (verseReference == null || verseReference.isEmpty()) {
            Toast.makeText(this, "Verse not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // The like result is handled in DailyVerseCallback; on failure that callback re-enables
        // likeButton.
        verseRepository.likeVerse(verseReference, new DailyVerseCallback(this));
    }

    public void onCommentClicked(View view) {
        String verseReference = VerseConfig.verseName;
        if (verseReference == null || verseReference.isEmpty()) {
            Toast.makeText(this, "Verse not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        CommentDialogFragment dialogFragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        // The dialog reads the verse from its arguments under the "verse_name" key; fragment
        // arguments survive the dialog being recreated.
        args.putString("verse_name", verseReference);
        dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), "CommentDialog");
    }

    public void onShareClicked(View view) {
        String VerseName = VerseConfig.verseName;
        String Message = VerseConfig.message;
        // Only null is rejected here, so unlike the other handlers an empty name or message is
        // still shared.
        if (VerseName == null || Message == null) {
            Toast.makeText(this, "Verse not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: name N and message M give the text "N", newline, "M", a blank line, then the
        // fixed footer.
        String shareText = VerseName + "\n" + Message + "\n\nShared via Bib Kreyol app";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Daily Verse");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        try {
            // createChooser always shows the picker; ActivityNotFoundException is caught in case
            // nothing can handle the intent.
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Sharing not available", Toast.LENGTH_SHORT).show();
        }
    }
}
