/*
 * Shows a list of sub-menu items in a RecyclerView, one row per entry with an image and a name.
 * onCreateViewHolder inflates a row layout and wraps it in a ViewHolder, whose constructor binds
 * the two views and applies the app typeface from the activity. onBindViewHolder then fills those
 * views from the item at each position.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chasetest.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.InflateUtils;
import unnamed.SubMenuItem;

public final class SubMenuAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Stored by reference from the constructor, so changes the caller makes to this list show up
     * here.
     */
    public final ArrayList<SubMenuItem> items;

    /**
     * Non-static on purpose, since the constructor reads the outer adapter's activity to get the
     * typeface.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imvImage)
        ImageView imvImage;

        @BindView(R.id.txvName)
        TextView txvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // txvName is used on the next line, so this call must have set the @BindView fields.
            ButterKnife.a(itemView, this);
            this.txvName.setTypeface(AppUtils.getTypeface(activity));
        }
    }

    public SubMenuAdapter(ArrayList<SubMenuItem> arrayList, Activity activity) {
        this.items = arrayList;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast succeeds because onCreateViewHolder only returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Reads the item twice by position; a position at or past items.size() throws from
        // ArrayList.get.
        viewHolder.imvImage.setImageResource(items.get(position).imageResId);
        viewHolder.txvName.setText(items.get(position).name);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated against parent with false as the last argument, and the new
        // holder binds its views from it.
        View itemView = InflateUtils.inflate(parent, 2131493119, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // RecyclerView uses this count to decide which positions to bind, so the caller must
        // notify the adapter after changing the list.
        return this.items.size();
    }
}
