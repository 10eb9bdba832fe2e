/*
 * A RecyclerView adapter showing one row per object in a JSON transaction array. Each row shows
 * the amount coloured by debit or credit, a circular badge with initials taken from the
 * description, the description itself and the date. Any exception while binding a row is caught
 * and printed.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.view.CreditCardViewBillActivity;
import com.jalretix.chasetest.ui.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TransactionAdapter extends RecyclerView.Adapter {
    public final JSONArray transactions;
    public final CreditCardViewBillActivity activity;

    public TransactionAdapter(JSONArray data, CreditCardViewBillActivity act) {
        this.transactions = data;
        this.activity = act;
    }

    @Override
    public final int getItemCount() {
        // A null array gives an empty list instead of failing.
        return this.transactions != null ? this.transactions.length() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewBindingHolder binding = ViewBindingHolder.inflateMiniStatementItem(inflater, parent);
        return new LayoutViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LayoutViewHolder h = (LayoutViewHolder) holder;
        try {
            JSONObject obj = this.transactions.getJSONObject(position);
            // Missing fields fall back to defaults: "Unknown" for the description and empty text
            // for the amounts and the date.
            String details = obj.optString("TransactionDetails", "Unknown");
            String debit = obj.optString("Debit", "");
            String credit = obj.optString("Credit", "");
            String date = obj.optString("TransactionDate", "");
            // View holders are reused, so a row with neither amount must clear the amount text and
            // badge left by an earlier row.
            if (debit.isEmpty() && credit.isEmpty()) {
                ((TextView) h.binding.table).setText("");
                ((TextView) h.binding.dialog).setBackgroundResource(0);
            }
            if (!debit.isEmpty()) {
                ((TextView) h.binding.table).setText(debit);
                ((TextView) h.binding.table).setTextColor(Color.parseColor("#F44336"));
                ((TextView) h.binding.dialog).setBackgroundResource(R.drawable.circle_red);
            }
            // When both amounts are present, credit is applied last and wins, replacing the debit
            // text, colour and badge.
            if (!credit.isEmpty()) {
                ((TextView) h.binding.table).setText(credit);
                ((TextView) h.binding.table).setTextColor(Color.parseColor("#4CAF50"));
                ((TextView) h.binding.dialog).setBackgroundResource(R.drawable.circle_green);
            }
            ((TextView) h.binding.table).setTypeface(AppUtils.getAppTypeface(activity));
            StringBuilder initials = new StringBuilder();
            // The initials are the upper-cased first letters of the first two space-separated
            // words, so "online transfer fee" gives "OT". An empty word from doubled spaces adds
            // no letter but still counts toward the two, so "a  b" gives "A".
            String[] words = details.split(" ");
            int limit = Math.min(words.length, 2);
            for (int i = 0; i < limit; ++i) {
                if (!words[i].isEmpty()) initials.append(Character.toUpperCase(words[i].charAt(0)));
            }
            String txt = initials.length() > 2 ? initials.substring(0, 2) : initials.toString();
            ((TextView) h.binding.extra).setTypeface(AppUtils.getAppTypeface(activity));
            ((TextView) h.binding.dialog).setTypeface(AppUtils.getAppTypeface(activity));
            ((TextView) h.binding.queue).setTypeface(AppUtils.getAppTypeface(activity));
            ((TextView) h.binding.extra).setText(details);
            ((TextView) h.binding.queue).setText(date);
            ((TextView) h.binding.dialog).setText(txt);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
