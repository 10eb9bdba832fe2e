/*
 * Shows a request form for one of three debit cards, sends the filled-in fields to the server and
 * reports its reply. onCreate binds the views, picks the title from the servName extra and sets
 * fonts, and onClick handles back, cancel and submit. Submit checks the four fields, builds a
 * RequestParams from the stored session ID and the field values, and runs it on a LoadingTask with
 * this activity as host. handleResponse closes that task's progress dialog and turns the parsed
 * reply into a session-expired, success or error message, so it relies on submit having created
 * the request first.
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

import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.LoadingTask;
import unnamed.NavigationClickListener3;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

public class PostLoginDebitCardFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * View references are public fields filled in onCreate and used again by the font setup and
     * onClick, so they stay null until setContentView and the lookups have run.
     */
    public TextView titleView, descriptionView;
    public TextView nameLabel, mobileLabel, emailLabel, commentLabel;
    public NoMenuEditText nameField, mobileField, emailField, commentField;
    public Button cancelButton, submitButton;
    public ImageView homeIcon;

    /**
     * Set from the servName extra in onCreate. It only picks the title here and is never added to
     * the request.
     */
    public String serviceName = "";
    /**
     * Replaced by each submit that passes validation while the network is up. handleResponse
     * dismisses its progress dialog, so it is null until such a request has been sent.
     */
    public LoadingTask request;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appTag = AppUtils.appTag;

        setContentView(R.layout.activity_pre_login_debit_card_form_postlogin);

        // All lookups and listeners share one try block: if one throws, the stack trace is
        // printed, the rest of the block is skipped, and onCreate carries on.
        try {
            titleView = findViewById(R.id.txv_title);
            ImageView backButton = findViewById(R.id.imv_back);
            nameField = findViewById(R.id.edt_name);
            mobileField = findViewById(R.id.edt_mobile_number);
            emailField = findViewById(R.id.edt_email);
            commentField = findViewById(R.id.edt_comment);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            descriptionView = findViewById(R.id.txv_desc1);
            nameLabel = findViewById(R.id.txv_name_label);
            mobileLabel = findViewById(R.id.txv_mobile_number_label);
            emailLabel = findViewById(R.id.txv_email_label);
            commentLabel = findViewById(R.id.txv_comment_label);
            homeIcon = findViewById(R.id.imv_home);
            // Back, cancel and submit all go to onClick, which tells them apart by view id.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Intent intent = getIntent();
        // The extra is matched case-insensitively against the same string resources that the debit
        // card list uses as its row labels.
        serviceName = intent.getStringExtra("servName");

        // Both named cards share the thankutextdebitcard description, and only the title differs.
        if (serviceName.equalsIgnoreCase(getString(R.string.classicdebitcards))) {
            titleView.setText(R.string.classicdebitcards);
            descriptionView.setText(R.string.thankutextdebitcard);

        } else if (serviceName.equalsIgnoreCase(getString(R.string.sbmvisainfinitecards))) {
            titleView.setText(R.string.sbmvisainfinitecards);
            descriptionView.setText(R.string.thankutextdebitcard);

        } else {
            // Any name that matches neither resource gets the union debit card title.
            titleView.setText(R.string.sbm_union_debit_card);
            descriptionView.setText(R.string.thankutextdebitcard);
        }


        // The title and all labels, fields and buttons use the regular font, and only the
        // description uses the semi-bold one.
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        descriptionView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        nameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        emailLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        emailField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Home clicks go to NavigationClickListener3 rather than onClick, and the icon is tinted
        // with the white color resource.
        homeIcon.setOnClickListener(new NavigationClickListener3(this, 18));
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public final void onClick(View v) {

        if (v.getId() == R.id.imv_back) {
            onBackPressed();

        } else if (v.getId() == R.id.btn_cancel) {
            // CLEAR_TOP finishes any activities above an existing dashboard in the task, so this
            // form does not stay behind it. The currentActivity extra is set to Home.
            Intent intent1 = new Intent(this, DashboardActivity.class);
            intent1.putExtra("currentActivity", "Home");
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
        } else if (v.getId() == R.id.btn_submit) {
            // The keyboard is hidden before any check, so it closes even when validation fails.
            AppUtils.hideKeyboard(this);
            // Checks stop at the first failure, in this order: blank field, mobile format, email
            // format. A form with an empty name and a bad email shows only the txtEmpty toast.
            if (ViewUtils2.isTextBlank(nameField) || ViewUtils2.isTextBlank(mobileField) || ViewUtils2.isTextBlank(emailField) || ViewUtils2.isTextBlank(commentField)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (!AppUtils.isValidMobile(mobileField.getText().toString())) {
                Toast.makeText(this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
            } else if (!AppUtils.isValidEmail(emailField.getText().toString())) {
                Toast.makeText(this, getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();
            } else {
                // Generating default request
                RequestParams params =
                        ComposeUtils.createIntegrator().generateDefaultRequest(
                                this,
                                getString(R.string.PL_DC_VC_REQ),
                                SessionStore.getString(this, "SessionID")
                        );

                // Putting params
                ComposeUtils.putTextField(nameField, params, PaymentFieldKeys.nameKey);
                // Each field is copied into params under its own PaymentFieldKeys key. The base
                // request, built from the PL_DC_VC_REQ resource and the stored SessionID, must
                // exist before these puts.
                ComposeUtils.putTextField(mobileField, params, PaymentFieldKeys.mobileKey);
                ComposeUtils.putTextField(emailField, params, PaymentFieldKeys.emailKey);
                ComposeUtils.putTextField(commentField, params, PaymentFieldKeys.commentKey);

                // The card type is a fixed value. Whichever of the three titles was shown, the
                // request carries this same text.
                String cardType = "Debit Card-Visa";

                params.put(PaymentFieldKeys.cardTypeKey, cardType);

                // The network is checked only after validation, so field errors are reported even
                // when offline. A task is created only when a connection is reported.
                if (AppUtils.isNetworkAvailable(this)) {
                    request = new LoadingTask();
                    request.activity = this;
                    request.host = this;
                    // The params are serialized into one string, which is the task's only
                    // argument.
                    request.execute(RequestParams.serialize(params));
                } else {
                    AppUtils.showError(this, getResources().getString(R.string.isInternetConnection));
                }
            }
        }
    }

    @Override
    public final void handleResponse(String resultData) {

        // The dialog is dismissed before the reply is inspected, so it closes on every path,
        // including a timeout.
        request.progressDialog.dismiss();
        // TIMEDOUT, in any letter case, skips parsing. Any other text goes to
        // DropdownResultParser.
        if (resultData.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser resultObject = new DropdownResultParser(resultData);
            String resultStatusCode = resultObject.getResultStatusMessage();
            String statusCode = resultObject.getStatusCode();
            String displayMessage = resultObject.getMessage();

            // A null status value, or a null result message in the 98 branch, makes equals throw.
            // The catch then shows the result message if there is one, and otherwise the parser's
            // error message.
            try {
                // The value from getResultStatusMessage is checked before statusCode. On 98 the
                // reply's result message is shown as session expired, or the SESSION_EXPIRED
                // resource when that message is empty.
                if (resultStatusCode.equals("98")) {
                    if (resultObject.getResultMessage().equals("")) {
                        AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpired(this, resultObject.getResultMessage());
                    }
                } else {
                    // Only 00 is shown as a success. 01 and any other code both pass
                    // displayMessage to showError.
                    if (statusCode.equals("00"))
                        AppUtils.showSuccess(this, displayMessage);
                    else if (statusCode.equals("01"))
                        AppUtils.showError(this, displayMessage);

                    else {
                        AppUtils.showError(this, displayMessage);
                    }
                }
            } catch (Exception e) {
                if (resultObject.getResultMessage() != null) {
                    AppUtils.showError(this, resultObject.getResultMessage());
                } else {
                    AppUtils.showError(this, resultObject.getErrorMessage());
                }
            }
        }
    }
}
