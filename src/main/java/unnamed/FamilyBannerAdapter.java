/*
 * Feeds the dashboard banner pager. For each position it inflates family_banner_item, shows the
 * drawable resource stored at that index and forwards taps to the callback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

import java.util.List;

/**
 * Pages of the dashboard's banner pager (family banking, rewards): one image each. A tap on page i
 * goes to the callback's onItemClick(i).
 */
public final class FamilyBannerAdapter extends RecyclerView.Adapter<FamilyBannerAdapter.BannerHolder> {
    public final List<Integer> images;
    public final TaggedCallback callback;

    public FamilyBannerAdapter(List<Integer> images, TaggedCallback callback) {
        this.images = images;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.family_banner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, int position) {
        holder.image.setImageResource(images.get(position));
        // The position is read from the holder at tap time, not captured at bind time, so a reused
        // holder reports where it sits now. It is RecyclerView.NO_POSITION (-1) if the item is
        // gone.
        holder.image.setOnClickListener(view -> callback.onItemClick(holder.getAdapterPosition()));
    }

    public static final class BannerHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public BannerHolder(View itemView) {
            super(itemView);
            // The ivBanner view is looked up once per holder, not on every bind.
            image = itemView.findViewById(R.id.ivBanner);
        }
    }
}
