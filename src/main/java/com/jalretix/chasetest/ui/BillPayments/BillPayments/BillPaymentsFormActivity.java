/*
 * Collects and submits an entertainment bill payment for the biller named in the servName extra
 * (ZUKU, DSTV, GOTV or Star Times), and can also refresh the stored account list. onCreate sets
 * the biller-number label, hint and length limit, fills the source account from the first entry of
 * the stored DashboardArray, and restores a remembered biller number and amount. onClick validates
 * input and sets the action field. submitRequest then builds the request for that action and runs
 * it on a LoadingTask, with this class as listener. onResponse reads action again to choose
 * between storing a refreshed DashboardArray and opening ConfirmationActivity, so action must not
 * change before the reply arrives.
 */
package com.jalretix.chasetest.ui.BillPayments.BillPayments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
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
import unnamed.ComposeUtils;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StyledListAdapter;
import unnamed.ViewUtils2;

/**
 * Payment form for one entertainment biller. It also refreshes balances, and onResponse uses
 * action to tell the two replies apart.
 */
public class BillPaymentsFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public Button submitButton, cancelButton;
    public NoMenuEditText billerNumberInput, amountInput, sourceAccountInput;
    public TextView billerNumberLabel, amountLabel, commentLabel, commentText, sourceAccountLabel,
            availableBalanceHint, availableBalance, accountNumberText, accountTypeText,
            bankNameText, balanceRefreshText;
    public ImageView logoImage;
    public CheckBox rememberCheckBox;
    public TextView titleView;
    public android.widget.ImageView ivHome;
    /**
     * Set only in submitRequest when a network is available; onResponse dismisses its
     * progressDialog.
     */
    public LoadingTask loader;
    /**
     * action picks the request in submitRequest and the reply branch in onResponse, and holds a
     * biller name or "Refresh". sourceAccountNumber is the part of the account number before '-'
     * and is what requests carry. serviceName is the servName extra.
     */
    public String action, sourceAccountNumber, serviceName;
    /**
     * Holds Amount, ToAccount and SourceAccNo from the last submit. It is saved as the remembered
     * entry when the box is ticked and is passed to ConfirmationActivity as the data extra.
     */
    public JSONObject requestData;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fontName = AppUtils.fontName;
        setContentView(R.layout.activity_bill_payment_form);
        try {
            titleView = findViewById(R.id.txv_title);
            billerNumberInput = findViewById(R.id.edt_biller_number);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            billerNumberLabel = findViewById(R.id.txv_biller_number_label);
            ivHome = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountInput = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountInput = findViewById(R.id.edt_source_account);
            availableBalanceHint = findViewById(R.id.txv_available_balance_hint);
            availableBalance = findViewById(R.id.txv_available_balance);
            accountNumberText = findViewById(R.id.txv_account_number);
            accountTypeText = findViewById(R.id.txv_account_type);
            logoImage = findViewById(R.id.imv_logo);
            bankNameText = findViewById(R.id.txv_bank_name);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentText = findViewById(R.id.edt_comment);
            rememberCheckBox = findViewById(R.id.cb_remember);
            balanceRefreshText = findViewById(R.id.txv_balance_refresh);

            // Back, the source-account field, cancel, submit and the refresh text all go to
            // onClick, which tells them apart by view id.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // servName must be present, because a switch on a null String throws NullPointerException.
        // A name that matches no case keeps the layout's own label and hint.
        serviceName = getIntent().getStringExtra("servName");
        titleView.setText(serviceName);
        switch (serviceName) {
            case "ZUKU":
                // Labels
                billerNumberLabel.setText(getString(R.string.zuku_account_number));

                // Input hints
                billerNumberInput.setHint(getString(R.string.enter_zuku_acc_number));
                // Only ZUKU gets a length cap of 10 characters. With the 5-character minimum
                // checked on submit, a ZUKU number must be 5 to 10 characters long.
                billerNumberInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
                break;
            case "DSTV":

                // Labels
                billerNumberLabel.setText(getString(R.string.dstv_account_number));

                // Input hints
                billerNumberInput.setHint(getString(R.string.enter_dstv_card_number));
                break;
            case "GOTV":

                // Labels
                billerNumberLabel.setText(getString(R.string.gotv_account_number));

                // Input hints
                billerNumberInput.setHint(getString(R.string.enter_gotv_acc_number));

                break;
            case "Star Times":

                // Labels
                billerNumberLabel.setText(getString(R.string.start_account_number));

                // Input hints
                billerNumberInput.setHint(getString(R.string.enter_start_acc_number));

                break;
        }
        // Regular is used for labels, inputs and buttons. SemiBold is used for the bank name,
        // balance, account details and refresh text, and Light for the balance hint.
        titleView.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        bankNameText.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-SemiBold.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        amountInput.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        billerNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        billerNumberInput.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        commentText.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        sourceAccountInput.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Light.ttf"));
        availableBalance.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-SemiBold.ttf"));
        accountNumberText.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-SemiBold.ttf"));
        accountTypeText.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-SemiBold.ttf"));
        rememberCheckBox.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        balanceRefreshText.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-SemiBold.ttf"));

        try {
            // Preselects the first account in the stored DashboardArray JSON. AccountNumnber is
            // split on '-': for "123-4567", sourceAccountNumber becomes "123" and "4567" is shown
            // in both the source field and the account number text. The value must contain a '-',
            // since acc[1] is read. A JSON error stops the filling at the key that failed.
            JSONObject account = new JSONArray(SessionStore.getValue(this, "DashboardArray")).getJSONObject(0);
            final String[] acc = account.getString("AccountNumnber").split("-");
            sourceAccountNumber = acc[0];
            sourceAccountInput.setText(acc[1]);
            availableBalance.setText(account.getString("Currency") + " " + account.getString("Balance"));
            accountNumberText.setText(acc[1]);
            accountTypeText.setText(account.getString("AccountType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Home goes through ActionClickListener with code 11; the back icon is handled in onClick.
        ivHome.setOnClickListener(new ActionClickListener(this, 11));
        ivHome.setColorFilter(ContextCompat.getColor(this, R.color.white));
        logoImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

        AppUtils.setupAmountInputs(new NoMenuEditText[]{amountInput}, this);

        // A non-empty value stored under the biller name is the JSON that submit saved while the
        // remember box was ticked. It refills ToAccount and Amount and ticks the box again.
        // Unticked submits store an empty string, so nothing is restored, and bad JSON is ignored.
        if (!SessionStore.getValue(this, serviceName).isEmpty()) {
            try {
                JSONObject bill = new JSONObject(SessionStore.getValue(this, serviceName));
                billerNumberInput.setText(bill.getString("ToAccount"));
                amountInput.setText(bill.getString("Amount"));
                rememberCheckBox.setChecked(true);
            } catch (JSONException e) {
                //ignore
            }
        }

        // Labelled Proceed because a successful reply opens ConfirmationActivity.
        submitButton.setText(getString(R.string.proceed));

    }

    @Override
    public final void onClick(View v) {
        // Source-account picker with one row per DashboardArray entry. Each row has four lines:
        // the part of AccountNumnber after '-', currency and balance, AccountType, and
        // AccountHolderName. Rows are built in array order, so row i comes from entry i, and
        // AccountPickerListener gets the same JSONArray.
        if (v.getId() == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                final JSONArray accounts = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
                final String[] accountsArray = new String[accounts.length()];
                for (int i = 0; i < accounts.length(); i++) {
                    JSONObject account = accounts.getJSONObject(i);
                    // optString gives an empty string for a missing key, but Balance and
                    // AccountNumnber use the throwing getters. An entry missing either of them
                    // ends the loop through the JSONException catch.
                    String balance = account.optString("Currency") + " " + account.getString("Balance");
                    String accountType = account.optString("AccountType");
                    String currency = account.optString("AccountHolderName");
                    String[] acc = account.getString("AccountNumnber").split("-");
                    accountsArray[i] = acc[1] + "\n" + balance + "\n" + accountType + "\n" + currency;
                }
                builder.setAdapter(new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view,
                        accountsArray, this, 3), new AccountPickerListener(this, accounts, 4));
            } catch (JSONException e) {
                //ignore
            }
            // Built by hand so the title gets the primary background, padding, centred white 18sp
            // text and the app font. The dialog is shown even when the list failed to build, in
            // which case only this title appears.
            TextView title = new TextView(this);
            title.setText(R.string.select_source_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10 ,20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);
            ViewUtils2.showDialog(builder, title, true);

        } else if (v.getId() == R.id.imv_back) {
            // Back and cancel both just call onBackPressed and return.
            onBackPressed();
            return;
        } else if (v.getId() == R.id.btn_cancel) {
            onBackPressed();
            return;
        } else if (v.getId() == R.id.txv_balance_refresh) {
            AppUtils.hideKeyboard(this);
            // Refresh skips all field checks, because its request carries no biller fields.
            action = "Refresh";
            submitRequest();
        } else if (v.getId() == R.id.btn_submit){
            AppUtils.hideKeyboard(this);
            // All three fields must be filled; otherwise the else branch shows the generic
            // empty-field toast.
            if(!ViewUtils2.isEmpty(billerNumberInput) &&
                    !ViewUtils2.isEmpty(amountInput) &&
                    !ViewUtils2.isEmpty(sourceAccountInput)){
                // matches needs the whole text to be zeros, so "0000" is rejected and "0100"
                // passes.
                if (billerNumberInput.getText().toString().matches("[0]+")) {
                    Toast.makeText(this, getString(R.string.valid_bill_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only ZUKU has a minimum of 5 characters; "1234" is rejected. This check ignores
                // case, unlike the action comparisons in submitRequest.
                if(serviceName.equalsIgnoreCase("ZUKU")){
                    if(billerNumberInput.getText().toString().length()<5){
                        Toast.makeText(this,getString(R.string.zuku_valid_bill_number),Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Both amount checks act on a false result from the ComposeUtils call. The first
                // shows a toast and the second shows an alert with the decimal message.
                if(!ComposeUtils.isTextBlank(amountInput))
                {
                    Toast.makeText(this,R.string.enter_valid_amount,Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!ComposeUtils.isTextInvalid(amountInput)) {
                    AppUtils.showAlert(this,getString(R.string.enter_valid_amount_decimal));
                    return;
                }
                else
                {

                    // requestData is built and the remember choice saved before the request is
                    // sent. The remembered entry is therefore stored even when the request fails
                    // or cannot be sent for lack of a network.
                    requestData = new JSONObject();
                    try {
                        requestData.put("Amount",amountInput.getText().toString());
                        requestData.put("ToAccount",billerNumberInput.getText().toString());
                        requestData.put("SourceAccNo",sourceAccountNumber);
                        if(rememberCheckBox.isChecked()){
                            SessionStore.saveValue(this, serviceName, requestData.toString());
                        } else {
                            // An empty string clears the remembered entry, and onCreate treats
                            // empty as nothing saved.
                            SessionStore.saveValue(this, serviceName, "");
                        }
                    } catch (JSONException e) {
                        //ignore
                    }
                    // The biller name becomes the action. submitRequest compares it with equals,
                    // so only the exact names ZUKU, DSTV, GOTV and Star Times build a biller
                    // request.
                    action = serviceName;
                    submitRequest();
                }

            }
            else
            {
                Toast.makeText(this,getResources().getString(R.string.txtEmpty),Toast.LENGTH_SHORT).show();
            }
        }
    }


    public final void submitRequest() {

        // Starts as an empty RequestParams. Each branch replaces it with generateDefaultRequest
        // output for its service string and the stored SessionID.
        RequestParams headerMap = new RequestParams();
        GenericIntegrator r = new GenericIntegrator();

        // The four biller branches differ only in the confirmation service string. Each adds
        // sourceAccountNumber (the part before '-'), the biller number, the amount and the
        // free-text comment.
        if (action.equals("ZUKU")) {

            headerMap = r.generateDefaultRequest(BillPaymentsFormActivity.this, getString(R.string.ZUKU_BILL_PAY_CONFIRMATION),
                    SessionStore.getValue(BillPaymentsFormActivity.this, "SessionID"));

            headerMap.put(PaymentFieldKeys.sourceAccount, sourceAccountNumber);
            ComposeUtils.putTextField(billerNumberInput, headerMap, PaymentFieldKeys.toAccount);
            ComposeUtils.putTextField(amountInput, headerMap, PaymentFieldKeys.amount);
            headerMap.put(PaymentFieldKeys.comment,commentText.getText().toString());

        } else if (action.equals( "DSTV")) {

            headerMap = r.generateDefaultRequest(BillPaymentsFormActivity.this, getString(R.string.DSTV_BILL_PAY_CONFIRMATION),
                    SessionStore.getValue(BillPaymentsFormActivity.this, "SessionID"));

            headerMap.put(PaymentFieldKeys.sourceAccount, sourceAccountNumber);
            ComposeUtils.putTextField(billerNumberInput, headerMap, PaymentFieldKeys.toAccount);
            ComposeUtils.putTextField(amountInput, headerMap, PaymentFieldKeys.amount);
            headerMap.put(PaymentFieldKeys.comment,commentText.getText().toString());

        } else if (action.equals( "GOTV")) {

            headerMap = r.generateDefaultRequest(BillPaymentsFormActivity.this, getString(R.string.GOTV_BILL_PAY_CONFIRMATION),
                    SessionStore.getValue(BillPaymentsFormActivity.this, "SessionID"));

            headerMap.put(PaymentFieldKeys.sourceAccount, sourceAccountNumber);
            ComposeUtils.putTextField(billerNumberInput, headerMap, PaymentFieldKeys.toAccount);
            ComposeUtils.putTextField(amountInput, headerMap, PaymentFieldKeys.amount);
            headerMap.put(PaymentFieldKeys.comment,commentText.getText().toString());

        } else if (action.equals("Star Times")) {

            headerMap = r.generateDefaultRequest(BillPaymentsFormActivity.this, getString(R.string.STARTIMES_BILL_PAY_CONFIRMATION),
                    SessionStore.getValue(BillPaymentsFormActivity.this, "SessionID"));

            headerMap.put(PaymentFieldKeys.sourceAccount, sourceAccountNumber);
            ComposeUtils.putTextField(billerNumberInput, headerMap, PaymentFieldKeys.toAccount);
            ComposeUtils.putTextField(amountInput, headerMap, PaymentFieldKeys.amount);
            headerMap.put(PaymentFieldKeys.comment,commentText.getText().toString());

        } else if (action.equals("Refresh")) {

            // Refresh sends only the default fields for ACCOUNT_BALANCE_REFRESH, with no account
            // or amount.
            headerMap = r.generateDefaultRequest(BillPaymentsFormActivity.this, getString(R.string.ACCOUNT_BALANCE_REFRESH),
                    SessionStore.getValue(BillPaymentsFormActivity.this, "SessionID"));

        }

        // With no network there is only an alert; no LoadingTask is made or run, and loader keeps
        // its earlier value.
        if (AppUtils.isInternetAvailable(this)) {
            loader = new LoadingTask();
            loader.responseListener = this;
            loader.activity = this;
            loader.execute(RequestParams.encode(headerMap));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    @Override
    public final void onResponse(String result) {

        // The progress dialog is dismissed first, whatever the outcome. A "TIMEDOUT" reply, in any
        // letter case, shows only the server-timeout alert.
        loader.progressDialog.dismiss();
        if(result.equalsIgnoreCase("TIMEDOUT")){
            AppUtils.showAlert(BillPaymentsFormActivity.this,getResources().getString(R.string.SERVER_TIMEOUT));
        }else {
            // The parser splits the reply into a result status, a status code and a message. The
            // result status is checked first, so "98" takes priority over any status code.
            DropdownResultParser jsonReturn  = new DropdownResultParser(result);
            String resultStatusMessage = jsonReturn.getResultStatusMessage();
            String statusCode = jsonReturn.getStatusCode();
            String message = jsonReturn.getMessage();

            try {
                if(resultStatusMessage.equals("98"))

                {

                    // An empty result message falls back to the default session-expired text.
                    if(jsonReturn.getResultMessage().equals("")){
                        AppUtils.showSessionExpired(BillPaymentsFormActivity.this, getResources().getString(R.string.SESSION_EXPIRED));

                    }else {
                        AppUtils.showSessionExpired(BillPaymentsFormActivity.this, jsonReturn.getResultMessage());

                    }

                }else if(statusCode.equals("00")) {

                    // On refresh success, the shown balance, number and type are replaced with
                    // mask text and the source field is cleared. The DashboardArray from the reply
                    // message is then stored, so the picker and the next onCreate read the new
                    // list; sourceAccountNumber is not changed here.
                    if (action.equals("Refresh")) {

                        availableBalance.setText("XXX XXXX");
                        accountNumberText.setText("XXXX XXXX");
                        accountTypeText.setText("XXXXXXXXXX");
                        sourceAccountInput.getText().clear();

                        JSONObject jsonObject = new JSONObject(message);
                        SessionStore.saveValue(BillPaymentsFormActivity.this, "DashboardArray", jsonObject.getJSONArray("DashboardArray").toString());
                    }

                    // Each biller success opens ConfirmationActivity with the biller header, the
                    // shown source account, type and balance, the reply message, requestData as
                    // data, and the pay service name for the next step. The request sent here used
                    // the matching confirmation service instead.
                    if (action.equals("ZUKU")) {
                        Intent intent = new Intent(BillPaymentsFormActivity.this, ConfirmationActivity.class);
                        intent.putExtra("header", getString(R.string.zuku));
                        // accountNumber carries the source field's text, which is the part after
                        // '-', not sourceAccountNumber.
                        intent.putExtra("accountNumber", sourceAccountInput.getText().toString());
                        intent.putExtra("accountType", accountTypeText.getText().toString());
                        intent.putExtra("balance", availableBalance.getText().toString());
                        intent.putExtra("message", message);
                        intent.putExtra("data", requestData.toString());
                        intent.putExtra("RequestService",getString(R.string.ZUKU_BILL_PAY));
                        startActivity(intent);
                    }

                    if (action.equals("DSTV")) {
                        Intent intent = new Intent(BillPaymentsFormActivity.this, ConfirmationActivity.class);
                        intent.putExtra("header", getString(R.string.dstv));
                        intent.putExtra("accountNumber", sourceAccountInput.getText().toString());
                        intent.putExtra("accountType", accountTypeText.getText().toString());
                        intent.putExtra("balance", availableBalance.getText().toString());
                        intent.putExtra("message", message);
                        intent.putExtra("data", requestData.toString());
                        intent.putExtra("RequestService",getString(R.string.DSTV_BILL_PAY));
                        startActivity(intent);
                    }

                    if (action.equals("GOTV")) {
                        Intent intent = new Intent(BillPaymentsFormActivity.this, ConfirmationActivity.class);
                        intent.putExtra("header", getString(R.string.gotv));
                        intent.putExtra("accountNumber", sourceAccountInput.getText().toString());
                        intent.putExtra("accountType", accountTypeText.getText().toString());
                        intent.putExtra("balance", availableBalance.getText().toString());
                        intent.putExtra("message", message);
                        intent.putExtra("data", requestData.toString());
                        intent.putExtra("RequestService",getString(R.string.GOTV_BILL_PAY));
                        startActivity(intent);
                    }

                    if (action.equals("Star Times")) {
                        Intent intent = new Intent(BillPaymentsFormActivity.this, ConfirmationActivity.class);
                        intent.putExtra("header", getString(R.string.strat_times));
                        intent.putExtra("accountNumber", sourceAccountInput.getText().toString());
                        intent.putExtra("accountType", accountTypeText.getText().toString());
                        intent.putExtra("balance", availableBalance.getText().toString());
                        intent.putExtra("message", message);
                        intent.putExtra("data", requestData.toString());
                        intent.putExtra("RequestService",getString(R.string.STARTIMES_BILL_PAY));
                        startActivity(intent);
                    }
                }else if(statusCode.equals("01")){
                    AppUtils.showAlert(BillPaymentsFormActivity.this, message);
                }else {
                    AppUtils.showAlert(BillPaymentsFormActivity.this, message);
                }

            }catch (Exception e){
                if(jsonReturn.getResultMessage() != null){
                    AppUtils.showAlert(BillPaymentsFormActivity.this, jsonReturn.getResultMessage());

                }else {
                    AppUtils.showAlert(BillPaymentsFormActivity.this, jsonReturn.getErrorMessage());
                }

            }

        }
    }
}
