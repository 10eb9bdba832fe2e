/*
 * Lists the name of each ListItem in a list_row_item row, one row per entry of items, in the
 * typeface AppUtils gives for the activity. Rows are created once and rebound as they scroll, so
 * row setup sits in onCreateViewHolder and only the text changes in onBindViewHolder.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

/**
 * Text-only menu rows; taps reach the screen through RecyclerTouchListener.
 */
public final class AccountTypeAdapter extends RecyclerView.Adapter<AccountTypeAdapter.RowHolder> {
    /**
     * Kept as passed rather than copied, so after a change to this list the adapter must be
     * notified before the rows update.
     */
    public final ArrayList<ListItem> items;
    public final Activity activity;

    public AccountTypeAdapter(ArrayList<ListItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowHolder holder = new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_item, parent, false));
        // Set only at creation; a reused holder keeps this typeface, so binding need not repeat
        // it.
        holder.name.setTypeface(AppUtils.getTypeface(activity));
        return holder;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.name.setText(items.get(position).name);
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public RowHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txvName);
        }
    }
}
