/*
 * Collects a mobile number, amount, optional comment and source account for an M-PESA transfer,
 * checks them, and sends either a submit or a balance-refresh request to the server. The account
 * details come from the "DashboardArray" JSON kept in SessionStore: onCreate shows its first
 * entry, the picker dialog lists every entry, and a successful refresh replaces it. onClick sets
 * pendingAction, sendRequest builds the request from it and starts a LoadingTask, and onResponse
 * reads the same pendingAction to decide what to do with the reply. A successful submit passes the
 * entered data on to ConfirmationActivity, and the phone field can also be filled from a picked
 * contact.
 */
package com.jalretix.chasetest.ui.MPESA;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

import unnamed.AccountSelectionListener;
import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.FieldTouchListener;
import unnamed.LoadingTask;
import unnamed.NavigationClickListener3;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StyledListAdapter;
import unnamed.ViewUtils2;

public class MPesaOtherActivity extends BaseActivity implements ResponseListener, View.OnClickListener
{
    /**
     * Assigned only by sendRequest when the network is available; onResponse dismisses its
     * progressDialog first, so it relies on sendRequest having assigned this task.
     */
    public LoadingTask serverTask;
    /**
     * Either "Refresh" or "Submit", set in onClick just before sendRequest; sendRequest and
     * onResponse both branch on it, so it must be set before either runs.
     */
    public String pendingAction;
    public ImageView home;
    public TextView title, mobileNumberLabel, amountLabel, sourceAccountLabel, availableBalanceHint, availableBalanceView,
            accountNumberView, accountTypeView, bankNameView, commentLabel;
    public Button submitButton, cancelButton;
    public NoMenuEditText sourceAccountInput, commentInput, amountInput, mobileNumberInput;
    /**
     * The part of the stored "AccountNumnber" before the first "-", sent as SourceAccount, while
     * the part after it is what the screen shows.
     */
    public String sourceAccountNumber;
    public ImageView bankLogo;
    /**
     * Holds the contacts read permission name, the same one onRequestPermissionsResult checks.
     */
    public final String[] contactsPermissions = new String[] {"android.permission.READ_CONTACTS"};


    public MPesaOtherActivity() {}

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String defaultValue = AppUtils.defaultValue;
        // Set the layout first; the lookups below search only the views it inflates.
        setContentView(R.layout.activity_mpesa_other);
        try
        {
            title = findViewById(R.id.txv_title);
            mobileNumberInput = findViewById(R.id.edt_mobile_number);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            mobileNumberLabel = findViewById(R.id.txv_mobile_number_label);
            home = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountInput = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountInput = findViewById(R.id.edt_source_account);
            availableBalanceHint = findViewById(R.id.txv_available_balance_hint);
            availableBalanceView = findViewById(R.id.txv_available_balance);
            accountNumberView = findViewById(R.id.txv_account_number);
            accountTypeView = findViewById(R.id.txv_account_type);
            bankLogo = findViewById(R.id.imv_logo);
            bankNameView = findViewById(R.id.txv_bank_name);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentInput = findViewById(R.id.edt_comment);
            // The back icon, source account field, both buttons and the refresh text all route to
            // onClick, which tells them apart by view id.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        title.setText(R.string.send_to_mpesa);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankNameView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileNumberInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalanceView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        try
        {
            // Only the first stored account is shown at start. For an "AccountNumnber" of
            // "01-2345678", sourceAccountNumber becomes "01" and "2345678" fills both the source
            // field and the account number label; the balance reads as Currency, a space, then
            // Balance, such as "USD 150.00".
            JSONObject dashboardObject = (new JSONArray(SessionStore.get(this, "DashboardArray"))).getJSONObject(0);
            String[] accountNumberParts = dashboardObject.getString("AccountNumnber").split("-");
            sourceAccountNumber = accountNumberParts[0];
            sourceAccountInput.setText(accountNumberParts[1]);
            availableBalanceView.setText((new StringBuilder(dashboardObject.getString("Currency"))).append(" ").append(dashboardObject.getString("Balance")).toString());
            accountNumberView.setText(accountNumberParts[1]);
            accountTypeView.setText(dashboardObject.getString("AccountType"));
        }
        catch (JSONException e)
        {
            // On a JSON error the views keep whatever text they had, and sourceAccountNumber may
            // stay null.
            e.printStackTrace();
        }
        home.setOnClickListener(new NavigationClickListener3(this, 3));
        home.setColorFilter(ContextCompat.getColor(this, R.color.white));
        bankLogo.setColorFilter(ContextCompat.getColor(this, R.color.white));
        AppUtils.bindFields(new NoMenuEditText[] {
                amountInput
        }, this);
        mobileNumberInput.setOnTouchListener(new FieldTouchListener(this, 3));
        submitButton.setText(getString(R.string.proceed));
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to 40 by 40
        // pixels here; left at their empty default the icon would not appear.
        Drawable phoneIcon = ContextCompat.getDrawable(this, R.drawable.phone_icon_new);
        phoneIcon.setBounds(0, 0, 40, 40);
        mobileNumberInput.setCompoundDrawables(null, null, phoneIcon, null);
    }

    @Override
    public final void onResponse(String response)
    {
        // The loading dialog is closed first so that every branch below, the timeout included,
        // leaves it dismissed.
        serverTask.progressDialog.dismiss();
        // A literal "TIMEDOUT" reply, in any letter case, is treated as a timeout and never
        // parsed.
        if(response.equalsIgnoreCase("TIMEDOUT"))
        {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser resultParser = new DropdownResultParser(response);
        String messageCode = resultParser.getResultStatusMessage();
        String responseCode = resultParser.getStatusCode();
        String message = resultParser.getMessage();
        try
        {
            // Code "98" in the result status is checked before the status code and ends handling;
            // an empty result message falls back to the session-expired text.
            if(messageCode.equals("98"))
            {
                if(resultParser.getResultMessage().equals(""))
                {
                    AppUtils.showError(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else
                {
                    AppUtils.showError(this, resultParser.getResultMessage());
                }
                return;
            }
            if(responseCode.equals("00"))
            {
                // A refresh blanks the shown account details with X placeholders and clears the
                // source field, then saves the new "DashboardArray" from the message JSON, so the
                // next picker dialog lists the fresh entries.
                if(pendingAction.equals("Refresh"))
                {
                    availableBalanceView.setText("XXX XXXX");
                    accountNumberView.setText("XXXX XXXX");
                    accountTypeView.setText("XXXXXXXXXX");
                    sourceAccountInput.getText().clear();
                    SessionStore.put(this, "DashboardArray", (new JSONObject(message)).getJSONArray("DashboardArray").toString());
                } else
                if(pendingAction.equals("Submit"))
                {
                    // The confirmation screen gets the raw amount, mobile number and hidden source
                    // account number as one JSON string under "data", plus the shown account
                    // details, the server message and the service name.
                    JSONObject accountDetails = new JSONObject();
                    accountDetails.put("Amount", amountInput.getText().toString());
                    accountDetails.put("MobileNumber", mobileNumberInput.getText().toString());
                    accountDetails.put("SourceAccNo", sourceAccountNumber);
                    Intent confirmationIntent = new Intent(this, ConfirmationActivity.class);
                    confirmationIntent.putExtra("header", getString(R.string.send_to_mpesa));
                    confirmationIntent.putExtra("accountNumber", sourceAccountInput.getText().toString());
                    confirmationIntent.putExtra("accountType", accountTypeView.getText().toString());
                    confirmationIntent.putExtra("balance", availableBalanceView.getText().toString());
                    confirmationIntent.putExtra("message", message);
                    confirmationIntent.putExtra("data", accountDetails.toString());
                    confirmationIntent.putExtra("RequestService", getString(R.string.CHASE_TO_MPESA_REQ));
                    startActivity(confirmationIntent);
                }
            } else
            if(responseCode.equals("01"))
            {
                // Code "01" and every other code show the server message the same way.
                AppUtils.showMessage(this, message);
            } else
            {
                AppUtils.showMessage(this, message);
            }
        }
        catch (Exception e)
        {
            // Any exception above, such as a message that is not valid JSON, lands here; the
            // result message is preferred and the error message is used only when it is null.
            if(resultParser.getResultMessage() != null)
            {
                AppUtils.showMessage(this, resultParser.getResultMessage());
            } else
            {
                AppUtils.showMessage(this, resultParser.getErrorMessage());
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if(resultCode == RESULT_OK)
        {
            switch(requestCode)
            {
                // Code 1 matches the request code pickContact uses.
                case 1:
                    // The picked URI is queried with no projection, and the first row's "data1"
                    // column, which holds the number for phone rows, is read.
                    Uri uri = data.getData();
                    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                    cursor.moveToFirst();
                    int phoneIndex = cursor.getColumnIndex("data1");
                    String phoneNumber = cursor.getString(phoneIndex);
                    // Cleanup trace: "+1 555-0100" loses the plus, then the dash check strips
                    // every non-digit, giving "15550100". Without a dash, "(555) 0100" drops its
                    // space and then the parentheses, giving "5550100".
                    if(phoneNumber.contains("+"))
                    {
                        phoneNumber = phoneNumber.replaceAll("\\+", "");
                    }
                    if(phoneNumber.contains("-"))
                    {
                        phoneNumber = phoneNumber.replaceAll("\\D", "");
                    }
                    if(phoneNumber.contains("*"))
                    {
                        phoneNumber = phoneNumber.replaceAll("\\*", "");
                    }
                    if(phoneNumber.contains("#"))
                    {
                        phoneNumber = phoneNumber.replaceAll("#", "");
                    }
                    phoneNumber = phoneNumber.replaceAll("\\s+", "");
                    phoneNumber = phoneNumber.replaceAll("[^A-Za-z0-9]", "");
                    // The step before has already removed dots, so the text set below holds only
                    // digits.
                    phoneNumber = phoneNumber.replaceAll("[^\\d.]", "");
                    mobileNumberInput.setText(phoneNumber);
                    break;
            }
        }
    }

    @Override
    public final void onClick(View view)
    {
        // Each case returns, so one click triggers one action.
        switch (view.getId())
        {
            case R.id.imv_back:
                onBackPressed();
                return;

            // Builds one dialog row per stored account: the shown account number part, the balance
            // with its currency, the account type and the holder name, each on its own line.
            case R.id.edt_source_account:
                AppUtils.showProgress(this);
                AlertDialog.Builder fromDialog = new AlertDialog.Builder(this);
                try
                {
                    JSONArray dashboardArray = new JSONArray(SessionStore.get(this, "DashboardArray"));
                    String accountsArray[] = new String[dashboardArray.length()];
                    for(int i = 0; i < dashboardArray.length(); i++)
                    {
                        JSONObject accountObject = dashboardArray.getJSONObject(i);
                        // optString gives an empty string for a missing Currency, AccountType or
                        // AccountHolderName, but a missing Balance or AccountNumnber throws and
                        // the adapter is never set.
                        String accountNumber = (new StringBuilder(accountObject.optString("Currency"))).append(" ").append(accountObject.getString("Balance")).toString();
                        String type = accountObject.optString("AccountType");
                        String name = accountObject.optString("AccountHolderName");
                        accountsArray[i] = (new StringBuilder(accountObject.getString("AccountNumnber").split("-")[1])).append("\n").append(accountNumber).append("\n").append(type).append("\n").append(name).toString();
                    }

                    // AccountSelectionListener gets the same parsed array, so a chosen row index
                    // points at the matching account entry.
                    fromDialog.setAdapter(new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, accountsArray, this,24), new AccountSelectionListener(this, dashboardArray, 0));
                }
                catch(JSONException e) { }
                // On a JSON error the dialog is still shown, only without the account list; its
                // header is built by hand as white 18sp text centred on the primary color with the
                // regular font.
                TextView textView = new TextView(this);
                textView.setText(R.string.select_source_account);
                textView.setBackgroundColor(getResources().getColor(R.color.primary));
                textView.setPadding(10, 20, 10, 20);
                textView.setGravity(Gravity.CENTER);
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(18F);
                ViewUtils2.showDialog(fromDialog, textView, true);
                return;

            case R.id.btn_cancel:
                onBackPressed();
                return;

            case R.id.txv_balance_refresh:
                AppUtils.showProgress(this);
                // pendingAction must be set before sendRequest, which chooses the service from it.
                pendingAction = "Refresh";
                sendRequest();
                return;

            case R.id.btn_submit:
                AppUtils.showProgress(this);
                // Checks run in order: all three fields non-blank, then a valid mobile number,
                // then two amount checks through ComposeUtils, each failure with its own message;
                // only when every check passes does the request go out.
                if(!ViewUtils2.isFieldBlank(mobileNumberInput) && !ViewUtils2.isFieldBlank(amountInput) && !ViewUtils2.isFieldBlank(sourceAccountInput))
                {
                    if(!AppUtils.isValidMobile(mobileNumberInput.getText().toString()))
                    {
                        Toast.makeText(this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(!ComposeUtils.isTextBlank(amountInput))
                    {
                        Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(!ComposeUtils.isTextInvalid(amountInput))
                    {
                        AppUtils.showMessage(this, getString(R.string.enter_valid_amount_decimal));
                        return;
                    }
                    pendingAction = "Submit";
                    sendRequest();
                } else
                {
                    Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int grantResults[])
    {
        // Needs request code 1, and checks the current permission state
        // rather than the grantResults values.
        if(requestCode == 1 && grantResults.length > 0 && ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED)
        {
            // The picker's result comes back through onActivityResult with request code 1.
            pickContact();
        }
    }

    public final void pickContact()
    {
        Uri uri = Uri.parse("content://contacts");
        Intent intent = new Intent("android.intent.action.PICK", uri);
        // The phone_v2 type limits the picker to phone-number rows, which is why onActivityResult
        // can read the number straight from the returned row.
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, 1);
    }

    public final void sendRequest()
    {
        // Starts empty, so a non-null pendingAction other than "Submit" or "Refresh" sends a
        // request with no fields.
        RequestParams params = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();
        if(pendingAction.equals("Submit"))
        {
            // The default request carries the service name and SessionID; the source account
            // number, mobile number, amount and comment are added on top.
            params = integrator.generateDefaultRequest(this, getString(R.string.MPESA_REQ_NEW_MB), SessionStore.get(this, "SessionID"));
            params.put("SourceAccount", sourceAccountNumber);
            ComposeUtils.putTextField(mobileNumberInput, params, "MobileNumber");
            ComposeUtils.putTextField(amountInput, params, "Amount");
            ComposeUtils.putTextField(commentInput, params, PaymentFieldKeys.COMMENT);
        } else
        if(pendingAction.equals("Refresh"))
        {
            String sessionID = SessionStore.get(this, "SessionID");
            params = integrator.generateDefaultRequest(this, getString(R.string.ACCOUNT_BALANCE_REFRESH), sessionID);
        }
        // Offline, only a message is shown and serverTask keeps its earlier value; online, a fresh
        // LoadingTask gets this activity as both activity and host and the params as one query
        // string.
        if(AppUtils.isNetworkAvailable(this))
        {
            serverTask = new LoadingTask();
            serverTask.activity = this;
            serverTask.host = this;
            serverTask.execute(new String[] {
                    RequestParams.toQueryString(params)
            });
        } else
        {
            AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
        }
    }
}
