/*
 * Screen for sending an amount from one of the user's accounts to the mobile number stored in the
 * session under "CMOBILE". onCreate fills the source account from the first entry of the session's
 * "DashboardArray" JSON. onClick either opens an account picker, goes back, or validates input and
 * sets `action` before calling submitRequest. submitRequest sends the request through a
 * LoadingTask that reports back to handleResponse. handleResponse reads the same `action` again:
 * for "Refresh" it stores the new account list in the session, and for "Submit" it opens
 * ConfirmationActivity with the entered details.
 */
package com.jalretix.chasetest.ui.MPESA;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Patterns;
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
import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.LoadingTask;
import unnamed.NavigationClickListener3;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StyledListAdapter;
import unnamed.ViewUtils2;

/**
 * Acts as its own click listener for every clickable view, and as the ResponseListener that
 * LoadingTask reports back to.
 */
public class MPesaSelfActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * Views bound in onCreate; accountNumberText, accountTypeText and availableBalanceText show
     * the selected account, and handleResponse later reads them back.
     */
    public TextView titleText, bankNameText, balanceRefreshText, availableBalanceText, availableBalanceHint, mobileNumberLabel,
            amountLabel, sourceAccountLabel, accountNumberText, accountTypeText, commentLabel;
    public NoMenuEditText mobileNumberField, amountField, sourceAccountField, commentField;
    public Button cancelButton, submitButton;
    public ImageView homeImage, logoImage;
    /**
     * action is "Submit" or "Refresh". It is set in onClick just before submitRequest and read
     * again in handleResponse, so it must stay unchanged while a request is running.
     * sourceAccountNumber holds the part of "AccountNumnber" before the hyphen, which is sent to
     * the server, while the field shows the part after it.
     */
    public String action, sourceAccountNumber;
    /**
     * Kept as a field so handleResponse can dismiss the progress dialog of the request that
     * produced the response.
     */
    public LoadingTask requestTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpesa_self);
        // Any exception while binding views is only printed, and onCreate carries on to the
        // styling below.
        try {
            titleText = findViewById(R.id.txv_title);
            mobileNumberField = findViewById(R.id.edt_mobile_number);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            mobileNumberLabel = findViewById(R.id.txv_mobile_number_label);
            homeImage = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountField = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountField = findViewById(R.id.edt_source_account);
            availableBalanceHint = findViewById(R.id.txv_available_balance_hint);
            availableBalanceText = findViewById(R.id.txv_available_balance);
            accountNumberText = findViewById(R.id.txv_account_number);
            accountTypeText = findViewById(R.id.txv_account_type);
            logoImage = findViewById(R.id.imv_logo);
            bankNameText = findViewById(R.id.txv_bank_name);
            balanceRefreshText = findViewById(R.id.txv_balance_refresh);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentField  = findViewById(R.id.edt_comment);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        titleText.setText(R.string.send_to_mpesa);
        // Each call loads the font file from assets again, and each view gets its own Typeface
        // instance.
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileNumberField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalanceText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        balanceRefreshText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        try {
            // Always uses the first account in the stored list as the default source. If the list
            // is empty or a key is missing, the JSONException leaves the views with their layout
            // defaults.
            JSONArray AccountJsonArray = new JSONArray(SessionStore.get(this, "DashboardArray"));
            JSONObject accs = AccountJsonArray.getJSONObject(0);

            String accountNumberType = accs.getString("AccountNumnber");
            // The value must contain a hyphen, since index 1 is read. For example, "A-B" gives
            // sourceAccountNumber "A" and shows "B" in the field and in accountNumberText.
            String[] _array = accountNumberType.split("-");
            sourceAccountNumber = _array[0];
            sourceAccountField.setText(_array[1]);

            String currencyBalance = accs.getString("Currency") + " " +accs.getString("Balance");
            availableBalanceText.setText(currencyBalance);
            accountNumberText.setText(_array[1]);
            accountTypeText.setText(accs.getString("AccountType"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        homeImage.setOnClickListener(new NavigationClickListener3(this, 4));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        logoImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

        // Only the amount field is passed to the shared EditText setup; the mobile number and
        // comment fields are not.
        NoMenuEditText[] fields = new NoMenuEditText[] {
            amountField
        };
        AppUtils.setupEditTexts(fields, MPesaSelfActivity.this);

        // The mobile number is prefilled from the session and made non-focusable, so it cannot be
        // typed over; only the amount and comment are entered by hand.
        mobileNumberField.setText(SessionStore.get(this, "CMOBILE"));
        mobileNumberField.setFocusable(false);
        mobileNumberField.setFocusableInTouchMode(false);
        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View v) {

        // Builds one row per stored account: the number part after the hyphen, currency and
        // balance, account type, and holder name, each on its own line.
        if (v.getId() == R.id.edt_source_account) {

            AppUtils.hideKeyboard(MPesaSelfActivity.this);

            AlertDialog.Builder sourceAccount = new AlertDialog.Builder(this);

            try {
                JSONArray AccountJsonArray = new JSONArray(SessionStore.get(MPesaSelfActivity.this, "DashboardArray"));
                String accounts[] = new String[AccountJsonArray.length()];
                for (int x = 0; x < AccountJsonArray.length(); x++) {
                    JSONObject accs = AccountJsonArray.getJSONObject(x);
                    // Currency uses optString and falls back to an empty string, but a missing
                    // Balance or account number throws. That abandons the whole list, and the
                    // dialog then opens with no adapter set.
                    String balance = accs.optString("Currency") + " " + accs.getString("Balance");
                    String accountType = accs.optString("AccountType");
                    String accountHolderName = accs.optString("AccountHolderName");
                    accounts[x] = accs.getString("AccountNumnber").split("-")[1] + "\n" + balance + "\n" + accountType + "\n" + accountHolderName;
                }

                StyledListAdapter adapter = new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, accounts, this, 25);

                // The listener gets the same JSONArray the rows were built from, so the row
                // position matches the array index.
                AccountSelectionListener accountSelectionListener = new AccountSelectionListener(this, AccountJsonArray, 1);

                sourceAccount.setAdapter(adapter, accountSelectionListener);

            } catch (JSONException ex) {
            }

            // A TextView is built in code for the dialog title, so it can use the same colours and
            // font as the screen.
            TextView customTitle = new TextView(MPesaSelfActivity.this);
            customTitle.setText(R.string.select_source_account);
            customTitle.setBackgroundColor(this.getResources().getColor(R.color.primary));
            customTitle.setPadding(10, 20, 10, 20);
            customTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            customTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            customTitle.setTextColor(Color.WHITE);
            customTitle.setTextSize(18);
            ViewUtils2.showCustomDialog(sourceAccount, customTitle, true);

        } else if (v.getId() == R.id.imv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.txv_balance_refresh) {
            // A balance refresh needs no validation; it reuses the same request path with a
            // different action.
            AppUtils.hideKeyboard(this);
            this.action = "Refresh";
            submitRequest();
        } else if (v.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);

            // Checks run in this order and stop at the first failure: blank fields, then phone
            // pattern, then numeric zero, then length of at least 9 characters, then amount
            // validity, then decimal places.
            if (ViewUtils2.isTextBlank(mobileNumberField) || ViewUtils2.isTextBlank(amountField) || ViewUtils2.isTextBlank(sourceAccountField)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
            }

            String mobileNumber = mobileNumberField.getText().toString();
            // The || operators short-circuit, so Double.valueOf is only reached for strings the
            // phone pattern accepts. For example, "000000000" passes the pattern and is 9 long but
            // is rejected as zero; "12345678" is rejected for being only 8 characters.
            if (!(Patterns.PHONE.matcher(mobileNumber).matches()) || Double.valueOf(mobileNumber) == 0 || mobileNumber.length() < 9) {
                Toast.makeText(this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!ComposeUtils.isValidAmount(amountField)) {
                Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!(ComposeUtils.hasValidDecimalPlaces(amountField))) {
                AppUtils.showError(this, getString(R.string.enter_valid_amount_decimal)) ;
                return;
            }

            // The action is set only after every check passes, so a failed check leaves the
            // previous action in place.
            this.action = "Submit";
            submitRequest();
        }
    }

    /**
     * Builds the request for the current action. If action is neither value, the empty
     * RequestParams created first is encoded and sent.
     */
    public final void submitRequest() {
        RequestParams data = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();
        if (this.action.equals("Submit")) {
            // The transfer request carries the hidden account prefix from sourceAccountNumber, not
            // the text shown in the source field.
            data = integrator.generateDefaultRequest(this, getString(R.string.MPESA_REQ_NEW_MB), SessionStore.get(this, "SessionID"));
            data.put("SourceAccount", sourceAccountNumber);
            ComposeUtils.putTextField(this.mobileNumberField, data, "MobileNumber");
            ComposeUtils.putTextField(this.amountField, data, "Amount");
            ComposeUtils.putTextField(this.commentField, data, PaymentFieldKeys.comment);
        } else if (this.action.equals("Refresh")) {
            // A refresh sends only the default request fields, with no account or amount data.
            data = integrator.generateDefaultRequest(this, getString(R.string.ACCOUNT_BALANCE_REFRESH), SessionStore.get(this, "SessionID"));
        }
        // When offline, no task is created and requestTask keeps its previous value.
        if (AppUtils.isNetworkAvailable(this)) {
            requestTask = new LoadingTask();
            requestTask.activity = this;
            // The host is set to this activity so the finished task calls back into
            // handleResponse.
            requestTask.host = this;
            requestTask.execute(RequestParams.encode(data));
        } else {
            AppUtils.showError(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    @Override
    public final void handleResponse(String resultJSON) {
        // Relies on submitRequest having created requestTask, since responses only come from a
        // task it started.
        requestTask.progressDialog.dismiss();
        // "TIMEDOUT" is a sentinel string for a timeout, compared without regard to case, and is
        // checked before any parsing.
        if (resultJSON.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(MPesaSelfActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            String message;
            DropdownResultParser resultParser = new DropdownResultParser(resultJSON);
            String resultStatusMessage = resultParser.getResultStatusMessage();
            String statusCode = resultParser.getStatusCode();
            String dataMessage = resultParser.getMessage();
            try {
                // A result status of "98" is handled before the status code is looked at. An empty
                // result message is replaced with the session-expired text.
                if (resultStatusMessage.equals("98")) {
                    if (resultParser.getResultMessage().equals("")) {
                        message = MPesaSelfActivity.this.getResources().getString(R.string.SESSION_EXPIRED);
                    } else {
                        message = resultParser.getResultMessage();
                    }
                    AppUtils.showMessage(MPesaSelfActivity.this, message);
                } else {
                    if (statusCode.equals("00")) {
                        // On a successful refresh, the account views are masked and the source
                        // field is cleared. The blank check in onClick then blocks submitting
                        // until the field is filled again. sourceAccountNumber itself is not reset
                        // here.
                        if (action.equals("Refresh")) {
                            availableBalanceText.setText("XXX XXXX");
                            accountNumberText.setText("XXXX XXXX");
                            accountTypeText.setText("XXXXXXXXXX");

                            sourceAccountField.getText().clear();
                            //Balance refresh
                            JSONObject dataJSON = new JSONObject(dataMessage);
                            JSONArray dasboard = dataJSON.getJSONArray("DashboardArray");
                            SessionStore.put(MPesaSelfActivity.this, "DashboardArray", dasboard.toString());
                        } else if (action.equals("Submit")) {
                            // A successful first submission does not finish the transfer here. It
                            // passes amount, mobile number and account prefix to
                            // ConfirmationActivity, together with the server message.
                            JSONObject pinConfirmationJSON = new JSONObject();
                            pinConfirmationJSON.put("Amount", amountField.getText().toString());
                            pinConfirmationJSON.put("MobileNumber", mobileNumberField.getText().toString());
                            pinConfirmationJSON.put("SourceAccNo", sourceAccountNumber);
                            Intent confirmation = new Intent(MPesaSelfActivity.this, ConfirmationActivity.class);
                            confirmation.putExtra("header", getString(R.string.send_to_mpesa));
                            confirmation.putExtra("accountNumber", sourceAccountField.getText().toString());
                            // The account type and balance are read back from the on-screen text,
                            // so after a refresh they carry the masked placeholder values.
                            confirmation.putExtra("accountType", accountTypeText.getText().toString());
                            confirmation.putExtra("balance", availableBalanceText.getText().toString());
                            confirmation.putExtra("message", dataMessage);
                            confirmation.putExtra("data", pinConfirmationJSON.toString());
                            // The confirmation screen is given a different service string from the
                            // MPESA_REQ_NEW_MB request sent in submitRequest.
                            confirmation.putExtra("RequestService", getString(R.string.CHASE_TO_MPESA_REQ));
                            startActivity(confirmation);
                        }
                    } else if (statusCode.equals("01")) {
                        // Code "01" and every other non-"00" code are shown the same way, using
                        // the data message.
                        AppUtils.showError(MPesaSelfActivity.this, dataMessage);
                    } else {
                        AppUtils.showError(MPesaSelfActivity.this, dataMessage);
                    }
                }
            } catch (Exception ex) {
                // Any exception above, such as a data message that is not JSON or has no
                // "DashboardArray", shows the parser's result message if there is one, otherwise
                // its error message.
                if (resultParser.getResultMessage() != null) {
                    AppUtils.showError(MPesaSelfActivity.this, resultParser.getResultMessage());
                } else {
                    AppUtils.showError(MPesaSelfActivity.this, resultParser.getErrorMessage());
                }
            }
        }
    }
}
