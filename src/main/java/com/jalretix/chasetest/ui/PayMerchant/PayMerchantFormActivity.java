/*
 * Shows a payment form for one of three services, picked by the "servName" extra, and sends it for
 * confirmation. onCreate fills the source account from the first entry of the stored
 * DashboardArray and restores any values remembered for the service. onClick opens the account and
 * bank pickers, validates and saves the form, sets requestType and calls submitRequest.
 * submitRequest builds the matching request and runs a LoadingTask. onResponse handles the reply:
 * it either refreshes the stored accounts or opens ConfirmationActivity with requestData, so
 * requestType, requestData and serviceTask must be set before a reply arrives.
 */
package com.jalretix.chasetest.ui.PayMerchant;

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

import unnamed.AccountSelectionListener;
import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.CurrencyClickListener;
import unnamed.LoadingTask;
import unnamed.NavigationClickListener3;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StyledListAdapter;
import unnamed.ViewUtils2;

/**
 * Handles its own view clicks and network replies. Every registered view is dispatched in onClick
 * by id, and replies come back to onResponse because submitRequest hands this activity to the
 * LoadingTask.
 */
public class PayMerchantFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView titleView;
    public NoMenuEditText billerNumberInput, amountInput, sourceAccountInput, bankInput;
    public Button cancelButton, submitButton;
    public TextView billerNumberLabel, amountLabel, sourceAccountLabel, availableBalanceHint, availableBalanceText,
            accountNumberText, accountTypeText, bankNameText, balanceRefreshText, bankLabel;
    /**
     * Replaced by each submitRequest call that has a network connection. onResponse dismisses this
     * task's progress dialog, so it must be the task whose reply is being handled.
     */
    public LoadingTask serviceTask;
    /**
     * serviceName is both the screen title and the SessionStore key for remembered values.
     * requestType is either serviceName or "Refresh", and it picks the request branch in
     * submitRequest and the reply branch in onResponse.
     */
    public String serviceName, requestType;
    public ImageView homeImage, logoImage;
    /**
     * Built on a valid submit and kept, so that onResponse can forward it as the "data" extra.
     */
    public JSONObject requestData;
    /**
     * The part of AccountNumnber before the "-", sent as SOURCE_ACCOUNT. The input field shows the
     * part after it instead.
     */
    public String sourceAccountNumber;
    public TextView commentText, commentLabel;
    public CheckBox rememberCheckBox;
    /**
     * Sent as BANK_CODE only for the "Send To Bank Via Pay Bill" request. This class reads it but
     * never assigns it.
     */
    public String selectedBankCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_merchant_form);

        // A failing lookup or listener setup is only printed, and onCreate goes on with whichever
        // fields were already assigned.
        try {
            titleView = findViewById(R.id.txv_title);
            cancelButton = findViewById(R.id.btn_cancel);
            billerNumberInput = findViewById(R.id.edt_biller_number);
            submitButton = findViewById(R.id.btn_submit);
            billerNumberLabel = findViewById(R.id.txv_biller_number_label);
            homeImage = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountInput = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountInput = findViewById(R.id.edt_source_account);
            availableBalanceHint = findViewById(R.id.txv_available_balance_hint);
            availableBalanceText = findViewById(R.id.txv_available_balance);
            accountNumberText = findViewById(R.id.txv_account_number);
            accountTypeText = findViewById(R.id.txv_account_type);
            logoImage = findViewById(R.id.imv_logo);
            bankNameText = findViewById(R.id.txv_bank_name);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentText = findViewById(R.id.edt_comment);
            rememberCheckBox = findViewById(R.id.cb_remember);
            balanceRefreshText = findViewById(R.id.txv_balance_refresh);
            bankLabel = findViewById(R.id.txv_bank);
            bankInput = findViewById(R.id.edt_bank);

            // Each of these six views routes to onClick, which tells them apart by view id.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edt_bank).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The name must be one of the switch cases below to get service-specific labels. Any other
        // value keeps the layout defaults.
        serviceName = getIntent().getStringExtra("servName");
        titleView.setText(serviceName);

        try {
            // The first dashboard entry is the default source account. Its AccountNumnber must
            // contain a "-": for example, "123-4567" gives sourceAccountNumber "123" and shows
            // "4567" in the input and the number text.
            JSONObject accountDetails = new JSONArray(SessionStore.load(this,"DashboardArray")).getJSONObject(0);
            String[] account = accountDetails.getString("AccountNumnber").split("-");
            sourceAccountNumber = account[0];
            sourceAccountInput.setText(account[1]);
            // Balance is shown as "<Currency> <Balance>", e.g. "USD 250.00". onResponse later
            // forwards this text unchanged as the "balance" extra.
            availableBalanceText.setText(accountDetails.getString("Currency") + " " + accountDetails.getString("Balance"));
            accountNumberText.setText(account[1]);
            accountTypeText.setText(accountDetails.getString("AccountType"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only "Send To Bank Via Pay Bill" makes the bank label and field visible. The bank check
        // in onClick depends on that field being filled.
        switch (serviceName) {
            case "Pay Bill Number":
                commentLabel.setText("Remarks/Account No");
                commentText.setHint("Enter Remarks/Account No");
                break;
            case "Buy Good Number":
                billerNumberLabel.setText(getString(R.string.till_number));
                billerNumberInput.setHint(getString(R.string.enter_till_number));
                break;
            case "Send To Bank Via Pay Bill":
                billerNumberLabel.setText(getString(R.string.account_no));
                billerNumberInput.setHint(getString(R.string.enter_account_no));
                bankLabel.setVisibility(View.VISIBLE);
                bankInput.setVisibility(View.VISIBLE);
                break;
        }

        // Each call creates a new Typeface from the named asset file, even when the same file is
        // used again.
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        billerNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        billerNumberInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalanceText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        rememberCheckBox.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        balanceRefreshText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        homeImage.setOnClickListener(new NavigationClickListener3(this, 12));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        logoImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        AppUtils.setupTextFields(new NoMenuEditText[]{amountInput}, this);

        // Restore the values remembered for this service, if any
        if (!SessionStore.load(this,serviceName).isEmpty()) {
            try {
                JSONObject rememberData = new JSONObject(SessionStore.load(this, serviceName));
                billerNumberInput.setText(rememberData.getString("ToAccount"));
                amountInput.setText(rememberData.getString("Amount"));
                // Ticking the box means the next valid submit saves the values again instead of
                // clearing them.
                rememberCheckBox.setChecked(true);
            } catch (JSONException e) {
            }
        }

        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        // Source account picker. It builds one four-line row per dashboard entry: the number after
        // "-", the balance, the type and the holder name. Example: "123-4567", "USD 250.00",
        // "Savings", "A. Holder".
        if (id == R.id.edt_source_account) {
            AppUtils.hideKeyboard(PayMerchantFormActivity.this);
            AlertDialog.Builder form = new AlertDialog.Builder(this);
            JSONArray dashboardArray = null;

            try {
                dashboardArray = new JSONArray(SessionStore.load(this,"DashboardArray"));
                final String[] accountList = new String[dashboardArray.length()];

                for (int i = 0; i < dashboardArray.length(); i++) {
                    JSONObject keys = dashboardArray.getJSONObject(i);
                    String currency = keys.optString("Currency");
                    // Balance and AccountNumnber use getString, so a missing key throws and is
                    // caught below, leaving the dialog with no items. The optString fields fall
                    // back to "".
                    String amount = keys.getString("Balance");
                    String balance = currency + " " + amount;
                    String type = keys.optString("AccountType");
                    String holderName = keys.optString("AccountHolderName");
                    accountList[i] = keys.getString("AccountNumnber").split("-")[1] + "\n" + balance + "\n" + type + "\n" + holderName;
                }

                // The full dashboardArray is passed to the selection listener, so row i in the
                // dialog matches entry i of the array.
                form.setAdapter(new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, accountList, this, 26), new AccountSelectionListener(this, dashboardArray, 3));

            } catch (JSONException ignored) {

            }

            // Custom title view for the dialog. The bank picker below builds an identical one with
            // a different text.
            TextView tv = new TextView(this);
            tv.setText(R.string.select_source_account);
            tv.setBackgroundColor(getResources().getColor(R.color.primary));
            tv.setPadding(10, 20, 10, 20);
            tv.setGravity(Gravity.CENTER);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
            tv.setTypeface(typeface);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(18);
            ViewUtils2.showCustomDialog(form, tv, true);

        } else if (id == R.id.imv_back) {
            onBackPressed();

        } else if (id == R.id.btn_cancel) {
            onBackPressed();

        } else if (id == R.id.edt_bank) {
            AppUtils.hideKeyboard(PayMerchantFormActivity.this);
            String[] allBanks, bvnBank;
            AlertDialog.Builder form = new AlertDialog.Builder(this);

            try {
                JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("bankList"));
                bvnBank = new String[jsonArray.length()];
                allBanks = new String[jsonArray.length()];

                // Each entry is "<code>-<name>"
                for (int k = 0; k < jsonArray.length(); k++) {
                    // Entry "A1-North" gives code "A1" and name "North". bvnBank and allBanks stay
                    // parallel by index k. An entry with no "-" has no bankSplit[1], and with more
                    // than one "-" only the second piece is used as the name.
                    String[] bankSplit = String.valueOf(jsonArray.getString(k)).split("-");
                    bvnBank[k] = bankSplit[0];
                    allBanks[k] = bankSplit[1];
                }

                // The dialog lists names only, while the listener gets both arrays to link the
                // chosen index to its code.
                form.setItems(allBanks, new CurrencyClickListener(this, bvnBank, allBanks, 3));

            } catch (JSONException ignored) {}

            TextView tv = new TextView(this);
            tv.setText(R.string.select_bank);
            tv.setBackgroundColor(getResources().getColor(R.color.primary));
            tv.setPadding(10, 20, 10, 20);
            tv.setGravity(Gravity.CENTER);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
            tv.setTypeface(typeface);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(18);
            ViewUtils2.showCustomDialog(form, tv, true);

        } else if (id == R.id.txv_balance_refresh) {
            AppUtils.hideKeyboard(PayMerchantFormActivity.this);
            // "Refresh" makes submitRequest send a balance refresh and makes onResponse
            // reset the account display.
            requestType = "Refresh";
            submitRequest();

        } else if (id == R.id.btn_submit) {
            AppUtils.hideKeyboard(PayMerchantFormActivity.this);

            if (ViewUtils2.isFieldBlank(billerNumberInput) || ViewUtils2.isFieldBlank(amountInput) || ViewUtils2.isFieldBlank(sourceAccountInput)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

            } else if (serviceName.equals(getString(R.string.send_to_bank_acc)) && ViewUtils2.isFieldBlank(bankInput)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

            } else if (billerNumberInput.getText().toString().matches("[0]+")) {
                Toast.makeText(this, getString(R.string.valid_bill_number), Toast.LENGTH_SHORT).show();

            } else if (!ComposeUtils.isTextBlank(amountInput)) {
                Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();

            } else if (!ComposeUtils.isTextInvalid(amountInput)) {
                AppUtils.showError(PayMerchantFormActivity.this, getString(R.string.enter_valid_amount_decimal));

            } else {
                // This is kept in a field because onResponse forwards it to the confirmation
                // screen.
                requestData = new JSONObject();

                try {
                    requestData.put("Amount", amountInput.getText().toString());
                    requestData.put("ToAccount", billerNumberInput.getText().toString());
                    requestData.put("SourceAccNo", sourceAccountNumber);

                    // When ticked, the JSON is saved under serviceName so onCreate can restore it.
                    // When unticked, "" is saved, which makes onCreate's isEmpty test skip the
                    // restore.
                    if (rememberCheckBox.isChecked()) {
                        SessionStore.save(this,serviceName, requestData.toString());
                    } else {
                        SessionStore.save(this,serviceName, "");
                    }
                } catch (JSONException e) {
                }

                // Using the service name as requestType lets submitRequest pick the branch whose
                // string matches that name.
                requestType = serviceName;
                submitRequest();
            }
        }
    }

    @Override
    public final void onResponse(String result) {
        // This needs serviceTask from the submitRequest call that produced this reply.
        serviceTask.progressDialog.dismiss();

        // A "TIMEDOUT" result, compared ignoring case, stands for no server reply and is not
        // parsed.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(PayMerchantFormActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser resultObject = new DropdownResultParser(result);
            String resultStatusMessage = resultObject.getResultStatusMessage();
            String statusCode = resultObject.getStatusCode();
            String message = resultObject.getMessage();

            try {
                // Status "98" is checked before the status code. It shows the server's result
                // message, or SESSION_EXPIRED when that message is "".
                if (resultStatusMessage.equals("98")) {

                    if (resultObject.getResultMessage().equals("")) {
                        AppUtils.showAlert(PayMerchantFormActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showAlert(PayMerchantFormActivity.this, resultObject.getResultMessage());
                    }

                } else if (statusCode.equals("00")) {
                    // A successful refresh blanks the account display and clears the source input,
                    // so the user must pick an account again. It then stores the new
                    // DashboardArray from the message JSON for the picker and for the next
                    // onCreate.
                    if (requestType.equals("Refresh")) {
                        availableBalanceText.setText("XXX XXXX");
                        accountNumberText.setText("XXXX XXXX");
                        accountTypeText.setText("XXXXXXXXXX");
                        sourceAccountInput.getText().clear();
                        SessionStore.save(this,"DashboardArray",new JSONObject(message).getJSONArray("DashboardArray").toString());

                    } else {

                        // The three success branches differ only in the header. Each forwards the
                        // shown account number, type and balance text, the server message,
                        // requestData and RequestService PAY_MERCHANT. A requestType matching none
                        // of them opens nothing.
                        if (requestType.equals(getString(R.string.pay_to_paybill))) {
                            Intent i = new Intent(PayMerchantFormActivity.this, ConfirmationActivity.class);
                            i.putExtra("header", getString(R.string.pay_to_paybill));
                            i.putExtra("accountNumber", sourceAccountInput.getText().toString());
                            i.putExtra("accountType", accountTypeText.getText().toString());
                            i.putExtra("balance", availableBalanceText.getText().toString());
                            i.putExtra("message", message);
                            i.putExtra("data", requestData.toString());
                            i.putExtra("RequestService", getString(R.string.PAY_MERCHANT));
                            startActivity(i);

                        } else if (requestType.equals(getString(R.string.pay_to_paygoods))) {
                            Intent i = new Intent(PayMerchantFormActivity.this, ConfirmationActivity.class);
                            i.putExtra("header", getString(R.string.pay_to_paygoods));
                            i.putExtra("accountNumber", sourceAccountInput.getText().toString());
                            i.putExtra("accountType", accountTypeText.getText().toString());
                            i.putExtra("balance", availableBalanceText.getText().toString());
                            i.putExtra("message", message);
                            i.putExtra("data", requestData.toString());
                            i.putExtra("RequestService", getString(R.string.PAY_MERCHANT));
                            startActivity(i);

                        } else if (requestType.equals(getString(R.string.send_to_bank_acc))) {
                            Intent i = new Intent(PayMerchantFormActivity.this, ConfirmationActivity.class);
                            i.putExtra("header", getString(R.string.send_to_bank_acc));
                            i.putExtra("accountNumber", sourceAccountInput.getText().toString());
                            i.putExtra("accountType", accountTypeText.getText().toString());
                            i.putExtra("balance", availableBalanceText.getText().toString());
                            i.putExtra("message", message);
                            i.putExtra("data", requestData.toString());
                            i.putExtra("RequestService", getString(R.string.PAY_MERCHANT));
                            startActivity(i);

                        }
                    }
                } else if (statusCode.equals("01")) {
                    AppUtils.showError(PayMerchantFormActivity.this, message);
                } else {
                    AppUtils.showError(PayMerchantFormActivity.this, message);
                }
            } catch (Exception e) {
                if (resultObject.getResultMessage() != null) {
                    AppUtils.showError(PayMerchantFormActivity.this, resultObject.getResultMessage());
                } else {
                    AppUtils.showError(PayMerchantFormActivity.this, resultObject.getErrorMessage());
                }
            }
        }
    }

    /**
     * Builds the request for the current requestType and starts it in the background. The three
     * payment branches use PAY_MERCHANT_CONFIRMATION with the same fields and differ only in
     * PAYMENT_TYPE: "PayBill", "TillNumber" or "BankAccount". "Refresh" uses
     * ACCOUNT_BALANCE_REFRESH with no extra fields.
     */
    public final void submitRequest() {
        // Kept as is when requestType matches no branch below.
        RequestParams requestParams = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();

        if (requestType.equals("Pay Bill Number")) {
            // The stored SessionID goes into every request built here.
            requestParams = integrator.generateDefaultRequest(this,getString(R.string.PAY_MERCHANT_CONFIRMATION), SessionStore.load(this,"SessionID"));
            requestParams.put(PaymentFieldKeys.SOURCE_ACCOUNT, sourceAccountNumber);
            // Biller number and amount are added through ComposeUtils.putTextField, while the
            // comment text is put directly.
            ComposeUtils.putTextField(billerNumberInput, requestParams, PaymentFieldKeys.TO_ACCOUNT);
            ComposeUtils.putTextField(amountInput, requestParams, PaymentFieldKeys.AMOUNT);
            requestParams.put(PaymentFieldKeys.COMMENT, commentText.getText().toString());
            requestParams.put(PaymentFieldKeys.PAYMENT_TYPE, "PayBill");

        } else if (requestType.equals("Buy Good Number")) {
            requestParams = integrator.generateDefaultRequest(this,getString(R.string.PAY_MERCHANT_CONFIRMATION), SessionStore.load(this,"SessionID"));
            requestParams.put(PaymentFieldKeys.SOURCE_ACCOUNT, sourceAccountNumber);
            ComposeUtils.putTextField(billerNumberInput, requestParams, PaymentFieldKeys.TO_ACCOUNT);
            ComposeUtils.putTextField(amountInput, requestParams, PaymentFieldKeys.AMOUNT);
            requestParams.put(PaymentFieldKeys.COMMENT, commentText.getText().toString());
            requestParams.put(PaymentFieldKeys.PAYMENT_TYPE, "TillNumber");

        } else if (requestType.equals("Send To Bank Via Pay Bill")) {
            requestParams = integrator.generateDefaultRequest(this,getString(R.string.PAY_MERCHANT_CONFIRMATION), SessionStore.load(this,"SessionID"));
            requestParams.put(PaymentFieldKeys.SOURCE_ACCOUNT, sourceAccountNumber);
            ComposeUtils.putTextField(billerNumberInput, requestParams, PaymentFieldKeys.TO_ACCOUNT);
            ComposeUtils.putTextField(amountInput, requestParams, PaymentFieldKeys.AMOUNT);
            requestParams.put(PaymentFieldKeys.COMMENT, commentText.getText().toString());
            // Only this branch adds BANK_CODE, taken from selectedBankCode.
            requestParams.put(PaymentFieldKeys.BANK_CODE, selectedBankCode);
            requestParams.put(PaymentFieldKeys.PAYMENT_TYPE, "BankAccount");

        } else if (requestType.equals("Refresh")) {
            requestParams = integrator.generateDefaultRequest(this,getString(R.string.ACCOUNT_BALANCE_REFRESH), SessionStore.load(this,"SessionID"));
        }

        // Without a network connection, an error is shown and no task is started, so serviceTask
        // keeps its previous value.
        if (AppUtils.isNetworkAvailable(this)) {
            serviceTask = new LoadingTask();
            // This activity is passed as both fields. It implements ResponseListener so that it
            // can take the reply in onResponse.
            serviceTask.activity = this;
            serviceTask.host = this;
            // The parameters are encoded with RequestParams.encode and passed as the task's only
            // argument.
            serviceTask.execute(RequestParams.encode(requestParams));
        } else {
            AppUtils.showError(this, getResources().getString(R.string.isInternetConnection));
        }
    }
}
