package bible;

/**
 * One entry of the more-apps list: the shown name, the drawable name of its icon, and its store
 * links.
 */
public final class AppEntry {
    public final String name;
    public final String iconName;
    public final String androidLink;
    public final String iosLink;

    /**
     * Stores the four values as given; nothing here checks or opens a link.
     */
    public AppEntry(String name, String iconName, String androidLink, String iosLink) {
        this.name = name;
        this.iconName = iconName;
        this.androidLink = androidLink;
        this.iosLink = iosLink;
    }
}
