// Stand-in for a piece of a Firebase library's connection handling that no job reaches: holds values only.
package prefs;

public class ConnectionFlags {
    public boolean initialized;
    public boolean completed;
}
