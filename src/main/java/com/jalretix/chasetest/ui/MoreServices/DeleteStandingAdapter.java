/*
 * Feeds a RecyclerView from a list of standing orders. Each row is inflated from
 * item_bill_payment. Its holder applies a typeface taken from the adapter's activity to the name
 * and frequency labels. onBindViewHolder then writes the item's name and frequency and attaches a
 * click listener that carries this adapter and the row position. getItemCount returns the list
 * size, so an empty list shows no rows.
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

import com.jalretix.chasetest.R;

import java.util.ArrayList;

import unnamed.LayoutUtils;
import unnamed.StandingOrderItem;
import unnamed.TypefaceUtils;

public final class DeleteStandingAdapter extends RecyclerView.Adapter {

    /**
     * The list is stored as given, not copied. getItemCount and onBindViewHolder read it directly.
     */
    public final ArrayList<StandingOrderItem> items;
    public final DeleteStandingItemListener listener;
    public final Activity activity;

    public DeleteStandingAdapter(ArrayList<StandingOrderItem> items, DeleteStandingItemListener listener, Activity activity) {
        this.items = items;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, which must contain txv_name and txv_freq for
        // the holder's fields.
        return new ViewHolder(LayoutUtils.inflate(parent, R.layout.item_bill_payment, parent, false));
    }

    /**
     * For position p, both labels read items.get(p). A new listener carrying p is created on every
     * bind, so rebinding a recycled row replaces its earlier listener.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).txvName.setText(items.get(position).name);
        ((ViewHolder) holder).txv_freq.setText(items.get(position).frequency);
        ((ViewHolder) holder).itemView.setOnClickListener(new DeleteStandingItemClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * This is an inner, non-static class, so a holder can only be built through an adapter
     * instance, whose activity it reads.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txv_name)
        TextView txvName;
        @BindView(R.id.txv_freq)
        TextView txv_freq;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.a(itemView, this);
            // Both labels get their typeface from TypefaceUtils for the outer adapter's activity.
            txvName.setTypeface(TypefaceUtils.getTypeface(activity));
            txv_freq.setTypeface(TypefaceUtils.getTypeface(activity));
        }
    }

    /**
     * The interface declares no methods; the adapter only stores an instance of it.
     */
    public interface DeleteStandingItemListener {
    }
}
