/*
 * First step of editing an M-Pesa beneficiary: the user picks one from the "benList" extra in a
 * dialog and presses proceed. This sends an MPESA_BENEFICIARY_DETAILS request for beneficiaryId
 * through a LoadingTask, which reports back through handleResponse. On status "00", handleResponse
 * opens EditBeneficiaryMpesaFormActivity with the reply message as "BenList" and the id as
 * "BeneficiaryID"; other statuses show an error. requestTask is kept so that the reply handler can
 * close its progress dialog.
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

import java.util.AbstractMap;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ActivityClickListener;
import unnamed.OptionPickerListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class EditBeneficiaryMpesaActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView titleText, beneficiaryLabel;
    public ImageView homeImage;
    public NoMenuEditText beneficiaryInput;
    public Button cancelButton, submitButton;
    public LoadingTask requestTask;
    /**
     * Id of the chosen beneficiary, sent as the id in the details request and forwarded to the
     * form screen; no method in this class writes it.
     */
    public String beneficiaryId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_beneficiary_sbm);

        try {
            titleText = findViewById(R.id.txv_title);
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

        // The title and every label, input and button use the Outfit-Regular font from assets.
        titleText.setText(R.string.edit_ben_mpesa);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The home icon gets the shared ActivityClickListener with code 14 and is tinted white.
        homeImage.setOnClickListener(new ActivityClickListener(this, 14));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

        // The submit button reads "proceed" because it only fetches details for the next screen.
        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.edt_beneficiary) {
            AppUtils.dismissKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // The list is read anew from the intent on every click, so the dialog always
                // reflects the extra passed in.
                JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("benList"));
                String[] name = new String[jsonArray.length()];
                String[] benId = new String[jsonArray.length()];
                // Each entry is "id-name"
                for (int i = 0; i < jsonArray.length(); i++) {
                    String type_name = jsonArray.getString(i);
                    // split("-", 2) cuts at the first hyphen. "7-Ann-Lee" gives id "7" and name "Ann-Lee".
                    String[] code_name = type_name.split("-", 2);
                    benId[i] = code_name[0];
                    name[i] = code_name[1];
                }
                // Ids and names are parallel arrays passed to the picker with argument 19; if a
                // JSONException occurs, no items are set and an empty dialog opens.
                builder.setItems(name, new OptionPickerListener(this, benId, name, 19));
            } catch (JSONException e) {
            }
            TextView titleText = new TextView(this);
            titleText.setText(R.string.select_beneficiary);
            titleText.setBackgroundColor(getResources().getColor(R.color.primary));
            titleText.setPadding(10, 20, 10, 20);
            titleText.setGravity(Gravity.CENTER);
            titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            titleText.setTextColor(Color.WHITE);
            titleText.setTextSize(18f);

            ViewUtils2.showDialog(builder, titleText, true);
        } else if (id == R.id.imv_back || id == R.id.btn_cancel) {
            onBackPressed();
        } else if (id == R.id.btn_submit) {
            AppUtils.dismissKeyboard(this);
            // A blank beneficiary field means nothing has been picked, so no request is sent.
            if (ViewUtils2.isFieldBlank(beneficiaryInput)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else {
                // Starts from the integrator's default request with the service name and the
                // SessionID held in SessionStore, then adds the beneficiary id.
                AbstractMap reqParams = ComposeUtils.createIntegrator().generateDefaultRequest(this, getString(R.string.MPESA_BENEFICIARY_DETAILS), SessionStore.getValue(this, "SessionID"));
                reqParams.put(PaymentFieldKeys.ID_CAMEL_KEY, beneficiaryId);
                // Without a network only an error is shown and no task starts.
                if (AppUtils.isNetworkAvailable(this)) {
                    requestTask = new LoadingTask();
                    requestTask.activity = this;
                    requestTask.host = this;
                    requestTask.execute(RequestParams.encode(reqParams));
                } else
                    AppUtils.showError(this, getResources().getString(R.string.isInternetConnection));
            }
        }
    }

    @Override
    public final void handleResponse(String response) {
        // The progress dialog is closed before the reply is examined, including for a timeout.
        requestTask.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser parser = new DropdownResultParser(response);
            String resultStatus = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String message = parser.getMessage();

            try {
                // Status "98" shows a notice: the session-expired text when the result message is
                // empty, otherwise the server's own text.
                if (resultStatus.equals("98")) {
                    if (parser.getResultMessage().equals("")) {
                        AppUtils.showNotice(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showNotice(this, parser.getResultMessage());
                    }
                } else {
                    if (statusCode.equals("00")) {
                        // Opens the form screen with the fetched details and the same id; this
                        // screen stays on the back stack.
                        Intent intent = new Intent(this, EditBeneficiaryMpesaFormActivity.class);
                        intent.putExtra("BenList", message);
                        intent.putExtra("BeneficiaryID", beneficiaryId);
                        startActivity(intent);
                    } else if (statusCode.equals("01")) {
                        AppUtils.showError(this, message);
                    } else {
                        AppUtils.showError(this, message);
                    }
                }
            } catch (Exception e) {
                // Any exception above, such as a null status, falls back to the parser's result
                // message, or to its error message when that is null.
                if (parser.getResultMessage() != null)
                    AppUtils.showError(this, parser.getResultMessage());
                else
                    AppUtils.showError(this, parser.getErrorMessage());
            }
        }
    }
}
