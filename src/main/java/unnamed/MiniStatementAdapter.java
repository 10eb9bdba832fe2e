/*
 * Feeds a RecyclerView with one row per transaction in a JSON array, filling four text views from
 * the matching object. onCreateViewHolder inflates each row's binding. onBindViewHolder reads the
 * fields, formats the amount, colors it by entry type and shows initials in a circle. A null array
 * yields no rows.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardMiniStatementActivity;
import com.jalretix.chasetest.ui.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MiniStatementAdapter extends RecyclerView.Adapter {
    public final JSONArray transactions;
    public final CardMiniStatementActivity activity;

    public MiniStatementAdapter(JSONArray jsonArray, CardMiniStatementActivity cardMiniStatementActivity) {
        this.transactions = jsonArray;
        this.activity = cardMiniStatementActivity;
    }

    @Override
    public final int getItemCount() {
        JSONArray jsonArray = this.transactions;
        if (jsonArray != null) {
            return jsonArray.length();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder miniStatementViewHolder = (ItemViewHolder) holder;
        String description;
        String currency;
        String amount;
        String entryType;
        String date;
        ViewBindingHolder binding;
        try {
            // Missing fields fall back to defaults, such as "Unknown" for the description and "DR"
            // for the entry type. Any failure here, such as an index past the array, is logged and
            // leaves the row's views untouched.
            JSONObject item = this.transactions.getJSONObject(position);
            description = item.optString("Desc", "Unknown");
            currency = item.optString("Curr", "");
            amount = item.optString("Amount", "0.0");
            entryType = item.optString("DRCR", "DR");
            date = item.optString("Date", "");
            binding = miniStatementViewHolder.binding;
            ((TextView) binding.table).setTypeface(AppUtils.getTypeface(this.activity));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        TextView extra = (TextView) binding.extra;
        TextView queue = (TextView) binding.queue;
        TextView table = (TextView) binding.table;
        TextView dialog = (TextView) binding.dialog;
        try {
            extra.setTypeface(AppUtils.getTypeface(this.activity));
            queue.setTypeface(AppUtils.getTypeface(this.activity));
            dialog.setTypeface(AppUtils.getTypeface(this.activity));
            extra.setText(description);
            queue.setText(date);
            // Currency and amount are joined with a space, so an empty currency leaves a leading
            // space.
            table.setText(currency + " " + amount);
            // Only an exact "CR" counts as a credit; every other value, including the "DR"
            // default, gets the debit color and circle.
            if ("CR".equals(entryType)) {
                table.setTextColor(Color.parseColor("#4CAF50"));
                dialog.setBackgroundResource(R.drawable.circle_green);
            } else {
                table.setTextColor(Color.parseColor("#F44336"));
                dialog.setBackgroundResource(R.drawable.circle_red);
            }
            // Initials from the first two words of the description
            String[] words = description.split(" ");
            StringBuilder sb = new StringBuilder();
            // Takes the first letters of at most two words, so "cash deposit atm" gives "CD".
            // Leading spaces produce empty words, which are skipped, so "  salary" with two spaces
            // gives no initials.
            for (int i = 0; i < Math.min(words.length, 2); i++) {
                if (!words[i].isEmpty()) {
                    sb.append(Character.toUpperCase(words[i].charAt(0)));
                }
            }
            dialog.setText(sb.length() > 2 ? sb.substring(0, 2) : sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates a new binding into the parent for each holder, and RecyclerView reuses these
        // holders across onBindViewHolder calls.
        ViewBindingHolder binding = ViewBindingHolder.inflateMiniStatementItem(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new ItemViewHolder(binding);
    }
}
