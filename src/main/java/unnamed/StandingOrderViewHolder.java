package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the standing order delete list (delete_order_item); StandingOrderAdapter finds its views.
 */
public final class StandingOrderViewHolder extends RecyclerView.ViewHolder {
    public TextView txv_name, txv_freq;

    public StandingOrderViewHolder(View itemView) {
        super(itemView);
    }
}
