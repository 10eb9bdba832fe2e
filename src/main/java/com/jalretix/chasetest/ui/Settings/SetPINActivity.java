/*
 * Runs the forced PIN change screen. onCreate binds the three PIN fields and styles them, and it
 * starts the shared session timeout once per stored session. onClick checks the entries locally
 * and only calls submitRequest when every check passes. submitRequest builds the request from the
 * session ID and the three fields, then hands it to a LoadingTask with this activity as host.
 * handleResponse, the ResponseListener callback, dismisses requestTask's progress dialog, so that
 * task must already exist. It then clears the fields on every parsed reply except the 98 status
 * and shows the outcome.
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

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.Utility.SBMApp;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.DismissDialogListener;
import unnamed.LoadingTask;
import unnamed.NavClickListener;
import unnamed.PinDialogClickListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

public class SetPINActivity extends BaseActivity implements
        ResponseListener, View.OnClickListener {

    public TextView titleView, currentPinLabel, newPinLabel, confirmPinLabel;
    public NoMenuEditText currentPinInput, newPinInput, confirmPinInput;
    public ImageView backButton, homeButton;
    /**
     * Chooses which request submitRequest builds, either "logout" or "submit". submitRequest calls
     * equals on it, so it must be set before that call; onClick sets it to "submit" right before
     * submitting.
     */
    public String action;
    public Button submitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_force_change_pin);

        // A lookup that throws is only logged here, and the code after this block uses the fields
        // whether or not they were bound.
        try {

            titleView = findViewById(R.id.txv_title);
            homeButton = findViewById(R.id.imv_home);

            currentPinLabel = findViewById(R.id.txv_current_pin);
            currentPinInput = findViewById(R.id.edt_current_pin);

            newPinLabel = findViewById(R.id.txv_new_pin);
            newPinInput = findViewById(R.id.edt_new_pin);

            confirmPinLabel = findViewById(R.id.txv_confirm_pin);
            confirmPinInput = findViewById(R.id.edt_confirm_pin);

            submitButton = findViewById(R.id.btn_submit);

            backButton = findViewById(R.id.imv_back);

            // Only btn_submit is routed to onClick, which ignores every other view ID.
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        titleView.setText(R.string.force_change_pin);

        // On this screen the home control shows the logout icon. The back arrow is INVISIBLE, so
        // it keeps its layout space but can't be seen.
        homeButton.setOnClickListener(new NavClickListener(this, 5));
        homeButton.setImageResource(R.drawable.logout_new);
        backButton.setVisibility(View.INVISIBLE);

        // Each call loads a fresh Typeface from the same asset file. All eight views end up with
        // the same font.
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currentPinLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currentPinInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        newPinLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        newPinInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        confirmPinLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        confirmPinInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));


        // The flag is written before the timer restarts, so a later creation of this screen in the
        // same stored session skips the reset.
        if (!SessionStore.hasValue(this, "isSessionStarted")) {

            SessionStore.putValue(this, "isSessionStarted", Boolean.valueOf(true));

            // restart the session timeout countdown
            SBMApp.sessionHandler.removeCallbacks(SBMApp.sessionTimeoutTask);
            // Because the pending task is removed first, only one timeout is queued. It is then
            // re-posted for 3 * 60 * 1000 = 180000 ms, which is three minutes.
            SBMApp.sessionHandler.postDelayed(SBMApp.sessionTimeoutTask, 3 * 60 * 1000);
        }

    }

    /**
     * Shows the server's success text after a PIN change; handleResponse calls it on the 00
     * status. The dialog uses the customdialog layout with the app name as title, and done is its
     * only visible button.
     */
    public final void showMessageDialog(String message) {

        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the custom layout draw its own shape without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Because the dialog isn't cancelable, back and outside taps don't close it, so done's
        // PinDialogClickListener is the way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.customdialog);
        TextView msgTitle = dialog.findViewById(R.id.title);
        TextView msgMsg = dialog.findViewById(R.id.message);

        Button done = dialog.findViewById(R.id.done);
        Button cancel = dialog.findViewById(R.id.cancel);

        msgTitle.setText(getResources().getString(R.string.app_name));
        msgMsg.setText(message);

        // The cancel button is GONE but still gets a font and a DismissDialogListener below, so
        // showing it again would work without other changes.
        cancel.setVisibility(View.GONE);

        msgTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        done.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        done.setOnClickListener(new PinDialogClickListener(this, dialog, 1));

        cancel.setOnClickListener(new DismissDialogListener(dialog, 15));

        dialog.show();
    }


    public final void submitRequest() {

        // If action is neither "logout" nor "submit", this empty params object is what gets
        // encoded and sent.
        RequestParams params = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();

        if (action.equals("logout"))
            params = integrator.generateDefaultRequest(this,
                    getString(R.string.LOG_OUT_REQ),
                    SessionStore.getValue(this, "SessionID"));
        else if (action.equals("submit")) {

            params = integrator.generateDefaultRequest(this,
                    getString(R.string.CHNG_MPIN_REQ),
                    SessionStore.getValue(this, "SessionID"));

            // The field values go into the params returned by generateDefaultRequest, which
            // already carry the request code and session ID, not into the empty object created
            // above.
            ComposeUtils.putTextField(currentPinInput, params, "CurrentMpin");
            ComposeUtils.putTextField(newPinInput, params, "NewMpin");
            ComposeUtils.putTextField(confirmPinInput, params,
                    "ReTypeMpin");
        }


            // The network check comes after the params are built. When offline, only a toast is
            // shown, no task starts, and requestTask keeps whatever it held before.
            if (AppUtils.isNetworkAvailable(SetPINActivity.this)) {
                // A new LoadingTask is made for each request. Its activity and host are set before
                // execute, with host being this activity as the ResponseListener that gets the
                // reply.
                requestTask = new LoadingTask();
                requestTask.activity = this;
                requestTask.host = this;
                requestTask.execute(RequestParams.encode(params));

            } else {
                AppUtils.showToast(this, getResources().getString(
                        R.string.isInternetConnection));
            }



    }

    @Override
    public final void onClick(View v) {

        if (v.getId() == R.id.btn_submit) {

            AppUtils.hideKeyboard(SetPINActivity.this);
            // The checks run in order, and the first failure shows its toast and stops. For
            // example, if isValidPin accepts all three entries and current equals new, only
            // old_mpin_error appears and the confirm match is never checked.
            if (ViewUtils2.isTextBlank(currentPinInput) || ViewUtils2.isTextBlank(newPinInput)
                    || ViewUtils2.isTextBlank(confirmPinInput))

                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            else if (!AppUtils.isValidPin(currentPinInput.getText().toString()))
                Toast.makeText(SetPINActivity.this,
                        getString(R.string.valid_mpin_current_error), Toast.LENGTH_SHORT)
                        .show();
            else if (!AppUtils.isValidPin(newPinInput.getText().toString()))
                Toast.makeText(SetPINActivity.this,
                        getString(R.string.valid_mpin_new_error), Toast.LENGTH_SHORT)
                        .show();
            else if (!AppUtils.isValidPin(confirmPinInput.getText().toString()))
                Toast.makeText(SetPINActivity.this,
                        getString(R.string.valid_mpin_confirm_error), Toast.LENGTH_SHORT)
                        .show();
            else if (currentPinInput.getText().toString().equals(newPinInput.getText().toString()))
                Toast.makeText(SetPINActivity.this,
                        getString(R.string.old_mpin_error), Toast.LENGTH_SHORT)
                        .show();
            else if (!newPinInput.getText().toString().equals(confirmPinInput.getText().toString()))
                Toast.makeText(SetPINActivity.this,
                        getString(R.string.mpin_error), Toast.LENGTH_SHORT)
                        .show();
            else {

                // action is set just before submitRequest, which reads it to pick the change-PIN
                // request.
                action = "submit";
                submitRequest();
            }
        }
    }

    public static final int NO_FLAG = 0;

    /**
     * Shared between submitRequest, which creates it, and handleResponse, which dismisses its
     * progress dialog.
     */
    public LoadingTask requestTask;


    @Override
    public final void handleResponse(String responseString) {

        // The dialog is dismissed before any branch, so the spinner closes on timeouts and errors
        // as well.
        requestTask.progressDialog.dismiss();

        // The reply is compared with "TIMEDOUT" ignoring case, and no parsing happens. The entered
        // PINs stay in their fields.
        if (responseString.equalsIgnoreCase("TIMEDOUT")) {

            AppUtils.showToast(SetPINActivity.this, getResources()
                    .getString(R.string.SERVER_TIMEOUT));

        } else {

            // Two status values are read. getResultStatusMessage is checked for "98" first, and
            // only if it isn't 98 does getStatusCode choose among 00, 01 and the rest.
            DropdownResultParser result = new DropdownResultParser(
                    responseString);
            String statusCode = result.getResultStatusMessage();
            String subStatusCode = result.getStatusCode();
            String subMessage = result.getMessage();

            try {

                // A 98 status shows an alert with the result message, or the SESSION_EXPIRED
                // string when that message is empty. The fields aren't cleared.
                if (statusCode.equals("98")) {

                    if (result.getResultMessage().equals(""))
                        AppUtils.showAlert(
                                this,
                                getResources()
                                        .getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showAlert(this, result.getResultMessage());

                }else if (subStatusCode.equals("00")) {

                    // On 00 the fields are cleared before the success dialog opens, so the PINs
                    // aren't left on screen behind it.
                    currentPinInput.getText().clear();
                    newPinInput.getText().clear();
                    confirmPinInput.getText().clear();

                    showMessageDialog(subMessage);

                }
                else if (subStatusCode.equals("01")){

                    // The 01 status and the fallback branch below do the same thing: clear the
                    // fields and toast the sub message.
                    currentPinInput.getText().clear();
                    newPinInput.getText().clear();
                    confirmPinInput.getText().clear();

                    AppUtils.showToast(this, subMessage);

                }else {

                    currentPinInput.getText().clear();
                    newPinInput.getText().clear();
                    confirmPinInput.getText().clear();

                    AppUtils.showToast(this, subMessage);
                }

            } catch (Exception e) {

                // Any exception in the branches above lands here, for example a null statusCode
                // making equals throw. The fields are cleared and the result message is toasted,
                // or the error message if the result message is null.
                currentPinInput.getText().clear();
                newPinInput.getText().clear();
                confirmPinInput.getText().clear();

                if (result.getResultMessage() != null)
                    AppUtils.showToast(this, result.getResultMessage());
                else
                    AppUtils.showToast(this, result.getErrorMessage());
            }

        }
    }

}
