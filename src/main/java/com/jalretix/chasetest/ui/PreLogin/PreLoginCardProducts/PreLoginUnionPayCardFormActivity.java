/*
 * Runs a pre-login request form for name, mobile number, email and comment, titled by
 * R.string.apply_unionn_pay_card, and sends the entries to the server. onCreate looks up the
 * views, routes three click targets to onClick and applies the Outfit fonts. On submit, onClick
 * validates the fields, builds a RequestParams for the PRE_UNION_PAY service and runs a
 * LoadingTask with this activity as host. The result comes back through onResponse, which closes
 * that task's progress dialog and shows an alert chosen by the parsed status code. requestTask is
 * the state that links the two steps.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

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

import unnamed.ComposeUtils;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;
import unnamed.AppUtils;

public class PreLoginUnionPayCardFormActivity extends AppCompatActivity implements ResponseListener, View.OnClickListener {

    public Button cancelButton,submitButton;
    /**
     * Replaced on each submit that reaches the network, and read in onResponse to dismiss its
     * progress dialog, so a response is expected only after onClick has created it.
     */
    public LoadingTask requestTask;
    public NoMenuEditText nameField, mobileField, emailField,commentField;
    public TextView descText,commentLabel, nameLabel, mobileLabel, emailLabel, titleText;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the field makes sure AppUtils is initialised
        String tag = AppUtils.tag;
        setContentView(R.layout.activity_pre_login_unionpay_card_form);

        // Any exception during lookup or listener setup is only printed and onCreate carries on,
        // so the setText and setTypeface calls below rely on every field having been assigned
        // here.
        try {
            titleText = findViewById(R.id.txv_title);
            ImageView imv_skip = findViewById(R.id.imv_back);

            nameField = findViewById(R.id.edt_name);
            mobileField = findViewById(R.id.edt_mobile_number);
            emailField = findViewById(R.id.edt_email);
            commentField = findViewById(R.id.edt_comment);
            cancelButton =  findViewById(R.id.btn_cancel);
            submitButton =  findViewById(R.id.btn_submit);
            descText = findViewById(R.id.txv_desc1);
            nameLabel = findViewById(R.id.txv_name_label);
            mobileLabel = findViewById(R.id.txv_mobile_number_label);
            emailLabel = findViewById(R.id.txv_email_label);
            commentLabel = findViewById(R.id.txv_comment_label);

            // All three views share this activity as listener; onClick tells them apart by view
            // id.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        titleText.setText(R.string.apply_unionn_pay_card);
        tag = AppUtils.tag;

        // Only descText gets the SemiBold face and every other view gets Regular; each call loads
        // the font asset again rather than reusing one Typeface.
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        descText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        nameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        emailLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        emailField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));





    }

    @Override
    public final void onClick(View v)
    {

        int id = v.getId();

        if (id == R.id.imv_back) {
            onBackPressed();

        } else if (id == R.id.btn_cancel) {
            // An empty stored "CMOBILE" value sends the user to CustomerActivcationNew, otherwise
            // to SecondTimeLoginNew; both use NEW_TASK with CLEAR_TOP, so an existing instance of
            // the target is brought forward with the activities above it cleared.
            if(SessionStore.getString(this, "CMOBILE").isEmpty()){
                Intent intent = new Intent(this, CustomerActivcationNew.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else{
                Intent intent = new Intent(this, SecondTimeLoginNew.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (id == R.id.btn_submit) {


            // The keyboard is hidden before any toast or alert below, so it does not cover them.
            AppUtils.hideKeyboard(this);


            // Checks run in order: all four fields non-empty, then mobile format, then email
            // format; the first failure shows its toast and nothing is sent.
            if (!ViewUtils2.isEmpty(nameField) &&
                    !ViewUtils2.isEmpty(mobileField) && !ViewUtils2.isEmpty(emailField) && !ViewUtils2.isEmpty(commentField))
            {

                if(!AppUtils.isValidMobileNumber(mobileField.getText().toString())){
                    Toast.makeText(this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
                    return;
                }

                if(!AppUtils.isValidEmail(emailField.getText().toString())){
                    Toast.makeText(this, getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Name, mobile and email go through putFieldText, while the comment is put
                // directly as the raw EditText text.
                RequestParams header = ComposeUtils.getInstance().generateDefaultRequest(this, getString(R.string.PRE_UNION_PAY), "0");
                ComposeUtils.putFieldText(nameField, header, PaymentFieldKeys.NAME);
                ComposeUtils.putFieldText(mobileField, header, PaymentFieldKeys.MOBILE_NUMBER);
                ComposeUtils.putFieldText(emailField, header, PaymentFieldKeys.EMAIL);
                header.put(PaymentFieldKeys.COMMENT,  commentField.getText().toString());
                // Connectivity is checked only after the request is built; when offline an alert
                // is shown and no task is created, so requestTask keeps any earlier value.
                if (AppUtils.isNetworkAvailable(this)) {

                    requestTask = new LoadingTask();
                    // The host receives the result through onResponse, which is how the response
                    // finds its way back to this screen.
                    requestTask.activity = this;
                    requestTask.host = this;
                    requestTask.execute(RequestParams.serialize(header));

                } else {
                    AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
                }

            }
            else
            {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

            }
        }

    }

    @Override
    public final void onResponse(String response) {
            // Closes the progress dialog of the task started in onClick before any alert is shown.
            requestTask.progressDialog.dismiss();

            // "TIMEDOUT" is a sentinel response string and is compared without regard to case.
            if (response.equalsIgnoreCase("TIMEDOUT")) {

                AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            }
            else
                {
                    DropdownResultParser resultParser = new DropdownResultParser(
                            response);

                    resultParser.getResultStatusMessage();
                    String ructStatus = resultParser.getStatusCode();

                    String message = resultParser.getMessage();

                        try {
                            // "00" shows a success alert, while "01" and every other code show the
                            // same plain alert with the server message.
                            if (ructStatus.equals("00")) {
                                AppUtils.showSuccessAlert(this, message);

                            } else if (ructStatus.equals("01")) {
                                AppUtils.showAlert(this, message);

                            } else {
                                AppUtils.showAlert(this, message);
                            }

                        } catch (Exception e) {
                            // Reached if anything in the try throws, for example equals on a null
                            // status code; the result message is preferred and the error message
                            // is used when it is null.
                            if (resultParser.getResultMessage() != null) {
                                AppUtils.showAlert(this, resultParser.getResultMessage());

                            } else {
                                AppUtils.showAlert(this, resultParser.getErrorMessage());
                            }
                        }
            }

    }
}
