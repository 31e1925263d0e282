/*
 * Passes a failed Firebase task's exception on to a ResultCallback. A null exception is replaced
 * with one reading Unknown error, so onFailure never receives null. The mode only records which
 * call site built the listener; the methods shown here pass 0, 1, 2, 3, 4, 6 and 7.
 */
package app.bible;

import com.google.android.gms.tasks.OnFailureListener;

public final class ErrorForwardingListener implements OnFailureListener {
    public final int mode;
    public final ResultCallback callback;

    public ErrorForwardingListener(ResultCallback resultCallback, int i) {
        this.mode = i;
        this.callback = resultCallback;
    }

    @Override
    public final void onFailure(Exception exc) {
        ResultCallback resultCallback;
        // Every branch, default included, does the same thing, so any mode value, including one
        // with no case of its own, behaves identically.
        switch (mode) {
            case 0:
                resultCallback = this.callback;
                if (exc == null) {
                    exc = new Exception("Unknown error");
                    break;
                }
                break;
            case 1:
                resultCallback = this.callback;
                if (exc == null) {
                    exc = new Exception("Unknown error");
                    break;
                }
                break;
            case 2:
                resultCallback = this.callback;
                if (exc == null) {
                    exc = new Exception("Unknown error");
                    break;
                }
                break;
            case 3:
                resultCallback = this.callback;
                if (exc == null) {
                    exc = new Exception("Unknown error");
                    break;
                }
                break;
            case 4:
                resultCallback = this.callback;
                if (exc == null) {
                    exc = new Exception("Unknown error");
                    break;
                }
                break;
            case 5:
                resultCallback = this.callback;
                if (exc == null) {
                    exc = new Exception("Unknown error");
                    break;
                }
                break;
            case 6:
                resultCallback = this.callback;
                if (exc == null) {
                    exc = new Exception("Unknown error");
                    break;
                }
                break;
            default:
                resultCallback = this.callback;
                if (exc == null) {
                    exc = new Exception("Unknown error");
                    break;
                }
                break;
        }
        resultCallback.onFailure(exc);
    }
}
