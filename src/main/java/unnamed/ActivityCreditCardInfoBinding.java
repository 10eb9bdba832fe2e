/*
 * Holds the views of the card info screen that are passed to its constructor, and getRoot hands
 * back the root LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the card info screen (activity_credit_card_info): title bar, the card, its balances. */
public final class ActivityCreditCardInfoBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView btnSubmit, tvHeader;
    public final CardDetailsBinding cardView, cardDetails;
    public final HeaderBinding hdrLayout;
    /**
     * The binding only holds this RecyclerView; no adapter or layout manager is set on it here.
     */
    public final RecyclerView rvCardInfo;

    public ActivityCreditCardInfoBinding(LinearLayout root, TextView btnSubmit, CardDetailsBinding cardView,
                                         HeaderBinding hdrLayout, RecyclerView rvCardInfo, TextView tvHeader) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        // cardView and cardDetails are one object, so either name reaches the same card views.
        this.cardView = this.cardDetails = cardView;
        this.hdrLayout = hdrLayout;
        this.rvCardInfo = rvCardInfo;
        this.tvHeader = tvHeader;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
