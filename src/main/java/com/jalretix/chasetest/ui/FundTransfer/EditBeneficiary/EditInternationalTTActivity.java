/*
 * Lets the user pick one international-transfer beneficiary, fetch its details from the server and
 * open EditInternationalTTFormActivity with them. onCreate binds the views and fonts. onClick
 * builds the beneficiary picker from the "Beneficiarylist" intent extra and, on submit, sends a
 * request carrying beneficiaryId through a LoadingTask whose host is this activity. The reply
 * arrives in onResponse, the ResponseListener callback, which closes the task's progress dialog,
 * handles timeout, session expiry and error codes, and on success forwards the beneficiary,
 * currency, bank and country arrays. The requestType and requestTask fields carry state from the
 * submit click into onResponse.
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
import org.json.JSONObject;

import unnamed.ActivityClickListener;
import unnamed.AppUtils;
import unnamed.DialogChoiceListener4;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServiceNames;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

/**
 * Handles clicks on its own views and also receives the replies to the requests it starts, since
 * it passes itself as the LoadingTask host.
 */
public class EditInternationalTTActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * requestType is set on submit and read in onResponse to choose how the reply is read.
     * beneficiaryId is sent as benId, and both it and beneficiaryName are passed to the form
     * screen; this class only reads those two and never assigns them.
     */
    public String requestType, beneficiaryId, beneficiaryName;
    public NoMenuEditText beneficiaryInput;
    public Button cancelButton, submitButton;
    public TextView beneficiaryLabel, titleView;
    /**
     * Kept after execute so onResponse can dismiss the task's progress dialog; it is replaced on
     * each submit made while online.
     */
    public LoadingTask requestTask;
    public ImageView homeImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_beneficiary_sbm);

        // Binds the views to fields and routes clicks on back, the beneficiary field, cancel and
        // submit to onClick; an exception here is only printed.
        try {
            titleView = findViewById(R.id.txv_title);
            homeImage = findViewById(R.id.imv_home);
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

        titleView.setText(R.string.edit_ben_international_bank);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The home icon gets its own listener and does not go through onClick; 18 is passed to
        // ActivityClickListener unchanged.
        homeImage.setOnClickListener(new ActivityClickListener(this, 18));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        if(id==R.id.edt_beneficiary){

            AppUtils.hideKeyboard(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // Only JSONException is caught here; when the extra is not a valid JSON array, the
            // builder gets no items and the dialog shows just its title.
            try{

                // Entries are "code-name-id" strings. For example, "A-Bob-7" gives code A, name Bob
                // and id 7. Every entry needs at least three parts; the code ends at the first "-",
                // the id follows the last "-", and the name may itself contain "-".
                JSONArray beneficiaryArray = new JSONArray(getIntent().getStringExtra("Beneficiarylist"));

                String[] beneficiaryCodeList = new String[beneficiaryArray.length()];
                String[] beneficiaryNameList = new String[beneficiaryArray.length()];
                String[] beneficiaryIdList = new String[beneficiaryArray.length()];

                for (int j = 0; j < beneficiaryArray.length(); j++) {
                    String beneficiary = beneficiaryArray.getString(j);
                    // For "A-Bob-Lee-7", first is 1 and last is 9, so substring(0, 1) is "A",
                    // substring(2, 9) is "Bob-Lee" and substring(10) is "7".
                    int first = beneficiary.indexOf('-');
                    int last = beneficiary.lastIndexOf('-');

                    beneficiaryCodeList[j] = beneficiary.substring(0, first);
                    beneficiaryNameList[j] = beneficiary.substring(first + 1, last);
                    beneficiaryIdList[j] = beneficiary.substring(last + 1);
                }

                // The three arrays share indexes, so the name at position j in the list lines up
                // with code j and id j handed to DialogChoiceListener4; the trailing 0 is passed
                // through unchanged.
                builder.setItems(beneficiaryNameList, new DialogChoiceListener4(this,
                        beneficiaryCodeList, beneficiaryNameList, beneficiaryIdList, 0));

            }catch (JSONException je){

            }

            // Builds a custom title view in the primary color with a centered white label, used in
            // place of a plain builder title.
            TextView title = new TextView(this);
            title.setText(R.string.select_beneficiary);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder, title, true);
        }

        else if(id==R.id.imv_back){
            // Back arrow and Cancel both leave through onBackPressed, so neither of them sends a
            // request.
            onBackPressed();
        }

        else if(id == R.id.btn_cancel){
            onBackPressed();
        }

        else if(id == R.id.btn_submit){

            AppUtils.hideKeyboard(this);

            // With an empty beneficiary field, only a toast is shown and no request is built.
            if(ViewUtils2.isEmpty(beneficiaryInput)){
                Toast.makeText(EditInternationalTTActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
            }

            // Stored in the field before the request goes out because onResponse compares against
            // it.
            requestType = ServiceNames.NAMES[0];

            RequestParams requestParams = new RequestParams();

            GenericIntegrator integrator = new GenericIntegrator();

            // requestType was set just above, so this branch runs on every submit: it starts from
            // the default request for that service and the stored session id, then adds benId.
            if(requestType.equals(ServiceNames.NAMES[0])){
                requestParams = integrator.generateDefaultRequest(this, ServiceNames.NAMES[0], SessionStore.getString(this, "SessionID"));
                requestParams.put("benId", beneficiaryId);
            }

            // Offline, only an alert is shown and requestTask keeps its earlier value.
            if(AppUtils.isNetworkAvailable(this)){
                // activity and host are set before execute; host is this activity, whose
                // onResponse receives the reply.
                requestTask = new LoadingTask();
                requestTask.activity = EditInternationalTTActivity.this;
                requestTask.host = EditInternationalTTActivity.this;
                requestTask.execute(RequestParams.toRequestString(requestParams));
            }else{
                AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
            }

        }

    }

    @Override
    public final void onResponse(String result) {
        // Dismissed before any branch, so the progress dialog closes whatever the reply turns out
        // to be.
        requestTask.progressDialog.dismiss();

        // A literal "TIMEDOUT" reply, in any letter case, is handled before parsing and never
        // reaches DropdownResultParser.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser parser = new DropdownResultParser(result);

        // statusCode holds the parser's result status and is checked for "98" first; errorFlag
        // holds its status code and chooses between success "00" and the error alerts.
        String statusCode = parser.getResultStatusMessage();

        String errorFlag = parser.getStatusCode();

        String message = parser.getMessage();

        try {
            // On "98" the session-expired dialog shows the server's result message, or the
            // SESSION_EXPIRED string when that message is empty, and handling stops.
            if (statusCode.equals("98")) {

                if (parser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpiredDialog(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionExpiredDialog(this, parser.getResultMessage());
                }

                return;
            }
            else if (errorFlag.equals("00")) {

                if(requestType.equals(ServiceNames.NAMES[0])){

                    // On success the reply message is itself a JSON object holding the arrays that
                    // the form screen needs.
                    JSONObject json = new JSONObject(message);

                    // optJSONArray returns null for a missing key; the toString calls below then
                    // throw, and the catch shows the parser's message instead of opening the form.
                    JSONArray beneficiaryObj = json.optJSONArray("beneficiary");

                    JSONArray currencyList = json.optJSONArray("currencyArray");
                    JSONArray bankName = json.optJSONArray(PaymentFieldKeys.BANK_DETAIL_KEYS[1]);
                    JSONArray countryDropDown = json.optJSONArray("COUNTRYDD");

                    Intent intent = new Intent(EditInternationalTTActivity.this, EditInternationalTTFormActivity.class);

                    // Name and id go along with the arrays, and each array is passed on as its
                    // JSON string.
                    intent.putExtra(PaymentFieldKeys.NAME_KEY, beneficiaryName);
                    intent.putExtra(PaymentFieldKeys.ID_KEY, beneficiaryId);

                    intent.putExtra("beneficiary", beneficiaryObj.toString());

                    intent.putExtra("currencyArray", currencyList.toString());
                    intent.putExtra("codeArray", bankName.toString());
                    intent.putExtra("COUNTRYDD", countryDropDown.toString());

                    startActivity(intent);

                }

            } else if (errorFlag.equals("01")) {
                // Code "01" and any other code both show the reply message as an alert.
                AppUtils.showAlert(this, message);
            } else
                AppUtils.showAlert(this, message);

        } catch (Exception e) {
            // Any exception above ends here, JSON errors in the success path included: the
            // parser's result message is shown when it is non-null, otherwise its error message.
            if (parser.getResultMessage() != null) {
                AppUtils.showAlert(EditInternationalTTActivity.this, parser.getResultMessage());
            } else {
                AppUtils.showAlert(EditInternationalTTActivity.this, parser.getErrorMessage());
            }
        }
    }

}
