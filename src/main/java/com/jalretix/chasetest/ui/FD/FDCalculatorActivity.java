/*
 * Runs a calculator screen that takes an amount, a currency and a tenor, sends them as one request
 * and shows the returned total, interest and rate. onCreate binds the views, applies the font and
 * wires every tappable view to onClick. onClick opens the currency or tenor pickers, or checks the
 * form and starts a LoadingTask. The task reports back through onResponse, which reads the
 * productType and requestTask fields set during that submit, so submit must run before any
 * response arrives.
 */
package com.jalretix.chasetest.ui.FD;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityClickListener;
import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.FdCalculatorChoiceListener;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

public class FDCalculatorActivity extends BaseActivity implements ResponseListener, View.OnClickListener{

    public NoMenuEditText textCurrency;
    public NoMenuEditText edtTenor, edtAmount;
    public TextView title, description, amount, sourceAccount, tenor, tvTotal, tvInterest, tvRate, tvTotalValue, tvInterestValue, tvRateValue;
    public Button submitButton;
    /**
     * Sent both as the "Tenure" JSON field and as PaymentFieldKeys.TENURE. Nothing in this class
     * assigns it, so it stays null here until something outside sets it.
     */
    public String tenure;
    /**
     * Passed as the last FdCalculatorChoiceListener argument for the currency picker; the tenor
     * picker passes 1 in the same position.
     */
    public static final int DEFAULT_VALUE = 0;
    public ImageView home;
    /**
     * Set on submit and compared with the FD_CALCULATOR string resource in onResponse to decide
     * whether to render the result rows.
     */
    public String productType;
    /**
     * Kept as a field because onResponse dismisses this task's progress dialog, so it must be
     * assigned before the task is executed.
     */
    public LoadingTask requestTask;
    /**
     * Result rows that are made visible only after a successful response that carries both
     * amounts.
     */
    public LinearLayout llInterest, llRate, llTotal;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_calculator_form);
        // A failed lookup is printed and not rethrown, so execution continues to the styling below
        // with whatever views were found.
        try {
            title = findViewById(R.id.txv_title);
            submitButton = findViewById(R.id.btn_submit);
            home = findViewById(R.id.imv_home);
            amount = findViewById(R.id.txv_amount_label);
            edtAmount = findViewById(R.id.edt_amount);
            sourceAccount = findViewById(R.id.txv_source_account);
            textCurrency = findViewById(R.id.edtCurrency);
            tenor = findViewById(R.id.txv_tenor);
            description = findViewById(R.id.txv_desc);
            edtTenor = findViewById(R.id.edt_tenor);
            llInterest = findViewById(R.id.llInterest);
            llRate = findViewById(R.id.llRate);
            llTotal = findViewById(R.id.llTotal);
            tvTotal = findViewById(R.id.tvTotal);
            tvTotalValue = findViewById(R.id.tvTotalValue);
            tvInterest = findViewById(R.id.tvInterest);
            tvInterestValue = findViewById(R.id.tvInterestValue);
            tvRate = findViewById(R.id.tvRate);
            tvRateValue = findViewById(R.id.tvRateValue);
            findViewById(R.id.imv_back).setOnClickListener(this);
            submitButton.setOnClickListener(this);
            textCurrency.setOnClickListener(this);
            edtTenor.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        title.setText(getResources().getString(R.string.fd_calculator));
        // Every label, input and button below gets the same asset font, loaded once per view.
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtAmount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        description.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tenor.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtTenor.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        textCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvTotal.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvTotalValue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvInterest.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvInterestValue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvRate.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvRateValue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The home icon gets its own listener object instead of this activity's onClick, so it has
        // no branch there.
        home.setOnClickListener(new ActivityClickListener(this,0x13));
        home.setColorFilter(ContextCompat.getColor(this, R.color.white));
        AppUtils.applyAmountFormatting(new NoMenuEditText[]{edtAmount}, this);
        // Sets the button label in code, so it replaces any text the layout sets.
        submitButton.setText(getString(R.string.stimulate));
    }

    @Override
    public final void onClick(View view) {
        // Every registered view routes here; the view id picks the action, and ids without a
        // branch do nothing.
        int viewId = view.getId();
        if (viewId == R.id.imv_back) {
            onBackPressed();
        } else if (viewId == R.id.edtCurrency) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builderCurrency = new AlertDialog.Builder(this);
            try {
                JSONArray currArr = new JSONArray();
                // The currency list holds one fixed entry in "value-label" form.
                currArr.put("KES-KES");
                String[] selectedStrings;
                selectedStrings = new String[currArr.length()];
                String[] selectedVals = new String[currArr.length()];
                // Each entry is split on "-": the part before it goes to selectedVals and the part
                // after it to selectedStrings. For example, "KES-KES" gives the value "KES" and
                // the label "KES".
                for (int i = 0; i < currArr.length(); i++) {
                    String[] arr = currArr.getString(i).split("-");
                    selectedVals[i] = arr[0];
                    selectedStrings[i] = arr[1];
                }
                // The listener gets the value and label arrays in the same order, so list position
                // i maps to selectedVals[i].
                builderCurrency.setItems(selectedStrings, new FdCalculatorChoiceListener(this, selectedVals, selectedStrings, DEFAULT_VALUE));
            } catch (JSONException ignored) {
            }
            // The dialog uses a styled TextView as its custom title. The dialog is still shown,
            // with no items, if the list could not be built.
            TextView title = new TextView(this);
            title.setText(R.string.select_currency);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);
            ViewUtils2.showWithCustomTitle(builderCurrency, title, true);
        } else if (viewId == R.id.edt_tenor) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builderTenors = new AlertDialog.Builder(this);
            try {
                // The tenor list comes from the "tenureList" intent extra as a JSON array of
                // "id-label" strings. Each entry must contain "-", because index 1 of the split is
                // read, and only a JSONException is caught here.
                JSONArray tenureArr = new JSONArray(getIntent().getStringExtra("tenureList"));
                String[] numberOfDayArr = new String[tenureArr.length()];
                String[] id = new String[tenureArr.length()];
                for (int i = 0; i < tenureArr.length(); i++) {
                    String arr = tenureArr.getString(i);
                    String[] arr1 = arr.split("-");
                    id[i] = arr1[0];
                    numberOfDayArr[i] = arr1[1];
                }
                // The tenor picker passes 1 where the currency picker passes DEFAULT_VALUE. Ids
                // and labels share positions.
                builderTenors.setItems(numberOfDayArr, new FdCalculatorChoiceListener(this, id, numberOfDayArr, 1));
            } catch (JSONException ignored) {
            }
            TextView title2 = new TextView(this);
            title2.setText(R.string.select_maturity_tenor);
            title2.setBackgroundColor(getResources().getColor(R.color.primary));
            title2.setPadding(10, 20, 10, 20);
            title2.setGravity(Gravity.CENTER);
            title2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title2.setTextColor(Color.WHITE);
            title2.setTextSize(18);
            ViewUtils2.showWithCustomTitle(builderTenors, title2, true);
        } else if (viewId == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // The amount and currency fields must both pass this check. Otherwise the txtEmpty
            // toast at the end is shown and no request is made.
            if (!ViewUtils2.isEmpty(edtAmount) && !ViewUtils2.isEmpty(textCurrency)) {
                // The amount gets two more checks in turn: the first failure shows a toast, the
                // second an alert, and either one stops the submit.
                if (!ComposeUtils.isTextBlank(edtAmount)) {
                    Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                    return;
                } else if (!ComposeUtils.isTextInvalid(edtAmount)) {
                    AppUtils.showAlert(this, getString(R.string.enter_valid_amount_decimal));
                    return;
                }

                // requestJson mirrors the request fields: the amount text, the current tenure, and
                // a null source account.
                requestJson = new JSONObject();
                try {
                    requestJson.put("Amount", edtAmount.getText().toString());
                    requestJson.put("Tenure", tenure);
                    requestJson.put("SourceAccNo", null);

                } catch (JSONException e) {
                }
                RequestParams param = new RequestParams();
                GenericIntegrator integrator = new GenericIntegrator();
                productType = "FD_CALCULATOR";
                // productType has just been set to the literal, so the request is built here only
                // when the FD_CALCULATOR string resource holds that same text.
                if (productType.equals(getString(R.string.FD_CALCULATOR))) {
                    // The default request is keyed by the FD_CALCULATOR service name and the
                    // "SessionID" value from SessionStore; the amount, tenure and a null source
                    // account are then added to it.
                    param = integrator.generateDefaultRequest(this, getString(R.string.FD_CALCULATOR), SessionStore.getValue(this, "SessionID"));
                    param.put(PaymentFieldKeys.SOURCE_ACCOUNT_NUMBER, null);
                    ComposeUtils.putTextField(edtAmount, param, PaymentFieldKeys.AMOUNT);
                    param.put(PaymentFieldKeys.TENURE, tenure);

                }
                // Without a connection an alert is shown, no task starts, and onResponse is never
                // called for this submit.
                if (AppUtils.isInternetAvailable(this)) {
                    // A new task is created on each submit, and it carries this activity as both
                    // its activity and its host before it is executed.
                    requestTask = new LoadingTask();
                    requestTask.activity = FDCalculatorActivity.this;
                    requestTask.host = this;
                    requestTask.execute(RequestParams.serialize(param));
                } else
                    AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
            } else {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            }
        }
    }
    public JSONObject requestJson;
    @Override
    public final void onResponse(String Response) {
        // Closes the dialog of the task started on submit before any branch runs, so it is closed
        // on every outcome.
        requestTask.progressDialog.dismiss();
        // The task reports a timeout as the literal "TIMEDOUT", compared without regard to case;
        // the rest of the parsing is then skipped.
        if (Response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        // The raw response is parsed once, and the result code, status code and message are all
        // read from that parse.
        DropdownResultParser resultParams = new DropdownResultParser(Response);
        String resultCode = resultParams.getResultStatusMessage();
        String statusCode = resultParams.getStatusCode();
        String statusMessage = resultParams.getMessage();
        try {
            // "98" marks an expired session
            if (resultCode.equals("98")) {
                // An empty result message falls back to the SESSION_EXPIRED string; otherwise the
                // server's own text is shown.
                if (resultParams.getResultMessage().equals(""))
                    AppUtils.showSessionExpiredAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                else
                    AppUtils.showSessionExpiredAlert(this, resultParams.getResultMessage());
            } else {
                // "00" is the only status that renders results. On this path the message is itself
                // a JSON object.
                if (statusCode.equals("00")) {
                    if (productType.equals(getString(R.string.FD_CALCULATOR))) {
                        JSONObject confirmationResult = new JSONObject(statusMessage);
                        // The rows are shown only when both amounts are present; otherwise the raw
                        // message is shown as an info alert.
                        if (confirmationResult.has("InterestAmount") && confirmationResult.has("TotalAmount")) {
                            llTotal.setVisibility(View.VISIBLE);
                            llInterest.setVisibility(View.VISIBLE);
                            llRate.setVisibility(View.VISIBLE);
                            tvTotalValue.setText(confirmationResult.getString("TotalAmount"));
                            tvInterestValue.setText(confirmationResult.getString("InterestAmount"));
                            tvRateValue.setText(confirmationResult.getString("Rate"));
                        } else
                            AppUtils.showInfoAlert(this, statusMessage);
                    }
                } else if (statusCode.equals("01")) {
                    // "01" and every other status show the message in the same alert.
                    AppUtils.showAlert(this, statusMessage);
                } else {
                    AppUtils.showAlert(this, statusMessage);
                }
            }
        } catch (Exception e) {
            // Any exception above, such as a message that is not JSON, falls back to the result
            // message, or to the error message when that is null.
            if (resultParams.getResultMessage() != null)
                AppUtils.showAlert(this, resultParams.getResultMessage());
            else
                AppUtils.showAlert(this, resultParams.getErrorMessage());
        }

    }
}
