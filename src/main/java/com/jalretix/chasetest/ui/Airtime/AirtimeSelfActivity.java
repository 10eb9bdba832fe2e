/*
 * Lets the user top up airtime for their own mobile number, paid from one of their accounts.
 * onCreate fills the form from session data: the first entry of "DashboardArray" supplies the
 * source account, and "CMOBILE" supplies a read-only mobile number. onClick opens the account and
 * operator pickers, validates the form and sets the shared action field to "Submit" or "Refresh"
 * before calling sendRequest. sendRequest runs a LoadingTask with this activity as host.
 * onResponse later reads the same action field, either to replace the cached account list or to
 * pass the top-up details to ConfirmationActivity.
 */
package com.jalretix.chasetest.ui.Airtime;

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

import unnamed.ActionClickListener;
import unnamed.StyledListAdapter;
import unnamed.AccountPickerListener;
import unnamed.OptionPickerListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * Implements ResponseListener so the activity can act as the LoadingTask host that receives
 * replies in onResponse, and View.OnClickListener so every clickable view registered in onCreate
 * is routed to one onClick.
 */
public class AirtimeSelfActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView titleText, mobileNumberLabel, operatorLabel, amountLabel, sourceAccountLabel, availableBalanceHint, availableBalanceText,
            accountNumberText, accountTypeText, bankNameText;
    public NoMenuEditText mobileNumberEdit, operatorEdit, amountEdit, sourceAccountEdit;
    public Button cancelButton, submitButton;
    public ImageView logoImage, homeImage;
    public TextView balanceRefreshText;
    /**
     * action holds "Submit" or "Refresh" and must be set before sendRequest, because sendRequest
     * and onResponse both call action.equals on it. sourceAccNo holds the part of "AccountNumnber"
     * before the dash. airtimeProvider is copied as is into the confirmation data.
     */
    public String action, airtimeProvider, sourceAccNo;

    /**
     * Kept as a field so onResponse can dismiss the progress dialog of the task that sendRequest
     * started; each request replaces it.
     */
    public LoadingTask requestTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_airtime_self);

        // Binds the layout's views to fields and sends clicks on the back icon, both pickers, the
        // refresh text and both buttons to onClick.
        try {
            titleText = findViewById(R.id.txv_title);

            mobileNumberEdit = findViewById(R.id.edt_mobile_number);
            operatorEdit = findViewById(R.id.edt_operator);

            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);

            mobileNumberLabel = findViewById(R.id.txv_mobile_number_label);
            operatorLabel = findViewById(R.id.txv_operator);

            homeImage = findViewById(R.id.imv_home);

            amountLabel = findViewById(R.id.txv_amount_label);
            amountEdit = findViewById(R.id.edt_amount);

            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountEdit = findViewById(R.id.edt_source_account);

            availableBalanceHint = findViewById(R.id.txv_available_balance_hint);
            availableBalanceText = findViewById(R.id.txv_available_balance);

            accountNumberText = findViewById(R.id.txv_account_number);
            accountTypeText = findViewById(R.id.txv_account_type);

            balanceRefreshText = findViewById(R.id.txv_balance_refresh);

            logoImage = findViewById(R.id.imv_logo);
            bankNameText = findViewById(R.id.txv_bank_name);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edt_operator).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        titleText.setText(R.string.airtime_topup);

        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        operatorLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        mobileNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileNumberEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        operatorEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));

        availableBalanceText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        balanceRefreshText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Prefills the source account from the first cached account. For an "AccountNumnber" of
        // "123-ABC", sourceAccNo becomes "123" and "ABC" is what the user sees. The value must
        // contain a dash, because a split without a second part throws
        // ArrayIndexOutOfBoundsException, which the JSONException catch does not handle.
        try {
            JSONArray accountDetailArray = new JSONArray(SessionStore.getString(this,
                    "DashboardArray"));

            JSONObject savingsAccount = accountDetailArray.getJSONObject(0);
            String accNumber = savingsAccount.getString("AccountNumnber");

            String[] accDetails = accNumber.split("-");

            sourceAccNo = accDetails[0];
            sourceAccountEdit.setText(accDetails[1]);

            // The balance is shown as currency, a space, then balance, e.g. "KES 500.00".
            // onResponse overwrites this with placeholders after a refresh.
            availableBalanceText.setText(savingsAccount.getString("Currency") + " " + savingsAccount.getString("Balance"));
            accountNumberText.setText(accDetails[1]);
            accountTypeText.setText(savingsAccount.getString("AccountType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        homeImage.setOnClickListener(new ActionClickListener(this, 8));

        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        logoImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

        AppUtils.configureEditTexts(new NoMenuEditText[]{amountEdit}, this);

        // The mobile number always comes from the session value "CMOBILE" and is made
        // non-focusable, so this screen only tops up the stored number. Submit still checks its
        // format.
        mobileNumberEdit.setText(SessionStore.getString(AirtimeSelfActivity.this, "CMOBILE"));
        mobileNumberEdit.setFocusable(false);//To disable editing
        mobileNumberEdit.setFocusableInTouchMode(false);
        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Account picker. It builds one four-line label per cached account: the display part of
        // the account number, currency and balance, account type, and holder name.
        if (id == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // The list is rebuilt from the session on every click, so a refresh that stored a
                // new DashboardArray shows up here. "Balance" and "AccountNumnber" are read with
                // getString, so a missing key throws and ends item building. The other fields use
                // optString and become empty strings.
                JSONArray accountDetailArray = new JSONArray(SessionStore.getString(this, "DashboardArray"));

                String[] list = new String[accountDetailArray.length()];

                for (int i = 0; i < accountDetailArray.length(); i++) {
                    JSONObject job = accountDetailArray.getJSONObject(i);

                    String balance = job.optString("Currency") + " " + job.getString("Balance");
                    String type = job.optString("AccountType");

                    String name = job.optString("AccountHolderName");

                    String accNo = job.getString("AccountNumnber");
                    String[] acc = accNo.split("-");

                    list[i] = acc[1] + "\n" + balance + "\n" + type + "\n" + name;
                }

                StyledListAdapter listAdapter = new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view,
                        list, AirtimeSelfActivity.this, 1);

                // AccountPickerListener receives the whole array, and its order matches the
                // labels, so the chosen position i refers to accountDetailArray entry i.
                builder.setAdapter(listAdapter, new AccountPickerListener(this, accountDetailArray, 1));
            } catch (JSONException e) {
                // Malformed account data leaves the dialog without items
            }

            // A custom title view replaces the default dialog title so it can use the primary
            // colour, centring and the app font. The operator picker builds the same kind of
            // title.
            TextView title = new TextView(this);
            title.setText(R.string.select_source_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showDialogView(builder, title, true);

        } else if (id == R.id.edt_operator) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                JSONArray operatorDetailArray = new JSONArray(SessionStore.getString(this, "ATPList"));

                // The two arrays run in parallel. For an entry "A-B", operatorCodes[i] gets "A" and
                // list[i] gets "B", which is displayed. Both go to OptionPickerListener so a
                // chosen position maps back to its first part. Every ATPList entry needs a dash.
                String[] list = new String[operatorDetailArray.length()];
                String[] operatorCodes = new String[operatorDetailArray.length()];

                for (int i = 0; i < operatorDetailArray.length(); i++) {
                    String operatorDetailString = operatorDetailArray.getString(i);
                    String[] operatorDetails = operatorDetailString.split("-");

                    operatorCodes[i] = operatorDetails[0];
                    list[i] = operatorDetails[1];
                }

                builder.setItems(list, new OptionPickerListener(this, operatorCodes, list, 2));
            } catch (JSONException e) {
                // Malformed operator data leaves the dialog without items
            }

            TextView title = new TextView(this);
            title.setText(R.string.select_operator);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showDialogView(builder, title, true);

        } else if (id == R.id.txv_balance_refresh) {
            AppUtils.hideKeyboard(this);
            // Refresh sets action before sendRequest so onResponse treats the reply as a new
            // account list rather than a top-up.
            action = "Refresh";
            sendRequest();
        } else if (id == R.id.imv_back) {
            onBackPressed();
        } else if (id == R.id.btn_cancel) {
            onBackPressed();
        } else if (id == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // Checks run in this order: any empty field, the mobile number format, then two amount
            // checks. Only when all pass is action set to "Submit" and the request sent.
            if (ViewUtils2.isFieldEmpty(mobileNumberEdit) || ViewUtils2.isFieldEmpty(amountEdit) ||
                    ViewUtils2.isFieldEmpty(sourceAccountEdit) || ViewUtils2.isFieldEmpty(operatorEdit))
                Toast.makeText(AirtimeSelfActivity.this,
                        getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            else {
                if (!AppUtils.isValidMobile(mobileNumberEdit.getText().toString())) {
                    Toast.makeText(AirtimeSelfActivity.this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();

                } else if (!ComposeUtils.isTextBlank(amountEdit)) {
                    Toast.makeText(AirtimeSelfActivity.this, getString(R.string.enter_valid_amount), Toast.LENGTH_SHORT).show();

                } else if (!ComposeUtils.isTextInvalid(amountEdit)) {
                    AppUtils.showMessageDialog(AirtimeSelfActivity.this, getString(R.string.enter_valid_amount_decimal));

                } else {
                    action = "Submit";
                    sendRequest();
                }
            }
        }
    }

    @Override
    public final void onResponse(String response) {

        // Dismisses the dialog before any branching so it closes whatever the outcome. This
        // assumes requestTask was set by sendRequest, otherwise it is null here.
        requestTask.progressDialog.dismiss();

        // A response equal to "TIMEDOUT", compared ignoring case, is treated as a timeout and is
        // never parsed.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessageDialog(AirtimeSelfActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser resultParser = new DropdownResultParser(response);
            String resultStatus = resultParser.getResultStatusMessage();
            String statusCode = resultParser.getStatusCode();
            String statusMessage = resultParser.getMessage();

            try {
                // The result status "98" is checked before the status code and leads to the
                // session-expired dialog. The dialog shows the parser's result message, or the
                // default SESSION_EXPIRED text when that message is empty.
                if (resultStatus.equals("98")) {
                    if (resultParser.getResultMessage().equals(""))
                        AppUtils.showSessionExpiredDialog(AirtimeSelfActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showSessionExpiredDialog(AirtimeSelfActivity.this, resultParser.getResultMessage());
                } else if (statusCode.equals("00")) {
                    // On a successful refresh, the displayed account is replaced with placeholders
                    // and the source field is cleared, so the user has to pick an account again.
                    // sourceAccNo keeps its old value. The new DashboardArray from the reply
                    // message is stored in the session for the picker to read.
                    if (action.equals("Refresh")) {
                        availableBalanceText.setText("XXX XXXX");
                        accountNumberText.setText("XXXX XXXX");
                        accountTypeText.setText("XXXXXXXXXX");
                        sourceAccountEdit.getText().clear();

                        JSONObject customer = new JSONObject(statusMessage);
                        JSONArray accountDetailArray = customer.getJSONArray("DashboardArray");

                        SessionStore.putString(AirtimeSelfActivity.this, "DashboardArray", accountDetailArray.toString());
                    } else if (action.equals("Submit")) {
                        // A successful "Submit" reply does not finish the top-up here. The amount,
                        // airtimeProvider and sourceAccNo are packed as JSON into the "data"
                        // extra. The reply message, the displayed account values and the
                        // AIRTM_OWNMOB_REQ service name go to ConfirmationActivity for the next
                        // step.
                        JSONObject message = new JSONObject();
                        message.put("TopUpAmount", amountEdit.getText().toString());
                        message.put("AirtimeProvider", airtimeProvider);
                        message.put("SourceAccNo", sourceAccNo);

                        Intent intent = new Intent(AirtimeSelfActivity.this, ConfirmationActivity.class);
                        intent.putExtra("header", getString(R.string.airtime_topup));
                        intent.putExtra("accountNumber", sourceAccountEdit.getText().toString());
                        intent.putExtra("accountType", accountTypeText.getText().toString());
                        intent.putExtra("balance", availableBalanceText.getText().toString());
                        intent.putExtra("message", statusMessage);
                        intent.putExtra("data", message.toString());
                        intent.putExtra("RequestService", getString(R.string.AIRTM_OWNMOB_REQ));

                        startActivity(intent);
                    }
                } else {
                    // Any status code other than "00" shows the reply message; "01" and every
                    // other code get the same dialog.
                    if (statusCode.equals("01"))
                        AppUtils.showMessageDialog(AirtimeSelfActivity.this, statusMessage);
                    else
                        AppUtils.showMessageDialog(AirtimeSelfActivity.this, statusMessage);
                }
            } catch (Exception e) {
                // Any exception during handling, such as a reply message that is not the expected
                // JSON or a null status string, falls back to the parser's result message. The
                // error message is used only when the result message is null.
                if (resultParser.getResultMessage() != null)
                    AppUtils.showMessageDialog(AirtimeSelfActivity.this, resultParser.getResultMessage());
                else
                    AppUtils.showMessageDialog(AirtimeSelfActivity.this, resultParser.getErrorMessage());
            }
        }
    }

    public final void sendRequest() {
        // requestParams starts empty and is replaced only for "Submit" or "Refresh". With any
        // other action, the empty params are serialized and sent.
        RequestParams requestParams = new RequestParams();
        GenericIntegrator genericIntegrator = new GenericIntegrator();

        if (action.equals("Submit")) {
            // Both request types are built on a default request carrying the session's
            // "SessionID". Submit uses the AIRTIME_TOPUP_FT_CONFIRMATION service name and refresh
            // uses ACCOUNT_BALANCE_REFRESH.
            requestParams = genericIntegrator
                    .generateDefaultRequest(this, getString(R.string.AIRTIME_TOPUP_FT_CONFIRMATION), SessionStore.getString(AirtimeSelfActivity.this, "SessionID"));

            // sourceAccNo comes from the field set by onCreate or by the account picker rather
            // than from the visible text. Mobile number and amount are copied from their edit
            // texts through ComposeUtils.putText.
            requestParams.put(PaymentFieldKeys.sourceAccNoKey, sourceAccNo);
            ComposeUtils.putText(mobileNumberEdit, requestParams, PaymentFieldKeys.mobileNumberKey);
            ComposeUtils.putText(amountEdit, requestParams, PaymentFieldKeys.amountKey);
        } else if (action.equals("Refresh"))
            requestParams = genericIntegrator
                    .generateDefaultRequest(this, getString(R.string.ACCOUNT_BALANCE_REFRESH),
                            SessionStore.getString(AirtimeSelfActivity.this, "SessionID"));

        // Network availability is checked before any task is created, so offline taps show a
        // message and leave requestTask unchanged. A new LoadingTask is created for each request,
        // with this activity as both its activity and its host. onResponse then uses this task's
        // progressDialog.
        if (AppUtils.isNetworkAvailable(this)) {
            requestTask = new LoadingTask();
            requestTask.activity = AirtimeSelfActivity.this;
            requestTask.host = AirtimeSelfActivity.this;

            requestTask.execute(RequestParams.serialize(requestParams));
        } else
            AppUtils.showMessageDialog(this, getResources().getString(R.string.isInternetConnection));
    }
}
