// Stand-in for a piece of Firebase Messaging that no job reaches: holds values only.
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class IntentTask {
    public Intent intent;
    public TaskCompletionSource<Void> completion;
}
