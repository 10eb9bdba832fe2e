/*
 * Collects a salary-advance repayment amount and a source account, sends a repayment-confirmation
 * request, and opens the confirmation screen when the reply reports success. onCreate binds the
 * views, shows the due amount from the launching intent and preselects the first dashboard account
 * from the session store. onClick drives the account picker, cancel and back, and submit. Submit
 * builds RequestParams from the entered amount, the intent's DueAmount extra and the accountNumber
 * field, then starts a LoadingTask whose host is this activity. handleResponse dismisses that
 * task's progress dialog, so it relies on a submit having assigned requestTask first.
 */
package com.jalretix.chasetest.ui.SalaryAdvance;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountSelectionListener;
import unnamed.SelectionAdapter;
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
 * Activity for repaying salary advance.
 */
public class RepaySalaryAdvanceForm extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView titleView, amountLabel, dueAmountLabel, sourceAccountLabel;
    public NoMenuEditText amountEditText, sourceAccountEditText;
    public Button cancelButton, submitButton;
    /**
     * Replaced on each submit that finds a network; handleResponse reads its progressDialog, so it
     * must be non-null when a reply arrives.
     */
    public LoadingTask requestTask;
    /**
     * serviceName is assigned on submit and compared again in handleResponse; accountNumber is the
     * part of the first dashboard account value before its first hyphen.
     */
    public String serviceName, accountNumber;
    public ImageView homeImage;
    /**
     * Created as a new empty object on each submit and passed, serialised, as the confirmation
     * screen's data extra, so that extra is "{}" here.
     */
    public JSONObject requestData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fontName = AppUtils.fontName;

        setContentView(R.layout.repay_salary_advance_form);

        try {
            titleView = findViewById(R.id.txv_title);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            homeImage = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            dueAmountLabel = findViewById(R.id.txv_due_amount_label);
            amountEditText = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountEditText = findViewById(R.id.edt_source_account);

            // The back image, cancel button, source-account field and submit button all go to
            // onClick, which dispatches on the view id.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleView.setText(getString(R.string.loans_repay_salary_advance));
        String fontNameCopy = AppUtils.fontName;
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountEditText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        dueAmountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountEditText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // Joins the Due_amount string, a space and the OutstandingAmount extra; a missing extra is
        // appended as the text null by string concatenation.
        dueAmountLabel.setText(getResources().getString(R.string.Due_amount) + " " + getIntent().getStringExtra("OutstandingAmount"));
        try {
            // DashboardArray is a JSON array string in the session store; an empty array makes
            // getJSONObject(0) throw JSONException, which is printed and leaves accountNumber null
            // and the source field unset.
            JSONArray dashBoardArray = new JSONArray(SessionStore.get(this, "DashboardArray"));
            JSONObject dashBoardObject = dashBoardArray.getJSONObject(0); // Just take the 1st account from the Objects of dashboard Array
            String AccountWIP = dashBoardObject.getString("AccountNumnber");
            // Splitting on hyphens: with AccountNumnber "123-456" and Currency "USD",
            // accountNumber becomes "123" and the field shows "456-USD". A value with no hyphen
            // has no second part, and account[1] then raises ArrayIndexOutOfBoundsException, which
            // this catch does not handle.
            String[] account = AccountWIP.split("-");
            accountNumber = account[0];
            sourceAccountEditText.setText(account[1] + "-" + dashBoardObject.getString("Currency"));
            String amount = dashBoardObject.getString("Currency");
            amount = dashBoardObject.getString("Currency");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        homeImage.setOnClickListener(new NavigationClickListener3(this, 28));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

        AppUtils.setEditTextListeners(new NoMenuEditText[]{amountEditText}, this);
        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View view) {
        // Each branch below is chosen by the clicked view's id; cancel and back share the same
        // onBackPressed path.
        int viewId = view.getId();
        if (viewId == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // Builds one four-line label per dashboard entry, in array order: number part
                // after the first hyphen, currency with balance, account type, holder name.
                // Balance and AccountNumnber use getString, so an entry missing either throws and
                // the catch leaves the builder with no items; the other fields fall back to empty
                // text through optString.
                JSONArray dashBoardArray = new JSONArray(SessionStore.get(this, "DashboardArray"));
                String[] accounts = new String[dashBoardArray.length()];
                for (int i = 0; i < dashBoardArray.length(); i++) {
                    JSONObject dashBoardObject = dashBoardArray.getJSONObject(i);
                    String AccountBal = dashBoardObject.optString("Currency") + " " + dashBoardObject.getString("Balance");
                    String AccountBalance = dashBoardObject.optString("AccountType");
                    String AccountHolderName = dashBoardObject.optString("AccountHolderName");
                    String AccountWIP = dashBoardObject.getString("AccountNumnber");
                    String[] account = AccountWIP.split("-");
                    accounts[i] = account[1] + "\n" + AccountBal + "\n" + AccountBalance + "\n" + AccountHolderName;
                }
                // The listener is given the same array, so list position i corresponds to
                // dashboard entry i.
                builder.setAdapter(new SelectionAdapter(this, R.layout.list_item_with_divider, R.id.text_view, accounts, this, 0), new AccountSelectionListener(this, dashBoardArray, 7));
            } catch (JSONException ignored) {
            }
            // A custom centred white-on-primary title replaces the default dialog title.
            TextView title = new TextView(this);
            title.setText(R.string.select_source_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            String fontName = AppUtils.fontName;
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);
            ViewUtils2.showCustomDialog(builder, title, true);
        } else if (viewId == R.id.btn_cancel) {
            onBackPressed();
        } else if (viewId == R.id.imv_back) {
            onBackPressed();
        } else if (viewId == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // If either check on the amount or source field is true, only the txtEmpty toast shows
            // and no request is built.
            if (ViewUtils2.isTextBlank(amountEditText) || ViewUtils2.isTextBlank(sourceAccountEditText)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else {
                // A second amount check returns early with the enter_valid_amount toast, before
                // serviceName or requestData are changed.
                if (!ComposeUtils.isTextBlank(amountEditText)) {
                    Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                    return;
                }
                // serviceName is set to the same string tested on the next lines, so that block
                // runs on every submit that reaches here.
                serviceName = this.getString(R.string.repay_salary_advance);
                requestData = new JSONObject();
                RequestParams requestParams = new RequestParams();
                GenericIntegrator mfmbsGenericIntegration = new GenericIntegrator();

                if (serviceName.equalsIgnoreCase(getString(R.string.repay_salary_advance)))
                {
                    // generateDefaultRequest seeds the params with the
                    // SALARY_REPAYMENT_CONFIRMATION service and the stored SessionID; the three
                    // puts add the trimmed amount, the DueAmount extra and the account number
                    // chosen in onCreate.
                    requestParams = mfmbsGenericIntegration.generateDefaultRequest(this, getString(R.string.SALARY_REPAYMENT_CONFIRMATION), SessionStore.get(this, "SessionID"));
                    requestParams.put("Amountrepay", amountEditText.getText().toString().trim());
                    requestParams.put("AmountDue", getIntent().getStringExtra("DueAmount"));
                    requestParams.put(PaymentFieldKeys.ACCOUNT_NUMBER_KEY, accountNumber);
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
                    // Matches because submit set serviceName to this same string.
                    if (serviceName.equals(getString(R.string.repay_salary_advance))) {
                        Intent confirmationIntent = new Intent(this, ConfirmationActivity.class);
                        confirmationIntent.putExtra("header", getString(R.string.loans_repay_salary_advance));
                        // Carries the displayed source text, such as "456-USD", not the
                        // accountNumber field sent in the request.
                        confirmationIntent.putExtra("accountNumber", sourceAccountEditText.getText().toString());
                        confirmationIntent.putExtra("message", message);
                        confirmationIntent.putExtra("data", requestData.toString());
                        confirmationIntent.putExtra("isCardInvisible", true);
                        confirmationIntent.putExtra("isSuccessScreen", false);
                        // RequestService here is SALARY_REPAYMENT, a different string from the
                        // SALARY_REPAYMENT_CONFIRMATION service used in the request.
                        confirmationIntent.putExtra("RequestService", getString(R.string.SALARY_REPAYMENT));
                        startActivity(confirmationIntent);
                    }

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
