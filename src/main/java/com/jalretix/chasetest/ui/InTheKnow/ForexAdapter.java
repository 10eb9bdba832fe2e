/*
 * Shows a list of strings in a RecyclerView, one menu_row_item row per entry. onCreateViewHolder
 * makes a ViewHolder that finds txvName and gives it a default typeface. onBindViewHolder then
 * sets the text and a bold or regular typeface by position. Both cast context to Activity, so a
 * context that is not an Activity fails with ClassCastException.
 */
package com.jalretix.chasetest.ui.InTheKnow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

import unnamed.LayoutUtils;
import unnamed.TypefaceUtils;

public final class ForexAdapter extends RecyclerView.Adapter {
  public ForexAdapter(Context context, ArrayList<String> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ViewHolder parent = (ViewHolder)holder;
    parent.txvName.setText(items.get(position));
    Context context = this.context;
    // the first three rows use a different typeface
    if (position != 0 && position != 1 && position != 2) {
      parent.txvName.setTypeface(TypefaceUtils.getRegularTypeface((Activity)context));
    } else {
      parent.txvName.setTypeface(TypefaceUtils.getBoldTypeface((Activity)context));
    }
  }

  @Override
  @NonNull
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutUtils.inflate(parent, R.layout.menu_row_item, parent, false);
    return new ViewHolder(view);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    TextView txvName;

    public ViewHolder(@NonNull View view) {
      super(view);
      // The view ButterKnife's generated binding would find (it is reached only by reflection).
      txvName = view.findViewById(R.id.txvName);
      txvName.setTypeface(TypefaceUtils.getDefaultTypeface((Activity)context));
    }
  }

  public final Context context;

  /**
   * This is the caller's list itself, not a copy; getItemCount reads its size on each call.
   */
  public final ArrayList<String> items;

  @Override
  public final int getItemCount() {
    return items.size();
  }
}
