/*
 * Screen where the customer enters a PIN to finish activation. onCreate binds the title, PIN field
 * and submit button, and sends back and submit clicks to MpinSubmitListener. onResponse handles
 * the server reply through the ResponseListener callback. It needs loginTask to be set before it
 * runs, because it dismisses that task's progress dialog first. On status code "00" it saves CIF,
 * CNAME and CMOBILE from the nested Message JSON to SessionStorage; other outcomes clear the PIN
 * field and show the server's message.
 */
package com.jalretix.chasetest.ui.PreLogin.CustomerActivation;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.LoadingTask;
import unnamed.MpinSubmitListener;
import unnamed.ResponseListener;
import unnamed.SessionStorage;

@SuppressWarnings("ALL")
public class CustomerActivationMPINActivity extends AppCompatActivity implements ResponseListener {
    public TextView txv_title;
    public LoadingTask loginTask;
    public NoMenuEditText edt_pin;
    public Button btn_submit;
    /**
     * Starts as an empty string rather than null.
     */
    public String pin = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;
        setContentView(R.layout.activity_activation_mpin);
        try {
            txv_title = findViewById(R.id.txv_title);
            edt_pin = findViewById(R.id.edt_pin);
            btn_submit = findViewById(R.id.btn_submit);
            // The back arrow and the submit button both use MpinSubmitListener and are told apart
            // by the second argument: 1 here, 0 for submit below.
            findViewById(R.id.imv_back).setOnClickListener(new MpinSubmitListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        txv_title.setText(R.string.getting_started);
        // The title and the submit button share the same asset font.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        txv_title.setTypeface(typeface);
        btn_submit.setTypeface(typeface);
        btn_submit.setOnClickListener(new MpinSubmitListener(this, 0));
    }

    @Override
    public final void onResponse(String string) {
        // The dialog is closed before any branching, so it closes on every reply, including the
        // timeout.
        loginTask.progressDialog.dismiss();
        // A literal TIMEDOUT reply, in any letter case, shows the timeout toast and skips parsing.
        if (string.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showToast(CustomerActivationMPINActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser dropDownResultParser = new DropdownResultParser(string);
            // getCustInfo yields a JSON string; an empty one skips parsing and goes to the toast
            // branch at the end.
            String accountDetails = dropDownResultParser.getCustInfo();
            if (!accountDetails.isEmpty()) {

                try {
                    JSONObject resultObj = new JSONObject(accountDetails);
                    String statusCode = resultObj.getString("statusCode");
                    if (statusCode.equals("00")) {

                        // Message holds a second JSON document stored as a string, so it is parsed
                        // again to reach the customer fields.
                        JSONObject details = new JSONObject(resultObj.getString("Message"));
                        String cif = details.getString("CIF");
                        String cname = details.getString("CNAME");
                        String mobile = details.getString("CMOBILE");
                        SessionStorage.saveValue(this, "CIF", cif);
                        SessionStorage.saveValue(this, "CNAME", cname);
                        SessionStorage.saveValue(this, "CMOBILE", mobile);
                        AppUtils.showMessage(getString(R.string.acc_linked), CustomerActivationMPINActivity.this);
                    } else if (statusCode.equals("01")) {

                        // On "01" the PIN is cleared and the parser's result message is shown as
                        // an alert.
                        edt_pin.getText().clear();
                        AppUtils.showAlert(CustomerActivationMPINActivity.this, dropDownResultParser.getResultMessage());
                    } else {
                        edt_pin.getText().clear();
                        // A message containing "Authentication" is shown as a toast and any other
                        // non-empty one as an alert; an empty message falls back to the timeout
                        // string.
                        if (!dropDownResultParser.getResultMessage().isEmpty()) {
                            if (dropDownResultParser.getResultMessage().contains("Authentication")) {
                                AppUtils.showToast(CustomerActivationMPINActivity.this, dropDownResultParser.getResultMessage());
                            } else
                                AppUtils.showAlert(CustomerActivationMPINActivity.this, dropDownResultParser.getResultMessage());
                        } else {
                            AppUtils.showAlert(CustomerActivationMPINActivity.this, getString(R.string.SERVER_TIMEOUT));
                        }
                    }
                } catch (Exception e) {
                    // A JSON or key error lands here, for example a missing statusCode or CIF. The
                    // PIN is cleared, and the result message is alerted only when it is not null.
                    edt_pin.getText().clear();
                    if (dropDownResultParser.getResultMessage() != null) {
                        AppUtils.showAlert(CustomerActivationMPINActivity.this, dropDownResultParser.getResultMessage());
                    }

                }
            } else {
                // Empty customer info clears the PIN and toasts the result message.
                edt_pin.getText().clear();
                AppUtils.showToast(CustomerActivationMPINActivity.this, dropDownResultParser.getResultMessage());
            }
        }
    }

}
