/*
 * Collects and validates a fund transfer form, then sends it or refreshes account balances.
 * onCreate preselects the first account from the "DashboardArray" JSON held in SessionStore.
 * onClick opens pickers for the source account (that same array), the destination (the "benList"
 * extra) and the transfer currency (the "currencyList" extra). The balance refresh and the submit
 * both go through sendRequest, which builds the request that requestAction names and runs it on a
 * LoadingTask with this activity as host. onResponse reads requestAction again: a refresh stores
 * the new dashboard array in SessionStore and blanks the shown account, and a submit opens
 * ConfirmationActivity with the entered data, so requestAction must be set before each sendRequest
 * call.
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
import unnamed.AccountPickerListener;
import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.DividerArrayAdapter;
import unnamed.LoadingTask;
import unnamed.OptionPickerListener;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

/**
 * Handles clicks on its own views and receives request replies as the ResponseListener; the picker
 * dialogs report choices through listener objects that are given this activity.
 */
public class FTOwnAccountFormActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    public NoMenuEditText amountInput, sourceAccountInput, beneficiaryInput, commentInput, transferCurrencyInput;

    public TextView titleView, amountLabel, sourceAccountLabel, beneficiaryLabel, commentLabel,
            transferCurrencyLabel, availableBalanceHint, availableBalance, accountNumberView,
            accountTypeView, bankNameView, balanceRefreshView;

    public Button cancelButton, submitButton;

    public ImageView homeImage, logoImage;

    public LoadingTask requestTask;

    /**
     * sourceAccountNo is set in onCreate to the part before the first "-" of the first dashboard
     * entry's account value. destinationAccountNo and transferCurrency are only read here, in the
     * same-account check and the submit request. requestAction is "Submit" or "Refresh", set in
     * onClick right before sendRequest.
     */
    public String sourceAccountNo, destinationAccountNo, requestAction, transferCurrency;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ft_own_account_form);

        // Binds all form views and sends clicks on back, the three picker fields, cancel, submit
        // and the balance refresh text to onClick.
        try {
            titleView = findViewById(R.id.txv_title);
            homeImage = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountInput = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountInput = findViewById(R.id.edt_source_account);
            beneficiaryLabel = findViewById(R.id.txv_beneficiary);
            beneficiaryInput = findViewById(R.id.edt_beneficiary);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentInput = findViewById(R.id.edt_comment);
            availableBalanceHint = findViewById(R.id.txv_available_balance_hint);
            availableBalance = findViewById(R.id.txv_available_balance);
            accountNumberView = findViewById(R.id.txv_account_number);
            accountTypeView = findViewById(R.id.txv_account_type);
            logoImage = findViewById(R.id.imv_logo);
            bankNameView = findViewById(R.id.txv_bank_name);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            balanceRefreshView = findViewById(R.id.txv_balance_refresh);
            transferCurrencyLabel = findViewById(R.id.txv_tran_currency);
            transferCurrencyInput = findViewById(R.id.edt_tran_currency);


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

        titleView.setText(R.string.ft_own_account);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankNameView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalance.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        balanceRefreshView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        // The transfer currency row is shown on this screen, and submit requires it to be filled.
        transferCurrencyLabel.setVisibility(View.VISIBLE);
        transferCurrencyInput.setVisibility(View.VISIBLE);

        try {
            // An empty or malformed array makes this throw JSONException, which is printed,
            // leaving the account fields blank and sourceAccountNo null.
            JSONArray dashboardArray = new JSONArray(SessionStore.getString(this, "DashboardArray"));

            JSONObject data = dashboardArray.getJSONObject(0);

            // The account value must contain a "-": for "P-Q", sourceAccountNo becomes "P" for
            // requests and "Q" is shown in both the input and the card; any parts after the second
            // are ignored.
            String[] temp = data.getString("AccountNumnber").split("-");

            sourceAccountNo = temp[0];

            sourceAccountInput.setText(temp[1]);
            availableBalance.setText(data.getString("Currency") + " " + data.getString("Balance"));
            accountNumberView.setText(temp[1]);
            accountTypeView.setText(data.getString("AccountType"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The home icon does not go through onClick; 24 is passed to ActivityClickListener
        // unchanged.
        homeImage.setOnClickListener(new ActivityClickListener(this, 24));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        logoImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

        AppUtils.setupAmountInputs(new NoMenuEditText[]{amountInput}, this);

        submitButton.setText(getString(R.string.proceed));

    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        // Lists each dashboard account in four lines: the shown part of the account value,
        // currency with balance, account type and holder name.
        if(id == R.id.edt_source_account){
            AppUtils.hideKeyboard(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try{
                JSONArray dashboardArray = new JSONArray(SessionStore.getString(this, "DashboardArray"));

                String[] messagesArray = new String[dashboardArray.length()];

                for (int j = 0; j < dashboardArray.length(); j++) {
                    JSONObject data = dashboardArray.getJSONObject(j);

                    // Balance and the account value use getString and throw when missing, while
                    // currency, type and holder name fall back to empty strings through optString.
                    String balance = data.optString("Currency") + " " + data.getString("Balance");
                    String accountType = data.optString("AccountType");
                    String accountName = data.optString("AccountHolderName");

                    // split("-")[1] takes the part after the first "-", the same part that
                    // onCreate shows.
                    messagesArray[j] = data.getString("AccountNumnber").split("-")[1]
                            + "\n" + balance
                            + "\n" + accountType
                            + "\n" + accountName;
                }

                // AccountPickerListener receives the full dashboardArray rather than the labels;
                // labels and array share positions. 20 and 0 are passed through unchanged.
                builder.setAdapter(new DividerArrayAdapter(this,
                        R.layout.list_item_with_divider, R.id.text_view, messagesArray, this, 0),
                        new AccountPickerListener(this, dashboardArray, 20));

            }catch (JSONException je){

            }

            TextView title = new TextView(this);
            title.setText(R.string.select_source_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder, title, true);
        }

        else if(id == R.id.edt_beneficiary){
            AppUtils.hideKeyboard(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try{
                JSONArray beneficiaryArray = new JSONArray(getIntent().getStringExtra("benList"));

                String[] messagesArray = new String[beneficiaryArray.length()];
                String[] codeArray = new String[beneficiaryArray.length()];

                for (int i = 0; i < beneficiaryArray.length(); i++) {
                    String beneficiary = beneficiaryArray.getString(i);

                    // Entries are "~"-separated. With exactly five parts, "C~A~B~D~E" shows C,
                    // then "A B", then D and E on separate lines; any other count shows only C.
                    // Java's split drops trailing empty parts, so "C~A~B~D~" counts four and shows
                    // just C.
                    String[] temp = beneficiary.split("~");

                    // codeArray holds the first part whatever the part count and shares positions
                    // with the labels, so the listener gets codes rather than display text.
                    codeArray[i] = temp[0];

                    if(temp.length == 5){
                        messagesArray[i] = temp[0]
                                + "\n" + temp[1] + " " + temp[2]
                                + "\n" + temp[3]
                                + "\n" + temp[4];
                    }else{
                        messagesArray[i] = temp[0];
                    }
                }

                builder.setAdapter(new DividerArrayAdapter(this,
                        R.layout.list_item_with_divider, R.id.text_view, messagesArray, this, 1),
                        new AccountPickerListener(this, codeArray, 21));

            }catch (JSONException je){
                je.printStackTrace();
            }

            TextView title = new TextView(this);
            title.setText(R.string.select_to_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder, title, true);
        }

        else if(id == R.id.imv_back){
            onBackPressed();
        }

        else if(id == R.id.btn_cancel){
            onBackPressed();
        }
        else if(id == R.id.edt_tran_currency){

            AppUtils.hideKeyboard(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try{

                JSONArray currencyArray = new JSONArray(getIntent().getStringExtra("currencyList"));

                String[] messagesArray = new String[currencyArray.length()];
                String[] codeArray = new String[currencyArray.length()];

                for (int i = 0; i < currencyArray.length(); i++) {
                    String currency = currencyArray.getString(i);

                    // Each entry must contain a "-": "X-Y" gives code X shown as Y, and for
                    // "X-Y-Z" only Y is shown.
                    String[] temp = currency.split("-");

                    codeArray[i] = temp[0];
                    messagesArray[i] = temp[1];

                }

                // OptionPickerListener gets codes and labels at matching positions; 24 is passed
                // through unchanged.
                builder.setItems(messagesArray, new OptionPickerListener(this,
                        codeArray, messagesArray, 24));



            }catch (JSONException je){

            }

            TextView title = new TextView(this);
            title.setText(R.string.select_transfer_currency);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder, title, true);
        }
        else if(id == R.id.txv_balance_refresh){

            AppUtils.hideKeyboard(this);

            // Refresh skips every form check; it only sets requestAction so that sendRequest and
            // onResponse take the refresh path.
            requestAction = "Refresh";

            sendRequest();
        }

        else if(id == R.id.btn_submit){
            AppUtils.hideKeyboard(this);

            // Checks run in a fixed order and stop at the first failure: empty beneficiary,
            // source, amount or comment; empty currency; equal source and destination; then the
            // two ComposeUtils amount checks.
            if(ViewUtils2.isEmpty(beneficiaryInput) || ViewUtils2.isEmpty(sourceAccountInput)
                    || ViewUtils2.isEmpty(amountInput) || ViewUtils2.isEmpty(commentInput)){
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
            }

            if(ViewUtils2.isEmpty(transferCurrencyInput)){
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
            }

            // When the source and destination identifiers are equal, the transfer stops here with
            // own_account_error before any request is built.
            if(sourceAccountNo.equals(destinationAccountNo)){
                Toast.makeText(this, getString(R.string.own_account_error), Toast.LENGTH_SHORT).show();
                return;
            }

            // The amount passes only when ComposeUtils.isTextBlank returns true; a false result
            // shows enter_valid_amount as a toast.
            if (!ComposeUtils.isTextBlank(amountInput)){
                Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                return;
            }

            // A false result from ComposeUtils.isTextInvalid also rejects the amount, this time
            // with an alert showing enter_valid_amount_decimal.
            if (!ComposeUtils.isTextInvalid(amountInput)) {
                AppUtils.showAlert(this, getString(R.string.enter_valid_amount_decimal));
                return;
            }

            // Set only after all checks pass, so a rejected form leaves requestAction as it was.
            requestAction = "Submit";

            sendRequest();

        }
    }

    /**
     * Builds the request that requestAction calls for and runs it when the network is available;
     * each call from onClick sets requestAction first.
     */
    public final void sendRequest(){
        RequestParams requestParams = new RequestParams();

        GenericIntegrator integrator = new GenericIntegrator();

        if(requestAction.equals("Submit")){

            // The submit request starts from the defaults for the SAME_BANK_FT_CONFIRMATION
            // service and the session id, then adds the source and destination identifiers,
            // amount, remark and transferCurrency.
            requestParams = integrator.generateDefaultRequest(this,
                    getString(R.string.SAME_BANK_FT_CONFIRMATION), SessionStore.getString(this, "SessionID"));

            requestParams.put(PaymentFieldKeys.SOURCE_ACCOUNT_KEY, sourceAccountNo);
            requestParams.put(PaymentFieldKeys.DESTINATION_ACCOUNT_KEY, destinationAccountNo);
            ComposeUtils.putTextField(amountInput, requestParams, PaymentFieldKeys.AMOUNT_KEY);
            ComposeUtils.putTextField(commentInput, requestParams, PaymentFieldKeys.REMARK_KEY);
            requestParams.put("currency", transferCurrency);
        }
        else if(requestAction.equals("Refresh")){
            // The refresh request carries only the default fields for the ACCOUNT_BALANCE_REFRESH
            // service.
            requestParams = integrator.generateDefaultRequest(this,
                    getString(R.string.ACCOUNT_BALANCE_REFRESH), SessionStore.getString(this, "SessionID"));
        }

        // Offline, an alert is shown and requestTask keeps its earlier value; online, the task
        // gets this activity as host so its reply reaches onResponse.
        if(AppUtils.isNetworkAvailable(this)){
            requestTask = new LoadingTask();
            requestTask.activity = FTOwnAccountFormActivity.this;
            requestTask.host = FTOwnAccountFormActivity.this;
            requestTask.execute(RequestParams.toRequestString(requestParams));
        }else{
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }

    }

    @Override
    public final void onResponse(String result) {

        // Dismissed before any branch, so the progress dialog closes on every outcome, timeout
        // included.
        requestTask.progressDialog.dismiss();

        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser parser = new DropdownResultParser(result);

        // statusCode holds the parser's result status and is checked for "98" first; errorFlag
        // holds its status code and picks success "00" or an alert.
        String statusCode = parser.getResultStatusMessage();

        String errorFlag = parser.getStatusCode();

        String message = parser.getMessage();

        try {

            if (statusCode.equals("98")) {

                // The session-expired dialog uses the server's result message, or the
                // SESSION_EXPIRED string when that message is empty.
                if (parser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpiredDialog(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionExpiredDialog(this, parser.getResultMessage());
                }

                return;
            } else if (errorFlag.equals("00")) {

                if(requestAction.equals("Refresh")){
                    // The card gets placeholder text and the source field is cleared before the
                    // reply is parsed, so if the reply lacks DashboardArray the screen stays
                    // blanked while the catch shows the parser's message.
                    availableBalance.setText("XXX XXXX");
                    accountNumberView.setText("XXXX XXXX");
                    accountTypeView.setText("XXXXXXXXXX");

                    sourceAccountInput.getText().clear();

                    JSONObject jsonObject = new JSONObject(message);

                    // Storing the new array in SessionStore is what refreshes the balances, since
                    // the source picker reads DashboardArray again each time it opens.
                    // sourceAccountNo is not reset, but the now empty source field makes Submit
                    // stop at the empty-field check until a source is shown again.
                    SessionStore.putString(this, "DashboardArray", jsonObject.getJSONArray("DashboardArray").toString());
                }

                else if(requestAction.equals("Submit")){
                    // data carries the raw identifiers and field text to the confirmation screen,
                    // while the shown account number, type and balance go as separate extras.
                    JSONObject data = new JSONObject();

                    data.put("DestinationAccNo", destinationAccountNo);
                    data.put("Amount", amountInput.getText().toString());
                    data.put("Remark", commentInput.getText().toString());
                    data.put("SourceAccNo", sourceAccountNo);

                    Intent intent = new Intent(this, ConfirmationActivity.class);
                    intent.putExtra("header", getString(R.string.ft_own_account));

                    intent.putExtra("accountNumber", sourceAccountInput.getText().toString());
                    intent.putExtra("accountType", accountTypeView.getText().toString());
                    intent.putExtra("balance", availableBalance.getText().toString());

                    // The server reply goes along unchanged as "message", together with the
                    // FT_OWN_ACC_REQ string as RequestService.
                    intent.putExtra("message", message);
                    intent.putExtra("data", data.toString());

                    intent.putExtra("RequestService", getString(R.string.FT_OWN_ACC_REQ));

                    startActivity(intent);
                }
            } else if (errorFlag.equals("01")) {
                // Code "01" and any other code both show the reply message as an alert.
                AppUtils.showAlert(this, message);
            } else
                AppUtils.showAlert(this, message);

        } catch (Exception e) {
            // Any exception above ends here: the parser's result message is shown when it is
            // non-null, otherwise its error message.
            if (parser.getResultMessage() != null) {
                AppUtils.showAlert(this, parser.getResultMessage());
            } else {
                AppUtils.showAlert(this, parser.getErrorMessage());
            }
        }
    }
}
