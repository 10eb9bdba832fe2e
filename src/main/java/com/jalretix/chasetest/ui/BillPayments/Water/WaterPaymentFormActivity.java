/*
 * Collects a bill number, amount and source account for one water biller, asks the server to
 * confirm the payment, and opens ConfirmationActivity with the reply. onCreate binds the views and
 * preselects the first account of the session's "DashboardArray". It also restores a remembered
 * entry stored under the service name. onClick validates the input, fills requestData and
 * pendingAction, then calls submitRequest, which starts a LoadingTask whose host is this activity.
 * onResponse reads the reply and branches on pendingAction, so pendingAction and requestData must
 * stay unchanged between sending a request and handling its reply.
 */
package com.jalretix.chasetest.ui.BillPayments.Water;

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
import unnamed.FieldUtils;
import unnamed.LoadingTask;
import unnamed.NavClickListener;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SelectionAdapter;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

/**
 * Payment form for one water biller. The "servName" extra is the screen title, the key for
 * remembered entries, and the value that picks the request type. Both payment and balance-refresh
 * replies arrive through onResponse.
 */
public class WaterPaymentFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * Replaced by a new task on each submitRequest call made while the network is available.
     * onResponse dismisses this task's progressDialog, so a reply is only expected after a task
     * has been started.
     */
    public LoadingTask requestTask;
    public TextView titleView;
    public NoMenuEditText billNumberField;
    public Button cancelButton, submitButton;
    public TextView billNumberLabel;
    public ImageView homeImageView;

    public TextView amountLabel;
    public NoMenuEditText amountField;

    public TextView sourceAccountLabel;
    public NoMenuEditText sourceAccountField;

    public TextView availableBalanceHint;
    public TextView availableBalanceView;
    public TextView accountNumberView;
    public TextView accountTypeView;
    public ImageView bankLogoView;
    public TextView bankNameView;
    public TextView commentLabel;

    public TextView commentField;
    public CheckBox rememberCheckBox;
    public TextView balanceRefreshView;

    /**
     * The part of "AccountNumnber" before the first "-", sent as the source account. The part
     * after it is what the user sees. For example, "123-4567" keeps "123" here and shows "4567".
     */
    public String sourceAccountNumber;
    public String serviceName;
    /**
     * Built fresh on each valid submit and forwarded to ConfirmationActivity as the "data" extra.
     * It stays null until the first valid submit, and a refresh does not touch it.
     */
    public JSONObject requestData;
    /**
     * Holds either "Refresh" or serviceName. It is set just before submitRequest and read again in
     * onResponse to route the reply, so it must be non-null before any request is sent.
     */
    public String pendingAction;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;
        setContentView(R.layout.water_payment_form);

        // All five click registrations below route to this activity's onClick, which tells the
        // views apart by id.
        try {
            titleView = findViewById(R.id.txv_title);
            billNumberField = findViewById(R.id.edt_biller_number);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            billNumberLabel = findViewById(R.id.txv_biller_number_label);
            homeImageView = findViewById(R.id.imv_home);

            amountLabel = findViewById(R.id.txv_amount_label);
            amountField = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountField = findViewById(R.id.edt_source_account);
            availableBalanceHint = findViewById(R.id.txv_available_balance_hint);
            availableBalanceView = findViewById(R.id.txv_available_balance);
            accountNumberView = findViewById(R.id.txv_account_number);
            accountTypeView = findViewById(R.id.txv_account_type);
            bankLogoView = findViewById(R.id.imv_logo);
            bankNameView = findViewById(R.id.txv_bank_name);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentField = findViewById(R.id.edt_comment);
            rememberCheckBox = findViewById(R.id.cb_remember);
            balanceRefreshView = findViewById(R.id.txv_balance_refresh);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        serviceName = getIntent().getStringExtra("servName");
        titleView.setText(serviceName);

        String tag1 = AppUtils.TAG;
        // Each call loads the font again from the assets.
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankNameView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        billNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        billNumberField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalanceView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        rememberCheckBox.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        balanceRefreshView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        // Preselects the first dashboard entry. An empty or unparsable "DashboardArray" value
        // throws JSONException, which is caught and leaves the account views as the layout defines
        // them.
        try {
            JSONArray dashboardArr = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
            JSONObject jsonObject = dashboardArr.getJSONObject(0);
            String number = jsonObject.getString("AccountNumnber");
            String[] numberArr = number.split("-");
            sourceAccountNumber = numberArr[0];
            sourceAccountField.setText(numberArr[1]);
            availableBalanceView.setText(jsonObject.getString("Currency") + " " + jsonObject.getString("Balance"));
            accountNumberView.setText(numberArr[1]);
            accountTypeView.setText(jsonObject.getString("AccountType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        homeImageView.setOnClickListener(new NavClickListener(this, 11));
        homeImageView.setColorFilter(ContextCompat.getColor(this, R.color.white));
        bankLogoView.setColorFilter(ContextCompat.getColor(this, R.color.white));

        // Only the amount field gets the AppUtils input filters.
        NoMenuEditText[] maskEditTextFields = {amountField};
        AppUtils.setupInputFilters(maskEditTextFields, this);
        // An empty stored value means nothing was remembered for this service. A saved value is
        // the requestData JSON from an earlier submit. If "Amount" is missing, the bill number has
        // already been filled, but the amount and the checkbox are left unset.
        if (!SessionStore.getValue(this, serviceName).isEmpty()) {
            try {
                JSONObject requestData = new JSONObject(SessionStore.getValue(this, serviceName));
                billNumberField.setText(requestData.getString("ToAccount"));
                amountField.setText(requestData.getString("Amount"));
                rememberCheckBox.setChecked(true);
            } catch (JSONException e) {
            }
        }

        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View v) {
        // The account picker turns each dashboard entry into a four-line row: the number part
        // after the dash, currency plus balance, account type, and holder name. "Balance" and
        // "AccountNumnber" are required. The other keys fall back to "" through optString.
        if (v.getId() == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            try {
                JSONArray dashboardArray = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
                String[] items = new String[dashboardArray.length()];
                for (int i = 0; i < dashboardArray.length(); i++) {
                    JSONObject jo = dashboardArray.getJSONObject(i);
                    String balance = jo.optString("Currency") + " " + jo.getString("Balance");
                    String accountType = jo.optString("AccountType");
                    String accountOwner = jo.optString("AccountHolderName");
                    String[] numberArray = jo.getString("AccountNumnber").split("-");
                    String accountNumber = numberArray[1];
                    items[i] = accountNumber + "\n" + balance + "\n" + accountType + "\n" + accountOwner;
                }

                // If any entry throws JSONException, no adapter is set, but the dialog below is
                // still shown with only its title.
                SelectionAdapter adapter = new SelectionAdapter(this,
                                                                R.layout.list_item_with_divider,
                                                                R.id.text_view,
                                                                items, this, 7);
                // Rows are built in array order, so row i comes from dashboardArray entry i. The
                // listener is handed that same parsed array.
                alertBuilder.setAdapter(adapter, new AccountSelectionListener(this, dashboardArray, 13));
            } catch (JSONException e) {
                //nothing to do
            }

            TextView title = new TextView(this);
            title.setText(R.string.select_source_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            String tag = AppUtils.TAG;
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showDialog(alertBuilder, title, true);
        } else if (v.getId() == R.id.imv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.txv_balance_refresh) {
            AppUtils.hideKeyboard(this);
            pendingAction = "Refresh";
            submitRequest();
        } else if (v.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // The checks run in order and each one returns with its own message. A bill number
            // made only of zeros, such as "000", is rejected, but "0001" passes because matches
            // tests the whole string. The amount gets the plain message when
            // FieldUtils.isTextBlank returns false, and the decimal-format alert when
            // isTextInvalid returns false.
            if (ViewUtils2.isFieldBlank(billNumberField) || ViewUtils2.isFieldBlank(amountField) || ViewUtils2.isFieldBlank(sourceAccountField)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
            } else if (billNumberField.getText().toString().matches("[0]+")) {
                Toast.makeText(this, getString(R.string.valid_bill_number), Toast.LENGTH_SHORT).show();
                return;
            } else if (!FieldUtils.isTextBlank(amountField)) {
                Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                return;
            } else if (!FieldUtils.isTextInvalid(amountField)) {
                AppUtils.showAlert(this, getString(R.string.enter_valid_amount_decimal));
                return;
            } else {
                // With "remember" checked, the request JSON is stored under serviceName for
                // onCreate to restore later. Unchecked, the key is set to "" so that onCreate
                // skips the restore.
                requestData = new JSONObject();
                try {
                    requestData.put("Amount", amountField.getText().toString());
                    requestData.put("ToAccount", billNumberField.getText().toString());
                    requestData.put("SourceAccNo", sourceAccountNumber);

                    if (rememberCheckBox.isChecked()) {
                        SessionStore.saveValue(this, serviceName, requestData.toString());
                    } else {
                        SessionStore.saveValue(this, serviceName, "");
                    }
                } catch (JSONException e) {
                }
                // Setting this to the service name makes both submitRequest and onResponse
                // take the matching biller branch.
                pendingAction = serviceName;
                submitRequest();
            }
        }
    }

    //Interface Method to get the result when the Async task finished
    @Override
    public final void onResponse(String result) {
        // The dialog is dismissed before anything else, so even a timeout clears it. "TIMEDOUT" is
        // compared without regard to case.
        requestTask.progressDialog.dismiss();
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        // Three codes are checked in turn. A result status of "98" means the session expired, and
        // the server's own text is shown when it is non-empty. Any status code other than "00"
        // shows the server message. Only "00" reaches the branches that depend on pendingAction.
        DropdownResultParser dataParser = new DropdownResultParser(result);
        String responseCode = dataParser.getResultStatusMessage();
        String statusCode = dataParser.getStatusCode();
        String message = dataParser.getMessage();

        try {
            if (responseCode.equals("98")) { //Result Code 98 would display Session expired
                if (dataParser.getResultMessage().equals("")) {
                    AppUtils.showMessage(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showMessage(this, dataParser.getResultMessage());
                }
            } else if (!statusCode.equals("00")) {
                if (statusCode.equals("01")) {
                    AppUtils.showAlert(this, message);
                } else {
                    AppUtils.showAlert(this, message);
                }
            } else {
                // After a refresh, the account views get placeholder text, the source field is
                // emptied and the new "DashboardArray" from the message JSON replaces the stored
                // one. The user must then pick an account again. sourceAccountNumber keeps its
                // earlier value.
                if (pendingAction.equals("Refresh")) {
                    availableBalanceView.setText("XXX XXXX");
                    accountNumberView.setText("XXXX XXXX");
                    accountTypeView.setText("XXXXXXXXXX");
                    sourceAccountField.getText().clear();
                    SessionStore.saveValue(this, "DashboardArray", new JSONObject(message).getJSONArray("DashboardArray").toString());
                } else if (pendingAction.equals(getString(R.string.nairobi_water))) {
                    // The confirmation request went out under the *_CONFIRMATION service, but
                    // ConfirmationActivity is given the bill-pay service name, along with the raw
                    // server message and the submitted JSON.
                    Intent intent = new Intent(this, ConfirmationActivity.class);
                    intent.putExtra("header", getString(R.string.nairobi_water));
                    intent.putExtra("accountNumber", sourceAccountField.getText().toString());
                    intent.putExtra("accountType", accountTypeView.getText().toString());
                    intent.putExtra("balance", availableBalanceView.getText().toString());
                    intent.putExtra("message", message);
                    intent.putExtra("data", requestData.toString());
                    intent.putExtra("RequestService", getString(R.string.NAIROBIWATER_BILL_PAY));
                    startActivity(intent);
                } else if (pendingAction.equals(getString(R.string.kisumu_water))) {
                    Intent intent = new Intent(this, ConfirmationActivity.class);
                    intent.putExtra("header", getString(R.string.kisumu_water));
                    intent.putExtra("accountNumber", sourceAccountField.getText().toString());
                    intent.putExtra("accountType", accountTypeView.getText().toString());
                    intent.putExtra("balance", availableBalanceView.getText().toString());
                    intent.putExtra("message", message);
                    intent.putExtra("data", requestData.toString());
                    intent.putExtra("RequestService", getString(R.string.KISUMUWATER_BILL_PAY));
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any exception from the branches above lands here: for example, a refresh message
            // that is not JSON, or a null pendingAction. The parser's result message is preferred
            // and its error message is the fallback.
            if (dataParser.getResultMessage() != null) {
                AppUtils.showAlert(this, dataParser.getResultMessage());
            } else {
                AppUtils.showAlert(this, dataParser.getErrorMessage());
            }
        }
    }

    /**
     * Every request starts from generateDefaultRequest with a service name and the session's
     * "SessionID". Biller requests also carry the source account, bill number, amount and comment,
     * while a refresh carries only the defaults. If pendingAction matches no branch, the params
     * stay an empty RequestParams.
     */
    public final void submitRequest() {
        RequestParams params = new RequestParams();
        GenericIntegrator generic = new GenericIntegrator();

        if (pendingAction.equals(getString(R.string.nairobi_water))) {
            params = generic.generateDefaultRequest(this, getString(R.string.NAIROBIWATER_BILL_PAY_CONFIRMATION), SessionStore.getValue(this, "SessionID"));
            params.put(PaymentFieldKeys.SOURCE_ACCOUNT, sourceAccountNumber);
            FieldUtils.putTextField(billNumberField, params, PaymentFieldKeys.BILLER);
            FieldUtils.putTextField(amountField, params, PaymentFieldKeys.AMOUNT);
            params.put(PaymentFieldKeys.COMMENT, commentField.getText().toString());
        } else if (pendingAction.equals(getString(R.string.kisumu_water))) {
            params = generic.generateDefaultRequest(this, getString(R.string.KISUMUWATER_BILL_PAY_CONFIRMATION), SessionStore.getValue(this, "SessionID"));
            params.put(PaymentFieldKeys.SOURCE_ACCOUNT, sourceAccountNumber);
            FieldUtils.putTextField(billNumberField, params, PaymentFieldKeys.BILLER);
            FieldUtils.putTextField(amountField, params, PaymentFieldKeys.AMOUNT);
            params.put(PaymentFieldKeys.COMMENT, commentField.getText().toString());
        } else if (pendingAction.equals("Refresh")) {
            params = generic.generateDefaultRequest(this, getString(R.string.ACCOUNT_BALANCE_REFRESH), SessionStore.getValue(this, "SessionID"));
        }

        // When offline, only an alert is shown. requestTask keeps its previous value, and
        // onResponse is not called.
        if (AppUtils.isNetworkAvailable(this)) {
            requestTask = new LoadingTask();
            // Setting both activity and host to this is what sends the task's result back into
            // onResponse.
            requestTask.activity = this;
            requestTask.host = this;
            requestTask.execute(RequestParams.encode(params));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }
}
