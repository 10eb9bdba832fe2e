/*
 * Collects a name, mobile number, email and comment for a prepaid card request and sends them to
 * the server as one request string, then shows the server's reply. onCreate binds the views, sets
 * a fixed title and applies fonts. onClick handles back, cancel and submit. Submit validates the
 * input, builds a RequestParams and starts a LoadingTask with this activity as its host; the
 * activity implements ResponseListener, whose onResponse handles the reply. The loadingTask field
 * is shared by the two: onResponse dismisses that task's progress dialog, so it expects a submit
 * to have set the field.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

public class PreLoginPrePaidCardFormActivity extends AppCompatActivity implements ResponseListener, View.OnClickListener {

    /**
     * The label views are fields only so that onCreate can set their typefaces.
     */
    public TextView txvTitle,txvNameLabel,txvMobileNumberLabel, txvEmailLabel, txvCommentLabel, txvDescription;
    public NoMenuEditText edtName, edtMobileNumber, edtEmail, edtComment;
    public Button btnCancel,btnSubmit;
    /**
     * Replaced on every submit that reaches the network step; onResponse reads its progressDialog,
     * so it must belong to the request in flight.
     */
    public LoadingTask loadingTask;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_login_prepaid_card_form);
        // One listener, this activity, handles all three clickable views; onClick tells them apart
        // by view id.
        try {
            txvTitle = findViewById(R.id.txv_title);
            ImageView imgBack = findViewById(R.id.imv_back);
            edtName = findViewById(R.id.edt_name);
            edtMobileNumber = findViewById(R.id.edt_mobile_number);
            edtEmail = findViewById(R.id.edt_email);
            edtComment = findViewById(R.id.edt_comment);
            btnCancel = findViewById(R.id.btn_cancel);
            btnSubmit = findViewById(R.id.btn_submit);
            txvDescription = findViewById(R.id.txv_desc1);
            txvNameLabel = findViewById(R.id.txv_name_label);
            txvMobileNumberLabel = findViewById(R.id.txv_mobile_number_label);
            txvEmailLabel = findViewById(R.id.txv_email_label);
            txvCommentLabel = findViewById(R.id.txv_comment_label);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The title is fixed because this form serves one product, and no intent extra is read.
        // The description keeps its layout text.
        txvTitle.setText(R.string.apply_prepaid_header);
        // Every view gets Outfit-Regular except the description, which gets Outfit-SemiBold; each
        // call reloads the font from assets.
        txvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txvDescription.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        txvNameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txvMobileNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtMobileNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txvEmailLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtEmail.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txvCommentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtComment.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        btnCancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                onBackPressed();
                break;

            case R.id.btn_cancel:
                // An empty stored "CMOBILE" value leads to CustomerActivcationNew, any other value
                // to SecondTimeLoginNew. FLAG_ACTIVITY_CLEAR_TOP closes the activities above the
                // target if it is already in the task.
                if(SessionStore.getValue(PreLoginPrePaidCardFormActivity.this, "CMOBILE").isEmpty()){
                    startActivity(new Intent(PreLoginPrePaidCardFormActivity.this, CustomerActivcationNew.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }else{
                    startActivity(new Intent(PreLoginPrePaidCardFormActivity.this, SecondTimeLoginNew.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                break;

            case R.id.btn_submit:
                // The keyboard is hidden first so it does not cover the toast or alert that
                // follows.
                AppUtils.hideKeyboard(PreLoginPrePaidCardFormActivity.this);
                // Validation stops at the first failure: any empty field, then an invalid mobile
                // number, then an invalid email. Each failure shows one short toast and sends
                // nothing.
                if (!ViewUtils2.isEmpty(edtName) && !ViewUtils2.isEmpty(edtMobileNumber) && !ViewUtils2.isEmpty(edtEmail) && !ViewUtils2.isEmpty(edtComment)) {
                    if (!AppUtils.isValidMobileNumber(edtMobileNumber.getText().toString())) {
                        Toast.makeText(PreLoginPrePaidCardFormActivity.this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
                    } else if (!AppUtils.isValidEmail(edtEmail.getText().toString())) {
                        Toast.makeText(PreLoginPrePaidCardFormActivity.this, getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();
                    } else {

                        // The request type comes from the PRE_PP_VC_REQ string resource. This
                        // separates the request from the debit form's PRE_DB_VC_REQ, since the
                        // field keys are the same.
                        RequestParams params = ComposeUtils.getInstance().generateDefaultRequest(PreLoginPrePaidCardFormActivity.this, getString(R.string.PRE_PP_VC_REQ), "0");

                        // Each field's text is stored under its PaymentFieldKeys key.
                        ComposeUtils.putText(edtName, params, PaymentFieldKeys.NAME);
                        ComposeUtils.putText(edtMobileNumber, params, PaymentFieldKeys.MOBILE_NUMBER);
                        ComposeUtils.putText(edtEmail, params, PaymentFieldKeys.EMAIL);
                        ComposeUtils.putText(edtComment, params, PaymentFieldKeys.COMMENTS);
                        // The card type is a fixed literal, not taken from user input.
                        params.put(PaymentFieldKeys.CARD_TYPE, "Prepaid-USD Travell-Card");

                        // Offline, only an alert is shown and loadingTask is left as it was.
                        if (AppUtils.isNetworkAvailable(this)) {
                            loadingTask = new LoadingTask();
                            loadingTask.activity = PreLoginPrePaidCardFormActivity.this;
                            loadingTask.host = PreLoginPrePaidCardFormActivity.this;
                            // The parameters are serialised to one string before the task runs.
                            loadingTask.execute(RequestParams.toRequestString(params));
                        } else {
                            AppUtils.showAlert(PreLoginPrePaidCardFormActivity.this, getResources().getString(R.string.isInternetConnection));
                        }
                    }
                } else {
                    Toast.makeText(PreLoginPrePaidCardFormActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onResponse(String response) {
        // The progress dialog is dismissed before any branch, so it closes on every outcome.
        loadingTask.progressDialog.dismiss();
        // The literal "TIMEDOUT", in any letter case, is taken as the timeout marker and is not
        // parsed.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(PreLoginPrePaidCardFormActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser parser = new DropdownResultParser(response);
            // Called before the getters are read; its return value is not used.
            parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String statusMesage = parser.getMessage();
            try {
                // Only "00" gets the success alert. "01" and all other codes show the plain alert
                // with the server's message.
                if (statusCode.equals("00")) {
                    AppUtils.showSuccessAlert(this, statusMesage);
                } else if (statusCode.equals("01")) {
                    AppUtils.showAlert(PreLoginPrePaidCardFormActivity.this, statusMesage);
                } else {
                    AppUtils.showAlert(PreLoginPrePaidCardFormActivity.this, statusMesage);
                }
            } catch (Exception e) {
                if (parser.getResultMessage() != null) {
                    AppUtils.showAlert(this, parser.getResultMessage());
                } else {
                    AppUtils.showAlert(this, parser.getErrorMessage());
                }
            }
        }
    }
}
