/*
 * Runs a two-step payment of an e-slip number from one of the user's own accounts, plus a refresh
 * of the cached account list. onCreate binds the views, preselects the first account from the
 * cached "DashboardArray" and restores a remembered slip number. The shared action field decides
 * both which request performRequest builds and how onResponse handles the reply, so it must be set
 * before every performRequest call. A submit click sends "Validation". A successful validation
 * stores the amount, switches action to "Submit" and sends a second request. Success on that
 * request opens ConfirmationActivity with the getJsonObject built on submit.
 */
package com.jalretix.chasetest.ui.BillPayments.KRA;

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

import unnamed.StyledListAdapter;
import unnamed.AccountPickerListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.NavigationClickListener3;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class KRAFormSelfActivity extends BaseActivity implements ResponseListener, View.OnClickListener{


    public NoMenuEditText edtBusinessNumber, edtSourceAccount;
    public TextView tvTitle, tvDesc, tvAccountHeader, tvBalance, tvAccountNo, tvAccountType, tvBalanceHint, tvBillerNumber, tvBalanceRefresh;
    public ImageView ivBack;
    public Button btnSubmit, btnCancel;
    /**
     * Replaced by each performRequest call while online; onResponse dismisses the progress dialog
     * of whichever task was created last.
     */
    public LoadingTask serviceTask;
    /**
     * action holds "Refresh", "Validation" or "Submit". sourceAccountId is the part of
     * "AccountNumnber" before the hyphen. transactionAmount comes from the validation reply with
     * commas removed.
     */
    public String sourceAccountId, transactionAmount, action;
    public CheckBox checkRemember;
    /**
     * Built on each valid submit click with the slip number and source account id; performRequest
     * adds "Amount" in the Submit stage, and onResponse sends it as the "data" extra. Locals of
     * the same name in onCreate and onResponse shadow this field.
     */
    public JSONObject getJsonObject;
    public ImageView ivSourceAccount;

    @Override
    public void onResponse(String json) {
        // Dismissed first so every later branch, including the timeout return, leaves no dialog
        // open.
        serviceTask.progressDialog.dismiss();

        // The "TIMEDOUT" reply is checked before any parsing.
        if(json.equalsIgnoreCase("TIMEDOUT")){
            AppUtils.showMessage(KRAFormSelfActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));

            return;
        }
        DropdownResultParser resultParser = new DropdownResultParser(json);
        final String resultStatusMessage = resultParser.getResultStatusMessage();
        // status code
        final String statusCode = resultParser.getStatusCode();
        // status message
        final String message = resultParser.getMessage();

        try {
            // Result status "98" is handled as an expired session; the generic session string is
            // used when the server sends an empty result message.
            if (resultStatusMessage.equals("98")) {

                if(resultParser.getResultMessage().equals("")){

                    AppUtils.handleSessionExpired(KRAFormSelfActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                }else {
                    AppUtils.handleSessionExpired(KRAFormSelfActivity.this, resultParser.getResultMessage());
                }
            } else {
                if (statusCode.equals("00")) {

                    // Refresh clears the shown account and the field text, so the user picks again
                    // from the newly saved list; sourceAccountId keeps its earlier value.
                    if(action.equals("Refresh")){
                        // Refresh Dashboard Array
                        tvBalance.setText("XXX XXXX");
                        tvAccountNo.setText("XXXX XXXX");
                        tvAccountType.setText("XXXXXXXXXX");
                        edtSourceAccount.getText().clear();

                        // Save Dashboard Array
                        JSONObject getJsonObject = new JSONObject(message);
                        JSONArray dashboardArray = getJsonObject.getJSONArray("DashboardArray");
                        SessionStore.saveString(KRAFormSelfActivity.this, "DashboardArray",dashboardArray.toString());

                    }else if(action.equals("Validation")){
                        // KRA Validation
                        transactionAmount = new JSONObject(message).getString("totalAMt");
                        transactionAmount=transactionAmount.replaceAll(",","");
                        // Switching action before the call sends the next success reply to the
                        // confirmation branch instead of back into validation.
                        action= "Submit";
                        performRequest();
                    }else {
                        // Reached when action is "Submit", after the confirmation request
                        // succeeds.
                        Intent intent = new Intent(KRAFormSelfActivity.this, ConfirmationActivity.class);
                        intent.putExtra("header", getString(R.string.kra_tax));
                        intent.putExtra("accountNumber", edtSourceAccount.getText().toString());
                        intent.putExtra("accountType", tvAccountType.getText().toString());
                        intent.putExtra("balance", tvBalance.getText().toString());
                        intent.putExtra("message", message);
                        intent.putExtra("data", getJsonObject.toString());
                        intent.putExtra("RequestService", getString(R.string.KRA_TAX_PAYMENT_REQ));
                        startActivity(intent);
                    }
                } else if(statusCode.equals("01")){

                    AppUtils.showMessage(KRAFormSelfActivity.this, message );
                }else {
                    AppUtils.showMessage(KRAFormSelfActivity.this, message );
                }
            }
        }catch (final Exception e){

            if(resultParser.getResultMessage()!= null){
                AppUtils.showMessage(KRAFormSelfActivity.this,resultParser.getResultMessage());
            }else {
                AppUtils.showMessage(KRAFormSelfActivity.this,resultParser.getErrorMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.edt_source_account){


            AppUtils.hideKeyboard(KRAFormSelfActivity.this);
            AlertDialog.Builder listDialog = new AlertDialog.Builder(KRAFormSelfActivity.this);
            try {
                // Rebuilds the picker from the cached list each time, so it reflects the latest
                // refresh.
                final JSONArray accountsArray = new JSONArray(SessionStore.getString(KRAFormSelfActivity.this, "DashboardArray"));
                String[] stringArray = new String[accountsArray.length()];
                for (int k = 0; k < accountsArray.length(); k++) {
                    JSONObject dashboardObject = accountsArray.getJSONObject(k);
                    String currencyBalance = dashboardObject.optString("Currency") + " " + dashboardObject.getString("Balance");
                    String accType = dashboardObject.optString("AccountType");
                    String accName = dashboardObject.optString("AccountHolderName");

                    // Each label has four lines: the part of "AccountNumnber" after the first
                    // hyphen, then currency and balance, then type, then holder name. For example,
                    // "123-4567" shows "4567".
                    stringArray[k] = dashboardObject.getString("AccountNumnber").split("-")[1] + "\n" + currencyBalance + "\n" + accType + "\n" + accName;
                }

                StyledListAdapter adapter = new StyledListAdapter(KRAFormSelfActivity.this, R.layout.list_item_with_divider, R.id.text_view, stringArray,this,22);
                // The listener gets the same array that built the labels, so a tapped position
                // maps to the matching account object.
                listDialog.setAdapter(adapter, new AccountPickerListener(KRAFormSelfActivity.this, accountsArray,26));

            } catch (JSONException e) {
            }

            // Set Title
            TextView title = new TextView(KRAFormSelfActivity.this);
            title.setText(R.string.select_source_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            // The title view is built in code so it carries the app color and font.
            ViewUtils2.showWithCustomTitle(listDialog, title,true);

        }else if (v.getId() == R.id.imv_back){

            onBackPressed();
        }else if (v.getId() == R.id.btn_cancel){

            onBackPressed();
        } else if (v.getId() == R.id.txv_balance_refresh){
            //getting dashboard list details
            AppUtils.hideKeyboard(KRAFormSelfActivity.this);
            // Only the action changes here; the refresh request carries no form fields.
            action = "Refresh";

            performRequest();
        } else if (v.getId() == R.id.btn_submit) {

            // Checks run in order: both fields must be filled, then the slip number must pass
            // isValidNumber.
            if(ViewUtils2.isEmpty(edtBusinessNumber) ||ViewUtils2.isEmpty(edtSourceAccount)) {

                Toast.makeText(KRAFormSelfActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

            }else if(!AppUtils.isValidNumber(edtBusinessNumber.getText().toString())){

                Toast.makeText(KRAFormSelfActivity.this, getString(R.string.valid_bill_number), Toast.LENGTH_SHORT).show();

            }else {

                // A fresh object each time, so values from an earlier submit are not carried over.
                getJsonObject = new JSONObject();


                try {
                    getJsonObject.put("KraEslipNumber", edtBusinessNumber.getText().toString());
                    getJsonObject.put("SourceAccNo", sourceAccountId);

                    // Saves the JSON when the box is ticked and an empty string otherwise;
                    // onCreate only restores the slip number when the stored value is non-empty.
                    if (checkRemember.isChecked()) {

                        SessionStore.saveString(KRAFormSelfActivity.this, "KRADataSelf", getJsonObject.toString());

                    } else {

                        SessionStore.saveString(KRAFormSelfActivity.this, "KRADataSelf", "");
                    }
                } catch (final JSONException e) {


                }
                AppUtils.hideKeyboard(KRAFormSelfActivity.this);
                // The request sent now is validation; the real confirmation request follows only
                // after a "00" reply.
                action = "Validation";
                performRequest();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kra_form);

        // View binding and listener registration share one try block; the font setup below assumes
        // every view was found.
        try {
            tvTitle = findViewById(R.id.txv_title);
            edtBusinessNumber = findViewById(R.id.edt_biller_number);
            btnCancel = findViewById(R.id.btn_cancel);
            btnSubmit = findViewById(R.id.btn_submit);
            tvBillerNumber = findViewById(R.id.txv_biller_number_label);
            // ivBack is bound to imv_home, not to the imv_back view handled in onClick; its own
            // listener is set further down.
            ivBack = findViewById(R.id.imv_home);
            tvDesc = findViewById(R.id.txv_source_account);
            edtSourceAccount = findViewById(R.id.edt_source_account);
            tvBalanceHint = findViewById(R.id.txv_available_balance_hint);
            tvBalance = findViewById(R.id.txv_available_balance);
            tvAccountNo = findViewById(R.id.txv_account_number);
            tvAccountType = findViewById(R.id.txv_account_type);
            ivSourceAccount = findViewById(R.id.imv_logo);
            tvAccountHeader = findViewById(R.id.txv_bank_name);
            checkRemember = findViewById(R.id.cb_remember);
            tvBalanceRefresh = findViewById(R.id.txv_balance_refresh);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);
        }catch (final Exception e){
            e.printStackTrace();
        }

        String placeholderText = getResources().getString(R.string.pay_kra_tax);

        tvTitle.setText(placeholderText);
        tvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvAccountHeader.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        tvBillerNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtBusinessNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvDesc.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtSourceAccount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        tvBalance.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        tvAccountNo.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        tvAccountType.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        checkRemember.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        btnCancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvBalanceRefresh.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        try {

            // Preselects the first cached account. For example, "123-4567" stores "123" as
            // sourceAccountId and shows "4567" in the field and the account number view.
            final JSONArray accountsArray = new JSONArray(SessionStore.getString(KRAFormSelfActivity.this, "DashboardArray"));
            final JSONObject getJsonObject = accountsArray.getJSONObject(0);
            String dashboardString = getJsonObject.getString("AccountNumnber");
            String[] dataArray = dashboardString.split("-");
            sourceAccountId = dataArray[0];
            edtSourceAccount.setText(dataArray[1]);
            tvBalance.setText(getJsonObject.getString("Currency") + " " + getJsonObject.getString("Balance"));
            tvAccountNo.setText(dataArray[1]);
            tvAccountType.setText(getJsonObject.getString("AccountType"));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        ivBack.setOnClickListener(new NavigationClickListener3(KRAFormSelfActivity.this, 0));
        ivBack.setColorFilter(ContextCompat.getColor(KRAFormSelfActivity.this, R.color.white));
        ivSourceAccount.setColorFilter(ContextCompat.getColor(KRAFormSelfActivity.this, R.color.white));

        // Restores only the slip number and ticks the box; the source account still comes from the
        // first cached entry.
        if(!SessionStore.getString(KRAFormSelfActivity.this, "KRADataSelf").isEmpty()){
            try {
                JSONObject object = new JSONObject(SessionStore.getString(KRAFormSelfActivity.this, "KRADataSelf"));
                edtBusinessNumber.setText(object.getString("KraEslipNumber"));
                checkRemember.setChecked(true);
            } catch (JSONException e) {
            }
        }
        // The button label is replaced in code, whatever the layout sets.
        btnSubmit.setText(getString(R.string.proceed));
    }

    public void performRequest(){

        // If action matches none of the three stages, this empty instance is what gets encoded and
        // sent.
        RequestParams requestParams = new RequestParams();
        GenericIntegrator dataParser = new GenericIntegrator();
        if(action.equals("Validation")) {

            // Every stage builds its default request with the service string and the stored
            // "SessionID".
            requestParams = dataParser.generateDefaultRequest(KRAFormSelfActivity.this, getString(R.string.KRA_APP_ESLIP_STATUS), SessionStore.getString(KRAFormSelfActivity.this, "SessionID"));
            // Validation sends only the slip number.
            ComposeUtils.putFieldText(edtBusinessNumber, requestParams, PaymentFieldKeys.ESLIP_NUMBER);

        }else  if(action.equals("Submit")) {

            // Confirmation sends the source account id, the slip number as bill reference and the
            // amount from the validation reply.
            requestParams = dataParser.generateDefaultRequest(KRAFormSelfActivity.this, getString(R.string.KRA_FT_CONFIRMATION), SessionStore.getString(KRAFormSelfActivity.this, "SessionID"));

            requestParams.put(PaymentFieldKeys.SOURCE_ACCOUNT, sourceAccountId);
            ComposeUtils.putFieldText(edtBusinessNumber, requestParams, PaymentFieldKeys.BILL_REFERENCE);
            requestParams.put(PaymentFieldKeys.AMOUNT, transactionAmount);

            try {
                // getJsonObject is non-null here because the Submit stage is reached only after a
                // submit click has built it.
                getJsonObject.put("Amount", transactionAmount);

            } catch (JSONException e) {
            }


        } else if(action.equals("Refresh")) {

            requestParams = dataParser.generateDefaultRequest(KRAFormSelfActivity.this, getString(R.string.ACCOUNT_BALANCE_REFRESH), SessionStore.getString(KRAFormSelfActivity.this, "SessionID"));
        }
        // When offline, no task is created and onResponse is not called, so action keeps its
        // current value.
        if (AppUtils.isNetworkAvailable(KRAFormSelfActivity.this)) {

            serviceTask = new LoadingTask();
            serviceTask.activity = KRAFormSelfActivity.this;
            serviceTask.host = KRAFormSelfActivity.this;
            // host is this activity, so the task's reply comes back through onResponse.
            serviceTask.execute(RequestParams.encode(requestParams));


        } else {

            AppUtils.showMessage(KRAFormSelfActivity.this, getResources().getString(R.string.isInternetConnection));
        }
    }
}
