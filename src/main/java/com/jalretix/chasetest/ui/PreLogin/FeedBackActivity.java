/*
 * Collects feedback (name, mobile number, optional email, comment), validates it, submits it to
 * the server and reports the server's answer. onCreate binds the form and routes back, cancel and
 * submit clicks to onClick. Submit builds a request and runs it in a LoadingTask whose reply comes
 * back through onResponse, which dismisses that task's progress dialog and picks a message to
 * show. Cancel leaves the form for one of two login screens, chosen by whether SessionStore holds
 * a mobile number under CMOBILE.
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

public class FeedBackActivity extends AppCompatActivity implements ResponseListener, View.OnClickListener
{
    public Button cancelButton;
    public Button submitButton;
    public TextView title;

    public TextView nameLabel;
    public TextView mobileLabel;
    public TextView emailLabel;
    public TextView commentLabel;

    public NoMenuEditText nameEdit;
    public NoMenuEditText mobileEdit;
    public NoMenuEditText emailEdit;
    public NoMenuEditText commentEdit;

    /**
     * Task from the latest submit; onResponse dismisses its progressDialog, so it must be set
     * before any reply arrives.
     */
    public LoadingTask requestTask;

    /**
     * After a non-timeout reply the first match wins: status 00 shows the server message as a
     * success; 01 shows it as a plain message; any other status shows the message if non-empty,
     * else the result message if non-empty, else the error message. For example, status 05 with an
     * empty message and result message "Busy" shows "Busy".
     */
    @Override
    public final void onResponse (String respStr)
    {
        requestTask.progressDialog.dismiss();

        if (respStr.equalsIgnoreCase("TIMEDOUT"))
        {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else
        {
            DropdownResultParser resultParser = new DropdownResultParser(respStr);
            resultParser.getResultStatusMessage();

            String codeS = resultParser.getStatusCode();
            String message = resultParser.getMessage();

            try
            {
                if (codeS.equals("00"))
                {
                    AppUtils.showSuccessMessage(this, message);
                } else if (codeS.equals("01"))
                {
                    AppUtils.showMessage(this, message);
                } else if (!message.isEmpty())
                {
                    AppUtils.showMessage(this, message);
                } else if (!resultParser.getResultMessage().isEmpty())
                {
                    AppUtils.showMessage(this, resultParser.getResultMessage());
                } else
                {
                    AppUtils.showMessage(this, resultParser.getErrorMessage());
                }
            } catch (Exception e)
            {
                // If the choice above throws, for instance on a null status code or message, the
                // fallback order is result message, then error message, then the server-timeout
                // text when both are empty.
                if (!resultParser.getResultMessage().isEmpty())
                {
                    AppUtils.showMessage(this, resultParser.getResultMessage());
                } else if (!resultParser.getErrorMessage().isEmpty())
                {
                    AppUtils.showMessage(this, resultParser.getErrorMessage());
                } else
                {
                    AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));

                }
            }
        }
    }

    @Override
    public final void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String TAG = AppUtils.TAG;
        setContentView(R.layout.activity_feedback);
        try
        {
            title = findViewById(R.id.txv_title);
            ImageView backButton = findViewById(R.id.imv_back);
            nameEdit = findViewById(R.id.edt_name);
            mobileEdit = findViewById(R.id.edt_mobile_number);
            emailEdit = findViewById(R.id.edt_email);
            commentEdit = findViewById(R.id.edt_comment);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            nameLabel = findViewById(R.id.txv_name_label);
            mobileLabel = findViewById(R.id.txv_mobile_number_label);
            emailLabel = findViewById(R.id.txv_email_label);
            commentLabel = findViewById(R.id.txv_comment_label);

            // This activity is the click listener for the back image and both buttons; onClick
            // tells them apart by view id.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        title.setText(R.string.feedback);
        // The same Outfit-Regular asset is applied to the title, every label, every field and both
        // buttons.
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        emailLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        emailEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
    }

    @Override
    public final void onClick (View view)
    {
        int viewid = view.getId();
        if (viewid == R.id.imv_back)
        {
            onBackPressed();
        } else
        {
            if (viewid == R.id.btn_cancel)
            {
                // An empty stored CMOBILE value sends the user to CustomerActivcationNew, any
                // other value to SecondTimeLoginNew. Both intents use NEW_TASK with CLEAR_TOP, so
                // if the target is already in the task, the activities above it, this form
                // included, are finished.
                String mobileNumber = SessionStore.getValue(this, "CMOBILE");
                if (mobileNumber.isEmpty())
                {
                    Intent firstTimeLogin = new Intent(this, CustomerActivcationNew.class);
                    firstTimeLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(firstTimeLogin);

                } else
                {
                    Intent secondTimeLogin = new Intent(this, SecondTimeLoginNew.class);
                    secondTimeLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(secondTimeLogin);
                }
            } else if (viewid == R.id.btn_submit)
            {
                // Validation runs in order and stops at the first failure with a short toast.
                // Name, mobile and comment must be filled, the mobile number must pass
                // isValidMobileNumber, and the email may be empty but, if filled, must pass
                // isValidEmail. For example, a valid form with a blank email still submits, while
                // email "abc" shows the valid_email_id toast.
                AppUtils.hideKeyboard(this);


                if (ViewUtils2.isEmpty(nameEdit) || ViewUtils2.isEmpty(mobileEdit) || ViewUtils2.isEmpty(commentEdit))
                {
                    Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                } else if (!AppUtils.isValidMobileNumber(mobileEdit.getText().toString()))
                {
                    Toast.makeText(this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();

                } else if (ComposeUtils.isTextEmpty(emailEdit) || AppUtils.isValidEmail(emailEdit.getText().toString()))
                {
                    // The request is built for the PL_FEEDBACK_REQ service with "0" as the third
                    // argument, then filled with the four field values; the comment is read
                    // directly from its field rather than through ComposeUtils.putTextField.
                    RequestParams reqBundle = ComposeUtils.createIntegrator().generateDefaultRequest(this, getString(R.string.PL_FEEDBACK_REQ), "0");
                    ComposeUtils.putTextField(nameEdit, reqBundle, PaymentFieldKeys.NAME);
                    ComposeUtils.putTextField(mobileEdit, reqBundle, PaymentFieldKeys.MOBILE_NUMBER);
                    ComposeUtils.putTextField(emailEdit, reqBundle, PaymentFieldKeys.EMAIL);
                    reqBundle.put(PaymentFieldKeys.COMMENT, commentEdit.getText().toString());
                    // Without a network the request is dropped after the no-internet message;
                    // nothing is queued for later.
                    if (AppUtils.isNetworkAvailable(this))
                    {
                        requestTask = new LoadingTask();
                        requestTask.activity = this;
                        requestTask.host = this;
                        requestTask.execute(new String[]{RequestParams.serialize(reqBundle)});
                    } else
                    {
                        AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
                    }
                } else
                {
                    Toast.makeText(this, getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
