package unnamed;

import org.json.simple.JSONArray;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

/**
 * International RT beneficiaries of the transfer flow: name and currency of each, filtered by
 * name. A row opens the transfer form with that beneficiary and the fee options (RowClickListener
 * kind 0). The screen fills the fields after construction.
 */
public final class BeneficiaryAdapter extends RecyclerView.Adapter {
    public Activity context;
    public JSONArray beneficiaryList;
    public JSONArray filteredList;
    public JSONArray feeList;
    public String currentQuery;
    public String previousQuery;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.countrylistitem, parent, false);
        return new ServiceViewHolder2(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder2 row = (ServiceViewHolder2) holder;
        RequestParams beneficiary = (RequestParams) filteredList.get(position);
        row.serviceName.setText(String.valueOf(beneficiary.get("BenName")));
        row.currency.setText(String.valueOf(beneficiary.get("currency")));
        row.serviceIcon.setVisibility(View.GONE);
        row.menuRow.setOnClickListener(new RowClickListener(this, position, 0));
    }

    @Override
    public final int getItemCount() {
        return filteredList == null ? 0 : filteredList.size();
    }

    /** Keeps the beneficiaries whose name holds the text, ignoring case; empty text shows all. */
    public final void filter(String text) {
        previousQuery = currentQuery;
        currentQuery = text.toLowerCase();
        filteredList = new JSONArray();
        for (int i = 0; i < beneficiaryList.size(); i++) {
            RequestParams beneficiary = (RequestParams) beneficiaryList.get(i);
            if (String.valueOf(beneficiary.get("BenName")).toLowerCase().contains(currentQuery)) {
                filteredList.add(beneficiary);
            }
        }
        notifyDataSetChanged();
    }
}
