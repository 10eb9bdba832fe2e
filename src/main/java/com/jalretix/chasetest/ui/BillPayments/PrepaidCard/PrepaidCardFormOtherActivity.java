/*
 * Form for loading or topping up someone else's prepaid card from one of the user's accounts.
 * onCreate prefills the source account from the first stored dashboard entry and, when saved data
 * exists, the card number and amount. onClick opens the account and currency pickers, or handles a
 * refresh or submit. Both set the action field and call sendRequest, which picks the service by
 * action and runs a LoadingTask. onResponse reads the same action to reset the account display, or
 * to forward requestData and the server message to ConfirmationActivity.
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
import unnamed.FormViewUtils;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.NavigationClickListener3;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class PrepaidCardFormOtherActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView titleView, billerNumberLabel, amountLabel, sourceAccountLabel, currencyLabel, availableBalanceHint, availableBalance, accountNumberText, accountTypeText, bankNameText, balanceRefreshButton;
    public ImageView homeIcon, logoImage;
    public NoMenuEditText cardNumberInput, amountInput, sourceAccountInput, currencyInput;
    public Button submitButton, cancelButton;
    /**
     * action is "Refresh" or "Submit", set just before sendRequest and read again in onResponse.
     * sourceAccountNo is the part of "AccountNumnber" before '-'. debitCardCurrency is sent as the
     * currency in requestData and in the submit request.
     */
    public String action, sourceAccountNo, debitCardCurrency;
    /**
     * The task for the latest sendRequest call; onResponse dismisses its progress dialog.
     */
    public LoadingTask requestTask;
    public CheckBox rememberCheckBox;
    /**
     * Built only on a valid submit. It is saved for prefill when remember is ticked, and passed to
     * ConfirmationActivity as "data".
     */
    public JSONObject requestData;

    @Override
    public final void onResponse(String response) {
        // Closed first, so the progress dialog goes away on every reply, including timeouts.
        requestTask.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {

            DropdownResultParser responseParser = new DropdownResultParser(response);
            String resultStatusMessage = responseParser.getResultStatusMessage();
            String statusCode = responseParser.getStatusCode();
            String message = responseParser.getMessage();

            try {

                // Result status "98" is handled before the status code. An empty result message
                // shows the SESSION_EXPIRED text, any other text is shown as a message, and no
                // action branch runs.
                if (resultStatusMessage.equals("98")) {
                    if (responseParser.getResultMessage().equals("")) {
                        AppUtils.showMessage(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showMessage(this, responseParser.getResultMessage());
                    }
                } else if (statusCode.equals("00")) {

                    // If action matches neither "Refresh" nor "Submit", a "00" reply does nothing.
                    if (action.equals("Refresh")) {
                        // After a refresh the balance, account number and type show placeholder
                        // text and the source account field is cleared; sourceAccountNo keeps its
                        // old value.
                        availableBalance.setText("XXX XXXX");
                        accountNumberText.setText("XXXX XXXX");
                        accountTypeText.setText("XXXXXXXXXX");
                        sourceAccountInput.getText().clear();
                        // message is an object whose "DashboardArray" array replaces the stored
                        // one, so the account picker and the next onCreate prefill use the
                        // refreshed balances. A parse failure here goes to the catch.
                        SessionStore.put(this, "DashboardArray", new JSONObject(message).getJSONArray("DashboardArray").toString());
                    }

                    else if (action.equals("Submit")) {
                        Intent intent = new Intent(this, ConfirmationActivity.class);

                        // The display values come from the current views, so the confirmation
                        // screen shows whatever account was last filled in.
                        intent.putExtra("header", getString(R.string.load_top_up_prepaid_card));
                        intent.putExtra("accountNumber", sourceAccountInput.getText().toString());
                        intent.putExtra("accountType", accountTypeText.getText().toString());
                        intent.putExtra("balance", availableBalance.getText().toString());
                        intent.putExtra("message", message);

                        // The same requestData that may have been saved for prefill travels to the
                        // confirmation step, together with the service name in "RequestService".
                        intent.putExtra("data", requestData.toString());
                        intent.putExtra("RequestService", getString(R.string.LT_PREPAD_CARD_REQ));
                        startActivity(intent);

                    }
                } else if (statusCode.equals("01")) {
                    // "01" and all other codes are handled the same way, by showing message as an
                    // error.
                    AppUtils.showError(this, message);
                } else {
                    AppUtils.showError(this, message);
                }
            } catch (Exception e) {

                // Any exception in the try shows the parser's result message, or its error message
                // when that is null.
                if (responseParser.getResultMessage() != null) {
                    AppUtils.showError(this, responseParser.getResultMessage());
                } else {
                    AppUtils.showError(this, responseParser.getErrorMessage());
                }
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid_card_form);

        // Every later statement dereferences these fields, so the lookups and listener wiring run
        // first.
        try {
            titleView = findViewById(R.id.txv_title);

            cardNumberInput = findViewById(R.id.edt_biller_number);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            billerNumberLabel = findViewById(R.id.txv_biller_number_label);
            homeIcon = findViewById(R.id.imv_home);

            amountLabel = findViewById(R.id.txv_amount_label);
            amountInput = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountInput = findViewById(R.id.edt_source_account);
            currencyLabel = findViewById(R.id.txv_currency);
            currencyInput = findViewById(R.id.edt_currency);
            availableBalanceHint = findViewById(R.id.txv_available_balance_hint);
            availableBalance = findViewById(R.id.txv_available_balance);
            accountNumberText = findViewById(R.id.txv_account_number);
            accountTypeText = findViewById(R.id.txv_account_type);
            logoImage = findViewById(R.id.imv_logo);
            bankNameText = findViewById(R.id.txv_bank_name);
            rememberCheckBox = findViewById(R.id.cb_remember);
            balanceRefreshButton = findViewById(R.id.txv_balance_refresh);

            findViewById(R.id.imv_back).setOnClickListener(this);
            // The source account and currency fields route their clicks to onClick, which opens a
            // picker dialog for each.
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edt_currency).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each setTypeface call loads a fresh Typeface from the asset file.
        titleView.setText(R.string.load_top_up_prepaid_card);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        billerNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cardNumberInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currencyLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currencyInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalance.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        rememberCheckBox.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        balanceRefreshButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        try {

            // The first dashboard entry is the default source account. "AccountNumnber" is split
            // on '-': for "1234-5678", sourceAccountNo becomes "1234" and "5678" is shown in the
            // field and under the balance. A JSONException leaves these views as the layout
            // defined them.
            JSONArray jsonArray = new JSONArray(SessionStore.get(this, "DashboardArray"));
            JSONObject accountObj = jsonArray.getJSONObject(0);

            String[] TypeAcc = accountObj.getString("AccountNumnber").split("-");

            sourceAccountNo = TypeAcc[0];
            sourceAccountInput.setText(TypeAcc[1]);
            // The balance is shown as currency, a space, then the amount, e.g. "USD 100.00".
            availableBalance.setText(accountObj.getString("Currency") + " " + accountObj.getString("Balance"));
            accountNumberText.setText(TypeAcc[1]);
            accountTypeText.setText(accountObj.getString("AccountType"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The home icon gets its own listener, while the back arrow is handled in onClick.
        homeIcon.setOnClickListener(new NavigationClickListener3(this, 26));
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
        logoImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

        AppUtils.setupTextWatchers(new NoMenuEditText[]{amountInput}, this);

        // Saved data exists only if an earlier submit was made with remember ticked, because an
        // unticked submit stores "". Only the card number and amount are restored, not the account
        // or currency. Remember is ticked again so the next submit keeps saving.
        if (!SessionStore.get(this,"PrepaidCardDataOther").isEmpty()){

            try {

                JSONObject requestObj = new JSONObject(SessionStore.get(this,"PrepaidCardDataOther"));
                cardNumberInput.setText(requestObj.getString("PrePaidCardNum"));

                amountInput.setText(requestObj.getString("Amount"));

                rememberCheckBox.setChecked(true);

            } catch (JSONException e) {
            }

        }

        // Replaces the layout's button text with the proceed string.
        submitButton.setText(getString(R.string.proceed));

    }

    @Override
    public final void onClick(View v) {

        if (v.getId() == R.id.edt_source_account) {

            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try {
                // The picker lists every entry of the stored dashboard array, including any
                // refreshed by an earlier balance refresh.
                JSONArray jsonArray = new JSONArray(SessionStore.get(this, "DashboardArray"));

                String[] accountList = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String balance = jsonObject.optString("Currency") + " " + jsonObject.getString("Balance");
                    String TypeAcc = jsonObject.optString("AccountType");
                    String NameAcc = jsonObject.optString("AccountHolderName");

                    // Each row is four lines: the part of "AccountNumnber" after '-', then
                    // "Currency Balance", then the account type, then the holder name. For
                    // "1234-5678" that gives "5678" first, then "USD 100.00". Missing type or name
                    // become empty strings through optString.
                    accountList[i] = jsonObject.getString("AccountNumnber").split("-")[1] + "\n" + balance + "\n" + TypeAcc + "\n" + NameAcc;

                }

                StyledListAdapter adapter = new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, accountList, this, 28);

                // The listener gets the whole jsonArray, whose indexes match accountList row for
                // row.
                builder.setAdapter(adapter, new AccountSelectionListener(this, jsonArray, 5));

            } catch (JSONException e) {
            }

            // Same title styling as the currency picker below: primary background, centred white
            // text of size 18.
            TextView title = new TextView(this);
            title.setText(R.string.select_source_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            // A JSONException above leaves the builder without a list, but the dialog is still
            // shown.
            FormViewUtils.showCustomDialog(builder, title, true);

        }

        else if (v.getId() == R.id.edt_currency) {

            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try {
                // The "Currency" extra is the JSON array that PrepaidCardActivity forwards from
                // its currency-list reply. Each element is a string with two parts separated by
                // '-'.
                JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("Currency"));

                String[] currencyCodes = new String[jsonArray.length()];
                String[] currencyNames = new String[jsonArray.length()];

                for (int i = 0; i < jsonArray.length(); i++) {
                    String currency = jsonArray.getString(i);
                    // For "US Dollar-USD", "US Dollar" goes into currencyNames and "USD" into
                    // currencyCodes at the same index.
                    String[] split = currency.split("-");
                    currencyNames[i] = split[0];
                    currencyCodes[i] = split[1];

                }

                // Only the second parts are listed as items; the listener receives both arrays,
                // index-aligned.
                builder.setItems(currencyCodes, new CurrencyClickListener(this, currencyNames, currencyCodes, 5));

            } catch (JSONException e) {
            }

            TextView title = new TextView(this);
            title.setText(R.string.select_currency);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            FormViewUtils.showCustomDialog(builder, title, true);

        }

        else if (v.getId() == R.id.imv_back) {
            onBackPressed();
        }

        else if (v.getId() == R.id.btn_cancel) {
            // Cancel behaves exactly like the back arrow.
            onBackPressed();
        }

        else if (v.getId() == R.id.txv_balance_refresh) {
            AppUtils.hideKeyboard(this);
            // action is set before sendRequest because sendRequest and onResponse both branch on
            // it.
            action = "Refresh";
            sendRequest();
        }

        else if (v.getId() == R.id.btn_submit) {

            AppUtils.hideKeyboard(this);

            // Checks run in order: all four fields filled, then the card number, then the two
            // amount helpers. Only the first failing check is reported.
            if (!FormViewUtils.isEmptyField(cardNumberInput) && !FormViewUtils.isEmptyField(amountInput) && !FormViewUtils.isEmptyField(sourceAccountInput) && !FormViewUtils.isEmptyField(currencyInput)) {
                if (!AppUtils.isValidCardNumber(cardNumberInput.getText().toString())) {
                    Toast.makeText(this, getString(R.string.valid_credit_card_number), Toast.LENGTH_SHORT).show();
                }
                else if (!ComposeUtils.isTextBlank(amountInput)) {
                    Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                }
                else if (!ComposeUtils.isTextInvalid(amountInput)) {
                    AppUtils.showError(PrepaidCardFormOtherActivity.this, getString(R.string.enter_valid_amount_decimal));
                }
                else {

                    // A new object is built on each valid submit, so requestData always reflects
                    // the values at the moment of submitting.
                    requestData = new JSONObject();

                    try {

                        requestData.put("Amount", amountInput.getText().toString());
                        requestData.put("PrePaidCardNum", cardNumberInput.getText().toString());
                        requestData.put("SourceAccNo", sourceAccountNo);
                        requestData.put("DebitCardCurrency", debitCardCurrency);

                        if (rememberCheckBox.isChecked()) {

                            // Saving with remember ticked restores the card number and amount in
                            // the next onCreate. Storing "" when unticked makes the isEmpty test
                            // there skip the prefill.
                            SessionStore.put(this, "PrepaidCardDataOther", requestData.toString());
                        } else {
                            SessionStore.put(this, "PrepaidCardDataOther", "");
                        }

                    } catch (JSONException e) {
                        // ignore
                    }

                    // The submit request is still sent even if a put above threw, because the
                    // JSONException is only caught here.
                    action = "Submit";
                    sendRequest();

                }

            } else {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            }

        }

    }

    public final void sendRequest() {

        // If action is neither "Submit" nor "Refresh", this empty RequestParams is what gets
        // encoded and sent.
        RequestParams request = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();

        if (action.equals("Submit")) {

            // The submit request carries the session id, the source account, the card number and
            // amount read from the inputs, and debitCardCurrency.
            request = integrator.generateDefaultRequest(this, getString(R.string.DEBIT_CARD_FT_CONFIRMATION), SessionStore.get(this, "SessionID"));
            request.put(PaymentFieldKeys.SOURCE_ACCOUNT_NUMBER, sourceAccountNo);
            ComposeUtils.putTextField(cardNumberInput, request, PaymentFieldKeys.CARD_NUMBER);
            ComposeUtils.putTextField(amountInput, request, PaymentFieldKeys.AMOUNT);
            request.put(PaymentFieldKeys.CURRENCY, debitCardCurrency);
        }

        else if (action.equals("Refresh")) {
            // A refresh sends only the default request for the balance service with the session
            // id; the reply's "DashboardArray" is stored by onResponse.
            request = integrator.generateDefaultRequest(this, getString(R.string.ACCOUNT_BALANCE_REFRESH), SessionStore.get(this, "SessionID"));
        }

        if (AppUtils.isNetworkAvailable(this)) {
            // context and listener are set before execute so the reply reaches this activity's
            // onResponse. requestTask is only replaced when a request is actually sent.
            requestTask = new LoadingTask();
            requestTask.context = this;
            requestTask.listener = this;
            requestTask.execute(RequestParams.encode(request));
        } else {
            AppUtils.showError(this, getResources().getString(R.string.isInternetConnection));
        }
    }
}
