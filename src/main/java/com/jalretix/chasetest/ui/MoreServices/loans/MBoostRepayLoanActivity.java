/*
 * Shows a loan repayment form and handles the server reply to the repayment request. onCreate
 * inflates the layout and binds its views in a labeled block that throws with the resource name of
 * the first missing view. It then applies a font and wires the buttons, header icons and two
 * inputs to RepayLoanClickListener instances, each given this activity and an integer selector.
 * handleResponse closes the progress dialog, then shows a timeout message, a session-expired
 * dialog, a success dialog for code "00", or the reply message.
 */
package com.jalretix.chasetest.ui.MoreServices.loans;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import unnamed.ActivityCardBinding;
import unnamed.CreditCardViewBillBinding;
import unnamed.ActivityCallback;
import unnamed.ResponseListener;
import unnamed.HeaderBinding;
import unnamed.RepayLoanClickListener;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class MBoostRepayLoanActivity extends BaseActivity implements ResponseListener, ActivityCallback {
    /**
     * Base added to each listener selector. With 0, the back icon, help icon, two inputs, cancel
     * and submit get 0, 1, 2, 3, 4 and 5.
     */
    public static final int DEFAULT_VALUE = 0;
    public CreditCardViewBillBinding binding;

    /**
     * Both are public, start null and are not written in this class.
     */
    public String selectedAccount, selectedLoan;
    public LoadingTask progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String tag = AppUtils.TAG;
        // Inflated without a parent, so the root can be cast and passed to setContentView once
        // every required child is known to exist.
        View view = getLayoutInflater().inflate(R.layout.activity_mboost_repay_loan, null, false);
        // Binds the layout's views; the id of the first missing view is reported below
        int id;
        missingId:
        {
            // Each id is written before its lookup, so when a break leaves the block, id still
            // names the view that was not found.
            id = R.id.btnLayout;
            View buttonLayout = ViewBindings.findChildViewById(view, id);
            if (buttonLayout == null) break missingId;
            ActivityCardBinding buttonBinding = ActivityCardBinding.bind(buttonLayout);
            id = R.id.edt_amount;
            NoMenuEditText amountInput = ViewBindings.findChildViewById(view, id);
            if (amountInput == null) break missingId;
            id = R.id.edtLoanAcc;
            NoMenuEditText loanAccountInput = ViewBindings.findChildViewById(view, id);
            if (loanAccountInput == null) break missingId;
            id = R.id.edt_outstanding;
            NoMenuEditText outstandingInput = ViewBindings.findChildViewById(view, id);
            if (outstandingInput == null) break missingId;
            id = R.id.edt_source_account;
            NoMenuEditText sourceAccountInput = ViewBindings.findChildViewById(view, id);
            if (sourceAccountInput == null) break missingId;
            id = R.id.hdrLayout;
            View headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) break missingId;
            HeaderBinding headerBinding = HeaderBinding.bind(headerLayout);
            // These two views are only checked for presence and are not kept in the binding.
            id = R.id.terms_conditions;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_terms;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.txv_amount_label;
            TextView amountLabel = ViewBindings.findChildViewById(view, id);
            if (amountLabel == null) break missingId;
            id = R.id.txv_instruction;
            TextView instructionLabel = ViewBindings.findChildViewById(view, id);
            if (instructionLabel == null) break missingId;
            id = R.id.txv_instruction1;
            TextView secondInstructionLabel = ViewBindings.findChildViewById(view, id);
            if (secondInstructionLabel == null) break missingId;
            id = R.id.txvLoanAcc;
            TextView loanAccountLabel = ViewBindings.findChildViewById(view, id);
            if (loanAccountLabel == null) break missingId;
            id = R.id.txv_outstanding;
            TextView outstandingLabel = ViewBindings.findChildViewById(view, id);
            if (outstandingLabel == null) break missingId;
            id = R.id.txv_source_account;
            TextView sourceAccountLabel = ViewBindings.findChildViewById(view, id);
            if (sourceAccountLabel == null) break missingId;

            // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            // Thirteen arguments are passed by position, so their order must match the binding
            // constructor's parameters. The field names read below come from that binding type,
            // not from this screen's layout ids.
            binding = new CreditCardViewBillBinding(root, buttonBinding, amountInput, loanAccountInput,
                    outstandingInput, sourceAccountInput, headerBinding, amountLabel, instructionLabel,
                    secondInstructionLabel, loanAccountLabel, outstandingLabel, sourceAccountLabel);
            // Content is set only after every required view was found, so a failed lookup never
            // shows a partial screen.
            setContentView(root);


            ((TextView) binding.header.titleView).setText(getResources().getString(R.string.repay_loan));
            ((TextView) binding.header.titleView).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            // The same asset font is applied to each bound label and input, and then to both
            // buttons.
            binding.sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.eligibleInterestValue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.eligibleAmountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.eligibleInterestLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            ((NoMenuEditText) binding.selectionInput).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            ((NoMenuEditText) binding.amountInput).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            ((NoMenuEditText) binding.sourceAccountInput).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            ((NoMenuEditText) binding.selectMonthLabel).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.eligibleAmountValue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            ((Button) binding.buttonBinding.submitButton).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            ((Button) binding.buttonBinding.cancelButton).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            ((Button) binding.buttonBinding.cancelButton).setOnClickListener(new RepayLoanClickListener(MBoostRepayLoanActivity.this, DEFAULT_VALUE + 4));
            ((Button) binding.buttonBinding.submitButton).setOnClickListener(new RepayLoanClickListener(MBoostRepayLoanActivity.this, DEFAULT_VALUE + 5));
            ((ImageView) binding.header.backIcon).setOnClickListener(new RepayLoanClickListener(MBoostRepayLoanActivity.this, DEFAULT_VALUE));
            ((ImageView) binding.header.backIcon).setColorFilter(ContextCompat.getColor(this, R.color.white));

            ((ImageView) binding.header.helpIcon).setOnClickListener(new RepayLoanClickListener(MBoostRepayLoanActivity.this, DEFAULT_VALUE + 1));
            ((NoMenuEditText) binding.selectionInput).setOnClickListener(new RepayLoanClickListener(MBoostRepayLoanActivity.this, DEFAULT_VALUE + 2));
            ((NoMenuEditText) binding.selectMonthLabel).setOnClickListener(new RepayLoanClickListener(MBoostRepayLoanActivity.this, DEFAULT_VALUE + 3));
            // The success path returns here, so the code after the block runs only after a break.
            return;
        }
        // id holds the resource id of the first view not found. For example, if the loan account
        // input is absent, the message carries the full resource name for R.id.edtLoanAcc.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void handleResponse(String result) {
        // progressDialog is not assigned in this class. It must be set before the reply arrives,
        // or this line throws.
        progressDialog.progressDialog.dismiss();
        // The literal reply "TIMEDOUT", in any letter case, is treated as a timeout without
        // parsing.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(MBoostRepayLoanActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));

        } else {
            // The parser is built outside the try below, so an exception thrown while parsing is
            // not caught here.
            DropdownResultParser parser = new DropdownResultParser(result);
            String Status, statusCode, msg;
            Status = parser.getResultStatusMessage();
            statusCode = parser.getStatusCode();
            msg = parser.getMessage();
            try {
                // Status "98" is tested first, so it wins over any code. A null status or code
                // throws inside the try and ends in the catch; an empty result message gives the
                // stock session-expired text.
                if (Status.equals("98")) {
                    if (parser.getResultMessage().equals(""))
                        AppUtils.showSessionExpired(MBoostRepayLoanActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showSessionExpired(MBoostRepayLoanActivity.this, parser.getResultMessage());

                } else if (statusCode.equals("00")) {
                    // Unlike the apply screen, a "00" reply stays on this screen and shows msg in
                    // the success dialog.
                    AppUtils.showSuccess(MBoostRepayLoanActivity.this,msg);


                } else if (statusCode.equals("01")) {
                    // The "01" branch and the final else behave alike: both show msg as received.
                    AppUtils.showMessage(MBoostRepayLoanActivity.this, msg);
                } else {
                    AppUtils.showMessage(MBoostRepayLoanActivity.this, msg);

                }
            } catch (Exception e) {
                // Reached when a branch threw. It falls back to the parser's error message only
                // when the result message is null.
                if (parser.getResultMessage() != null) {
                    AppUtils.showMessage(MBoostRepayLoanActivity.this, parser.getResultMessage());
                } else {
                    AppUtils.showMessage(MBoostRepayLoanActivity.this, parser.getErrorMessage());
                }
            }

        }

    }

    /**
     * Required by ActivityCallback; does nothing on this screen.
     */
    @Override
    public void onAction() {

    }
}
