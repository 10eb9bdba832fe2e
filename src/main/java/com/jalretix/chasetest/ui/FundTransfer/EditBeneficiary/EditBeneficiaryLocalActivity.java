/*
 * Lets the user pick a local beneficiary from the "benList" extra, then runs two requests in a row
 * before opening EditBeneficiaryLocalBankFormActivity. currentStep drives the chain: onClick sets
 * it to "Ben_List", and sendRequest builds the request for the current step. On status "00",
 * handleResponse stores the first reply, switches to "Bank_List" and calls sendRequest again. On
 * the second success it passes both replies and beneficiaryId to the form. beneficiaryList and
 * beneficiaryId carry state between the two steps.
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

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ActivityClickListener;
import unnamed.OptionPickerListener;
import unnamed.ViewUtils2;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class EditBeneficiaryLocalActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView titleView;

    public ImageView homeIcon;

    public TextView beneficiaryLabel;
    public NoMenuEditText beneficiaryInput;

    public Button submitButton;
    public Button cancelButton;

    public LoadingTask request;
    /**
     * Either "Ben_List" or "Bank_List"; both sendRequest and handleResponse branch on it, so it
     * must be set before sendRequest is called.
     */
    public String currentStep;
    /**
     * Message of the first successful reply, held until the bank list arrives and then passed on
     * as the BenList extra.
     */
    public String beneficiaryList;
    /**
     * Sent as BENEFICIARY_ID in the first request and passed to the form as the BeneficiaryID
     * extra.
     */
    public String beneficiaryId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_beneficiary_sbm);

        try {
            titleView = findViewById(R.id.txv_title);

            homeIcon = findViewById(R.id.imv_home);

            beneficiaryLabel = findViewById(R.id.txv_beneficiary);
            beneficiaryInput = findViewById(R.id.edt_beneficiary);

            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_beneficiary).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        titleView.setText(R.string.edit_ben_local);
        titleView.setTypeface(Typeface.createFromAsset(   getAssets(), "Outfit-Regular.ttf"));

        titleView.setTypeface(Typeface.createFromAsset(   getAssets(), "Outfit-Regular.ttf"));

        beneficiaryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        homeIcon.setOnClickListener(new ActivityClickListener(this, 12));

        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));

        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.edt_beneficiary) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder listAlert = new AlertDialog.Builder(this);


            try {
                // Entries are split at their first hyphen, and the limit of 2 keeps any later
                // hyphens in the shown text: "12-Home-Savings" gives "12" in choiceList and
                // "Home-Savings" in itemList.
                JSONArray arrayJSON = new JSONArray(getIntent().getStringExtra("benList"));
                String[] choiceList = new String[arrayJSON.length()];
                String[] itemList = new String[arrayJSON.length()];

                for (int i = 0; i < arrayJSON.length(); i++) {
                    String option=arrayJSON.getString(i).split("-")[0];
                    choiceList[i] = option;
                    itemList[i] = arrayJSON.getString(i).split("-", 2)[1];
                }

                listAlert.setItems(itemList, new OptionPickerListener(this, choiceList, itemList, 18));
            } catch (JSONException e) {

            }

            TextView textView = new TextView(this);
            textView.setText(R.string.select_beneficiary);
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);

            ViewUtils2.showWithCustomTitle(listAlert, textView, true);
        } else if (view.getId() == R.id.imv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_cancel) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_submit) {

            AppUtils.hideKeyboard(this);

            // Only the chosen beneficiary is required before the chain starts at its first step.
            if (ViewUtils2.isFieldEmpty(beneficiaryInput)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else {
                currentStep = "Ben_List";
                sendRequest();
            }
        }
    }

    // Fetches the beneficiary details first, then the bank list.
    public final void sendRequest() {
        // Starts as an empty RequestParams, and that empty object is what gets sent if currentStep
        // matches neither step.
        RequestParams requestParams = new RequestParams();

        GenericIntegrator requestGenerator = new GenericIntegrator();

        if (currentStep.equals("Ben_List")) {
            requestParams = requestGenerator.generateDefaultRequest(this, getString(R.string.BEN_VIEW_DOMESTIC), SessionStore.getString(this, "SessionID"));
            requestParams.put(PaymentFieldKeys.BENEFICIARY_ID, beneficiaryId);
        } else if (currentStep.equals("Bank_List")) {
            // The bank-list request carries only the default fields and the session id.
            requestParams = requestGenerator.generateDefaultRequest(this, getString(R.string.OTHER_BANK_LIST_MB), SessionStore.getString(this, "SessionID"));
        }

        if (AppUtils.isNetworkAvailable(this)) {
            // Each step replaces request with a new task, so handleResponse always dismisses the
            // dialog of the task that just replied.
            request = new LoadingTask();
            request.activity = this;
            request.host = this;
            request.execute(RequestParams.toRequestString(requestParams));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    @Override
    public final void handleResponse(String responseString) {
        // A literal TIMEDOUT reply, in any letter case, alerts and stops the chain at the current
        // step, with currentStep unchanged.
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
            // Result status "98" means the session expired; an empty result message falls back to
            // the stock session-expired text.
            if (resultStatus.equals("98")) {
                if (resultParser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {

                    AppUtils.showSessionExpired(this, resultParser.getResultMessage());
                }
            } else {
                if (statusCode.equals("00")) {
                    // On the first success the reply's message is kept and the bank-list request
                    // is sent at once; on the second success, both messages and the beneficiary id
                    // go to the bank form.
                    if (currentStep.equals("Ben_List")) {

                        beneficiaryList = message;

                        currentStep = "Bank_List";

                        sendRequest();
                    } else if (currentStep.equals("Bank_List")) {

                        Intent intent = new Intent(this, EditBeneficiaryLocalBankFormActivity.class);

                        intent.putExtra("BenList", beneficiaryList);

                        intent.putExtra("bankList", message);

                        intent.putExtra("BeneficiaryID", beneficiaryId);

                        startActivity(intent);

                    }
                } else if (statusCode.equals("01")) {

                    AppUtils.showAlert(this, message);

                } else {

                    AppUtils.showAlert(this, message);

                }
            }
        } catch (Exception e) {

            // Any exception in the branches above shows the parser's result message, or its error
            // message when that is null.
            if (resultParser.getResultMessage() != null) {

                AppUtils.showAlert(this, resultParser.getResultMessage());

            } else {

                AppUtils.showAlert(this, resultParser.getErrorMessage());


            }
        }
    }
}
