/*
 * Collects a credit card application (name, mobile number, email and comment), sends it as a
 * request and reports the server's answer. onCreate binds the views, then uses the "servName"
 * extra to choose the heading and the description, and sets the fonts. On submit, onClick
 * validates the four fields, builds a request that carries the stored "SessionID", and starts a
 * LoadingTask with this activity as its host. onResponse later dismisses the task's progress
 * dialog and shows a timeout, session-expired, success or plain message. loadingTask is the state
 * that links a submit to its response handling.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import unnamed.ApiConstants;
import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.LoadingTask;
import unnamed.NavigationClickListener3;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

public class PostLoginCreditCardFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView titleText;
    public TextView nameLabel;
    public TextView mobileLabel;
    public TextView emailLabel;
    public TextView commentLabel;
    public TextView descriptionText;
    public NoMenuEditText nameEdit;
    public NoMenuEditText mobileEdit;
    public NoMenuEditText emailEdit;
    public NoMenuEditText commentEdit;
    public Button cancelButton;
    public Button submitButton;
    public ImageView homeImage;
    public String serviceName = "";
    /**
     * Created anew on each submit that passes validation while the network is up. onResponse reads
     * its progressDialog, so that method relies on a task having been created first.
     */
    public LoadingTask loadingTask;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String sharedValue = AppUtils.sharedValue;

        setContentView(R.layout.activity_pre_login_credit_card_form_postlogin);
        // A failure while binding views or registering the three click listeners only prints a
        // stack trace.
        try {
            titleText = findViewById(R.id.txv_title);
            ImageView backButton = findViewById(R.id.imv_back);
            nameEdit = findViewById(R.id.edt_name);
            mobileEdit = findViewById(R.id.edt_mobile_number);
            emailEdit = findViewById(R.id.edt_email);
            commentEdit = findViewById(R.id.edt_comment);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            descriptionText = findViewById(R.id.txv_desc1);
            nameLabel = findViewById(R.id.txv_name_label);
            mobileLabel = findViewById(R.id.txv_mobile_number_label);
            emailLabel = findViewById(R.id.txv_email_label);
            commentLabel = findViewById(R.id.txv_comment_label);
            homeImage = findViewById(R.id.imv_home);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        serviceName = getIntent().getStringExtra("servName");
        // The extra is matched against the two credit product names, ignoring case. Any other
        // value keeps the layout's default title and description.
        if (serviceName.equalsIgnoreCase(getString(R.string.visa_gold_credit))) {
            titleText.setText(R.string.apply_visa_gold_credit_card_header);
            descriptionText.setText(R.string.thankutextcreditcard);
        }
        else if (serviceName.equalsIgnoreCase(getString(R.string.platinum_credit))) {
            titleText.setText(R.string.apply_platinum_credit_card);
            descriptionText.setText(R.string.thankutextplatinumcreditcard);
        }
        String sharedValueCopy = AppUtils.sharedValue;
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // The description uses the SemiBold asset font, and every other label, field and button
        // uses the Regular one.
        descriptionText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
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

        homeImage.setOnClickListener(new NavigationClickListener3(this,17));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public final void onResponse(String result) {
        // The dialog is dismissed before any check, so the timeout path and the parsed paths all
        // close it.
        loadingTask.progressDialog.dismiss();
        // The literal "TIMEDOUT" result, in any letter case, shows the timeout text and skips
        // parsing entirely.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        // The raw response is parsed once. Its status message, status code and message text drive
        // the branches below.
        DropdownResultParser dropdownResultParser = new DropdownResultParser(result);
        String resultString = dropdownResultParser.getResultStatusMessage();
        String errorCode = dropdownResultParser.getStatusCode();
        String error = dropdownResultParser.getMessage();
        // If the status message or the code is null, calling equals on it throws inside this try.
        // The catch then shows the parser's result message, or its error message when the result
        // message is null.
        try {
            // "98" marks an expired session.
            if (resultString.equals("98")) {
                // An empty result message falls back to the localized session-expired text.
                // Otherwise the server's own message is shown.
                if (dropdownResultParser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionExpired(this, dropdownResultParser.getResultMessage());
                }
            } else if (errorCode.equals("00")) {
                AppUtils.showSuccess(this, error);
            } else if (errorCode.equals("01")) {
                AppUtils.showMessage(this, error);
            } else {
                AppUtils.showMessage(this, error);
            }
        } catch (Exception exception) {
            if (dropdownResultParser.getResultMessage() != null) {
                AppUtils.showMessage(this, dropdownResultParser.getResultMessage());
            } else {
                AppUtils.showMessage(this, dropdownResultParser.getErrorMessage());
            }
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_back) {
            onBackPressed();
        }
        else if (id == R.id.btn_cancel) {
            // Cancel opens the dashboard with "currentActivity" set to "Home". CLEAR_TOP closes
            // any activities above an existing dashboard instance in the task.
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.putExtra("currentActivity", "Home");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        else if (id == R.id.btn_submit) {
            // The keyboard is hidden before validation runs, so it is hidden on every submit,
            // whether or not a toast follows.
            AppUtils.hideKeyboard(this);
            // The checks run in order, and the first failure shows one toast and sends nothing.
            // For example, filled fields with a bad mobile number and a bad email produce only the
            // mobile-number toast.
            if(ViewUtils2.isEmpty(nameEdit) || ViewUtils2.isEmpty(mobileEdit) || ViewUtils2.isEmpty(emailEdit) || ViewUtils2.isEmpty(commentEdit)){
                Toast.makeText(PostLoginCreditCardFormActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (!AppUtils.isValidMobileNumber(mobileEdit.getText().toString())) {
                Toast.makeText(PostLoginCreditCardFormActivity.this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
            } else if (!AppUtils.isValidEmail(emailEdit.getText().toString())) {
                Toast.makeText(PostLoginCreditCardFormActivity.this, getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();
            } else {
                // The request is built from the request-code string resource and the session id
                // held in SessionStore. Each field is then copied under its ApiConstants key.
                RequestParams request = ComposeUtils.getInstance().generateDefaultRequest(this, getString(R.string.PL_CC_VC_REQ), SessionStore.getValue(this, "SessionID"));
                ComposeUtils.putText(nameEdit, request, ApiConstants.NAME);
                ComposeUtils.putText(mobileEdit, request, ApiConstants.MOBILE_NUMBER);
                ComposeUtils.putText(emailEdit, request, ApiConstants.EMAIL);
                ComposeUtils.putText(commentEdit, request, ApiConstants.COMMENT);
                request.put(ApiConstants.CARD_TYPE, "Credit-Visa Gold Card");
                // When there is no network, only a message is shown and no task starts, so
                // loadingTask keeps whatever value it had before.
                if(AppUtils.isNetworkAvailable(this)) {
                    // The task receives this activity both as its activity and as its host, and
                    // executes the serialized request.
                    loadingTask = new LoadingTask();
                    loadingTask.activity = this;
                    loadingTask.host = this;
                    loadingTask.execute(RequestParams.serialize(request));
                } else {
                    AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
                }
            }
        }
    }
}
