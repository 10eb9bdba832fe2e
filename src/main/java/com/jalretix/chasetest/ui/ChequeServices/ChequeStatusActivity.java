/*
 * Asks for a cheque's status: the user picks a source account from a dialog and types a cheque
 * number, and submit sends a confirmation request through a LoadingTask. task is shared by
 * onClick, which creates it, and onResponse, which dismisses its progress dialog first, so a reply
 * is handled only after a submit has run. On a success reply the cheque number and
 * sourceAccountNumber are packed as JSON and passed to PostLoginOTPActivity along with the
 * CHEQ_STATUS_REQ service name. Other replies end in an alert or message on this screen.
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

import java.util.AbstractMap;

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

public class ChequeStatusActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView txv_title, txv_source_account, txv_cheque_number;
    public Button btn_cancel, btn_submit;
    public NoMenuEditText edt_source_account, edt_cheque_number;
    public LoadingTask task;
    /**
     * This is sent as the source account and copied into the OTP data, and this class only reads
     * it.
     */
    public String sourceAccountNumber;
    public ImageView imv_home;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_status);
        try {
            txv_title = findViewById(R.id.txv_title);
            btn_cancel = findViewById(R.id.btn_cancel);
            btn_submit = findViewById(R.id.btn_submit);
            imv_home = findViewById(R.id.imv_home);
            txv_source_account = findViewById(R.id.txv_source_account);
            edt_source_account = findViewById(R.id.edt_source_account);
            txv_cheque_number = findViewById(R.id.txv_cheque_number);
            edt_cheque_number = findViewById(R.id.edt_cheque_number);
            // Only the account field gets a picker, and the cheque number is typed directly.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        txv_title.setText(R.string.cheque_status);
        txv_title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_cheque_number.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edt_cheque_number.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_source_account.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edt_source_account.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        btn_submit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        btn_cancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        imv_home.setOnClickListener(new ActionClickListener(this, 23));
        imv_home.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            try {
                // The rows use the same format as the cheque book screen: four lines per account,
                // taken from the cached dashboard array.
                JSONArray dashboardData = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
                String[] items = new String[dashboardData.length()];
                for (int i = 0; i < dashboardData.length(); i++) {
                    JSONObject jsonObject = dashboardData.getJSONObject(i);
                    String amount = jsonObject.optString("Currency") + " " + jsonObject.getString("Balance");
                    String accountType = jsonObject.optString("AccountType");
                    String accountHolderName = jsonObject.optString("AccountHolderName");
                    // Takes the second hyphen-separated segment, so "AB-987-1" gives "987".
                    String accountNo = jsonObject.getString("AccountNumnber").split("-")[1];
                    items[i] = accountNo + "\n" + amount + "\n" + accountType + "\n" + accountHolderName;
                }
                // The listener gets the same JSON array the rows came from, so row index and entry
                // index match.
                alertDialog.setAdapter(new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, items, this, 5),
                        new AccountPickerListener(this, dashboardData, 8));
            } catch (JSONException e) {
                // the dialog is still shown, only without the account list
            }

            TextView titleView = new TextView(this);
            titleView.setText(R.string.select_source_account);
            titleView.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView.setPadding(10, 20, 10, 20);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(18);
            ViewUtils2.setCustomView(alertDialog, titleView, true);
        } else if (v.getId() == R.id.imv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // The request is sent only when both fields have text, and otherwise a toast asks for
            // input.
            if (!ViewUtils2.isTextBlank(edt_cheque_number) && !ViewUtils2.isTextBlank(edt_source_account)) {
                // Starts from the default request for the confirmation service with the stored
                // session id, then adds the two fields under their PaymentFieldKeys keys.
                AbstractMap<String, String> requestParams = ComposeUtils.createIntegrator().generateDefaultRequest(this,
                        getString(R.string.CHEQUE_STATUS_CONFIRMATION),
                        SessionStore.getValue(this, "SessionID"));
                requestParams.put(PaymentFieldKeys.SOURCE_ACCOUNT_KEY, sourceAccountNumber);
                // The cheque number is sent exactly as typed, with no trimming.
                requestParams.put(PaymentFieldKeys.CHEQUE_NUMBER_KEY, edt_cheque_number.getText().toString());
                // With no network no task is created, so task keeps whatever it held before.
                if (AppUtils.isNetworkAvailable(this)) {
                    // task is assigned before execute so onResponse can dismiss its
                    // progressDialog.
                    task = new LoadingTask();
                    task.activity = this;
                    task.host = this;
                    // The map is encoded into one string argument for the task.
                    task.execute(RequestParams.encode(requestParams));
                } else {
                    AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onResponse(String response) {
        // Dismissing first closes the spinner on every outcome, the timeout included.
        task.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(ChequeStatusActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(response);
        String resultStatusMessage = parser.getResultStatusMessage();
        String statusCode = parser.getStatusCode();
        String message = parser.getMessage();
        try {
            // Status 98 takes priority over the status code, and an empty result message falls
            // back to the session-expired text.
            if (resultStatusMessage.equals("98")) {
                if (parser.getResultMessage().equals("")) {
                    AppUtils.showMessage(ChequeStatusActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showMessage(ChequeStatusActivity.this, parser.getResultMessage());
                }
            } else if (statusCode.equals("00")) {
                // The cheque number is read from the field again when the reply arrives, so the
                // value passed on is whatever the field holds then.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ChequeNumber", edt_cheque_number.getText().toString());
                jsonObject.put("SourceAccNo", sourceAccountNumber);
                Intent intent = new Intent(ChequeStatusActivity.this, PostLoginOTPActivity.class);
                intent.putExtra("header", getString(R.string.cheque_status));
                // flagVal is the fixed text Cheque, RequestService is the status request service
                // name from resources, and benMessage is the server message from this reply.
                intent.putExtra("flagVal", "Cheque");
                intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                intent.putExtra("benMessage", message);
                intent.putExtra("data", jsonObject.toString());
                intent.putExtra("RequestService", getString(R.string.CHEQ_STATUS_REQ));
                startActivity(intent);
            } else if (statusCode.equals("01")) {
                AppUtils.showAlert(ChequeStatusActivity.this, message);
            } else {
                AppUtils.showAlert(ChequeStatusActivity.this, message);
            }
        } catch (Exception e) {
            // Any exception in the branches, including a null status, falls back to the parser's
            // result message and then to its error message.
            if (parser.getResultMessage() != null) {
                AppUtils.showAlert(ChequeStatusActivity.this, parser.getResultMessage());
            } else {
                AppUtils.showAlert(ChequeStatusActivity.this, parser.getErrorMessage());
            }
        }
    }
}
