/*
 * Shows a loan application form prefilled with stored eligibility data and handles the server
 * reply to the submitted request. onCreate inflates the layout and binds its views in a labeled
 * block that throws with the resource name of the first missing view. It then styles the views,
 * sets up a tappable terms link and wires each button, icon and input to a LoanApplyClickListener
 * that receives this activity and an integer selector. The eligible amount, currency and rate come
 * from the JSON stored under "mfukoniBoost", and the amount and currency also fill the public
 * eligibleAmount and eligibleCurrency fields. handleResponse closes the progress dialog, then
 * shows a message or a session-expired dialog, or on code "00" opens the confirmation screen.
 * getMonthOptions builds the twelve term choices.
 */
package com.jalretix.chasetest.ui.MoreServices.loans;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCardBinding;
import unnamed.CreditCardViewBillBinding;
import unnamed.ActivityCallback;
import unnamed.ResponseListener;
import unnamed.HeaderBinding;
import unnamed.LinkClickSpan;
import unnamed.LoanApplyClickListener;
import unnamed.RequestParams;
import unnamed.ServiceNames;
import unnamed.SessionStore;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class MBoostApplyNewActivity extends BaseActivity implements ResponseListener, ActivityCallback {
    /**
     * Base added to each listener selector. With 0, the back icon, help icon, month input, account
     * input, cancel and submit get 0, 1, 2, 3, 4 and 5.
     */
    public static final int DEFAULT_VALUE = 0;
    public CreditCardViewBillBinding binding;

    /**
     * selectedAccount and selectedMonth start null and are not written in this class.
     * eligibleAmount and eligibleCurrency start empty and change only when stored eligibility data
     * supplies them.
     */
    public String selectedAccount, selectedMonth, eligibleAmount = "", eligibleCurrency = "";
    public LoadingTask progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String tag = AppUtils.TAG;
        // Inflated without a parent, so the root can be cast and passed to setContentView once
        // every required child is known to exist.
        View view = getLayoutInflater().inflate(R.layout.activity_mboost_apply_new, null, false);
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
            id = R.id.edtSelectMonth;
            NoMenuEditText selectMonthInput = ViewBindings.findChildViewById(view, id);
            if (selectMonthInput == null) break missingId;
            id = R.id.edt_source_account;
            NoMenuEditText sourceAccountInput = ViewBindings.findChildViewById(view, id);
            if (sourceAccountInput == null) break missingId;
            id = R.id.hdrLayout;
            View headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) break missingId;
            HeaderBinding headerBinding = HeaderBinding.bind(headerLayout);
            // These two views are only checked for presence and are not kept in the binding;
            // tv_terms is looked up again after setContentView.
            id = R.id.terms_conditions;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_terms;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.txv_amount_label;
            TextView amountLabel = ViewBindings.findChildViewById(view, id);
            if (amountLabel == null) break missingId;
            id = R.id.txvEligibleAmount;
            TextView eligibleAmountLabel = ViewBindings.findChildViewById(view, id);
            if (eligibleAmountLabel == null) break missingId;
            id = R.id.txvEligibleAmountValue;
            TextView eligibleAmountValue = ViewBindings.findChildViewById(view, id);
            if (eligibleAmountValue == null) break missingId;
            id = R.id.txvEligibleInterest;
            TextView eligibleInterestLabel = ViewBindings.findChildViewById(view, id);
            if (eligibleInterestLabel == null) break missingId;
            id = R.id.txvEligibleInterestValue;
            TextView eligibleInterestValue = ViewBindings.findChildViewById(view, id);
            if (eligibleInterestValue == null) break missingId;
            id = R.id.txvSelectMonth;
            TextView selectMonthLabel = ViewBindings.findChildViewById(view, id);
            if (selectMonthLabel == null) break missingId;
            id = R.id.txv_source_account;
            TextView sourceAccountLabel = ViewBindings.findChildViewById(view, id);
            if (sourceAccountLabel == null) break missingId;

            // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            // Arguments are passed by position, so their order must match the binding
            // constructor's parameters. Several of them are TextViews, so swapping two would still
            // compile but bind the wrong views.
            binding = new CreditCardViewBillBinding(root, buttonBinding, amountInput, selectMonthInput,
                    sourceAccountInput, headerBinding, amountLabel, eligibleAmountLabel, eligibleAmountValue,
                    eligibleInterestLabel, eligibleInterestValue, selectMonthLabel, sourceAccountLabel);
            // Content is set only after every required view was found, so a failed lookup never
            // shows a partial screen.
            setContentView(root);


            ((TextView) binding.header.titleView).setText(getResources().getString(R.string.personal_loan_new));
            ((TextView) binding.header.titleView).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            // Every bound label and input, the terms text and both buttons get the same asset
            // font.
            binding.sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            ((NoMenuEditText) binding.sourceAccountInput).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.eligibleAmountValue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.eligibleAmountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.eligibleInterestValue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.selectMonthLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            binding.eligibleInterestLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            ((NoMenuEditText) binding.selectionInput).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            ((NoMenuEditText) binding.amountInput).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            SpannableString spannableString = new SpannableString(getString(R.string.terms_and_conditions_url));
            // The link covers characters 70 through 89 of the terms text. setSpan throws
            // IndexOutOfBoundsException unless that string resource has at least 90 characters.
            spannableString.setSpan(new LinkClickSpan(MBoostApplyNewActivity.this, 7), 70, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Looking this up from the activity works only after setContentView above; the
            // presence check in the block guarantees it is found.
            TextView textView = findViewById(R.id.tv_terms);
            textView.setText(spannableString);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            // Taps on spans within the text are delivered only when LinkMovementMethod is set as
            // the movement method.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // Sets the color of the highlight drawn while the link is pressed.
            textView.setHighlightColor(Color.BLUE);
            ((Button) binding.buttonBinding.submitButton).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            ((Button) binding.buttonBinding.cancelButton).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            ((Button) binding.buttonBinding.cancelButton).setOnClickListener(new LoanApplyClickListener(MBoostApplyNewActivity.this, DEFAULT_VALUE + 4));

            try {
                // An absent or empty stored value skips parsing. Both fields then stay empty and
                // the value views keep the text the layout gives them.
                String response = SessionStore.getValue(this, "mfukoniBoost");
                if (response != null && !response.isEmpty()) {
                    // optString returns "" for a missing key. For example,
                    // {"MfukoniBoostEligibleAmount":"5000","MfukoniBoostEligibleAmountCurrency":"USD","MfukoniBoostEligibleRate":"4%"}
                    // shows "USD 5000" and "4%". When both amount keys are missing, the amount
                    // text becomes a single space. The same string is parsed three times, so any
                    // JSONException comes from the first parse, before anything is set.
                    eligibleAmount = new JSONObject(response).optString("MfukoniBoostEligibleAmount", "");
                    eligibleCurrency = new JSONObject(response).optString("MfukoniBoostEligibleAmountCurrency", "");
                    String interest = new JSONObject(response).optString("MfukoniBoostEligibleRate", "");
                    binding.eligibleInterestValue.setText(interest);
                    binding.eligibleAmountValue.setText(eligibleCurrency + " " + eligibleAmount);
                }
            } catch (JSONException e) {
                // A malformed stored value is only logged; the listeners below are still attached
                // and the screen opens with its default texts.
                e.printStackTrace();
            }

            ((Button) binding.buttonBinding.submitButton).setOnClickListener(new LoanApplyClickListener(MBoostApplyNewActivity.this, DEFAULT_VALUE + 5));


            ((ImageView) binding.header.backIcon).setOnClickListener(new LoanApplyClickListener(MBoostApplyNewActivity.this, DEFAULT_VALUE));
            ((ImageView) binding.header.backIcon).setColorFilter(ContextCompat.getColor(this, R.color.white));

            ((ImageView) binding.header.helpIcon).setOnClickListener(new LoanApplyClickListener(MBoostApplyNewActivity.this, DEFAULT_VALUE + 1));
            ((NoMenuEditText) binding.selectionInput).setOnClickListener(new LoanApplyClickListener(MBoostApplyNewActivity.this, DEFAULT_VALUE + 2));
            ((NoMenuEditText) binding.sourceAccountInput).setOnClickListener(new LoanApplyClickListener(MBoostApplyNewActivity.this, DEFAULT_VALUE + 3));
            // The success path returns here, so the code after the block runs only after a break.
            return;
        }
        // id holds the resource id of the first view not found. For example, if the amount input
        // is absent, the message carries the full resource name for R.id.edt_amount.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns a new list on each call. Entries have the form "n-label" for n from 1 to 12, for
     * example "3-3 Months"; only n = 1 uses the singular "Month", and the text before the first
     * "-" is the number.
     */
    public static ArrayList<String> getMonthOptions() {

        final ArrayList<String> monthsList = new ArrayList<>();
        monthsList.add("1" + "-" + "1 Month");
        monthsList.add("2" + "-" + "2 Months");
        monthsList.add("3" + "-" + "3 Months");
        monthsList.add("4" + "-" + "4 Months");
        monthsList.add("5" + "-" + "5 Months");
        monthsList.add("6" + "-" + "6 Months");
        monthsList.add("7" + "-" + "7 Months");
        monthsList.add("8" + "-" + "8 Months");
        monthsList.add("9" + "-" + "9 Months");
        monthsList.add("10" + "-" + "10 Months");
        monthsList.add("11" + "-" + "11 Months");
        monthsList.add("12" + "-" + "12 Months");
        return monthsList;
    }


    @Override
    public void handleResponse(String result) {
        // progressDialog is not assigned in this class. It must be set before the reply arrives,
        // or this line throws.
        progressDialog.progressDialog.dismiss();
        // The literal reply "TIMEDOUT", in any letter case, is treated as a timeout without
        // parsing.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(MBoostApplyNewActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));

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
                // throws inside the try and ends in the catch, which shows the result message or,
                // when that is null, the error message.
                if (Status.equals("98")) {
                    if (parser.getResultMessage().equals(""))
                        AppUtils.showSessionExpired(MBoostApplyNewActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showSessionExpired(MBoostApplyNewActivity.this, parser.getResultMessage());

                } else if (statusCode.equals("00")) {
                    // On a "00" reply the confirmation screen opens with the title, display flags,
                    // the reply message, a serialized new RequestParams and the second entry of
                    // REQUEST_SERVICES.
                    Intent intent = new Intent(MBoostApplyNewActivity.this, ConfirmationActivity.class);
                    intent.putExtra("header", getResources().getString(R.string.personal_loan_new));
                    intent.putExtra("isCardInvisible", true);
                    intent.putExtra("isSuccessScreen", false);
                    intent.putExtra("message", msg);
                    intent.putExtra("data", RequestParams.serialize(new RequestParams()));
                    intent.putExtra("RequestService", ServiceNames.REQUEST_SERVICES[1]);
                    startActivity(intent);

                } else if (statusCode.equals("01")) {
                    // The "01" branch and the final else behave alike: both show msg as received.
                    AppUtils.showMessage(MBoostApplyNewActivity.this, msg);
                } else {
                    AppUtils.showMessage(MBoostApplyNewActivity.this, msg);

                }
            } catch (Exception e) {
                if (parser.getResultMessage() != null) {
                    AppUtils.showMessage(MBoostApplyNewActivity.this, parser.getResultMessage());
                } else {
                    AppUtils.showMessage(MBoostApplyNewActivity.this, parser.getErrorMessage());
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
