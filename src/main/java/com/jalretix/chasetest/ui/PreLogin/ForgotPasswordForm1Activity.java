/*
 * First form of a forgot-credentials flow: the user enters a mobile number, which is validated and
 * sent to the server, and a successful reply moves on to ForgotPasswordForm2Activity. onCreate
 * binds the form and routes back, cancel and submit clicks to onClick. Submit runs the request in
 * a LoadingTask whose reply reaches onResponse, which dismisses that task's progress dialog before
 * reading the result. Back, from both the system action and the back image, goes to
 * PreLoginActivity, while cancel picks a login screen from the CMOBILE session value.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

public class ForgotPasswordForm1Activity extends AppCompatActivity implements ResponseListener, View.OnClickListener {
    public Button cancelButton;
    public Button submitButton;
    public NoMenuEditText mobileEdit;

    public TextView mobileLabel;
    public TextView title;

    /**
     * Set by the latest submit; onResponse dismisses its progressDialog.
     */
    public LoadingTask requestTask;

    /**
     * On status 00 the mobile number is read from the field at reply time, not at submit time, and
     * passed with the server message to ForgotPasswordForm2Activity; every other status only shows
     * the message. A null status code makes equals throw, landing in the catch, which shows the
     * result message when it is non-null and the error message otherwise.
     */
    @Override
    public final void onResponse(String respStr) {
        requestTask.progressDialog.dismiss();

        if (respStr.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser resultParser = new DropdownResultParser(respStr);

            resultParser.getResultStatusMessage();
            String codeS = resultParser.getStatusCode();
            String message = resultParser.getMessage();

            try {
                if (codeS.equals("00")) {
                    Intent feedBack = new Intent(this, ForgotPasswordForm2Activity.class);
                    feedBack.putExtra("mobileNumber", mobileEdit.getText().toString());
                    feedBack.putExtra("message", message);
                    startActivity(feedBack);

                } else if (codeS.equals("01")) {
                    AppUtils.showMessage(this, message);
                } else {
                    AppUtils.showMessage(this, message);
                }
            } catch (Exception e) {
                if (resultParser.getResultMessage() != null) {
                    AppUtils.showMessage(this, resultParser.getResultMessage());
                } else {
                    AppUtils.showMessage(this, resultParser.getErrorMessage());
                }
            }
        }
    }
    /* Call the intent pre login page */
    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so this activity is not finished directly; it is
        // removed when PreLoginActivity already sits below it in the task, since CLEAR_TOP
        // finishes everything above the target.
        Intent preLoginPage = new Intent(this, PreLoginActivity.class);
        preLoginPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(preLoginPage);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String TAG = AppUtils.TAG;
        setContentView(R.layout.activity_forgot_password_form1);
        try {
            title = findViewById(R.id.txv_title);
            ImageView backButton = findViewById(R.id.imv_back);
            mobileEdit = findViewById(R.id.edt_mobile_number);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            mobileLabel = findViewById(R.id.txv_mobile_number_label);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        title.setText(R.string.forgot_m_pin);
        // The title, the label, the field and both buttons get the same Outfit-Regular font; the
        // view lookups above sit in a try block that only prints failures.
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
    }
     /* Click Listener for views*/
    @Override
    public final void onClick(View view) {

        int viewid = view.getId();
        // The back image goes through the overridden onBackPressed, so it leads to
        // PreLoginActivity rather than the previous screen.
        if (viewid == R.id.imv_back) {
            onBackPressed();
        } else if (viewid == R.id.btn_cancel) {
            // An empty stored CMOBILE value sends the user to CustomerActivcationNew, otherwise to
            // SecondTimeLoginNew, both with NEW_TASK and CLEAR_TOP.
            String mobileNumber = SessionStore.getValue(this, "CMOBILE");
            if (mobileNumber.isEmpty()) {
                Intent firstTimeLogin = new Intent(this, CustomerActivcationNew.class);
                firstTimeLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(firstTimeLogin);

            } else {
                Intent secondTimeLogin = new Intent(this, SecondTimeLoginNew.class);
                secondTimeLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(secondTimeLogin);
            }
        } else if (viewid == R.id.btn_submit) {
            // Checks stop at the first failure: an empty field shows txtEmpty, an invalid number
            // shows valid_mobile_number, and a filled, valid number is sent as MOBILE_NUMBER in a
            // FORGOT_MPIN_MOB_SEC_QUES request.
            AppUtils.hideKeyboard(this);
            if (ViewUtils2.isEmpty(mobileEdit)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (!AppUtils.isValidMobileNumber(mobileEdit.getText().toString())) {
                Toast.makeText(this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
            } else {
                RequestParams reqBundle = ComposeUtils.createIntegrator().generateDefaultRequest(this, getString(R.string.FORGOT_MPIN_MOB_SEC_QUES), "0");
                reqBundle.put(PaymentFieldKeys.MOBILE_NUMBER, mobileEdit.getText().toString());
                // With no network the no-internet message is shown and requestTask is left as it
                // was.
                if (AppUtils.isNetworkAvailable(this)) {
                    requestTask = new LoadingTask();
                    requestTask.activity = this;
                    requestTask.host = this;
                    requestTask.execute(new String[]{RequestParams.serialize(reqBundle)});
                } else {
                    AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
                }
            }
        }
    }
}
