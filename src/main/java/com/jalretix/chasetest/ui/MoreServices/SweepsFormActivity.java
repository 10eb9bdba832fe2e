/*
 * Shows a form for setting up a recurring sweep transfer and submits it as a SWEEP_CONFIRMATION
 * request. The "servName" intent extra selects one of three variants: own_account, same_bank or
 * other_bank. onCreate shows the fields for that variant and preselects the first account from the
 * session's "DashboardArray" as the source. onClick opens pickers whose lists come from that array
 * or from intent extras, and each extra entry is split on "-" into a code and a label. The
 * selection listeners receive this activity, and submitRequest reads the public fields they can
 * reach, then runs a LoadingTask with this activity as host. onResponse parses the reply and, on
 * status "00", opens ConfirmationActivity with the request data.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NavClickListener;
import unnamed.DatePickerListener;
import unnamed.SelectionAdapter;
import unnamed.SweepsAccountSelectListener;
import unnamed.SweepsSelectionListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * Serves as the click handler for every tappable field and button registered in onCreate. It is
 * also the ResponseListener given to the LoadingTask that submitRequest starts.
 */
public class SweepsFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView titleView;
    public Button cancelButton, submitButton;
    public ImageView homeImage;
    public EditText accountNoField, orderNameField, currencyField, executeField, startDateField, endDateField, timeOfDayField;
    public NoMenuEditText amountField, sourceAccountField;
    public EditText utilityPaymentField;
    public TextView accountNoLabel, orderNameLabel, currencyLabel, executeLabel, startDateLabel, endDateLabel, timeOfDayLabel;
    public TextView utilityPaymentLabel;
    public TextView amountLabel, sourceAccountLabel;
    public TextView beneficiaryLabel;
    public NoMenuEditText beneficiaryField;
    public TextView toAccountLabel;
    public NoMenuEditText toAccountField;
    public TextView commentLabel;
    public TextView commentView;

    public String emptyText1 = "";
    public String emptyText2 = "";
    /**
     * These four are overwritten with today's date on each showDatePicker call. They only seed the
     * picker and are not read back anywhere else in this class.
     */
    public DatePickerDialog datePickerDialog;
    public int selectedYear, selectedMonth, selectedDay;
    public Calendar calendar;
    /**
     * Replaced by an empty JSONObject each time submit validation passes. onResponse forwards its
     * string form to ConfirmationActivity as the "data" extra.
     */
    public JSONObject requestData;
    /**
     * paymentStartDate and paymentEndDate start as empty strings and the others as null. Apart
     * from those initial values, this class assigns only sourceAccount, in onCreate. submitRequest
     * sends whatever the rest hold when it runs, so an end date that was never picked goes out as
     * an empty string.
     */
    public String paymentStartDate = "", paymentEndDate = "", executeEvery, sourceAccount, transferCurrency, transferMode, selectedToAccount, timeOfDay;
    /**
     * serviceName comes from the "servName" extra and fixes the variant for the whole screen.
     * transactionType is copied from it just before submitRequest, and both submitRequest and
     * onResponse branch on it.
     */
    public String serviceName, transactionType;
    /**
     * Assigned in submitRequest before the task runs. onResponse dismisses its progressDialog, so
     * this field must be non-null whenever a response arrives.
     */
    public LoadingTask sweepTask;
    private static SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every lookup below uses ids from sweeps_form. A missing id leaves its field null, and
        // the font calls further down, which run outside any try, would then throw.
        setContentView(R.layout.sweeps_form);

        // Failures while binding views are only printed. Execution continues past this block with
        // whichever fields were bound.
        try {
            //------------------ Header Controls --------------------//

            titleView = findViewById(R.id.txv_title);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            homeImage = findViewById(R.id.imv_home);

            //----------------- Content View Controls -----------------//

            amountLabel = findViewById(R.id.txv_amount_label);
            amountField = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountField = findViewById(R.id.edt_source_account);
            accountNoLabel = findViewById(R.id.txvAccountNo);
            accountNoField = findViewById(R.id.edtAccountNo);
            orderNameLabel = findViewById(R.id.txvOrderName);
            orderNameField = findViewById(R.id.edtOrderName);
            utilityPaymentLabel = findViewById(R.id.txvUtilityPayment);
            utilityPaymentField = findViewById(R.id.edtUtilityPayment);
            currencyLabel = findViewById(R.id.txvCurrency);
            currencyField = findViewById(R.id.edtCurrency);
            executeLabel = findViewById(R.id.txvExecute);
            executeField = findViewById(R.id.edtExecute);
            startDateLabel = findViewById(R.id.txvStartDate);
            startDateField = findViewById(R.id.edtStartDate);
            endDateLabel = findViewById(R.id.txvEndDate);
            endDateField = findViewById(R.id.edtEndDate);
            beneficiaryLabel = findViewById(R.id.txv_beneficiary);
            beneficiaryField = findViewById(R.id.edt_beneficiary);
            toAccountLabel = findViewById(R.id.txvToAccount);
            toAccountField = findViewById(R.id.edtToAccount);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentView = findViewById(R.id.edt_comment);
            timeOfDayLabel = findViewById(R.id.txvTimeOfDay);
            timeOfDayField = findViewById(R.id.edtTimeOfDay);


            // All tappable fields and both buttons route to onClick, which dispatches on the view
            // id. The home image gets its own listener later in onCreate.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edtUtilityPayment).setOnClickListener(this);
            findViewById(R.id.edtCurrency).setOnClickListener(this);
            findViewById(R.id.edtExecute).setOnClickListener(this);
            findViewById(R.id.edtToAccount).setOnClickListener(this);
            findViewById(R.id.edtStartDate).setOnClickListener(this);
            findViewById(R.id.edtEndDate).setOnClickListener(this);
            findViewById(R.id.edtTimeOfDay).setOnClickListener(this);
            findViewById(R.id.edt_beneficiary).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The "header" extra becomes the title. "servName" must be present, because equals is
        // called on it outside any try and a null value would throw here.
        String fHeader = getIntent().getStringExtra("header");
        titleView.setText(fHeader);

        serviceName = getIntent().getStringExtra("servName");

        // other_bank shows the beneficiary, currency and transfer-type fields. same_bank shows the
        // beneficiary field and hides currency and transfer type. Any other value hides all of
        // those and shows the to-account field. The submit checks in onClick match these groups.
        if (serviceName.equals(getString(R.string.other_bank))) {
            beneficiaryLabel.setVisibility(View.VISIBLE);
            beneficiaryField.setVisibility(View.VISIBLE);
            beneficiaryLabel.setText(getString(R.string.select_beneficiary));
            currencyLabel.setVisibility(View.VISIBLE);
            currencyField.setVisibility(View.VISIBLE);
            utilityPaymentLabel.setVisibility(View.VISIBLE);
            utilityPaymentField.setVisibility(View.VISIBLE);
        } else if (serviceName.equals(getString(R.string.same_bank))) {
            beneficiaryLabel.setVisibility(View.VISIBLE);
            beneficiaryField.setVisibility(View.VISIBLE);
            currencyLabel.setVisibility(View.GONE);
            currencyField.setVisibility(View.GONE);
            utilityPaymentLabel.setVisibility(View.GONE);
            utilityPaymentField.setVisibility(View.GONE);
            currencyLabel.setVisibility(View.GONE);
            currencyField.setVisibility(View.GONE);
        } else {
            beneficiaryLabel.setVisibility(View.GONE);
            beneficiaryField.setVisibility(View.GONE);
            currencyLabel.setVisibility(View.GONE);
            currencyField.setVisibility(View.GONE);
            utilityPaymentLabel.setVisibility(View.GONE);
            utilityPaymentField.setVisibility(View.GONE);
            toAccountLabel.setVisibility(View.VISIBLE);
            toAccountField.setVisibility(View.VISIBLE);
            currencyLabel.setVisibility(View.GONE);
            currencyField.setVisibility(View.GONE);
        }
        // Set Fonts

        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Each call loads the Outfit-Regular.ttf asset afresh for a single view. The asset must
        // exist, or createFromAsset throws at this point in onCreate.
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountNoLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountNoField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        utilityPaymentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        utilityPaymentField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currencyLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currencyField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        executeLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        executeField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        startDateLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        startDateField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        endDateLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        endDateField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        orderNameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        orderNameField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        toAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        toAccountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        timeOfDayLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        timeOfDayField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));


        try {
            // Preselects the first dashboard account as the source. "AccountNumnber" holds two
            // parts joined by "-": for "1234-567890", sourceAccount becomes "1234", which goes
            // into requests, and the field shows "567890". An empty array makes getJSONObject(0)
            // throw a JSONException, which is caught and leaves the field blank. A value with no
            // "-" throws an ArrayIndexOutOfBoundsException, which this catch does not handle.
            JSONArray accountArray = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
            JSONObject accObj = accountArray.getJSONObject(0);

            String passNo = accObj.getString("AccountNumnber");
            String[] accountNo = passNo.split("-");
            sourceAccount = accountNo[0];
            sourceAccountField.setText(accountNo[1]);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // -------------Home Button Action-------------- //

        homeImage.setOnClickListener(new NavClickListener(this, 8));

        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

        // -------------Disable Suggestion--------------- //

        AppUtils.disableSuggestions(new NoMenuEditText[]{amountField}, this);

        // Relabels the submit button with the proceed string. Tapping it validates the form and
        // calls submitRequest.
        submitButton.setText(getString(R.string.proceed));

    }

    @Override
    public final void onClick(View v) {

        // Rebuilds the source-account list from "DashboardArray" on every tap. Each row has four
        // lines: the part of the account number after "-", the currency and balance, the account
        // type and the holder name. For "1234-567890" with Currency "USD" and Balance "100.00",
        // the first two lines read "567890" and "USD 100.00". A missing Currency, AccountType or
        // AccountHolderName gives an empty string, but a missing Balance or AccountNumnber throws
        // a JSONException.
        if (v.getId() == R.id.edt_source_account) {

            AppUtils.hideKeyboard(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try {

                JSONArray accountArray = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
                // accArray rows match accountArray by index, and the listener receives the whole
                // accountArray, so it can map a tapped row back to its account object.
                final String[] accArray = new String[accountArray.length()];

                for (int i = 0; i < accountArray.length(); i++) {
                    JSONObject accObj = accountArray.getJSONObject(i);

                    String currency = accObj.optString("Currency");
                    String balance = accObj.getString("Balance");
                    String cur_and_bal = currency + " " + balance;
                    String accType = accObj.optString("AccountType");
                    String accHolderName = accObj.optString("AccountHolderName");

                    String passNo = accObj.getString("AccountNumnber");
                    String[] accountNo = passNo.split("-");

                    String all_account = accountNo[1] + "\n" + cur_and_bal + "\n" + accType + "\n" + accHolderName;
                    accArray[i] = all_account;
                }


                // SelectionAdapter renders the rows with list_item_with_divider.
                // SweepsAccountSelectListener handles the tap and receives the number 1;
                // showBeneficiaryDialog passes 0 for its own-account list.
                SelectionAdapter adapter = new SelectionAdapter
                        (this, R.layout.list_item_with_divider,
                                R.id.text_view, accArray, this, 6);

                builder.setAdapter(adapter, new
                        SweepsAccountSelectListener(this, accountArray, 1));

            } catch (JSONException e) {
            }

            // Reached even after a JSONException. In that case the builder has no adapter and the
            // dialog shows only its title.
            TextView titleView2 = new TextView(this);
            titleView2.setText(R.string.select_source_account);
            titleView2.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView2.setPadding(10, 20, 10, 20);
            titleView2.setGravity(Gravity.CENTER);
            titleView2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            titleView2.setTextColor(Color.WHITE);
            titleView2.setTextSize(18);
            ViewUtils2.showTitledDialog(builder, titleView2, true);

        } else if (v.getId() == R.id.edtUtilityPayment) {

            // Lists the "ftTypeArray" extra. Each entry is split on every "-", so "C1-Standard"
            // gives code "C1" and label "Standard". An entry with more dashes keeps only the text
            // up to its second dash as the label. An entry with no dash throws an
            // ArrayIndexOutOfBoundsException, which the JSONException catch does not handle.
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(SweepsFormActivity.this);

            try {
                JSONArray factorArray = new JSONArray(getIntent().getStringExtra("ftTypeArray"));
                final String factorCodes[] = new String[factorArray.length()];
                final String factorDesc[] = new String[factorArray.length()];

                for (int i = 0; i < factorArray.length(); i++) {
                    String data = factorArray.getString(i);
                    String[] separate = data.split("-");
                    factorCodes[i] = separate[0];
                    factorDesc[i] = separate[1];

                }

                // Only the labels are shown. The listener receives both parallel arrays, where
                // index i in one matches index i in the other, together with the number 2.
                builder.setItems(factorDesc, new SweepsSelectionListener(this, factorCodes, factorDesc, 2));


            } catch (JSONException e) {
            }

            TextView titleView2 = new TextView(this);
            titleView2.setText(R.string.select_transfer_type);
            titleView2.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView2.setPadding(10, 20, 10, 20);
            titleView2.setGravity(Gravity.CENTER);
            titleView2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            titleView2.setTextColor(Color.WHITE);
            titleView2.setTextSize(18);

            ViewUtils2.showTitledDialog(builder, titleView2, true);

        } else if (v.getId() == R.id.edtCurrency) {

            // The currency list depends on the transfer type, so a type must be chosen first.
            // While its field is empty, tapping currency only shows a toast.
            if (utilityPaymentField.getText().toString().isEmpty()) {
                Toast.makeText(this, getString(R.string.select_tran_type), Toast.LENGTH_SHORT).show();
                return;
            }

            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(SweepsFormActivity.this);

            try {

                JSONArray factorArray = new JSONArray();
                // Picks the list by substring of the uppercased transfer-type text. A label
                // containing "EFT" uses "eftCurrencyArray" and is never tested for "RTGS".
                // Otherwise a label containing "RTGS" uses "rtgsCurrencyArray". A label with
                // neither keeps the empty array, so the dialog opens with no items.
                if (utilityPaymentField.getText().toString().toUpperCase().contains("EFT")) {
                    factorArray = new JSONArray(getIntent().getStringExtra("eftCurrencyArray"));

                } else if (utilityPaymentField.getText().toString().toUpperCase().contains("RTGS")) {

                    factorArray = new JSONArray(getIntent().getStringExtra("rtgsCurrencyArray"));

                }

                // These arrays have zero length when neither keyword matched, and then setItems
                // receives empty arrays.
                final String factorCodes[] = new String[factorArray.length()];
                final String factorDesc[] = new String[factorArray.length()];

                for (int i = 0; i < factorArray.length(); i++) {
                    String data = factorArray.getString(i);
                    String[] separate = data.split("-");
                    factorCodes[i] = separate[0];
                    factorDesc[i] = separate[1];

                }

                // Same code-and-label split as the transfer-type picker, but this listener
                // receives the number 3.
                builder.setItems(factorDesc, new SweepsSelectionListener(this, factorCodes, factorDesc, 3));


            } catch (JSONException e) {
            }

            TextView titleView2 = new TextView(this);
            titleView2.setText(R.string.select_currency);
            titleView2.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView2.setPadding(10, 20, 10, 20);
            titleView2.setGravity(Gravity.CENTER);
            titleView2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            titleView2.setTextColor(Color.WHITE);
            titleView2.setTextSize(18);

            ViewUtils2.showTitledDialog(builder, titleView2, true);

        } else if (v.getId() == R.id.edtTimeOfDay) {

            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(SweepsFormActivity.this);

            try {

                JSONArray factorArray = new JSONArray(getIntent().getStringExtra("todoArray"));

                final String factorCodes[] = new String[factorArray.length()];
                final String factorDesc[] = new String[factorArray.length()];

                for (int i = 0; i < factorArray.length(); i++) {
                    String data = factorArray.getString(i);
                    String[] separate = data.split("-");
                    factorCodes[i] = separate[0];
                    factorDesc[i] = separate[1];

                }

                builder.setItems(factorDesc, new SweepsSelectionListener(this, factorCodes, factorDesc, 1));


            } catch (JSONException e) {
            }

            TextView titleView2 = new TextView(this);
            titleView2.setText(R.string.select_time_of_day);
            titleView2.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView2.setPadding(10, 20, 10, 20);
            titleView2.setGravity(Gravity.CENTER);
            titleView2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            titleView2.setTextColor(Color.WHITE);
            titleView2.setTextSize(18);

            ViewUtils2.showTitledDialog(builder, titleView2, true);

        } else if (v.getId() == R.id.edtExecute) {

            // Frequency choices come from the "frequencyArray" extra and the listener receives the
            // number 4. Submit requires executeField to be filled.
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(SweepsFormActivity.this);

            try {

                JSONArray factorArray = new JSONArray(getIntent().getStringExtra("frequencyArray"));

                final String factorCodes[] = new String[factorArray.length()];
                final String factorDesc[] = new String[factorArray.length()];

                for (int i = 0; i < factorArray.length(); i++) {
                    String data = factorArray.getString(i);
                    String[] separate = data.split("-");
                    factorCodes[i] = separate[0];
                    factorDesc[i] = separate[1];

                }

                builder.setItems(factorDesc, new SweepsSelectionListener(this, factorCodes, factorDesc, 4));


            } catch (JSONException e) {
            }

            TextView titleView2 = new TextView(this);
            titleView2.setText(R.string.select_execute);
            titleView2.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView2.setPadding(10, 20, 10, 20);
            titleView2.setGravity(Gravity.CENTER);
            titleView2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            titleView2.setTextColor(Color.WHITE);
            titleView2.setTextSize(18);

            ViewUtils2.showTitledDialog(builder, titleView2, true);

        } else if (v.getId() == R.id.edt_beneficiary) {
            // The beneficiary and to-account fields open the same dialog. showBeneficiaryDialog
            // chooses its list by serviceName, not by which field was tapped.
            AppUtils.hideKeyboard(this);

            showBeneficiaryDialog();
        } else if (v.getId() == R.id.edtToAccount) {
            AppUtils.hideKeyboard(this);

            showBeneficiaryDialog();
        } else if (v.getId() == R.id.edtStartDate) {
            // Start and end dates share showDatePicker. They differ only in the "from" or "to" tag
            // passed on to DatePickerListener.
            AppUtils.hideKeyboard(this);

            showDatePicker("from");

        } else if (v.getId() == R.id.edtEndDate) {
            AppUtils.hideKeyboard(this);

            showDatePicker("to");

        } else if (v.getId() == R.id.imv_back) {
            // The back icon and the cancel button both just call onBackPressed, with nothing
            // saved.
            onBackPressed();
        } else if (v.getId() == R.id.btn_cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_submit) {

            // Checks run in order and stop at the first failure. First come the fields every
            // variant needs: amount, source account, start date, time of day, frequency and
            // comment. Then come the amount format checks, and last the fields of the current
            // variant. The end date is never required.
            AppUtils.hideKeyboard(SweepsFormActivity.this);

            // startDateField and commentView are tested on their raw text. The other fields are
            // tested through ViewUtils2 helpers.
            if (ViewUtils2.isInputEmpty(amountField) || ViewUtils2.isInputEmpty(sourceAccountField) || startDateField.getText().toString().isEmpty() || ViewUtils2.isFieldEmpty(timeOfDayField) || ViewUtils2.isFieldEmpty(executeField) || commentView.getText().toString().isEmpty()) {

                Toast.makeText(SweepsFormActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

            } else {

                // The amount must get true from both ComposeUtils.isTextBlank and isTextInvalid. A
                // failure on the first shows a toast and a failure on the second shows an alert
                // dialog; either way nothing is sent.
                if (!ComposeUtils.isTextBlank(amountField)) {
                    Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!ComposeUtils.isTextInvalid(amountField)) {
                    AppUtils.showAlert(this, getString(R.string.enter_valid_amount_decimal));
                    return;
                }

                // Created before the variant checks, so it is renewed even when a variant check
                // then stops the submit.
                requestData = new JSONObject();

                // If serviceName matches none of the three names, validation still passes but no
                // request is sent and nothing is shown.
                if (serviceName.equals(getString(R.string.same_bank))) {

                    // same_bank also needs both the to-account and beneficiary fields.
                    if (ViewUtils2.isInputEmpty(toAccountField) || ViewUtils2.isInputEmpty(beneficiaryField)) {
                        Toast.makeText(SweepsFormActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    transactionType = serviceName;
                    submitRequest();

                } else if (serviceName.equals(getString(R.string.other_bank))) {

                    // other_bank also needs the transfer type, beneficiary and currency.
                    if (ViewUtils2.isFieldEmpty(utilityPaymentField) || ViewUtils2.isInputEmpty(beneficiaryField) || ViewUtils2.isFieldEmpty(currencyField)) {
                        Toast.makeText(SweepsFormActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    transactionType = serviceName;
                    submitRequest();

                } else if (serviceName.equals(getString(R.string.own_account))) {

                    // own_account needs only the to-account field.
                    if (ViewUtils2.isInputEmpty(toAccountField)) {
                        Toast.makeText(SweepsFormActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // sourceAccount holds the part of the account number before "-" from onCreate.
                    // A null selectedToAccount compares unequal, so it passes this check.
                    if (sourceAccount.equals(selectedToAccount)) {
                        Toast.makeText(this, getString(R.string.own_account_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    transactionType = serviceName;
                    submitRequest();

                }
            }

        }
    }


    /**
     * Opens a date picker that starts on today. The chosen date goes to DatePickerListener with
     * the given tag and the number 4.
     */
    public final void showDatePicker(final String type) {

        // Taking a fresh Calendar on each call means the picker always opens on today's date
        // rather than on an earlier choice.
        calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(this, R.style.datepicker, new DatePickerListener(this, type, 4), selectedYear, selectedMonth, selectedDay);
        // The lower bound is 10,000 ms before the current instant. Days before today are disabled
        // while today itself stays selectable.
        long setMinYear = System.currentTimeMillis() - 10000;
        datePickerDialog.getDatePicker().setMinDate(setMinYear);
        // Neither the back key nor a tap outside closes the picker; only the dialog's own buttons
        // do.
        datePickerDialog.setCancelable(false);
        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.show();

    }

    /**
     * Handles the reply to the request that submitRequest started.
     */
    @Override
    public final void onResponse(String response) {

        // Dismissed first, so every path below, including the timeout alert, runs after the
        // progress dialog is gone.
        sweepTask.progressDialog.dismiss();

        // The literal "TIMEDOUT", compared ignoring case, is not parsed and only produces the
        // timeout alert.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser dropdownResultParser = new DropdownResultParser(response);

        String resultno_Str = dropdownResultParser.getResultStatusMessage();
        String status_code = dropdownResultParser.getStatusCode();
        String message = dropdownResultParser.getMessage();


        try {
            // The result status "98" is checked before the status code and ends with a
            // session-expired alert. That alert uses the server's result message when it is
            // non-empty and the SESSION_EXPIRED string otherwise.
            if (resultno_Str.equals("98")) {

                if (dropdownResultParser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpiredAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionExpiredAlert(this, dropdownResultParser.getResultMessage());
                }

                return;
            } else if (status_code.equals("00")) {


                // On "00" the confirmation screen opens in success mode with the server message
                // and requestData, with "ADD_SWEEP" as the next service. Only the header differs:
                // own_account uses own_account, same_bank uses other_sbm_bank and other_bank uses
                // local_bank. A transactionType matching none of these opens nothing.
                if (transactionType.equals(getString(R.string.own_account))) {

                    Intent intent = new Intent(this, ConfirmationActivity.class);
                    intent.putExtra("header", getString(R.string.own_account));
                    intent.putExtra("message", message);
                    intent.putExtra("data", requestData.toString());
                    intent.putExtra("isCardInvisible", true);
                    intent.putExtra("isSuccessScreen", true);
                    intent.putExtra("RequestService", getString(R.string.ADD_SWEEP));
                    startActivity(intent);

                } else if (transactionType.equals(getString(R.string.same_bank))) {

                    Intent intent = new Intent(this, ConfirmationActivity.class);
                    intent.putExtra("header", getString(R.string.other_sbm_bank));
                    intent.putExtra("message", message);
                    intent.putExtra("data", requestData.toString());
                    intent.putExtra("isCardInvisible", true);
                    intent.putExtra("isSuccessScreen", true);
                    intent.putExtra("RequestService", getString(R.string.ADD_SWEEP));
                    startActivity(intent);

                } else if (transactionType.equals(getString(R.string.other_bank))) {

                    Intent intent = new Intent(this, ConfirmationActivity.class);
                    intent.putExtra("header", getString(R.string.local_bank));
                    intent.putExtra("message", message);
                    intent.putExtra("data", requestData.toString());
                    intent.putExtra("isCardInvisible", true);
                    intent.putExtra("isSuccessScreen", true);
                    intent.putExtra("RequestService", getString(R.string.ADD_SWEEP));
                    startActivity(intent);

                }


            } else if (status_code.equals("01")) {

                // "01" and any other status code both show the server message in an alert and
                // leave the form open for another try.
                AppUtils.showAlert(this, message);


            } else {

                AppUtils.showAlert(this, message);
            }
        } catch (Exception e) {
            // Any exception from the branches above lands here. For example, a null status string
            // makes equals throw. The handler shows the parser's result message when it is
            // non-null, and its error message otherwise.
            if (dropdownResultParser.getResultMessage() != null)
                AppUtils.showAlert(this, dropdownResultParser.getResultMessage());
            else
                AppUtils.showAlert(this, dropdownResultParser.getErrorMessage());
        }
    }

    /**
     * Builds the request for the current transactionType and starts it in the background.
     */
    public final void submitRequest() {

        // If transactionType matches none of the three names, rp stays this empty RequestParams
        // and is still serialized and sent.
        RequestParams rp = new RequestParams();
        GenericIntegrator mGenericIntegrator = new GenericIntegrator();
        if (transactionType.equals(getString(R.string.same_bank))) {
            // The same_bank request carries the source account, the FtType and SweepType extras,
            // the amount, the schedule fields, the to-account under "SelectBeneficiary" and the
            // comment.
            rp = mGenericIntegrator.generateDefaultRequest(SweepsFormActivity.this, getString(R.string.SWEEP_CONFIRMATION),
                    SessionStore.getValue(this, "SessionID"));
            rp.put("SelectSourceAccount", sourceAccount);
            rp.put("FtType", getIntent().getStringExtra("Fttype"));
            rp.put("SweepType", getIntent().getStringExtra("SweepType"));
            ViewUtils2.putFieldValue(amountField, rp, "EnterAmount");
            rp.put("ExecuteEvery", executeEvery);
            rp.put("PaymentStartDate", paymentStartDate);
            rp.put("PaymentEndDate", paymentEndDate);
            rp.put("TOD", timeOfDay);
            rp.put("SelectBeneficiary", selectedToAccount);
            rp.put("SweepDescription", commentView.getText().toString());
        } else if (transactionType.equals(getString(R.string.other_bank))) {
            // other_bank sends the same keys as same_bank plus "TransferMode" and
            // "TransferCurrency".
            rp = mGenericIntegrator.generateDefaultRequest(SweepsFormActivity.this, getString(R.string.SWEEP_CONFIRMATION),
                    SessionStore.getValue(this, "SessionID"));
            rp.put("SelectSourceAccount", sourceAccount);
            rp.put("FtType", getIntent().getStringExtra("Fttype"));
            rp.put("SweepType", getIntent().getStringExtra("SweepType"));
            ViewUtils2.putFieldValue(amountField, rp, "EnterAmount");
            rp.put("ExecuteEvery", executeEvery);
            rp.put("PaymentStartDate", paymentStartDate);
            rp.put("PaymentEndDate", paymentEndDate);
            rp.put("SelectBeneficiary", selectedToAccount);
            rp.put("TransferMode", transferMode);
            rp.put("TransferCurrency", transferCurrency);
            rp.put("TOD", timeOfDay);
            rp.put("SweepDescription", commentView.getText().toString());

        } else if (transactionType.equals(getString(R.string.own_account))) {
            // own_account sends the same keys as same_bank. The chosen own account also goes under
            // "SelectBeneficiary".
            rp = mGenericIntegrator.generateDefaultRequest(SweepsFormActivity.this, getString(R.string.SWEEP_CONFIRMATION),
                    SessionStore.getValue(this, "SessionID"));

            rp.put("SelectSourceAccount", sourceAccount);
            rp.put("FtType", getIntent().getStringExtra("Fttype"));
            rp.put("SweepType", getIntent().getStringExtra("SweepType"));
            ViewUtils2.putFieldValue(amountField, rp, "EnterAmount");

            rp.put("ExecuteEvery", executeEvery);
            rp.put("PaymentStartDate", paymentStartDate);
            rp.put("SelectBeneficiary", selectedToAccount);
            rp.put("PaymentEndDate", paymentEndDate);
            rp.put("TOD", timeOfDay);
            rp.put("SweepDescription", commentView.getText().toString());

        }

        // Without a network, only an alert is shown and no task starts. sweepTask keeps its
        // earlier value.
        if (AppUtils.isNetworkAvailable(this)) {

            // A new LoadingTask is made for each submit. Its host is this activity, the
            // ResponseListener whose onResponse dismisses sweepTask.progressDialog, and sweepTask
            // is assigned before execute so that field refers to the running task.
            sweepTask = new LoadingTask();
            sweepTask.activity = SweepsFormActivity.this;
            sweepTask.host = this;
            sweepTask.execute(RequestParams.serialize(rp));

        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));

        }
    }

    /**
     * Shows the to-account or beneficiary list, chosen by serviceName.
     */
    public final void showBeneficiaryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SweepsFormActivity.this);

        // own_account, compared ignoring case, lists the user's own accounts from
        // "DashboardArray". Each row shows only the part of the account number after "-", and the
        // listener receives the whole array with the number 0.
        if (serviceName.equalsIgnoreCase(getString(R.string.own_account))) {

            try {
                JSONArray accountArray = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
                final String[] accArray = new String[accountArray.length()];

                for (int i = 0; i < accountArray.length(); i++) {
                    JSONObject accObj = accountArray.getJSONObject(i);
                    String passNo = accObj.getString("AccountNumnber");
                    String[] accountNo = passNo.split("-");
                    accArray[i] = accountNo[1];
                }

                builder.setItems(accArray, new
                        SweepsAccountSelectListener(this, accountArray, 0));
            } catch (JSONException e) {
            }

            // the dialog is shown even when the account list could not be read
            TextView titleView2 = new TextView(this);
            titleView2.setText("Select To Account");
            titleView2.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView2.setPadding(10, 20, 10, 20);
            titleView2.setGravity(Gravity.CENTER);
            titleView2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            titleView2.setTextColor(Color.WHITE);
            titleView2.setTextSize(18);
            builder.setCustomTitle(titleView2);

            Dialog fDialog = builder.create();
            fDialog.setCancelable(true);
            fDialog.show();
        } else {
            // Other services list the "benList" extra. If it cannot be parsed, the JSONException
            // skips everything below, so unlike the own-account branch no dialog appears.
            try {

                final JSONArray subProdArray = new JSONArray(getIntent().getStringExtra("benList"));

                final String[] subProdCodes = new String[subProdArray.length()];
                final String[] subProdDesc = new String[subProdArray.length()];

                for (int i = 0; i < subProdArray.length(); i++) {
                    // Entries are "code-description", split at the first "-", and an entry
                    // with no "-" throws ArrayIndexOutOfBoundsException.
                    String data = subProdArray.getString(i);
                    String[] separate = data.split("-", 2);
                    subProdCodes[i] = separate[0];
                    subProdDesc[i] = separate[1];

                }

                // The listener receives the codes and labels as parallel arrays, together with the
                // number 0.
                builder.setItems(subProdDesc, new SweepsSelectionListener(this, subProdCodes, subProdDesc, 0));


                TextView titleView2 = new TextView(this);
                if (serviceName.equals(getString(R.string.own_account))) {
                    titleView2.setText("Select To Account");
                } else {
                    titleView2.setText(R.string.select_beneficiary);
                }
                titleView2.setBackgroundColor(getResources().getColor(R.color.primary));
                titleView2.setPadding(10, 20, 10, 20);
                titleView2.setGravity(Gravity.CENTER);
                titleView2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                titleView2.setTextColor(Color.WHITE);
                titleView2.setTextSize(18);
                builder.setCustomTitle(titleView2);

                // The dialog can be dismissed with back or an outside tap, which leaves the field
                // as it was.
                Dialog fDialog = builder.create();
                fDialog.setCancelable(true);
                fDialog.show();
            } catch (JSONException e) {

            }
        }
    }
}
