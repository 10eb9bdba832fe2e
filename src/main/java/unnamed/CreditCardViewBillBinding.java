package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

/**
 * View binding of the Mfukoni Boost loan forms (activity_mboost_apply_new, activity_mboost_repay_loan):
 * the title and button bars and the fields, which the screens and their listeners read under
 * several names.
 */
public final class CreditCardViewBillBinding {
    public final RelativeLayout root;
    public final ActivityCardBinding buttonBinding;
    public final HeaderBinding header;
    public TextView eligibleAmountValue, eligibleInterestValue;
    /** apply: month, account and amount fields; repay: loan, outstanding, account and amount fields */
    public View selectionInput, sourceAccountInput, accountInput, amountInput, edtAmount, edtComment, edtSourceAccount, monthText;
    public View loanInput, selectedText, selectedLabelText;
    /** the labels; selectMonthLabel is the repayment form's account field */
    public TextView amountLabel, sourceAccountLabel, eligibleAmountLabel, eligibleInterestLabel, selectMonthLabel;

    /** The Mfukoni Boost application form. */
    public CreditCardViewBillBinding(RelativeLayout root, ActivityCardBinding buttonBinding, NoMenuEditText amountInput,
                                     NoMenuEditText monthInput, NoMenuEditText sourceAccountInput, HeaderBinding header,
                                     TextView amountLabel, TextView eligibleAmountLabel, TextView eligibleAmountValue,
                                     TextView eligibleInterestLabel, TextView eligibleInterestValue, TextView monthLabel,
                                     TextView sourceAccountLabel) {
        this.root = root;
        this.buttonBinding = buttonBinding;
        this.header = header;
        this.eligibleAmountValue = eligibleAmountValue;
        this.eligibleInterestValue = eligibleInterestValue;
        this.amountInput = this.edtAmount = amountInput;
        this.selectionInput = this.edtComment = this.monthText = monthInput;
        this.sourceAccountInput = this.accountInput = this.edtSourceAccount = sourceAccountInput;
        this.selectMonthLabel = monthLabel;
        this.amountLabel = amountLabel;
        this.sourceAccountLabel = sourceAccountLabel;
        this.eligibleAmountLabel = eligibleAmountLabel;
        this.eligibleInterestLabel = eligibleInterestLabel;
    }

    /** The loan repayment form: the loan picker shows the loan and its outstanding balance. */
    public CreditCardViewBillBinding(RelativeLayout root, ActivityCardBinding buttonBinding, NoMenuEditText amountInput,
                                     NoMenuEditText loanInput, NoMenuEditText outstandingInput, NoMenuEditText sourceAccountInput,
                                     HeaderBinding header, TextView amountLabel, TextView instructionLabel,
                                     TextView secondInstructionLabel, TextView loanLabel, TextView outstandingLabel,
                                     TextView sourceAccountLabel) {
        this.root = root;
        this.buttonBinding = buttonBinding;
        this.header = header;
        this.amountInput = this.edtAmount = amountInput;
        this.selectionInput = this.loanInput = this.selectedText = loanInput;
        this.selectedLabelText = outstandingInput;
        this.selectMonthLabel = sourceAccountInput;
        this.sourceAccountInput = this.accountInput = this.edtSourceAccount = sourceAccountInput;
        this.amountLabel = amountLabel;
        this.sourceAccountLabel = sourceAccountLabel;
        this.eligibleAmountLabel = instructionLabel;
        this.eligibleInterestLabel = secondInstructionLabel;
    }
}
