/*
 * Collects a name, an alias and an optional mobile number for an Mpesa beneficiary, validates
 * them, and sends a confirmation request. onClick builds and sends that request through a
 * LoadingTask stored in requestTask. handleResponse later dismisses that task's progress dialog,
 * so it expects a submit to have run first. On success it opens PostLoginOTPActivity with the
 * server's message and the service name for the final add request.
 */
package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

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

import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class AddBeneficiaryMpesa extends BaseActivity implements ResponseListener, View.OnClickListener {

    public ImageView homeIcon;
    public NoMenuEditText aliasNameEdit,nameEdit,mobileNumberEdit;
    public Button cancelButton, submitButton;
    public TextView titleView,nameLabel,mobileNumberLabel,aliasNameLabel;
    /**
     * Task of the latest submit, whose progress dialog handleResponse dismisses.
     */
    public LoadingTask requestTask;

    /**
     * Binds the views, routes back, cancel and submit taps to onClick, and applies the Outfit
     * font; no request is sent until the user submits.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ben_mpesa);
        try {
            titleView = findViewById(R.id.txv_title);
            homeIcon = findViewById(R.id.imv_home);
            nameLabel = findViewById(R.id.txv_name_label);
            nameEdit = findViewById(R.id.edt_name);
            mobileNumberLabel = findViewById(R.id.txv_mobile_number_label);
            mobileNumberEdit = findViewById(R.id.edt_mobile_number);
            aliasNameLabel = findViewById(R.id.txv_alias_name_label);
            aliasNameEdit = findViewById(R.id.edt_alias_name);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        titleView.setText(R.string.add_ben_mpesa);
        titleView.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        nameLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        aliasNameLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        mobileNumberLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        nameEdit.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        aliasNameEdit.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        mobileNumberEdit.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));

        // The home icon uses its own listener and is tinted white.
        homeIcon.setOnClickListener(new ActionClickListener(this, 5));
        homeIcon.setColorFilter(ContextCompat.getColor(this,R.color.white));
    }

    /**
     * Same decision order as the local-bank screen: the timeout text, then result status 98 for
     * session expiry, then status code 00 for success.
     */
    @Override
    public final void handleResponse(String response) {
        requestTask.progressDialog.dismiss();
        // TIMEDOUT, matched ignoring case, stops handling before any parsing.
        if(response.equalsIgnoreCase("TIMEDOUT")){
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser resultParser = new DropdownResultParser(response);
        String resultStatus = resultParser.getResultStatusMessage();
        String statusCode = resultParser.getStatusCode();
        String statusMessage = resultParser.getMessage();

        try {
            if(resultStatus.equals("98")) {
                // An empty result message falls back to the local session-expired text.
                if (resultParser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                    return;
                }else {
                    AppUtils.showSessionExpired(this, resultParser.getResultMessage());
                    return;
                }
            }
            if (statusCode.equals("00")) {
                // The object stays empty, so the data extra is always the text {}.
                JSONObject requestObj = new JSONObject();
                Intent confirmation = new Intent(this, PostLoginOTPActivity.class);
                confirmation.putExtra("header",getString(R.string.add_ben_mpesa));
                confirmation.putExtra("message",getString(R.string.enter_otp_to_continue));
                confirmation.putExtra("flagVal","Beneficiary");
                // benMessage carries the server's success message to the OTP screen.
                confirmation.putExtra("benMessage",statusMessage);
                confirmation.putExtra("data",requestObj.toString());
                // Names the final add service, not the confirmation service used in onClick.
                confirmation.putExtra("RequestService",getString(R.string.MPESA_ADD_BENEFICIARY));
                startActivity(confirmation);
            } else if (statusCode.equals("01")) {
                AppUtils.showMessage(this, statusMessage);
            } else {
                AppUtils.showMessage(this, statusMessage);
            }
        }catch (Exception e){
            // Catches failures such as a null status string; shows the result message if present,
            // else the parser's error message.
            if(resultParser.getResultMessage() != null)
                AppUtils.showMessage(this,resultParser.getResultMessage());
            else
                AppUtils.showMessage(this,resultParser.getErrorMessage());
        }
    }

    /**
     * Back and cancel both leave through onBackPressed; submit validates the fields, then sends.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_back) {
            onBackPressed();

        } else if (id == R.id.btn_cancel) {
            onBackPressed();
        } else if (id == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // Name and alias are required; the mobile number is not.
            if (ViewUtils2.isEmpty(nameEdit)|| ViewUtils2.isEmpty(aliasNameEdit))
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            else if ((!ComposeUtils.isEmptyField(mobileNumberEdit) && (!AppUtils.isValidMobileNumber(mobileNumberEdit.getText().toString())))) {
                // Reached only when a mobile number was typed and AppUtils.isValidMobileNumber
                // rejects it.
                Toast.makeText(this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
            } else {
                // The request starts from the default for the stored SessionID and the
                // confirmation service.
                RequestParams mParams = ComposeUtils.getIntegrator().generateDefaultRequest(this, getString(R.string.MPESA_ADD_BENEFICIARY_CONFIRMATION), SessionStore.getValue(this,"SessionID"));
                ComposeUtils.putText(nameEdit,mParams,"BeneficiaryName");
                ComposeUtils.putText(aliasNameEdit,mParams,"BeneficiaryAlias");
                // Mobile is put directly from the field text, even when empty, whereas name and
                // alias go through ComposeUtils.putText.
                mParams.put(PaymentFieldKeys.MOBILE_NUMBER, mobileNumberEdit.getText().toString());

                // Without a network connection only a message is shown, and requestTask keeps its
                // previous value.
                if (AppUtils.isNetworkAvailable(this)) {
                    requestTask = new LoadingTask();
                    requestTask.activity = this;
                    requestTask.host = this;
                    requestTask.execute(RequestParams.serialize(mParams));
                } else {
                    AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
                }
            }
        }
    }
}
