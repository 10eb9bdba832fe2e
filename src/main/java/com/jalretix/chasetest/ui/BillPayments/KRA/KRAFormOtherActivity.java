/*
 * Builds the KRA e-slip payment form and drives its requests to the server. onCreate fills the
 * source account from the first entry of the stored DashboardArray and restores a remembered
 * e-slip number. onClick handles the buttons: a valid submit stores requestData, sets
 * requestAction to "Validation" and calls sendRequest. sendRequest builds the parameters that
 * match requestAction and runs a LoadingTask. The reply comes back through onResponse. There a
 * successful Validation reply sets amount, switches requestAction to "Submit" and sends again,
 * while a successful Submit reply opens ConfirmationActivity. A Refresh reply replaces the stored
 * account list.
 */
package com.jalretix.chasetest.ui.BillPayments.KRA;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

import unnamed.ActivityClickListener;
import unnamed.StyledListAdapter;
import unnamed.AccountPickerListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class KRAFormOtherActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    // Views
    public TextView titleView, billerNumberLabel, sourceAccountLabel, availableBalanceHint, availableBalanceText, accountNumberText, accountTypeText,
            bankNameText, balanceRefreshText;
    public NoMenuEditText billerNumberField, sourceAccountField;
    public Button submitButton, cancelButton;
    public ImageView bankLogo, homeButton;
    public CheckBox rememberCheckBox;

    /**
     * The task is kept in a field so that onResponse can dismiss the task's progressDialog.
     */
    public LoadingTask serverTask;
    /**
     * Holds KraEslipNumber and SourceAccNo once submit passes its checks. "Amount" is added when
     * the Submit request is built, and the whole object is passed on to the confirmation screen as
     * "data".
     */
    public JSONObject requestData;
    /**
     * sourceAccountNumber is the part of "AccountNumnber" before the hyphen. requestAction picks
     * the branch taken in both sendRequest and onResponse. amount comes from the validation reply.
     */
    public String sourceAccountNumber, requestAction, amount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String defaultFont = AppUtils.defaultFont;
        setContentView(R.layout.activity_kra_form);

        // Initialize views
        try {
            titleView = findViewById(R.id.txv_title);
            billerNumberField = findViewById(R.id.edt_biller_number);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            billerNumberLabel = findViewById(R.id.txv_biller_number_label);
            homeButton = findViewById(R.id.imv_home);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountField = findViewById(R.id.edt_source_account);
            availableBalanceHint = findViewById(R.id.txv_available_balance_hint);
            availableBalanceText = findViewById(R.id.txv_available_balance);
            accountNumberText = findViewById(R.id.txv_account_number);
            accountTypeText = findViewById(R.id.txv_account_type);
            bankLogo = findViewById(R.id.imv_logo);
            bankNameText = findViewById(R.id.txv_bank_name);
            rememberCheckBox = findViewById(R.id.cb_remember);
            balanceRefreshText = findViewById(R.id.txv_balance_refresh);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleView.setText(R.string.pay_kra_tax);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        bankNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        billerNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        billerNumberField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalanceText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        rememberCheckBox.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        balanceRefreshText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        try {
            // The first account in DashboardArray is the default source. Its "AccountNumnber" must
            // contain a hyphen: for "123-456", "123" is kept for requests and "456" is shown on
            // screen.
            JSONArray accountArray = new JSONArray(SessionStore.get(this, "DashboardArray"));
            JSONObject accountObj = accountArray.getJSONObject(0);
            String[] accountNumberTemp = accountObj.getString("AccountNumnber").split("-");
            sourceAccountNumber = accountNumberTemp[0];
            sourceAccountField.setText(accountNumberTemp[1]);
            // The balance is shown as Currency, a space, then Balance; for example, USD and 250.00
            // give "USD 250.00".
            availableBalanceText.setText(accountObj.getString("Currency") + " " + accountObj.getString("Balance"));
            accountNumberText.setText(accountNumberTemp[1]);
            accountTypeText.setText(accountObj.getString("AccountType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        homeButton.setOnClickListener(new ActivityClickListener(this, 29));
        homeButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
        bankLogo.setColorFilter(ContextCompat.getColor(this, R.color.white));

        // A non-empty "KRADataOther" means remember was ticked on an earlier submit. If that
        // stored JSON fails to parse, the field stays blank and the box stays unchecked.
        if (!SessionStore.get(this, "KRADataOther").isEmpty()) {
            try {
                JSONObject dataObject = new JSONObject(SessionStore.get(this, "KRADataOther"));
                billerNumberField.setText(dataObject.getString("KraEslipNumber"));
                rememberCheckBox.setChecked(true);
            } catch (JSONException e) {
                //ignore
            }
        }
        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The account picker builds one entry per account, in array order. AccountPickerListener
        // gets the same dataArray, so the index of the chosen row matches the account object.
        if (id == R.id.edt_source_account) {
            AppUtils.showProgress(this);
            AlertDialog.Builder accountBuilder = new AlertDialog.Builder(this);

            try {
                JSONArray dataArray = new JSONArray(SessionStore.get(this, "DashboardArray"));
                String[] accountStrings = new String[dataArray.length()];

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);
                    String currency = object.optString("Currency");
                    String balance = object.getString("Balance");
                    String type = object.optString("AccountType");
                    String name = object.optString("AccountHolderName");
                    String number = object.getString("AccountNumnber");
                    String[] numberArray = number.split("-");
                    // Each entry has four lines. For "123-456" with USD and 10, it reads "456",
                    // "USD 10", then the account type and the holder name.
                    accountStrings[i] = numberArray[1] + "\n" + currency + " " + balance + "\n" + type + "\n" + name;
                }

                StyledListAdapter optionsAdapter = new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view,
                        accountStrings, this, 21);
                accountBuilder.setAdapter(optionsAdapter, new AccountPickerListener(this, dataArray, 25));
            } catch (JSONException e) {
                //ignore
            }

            // A custom TextView is used as the dialog title so it can carry the primary background
            // colour and the app font.
            TextView title = new TextView(this);
            title.setText(R.string.select_source_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);
            ViewUtils2.showDialogView(accountBuilder, title, true);
        } else if (id == R.id.imv_back) {
            onBackPressed();
        } else if (id == R.id.btn_cancel) {
            onBackPressed();
        } else if (id == R.id.txv_balance_refresh) {
            AppUtils.showProgress(this);
            // Refresh sends only the default request for the balance-refresh service; no form
            // fields are added.
            requestAction = "Refresh";
            sendRequest();
        } else if (id == R.id.btn_submit) {
            // The checks run in order: both fields must be non-empty, then the e-slip number must
            // pass isValidNumber. Only then is requestData built.
            if (ViewUtils2.isFieldEmpty(billerNumberField) || ViewUtils2.isFieldEmpty(sourceAccountField))
                Toast.makeText(this, this.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            else if (!AppUtils.isValidNumber(billerNumberField.getText().toString())) {
                Toast.makeText(this, getString(R.string.valid_bill_number), Toast.LENGTH_SHORT).show();
            } else {
                requestData = new JSONObject();

                try {
                    requestData.put("KraEslipNumber", billerNumberField.getText().toString());
                    requestData.put("SourceAccNo", sourceAccountNumber);

                    // Storing an empty string when the box is unchecked makes the next onCreate
                    // skip the restore, because it tests isEmpty.
                    if (rememberCheckBox.isChecked())
                        SessionStore.put(this, "KRADataOther", requestData.toString());
                    else
                        SessionStore.put(this, "KRADataOther", "");
                } catch (JSONException e) {
                    //ignore
                }
                AppUtils.showProgress(this);
                // Validation is always the first request of a payment; Submit is only ever reached
                // from a successful validation reply.
                requestAction = "Validation";
                sendRequest();
            }
        }
    }

    /**
     * requestAction must be set before each call. If it matches none of the three values, the
     * empty RequestParams created first is sent as it is.
     */
    public final void sendRequest() {
        RequestParams parameters = new RequestParams();
        GenericIntegrator generic = new GenericIntegrator();

        if (requestAction.equals("Validation")) {
            parameters = generic.generateDefaultRequest(this, getString(R.string.KRA_APP_ESLIP_STATUS), SessionStore.get(this, "SessionID"));
            // Validation sends the e-slip number as ESLIP_NUMBER. Submit sends the same field as
            // BILL_REFERENCE, together with the source account and the amount taken from
            // validation.
            ComposeUtils.putTextField(billerNumberField, parameters, PaymentFieldKeys.ESLIP_NUMBER);
        } else if (requestAction.equals("Submit")) {
            parameters = generic.generateDefaultRequest(this, getString(R.string.KRA_FT_CONFIRMATION), SessionStore.get(this, "SessionID"));
            parameters.put(PaymentFieldKeys.SOURCE_ACCOUNT, sourceAccountNumber);
            ComposeUtils.putTextField(billerNumberField, parameters, PaymentFieldKeys.BILL_REFERENCE);
            parameters.put(PaymentFieldKeys.AMOUNT, amount);

            try {
                // The amount is copied into requestData so that the confirmation screen receives
                // it along with the e-slip and account numbers.
                requestData.put("Amount", amount);
            } catch (JSONException e) {
                //ignore
            }
        } else if (requestAction.equals("Refresh")) {
            parameters = generic.generateDefaultRequest(this, getString(R.string.ACCOUNT_BALANCE_REFRESH), SessionStore.get(this, "SessionID"));
        }

        if (AppUtils.isNetworkAvailable(this)) {
            serverTask = new LoadingTask();
            serverTask.activity = this;
            // This activity is both the activity and the host of the task; as the
            // ResponseListener, its onResponse handles the reply.
            serverTask.host = this;
            serverTask.execute(RequestParams.toRequestString(parameters));
        } else {
            AppUtils.showMessage(this, this.getResources().getString(R.string.isInternetConnection));
        }
    }

    @Override
    public final void onResponse(String serverResponse) {
        DropdownResultParser dropdownResultParser;
        // The progress dialog is dismissed before any branch, so it closes on timeouts and errors
        // too.
        serverTask.progressDialog.dismiss();

        // The timeout marker is compared case-insensitively.
        if (serverResponse.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, this.getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            dropdownResultParser = new DropdownResultParser(serverResponse);
            String resultStatusCode = dropdownResultParser.getResultStatusMessage();
            String transactionStatusCode = dropdownResultParser.getStatusCode();
            String status_Message = dropdownResultParser.getMessage();

            try {
                // A result status of "98" shows the server's result message, or the
                // session-expired text when that message is empty.
                if (resultStatusCode.equals("98")) {
                    if (dropdownResultParser.getResultMessage().equals("")) {
                        AppUtils.showError(this, this.getResources().getString(R.string.SESSION_EXPIRED));

                    } else {
                        AppUtils.showError(this, dropdownResultParser.getResultMessage());
                    }
                } else {
                    // A transaction status of "00" is success, and requestAction decides what
                    // follows.
                    if (transactionStatusCode.equals("00")) {
                        if (requestAction.equals("Refresh")) {
                            // After a refresh, the shown account details are masked and the source
                            // field is cleared. The new DashboardArray from the reply is then
                            // stored, but sourceAccountNumber keeps its old value.
                            availableBalanceText.setText("XXX XXXX");
                            accountNumberText.setText("XXXX XXXX");
                            accountTypeText.setText("XXXXXXXXXX");
                            sourceAccountField.getText().clear();

                            JSONArray dataArray = new JSONObject(status_Message).getJSONArray("DashboardArray");
                            SessionStore.put(this, "DashboardArray", dataArray.toString());
                        } else if (requestAction.equals("Validation")) {
                            JSONObject infoData = new JSONObject(status_Message);
                            // Commas are stripped from the total; for example, "1,250.00" becomes
                            // "1250.00". The Submit request is then sent straight away with no
                            // further input.
                            amount = infoData.getString("totalAMt");
                            amount = amount.replaceAll(",", "");
                            requestAction = "Submit";
                            sendRequest();
                        } else {
                            // Only a successful Submit reply reaches this branch. It passes the
                            // on-screen account details, the server message and requestData to the
                            // confirmation screen.
                            Intent confirmationIntent = new Intent(this, ConfirmationActivity.class);
                            confirmationIntent.putExtra("header", getString(R.string.kra_tax));
                            confirmationIntent.putExtra("accountNumber", sourceAccountField.getText().toString());
                            confirmationIntent.putExtra("accountType", accountTypeText.getText().toString());
                            confirmationIntent.putExtra("balance", availableBalanceText.getText().toString());
                            confirmationIntent.putExtra("message", status_Message);
                            confirmationIntent.putExtra("data", requestData.toString());
                            confirmationIntent.putExtra("RequestService", getString(R.string.KRA_TAX_PAYMENT_REQ));
                            startActivity(confirmationIntent);
                        }

                    } else if (transactionStatusCode.equals("01")) {
                        // The "01" status and every other status both just show the status
                        // message.
                        AppUtils.showMessage(this, status_Message);
                    } else {
                        AppUtils.showMessage(this, status_Message);
                    }
                }
            } catch (Exception e) {
                // Any failure above, such as status_Message not being valid JSON or a missing key,
                // ends here. The result message is shown if present, otherwise the error message.
                if (dropdownResultParser.getResultMessage() != null) {
                    AppUtils.showMessage(this, dropdownResultParser.getResultMessage());
                } else {
                    AppUtils.showMessage(this, dropdownResultParser.getErrorMessage());
                }
            }
        }
    }
}
