/*
 * Backs a RecyclerView list of standing orders. Each row shows an item's name and frequency, and
 * tapping a row hands the adapter and that row's position to RowClickListener.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.MoreServices.DeleteStandingOrder;
import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

/**
 * context and items must be set before the adapter is attached. A null value fails in
 * onCreateViewHolder or getItemCount.
 */
public final class StandingOrderAdapter extends RecyclerView.Adapter<StandingOrderViewHolder> {
    public DeleteStandingOrder listener;
    public ArrayList<StandingOrderItem> items;
    public DeleteStandingOrder context;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(StandingOrderViewHolder standingOrderViewHolder, int position) {
        standingOrderViewHolder.txv_name.setText(items.get(position).name);
        TextView txv_freq = standingOrderViewHolder.txv_freq;
        String str = items.get(position).frequency;
        txv_freq.setText(str);
        // A new listener is made on every bind and keeps the position as a fixed value, so a row
        // holds the index it had when it was last bound.
        standingOrderViewHolder.itemView.setOnClickListener(new RowClickListener(this, position, 3));
    }

    @Override
    public final StandingOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // passed so that the layout params resolve.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.delete_order_item, parent, false);
        StandingOrderViewHolder standingOrderViewHolder = new StandingOrderViewHolder(inflate);
        standingOrderViewHolder.txv_name = inflate.findViewById(R.id.txv_name);
        standingOrderViewHolder.txv_freq = inflate.findViewById(R.id.txv_freq);
        DeleteStandingOrder activity = this.context;
        // Both typefaces come from the context field, not from parent's context, and the frequency
        // font file is loaded from assets each time a holder is created.
        standingOrderViewHolder.txv_name.setTypeface(AppUtils.loadTypeface(activity));
        standingOrderViewHolder.txv_freq.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
        return standingOrderViewHolder;
    }
}
