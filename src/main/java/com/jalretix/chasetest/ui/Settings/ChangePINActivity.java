/*
 * Changes the M-PIN by checking the form locally, asking for confirmation, and sending a request
 * through sendRequest. onClick validates the three fields in a fixed order and opens a
 * non-cancelable dialog whose Proceed button goes to ChangePinDialogListener with code 0.
 * sendRequest reads the action field to choose between a change-PIN request and a logout request,
 * then runs a LoadingTask whose host is this activity. onResponse closes the progress dialog; for
 * every outcome except a timeout or status 98 it clears all three PIN fields, then reports success
 * through showMessageDialog or shows an error.
 */
package com.jalretix.chasetest.ui.Settings;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import unnamed.ActionClickListener;
import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.ChangePinDialogListener;
import unnamed.DismissDialogListener;
import unnamed.LoadingTask;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

public class ChangePINActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView titleStr, crPin, newPin, cnPin;
    public ImageView homeImage;
    public NoMenuEditText edtcPin, edtnPin, edtcnPin;
    public Button btnSubmit, btnCancel;
    /**
     * Created in sendRequest; onResponse dismisses its progress dialog before anything else.
     */
    public LoadingTask serverTask;
    /**
     * Must be set before sendRequest, which calls equals on it. Only "submit" and "logout" pick a
     * request type.
     */
    public String action;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pin);
        // Binding failures are only printed, but every field bound here is used right after, so
        // each id must exist in activity_change_pin.
        try {
            titleStr = findViewById(R.id.txv_title);
            homeImage = findViewById(R.id.imv_home);
            crPin = findViewById(R.id.txv_current_pin);
            edtcPin = findViewById(R.id.edt_current_pin);
            newPin = findViewById(R.id.txv_new_pin);
            edtnPin = findViewById(R.id.edt_new_pin);
            cnPin = findViewById(R.id.txv_confirm_pin);
            edtcnPin = findViewById(R.id.edt_confirm_pin);
            btnCancel = findViewById(R.id.btn_cancel);
            btnSubmit = findViewById(R.id.btn_submit);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleStr.setText(R.string.change_m_pin);
        homeImage.setOnClickListener(new ActionClickListener(this, 21));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        // Each call loads Outfit-Regular.ttf from assets again; createFromAsset throws if the
        // asset cannot be loaded.
        titleStr.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        crPin.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtcPin.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        newPin.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtnPin.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cnPin.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtcnPin.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        btnCancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
    }

    @Override
    public void onResponse(String responseMessage) {
        serverTask.progressDialog.dismiss();
        // Compared ignoring case; on a timeout the PIN fields keep their contents.
        if (responseMessage.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser result = new DropdownResultParser(responseMessage);
            String sessionResult = result.getResultStatusMessage();
            String strStatusCode = result.getStatusCode();
            String strMessage = result.getMessage();
            try {

                // Status 98 shows an alert and also leaves the fields as typed.
                if (sessionResult.equals("98")) {
                    if (result.getResultMessage().equals("")) {
                        AppUtils.showAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showAlert(this, result.getResultMessage());
                    }
                } else {
                    // 00 clears the fields first and then opens the one-button success dialog.
                    if (strStatusCode.equals("00")) {

                        edtcPin.getText().clear();
                        edtnPin.getText().clear();
                        edtcnPin.getText().clear();
                        showMessageDialog(strMessage);

                    } else if (strStatusCode.equals("01")) {
                        // 01 and any other code clear the fields the same way and show strMessage
                        // as an error.
                        edtcPin.getText().clear();
                        edtnPin.getText().clear();
                        edtcnPin.getText().clear();
                        AppUtils.showError(this, strMessage);
                    } else {
                        edtcPin.getText().clear();
                        edtnPin.getText().clear();
                        edtcnPin.getText().clear();
                        AppUtils.showError(this, strMessage);
                    }
                }
            } catch (Exception e) {
                // The fallback also empties the fields, then shows the result message, or the
                // error message when that is null.
                edtcPin.getText().clear();
                edtnPin.getText().clear();
                edtcnPin.getText().clear();
                if (result.getResultMessage() != null) {
                    AppUtils.showError(this, result.getResultMessage());
                } else {
                    AppUtils.showError(this, result.getErrorMessage());
                }
            }
        }
    }

    /**
     * Single-button dialog: cancel is hidden and the dialog is not cancelable, so OK's
     * ChangePinDialogListener is the only way out.
     */
    public void showMessageDialog(String message) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(back);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.customdialog);
        TextView title = dialog.findViewById(R.id.title);
        TextView text = dialog.findViewById(R.id.message);
        Button btnOK = dialog.findViewById(R.id.done);
        Button cancel = dialog.findViewById(R.id.cancel);
        title.setText(getResources().getString(R.string.app_name));
        text.setText(message);
        cancel.setVisibility(View.GONE);
        Typeface tf = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        title.setTypeface(tf);
        btnOK.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // OK goes to ChangePinDialogListener with code 1, distinct from the confirm dialog's code
        // 0; the hidden cancel button still gets DismissDialogListener with code 3.
        btnOK.setOnClickListener(new ChangePinDialogListener(this, dialog, 1));
        cancel.setOnClickListener(new DismissDialogListener(dialog, 3));
        dialog.show();
    }

    public void sendRequest() {
        // Starts empty and is replaced only when action matches one of the two values.
        RequestParams params = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();
        if (action.equals("submit")) {
            // Both request types come from generateDefaultRequest, with the request string and the
            // SessionID from SessionStore; only submit adds the PIN fields.
            params = integrator.generateDefaultRequest(this, getString(R.string.CHNG_MPIN_REQ), SessionStore.get(this, "SessionID"));
            // Adds the three inputs under CurrentMpin, NewMpin and ReTypeMpin.
            ComposeUtils.putTextField(edtcPin, params, "CurrentMpin");
            ComposeUtils.putTextField(edtnPin, params, "NewMpin");
            ComposeUtils.putTextField(edtcnPin, params, "ReTypeMpin");
        } else if (action.equals("logout")) {
            params = integrator.generateDefaultRequest(this, getString(R.string.LOG_OUT_REQ), SessionStore.get(this, "SessionID"));
        }
        // Without a network nothing is sent and no new LoadingTask is created, so serverTask keeps
        // its previous value.
        if (AppUtils.isNetworkAvailable(this)) {
            serverTask = new LoadingTask();
            serverTask.activity = this;
            // host is this activity, which implements ResponseListener.
            serverTask.host = this;
            // The params are encoded with RequestParams.encode and passed as the task's only
            // argument.
            serverTask.execute(RequestParams.encode(params));
        } else {
            AppUtils.showError(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                onBackPressed();
                break;

            case R.id.btn_submit:
                AppUtils.hideKeyboard(this);
                // All three fields must be non-blank before any format check runs; otherwise the
                // txtEmpty toast is shown.
                if (!ViewUtils2.isTextBlank(edtcPin) && !ViewUtils2.isTextBlank(edtnPin) && !ViewUtils2.isTextBlank(edtcnPin)) {
                    // AppUtils.isValidMpin checks the fields in the order current, new, confirm.
                    // The first one that fails shows its own toast and stops the submit.
                    if (!AppUtils.isValidMpin(edtcPin.getText().toString())) {
                        Toast.makeText(this, getString(R.string.valid_mpin_current_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!AppUtils.isValidMpin(edtnPin.getText().toString())) {
                        Toast.makeText(this, getString(R.string.valid_mpin_new_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!AppUtils.isValidMpin(edtcnPin.getText().toString())) {
                        Toast.makeText(this, getString(R.string.valid_mpin_confirm_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Example: current 1234 with new 1234 is rejected here with old_mpin_error,
                    // before the confirmation match is checked.
                    if (edtcPin.getText().toString().equals(edtnPin.getText().toString())) {
                        Toast.makeText(this, getString(R.string.old_mpin_error), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Example: new 5678 with confirm 5679 shows mpin_error. Here break and return
                    // have the same effect, because nothing follows the switch.
                    if (!edtnPin.getText().toString().equals(edtcnPin.getText().toString())) {
                        Toast.makeText(this, getString(R.string.mpin_error), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                    dialog.getWindow().setBackgroundDrawable(back);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.customdialog);
                    TextView title = dialog.findViewById(R.id.title);
                    TextView message = dialog.findViewById(R.id.message);
                    // Roles cross the layout ids: the view with id cancel becomes Proceed and the
                    // view with id done becomes Cancel.
                    Button done = dialog.findViewById(R.id.cancel);
                    Button cancel = dialog.findViewById(R.id.done);
                    done.setText(getString(R.string.proceed));
                    cancel.setText(getString(R.string.cancel));
                    title.setText(getResources().getString(R.string.app_name));
                    done.setVisibility(View.VISIBLE);
                    title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                    done.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                    cancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                    // The message is fixed text and does not show the typed PINs.
                    message.setText("Change M-PIN From XXXX to XXXX");
                    // Proceed goes to ChangePinDialogListener with code 0. Cancel only dismisses,
                    // with code 2, and leaves the typed PINs in the fields.
                    done.setOnClickListener(new ChangePinDialogListener(this, dialog, 0));
                    cancel.setOnClickListener(new DismissDialogListener(dialog, 2));
                    dialog.show();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
