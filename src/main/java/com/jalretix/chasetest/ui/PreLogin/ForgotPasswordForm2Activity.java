/*
 * Shows the two security questions from the "message" extra, collects the answers and sends them
 * in a request, then moves to the OTP screen when the reply succeeds. onCreate fills question1Code
 * and question2Code from the JSON extra. onClick builds the request from those codes and the two
 * inputs and starts a LoadingTask with this activity as its host. The reply comes back in
 * onResponse, which dismisses the task's progress dialog. onResponse therefore needs a submit from
 * onClick to have created serviceTask first.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.AbstractMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

public class ForgotPasswordForm2Activity extends AppCompatActivity implements ResponseListener, View.OnClickListener {

    /**
     * Each code is the part before the first "-" of its question string, and it is sent back as
     * "code-answer". For example, "Q2-Favourite colour" with answer "blue" becomes "Q2-blue".
     */
    public String question1Code, question2Code;
    public NoMenuEditText answer1Input, answer2Input;
    public TextView titleView, question1View, question2View;
    public LoadingTask serviceTask;
    public Button cancelButton, submitButton;

    @Override
    public final void onResponse(String result) {
        // serviceTask is only assigned in onClick, so a reply can arrive only after a submit. Its
        // dialog is closed before any branch runs, including the timeout branch.
        serviceTask.progressDialog.dismiss();
        // The literal "TIMEDOUT", in any letter case, ends handling here with the server-timeout
        // message, before the reply is parsed.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser r = new DropdownResultParser(result);
        String resultMessage = r.getResultStatusMessage();
        String statusCode = r.getStatusCode();
        String message = r.getMessage();
        try {
            // On "00" the same mobile number and "code-answer" pairs are packed again as JSON for
            // the OTP screen. The answers are read from the inputs again at this point. finish()
            // keeps the back button from returning to this form.
            if (statusCode.equals("00")) {

                JSONObject params = new JSONObject();
                params.put("MobileNumber", this.getIntent().getStringExtra("mobileNumber"));
                params.put("SecQstn1", question1Code + "-" + answer1Input.getText().toString());
                params.put("SecQstn2", question2Code + "-" + answer2Input.getText().toString());

                Intent intent1 = new Intent(ForgotPasswordForm2Activity.this, PreLoginOTPActivity.class);
                intent1.putExtra("header", getString(R.string.forgot_m_pin));
                intent1.putExtra("message", getString(R.string.enter_otp_to_continue));
                intent1.putExtra("flagVal", "ForgotPin");
                intent1.putExtra("data", params.toString());
                // The OTP screen gets FORGOT_MPIN_OTP_VAL, while this form's own request used
                // FORGOT_MPIN_OTP_GEN.
                intent1.putExtra("RequestService", getString(R.string.FORGOT_MPIN_OTP_VAL));
                startActivity(intent1);
                finish();

            } else if (statusCode.equals("01")) {
                AppUtils.showMessage(ForgotPasswordForm2Activity.this, message);
            } else if (statusCode.equals("06")) {
                // Only "06" uses showAlert. "01" and any other code show the same message with
                // showMessage.
                AppUtils.showAlert(ForgotPasswordForm2Activity.this, message);
            } else {
                AppUtils.showMessage(ForgotPasswordForm2Activity.this, message);
            }
        } catch (Exception e) {
            // This catch is reached on a JSON error or when statusCode is null. It shows the
            // parser's result message when it is not null, otherwise its error message.
            if (r.getResultMessage() != null) {
                AppUtils.showMessage(ForgotPasswordForm2Activity.this, r.getResultMessage());
            } else {
                AppUtils.showMessage(ForgotPasswordForm2Activity.this, r.getErrorMessage());
            }
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_back) {
            onBackPressed();

        } else if (id == R.id.btn_cancel) {
            // An empty "CMOBILE" session value sends the user to customer activation, otherwise to
            // the second-time login screen. This activity is not finished here; CLEAR_TOP is left
            // to remove it if it sits above the target.
            if (SessionStore.getValue(this, "CMOBILE").isEmpty()) {
                Intent intent = new Intent(this, CustomerActivcationNew.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, SecondTimeLoginNew.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        } else if (id == R.id.btn_submit) {
            AppUtils.hideKeyboard(ForgotPasswordForm2Activity.this);
            // Both answers must pass ViewUtils2.isBlank before anything is sent. If either is
            // blank, only the txtEmpty toast is shown.
            if (!ViewUtils2.isBlank(answer1Input) && !ViewUtils2.isBlank(answer2Input)) {
                // The default request for FORGOT_MPIN_OTP_GEN is extended with the mobile number
                // taken from the launching intent and the two "code-answer" pairs.
                AbstractMap parameters = ComposeUtils.createIntegrator().generateDefaultRequest(this, getString(R.string.FORGOT_MPIN_OTP_GEN), "0");
                parameters.put(PaymentFieldKeys.MOBILE_NUMBER, this.getIntent().getStringExtra("mobileNumber"));
                parameters.put(PaymentFieldKeys.SEC_QUESTION_1, question1Code + "-" + answer1Input.getText().toString());
                parameters.put(PaymentFieldKeys.SEC_QUESTION_2, question2Code + "-" + answer2Input.getText().toString());
                // The network check runs after the parameters are built. A fresh LoadingTask is
                // created for each submit, and onResponse dismisses that task's dialog.
                if (AppUtils.isNetworkAvailable(this)) {
                    serviceTask = new LoadingTask();
                    serviceTask.activity = ForgotPasswordForm2Activity.this;
                    // host is the listener whose onResponse receives the response.
                    serviceTask.host = this;
                    serviceTask.execute(RequestParams.encode(parameters));
                } else {
                    AppUtils.showMessage(ForgotPasswordForm2Activity.this, getResources().getString(R.string.isInternetConnection));
                }
            } else {
                Toast toast = Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.tag;
        setContentView(R.layout.activity_forgot_paassword_form2);
        try {
            titleView = findViewById(R.id.txv_title);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            question1View = findViewById(R.id.txv_question1);
            answer1Input = findViewById(R.id.edt_answer1);
            question2View = findViewById(R.id.txv_question2);
            answer2Input = findViewById(R.id.edt_answer2);
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleView.setText(R.string.forgot_m_pin);
        // Every setTypeface call loads the font asset again, so the same file is read seven times.
        titleView.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        question1View.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        question2View.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        answer1Input.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        answer2Input.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        try {
            // The extra must be JSON with firstSetSecQstn and secondSetSecQstn, each in the form
            // "code-text". On a JSONException the codes stay null and the question views keep
            // their layout text.
            JSONObject messageJSON = new JSONObject(this.getIntent().getStringExtra("message"));
            String firstQuestion[] = messageJSON.getString("firstSetSecQstn").split("-");
            // After "-"  Present the user with the first question from MB
            String secondQuestion[] = messageJSON.getString("secondSetSecQstn").split("-");
            // After "-"  Present the user with the second question from MB
            question1Code = firstQuestion[0];
            question2Code = secondQuestion[0];
            question1View.setText(firstQuestion[1]);
            question2View.setText(secondQuestion[1]);
        } catch (JSONException e) {
        }

    }
}
