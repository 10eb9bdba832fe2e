/*
 * Shows a list of title and data pairs in a RecyclerView, each row inflated from
 * confirmation_row_item with a left and a right half. onCreateViewHolder finds the views once per
 * holder and sets their typefaces. onBindViewHolder then fills one half by position parity and
 * hides the other. The rows list is kept as passed, so getItemCount and binding read its current
 * contents.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

import java.util.ArrayList;

public final class ConfirmationAdapter extends RecyclerView.Adapter {
    public final BaseActivity activity;
    /**
     * Every element must be a ConfirmationItem, because binding casts it and would throw
     * ClassCastException otherwise.
     */
    public final ArrayList rows;

    public ConfirmationAdapter(BaseActivity activity, ArrayList rows) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders made by onCreateViewHolder below reach here, so the cast holds.
        ConfirmationViewHolder row = (ConfirmationViewHolder) holder;
        // Even rows use the left column, odd rows the right one
        if (position % 2 == 0) {
            row.leftLayout.setVisibility(View.VISIBLE);
            row.rightLayout.setVisibility(View.GONE);
            row.titleLeft.setText(((ConfirmationItem) this.rows.get(position)).title);
            row.dataLeft.setText(((ConfirmationItem) this.rows.get(position)).data);
            return;
        }
        // For an odd position such as 3, 3 % 2 = 1, so the left half is hidden and the right half
        // filled.
        row.leftLayout.setVisibility(View.GONE);
        row.rightLayout.setVisibility(View.VISIBLE);
        row.titleRight.setText(((ConfirmationItem) this.rows.get(position)).title);
        row.dataRight.setText(((ConfirmationItem) this.rows.get(position)).data);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.confirmation_row_item, parent, false);
        ConfirmationViewHolder holder = new ConfirmationViewHolder(view);
        holder.titleLeft = view.findViewById(R.id.txv_title);
        holder.dataLeft = view.findViewById(R.id.txv_data);
        holder.titleRight = view.findViewById(R.id.txv_title2);
        holder.dataRight = view.findViewById(R.id.txv_data2);
        view.findViewById(R.id.ll_parent);
        holder.leftLayout = view.findViewById(R.id.ll_left);
        holder.rightLayout =  view.findViewById(R.id.ll_right);

        BaseActivity activity = this.activity;
        // The left title gets AppUtils' title typeface while the right title loads Outfit-Light,
        // so the two halves can differ. Each createFromAsset call makes a new Typeface for every
        // holder created.
        holder.titleLeft.setTypeface(AppUtils.getTitleTypeface(activity));
        holder.titleRight.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-Light.ttf"));
        holder.dataLeft.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-SemiBold.ttf"));
        holder.dataRight.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-SemiBold.ttf"));

        return holder;
    }
}
