/*
 * RecyclerView adapter that shows bank names from visibleBanks, one inflated row per name, and
 * supports filtering. Each bound row gets a BeneficiarySelectClickListener built from the adapter,
 * the row position and the name. getFilter hands a new ListFilter this adapter, so the filter and
 * the listeners work on the same public lists the adapter reads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

public final class BankListAdapter2 extends RecyclerView.Adapter<TextViewHolder> implements Filterable {
    public ArrayList<String> backupBanks;
    public FilterListener filterListener;

    public ArrayList<String> banks;
    public ArrayList<String> visibleBanks;
    public ArrayList<String> selectedBanks;

    @Override
    public int getItemCount() {
        // The row count follows visibleBanks, not banks, so whatever replaces that list decides
        // how many rows appear; it must be non-null before the first layout pass.
        return visibleBanks.size();
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_bank, parent, false
        );
        TextViewHolder textHolder = new TextViewHolder(view);
        // The text view is looked up once, when the holder is created, so binds reuse it without
        // another findViewById.
        textHolder.textView = view.findViewById(R.id.tv_bank_name);
        return textHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        String bankName = visibleBanks.get(position);
        holder.textView.setText(bankName);
        // A new listener is attached on every bind, so a recycled holder always carries the
        // position and name of its latest bind.
        holder.itemView.setOnClickListener(
                new BeneficiarySelectClickListener(this, position, bankName, 0));
    }

    @Override
    public Filter getFilter() {
        // Each call builds a fresh filter over this adapter.
        return new ListFilter(0, this);
    }
}
