/*
 * Collects a PIN for a transaction and shows the server's answer. onCreate wires back, home and
 * submit to ActivityClickListener with codes 2, 0 and 1. onResponse then dismisses the progress
 * dialog of the LoadingTask held in PH, and picks a success, alert, error or session dialog from
 * the parsed status.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import unnamed.ActivityClickListener;
import unnamed.AppUtils;
import unnamed.LoadingTask;
import unnamed.ResponseListener;

/**
 * PIN entry screen for confirming a transaction. The server reply is handled in onResponse.
 */
public class TransactionMPINActivity extends BaseActivity implements ResponseListener {
    public TextView txv_title, txv_tpin_label, txv_message;
    public NoMenuEditText edt_pin;
    public ImageView imv_home;
    public Button btn_submit;
    public String mPin = "";
    /**
     * Must be assigned before a reply arrives, since onResponse dismisses its progressDialog
     * first.
     */
    public LoadingTask PH;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_mpin);

        try {
            txv_title = findViewById(R.id.txv_title);
            edt_pin = findViewById(R.id.edt_pin);
            txv_tpin_label = findViewById(R.id.txv_tpin_label);
            txv_message = findViewById(R.id.txv_message);
            imv_home = findViewById(R.id.imv_home);
            btn_submit = findViewById(R.id.btn_submit);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.imv_back).setOnClickListener(new ActivityClickListener(this, 2));
        txv_title.setText(getIntent().getStringExtra("header"));
        txv_title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        imv_home.setOnClickListener(new ActivityClickListener(this, 0));
        imv_home.setColorFilter(ContextCompat.getColor(TransactionMPINActivity.this, R.color.white));
        txv_tpin_label.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_message.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // INVISIBLE, not GONE, so the label still takes its space in the layout.
        txv_tpin_label.setVisibility(View.INVISIBLE);

        btn_submit.setOnClickListener(new ActivityClickListener(this, 1));
    }

    @Override
    public void onResponse(String result) {
        PH.progressDialog.dismiss();
        // Checked before parsing, so a timeout never reaches DropdownResultParser.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showErrorMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(result);
        String mResult = parser.getResultStatusMessage();
        String mStatuscode = parser.getStatusCode();
        String mStatusmessage = parser.getMessage();

        try {
            // Session expiry is read from the result status, not the status code, and takes
            // priority over it. An empty result message falls back to the stock session text.
            if (mResult.equals("98")) {
                if (parser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionExpired(this, parser.getResultMessage());
                }
            } else if (mStatuscode.equals("00")) {
                AppUtils.showSuccessMessage(this, mStatusmessage);
            } else if (mStatuscode.equals("01")) {
                edt_pin.getText().clear();
                AppUtils.showAlertMessage(this, mStatusmessage);
            } else {
                edt_pin.getText().clear();
                // For other codes the status message comes first. Next is the result message,
                // shown as an error when it contains Authentication and as an alert otherwise.
                // Last is the timeout text, when both are empty.
                if (!mStatusmessage.isEmpty())
                    AppUtils.showErrorMessage(this, mStatusmessage);
                else if (!parser.getResultMessage().isEmpty()) {
                    if (parser.getResultMessage().contains("Authentication"))
                        AppUtils.showErrorMessage(this, parser.getResultMessage());
                    else
                        AppUtils.showAlertMessage(this, parser.getResultMessage());
                } else
                    AppUtils.showErrorMessage(this, getString(R.string.SERVER_TIMEOUT));
            }
        } catch (Exception e) {
            // Any exception while choosing a dialog clears the PIN and shows an alert with the
            // result message, or with the error message when that is null.
            edt_pin.getText().clear();
            if (parser.getResultMessage() != null)
                AppUtils.showAlertMessage(this, parser.getResultMessage());
            else
                AppUtils.showAlertMessage(this, parser.getErrorMessage());
        }
    }
}
