/*
 * RecyclerView holder whose constructor only hands the item view to the base class; the two
 * TextView fields stay null until something outside assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;

    public ItemViewHolder2(View view) {
        super(view);
    }
}
