/*
 * Shows a list of CodeMessagePair rows in the menu_row_item layout, each as the drawable resource
 * in code next to the text in message. It sets no click handling of its own. RowHolder looks up
 * the icon and name views once per inflated row, and MenuAdapter reuses it.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

import java.util.List;

/**
 * Menu rows with an icon and a label (CodeMessagePair: icon resource, label); taps reach the screen
 * through RecyclerTouchListener.
 */
public final class MenuAdapter2 extends RecyclerView.Adapter<MenuAdapter2.RowHolder> {
    /** CodeMessagePair rows; screens build the list as a List or an ArrayList<Object>. */
    public final List items;
    public final Activity activity;

    public MenuAdapter2(List items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        RowHolder holder = new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_row_item, parent, false));
        holder.name.setTypeface(AppUtils.getTypeface(activity));
        return holder;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // The list is raw, so each element is cast on bind; any element other than a
        // CodeMessagePair throws ClassCastException here.
        CodeMessagePair item = (CodeMessagePair) items.get(position);
        holder.icon.setImageResource(item.code);
        holder.name.setText(item.message);
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        /**
         * The views are found once here, so binding only sets their contents.
         */
        public RowHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imvImage);
            name = itemView.findViewById(R.id.txvName);
        }
    }
}
