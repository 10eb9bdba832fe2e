/*
 * Runs a pre-login screen for activating a dormant account. onCreate inflates the form and checks
 * that every required child view exists, then wraps the views in an ActivityLayoutBinding. It
 * styles the fields, builds the terms and privacy links, and attaches ActionClickListener2
 * handlers to the footer (code 0) and the submit button (code 1). onResponse handles a server
 * reply through ResponseListener: status "00" packs four stored customer values into JSON for
 * PreLoginOTPActivity, and any other status shows a message. The loadTask, nationalId, cifNumber,
 * mobileNumber and emailAddress fields are shared state that onResponse reads, so they must be set
 * before a reply arrives.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONObject;

import unnamed.ActionClickListener2;
import unnamed.ActivityLayoutBinding;
import unnamed.AppUtils;
import unnamed.BaseUrlProvider;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.ResponseListener;

public class ActivateDormantAccountPreLogin extends AppCompatActivity implements ResponseListener {
    public Typeface typeface;
    public ActivityLayoutBinding binding;
    public LoadingTask loadTask;
    /**
     * These are the customer values onResponse forwards to the OTP screen. Each one must hold the
     * user's entry when a "00" reply arrives, because a null value is dropped from the JSON that
     * is sent on.
     */
    public String nationalId;
    public String cifNumber;
    public String mobileNumber;
    public String emailAddress;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fontFileName = AppUtils.FONT_FILE_NAME;
        View rootView = getLayoutInflater().inflate(R.layout.activate_dormant_prelogin, null, false);
        ScrollView scrollView = (ScrollView) rootView;
        // Every view of the layout must be present; the first missing one is reported below
        int id;
        // The labelled block lets the first failed lookup skip the binding setup, and id always
        // holds the ID just looked up, so the code after the block can name the missing view.
        // Example: if R.id.nationalID is absent, the break leaves id at R.id.nationalID, and the
        // exception message ends with that view's full resource name.
        missingId: {
            id = R.id.cif;
            EditText cifInput = ViewBindings.findChildViewById(rootView, id);
            if (cifInput == null) break missingId;
            id = R.id.firsttermsco;
            TextView firstTermsView = ViewBindings.findChildViewById(rootView, id);
            if (firstTermsView == null) break missingId;
            id = R.id.form_table_layout;
            // Views such as this one are only checked for presence and never passed to the
            // binding, but removing one from the layout still aborts onCreate.
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.imv_logo;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.maintitle;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.nationalID;
            EditText nationalIdInput = ViewBindings.findChildViewById(rootView, id);
            if (nationalIdInput == null) break missingId;
            id = R.id.openaccform;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.openaccimg;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.regbackmen;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.reggetstitle;
            TextView regGetsTitleView = ViewBindings.findChildViewById(rootView, id);
            if (regGetsTitleView == null) break missingId;
            id = R.id.regheader;
            TextView regHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (regHeaderView == null) break missingId;
            id = R.id.remobno;
            EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
            if (mobileInput == null) break missingId;
            id = R.id.rgemail;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) break missingId;
            id = R.id.selfreg;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.selfregmain;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.submit;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break missingId;
            id = R.id.termsco;
            TextView termsView = ViewBindings.findChildViewById(rootView, id);
            if (termsView == null) break missingId;
            id = R.id.txv_cancel;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) break missingId;

            // The root ScrollView comes first, followed by the ten views kept from the checks
            // above, in the order the ActivityLayoutBinding constructor takes them.
            binding = new ActivityLayoutBinding(scrollView, cifInput, firstTermsView, nationalIdInput,
                    regGetsTitleView, regHeaderView, mobileInput, emailInput, submitButton,
                    termsView, cancelView, 0);
            // The content view is set only after every lookup has succeeded, so a missing view
            // fails before anything is shown.
            setContentView(scrollView);
            // One Typeface is loaded once and shared by every styled view, and only the title gets
            // the bold style.
            typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
            binding.titleView.setTypeface(typeface, Typeface.BOLD);
            binding.subtitleView.setTypeface(typeface);
            binding.hintView.setTypeface(typeface);
            binding.dobView.setTypeface(typeface);
            binding.mobileInput.setTypeface(typeface);
            binding.nationalIdInput.setTypeface(typeface);
            binding.cifInput.setTypeface(typeface);
            binding.emailInput.setTypeface(typeface);
            binding.footerView.setTypeface(typeface);
            binding.submitButton.setTypeface(typeface);
            binding.subtitleView.setText(getIntent().getStringExtra("message"));
            // The terms link is the base URL plus a path resource, and the string resources around
            // it are joined into HTML. Together they must form a valid anchor for Html.fromHtml to
            // produce a link.
            String url = BaseUrlProvider.getBaseUrl() + getString(R.string.self_reg_terms_new_url_cug);
            binding.dobView.setText(Html.fromHtml(getString(R.string.by_submitting_you_are_agreeing_to_the) + getString(R.string.a_href) + url + getString(R.string.terms_conditions_a)));
            binding.dobView.setClickable(true);
            // LinkMovementMethod makes the anchors built by Html.fromHtml respond to taps; without
            // it the link text would show but could not be opened.
            binding.dobView.setMovementMethod(LinkMovementMethod.getInstance());
            binding.hintView.setMovementMethod(LinkMovementMethod.getInstance());
            String text = getString(R.string.to_view_privacy_policy_visit) + getString(R.string.policyURL) + getString(R.string.close_braces);
            binding.hintView.setText(Html.fromHtml(text));
            binding.footerView.setOnClickListener(new ActionClickListener2(this, 0));
            // OR-ing in UNDERLINE_TEXT_FLAG keeps the view's existing paint flags and adds only
            // the underline.
            binding.footerView.setPaintFlags(binding.footerView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.submitButton.setOnClickListener(new ActionClickListener2(this, 1));
            Drawable personIcon = ContextCompat.getDrawable(this,R.drawable.profile_icon);
            // setCompoundDrawables draws each drawable at its own bounds, so each icon is set to
            // 40 by 40 pixels first. Without setBounds the drawable would have empty bounds and
            // would not appear.
            personIcon.setBounds(0, 0, 40, 40);
            binding.nationalIdInput.setCompoundDrawables(null, null, personIcon, null);
            Drawable mpesaIcon = ContextCompat.getDrawable(this,R.drawable.sbm_account_no);
            mpesaIcon.setBounds(0, 0, 40, 40);
            binding.cifInput.setCompoundDrawables(null, null,mpesaIcon,null);
            Drawable phoneIcon = ContextCompat.getDrawable(this,R.drawable.phone_icon_new);
            phoneIcon.setBounds(0, 0, 40, 40);
            binding.mobileInput.setCompoundDrawables(null, null,phoneIcon,null);
            Drawable emailIcon  = ContextCompat.getDrawable(this,R.drawable.email_icon);
            emailIcon.setBounds(0, 0, 40, 40);
            binding.emailInput.setCompoundDrawables(null, null,emailIcon,null);
            return;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // Reached only when a lookup above found no view, and the message names the ID held at the
        // break.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onResponse(String resultString) {
        // The dialog is dismissed before any branch runs, so it closes on every outcome, timeout
        // included. This requires loadTask and its progressDialog to exist before a reply arrives.
        loadTask.progressDialog.dismiss();
        // The literal "TIMEDOUT", in any letter case, is the only reply treated as a timeout, and
        // it is never parsed.
        if (resultString.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(this, getResources().getString(R.string.SERVER_TIMEOUT));
        }
        else {
            String statusCode, statusMessage;
            DropdownResultParser resultParser = new DropdownResultParser(resultString);
            resultParser.getResultStatusMessage();
            statusCode =  resultParser.getStatusCode();
            statusMessage = resultParser.getMessage();
            String resultMessage;
            try {
                // Status "00" moves on to the OTP screen, passing the screen header, the prompt,
                // the flag value, the JSON data and the name of the final activation request as
                // extras.
                if (statusCode.equals("00")) {
                    JSONObject sendData = new JSONObject();
                    // Each value goes under the CUSTOMER_VERIFY_KEYS slot chosen for it (2
                    // national ID, 0 CIF, 1 mobile, 3 email), not in array order.
                    sendData.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[2], nationalId);
                    sendData.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[0], cifNumber);
                    sendData.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[1], mobileNumber);
                    sendData.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[3], emailAddress);
                    Intent intent = new Intent(this, PreLoginOTPActivity.class);
                    intent.putExtra("header", getResources().getString(R.string.active_dormant_acc));
                    intent.putExtra("message", getResources().getString(R.string.enter_otp_to_continue));
                    intent.putExtra("flagVal", getResources().getString(R.string.active_dormant_acc));
                    intent.putExtra("data", sendData.toString());
                    intent.putExtra("RequestService", getResources().getString(R.string.DORMANTACCOUNT_ACTIVATION_PRELOGIN_FINAL));
                    startActivity(intent);
                }
                else if (statusCode.equals("01")) {
                    AppUtils.showError(this, statusMessage);
                }
                else if (statusCode.equals("03")) {
                    AppUtils.showSuccess(this, statusMessage);
                } else {
                    AppUtils.showError(this, statusMessage);
                }
            } catch (Exception e) {
                if (resultParser.getResultMessage() != null) {
                    resultMessage = resultParser.getResultMessage();
                } else {
                    resultMessage = resultParser.getErrorMessage();
                }
                AppUtils.showError(this, resultMessage);
            }
        }
    }
}
