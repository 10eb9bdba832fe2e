/*
 * Collects an international transfer from one of the user's accounts to a beneficiary, checks the
 * form, sends it to the server and opens the confirmation screen when the server accepts it.
 * onCreate reads the accounts cached in SessionStore under "DashboardArray", the beneficiary id
 * plus the purpose and source-of-income lists from the intent's "data" extra, and the fee list
 * from the "transactionList" extra. onClick opens a picker dialog for each selectable field and,
 * on submit, builds the request and runs a LoadingTask whose reply arrives in onResponse. The
 * fields action, submitted and serviceTask carry state from submit into onResponse, so a reply can
 * only be handled after onClick has created the task.
 */
package com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer;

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
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import java.util.AbstractMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityClickListener;
import unnamed.StyledListAdapter;
import unnamed.AccountPickerListener;
import unnamed.OptionSelectListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * Acts as the click listener for its own views and as the ResponseListener of its own LoadingTask,
 * so every tap and every server reply is handled by this one instance.
 */
public class FTInternationalRTBankFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * The title string from the intent; it is shown in the toolbar and forwarded unchanged to the
     * confirmation screen.
     */
    public String header="";
    public TextView titleText, amountLabel, beneficiaryLabel, sourceAccountLabel, commentLabel,transactionFeeLabel;
    public NoMenuEditText amountEdit, sourceAccountEdit, purposeEdit, commentEdit, sourceFundsEdit,transactionFeeEdit;
    public Button cancelButton, submitButton;
    public ImageView homeIcon;

    public LoadingTask serviceTask;
    /**
     * sourceAccountNumber is the part of AccountNumnber before the first '-', and it is the value
     * sent as sourceAccount; the part after the dash is only displayed. beneficiaryId comes from
     * benId in the "data" extra.
     */
    public String sourceAccountNumber,action,beneficiaryId;
    /**
     * Each entry is cast to RequestParams when a picker is built, so every element must be such a
     * map with the keys the matching picker reads.
     */
    public org.json.simple.JSONArray sourceOfIncomeList,purposeCodeList,transactionFeeList;
    /**
     * These codes are read when submit builds the request; a field still at its default null is
     * put into the request as null.
     */
    public String sourceOfIncome,purposeCode,chargeToPay;
    /** The request the confirmation reply answered, as JSON. */
    public String submitted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ft_international_rt_bank_form);

        try {

            titleText = findViewById(R.id.txv_title);
            homeIcon = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountEdit = findViewById(R.id.edt_amount);

            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountEdit = findViewById(R.id.edt_source_account);

            beneficiaryLabel = findViewById(R.id.txv_beneficiary);
            purposeEdit = findViewById(R.id.edt_purpose);

            sourceFundsEdit = findViewById(R.id.edt_source_funds);

            commentLabel = findViewById(R.id.txv_comment_label);
            commentEdit = findViewById(R.id.edt_comment);
            transactionFeeEdit = findViewById(R.id.edt_tran_feeCovered);
            transactionFeeLabel = findViewById(R.id.txv_Tran_covered);

            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);


            // All seven views send their taps to onClick, which tells them apart by view id.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edt_purpose).setOnClickListener(this);
            findViewById(R.id.edt_source_funds).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.edt_tran_feeCovered).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The same header string is reused later as the "header" extra of the confirmation intent.
        header = getIntent().getStringExtra("header");
        titleText.setText(header);

        // The font asset is loaded again for each view; each call returns its own Typeface.
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        purposeEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceFundsEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        transactionFeeEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        transactionFeeLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        try {
            // The first cached account is the default source. For "123-456", sourceAccountNumber
            // becomes "123" and the field shows "456"; the value must contain a '-' or indexing
            // element 1 fails.
            JSONArray dashboardArray = new JSONArray(SessionStore.getString(this, "DashboardArray"));
            JSONObject jsonObject = dashboardArray.getJSONObject(0);
            String accountNumber = jsonObject.getString("AccountNumnber");
            String[] accountNumberArray = accountNumber.split("-");
            sourceAccountNumber = accountNumberArray[0];
            sourceAccountEdit.setText(accountNumberArray[1]);
            String currency = jsonObject.getString("Currency");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        homeIcon.setOnClickListener(new ActivityClickListener(this, 23));

        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));

        // Only the amount field is passed to configureEditTexts.
        NoMenuEditText[] ids = {amountEdit,};
        AppUtils.configureEditTexts(ids, this);
        submitButton.setText(getString(R.string.proceed));

        String data=getIntent().getStringExtra("data");
        try {
            // The local map named header hides the header field, which keeps the title string. If
            // benId is absent, toString throws, the catch below prints it, and beneficiaryId and
            // all three lists stay null.
            AbstractMap header = StringUtils.convertToJSONObjectUsingJsonObjString(data);

            beneficiaryId=header.get("benId").toString();
            sourceOfIncomeList=(org.json.simple.JSONArray) header.get("sourceOfIncomeList");
            purposeCodeList=(org.json.simple.JSONArray) header.get("purposeCodeList");

            // The fee list comes from its own extra, but it is parsed only when benId and both
            // casts above succeed.
            transactionFeeList =StringUtils.convertToJSONArrayUsingJsonArrayString(getIntent().getStringExtra("transactionList"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onClick(View v) {


        int id = v.getId();

        if (id == R.id.edt_source_account) {
            AppUtils.hideKeyboard(FTInternationalRTBankFormActivity.this);

            AlertDialog.Builder builder = new AlertDialog.Builder(FTInternationalRTBankFormActivity.this);

            try {
                // The cache is read again on every tap. Each row has four lines: the displayed
                // account number, currency and balance, account type, and holder name, so
                // "123-456" shows as "456" on the first line.
                JSONArray dashboardArray = new JSONArray(SessionStore.getString(this, "DashboardArray"));
                String[] friendsList = new String[dashboardArray.length()];
                for (int i = 0; i < dashboardArray.length(); i++) {
                    JSONObject jsonObject = dashboardArray.getJSONObject(i);
                    String currency = jsonObject.optString("Currency");
                    String balance = jsonObject.getString("Balance");
                    String accountType = jsonObject.optString("AccountType");
                    String accountHolderName = jsonObject.optString("AccountHolderName");

                    String accountNumber = jsonObject.getString("AccountNumnber");
                    String[] accountNumberArray = accountNumber.split("-");
                    friendsList[i] = accountNumberArray[1] + "\n" + currency + " " + balance + "\n" + accountType + "\n" + accountHolderName;
                }
                // AccountPickerListener gets the same array, so a tapped row index points to the
                // matching account entry.
                builder.setAdapter(new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, friendsList, this, 14),
                        new AccountPickerListener(this, dashboardArray, 17));

            } catch (JSONException e) {

            }

            // The title is built even when building the list failed; the catch above leaves the
            // builder without an adapter.
            TextView title = new TextView(this);
            title.setText(R.string.select_source_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder, title, true);

        } else if (id == R.id.edt_purpose) {

            AppUtils.hideKeyboard(FTInternationalRTBankFormActivity.this);
            AlertDialog.Builder builder = new AlertDialog.Builder(FTInternationalRTBankFormActivity.this);

            try {
                // codeArray and friendsList are filled at the same index, so the listener can turn
                // a tapped name back into its code; a null list throws here and the catch leaves
                // the dialog without items.
                String[] friendsList = new String[purposeCodeList.size()];
                final String[] codeArray = new String[purposeCodeList.size()];

                for (int i = 0; i < purposeCodeList.size(); i++) {

                    AbstractMap inst = (RequestParams) purposeCodeList.get(i);
                    String code = inst.get("code").toString();
                    String name = inst.get("value").toString();

                    codeArray[i]=code;
                    friendsList[i] = name;
                }
                // The last argument tells OptionSelectListener which picker it serves: 0 for
                // purpose, 1 for the transaction fee, 2 for source of funds.
                builder.setItems(friendsList, new OptionSelectListener(this,codeArray,friendsList,0));

            } catch (Exception e) {

            }

            TextView title = new TextView(this);
            title.setText(R.string.select_purpose);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder, title, true);

        } else if (id == R.id.edt_tran_feeCovered) {

            AppUtils.hideKeyboard(FTInternationalRTBankFormActivity.this);
            AlertDialog.Builder builder = new AlertDialog.Builder(FTInternationalRTBankFormActivity.this);

            try {
                String[] friendsList = new String[transactionFeeList.size()];
                final String[] codeArray = new String[transactionFeeList.size()];

                // Fee entries use the keys transactionFeeCode and transactionFeeValue instead of
                // code and value.
                for (int i = 0; i < transactionFeeList.size(); i++) {

                    AbstractMap inst = (RequestParams) transactionFeeList.get(i);
                    String code = inst.get("transactionFeeCode").toString();
                    String name = inst.get("transactionFeeValue").toString();

                    codeArray[i]=code;
                    friendsList[i] = name;
                }
                builder.setItems(friendsList, new OptionSelectListener(this,codeArray,friendsList,1));

            } catch (Exception e) {

            }

            TextView title = new TextView(this);
            title.setText(R.string.select_purpose);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder, title, true);

        }else if (id == R.id.edt_source_funds) {

            AppUtils.hideKeyboard(FTInternationalRTBankFormActivity.this);
            AlertDialog.Builder builder = new AlertDialog.Builder(FTInternationalRTBankFormActivity.this);

            try {
                String[] friendsList = new String[sourceOfIncomeList.size()];
                final String[] codeArray = new String[sourceOfIncomeList.size()];

                for (int i = 0; i < sourceOfIncomeList.size(); i++) {

                    AbstractMap inst = (RequestParams) sourceOfIncomeList.get(i);
                    String code = inst.get("code").toString();
                    String name = inst.get("value").toString();

                    codeArray[i] = code;
                    friendsList[i] = name;
                }
                builder.setItems(friendsList, new OptionSelectListener(this, codeArray, friendsList, 2));

            } catch (Exception e) {

            }

            TextView title = new TextView(this);
            title.setText(R.string.select_source_funds);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder, title, true);

        }

        else if (id == R.id.imv_back) {

            // Back and Cancel both call onBackPressed, so nothing is sent.
            onBackPressed();

        } else if (id == R.id.btn_cancel) {

            onBackPressed();

        } else if (id == R.id.btn_submit) {

            AppUtils.hideKeyboard(FTInternationalRTBankFormActivity.this);
            // Source account, purpose, source of funds, amount and comment must all be non-empty
            // before the amount is checked; the fee field is not part of this check.
            if (ViewUtils2.isEmpty(sourceAccountEdit) || ViewUtils2.isEmpty(purposeEdit)|| ViewUtils2.isEmpty(sourceFundsEdit) ||ViewUtils2.isEmpty(amountEdit) || ViewUtils2.isEmpty(commentEdit)) {

                Toast.makeText(FTInternationalRTBankFormActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

            }
            else if (!ComposeUtils.isTextBlank(amountEdit)) {
                // Reached when ComposeUtils.isTextBlank(amountEdit) returns false; no request is
                // sent.
                Toast.makeText(FTInternationalRTBankFormActivity.this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
            }
            else {

                // action is read again in onResponse. It must be "Submit" there for a "00"
                // reply to open the confirmation screen.
                action = "Submit";
                RequestParams rp = new RequestParams();
                GenericIntegrator gi = new GenericIntegrator();

                if (action.equals("Submit")) {

                    // Starts from the default request for the service key at index 3 of
                    // MASTER_CARD_PAYMENT_KEYS, tied to the stored SessionID, then adds the form
                    // values.
                    rp = gi.generateDefaultRequest(this, PaymentFieldKeys.MASTER_CARD_PAYMENT_KEYS[3], SessionStore.getString(this, "SessionID"));
                    rp.put("sourceAccount", sourceAccountNumber);
                    ComposeUtils.putTextField(amountEdit, rp, "amount");
                    ComposeUtils.putTextField(commentEdit, rp, "remarks");
                    rp.put("benId", beneficiaryId);
                    rp.put("purposeCode", purposeCode);
                    rp.put("sourceOfIncome", sourceOfIncome);
                    rp.put("chargeToPay", chargeToPay);

                    // The OTP screen sends the final request with these fields again.
                    RequestParams fields = new RequestParams();
                    for (String key : new String[]{"sourceAccount", "amount", "remarks", "benId", "purposeCode", "sourceOfIncome", "chargeToPay"}) {
                        fields.put(key, rp.get(key));
                    }
                    // The seven copied fields are serialized once here and later sent as the
                    // "data" extra of the confirmation screen.
                    submitted = RequestParams.toJsonString(fields);

                }

                // Without a connection only an alert is shown, so serviceTask keeps its earlier
                // value and onResponse is not triggered.
                if (AppUtils.isInternetAvailable(this)) {

                    serviceTask = new LoadingTask();
                    // This activity serves as both the activity and the host of the task. It
                    // implements ResponseListener, so the reply comes back to onResponse.
                    serviceTask.activity = this;
                    serviceTask.host = this;
                    serviceTask.execute(RequestParams.toJsonString(rp));

                } else {
                    AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
                }

            }

        }

    }

    @Override
    public void onResponse(String response) {

        // Depends on serviceTask, set in onClick, and its progress dialog being present; the
        // dialog is closed before any branch runs.
        serviceTask.progressDialog.dismiss();

        // The literal "TIMEDOUT" is matched in any letter case and is handled before the reply is
        // parsed.
        if (response.equalsIgnoreCase("TIMEDOUT")) {

            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));

        } else {

            DropdownResultParser p = new DropdownResultParser(response);

            String resultStatusMessage = p.getResultStatusMessage();
            String statusCode = p.getStatusCode();
            String message = p.getMessage();

            try {

                // A result status of "98" is checked before the status code and ends handling with
                // the session-expired dialog.
                if (resultStatusMessage.equals("98")) {

                    // An empty server message falls back to the SESSION_EXPIRED string; otherwise
                    // the server's own text is shown.
                    if (p.getResultMessage().equals("")) {
                        AppUtils.showSessionExpiredDialog(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpiredDialog(this, p.getResultMessage());
                    }
                    return;
                } else {

                    // Only "00" moves on; "01" and every other code show the server message and
                    // leave the form open for changes.
                    if (statusCode.equals("00")) {

                            if (action.equals("Submit")) {
                                // The confirmation screen gets the title, the displayed account
                                // number, the server message and the JSON in submitted.
                                Intent iConfirmTransfer = new Intent(this, IntRtConfirmationActivity.class);
                                iConfirmTransfer.putExtra("header",header);
                                iConfirmTransfer.putExtra("accountNumber", sourceAccountEdit.getText().toString());
                                iConfirmTransfer.putExtra("message", message);
                                iConfirmTransfer.putExtra("data", submitted);

                                // The confirmation step uses the service key at index 4, the one
                                // after the key used for this request.
                                iConfirmTransfer.putExtra("RequestService",PaymentFieldKeys.MASTER_CARD_PAYMENT_KEYS[4]);

                                startActivity(iConfirmTransfer);
                            }

                    } else if (statusCode.equals("01")) {
                        AppUtils.showAlert(this, message);
                    } else {
                        AppUtils.showAlert(this, message);
                    }

                }

            } catch (Exception e) {
                // Any exception in the branches above, such as a null status string, ends here and
                // shows the result message, or the error message when the result message is null.
                if (p.getResultMessage() != null)
                    AppUtils.showAlert(this, p.getResultMessage());
                else
                    AppUtils.showAlert(this, p.getErrorMessage());
            }
        }
    }


}
