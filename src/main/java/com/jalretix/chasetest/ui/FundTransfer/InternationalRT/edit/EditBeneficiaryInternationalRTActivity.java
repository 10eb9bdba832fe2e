/*
 * Lets the user pick one saved international beneficiary and fetch its details for editing.
 * Tapping the beneficiary field opens a dialog listing names parsed from the "benList" JSON extra.
 * Proceed checks that the field is not empty, sets action to "Ben_List", builds a request carrying
 * selectionCode and runs it on a LoadingTask with this activity as host. The reply returns through
 * onResponse, which dismisses that task's progress dialog and, on success, opens EditBenForm with
 * the returned data and the same selectionCode. onResponse therefore relies on the submit path
 * having set requestTask and action before any reply arrives.
 */
package com.jalretix.chasetest.ui.FundTransfer.InternationalRT.edit;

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

import java.util.AbstractMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityClickListener;
import unnamed.OptionPickerListener;
import unnamed.ViewUtils2;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * Acts as its own click listener for back, cancel, submit and the beneficiary field, and as the
 * ResponseListener for the LoadingTask it starts.
 */
public class EditBeneficiaryInternationalRTActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView titleView;
    public ImageView homeImage;
    public TextView beneficiaryText;
    public NoMenuEditText beneficiaryEdit;

    public Button cancelButton,submitButton;
    /**
     * Names the request in flight; onResponse only forwards to the edit form when it equals
     * "Ben_List".
     */
    public String action;
    /**
     * Kept so onResponse can dismiss the task's progress dialog; it stays null until the first
     * submit that finds a network connection.
     */
    public LoadingTask requestTask;
    /**
     * Beneficiary id sent as the second request parameter and passed on to EditBenForm as
     * "selCode".
     */
    public String selectionCode;

    @Override
    public void onResponse(String responsedata) {
        // Dismisses the loading dialog before anything else, so every branch below, including the
        // early timeout return, leaves no dialog showing.
        requestTask.progressDialog.dismiss();
        // The literal "TIMEDOUT", in any case, is checked before parsing, so a timeout reply never
        // reaches DropdownResultParser.
        if (responsedata.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(EditBeneficiaryInternationalRTActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser resultParser = new DropdownResultParser(responsedata);
        String resultStatusCode = resultParser.getResultStatusMessage();
        String statusCode = resultParser.getStatusCode();
        String statusDescription = resultParser.getMessage();

        try
        {

            // A result status of "98" is checked before the ordinary status code. An empty result
            // message falls back to the session-expired text; otherwise the server's own message
            // is shown.
            if (resultStatusCode.equals("98")){
                if(resultParser.getResultMessage().equals("")){
                    AppUtils.showMessage(EditBeneficiaryInternationalRTActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                }else{
                    AppUtils.showMessage(EditBeneficiaryInternationalRTActivity.this,resultParser.getResultMessage());
                }

            } else if (statusCode.equals("00")) {

                // Success only navigates for the "Ben_List" action; any other action value ends
                // here with nothing shown.
                if(action.equals("Ben_List")) {
                    // The message text is itself a JSON object. Malformed text throws
                    // JSONException and lands in the catch below, so the form is not opened.
                    JSONObject dataInJsonFormat = new JSONObject(statusDescription);
                    Intent intent = new Intent(EditBeneficiaryInternationalRTActivity.this, EditBenForm.class);
                    intent.putExtra("data", dataInJsonFormat.toString());
                    intent.putExtra("selCode",selectionCode);
                    startActivity(intent);

                }
            } else if (statusCode.equals("01")) {
                // Status "01" and every other code both show the server's description as an alert.
                AppUtils.showAlert(this, statusDescription);

            } else {
                AppUtils.showAlert(this, statusDescription);

            }

        } catch (Exception exception) {

            // Any exception in the branches above, such as a null status or bad JSON, shows the
            // parser's result message if it has one, else its error message.
            if(resultParser.getResultMessage()!=null) {
                AppUtils.showAlert(this,resultParser.getResultMessage());
            } else {
                AppUtils.showAlert(this,resultParser.getErrorMessage());
            }

        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. The four ids registered in onCreate are the ones routed here.
        int viewId = view.getId();
        if (viewId == R.id.edt_beneficiary) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // benList is read as a JSON array of objects that each hold "id" and "BenName". A
                // malformed array throws JSONException, which is caught below, and the dialog is
                // then still shown but without items.
                String valuesArray = getIntent().getStringExtra("benList");
                JSONArray jsonArray = new JSONArray(valuesArray);
                // Names and ids are filled at the same index, so position i in the dialog list
                // matches sCodes[i]. For example, a two-entry array yields two names and two ids
                // in matching order.
                String[] destinationStringArray = new String[jsonArray.length()];
                String[] sCodes = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject dataObj = jsonArray.getJSONObject(i);
                    sCodes[i] = dataObj.get("id").toString();
                    destinationStringArray[i] = dataObj.get("BenName").toString();
                }
                builder.setItems(destinationStringArray, new OptionPickerListener(this,sCodes,destinationStringArray,17));
            } catch (JSONException e) {
            }
            // Custom title for the dialog, styled with the primary color, white text and the
            // bundled font.
            TextView textView = new TextView(this);
            textView.setText(R.string.select_beneficiary);
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);
            ViewUtils2.showDialog(builder, textView, true);

        } else if (viewId == R.id.imv_back || viewId == R.id.btn_cancel) {
            onBackPressed();
        } else if (viewId == R.id.btn_submit) {
            AppUtils.hideKeyboard(EditBeneficiaryInternationalRTActivity.this);

            // An empty beneficiary field stops the request with a short toast before any request
            // is built.
            if (ViewUtils2.isEmpty(beneficiaryEdit)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
            }

            // action is set just before the check below, so that branch always runs on this path.
            // The field is also what onResponse reads later.
            action = "Ben_List";
            AbstractMap parameters = new RequestParams();
            GenericIntegrator integrationHelper = new GenericIntegrator();
            if (action.equals("Ben_List")) {
                String requestType = PaymentFieldKeys.MASTER_CARD_EDIT_BEN_KEYS[0];
                String sessionId = SessionStore.getValue(this, "SessionID");
                // generateDefaultRequest replaces the empty RequestParams with one built from the
                // request type key and the stored SessionID. The beneficiary id is then added
                // under the second key.
                parameters = integrationHelper.generateDefaultRequest(this, requestType, sessionId);
                parameters.put(PaymentFieldKeys.MASTER_CARD_EDIT_BEN_KEYS[1], selectionCode);
            }

            // Without a connection only an alert is shown, and requestTask keeps its previous
            // value.
            if (AppUtils.isNetworkAvailable(this)) {
                // Creates a new task on each submit. Both activity and host point to this
                // activity, so the reply comes back to onResponse.
                requestTask = new LoadingTask();
                requestTask.activity = this;
                requestTask.host = this;
                requestTask.execute(RequestParams.encode(parameters));
            } else {
                AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds the views, then registers this activity as click listener for back, the
        // beneficiary field, cancel and submit. The home image gets its own ActivityClickListener
        // instead.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_beneficiary_sbm);
        try {
            titleView = findViewById(R.id.txv_title);
            homeImage = findViewById(R.id.imv_home);
            beneficiaryText = findViewById(R.id.txv_beneficiary);
            beneficiaryEdit = findViewById(R.id.edt_beneficiary);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            findViewById(R.id.imv_back).setOnClickListener(EditBeneficiaryInternationalRTActivity.this);
            findViewById(R.id.edt_beneficiary).setOnClickListener(EditBeneficiaryInternationalRTActivity.this);
            findViewById(R.id.btn_cancel).setOnClickListener(EditBeneficiaryInternationalRTActivity.this);
            findViewById(R.id.btn_submit).setOnClickListener(EditBeneficiaryInternationalRTActivity.this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        titleView.setText(R.string.edit_ben_international);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        homeImage.setOnClickListener(new ActivityClickListener(this,11));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        // The submit button's label is replaced at runtime with the Proceed string.
        submitButton.setText(getString(R.string.proceed));
    }

}
