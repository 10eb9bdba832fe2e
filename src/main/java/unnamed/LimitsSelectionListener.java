package unnamed;

/**
 * The screens whose grid menu (MenuAdapter) reports to them; the taps themselves reach each screen
 * through RecyclerTouchListener.
 */
public interface LimitsSelectionListener {
}
