/*
 * Collects a merchant mobile-payment application and submits it for the logged-in session.
 * onCreate binds the labels, text fields and buttons, applies one asset font to each, and routes
 * clicks on back, cancel, submit and four picker fields to onClick. Each picker opens a Yes/No or
 * three-option list whose choice is handled by SelectionItemListener. On submit, onClick checks
 * the required fields and formats, builds a request from the text fields and the picked answers,
 * and runs it on a LoadingTask whose activity and host are this activity. handleResponse, the
 * ResponseListener callback, dismisses that task's progress dialog and reports the outcome, so it
 * relies on a submit having set submitTask.
 */
package com.jalretix.chasetest.ui.ApplyNow;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import unnamed.ActionClickListener;
import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SelectionItemListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

public class ApplyforMobileToBankActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView titleText, businessNameLabel, mobileNumberLabel, regNumberLabel, haveBusinessAccountLabel, businessAccountNoLabel;
    public TextView typeLabel, companyAddressLabel, tillNumberLabel, activeMpinLabel, termsConditionsLabel;
    public NoMenuEditText businessNameEdit, mobileNumberEdit, accountNumberEdit, haveBusinessAccountEdit, businessAccountNoEdit;
    public NoMenuEditText typeEdit, companyAddressEdit, tillNumberEdit, activeMpinEdit, termsConditionsEdit;
    public Button submitButton, cancelButton;
    public ImageView homeImage;

    // Answers picked from the selection dialogs
    public String haveBusinessAccount, businessType, termsAccepted;
    /**
     * Starts as an empty string, unlike the three answers above, which stay null until set. Its
     * source field is not among the fields required on submit, so an empty value can be sent.
     */
    public String activeMpin = "";

    /**
     * Assigned only in the submit branch of onClick; handleResponse dereferences it, so a response
     * can only be processed after a submit has created it.
     */
    public LoadingTask submitTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_pay_merchant_postlogin);

        // All lookups and listener registrations sit in one try, but the fields are used without
        // checks right after it, so the layout must contain every one of these ids.
        try {
            titleText = findViewById(R.id.txv_title);
            businessNameLabel = findViewById(R.id.txv_business_name);
            businessNameEdit = findViewById(R.id.edt_business_name);
            mobileNumberLabel = findViewById(R.id.txv_mobile_number_label);
            mobileNumberEdit = findViewById(R.id.edt_mobile_number);
            regNumberLabel = findViewById(R.id.txv_reg_number);
            accountNumberEdit = findViewById(R.id.edt_account_number);
            haveBusinessAccountLabel = findViewById(R.id.txv_have_business_account);
            haveBusinessAccountEdit = findViewById(R.id.edt_have_business_account);
            businessAccountNoLabel = findViewById(R.id.txv_bsiness_acc_no);
            businessAccountNoEdit = findViewById(R.id.edt_bsiness_acc_no);
            typeLabel = findViewById(R.id.txv_type);
            typeEdit = findViewById(R.id.edt_type);
            companyAddressLabel = findViewById(R.id.txv_company_address);
            companyAddressEdit = findViewById(R.id.edt_company_address);
            tillNumberLabel = findViewById(R.id.txv_till_number);
            tillNumberEdit = findViewById(R.id.edt_till_number);
            activeMpinLabel = findViewById(R.id.txv_active_mpin);
            activeMpinEdit = findViewById(R.id.edt_active_mpin);
            termsConditionsLabel = findViewById(R.id.txv_terms_conditions);
            termsConditionsEdit = findViewById(R.id.edt_terms_conditions);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            homeImage = findViewById(R.id.imv_home);

            // The four picker fields get this activity as their click listener, like the buttons,
            // so a tap on one of them runs the matching selection-dialog branch of onClick.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_have_business_account).setOnClickListener(this);
            findViewById(R.id.edt_type).setOnClickListener(this);
            findViewById(R.id.edt_active_mpin).setOnClickListener(this);
            findViewById(R.id.edt_terms_conditions).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }


        titleText.setText(R.string.apply_for_mobile_to_bank);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // The labels, fields and both buttons all use Outfit-Regular.ttf from assets, matching the
        // title; each call loads the asset again.
        businessNameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        businessNameEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileNumberEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        regNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountNumberEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        haveBusinessAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        haveBusinessAccountEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        businessAccountNoLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        businessAccountNoEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        typeLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        typeEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        companyAddressLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        companyAddressEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tillNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tillNumberEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        termsConditionsLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        termsConditionsEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        activeMpinLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        activeMpinEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));


        // The home icon is not routed through onClick: it has its own ActionClickListener built
        // with this activity and 10.
        homeImage.setOnClickListener(new ActionClickListener(this, 10));

        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));


    }

    /**
     * Handles the reply to the submit request. The literal TIMEDOUT, matched ignoring case,
     * produces the SERVER_TIMEOUT alert; any other reply is wrapped in DropdownResultParser, and
     * its status fields decide which dialog appears.
     */
    @Override
    public final void handleResponse(String result) {
        submitTask.progressDialog.dismiss();
        String resultString = "";
        if (!result.equalsIgnoreCase("TIMEDOUT")) {

            DropdownResultParser resultParser = new DropdownResultParser(result);

            String resultStatusMessage = resultParser.getResultStatusMessage();
            String statusCode = resultParser.getStatusCode();
            String message = resultParser.getMessage();


            try {
                // Status 98 is handled as an expired session, showing the server's result message
                // or, if that is empty, the SESSION_EXPIRED string.
                if (resultStatusMessage.equals("98")) {
                    if (resultParser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpiredDialog(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpiredDialog(this, resultParser.getResultMessage());
                    }

                } else {

                    // No JSON is parsed here: 00 shows the message in a success dialog, and 01 or
                    // any other code shows the same message as an alert.
                    if (statusCode.equals("00")) {
                        AppUtils.showSuccessDialog(this, message);
                    } else if (statusCode.equals("01")) {

                        AppUtils.showAlert(this, message);
                    } else {

                        AppUtils.showAlert(this, message);

                    }
                }
            } catch (Exception e) {

                // Reached when something above throws, for example when a null status from the
                // parser makes equals fail. It shows the parser's result message if present, and
                // otherwise its error message.
                if (resultParser.getResultMessage() != null) {
                    resultString = resultParser.getResultMessage();
                    AppUtils.showAlert(this, resultString);
                } else {
                    AppUtils.showAlert(this, resultParser.getErrorMessage());
                }
            }

        } else {
            String txt = getResources().getString(R.string.SERVER_TIMEOUT);
            AppUtils.showAlert(this, txt);
        }
    }

    @Override
    public final void onClick(View v) {

        // Every click registered in onCreate arrives here and is told apart by view id; back and
        // cancel both just call onBackPressed.
        int id = v.getId();

        if (id == R.id.imv_back) {
            onBackPressed();

        } else if (id == R.id.edt_have_business_account) {
            // Each picker branch hides the keyboard first, then builds a list dialog with a custom
            // header view and shows it through ViewUtils2.showDialogWithTitle with true.
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            String[] dataArray1 = {"Yes", "No"};
            String[] typeArray1 = new String[dataArray1.length];
            String[] typeItems1 = new String[dataArray1.length];
            // The bound 2 is written out and must equal dataArray1.length; adding an option
            // without raising it leaves the extra slot null in both copies.
            for (int i = 0; i < 2; i++) {
                typeItems1[i] = dataArray1[i];
                typeArray1[i] = dataArray1[i];
            }
            // The three Yes/No dialogs pass identical arrays, so the final argument (0 here, 1 for
            // type, 2 for MPIN, 3 for terms) is the only thing that tells them apart for
            // SelectionItemListener.
            builder1.setItems(typeArray1, new SelectionItemListener(this, typeItems1, typeArray1, 0));

            // The header view replaces a plain dialog title. It has the primary colour as
            // background, padding of 10 by 20 pixels, and centred white text at 18 sp in the
            // form's font.
            final TextView header = new TextView(this);
            header.setText(R.string.please_select);
            header.setBackgroundColor(getResources().getColor(R.color.primary));
            header.setPadding(10, 20, 10, 20);
            header.setGravity(Gravity.CENTER);
            header.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            header.setTextColor(Color.WHITE);
            header.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder1, header, true);


        } else if (id == R.id.edt_type) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
            String[] dataArray2 = {"I have a buy Goods", "Issue me a Pay Bill", "Issue me a buy goods"};
            String[] typeArray2 = new String[dataArray2.length];
            String[] typeItems2 = new String[dataArray2.length];
            // Here the bound is 3, matching the three labels in dataArray2.
            for (int i = 0; i < 3; i++) {
                typeItems2[i] = dataArray2[i];
                typeArray2[i] = dataArray2[i];
            }
            builder2.setItems(typeArray2, new SelectionItemListener(this, typeItems2, typeArray2, 1));

            final TextView header2 = new TextView(this);
            header2.setText(R.string.please_select);
            header2.setBackgroundColor(getResources().getColor(R.color.primary));
            header2.setPadding(10, 20, 10, 20);
            header2.setGravity(Gravity.CENTER);
            header2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            header2.setTextColor(Color.WHITE);
            header2.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder2, header2, true);


        } else if (id == R.id.edt_active_mpin) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
            String[] dataArray3 = {"Yes", "No"};
            String[] typeArray3 = new String[dataArray3.length];
            String[] typeItems3 = new String[dataArray3.length];
            for (int i = 0; i < 2; i++) {
                typeItems3[i] = dataArray3[i];
                typeArray3[i] = dataArray3[i];
            }
            builder3.setItems(typeArray3, new SelectionItemListener(this, typeItems3, typeArray3, 2));

            final TextView header3 = new TextView(this);
            header3.setText(R.string.please_select);
            header3.setBackgroundColor(getResources().getColor(R.color.primary));
            header3.setPadding(10, 20, 10, 20);
            header3.setGravity(Gravity.CENTER);
            header3.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            header3.setTextColor(Color.WHITE);
            header3.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder3, header3, true);


        } else if (id == R.id.edt_terms_conditions) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder4 = new AlertDialog.Builder(this);
            String[] dataArray4 = {"Yes", "No"};
            String[] typeArray4 = new String[dataArray4.length];
            String[] typeItems4 = new String[dataArray4.length];
            for (int i = 0; i < 2; i++) {
                typeItems4[i] = dataArray4[i];
                typeArray4[i] = dataArray4[i];
            }
            builder4.setItems(typeArray4, new SelectionItemListener(this, typeItems4, typeArray4, 3));

            final TextView header4 = new TextView(this);
            header4.setText(R.string.please_select);
            header4.setBackgroundColor(getResources().getColor(R.color.primary));
            header4.setPadding(10, 20, 10, 20);
            header4.setGravity(Gravity.CENTER);
            header4.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            header4.setTextColor(Color.WHITE);
            header4.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder4, header4, true);

        } else if (id == R.id.btn_cancel) {
            onBackPressed();

        } else if (id == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // Nine fields are required, and activeMpinEdit is not among them. Any empty field
            // brings up the single txtEmpty toast, which does not say which field is empty.
            if (ViewUtils2.isEmpty(businessNameEdit) || ViewUtils2.isEmpty(mobileNumberEdit) ||
                    ViewUtils2.isEmpty(accountNumberEdit) || ViewUtils2.isEmpty(haveBusinessAccountEdit) || ViewUtils2.isEmpty(businessAccountNoEdit) ||
                    ViewUtils2.isEmpty(typeEdit) || ViewUtils2.isEmpty(companyAddressEdit) || ViewUtils2.isEmpty(tillNumberEdit) || ViewUtils2.isEmpty(termsConditionsEdit)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

            } else {

                String mobileNumber = mobileNumberEdit.getText().toString();
                String accountNumber = accountNumberEdit.getText().toString();
                // After recreation the picked values are gone; the fields still show them.
                if (termsAccepted == null) {
                    // termsAccepted acts as the marker: only when it is null are all four answers
                    // read again from their fields. If it is already set, the other three answers
                    // are used exactly as stored.
                    termsAccepted = termsConditionsEdit.getText().toString();
                    haveBusinessAccount = haveBusinessAccountEdit.getText().toString();
                    businessType = typeEdit.getText().toString();
                    activeMpin = activeMpinEdit.getText().toString();
                }

                // The checks run in order and stop at the first failure: mobile number format,
                // then account number format, then refusal of the terms. Each failure gives its
                // own toast and sends nothing.
                if (!AppUtils.isValidMobileNumber(mobileNumber)) {
                    Toast.makeText(ApplyforMobileToBankActivity.this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
                } else if (!AppUtils.isValidAccountNumber(accountNumber)) {
                    Toast.makeText(ApplyforMobileToBankActivity.this, getString(R.string.enter_valid_acc_number), Toast.LENGTH_SHORT).show();
                } else if (termsAccepted.equals("No")) {
                    Toast.makeText(ApplyforMobileToBankActivity.this, getString(R.string.accept_terms_conditions), Toast.LENGTH_SHORT).show();
                } else {
                    // The request starts from the default for POST_LOGIN_APPLY_MOB_REQ_MB with the
                    // stored SessionID. Typed values are added from their fields with putEditText,
                    // while the four picked answers are put in as the strings held in this
                    // activity's fields.
                    RequestParams params = ComposeUtils.createIntegrator().generateDefaultRequest(this, getString(R.string.POST_LOGIN_APPLY_MOB_REQ_MB), SessionStore.getString(this, "SessionID"));
                    ComposeUtils.putEditText(businessNameEdit, params, PaymentFieldKeys.BUSINESS_NAME);
                    ComposeUtils.putEditText(mobileNumberEdit, params, PaymentFieldKeys.MOBILE_NUMBER);
                    ComposeUtils.putEditText(accountNumberEdit, params, PaymentFieldKeys.ACCOUNT_NUMBER);
                    params.put(PaymentFieldKeys.HAVE_BUSINESS_ACCOUNT, haveBusinessAccount);
                    ComposeUtils.putEditText(businessAccountNoEdit, params, PaymentFieldKeys.BUSINESS_ACCOUNT_NUMBER);
                    params.put(PaymentFieldKeys.BUSINESS_TYPE, businessType);
                    ComposeUtils.putEditText(companyAddressEdit, params, PaymentFieldKeys.COMPANY_ADDRESS);
                    ComposeUtils.putEditText(tillNumberEdit, params, PaymentFieldKeys.TILL_NUMBER);
                    params.put(PaymentFieldKeys.ACTIVE_MPIN, activeMpin);
                    params.put(PaymentFieldKeys.TERMS_ACCEPTED, termsAccepted);
                    // The network check comes only after the request is built. With no connection
                    // the isInternetConnection alert is shown, and submitTask keeps whatever value
                    // it already had.
                    if (AppUtils.isNetworkAvailable(this)) {
                        submitTask = new LoadingTask();
                        submitTask.activity = this;
                        submitTask.host = this;

                        // The params are encoded into a single string, the only argument given to
                        // execute.
                        String encrtptedValue = RequestParams.encode(params);
                        submitTask.execute(encrtptedValue);
                    } else {
                        String txt = this.getResources().getString(R.string.isInternetConnection);
                        AppUtils.showAlert(this, txt);
                    }

                }
            }
        }

    }
}
