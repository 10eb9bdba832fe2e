/*
 * Keeps the views of the M-PESA card load form in public final fields that only the constructor
 * sets. Four inputs, the header and the two radio buttons are each stored under two names through
 * chained assignment, so both names of a pair always hold the same object for the life of the
 * binding. The class reads and checks nothing, so a null argument stays null under both of its
 * names.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

/**
 * View binding of the M-PESA card load form (other_card_mpesa_activity); the form and its listeners
 * read some views under two names.
 */
public final class OtherCardMpesaBinding {
    public final RelativeLayout root;
    public final TextView btnSubmit, tvHeader, tvHeader2, txvAmountLabel, txvCardNoLabel, txvCommentLabel, txvMobileNumberLabel,
            txvTranCurrency;
    public final NoMenuEditText edtAmount, edtCardNumber, edtComment, edtMobileNumber, edtTranCurrency;
    /**
     * These are the second names of four of the edt fields. OtherCardsFromMpesaClickListener reads
     * the form through these names.
     */
    public final NoMenuEditText amountInput, cardNumberInput, reasonInput, mobileNumberInput;
    /**
     * The click listener reads toolbar.title, and its text decides which cardType is sent.
     */
    public final HeaderBinding header, toolbar;
    public final RadioButton rbOther, rbSelf, otherNumberOption, ownNumberOption;
    public final RadioGroup rgTypes;

    /**
     * Arguments are positional and their order differs from the field declarations. Many of them
     * share a type, so a swapped order still compiles but binds the wrong view to a name.
     */
    public OtherCardMpesaBinding(RelativeLayout root, TextView btnSubmit, NoMenuEditText edtAmount, NoMenuEditText edtCardNumber,
                                 NoMenuEditText edtComment, NoMenuEditText edtMobileNumber, NoMenuEditText edtTranCurrency,
                                 HeaderBinding header, RadioButton rbOther, RadioButton rbSelf, RadioGroup rgTypes, TextView tvHeader,
                                 TextView tvHeader2, TextView txvAmountLabel, TextView txvCardNoLabel, TextView txvCommentLabel,
                                 TextView txvMobileNumberLabel, TextView txvTranCurrency) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        // Because the chained assignment stores one reference in two final fields, edtAmount ==
        // amountInput holds from here on.
        this.edtAmount = this.amountInput = edtAmount;
        this.edtCardNumber = this.cardNumberInput = edtCardNumber;
        this.edtComment = this.reasonInput = edtComment;
        this.edtMobileNumber = this.mobileNumberInput = edtMobileNumber;
        this.edtTranCurrency = edtTranCurrency;
        this.header = this.toolbar = header;
        this.rbOther = this.otherNumberOption = rbOther;
        this.rbSelf = this.ownNumberOption = rbSelf;
        this.rgTypes = rgTypes;
        this.tvHeader = tvHeader;
        this.tvHeader2 = tvHeader2;
        this.txvAmountLabel = txvAmountLabel;
        this.txvCardNoLabel = txvCardNoLabel;
        this.txvCommentLabel = txvCommentLabel;
        this.txvMobileNumberLabel = txvMobileNumberLabel;
        this.txvTranCurrency = txvTranCurrency;
    }
}
