package booklist;

/**
 * One row of the book list. expanded is toggled by a click on the row (ClickHandler kind 4).
 */
public final class BookItem {
    /**
     * expanded starts false, so every row starts collapsed.
     */
    public String name;
    public boolean expanded;

    public BookItem(String name) {
        this.name = name;
    }
}
