/*
 * Runs the self-registration screen shown before login. onCreate inflates the layout and applies
 * one asset font. It turns the terms and privacy strings into tappable HTML links and puts a
 * right-side icon on each input field. It also gives the address field, the cancel text and the
 * submit button each a PreloginClickListener with codes 0, 1 and 2. Server replies come back
 * through onResponse, which closes the progress dialog held in loadingDialog and shows a message
 * chosen by status code. loadingDialog is dereferenced there without a null check, so it must be
 * set before any response arrives.
 */
package com.jalretix.chasetest.ui.PreLogin.newui;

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
import unnamed.LoadingTask;
import unnamed.PreloginClickListener;
import unnamed.ResponseListener;

public class PreloginSelfRegistrationActivityNew extends AppCompatActivity implements ResponseListener
{
    public  Button submitButton;
    public  LoadingTask loadingDialog;
    public  TextView  cancelView;
    public  EditText  mobileField;
    public  EditText  fullNameField;
    public  EditText  accountNumberField;
    public  EditText  addressField;
    public  Typeface  typeface;
    public  TextView  titleView;
    public  TextView  termsView;
    public  TextView  agreementView;
    public  EditText  emailField;
    public static final int DEFAULT_STATE = 0;
    public Calendar calendar;
    public String   selectedDate;

    public PreloginSelfRegistrationActivityNew() {
        new Bundle();
    }

    @Override
    public final void onResponse(String response) {
        // Dismissing first closes the dialog on every path, including the timeout path and any
        // exception below.
        loadingDialog.progressDialog.dismiss();
        // TIMEDOUT is matched ignoring case, so timedout also counts, and it returns before the
        // parser ever sees the text.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this,getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser resultParser = new DropdownResultParser(response);
        // The return value of this call is discarded; only the status code and message read next
        // decide the outcome.
        resultParser.getResultStatusMessage();
        String statuscode = resultParser.getStatusCode();
        String message = resultParser.getMessage();
        try {
            // 00 gets the success dialog, while 01 and every other code get the plain message
            // dialog. A null status code throws NullPointerException here, which the catch turns
            // into a fallback message.
            if (statuscode.equals("00")) {
                AppUtils.showSuccessMessage(this, message);
            } else {
                if (!statuscode.equals("01")) {
                    AppUtils.showMessage(this, message);
                    return;
                } else
                    AppUtils.showMessage(this, message);

            }
        } catch (Exception e) {
            // Fallback order: the result message when it is non-null, otherwise the error message.
            if(resultParser.getResultMessage() != null){
                AppUtils.showMessage(this, resultParser.getResultMessage());

            }else {
                AppUtils.showMessage(this,resultParser.getErrorMessage());                    }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        String sharedString = AppUtils.sharedString;
        // The layout must be inflated before the findViewById calls, or every lookup returns null
        // and the setTypeface calls below fail.
        setContentView(R.layout.preloginselfregistrtaion_new);
        typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");

        submitButton   = findViewById(R.id.submit);
        titleView      = findViewById(R.id.reggetstitle);
        termsView      = findViewById(R.id.termsco);
        agreementView  = findViewById(R.id.firsttermsco);
        cancelView     = findViewById(R.id.txv_cancel);
        ImageButton regbackmen = findViewById(R.id.regbackmen);

        fullNameField    = findViewById(R.id.refullname);
        accountNumberField = findViewById(R.id.chaccno);
        mobileField      = findViewById(R.id.remobno);
        emailField       = findViewById(R.id.rgemail);
        addressField     = findViewById(R.id.regaddress);

        RelativeLayout  mainSelfRegLL = findViewById(R.id.selfregmain);

        // Code 0 tells the shared listener class which view was tapped; cancel uses 1 and submit
        // uses 2.
        addressField.setOnClickListener(new PreloginClickListener(this, 0));

        // Any exception in this block finishes the activity. finish does not end onCreate, so the
        // icon setup after the block still runs.
        try {
            // Only the title is bold.
            titleView.setTypeface(this.typeface, Typeface.BOLD);
            termsView.setTypeface(this.typeface);
            agreementView.setTypeface(this.typeface);

            fullNameField.setTypeface(this.typeface);
            accountNumberField.setTypeface(this.typeface);
            mobileField.setTypeface(this.typeface);
            emailField.setTypeface(this.typeface);
            addressField.setTypeface(this.typeface);

            cancelView.setTypeface(this.typeface);
            submitButton.setTypeface(this.typeface);
            // The terms link is the base URL with a path from string resources appended.
            String termsUrl = BaseUrlProvider.getBaseUrl() + getString(R.string.self_reg_terms_new_url_cug);

            // The anchor is built by plain concatenation: lead-in text, opening tag, URL, closing
            // text. Html.fromHtml then makes a clickable span from it.
            agreementView.setText(Html.fromHtml(getString(R.string.by_submitting_you_are_agreeing_to_the) + getString(R.string.a_href) + termsUrl + getString(R.string.terms_conditions_a)));
            agreementView.setClickable(true);

            // Without LinkMovementMethod, the spans from fromHtml would render but would not
            // respond to taps.
            agreementView.setMovementMethod(LinkMovementMethod.getInstance());
            termsView.setMovementMethod(LinkMovementMethod.getInstance());

            String privacyText = getString(R.string.to_view_privacy_policy_visit) + getString(R.string.policyURL) + getString(R.string.close_braces);
            termsView.setText(Html.fromHtml(privacyText));

            cancelView.setOnClickListener(new PreloginClickListener(this, 1));
            TextView textView = this.cancelView;
            // underline the cancel text
            textView.setPaintFlags(textView.getPaintFlags() | 8);
            this.submitButton.setOnClickListener(new PreloginClickListener(this, 2));
        } catch (Exception e) {
            e.getMessage();
            finish();
        }

        Drawable fullnameimg      = ContextCompat.getDrawable(this , R.drawable.profile_icon);
        // setCompoundDrawables draws with the bounds already set, so each icon needs setBounds
        // first. Here that is a 40 by 40 pixel box.
        fullnameimg.setBounds(0, 0, 40, 40);
        // The third argument is the right-hand slot, so every icon sits at the end of its field.
        fullNameField.setCompoundDrawables(null,null,fullnameimg, null);
        Drawable action_account_no = ContextCompat.getDrawable(this , R.drawable.sbm_account_no);
        action_account_no.setBounds(0, 0, 40, 40);
        accountNumberField.setCompoundDrawables(null,null,action_account_no, null);
        Drawable phoneimg         = ContextCompat.getDrawable(this , R.drawable.phone_icon_new);
        phoneimg.setBounds(0, 0, 40, 40);
        mobileField.setCompoundDrawables(null,null,phoneimg, null);
        Drawable emailimg         = ContextCompat.getDrawable(this , R.drawable.email_icon);
        emailimg.setBounds(0, 0, 40, 40);
        emailField.setCompoundDrawables(null,null,emailimg, null);
        Drawable calendricon      = ContextCompat.getDrawable(this , R.drawable.dob_icon);
        calendricon.setBounds(0, 0, 40, 40);
        addressField.setCompoundDrawables(null,null,calendricon, null);
    }

}
