/*
 * Shows a list of goals in a RecyclerView. Each row is inflated from one layout and wrapped in a
 * ViewHolder, which binds its ten TextViews and gives them the activity's typeface. The row is
 * then filled from the GoalData at its position. The adapter stores the caller's list by reference
 * and reads it on every count and bind, and the same activity supplies the typeface for every
 * holder.
 */
package com.jalretix.chasetest.ui.MoreServices;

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
import unnamed.GoalData;
import unnamed.ViewInflater;

public final class ViewGoalAdapter extends RecyclerView.Adapter {
  /**
   * This is the caller's list itself, not a copy, so changes to it change what getItemCount and
   * onBindViewHolder see.
   */
  public final ArrayList<GoalData> items;

  public final Activity activity;

  public ViewGoalAdapter(ArrayList<GoalData> items, Activity activity) {
    this.items = items;
    this.activity = activity;
  }

  @Override
  @NonNull
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
    // Every row uses the same layout and viewType is ignored, so each holder is a ViewHolder; the
    // cast in onBindViewHolder depends on that.
    View view = ViewInflater.inflate(group, 2131493123, group, false);
    return new ViewHolder(view);
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ViewHolder goalHolder = (ViewHolder) holder;
    TextView txvInterestVal = goalHolder.txvInterestVal;
    ArrayList<GoalData> items = this.items;
    txvInterestVal.setText(items.get(position).interest);
    goalHolder.txvSavedAmountVal.setText(items.get(position).savedAmount);
    goalHolder.txvGoalAccountVal.setText(items.get(position).goalAccount);
    goalHolder.txvGoalName.setText(items.get(position).goalName);
    goalHolder.txvGoalAmountVal.setText(items.get(position).goalAmount);
    // Binding a recycled row sets a new ItemClickListener, which replaces the listener from the
    // row's previous position.
    goalHolder.itemView.setOnClickListener(new ItemClickListener());
  }

  /**
   * Non-static, so its constructor can read the enclosing adapter's activity to fetch the
   * typeface.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView
    TextView txvGoalAccount;

    @BindView
    TextView txvGoalAccountVal;

    @BindView
    TextView txvGoalAmount;

    @BindView
    TextView txvGoalAmountVal;

    @BindView
    TextView txvGoalName;

    @BindView
    TextView txvGoalNameVal;

    @BindView
    TextView txvInterest;

    @BindView
    TextView txvInterestVal;

    @BindView
    TextView txvSavedAmount;

    @BindView
    TextView txvSavedAmountVal;

    public ViewHolder(@NonNull View view) {
      super(view);
      // The typeface calls below read fields that only the binding step assigns, so this call must
      // come first.
      ButterKnife.a(view, this);
      this.txvGoalName.setTypeface(FontUtils.getTypeface(ViewGoalAdapter.this.activity));
      this.txvGoalNameVal.setTypeface(FontUtils.getTypeface(ViewGoalAdapter.this.activity));
      this.txvGoalAmount.setTypeface(FontUtils.getTypeface(ViewGoalAdapter.this.activity));
      this.txvGoalAmountVal.setTypeface(FontUtils.getTypeface(ViewGoalAdapter.this.activity));
      this.txvGoalAccount.setTypeface(FontUtils.getTypeface(ViewGoalAdapter.this.activity));
      this.txvGoalAccountVal.setTypeface(FontUtils.getTypeface(ViewGoalAdapter.this.activity));
      this.txvSavedAmount.setTypeface(FontUtils.getTypeface(ViewGoalAdapter.this.activity));
      this.txvSavedAmountVal.setTypeface(FontUtils.getTypeface(ViewGoalAdapter.this.activity));
      this.txvInterest.setTypeface(FontUtils.getTypeface(ViewGoalAdapter.this.activity));
      this.txvInterestVal.setTypeface(FontUtils.getTypeface(ViewGoalAdapter.this.activity));
    }
  }
}
