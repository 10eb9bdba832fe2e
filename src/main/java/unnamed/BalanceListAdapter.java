/*
 * Shows each object of a JSON array of balances as one row of the confirmation row layout. The
 * title is the balance type and the data line is currency then amount. A null array becomes an
 * empty one, so the list then shows no rows.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

import org.json.JSONArray;
import org.json.JSONObject;

/** The card's balances (type, currency, amount: ApiConstants.BALANCE_KEYS), one row each. */
public final class BalanceListAdapter extends RecyclerView.Adapter<BalanceListAdapter.Row> {
    public final Activity activity;
    public final JSONArray balances;

    public BalanceListAdapter(Activity activity, JSONArray balances) {
        this.activity = activity;
        this.balances = balances == null ? new JSONArray() : balances;
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(activity).inflate(R.layout.confirmation_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        // Each entry must be a JSON object, because the result is used on the next line without a
        // null check.
        JSONObject balance = balances.optJSONObject(position);
        // Underscores become spaces, e.g. CURRENT_BALANCE shows as CURRENT BALANCE; a missing key
        // gives an empty title.
        row.title.setText(balance.optString(ApiConstants.BALANCE_KEYS[7]).replace('_', ' '));
        // Currency and amount are joined by one space, e.g. USD and 1200.50 give "USD 1200.50".
        row.data.setText(balance.optString(ApiConstants.BALANCE_KEYS[8]) + " " + balance.optString(ApiConstants.BALANCE_KEYS[9]));
    }

    @Override
    public int getItemCount() {
        return balances.length();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView title, data;

        public Row(View view) {
            super(view);
            title = view.findViewById(R.id.txv_title);
            data = view.findViewById(R.id.txv_data);
        }
    }
}
