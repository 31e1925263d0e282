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

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class CommentDialogFragment extends androidx.fragment.app.m_2 {
    public RecyclerView commentsList;
    public CommentAdapter adapter;
    public EditText inputField;
    public ImageButton sendButton;
    public Comment replyTarget = null;
    public String verseName;
    public ProgressBar progressBar;
    public CloudDatabaseManager viewModel;
    public TextView replyLabel;


    @Override
    public final void E() {
        this.M = true;
        Log.d("CommentDialogFragment", "onResume called");
    }

    @Override
    public final void G() {
        super.G();
        Log.d("CommentDialogFragment", "onStart called");
        Dialog dialog = this.o0;
        if (dialog != null && dialog.getWindow() != null) {
            this.o0.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.o0.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

    }

    @Override
    public final void y(Bundle savedInstanceState) {
        super.y(savedInstanceState);
        Log.d("CommentDialogFragment", "onCreate called");
        // Logs only when the fragment manager's verbose logging is enabled.
        if (androidx.fragment.app.F_2.F(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2131951908");
        }
        this.h0 = 0;
        // Style 0 with the full-screen theme; set in onCreate so they apply before the dialog is
        // built.
        this.i0 = R.style.FullScreenDialogStyle;
        Bundle arguments = this.f;
        if (arguments != null) {
            // Without arguments verseName stays null, and that null is used for the title and the
            // comment query.
            this.verseName = arguments.getString("verse_name");
        }

        this.viewModel = CloudDatabaseManager.instance;
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container) {
        Log.d("CommentDialogFragment", "onCreateView called");

        View view;
        try {
            view = inflater.inflate(R.layout.fragment_comment_dialog, container, false);
        } catch (Exception e) {
           Log.e("CommentDialogFragment", "Error inflating layout: " + e.getMessage(), e);
            this.R(false, false);
            // Returning null after dismissing leaves the dialog without a view rather than
            // crashing.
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
        // Orientation 1 is vertical.
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        this.commentsList.setLayoutManager(layoutManager);
        List<Comment> list = new ArrayList();
        this.adapter = new CommentAdapter();
        this.adapter.comments = new ArrayList<>();
        this.adapter.repliesByParent = new HashMap<>();
        this.adapter.expandedIds = new HashSet<>();
        // Replaces the list assigned three lines above; both start empty.
        this.adapter.comments = list;
        this.adapter.commentsObserver = new CommentsObserver(this);
        this.commentsList.setAdapter(this.adapter);
        Log.d("CommentDialogFragment", "Loading comments for verseName: " + this.verseName);
        // Starts the load before observing; the observer receives the current value once it
        // attaches.
        this.viewModel.loadComments(this.verseName);
        androidx.lifecycle.y_2 commentsData = this.viewModel.comments;
        androidx.fragment.app.M_2 lifecycleOwner = this.X;
        // The view lifecycle owner exists only between onCreateView and onDestroyView.
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        commentsData.d(lifecycleOwner, new CommentsObserver(this));
        this.sendButton.setOnClickListener(new CommentDialogClickListener(this, 1));
        this.inputField.setOnEditorActionListener(new CommentEditorListener(this));
        dismissButton.setOnClickListener(new CommentDialogClickListener(this, 2));
        Log.d("CommentDialogFragment", "onCreateView completed");
        return view;
    }

    public final void submitComment() {
        String text = this.inputField.getText().toString().trim();
        // Input is trimmed first, so whitespace-only text counts as empty and is rejected.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this.n(), R.string.extendedBadCommentDescription, Toast.LENGTH_SHORT).show();
        } else {
            // The send button stays disabled until the post callback re-enables it, which blocks
            // double submission.
            this.sendButton.setEnabled(false);
            this.progressBar.setVisibility(View.VISIBLE);
            String verse = this.verseName;
            CloudDatabaseManager manager = this.viewModel;
            p3.l_2 user = manager.auth.f;
            String uid = user != null ? ((q3.e_2)user).b.a : null;
            // An unset LiveData value counts as no username.
            String username = ((String)(manager.usernameState.e == androidx.lifecycle.y_2.k ? null : manager.usernameState.e) != null ? (String) (manager.usernameState.e == androidx.lifecycle.y_2.k ? null : manager.usernameState.e): "Anonymous");
            Date date = new Date();
            Comment target = this.replyTarget;
            String parentId = null;
            if (target != null) {
                parentId = target.id;
            }

            ArrayList<String> replay = new ArrayList();
            // Id is null and the like count starts at 0 with an empty likedBy list; parentId is
            // set only when replying.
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
