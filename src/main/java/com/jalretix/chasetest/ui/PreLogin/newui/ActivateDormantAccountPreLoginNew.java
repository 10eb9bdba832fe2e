/*
 * Shows a pre-login form for activating a dormant account. onCreate inflates the layout, makes
 * sure each required child view exists, builds an ActivityLayoutBinding and then styles the fields
 * with one shared typeface, HTML link texts and trailing icons. Clicks on the footer text and the
 * submit button go to DormantAccountClickListener, told apart by the mode argument 0 or 1.
 * onResponse reads requestTask and the four value fields, so these must be set before a response
 * arrives. On status "00" it packs the values into JSON and opens PreLoginOTPActivity to finish
 * through the DORMANTACCOUNT_ACTIVATION_PRELOGIN_FINAL service.
 */
package com.jalretix.chasetest.ui.PreLogin.newui;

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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.PreLogin.PreLoginOTPActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONObject;

import unnamed.ActivityLayoutBinding;
import unnamed.AppUtils;
import unnamed.BaseUrlProvider;
import unnamed.DormantAccountClickListener;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.ResponseListener;

public class ActivateDormantAccountPreLoginNew extends AppCompatActivity implements ResponseListener {

    /**
     * Sent to the OTP screen on success under CUSTOMER_VERIFY_KEYS indexes 2, 0, 1 and 3 in that
     * order.
     */
    public String nationalIdValue, mobileNumberValue, emailValue, nameValue;
    public static final int defaultValue = 0;
    /**
     * Created once in onCreate and shared by every styled view, instead of loading the asset again
     * for each one.
     */
    public Typeface regularTypeface;

    public LoadingTask requestTask;
    public ActivityLayoutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the field makes sure AppUtils is initialised
        String tag = AppUtils.tag;

        // Inflated with no parent; the cast below needs the layout root to be a ScrollView, or it
        // throws ClassCastException.
        View rootView = getLayoutInflater().inflate(R.layout.activate_dormant_prelogin_new, null, false);
        ScrollView scrollView = (ScrollView) rootView;

        // Looks up every required child view; the id of the first missing one is reported
        ActivityLayoutBinding viewBinding = null;
        // id always holds the view currently being looked up, so when a lookup fails and breaks
        // out of the block it names the missing view.
        int id = R.id.cif;
        // Example: if R.id.imv_logo is absent, the break leaves id at imv_logo and viewBinding
        // null, so the exception below reports that resource name.
        lookup:
        {
            EditText cifInput = ViewBindings.findChildViewById(rootView, id);
            if (cifInput == null) break lookup;
            id = R.id.firsttermsco;
            TextView termsAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (termsAgreementText == null) break lookup;
            id = R.id.form_table_layout;
            RelativeLayout formTableLayout = ViewBindings.findChildViewById(rootView, id);
            if (formTableLayout == null) break lookup;
            id = R.id.imv_logo;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) break lookup;
            id = R.id.maintitle;
            RelativeLayout mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) break lookup;
            id = R.id.nationalID;
            EditText nationalIdInput = ViewBindings.findChildViewById(rootView, id);
            if (nationalIdInput == null) break lookup;
            id = R.id.openaccform;
            RelativeLayout openAccountForm = ViewBindings.findChildViewById(rootView, id);
            if (openAccountForm == null) break lookup;
            id = R.id.openaccimg;
            ImageView openAccountImage = ViewBindings.findChildViewById(rootView, id);
            if (openAccountImage == null) break lookup;
            id = R.id.regbackmen;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break lookup;
            id = R.id.reggetstitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break lookup;
            id = R.id.regheader;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) break lookup;
            id = R.id.remobno;
            EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
            if (mobileInput == null) break lookup;
            id = R.id.rgemail;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) break lookup;
            id = R.id.selfreg;
            RelativeLayout selfRegLayout = ViewBindings.findChildViewById(rootView, id);
            if (selfRegLayout == null) break lookup;
            id = R.id.selfregmain;
            RelativeLayout selfRegMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (selfRegMainLayout == null) break lookup;
            id = R.id.submit;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break lookup;
            id = R.id.termsco;
            TextView privacyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyText == null) break lookup;
            id = R.id.txv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) break lookup;

            // Only eleven of the found views go into the binding; the layouts and images are
            // checked for presence but not kept.
            viewBinding = new ActivityLayoutBinding(scrollView, cifInput, termsAgreementText, nationalIdInput,
                    titleText, headerText, mobileInput, emailInput, submitButton,
                    privacyText, cancelText, 1);
        }
        if (viewBinding == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = viewBinding;
        // The inflated root becomes the content view, so the binding's views are the ones shown on
        // screen.
        setContentView(scrollView);

        //For changing font to regular for all fields
        regularTypeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");

        // This is the only view given the BOLD style on top of the shared typeface.
        binding.titleView.setTypeface(regularTypeface,Typeface.BOLD);
        binding.subtitleView.setTypeface(regularTypeface);
        binding.footerView.setTypeface(regularTypeface);
        binding.dobView.setTypeface(regularTypeface);
        binding.hintView.setTypeface(regularTypeface);
        binding.nationalIdInput.setTypeface(regularTypeface);
        binding.cifInput.setTypeface(regularTypeface);
        binding.emailInput.setTypeface(regularTypeface);
        binding.mobileInput.setTypeface(regularTypeface);
        binding.submitButton.setTypeface(regularTypeface);
        // Subtitle text comes from the "message" extra of the starting Intent and is null when
        // that extra is absent.
        binding.subtitleView.setText(getIntent().getStringExtra("message"));
        // The terms URL is the base URL plus a path string, wrapped in the a_href and
        // terms_conditions_a strings to form an anchor that Html.fromHtml parses.
        String termsLink = BaseUrlProvider.getBaseUrl()+getString(R.string.self_reg_terms_new_url_cug);

        binding.dobView.setText(Html.fromHtml(getString(R.string.by_submitting_you_are_agreeing_to_the) +getString(R.string.a_href)+termsLink+getString(R.string.terms_conditions_a)));
        binding.dobView.setClickable(true);
        // LinkMovementMethod is what makes the parsed anchor respond to taps and open its URL.
        binding.dobView.setMovementMethod(LinkMovementMethod.getInstance());

        binding.hintView.setMovementMethod(LinkMovementMethod.getInstance());

        String text = getString(R.string.to_view_privacy_policy_visit) + getString(R.string.policyURL) + getString(R.string.close_braces);
        binding.hintView.setText(Html.fromHtml(text));

        // The footer and the submit button use the same listener class, and the second argument
        // picks the behaviour; the footer is underlined so it reads as a link.
        binding.footerView.setOnClickListener(new DormantAccountClickListener(this,0));
        binding.footerView.setPaintFlags(binding.footerView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.submitButton.setOnClickListener(new DormantAccountClickListener(this,1));

        // setCompoundDrawables uses the drawable's own bounds, so each icon is given a 40 by 40
        // pixel box; without it the icon would have zero size and not appear. Each icon sits at
        // the end (right) slot.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.profile_icon);
        drawable.setBounds(0, 0, 40, 40);
        binding.nationalIdInput.setCompoundDrawables(null,null,drawable,null);

        drawable = ContextCompat.getDrawable(this, R.drawable.sbm_account_no);
        drawable.setBounds(0, 0, 40, 40);
        binding.cifInput.setCompoundDrawables(null,null,drawable,null);

        drawable = ContextCompat.getDrawable(this, R.drawable.phone_icon_new);
        drawable.setBounds(0, 0, 40, 40);
        binding.mobileInput.setCompoundDrawables(null,null,drawable,null);

        drawable = ContextCompat.getDrawable(this, R.drawable.email_icon);
        drawable.setBounds(0, 0, 40, 40);
        binding.emailInput.setCompoundDrawables(null,null,drawable,null);
    }

    @Override
    public final void onResponse(final String response) {
        // Dismisses the progress dialog of the task that made the request before any alert or
        // navigation happens.
        requestTask.progressDialog.dismiss();

        if (response.equalsIgnoreCase("TIMEDOUT")) {

            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser resultParser = new DropdownResultParser(
                    response);

            /* Trans Staus Message */
            resultParser.getResultStatusMessage();
            String ructStatus = resultParser.getStatusCode();
            String message = resultParser.getMessage();

            try {

                // On "00" no alert is shown; the entered values are sent on to the OTP step
                // instead.
                if (ructStatus.equals("00")) {
                    JSONObject requestParams = new JSONObject();
                    requestParams.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[2], nationalIdValue);
                    requestParams.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[0], mobileNumberValue);
                    requestParams.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[1], emailValue);
                    requestParams.put(PaymentFieldKeys.CUSTOMER_VERIFY_KEYS[3], nameValue);

                    Intent intent = new Intent(this, PreLoginOTPActivity.class);
                    // header and flagVal carry the same string, and RequestService names the
                    // service that the OTP screen calls to finish activation.
                    intent.putExtra("header", getResources().getString(R.string.active_dormant_acc));
                    intent.putExtra("message", getResources().getString(R.string.enter_otp_to_continue));
                    intent.putExtra("flagVal", getResources().getString(R.string.active_dormant_acc));
                    intent.putExtra("data", requestParams.toString());
                    intent.putExtra("RequestService", getResources().getString(R.string.DORMANTACCOUNT_ACTIVATION_PRELOGIN_FINAL));
                    startActivity(intent);

                } else if (ructStatus.equals("01")) {
                    AppUtils.showAlert(this, message);

                } else if (ructStatus.equals("03")) {
                    AppUtils.showSuccessAlert(this, message);

                }
                else {
                    AppUtils.showAlert(this, message);
                }

            } catch (Exception e) {

                // Catches failures in the try, including JSONException from put or a null status
                // code; the result message is shown if present, otherwise the error message.
                if (resultParser.getResultMessage() != null) {
                    AppUtils.showAlert(this, resultParser.getResultMessage());

                } else {
                    AppUtils.showAlert(this, resultParser.getErrorMessage());
                }

            }
        }

    }



}
