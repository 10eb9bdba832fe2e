/*
 * Edits a same-bank beneficiary's name, account number and mobile number. onCreate fills the
 * inputs from the "BenList" JSON object that EditBeneficiarySBMActivity passes on, onClick checks
 * them and sends a confirmation request through a LoadingTask, and onResponse on a "00" reply
 * packs the edited values and the "BeneficiaryID" extra into a JSON string for
 * PostLoginOTPActivity, along with the update service name. The task field ties submit to the
 * reply handler, which closes its progress dialog.
 */
package com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityClickListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class EditBeneficiarySBMBankFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public ImageView homeIcon;
    public TextView titleView;
    public TextView nameLabel;
    public NoMenuEditText nameInput;
    public TextView accountLabel;
    public NoMenuEditText accountInput;
    public TextView mobileLabel;
    public NoMenuEditText mobileInput;
    public Button submitButton, cancelButton;
    /**
     * Created on each submit that has a network; onResponse reads its progressDialog, so a reply
     * is expected only after onClick has set it.
     */
    public LoadingTask task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appValue = AppUtils.appValue;
        // Uses the same layout as the M-Pesa form; here the account-number views are bound instead
        // of the alias ones.
        setContentView(R.layout.activity_edit_ben_sbm_bank_form);
        try {
            titleView = findViewById(R.id.txv_title);
            homeIcon = findViewById(R.id.imv_home);
            nameLabel = findViewById(R.id.txv_name_label);
            nameInput = findViewById(R.id.edt_name);
            accountLabel = findViewById(R.id.txv_account_number);
            accountInput = findViewById(R.id.edt_account_number);
            mobileLabel = findViewById(R.id.txv_mobile_number_label);
            mobileInput = findViewById(R.id.edt_mobile_number);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        titleView.setText(R.string.edit_ben_sbm);

        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        homeIcon.setOnClickListener(new ActivityClickListener(this, 17));
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
        try {
            // Keys are BenName, BenAcc and BenMobile; a missing key throws at that field, so it
            // and later inputs keep the layout text, since the catch is empty. The id is not read
            // here; onResponse takes it from the "BeneficiaryID" extra.
            JSONObject myObj = new JSONObject(getIntent().getStringExtra("BenList"));
            nameInput.setText(myObj.getString("BenName"));
            accountInput.setText(myObj.getString("BenAcc"));
            mobileInput.setText(myObj.getString("BenMobile"));
        } catch (JSONException err) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                onBackPressed();
                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.btn_submit:
                AppUtils.hideKeyboard(this);
                // Name and account are required; the mobile number is optional.
                if (ViewUtils2.isTextBlank(nameInput) || ViewUtils2.isTextBlank(accountInput)) {
                    Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                } else {
                    // Runs after the blank check and before the mobile check, so only one bad
                    // field is reported per tap; account text that isValidAccount rejects returns
                    // with a toast before any request is built.
                    if (!AppUtils.isValidAccount(accountInput.getText().toString())) {
                        Toast.makeText(this, getString(R.string.valid_sbm_acc_no), Toast.LENGTH_SHORT).show();

                        return;
                    }
                    // An empty mobile passes; typed text must pass isValidMobile or submit stops
                    // here.
                    if (!ComposeUtils.isTextEmpty(mobileInput) && !AppUtils.isValidMobile(mobileInput.getText().toString())) {
                        Toast.makeText(this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();

                        return;
                    }

                    // Names the confirmation service, not the update; the update service is handed
                    // to the OTP screen on success.
                    RequestParams params = ComposeUtils.createIntegrator().generateDefaultRequest(this, getString(R.string.EDIT_BEN_SAME_BNK_CONFIRMATION), SessionStore.getSessionValue(EditBeneficiarySBMBankFormActivity.this, "SessionID"));
                    ComposeUtils.putTextField(nameInput, params, PaymentFieldKeys.NAME_KEY);
                    ComposeUtils.putTextField(accountInput, params, PaymentFieldKeys.ACCOUNT_KEY);
                    // Put straight from the field rather than through putTextField, so the
                    // same-bank mobile key carries the raw text, an empty string included.
                    params.put(PaymentFieldKeys.MOBILE_KEY_SAME_BANK, mobileInput.getText().toString());
                    // When offline no task is created and only the no-connection message shows.
                    if (AppUtils.isNetworkAvailable(this)) {
                        task = new LoadingTask();
                        task.activity = EditBeneficiarySBMBankFormActivity.this;
                        task.host = EditBeneficiarySBMBankFormActivity.this;
                        task.execute(RequestParams.toEncodedString(params));
                    } else {
                        AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
                    }
                }

                break;
        }
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before any branch so the dialog closes on timeout, alert and message alike.
        task.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser startTransactionResponseParser = new DropdownResultParser(response);
        String resultStatusMessage = startTransactionResponseParser.getResultStatusMessage();
        String statusCode = startTransactionResponseParser.getStatusCode();
        String message = startTransactionResponseParser.getMessage();
        try {
            // On "98" an empty result message shows the session-expired text; otherwise the
            // server's text is shown as an alert.
            if (resultStatusMessage.equals("98")) {
                if (startTransactionResponseParser.getResultMessage().equals("")) {
                    AppUtils.showAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showAlert(this, startTransactionResponseParser.getResultMessage());
                }
            } else {
                if (statusCode.equals("00")) {
                    // The values are read from the inputs when the reply arrives, not when submit
                    // was tapped; a JSONException from put lands in the catch below.
                    JSONObject json = new JSONObject();
                    json.put("BenName", nameInput.getText().toString());
                    json.put("BenAcc", accountInput.getText().toString());
                    json.put("BenMobile", mobileInput.getText().toString());
                    // The id reaches the OTP screen only through data; the confirmation request
                    // did not include it.
                    json.put("BeneficiaryID", getIntent().getStringExtra("BeneficiaryID"));
                    Intent intent = new Intent(EditBeneficiarySBMBankFormActivity.this, PostLoginOTPActivity.class);
                    intent.putExtra("header", getString(R.string.edit_ben_sbm));
                    intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                    intent.putExtra("flagVal", "Beneficiary");
                    intent.putExtra("benMessage", message);
                    intent.putExtra("data", json.toString());
                    // The OTP screen is given the update service name; this screen ran only the
                    // confirmation step.
                    intent.putExtra("RequestService", getString(R.string.BEN_UPDATE_SAMEBANK));
                    startActivity(intent);

                } else if (statusCode.equals("01")) {
                    AppUtils.showMessage(this, message);
                } else
                    AppUtils.showMessage(this, message);

            }
        } catch (Exception err) {
            if (startTransactionResponseParser.getResultMessage() != null) {
                AppUtils.showMessage(this, startTransactionResponseParser.getResultMessage());
            } else {
                AppUtils.showMessage(this, startTransactionResponseParser.getErrorMessage());
            }
        }
    }
}
