// Stand-in for a piece of Firebase's component runtime that no job reaches: holds values only.
package handlers;

public interface EventHandler {
}
