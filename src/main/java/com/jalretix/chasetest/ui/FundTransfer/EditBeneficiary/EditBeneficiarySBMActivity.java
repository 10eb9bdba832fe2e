/*
 * Lets the user pick a same-bank beneficiary and fetches its stored details before editing.
 * Tapping the beneficiary input builds a chooser from the "benList" extra, a JSON array of
 * "<id>-<name>" strings, and hands matching id and name arrays to an OptionPickerListener. Submit
 * sends a view request carrying beneficiaryId, and a "00" reply opens
 * EditBeneficiarySBMBankFormActivity with the returned message as its "BenList" extra and the same
 * id as "BeneficiaryID", so that form opens filled with the server's values. The activity serves
 * as both the click listener and the LoadingTask host.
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

public class EditBeneficiarySBMActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public ImageView homeIcon;
    public TextView titleView;
    public TextView beneficiaryLabel;
    public NoMenuEditText beneficiaryInput;
    public Button submitButton, cancelButton;
    /**
     * Set on each submit that has a network so onResponse can dismiss its progress dialog.
     */
    public LoadingTask task;
    /**
     * Not assigned in this class and has no initial value; it is public, and submit sends whatever
     * it holds at that moment, null included.
     */
    public String beneficiaryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appValue = AppUtils.appValue;
        setContentView(R.layout.activity_edit_beneficiary_sbm);
        try {
            titleView = findViewById(R.id.txv_title);
            homeIcon = findViewById(R.id.imv_home);
            beneficiaryLabel = findViewById(R.id.txv_beneficiary);
            beneficiaryInput = findViewById(R.id.edt_beneficiary);

            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            findViewById(R.id.imv_back).setOnClickListener(this);
            // Clicks on the beneficiary input open the chooser in onClick rather than going to
            // editing.
            findViewById(R.id.edt_beneficiary).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        titleView.setText(R.string.edit_ben_sbm);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        homeIcon.setOnClickListener(new ActivityClickListener(this, 16));
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
        // Submit here only fetches details for the next form, so its label is set to the proceed
        // text.
        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                onBackPressed();
                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.edt_beneficiary:
                AppUtils.hideKeyboard(EditBeneficiarySBMActivity.this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                try {
                    // The key is "benList" with a lower-case b; extra keys are case-sensitive, so
                    // this is a different extra from the "BenList" the form activities read.
                    JSONArray array = new JSONArray(getIntent().getStringExtra("benList"));
                    // BenName and fulString are filled at the same index from one entry, so a
                    // picked position gives both the shown name and its id.
                    String[] BenName = new String[array.length()];
                    String[] fulString = new String[array.length()];
                    // each entry is "<id>-<name>"
                    for (int i = 0; i < array.length(); i++) {
                        // Each entry splits at its first "-": "7-Alpha" gives id "7" and name
                        // "Alpha", and a name with more dashes stays whole ("7-Ab-Cd" gives
                        // "Ab-Cd"). An entry without "-" throws ArrayIndexOutOfBoundsException,
                        // which the JSONException catch does not cover.
                        String[] st = array.getString(i).split("-", 2);
                        fulString[i] = st[0];
                        BenName[i] = st[1];
                    }
                    // Runs only when parsing succeeded; on a JSONException the builder gets no
                    // items and the dialog below still opens with just its title.
                    builder.setItems(BenName, new OptionPickerListener(EditBeneficiarySBMActivity.this, fulString, BenName, 20));
                } catch (JSONException err) {
                }


                // The chooser title is built by hand each time it opens: a band in the primary
                // colour with centred white 18sp text in the app font.
                TextView tv = new TextView(this);
                tv.setText(R.string.select_beneficiary);
                tv.setBackgroundColor(getResources().getColor(R.color.primary));
                tv.setPadding(10, 20, 10, 20);
                tv.setGravity(Gravity.CENTER);
                tv.setTypeface(Typeface.createFromAsset(EditBeneficiarySBMActivity.this.getAssets(), "Outfit-Regular.ttf"));
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(18);
                ViewUtils2.showCustomDialog(builder, tv, true);

                break;
            case R.id.btn_submit:
                AppUtils.hideKeyboard(this);
                // Only requires the input to be non-blank; the request sends beneficiaryId, not
                // the input text.
                if (ViewUtils2.isTextBlank(beneficiaryInput)) {
                    Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                } else {
                    // View request for the same-bank beneficiary with the session id from
                    // SessionStore; its reply drives onResponse.
                    RequestParams params = ComposeUtils.createIntegrator().generateDefaultRequest(this, getString(R.string.BEN_VIEW_SAMEBANK), SessionStore.getSessionValue(EditBeneficiarySBMActivity.this, "SessionID"));
                    params.put(PaymentFieldKeys.BENEFICIARY_ID_KEY, beneficiaryId);
                    // When offline no task is created and only the no-connection message shows.
                    if (AppUtils.isNetworkAvailable(this)) {
                        task = new LoadingTask();
                        task.activity = EditBeneficiarySBMActivity.this;
                        task.host = EditBeneficiarySBMActivity.this;
                        task.execute(RequestParams.toEncodedString(params));
                    } else {
                        AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
                    }
                }

        }
    }

    @Override
    public void onResponse(String response) {
        // Dismissed first, then the reply is checked in order: timeout marker, "98" session
        // status, then status code.
        task.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser startTransactionResponseParser = new DropdownResultParser(response);
        String resultStatusMessage = startTransactionResponseParser.getResultStatusMessage();
        String statusCode = startTransactionResponseParser.getStatusCode();
        String message = startTransactionResponseParser.getMessage();
        try {
            // On "98" an empty result message shows the session-expired text; otherwise the
            // server's text is shown as an alert.
            if (resultStatusMessage.equals("98")) {
                if (startTransactionResponseParser.getResultMessage().equals("")) {
                    AppUtils.showAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showAlert(this, startTransactionResponseParser.getResultMessage());
                }
            } else {
                if (statusCode.equals("00")) {
                    // The "00" message is passed unparsed as "BenList"; the form reads it as a
                    // JSON object with BenName, BenAcc and BenMobile.
                    Intent intent = new Intent(EditBeneficiarySBMActivity.this, EditBeneficiarySBMBankFormActivity.class);
                    intent.putExtra("BenList", message);
                    // The id is forwarded so the form can put it into the OTP data; the form does
                    // not send it in its own request.
                    intent.putExtra("BeneficiaryID", beneficiaryId);
                    startActivity(intent);

                } else if (statusCode.equals("01")) {
                    AppUtils.showMessage(this, message);
                } else
                    AppUtils.showMessage(this, message);

            }
        } catch (Exception err) {
            if (startTransactionResponseParser.getResultMessage() != null) {
                AppUtils.showMessage(this, startTransactionResponseParser.getResultMessage());
            } else {
                AppUtils.showMessage(this, startTransactionResponseParser.getErrorMessage());
            }
        }
    }
}
