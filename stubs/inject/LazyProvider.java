// Stand-in for a piece of Firebase's component runtime that no job reaches: holds values only.
package inject;

public class LazyProvider {
    public Object value;

    public Object get() {
        return value;
    }
}
