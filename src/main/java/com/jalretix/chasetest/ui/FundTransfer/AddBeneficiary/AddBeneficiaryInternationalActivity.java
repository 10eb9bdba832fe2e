/*
 * Runs an Android screen that collects an international beneficiary's details, checks them, sends
 * them to the server as a confirmation request, and on a "00" reply passes them on to the OTP
 * screen. onCreate binds and styles the form. onClick handles back and cancel, the currency and
 * country pickers (filled from the "Currency" and "Country" JSON extras of the starting intent),
 * and the submit checks that build and send the request through a new LoadingTask. onResponse
 * reads the server reply, dismisses that task's progress dialog and picks a session-expired
 * dialog, the OTP hand-off or a message. Two pieces of state tie these steps together:
 * selectedCountryCode, which the country picker sets and the request and OTP payload read, and
 * requestTask, which submit creates and onResponse uses.
 */
package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import android.content.Intent;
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

import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * onResponse is the ResponseListener callback, and submit makes this activity the host of each
 * LoadingTask it starts, so server replies for this screen come back to onResponse.
 */
public class AddBeneficiaryInternationalActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    /**
     * A new task is created on each valid submit. onResponse dismisses this task's progressDialog,
     * so a response should only arrive after submit has assigned it.
     */
    public LoadingTask requestTask;  //Get Response Call
    public TextView titleText, bankLabel, swiftLabel, currencyLabel,
            accountNumberLabel, ibanLabel, aliasLabel, nameLabel, mobileLabel, emailLabel, countryNameLabel, countryLabel, townLabel;

    public Button submitButton, cancelButton;
    public NoMenuEditText aliasEdit, nameEdit, bankEdit, branchEdit, swiftEdit, accountNumberEdit, ibanEdit, currencyEdit, countryNameEdit, mobileEdit, emailEdit, countryEdit, townEdit;
    public ImageView homeImage;
    /**
     * Holds the code part of the chosen "code-name" country entry. It is null until the picker
     * sets it or saved state restores it. Requests and the OTP payload send it joined to the
     * country text as "code-name".
     */
    public String selectedCountryCode;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ben_international_bank);
        // Restores the picked country code that onSaveInstanceState stored, so a recreated screen
        // (for example after rotation) still sends the right code.
        if (savedInstanceState != null) {
            selectedCountryCode = savedInstanceState.getString("selectedCountryCode");
        }
        // Any exception during the view lookups is only printed, and setup goes on to the styling
        // below with whatever fields were assigned.
        try {
            titleText = findViewById(R.id.txv_title);
            homeImage = findViewById(R.id.imv_home);

            nameLabel = findViewById(R.id.txv_name_label);
            nameEdit = findViewById(R.id.edt_name);

            accountNumberLabel = findViewById(R.id.txv_account_number);
            accountNumberEdit = findViewById(R.id.edt_account_number);

            ibanLabel = findViewById(R.id.txv_iban_number);
            ibanEdit = findViewById(R.id.edt_iban_number);

            mobileLabel = findViewById(R.id.txv_mobile_number_label);
            mobileEdit = findViewById(R.id.edt_mobile_number);

            aliasLabel = findViewById(R.id.txv_alias_name_label);
            aliasEdit = findViewById(R.id.edt_alias_name);

            bankLabel = findViewById(R.id.txv_bank);
            bankEdit = findViewById(R.id.edt_bank);

            TextView branchLabel = findViewById(R.id.txv_branch);
            branchEdit = findViewById(R.id.edt_branch);

            currencyLabel = findViewById(R.id.txv_currency);
            currencyEdit = findViewById(R.id.edt_currency);

            swiftLabel = findViewById(R.id.txv_swift_code);
            swiftEdit = findViewById(R.id.edt_swift_code);

            countryNameLabel = findViewById(R.id.txv_country_name);
            countryNameEdit = findViewById(R.id.edt_country_name);

            countryLabel = findViewById(R.id.txvCountry);
            countryEdit = findViewById(R.id.edtCountry);

            emailLabel = findViewById(R.id.txv_email_label);
            emailEdit = findViewById(R.id.edt_email);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            townLabel = findViewById(R.id.txvTown);
            townEdit = findViewById(R.id.edtTown);

            // The currency and country fields get click handlers, so tapping them opens a picker
            // dialog in onClick instead of acting only as text boxes.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.edt_currency).setOnClickListener(this);
            findViewById(R.id.edtCountry).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each setTypeface call loads the same asset font again with its own createFromAsset call.
        titleText.setText(R.string.add_ben_international);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        aliasLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        aliasEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountNumberEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ibanLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ibanEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        branchEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currencyLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currencyEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        swiftLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        swiftEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        countryNameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        countryNameEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        emailLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        emailEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        countryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        countryEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        townLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        townEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Town and the country picker field are shown and the separate country-name field is
        // hidden, so the country sent comes from the picker, which also sets selectedCountryCode.
        townLabel.setVisibility(View.VISIBLE);
        townEdit.setVisibility(View.VISIBLE);
        countryLabel.setVisibility(View.VISIBLE);
        countryEdit.setVisibility(View.VISIBLE);

        countryNameLabel.setVisibility(View.GONE);
        countryNameEdit.setVisibility(View.GONE);

        homeImage.setOnClickListener(new ActionClickListener(AddBeneficiaryInternationalActivity.this, 3));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the code across recreation. The country name is read again from countryEdit when
        // the code is used.
        outState.putString("selectedCountryCode", selectedCountryCode);
    }

    @Override
    public void onResponse(String response) {
        // The progress dialog is dismissed first, before the reply is checked, so it closes
        // whatever the outcome.
        requestTask.progressDialog.dismiss();
        // "TIMEDOUT" is compared ignoring case. Any other string goes to the result parser.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessageDialog(AddBeneficiaryInternationalActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            // Two values are checked, in this order: the result status from
            // getResultStatusMessage, where "98" means session expired, and then the status code,
            // where "00" means success.
            DropdownResultParser resultParser = new DropdownResultParser(response);
            String status = resultParser.getResultStatusMessage();
            String statusCode = resultParser.getStatusCode();
            String message = resultParser.getMessage();
            try {
                if (status.equals("98")) {
                    // An empty result message falls back to the app's own session-expired text.
                    // Otherwise the server's wording is shown.
                    if (resultParser.getResultMessage().equals(""))
                        AppUtils.showSessionExpiredDialog(AddBeneficiaryInternationalActivity.this, this.getResources().getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showSessionExpiredDialog(AddBeneficiaryInternationalActivity.this, resultParser.getResultMessage());
                } else if (statusCode.equals("00")) {
                    // The OTP payload is built from the field values at the time the reply
                    // arrives, not from a copy of the request. Edits made between submit and reply
                    // are therefore what get carried forward.
                    JSONObject dataSet = new JSONObject();
                    dataSet.put("BeneficiaryAlias", aliasEdit.getText().toString());
                    dataSet.put("BeneficiaryName", nameEdit.getText().toString());
                    dataSet.put("BeneficiaryAcc", accountNumberEdit.getText().toString());
                    dataSet.put("IBANNo", ibanEdit.getText().toString());
                    dataSet.put("BeneficiaryBank", bankEdit.getText().toString());
                    dataSet.put("BeneficiaryBranchName", branchEdit.getText().toString());
                    dataSet.put("BeneficiarySwiftCode", swiftEdit.getText().toString());
                    dataSet.put("BeneficiaryMobNo", mobileEdit.getText().toString());
                    dataSet.put("BeneficiaryEmail", emailEdit.getText().toString());
                    // The country goes in twice, under countryKey and under "BeneficiaryCountry",
                    // both as code plus hyphen plus picker name. For example, code "FR" with name
                    // "France" gives "FR-France".
                    dataSet.put(PaymentFieldKeys.countryKey, selectedCountryCode + "-" + countryEdit.getText().toString());
                    dataSet.put("townName", townEdit.getText().toString());
                    dataSet.put("BeneficiaryCountry", selectedCountryCode + "-" + countryEdit.getText().toString());
                    // The OTP screen receives the header, the prompt, a "Beneficiary" flag, the
                    // server message, the JSON payload and the name of the service to call next,
                    // taken from a string resource.
                    Intent otpIntent = new Intent(AddBeneficiaryInternationalActivity.this, PostLoginOTPActivity.class);
                    otpIntent.putExtra("header", getString(R.string.add_ben_international));
                    otpIntent.putExtra("message", getString(R.string.enter_otp_to_continue));
                    otpIntent.putExtra("flagVal", "Beneficiary");
                    otpIntent.putExtra("benMessage", message);
                    otpIntent.putExtra("data", dataSet.toString());
                    otpIntent.putExtra("RequestService", getString(R.string.INTERNAL_BANK_BENE_ADD_REQ));
                    startActivity(otpIntent);
                } else if (statusCode.equals("01")) {
                    AppUtils.showMessageDialog(AddBeneficiaryInternationalActivity.this, message);
                } else {
                    AppUtils.showMessageDialog(AddBeneficiaryInternationalActivity.this, message);
                }
            } catch (Exception e) {
                // Any exception in the branches above ends here, such as a JSONException from put
                // or a null status or statusCode. It shows the result message if present, else the
                // error message.
                if (resultParser.getResultMessage() != null) {
                    AppUtils.showMessageDialog(AddBeneficiaryInternationalActivity.this, resultParser.getResultMessage());
                } else {
                    AppUtils.showMessageDialog(AddBeneficiaryInternationalActivity.this, resultParser.getErrorMessage());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every registered view shares this handler, which branches on the clicked view's id.
        int addButtonId = view.getId();
        if (addButtonId == R.id.imv_back) {
            onBackPressed();
        } else if (addButtonId == R.id.edt_currency) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            JSONArray currencyArray;
            final String[] codeList, List;
            try {
                // The "Currency" extra must be a JSON array of "code-name" strings. For example,
                // "USD-US Dollar" splits to code "USD" and name "US Dollar". Text after a second
                // hyphen is dropped. An entry without a hyphen throws an index error, which this
                // catch does not handle.
                currencyArray = new JSONArray(this.getIntent().getStringExtra("Currency"));
                codeList = new String[currencyArray.length()];
                List = new String[currencyArray.length()];
                // Entries come as "code-name"
                for (int i = 0; i < currencyArray.length(); i++) {
                    String[] strary = currencyArray.getString(i).split("-");
                    codeList[i] = strary[0];
                    List[i] = strary[1];
                }
                // Only the display name is written to currencyEdit. No currency code is kept for
                // this field.
                builder.setItems(List, (dialog, selectedItemRaw) -> {
                    String selectedItemName = List[selectedItemRaw];
                    currencyEdit.setText(selectedItemName);
                });
            } catch (JSONException e) {
            }
            // On a JSONException no items are set, so the dialog still opens, showing just this
            // title bar. The title bar is built in code with the primary colour, white text and
            // the asset font.
            TextView titleBar = new TextView(this);
            titleBar.setText(R.string.select_currency);
            titleBar.setBackgroundColor(getResources().getColor(R.color.primary));
            titleBar.setPadding(10, 20, 10, 20);
            titleBar.setGravity(Gravity.CENTER);
            titleBar.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
            titleBar.setTextColor(Color.WHITE);
            titleBar.setTextSize(18);
            // The builder and the custom title view go to the shared helper that shows the dialog.
            ViewUtils2.showDialogWithTitle(builder, titleBar, true);
        } else if (addButtonId == R.id.edtCountry) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            JSONArray currencyArray;
            final String[] codeList, List;
            try {
                // Uses the same "code-name" parsing as the currency picker, here from the
                // "Country" extra.
                currencyArray = new JSONArray(this.getIntent().getStringExtra("Country"));
                codeList = new String[currencyArray.length()];
                List = new String[currencyArray.length()];
                // Entries come as "code-name"
                for (int i = 0; i < currencyArray.length(); i++) {
                    String[] strary = currencyArray.getString(i).split("-");
                    codeList[i] = strary[0];
                    List[i] = strary[1];
                }
                // The tapped index selects from both arrays, which are filled in the same loop, so
                // the stored code and the shown name always come from the same entry.
                builder.setItems(List, (dialog, selectedItemRaw) -> {
                    String selectedItemName = List[selectedItemRaw];
                    selectedCountryCode = codeList[selectedItemRaw];
                    countryEdit.setText(selectedItemName);
                });
            } catch (JSONException e) {
            }
            TextView titleBar = new TextView(this);
            titleBar.setText(R.string.select_country);
            titleBar.setBackgroundColor(getResources().getColor(R.color.primary));
            titleBar.setPadding(10, 20, 10, 20);
            titleBar.setGravity(Gravity.CENTER);
            titleBar.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
            titleBar.setTextColor(Color.WHITE);
            titleBar.setTextSize(18);
            ViewUtils2.showDialogWithTitle(builder, titleBar, true);
        } else if (addButtonId == R.id.btn_cancel) {
            onBackPressed();
        } else if (addButtonId == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // Checks run in order and stop at the first failure: required fields, then IBAN, town
            // and country presence, then town length, account and IBAN format, then the optional
            // mobile and email. Only the first failing rule's toast is shown.
            if (ViewUtils2.isEmpty(aliasEdit) || ViewUtils2.isEmpty(nameEdit) || ViewUtils2.isEmpty(accountNumberEdit) || ViewUtils2.isEmpty(bankEdit) || ViewUtils2.isEmpty(branchEdit) || ViewUtils2.isEmpty(swiftEdit)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (ViewUtils2.isEmpty(ibanEdit)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (ViewUtils2.isEmpty(townEdit)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (ViewUtils2.isEmpty(countryEdit)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (townEdit.getText().toString().trim().length() < 4) {
                    Toast.makeText(this, getResources().getString(R.string.townTxtEmpty), Toast.LENGTH_SHORT).show();
            } else if (!AppUtils.isValidAccountNumber(accountNumberEdit.getText().toString())) {
                Toast.makeText(this, getString(R.string.enter_valid_acc_number), Toast.LENGTH_SHORT).show();
            } else if (!AppUtils.isValidAccountNumber(ibanEdit.getText().toString())) {
                Toast.makeText(this, getString(R.string.enter_valid_iban_number), Toast.LENGTH_SHORT).show();
            } else if (!ComposeUtils.isBlank(mobileEdit) && mobileEdit.getText().toString().matches("[0]+")) {
                Toast.makeText(this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
            } else if (!ComposeUtils.isBlank(emailEdit) && !AppUtils.isValidEmail(emailEdit.getText().toString())) {
                Toast.makeText(this, getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();
            } else {
                // The request names the international confirmation service and carries the session
                // id read from SessionStore.
                RequestParams requestParams = ComposeUtils.getRequestBuilder()
                        .generateDefaultRequest(this, getString(R.string.ADD_BEN_INTL_BNK_CONFIRMATION), SessionStore.getValue(this, "SessionID"));
                ComposeUtils.putText(aliasEdit, requestParams, PaymentFieldKeys.aliasKey);
                ComposeUtils.putText(nameEdit, requestParams, PaymentFieldKeys.nameKey);
                ComposeUtils.putText(accountNumberEdit, requestParams, PaymentFieldKeys.accountKey);
                ComposeUtils.putText(ibanEdit, requestParams, PaymentFieldKeys.ibanKey);
                ComposeUtils.putText(bankEdit, requestParams, PaymentFieldKeys.bankKey);
                ComposeUtils.putText(branchEdit, requestParams, PaymentFieldKeys.branchKey);
                ComposeUtils.putText(swiftEdit, requestParams, PaymentFieldKeys.swiftKey);
                ComposeUtils.putText(mobileEdit, requestParams, PaymentFieldKeys.mobileKey);
                ComposeUtils.putText(emailEdit, requestParams, PaymentFieldKeys.emailKey);
                // Town is sent under the literal key "townName", the same key the OTP payload uses
                // in onResponse.
                ComposeUtils.putText(townEdit, requestParams, "townName");
                // The country uses the same "code-name" format as the OTP payload.
                requestParams.put(PaymentFieldKeys.countryKey, selectedCountryCode + "-" + countryEdit.getText().toString());
                // Network availability is checked before a task is created. With no network, only
                // a dialog appears and requestTask keeps its old value.
                if (AppUtils.isNetworkAvailable(this)) {
                    requestTask = new LoadingTask();
                    requestTask.activity = this;
                    requestTask.host = this;
                    // The parameters are serialised into one request string, and the reply comes
                    // back through onResponse.
                    requestTask.execute(RequestParams.toRequestString(requestParams));
                } else {
                    AppUtils.showMessageDialog(this, getResources().getString(R.string.isInternetConnection));
                }
            }
        }
    }
}
