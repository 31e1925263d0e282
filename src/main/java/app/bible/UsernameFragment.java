/*
 * A dialog for entering a username. onCreate takes the repository singleton, and onCreateView
 * inflates the layout, binds its views, observes the repository's username LiveData, and routes
 * the submit button to ClickHandler action 0. That action reads usernameInput and submitButton
 * from these fields.
 */
package app.bible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bribetra.bibkreyol.R;

public class UsernameFragment extends androidx.fragment.app.DialogFragment {
    public CloudDatabaseManager repository;
    public EditText usernameInput;
    public Button submitButton;
    public TextView hintText,infoText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because onCreate runs before onCreateView, which reads it.
        repository = CloudDatabaseManager.instance;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_username, container, false);

        usernameInput = view.findViewById(R.id.username_input);
        hintText = view.findViewById(R.id.hint_text);
        submitButton = view.findViewById(R.id.submit_button);
        infoText = view.findViewById(R.id.info_text);

        androidx.lifecycle.MutableLiveData usernameState = repository.usernameState;
        // Bound to the view lifecycle, so the observer is removed when the dialog's view is
        // destroyed.
        usernameState.observe(getViewLifecycleOwner(), new TargetListener(this, 19));
       
        submitButton.setOnClickListener(new ClickHandler(this, 0));

        return view;
    }
}
