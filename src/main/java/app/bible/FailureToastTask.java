package app.bible;

import android.view.View;
import android.widget.Toast;

/**
 * Runs on the UI thread after a failed request: kind 11 for the comment dialog, kind 14 for the
 * username form. config.owner must be the fragment that kind casts to.
 */
public final class FailureToastTask implements Runnable {
    public final int kind;
    public final VerseConfig config;
    public final Exception error;

    public FailureToastTask(int kind, VerseConfig config, Exception error) {
        this.kind = kind;
        this.config = config;
        this.error = error;
    }

    @Override
    public final void run() {
        // Any kind other than 11 is treated as the username form.
        switch (this.kind) {
            case 11: {
                CommentDialogFragment fragment = (CommentDialogFragment) this.config.owner;
                // Lets the user send again; the input is kept so nothing typed is lost.
                fragment.sendButton.setEnabled(true);
                // Hides the progress shown while the comment was being sent.
                fragment.progressBar.setVisibility(View.GONE);
                // error must be non-null here, because its message is read directly.
                Toast.makeText(fragment.requireContext(), this.error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                UsernameFragment fragment = (UsernameFragment) this.config.owner;
                // Re-enabled so the form can be submitted again after the failure.
                fragment.submitButton.setEnabled(true);
                Toast.makeText(fragment.requireContext(), this.error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
