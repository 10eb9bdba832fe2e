/*
 * Lists sweeps for deletion in the delete_order_item row. onCreateViewHolder finds the two text
 * views and applies the typeface once per holder. onBindViewHolder writes the accounts and
 * frequency and attaches a click listener for the row's position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.MoreServices.DeleteSweepsActivity;
import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

/**
 * The sweeps to delete, one row each (accounts and frequency); a tap asks to delete it
 * (RowClickListener kind 4). items, context and listener must be set before the adapter is
 * attached.
 */
public final class SweepsAdapter extends RecyclerView.Adapter<StandingOrderViewHolder> {
    /**
     * Must be non-null before attach, since getItemCount calls size() on it.
     */
    public ArrayList<SweepItem> items;
    /**
     * context supplies the typeface in onCreateViewHolder, so it must be set before the first
     * holder is created.
     */
    public DeleteSweepsActivity context, listener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(StandingOrderViewHolder holder, int position) {
        SweepItem item = items.get(position);
        // For example, fromAccount "1001" and toAccount "2002" show as "1001 - 2002".
        holder.txv_name.setText(item.fromAccount + " - " + item.toAccount);
        holder.txv_freq.setText(item.frequency);
        // A new listener is made on each bind, so a recycled row gets the position of the item it
        // now shows.
        holder.itemView.setOnClickListener(new RowClickListener(this, position, 4));
    }

    @Override
    public final StandingOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.delete_order_item, parent, false);
        StandingOrderViewHolder holder = new StandingOrderViewHolder(row);
        holder.txv_name = row.findViewById(R.id.txv_name);
        holder.txv_freq = row.findViewById(R.id.txv_freq);
        // The typeface is set here, once per created holder, not on each bind.
        holder.txv_name.setTypeface(AppUtils.loadTypeface(context));
        holder.txv_freq.setTypeface(AppUtils.loadTypeface(context));
        return holder;
    }
}
