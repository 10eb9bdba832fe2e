/*
 * Supplies the slide menu's rows to a RecyclerView from an array of title strings. Each holder
 * inflates slide_menu_row, binds txvName and sets the menu typeface, and binding a position only
 * sets that row's text.
 */
package com.jalretix.chasetest.ui.Dashboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.Fonts;
import unnamed.ViewInflater;

public final class SlideMenuAdapter extends RecyclerView.Adapter<SlideMenuAdapter.ViewHolder> {
    public final Activity activity;
    public final String[] titles;

    public SlideMenuAdapter(String[] titles, Activity activity) {
        this.titles = titles;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // The row count is the array's length, so an empty array shows no rows.
        return titles.length;
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
         holder.txvName.setText(titles[position]);
    }

    @Override
    @NonNull
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.slide_menu_row, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_name)
        TextView txvName;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The typeface call takes no position, so it runs once per holder rather than on every
            // bind, and txvName must already be bound by the line above.
            txvName.setTypeface(Fonts.menuItemTypeface(activity));
        }
    }
}
