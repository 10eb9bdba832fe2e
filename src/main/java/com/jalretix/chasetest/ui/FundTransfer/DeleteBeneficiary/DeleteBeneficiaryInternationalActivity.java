/*
 * Lets the user pick one international beneficiary from the JSON array passed in the "benList"
 * extra, then sends a delete confirmation request. On success it hands off to
 * PostLoginOTPActivity. Tapping the beneficiary field rebuilds a picker dialog from that extra
 * each time, and the choice is handled by an OptionPickerListener. beneficiaryId is read by the
 * submit branch and by handleResponse but is not assigned anywhere in this class. Submit checks
 * only that the field has text, and the request sends beneficiaryId, not the field text.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityClickListener;
import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.LoadingTask;
import unnamed.OptionPickerListener;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

public class DeleteBeneficiaryInternationalActivity extends BaseActivity implements ResponseListener,View.OnClickListener {

    public TextView title;
    public ImageView homeImage;
    public TextView beneficiaryLabel;
    public NoMenuEditText beneficiaryField;
    public Button cancelButton;
    public Button submitButton;
    public LoadingTask task;
    /**
     * Sent under BENEFICIARY_ID_KEY in the request and again as "BeneficiaryID" in the data given
     * to the OTP screen.
     */
    public String beneficiaryId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_beneficiary_international);



        // A failed lookup is only printed, and the setup below still uses the fields.
        try {
            title = findViewById(R.id.txv_title);
            homeImage = findViewById(R.id.imv_home);
            beneficiaryLabel = findViewById(R.id.txv_beneficiary);
            beneficiaryField = findViewById(R.id.edt_beneficiary);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);

            findViewById(R.id.imv_back).setOnClickListener(this);
            // The beneficiary field also routes to onClick, where tapping it opens the picker
            // dialog instead of relying on typed text.
            findViewById(R.id.edt_beneficiary).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        title.setText(R.string.delete_ben_international);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // The home icon has its own listener, so onClick has no branch for it.
        homeImage.setOnClickListener(new ActivityClickListener( this, 3));
        homeImage.setColorFilter(ContextCompat.getColor( this, R.color.white));
        // The submit button's layout text is replaced at runtime with the proceed string.
        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View v) {

        int id = v.getId();

        if (id == R.id.edt_beneficiary) {

            // A new builder is made on every tap, so the list is re-parsed from the intent extra
            // each time the picker opens.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try {
                // Each entry is split at its first "-": the first part is the id and the rest is
                // the display text. For example, "7-Alpha-Beta" gives id "7" and item
                // "Alpha-Beta". An entry with no "-" throws ArrayIndexOutOfBoundsException, which
                // the JSONException catch does not handle.
                JSONArray source = new JSONArray(getIntent().getStringExtra("benList"));
                // ids and items are parallel arrays built from the same entries, so position i in
                // the dialog maps to ids[i].
                String[] ids = new String[source.length()];
                String[] items = new String[source.length()];

                for (int i = 0; i < source.length(); i++) {

                    String pair = source.getString(i);
                    String values[] =  pair.split("-", 2);
                    ids[i] = values[0];
                    items[i] = values[1];

                }
                // The listener gets both arrays, so a tapped position can be turned back into an
                // id and its label.
                builder.setItems(items, new OptionPickerListener( DeleteBeneficiaryInternationalActivity.this, ids, items, 10));
            } catch (JSONException e) {
                // the dialog is shown without items when the list can't be parsed
            }


            // A centred white title on the primary color replaces the dialog's default title.
            TextView customTitle = new TextView(this);
            customTitle.setText(R.string.select_beneficiary);
            customTitle.setBackgroundColor( getResources().getColor(R.color.primary));
            customTitle.setPadding(10, 20, 10, 20);
            customTitle.setGravity(Gravity.CENTER);
            customTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            customTitle.setTextColor(Color.WHITE);
            customTitle.setTextSize(18);
            ViewUtils2.showDialog(builder,customTitle,true);

        }else if (v.getId() == R.id.imv_back||v.getId() == R.id.btn_cancel)
            onBackPressed();
        else if (v.getId() == R.id.btn_submit) {

            AppUtils.hideKeyboard(this);

            // Only the visible text is checked; whether beneficiaryId was set is not checked here.
            if( ViewUtils2.isEmptyField(beneficiaryField )) {

                Toast.makeText( this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

            }else {

                // The request carries the delete confirmation service name and the session id
                // stored under "SessionID".
                RequestParams params = ComposeUtils.createIntegrator().generateDefaultRequest(
                        this, getString(R.string.DEL_BEN_INTL_BNK_CONFIRMATION),
                        SessionStore.getValue(this, "SessionID"));

                params.put (PaymentFieldKeys.BENEFICIARY_ID_KEY,beneficiaryId );

                // When there is no network, no task is created and handleResponse is not reached.
                if (AppUtils.isNetworkAvailable(this)) {
                    task = new LoadingTask();
                    task.activity = this;
                    task.host = this;
                    task.execute(RequestParams.encode(params));

                } else {
                    AppUtils.showMessage( this, getResources().getString(R.string.isInternetConnection));
                }
            }
        }
    }

    @Override
    public final void handleResponse(String result) {

        // The dialog is dismissed before any branch, so it closes on every outcome, including a
        // timeout.
        task.progressDialog.dismiss();

        if(result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        }
        else {

            String resultMessage;
            String statusCode;
            String message;
            String errorMessage;

            DropdownResultParser resultParser = new DropdownResultParser(result);
            resultMessage = resultParser.getResultStatusMessage();
            statusCode = resultParser.getStatusCode();
            message = resultParser.getMessage();

            try {

                // Result status "98" is checked before the status code; it shows the server's
                // result message, or SESSION_EXPIRED when that message is empty.
                if (resultMessage.equals("98")) {

                    if (resultParser.getResultMessage().equals(""))
                        AppUtils.showAlert( this, getResources().getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showAlert( this, resultParser.getResultMessage());

                }else {

                    if (statusCode.equals("00")) {

                        JSONObject data = new JSONObject();
                        // Only the id is forwarded to the OTP screen; the display text chosen in
                        // the picker is not.
                        data.put("BeneficiaryID", beneficiaryId );

                        Intent intent = new Intent( this, PostLoginOTPActivity.class);
                        intent.putExtra("header", getString(R.string.delete_ben_international));
                        intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                        intent.putExtra("flagVal","Beneficiary");
                        intent.putExtra("benMessage",message);
                        intent.putExtra("data", data.toString());
                        // The OTP screen gets a follow-up service name that differs from the
                        // confirmation service used at submit.
                        intent.putExtra("RequestService",getString(R.string.INTERNAL_BANK_BENE_DEL_REQ));
                        startActivity(intent);
                    }
                    else if (statusCode.equals("01")) {
                        // "01" and every other non-success code show the server message in the
                        // same way.
                        AppUtils.showMessage( this, message);
                    }
                    else {
                        AppUtils.showMessage( this, message);
                    }
                }

            } catch (Exception e) {

                // Any exception in the branches above ends here. The parser's result message is
                // preferred, and its error message is used when that is null.
                if( resultParser.getResultMessage() != null )
                    errorMessage = resultParser.getResultMessage();
                else
                    errorMessage = resultParser.getErrorMessage() ;

                AppUtils.showMessage(this,errorMessage);
            }
        }

    }
}
