/*
 * Lets the user pick an international beneficiary and asks the server to delete it, then continues
 * to the OTP screen. Tapping the field opens a picker built from the "benList" extra. Submit
 * checks that the field is not empty, then sends a MASTER_CARD_DELETE_BEN_KEYS[0] request carrying
 * the shared beneficiaryId. A "00" reply sends that id, the server message and the key at
 * MASTER_CARD_DELETE_BEN_KEYS[2] to PostLoginOTPActivity. onResponse uses requestTask, so it only
 * works after a submit has sent a request.
 */
package com.jalretix.chasetest.ui.FundTransfer.InternationalRT.delete;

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
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityClickListener;
import unnamed.OptionPickerListener;
import unnamed.ViewUtils2;
import unnamed.IntegratorProvider;
import unnamed.ResponseListener;
import unnamed.ApiConstants;
import unnamed.SessionStorage;
import unnamed.RequestEncoder;
import unnamed.AsyncRequest;
import unnamed.AppUtils;

public class DeleteBeneficiaryInternationalRTActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView beneficiaryLabel, titleText;
    public NoMenuEditText beneficiaryField;
    public Button submitButton, cancelButton;
    public ImageView homeButton;
    public AsyncRequest requestTask;
    /**
     * Read both when building the delete request and again when building the OTP screen's "data"
     * payload.
     */
    public String beneficiaryId;

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_beneficiary_international);

        try {
            titleText = findViewById(R.id.txv_title);
            homeButton = findViewById(R.id.imv_home);
            beneficiaryLabel = findViewById(R.id.txv_beneficiary);
            beneficiaryField = findViewById(R.id.edt_beneficiary);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            // The back arrow, field, cancel and submit buttons all go to onClick, which branches
            // on view id.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_beneficiary).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleText.setText(R.string.delete_ben_international);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Unlike the other controls, the home button uses its own listener with code 4.
        homeButton.setOnClickListener(new ActivityClickListener(this, 4));
        homeButton.setColorFilter(ContextCompat.getColor(this, R.color.white));

        // Replaces the submit button's layout text with the "proceed" string.
        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.imv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.edt_beneficiary) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // The picker list is parsed from the extra on every tap. Each entry must have "id"
                // and "BenName"; the two arrays line up by index, so entry 2's id is id[2] and its
                // name is options[2].
                JSONArray list = new JSONArray(getIntent().getStringExtra("benList"));
                String[] options = new String[list.length()];
                String[] id = new String[list.length()];
                for (int i = 0; i < list.length(); i++) {
                    JSONObject obj = list.getJSONObject(i);
                    id[i] = obj.get("id").toString();
                    options[i] = obj.get("BenName").toString();
                }

                builder.setItems(options,new OptionPickerListener(DeleteBeneficiaryInternationalRTActivity.this,id
                        , options, 11));
            } catch (JSONException e) {
            }
            // A custom heading view replaces the default dialog title.
            TextView bankHeading = new TextView(this);
            bankHeading.setText(R.string.select_beneficiary);
            bankHeading.setBackgroundColor(getResources().getColor(R.color.primary));
            bankHeading.setPadding(10, 20, 10, 20);
            bankHeading.setGravity(Gravity.CENTER);
            bankHeading.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            bankHeading.setTextColor(Color.WHITE);
            bankHeading.setTextSize(18.0f);
            ViewUtils2.showWithTitle(builder, bankHeading,true);
        } else if (v.getId() == R.id.btn_cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // An empty field gives a short toast and sends nothing.
            if (ViewUtils2.isEmpty(beneficiaryField)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else {
                GenericIntegrator intg = IntegratorProvider.createIntegrator();
                final String[] keys = ApiConstants.MASTER_CARD_DELETE_BEN_KEYS;
                // The default request uses MASTER_CARD_DELETE_BEN_KEYS[0] and the stored
                // "SessionID", and carries beneficiaryId under keys[1].
                AbstractMap<String, String> requestValues = intg.generateDefaultRequest(this, keys[0], SessionStorage.getValue(
                        this, "SessionID"));
                requestValues.put(keys[1], beneficiaryId);

                // With no network an alert is shown and requestTask is left unchanged.
                if (AppUtils.isNetworkAvailable(this)) {
                    requestTask = new AsyncRequest();
                    requestTask.activity = this;
                    requestTask.host = this;
                    requestTask.execute(RequestEncoder.encode(requestValues));
                } else {
                    AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
                }
            }
        }
    }

    @Override
    public final void onResponse(String result) {
        // Assumes the submit path created requestTask.
        requestTask.progressDialog.dismiss();
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this,
                    getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser parser = new  DropdownResultParser(result);
            String ResultStatus = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String message = parser.getMessage();

            try {
                // Status "98" is a session expiry; an empty result message falls back to the
                // SESSION_EXPIRED resource.
                if(ResultStatus.equals("98")) {
                    if (parser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpired(this, parser.getResultMessage());
                    }
                }
                else {
                    if (statusCode.equals("00")) {

                            // The OTP screen gets the id again as JSON under "BeneficiaryID",
                            // built from the field's current value.
                            JSONObject obj = new JSONObject();
                            obj.put("BeneficiaryID", beneficiaryId);

                            Intent intent = new Intent(this, PostLoginOTPActivity.class);
                            intent.putExtra("header", getString(R.string.delete_ben_international));
                            intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                            intent.putExtra("flagVal", "Beneficiary");
                            intent.putExtra("benMessage", message);
                            intent.putExtra("data", obj.toString());

                            // Tells the OTP screen which service key,
                            // MASTER_CARD_DELETE_BEN_KEYS[2], to use.
                            intent.putExtra("RequestService", ApiConstants.MASTER_CARD_DELETE_BEN_KEYS[2]);
                            startActivity(intent);

                    } else if (statusCode.equals("01")) {
                        AppUtils.showAlert(this, message);
                    } else {
                        AppUtils.showAlert(this, message);
                    }
                }
            } catch (Exception e) {
                if (parser.getResultMessage()!= null) {
                    AppUtils.showAlert(this, parser.getResultMessage());
                } else {
                    AppUtils.showAlert(this, parser.getErrorMessage());
                }
            }
        }
    }
}
