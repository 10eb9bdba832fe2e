/*
 * Shows a list of key/value pairs in a RecyclerView, one row per KeyValueItem. onCreateViewHolder
 * inflates a row and wraps it in ViewHolder, whose constructor binds tvKey and tvValue and gives
 * both the typeface AppUtils returns for the adapter's activity. onBindViewHolder then writes the
 * item at position into those two views. items is kept by reference, so the row count follows the
 * list's current size.
 */
package com.jalretix.chasetest.ui.SalaryAdvance;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.InflaterUtils;
import unnamed.KeyValueItem;

public final class ViewSalaryAdvanceAdapter extends RecyclerView.Adapter {
   public final Activity activity;
   public final ArrayList<KeyValueItem> items;

   public ViewSalaryAdvanceAdapter(ArrayList<KeyValueItem> items, Activity activity) {
      this.items = items;
      this.activity = activity;
   }

   @Override
   public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
      ViewHolder viewHolder = (ViewHolder)holder;
      viewHolder.tvKey.setText(this.items.get(position).key);
      viewHolder.tvValue.setText(this.items.get(position).value);
      // A new listener is set on every bind. When a row is recycled for another position, it
      // replaces the one set before.
      holder.itemView.setOnClickListener(new SalaryAdvanceItemClickListener());
   }

   @Override
   @NonNull
   public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new ViewHolder(InflaterUtils.inflate(parent, 2131493124, parent, false));
   }

   @Override
   public final int getItemCount() {
      // The count is read live from items, so after the list changes the adapter must be notified
      // before rows match it.
      return this.items.size();
   }

   public class ViewHolder extends RecyclerView.ViewHolder {
      @BindView
      TextView tvKey;
      @BindView
      TextView tvValue;

      public ViewHolder(@NonNull View view) {
         super(view);
         ButterKnife.a(view, this);
         // ViewSalaryAdvanceAdapter.this reaches the outer adapter's activity, so a ViewHolder can
         // only be built from an adapter instance, as onCreateViewHolder does.
         this.tvKey.setTypeface(AppUtils.getTypeface(ViewSalaryAdvanceAdapter.this.activity));
         this.tvValue.setTypeface(AppUtils.getTypeface(ViewSalaryAdvanceAdapter.this.activity));
      }
   }
}
