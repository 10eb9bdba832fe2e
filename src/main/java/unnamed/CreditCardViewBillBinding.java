/*
 * Holds the views of four screens in one type, one constructor per layout: the loan application
 * form, the loan repayment form, the credit card bill and the card statement form. Each
 * constructor fills only the fields its layout has and points several field names at the same
 * view, so listeners written against different names reach one widget. Every field a constructor
 * leaves unset stays null. root, buttonBinding and header are final and set by every constructor;
 * the other fields can be reassigned later.
 */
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
    /**
     * Null under the statement constructor when the view it is given is not a RelativeLayout.
     */
    public final RelativeLayout root;
    /**
     * Null on the bill screen; on the statement form it is the same object as btnLayout.
     */
    public final ActivityCardBinding buttonBinding;
    public final HeaderBinding header;
    /**
     * Under the repayment form these hold the outstanding and loan labels, not the eligibility
     * values.
     */
    public TextView eligibleAmountValue, eligibleInterestValue;
    /** apply: month, account and amount fields; repay: loan, outstanding, account and amount fields */
    public View selectionInput, sourceAccountInput, accountInput, amountInput, edtAmount, edtComment, edtSourceAccount, monthText;
    /**
     * Set only by the repayment form; selectedLabelText there holds the outstanding-balance field.
     */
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
        // amountInput and edtAmount name the same field, so code reading either gets the typed
        // amount.
        this.amountInput = this.edtAmount = amountInput;
        // The month field is reachable as selectionInput, edtComment and monthText; loanInput and
        // selectedText stay null on this form.
        this.selectionInput = this.edtComment = this.monthText = monthInput;
        // All three names reach the one account field.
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
        // selectionInput points at the loan field here, while the application form points it at
        // the month field, so code using that name works on either form.
        this.selectionInput = this.loanInput = this.selectedText = loanInput;
        this.selectedLabelText = outstandingInput;
        // selectMonthLabel receives the account input field itself, not a label, so text written
        // through it replaces the account field's text.
        this.selectMonthLabel = sourceAccountInput;
        this.sourceAccountInput = this.accountInput = this.edtSourceAccount = sourceAccountInput;
        this.amountLabel = amountLabel;
        this.sourceAccountLabel = sourceAccountLabel;
        // The instruction labels take the eligible* label names, so code that fills eligibility
        // labels writes into the instructions on this form.
        this.eligibleAmountLabel = instructionLabel;
        this.eligibleInterestLabel = secondInstructionLabel;
        // The loan and outstanding labels take the two value names.
        this.eligibleInterestValue = loanLabel;
        this.eligibleAmountValue = outstandingLabel;
    }

    // cards: the credit card bill (activity_credit_view_bill) and the card statement form
    // (activity_card_full_statement)
    public TextView billAmount, billAmountValue, payBillButton, submitButton, cardNumber, cardNumberValue, dueDate,
            dueDateValue, minAmount, minAmountValue, tvFromDate, tvHeader, tvHeader2, tvOption, tvToDate;
    public androidx.recyclerview.widget.RecyclerView transactionList;
    public ActivityCardBinding btnLayout;
    public CardDetailsBinding cardView, cardDetails;
    public android.widget.EditText edtEndDate, edtStartDate, fromDateInput, toDateInput;
    public HeaderBinding hdrLayout;
    public android.widget.RadioButton rbDownloadPDF, rbSendToMail, noMailRadio, sendMailRadio;

    public CreditCardViewBillBinding(RelativeLayout root, TextView billAmount, TextView billAmountValue, TextView payBillButton,
                                     TextView submitButton, TextView cardNumber, TextView cardNumberValue, TextView dueDate,
                                     TextView dueDateValue, HeaderBinding header, TextView minAmount, TextView minAmountValue,
                                     androidx.recyclerview.widget.RecyclerView transactionList) {
        // Bill screen: no button bar is passed and header is also stored as hdrLayout; the
        // statement fields (cardView, date inputs, radio buttons) stay null.
        this.root = root;
        this.buttonBinding = null;
        this.header = this.hdrLayout = header;
        this.billAmount = billAmount;
        this.billAmountValue = billAmountValue;
        this.payBillButton = payBillButton;
        this.submitButton = submitButton;
        this.cardNumber = cardNumber;
        this.cardNumberValue = cardNumberValue;
        this.dueDate = dueDate;
        this.dueDateValue = dueDateValue;
        this.minAmount = minAmount;
        this.minAmountValue = minAmountValue;
        this.transactionList = transactionList;
    }

    public CreditCardViewBillBinding(View root, ActivityCardBinding btnLayout, CardDetailsBinding cardView,
                                     android.widget.EditText edtEndDate, android.widget.EditText edtStartDate, HeaderBinding header,
                                     android.widget.RadioButton rbDownloadPDF, android.widget.RadioButton rbSendToMail,
                                     TextView tvFromDate, TextView tvHeader, TextView tvHeader2, TextView tvOption, TextView tvToDate) {
        // A root of any other type is stored as null instead of failing with a cast error.
        this.root = root instanceof RelativeLayout ? (RelativeLayout) root : null;
        // Each pair of names below refers to one view: btnLayout and buttonBinding, hdrLayout and
        // header, cardView and cardDetails, the end and start date fields with their toDateInput
        // and fromDateInput names, and each radio button with its mail name.
        this.buttonBinding = this.btnLayout = btnLayout;
        this.header = this.hdrLayout = header;
        this.cardView = this.cardDetails = cardView;
        this.edtEndDate = this.toDateInput = edtEndDate;
        this.edtStartDate = this.fromDateInput = edtStartDate;
        // The PDF choice is also reachable as noMailRadio, and the mail choice as sendMailRadio.
        this.rbDownloadPDF = this.noMailRadio = rbDownloadPDF;
        this.rbSendToMail = this.sendMailRadio = rbSendToMail;
        this.tvFromDate = tvFromDate;
        this.tvHeader = tvHeader;
        this.tvHeader2 = tvHeader2;
        this.tvOption = tvOption;
        this.tvToDate = tvToDate;
    }
}
