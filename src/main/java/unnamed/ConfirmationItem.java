package unnamed;

/**
 * One label/value row of a confirmation screen.
 */
public final class ConfirmationItem {
    public final String title;
    public final String data;

    public ConfirmationItem(String title, String data) {
        this.title = title;
        this.data = data;
    }
}
