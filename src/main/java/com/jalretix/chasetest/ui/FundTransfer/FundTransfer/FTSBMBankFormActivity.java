/*
 * Shows a form for a same-bank fund transfer and sends either a balance-refresh or a
 * transfer-confirmation request. onCreate binds the views and fills the source-account card from
 * the first entry of the DashboardArray JSON kept in SessionStore. onClick opens pickers built
 * from that array and from the benList and currencyList intent extras, or validates the form and
 * submits it. sendRequest picks the service from the shared action field, and handleResponse reads
 * action again to decide whether to reset the card and store a new DashboardArray, or to open
 * ConfirmationActivity with the entered data.
 */
package com.jalretix.chasetest.ui.FundTransfer.FundTransfer;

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

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityClickListener;
import unnamed.StyledListAdapter;
import unnamed.AccountPickerListener;
import unnamed.ItemSelectionListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.PaymentFieldKeys;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * One onClick serves every view registered in onCreate. handleResponse, from ResponseListener,
 * takes the reply for the LoadingTask started in sendRequest.
 */
public class FTSBMBankFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView titleText;
    public ImageView homeImage;
    public TextView txv_amount_label;
    public NoMenuEditText edt_amount;
    public TextView txv_source_account;
    public NoMenuEditText edt_source_account;
    public TextView txv_beneficiary;
    public NoMenuEditText edt_beneficiary;
    public TextView txv_comment_label;
    public NoMenuEditText edt_comment;
    public TextView txv_available_balance_hint;
    public TextView txv_available_balance;
    public TextView txv_account_number;
    public TextView txv_account_type;
    public ImageView imv_logo;
    public TextView txv_bank_name;
    public Button btn_cancel;
    public Button btn_submit;
    public TextView txv_balance_refresh;
    public TextView txv_tran_currency;
    public NoMenuEditText edt_tran_currency;

    public LoadingTask loadingTask;
    /**
     * sourceAccountNumber is the part of the chosen AccountNumnber before the first hyphen. It and
     * beneficiaryId go into both the submit request and the confirmation data; currency goes only
     * into the submit request. This class reads beneficiaryId and currency but does not assign
     * them.
     */
    public String sourceAccountNumber, beneficiaryId, currency;
    // Request in progress: "Refresh" or "Submit"
    public String action;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ft_sbm_bank_form);

        // Any exception while binding views is only printed, so the typeface calls below run with
        // whatever fields were bound.
        try {
            titleText = findViewById(R.id.txv_title);
            homeImage = findViewById(R.id.imv_home);
            txv_amount_label = findViewById(R.id.txv_amount_label);
            edt_amount = findViewById(R.id.edt_amount);
            txv_source_account = findViewById(R.id.txv_source_account);
            edt_source_account = findViewById(R.id.edt_source_account);
            txv_beneficiary = findViewById(R.id.txv_beneficiary);
            edt_beneficiary = findViewById(R.id.edt_beneficiary);
            txv_comment_label = findViewById(R.id.txv_comment_label);
            edt_comment = findViewById(R.id.edt_comment);
            txv_available_balance_hint = findViewById(R.id.txv_available_balance_hint);
            txv_available_balance = findViewById(R.id.txv_available_balance);
            txv_account_number = findViewById(R.id.txv_account_number);
            txv_account_type = findViewById(R.id.txv_account_type);
            imv_logo = findViewById(R.id.imv_logo);
            txv_bank_name = findViewById(R.id.txv_bank_name);
            btn_cancel = findViewById(R.id.btn_cancel);
            btn_submit = findViewById(R.id.btn_submit);
            txv_balance_refresh = findViewById(R.id.txv_balance_refresh);
            txv_tran_currency = findViewById(R.id.txv_tran_currency);
            edt_tran_currency = findViewById(R.id.edt_tran_currency);

            // The source account, beneficiary and currency fields are registered for clicks, so
            // tapping them opens a picker dialog in onClick.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edt_beneficiary).setOnClickListener(this);
            findViewById(R.id.edt_tran_currency).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        titleText.setText(R.string.ft_sbm_bank);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_bank_name.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        txv_amount_label.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edt_amount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_beneficiary.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edt_beneficiary.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_source_account.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edt_source_account.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_comment_label.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edt_comment.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_available_balance_hint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        txv_available_balance.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        txv_account_number.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        txv_account_type.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        btn_submit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        btn_cancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_balance_refresh.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        txv_tran_currency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edt_tran_currency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The currency row is forced visible, since submit validation requires edt_tran_currency
        // to be filled.
        txv_tran_currency.setVisibility(View.VISIBLE);
        edt_tran_currency.setVisibility(View.VISIBLE);

        try {
            // The first dashboard entry is the default source account. For example, AccountNumnber
            // "001-4567" gives sourceAccountNumber "001", while "4567" is shown in both the field
            // and the card.
            JSONArray dashboardJsArr = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
            JSONObject dashboardJsObj = dashboardJsArr.getJSONObject(0);

            String[] accNo = dashboardJsObj.getString("AccountNumnber").split("-");
            sourceAccountNumber = accNo[0];
            edt_source_account.setText(accNo[1]);

            txv_available_balance.setText(dashboardJsObj.getString("Currency") + " " + dashboardJsObj.getString("Balance"));
            txv_account_number.setText(accNo[1]);
            txv_account_type.setText(dashboardJsObj.getString("AccountType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        homeImage.setOnClickListener(new ActivityClickListener(this, 25));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        imv_logo.setColorFilter(ContextCompat.getColor(this, R.color.white));
        // Only the amount field gets the no-menu treatment here.
        AppUtils.applyNoMenu(new NoMenuEditText[]{edt_amount}, this);
        btn_submit.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View v) {
        // Dispatches on the tapped view's id. Each picker branch follows the same steps: hide the
        // keyboard, build the item list, then show the dialog with a styled title view.
        int i = v.getId();

        if (i == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            String[] accounts = null;
            JSONArray accArray = null;

            try {
                // Rebuilds the list from SessionStore on every open, so a DashboardArray saved by
                // a refresh shows up the next time the picker opens.
                accArray = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
                accounts = new String[accArray.length()];

                for (int j = 0; j < accArray.length(); j++) {
                    JSONObject accObj = accArray.getJSONObject(j);
                    String balance = accObj.optString("Currency") + " " + accObj.getString("Balance");
                    String accountType = accObj.optString("AccountType");
                    String accountName = accObj.optString("AccountHolderName");

                    // Each row has four lines: the displayed account part, "Currency Balance", the
                    // account type and the holder name. Missing optional fields become empty
                    // strings, but a missing Balance or AccountNumnber throws and leaves the list
                    // unset.
                    accounts[j] = accObj.getString("AccountNumnber").split("-")[1] + "\n" + balance + "\n" + accountType + "\n" + accountName;
                }

                // The listener gets the same accArray, whose indexes match the rows, so it can map
                // a chosen row back to its JSON entry.
                builder.setAdapter(new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, accounts, this, 17),
                        new AccountPickerListener(this, accArray, 22));
            } catch (JSONException e1) {
            }

            // This title is built even when parsing failed above, in which case the dialog opens
            // with a title and no rows.
            TextView textView = new TextView(this);
            textView.setText(R.string.select_source_account);
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);
            ViewUtils2.showDialogWithTitle(builder, textView, true);
        } else if (i == R.id.edt_beneficiary) {
            AppUtils.hideKeyboard(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            String[] beneficiaryKeys = null;
            String[] beneficiaryValues = null;
            JSONArray benArray = null;

            try {
                // benList is a JSON array of "key-label" strings passed in by the starting
                // activity.
                benArray = new JSONArray(getIntent().getStringExtra("benList"));
                beneficiaryValues = new String[benArray.length()];
                beneficiaryKeys = new String[benArray.length()];

                for (int j = 0; j < benArray.length(); j++) {
                    // The limit of 2 keeps hyphens inside the label. For example, "15-Jean-Paul"
                    // gives key "15" and label "Jean-Paul".
                    String[] ben = benArray.getString(j).split("-", 2);
                    beneficiaryKeys[j] = ben[0];
                    beneficiaryValues[j] = ben[1];
                }

                // Labels are shown, and the parallel key array lets the listener recover the key
                // of the chosen label.
                builder.setItems(beneficiaryValues, new ItemSelectionListener(this, beneficiaryKeys, beneficiaryValues, 1));
            } catch (JSONException e1) {
            }

            TextView textView = new TextView(this);
            textView.setText(R.string.select_beneficiary);
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);
            ViewUtils2.showDialogWithTitle(builder, textView, true);
        } else if (i == R.id.imv_back || i == R.id.btn_cancel) {
            // Back arrow and Cancel both leave the form through onBackPressed, with no request
            // sent.
            onBackPressed();
        } else if (i == R.id.edt_tran_currency) {
            AppUtils.hideKeyboard(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            String[] currencyKeys = null;
            String[] currencyValues = null;
            JSONArray currencyArray = null;

            try {
                currencyArray = new JSONArray(getIntent().getStringExtra("currencyList"));
                currencyValues = new String[currencyArray.length()];
                currencyKeys = new String[currencyArray.length()];

                for (int j = 0; j < currencyArray.length(); j++) {
                    // There is no split limit here, so "2-USD" gives key "2" and label "USD", and
                    // anything after a second hyphen is dropped.
                    String[] currency = currencyArray.getString(j).split("-");
                    currencyKeys[j] = currency[0];
                    currencyValues[j] = currency[1];
                }

                builder.setItems(currencyValues, new ItemSelectionListener(this, currencyKeys, currencyValues, 0));
            } catch (JSONException e1) {
            }

            TextView textView = new TextView(this);
            textView.setText(R.string.select_transfer_currency);
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);
            ViewUtils2.showDialogWithTitle(builder, textView, true);
        } else if (i == R.id.txv_balance_refresh) {
            AppUtils.hideKeyboard(this);
            // action must be set before sendRequest, because both sendRequest and handleResponse
            // branch on it.
            action = "Refresh";
            sendRequest();
        } else if (i == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);

            // The four required fields are checked first, then currency, and both failures show
            // the same empty-field toast. Amount format is checked only once all fields are
            // filled.
            if (ViewUtils2.isEmpty(edt_beneficiary) || ViewUtils2.isEmpty(edt_source_account) || ViewUtils2.isEmpty(edt_amount) || ViewUtils2.isEmpty(edt_comment)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (ViewUtils2.isEmpty(edt_tran_currency)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else {
                // The first amount check shows a toast and the second shows an alert with the
                // decimal message. The request is sent only when both checks pass.
                if (!ComposeUtils.isTextBlank(edt_amount)) {
                    Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                } else if (!ComposeUtils.isTextInvalid(edt_amount)) {
                    AppUtils.showAlert(this, getString(R.string.enter_valid_amount_decimal));
                } else {
                    action = "Submit";
                    sendRequest();
                }
            }
        }
    }

    @Override
    public final void handleResponse(String result) {
        // Dismisses the progress dialog before any branch, so a timeout or error never leaves the
        // spinner showing.
        loadingTask.progressDialog.dismiss();

        // The timeout marker is matched case-insensitively and stops processing before the reply
        // is parsed.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser resultParser = new DropdownResultParser(result);
        String resultStatus = resultParser.getResultStatusMessage();
        String status = resultParser.getStatusCode();
        String message = resultParser.getMessage();

        try {
            // A result status of "98" is checked before the status code and leads to the
            // session-expired alert. When the server message is empty, the default string is shown
            // instead.
            if (resultStatus.equals("98")) {
                String msg = resultParser.getResultMessage();
                if (msg.equals("")) {
                    AppUtils.showSessionExpiredAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionExpiredAlert(this, resultParser.getResultMessage());
                }
            } else if (status.equals("00")) {
                // After a successful refresh, the card shows placeholders and the source field is
                // cleared, so the user has to pick the account again from the new data.
                if (action.equals("Refresh")) {
                    txv_available_balance.setText("XXX XXXX");
                    txv_account_number.setText("XXXX XXXX");
                    txv_account_type.setText("XXXXXXXXXX");
                    edt_source_account.getText().clear();
                    JSONObject msgJsObj = new JSONObject(message);
                    // Only the DashboardArray member of the reply is stored; other members of the
                    // message JSON are not kept.
                    SessionStore.saveValue(this, "DashboardArray", msgJsObj.getJSONArray("DashboardArray").toString());
                } else if (action.equals("Submit")) {
                    // These are the values the confirmation screen receives as "data". The raw
                    // server message is passed alongside them as "message".
                    JSONObject dataJs = new JSONObject();
                    dataJs.put("BeneficaryId", beneficiaryId);
                    dataJs.put("Amount", edt_amount.getText().toString());
                    dataJs.put("Remark", edt_comment.getText().toString());
                    dataJs.put("SourceAccNo", sourceAccountNumber);

                    Intent confirmIntent = new Intent(this, ConfirmationActivity.class);
                    confirmIntent.putExtra("header", getString(R.string.ft_sbm_bank));
                    confirmIntent.putExtra("accountNumber", edt_source_account.getText().toString());
                    confirmIntent.putExtra("accountType", txv_account_type.getText().toString());
                    confirmIntent.putExtra("balance", txv_available_balance.getText().toString());
                    confirmIntent.putExtra("message", message);
                    confirmIntent.putExtra("data", dataJs.toString());
                    // Tells ConfirmationActivity which service request to make next, which differs
                    // from the SAME_BANK_FT_CONFIRMATION service used for this request.
                    confirmIntent.putExtra("RequestService", getString(R.string.FT_SAMEBAN_OTHRACC_REQ));
                    startActivity(confirmIntent);
                }
            } else if (status.equals("01")) {
                // Status "01" and any other non-"00" code both just show the server message.
                AppUtils.showAlert(this, message);
            } else {
                AppUtils.showAlert(this, message);
            }
        } catch (Exception e) {
            // Any exception in the branches above, such as a non-JSON message, shows the parser's
            // result message when one exists, or otherwise its error message.
            if (resultParser.getResultMessage() != null) {
                AppUtils.showAlert(this, resultParser.getResultMessage());
            } else {
                AppUtils.showAlert(this, resultParser.getErrorMessage());
            }
        }
    }

    public final void sendRequest() {
        // Starts from an empty RequestParams, which is replaced by a default request for the
        // service chosen by action.
        GenericIntegrator encryptionUtils = new GenericIntegrator();
        RequestParams requestParams = new RequestParams();

        if (action.equals("Submit")) {
            // The default request carries the service name and the SessionID stored in
            // SessionStore.
            requestParams = encryptionUtils.generateDefaultRequest(
                    this,
                    getString(R.string.SAME_BANK_FT_CONFIRMATION),
                    SessionStore.getValue(this, "SessionID")
            );
            requestParams.put(PaymentFieldKeys.SOURCE_ACCOUNT, sourceAccountNumber);
            requestParams.put(PaymentFieldKeys.BENEFICIARY_ID, beneficiaryId);
            // Amount and remark are copied from the fields through ComposeUtils, while the
            // account, beneficiary and currency come from the fields of this class.
            ComposeUtils.putTextField(edt_amount, requestParams, PaymentFieldKeys.AMOUNT);
            ComposeUtils.putTextField(edt_comment, requestParams, PaymentFieldKeys.REMARK);
            requestParams.put("currency", currency);
        } else if (action.equals("Refresh")) {
            // A refresh sends only the default request, with no transfer fields.
            requestParams = encryptionUtils.generateDefaultRequest(
                    this,
                    getString(R.string.ACCOUNT_BALANCE_REFRESH),
                    SessionStore.getValue(this, "SessionID")
            );
        }

        // Without a network connection nothing is sent and no progress dialog appears, so
        // handleResponse is not reached.
        if (AppUtils.isNetworkAvailable(this)) {
            loadingTask = new LoadingTask();
            loadingTask.activity = this;
            // This activity is both the task's activity and its host, and handleResponse dismisses
            // this task's progressDialog. The params are encoded once and passed to execute.
            loadingTask.host = this;
            loadingTask.execute(RequestParams.encode(requestParams));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }
}
