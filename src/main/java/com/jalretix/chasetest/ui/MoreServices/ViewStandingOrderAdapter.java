/*
 * Shows a list of standing orders in a RecyclerView, one row per StandingOrder in the caller's
 * list. onCreateViewHolder inflates the row layout, and the inner ViewHolder captures its views
 * and the original beneficiary label and applies a typeface. onBindViewHolder then copies one
 * order's text fields into those views and chooses how the beneficiary and bank name are shown
 * from the order's type. Because holders are reused across positions, each bind first puts back
 * the beneficiary label text before choosing a branch.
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

import unnamed.StandingOrder;
import unnamed.StringDecoder;
import unnamed.UiUtils;
import unnamed.ViewUtils;

/**
 * Raw RecyclerView.Adapter, so every bind casts the holder to the inner ViewHolder; this works
 * because onCreateViewHolder is the only place holders come from.
 */
public final class ViewStandingOrderAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed, not copied: getItemCount and every bind read this list directly, so a caller
     * that changes it must notify the RecyclerView.
     */
    public final ArrayList<StandingOrder> items;
    /**
     * Read only by ViewHolder's constructor, to look up the typeface for its text views.
     */
    public final Activity activity;

    public ViewStandingOrderAdapter(ArrayList<StandingOrder> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout; the returned view becomes the
        // holder's itemView.
        View v = ViewUtils.inflate(parent, 2131493125, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The second branch below overwrites txvBenfName, so the label captured at holder creation is
     * restored first; otherwise a recycled holder would keep the replaced text for an order of
     * another type. items.get(position) is read for each field, so position must lie between 0 and
     * getItemCount() - 1. Each bind also sets a new StandingOrderItemClickListener on itemView,
     * replacing the previous one.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The order type decides whether the bank name row is shown and which beneficiary value is used
        ((ViewHolder) holder).txvBenfName.setText(((ViewHolder) holder).benfNameLabel);
        // type must be non-null because equalsIgnoreCase is called on it, and the match ignores
        // case. The first type shows the bank row and hides the divider view. The second type
        // replaces the label, shows accountName instead of beneficiaryName and hides both the row
        // and the divider. Any other type shows the bank row but leaves viewBankName at whatever
        // visibility it last had.
        if (items.get(position).type.equalsIgnoreCase(StringDecoder.decode(-182761253078792L))) {
            ((ViewHolder) holder).llBankName.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).viewBankName.setVisibility(View.GONE);

            ((ViewHolder) holder).txv_bank_name_val.setText(items.get(position).bankName);
            ((ViewHolder) holder).txvBenfNameVal.setText(items.get(position).beneficiaryName);
        } else if (items.get(position).type.equalsIgnoreCase(StringDecoder.decode(-182787022882568L))) {
            ((ViewHolder) holder).txvBenfName.setText(StringDecoder.decode(-182821382620936L));

            ((ViewHolder) holder).txvBenfNameVal.setText(items.get(position).accountName);

            ((ViewHolder) holder).llBankName.setVisibility(View.GONE);
            ((ViewHolder) holder).viewBankName.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).llBankName.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).txv_bank_name_val.setText(items.get(position).bankName);
            ((ViewHolder) holder).txvBenfNameVal.setText(items.get(position).beneficiaryName);
        }
        ((ViewHolder) holder).txv_source_account_val.setText(items.get(position).sourceAccount);
        ((ViewHolder) holder).txv_to_account_val.setText(items.get(position).toAccount);
        ((ViewHolder) holder).txv_start_date_val.setText(items.get(position).startDate);
        ((ViewHolder) holder).txv_end_date_val.setText(items.get(position).endDate);
        ((ViewHolder) holder).txv_amount_val.setText(items.get(position).amount);
        ((ViewHolder) holder).txv_freq_val.setText(items.get(position).frequency);

        ((ViewHolder) holder).txvOrderNameVal.setText(items.get(position).orderName);
        ((ViewHolder) holder).txvRemarksVal.setText(items.get(position).remarks);

        ((ViewHolder) holder).itemView.setOnClickListener(new StandingOrderItemClickListener());
    }

    @Override
    public final int getItemCount() {
        // Reads the live list size, so the count always follows the caller's current list.
        return items.size();
    }

    /**
     * Non-static inner class, so the constructor can reach the adapter's activity; a holder
     * therefore cannot be created without an adapter instance.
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
        /**
         * Two fields share one annotation here; the binding class assigns txv_bank_name and
         * txv_bank_name_val separately.
         */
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
        TextView txvBenfName;
        @BindView
        TextView txvBenfNameVal;
        /**
         * The beneficiary label text from the layout, restored on each bind.
         */
        private CharSequence benfNameLabel;
        @BindView
        LinearLayout llBankName;
        @BindView
        View viewBankName;

        /**
         * The bound fields are read straight after the ButterKnife call, so each must be assigned
         * by then; otherwise getText or setTypeface throws a NullPointerException.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.a(itemView, this);
            // Read before any bind can overwrite the label, so the stored value is the layout's
            // own text.
            benfNameLabel = txvBenfName.getText();
            // UiUtils.getTypeface is called separately for each view. The beneficiary pair is not
            // in this list, so it keeps the typeface from its layout.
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
            txv_bank_name.setTypeface(UiUtils.getTypeface(activity));
            txv_bank_name_val.setTypeface(UiUtils.getTypeface(activity));

            txvOrderName.setTypeface(UiUtils.getTypeface(activity));
            txvOrderNameVal.setTypeface(UiUtils.getTypeface(activity));
            txvRemarks.setTypeface(UiUtils.getTypeface(activity));
            txvRemarksVal.setTypeface(UiUtils.getTypeface(activity));
        }
    }
}
