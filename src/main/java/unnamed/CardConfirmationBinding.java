/*
 * Keeps the confirmation screen's views, all passed in by the caller, in final fields and returns
 * the root layout as the binding's root view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the card confirmation screen (layout activity_card_confirmation): title bar, the
 * card, the transfer's rows, terms and the buttons.
 */
public final class CardConfirmationBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnCancel, btnSubmit;
    public final CardDetailsBinding cardView, cardDetails;
    public final HeaderBinding hdrLayout;
    public final LinearLayout llTerms;
    public final RecyclerView rvConfirmation;
    public final CheckBox termsConditions;
    public final TextView txvConfirmation;

    /**
     * Takes a single card binding and stores it in both card fields; every other view is stored
     * once under its own name.
     */
    public CardConfirmationBinding(LinearLayout root, Button btnCancel, Button btnSubmit, CardDetailsBinding cardDetails,
                                   HeaderBinding hdrLayout, LinearLayout llTerms, RecyclerView rvConfirmation,
                                   CheckBox termsConditions, TextView txvConfirmation) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        // cardView and cardDetails are the same CardDetailsBinding, so views reached through
        // either name are the same views.
        this.cardView = this.cardDetails = cardDetails;
        this.hdrLayout = hdrLayout;
        this.llTerms = llTerms;
        this.rvConfirmation = rvConfirmation;
        this.termsConditions = termsConditions;
        this.txvConfirmation = txvConfirmation;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
