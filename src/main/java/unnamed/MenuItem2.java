package unnamed;

/**
 * One entry of a grid menu (MenuAdapter): icon and label.
 */
public final class MenuItem2 {
    public final int icon;
    public final String label;

    public MenuItem2(int icon, String label) {
        this.icon = icon;
        this.label = label;
    }
}
