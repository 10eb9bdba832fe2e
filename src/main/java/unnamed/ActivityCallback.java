package unnamed;

/**
 * The screen's action behind a CustomDialog button (OK, continue, yes, ...).
 */
public interface ActivityCallback {
    void onAction();
}
