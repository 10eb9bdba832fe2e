/*
 * Feeds a RecyclerView the dashboard's rows from two parallel arrays, one of drawable ids and one
 * of string resource ids. onCreateViewHolder inflates a dashboard_row_item and wraps it in a
 * ViewHolder that binds its views and sets the name typeface; onBindViewHolder then fills in the
 * icon and title for one position.
 */
package com.jalretix.chasetest.ui.Dashboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.Fonts;
import unnamed.ViewInflater;

public final class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {
    public final Context context;
    public final int[] iconIds;
    public final int[] titleIds;

    public DashboardAdapter(Context context, int[] titleIds, int[] iconIds) {
        this.context = context;
        this.titleIds = titleIds;
        this.iconIds = iconIds;
    }

    @Override
    public final int getItemCount() {
        // The count comes from iconIds alone, so titleIds must be at least as long: with 3 icons
        // and 2 titles, binding position 2 reads titleIds[2] and throws
        // ArrayIndexOutOfBoundsException.
        return iconIds.length;
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.imvIcon.setImageResource(iconIds[position]);
        holder.txvName.setText(context.getResources().getString(titleIds[position]));
    }

    @Override
    @NonNull
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.dashboard_row_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_icon)
        ImageView imvIcon;

        @BindView(R.id.txv_name)
        TextView txvName;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs after ButterKnife.bind has set txvName. The inner holder reads the adapter's
            // context, which must be an Activity or the cast throws ClassCastException.
            txvName.setTypeface(Fonts.dashboardItemTypeface((Activity) context));
        }
    }
}
