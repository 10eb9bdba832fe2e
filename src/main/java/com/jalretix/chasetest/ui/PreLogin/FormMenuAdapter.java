/*
 * Shows a list of FormMenuItem entries in a RecyclerView, with one row per item showing the item's
 * name. Each row is inflated from one layout and wrapped in a ViewHolder, which binds its text
 * view and applies the activity's typeface once. onBindViewHolder then only sets the text for the
 * row's position.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import unnamed.FontUtils;
import unnamed.FormMenuItem;
import unnamed.LayoutUtils;

public final class FormMenuAdapter extends RecyclerView.Adapter {
    public final ArrayList<FormMenuItem> items;
    public final Activity activity;

    public FormMenuAdapter(ArrayList<FormMenuItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast below holds because onCreateViewHolder only ever creates this ViewHolder type.
        FormMenuItem model = items.get(position);
        ((ViewHolder) holder).txvName.setText(model.name);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutUtils.inflate(parent, 2131493069, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView txvName;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.a(view, this);
            // Set once when the holder is created rather than on each bind, because RecyclerView
            // reuses holders across positions.
            txvName.setTypeface(FontUtils.getTypeface(activity));
        }
    }
}
