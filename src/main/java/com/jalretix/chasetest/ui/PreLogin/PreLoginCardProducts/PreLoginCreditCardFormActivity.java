/*
 * Collects a credit card application (name, mobile, email and comment) and sends it as one
 * request. onCreate binds the fields, picks the title and thank-you text from the "servName"
 * extra, and sets the fonts. In onClick, submit checks the fields in order, builds RequestParams
 * and starts a LoadingTask whose host is this activity. onResponse relies on requestTask having
 * been set by that submit: it closes the task's progress dialog and shows the parsed server
 * message.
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

import unnamed.ComposeUtils;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;
import unnamed.AppUtils;

public class PreLoginCreditCardFormActivity extends AppCompatActivity implements ResponseListener, View.OnClickListener {


    public TextView titleView, descriptionView, nameLabel, mobileLabel, emailLabel, commentLabel;
    public NoMenuEditText nameEdit, mobileEdit, emailEdit, commentEdit;
    public Button cancelButton, submitButton;
    public String serviceName = "";
    /**
     * Assigned on each valid submit made while the network is available. onResponse reads its
     * progressDialog, so a response is only expected after this assignment.
     */
    public LoadingTask requestTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.tag;
        setContentView(R.layout.activity_pre_login_credit_card_form);

        // Exceptions while binding views or listeners are printed only.
        try {
            titleView = findViewById(R.id.txv_title);
            ImageView back = findViewById(R.id.imv_back);
            nameEdit = findViewById(R.id.edt_name);
            mobileEdit = findViewById(R.id.edt_mobile_number);
            emailEdit = findViewById(R.id.edt_email);
            commentEdit = findViewById(R.id.edt_comment);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            descriptionView = findViewById(R.id.txv_desc1);
            nameLabel = findViewById(R.id.txv_name_label);
            mobileLabel = findViewById(R.id.txv_mobile_number_label);
            emailLabel = findViewById(R.id.txv_email_label);
            commentLabel = findViewById(R.id.txv_comment_label);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The extra is matched case-insensitively against the gold and platinum name resources;
        // any other value keeps the layout's texts.
        serviceName = getIntent().getStringExtra("servName");
        if (serviceName.equalsIgnoreCase(getString(R.string.visa_gold_credit))) {
            titleView.setText(R.string.apply_visa_gold_credit_card_header);
            descriptionView.setText(R.string.thankutextcreditcard);
        } else if (serviceName.equalsIgnoreCase(getString(R.string.platinum_credit))) {
            titleView.setText(R.string.apply_platinum_credit_card);
            descriptionView.setText(R.string.thankutextplatinumcreditcard);
        }

        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // The description uses the semi-bold face, while every other view here uses the regular
        // one.
        descriptionView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        nameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        emailLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        emailEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_cancel) {
            // An empty stored "CMOBILE" value sends the user to CustomerActivcationNew, and
            // otherwise to SecondTimeLoginNew. Both intents carry CLEAR_TOP and NEW_TASK, so if
            // the target already runs in the task, the activities above it are closed.
            if (SessionStore.getValue(this, "CMOBILE").isEmpty()) {
                Intent intent = new Intent(this, CustomerActivcationNew.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, SecondTimeLoginNew.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.btn_submit) {
            // The keyboard is hidden first, whatever the validation outcome.
            AppUtils.hideKeyboard(PreLoginCreditCardFormActivity.this);
            // Each of the four fields must pass the ViewUtils2.isEmpty check. If any one fails, a
            // single generic toast is shown and no further checks run.
            if (ViewUtils2.isEmpty(nameEdit) || ViewUtils2.isEmpty(mobileEdit) || ViewUtils2.isEmpty(emailEdit) || ViewUtils2.isEmpty(commentEdit)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else {

                // Mobile is validated before email, so when both are invalid only the mobile
                // message appears.
                if (!AppUtils.isValidMobile(mobileEdit.getText().toString())) {
                    Toast.makeText(PreLoginCreditCardFormActivity.this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
                } else if (!AppUtils.isValidEmail(emailEdit.getText().toString())) {
                    Toast.makeText(PreLoginCreditCardFormActivity.this, getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();
                } else {

                    // The request starts from the default request for the PRE_CC_VC_REQ string
                    // resource with "0" as the last argument. The four form values and a fixed
                    // service text are then added to it.
                    RequestParams params = ComposeUtils.createIntegrator().generateDefaultRequest(this, getString(R.string.PRE_CC_VC_REQ), "0");

                    ComposeUtils.putTextField(nameEdit, params, PaymentFieldKeys.name);
                    ComposeUtils.putTextField(mobileEdit, params, PaymentFieldKeys.mobile);
                    ComposeUtils.putTextField(emailEdit, params, PaymentFieldKeys.email);
                    ComposeUtils.putTextField(commentEdit, params, PaymentFieldKeys.comment);
                    params.put(PaymentFieldKeys.service, "Credit-Visa Gold Card");

                    // Without a network connection nothing is sent, a message is shown and
                    // requestTask is left unchanged.
                    if (AppUtils.isNetworkAvailable(this)) {
                        requestTask = new LoadingTask();
                        // Both task fields point at this activity before execute, and the encoded
                        // params are passed as the task's single argument.
                        requestTask.activity = this;
                        requestTask.host = this;
                        requestTask.execute(RequestParams.encode(params));
                    } else {
                        AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
                    }
                }
            }
        }
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed before any branching, so it closes for timeouts and server
        // replies alike.
        requestTask.progressDialog.dismiss();
        // The literal "TIMEDOUT" response, matched ignoring case, is handled before any parsing.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser parser = new DropdownResultParser(response);
            parser.getResultStatusMessage();
            String code = parser.getStatusCode();
            String message = parser.getMessage();

            try {
                // Code "00" is shown as a success message, while "01" and every other code take
                // the plain message path.
                if (code.equals("00")) {
                    AppUtils.showSuccessMessage(this, message);
                } else if (code.equals("01")) {
                    AppUtils.showMessage(this, message);
                } else {
                    AppUtils.showMessage(this, message);
                }
            } catch (Exception e) {
                // This path runs when the try block throws, for example when a null code makes
                // equals fail. The parser's result message is shown, or its error message when the
                // result message is null.
                if (parser.getResultMessage() != null) {
                    AppUtils.showMessage(this, parser.getResultMessage());
                } else {
                    AppUtils.showMessage(this, parser.getErrorMessage());
                }
            }
        }
    }
}
