package unnamed;

/**
 * One row of a text-only menu (AccountTypeAdapter).
 */
public final class ListItem {
    public final String name;

    public ListItem(String name) {
        this.name = name;
    }
}
