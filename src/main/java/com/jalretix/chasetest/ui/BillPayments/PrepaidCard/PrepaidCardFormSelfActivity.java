/*
 * Collects and submits a request to load a prepaid card from one of the user's own accounts.
 * onCreate binds the form, defaults the source account to the first entry of the session's
 * "DashboardArray" JSON, and refills the card number and amount if they were saved. onClick opens
 * the account and currency pickers, checks the form, builds formData, records the step in action
 * and calls sendRequest. sendRequest runs a LoadingTask whose result comes back through
 * onResponse, which reads the same action to either reload the cached accounts or open
 * ConfirmationActivity. action must therefore be set before every sendRequest call.
 */
package com.jalretix.chasetest.ui.BillPayments.PrepaidCard;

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
import unnamed.StyledListAdapter;
import unnamed.CurrencyClickListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.NavigationClickListener3;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class PrepaidCardFormSelfActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView titleView, cardNumberLabel, amountLabel, sourceAccountLabel, currencyLabel, balanceHintLabel,
            balanceText, accountNumberText, accountTypeText, bankNameText, refreshBalanceText;
    public NoMenuEditText cardNumberField, amountField, sourceAccountField, currencyField;
    public Button cancelButton, submitButton;
    public ImageView homeIcon, logoImage;
    /**
     * Replaced on each online sendRequest call; onResponse dismisses its progress dialog, so a
     * response is only expected after a request started here.
     */
    public LoadingTask requestTask;
    /**
     * Built only by a successful submit; onResponse forwards it to ConfirmationActivity, and it
     * may also be saved to the session for the remember option.
     */
    public JSONObject formData;
    /**
     * action holds "Submit" or "Refresh" and picks both the request type and the response
     * handling. sourceAccountNo is the account id kept for requests, not the number shown. Nothing
     * in this class assigns debitCardCurrency.
     */
    public String debitCardCurrency, action, sourceAccountNo;
    public CheckBox rememberCheckBox;

    @Override
    public final void onClick(View v) {
        // The source-account and currency branches form one if/else-if chain. The back, cancel,
        // refresh and submit ids are checked by a separate if that follows it, so that second
        // chain is also tested after a picker opens.
        if (v.getId() == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try {
                // If the cached array is missing or malformed, the JSONException is swallowed and
                // the dialog still opens with only its title and no rows.
                JSONArray dashboardArray = new JSONArray(SessionStore.getString(this, "DashboardArray"));

                String[] dashboard = new String[dashboardArray.length()];
                for (int i = 0; i < dashboardArray.length(); i++) {
                    JSONObject obj = dashboardArray.getJSONObject(i);

                    String balanceString = obj.optString("Currency")+" "+ obj.getString("Balance");
                    String typeString = obj.optString("AccountType");
                    String nameString = obj.optString("AccountHolderName");
                    // The "AccountNumnber" value is split on "-" and element 1 is the number
                    // shown. For "A-123" the row starts with "123", while onCreate keeps element 0
                    // as the id used for requests.
                    String accNumber = obj.getString("AccountNumnber").split("-")[1];
                    // Each row has four newline-separated lines: account number, currency and
                    // balance, account type, holder name.
                    dashboard[i] = accNumber+"\n"+balanceString+"\n"+typeString+"\n"+nameString;
                }

                StyledListAdapter dataAdapter;
                dataAdapter =   new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, dashboard, this,29);

                // The listener receives the same array the rows were built from, so a tapped
                // position points at the matching account entry.
                builder.setAdapter(dataAdapter,
                        new AccountSelectionListener(this, dashboardArray, 6));
            } catch (JSONException ignored) {
            }

            TextView title = new TextView(this);
            title.setText(R.string.select_source_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            Typeface myFont = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
            title.setTypeface(myFont);
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder, title,  true);
        } else if (v.getId() == R.id.edt_currency) {
            AppUtils.hideKeyboard(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try {
                // The currency list comes from the launching Intent's "Currency" extra as a JSON
                // array of strings. A missing extra fails to parse here and leaves the dialog with
                // no items.
                JSONArray currencyArray = new JSONArray(getIntent().getStringExtra("Currency"));

                // Each entry is "<code>-<name>"
                String[] currencies = new String[currencyArray.length()], codes = new String[currencyArray.length()];
                for (int i = 0; i < currencyArray.length(); i++) {
                    String carrierData = currencyArray.getString(i);
                    // A value such as "ABC-Name" gives code "ABC" at index i of codes and "Name"
                    // at the same index of currencies.
                    codes[i] = carrierData.split("-")[0];
                    currencies[i] = carrierData.split("-")[1];
                }

                // Codes and display names go in as parallel arrays, so the tapped index selects
                // both.
                builder.setItems(currencies, new CurrencyClickListener(this, codes, currencies, 6));
            } catch (JSONException ignored) {
            }

            TextView title = new TextView(this);
            title.setText(R.string.select_currency);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            Typeface myFont = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
            title.setTypeface(myFont);
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder, title,  true);
        } if (v.getId() == R.id.imv_back || v.getId() == R.id.btn_cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.txv_balance_refresh) {
            AppUtils.hideKeyboard(this);
            // action is set before sendRequest because both sendRequest and the later onResponse
            // branch on it.
            action = "Refresh";
            sendRequest();
        } else if (v.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);

            // Checks run in order and stop at the first failure: any empty field, then the card
            // number, then the amount value, then its decimal places. Only the last of these uses
            // a dialog instead of a toast.
            if (ViewUtils2.isFieldEmpty(cardNumberField) || ViewUtils2.isFieldEmpty(amountField) ||
                    ViewUtils2.isFieldEmpty(sourceAccountField) || ViewUtils2.isFieldEmpty(currencyField)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (!AppUtils.isValidCardNumber(cardNumberField.getText().toString())) {
                Toast.makeText(this, getString(R.string.valid_credit_card_number), Toast.LENGTH_SHORT).show();
            } else if (!ComposeUtils.isValidAmount(amountField)) {
                Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
            }  else if (!ComposeUtils.hasValidDecimalPlaces(amountField)) {
                AppUtils.showMessage(PrepaidCardFormSelfActivity.this, getString(R.string.enter_valid_amount_decimal));
            } else {
                // A new object is built on every valid submit, so a saved or forwarded payload
                // always matches the fields as they are at this moment.
                formData = new JSONObject();
                try {
                    formData.put("Amount", amountField.getText().toString());
                    formData.put("PrePaidCardNum", cardNumberField.getText().toString());
                    formData.put("SourceAccNo", sourceAccountNo);
                    formData.put("DebitCardCurrency", debitCardCurrency);

                    // With the box unchecked, an empty string is stored, and onCreate treats an
                    // empty value as nothing saved.
                    if (rememberCheckBox.isChecked()) {
                        SessionStore.putString(this,"PrepaidCardDataSelf",
                                formData.toString());
                    } else SessionStore.putString(this,"PrepaidCardDataSelf","");
                } catch (JSONException ignored) {
                }
                // The request is sent even if building formData threw, since the catch above only
                // ignores the error.
                action = "Submit";
                sendRequest();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid_card_form);
        // Lookup errors are only printed. The styling below dereferences these fields, so a
        // missing view still fails after this block.
        try {
            titleView = findViewById(R.id.txv_title);
            cardNumberField = findViewById(R.id.edt_biller_number);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            cardNumberLabel = findViewById(R.id.txv_biller_number_label);
            homeIcon = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountField = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountField = findViewById(R.id.edt_source_account);
            currencyLabel = findViewById(R.id.txv_currency);
            currencyField = findViewById(R.id.edt_currency);
            balanceHintLabel = findViewById(R.id.txv_available_balance_hint);
            balanceText = findViewById(R.id.txv_available_balance);
            accountNumberText = findViewById(R.id.txv_account_number);
            accountTypeText = findViewById(R.id.txv_account_type);
            logoImage = findViewById(R.id.imv_logo);
            bankNameText = findViewById(R.id.txv_bank_name);
            rememberCheckBox = findViewById(R.id.cb_remember);
            refreshBalanceText = findViewById(R.id.txv_balance_refresh);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edt_currency).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // Regular, SemiBold and Light faces from the assets folder are applied per role: SemiBold
        // for the bank name, balance and account details, Light for the balance hint, and Regular
        // for labels, inputs and buttons.
        titleView.setText(R.string.load_top_up_prepaid_card);
        Typeface myFont = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        titleView.setTypeface(myFont);
        myFont = Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf");
        bankNameText.setTypeface(myFont);

        myFont = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        amountLabel.setTypeface(myFont);
        amountField.setTypeface(myFont);

        cardNumberLabel.setTypeface(myFont);
        cardNumberField.setTypeface(myFont);

        sourceAccountLabel.setTypeface(myFont);
        sourceAccountField.setTypeface(myFont);

        currencyLabel.setTypeface(myFont);
        currencyField.setTypeface(myFont);

        myFont = Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf");
        balanceHintLabel.setTypeface(myFont);

        myFont = Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf");
        balanceText.setTypeface(myFont);

        accountNumberText.setTypeface(myFont);
        accountTypeText.setTypeface(myFont);
        rememberCheckBox.setTypeface(myFont);
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        refreshBalanceText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        try {
            // The form starts on the first cached account. An empty or unparsable array raises
            // JSONException, which is caught, leaving the account views blank and sourceAccountNo
            // null.
            JSONArray sourceAccountsArray = new JSONArray(SessionStore.getString(this,"DashboardArray"));
            JSONObject sourceAccountObtect = sourceAccountsArray.getJSONObject(0);
            String[] accountNoArray = sourceAccountObtect.getString("AccountNumnber").split("-");

            // Element 0 of the split account value is the id sent in requests, and element 1 is
            // the number the user sees.
            sourceAccountNo = accountNoArray[0];
            sourceAccountField.setText(accountNoArray[1]);
            balanceText.setText(sourceAccountObtect.getString("Currency")+" "+
                    sourceAccountObtect.getString("Balance"));
            accountNumberText.setText(accountNoArray[1]);
            accountTypeText.setText(sourceAccountObtect.getString("AccountType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        homeIcon.setOnClickListener(new NavigationClickListener3(this, 27));
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
        logoImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

        AppUtils.setupAmountFields(new NoMenuEditText[]{amountField}, this);

        // Only the card number and amount are restored, with the box checked again. The source
        // account and currency keep their defaults.
        if (!SessionStore.getString(this,"PrepaidCardDataSelf").isEmpty()) {
            try {
                JSONObject prepaidCardJSON = new JSONObject(SessionStore.getString(this,"PrepaidCardDataSelf"));

                cardNumberField.setText(prepaidCardJSON.getString("PrePaidCardNum"));
                amountField.setText(prepaidCardJSON.getString("Amount"));
                rememberCheckBox.setChecked(true);
            } catch (JSONException ignored) {
            }
        }

        submitButton.setText(getString(R.string.proceed));

    }

    @Override
    public final void onResponse(String result) {
        // Dismissed before anything else so every path below, including timeout and errors, closes
        // the progress dialog.
        requestTask.progressDialog.dismiss();

        // The string "TIMEDOUT", matched in any case, marks a timed-out call and ends handling
        // before any parsing.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this,getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser resultParser = new DropdownResultParser(result);

        final String overallStatus = resultParser.getResultStatusMessage();
        final String statusCode = resultParser.getStatusCode();
        final String statusMessage = resultParser.getMessage();

        try {
            // "98" signals an expired session
            if (overallStatus.equals("98")) {
                // An empty result message falls back to the app's localized session-expired text.
                if (resultParser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionExpired(this, resultParser.getResultMessage());
                }
            } else {
                // "00" is treated as success. The action set before the request decides whether
                // this was a balance refresh or a submit.
                if (statusCode.equals("00")) {
                    if (action.equals("Refresh")) {
                        // After a refresh the shown account is replaced with placeholders and the
                        // field is cleared, because the cached list below is overwritten and the
                        // old selection may no longer match it.
                        balanceText.setText("XXX XXXX");
                        accountNumberText.setText("XXXX XXXX");
                        accountTypeText.setText("XXXXXXXXXX");
                        sourceAccountField.getText().clear();
                        // On refresh the status message is parsed as a JSON object whose
                        // "DashboardArray" replaces the session copy that the account picker
                        // reads.
                        JSONObject responseObject = new JSONObject(statusMessage);
                        SessionStore.putString(this,"DashboardArray",
                                responseObject.getJSONArray("DashboardArray").toString());
                    } else if (action.equals("Submit")) {
                        // The confirmation screen gets the displayed account details, the server
                        // message, the submitted formData and the request service name to use in
                        // its next step.
                        Intent confirmIntent = new Intent(PrepaidCardFormSelfActivity.this, ConfirmationActivity.class);
                        confirmIntent.putExtra("header", getString(R.string.load_top_up_prepaid_card));
                        confirmIntent.putExtra("accountNumber",
                                sourceAccountField.getText().toString());
                        confirmIntent.putExtra("accountType",
                                accountTypeText.getText().toString());
                        confirmIntent.putExtra("balance",
                                balanceText.getText().toString());
                        confirmIntent.putExtra("message", statusMessage);
                        confirmIntent.putExtra("data", formData.toString());
                        confirmIntent.putExtra("RequestService",
                                getString(R.string.LT_PREPAD_CARD_REQ));

                        startActivity(confirmIntent);
                    }
                } else if (statusCode.equals("01")) {
                    AppUtils.showMessage(PrepaidCardFormSelfActivity.this, statusMessage);
                } else {
                    AppUtils.showMessage(PrepaidCardFormSelfActivity.this, statusMessage);
                }

            }
        } catch (Exception e) {
            // Any exception above, such as a status message that is not valid JSON on refresh, is
            // reported with the parser's result message, or with its error message when that is
            // null.
            if (resultParser.getResultMessage() != null) {
                AppUtils.showMessage(PrepaidCardFormSelfActivity.this, resultParser.getResultMessage());
            } else AppUtils.showMessage(PrepaidCardFormSelfActivity.this, resultParser.getErrorMessage());
        }
    }

    /**
     * Builds the request for the current action and starts it only when the network is available.
     * Otherwise it shows a message and onResponse is never called.
     */
    public final void sendRequest() {
        RequestParams params = new RequestParams();

        GenericIntegrator genericIntegrator = new GenericIntegrator();

        // If action is neither "Submit" nor "Refresh", params stays the empty instance made above
        // and is still sent.
        if (action.equals("Submit")) {
            // The default request carries the service name from resources and the stored session
            // id. The submit fields are added on top of it.
            params = genericIntegrator.generateDefaultRequest(this, getString(R.string.DEBIT_CARD_FT_CONFIRMATION), SessionStore.getString(this, "SessionID"));

            params.put(PaymentFieldKeys.SOURCE_ACCOUNT, sourceAccountNo);
            ComposeUtils.putFieldText(cardNumberField, params, PaymentFieldKeys.CARD_NUMBER);
            ComposeUtils.putFieldText(amountField, params, PaymentFieldKeys.AMOUNT);
            params.put(PaymentFieldKeys.CURRENCY, debitCardCurrency);
        } else if (action.equals("Refresh")) {
            params = genericIntegrator.generateDefaultRequest(this, getString(R.string.ACCOUNT_BALANCE_REFRESH), SessionStore.getString(this, "SessionID"));
        }


        if (AppUtils.isNetworkAvailable(PrepaidCardFormSelfActivity.this)) {
            // Setting host to this is what routes the result back into onResponse. activity is set
            // to this as well.
            requestTask = new LoadingTask();
            requestTask.activity = this;
            requestTask.host = this;
            requestTask.execute(RequestParams.encode(params));
        } else
            AppUtils.showMessage(PrepaidCardFormSelfActivity.this, getResources().getString(R.string.isInternetConnection));
    }

}
