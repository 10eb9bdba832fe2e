/*
 * Entry screen for activating a customer by mobile number, with links to dormant-account
 * activation and card-customer registration. onCreate binds the views, applies the Outfit font,
 * and wires the links and the activate button to click listener classes told apart by an integer.
 * It also sets an HTML terms link built from BaseUrlProvider's base URL. onResponse opens the OTP
 * screen or the dormant-account screen on status code "00", shows showCustomDialog on "01" when an
 * OTP was generated, and shows a toast otherwise.
 */
package com.jalretix.chasetest.ui.PreLogin.CustomerActivation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.PreLogin.ActivateDormantAccountPreLogin;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.LoadingTask;
import unnamed.BaseUrlProvider;
import unnamed.CustomerActivationClickListener;
import unnamed.CustomerActivationClickListener2;
import unnamed.DismissDialogListener;
import unnamed.OnClickDispatcher;
import unnamed.ResponseListener;
import unnamed.SessionStorage;

@SuppressWarnings("ALL")
public class CustomerActivcation extends AppCompatActivity implements ResponseListener {
    public TextView termsText, termsLinkText, getStartedTitle, forgotPinLink, registerLink, otpText, accountHolderText, cardRegistrationLink, activateDormantLink;
    public Button activateButton;
    public EditText mobileNumberInput;
    public LoadingTask loginTask;
    /**
     * defaultValue is the constant 0, so the visibility check in onCreate always shows the three
     * extra links.
     */
    public static final int defaultValue=0;
    /**
     * Empty selects the plain activation flow, and any non-empty value sends a "00" reply to the
     * dormant-account screen instead; this field is public and is not assigned in this class.
     */
    public String dormantAccountState = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;
        setContentView(R.layout.activateloginscreen);
        // All lookups and styling share one try, so a failure on any line skips the remaining
        // wiring up to the catch.
        try {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
            termsText = findViewById(R.id.terms);
            termsLinkText = findViewById(R.id.terms1);
            getStartedTitle = findViewById(R.id.getstitle);
            forgotPinLink = findViewById(R.id.txv_forgot_pin);
            activateButton = findViewById(R.id.activate);
            registerLink = findViewById(R.id.acregi);
            mobileNumberInput = findViewById(R.id.mobileno);
            otpText = findViewById(R.id.otptextview);
            termsText.setTypeface(typeface);
            termsLinkText.setTypeface(typeface);
            getStartedTitle.setTypeface(typeface);
            activateButton.setTypeface(typeface);
            registerLink.setTypeface(typeface);
            mobileNumberInput.setTypeface(typeface);
            otpText.setTypeface(typeface);
            accountHolderText = findViewById(R.id.accountHolderText);
            cardRegistrationLink = findViewById(R.id.cardCustomerRegistration);
            activateDormantLink = findViewById(R.id.activateDormantAcc);
            accountHolderText.setTypeface(typeface);
            cardRegistrationLink.setTypeface(typeface);
            activateDormantLink.setTypeface(typeface);
            if(defaultValue==0){
                accountHolderText.setVisibility(View.VISIBLE);
                cardRegistrationLink.setVisibility(View.VISIBLE);
                activateDormantLink.setVisibility(View.VISIBLE);
            }

            // The two links share CustomerActivationClickListener, and the register, forgot-PIN
            // and activate controls share CustomerActivationClickListener2; in each case the
            // integer argument tells them apart.
            activateDormantLink.setOnClickListener(new CustomerActivationClickListener(this,0));
            cardRegistrationLink.setOnClickListener(new CustomerActivationClickListener(this,1));
            // OR-ing UNDERLINE_TEXT_FLAG into the existing flags underlines the register link and
            // keeps its other paint flags.
            registerLink.setPaintFlags(registerLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            registerLink.setOnClickListener(new CustomerActivationClickListener2(this,0));
            forgotPinLink.setOnClickListener(new CustomerActivationClickListener2(this,1));
            activateButton.setOnClickListener(new CustomerActivationClickListener2(this,2));
        } catch (Exception caught) {
            String i = AppUtils.TAG;
        }
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with the bounds
        // already set, so the icon is given 40 by 40 pixels here.
        Drawable dr = ContextCompat.getDrawable(this, R.drawable.profile_icon);
        dr.setBounds(0, 0, 40, 40);
        mobileNumberInput.setCompoundDrawables(null, null, dr, null);

        // The terms URL is the base URL followed by a path from string resources.
        String url = BaseUrlProvider.getBaseUrl() + getString(R.string.self_reg_terms_new_url_cug);

        // LinkMovementMethod makes the anchor produced by Html.fromHtml clickable.
        termsLinkText.setMovementMethod(LinkMovementMethod.getInstance());

        // The anchor markup is assembled from two string resources around the URL and then parsed
        // into a Spanned.
        String text2 = getString(R.string.a_href) + url + getString(R.string.terms_of_service_a);

        termsLinkText.setText(Html.fromHtml(text2));
    }

    @Override
    public final void onResponse(String string) {
        // A literal TIMEDOUT reply, in any letter case, dismisses loginTask's progress dialog and
        // shows the timeout toast without parsing.
        if (string.equalsIgnoreCase("TIMEDOUT")) {
            loginTask.progressDialog.dismiss();
            AppUtils.showToast(CustomerActivcation.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser tempDwtParser = new DropdownResultParser(string);

            String statusCode = tempDwtParser.getStatusCode();
            String message = tempDwtParser.getMessage();
            try {
                // The result message is parsed as JSON before the status code is checked, so a
                // non-JSON result goes to the catch whatever the code is.
                JSONObject resultObj = new JSONObject(tempDwtParser.getResultMessage());
                if (statusCode.equals("00")) {
                    // For "00", an empty dormantAccountState stores SafeGuardMessage and opens the
                    // OTP screen with the typed number. A non-empty one opens the dormant screen
                    // with the reply's Message, and optString gives an empty string when Message
                    // is absent.
                    if (dormantAccountState.isEmpty()) {

                        SessionStorage.saveValue(CustomerActivcation.this, "SafeGuardMessage", resultObj.getString("SafeGuardMessage"));
                        Intent intent = new Intent(CustomerActivcation.this, CustomerActivationOTPActivity.class);
                        intent.putExtra("mobileNumber", mobileNumberInput.getText().toString());
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(CustomerActivcation.this, ActivateDormantAccountPreLogin.class).putExtra("message", resultObj.optString("Message")));
                    }
                } else if (statusCode.equals("01")) {

                    // getString throws if otpGenerated is missing, which lands in the catch. Only
                    // "Y" stores the safeguard text and shows the dialog; any other value clears
                    // the number and toasts.
                    if (resultObj.getString("otpGenerated").equals("Y")) {

                        SessionStorage.saveValue(CustomerActivcation.this, "SafeGuardMessage", resultObj.getString("SafeGuardMessage"));
                        showCustomDialog(message);

                    } else {
                        mobileNumberInput.getText().clear();
                        AppUtils.showToast(this, message);
                    }
                } else {
                    // For other codes the message is toasted if non-empty, else the result message
                    // if non-empty, else the error message.
                    if (!message.isEmpty()) {
                        AppUtils.showToast(CustomerActivcation.this, message);
                    } else if (!tempDwtParser.getResultMessage().isEmpty()) {
                        AppUtils.showToast(CustomerActivcation.this, tempDwtParser.getResultMessage());
                    } else
                        AppUtils.showToast(CustomerActivcation.this, tempDwtParser.getErrorMessage());

                }
            } catch (Exception e) {
                // The catch toasts the result message, then the error message, and falls back to
                // the timeout string when both are empty.
                if (!tempDwtParser.getResultMessage().isEmpty()) {
                    AppUtils.showToast(this, tempDwtParser.getResultMessage());
                } else if (!tempDwtParser.getErrorMessage().isEmpty()) {
                    AppUtils.showToast(this, tempDwtParser.getErrorMessage());
                } else
                    AppUtils.showToast(this, getResources().getString(R.string.SERVER_TIMEOUT));
            }
        }
    }

        /**
         * Builds a dialog with no title bar and a transparent window background, showing the app
         * name as title and the given text as body. setCancelable(false) stops back presses and
         * outside touches from closing it, and only the done button is visible. That button's
         * OnClickDispatcher receives the dialog and the code 5.
         */
        public final void showCustomDialog(String message) {
            Dialog dialog = new Dialog(this);
            // The no-title feature must be requested before setContentView, which is why it comes
            // first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customdialog);
            TextView titleTextView = dialog.findViewById(R.id.title);
            TextView messageTextView = dialog.findViewById(R.id.message);
            Button doneButton = dialog.findViewById(R.id.done);
            Button cancelButton = dialog.findViewById(R.id.cancel);
            titleTextView.setText(getResources().getString(R.string.app_name));
            messageTextView.setText(message);
            // The cancel button is hidden, yet it is still styled and given a
            // DismissDialogListener below.
            cancelButton.setVisibility(View.GONE);
            String tag = AppUtils.TAG;
            titleTextView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            doneButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            doneButton.setOnClickListener(new OnClickDispatcher(this,dialog,5));
            cancelButton.setOnClickListener(new DismissDialogListener(dialog,5));
            dialog.show();
        }
    }
