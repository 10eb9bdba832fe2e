/*
 * Holds the views of one row of the standing order view list.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the standing order view list (view_standing_order_item); StandingOrderAdapter2 finds its
 * views.
 */
public final class StandingOrderViewHolder2 extends RecyclerView.ViewHolder {
    public TextView sourceAccountValue, toAccountValue, amountValue, startDateValue, endDateValue, frequencyValue, bankNameValue,
            orderNameValue, remarksValue, beneficiaryNameLabel, beneficiaryNameValue;
    public LinearLayout bankNameLayout;
    public View bankNameDivider;

    /**
     * Only hands the row to the base class. Every field stays null until the adapter assigns it.
     */
    public StandingOrderViewHolder2(View itemView) {
        super(itemView);
    }
}
