// Stand-in for a piece of Firebase Messaging that no job reaches: holds values only.
package prefs;

public class PrefsQueue {
    public Object items;
    public Object preferences;
    public Object queueName;
    public Object separator;
}
