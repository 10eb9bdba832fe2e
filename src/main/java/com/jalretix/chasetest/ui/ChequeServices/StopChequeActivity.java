/*
 * Runs the stop-cheque screen. The user picks a source account from a dialog, enters a cheque
 * number and an optional reason, and submits a confirmation request; the reply decides whether the
 * flow moves on to OTP entry. onCreate binds the views and sends back, cancel, submit and
 * source-account taps to onClick. Submit checks the inputs, builds RequestParams and starts a
 * LoadingTask with this activity as host. onResponse parses the reply with DropdownResultParser
 * and shows a session-expired dialog, opens PostLoginOTPActivity with a JSON payload, or shows an
 * alert. The requestTask and sourceAccountNumber fields carry state from the submit click into
 * onResponse.
 */
package com.jalretix.chasetest.ui.ChequeServices;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountSelectionListener;
import unnamed.NavClickListener;
import unnamed.SelectionAdapter;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class StopChequeActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView titleView, sourceAccountLabel, chequeNumberLabel, commentLabel;
    public Button cancelButton, submitButton;
    public NoMenuEditText sourceAccountEdit, chequeNumberEdit, commentEdit;
    public ImageView homeImage;
    /**
     * Replaced on every network submit and read by onResponse to dismiss its progress dialog. It
     * is assigned before execute starts, so it is in place when the reply comes back.
     */
    public LoadingTask requestTask;
    /**
     * Sent as the source account in both the confirmation request and the OTP payload. This class
     * only reads it, so it stays null until something sets the public field.
     */
    public String sourceAccountNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_stop);
        try {
            titleView = findViewById(R.id.txv_title);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            homeImage = findViewById(R.id.imv_home);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountEdit = findViewById(R.id.edt_source_account);
            chequeNumberLabel = findViewById(R.id.txv_cheque_number);
            chequeNumberEdit = findViewById(R.id.edt_cheque_number);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentEdit = findViewById(R.id.edt_comment);
            findViewById(R.id.imv_back).setOnClickListener(this);
            // Tapping the source-account field opens the account chooser instead of letting the
            // user type into it.
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        }catch(Exception e){
            e.printStackTrace();
        }
        titleView.setText(R.string.cheque_stop);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        chequeNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        chequeNumberEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        homeImage.setOnClickListener(new NavClickListener(StopChequeActivity.this,7));
        homeImage.setColorFilter(ContextCompat.getColor(StopChequeActivity.this,R.color.white));
    }

    @Override
    public final void onResponse(String response) {
        // Dismissing first means every outcome below, the timeout return included, closes the
        // progress dialog.
        requestTask.progressDialog.dismiss();

        if(response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        // The parser is created before the try, so the catch can still fall back on its result and
        // error messages.
        DropdownResultParser dropdownResultParser = new DropdownResultParser(response);
        String resultMessage = dropdownResultParser.getResultStatusMessage();
        String statusCode = dropdownResultParser.getStatusCode();
        String message = dropdownResultParser.getMessage();

        try {
            // "98" signals an expired session
            if (resultMessage.equals("98")) {
                if(dropdownResultParser.getResultMessage().equals(""))
                    AppUtils.showSessionExpiredDialog(StopChequeActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                else
                    AppUtils.showSessionExpiredDialog(StopChequeActivity.this, dropdownResultParser.getResultMessage());
            } else if(statusCode.equals("00")) {
                // The payload uses the field values as they read when the reply arrives, not as
                // they were at submit, together with sourceAccountNumber.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ChequeNumber",chequeNumberEdit.getText().toString());
                jsonObject.put("SourceAccNo",sourceAccountNumber);
                jsonObject.put("Reason",commentEdit.getText().toString());
                Intent intent = new Intent(this,PostLoginOTPActivity.class);
                intent.putExtra("header",getString(R.string.cheque_stop));
                intent.putExtra("flagVal","Cheque");
                intent.putExtra("message",getString(R.string.enter_otp_to_continue));
                intent.putExtra("benMessage",message);
                intent.putExtra("data",jsonObject.toString());
                // The confirmation step used CHEQUE_STOP_CONFIRMATION, while the OTP screen is
                // handed STOP_CHQ_REQ as its service. The server message goes along as benMessage.
                intent.putExtra("RequestService",getString(R.string.STOP_CHQ_REQ));
                startActivity(intent);
            } else if (statusCode.equals("01")) {
                AppUtils.showAlert(StopChequeActivity.this, message);
            }
            else
                AppUtils.showAlert(StopChequeActivity.this, message);
        }catch(Exception e) {
            // Reached on any exception above, for example a null status message or a failed JSON
            // put. The result message is preferred, and the error message is the fallback when it
            // is null.
            if(dropdownResultParser.getResultMessage()!=null)
                AppUtils.showAlert(StopChequeActivity.this, dropdownResultParser.getResultMessage());
            else
                AppUtils.showAlert(StopChequeActivity.this, dropdownResultParser.getErrorMessage());
        }
    }

    @Override
    public final void onClick(View view){
        int id = view.getId();

        if(id==R.id.edt_source_account){
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // The account list comes from the DashboardArray string in SessionStore. If it
                // does not parse, the catch below leaves the dialog without items.
                JSONArray accounts = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
                String[] accountItems = new String[accounts.length()];
                for (int i = 0; i < accounts.length(); i++) {
                    JSONObject account = accounts.getJSONObject(i);
                    // Balance is mandatory, because getString throws JSONException when it is
                    // missing and that drops the whole list. Currency, type and holder fall back
                    // to empty strings.
                    String balance = account.optString("Currency") + " " + account.getString("Balance");
                    String accountType = account.optString("AccountType");
                    String holderName = account.optString("AccountHolderName");
                    // Each row has four lines: the segment of AccountNumnber after its first
                    // hyphen and before any next one, then balance, type and holder, so 01-12345
                    // shows as 12345. A number without a hyphen throws an index error, which the
                    // JSONException catch does not handle.
                    accountItems[i] = account.getString("AccountNumnber").split("-")[1] + "\n" + balance + "\n" + accountType + "\n" + holderName;
                }
                // The rows and the array given to the listener share the same order, so position i
                // refers to accounts entry i in both.
                builder.setAdapter(new SelectionAdapter(this, R.layout.list_item_with_divider, R.id.text_view, accountItems, this, 5),
                        new AccountSelectionListener(this, accounts, 12));
            } catch (JSONException e) {
                // invalid account data: the dialog is shown without a list
            }
            TextView dialogTitle = new TextView(this);
            dialogTitle.setText(R.string.select_source_account);
            dialogTitle.setBackgroundColor(getResources().getColor(R.color.primary));
            dialogTitle.setPadding(10, 20, 10, 20);
            dialogTitle.setGravity(Gravity.CENTER);
            dialogTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            dialogTitle.setTextColor(Color.WHITE);
            dialogTitle.setTextSize(18.0F);
            ViewUtils2.showDialogWithTitle(builder, dialogTitle, true);
        }
        else if(id==R.id.imv_back){
            onBackPressed();
        }
        else if(id==R.id.btn_cancel){
            onBackPressed();
        }
        else if(id==R.id.btn_submit){
            AppUtils.hideKeyboard(this);

            // Only the visible cheque and account texts are checked, and the reason may be empty.
            // The request itself carries sourceAccountNumber rather than the account field text.
            if (ViewUtils2.isFieldEmpty(chequeNumberEdit) || ViewUtils2.isFieldEmpty(sourceAccountEdit)) {
                Toast.makeText(StopChequeActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
            }

            // Builds a default request for the confirmation service, tied to the stored session
            // ID; the three form values are then added to it.
            RequestParams requestParams = ComposeUtils.createIntegrator().generateDefaultRequest(StopChequeActivity.this, getString(R.string.CHEQUE_STOP_CONFIRMATION), SessionStore.getValue(StopChequeActivity.this, "SessionID"));
            requestParams.put(PaymentFieldKeys.SOURCE_ACCOUNT_NUMBER, sourceAccountNumber);
            ComposeUtils.putTextField(chequeNumberEdit, requestParams, PaymentFieldKeys.CHEQUE_NUMBER);
            requestParams.put(PaymentFieldKeys.REASON, commentEdit.getText().toString());

            // Without a network the user only sees an alert and no LoadingTask is created.
            if (!AppUtils.isNetworkAvailable(this))
                AppUtils.showAlert(StopChequeActivity.this, getResources().getString(R.string.isInternetConnection));
            else {
                requestTask = new LoadingTask();
                requestTask.activity = StopChequeActivity.this;
                // host is this activity, the ResponseListener whose onResponse handles the reply.
                requestTask.host = this;
                requestTask.execute(RequestParams.toRequestString(requestParams));
            }
        }
    }
}
