// Stand-in for a piece of Firebase's component runtime that no job reaches: holds values only.
package events;

public class EventSource {
    public Registration registration;

    public static class Registration {
        public Object provider;
    }
}
