/*
 * Feeds the dashboard icon list, where position i shows the drawable iconIds[i] and the label
 * string labelIds[i]. The three fields are public and no constructor sets them, so they must all
 * be assigned before the list first binds. labelIds must be at least as long as iconIds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.R;

public final class DashboardIconAdapter extends RecyclerView.Adapter {
    public DashboardActivity activity;
    public int[] iconIds;
    public int[] labelIds;

    @Override
    public int getItemCount() {
        // The item count comes from iconIds alone; a shorter labelIds throws
        // ArrayIndexOutOfBoundsException during binding.
        return this.iconIds.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder thumb = (ThumbnailViewHolder) holder;
        thumb.imageView.setImageResource(this.iconIds[position]);
        String label = this.activity.getResources().getString(this.labelIds[position]);
        thumb.textView.setText(label);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_row_item, parent, false);
        // The views are looked up and the font is set once per holder, so binding only swaps the
        // image and the text.
        ThumbnailViewHolder vh = new ThumbnailViewHolder(view);
        vh.imageView = view.findViewById(R.id.imv_icon);
        vh.textView = view.findViewById(R.id.txv_name);
        vh.textView.setTypeface(AppUtils.getTypeface(this.activity));
        return vh;
    }
}
