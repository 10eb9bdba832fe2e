/*
 * Runs the screen for paying a credit card bill from one of the user's own accounts, with the
 * account list kept in SessionStore under "DashboardArray". onCreate binds the views, preselects
 * the first stored account and restores a remembered card number and amount. onClick opens an
 * account picker, refreshes balances or validates and submits the form. Both refresh and submit
 * set the shared action field, then call sendRequest, which builds the request and runs a
 * LoadingTask. onResponse branches on action again: a successful refresh replaces the stored
 * account list, and a successful submit opens ConfirmationActivity.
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

public class CreditCardSelfFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView title, billerNumberLabel, sourceAccountLabel, amountLabel;
    public NoMenuEditText amountInput;
    public NoMenuEditText sourceAccountInput, billerNumberInput;
    public TextView availableBalanceHint,availableBalance, accountNumberText, accountTypeText,bankNameText;
    public CheckBox rememberCheckBox;
    public ImageView homeImage, logoImage;
    public TextView balanceRefreshText;
    public Button cancelButton, submitButton;
    /**
     * action picks both the request built in sendRequest and the success branch in onResponse.
     * accountPrefix is the text before the first '-' of the selected account number and is what
     * gets sent as the source account, e.g. "1001-4455" gives prefix "1001" while "4455" is
     * displayed.
     */
    public String action, accountPrefix;
    /**
     * Kept so onResponse can dismiss this task's progress dialog.
     */
    public LoadingTask requestTask;
    /**
     * Built only on a valid submit and handed to ConfirmationActivity as the "data" extra.
     */
    public JSONObject creditCardData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_credit_card_form);
        // A failed lookup is only logged here, yet the typeface calls below still use every field.
        try {
            title = findViewById(R.id.txv_title);
            billerNumberInput = findViewById(R.id.edt_biller_number);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            billerNumberLabel = findViewById(R.id.txv_biller_number_label);
            homeImage = findViewById(R.id.imv_home);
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
        title.setText(R.string.credit_card_bill_payment);
        // Each view loads its typeface from the assets again rather than sharing one Typeface
        // instance.
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        billerNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        billerNumberInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalance.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        rememberCheckBox.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        balanceRefreshText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        try {
            // The first stored account becomes the default source; only JSONException is caught,
            // so on a parse failure the views stay empty and accountPrefix stays null.
            JSONArray jsonArray = new JSONArray(SessionStore.get(this, "DashboardArray"));
            JSONObject jsonObj =jsonArray.getJSONObject(0);
            String accNo = jsonObj.getString("AccountNumnber");
            String[] arrOfStr = accNo.split("-");
            accountPrefix=arrOfStr[0];
            sourceAccountInput.setText(arrOfStr[1]);
            // Balance shows as currency, a space, then balance, e.g. "USD 250.00".
            availableBalance.setText(jsonObj.getString("Currency")+" "+jsonObj.getString("Balance"));
            accountNumberText.setText(arrOfStr[1]);
            accountTypeText.setText(jsonObj.getString("AccountType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        homeImage.setOnClickListener(new ActionClickListener(this, 29));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        logoImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        AppUtils.setupKeyboardDismiss(new NoMenuEditText[]{amountInput}, this);

        // Restores input only when something was remembered; an empty string means the user
        // unchecked remember on the last submit.
        if (!SessionStore.get(this, "CreditCardDataSelf").isEmpty()){
            JSONObject creditCardDataSelf = null;
            try {
                creditCardDataSelf = new JSONObject(SessionStore.get(this, "CreditCardDataSelf"));
                billerNumberInput.setText(creditCardDataSelf.getString("CrebitCardNumber"));
                amountInput.setText(creditCardDataSelf.getString("Amount"));
                // The checkbox is ticked only after both fields parse, so a missing key leaves it
                // unchecked and the remaining fields as they were.
                rememberCheckBox.setChecked(true);
            } catch (JSONException e) {
            }
        }
        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View view) {
        if(view.getId() == R.id.edt_source_account){
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            try {
                JSONArray jsonArray = new JSONArray(SessionStore.get(this, "DashboardArray"));

                // One picker row per stored account, in array order, so row i matches entry i of
                // the array the listener receives.
                String[] accountData = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonAccount = jsonArray.getJSONObject(i);
                    // Currency, type and holder name use optString and may be blank, but a missing
                    // Balance or AccountNumnber throws, and the dialog then opens with no adapter.
                    String item1 = jsonAccount.optString("Currency") + " " + jsonAccount.getString("Balance");
                    String item2 = jsonAccount.optString("AccountType");
                    String item3 = jsonAccount.optString("AccountHolderName");
                    String accNo = jsonAccount.getString("AccountNumnber");
                    String[] arrOfStr = accNo.split("-");
                    // Each row shows the part after the first '-', then balance, type and holder
                    // name on separate lines.
                    accountData[i] = arrOfStr[1] + "\n" + item1 + "\n" + item2 + "\n" + item3;
                }
                StyledListAdapter adapter = new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, accountData, this, 8);
                alertDialog.setAdapter(adapter, new AccountPickerListener(this, jsonArray, 11));
            } catch (JSONException e) {
            }
            TextView title1 = new TextView(this);
            title1.setText(R.string.select_source_account);
            title1.setBackgroundColor(getResources().getColor(R.color.primary));
            title1.setPadding(10, 20, 10, 20);
            title1.setGravity(Gravity.CENTER);
            title1.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title1.setTextColor(Color.WHITE);
            title1.setTextSize(18);
            ViewUtils2.showDialogWithTitle( alertDialog, title1, true);
        }
        else if(view.getId() == R.id.imv_back){onBackPressed();}
        else if (view.getId() == R.id.txv_balance_refresh) {
            AppUtils.hideKeyboard(this);
            // Balance refresh needs no form input, so no validation runs before the request.
            action = "Refresh";
            sendRequest();
        }
        else if (view.getId() == R.id.btn_cancel) {
            onBackPressed();
        }
        else if (view.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // Checks run in order: empty fields, card number format, then the two amount checks;
            // only the first failure is reported and nothing is sent.
            if((ViewUtils2.isEmpty(billerNumberInput)) || (ViewUtils2.isEmpty(amountInput)) || ViewUtils2.isEmpty(sourceAccountInput)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            }
            else if(!AppUtils.isValidCardNumber(billerNumberInput.getText().toString())){
                Toast.makeText(this, getString(R.string.valid_credit_card_number), Toast.LENGTH_SHORT).show();
            }
            else if(!ComposeUtils.isTextBlank(amountInput)){
                Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
            }
            else if(!(ComposeUtils.isTextInvalid(amountInput))){
                AppUtils.showAlert(this, getString(R.string.enter_valid_amount_decimal));
            }
            else {
                // Keys here match those onCreate reads back, so the saved JSON can repopulate the
                // form next time.
                creditCardData=new JSONObject();
                try {
                    creditCardData.put("Amount", amountInput.getText().toString());
                    creditCardData.put("CrebitCardNumber", billerNumberInput.getText().toString());
                    // The source account is stored as accountPrefix, not the number shown in the
                    // field.
                    creditCardData.put("SourceAccNo", accountPrefix);
                    if(rememberCheckBox.isChecked()){
                        // The remembered data is saved before the request is sent, so it stays
                        // stored even if the server rejects the payment.
                        SessionStore.put(this, "CreditCardDataSelf", creditCardData.toString());
                    }else{
                        // Storing an empty string makes onCreate skip restoring on the next
                        // launch.
                        SessionStore.put(this, "CreditCardDataSelf", "");
                    }
                } catch (JSONException e) {

                }
                // Set before sendRequest, because both sendRequest and onResponse branch on
                // this value.
                action = "Submit";
                sendRequest();
            }
        }
    }

    public final void sendRequest(){
        // If action matched neither branch, this empty RequestParams would be sent as is.
        RequestParams requestParams = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();
        if(action.equals("Submit")){
            // Submit uses the confirmation service with the current SessionID, adding source
            // account, card number and amount under PaymentFieldKeys.
            requestParams = integrator.generateDefaultRequest(this, getString(R.string.CREDIT_CARD_FT_CONFIRMATION),SessionStore.get(this, "SessionID"));
            requestParams.put(PaymentFieldKeys.SOURCE_ACCOUNT_KEY, accountPrefix);
            ComposeUtils.putTextField(billerNumberInput, requestParams, PaymentFieldKeys.CARD_NUMBER_KEY);
            ComposeUtils.putTextField(amountInput, requestParams, PaymentFieldKeys.AMOUNT_KEY);
        } else if(action.equals("Refresh")){
            // Refresh sends only the default request for the balance refresh service.
            requestParams = integrator.generateDefaultRequest(this, getString(R.string.ACCOUNT_BALANCE_REFRESH),SessionStore.get(this, "SessionID"));
        }

        // Without a network no task is created and requestTask keeps its previous value.
        if (AppUtils.isNetworkAvailable(this)) {
            // A new task is made per request; activity and host both point at this instance, which
            // is the ResponseListener.
            requestTask = new LoadingTask();
            requestTask.activity = this;
            requestTask.host = this;
            requestTask.execute(RequestParams.encode(requestParams));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }


    @Override
    public final void onResponse(String response) {
        // The dialog is dismissed first so it closes on every response path, including timeout and
        // errors.
        requestTask.progressDialog.dismiss();
        // "TIMEDOUT" is matched case-insensitively and skips parsing.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser dropdownResultParser = new DropdownResultParser(response);
            String resultStatus = dropdownResultParser.getResultStatusMessage();
            String statusCode = dropdownResultParser.getStatusCode();
            String message = dropdownResultParser.getMessage();
            try {
                // Result status "98" is tested before the status code; an empty result message
                // falls back to the session-expired text.
                if (resultStatus.equals("98")) {
                    if ((dropdownResultParser.getResultMessage()).equals(""))
                        AppUtils.showMessage(this, getResources().getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showMessage(this, dropdownResultParser.getResultMessage());
                }
                else if(statusCode.equals("00")){
                    // After refresh the shown account details are blanked and the source field
                    // cleared, so the user must pick an account again; accountPrefix keeps its old
                    // value until then.
                    if(action.equals("Refresh")){
                        availableBalance.setText("XXX XXXX");
                        accountNumberText.setText("XXXX XXXX");
                        accountTypeText.setText("XXXXXXXXXX");
                        sourceAccountInput.getText().clear();
                        JSONObject responseJson = new JSONObject(message);
                        // The new account list is read from the "DashboardArray" key inside the
                        // response message JSON and replaces the stored one used by the picker.
                        SessionStore.put(this,"DashboardArray", responseJson.getJSONArray("DashboardArray").toString());

                    }else if(action.equals("Submit")){
                        // The confirmation screen receives the displayed account details, the
                        // server message and creditCardData, plus the service code for the actual
                        // bill payment request.
                        Intent intent = new Intent(this, ConfirmationActivity.class);
                        intent.putExtra("header", getString(R.string.credit_card_bill_payment));
                        intent.putExtra("accountNumber", sourceAccountInput.getText().toString());
                        intent.putExtra("accountType", accountTypeText.getText().toString());
                        intent.putExtra("balance", availableBalance.getText().toString());
                        intent.putExtra("message", message);
                        intent.putExtra("data", creditCardData.toString());
                        intent.putExtra("RequestService", getString(R.string.CREDIT_CARD_BP_REQ));
                        startActivity(intent);
                    }
                }
                else if (statusCode.equals("01")) {
                    // Status "01" and any other code both show the server message.
                    AppUtils.showAlert(this, message);
                }else{
                    AppUtils.showAlert(this, message);
                }
            } catch (Exception ex) {
                // Any exception while handling, such as a malformed refresh message, shows the
                // result message when present, otherwise the parser's error message.
                if(dropdownResultParser.getResultMessage()!=null){
                    AppUtils.showAlert(this, dropdownResultParser.getResultMessage());
                }else{
                    AppUtils.showAlert(this, dropdownResultParser.getErrorMessage());
                }
            }
        }
    }

}
