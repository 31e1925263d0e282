/*
 * Runs a full-screen dialog that shows and posts comments for one verse. onCreate reads the verse
 * name from the arguments and takes the shared CloudDatabaseManager, and both are needed later by
 * onCreateView. onCreateView builds the adapter with empty collections, starts loading, and
 * observes the manager's comments LiveData through a CommentsObserver, which rebuilds the
 * adapter's lists. submitComment builds a Comment from the input, attaches it under replyTarget
 * when one is set, and posts it with a VerseConfig callback.
 */
package app.bible;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribetra.bibkreyol.R;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class CommentDialogFragment extends androidx.fragment.app.DialogFragment {
    public RecyclerView commentsList;
    public CommentAdapter adapter;
    public EditText inputField;
    public ImageButton sendButton;
    /**
     * Stays null for a top-level post. When set, its id becomes the new comment's parentId, and
     * action 0 of CommentDialogClickListener resets it.
     */
    public Comment replyTarget = null;
    public String verseName;
    public ProgressBar progressBar;
    public CloudDatabaseManager viewModel;
    public TextView replyLabel;


    @Override
    public final void onResume() {
        super.onResume();
        Log.d("CommentDialogFragment", "onResume called");
    }

    @Override
    public final void onStart() {
        super.onStart();
        Log.d("CommentDialogFragment", "onStart called");
        Dialog dialog = getDialog();
        // The window is sized in onStart, once the dialog and its window exist. Both calls are
        // skipped when either one is missing, and the transparent background lets the layout's own
        // background show.
        if (dialog != null && dialog.getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("CommentDialogFragment", "onCreate called");
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2131951908");
        }
        // Style 0 is DialogFragment.STYLE_NORMAL, used here with the full-screen theme.
        setStyle(0, R.style.FullScreenDialogStyle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments verseName stays null, so the title is blank and comments are
            // loaded for null.
            this.verseName = arguments.getString("verse_name");
        }

        // This is the shared singleton, so the fragment and the adapter read the same auth state
        // and LiveData.
        this.viewModel = CloudDatabaseManager.instance;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("CommentDialogFragment", "onCreateView called");

        View view;
        try {
            view = inflater.inflate(R.layout.fragment_comment_dialog, container, false);
        } catch (Exception e) {
           Log.e("CommentDialogFragment", "Error inflating layout: " + e.getMessage(), e);
            // If inflation fails, the dialog is dismissed and no view is returned.
            this.dismiss();
            return null;
        }

        TextView titleView = (TextView)view.findViewById(R.id.dialog_title);
        TextView messageView = (TextView)view.findViewById(R.id.verse_message);
        titleView.setText(this.verseName);
        String message = VerseConfig.message;
        messageView.setText(message != null ? message : "");
        this.commentsList = (RecyclerView)view.findViewById(R.id.commentsList);
        this.inputField = (EditText)view.findViewById(R.id.commentInput);
        this.sendButton = (ImageButton)view.findViewById(R.id.sendButton);
        this.progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        ImageButton dismissButton = (ImageButton)view.findViewById(R.id.deleteButton);
        this.replyLabel = (TextView)view.findViewById(R.id.replyLabel);
        ((ImageButton)view.findViewById(R.id.closeButton)).setOnClickListener(new CommentDialogClickListener(this, 0));
        // Vertical, the default orientation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.commentsList.setLayoutManager(layoutManager);
        // The adapter reads its collections without null checks, so all of them are set before it
        // is attached, and getItemCount returns 0 until data arrives.
        List<Comment> list = new ArrayList();
        this.adapter = new CommentAdapter();
        this.adapter.comments = new ArrayList<>();
        this.adapter.repliesByParent = new HashMap<>();
        this.adapter.expandedIds = new HashSet<>();
        this.adapter.comments = list;
        this.adapter.commentsObserver = new CommentsObserver(this);
        this.commentsList.setAdapter(this.adapter);
        Log.d("CommentDialogFragment", "Loading comments for verseName: " + this.verseName);
        // Loading is requested before the observer is attached. LiveData still passes its latest
        // value to a newly active observer, and tying the observer to the view lifecycle stops
        // updates once the view is destroyed.
        this.viewModel.loadComments(this.verseName);
        androidx.lifecycle.MutableLiveData commentsData = this.viewModel.comments;
        commentsData.observe(getViewLifecycleOwner(), new CommentsObserver(this));
        this.sendButton.setOnClickListener(new CommentDialogClickListener(this, 1));
        this.inputField.setOnEditorActionListener(new CommentEditorListener(this));
        // Action 2 falls through to the default branch, which dismisses the dialog.
        dismissButton.setOnClickListener(new CommentDialogClickListener(this, 2));
        Log.d("CommentDialogFragment", "onCreateView completed");
        return view;
    }

    public final void submitComment() {
        // Input is trimmed first, so whitespace-only text such as "   " becomes empty, triggers
        // the toast, and posts nothing.
        String text = this.inputField.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this.getContext(), R.string.extendedBadCommentDescription, Toast.LENGTH_SHORT).show();
        } else {
            // The send button is disabled and the spinner shown so that the post cannot be
            // submitted twice while it runs.
            this.sendButton.setEnabled(false);
            this.progressBar.setVisibility(View.VISIBLE);
            String verse = this.verseName;
            CloudDatabaseManager manager = this.viewModel;
            FirebaseUser user = manager.auth.getCurrentUser();
            // A post made while signed out carries a null uid.
            String uid = user != null ? user.getUid() : null;
            // An unset LiveData value counts as no username.
            String username = ((String)manager.usernameState.getValue() != null ? (String) manager.usernameState.getValue(): "Anonymous");
            Date date = new Date();
            Comment target = this.replyTarget;
            String parentId = null;
            if (target != null) {
                parentId = target.id;
            }

            ArrayList<String> replay = new ArrayList();
            // The new comment starts with a zero count and an empty list. It is linked under
            // replyTarget only when one is set.
            Comment comment = new Comment(null, verse, text, uid, username, date, parentId, 0, replay);
            this.viewModel.postComment(comment, new VerseConfig(this, 3));
        }

    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.d("CommentDialogFragment", "onDismiss called");
    }
}
