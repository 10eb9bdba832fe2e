/*
 * Collects a salary-advance request of amount, repayment period and employer name, sends an
 * eligibility-confirmation request, and opens the confirmation screen when the reply reports
 * success. onCreate binds the views, titles the screen from the servName extra and fills the
 * non-focusable loan-limit and salary-account fields from intent extras. onClick shows a period
 * picker built from the period extra, handles back and cancel, and builds the submit request from
 * the form plus the Amount and SalaryAccount extras. handleResponse dismisses requestTask's
 * progress dialog, so it relies on a submit having assigned that task first.
 */
package com.jalretix.chasetest.ui.SalaryAdvance;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CurrencyClickListener;
import unnamed.AmountWatcher;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.NavigationClickListener3;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * Activity for checking salary advance eligibility and displaying related screens and responses.
 */
public class SalaryAdvanceEligibilityActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView titleView, amountLabel,  termsLabel, commentLabel, employerNameLabel, loanLimitLabel, salaryAccountLabel;
    public NoMenuEditText amountEditText,termsEditText, loanLimitEditText, salaryAccountEditText;
    public EditText commentEditText,employerNameEditText;
    public Button cancelButton, submitButton;
    /**
     * Replaced on each submit that finds a network; handleResponse reads its progressDialog, so it
     * must be non-null when a reply arrives.
     */
    public LoadingTask requestTask;
    /**
     * Sent as RepaymentPeriod on submit; no method in this class assigns it, so it is null unless
     * other code sets it.
     */
    public String repaymentPeriod;
    public ImageView homeImage;
    /**
     * Created on each submit holding only SalaryAccount, and passed, serialised, as the
     * confirmation screen's data extra.
     */
    public JSONObject requestData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fontName = AppUtils.fontName;

        setContentView(R.layout.salary_advance_eligibility_form);

        try {
            titleView = findViewById(R.id.txv_title);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            homeImage = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountEditText = findViewById(R.id.edt_amount);
            termsLabel = findViewById(R.id.txvTerms);
            termsEditText = findViewById(R.id.edtTerms);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentEditText = findViewById(R.id.edt_comment);
            employerNameLabel = findViewById(R.id.txvEmployerName);
            employerNameEditText = findViewById(R.id.edtEmployerName);
            loanLimitLabel = findViewById(R.id.txvLoanLimit);
            loanLimitEditText = findViewById(R.id.edtLoanLimit);
            salaryAccountLabel = findViewById(R.id.txvSalaryAcc);
            salaryAccountEditText = findViewById(R.id.edtSalaryAcc);
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            // Tapping the terms field opens the period picker in onClick.
            findViewById(R.id.edtTerms).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The screen title is whatever the launching intent passed as servName.
        String servTitle = this.getIntent().getStringExtra("servName");
        titleView.setText(servTitle);
        String fontNameCopy = AppUtils.fontName;
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountEditText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentEditText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        termsLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        termsEditText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        employerNameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        employerNameEditText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        loanLimitLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        loanLimitEditText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        salaryAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        salaryAccountEditText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        employerNameEditText.addTextChangedListener(new AmountWatcher(this, 9));
        // Loan limit and salary account come from the MaximumLoanlimit and SalaryAccount extras;
        // turning off focus keeps them from taking keyboard input.
        loanLimitEditText.setText(getIntent().getStringExtra("MaximumLoanlimit"));
        salaryAccountEditText.setText(getIntent().getStringExtra("SalaryAccount"));
        loanLimitEditText.setFocusable(false);
        loanLimitEditText.setFocusableInTouchMode(false);
        salaryAccountEditText.setFocusable(false);
        salaryAccountEditText.setFocusableInTouchMode(false);

        homeImage.setOnClickListener(new NavigationClickListener3(this, 29));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        AppUtils.setEditTextListeners(new NoMenuEditText[]{amountEditText}, this);
        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View view) {
        // Each branch below is chosen by the clicked view's id; back and cancel share the same
        // onBackPressed path.
        int viewId = view.getId();
        if (viewId == R.id.imv_back) {
            onBackPressed();
        } else if (viewId == R.id.btn_cancel) {
            onBackPressed();
        } else if (viewId == R.id.edtTerms) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // The period extra is a JSON array of ID-label strings; "3-3 Months" splits into
                // ID "3" and label "3 Months". Text after a second hyphen is dropped, and an item
                // with no hyphen raises ArrayIndexOutOfBoundsException, which the JSONException
                // catch does not cover. An unparsable extra leaves the builder with no items.
                JSONArray repaymentPeriodArray = new JSONArray(getIntent().getStringExtra("period"));
                String[] repaymentperiod = new String[repaymentPeriodArray.length()];
                String[] repaymentPeriod_ID = new String[repaymentPeriodArray.length()];
                for (int i = 0; i < repaymentPeriodArray.length(); i++) {
                    String Items = repaymentPeriodArray.getString(i);
                    String[] Item = Items.split("-");
                    repaymentPeriod_ID[i] = Item[0];
                    repaymentperiod[i] = Item[1];
                }
                // The listener gets both arrays, so the picked index links a shown label to its
                // ID.
                builder.setItems(repaymentperiod, new CurrencyClickListener(this, repaymentPeriod_ID, repaymentperiod, 7));
            } catch (JSONException ignored) {
            }
            // A custom centred white-on-primary title replaces the default dialog title.
            TextView title = new TextView(this);
            title.setText(R.string.selPeriod);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            String fontName = AppUtils.fontName;
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);
            ViewUtils2.showCustomDialog(builder, title, true);
        } else if (viewId == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // Only the amount, employer name and terms fields are checked; the comment field is
            // not read on submit at all.
            if (ViewUtils2.isTextBlank(amountEditText) || ViewUtils2.isEmpty(employerNameEditText) || ViewUtils2.isTextBlank(termsEditText)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else {
                // A second amount check returns early with the enter_valid_amount toast, before
                // requestData is replaced.
                if (!ComposeUtils.isTextBlank(amountEditText)) {
                    Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                    return;
                }
                requestData = new JSONObject();
                RequestParams requestParams;
                // The request is seeded through ComposeUtils' integrator with the
                // SALARY_ADVANCE_ELIGIBILITY_CONFIRMATION service and the stored SessionID.
                requestParams = ComposeUtils.getIntegrator().generateDefaultRequest(this, getString(R.string.SALARY_ADVANCE_ELIGIBILITY_CONFIRMATION), SessionStore.get(this, "SessionID"));
                // putFieldText copies the amount field into the params under EnteredAmount.
                ComposeUtils.putFieldText(amountEditText, requestParams, "EnteredAmount");
                requestParams.put("RepaymentPeriod", repaymentPeriod);
                requestParams.put(PaymentFieldKeys.EMPLOYER_NAME_KEY, employerNameEditText.getText().toString().trim());
                // EligibilityAmount and SalaryAccount come from the launching intent, not the
                // form; the loan-limit field's value is displayed only and not sent.
                requestParams.put("EligibilityAmount", getIntent().getStringExtra("Amount"));
                requestParams.put("SalaryAccount", getIntent().getStringExtra("SalaryAccount"));
                try {
                    // JSONObject.put fails only on a null key here, which a literal key rules out,
                    // so the checked exception is rethrown unchecked.
                    requestData.put("SalaryAccount",  getIntent().getStringExtra("SalaryAccount"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Without a network no task starts and an error shows; requestTask keeps whatever
                // it held before.
                if (AppUtils.isNetworkAvailable(this)) {
                    // activity and host are set before execute so the task can report back to this
                    // ResponseListener.
                    requestTask = new LoadingTask();
                    requestTask.activity = this;
                    requestTask.host = this;
                    requestTask.execute(RequestParams.encode(requestParams));
                } else {
                    AppUtils.showError(this, getResources().getString(R.string.isInternetConnection));
                }
            }
        }
    }

    @Override
    public final void handleResponse(String response) {
        // Dismisses the dialog of the task started on submit before any branch, including the
        // timeout one.
        requestTask.progressDialog.dismiss();
        // TIMEDOUT, in any letter case, marks a timeout and skips parsing.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser mfmbsResponseParser = new DropdownResultParser(response);
            String resultStatusMessage = mfmbsResponseParser.getResultStatusMessage();
            String statusCode = mfmbsResponseParser.getStatusCode();
            String message = mfmbsResponseParser.getMessage();
            try {
                // Result status 98 is tested before the status code; an empty result message falls
                // back to the SESSION_EXPIRED text.
                if (resultStatusMessage.equals("98")) {
                    if (mfmbsResponseParser.getResultMessage().equals("")) {
                        AppUtils.showMessage(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showMessage(this, mfmbsResponseParser.getResultMessage());
                    }
                } else if (statusCode.equals("00")) {
                    Intent confirmationIntent = new Intent(this, ConfirmationActivity.class);
                    confirmationIntent.putExtra("header", getString(R.string.loansApplySalAdvance));
                    confirmationIntent.putExtra("isSuccessScreen", false);
                    confirmationIntent.putExtra("message", message);
                    // Carries {"SalaryAccount": ...} built on submit, the only key requestData
                    // holds.
                    confirmationIntent.putExtra("data", requestData.toString());
                    confirmationIntent.putExtra("RequestService", getString(R.string.SALARY_ADVANCE_ELIGIBILITY_FINAL));
                    confirmationIntent.putExtra("isCardInvisible", true);
                    startActivity(confirmationIntent);
                } else if (statusCode.equals("01")) {
                    AppUtils.showError(this, message);
                } else {
                    AppUtils.showError(this, message);
                }
            } catch (Exception e) {
                // Any exception from the branches above, such as a null status value, ends here;
                // the result message is shown unless it is null, in which case the parser's error
                // message is used.
                if (mfmbsResponseParser.getResultMessage() != null) {
                    AppUtils.showError(this, mfmbsResponseParser.getResultMessage());
                } else {
                    AppUtils.showError(this, mfmbsResponseParser.getErrorMessage());
                }
            }
        }
    }
}
