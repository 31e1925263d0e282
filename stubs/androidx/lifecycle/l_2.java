// Stand-in for the lifecycle library's lifecycle events that no job reaches.
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE,
    ON_STOP
}
