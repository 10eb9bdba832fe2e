/*
 * Collects an eCitizen reference, an amount, a source account, a transfer currency and a comment,
 * checks them, and sends either a payment confirmation request or an account balance refresh.
 * onCreate binds the views, routes clicks to onClick, and fills the source account from the first
 * entry of the "DashboardArray" kept in SessionStore. onClick sets requestType to "Refresh" or to
 * serviceTitle and then calls sendRequest, which builds RequestParams and starts a LoadingTask.
 * handleResponse dismisses that task's progress dialog and branches on the same requestType, so
 * requestType, requestTask and paymentData must be set before a reply is handled.
 */
package com.jalretix.chasetest.ui.MoreServices.ecitizen;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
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
import unnamed.OptionPickerListener;
import unnamed.AmountWatcher;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class ECitizenFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView titleText;
    public TextView billerNumberLabel;
    public TextView amountLabel;
    public NoMenuEditText billerNumberEdit;
    public NoMenuEditText amountEdit;
    public TextView sourceAccountLabel;
    public NoMenuEditText sourceAccountEdit;
    public TextView availableBalanceHint;
    public TextView availableBalanceText;
    public TextView accountNumberText;
    public TextView accountTypeText;
    public TextView bankNameText;
    public TextView commentLabel;
    public TextView commentText;
    public CheckBox rememberCheckBox;
    public Button submitButton;
    public Button cancelButton;
    public ImageView logoImage;
    public ImageView homeImage;
    /**
     * Holds "Refresh" or serviceTitle; sendRequest picks which request to build from it, and
     * handleResponse picks how to treat the reply from it.
     */
    public String requestType;
    /**
     * Rebuilt on each valid submit; its string form goes to ConfirmationActivity as the "data"
     * extra and is not part of the request itself.
     */
    public JSONObject paymentData;
    /**
     * The task from the latest sendRequest call; handleResponse dismisses its progressDialog, so
     * that method needs a task to have been created first.
     */
    public LoadingTask requestTask;
    /**
     * The eCitizen string resource, used both as the screen title and as the requestType value for
     * a payment.
     */
    public String serviceTitle;
    /**
     * The part of "AccountNumnber" before the dash; the part after it is the number shown on
     * screen. It is sent as fromAccount and stored as SourceAccNo.
     */
    public String sourceAccountNo;
    public TextView transferCurrencyLabel;
    public NoMenuEditText transferCurrencyEdit;
    public TextView balanceRefreshText;
    /**
     * Sent as the TransferCurrency parameter of the payment request.
     */
    public String transferCurrency;

    @Override
    public final void handleResponse(String response) {
        // The dialog is dismissed before any check, so it closes on a timeout, an error or a
        // success alike.
        requestTask.progressDialog.dismiss();
        // "TIMEDOUT" is a literal marker, compared without regard to case, and is checked before
        // any parsing.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser parser = new DropdownResultParser(response);
            String resultStatusMessage = parser.getResultStatusMessage();
            String statusCode = parser.getStatusCode();
            String message = parser.getMessage();
            try {
                // A result status of "98" is checked before the status code. An empty result
                // message falls back to the generic session-expired text.
                if (resultStatusMessage.equals("98")) {
                    if (parser.getResultMessage().equals("")) {
                        AppUtils.showAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showAlert(this, parser.getResultMessage());
                    }
                } else if (statusCode.equals("00")) {
                    // A refresh masks the balance, account number and type, clears the chosen
                    // account, and then stores the new dashboard array. The next account picker
                    // reads that array, so the user has to pick an account again.
                    if (requestType.equals("Refresh")) {
                        availableBalanceText.setText("XXX XXXX");
                        accountNumberText.setText("XXXX XXXX");
                        accountTypeText.setText("XXXXXXXXXX");
                        sourceAccountEdit.getText().clear();
                        // If the message is not JSON or has no DashboardArray, the catch below
                        // runs, but the fields above are already masked.
                        JSONObject responseObject = new JSONObject(message);
                        SessionStore.save(this, "DashboardArray", responseObject.getJSONArray("DashboardArray").toString());

                    } else if (requestType.equals(getString(R.string.ecitizen))) {
                        Intent intent = new Intent(this, ConfirmationActivity.class);
                        intent.putExtra("header", getString(R.string.ecitizen));
                        intent.putExtra("accountNumber", sourceAccountEdit.getText().toString());
                        intent.putExtra("accountType", accountTypeText.getText().toString());
                        intent.putExtra("balance", availableBalanceText.getText().toString());
                        intent.putExtra("message", message);
                        intent.putExtra("data", paymentData.toString());
                        intent.putExtra("RequestService", getString(R.string.ECITIZEN_PAYMENT));
                        startActivity(intent);
                    }
                } else if (statusCode.equals("01")) {
                    // A "01" code and any other code both just show the server message.
                    AppUtils.showMessage(this, message);
                } else {
                    AppUtils.showMessage(this, message);
                }
            } catch (Exception e) {
                // This catches any failure in the branches above, including a null status from the
                // parser, which throws on equals. It prefers the result message and falls back to
                // the error message.
                if (parser.getResultMessage() != null) {
                    AppUtils.showMessage(this, parser.getResultMessage());
                } else {
                    AppUtils.showMessage(this, parser.getErrorMessage());
                }
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Each picker row has four lines: the display part of the account number, currency and
        // balance, account type, and holder name. For example, "111-222" with currency "USD" and
        // balance "5.00" gives a row starting "222\nUSD 5.00".
        if (view.getId() == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                JSONArray dashboardArray = new JSONArray(SessionStore.get(this, "DashboardArray"));
                String[] accountNumbers = new String[dashboardArray.length()];
                for (int i = 0; i < dashboardArray.length(); i++) {
                    JSONObject account = dashboardArray.getJSONObject(i);
                    String balance = account.optString("Currency") + " " + account.getString("Balance");
                    String accountType = account.optString("AccountType");
                    String accountHolderName = account.optString("AccountHolderName");
                    accountNumbers[i] = account.getString("AccountNumnber").split("-")[1] + "\n" + balance + "\n" + accountType + "\n" + accountHolderName;
                }
                ListAdapter itemList = new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, accountNumbers, this, 10);
                // If the stored array cannot be parsed, this is skipped and the titled dialog is
                // shown with no items.
                builder.setAdapter(itemList, new AccountPickerListener(this, dashboardArray, 13));
            } catch (JSONException ignored) {
            }
            TextView title = new TextView(this);
            title.setText(R.string.select_source_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);
            ViewUtils2.showCustomDialog(builder, title, true);
        } else if (view.getId() == R.id.imv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_cancel) {
            onBackPressed();
        } else if (view.getId() == R.id.txv_balance_refresh) {
            AppUtils.hideKeyboard(this);
            // requestType must be set before sendRequest, because both that method and
            // handleResponse branch on it.
            requestType = "Refresh";
            sendRequest();
        } else if (view.getId() == R.id.edt_tran_currency) {
            AppUtils.hideKeyboard(this);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // This empty array is replaced right away by the parsed extra.
                JSONArray dashboardArray = new JSONArray();
                dashboardArray = new JSONArray(getIntent().getStringExtra("Currency"));
                String[] accountNumbers = new String[dashboardArray.length()];
                String[] currencyCode=new String[dashboardArray.length()];
                for (int i = 0; i < dashboardArray.length(); i++) {
                    String account = dashboardArray.getString(i);
                    currencyCode[i]=account.split("-")[0];
                    accountNumbers[i] = account.split("-")[1];
                }
                // The labels are shown, and the codes are handed to the picker listener in the
                // same order as the labels.
                builder.setItems(accountNumbers, new OptionPickerListener(this, currencyCode,accountNumbers, 15));
            } catch (JSONException ignored) {
            }
            TextView title = new TextView(this);
            title.setText(R.string.select_transfer_currency);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);
            ViewUtils2.showCustomDialog(builder, title, true);
        } else if (view.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // Checks run in this order and stop at the first failure. All five fields are
            // required, and the comment is checked after trimming.
            if (ViewUtils2.isEmptyField(billerNumberEdit) || ViewUtils2.isEmptyField(amountEdit) || ViewUtils2.isEmptyField(sourceAccountEdit) || ViewUtils2.isEmptyField(transferCurrencyEdit) || commentText.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
            } else if (billerNumberEdit.getText().toString().trim().length() < 6) {
                Toast.makeText(this, R.string.enter_valid_ref_number, Toast.LENGTH_SHORT).show();
                return;
            } else if (!ComposeUtils.isTextBlank(amountEdit)) {
                Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                return;
            } else if (!ComposeUtils.isTextInvalid(amountEdit)) {
                AppUtils.showMessage(this, getString(R.string.enter_valid_amount_decimal));
                return;
            }
             else {
                 // paymentData keeps the raw, untrimmed text of the amount and reference plus the
                 // hidden account number.
                 paymentData = new JSONObject();
            try {
                paymentData.put("Amount", amountEdit.getText().toString());
                paymentData.put("ToAccount", billerNumberEdit.getText().toString());
                paymentData.put("SourceAccNo", sourceAccountNo);
            } catch (JSONException ignored) {
            }
                // Setting requestType to serviceTitle matches the eCitizen branch in both
                // sendRequest and handleResponse.
                requestType = serviceTitle;
                sendRequest();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecitizen_form);
        // If any lookup or listener setup throws, the stack trace is printed and setup carries on
        // past this block.
        try {
            titleText = findViewById(R.id.txv_title);
            billerNumberLabel = findViewById(R.id.txv_biller_number_label);
            billerNumberEdit = findViewById(R.id.edt_biller_number);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountEdit = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountEdit = findViewById(R.id.edt_source_account);
            availableBalanceHint = findViewById(R.id.txv_available_balance_hint);
            availableBalanceText = findViewById(R.id.txv_available_balance);
            accountNumberText = findViewById(R.id.txv_account_number);
            accountTypeText = findViewById(R.id.txv_account_type);
            logoImage = findViewById(R.id.imv_logo);
            bankNameText = findViewById(R.id.txv_bank_name);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentText = findViewById(R.id.edt_comment);
            rememberCheckBox = findViewById(R.id.cb_remember);
            submitButton = findViewById(R.id.btn_submit);
            cancelButton = findViewById(R.id.btn_cancel);
            homeImage = findViewById(R.id.imv_home);
            balanceRefreshText = findViewById(R.id.txv_balance_refresh);
            transferCurrencyLabel = findViewById(R.id.txv_tran_currency);
            transferCurrencyEdit = findViewById(R.id.edt_tran_currency);
           findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.edt_tran_currency).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
             findViewById(R.id.txv_balance_refresh).setOnClickListener(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The title string is also the request type key that sendRequest and handleResponse
        // compare against.
        serviceTitle = getString(R.string.ecitizen);
        titleText.setText(serviceTitle);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        billerNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        billerNumberEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalanceText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        rememberCheckBox.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        balanceRefreshText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        transferCurrencyLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        transferCurrencyEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));


        billerNumberEdit.addTextChangedListener(new AmountWatcher(this,2));

        // The first dashboard account is the default source. An empty array makes getJSONObject(0)
        // throw; the exception is caught, the fields stay as laid out, and sourceAccountNo stays
        // null.
        try {
            JSONArray dashboardArray = new JSONArray(SessionStore.get(this, "DashboardArray"));
            JSONObject account = dashboardArray.getJSONObject(0);
            // The first part is the account number sent with requests, the second is the one shown
            String[] accountNumber = account.getString("AccountNumnber").split("-");
            sourceAccountNo = accountNumber[0];
            sourceAccountEdit.setText(accountNumber[1]);
            // The balance is shown as currency, a space, then the balance; for example, "USD" and
            // "250.00" give "USD 250.00".
            availableBalanceText.setText(account.getString("Currency") + " " + account.getString("Balance"));
            accountNumberText.setText(accountNumber[1]);
            accountTypeText.setText(account.getString("AccountType"));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        homeImage.setOnClickListener(new ActivityClickListener(this, 8));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        logoImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        // Input filters are applied only to the amount field.
        AppUtils.applyInputFilters(new NoMenuEditText[]{amountEdit}, this);
        submitButton.setText(getString(R.string.proceed));
    }

    public final void sendRequest() {
        // If requestType matches neither branch, this empty RequestParams is the one sent.
        RequestParams requestParams = new RequestParams();
        GenericIntegrator genericIntegrator = new GenericIntegrator();
        if (requestType.equals(getString(R.string.ecitizen))) {
            // The default request carries the confirmation service code and the stored session ID.
            // The payment fields are added to it, with the comment sent untrimmed even though it
            // was checked after trimming.
            requestParams = genericIntegrator.generateDefaultRequest(this, getString(R.string.CONF_ECITIZEN_PAYMENT), SessionStore.get(this, "SessionID"));
            requestParams.put("fromAccount", sourceAccountNo);
            ComposeUtils.putTextField(billerNumberEdit,requestParams, "ecitizenRefNo");
            ComposeUtils.putTextField(amountEdit,requestParams, "tranAmount");
            requestParams.put("TransferCurrency", transferCurrency);
            requestParams.put(PaymentFieldKeys.COMMENT, commentText.getText().toString());
        } else if (requestType.equals("Refresh")) {
            requestParams = genericIntegrator.generateDefaultRequest(this, getString(R.string.ACCOUNT_BALANCE_REFRESH), SessionStore.get(this, "SessionID"));
        }
        // The network check comes after the params are built. When offline, no task is created, so
        // requestTask keeps its earlier value.
        if (AppUtils.isNetworkAvailable(this)) {
            // A new task is made for each send. The activity and host both point at this screen,
            // and handleResponse dismisses this task's dialog.
            requestTask = new LoadingTask();
            requestTask.activity = this;
            requestTask.host = this;
            // The params are sent as the single string returned by RequestParams.toQueryString.
            requestTask.execute(RequestParams.toQueryString(requestParams));
        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
        }
    }
}
