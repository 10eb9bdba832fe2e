/*
 * Edits an M-Pesa beneficiary in three steps: onCreate fills the name, alias and mobile inputs
 * from the JSON object in the "BenList" extra and keeps its beneficiary id, onClick checks the
 * inputs and sends a confirmation request through a LoadingTask, and onResponse routes the reply.
 * The activity is both the click listener and the task's host, and the task field links submit to
 * the reply handler so it can close the progress dialog. A "00" reply opens PostLoginOTPActivity
 * and hands it the final edit service name, which is not called here.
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

public class EditBeneficiaryMpesaFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public ImageView homeIcon;
    public TextView titleView;
    public TextView nameLabel;
    public NoMenuEditText nameInput;
    public TextView aliasLabel;
    public NoMenuEditText aliasInput;
    public TextView mobileLabel;
    public NoMenuEditText mobileInput;
    public Button submitButton, cancelButton;
    /**
     * Created anew on each submit that has a network; onResponse reads its progressDialog, so a
     * reply is expected only after onClick has set this field.
     */
    public LoadingTask task;
    /**
     * Starts as "" so the request still carries a non-null id when the "BenList" extra lacks
     * "beneficiaryid" or fails to parse.
     */
    public String beneficiaryId="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appValue = AppUtils.appValue;
        // Uses the same layout as the same-bank edit form; the alias views are bound here in place
        // of that form's account-number views.
        setContentView(R.layout.activity_edit_ben_sbm_bank_form);
        try {
            titleView = findViewById(R.id.txv_title);
            homeIcon = findViewById(R.id.imv_home);
            nameLabel = findViewById(R.id.txv_name_label);
            nameInput = findViewById(R.id.edt_name);
            aliasLabel = findViewById(R.id.txv_alias_name_label);
            aliasInput = findViewById(R.id.edt_alias_name);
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
        titleView.setText(R.string.edit_ben_mpesa);

        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        aliasLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        aliasInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // Made visible explicitly rather than left to the shared layout's default visibility.
        aliasLabel.setVisibility(View.VISIBLE);
        aliasInput.setVisibility(View.VISIBLE);
        homeIcon.setOnClickListener(new ActivityClickListener(this, 15));
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
        try {
            // The extra is a JSON object string with keys beneficiaryname, beneficiaryalias,
            // beneficiarymobile and beneficiaryid. getString throws on the first missing key, so
            // fields before it stay filled, later inputs keep the layout text and beneficiaryId
            // keeps "", since the catch is empty.
            JSONObject myObj = new JSONObject(getIntent().getStringExtra("BenList"));
            nameInput.setText(myObj.getString("beneficiaryname"));
            aliasInput.setText(myObj.getString("beneficiaryalias"));
            mobileInput.setText(myObj.getString("beneficiarymobile"));
            beneficiaryId=myObj.getString("beneficiaryid");
        } catch (JSONException err) {

        }
    }

    @Override
    public void onClick(View v) {
        // Back arrow and Cancel both just leave the screen; only Submit builds a request.
        switch (v.getId()) {
            case R.id.imv_back:
                onBackPressed();
                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.btn_submit:
                AppUtils.hideKeyboard(this);
                // Name and alias are required; the mobile number is optional.
                if (ViewUtils2.isTextBlank(nameInput) || ViewUtils2.isTextBlank(aliasInput)) {
                    Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                } else {
                    // The mobile is checked only when something was typed: an empty field passes,
                    // and text that isValidMobile rejects returns early with a toast, before any
                    // request is built.
                    if (!ComposeUtils.isTextEmpty(mobileInput) && !AppUtils.isValidMobile(mobileInput.getText().toString())) {
                        Toast.makeText(this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();

                        return;
                    }

                    // The request names the confirmation service, not the edit itself, and carries
                    // the stored session id; the four values below are added before it is encoded.
                    RequestParams params = ComposeUtils.createIntegrator().generateDefaultRequest(this, getString(R.string.MPESA_EDIT_BENEFICIARY_CONFIRMATION), SessionStore.getSessionValue(EditBeneficiaryMpesaFormActivity.this, "SessionID"));
                    ComposeUtils.putTextField(nameInput, params, "BeneficiaryName");
                    ComposeUtils.putTextField(aliasInput, params, "BeneficiaryAlias");
                    ComposeUtils.putTextField(mobileInput, params, PaymentFieldKeys.MOBILE_KEY);
                    // The id comes from the opening extra, not from an input, so it cannot be
                    // changed on this screen.
                    params.put(PaymentFieldKeys.ID_CAMEL_KEY, beneficiaryId);
                    // When offline no task is created, so task keeps its earlier value (null on
                    // the first submit) and only the no-connection message shows.
                    if (AppUtils.isNetworkAvailable(this)) {
                        task = new LoadingTask();
                        task.activity = EditBeneficiaryMpesaFormActivity.this;
                        task.host = EditBeneficiaryMpesaFormActivity.this;
                        // The encoded parameter string is the task's only argument; host is this
                        // activity, the ResponseListener whose onResponse handles the reply.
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
        // Dismissed before any branch so the dialog does not stay over a timeout, alert or
        // message.
        task.progressDialog.dismiss();
        // The timeout marker is compared ignoring case and ends handling before the reply is
        // parsed.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser startTransactionResponseParser = new DropdownResultParser(response);
        String resultStatusMessage = startTransactionResponseParser.getResultStatusMessage();
        String statusCode = startTransactionResponseParser.getStatusCode();
        String message = startTransactionResponseParser.getMessage();
        try {
            // Result status "98" is checked before the status code; an empty result message there
            // falls back to the session-expired text, otherwise the server's text is shown as an
            // alert.
            if (resultStatusMessage.equals("98")) {
                if (startTransactionResponseParser.getResultMessage().equals("")) {
                    AppUtils.showAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showAlert(this, startTransactionResponseParser.getResultMessage());
                }
            } else {
                if (statusCode.equals("00")) {
                    // Left empty, so data reaches the OTP screen as "{}"; the edited values went
                    // with the confirmation request, unlike the same-bank form, which packs them
                    // into data.
                    JSONObject json = new JSONObject();
                    Intent intent = new Intent(EditBeneficiaryMpesaFormActivity.this, PostLoginOTPActivity.class);
                    intent.putExtra("header", getString(R.string.edit_ben_mpesa));
                    intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                    intent.putExtra("flagVal", "Beneficiary");
                    intent.putExtra("benMessage", message);
                    intent.putExtra("data", json.toString());
                    // The OTP screen gets the final edit service name; this activity ran only the
                    // confirmation step.
                    intent.putExtra("RequestService", getString(R.string.MPESA_EDIT_BENEFICIARY));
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
