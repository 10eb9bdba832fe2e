/*
 * Stores the views of one of two card forms, and which constructor runs decides which group of
 * fields is set. The other group's fields keep their default null. Only root, the two button names
 * and the two header names are assigned by both constructors.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

/**
 * View bindings of two card forms built alike: the card application form (apply_card_form: branch,
 * source account, product) and the credit card statement form (activity_credit_full_stmt: the card,
 * the period, how to receive it). Their pickers and listeners read some views under other names.
 */
public final class ApplyCardsFormBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * These fields are not final because each constructor assigns only its own form's group.
     */
    public HeaderBinding header, headerLayout;
    public ActivityCardBinding buttons, buttonLayout;
    // the application form
    public NoMenuEditText branchField, sourceAccountField, tenureField, branchInput, accountInput, productInput;
    public CheckBox termsCheckBox;
    public TextView termsText, branchLabel, sourceAccountLabel, tenureLabel;
    // the statement form
    public CardDetailsBinding cardView, cardDetails;
    public EditText edtStartDate, inputField, selectionText;
    public RadioButton rbDownloadPDF, rbSendToMail, radioNo, radioYes;
    public TextView tvFromDate, tvHeader, tvHeader2, tvOption;

    /**
     * Builds the application form, leaving cardView, the date field, the radio buttons and the tv
     * text views null.
     */
    public ApplyCardsFormBinding(LinearLayout root, ActivityCardBinding buttons, NoMenuEditText branchField,
                                 NoMenuEditText sourceAccountField, NoMenuEditText tenureField, HeaderBinding header,
                                 CheckBox termsCheckBox, TextView termsText, TextView branchLabel,
                                 TextView sourceAccountLabel, TextView tenureLabel) {
        this.root = root;
        this.buttons = this.buttonLayout = buttons;
        // branchInput, accountInput and productInput alias the three pickers. productInput is the
        // tenure field, so the product choice listener's label appears there.
        this.branchField = this.branchInput = branchField;
        this.sourceAccountField = this.accountInput = sourceAccountField;
        this.tenureField = this.productInput = tenureField;
        this.header = this.headerLayout = header;
        this.termsCheckBox = termsCheckBox;
        this.termsText = termsText;
        this.branchLabel = branchLabel;
        this.sourceAccountLabel = sourceAccountLabel;
        this.tenureLabel = tenureLabel;
    }

    /**
     * Builds the statement form, leaving the branch, account and tenure fields, the terms checkbox
     * and their labels null.
     */
    public ApplyCardsFormBinding(LinearLayout root, ActivityCardBinding buttonLayout, CardDetailsBinding cardView,
                                 EditText edtStartDate, HeaderBinding headerLayout, RadioButton rbDownloadPDF,
                                 RadioButton rbSendToMail, TextView tvFromDate, TextView tvHeader, TextView tvHeader2,
                                 TextView tvOption) {
        this.root = root;
        this.buttons = this.buttonLayout = buttonLayout;
        this.cardView = this.cardDetails = cardView;
        // One date view under three names, so a date written through inputField or selectionText
        // is the one edtStartDate holds.
        this.edtStartDate = this.inputField = this.selectionText = edtStartDate;
        this.header = this.headerLayout = headerLayout;
        // radioNo is the PDF download button and radioYes the send-to-mail button, each the same
        // object under a second name.
        this.rbDownloadPDF = this.radioNo = rbDownloadPDF;
        this.rbSendToMail = this.radioYes = rbSendToMail;
        this.tvFromDate = tvFromDate;
        this.tvHeader = tvHeader;
        this.tvHeader2 = tvHeader2;
        this.tvOption = tvOption;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
