/*
 * Screen for sending money from one of the user's dashboard accounts either to a mobile number or
 * to an account number at a chosen bank, with the mode chosen by the "servName" intent extra.
 * onCreate looks up the views and fills the source account from the first entry of the stored
 * dashboard array. It can also prefill the recipient and amount from a saved JSON string. onClick
 * validates the form and sets requestType; sendTransferRequest then builds the matching request
 * and runs a LoadingTask with this activity as host. onResponse, the ResponseListener callback,
 * handles the reply by storing a refreshed dashboard, opening ConfirmationActivity or showing an
 * error. requestType and requestData are the shared state linking the submit step to the response
 * step, so they must be set before sendTransferRequest is called.
 */
package com.jalretix.chasetest.ui.FundTransfer.Pesalink;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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
import unnamed.CurrencyClickListener;
import unnamed.FieldTouchListener;
import unnamed.InputUtils;
import unnamed.LoadingTask;
import unnamed.NavClickListener;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SelectionAdapter;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

public class SendToPhoneAccountActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView titleText,accountNumberText,availableBalanceHint,availableBalanceText,accountTypeText;
    public TextView bankNameText,balanceRefreshText,bankText;
    public NoMenuEditText sourceAccountInput,mobileNumberInput,accountNumberInput,commentInput,amountInput;
    public NoMenuEditText bankInput;
    public TextView sourceAccountLabel,commentLabel,mobileNumberLabel,accountNumberLabel,amountLabel;
    public Button submitButton, cancelButton;
    /**
     * Held in a field so onResponse can dismiss this task's progressDialog; it is replaced on each
     * request, so the dialog dismissed is always that of the latest task.
     */
    public LoadingTask transferTask;
    /**
     * requestType is either "Refresh" or the service name. It picks the request template in
     * sendTransferRequest and the success branch in onResponse.
     */
    public String selectedAccount,requestType;
    public ImageView homeImage,logoImage;
    /**
     * Built on submit from the account number field and the amount. It is saved when remember is
     * checked and passed to ConfirmationActivity as the "data" extra.
     */
    public JSONObject requestData;
    public String serviceName="";
    /**
     * Text before the first "-" of the first dashboard entry's account number, sent with both
     * transfer requests under ACCOUNT_PREFIX.
     */
    public String accountPrefix;
    /**
     * When checked at submit time, the recipient and amount are stored under
     * "PrepaidCardDataOther" and read back by the next onCreate.
     */
    public CheckBox rememberCheckBox;

    public final String[] contactPermissions = {Manifest.permission.READ_CONTACTS};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 1 is handled; an empty grantResults array is ignored. The permission
        // is then checked again through ContextCompat rather than read from grantResults, and the
        // contact picker is opened only if it is granted.
        if(requestCode==1&&grantResults.length>0){
            if(ContextCompat.checkSelfPermission(SendToPhoneAccountActivity.this,Manifest.permission.READ_CONTACTS)== PackageManager.PERMISSION_GRANTED){
                Uri uri = Uri.parse("content://contacts");
                Intent intent = new Intent(Intent.ACTION_PICK,uri);
                // Limiting the picker to phone entries means the returned URI points at a row that
                // has the Phone.NUMBER column read in onActivityResult; the result comes back with
                // request code 1.
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent,1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_to_phone);

        // If any lookup here throws, the exception is only printed and the later setup still runs
        // with whatever fields were assigned.
        try {
            titleText = findViewById(R.id.txv_title);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            homeImage = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountInput = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            accountNumberText = findViewById(R.id.txv_account_number);
            commentLabel = findViewById(R.id.txv_comment_label);
            accountNumberLabel = findViewById(R.id.txv_account_number_label);
            sourceAccountInput = findViewById(R.id.edt_source_account);
            accountNumberInput = findViewById(R.id.edt_account_number);
            commentInput = findViewById(R.id.edt_comment);
            mobileNumberInput = findViewById(R.id.edt_mobile_number);
            mobileNumberLabel = findViewById(R.id.txv_mobile_number_label);
            availableBalanceHint = findViewById(R.id.txv_available_balance_hint);
            availableBalanceText = findViewById(R.id.txv_available_balance);
            accountTypeText = findViewById(R.id.txv_account_type);
            logoImage = findViewById(R.id.imv_logo);
            bankNameText = findViewById(R.id.txv_bank_name);
            rememberCheckBox = findViewById(R.id.cb_remember);
            balanceRefreshText = findViewById(R.id.txv_balance_refresh);
            bankText = findViewById(R.id.txv_bank);
            bankInput = findViewById(R.id.edt_bank);

            // These six views send their clicks to onClick below, which dispatches by view id.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edt_bank).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);


        }catch (Exception e){
            e.printStackTrace();
        }
        // The service name is both the screen title and the mode switch, compared against
        // account_to_mobile here and in onClick.
        serviceName = getIntent().getStringExtra("servName");
        titleText.setText(serviceName);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));

        bankNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        amountInput.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        accountNumberText.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        accountNumberInput.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        mobileNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        mobileNumberInput.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        sourceAccountInput.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));

        bankText.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        bankInput.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));

        commentInput.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalanceText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        rememberCheckBox.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        balanceRefreshText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        // fetch first account details
        try{
            // Only the first dashboard entry is used. For example, an AccountNumnber of
            // "012-3456789" gives the prefix "012" and the shown number "3456789". The key is
            // spelled "AccountNumnber" and must match the stored JSON; on a JSONException these
            // fields are left unset.
            JSONArray dashboardArray = new JSONArray(SessionStore.get(this,"DashboardArray"));
            JSONObject accountObject = dashboardArray.getJSONObject(0);
            String[] accountNumber = accountObject.getString("AccountNumnber").split("-");
            accountPrefix = accountNumber[0];
            sourceAccountInput.setText(accountNumber[1]);
            availableBalanceText.setText(accountObject.getString("Currency")+" "+accountObject.getString("Balance"));
            accountNumberText.setText(accountNumber[1]);
            accountTypeText.setText(accountObject.getString("AccountType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // In mobile mode the number comes from the "mobileNumber" extra and the field is disabled,
        // so it cannot be edited or clicked. In any other mode the account number field and its
        // label are made visible instead.
        if(serviceName.equalsIgnoreCase(getString(R.string.account_to_mobile))){
            mobileNumberLabel.setVisibility(View.VISIBLE);
            mobileNumberInput.setVisibility(View.VISIBLE);
            String mMNumber = getIntent().getStringExtra("mobileNumber");
            mobileNumberInput.setText(mMNumber);
            mobileNumberInput.setClickable(false);
            mobileNumberInput.setEnabled(false);
        }else{
            accountNumberLabel.setVisibility(View.VISIBLE);
            accountNumberInput.setVisibility(View.VISIBLE);
        }

        homeImage.setOnClickListener(new NavClickListener(this, 3));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        logoImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

        // Only the amount field goes through AppUtils.setupFields.
        AppUtils.setupFields(new NoMenuEditText[] {amountInput}, (Activity) this);

        // An empty stored string means nothing to prefill, which is what a submit without remember
        // writes. On a successful read the checkbox is ticked, so the saved values stay remembered
        // unless the user unticks it; JSON errors are ignored and the fields keep their current
        // text.
        if (!SessionStore.get(this, "PrepaidCardDataOther").isEmpty()) {
            try {
                JSONObject preFillData = new JSONObject(SessionStore.get(this, "PrepaidCardDataOther"));
                accountNumberInput.setText(preFillData.getString("PrePaidCardNum"));
                amountInput.setText(preFillData.getString("Amount"));
                rememberCheckBox.setChecked(true);
            } catch (JSONException e) {
            }
        }
        submitButton.setText(getString(R.string.proceed));

        // setCompoundDrawables uses the drawable's own bounds, so they are set to 40 by 40 first;
        // without that the icon would have empty bounds and not be drawn at its intended size.
        mobileNumberInput.setOnTouchListener(new FieldTouchListener(SendToPhoneAccountActivity.this, 8));
        Drawable mDrawableRight = ContextCompat.getDrawable(SendToPhoneAccountActivity.this, R.drawable.phone_icon_new);
        mDrawableRight.setBounds(0, 0, 40, 40);
        mobileNumberInput.setCompoundDrawables(null,null,mDrawableRight,null);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful contact pick with request code 1 is handled. Other results just pass
        // through to the superclass.
        if(resultCode == AppCompatActivity.RESULT_OK&&requestCode==1){
            Uri uri = data.getData();
            // The first row of the picked contact URI is read, and its Phone.NUMBER column
            // supplies the raw number.
            Cursor cursor = getContentResolver().query(uri,null,null,null,null);
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

            String datas = cursor.getString(index);
            // The number is reduced to digits before it is shown. For example, "+254 712-345 678"
            // loses the "+", then, because it contains "-", every non-digit is removed, giving
            // "254712345678".
            if(datas.contains("+")){
                datas = datas.replaceAll("\\+","");
            }
            if(datas.contains("-")){
                datas = datas.replaceAll("\\D","");
            }
            if(datas.contains("*")){
                datas = datas.replaceAll("\\*","");
            }
            if(datas.contains("#")){
                datas = datas.replaceAll("#","");
            }
            datas = datas.replaceAll("\\s+","");
            // These two replacements together keep only digits whatever the branches above did:
            // the first drops everything but letters and digits, the second drops the letters.
            datas = datas.replaceAll("[^A-Za-z0-9]","");
            datas = datas.replaceAll("[^\\d.]","");

            mobileNumberInput.setText(datas);
        }

    }

    @Override
    public void onClick(View view) {
        int view_id = view.getId();
        // Tapping the source account field opens a picker dialog listing every dashboard account.
        if(view_id==R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // Each list row shows the number part after "-", then currency and balance,
                // account type and holder name on separate lines. optString gives an empty string
                // for missing optional keys, while a missing Balance or AccountNumnber throws. In
                // that case the catch leaves the builder without an adapter, and the dialog shows
                // only its title.
                JSONArray dashboardArray = new JSONArray(SessionStore.get(this,"DashboardArray"));
                String[] accounts = new String[dashboardArray.length()];
                for (int i=0; i < dashboardArray.length(); i++) {
                    JSONObject jsonObject = dashboardArray.getJSONObject(i);
                    String currency = jsonObject.optString("Currency") + " " + jsonObject.getString("Balance");
                    String accountType = jsonObject.optString("AccountType");
                    String accountName = jsonObject.optString("AccountHolderName");
                    accounts[i] = jsonObject.getString("AccountNumnber").split("-")[1] + "\n" + currency + "\n" + accountType + "\n" + accountName;
                }

                SelectionAdapter selectionAdapter = new SelectionAdapter(this,R.layout.list_item_with_divider,R.id.text_view,accounts,this,3);
                AccountSelectionListener accountSelectionListener = new AccountSelectionListener(this,dashboardArray,10);
                builder.setAdapter(selectionAdapter,accountSelectionListener);
            } catch (JSONException e) {
            }
            // A centered white-on-primary header view is built here and shown as the dialog's
            // custom title, the same way for the bank dialog below.
            TextView textView = new TextView(this);
            textView.setText(R.string.select_source_account);
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);
            ViewUtils2.showDialog(builder,textView,true);
        } else if(view_id==R.id.imv_back) {
            onBackPressed();
        } else if(view_id==R.id.btn_cancel) {
            onBackPressed();
        }else if(view_id==R.id.edt_bank) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // "bankList" is a JSON array of "code-name" strings. For example, "07-North" gives
                // code "07" and name "North" at the same index of the two parallel arrays; only
                // the names are listed, and both arrays go to the click listener.
                JSONArray bankListArray = new JSONArray(getIntent().getStringExtra("bankList"));
                String[] bankName = new String[bankListArray.length()];
                String[] bankCode = new String[bankListArray.length()];

                for (int i=0; i < bankListArray.length(); i++) {
                    String[] tmp = bankListArray.getString(i).split("-");
                    bankCode[i] = tmp[0];
                    bankName[i] = tmp[1];

                }
                builder.setItems(bankName,new CurrencyClickListener(SendToPhoneAccountActivity.this,bankCode,bankName,9));
            } catch (JSONException e) {
            }
            TextView textView = new TextView(this);
            textView.setText(R.string.select_bank);
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);
            ViewUtils2.showDialog(builder,textView,true);
        }else if(view_id==R.id.txv_balance_refresh) {
            AppUtils.hideKeyboard(this);
            // Marking the request as "Refresh" makes sendTransferRequest send the balance refresh
            // service and onResponse replace the stored dashboard.
            requestType = "Refresh";
            sendTransferRequest();

        }else if(view_id==R.id.btn_submit) {

            AppUtils.hideKeyboard(this);

            // Checks run in order and stop at the first failure with a message, so no request is
            // sent. Amount, source account and bank are required in every mode; the account number
            // is also required in account_to_account mode, the comment is always required, and the
            // mobile number must pass isValidMobile in account_to_mobile mode.
            if (ViewUtils2.isTextEmpty(amountInput)
                    ||ViewUtils2.isTextEmpty(sourceAccountInput)
                    ||ViewUtils2.isTextEmpty(bankInput)) {
                    Toast.makeText(this, getResources().getString(R.string.txtEmpty),
                            Toast.LENGTH_SHORT).show();
                    return;
            }else if(getIntent().getStringExtra("servName").equalsIgnoreCase(getString(R.string.account_to_account))){
                if(ViewUtils2.isTextEmpty(accountNumberInput)){
                    Toast.makeText(this, getResources().getString(R.string.txtEmpty),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

            }
            if(ViewUtils2.isTextEmpty(commentInput)){
                Toast.makeText(this, getResources().getString(R.string.txtEmpty),
                        Toast.LENGTH_SHORT).show();
                return;
            }else if(getIntent().getStringExtra("servName").equalsIgnoreCase(getString(R.string.account_to_mobile))){
                if(!AppUtils.isValidMobile(mobileNumberInput.getText().toString())){

                    Toast.makeText(SendToPhoneAccountActivity.this,getString(R.string.valid_mobile_number),Toast.LENGTH_SHORT).show();
                    return;
                }

            }

            // Submission also stops with a toast when InputUtils.isTextBlank returns false for the
            // amount, and with an error dialog when isTextInvalid returns false.
            if (!InputUtils.isTextBlank(amountInput)) {
                Toast.makeText(this, R.string.enter_valid_amount,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (!InputUtils.isTextInvalid(amountInput)) {
                AppUtils.showError(this,getString(R.string.enter_valid_amount_decimal));
                return;
            }
            // The keys "PrePaidCardNum" and "Amount" are the same ones onCreate reads back for
            // prefill. The account number field is stored in both modes.
            requestData = new JSONObject();
            try {
                requestData.put("PrePaidCardNum", accountNumberInput.getText().toString());
                requestData.put("Amount", amountInput.getText().toString());
            } catch (JSONException e) {
            }
            if (rememberCheckBox.isChecked()) {
                SessionStore.save(this,"PrepaidCardDataOther",requestData.toString());
            } else {
                // An empty string here makes onCreate's isEmpty check skip the prefill next time.
                SessionStore.save(this,"PrepaidCardDataOther","");
            }
            // The service name has to equal one of the two mode strings for sendTransferRequest to
            // pick a transfer template.
            requestType = serviceName;
            sendTransferRequest();
        }
    }

    @Override
    public void onResponse(String response) {
        // The progress dialog is closed first, so it goes away on every outcome, including a
        // timeout.
        transferTask.progressDialog.dismiss();
        // The literal "TIMEDOUT" response is shown as a server timeout and is not parsed.
        if(response.equalsIgnoreCase("TIMEDOUT")){
            AppUtils.showError(SendToPhoneAccountActivity.this,getResources().getString(R.string.SERVER_TIMEOUT));
        }else {
            String responseMsg;
            DropdownResultParser resultParser = new DropdownResultParser(response);
            String resultStatus = resultParser.getResultStatusMessage();
            String resultCode = resultParser.getStatusCode();
            String resultMessage = resultParser.getMessage();
            try {
                // Status message "98" is handled before the status code. It shows the server's
                // result message, or the session-expired text when that message is empty, and
                // stops.
                if (resultStatus.equals("98")) {
                    responseMsg = resultParser.getResultMessage();
                    if (responseMsg.equals("")) {
                        AppUtils.showMessage(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showMessage(this, resultParser.getResultMessage());
                    }
                    return;
                }
                // For a refresh, the displayed account values are masked and the source field
                // cleared, because the old figures may be stale. resultMessage is parsed as an
                // object whose "DashboardArray" replaces the stored one, so the next account
                // picker lists fresh data; a parse failure ends in the catch below.
                if (resultCode.equals("00")) {
                    if (requestType.equals("Refresh")) {
                        availableBalanceText.setText("XXX XXXX");
                        accountNumberText.setText("XXXX XXXX");
                        accountTypeText.setText("XXXXXXXXXX");
                        sourceAccountInput.getText().clear();
                        JSONArray dashboardArray = new JSONObject(resultMessage).getJSONArray("DashboardArray");
                        SessionStore.save(this, "DashboardArray", dashboardArray.toString());
                        return;
                    }
                    // On a successful account-to-account reply, ConfirmationActivity gets the
                    // shown source account, type and balance, the server message and requestData.
                    // RequestService carries the transfer service string, not the confirmation
                    // service that was sent.
                    if (requestType.equals(getString(R.string.account_to_account))) {
                        Intent intent = new Intent(this, ConfirmationActivity.class);
                        intent.putExtra("header", getString(R.string.account_to_account));
                        intent.putExtra("accountNumber", sourceAccountInput.getText().toString());
                        intent.putExtra("accountType", accountTypeText.getText().toString());
                        intent.putExtra("balance", availableBalanceText.getText().toString());
                        intent.putExtra("message", resultMessage);
                        intent.putExtra("data", requestData.toString());
                        intent.putExtra("isSuccessScreen", true);
                        intent.putExtra("RequestService",getString(R.string.PESALINK_A2A_TRANSFER));
                        startActivity(intent);
                        return;
                    }
                    if (requestType.equals(getString(R.string.account_to_mobile))) {
                        Intent intent = new Intent(this, ConfirmationActivity.class);
                        intent.putExtra("header", getString(R.string.account_to_mobile));
                        intent.putExtra("accountNumber", sourceAccountInput.getText().toString());
                        intent.putExtra("accountType", accountTypeText.getText().toString());
                        intent.putExtra("balance", availableBalanceText.getText().toString());
                        intent.putExtra("message", resultMessage);
                        intent.putExtra("data", requestData.toString());
                        intent.putExtra("isSuccessScreen", true);
                        intent.putExtra("RequestService",getString(R.string.PESALINK_A2P_TRANSFER));
                        startActivity(intent);
                        return;
                    }
                    // A success for any other request type does nothing more.
                    return;
                }
                // Code "01" and every other non-"00" code show the server message as an error.
                if (resultCode.equals("01")) {
                    AppUtils.showError(SendToPhoneAccountActivity.this,resultMessage);
                    return;
                } else {
                    AppUtils.showError(SendToPhoneAccountActivity.this,resultMessage);
                    return;
                }


            } catch (Exception e) {
                // fallback
                if (resultParser.getResultMessage() != null) {
                    AppUtils.showError(SendToPhoneAccountActivity.this,resultParser.getResultMessage());
                } else {
                    AppUtils.showError(SendToPhoneAccountActivity.this,resultParser.getErrorMessage());
                }
            }
        }
    }
    /**
     * The request is built from requestType. Both transfer modes send the same keys and differ
     * only in service string and recipient source: the account number field or the mobile number
     * field. A refresh sends only the default fields, and an unmatched type sends the empty
     * RequestParams created first.
     */
    public void sendTransferRequest() {
        // send transfer request
        RequestParams jsonForSubmit = new RequestParams();
        final GenericIntegrator trGenerator = new GenericIntegrator();
        if (requestType.equals(getString(R.string.account_to_account))) {
            // Each request starts from the integrator's default request for the given service and
            // the stored "SessionID".
            jsonForSubmit = trGenerator.generateDefaultRequest(this, this.getString(R.string.PESALINK_A2A_TRANSFER_CONFIRMATION), SessionStore.get(this, "SessionID"));
            jsonForSubmit.put(PaymentFieldKeys.ACCOUNT_PREFIX,accountPrefix);
            InputUtils.putTextField(accountNumberInput, jsonForSubmit, PaymentFieldKeys.RECIPIENT);
            InputUtils.putTextField(amountInput, jsonForSubmit, PaymentFieldKeys.AMOUNT);
            InputUtils.putTextField(commentInput, jsonForSubmit, PaymentFieldKeys.COMMENT);
            jsonForSubmit.put(PaymentFieldKeys.SOURCE_ACCOUNT,selectedAccount);

        } else if (requestType.equals(getString(R.string.account_to_mobile))) {
            jsonForSubmit = trGenerator.generateDefaultRequest(this, this.getString(R.string.PESALINK_A2P_TRANSFER_CONFIRMATION), SessionStore.get(this, "SessionID"));
            jsonForSubmit.put(PaymentFieldKeys.ACCOUNT_PREFIX,accountPrefix);
            InputUtils.putTextField(mobileNumberInput, jsonForSubmit, PaymentFieldKeys.RECIPIENT);
            InputUtils.putTextField(amountInput, jsonForSubmit, PaymentFieldKeys.AMOUNT);
            InputUtils.putTextField(commentInput, jsonForSubmit, PaymentFieldKeys.COMMENT);
            jsonForSubmit.put(PaymentFieldKeys.SOURCE_ACCOUNT,selectedAccount);

        } else if (requestType.equals("Refresh")) {
            jsonForSubmit = trGenerator.generateDefaultRequest(this, this.getString(R.string.ACCOUNT_BALANCE_REFRESH), SessionStore.get(SendToPhoneAccountActivity.this, "SessionID"));
        }

        // Without a network the request is not sent and an error is shown instead. Otherwise a new
        // task is created, linked to this activity as both activity and host, and run with the
        // encoded request.
        if (AppUtils.isNetworkAvailable(this)) {
            transferTask = new LoadingTask();
            transferTask.activity = SendToPhoneAccountActivity.this;
            transferTask.host = this;
            transferTask.execute(RequestParams.encode(jsonForSubmit));
        } else {
            AppUtils.showError(SendToPhoneAccountActivity.this,getResources().getString(R.string.isInternetConnection));
        }
    }
}
