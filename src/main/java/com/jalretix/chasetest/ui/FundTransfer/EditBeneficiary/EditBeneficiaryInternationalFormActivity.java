/*
 * Shows an edit form for one international beneficiary, prefilled from the JSON string in the
 * "BenList" intent extra, with currency and country chosen from the "Currency" and "Country" extra
 * lists. onCreate binds the views and fills the fields. onClick opens the pickers, or validates
 * the form and starts a LoadingTask with this activity as host. handleResponse is the
 * ResponseListener callback that takes the reply; on status "00" it packs the edited values into a
 * JSON string and opens PostLoginOTPActivity with it. countryCode is read during prefill and
 * reused in both the request and the OTP payload, joined to the country text as "code-name".
 */
package com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary;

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

import unnamed.ActivityClickListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.InternationalFormChoiceListener;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * Implements ResponseListener so the LoadingTask started on submit can hand back its reply, and
 * OnClickListener so one onClick serves back, cancel, both pickers and submit.
 */
public class EditBeneficiaryInternationalFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {


    public TextView titleView;
    public ImageView homeIcon;

    public TextView nameLabel;
    public NoMenuEditText nameInput;

    public TextView accountNumberLabel;
    public NoMenuEditText accountNumberInput;

    public TextView ibanLabel;
    public NoMenuEditText ibanInput;

    public TextView mobileLabel;
    public NoMenuEditText mobileInput;

    public TextView aliasLabel;
    public NoMenuEditText aliasInput;

    public TextView bankLabel;
    public NoMenuEditText bankInput;

    public TextView currencyLabel;
    public NoMenuEditText currencyInput;

    public TextView swiftLabel;
    public NoMenuEditText swiftInput;

    public TextView countryNameLabel;
    public NoMenuEditText countryNameInput;

    public NoMenuEditText branchInput;

    public TextView emailLabel;
    public NoMenuEditText emailInput;

    public TextView townLabel;
    public NoMenuEditText townInput;

    public TextView countryLabel;
    public NoMenuEditText countryInput;

    /**
     * Code part of the country pair, set in onCreate from the "CountryCode" key and cut at its
     * first hyphen, then prepended to the country text in the request and the OTP payload. It
     * stays null if the prefill parse throws before reaching that key.
     */
    public String countryCode;

    public Button submitButton;
    public Button cancelButton;

    /**
     * Task of the latest submit; handleResponse dismisses this task's progress dialog, so it must
     * be the task that produced the reply.
     */
    public LoadingTask request;

    public static final int DEFAULT_CODE = 0x000;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ben_international_bank);

        // One try covers every lookup and listener hookup; an exception here is only printed, and
        // onCreate carries on with the styling and prefill below.
        try {

            titleView = findViewById(R.id.txv_title);

            homeIcon = findViewById(R.id.imv_home);

            nameLabel = findViewById(R.id.txv_name_label);
            nameInput = findViewById(R.id.edt_name);

            accountNumberLabel = findViewById(R.id.txv_account_number);
            accountNumberInput = findViewById(R.id.edt_account_number);

            ibanLabel = findViewById(R.id.txv_iban_number);
            ibanInput = findViewById(R.id.edt_iban_number);

            mobileLabel = findViewById(R.id.txv_mobile_number_label);
            mobileInput = findViewById(R.id.edt_mobile_number);

            aliasLabel = findViewById(R.id.txv_alias_name_label);
            aliasInput = findViewById(R.id.edt_alias_name);

            bankLabel = findViewById(R.id.txv_bank);
            bankInput = findViewById(R.id.edt_bank);

            TextView branchLabel = findViewById(R.id.txv_branch);
            branchInput = findViewById(R.id.edt_branch);

            currencyLabel = findViewById(R.id.txv_currency);
            currencyInput = findViewById(R.id.edt_currency);

            swiftLabel = findViewById(R.id.txv_swift_code);
            swiftInput = findViewById(R.id.edt_swift_code);

            countryNameLabel = findViewById(R.id.txv_country_name);
            countryNameInput = findViewById(R.id.edt_country_name);

            emailLabel = findViewById(R.id.txv_email_label);
            emailInput = findViewById(R.id.edt_email);

            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);

            townLabel = findViewById(R.id.txvTown);
            townInput = findViewById(R.id.edtTown);

            countryLabel = findViewById(R.id.txvCountry);
            countryInput = findViewById(R.id.edtCountry);


            // The currency and country fields take clicks so they can open picker dialogs in
            // onClick, next to back, cancel and submit.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.edt_currency).setOnClickListener(this);
            findViewById(R.id.edtCountry).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        titleView.setText(R.string.edit_ben_international);

        // Each view gets its own Typeface loaded from the same asset file.
        titleView.setTypeface(Typeface.createFromAsset(   getAssets(), "Outfit-Regular.ttf"));

        aliasLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        aliasInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        nameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        accountNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountNumberInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        ibanLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ibanInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        bankLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        bankLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        branchInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        currencyLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currencyInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        swiftLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        swiftInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        countryNameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        countryNameInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        mobileLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        emailLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        emailInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        countryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        countryInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        townLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        townInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The town and coded-country rows are shown and the free-text country-name row is hidden,
        // so the country the user sees and submits is countryInput, which pairs with countryCode.
        townLabel.setVisibility(View.VISIBLE);
        townInput.setVisibility(View.VISIBLE);
        countryLabel.setVisibility(View.VISIBLE);
        countryInput.setVisibility(View.VISIBLE);
        countryNameLabel.setVisibility(View.GONE);
        countryNameInput.setVisibility(View.GONE);


        JSONObject benJsonObject;

        try {
            // BenList holds one beneficiary as a JSON object string. getString throws on a missing
            // key, which ends the prefill at that field and leaves every later field, currency
            // included, blank; townName and CountryCode use optString and give an empty string
            // instead.
            benJsonObject = new JSONObject(getIntent().getStringExtra("BenList"));
            aliasInput.setText(benJsonObject.getString("BenAlias"));

            nameInput.setText(benJsonObject.getString("BenName"));

            accountNumberInput.setText(benJsonObject.getString("BenAcc"));

            ibanInput.setText(benJsonObject.getString("IBAN"));

            bankInput.setText(benJsonObject.getString("BenBankCode"));

            branchInput.setText(benJsonObject.getString("Branch"));

            swiftInput.setText(benJsonObject.getString("SwiftCode"));

            // The Country value goes into the hidden name field here and, below, into countryInput
            // only when a coded country is present.
            countryNameInput.setText(benJsonObject.getString("Country"));

            mobileInput.setText(benJsonObject.getString("BenMobile"));

            emailInput.setText(benJsonObject.getString("BenEmail"));

            townInput.setText(benJsonObject.optString("townName"));

            countryCode = benJsonObject.optString("CountryCode");

            // For a CountryCode of "GB-United Kingdom", split keeps "GB" and countryInput gets the
            // Country value. A code with no hyphen is kept whole and countryInput is left empty
            // here, so the empty-country check on submit stops the form until a country is picked.
            if (!countryCode.isEmpty() && countryCode.contains("-")) {
                countryCode = countryCode.split("-")[0];
                countryInput.setText(benJsonObject.getString("Country"));
            }

            currencyInput.setText(benJsonObject.getString("BenCurr"));

        } catch (JSONException e) {

        }

        homeIcon.setOnClickListener(new ActivityClickListener(this, 10));

        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Dispatches by view id: back and cancel both call onBackPressed, the currency and country
     * fields open a picker, and submit validates the form and sends the confirmation request.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.imv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.edt_currency) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder listAlert = new AlertDialog.Builder(this);


            try {
                // Each entry is a "code-name" string. The part before the first hyphen goes to
                // choiceList, and the second hyphen-separated part goes to itemList, which the
                // dialog shows. "USD-US Dollar" gives "USD" and "US Dollar", while "A-B-C" shows
                // only "B". An entry with no hyphen makes the [1] index throw, and only
                // JSONException is caught here.
                JSONArray arrayJSON = new JSONArray(getIntent().getStringExtra("Currency"));
                String[] choiceList = new String[arrayJSON.length()];
                String[] itemList = new String[arrayJSON.length()];

                for (int i = 0; i < arrayJSON.length(); i++) {
                    String option=arrayJSON.getString(i).split("-")[0];
                    choiceList[i] = option;
                    itemList[i] = arrayJSON.getString(i).split("-")[1];
                }

                // The listener gets both arrays and the flag 1; the country picker passes 0
                // instead.
                listAlert.setItems(itemList, new InternationalFormChoiceListener(this, choiceList, itemList, 1));
            } catch (JSONException e) {

            }

            // A styled TextView stands in for the dialog title; if the JSON parse failed above,
            // the dialog is still shown, with no items.
            TextView textView = new TextView(this);
            textView.setText(R.string.select_currency);
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);

            ViewUtils2.showWithCustomTitle(listAlert, textView, true);
        } else if (view.getId() == R.id.edtCountry) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder listAlert = new AlertDialog.Builder(this);


            try {
                // Same parsing as the currency picker, applied to the Country extra.
                JSONArray arrayJSON = new JSONArray(getIntent().getStringExtra("Country"));
                String[] choiceList = new String[arrayJSON.length()];
                String[] itemList = new String[arrayJSON.length()];

                for (int i = 0; i < arrayJSON.length(); i++) {
                    String option=arrayJSON.getString(i).split("-")[0];
                    choiceList[i] = option;
                    itemList[i] = arrayJSON.getString(i).split("-")[1];
                }

                listAlert.setItems(itemList, new InternationalFormChoiceListener(this, choiceList, itemList, 0));
            } catch (JSONException e) {

            }

            TextView textView = new TextView(this);
            textView.setText(R.string.select_country);
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);

            ViewUtils2.showWithCustomTitle(listAlert, textView, true);
        } else if (view.getId() == R.id.btn_cancel) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_submit) {

            AppUtils.hideKeyboard(this);

            // Checks run in order and stop at the first failure, so only one toast shows: required
            // fields, then town, then country, then town length, account number format, mobile and
            // email. Mobile and email are optional and are checked only when filled in.
            if (ViewUtils2.isFieldEmpty(aliasInput) || ViewUtils2.isFieldEmpty(nameInput) || ViewUtils2.isFieldEmpty(accountNumberInput) || ViewUtils2.isFieldEmpty(ibanInput)
                    || ViewUtils2.isFieldEmpty(bankInput) || ViewUtils2.isFieldEmpty(branchInput) || ViewUtils2.isFieldEmpty(swiftInput)
                    || ViewUtils2.isFieldEmpty(currencyInput)
            ) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (ViewUtils2.isFieldEmpty(townInput)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (ViewUtils2.isFieldEmpty(countryInput)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (townInput.getText().toString().trim().length() < 4) {
                Toast.makeText(this, getResources().getString(R.string.townTxtEmpty), Toast.LENGTH_SHORT).show();
            } else if (!AppUtils.isValidAccountNumber(accountNumberInput.getText().toString())) {
                Toast.makeText(this, getString(R.string.enter_valid_acc_number), Toast.LENGTH_SHORT).show();
            } else if (!ComposeUtils.isEmpty(mobileInput) && mobileInput.getText().toString().matches("[0]+")) {
                Toast.makeText(this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
            } else if (!ComposeUtils.isEmpty(emailInput) && !AppUtils.isValidEmail(emailInput.getText().toString())) {
                Toast.makeText(this, getString(R.string.valid_email_id), Toast.LENGTH_SHORT).show();

            } else {
                // The shared integrator builds the confirmation request with the stored session
                // id, and each field is then copied in under its payment key; town and currency
                // use literal keys.
                RequestParams requestParams = ComposeUtils.getIntegrator().generateDefaultRequest(this, getString(R.string.EDIT_BEN_INTL_BNK_CONFIRMATION), SessionStore.getString(this, "SessionID"));
                ComposeUtils.putText(aliasInput, requestParams, PaymentFieldKeys.BEN_ALIAS);
                ComposeUtils.putText(nameInput, requestParams, PaymentFieldKeys.BEN_NAME);
                ComposeUtils.putText(accountNumberInput, requestParams, PaymentFieldKeys.BEN_ACC);
                ComposeUtils.putText(ibanInput, requestParams, PaymentFieldKeys.IBAN_NO);
                ComposeUtils.putText(bankInput, requestParams, PaymentFieldKeys.BEN_BANK_CODE);
                ComposeUtils.putText(branchInput, requestParams, PaymentFieldKeys.BRANCH);
                ComposeUtils.putText(swiftInput, requestParams, PaymentFieldKeys.SWIFT_CODE);
                ComposeUtils.putText(mobileInput, requestParams, PaymentFieldKeys.BEN_MOBILE);
                ComposeUtils.putText(emailInput, requestParams, PaymentFieldKeys.BEN_EMAIL);
                ComposeUtils.putText(townInput, requestParams, "townName");
                ComposeUtils.putText(currencyInput, requestParams, "BenCurr");
                // The country is sent as countryCode joined to the shown name, so "GB" and "United
                // Kingdom" give "GB-United Kingdom", the same shape as the CountryCode value split
                // in onCreate.
                requestParams.put(PaymentFieldKeys.COUNTRY, countryCode + "-" + countryInput.getText().toString());

                // Without a network only an alert is shown, and request keeps the task from any
                // earlier submit.
                if (AppUtils.isNetworkAvailable(this)) {
                    // handleResponse reads request.progressDialog, so the field is set before
                    // execute starts the call.
                    request = new LoadingTask();
                    request.activity = this;
                    request.host = this;
                    request.execute(RequestParams.toRequestString(requestParams));
                } else {
                    AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
                }
            }
        }
    }

    @Override
    public final void handleResponse(String responseString) {
        // Dismissed first so the progress dialog closes on every path, the timeout path included.
        request.progressDialog.dismiss();

        if (responseString.equalsIgnoreCase("TIMEDOUT")) {

            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));

            return;

        }

        DropdownResultParser resultParser = new DropdownResultParser(responseString);
        String resultStatus = resultParser.getResultStatusMessage();
        String statusCode = resultParser.getStatusCode();
        String message = resultParser.getMessage();

        try {
            if (resultStatus.equals("98")) {
                // An empty result message falls back to the stock session-expired text.
                if (resultParser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {

                    AppUtils.showSessionExpired(this, resultParser.getResultMessage());
                }
            } else if (statusCode.equals("00")) {

                // The OTP screen gets the edited values as a JSON string built here, not the
                // request string sent earlier. Some keys differ from the prefill keys, for example
                // IBANNo here against IBAN in BenList, and the BeneficiaryID extra this activity
                // received is passed along.
                JSONObject requestLog = new JSONObject();
                requestLog.put("BenAlias", aliasInput.getText().toString());

                requestLog.put("BenName", nameInput.getText().toString());

                requestLog.put("BenAcc", accountNumberInput.getText().toString());

                requestLog.put("IBANNo", ibanInput.getText().toString());

                requestLog.put("BenBankCode", bankInput.getText().toString());

                requestLog.put("Branch", branchInput.getText().toString());

                requestLog.put("SwiftCode", swiftInput.getText().toString());

                requestLog.put("BenMobile", mobileInput.getText().toString());

                requestLog.put("BenEmail", emailInput.getText().toString());

                requestLog.put("BeneficiaryID", getIntent().getStringExtra("BeneficiaryID"));

                requestLog.put("townName", townInput.getText().toString());

                requestLog.put("BenCurr", currencyInput.getText().toString());

                requestLog.put("Country", countryCode + "-" + countryInput.getText().toString());

                Intent intent = new Intent(this, PostLoginOTPActivity.class);

                intent.putExtra("header", getString(R.string.edit_ben_international));

                intent.putExtra("message", getString(R.string.enter_otp_to_continue));

                intent.putExtra("flagVal", "Beneficiary");

                intent.putExtra("benMessage", message);

                intent.putExtra("data", requestLog.toString());

                // The confirmation call used the EDIT_BEN_INTL_BNK_CONFIRMATION service; the OTP
                // screen is handed the separate update service string.
                intent.putExtra("RequestService", getString(R.string.BEN_UPDATE_INTERNATIONAL));

                startActivity(intent);

            } else if (statusCode.equals("01")) {

                AppUtils.showAlert(this, message);

            } else {

                AppUtils.showAlert(this, message);

            }
        } catch (Exception e) {

            // Any exception in the branches above, for example a NullPointerException from a null
            // status, shows the parser's result message, or its error message when that is null.
            if (resultParser.getResultMessage() != null) {

                AppUtils.showAlert(this, resultParser.getResultMessage());

            } else {

                AppUtils.showAlert(this, resultParser.getErrorMessage());


            }
        }
    }
}
