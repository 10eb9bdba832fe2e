package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

public final class BankListAdapter extends RecyclerView.Adapter implements Filterable {
    public ArrayList bankNames;
    public ArrayList bankCodes;
    public FilterListener clickListener;
    /**
     * Rows shown and counted. Filtering changes this list, not bankNames or bankCodes.
     */
    public ArrayList displayedItems;
    public ArrayList filteredItems;

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        // A new filter on each call, bound to this adapter.
        return new ListFilter(1, this);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.displayedItems.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextViewHolder bankViewHolder = (TextViewHolder) viewHolder;
        String bankName = (String) this.displayedItems.get(i);
        bankViewHolder.textView.setText(bankName);
        // The listener captures the position and name at bind time. A click reports the row as it
        // was when bound.
        bankViewHolder.itemView.setOnClickListener(new BeneficiarySelectClickListener(this, i, bankName, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bank, viewGroup, false);
        TextViewHolder bankViewHolder = new TextViewHolder(inflate);
        bankViewHolder.textView = inflate.findViewById(R.id.tv_bank_name);
        return bankViewHolder;
    }
}
