/*
 * Lets the user switch fingerprint login on or off and sends that choice to the server. onCreate
 * shows the switch from the stored "FingerPrintEnabled" flag. The submit button puts the action
 * into requestMethod, and submitRequest builds and sends the matching request through a
 * LoadingTask. handleResponse reads requestMethod again to decide what a success means. On success
 * it stores the new flag and shows a message whose callback, onAction, sends a logout request.
 * handleResponse dismisses the progress dialog of the task that submitRequest stored, so a request
 * must have gone out first.
 */
package com.jalretix.chasetest.ui.Settings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

import unnamed.ActivityCallback;
import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.LoadingTask;
import unnamed.NavClickListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResultUtils;
import unnamed.SessionStore;

/**
 * Acts as its own click handler, the receiver of server responses and the callback for the success
 * dialog.
 */
public class TouchIDActivity extends BaseActivity implements ResponseListener, ActivityCallback, View.OnClickListener {

    public TextView txv_title, txvDesc, txvEnableDisable;
    public Button btn_submit;
    public SwitchCompat switch_touch;
    public ImageView imv_home;
    public LoadingTask loadingTask;
    /**
     * Holds the action of the request in flight. onClick or onAction sets it, and both
     * submitRequest and handleResponse read it, so it must not change between sending and the
     * reply.
     */
    public String requestMethod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String TAG = AppUtils.TAG;
        setContentView(R.layout.activity_touchid);

        try {
            txv_title = findViewById(R.id.txv_title);
            btn_submit = findViewById(R.id.btn_submit);
            txvDesc = findViewById(R.id.txvDesc);
            txvEnableDisable = findViewById(R.id.txvEnableDisable);
            switch_touch = findViewById(R.id.switch_touch);
            imv_home = findViewById(R.id.imv_home);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        txv_title.setText(R.string.touchid);
        txv_title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txvDesc.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txvEnableDisable.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        btn_submit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Only a "00" reply in handleResponse writes this flag, so the switch starts at the last
        // state the server accepted.
        if (SessionStore.getBoolean(this, "FingerPrintEnabled")) {
            switch_touch.setChecked(true);
        } else {
            switch_touch.setChecked(false);
        }

        imv_home.setOnClickListener(new NavClickListener(
                this,
                9
        ));

        imv_home.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_back) {
            onBackPressed();
        } else if (id == R.id.btn_submit) {
            // The switch is read only when submit is tapped, so toggling it on its own sends
            // nothing.
            if (switch_touch.isChecked()) {
                requestMethod = getResources().getString(R.string.fingerprint_activate);
            } else {
                requestMethod = getResources().getString(R.string.fingerprint_disable);
            }
            submitRequest();
        }
    }

    @Override
    public void handleResponse(String response) {
        // The dialog is dismissed before any branch runs, so timeouts and errors also clear it.
        loadingTask.progressDialog.dismiss();
        // A literal "TIMEDOUT" response is treated as a timeout instead of being parsed.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(
                    this,
                    getResources().getString(R.string.SERVER_TIMEOUT)
            );
        } else {
            DropdownResultParser parser = new DropdownResultParser(response);
            String resultStatusMessage = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String retMessage = parser.getMessage();
            try {
                // A result status of "98" is checked before the status code and means the session
                // expired. An empty result message falls back to the app's own session-expired
                // text.
                if (resultStatusMessage.equals("98")) {
                    if (parser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpiredAlert(
                                this,
                                getResources().getString(R.string.SESSION_EXPIRED)
                        );
                    } else {
                        AppUtils.showSessionExpiredAlert(
                                this,
                                parser.getResultMessage()
                        );
                    }
                } else {
                    // On "00", requestMethod is compared with the same resource strings onClick
                    // used. A reply to a "logout" request matches neither, so it reaches the plain
                    // alert at the else branch.
                    if (statusCode.equals("00")) {
                        if (requestMethod.equalsIgnoreCase(getResources().getString(R.string.fingerprint_activate))) {
                            SessionStore.putValue(this,
                                    "FingerPrintEnabled",
                                    true
                            );
                            // This activity is passed as the ActivityCallback, which implements
                            // onAction() below.
                            AppUtils.showMessageWithCallback(
                                    retMessage,
                                    this,
                                    this
                            );
                        } else if (requestMethod.equalsIgnoreCase(getResources().getString(R.string.fingerprint_disable))) {
                            SessionStore.putValue(this, "FingerPrintEnabled", false);
                            AppUtils.showMessageWithCallback(
                                    retMessage,
                                    this,
                                    this
                            );
                        } else {
                            AppUtils.showAlert(this, retMessage);
                        }
                    } else if (statusCode.equals("01")) {
                        AppUtils.showAlert(this, retMessage);
                    } else {
                        AppUtils.showAlert(this, retMessage);
                    }
                }
            } catch (Exception e) {
                if (parser.getResultMessage() != null) {
                    AppUtils.showAlert(
                            this,
                            parser.getResultMessage()
                    );
                } else {
                    AppUtils.showAlert(
                            this,
                            parser.getErrorMessage()
                    );
                }
            }
        }
    }

    @Override
    public void onAction() {
        // Runs after the success message is acknowledged, so a changed fingerprint setting is
        // always followed by a logout request.
        requestMethod = "logout";
        submitRequest();
    }

    public void submitRequest() {
        // The base request always uses the ENABLE_FINGERPRINT operation and the stored session id.
        GenericIntegrator integrator_object = ComposeUtils.createIntegrator();

        AbstractMap params = integrator_object.generateDefaultRequest(
                this,
                getString(R.string.ENABLE_FINGERPRINT), SessionStore.getString(this, "SessionID")
        );
        // Both fingerprint actions send the same FingerprintId and differ only in Enabled, which
        // is "Y" to activate and "N" to disable.
        if (requestMethod.equalsIgnoreCase(getResources().getString(R.string.fingerprint_activate)) || requestMethod.equalsIgnoreCase(getResources().getString(R.string.fingerprint_disable))) {
            if (requestMethod.equalsIgnoreCase(getResources().getString(R.string.fingerprint_activate))) {
                params.put("FingerprintId", ResultUtils.getFingerprintId(this));
                params.put("Enabled", "Y");
            } else {
                params.put("FingerprintId", ResultUtils.getFingerprintId(this));
                params.put("Enabled", "N");
            }
        } else if (requestMethod.equals("logout")) {
            params = integrator_object.generateDefaultRequest(this,
                    getString(R.string.LOG_OUT_REQ),
                    SessionStore.getString(this, "SessionID"));
        }
        // When offline, only an alert is shown and loadingTask keeps whatever task it held before.
        if (AppUtils.isNetworkAvailable(this)) {
            loadingTask = new LoadingTask();
            loadingTask.activity = this;
            loadingTask.host = this;
            loadingTask.execute(RequestParams.toJsonString(params));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }

}
