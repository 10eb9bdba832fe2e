/*
 * Collects a beneficiary name, account number and optional mobile number, checks them on the
 * device, and sends a confirmation request through a LoadingTask whose reply comes back to
 * handleResponse. onCreate binds the views and fonts, onClick validates the input and builds the
 * request, and handleResponse parses the reply. On status "00", handleResponse packs the entered
 * fields into JSON and starts PostLoginOTPActivity to finish the addition. The task field is
 * created in onClick and read in handleResponse, so a reply is only expected after a submit. The
 * fields are read again when the reply arrives, so the values forwarded are whatever the fields
 * hold at that moment.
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
import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

public class AddBeneficiarySBMBankActivity extends BaseActivity implements ResponseListener,View.OnClickListener {

    public TextView title;
    public ImageView homeImage;
    public TextView nameLabel;
    public NoMenuEditText nameField;
    public TextView accountNumberLabel;
    public NoMenuEditText accountNumberField;
    public TextView mobileLabel;
    public NoMenuEditText mobileField;
    public Button cancelButton;
    public Button submitButton;
    /**
     * Created fresh on each submit in onClick. handleResponse dismisses this task's
     * progressDialog, so the field must already hold the task that produced the reply.
     */
    public LoadingTask task;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ben_sbm_bank);



        // A failed lookup is only printed here, and the font and listener setup below still runs
        // against whatever the fields hold.
        try {
            title = findViewById(R.id.txv_title);
            homeImage = findViewById(R.id.imv_home);
            nameLabel = findViewById(R.id.txv_name_label);
            nameField = findViewById(R.id.edt_name);
            accountNumberLabel = findViewById(R.id.txv_account_number);
            accountNumberField = findViewById(R.id.edt_account_number);
            mobileLabel = findViewById(R.id.txv_mobile_number_label);
            mobileField = findViewById(R.id.edt_mobile_number);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);

            // The back, cancel and submit views all route to onClick, which tells them apart by
            // view id.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }


        title.setText(R.string.other_sbm_header);
        // Each call loads a new Typeface from the same asset; every label, field and button below
        // gets that same font.
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountNumberField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // The home icon uses its own listener object instead of onClick, so onClick has no branch
        // for it.
        homeImage.setOnClickListener(new ActionClickListener( this, 6));
        homeImage.setColorFilter(ContextCompat.getColor( this, R.color.white));
    }

    @Override
    public final void handleResponse(String result) {

        // The dialog is dismissed before any branching, so it closes on a timeout, an error or a
        // success alike.
        task.progressDialog.dismiss();

        // The task reports a timeout with the literal "TIMEDOUT", compared ignoring case; any
        // other string is treated as a server reply and parsed.
        if(result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        }
        else {

            String resultMessage;
            String statusCode;
            String message;
            String errorMessage;

            DropdownResultParser resultParser = new DropdownResultParser(result);
            resultMessage = resultParser.getResultStatusMessage();
            statusCode = resultParser.getStatusCode();
            message = resultParser.getMessage();

            try {

                // The result status is checked before the status code. For "98", the server's own
                // result message is shown, or the SESSION_EXPIRED text when that message is empty.
                if (resultMessage.equals("98")) {

                    if (resultParser.getResultMessage().equals(""))
                        AppUtils.showAlert( this, getResources().getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showAlert( this, resultParser.getResultMessage());

                }else {

                    // Only "00" moves on to the OTP step. "01" and every other code show the
                    // server message in the same way.
                    if (statusCode.equals("00")) {

                        JSONObject data = new JSONObject();

                        // These values are read from the fields when the reply arrives, not at
                        // submit time.
                        data.put("BeneficiaryName",nameField.getText().toString());
                        data.put("BeneficiaryAcc",accountNumberField.getText().toString());
                        data.put("BeneficiaryMobNo",mobileField.getText().toString());

                        Intent intent = new Intent(AddBeneficiarySBMBankActivity.this, PostLoginOTPActivity.class);
                        intent.putExtra("header", getString(R.string.other_sbm_header));
                        intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                        intent.putExtra("flagVal","Beneficiary");
                        intent.putExtra("benMessage",message);
                        intent.putExtra("data", data.toString());
                        // The OTP screen is given a different service name from the confirmation
                        // service used in onClick, along with the JSON data and the server
                        // message.
                        intent.putExtra("RequestService",getString(R.string.SAME_BANK_BENE_ADD_REQ));
                        startActivity(intent);
                    }
                    else if (statusCode.equals("01")) {
                        AppUtils.showMessage( this, message);
                    }
                    else {
                        AppUtils.showMessage( this, message);
                    }
                }

            } catch (Exception e) {

                // This catches any failure in the branches above, such as a null status from the
                // parser or a failed JSON put. It prefers the parser's result message and falls
                // back to its error message.
                if( resultParser.getResultMessage() != null )
                    errorMessage = resultParser.getResultMessage();
                else
                    errorMessage = resultParser.getErrorMessage() ;

                AppUtils.showMessage(this,errorMessage);
            }
        }
    }

    @Override
    public final void onClick(View v) {

        if (v.getId() == R.id.imv_back)
            onBackPressed();
        else if (v.getId() == R.id.btn_cancel)
            onBackPressed();
        else if (v.getId() == R.id.btn_submit) {

            AppUtils.hideKeyboard(this);

            // Only the name and the account number are required; the mobile number is checked
            // below only when it has text.
            if( ViewUtils2.isEmptyField(nameField )
                    || ViewUtils2.isEmptyField(accountNumberField )) {

                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

            }else if (!AppUtils.isValidAccountNumber(accountNumberField.getText().toString())) {
                Toast.makeText( this, getString(R.string.valid_sbm_acc_no), Toast.LENGTH_SHORT).show();
            }else if (!ComposeUtils.isTextEmpty(mobileField)
                    && !AppUtils.isValidMobileNumber(mobileField.getText().toString())) {
                // mobile number is optional, but must be valid when given
                Toast.makeText( this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
            }else {
                // The request carries the confirmation service name and the session id stored
                // under "SessionID".
                RequestParams params = ComposeUtils.createIntegrator().generateDefaultRequest(
                        this,getString(R.string.ADD_BEN_SAME_BNK_CONFIRMATION),
                        SessionStore.getValue(this, "SessionID"));

                ComposeUtils.putTextField(nameField, params, PaymentFieldKeys.BENEFICIARY_NAME_KEY);
                ComposeUtils.putTextField(accountNumberField, params, PaymentFieldKeys.BENEFICIARY_ACCOUNT_KEY);
                // The mobile value is put directly instead of through putTextField, so an empty
                // field is sent as an empty string.
                params.put(PaymentFieldKeys.BENEFICIARY_MOBILE_KEY,mobileField.getText().toString());

                // When there is no network, no task is created and handleResponse is not reached.
                if (AppUtils.isNetworkAvailable(this)) {
                    task = new LoadingTask();
                    task.activity = this;
                    task.host = this;
                    task.execute(RequestParams.encode(params));

                } else {
                    AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
                }
            }
        }
    }
}
