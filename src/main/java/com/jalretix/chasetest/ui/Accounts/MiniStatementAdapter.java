/*
 * RecyclerView adapter that shows a list of StatementItem entries as mini-statement rows.
 * onCreateViewHolder inflates item_minstatement and wraps it in a ViewHolder whose constructor
 * binds the four text views and sets their fonts; onBindViewHolder then fills those views from the
 * item at the given position. The adapter reads the caller's list directly, so changes to it are
 * shown only once the caller notifies the adapter.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalretix.chasetest.R;

import java.util.ArrayList;

import unnamed.ViewInflater;
import unnamed.StringDecoder;
import unnamed.FontUtils;
import unnamed.StatementItem;

public final class MiniStatementAdapter extends RecyclerView.Adapter {
    /**
     * Cast to Activity for every font lookup in ViewHolder, so it has to be an Activity or
     * creating a holder throws ClassCastException.
     */
    public final Context context;
    public final ArrayList<StatementItem> items;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView txvAmount;
        @BindView
        TextView txvBg;
        @BindView
        TextView txvDate;
        @BindView
        TextView txvDesc;

        public ViewHolder(@NonNull final View view) {
            super(view);
            ButterKnife.a(view, this);
            txvBg.setTypeface(FontUtils.getPrimaryTypeface((Activity) context));
            txvDesc.setTypeface(FontUtils.getPrimaryTypeface((Activity) context));
            // Only the date uses the secondary typeface; the badge, description and amount use the
            // primary one.
            txvDate.setTypeface(FontUtils.getSecondaryTypeface((Activity) context));
            txvAmount.setTypeface(FontUtils.getPrimaryTypeface((Activity) context));
        }
    }

    public MiniStatementAdapter(final Context context, final ArrayList<StatementItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        final View inflate = ViewInflater.inflate(viewGroup, R.layout.item_minstatement, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int i) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.txvDesc.setText((items.get(i)).description);
        viewHolder.txvDate.setText(((StatementItem) items.get(i)).date);
        // Amount text is the amount, then a decoded string, then the currency, all joined as
        // strings.
        viewHolder.txvAmount.setText(((StatementItem) items.get(i)).amount + StringDecoder.decode(-12006238291720L) + ((StatementItem) items.get(i)).currency);
        // The badge takes the first two characters of the description, so a description shorter
        // than two characters makes substring throw StringIndexOutOfBoundsException.
        viewHolder.txvBg.setText(((StatementItem) items.get(i)).description.substring(0, 2));
        // A type equal to the decoded string gets the status_success_text colour and the
        // danamerlut badge; any other type gets colorPrimary and danamersuks. Both branches set
        // both properties, so a recycled row never keeps the previous item's styling.
        if (((StatementItem) items.get(i)).type.equals(StringDecoder.decode(-12014828226312L))) {
            viewHolder.txvAmount.setTextColor(context.getResources().getColor(R.color.status_success_text));
            viewHolder.txvBg.setBackground(context.getResources().getDrawable(R.drawable.danamerlut));
        } else {
            viewHolder.txvAmount.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            viewHolder.txvBg.setBackground(context.getResources().getDrawable(R.drawable.danamersuks));
        }
    }

    @Override
    public final int getItemCount() {
        // Size is read at call time, so it always matches the list the adapter holds.
        return items.size();
    }
}
