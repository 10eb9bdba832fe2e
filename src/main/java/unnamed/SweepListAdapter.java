/*
 * Binds each SweepItem into the standing order row layout. The rows a sweep lacks are hidden once,
 * when the row is created. Binding then fills the remaining fields by id. The holder keeps no view
 * references, so each bind looks its views up again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.MoreServices.ViewSweepsActivity;
import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

/**
 * The sweeps of ViewSweepsActivity, one card each, in the standing order row layout (a sweep has no
 * bank or beneficiary row). items and context must be set before the adapter is attached.
 */
public final class SweepListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null before the RecyclerView first asks for a count, since getItemCount calls
     * size() on it.
     */
    public ArrayList<SweepItem> items;
    public ViewSweepsActivity context;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The sweep type goes in the order-name slot. All eight shown fields are set on every
        // bind, so a recycled row keeps no text from its previous sweep.
        SweepItem item = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.txvOrderNameVal)).setText(item.sweepType);
        ((TextView) row.findViewById(R.id.txv_source_account_val)).setText(item.fromAccount);
        ((TextView) row.findViewById(R.id.txv_to_account_val)).setText(item.toAccount);
        ((TextView) row.findViewById(R.id.txv_amount_val)).setText(item.amount);
        ((TextView) row.findViewById(R.id.txv_freq_val)).setText(item.frequency);
        ((TextView) row.findViewById(R.id.txv_start_date_val)).setText(item.startDate);
        ((TextView) row.findViewById(R.id.txv_end_date_val)).setText(item.endDate);
        ((TextView) row.findViewById(R.id.txvRemarksVal)).setText(item.remarks);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Attach is false because the RecyclerView adds the row itself. Attaching here as well
        // would add the view twice.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_standing_order_item, parent, false);
        // Nothing in onBindViewHolder makes these views visible again, so reused rows stay hidden.
        for (int id : new int[]{R.id.txvBenfName, R.id.txvBenfNameVal, R.id.llBankName, R.id.viewBankName, R.id.llExecDate}) {
            row.findViewById(id).setVisibility(View.GONE);
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(row) {
        };
    }
}
