/*
 * Shows a list of sweeps in a RecyclerView using the same row fields as the standing-order list,
 * without the beneficiary details. onCreateViewHolder inflates the sweeps row layout, and the
 * inner ViewHolder applies a typeface to its text views. onBindViewHolder copies one Sweep's text
 * fields into them, hides the bank-name row and divider, and attaches a click listener.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import unnamed.Sweep;
import unnamed.UiUtils;
import unnamed.ViewUtils;

/**
 * Raw adapter type, so every bind casts to the inner ViewHolder created in onCreateViewHolder.
 */
public final class ViewSweepsAdapter extends RecyclerView.Adapter {
    /**
     * Stored as passed and read on every count and bind, so changes by the caller must be reported
     * to the RecyclerView.
     */
    public final ArrayList<Sweep> items;
    public final Activity activity;

    public ViewSweepsAdapter(ArrayList<Sweep> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout.
        View v = ViewUtils.inflate(parent, 2131493126, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The bank row and divider are hidden on every bind, so their state never carries over from a
     * recycled holder, and txv_bank_name_val is never filled. position must lie between 0 and
     * getItemCount() - 1 for items.get to succeed. Each bind sets a new SweepsItemClickListener on
     * itemView.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).llBankName.setVisibility(View.GONE);
        ((ViewHolder) holder).viewBankName.setVisibility(View.GONE);

        ((ViewHolder) holder).txv_source_account_val.setText(items.get(position).sourceAccount);
        ((ViewHolder) holder).txv_to_account_val.setText(items.get(position).toAccount);
        ((ViewHolder) holder).txv_start_date_val.setText(items.get(position).startDate);
        ((ViewHolder) holder).txv_end_date_val.setText(items.get(position).endDate);
        ((ViewHolder) holder).txv_amount_val.setText(items.get(position).amount);
        ((ViewHolder) holder).txv_freq_val.setText(items.get(position).frequency);

        ((ViewHolder) holder).txvOrderNameVal.setText(items.get(position).orderName);
        ((ViewHolder) holder).txvRemarksVal.setText(items.get(position).remarks);

        ((ViewHolder) holder).itemView.setOnClickListener(new SweepsItemClickListener());
    }

    @Override
    public final int getItemCount() {
        // Reads the live list size with no caching.
        return items.size();
    }

    /**
     * Inner rather than static, so its constructor can read the adapter's activity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView txv_source_account;
        @BindView
        TextView txv_source_account_val;
        @BindView
        TextView txv_to_account;
        @BindView
        TextView txv_to_account_val;
        @BindView
        TextView txv_amount;
        @BindView
        TextView txv_amount_val;
        @BindView
        TextView txv_start_date;
        @BindView
        TextView txv_start_date_val;
        @BindView
        TextView txv_end_date;
        @BindView
        TextView txv_end_date_val;
        @BindView
        TextView txv_freq;
        @BindView
        TextView txv_freq_val;
        @BindView
        TextView txv_bank_name, txv_bank_name_val;
        @BindView
        TextView txvOrderName;
        @BindView
        TextView txvOrderNameVal;
        @BindView
        TextView txvRemarks;
        @BindView
        TextView txvRemarksVal;
        @BindView
        LinearLayout llBankName;
        @BindView
        View viewBankName;

        /**
         * The bound fields are used straight after the ButterKnife call, so each must be assigned
         * by then; otherwise setTypeface throws a NullPointerException.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.a(itemView, this);
            txv_source_account.setTypeface(UiUtils.getTypeface(activity));
            txv_source_account_val.setTypeface(UiUtils.getTypeface(activity));
            txv_to_account.setTypeface(UiUtils.getTypeface(activity));
            txv_to_account_val.setTypeface(UiUtils.getTypeface(activity));
            txv_amount.setTypeface(UiUtils.getTypeface(activity));
            txv_amount_val.setTypeface(UiUtils.getTypeface(activity));
            txv_start_date.setTypeface(UiUtils.getTypeface(activity));
            txv_start_date_val.setTypeface(UiUtils.getTypeface(activity));
            txv_end_date.setTypeface(UiUtils.getTypeface(activity));
            txv_end_date_val.setTypeface(UiUtils.getTypeface(activity));
            txv_freq.setTypeface(UiUtils.getTypeface(activity));
            txv_freq_val.setTypeface(UiUtils.getTypeface(activity));
            // The bank name pair still gets the typeface, although the adapter keeps its row
            // hidden.
            txv_bank_name.setTypeface(UiUtils.getTypeface(activity));
            txv_bank_name_val.setTypeface(UiUtils.getTypeface(activity));

            txvOrderName.setTypeface(UiUtils.getTypeface(activity));
            txvOrderNameVal.setTypeface(UiUtils.getTypeface(activity));
            txvRemarks.setTypeface(UiUtils.getTypeface(activity));
            txvRemarksVal.setTypeface(UiUtils.getTypeface(activity));
        }
    }
}
