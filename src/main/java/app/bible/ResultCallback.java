/*
 * Receives the outcome of an asynchronous operation; the success handlers shown here pass null.
 */
package app.bible;

public interface ResultCallback {
    void onFailure(Exception exc);

    void onSuccess(Object obj);
}
