/*
 * Shows a confirmation screen driven by intent extras and, on submit, requests an OTP before
 * handing the same extras on to an OTP screen. onCreate binds the views and sets the title from
 * the header extra. That title decides whether buttons are relabelled or the terms checkbox is
 * shown, and populateDetails then fills the account card and a two-column grid of label and value
 * pairs. Submit checks the terms box when it is shown and calls requestOtp, which starts a
 * LoadingTask with this activity as host. onResponse picks OTPActivity or PostLoginOTPActivity
 * from the isSuccessScreen extra and forwards header, data and RequestService.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.utils.SplitDataClass;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.ConfirmationAdapter;
import unnamed.ConfirmationItem;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.LinkClickSpan;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class ConfirmationActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView confirmationLabel,bankNameView,availableBalanceLabel,availableBalanceView,accountNumberView,accountTypeView,titleView,balanceRefreshView;
    public CheckBox termsCheckBox;
    public Button cancelButton, submitButton;
    public LinearLayout termsLayout;
    public ImageView homeImage,logoImage;
    public RelativeLayout cardLayout;
    public RecyclerView detailsList;
    /**
     * Set in requestOtp and read in onResponse to dismiss its progress dialog.
     */
    public LoadingTask requestTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        try{
            titleView = findViewById(R.id.txv_title);
            homeImage = findViewById(R.id.imv_home);
            confirmationLabel = findViewById(R.id.txv_confirmation);
            detailsList = findViewById(R.id.rv_confirmation);
            availableBalanceLabel = findViewById(R.id.txv_available_balance_hint);
            availableBalanceView = findViewById(R.id.txv_available_balance);
            accountNumberView = findViewById(R.id.txv_account_number);
            accountTypeView = findViewById(R.id.txv_account_type);
            logoImage = findViewById(R.id.imv_logo);
            bankNameView = findViewById(R.id.txv_bank_name);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            balanceRefreshView = findViewById(R.id.txv_balance_refresh);
            cardLayout = findViewById(R.id.rlCard);
            termsCheckBox = findViewById(R.id.terms_conditions);
            // Looked up here but not kept; setupTermsLink fetches the same view again.
            TextView tvTerms = findViewById(R.id.tv_terms);
            termsLayout = findViewById(R.id.llTerms);
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            // The title text is the switch for the branches below. Delete screens are matched by
            // exact text and loan screens ignoring case, both against string resources.
            titleView.setText(getIntent().getStringExtra("header"));
            applyFonts();
            // The cancel button defaults to the edit label but still only goes back. The two
            // delete screens relabel it as cancel.
            cancelButton.setText(R.string.edit);
            if(titleView.getText().toString().equals(getString(R.string.delete_standing_order))){
                submitButton.setText(getResources().getString(R.string.delete));
                cancelButton.setText(getString(R.string.cancel));
            }
            else if(titleView.getText().toString().equals(getString(R.string.delete_sweeps))){
                submitButton.setText(getResources().getString(R.string.delete));
                cancelButton.setText(getString(R.string.cancel));
            }
            else if (titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.loansApplySalAdvance)) ||
                    titleView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.personal_loan_new))) {
                // Only the two loan headers reveal the terms row, and a visible row makes onClick
                // require the checkbox before an OTP is requested.
                termsLayout.setVisibility(View.VISIBLE);
                submitButton.setText(getResources().getString(R.string.apply));
                setupTermsLink();
            }
            homeImage.setOnClickListener(new ActionClickListener(ConfirmationActivity.this,24));
            balanceRefreshView.setVisibility(View.GONE);
            homeImage.setColorFilter(ContextCompat.getColor(ConfirmationActivity.this, R.color.white));
            logoImage.setColorFilter(ContextCompat.getColor(ConfirmationActivity.this, R.color.white));
            // Runs last in this block, so the grid is filled only when every earlier step here
            // succeeded.
            populateDetails();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view){
        int id = view.getId();
        if (id == R.id.imv_back) {
            onBackPressed();
        } else if (id == R.id.btn_cancel) {
            onBackPressed();
        } else if (id == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // The row's visibility, not the title, decides whether the checkbox is enforced. With
            // the row hidden, the OTP request goes out directly.
            if(termsLayout.getVisibility()==View.VISIBLE) {
                if (termsCheckBox.isChecked()) {
                    requestOtp();
                } else {
                    Toast.makeText(this, getString(R.string.accept_terms_conditions), Toast.LENGTH_SHORT).show();
                }
            }else{
                requestOtp();
            }
        }
    }

    @Override
    public final void onResponse(String response) {
        requestTask.progressDialog.dismiss();

        if(response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser dropdownResultParser = new DropdownResultParser(response);
        String resultMessage = dropdownResultParser.getResultStatusMessage();
        String statusCode = dropdownResultParser.getStatusCode();
        String message = dropdownResultParser.getMessage();

        try {
            // "98" signals an expired session
            if (resultMessage.equals("98")) {
                if (dropdownResultParser.getResultMessage().equals(""))
                    AppUtils.showSessionExpiredDialog(ConfirmationActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                else
                    AppUtils.showSessionExpiredDialog(ConfirmationActivity.this, dropdownResultParser.getResultMessage());
            } else if (statusCode.equals("00")) {
                // A missing isSuccessScreen extra counts as true and leads to OTPActivity with
                // flag Transaction. Only an explicit false leads to PostLoginOTPActivity, with
                // flag Beneficiary and an empty benMessage.
                if(getIntent().getBooleanExtra("isSuccessScreen",true)) {
                    Intent intent = new Intent(ConfirmationActivity.this, OTPActivity.class);
                    intent.putExtra("header", getIntent().getStringExtra("header"));
                    intent.putExtra("flagVal","Transaction");
                    intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                    // data and RequestService are passed on exactly as this screen received them.
                    intent.putExtra("data", getIntent().getStringExtra("data"));
                    intent.putExtra("RequestService", getIntent().getStringExtra("RequestService"));
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this,PostLoginOTPActivity.class);
                    intent.putExtra("header",getIntent().getStringExtra("header"));
                    intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                    intent.putExtra("flagVal","Beneficiary");
                    intent.putExtra("benMessage","");
                    intent.putExtra("data",getIntent().getStringExtra("data"));
                    intent.putExtra("RequestService",getIntent().getStringExtra("RequestService"));
                    startActivity(intent);
                }
            } else if (statusCode.equals("01")) {
                AppUtils.showAlert(this, message);
            } else
                AppUtils.showAlert(this, message);
        }catch(Exception e){
            // Any exception above, such as a null status message, ends here. The result message is
            // shown, or the error message when the result message is null.
            if(dropdownResultParser.getResultMessage()!=null)
                AppUtils.showAlert(this, dropdownResultParser.getResultMessage());
            else
                AppUtils.showAlert(this, dropdownResultParser.getErrorMessage());
        }
    }

    /**
     * Sends only a default OTP generation request with the session ID. None of this screen's data
     * goes into it, because the payload travels to the next screen in the intent.
     */
    public final void requestOtp(){
        RequestParams requestParams = ComposeUtils.createIntegrator().generateDefaultRequest(ConfirmationActivity.this, getString(R.string.OTP_GENERATION_MB), SessionStore.getValue(ConfirmationActivity.this, "SessionID"));

        // Without a network only an alert is shown, and requestTask keeps its previous value.
        if (!AppUtils.isNetworkAvailable(this))
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        else {
            requestTask = new LoadingTask();
            requestTask.activity = ConfirmationActivity.this;
            requestTask.host = this;
            requestTask.execute(RequestParams.toRequestString(requestParams));
        }
    }

    public final void populateDetails(){
        // The card is shown unless the caller passes isCardInvisible as true. A hidden card leaves
        // its account fields unset.
        if(getIntent().getBooleanExtra("isCardInvisible",false)){
            cardLayout.setVisibility(View.GONE);
        }else {
            accountNumberView.setText(getIntent().getStringExtra("accountNumber"));
            accountTypeView.setText(getIntent().getStringExtra("accountType"));
            availableBalanceView.setText(getIntent().getStringExtra("balance"));
        }
        ArrayList<ConfirmationItem> detailsData = new ArrayList<>();
        // entries are separated by "|$|", label and value by "|$"
        String[] moduleData = SplitDataClass.split(getIntent().getStringExtra("message").trim(),"|$|");
        for(int i=0;i<moduleData.length;i++){
            String[] data = SplitDataClass.split(moduleData[i].trim(),"|$");
            // Entries without a value part are skipped, and anything after the second part is
            // ignored.
            if(data.length>1){
                ConfirmationItem confirmationItem = new ConfirmationItem(data[0],data[1]);
                detailsData.add(confirmationItem);
            }
        }
        // The grid lays items out in two columns.
        detailsList.setLayoutManager(new GridLayoutManager(this,2));
        ConfirmationAdapter confirmationAdapter = new ConfirmationAdapter(this,detailsData);
        detailsList.setAdapter(confirmationAdapter);
    }

    /**
     * Must run after the views are bound, since every view here is dereferenced. Each call loads a
     * fresh Typeface from the assets.
     */
    public final void applyFonts() {
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        confirmationLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankNameView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        availableBalanceLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalanceView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
    }

    /**
     * Makes characters 70 up to but not including 90 of the terms string tappable through a
     * LinkClickSpan. The string must be at least 90 characters long, or setSpan throws.
     */
    public final void setupTermsLink() {
        String termsText = getString(R.string.terms_and_conditions_url);

        SpannableString spannableString = new SpannableString(termsText);
        int indexStart = 70;
        int indexEnd = 90;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        spannableString.setSpan(new LinkClickSpan(this,2), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvTerms = findViewById(R.id.tv_terms);
        tvTerms.setText(spannableString);
        tvTerms.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // LinkMovementMethod lets the span receive taps; without it the text would show but not
        // react.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        // Blue is the highlight drawn behind the link while it is pressed.
        tvTerms.setHighlightColor(Color.BLUE);
    }
}
