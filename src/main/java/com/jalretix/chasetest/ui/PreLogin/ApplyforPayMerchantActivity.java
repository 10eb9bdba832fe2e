/*
 * Runs a pre-login form for applying as a pay merchant. onCreate looks up the labels, text inputs
 * and buttons, routes clicks from the back icon, four picker fields, cancel and submit to onClick,
 * and sets the title and the Outfit font. Each picker field opens a "please select" dialog whose
 * DropdownItemListener receives the choice, and the haveBusinessAccount, type, activeMpin and
 * termsAccepted fields hold the values sent on submit. Submit validates the form, builds
 * RequestParams and runs a LoadingTask. The reply reaches onResponse as a status code and a
 * message.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.DropdownItemListener;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ViewUtils2;

public class ApplyforPayMerchantActivity extends AppCompatActivity implements ResponseListener, View.OnClickListener {
    public TextView titleView,businessNameLabel,mobileNumberLabel,regNumberLabel,haveBusinessAccountLabel,businessAccNoLabel,typeLabel,companyAddressLabel,tillNumberLabel,activeMpinLabel,termsLabel;
    public Button cancelButton, submitButton;
    public LoadingTask loadTask;

    /**
     * These are the form's inputs, and every one must be non-empty before submit builds a request.
     */
    public NoMenuEditText businessNameInput,mobileNumberInput, accountNumberInput, haveBusinessAccountInput,businessAccNoInput,typeInput,companyAddressInput,tillNumberInput,activeMpinInput,termsInput;
    /**
     * These picker selections are sent as request values straight from these fields, not from the
     * input text. They must be set before submit passes validation, and termsAccepted must be
     * non-null because submit calls equals on it.
     */
    public String  haveBusinessAccount, type, activeMpin, termsAccepted;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fontFileName = AppUtils.FONT_FILE_NAME;
        setContentView(R.layout.activity_apply_for_pay_merchant);

        // findViewById returns null for an absent ID, and the styling below calls methods on every
        // one of these views. Each ID must therefore exist in the layout, with a view type that
        // matches its field.
        try {
            titleView = findViewById(R.id.txv_title);
            
            businessNameLabel = findViewById(R.id.txv_business_name);
            businessNameInput = findViewById(R.id.edt_business_name);

            mobileNumberLabel = findViewById(R.id.txv_mobile_number_label);
            mobileNumberInput = findViewById(R.id.edt_mobile_number);

            regNumberLabel = findViewById(R.id.txv_reg_number);
            accountNumberInput = findViewById(R.id.edt_account_number);

            haveBusinessAccountLabel = findViewById(R.id.txv_have_business_account);
            haveBusinessAccountInput = findViewById(R.id.edt_have_business_account);

            businessAccNoLabel = findViewById(R.id.txv_bsiness_acc_no);
            businessAccNoInput = findViewById(R.id.edt_bsiness_acc_no);

            typeLabel = findViewById(R.id.txv_type);
            typeInput = findViewById(R.id.edt_type);

            companyAddressLabel = findViewById(R.id.txv_company_address);
            companyAddressInput = findViewById(R.id.edt_company_address);

            tillNumberLabel = findViewById( R.id.txv_till_number );
            tillNumberInput = findViewById( R.id.edt_till_number );

            activeMpinLabel = findViewById( R.id.txv_active_mpin );
            activeMpinInput = findViewById( R.id.edt_active_mpin );

            termsLabel = findViewById( R.id.txv_terms_conditions );
            termsInput = findViewById( R.id.edt_terms_conditions );


            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);

            // All clickable views share this activity as their listener, and onClick tells them
            // apart by view ID.
            findViewById(R.id.imv_back).setOnClickListener(this);
            // Clicks on these four inputs open selection dialogs in onClick instead of relying on
            // typed text alone.
            findViewById(R.id.edt_have_business_account).setOnClickListener(this);
            findViewById(R.id.edt_type).setOnClickListener(this);
            findViewById(R.id.edt_active_mpin).setOnClickListener(this);
            findViewById(R.id.edt_terms_conditions).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleView.setText(R.string.apply_for_pay_merchant);
        // Every label, input and button gets the Outfit-Regular asset font, with the asset loaded
        // again for each view.
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        businessNameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        businessNameInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileNumberInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        regNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountNumberInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        haveBusinessAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        haveBusinessAccountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        businessAccNoLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        businessAccNoInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        typeLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        typeInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        companyAddressLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        companyAddressInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tillNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tillNumberInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        termsLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        termsInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        activeMpinLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        activeMpinInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
    }

    @Override
    public final void onResponse(String resultString) {
        // The progress dialog is dismissed first so it closes on every outcome. This needs
        // loadTask to have been assigned by the submit branch of onClick before a reply arrives.
        loadTask.progressDialog.dismiss();
        // Only the literal "TIMEDOUT", in any letter case, is treated as a timeout, and that reply
        // is never parsed.
        if (resultString.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            String statusCode, statusMessage;
            DropdownResultParser resultParser = new DropdownResultParser(resultString);
            resultParser.getResultStatusMessage();
            statusCode = resultParser.getStatusCode();
            statusMessage = resultParser.getMessage();
            String resultMessage;
            try {
                // Only "00" is shown as a success; "01" and every other code show statusMessage as
                // an error.
                if (statusCode.equals("00")) {
                    AppUtils.showSuccess(this, statusMessage);
                } else if (statusCode.equals("01")) {
                    AppUtils.showError(this, statusMessage);
                }
                else {
                    AppUtils.showError(this, statusMessage);
                }
            } catch (Exception e) {
                if (resultParser.getResultMessage() != null) {
                    resultMessage = resultParser.getResultMessage();
                } else {
                    resultMessage = resultParser.getErrorMessage();
                }
                AppUtils.showError(this, resultMessage);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The back icon and the cancel button both just call onBackPressed, leaving the form
        // without sending anything.
        if (id == R.id.imv_back) {
            onBackPressed();
        } else if (id == R.id.edt_have_business_account) {
            // Each picker first hides the keyboard and then shows a list dialog built the same
            // way; only the options and the index passed to DropdownItemListener differ.
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder0 = new AlertDialog.Builder(this);
            String[] haveBusinessAccountarray = {"Yes", "No"};
            // Codes and labels are copied from the same array, so the listener receives the shown
            // text as the code. Example: choosing "No" at index 1 gives code "No".
            String[] codes0 = new String[haveBusinessAccountarray.length];
            String[] items0 = new String[haveBusinessAccountarray.length];
            for (int i0 = 0; i0 < items0.length; i0++) {
                codes0[i0] = haveBusinessAccountarray[i0];
                items0[i0] = haveBusinessAccountarray[i0];
            }
            // Index 0 identifies this picker to DropdownItemListener, and the type, MPIN and terms
            // pickers pass 1, 2 and 3.
            builder0.setItems(items0, new DropdownItemListener(this, codes0, items0, 0));
            // A custom TextView replaces the plain dialog title so it can carry the primary
            // background color, white 18 sp text and the Outfit font.
            TextView title0 = new TextView(this);
            title0.setText(R.string.please_select);
            title0.setBackgroundColor(getResources().getColor(R.color.primary)); // Set the background color here
            title0.setPadding(10, 20, 10, 20); // Add padding to the title TextView
            title0.setGravity(Gravity.CENTER); // Center the text within the TextView
            title0.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title0.setTextColor(Color.WHITE);
            title0.setTextSize(18);
            ViewUtils2.showDialogWithTitle(builder0, title0, true);
        } else if (id == R.id.edt_type) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            // There are four merchant types, each used as its own code. Example: index 2 hands
            // "Issue me a Pay Bill" to the listener with picker index 1.
            String[] typearray = {"I have a Pay Bill", "I have a buy Goods","Issue me a Pay Bill", "Issue me a buy goods"};
            String[] codes1 = new String[typearray.length];
            String[] items1 = new String[typearray.length];
            for (int i1 = 0; i1 < items1.length; i1++) {
                codes1[i1] = typearray[i1];
                items1[i1] = typearray[i1];
            }
            builder1.setItems(items1, new DropdownItemListener(this, codes1, items1, 1));
            TextView title1 = new TextView(this);
            title1.setText(R.string.please_select);
            title1.setBackgroundColor(getResources().getColor(R.color.primary)); // Set the background color here
            title1.setPadding(10, 20, 10, 20); // Add padding to the title TextView
            title1.setGravity(Gravity.CENTER); // Center the text within the TextView
            title1.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title1.setTextColor(Color.WHITE);
            title1.setTextSize(18);
            ViewUtils2.showDialogWithTitle(builder1, title1, true);
        } else if (id == R.id.edt_active_mpin) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
            // This is a Yes/No picker, identified to the listener by index 2.
            String[] activeMpinarray = {"Yes", "No"};
            String[] codes2 = new String[activeMpinarray.length];
            String[] items2 = new String[activeMpinarray.length];
            for (int i2 = 0; i2 < items2.length; i2++) {
                codes2[i2] = activeMpinarray[i2];
                items2[i2] = activeMpinarray[i2];
            }
            builder2.setItems(items2, new DropdownItemListener(this, codes2, items2, 2));
            TextView title2 = new TextView(this);
            title2.setText(R.string.please_select);
            title2.setBackgroundColor(getResources().getColor(R.color.primary)); // Set the background color here
            title2.setPadding(10, 20, 10, 20); // Add padding to the title TextView
            title2.setGravity(Gravity.CENTER); // Center the text within the TextView
            title2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title2.setTextColor(Color.WHITE);
            title2.setTextSize(18);
            ViewUtils2.showDialogWithTitle(builder2, title2, true);
        } else if (id == R.id.edt_terms_conditions) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
            // This is the terms Yes/No picker, identified to the listener by index 3.
            String[] termsarray = {"Yes", "No"};
            String[] codes3 = new String[termsarray.length];
            String[] items3 = new String[termsarray.length];
            for (int i3 = 0; i3 < items3.length; i3++) {
                codes3[i3] = termsarray[i3];
                items3[i3] = termsarray[i3];
            }
            builder3.setItems(items3, new DropdownItemListener(this, codes3, items3, 3));
            TextView title3 = new TextView(this);
            title3.setText(R.string.please_select);
            title3.setBackgroundColor(getResources().getColor(R.color.primary)); // Set the background color here
            title3.setPadding(10, 20, 10, 20); // Add padding to the title TextView
            title3.setGravity(Gravity.CENTER); // Center the text within the TextView
            title3.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title3.setTextColor(Color.WHITE);
            title3.setTextSize(18);
            ViewUtils2.showDialogWithTitle(builder3, title3, true);
        } else if (id == R.id.btn_cancel) {

            onBackPressed();
        } else if (id == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // Checks run in order: any empty input, then the mobile number format, then the
            // account number, then the terms choice, and the first failing check shows its message
            // and stops. Example: with every field filled and a valid mobile number but an invalid
            // account number, only the enter_valid_acc_number toast appears, and the terms choice
            // is never checked.
            if (ViewUtils2.isEmpty(businessNameInput) || ViewUtils2.isEmpty(mobileNumberInput) ||
                    ViewUtils2.isEmpty(accountNumberInput) || ViewUtils2.isEmpty(haveBusinessAccountInput) ||
                    ViewUtils2.isEmpty(businessAccNoInput) || ViewUtils2.isEmpty(typeInput) ||
                    ViewUtils2.isEmpty(companyAddressInput) || ViewUtils2.isEmpty(tillNumberInput) ||
                    ViewUtils2.isEmpty(activeMpinInput) || ViewUtils2.isEmpty(termsInput)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            }
            else if (!AppUtils.isValidMobileNumber(mobileNumberInput.getText().toString())) {
                Toast toast1 = Toast.makeText(this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT);
                toast1.show();
            } else if (AppUtils.isValidAccountNumber(accountNumberInput.getText().toString())) {
                // Any termsAccepted value other than exactly "No" passes, for example "Yes", while
                // "No" shows the accept_terms_conditions toast.
                if (!termsAccepted.equals("No")) {
                    // The request starts from the default request for the PL_APPLY_MOBILE_REQ
                    // service with "0". Typed inputs are then copied in through putTextField,
                    // while the picker values are put straight from the fields.
                    RequestParams requestParams = ComposeUtils.createIntegrator().generateDefaultRequest(this, getString(R.string.PL_APPLY_MOBILE_REQ), "0");
                    ComposeUtils.putTextField(businessNameInput, requestParams, PaymentFieldKeys.BUSINESS_NAME);
                    ComposeUtils.putTextField(mobileNumberInput, requestParams, PaymentFieldKeys.MOBILE_NUMBER);
                    ComposeUtils.putTextField(accountNumberInput, requestParams, PaymentFieldKeys.ACCOUNT_NUMBER);
                    requestParams.put(PaymentFieldKeys.MERCHANT_TYPE, type);
                    ComposeUtils.putTextField(businessAccNoInput, requestParams, PaymentFieldKeys.BUSINESS_ACCOUNT_NUMBER);
                    requestParams.put(PaymentFieldKeys.HAVE_BUSINESS_ACCOUNT, haveBusinessAccount);
                    ComposeUtils.putTextField(companyAddressInput, requestParams, PaymentFieldKeys.COMPANY_ADDRESS);
                    ComposeUtils.putTextField(tillNumberInput, requestParams, PaymentFieldKeys.TILL_NUMBER);
                    requestParams.put(PaymentFieldKeys.ACTIVE_MPIN, activeMpin);
                    requestParams.put(PaymentFieldKeys.TERMS_ACCEPTED, termsAccepted);
                    // Without a network the request is never sent, and no task is created, so
                    // loadTask keeps whatever it held before.
                    if (AppUtils.isNetworkAvailable(this)) {
                        // loadTask is assigned before execute so that onResponse can dismiss its
                        // progress dialog, and this activity serves as both its activity and its
                        // host.
                        loadTask = new LoadingTask();
                        loadTask.activity = this;
                        loadTask.host = this;
                        // The whole request is serialized into one string and passed as the task's
                        // single argument.
                        loadTask.execute(new String[]{RequestParams.serialize(requestParams)});
                    } else {
                        AppUtils.showError(this, getResources().getString(R.string.isInternetConnection));
                    }
                } else {
                    Toast toast2 = Toast.makeText(this, getString(R.string.accept_terms_conditions), Toast.LENGTH_SHORT);
                    toast2.show();
                }
            } else {
                // This toast appears only when the account number fails isValidAccountNumber after
                // the empty and mobile checks have passed.
                Toast toast4 = Toast.makeText(this, getString(R.string.enter_valid_acc_number), Toast.LENGTH_SHORT);
                toast4.show();
            }
        }
    }
}
