/*
 * Shows a list of standing order entries in a RecyclerView. onCreateViewHolder inflates one row
 * layout, stores the views that change on the holder, and sets fonts on labels and values;
 * onBindViewHolder then fills those views from the item at each position. The entry's transferType
 * decides whether the bank name row and its divider are shown and how the beneficiary line is
 * labelled. items and parentView are public fields and no constructor is declared, so both must be
 * assigned before the RecyclerView asks for rows.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.MoreServices.ViewStandingOrder;
import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

public final class StandingOrderAdapter2 extends RecyclerView.Adapter {
    /**
     * Raw list whose elements must be StandingOrderItem2, since each is cast on bind. A null list
     * makes getItemCount throw NullPointerException.
     */
    public ArrayList items;
    /**
     * Supplies the asset manager for fonts in onCreateViewHolder; it is read only when a new
     * holder is made.
     */
    public ViewStandingOrder parentView;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StandingOrderViewHolder2 standingOrderViewHolder2 = (StandingOrderViewHolder2) viewHolder;
        ArrayList arrayList = this.items;
        // The label is reset to the default string on every bind because a recycled holder may
        // still carry the "Utility Name" label set by the branch below.
        standingOrderViewHolder2.beneficiaryNameLabel.setText(R.string.ft_beneficiary);
        // transferType is matched ignoring case, so "OTHER" and "other" take the same branch. A
        // null transferType throws NullPointerException here.
        if (((StandingOrderItem2) arrayList.get(i)).transferType.equalsIgnoreCase("other")) {
            // An "other" order shows the bank row but hides
            // its divider.
            standingOrderViewHolder2.bankNameLayout.setVisibility(View.VISIBLE);
            standingOrderViewHolder2.bankNameDivider.setVisibility(View.GONE);
            standingOrderViewHolder2.bankNameValue.setText(((StandingOrderItem2) arrayList.get(i)).bankName);
            standingOrderViewHolder2.beneficiaryNameValue.setText(((StandingOrderItem2) arrayList.get(i)).beneficiaryName);
        } else if (((StandingOrderItem2) arrayList.get(i)).transferType.equalsIgnoreCase("Utility")) {
            standingOrderViewHolder2.beneficiaryNameLabel.setText("Utility Name");
            standingOrderViewHolder2.beneficiaryNameValue.setText(((StandingOrderItem2) arrayList.get(i)).utilityName);
            standingOrderViewHolder2.bankNameLayout.setVisibility(View.GONE);
            standingOrderViewHolder2.bankNameDivider.setVisibility(View.GONE);
        } else {
            // Any other transferType, including an empty one, shows the bank row and fills the
            // bank and beneficiary names.
            standingOrderViewHolder2.bankNameLayout.setVisibility(View.VISIBLE);
            standingOrderViewHolder2.bankNameValue.setText(((StandingOrderItem2) arrayList.get(i)).bankName);
            standingOrderViewHolder2.beneficiaryNameValue.setText(((StandingOrderItem2) arrayList.get(i)).beneficiaryName);
        }
        // These fields are set for every type, so each bind overwrites whatever a recycled holder
        // showed before.
        standingOrderViewHolder2.sourceAccountValue.setText(((StandingOrderItem2) arrayList.get(i)).sourceAccount);
        standingOrderViewHolder2.toAccountValue.setText(((StandingOrderItem2) arrayList.get(i)).toAccount);
        standingOrderViewHolder2.startDateValue.setText(((StandingOrderItem2) arrayList.get(i)).startDate);
        standingOrderViewHolder2.endDateValue.setText(((StandingOrderItem2) arrayList.get(i)).endDate);
        standingOrderViewHolder2.amountValue.setText(((StandingOrderItem2) arrayList.get(i)).amount);
        standingOrderViewHolder2.frequencyValue.setText(((StandingOrderItem2) arrayList.get(i)).frequency);
        standingOrderViewHolder2.orderNameValue.setText(((StandingOrderItem2) arrayList.get(i)).orderName);
        standingOrderViewHolder2.remarksValue.setText(((StandingOrderItem2) arrayList.get(i)).remarks);
        // A new ClickAction with code 5 is attached on every bind and replaces the recycled view's
        // previous listener; it receives neither the position nor the item.
        standingOrderViewHolder2.itemView.setOnClickListener(new ClickAction(5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; passing
        // the parent still lets the layout params from the XML root apply.
        StandingOrderViewHolder2 standingOrderViewHolder2 = new StandingOrderViewHolder2(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_standing_order_item, viewGroup, false));
        View view = standingOrderViewHolder2.itemView;
        // Labels kept only in locals get a font here and nothing more. Value views go on the
        // holder because bind writes text into them.
        TextView textView = view.findViewById(R.id.txv_source_account);
        standingOrderViewHolder2.sourceAccountValue = view.findViewById(R.id.txv_source_account_val);
        TextView textView2 = view.findViewById(R.id.txv_to_account);
        standingOrderViewHolder2.toAccountValue = view.findViewById(R.id.txv_to_account_val);
        TextView textView3 = view.findViewById(R.id.txv_amount);
        standingOrderViewHolder2.amountValue = view.findViewById(R.id.txv_amount_val);
        TextView textView4 = view.findViewById(R.id.txv_start_date);
        standingOrderViewHolder2.startDateValue = view.findViewById(R.id.txv_start_date_val);
        TextView textView5 = view.findViewById(R.id.txv_end_date);
        standingOrderViewHolder2.endDateValue = view.findViewById(R.id.txv_end_date_val);
        TextView textView6 = view.findViewById(R.id.txv_freq);
        standingOrderViewHolder2.frequencyValue = view.findViewById(R.id.txv_freq_val);
        TextView textView7 = view.findViewById(R.id.txv_bank_name);
        standingOrderViewHolder2.bankNameValue = view.findViewById(R.id.txv_bank_name_val);
        TextView textView8 = view.findViewById(R.id.txvOrderName);
        standingOrderViewHolder2.orderNameValue = view.findViewById(R.id.txvOrderNameVal);
        TextView textView9 = view.findViewById(R.id.txvRemarks);
        standingOrderViewHolder2.remarksValue = view.findViewById(R.id.txvRemarksVal);
        // Unlike the other labels, the beneficiary label is kept on the holder because bind
        // changes its text by transfer type.
        standingOrderViewHolder2.beneficiaryNameLabel = view.findViewById(R.id.txvBenfName);
        TextView textView10 = view.findViewById(R.id.txv_next_date);
        standingOrderViewHolder2.beneficiaryNameValue = view.findViewById(R.id.txvBenfNameVal);
        TextView textView11 = view.findViewById(R.id.txv_next_date_val);
        // The bank row and its divider are kept on the holder so bind can show or hide them per
        // entry.
        standingOrderViewHolder2.bankNameLayout = view.findViewById(R.id.llBankName);
        LinearLayout linearLayout = view.findViewById(R.id.llExecDate);
        standingOrderViewHolder2.bankNameDivider = view.findViewById(R.id.viewBankName);
        ViewStandingOrder viewStandingOrder = this.parentView;
        // Only the source account label takes its typeface from AppUtils.getLabelTypeface; every
        // other label and value loads the font asset directly.
        textView.setTypeface(AppUtils.getLabelTypeface(viewStandingOrder));
        // createFromAsset throws RuntimeException if the font file is absent from the assets,
        // which would abort creating the row.
        standingOrderViewHolder2.sourceAccountValue.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        textView2.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        standingOrderViewHolder2.toAccountValue.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        textView3.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        standingOrderViewHolder2.amountValue.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        textView4.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        standingOrderViewHolder2.startDateValue.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        textView5.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        standingOrderViewHolder2.endDateValue.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        textView6.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        standingOrderViewHolder2.frequencyValue.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        textView7.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        standingOrderViewHolder2.bankNameValue.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        textView8.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        standingOrderViewHolder2.orderNameValue.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        textView9.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        standingOrderViewHolder2.remarksValue.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        // The next-date label and value get fonts here but are not stored on the holder, so bind
        // never sets them and their text comes from the layout.
        textView10.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        textView11.setTypeface(Typeface.createFromAsset(viewStandingOrder.getAssets(), "Outfit-Regular.ttf"));
        return standingOrderViewHolder2;
    }
}
