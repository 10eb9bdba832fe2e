/*
 * Runs the delete-beneficiary confirmation step for this screen's beneficiary kind. The picker
 * reads its list from the "Beneficiarylist" extra, not "benList" as the sibling screens do.
 * onCreate binds the views, onClick opens the picker or submits, and the AsyncRequest started on
 * submit calls handleResponse, which routes the reply to a session alert, the OTP screen or an
 * error alert. Unlike the sibling screens, the request carries the typed beneficiary name as well
 * as the ID. handleResponse depends on the request field that the submit path sets.
 */
package com.jalretix.chasetest.ui.FundTransfer.DeleteBeneficiary;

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

import java.util.AbstractMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityClickListener;
import unnamed.OptionPickerListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.SessionStorage;
import unnamed.RequestEncoder;
import unnamed.AsyncRequest;
import unnamed.AppUtils;

/**
 * Acts as click listener for its views and as the response target of its own request.
 */
public class DeleteBeneficiaryMpesaActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView       txvTitle;
    public ImageView        imvHome;
    public TextView      txvBeneficiary;
    public NoMenuEditText edtBeneficiary;
    public Button         btnCancel;
    public Button         btnSubmit;
    /**
     * Read for the request and the OTP data but never written in this class, so it holds whatever
     * was assigned from outside, or null.
     */
    public String         selectedBeneficiaryID;
    /**
     * Set on each submit; handleResponse dismisses its progress dialog, so a reply must follow a
     * submit.
     */
    public AsyncRequest   deleteBeneficiaryConfirmReq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the same layout as DeleteBeneficiarySBMActivity, so the view IDs looked up
        // below are shared with that screen.
        setContentView(R.layout.activity_delete_beneficiary_sbm);
        // Errors are only printed, so a failure stops the lookups and leaves later fields null for
        // the typeface calls that follow.
        try {
            txvTitle       = findViewById(R.id.txv_title);
            imvHome        = findViewById(R.id.imv_home);
            txvBeneficiary = findViewById(R.id.txv_beneficiary);
            edtBeneficiary = findViewById(R.id.edt_beneficiary);
            btnCancel      = findViewById(R.id.btn_cancel);
            btnSubmit      = findViewById(R.id.btn_submit);

            // One listener serves all four views; onClick branches on view ID.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_beneficiary).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        txvTitle.setText(R.string.delete_ben_mpesa);
        txvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txvBeneficiary.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtBeneficiary.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        btnCancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The home icon has its own listener, so onClick never sees it.
        imvHome.setOnClickListener(new ActivityClickListener(this, 6));
        imvHome.setColorFilter(ContextCompat.getColor(DeleteBeneficiaryMpesaActivity.this, R.color.white));

        btnSubmit.setText(getString(R.string.proceed));
    }

    // Handles clicks on the beneficiary picker and the back, cancel and submit views.
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.edt_beneficiary) {
            AlertDialog.Builder    builderSingleCurrency = new AlertDialog.Builder(this);
            String[]               arrBenDetails         = null;
            String[]               arrBenName            = null;
            String[]               arrBenId              = null;
            try {
                // The key "Beneficiarylist" must match the one the launching intent uses. The list
                // is reparsed on every tap.
                JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("Beneficiarylist"));
                arrBenName = new String[jsonArray.length()];
                arrBenId = new String[jsonArray.length()];
                // Each entry must hold a hyphen, since index 1 is read unconditionally; an entry
                // without one throws an exception that the JSONException catch does not handle.
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The ID ends at the first hyphen. "12-John" gives ID "12" and name "John",
                    // and "12-Mary-Ann" gives name "Mary-Ann".
                    arrBenDetails = jsonArray.getString(i).split("-", 2);
                    arrBenId[i] = arrBenDetails[0];
                    arrBenName[i] = arrBenDetails[1];
                }
                // Both arrays are passed in matching order so a picked row can be mapped back to
                // its ID.
                builderSingleCurrency.setItems(arrBenName, new OptionPickerListener(this,arrBenId,arrBenName,13));

            } catch (JSONException e) {
                // An unreadable list leaves the dialog without items.
            }
            // The dialog uses a styled TextView as its title in place of the plain one.
            TextView txvDialogTitleCurrency = new TextView(this);
            txvDialogTitleCurrency.setText(R.string.select_beneficiary);

            txvDialogTitleCurrency.setBackgroundColor(getResources().getColor(R.color.primary));
            txvDialogTitleCurrency.setPadding(10, 20, 10, 20);
            txvDialogTitleCurrency.setGravity(Gravity.CENTER);
            txvDialogTitleCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            txvDialogTitleCurrency.setTextColor(Color.WHITE);
            txvDialogTitleCurrency.setTextSize(18);
            // Shows the dialog even after a parse failure, with just the title.
            ViewUtils2.showWithCustomTitle(builderSingleCurrency, txvDialogTitleCurrency, true);
        } else if (viewId == R.id.imv_back) {
            // Back and cancel both end the screen the same way.
            onBackPressed();
        } else if (viewId == R.id.btn_cancel) {
            onBackPressed();
        } else if (viewId == R.id.btn_submit) {

            AppUtils.hideKeyboard(this);

            // Validation checks only the field text, not selectedBeneficiaryID.
            if (ViewUtils2.isEmpty(edtBeneficiary)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
            }

            // The default request is built from the confirmation service name and the stored
            // session ID.
            AbstractMap<String, String> deleteBeneficiaryConfirmMap = ComposeUtils.createIntegrator().generateDefaultRequest(this,
                    getString(R.string.MPESA_DELETE_BENEFICIARY_CONFIRMATION), SessionStorage.getValue(this, "SessionID"));
            // Adds two keys: the ID and the field text trimmed of surrounding spaces, for example
            // "  Jane Doe " is sent as "Jane Doe".
            deleteBeneficiaryConfirmMap.put("BeneficiaryId", selectedBeneficiaryID);
            deleteBeneficiaryConfirmMap.put("BeneficiaryName", edtBeneficiary.getText().toString().trim());
            // The network check comes after the map is built; offline, nothing is sent.
            if (AppUtils.isNetworkAvailable(this)) {
                // A fresh request per submit, with this activity as host so its reply reaches
                // handleResponse.
                deleteBeneficiaryConfirmReq = new AsyncRequest();
                deleteBeneficiaryConfirmReq.activity = this;
                deleteBeneficiaryConfirmReq.host = this;
                deleteBeneficiaryConfirmReq.execute(RequestEncoder.encode(deleteBeneficiaryConfirmMap));
            } else {
                AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
            }
        }
    }

    @Override
    public void handleResponse(final String result) {
        // Dismissed before any branch so no path leaves the dialog showing.
        deleteBeneficiaryConfirmReq.progressDialog.dismiss();
        // A reply equal to TIMEDOUT, ignoring case, is shown as a server timeout.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            // These calls sit outside the try, so a failure in them is not caught below.
            DropdownResultParser integrator = new DropdownResultParser(result);
            String resultStatusMessage = integrator.getResultStatusMessage();
            String errorCode = integrator.getStatusCode();
            String message = integrator.getMessage();
            try {
                // A 98 result status wins over any status code; an empty result message uses the
                // stock session-expired text.
                if (resultStatusMessage.equals("98")) {
                    if (integrator.getResultMessage().equals("")) {
                        AppUtils.showSessionExpiredAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpiredAlert(this, integrator.getResultMessage());
                    }
                } else if (errorCode.equals("00")) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("OPT_SAME_BANK_BENEFICIARY_SELECT", selectedBeneficiaryID);
                    Intent intent = new Intent(DeleteBeneficiaryMpesaActivity.this, PostLoginOTPActivity.class);
                    intent.putExtra("header", getString(R.string.delete_ben_mpesa));
                    intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                    intent.putExtra("flagVal", "Beneficiary");
                    intent.putExtra("benMessage", message);
                    intent.putExtra("data", jsonObject.toString());
                    // The OTP screen runs this deletion service after the code is entered; this
                    // screen stays on the back stack.
                    intent.putExtra("RequestService", getString(R.string.MPESA_DELETE_BENEFICIARY));
                    startActivity(intent);
                } else if (errorCode.equals("01")) {
                    AppUtils.showAlert(DeleteBeneficiaryMpesaActivity.this, message);
                } else {
                    AppUtils.showAlert(this, message);
                }
            } catch (Exception e) {
                if (integrator.getResultMessage() != null) {
                    AppUtils.showAlert(this, integrator.getResultMessage());
                } else {
                    AppUtils.showAlert(this, integrator.getErrorMessage());
                }
            }
        }
    }
}
