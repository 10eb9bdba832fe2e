/*
 * Shows a read-only summary of a pending operation and, on submit, asks the server for an OTP
 * before handing off to an OTP entry screen. onCreate fills the optional account card from intent
 * extras and turns the "message" extra into label/value pairs laid out in a two-column grid.
 * onClick sends the OTP generation request through a LoadingTask whose host is this activity.
 * onResponse dismisses that task's progress dialog, so it expects requestTask to have been set by
 * an earlier submit. On success, the header, data and RequestService extras received here are
 * forwarded unchanged to the next screen.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.ConfirmationAndResult.OTPActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;
import com.jalretix.chasetest.ui.mfmbs.utils.SplitDataClass;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.AppUtils;
import unnamed.ConfirmationAdapter;
import unnamed.ConfirmationItem;
import unnamed.LoadingTask;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;

/**
 * Implements ResponseListener so it can be passed as the LoadingTask host in onClick; the view
 * fields below are assigned in onCreate and stay null if a lookup there throws.
 */
public class ConfirmationNoCardActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView titleText;
    public ImageView homeIcon;
    public TextView availableBalanceHint;
    public TextView availableBalance;
    public TextView confirmationText;
    public TextView accountTypeText;
    public TextView accountNumberText;
    public TextView bankNameText;
    public TextView balanceRefreshText;
    public ImageView logoImage;
    public Button cancelButton;
    public Button submitButton;
    public RecyclerView confirmationList;
    public RelativeLayout cardLayout;
    /**
     * Task of the most recent submit; each submit replaces the reference, and onResponse dismisses
     * this task's progress dialog.
     */
    public LoadingTask requestTask;
    @Override
    public void onResponse(String jsonMessage) {
      // Dismissed before anything else so the dialog closes on every outcome, including timeouts
      // and parse errors.
      requestTask.progressDialog.dismiss();

        // A reply equal to "TIMEDOUT", in any letter case, is treated as a timeout and never
        // parsed.
        if (jsonMessage.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser confirmation = new DropdownResultParser(jsonMessage);
            final String _returnCode = confirmation.getResultStatusMessage();
            final String code = confirmation.getStatusCode();
            final String message = confirmation.getMessage();
            try {

                // check the session
                if (_returnCode.equals("98")) {
                    // The session check runs before the status code, so a "98" result status wins
                    // over any status code; an empty result message falls back to the generic
                    // SESSION_EXPIRED text.
                    if (confirmation.getResultMessage().equals("")) {
                        AppUtils.showSessionExpired(this, this.getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpired(this, confirmation.getResultMessage());
                    }
                } else if (code.equals("00")) {


                    // isSuccessScreen defaults to true when the extra is absent, which gives the
                    // transaction OTP flow; only an explicit false selects the post-login
                    // beneficiary flow.
                    if(getIntent().getBooleanExtra("isSuccessScreen", true)) {

                        // flagVal "Transaction" marks the flow for the OTP screen; data and
                        // RequestService are passed on exactly as this screen received them.
                        Intent intent = new Intent(this, OTPActivity.class);

                        intent.putExtra("header", getIntent().getStringExtra("header"));
                        intent.putExtra("flagVal", "Transaction");
                        intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                        intent.putExtra("data", getIntent().getStringExtra("data"));
                        intent.putExtra("RequestService", getIntent().getStringExtra("RequestService"));
                        startActivity(intent);
                    } else {

                        Intent intent = new Intent(ConfirmationNoCardActivity.this, PostLoginOTPActivity.class);

                        intent.putExtra("header", getIntent().getStringExtra("header"));
                        intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                        intent.putExtra("flagVal", "Beneficiary");

                        // benMessage is always sent empty from this screen.
                        intent.putExtra("benMessage", "");
                        intent.putExtra("data", getIntent().getStringExtra("data"));
                        intent.putExtra("RequestService", getIntent().getStringExtra("RequestService"));
                        startActivity(intent);
                    }
                } else if (code.equals("01")) {
                    // Status "01" and every other non-success code show the server's message the
                    // same way.
                    AppUtils.showMessage(this, message);
                } else {
                    AppUtils.showMessage(this, message);
                }
            } catch (Exception cece) {
                // Any exception in the branches above, such as a null status field, ends up here;
                // the result message is preferred, and the error message is used only when that is
                // null.
                if (confirmation.getResultMessage() != null) {
                    AppUtils.showMessage(this, confirmation.getResultMessage());
                } else {
                    AppUtils.showMessage(this, confirmation.getErrorMessage());
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back arrow and Cancel (relabelled Edit in onCreate) both return to the previous
        // screen without sending anything.
        if (id == R.id.imv_back) {
            onBackPressed();
        } else if (id == R.id.btn_cancel) {
            onBackPressed();
        } else if (id == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // The request carries only the OTP generation service and the stored session ID; the
            // confirmed details travel on later in the data extra.
            RequestParams generatePIN = new RequestParams();
            generatePIN = new GenericIntegrator().generateDefaultRequest(this, this.getString(R.string.OTP_GENERATION_MB), SessionStore.getString(ConfirmationNoCardActivity.this, "SessionID"));
            // Without a network no task is created, so requestTask keeps its earlier value and
            // nothing is sent.
            if (AppUtils.isNetworkAvailable(ConfirmationNoCardActivity.this)) {
                requestTask = new LoadingTask();
                requestTask.activity = ConfirmationNoCardActivity.this;
                requestTask.host = ConfirmationNoCardActivity.this;
                requestTask.execute(RequestParams.toRequestString(generatePIN));
            } else {
                AppUtils.showMessage(ConfirmationNoCardActivity.this, this.getResources().getString(R.string.isInternetConnection));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirmation);

        // A lookup failure is only logged; the setup below then runs against whatever fields were
        // assigned.
        try {
            titleText = findViewById(R.id.txv_title);
            homeIcon = findViewById(R.id.imv_home);
            confirmationText = findViewById(R.id.txv_confirmation);
            confirmationList = findViewById(R.id.rv_confirmation);
            availableBalanceHint = findViewById(R.id.txv_available_balance_hint);
            availableBalance = findViewById(R.id.txv_available_balance);
            accountNumberText = findViewById(R.id.txv_account_number);
            accountTypeText = findViewById(R.id.txv_account_type);
            logoImage = findViewById(R.id.imv_logo);
            bankNameText = findViewById(R.id.txv_bank_name);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            balanceRefreshText = findViewById(R.id.txv_balance_refresh);
            cardLayout = findViewById(R.id.rlCard);
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleText.setText(getIntent().getStringExtra("header"));
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        confirmationText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalance.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));


        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Cancel is shown as Edit, and it returns to the form through onBackPressed.
        cancelButton.setText(R.string.edit);

        homeIcon.setOnClickListener(new ActionClickListener(this, 25));
        // The balance refresh hint is always hidden on this screen.
        balanceRefreshText.setVisibility(View.GONE);
        homeIcon.setColorFilter(ContextCompat.getColor(this
                , R.color.white));

        logoImage.setColorFilter(ContextCompat.getColor(this
                , R.color.white));


        // When the card is hidden, the account extras are ignored; otherwise account number, type
        // and balance are shown as given, with no formatting.
        if (getIntent().getBooleanExtra("isCardInvisible", false)) {
            cardLayout.setVisibility(View.GONE);
        } else {
            accountNumberText.setText(getIntent().getStringExtra("accountNumber"));
            accountTypeText.setText(getIntent().getStringExtra("accountType"));
            availableBalance.setText(getIntent().getStringExtra("balance"));
        }

            ArrayList<ConfirmationItem> confirmationItems = new ArrayList<>();
        // The "message" extra must be present. Entries are separated by "|$|" and each holds a
        // label and a value separated by "|$", so "Amount|$100|$|Fee|$5" gives (Amount, 100) and
        // (Fee, 5). An entry without a value is dropped, and pieces after the second are ignored.
        String back[] = SplitDataClass.split(getIntent().getStringExtra("message").trim(), "|$|");
        for (int pos = 0; pos < back.length; pos++) {
            String blocks[] = SplitDataClass.split(back[pos].trim(), "|$");
            if (blocks.length > 1) {
                confirmationItems.add(new ConfirmationItem(blocks[0], blocks[1]));
            }
        }

        confirmationList.setLayoutManager(new GridLayoutManager(this, 2));
        confirmationList.setAdapter(new ConfirmationAdapter(this, confirmationItems));
    }
}
