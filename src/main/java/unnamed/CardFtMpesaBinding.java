/*
 * Holds the views of the two M-PESA forms, with variant recording which layout they came from. The
 * constructor only stores what it is given. It also fills a second set of names for the card load
 * screen: amountField, mobileField and reasonField are edtAmount, edtMobileNumber and edtComment,
 * cardRadio is rbSelf and mobileRadio is rbOther. Listeners reach these through the activity's
 * binding, so both names of a view reach the same widget.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

/**
 * View binding of the card and M-PESA forms: card to M-PESA (variant 0, layout activity_card_ft_mpesa)
 * and M-PESA to card (variant 1, activity_card_load_mpesa). The title bar is read as headerLayout and
 * hdrLayout, the currency field also as selectionText.
 */
public final class CardFtMpesaBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView btnSubmit;
    /**
     * cardView and cardDetails are one CardDetailsBinding.
     */
    public final CardDetailsBinding cardView, cardDetails;
    public final NoMenuEditText edtAmount, edtComment, edtMobileNumber, edtTranCurrency, selectionText;
    public final HeaderBinding headerLayout, hdrLayout;
    public final RadioButton rbOther, rbSelf;
    public final RadioGroup rgTypes;
    public final TextView tvHeader, tvHeader2, txvAmountLabel, txvCommentLabel, txvMobileNumberLabel, txvTranCurrency;
    /**
     * Nothing in this class branches on variant; getRoot and every field behave the same for both
     * values.
     */
    public final int variant;
    /** the card load form's names (CardLoadClickListener): own number (cardRadio) or another (mobileRadio) */
    public final NoMenuEditText amountField, mobileField, reasonField;
    public final RadioButton cardRadio, mobileRadio;

    /**
     * No null checks are made, so a view absent from one variant's layout stays null under all of
     * its names.
     */
    public CardFtMpesaBinding(RelativeLayout root, TextView btnSubmit, CardDetailsBinding cardView, NoMenuEditText edtAmount,
                              NoMenuEditText edtComment, NoMenuEditText edtMobileNumber, NoMenuEditText edtTranCurrency,
                              HeaderBinding header, RadioButton rbOther, RadioButton rbSelf, RadioGroup rgTypes,
                              TextView tvHeader, TextView tvHeader2, TextView txvAmountLabel, TextView txvCommentLabel,
                              TextView txvMobileNumberLabel, TextView txvTranCurrency, int variant) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.cardView = this.cardDetails = cardView;
        this.edtAmount = edtAmount;
        this.edtComment = edtComment;
        this.edtMobileNumber = edtMobileNumber;
        // selectionText is the currency field itself, so text set through either name is what
        // CardFTMpesaClickListener sends as tranCurrency.
        this.edtTranCurrency = this.selectionText = edtTranCurrency;
        this.headerLayout = this.hdrLayout = header;
        this.rbOther = rbOther;
        this.rbSelf = rbSelf;
        this.rgTypes = rgTypes;
        this.tvHeader = tvHeader;
        this.tvHeader2 = tvHeader2;
        this.txvAmountLabel = txvAmountLabel;
        this.txvCommentLabel = txvCommentLabel;
        this.txvMobileNumberLabel = txvMobileNumberLabel;
        this.txvTranCurrency = txvTranCurrency;
        this.variant = variant;
        this.amountField = edtAmount;
        this.mobileField = edtMobileNumber;
        this.reasonField = edtComment;
        // CardLoadOnCheckedChangeListener enables the mobile field only while mobileRadio, that is
        // rbOther, is checked.
        this.cardRadio = rbSelf;
        this.mobileRadio = rbOther;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
