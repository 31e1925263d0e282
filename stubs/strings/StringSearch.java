// Stand-in for Kotlin's String.indexOf(other, startIndex, ignoreCase) as okio calls it, that no job reaches.
package strings;

public final class StringSearch {
    public static int indexOf(String text, int startIndex, String other, boolean ignoreCase) {
        // Default-locale lowercasing can shift indices; Kotlin compares case per char instead.
        return ignoreCase ? text.toLowerCase().indexOf(other.toLowerCase(), startIndex) : text.indexOf(other, startIndex);
    }
}
