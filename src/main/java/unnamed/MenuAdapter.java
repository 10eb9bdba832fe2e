/*
 * Binds a list of MenuItem2 to grid rows, reusing MenuAdapter2's row layout and holder. Each row
 * gets a RowClickListener in mode 1, built with the row's position.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

import java.util.List;

/**
 * Grid menu of the loan, card and other-card screens: one icon and label per MenuItem2.
 */
public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter2.RowHolder> {
    public final Activity activity;
    public final List<MenuItem2> items;
    public final LimitsSelectionListener callback;

    public MenuAdapter(Activity activity, List<MenuItem2> items, LimitsSelectionListener callback) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MenuAdapter2.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MenuAdapter2.RowHolder holder = new MenuAdapter2.RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_row_item, parent, false));
        // The typeface is set once when a holder is created; recycled holders keep it, so binding
        // does not set it again.
        holder.name.setTypeface(AppUtils.getTypeface(activity));
        return holder;
    }

    @Override
    public void onBindViewHolder(MenuAdapter2.RowHolder holder, int position) {
        holder.icon.setImageResource(items.get(position).icon);
        holder.name.setText(items.get(position).label);
        // The listener is replaced on every bind, so a recycled row reports its new position and
        // not the one it had before.
        holder.itemView.setOnClickListener(new RowClickListener(this, position, 1));
    }
}
