/*
 * Lets the user pick an active source account, a dormant account and a transfer currency, enter an
 * amount and remark, then sends a dormant-account activation confirmation request. On success it
 * passes the entered data to ConfirmationActivity. onCreate binds the views and click targets and
 * preselects the first active account from the session value "DashboardArray". onClick routes each
 * tap by view id to a picker dialog, back navigation, a balance refresh or submission. Refresh and
 * submit both set pendingAction before calling sendRequest, and handleResponse branches on that
 * same field, so it must not change while a request is in flight.
 */
package com.jalretix.chasetest.ui.MoreServices;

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
import unnamed.OptionPickerListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.SessionStore;
import unnamed.FontArrayAdapter;
import unnamed.RequestParams;
import unnamed.DormantAccountPickerListener;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class FTDormantAccountActivity extends BaseActivity implements ResponseListener, View.OnClickListener
{
    /**
     * sourceAccountNo holds the part of "AccountNumnber" before the first dash.
     * destinationAccountNo and currency are never assigned in this class, so they stay null unless
     * set through these public fields. pendingAction is "Submit" or "Refresh" and is read by both
     * sendRequest and handleResponse.
     */
    public String sourceAccountNo, destinationAccountNo, currency, pendingAction;
    public TextView titleText, amountLabel, commentLabel, sourceAccountLabel, currencyLabel, bankNameText;
    public NoMenuEditText amountInput, commentInput, sourceAccountInput, beneficiaryInput, currencyInput;
    public TextView accountNumberText, accountTypeText, availableBalanceText, availableBalanceHint, balanceRefreshButton, beneficiaryLabel;
    public Button cancelButton, submitButton;
    /**
     * Kept as a field because handleResponse dismisses this task's progressDialog; each sent
     * request replaces it with a new task.
     */
    public LoadingTask serviceTask;
    public ImageView homeIcon, bankLogo;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The own-account transfer form is reused here; its title, beneficiary label and currency
        // row are adjusted below for dormant activation.
        setContentView(R.layout.activity_ft_own_account_form);
        try
        {
            titleText = findViewById(R.id.txv_title);
            homeIcon = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountInput = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountInput = findViewById(R.id.edt_source_account);
            beneficiaryLabel = findViewById(R.id.txv_beneficiary);
            beneficiaryInput = findViewById(R.id.edt_beneficiary);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentInput = findViewById(R.id.edt_comment);
            availableBalanceHint = findViewById(R.id.txv_available_balance_hint);
            availableBalanceText = findViewById(R.id.txv_available_balance);
            accountNumberText = findViewById(R.id.txv_account_number);
            accountTypeText = findViewById(R.id.txv_account_type);
            bankLogo = findViewById(R.id.imv_logo);
            bankNameText = findViewById(R.id.txv_bank_name);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            balanceRefreshButton = findViewById(R.id.txv_balance_refresh);

            currencyLabel = findViewById(R.id.txv_tran_currency);
            currencyInput = findViewById(R.id.edt_tran_currency);

            // The same ids are looked up again here to attach this activity as their click
            // listener, so onClick receives taps from exactly these seven views.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edt_beneficiary).setOnClickListener(this);
            findViewById(R.id.edt_tran_currency).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        titleText.setText(R.string.active_dormant_acc);
        // Each call loads a fresh Typeface from assets: Regular for labels, inputs and buttons,
        // SemiBold for the bank name and account values, Light for the balance hint.
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalanceText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        balanceRefreshButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        // The beneficiary field is reused to choose the dormant account. The currency row is made
        // visible because the submit request carries a currency.
        beneficiaryLabel.setText(getResources().getString(R.string.select_dormant_acc));
        currencyLabel.setVisibility(View.VISIBLE);
        currencyInput.setVisibility(View.VISIBLE);

        try
        {
            // Accounts are split by AccountStatus, compared case-insensitively. Entries with any
            // other status are dropped. A JSONException on one entry ends the loop but keeps the
            // entries sorted before it. If the session value fails to parse, the outer catch
            // leaves the source fields empty.
            JSONArray accountArr = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
            JSONArray activeAccountArr = new JSONArray();
            JSONArray dormantAccountArr = new JSONArray();
            try
            {
                for (int ai = 0; ai < accountArr.length(); ai++)
                {
                    JSONObject accountObj = accountArr.getJSONObject(ai);
                    String accountStatus = accountObj.getString("AccountStatus");

                    if (accountStatus.equalsIgnoreCase("Active"))
                    {
                        activeAccountArr.put(accountObj);
                    }
                    else if (accountStatus.equalsIgnoreCase("Dormant"))
                    {
                        dormantAccountArr.put(accountObj);
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            // The first active account is preselected as the source account
            if (activeAccountArr.length() != 0)
            {
                JSONObject firstAccount = activeAccountArr.getJSONObject(0);
                // The account number is split on "-": the first part is what gets sent to the
                // server and the second part is what the user sees. For example,
                // "12345-0011223344" gives sourceAccountNo "12345" and shows "0011223344".
                String[] firstAccNum = firstAccount.getString("AccountNumnber").split("-");
                sourceAccountNo = firstAccNum[0];
                sourceAccountInput.setText(firstAccNum[1]);
                availableBalanceText.setText(firstAccount.getString("Currency") + " " + firstAccount.getString("Balance"));
                accountNumberText.setText(firstAccNum[1]);
                accountTypeText.setText(firstAccount.getString("AccountType"));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        homeIcon.setOnClickListener(new ActivityClickListener(this, 22));
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
        bankLogo.setColorFilter(ContextCompat.getColor(this, R.color.white));
        AppUtils.setupAmountFields(new NoMenuEditText[]{amountInput}, this);
        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View view)
    {
        // Each branch handles one of the views wired in onCreate. Taps from any other view fall
        // through and do nothing.
        int id = view.getId();
        if (id == R.id.edt_source_account)
        {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try
            {
                // The session array is read again on every tap rather than cached, so a balance
                // refresh that stores a new DashboardArray is reflected in the next picker.
                String dashBoardArray = SessionStore.getValue(this, "DashboardArray");
                JSONObject account;
                JSONArray accountArr = new JSONArray(dashBoardArray);
                JSONArray activeAccountArr = new JSONArray();
                JSONArray dormantAccountArr = new JSONArray();
                try
                {
                    for (int ai = 0; ai < accountArr.length(); ai++)
                    {
                        account = accountArr.getJSONObject(ai);
                        String accountStatus = account.getString("AccountStatus");

                        if (accountStatus.equalsIgnoreCase("Active"))
                        {
                            activeAccountArr.put(account);
                        }
                        else if (accountStatus.equalsIgnoreCase("Dormant"))
                        {
                            dormantAccountArr.put(account);
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // Only this picker checks for an empty list. With no active account, a toast
                // replaces the dialog.
                if (activeAccountArr.length() != 0)
                {
                    String accountName[] = new String[activeAccountArr.length()];
                    for (int aIndex = 0; aIndex < activeAccountArr.length(); aIndex++)
                    {
                        account = activeAccountArr.getJSONObject(aIndex);
                        String currency = account.optString("Currency");
                        String balance = account.getString("Balance");
                        String accountCurrentBal = currency + " " + balance;
                        String accType = account.optString("AccountType");
                        String actDetail = account.optString("AccountHolderName");
                        String accountBalCurr[] = account.getString("AccountNumnber").split("-");
                        // Each row has four lines: the displayed account number part, currency and
                        // balance, account type, and holder name. optString yields "" for a
                        // missing currency, type or holder. A missing Balance or AccountNumnber
                        // throws instead, and the outer catch then shows no dialog at all.
                        accountName[aIndex] = accountBalCurr[1] + "\n" + accountCurrentBal + "\n" + accType + "\n" + actDetail;
                    }
                    // The trailing 0 here and in DormantAccountPickerListener marks the source
                    // picker; the dormant picker passes 1.
                    FontArrayAdapter adapter = new FontArrayAdapter(this, R.layout.list_item_with_divider, R.id.text_view, accountName, this, 0);
                    // The listener gets the same filtered array the rows were built from, so the
                    // tapped row index matches the index in activeAccountArr.
                    builder.setAdapter(adapter, new DormantAccountPickerListener(this, activeAccountArr, 0));

                    TextView applyCurrencyTitle = new TextView(this);
                    applyCurrencyTitle.setText(R.string.select_source_account);
                    applyCurrencyTitle.setBackgroundColor(getResources().getColor(R.color.primary));
                    applyCurrencyTitle.setPadding(10, 20, 10, 20);
                    applyCurrencyTitle.setGravity(Gravity.CENTER);
                    applyCurrencyTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                    applyCurrencyTitle.setTextColor(Color.WHITE);
                    applyCurrencyTitle.setTextSize(18);
                    builder.setCustomTitle(applyCurrencyTitle);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setCancelable(true);
                    alertDialog.show();
                }
                else
                {
                    Toast.makeText(this, getResources().getString(R.string.no_active_account), Toast.LENGTH_SHORT).show();
                }
            }
            catch (JSONException e)
            {
            }
        }
        else if (id == R.id.edt_beneficiary)
        {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try
            {
                String dashBoardArray = SessionStore.getValue(this, "DashboardArray");
                JSONArray accountArr = new JSONArray(dashBoardArray);
                JSONArray activeAccountArr = new JSONArray();
                JSONArray dormantAccountArr = new JSONArray();
                try
                {
                    for (int ai = 0; ai < accountArr.length(); ai++)
                    {
                        JSONObject account = accountArr.getJSONObject(ai);
                        String accountStatus = account.getString("AccountStatus");

                        if (accountStatus.equalsIgnoreCase("Active"))
                        {
                            activeAccountArr.put(account);
                        }
                        else if (accountStatus.equalsIgnoreCase("Dormant"))
                        {
                            dormantAccountArr.put(account);
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // Unlike the source picker, there is no empty check here. With no dormant accounts
                // the dialog still opens, showing only its title.
                String accountName[] = new String[dormantAccountArr.length()];
                for (int aIndex = 0; aIndex < dormantAccountArr.length(); aIndex++)
                {
                    JSONObject account = dormantAccountArr.getJSONObject(aIndex);
                    String currency = account.optString("Currency");
                    String balance = account.getString("Balance");
                    String accountCurrentBal = currency + " " + balance;
                    String accType = account.optString("AccountType");
                    String actDetail = account.optString("AccountHolderName");
                    String accountBalCurr[] = account.getString("AccountNumnber").split("-");
                    accountName[aIndex] = accountBalCurr[1] + "\n" + accountCurrentBal + "\n" + accType + "\n" + actDetail;
                }
                FontArrayAdapter adapter = new FontArrayAdapter(this, R.layout.list_item_with_divider, R.id.text_view, accountName, this, 1);
                // The listener receives dormantAccountArr, whose order matches accountName row by
                // row.
                builder.setAdapter(adapter, new DormantAccountPickerListener(this, dormantAccountArr, 1));
            }
            catch (JSONException e)
            {
            }
            // The title and dialog are built outside the try. If parsing failed, the builder has
            // no adapter and the dialog shows only this title.
            TextView applyCurrencyTitle = new TextView(this);
            applyCurrencyTitle.setText(R.string.select_dormant_acc);
            applyCurrencyTitle.setBackgroundColor(getResources().getColor(R.color.primary));
            applyCurrencyTitle.setPadding(10, 20, 10, 20);
            applyCurrencyTitle.setGravity(Gravity.CENTER);
            applyCurrencyTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            applyCurrencyTitle.setTextColor(Color.WHITE);
            applyCurrencyTitle.setTextSize(18);
            ViewUtils2.showDialog(builder, applyCurrencyTitle, true);
        }
        else if (id == R.id.imv_back)
        {
            onBackPressed();
        }
        else if (id == R.id.btn_cancel)
        {
            onBackPressed();
        }
        else if (id == R.id.edt_tran_currency)
        {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try
            {
                // The currency list comes from the launching intent as a JSON array of "code-name"
                // strings. For "USD-US Dollar", the code is "USD" and the row shows "US Dollar".
                String currencyListStr = getIntent().getStringExtra("currencyList");
                JSONArray currencyArray = new JSONArray(currencyListStr);
                String[] currency = new String[currencyArray.length()];
                String[] code = new String[currencyArray.length()];
                for (int i = 0; i < currencyArray.length(); i++)
                {
                    String setVal = currencyArray.getString(i);
                    String[] splitVal = setVal.split("-");
                    code[i] = splitVal[0];
                    currency[i] = splitVal[1];
                }
                // Both arrays go to the listener so the tapped index can be mapped back to the
                // code as well as the shown name.
                builder.setItems(currency, new OptionPickerListener(this, code, currency, 23));
            }
            catch (JSONException e)
            {
            }
            TextView applyCurrencyTitle = new TextView(this);
            applyCurrencyTitle.setText(R.string.select_transfer_currency);
            applyCurrencyTitle.setBackgroundColor(getResources().getColor(R.color.primary));
            applyCurrencyTitle.setPadding(10, 20, 10, 20);
            applyCurrencyTitle.setGravity(Gravity.CENTER);
            applyCurrencyTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            applyCurrencyTitle.setTextColor(Color.WHITE);
            applyCurrencyTitle.setTextSize(18);
            ViewUtils2.showDialog(builder, applyCurrencyTitle, true);

        }
        else if (id == R.id.txv_balance_refresh)
        {
            AppUtils.hideKeyboard(this);
            // pendingAction must be set before sendRequest, because it decides which request is
            // built and later how the response is handled.
            pendingAction = "Refresh";
            sendRequest();
        }
        else if (id == R.id.btn_submit)
        {
            AppUtils.hideKeyboard(this);
            // Checks run in order: any empty field, then source equal to destination, then amount
            // validity, then decimal places. The request is sent only when all of them pass. After
            // a refresh clears the source input, this check blocks submit until a source is picked
            // again.
            if (ViewUtils2.isEmpty(beneficiaryInput) || ViewUtils2.isEmpty(sourceAccountInput) || ViewUtils2.isEmpty(amountInput) || ViewUtils2.isEmpty(commentInput))
            {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            }
            else
            {
                // This compares the account number prefixes that are sent to the server, not the
                // displayed text.
                if (sourceAccountNo.equals(destinationAccountNo))
                {
                    Toast.makeText(this, getString(R.string.own_account_error), Toast.LENGTH_SHORT).show();
                }
                else if (!ComposeUtils.isValidAmount(amountInput))
                {
                    Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                }
                else if (!ComposeUtils.hasValidDecimals(amountInput))
                {
                    // A decimal-place failure is shown as an alert dialog, while the other
                    // validation errors use toasts.
                    AppUtils.showAlert(this, getString(R.string.enter_valid_amount_decimal));
                }
                else
                {
                    pendingAction = "Submit";
                    sendRequest();
                }
            }
        }
    }

    /**
     * Builds a request for the current pendingAction and runs it on a LoadingTask. If
     * pendingAction is neither "Submit" nor "Refresh", the empty RequestParams created first is
     * sent. The request is built before the network check, so when offline only the alert appears
     * and serviceTask keeps its previous value.
     */
    public final void sendRequest()
    {
        RequestParams request = new RequestParams();
        GenericIntegrator generalintegrator = new GenericIntegrator();
        if (pendingAction.equals("Submit"))
        {
            // The submit request carries the source prefix, the destination, the amount and remark
            // as entered, and the chosen currency, in addition to the default session fields.
            request = generalintegrator.generateDefaultRequest(this, getString(R.string.DORMANTACCOUNT_ACTIVATION_CONF), SessionStore.getValue(this, "SessionID"));
            request.put("FromAccount", sourceAccountNo);
            request.put(PaymentFieldKeys.TO_ACCOUNT, destinationAccountNo);
            ComposeUtils.putFieldValue(amountInput, request, "amount");
            ComposeUtils.putFieldValue(commentInput, request, PaymentFieldKeys.REMARK);
            request.put("currency", currency);
        }
        else if (pendingAction.equals("Refresh"))
        {
            request = generalintegrator.generateDefaultRequest(this, getString(R.string.ACCOUNT_BALANCE_REFRESH), SessionStore.getValue(this, "SessionID"));
        }
        if (AppUtils.isNetworkAvailable(this))
        {
            // A new task is created per request. Both activity and host point at this activity,
            // and handleResponse reads progressDialog from this same instance.
            serviceTask = new LoadingTask();
            serviceTask.activity = this;
            serviceTask.host = this;
            serviceTask.execute(RequestParams.toRequestString(request));
        }
        else
        {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    @Override
    public final void handleResponse(String serviceResponse)
    {
        // The progress dialog is dismissed first so it closes on every path, including a timeout.
        serviceTask.progressDialog.dismiss();
        // A timeout arrives as the literal string "TIMEDOUT", compared case-insensitively, and
        // skips parsing entirely.
        if (!serviceResponse.equalsIgnoreCase("TIMEDOUT"))
        {
            // Three values are used from the parser: the result status message for the session
            // check, the status code for success, and the message as the payload. For a refresh
            // that payload is JSON holding DashboardArray; for a submit it is passed on to the
            // confirmation screen.
            DropdownResultParser result = new DropdownResultParser(serviceResponse);
            String resultStatusMessage = result.getResultStatusMessage();
            String resultStatusCode = result.getStatusCode();
            String statusDescription = result.getMessage();
            try
            {
                // "98" marks an expired session
                if (resultStatusMessage.equals("98"))
                {
                    // An empty result message falls back to the generic session-expired text;
                    // otherwise the server's own wording is shown.
                    if (result.getResultMessage().equals(""))
                    {
                        AppUtils.showSessionAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                    }
                    else
                    {
                        AppUtils.showSessionAlert(this, result.getResultMessage());
                    }
                }
                else
                {
                    // Only "00" counts as success. "01" and every other code show
                    // statusDescription in the same kind of alert.
                    if (resultStatusCode.equals("00"))
                    {
                        if (pendingAction.equals("Refresh"))
                        {
                            // After a refresh, the balance, number and type are replaced with
                            // placeholder masks and the source input is cleared. This forces the
                            // user to pick the source again from the updated accounts.
                            // sourceAccountNo keeps its old value until then.
                            availableBalanceText.setText("XXX XXXX");
                            accountNumberText.setText("XXXX XXXX");
                            accountTypeText.setText("XXXXXXXXXX");
                            sourceAccountInput.getText().clear();
                            JSONObject res = new JSONObject(statusDescription);
                            // The new array replaces the session value that both pickers and
                            // onCreate read from.
                            SessionStore.putValue(this, "DashboardArray", res.getJSONArray("DashboardArray").toString());
                        }
                        else if (pendingAction.equals("Submit"))
                        {
                            // These keys differ from the request keys. Amount and remark are read
                            // from the inputs at response time, not from the sent request.
                            JSONObject requestData = new JSONObject();
                            requestData.put("DestinationAccNo", destinationAccountNo);
                            requestData.put("Amount", amountInput.getText().toString());
                            requestData.put("Remark", commentInput.getText().toString());
                            requestData.put("SourceAccNo", sourceAccountNo);
                            // The confirmation screen receives the displayed source number, type
                            // and balance, the server message, the collected data, and the payment
                            // service name to use for the next step.
                            Intent proceed = new Intent(this, ConfirmationActivity.class);
                            proceed.putExtra("header", getString(R.string.active_dormant_acc));
                            proceed.putExtra("accountNumber", sourceAccountInput.getText().toString());
                            proceed.putExtra("accountType", accountTypeText.getText().toString());
                            proceed.putExtra("balance", availableBalanceText.getText().toString());
                            proceed.putExtra("message", statusDescription);
                            proceed.putExtra("data", requestData.toString());
                            proceed.putExtra("RequestService", getString(R.string.DORMANTACCOUNT_ACTIVATION_PAYMENT));
                            startActivity(proceed);
                        }
                    }
                    else if (resultStatusCode.equals("01"))
                    {
                        AppUtils.showAlert(this, statusDescription);
                    }
                    else
                    {
                        AppUtils.showAlert(this, statusDescription);
                    }
                }
            }
            catch (Exception exception)
            {
                // Any exception in the branches above falls back to this alert. An example is a
                // refresh payload that is not JSON or lacks DashboardArray. The result message is
                // used when it is not null, otherwise the error message.
                if (result.getResultMessage() != null)
                    AppUtils.showAlert(this, result.getResultMessage());
                else AppUtils.showAlert(this, result.getErrorMessage());
            }
        }
        else
        {
            // Only reached when the response was the timeout marker.
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        }
    }
}
