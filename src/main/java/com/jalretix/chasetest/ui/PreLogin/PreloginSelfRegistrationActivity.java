/*
 * Shows a self-registration form and reports its request outcome. onCreate finds the form views by
 * id, applies a bundled font and builds the terms and privacy links. It also attaches
 * FieldClickListener to the address field, the cancel text and the submit button, told apart by 0,
 * 1 and 2, and puts a 40 by 40 icon at the end of each input. onResponse dismisses serviceTask's
 * progress dialog and maps the status code to a dialog or an alert, so serviceTask must be set
 * before a response arrives.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.Calendar;

import unnamed.AppUtils;
import unnamed.BaseUrlProvider;
import unnamed.FieldClickListener;
import unnamed.LoadingTask;
import unnamed.ResponseListener;

public class PreloginSelfRegistrationActivity extends AppCompatActivity implements ResponseListener {

    public static final int defaultFlag = 0;
    public Calendar calendar;
    public LoadingTask serviceTask;
    public String dateText;
    /**
     * Each field is looked up by id in onCreate, and a missing one stays null.
     */
    public EditText fullNameField, accountField, mobileField, emailField, addressField;
    public Button submitButton;
    public TextView titleView, privacyView, termsView, cancelView;
    public Typeface typeface;

    public PreloginSelfRegistrationActivity() {
        new Bundle();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState1) {
        super.onCreate(savedInstanceState1);
        String tag = AppUtils.appTag;
        setContentView(R.layout.preloginselfregistrtaion_new);
        typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        submitButton = findViewById(R.id.submit);
        titleView = findViewById(R.id.reggetstitle);

        privacyView = findViewById(R.id.termsco);
        termsView = findViewById(R.id.firsttermsco);

        cancelView = findViewById(R.id.txv_cancel);

        ImageButton registerBack = findViewById(R.id.regbackmen);
        fullNameField = findViewById(R.id.refullname);
        accountField = findViewById(R.id.chaccno);
        mobileField = findViewById(R.id.remobno);
        emailField = findViewById(R.id.rgemail);
        addressField = findViewById(R.id.regaddress);


        RelativeLayout layout = findViewById(R.id.selfregmain);

        // The address field opens through a click listener rather than by typing, and it carries
        // the date icon.
        addressField.setOnClickListener(new FieldClickListener(this, 0));

        // Any exception during styling and listener setup calls finish().
        try {
            titleView.setTypeface(typeface, Typeface.BOLD);
            privacyView.setTypeface(typeface);
            termsView.setTypeface(typeface);
            fullNameField.setTypeface(typeface);
            accountField.setTypeface(typeface);
            mobileField.setTypeface(typeface);
            emailField.setTypeface(typeface);
            addressField.setTypeface(typeface);
            cancelView.setTypeface(typeface);
            submitButton.setTypeface(typeface);
            // The terms link is the base URL plus a path string resource, wrapped in an anchor by
            // the surrounding string resources.
            String imageUrl = BaseUrlProvider.getBaseUrl() + getString(R.string.self_reg_terms_new_url_cug);
            termsView.setText(Html.fromHtml(getString(R.string.by_submitting_you_are_agreeing_to_the) + getString(R.string.a_href) + imageUrl + getString(R.string.terms_conditions_a)));
            termsView.setClickable(true);
            termsView.setMovementMethod(LinkMovementMethod.getInstance());
            // LinkMovementMethod is what makes the anchors built by fromHtml respond to taps.
            privacyView.setMovementMethod(LinkMovementMethod.getInstance());
            String text = getString(R.string.to_view_privacy_policy_visit) + getString(R.string.policyURL) + getString(R.string.close_braces);
            privacyView.setText(Html.fromHtml(text));
            cancelView.setOnClickListener(new FieldClickListener(this, 1));
            cancelView.setPaintFlags(cancelView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            submitButton.setOnClickListener(new FieldClickListener(this, 2));

        } catch (Exception ex) {
            ex.getMessage();
            finish();
        }
        // Explicit 40 by 40 bounds are needed because setCompoundDrawables uses the drawable's own
        // bounds.
        Drawable profileIcon = ContextCompat.getDrawable(this, R.drawable.profile_icon);
        profileIcon.setBounds(0, 0, 40, 40);
        fullNameField.setCompoundDrawables(null, null, profileIcon, null);

        Drawable branchIcon = ContextCompat.getDrawable(this, R.drawable.sbm_account_no);
        branchIcon.setBounds(0, 0, 40, 40);
        accountField.setCompoundDrawables(null, null, branchIcon, null);

        final Drawable phoneIcon = ContextCompat.getDrawable(this, R.drawable.phone_icon_new);
        phoneIcon.setBounds(0, 0, 40, 40);
        mobileField.setCompoundDrawables(null, null, phoneIcon, null);

        final Drawable mailIcon = ContextCompat.getDrawable(this, R.drawable.email_icon);
        mailIcon.setBounds(0, 0, 40, 40);
        emailField.setCompoundDrawables(null, null, mailIcon, null);

        final Drawable autorenewIcon = ContextCompat.getDrawable(this, R.drawable.dob_icon);
        autorenewIcon.setBounds(0, 0, 40, 40);
        addressField.setCompoundDrawables(null, null, autorenewIcon, null);

    }


    @Override
    public final void onResponse(String response) {
        // The dialog is closed first, so it goes away for every response, including a timeout.
        serviceTask.progressDialog.dismiss();
        // The literal TIMEDOUT, matched in any case, ends handling before any parsing.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser dropResponse = new DropdownResultParser(response);
        String errMsg;
        dropResponse.getResultStatusMessage();
        String returnCode = dropResponse.getStatusCode();
        String message = dropResponse.getMessage();

        try {

            // On 00 the message is shown as it is, in a dialog, without parsing it as JSON.
            if (returnCode.equals("00")) {
                errMsg = message;
                AppUtils.showDialog(this, errMsg);
            } else if (returnCode.equals("01")) {
                errMsg = message;

                if (errMsg != null && !errMsg.isEmpty()) {
                    AppUtils.showAlert(this, errMsg);
                } else {
                    AppUtils.showAlert(this, message);
                }
            } else {
                AppUtils.showAlert(this, message);
            }
        } catch (Exception jex) {
            if (dropResponse.getResultMessage() != null)
                AppUtils.showAlert(this, dropResponse.getResultMessage());
            else
                AppUtils.showAlert(this, dropResponse.getErrorMessage());
        }
    }
}
