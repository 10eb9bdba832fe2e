/*
 * Lets the user pick an international beneficiary from a list passed in by intent, then requests
 * that beneficiary's details and opens the international edit form with them. onCreate sends every
 * clickable view to onClick. onClick either opens a picker dialog built from the "benList" extra,
 * goes back, or on submit sends a request through LoadingTask with this activity as host.
 * onResponse reads the reply and starts EditBeneficiaryInternationalFormActivity. requestType,
 * task and beneficiaryId are shared between onClick and onResponse, so a submit must come before
 * any response is handled.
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
import unnamed.AppUtils;
import unnamed.LoadingTask;
import unnamed.OptionPickerListener;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

public class EditBeneficiaryInternationalActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView title, beneficiaryLabel;
    public ImageView homeButton;
    public NoMenuEditText beneficiaryField;
    public Button cancelButton, submitButton;

    /**
     * requestType is set on submit and read again in onResponse to choose the branch. benList
     * keeps the last details reply. beneficiaryId is sent with the request and forwarded to the
     * form; it is not assigned in this class and stays null unless set from outside.
     */
    public String benList, requestType, beneficiaryId;
    public LoadingTask task;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // ensures AppUtils is loaded
        String font = AppUtils.textFont;

        // Uses the layout resource named for the SBM screen and sets its own title text below.
        setContentView(R.layout.activity_edit_beneficiary_sbm);

        try {
            title = findViewById(R.id.txv_title);
            homeButton = findViewById(R.id.imv_home);

            beneficiaryLabel = findViewById(R.id.txv_beneficiary);
            beneficiaryField = findViewById(R.id.edt_beneficiary);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);

            // The back, beneficiary, cancel and submit views all go to this activity's onClick,
            // which dispatches on the view id.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_beneficiary).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        title.setText(R.string.edit_ben_international);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        font = AppUtils.textFont;
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The home button uses its own listener rather than onClick.
        homeButton.setOnClickListener(new ActivityClickListener(this, 9));
        homeButton.setColorFilter(ContextCompat.getColor(this, R.color.white));

        // The submit label is replaced at runtime with the proceed string.
        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();

        if (viewId == R.id.edt_beneficiary) {

            // Closes any open soft keyboard before the picker dialog appears.
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try {

                // The list is parsed again from the intent extra on every tap, so the picker
                // always shows what the launching screen passed.
                JSONArray beneficiaryList = new JSONArray(getIntent().getStringExtra("benList"));

                String beneficiaryCid[] = new String[beneficiaryList.length()];
                String beneficiaryName[] = new String[beneficiaryList.length()];

                for (int i = 0; i < beneficiaryList.length(); i++) {

                    // Each entry is read as "cid-name". Text before the first '-' is the id, and
                    // the rest is the name, so "12-Ann-Lee" gives "12" and "Ann-Lee".
                    // An entry with no '-' throws ArrayIndexOutOfBoundsException, which the
                    // JSONException catch does not handle.
                    String beneficiary[] = beneficiaryList.getString(i).split("-", 2);
                    beneficiaryCid[i] = beneficiary[0];
                    beneficiaryName[i] = beneficiary[1];
                }

                // Names are shown as the dialog items, and the cid array goes to
                // OptionPickerListener alongside them, so index i in both arrays refers to the
                // same entry.
                builder.setItems(beneficiaryName, new OptionPickerListener(this, beneficiaryCid, beneficiaryName, 16));

            } catch (JSONException e) {

            }

            // The title view is built even when parsing failed; in that case the dialog opens with
            // a title and no items.
            TextView title = new TextView(this);

            title.setText(R.string.select_beneficiary);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            String font = AppUtils.textFont;
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showWithTitle(builder, title, true);
        } else if (viewId == R.id.imv_back) {

            onBackPressed();

        } else if (viewId == R.id.btn_cancel) {

            onBackPressed();

        } else if (viewId == R.id.btn_submit) {

            AppUtils.hideKeyboard(this);
            // An empty beneficiary field only shows a toast, and no request is sent.
            if (ViewUtils2.isEmpty(beneficiaryField)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

            } else {
                // requestType is fixed to "Ben_List" before the checks below, and onResponse reads
                // it back to choose its branch.
                requestType = "Ben_List";
                RequestParams params = new RequestParams();
                GenericIntegrator integrator = new GenericIntegrator();

                if (requestType.equals("Ben_List")) {
                    params = integrator.generateDefaultRequest(this,getString(R.string.BEN_VIEW_INTERNATIONAL), SessionStore.getValue(this, "SessionID"));
                    // The beneficiary id is added on top of the default request built with the
                    // session id.
                    params.put(PaymentFieldKeys.BENEFICIARY_ID, beneficiaryId);
                } else if (requestType.equals("Currency_List")) {
                    params = integrator.generateDefaultRequest(this,getString(R.string.OTHER_BANK_CURRENCY_LIST_MB), SessionStore.getValue(this, "SessionID"));
                }

                // When offline, only a message is shown and task keeps its previous value.
                if (AppUtils.isNetworkAvailable(this)) {
                    task = new LoadingTask();
                    task.activity = this;
                    task.host = this;
                    task.execute(RequestParams.serialize(params));
                } else {
                    AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
                }
            }
        }
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed first so that it closes on every path, including the timeout
        // return.
        task.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(response);

        String resultStatusMessage = parser.getResultStatusMessage();
        String statusCode = parser.getStatusCode();
        String successMessage = parser.getMessage();

        try {

            // Session expiry ("98") is checked before the status code, so it takes priority even
            // with "00". An empty result message falls back to SESSION_EXPIRED.
            if (resultStatusMessage.equals("98")) {

                if (parser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionExpired(this, parser.getResultMessage());
                }

            } else if (statusCode.equals("00")) {

                // The details reply is stored in benList and passed to the form twice, as both
                // "BenList" and "Currency", together with the selected BeneficiaryID.
                if (requestType.equals("Ben_List")) {
                    benList = successMessage;

                    Intent benView = new Intent(EditBeneficiaryInternationalActivity.this, EditBeneficiaryInternationalFormActivity.class);
                    benView.putExtra("BenList", benList);
                    benView.putExtra("Currency", successMessage);
                    benView.putExtra("BeneficiaryID", beneficiaryId);
                    startActivity(benView);

                } else if (requestType.equals("Currency_List")) {

                    // This branch sends benList from an earlier reply and the new reply as
                    // "Currency"; benList is null if no "Ben_List" reply came first.
                    Intent benView = new Intent(EditBeneficiaryInternationalActivity.this, EditBeneficiaryInternationalFormActivity.class);
                    benView.putExtra("BenList", benList);
                    benView.putExtra("Currency", successMessage);
                    benView.putExtra("BeneficiaryID", beneficiaryId);
                    startActivity(benView);
                }

            } else if (statusCode.equals("01")) {
                // Both "01" and any other code show the server's message unchanged.
                AppUtils.showMessage(this, successMessage);
            } else {

                AppUtils.showMessage(this, successMessage);
            }
        } catch (Exception e) {

            // Any exception above, such as a null status field or a null requestType, shows the
            // result message, or the error message when that is null.
            if (parser.getResultMessage() != null) {
                AppUtils.showMessage(this, parser.getResultMessage());
            } else {
                AppUtils.showMessage(this, parser.getErrorMessage());
            }
        }
    }
}
