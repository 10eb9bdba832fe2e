/*
 * Collects a credit card number, an amount and a source account, asks the server to confirm the
 * payment, then hands off to ConfirmationActivity. onCreate prefills the source account from the
 * first entry of the session's DashboardArray, and restores the card number and amount from
 * CreditCardDataOther when they were saved. onClick validates the input or opens an account
 * picker, then sets the action field and calls sendRequest. sendRequest builds either a
 * confirmation request or a balance refresh request and runs it asynchronously. onResponse
 * dismisses the progress dialog and branches on the status codes and the action, either replacing
 * the stored DashboardArray or starting the confirmation screen.
 */
package com.jalretix.chasetest.ui.BillPayments.CreditCard;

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

import unnamed.ActionClickListener;
import unnamed.AccountPickerListener;
import unnamed.AppUtils;
import unnamed.AsyncRequest;
import unnamed.ComposeUtils;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StyledListAdapter;
import unnamed.ViewUtils2;

/**
 * Form for paying a credit card from a chosen source account. It sends either a balance refresh or
 * a payment confirmation request, and handles both replies in onResponse.
 */
public class CreditCardOtherFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView txv_title;
    public NoMenuEditText edt_biller_number;
    public Button btn_cancel, btn_submit;
    public TextView txv_biller_number_label;
    public ImageView home;
    public TextView txv_amount_label;
    public NoMenuEditText edt_amount;
    public TextView txv_source_account;
    public NoMenuEditText edt_source_account;
    public TextView txv_available_balance_hint;
    public TextView txv_available_balance;
    public TextView txv_account_number;
    public TextView txv_account_type;
    public ImageView imv_logo;
    public TextView txv_bank_name;
    public CheckBox cb_remember;
    /**
     * Account value sent as the source in payment requests: the part of an AccountNumnber before
     * the first dash, while the part after it is only displayed.
     */
    public String sourceAccountNo;
    public AsyncRequest asyncRequest;
    /**
     * Payment details built by the submit branch of onClick under the keys Amount,
     * CrebitCardNumber and SourceAccNo; onResponse forwards it as the data extra, so it is filled
     * only once a submit has passed validation.
     */
    public JSONObject jsonObject;
    public TextView txv_balance_refresh;
    /**
     * Holds "Submit" or "Refresh". onClick sets it just before sendRequest, and onResponse
     * reads it to interpret the reply. It is null until the first refresh or submit.
     */
    public String action;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String log = AppUtils.TAG;
        setContentView(R.layout.activity_credit_card_form);
        try {

            txv_title = findViewById(R.id.txv_title);
            edt_biller_number = findViewById(R.id.edt_biller_number);
            btn_cancel = findViewById(R.id.btn_cancel);
            btn_submit = findViewById(R.id.btn_submit);
            txv_biller_number_label = findViewById(R.id.txv_biller_number_label);
            home = findViewById(R.id.imv_home);
            txv_amount_label = findViewById(R.id.txv_amount_label);
            edt_amount = findViewById(R.id.edt_amount);
            txv_source_account = findViewById(R.id.txv_source_account);
            edt_source_account = findViewById(R.id.edt_source_account);
            txv_available_balance_hint = findViewById(R.id.txv_available_balance_hint);
            txv_available_balance = findViewById(R.id.txv_available_balance);
            txv_account_number = findViewById(R.id.txv_account_number);
            txv_account_type = findViewById(R.id.txv_account_type);
            imv_logo = findViewById(R.id.imv_logo);
            txv_bank_name = findViewById(R.id.txv_bank_name);
            cb_remember = findViewById(R.id.cb_remember);
            txv_balance_refresh = findViewById(R.id.txv_balance_refresh);

            // Each of these views routes to this activity's onClick, which tells them apart by
            // view ID; the home icon gets its own ActionClickListener further down.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        txv_title.setText(R.string.credit_card_bill_payment);
        txv_title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_bank_name.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        txv_amount_label.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edt_amount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        txv_biller_number_label.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edt_biller_number.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        txv_source_account.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edt_source_account.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        txv_available_balance_hint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        txv_available_balance.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        txv_account_number.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        txv_account_type.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        cb_remember.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        btn_submit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        btn_cancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        try {
            // Prefill from the first account in the stored DashboardArray. For an AccountNumnber
            // of "123-4567", sourceAccountNo becomes "123", and "4567" is shown in both the source
            // field and the account number label. An unparsable or empty array throws
            // JSONException here, leaving these views at their layout defaults.
            JSONArray jsonArray = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String[] myData = jsonObject.getString("AccountNumnber").split("-");
            sourceAccountNo = myData[0];
            edt_source_account.setText(myData[1]);
            txv_available_balance.setText(jsonObject.getString("Currency") + " " + jsonObject.getString("Balance"));
            txv_account_number.setText(myData[1]);
            txv_account_type.setText(jsonObject.getString("AccountType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        home.setOnClickListener(new ActionClickListener(this, 28));
        home.setColorFilter(ContextCompat.getColor(this, R.color.white));
        imv_logo.setColorFilter(ContextCompat.getColor(this, R.color.white));
        AppUtils.applyAmountFilters(new NoMenuEditText[]{edt_amount}, this);
        // An empty CreditCardDataOther means nothing is remembered, because a submit with the
        // checkbox off stores an empty string. Otherwise the card number and amount are restored
        // and the checkbox is ticked, so the next submit keeps them saved. The key
        // CrebitCardNumber must match the one written in onClick. Malformed saved JSON is ignored
        // and stops restoring at the first failing key.
        if (!SessionStore.getValue(this, "CreditCardDataOther").isEmpty())
            try {
                JSONObject jsonObject = new JSONObject(SessionStore.getValue(this, "CreditCardDataOther"));
                edt_biller_number.setText(jsonObject.getString("CrebitCardNumber"));
                edt_amount.setText(jsonObject.getString("Amount"));
                cb_remember.setChecked(true);
            } catch (JSONException e) {

            }
        btn_submit.setText(getString(R.string.proceed));
        txv_balance_refresh.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
    }


    @Override
    public final void onResponse(String result) {
        // The dialog is dismissed before any check, so every reply, including a timeout, ends the
        // loading state.
        asyncRequest.progressDialog.dismiss();
        // A literal TIMEDOUT result is caught before parsing and only shows the timeout alert.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(CreditCardOtherFormActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        final DropdownResultParser gfi = new DropdownResultParser(result);

        String resultStatusMessage = gfi.getResultStatusMessage();
        String whatToSet = gfi.getStatusCode();
        String message = gfi.getMessage();

        try {
            // Checks run in this order. Result status 98 comes first and is shown as an expired
            // session whatever the status code is, with a blank result message falling back to the
            // default text. Status code 00 is success. Code 01 and any other code show the server
            // message as an alert.
            if (resultStatusMessage.equals("98")) {

                if (gfi.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(CreditCardOtherFormActivity.this, getResources().getString(R.string.SESSION_EXPIRED));

                } else {
                    AppUtils.showSessionExpired(CreditCardOtherFormActivity.this, gfi.getResultMessage());
                }

            } else if (whatToSet.equals("00")) {

                // The meaning of a success reply depends on the action set before sending: a
                // refresh carries a new DashboardArray inside the message, while a submit carries
                // text that is passed on to the confirmation screen.
                if (action.equals("Refresh")) {

                    // The shown account details are reset to placeholder text and the source field
                    // is emptied, so an account must be picked again from the refreshed list
                    // before submitting; sourceAccountNo itself keeps its old value.
                    txv_available_balance.setText("XXX XXXX");
                    txv_account_number.setText("XXXX XXXX");
                    txv_account_type.setText("XXXXXXXXXX");
                    edt_source_account.getText().clear();

                    JSONObject jsonObjectDashArray = new JSONObject(message);
                    JSONArray newDashArray = jsonObjectDashArray.getJSONArray("DashboardArray");

                    // Only the stored array is replaced. The picker in onClick reads it from
                    // SessionStore each time it opens, so the next picker shows the new entries.
                    SessionStore.putValue(CreditCardOtherFormActivity.this, "DashboardArray", newDashArray.toString());


                } else if (action.equals("Submit")) {
                    // The confirmation screen receives the displayed account details, the server
                    // message, the payment JSON and the service name for the final payment
                    // request. That service name differs from the confirmation service used in
                    // sendRequest.
                    Intent intent = new Intent(CreditCardOtherFormActivity.this, ConfirmationActivity.class);
                    intent.putExtra("header", getString(R.string.credit_card_bill_payment));
                    intent.putExtra("accountNumber", edt_source_account.getText().toString());
                    intent.putExtra("accountType", txv_account_type.getText().toString());
                    intent.putExtra("balance", txv_available_balance.getText().toString());
                    intent.putExtra("message", message);
                    intent.putExtra("data", jsonObject.toString());
                    intent.putExtra("RequestService", getString(R.string.CREDIT_CARD_BP_REQ));


                    startActivity(intent);
                }


            } else if (whatToSet.equals("01")) {
                AppUtils.showAlert(CreditCardOtherFormActivity.this, message);
            } else {
                AppUtils.showAlert(CreditCardOtherFormActivity.this, message);
            }
        } catch (Exception e) {
            if (gfi.getResultMessage() != null) {
                AppUtils.showAlert(CreditCardOtherFormActivity.this, gfi.getResultMessage());
            } else {
                AppUtils.showAlert(CreditCardOtherFormActivity.this, gfi.getErrorMessage());
            }
        }
    }

    /**
     * Builds the request for the current action. Submit calls the card confirmation service with
     * the source account, card number and amount. Refresh calls the balance refresh service with
     * only the default fields. Both take the SessionID from SessionStore, and any other action
     * value leaves rp as a new empty RequestParams, which is still sent.
     */
    public final void sendRequest() {

        RequestParams rp = new RequestParams();
        GenericIntegrator generic = new GenericIntegrator();

        if (action.equals("Submit")) {
            rp = generic.generateDefaultRequest(CreditCardOtherFormActivity.this, getString(R.string.CREDIT_CARD_FT_CONFIRMATION), SessionStore.getValue(this, "SessionID"));

            rp.put(PaymentFieldKeys.SOURCE_ACCOUNT_NO, sourceAccountNo);
            ComposeUtils.putText(edt_biller_number, rp, PaymentFieldKeys.CARD_NUMBER);
            ComposeUtils.putText(edt_amount, rp, PaymentFieldKeys.AMOUNT);
        } else if (action.equals("Refresh")) {
            rp = generic.generateDefaultRequest(CreditCardOtherFormActivity.this, getString(R.string.ACCOUNT_BALANCE_REFRESH), SessionStore.getValue(this, "SessionID"));
        }


        // Without a network, nothing is sent and onResponse is never called.
        if (AppUtils.isNetworkAvailable(CreditCardOtherFormActivity.this)) {
            // A new request is made for each call and kept in the field so that onResponse can
            // dismiss its progress dialog. The reply comes back through this activity as
            // ResponseListener.
            asyncRequest = new AsyncRequest();
            asyncRequest.activity = CreditCardOtherFormActivity.this;
            asyncRequest.host = CreditCardOtherFormActivity.this;
            asyncRequest.execute(RequestParams.encode(rp));
        } else {
            AppUtils.showAlert(CreditCardOtherFormActivity.this, getResources().getString(R.string.isInternetConnection));
        }


    }


    @Override
    public final void onClick(View view) {

        if (view.getId() == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // The picker reads the current DashboardArray, so it reflects any earlier refresh.
                // Row i is built from array entry i, and the same array is handed to
                // AccountPickerListener, so rows and array entries stay in the same order.
                JSONArray jsonArray = new JSONArray(SessionStore.getValue(this, "DashboardArray"));

                String[] listItems = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    // optString gives an empty string when Currency, AccountType or
                    // AccountHolderName is missing, but a missing Balance or AccountNumnber makes
                    // getString throw and ends the loop.
                    String balance = c.optString("Currency");
                    String moneyDataString = balance + " " + c.getString("Balance");
                    String text = c.optString("AccountType");
                    String accountHolderName = c.optString("AccountHolderName");
                    String myText = c.getString("AccountNumnber");
                    String substring = myText.split("-")[1] + "\n" + moneyDataString
                            + "\n" + text + "\n" + accountHolderName;

                    listItems[i] = substring;
                }

                builder.setAdapter(new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view
                        , listItems, this, 7), new AccountPickerListener(this, jsonArray, 10));

            } catch (JSONException ignore) {
            }
            // A custom title view replaces the default dialog title, giving it the primary
            // background and white centered text.
            TextView title = new TextView(this);
            title.setText(R.string.select_source_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);
            ViewUtils2.showWithCustomTitle(builder, title, true);
        } else if (view.getId() == R.id.imv_back) {
            // Back and cancel both leave the form the same way as the system back button.
            this.onBackPressed();
        } else if (view.getId() == R.id.btn_cancel) {
            this.onBackPressed();
        } else if (view.getId() == R.id.txv_balance_refresh) {
            AppUtils.hideKeyboard(this);
            // A refresh skips input validation, since its request carries no form fields.
            action = "Refresh";
            sendRequest();

        } else if (view.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // Checks stop at the first failure: empty fields, then card number format, then the
            // amount value, then its decimal places. Only the last one reports through an alert
            // instead of a toast.
            if (ViewUtils2.isEmpty(edt_biller_number) || ViewUtils2.isEmpty(edt_amount) || ViewUtils2.isEmpty(edt_source_account)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (!AppUtils.isValidCardNumber(edt_biller_number.getText().toString())) {
                Toast.makeText(this, getString(R.string.valid_credit_card_number), Toast.LENGTH_SHORT).show();
            } else if (!ComposeUtils.isValidAmount(edt_amount)) {
                Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();


            } else if (!ComposeUtils.hasValidDecimalPlaces(edt_amount)) {
                AppUtils.showAlert(this, getString(R.string.enter_valid_amount_decimal));
            } else {
                // A new object is built on each valid submit, so onResponse forwards the values
                // from this attempt. The remember checkbox decides whether it is saved under
                // CreditCardDataOther or whether that key is blanked, and onCreate reads the key
                // on the next visit.
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("Amount", edt_amount.getText().toString());
                    jsonObject.put("CrebitCardNumber", edt_biller_number.getText().toString());
                    jsonObject.put("SourceAccNo", sourceAccountNo);

                    if (cb_remember.isChecked()) {
                        SessionStore.putValue(this, "CreditCardDataOther", jsonObject.toString());
                    } else {
                        SessionStore.putValue(this, "CreditCardDataOther", "");
                    }
                } catch (JSONException ignore) {

                }

                // action must be set before sendRequest, since both sendRequest and onResponse
                // branch on it.
                action = "Submit";
                sendRequest();
            }
        }
    }


}
