/*
 * Collects a biller number, an amount, an optional comment and a source account for a prepaid or
 * postpaid bill payment, asks the server to confirm it, and on success opens ConfirmationActivity.
 * The "servName" extra picks the mode. onClick validates the input, builds paymentData and sets
 * actionType. sendRequest then builds request parameters for that actionType and starts a
 * LoadingTask, and onResponse reads the same actionType to choose between storing a refreshed
 * account list and launching confirmation. The source account starts as the first entry of the
 * "DashboardArray" session value and can be changed in a picker dialog. Ticking the remember box
 * saves the biller number and amount under the service name for the next visit.
 */
package com.jalretix.chasetest.ui.BillPayments.KPLC;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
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

import unnamed.AccountPickerListener;
import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StyledListAdapter;
import unnamed.ViewUtils2;

public class KPLCFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public NoMenuEditText billerNumberField, amountField, sourceAccountField;
    public TextView titleText, bankNameText, billerNumberLabel, amountLabel,
            sourceAccountLabel, availableBalanceHint, availableBalanceText;
    public TextView accountNumberText, accountTypeText, commentLabel, commentText,
            balanceRefreshText;
    public ImageView homeImage, logoImage;
    /**
     * Created anew by each sendRequest; onResponse dismisses its progressDialog, so a response
     * must follow a request started here.
     */
    public LoadingTask requestTask;
    public Button submitButton, cancelButton;
    /**
     * actionType is "Refresh" or the service name, set just before each sendRequest; onResponse
     * expects it to still describe the request being answered. sourceAccountPrefix holds the part
     * of the account number before "-" and is what requests send as the source account.
     */
    public String actionType, serviceName, sourceAccountPrefix;
    public CheckBox rememberCheckBox;
    /**
     * Null until the first submit that passes validation; its text form becomes the "data" extra
     * for the confirmation screen.
     */
    public JSONObject paymentData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kplc_form);

        try {
            titleText = findViewById(R.id.txv_title);
            billerNumberField = findViewById(R.id.edt_biller_number);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            billerNumberLabel = findViewById(R.id.txv_biller_number_label);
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
            commentLabel = findViewById(R.id.txv_comment_label);
            commentText = findViewById(R.id.edt_comment);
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

        // The extra must be present: a null name makes the comparison below throw.
        String serviceName = getIntent().getStringExtra("servName");
        titleText.setText(serviceName);
        this.serviceName = serviceName;
        // Only the postpaid mode shows the comment field, and sendRequest sends the comment only
        // in that mode.
        if(this.serviceName.equalsIgnoreCase(getString(R.string.kplc_postpaid))){
            commentLabel.setVisibility(View.VISIBLE);
            commentText.setVisibility(View.VISIBLE);
        }

        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        billerNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        billerNumberField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        commentText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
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

        // Account numbers are split on "-": for "A-12345" the prefix "A" is kept for requests and
        // "12345" is shown. A value with no "-" throws an index exception, which this catch,
        // limited to JSONException, does not handle.
        try {
            JSONArray array = new JSONArray(SessionStore.getString(this, "DashboardArray"));
            JSONObject object = array.getJSONObject(0);
            String[] accountNumber = object.getString("AccountNumnber").split("-");
            sourceAccountPrefix = accountNumber[0];
            sourceAccountField.setText(accountNumber[1]);
            availableBalanceText.setText(object.getString("Currency") + " " + object.getString("Balance"));
            accountNumberText.setText(accountNumber[1]);
            accountTypeText.setText(object.getString("AccountType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        homeImage.setOnClickListener(v -> finish());

        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

        logoImage.setColorFilter(ContextCompat.getColor(this, R.color.white));


        AppUtils.setupAmountFields(new NoMenuEditText[]{amountField}, this);

        // restore the remembered biller number and amount for this service
        if (!SessionStore.getString(this, serviceName).isEmpty()) {
            // The saved JSON is what submit writes, with "ToAccount" and "Amount". If reading
            // fails, any field already filled stays filled and the checkbox stays unticked.
            JSONObject object;
            try {
                object = new JSONObject(SessionStore.getString(this, serviceName));
                billerNumberField.setText(object.getString("ToAccount"));
                amountField.setText(object.getString("Amount"));
                rememberCheckBox.setChecked(true);
            } catch (JSONException ignored) {
            }
        }

        submitButton.setText(getString(R.string.proceed));

    }

    @Override
    public final void onResponse(String response) {
        // Dismissed first so that every path below, errors included, removes the progress dialog.
        requestTask.progressDialog.dismiss();

        // "TIMEDOUT" is a plain string response, checked before any parsing.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser parser = new DropdownResultParser(response);
        String resultStatusMessage = parser.getResultStatusMessage(),
                statusCode = parser.getStatusCode(),
                message = parser.getMessage();

        try {
            // Result status "98" means the session expired; when the server gives no result
            // message, the SESSION_EXPIRED string is shown instead.
            if (resultStatusMessage.equals("98")) {
                if (parser.getResultMessage().equals(""))
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                else
                    AppUtils.showSessionExpired(this, parser.getResultMessage());
                return;
            }
            // Any status other than "00" shows the server message and stops; "01" and every other
            // code get the same alert.
            if (!statusCode.equals("00")) {
                if (statusCode.equals("01")) {
                    AppUtils.showAlert(this, message);
                } else {
                    AppUtils.showAlert(this, message);
                }
                return;
            }

            // Refresh blanks the shown balance, account number and type and clears the source
            // field, so the user has to pick an account again. It then stores the "DashboardArray"
            // found inside the message JSON as the new session account list.
            if (actionType.equals("Refresh")) {
                availableBalanceText.setText("XXX XXXX");
                accountNumberText.setText("XXXX XXXX");
                accountTypeText.setText("XXXXXXXXXX");
                sourceAccountField.getText().clear();
                SessionStore.putString(this, "DashboardArray", new JSONObject(message)
                        .getJSONArray("DashboardArray").toString());

            } else if (actionType.equals(getString(R.string.kplc_prepaid))) {
                Intent intent = new Intent(this, ConfirmationActivity.class);
                intent.putExtra("header", getString(R.string.kplc_prepaid));
                intent.putExtra("accountNumber", sourceAccountField.getText().toString());
                intent.putExtra("accountType", accountTypeText.getText().toString());
                intent.putExtra("balance", availableBalanceText.getText().toString());
                intent.putExtra("message", message);
                intent.putExtra("data", paymentData.toString());
                intent.putExtra("RequestService", getString(R.string.KPLC_PP_BT_REQ));
                startActivity(intent);
            }
            else if (actionType.equals(getString(R.string.kplc_postpaid))) {
                Intent intent = new Intent(this, ConfirmationActivity.class);
                intent.putExtra("header", getString(R.string.kplc_postpaid));
                intent.putExtra("accountNumber", sourceAccountField.getText().toString());
                intent.putExtra("accountType", accountTypeText.getText().toString());
                intent.putExtra("balance", availableBalanceText.getText().toString());
                intent.putExtra("message", message);
                intent.putExtra("data", paymentData.toString());
                intent.putExtra("RequestService", getString(R.string.KPLCPOST_BILL_PAY));
                startActivity(intent);
            }

        } catch (Exception e) {
            if (parser.getResultMessage() != null) {
                AppUtils.showAlert(this, parser.getResultMessage());
            } else {
                AppUtils.showAlert(this, parser.getErrorMessage());
            }
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Tapping the source field opens a picker built from the stored account list rather than
        // allowing typed input.
        if (id == R.id.edt_source_account) {

            AppUtils.hideKeyboard(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try {
                JSONArray array = new JSONArray(SessionStore.getString(this, "DashboardArray"));
                // Each entry becomes four lines: account number suffix, currency and balance,
                // account type and holder name; optString leaves a missing type or name blank.
                String[] accountDetails = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String balance = object.optString("Currency") + " " + object.getString("Balance");
                    String accountType = object.optString("AccountType");
                    String accountHolderName = object.optString("AccountHolderName");
                    // Same "-" split as in onCreate: only the part after the dash is shown.
                    String accountNumber = object.getString("AccountNumnber").split("-")[1];
                    accountDetails[i] = accountNumber + "\n" + balance + "\n" + accountType + "\n" + accountHolderName;
                }
                ListAdapter adapter = new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view,
                        accountDetails, this, 20);
                // AccountPickerListener gets the full JSON array and the value 24, so the row
                // index it receives matches the array index.
                DialogInterface.OnClickListener clickListener = new AccountPickerListener(this,
                        array, 24);
                builder.setAdapter(adapter, clickListener);
            } catch (JSONException ignored) {
            }

            // A custom TextView title is built here and passed to ViewUtils2 with the builder.
            TextView titleText = new TextView(this);
            titleText.setText(R.string.select_source_account);
            titleText.setBackgroundColor(getResources().getColor(R.color.primary));
            titleText.setPadding(10, 20, 10, 20);
            titleText.setGravity(Gravity.CENTER);
            titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            titleText.setTextColor(Color.WHITE);
            titleText.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder, titleText, true);
        } else if (id == R.id.imv_back) {
            onBackPressed();
        } else if (id == R.id.btn_cancel) {
            onBackPressed();
        } else if (id == R.id.txv_balance_refresh) {

            AppUtils.hideKeyboard(this);

            // Marked "Refresh" before sending so that sendRequest and onResponse take the balance
            // refresh path.
            actionType = "Refresh";

            sendRequest();

        } else if (id == R.id.btn_submit) {

            AppUtils.hideKeyboard(this);

            // Checks run in order and only the first failure is reported. Empty fields come first,
            // then a biller number made only of zeros, so "000" is rejected but "0012" passes. The
            // two amount checks come last.
            if (ViewUtils2.isEmpty(billerNumberField) || ViewUtils2.isEmpty(amountField) || ViewUtils2.isEmpty(sourceAccountField)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            }
            else if (billerNumberField.getText().toString().matches("[0]+")) {
                Toast.makeText(this, getString(R.string.valid_bill_number), Toast.LENGTH_SHORT).show();
            }
             else if (!ComposeUtils.isTextBlank(amountField)) {
                Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
            }
            else if (!ComposeUtils.isTextInvalid(amountField)) {
                AppUtils.showAlert(this, getString(R.string.enter_valid_amount_decimal));
            }
            else {

                // paymentData is rebuilt on every valid submit and holds the amount, the biller
                // number and the source prefix rather than the shown suffix.
                paymentData = new JSONObject();

                try {
                    paymentData.put("Amount",
                            amountField.getText().toString());
                    paymentData.put("ToAccount",
                            billerNumberField.getText().toString());
                    paymentData.put("SourceAccNo", sourceAccountPrefix);
                    // Unticking stores an empty string, which onCreate's isEmpty check treats as
                    // nothing saved.
                    if (rememberCheckBox.isChecked())
                        SessionStore.putString(this, serviceName, paymentData.toString());
                    else
                        SessionStore.putString(this, serviceName, "");
                } catch (JSONException ignored) {
                }

                // The service name doubles as the action, so sendRequest matches it against the
                // prepaid and postpaid strings; a name that matches neither leaves the default
                // empty RequestParams to be sent.
                actionType = serviceName;

                sendRequest();

            }
        }
    }

    /**
     * Builds the request for the current actionType, then sends it only when the network is
     * available.
     */
    public final void sendRequest() {
        RequestParams requestParams = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();

        // Both payment modes send the session ID, the source prefix, the biller number and the
        // amount; they differ in the service string, and postpaid adds the comment.
        if (actionType.equals(getString(R.string.kplc_prepaid))) {
            requestParams = integrator.generateDefaultRequest(this,
                    getString(R.string.KPLC_FT_CONFIRMATION), SessionStore.getString(this, "SessionID"));
            requestParams.put(PaymentFieldKeys.sourceAccountKey, sourceAccountPrefix);
            ComposeUtils.putTextField(billerNumberField, requestParams, PaymentFieldKeys.billerNumberKey);
            ComposeUtils.putTextField(amountField, requestParams, PaymentFieldKeys.amountKey);
        }

        else if (actionType.equals(getString(R.string.kplc_postpaid))) {
            requestParams = integrator.generateDefaultRequest(this,
                    getString(R.string.KPLCPOST_BILL_PAY_CONFIRMATION), SessionStore.getString(this, "SessionID"));
            requestParams.put(PaymentFieldKeys.sourceAccountKey, sourceAccountPrefix);
            ComposeUtils.putTextField(billerNumberField, requestParams, PaymentFieldKeys.billerNumberKey);
            ComposeUtils.putTextField(amountField, requestParams, PaymentFieldKeys.amountKey);
            requestParams.put(PaymentFieldKeys.commentKey , commentText.getText().toString() );
        }
        else if (actionType.equals("Refresh")) {
            // A balance refresh needs only the session ID and the refresh service string.
            requestParams = integrator.generateDefaultRequest(this, getString(R.string.ACCOUNT_BALANCE_REFRESH),
                    SessionStore.getString(this, "SessionID"));
        }

        // The network check comes after the parameters are built; without a connection, an alert
        // is shown, no task starts and onResponse is not called.
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
            return;
        }

        // The task gets this activity both as its activity and as its host, the ResponseListener
        // here, and takes the serialized parameters as its only argument.
        requestTask = new LoadingTask();
        requestTask.activity = this;
        requestTask.host = this;
        requestTask.execute(new String[]{RequestParams.serialize(requestParams)});
    }
}
