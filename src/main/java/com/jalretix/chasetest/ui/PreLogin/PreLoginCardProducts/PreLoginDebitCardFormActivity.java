/*
 * Collects a name, mobile number, email and comment for a debit card product and sends them to the
 * server as one request string, then shows the server's reply. onCreate binds the views, picks the
 * title from the "servName" intent extra and applies fonts. onClick handles back, cancel and
 * submit. Submit validates the fields, builds a RequestParams and starts a LoadingTask with this
 * activity as its host; the activity implements ResponseListener, and its onResponse handles the
 * reply. The loadingTask field links the two steps: onResponse dismisses that task's progress
 * dialog, so it expects a submit to have set the field first.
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

public class PreLoginDebitCardFormActivity extends AppCompatActivity implements ResponseListener, View.OnClickListener {

    /**
     * The label views are kept as fields only so onCreate can give them the Outfit fonts.
     */
    public TextView txvTitle,txvNameLabel,txvMobileNumberLabel, txvEmailLabel, txvCommentLabel, txvDescription;
    public NoMenuEditText edtName, edtMobileNumber, edtEmail, edtComment;
    public Button btnCancel,btnSubmit;
    /**
     * Replaced on every submit that passes validation and finds a network; onResponse reads its
     * progressDialog, so it must be the task for the request in flight.
     */
    public LoadingTask loadingTask;
    /**
     * Product name passed by the launching screen; it is compared, ignoring case, with two string
     * resources to choose the title.
     */
    public String servName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_login_debit_card_form);
        // One listener, this activity, serves back, cancel and submit; onClick tells them apart by
        // view id, so a new clickable view needs both a registration here and a case there.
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
        // A value matching neither resource leaves the title and description as the layout defines
        // them. A match in any letter case selects its branch.
        servName = getIntent().getStringExtra("servName");
        if (servName.equalsIgnoreCase(getString(R.string.classicdebitcards))) {
            txvTitle.setText(R.string.classicdebitcards);
            // Both products show the same thank-you text; only the title differs between the two
            // branches.
            txvDescription.setText(R.string.thankutextdebitcard);
        } else if (servName.equalsIgnoreCase(getString(R.string.sbmvisainfinitecards))) {
            txvTitle.setText(R.string.sbmvisainfinitecards);
            txvDescription.setText(R.string.thankutextdebitcard);
        }

        // Every view gets Outfit-Regular except the description, which gets Outfit-SemiBold, and
        // each call loads the font from assets again.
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
                if(SessionStore.getValue(PreLoginDebitCardFormActivity.this, "CMOBILE").isEmpty()){
                    startActivity(new Intent(PreLoginDebitCardFormActivity.this, CustomerActivcationNew.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }else{
                    startActivity(new Intent(PreLoginDebitCardFormActivity.this, SecondTimeLoginNew.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                break;

            case R.id.btn_submit:
                // The keyboard is hidden before any toast or dialog, so it does not cover the
                // message.
                AppUtils.hideKeyboard(PreLoginDebitCardFormActivity.this);
                // The checks run in order: all four fields filled, then the mobile number, then
                // the email. Only the first failure is reported, and an empty field shows one
                // generic message without naming the field.
                if (!ViewUtils2.isEmpty(edtName) && !ViewUtils2.isEmpty(edtMobileNumber) && !ViewUtils2.isEmpty(edtEmail) && !ViewUtils2.isEmpty(edtComment)) {
                    if (!AppUtils.isValidMobileNumber(edtMobileNumber.getText().toString())) {
                        Toast.makeText(PreLoginDebitCardFormActivity.this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
                    } else if (!AppUtils.isValidEmail(edtEmail.getText().toString())) {
                        Toast.makeText(PreLoginDebitCardFormActivity.this, getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();
                    } else {
                        // The request type comes from the PRE_DB_VC_REQ string resource. This is
                        // what separates this request from the prepaid form's PRE_PP_VC_REQ
                        // request, since both send the same four fields.
                        RequestParams params = ComposeUtils.getInstance().generateDefaultRequest(PreLoginDebitCardFormActivity.this, getString(R.string.PRE_DB_VC_REQ), "0");
                        // Each field's text is copied under its PaymentFieldKeys key.
                        ComposeUtils.putText(edtName,params, PaymentFieldKeys.NAME);
                        ComposeUtils.putText(edtMobileNumber, params, PaymentFieldKeys.MOBILE_NUMBER);
                        ComposeUtils.putText(edtEmail, params, PaymentFieldKeys.EMAIL);
                        ComposeUtils.putText(edtComment, params, PaymentFieldKeys.COMMENTS);
                        // The card type is fixed, so both products chosen through servName send
                        // "Debit Card-Visa".
                        params.put(PaymentFieldKeys.CARD_TYPE, "Debit Card-Visa");
                        // Offline, no task is created and only an alert is shown, so loadingTask
                        // keeps whatever value it had before.
                        if (AppUtils.isNetworkAvailable(this)) {
                            loadingTask = new LoadingTask();
                            loadingTask.activity = PreLoginDebitCardFormActivity.this;
                            loadingTask.host = PreLoginDebitCardFormActivity.this;
                            // The parameters are flattened into a single string before being
                            // handed to the task.
                            loadingTask.execute(RequestParams.toRequestString(params));
                        } else {
                            AppUtils.showAlert(PreLoginDebitCardFormActivity.this, getResources().getString(R.string.isInternetConnection));
                        }
                    }
                } else {
                    Toast.makeText(PreLoginDebitCardFormActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public void onResponse(String response) {
        // The progress dialog is closed first, so it disappears on every outcome, timeout
        // included.
        loadingTask.progressDialog.dismiss();
        // The literal "TIMEDOUT", in any letter case, is treated as a timeout marker and is never
        // parsed.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(PreLoginDebitCardFormActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser parser = new DropdownResultParser(response);
            // Called before the getters are read; its return value is not used.
            parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String statusMesage = parser.getMessage();
            try {
                // "00" gets the success alert. Every other code, "01" included, gets the plain
                // alert with the server's message.
                if (statusCode.equals("00")) {
                    AppUtils.showSuccessAlert(this, statusMesage);
                } else if (statusCode.equals("01")) {
                    AppUtils.showAlert(PreLoginDebitCardFormActivity.this, statusMesage);
                } else {
                    AppUtils.showAlert(PreLoginDebitCardFormActivity.this, statusMesage);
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
