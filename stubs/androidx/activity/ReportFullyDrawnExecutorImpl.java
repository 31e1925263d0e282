// Stand-in for a piece of the activity library that no job reaches: holds a pending runnable only.
package androidx.activity;

public class ReportFullyDrawnExecutorImpl {
    public Runnable runnable;
}
