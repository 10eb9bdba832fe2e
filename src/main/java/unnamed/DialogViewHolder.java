/*
 * Holds a dialog's root view and its title and message text views for later lookup.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class DialogViewHolder {
    public View dialogView;

    public TextView titleView;
    public TextView messageView;
}
