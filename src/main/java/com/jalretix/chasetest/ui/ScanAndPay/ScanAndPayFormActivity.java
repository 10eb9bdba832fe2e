/*
 * Collects the amount and source account for paying a merchant whose details arrive as intent
 * extras. It fills the form from those extras and from the first account in the "DashboardArray"
 * session JSON, lets the user pick another account or refresh balances, and validates before
 * submitting. Both network actions share one path: onClick stores "Refresh" or "Submit" in action,
 * sendRequest builds and starts a LoadingTask, and handleResponse reads action again to decide
 * what a successful reply means. So action must stay as set until the reply is handled, and
 * requestTask must be set before the task runs.
 */
package com.jalretix.chasetest.ui.ScanAndPay;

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

import unnamed.AccountSelectionListener;
import unnamed.ApiConstants;
import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.LoadingTask;
import unnamed.NavClickListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SelectionAdapter;
import unnamed.SessionStorage;
import unnamed.ViewHelper;

/**
 * Serves as the click listener for the back, cancel, submit, refresh and source account controls,
 * and as the ResponseListener whose handleResponse processes the reply text for the requests
 * sendRequest starts.
 */
public class ScanAndPayFormActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView titleView;
    public Button cancelButton;

    /**
     * Amount to pay, typed by the user or fixed by the scanned code; sendRequest sends its text as
     * Amount and handleResponse copies it into the confirmation data.
     */
    public NoMenuEditText amountField;
    /**
     * Shows the second dash-separated part of the chosen account's "AccountNumnber"; clicking it
     * opens the account chooser, and it must be non-blank before submit proceeds.
     */
    public NoMenuEditText sourceAccountField;

    public TextView availableBalanceHint;
    public TextView availableBalanceView;
    public TextView accountNumberView;
    public TextView accountTypeView;
    public TextView balanceRefreshView;
    public ImageView homeImage;
    public Button submitButton;
    public TextView amountLabel;
    public TextView sourceAccountLabel;
    public TextView commentLabel;
    public TextView merchantNameLabel;
    public TextView merchantNameView;
    public TextView merchantCodeLabel;
    public TextView merchantCodeView;


    /**
     * action is "Refresh" or "Submit", set by onClick right before sendRequest and read again in
     * both sendRequest and handleResponse; sourceAccountNo is the part of "AccountNumnber" before
     * the first dash and is sent as FromAccount and SourceAccNo.
     */
    public String action, sourceAccountNo;

    /**
     * Task of the latest request; handleResponse dismisses its progressDialog, so sendRequest
     * assigns it before calling execute.
     */
    public LoadingTask requestTask;

    public ImageView bankLogo;
    public TextView bankNameView;
    /**
     * Payment reference; it is filled and locked together with the amount when the scanned code
     * fixed one, and is added to the submit request through ComposeUtils.putTextField.
     */
    public NoMenuEditText commentField;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = AppUtils.appName;

        setContentView(R.layout.activity_scan_and_pay_form);

        try {

            titleView                   = findViewById(R.id.txv_title);
            cancelButton                = findViewById(R.id.btn_cancel);
            submitButton                = findViewById(R.id.btn_submit);
            homeImage                   = findViewById(R.id.imv_home);
            amountLabel                 = findViewById(R.id.txv_amount_label);
            amountField                 = findViewById(R.id.edt_amount);
            sourceAccountLabel          = findViewById(R.id.txv_source_account);
            sourceAccountField          = findViewById(R.id.edt_source_account);
            availableBalanceHint        = findViewById(R.id.txv_available_balance_hint);
            availableBalanceView        = findViewById(R.id.txv_available_balance);
            accountNumberView           = findViewById(R.id.txv_account_number);
            accountTypeView             = findViewById(R.id.txv_account_type);
            bankLogo                    = findViewById(R.id.imv_logo);
            bankNameView                = findViewById(R.id.txv_bank_name);
            balanceRefreshView          = findViewById(R.id.txv_balance_refresh);
            commentLabel                = findViewById(R.id.txv_comment_label);
            commentField                = findViewById(R.id.edt_comment );
            merchantNameLabel           = findViewById( R.id.txvMerchantNameLabel );
            merchantNameView            = findViewById( R.id.merchantName );
            merchantCodeLabel           = findViewById( R.id.txvMerchantCodeLabel );
            merchantCodeView            = findViewById( R.id.merchantCode );



            // Every control here routes to onClick, which branches on the view id; the source
            // account field takes clicks so it acts as a picker rather than as free text.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // ScanAndPayQrActivity passes its service name as "header", shown here as the screen
        // title.
        String headerText = getIntent().getStringExtra("header");
        titleView.setText(headerText);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        bankNameView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        merchantNameLabel.setTypeface( Typeface.createFromAsset( getAssets(), "Outfit-SemiBold.ttf" ) );
        merchantNameView.setTypeface( Typeface.createFromAsset( getAssets(), "Outfit-Regular.ttf" ) );
        merchantCodeLabel.setTypeface( Typeface.createFromAsset( getAssets(), "Outfit-SemiBold.ttf" ) );
        merchantCodeView.setTypeface( Typeface.createFromAsset( getAssets(), "Outfit-Regular.ttf" ) );
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalanceView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        balanceRefreshView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset( getAssets(), "Outfit-Regular.ttf" ) );
        commentField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Amount and reference come from the merchant lookup in ScanAndPayQrActivity via
        // optString, which yields an empty string when the key is absent. A non-empty amount means
        // the code fixed it, so both fields are filled and disabled; otherwise the user types
        // them.
        String Amount = getIntent().getStringExtra( "Amount" );
        String Reference = getIntent().getStringExtra( "reference" );
        if (!Amount.isEmpty()){
            amountField.setText( Amount );
            amountField.setClickable( false );
            amountField.setEnabled( false );
            commentField.setText( Reference );
            commentField.setClickable( false );
            commentField.setEnabled( false );
        }

        // Merchant name and code are for display only; neither request sent from this screen
        // includes them.
        String MerchantName = getIntent().getStringExtra( "MerchantName" );
        merchantNameView.setText( MerchantName );
        String MerchantCode = getIntent().getStringExtra( "MerchantCode" );
        merchantCodeView.setText( MerchantCode );

        try {
            // Defaults the source account to the first entry of the dashboard array saved in
            // session storage. If that array cannot be read, sourceAccountNo and the source field
            // stay empty and the blank check blocks submit until an account is chosen.
            JSONObject dashboardObject = new JSONArray(SessionStorage.getValue( ScanAndPayFormActivity.this, "DashboardArray" )).getJSONObject(0);

            // Example: "1234-5678" gives sourceAccountNo "1234" for requests and "5678" for
            // display; with more dashes, only the second segment is shown.
            String[] account = dashboardObject .getString( "AccountNumnber").split( "-" );

            sourceAccountNo = account[0];

            sourceAccountField.setText( account[1] );

            // Balance text is currency, a space, then balance, such as "USD 250.00"; this shown
            // text is later forwarded to the confirmation screen.
            availableBalanceView.setText(dashboardObject .getString("Currency") +" "+ dashboardObject .getString("Balance"));
            accountNumberView.setText( account[1] );
            accountTypeView.setText( dashboardObject .getString("AccountType") );

        } catch (JSONException e) {
            e.printStackTrace();
        }


        homeImage.setOnClickListener( new NavClickListener( this, 1 ) );

        homeImage.setColorFilter( ContextCompat.getColor( ScanAndPayFormActivity.this, R.color.white ) );
        bankLogo.setColorFilter( ContextCompat.getColor( ScanAndPayFormActivity.this, R.color.white ) );

        AppUtils.setupTextFields( new NoMenuEditText[]{ amountField }, ScanAndPayFormActivity.this );

        submitButton.setText( getString( R.string.proceed ) );

    }

    @Override
    public final void onClick(View v) {
        // Builds a chooser over every account in the session dashboard array; the selection is
        // handled by AccountSelectionListener, which gets the same array. If parsing fails, the
        // dialog still opens with its heading but no list.
        if (v.getId() == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try {
                JSONArray dashboardArray = new JSONArray( SessionStorage.getValue(ScanAndPayFormActivity.this, "DashboardArray"));
                String[] accounts = new String[dashboardArray.length()];


                for (int i = 0; i < dashboardArray.length(); i++) {
                    JSONObject object = dashboardArray.getJSONObject(i);

                    // Currency, type and holder name use optString and become empty when missing,
                    // but Balance and "AccountNumnber" use getString, so one account lacking
                    // either aborts the whole list.
                    String balance = object.optString("Currency") + " " + object.getString("Balance");
                    String acType = object.optString("AccountType");
                    String acName = object.optString("AccountHolderName");

                    String accNo = object.getString("AccountNumnber");
                    String[] split = accNo.split("-");

                   // Each entry has four lines: displayed account number, currency and balance,
                   // account type, and holder name.
                   accounts[i] = split[1] + "\n" + balance + "\n" + acType + "\n" + acName;
                }

                SelectionAdapter adapter = new SelectionAdapter(this, R.layout.list_item_with_divider, R.id.text_view, accounts, this,  2 );
                builder.setAdapter( adapter, new AccountSelectionListener( this, dashboardArray, 9));

            } catch (JSONException e) {
                //no code
            }

            // A styled TextView replaces the dialog's default title and is handed to
            // ViewHelper.showCustomDialog along with the builder.
            TextView dialogHeading = new TextView(this);
            dialogHeading.setText(R.string.select_source_account);
            dialogHeading.setBackgroundColor( getResources().getColor(R.color.primary) );
            dialogHeading.setPadding(10, 20, 10, 20);
            dialogHeading.setGravity(Gravity.CENTER);
            dialogHeading.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            dialogHeading.setTextColor(Color.WHITE);
            dialogHeading.setTextSize(18);

            ViewHelper.showCustomDialog(builder, dialogHeading, true);

        } else if (v.getId() == R.id.imv_back || v.getId() == R.id.btn_cancel) {
            // The back arrow and the cancel button behave the same way.
            onBackPressed();
        } else if (v.getId() == R.id.txv_balance_refresh) {
            AppUtils.hideKeyboard(this);
            // A refresh sends no account or amount, only the default request for the balance
            // refresh service.
            action = "Refresh";
            sendRequest();
        } else if (v.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // Checks run in order, and the first failure shows its own message: either field
            // blank, then each ComposeUtils amount check, which must return true to continue. Only
            // when all of them pass is the submit request sent.
            if( ViewHelper.isFieldBlank( amountField ) || ViewHelper.isFieldBlank( sourceAccountField ) ){
                Toast.makeText(ScanAndPayFormActivity.this, getResources().getString( R.string.txtEmpty ), Toast.LENGTH_SHORT).show();
            }
            else if (!ComposeUtils.isTextBlank(amountField)) {
                Toast.makeText( ScanAndPayFormActivity.this, R.string.enter_valid_amount, Toast.LENGTH_SHORT ).show();
            }
            else if (!ComposeUtils.isTextInvalid(amountField)) {
                AppUtils.showError( ScanAndPayFormActivity.this, getString( R.string.enter_valid_amount_decimal ) );
            }
            else {
                action = "Submit";
                sendRequest();
            }
        }
    }

    @Override
    public final void handleResponse(String responseData) {
        // Dismissed before any branch, so the progress dialog closes on every outcome, including
        // timeouts and parse failures.
        requestTask.progressDialog.dismiss();

        // The literal "TIMEDOUT" is matched case-insensitively before parsing, so it never reaches
        // DropdownResultParser.
        if (responseData.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(ScanAndPayFormActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser responseParser = new DropdownResultParser(responseData);
        String statusMessage = responseParser.getResultStatusMessage();
        String code = responseParser.getStatusCode();
        String message = responseParser.getMessage();

        try {
            // Result status "98" shows a message and stops: the server's result message, or the
            // session-expired text when that message is empty.
            if (statusMessage.equals("98")) {
                if (responseParser.getResultMessage().equals("")) {
                    AppUtils.showMessage(ScanAndPayFormActivity.this, getResources().getString(R.string.SESSION_EXPIRED));

                } else {
                    AppUtils.showMessage(ScanAndPayFormActivity.this, responseParser.getResultMessage());

                }
                return;
            }

            // Status code "00" is success, and action decides whether the reply answers a balance
            // refresh or a submit.
            if (code.equals("00")) {
                if (action.equals("Refresh")) {
                    // After a refresh, the shown account is masked and the source field cleared,
                    // so the blank check blocks submit until the user picks an account again from
                    // the refreshed list.
                    availableBalanceView.setText( "XXX XXXX" );
                    accountNumberView.setText( "XXXX XXXX" );
                    accountTypeView.setText( "XXXXXXXXXX" );
                    sourceAccountField.getText().clear();
                    JSONObject dashboard = new JSONObject(message);
                    // On success the message must be a JSON object holding "DashboardArray"; that
                    // array overwrites the session copy read by onCreate and by the chooser, and a
                    // missing key throws into the catch below.
                    SessionStorage.saveValue( ScanAndPayFormActivity.this, "DashboardArray", dashboard.getJSONArray("DashboardArray").toString() );

                } else if (action.equals("Submit")) {

                    // The submit reply comes from the MERCHANT_QR_PAYMENT_CONF service. The next
                    // screen gets the server message, the shown account, type and balance, and a
                    // data JSON holding Amount and SourceAccNo.
                    JSONObject requestObject = new JSONObject();
                    requestObject.put("Amount",amountField.getText().toString());
                    requestObject.put("SourceAccNo",sourceAccountNo);

                    Intent intent = new Intent(ScanAndPayFormActivity.this, ConfirmationActivity.class);

                    intent.putExtra("header", getString( R.string.scan_and_pay ));
                    intent.putExtra("accountNumber", sourceAccountField.getText().toString());
                    intent.putExtra("accountType", accountTypeView.getText().toString());
                    intent.putExtra("balance", availableBalanceView.getText().toString());
                    intent.putExtra("message", message);
                    intent.putExtra("isSuccessScreen", true);
                    intent.putExtra("data", requestObject.toString());
                    // RequestService carries the MERCHANT_QR_PAYMENT_PAYMENT service name, which
                    // differs from the MERCHANT_QR_PAYMENT_CONF service this reply came from.
                    intent.putExtra("RequestService",  getString(R.string.MERCHANT_QR_PAYMENT_PAYMENT));


                    startActivity(intent);
                }
                return;
            } else if (code.equals("01")) {
                AppUtils.showError(ScanAndPayFormActivity.this, message);
            } else {
                AppUtils.showError(ScanAndPayFormActivity.this, message );
            }
        } catch (Exception e) {
            // Any exception above, such as an unparsable message, shows the parser's result
            // message when it is non-null, otherwise its error message.
            if (responseParser.getResultMessage() != null) {
                AppUtils.showError(ScanAndPayFormActivity.this, responseParser.getResultMessage());
            } else {
                AppUtils.showError(ScanAndPayFormActivity.this, responseParser.getErrorMessage());
            }
        }
    }


    /**
     * Builds the request for the current action and starts it. Both actions get
     * generateDefaultRequest with the action's service and the stored session ID, and Submit also
     * adds the account, amount, scanned data and comment.
     */
    public final void sendRequest() {
        String service = "";
        RequestParams requestParams = new RequestParams();

        GenericIntegrator genericIntegrator = new GenericIntegrator();

        if (action.equals("Submit")) {
            service = getString(R.string.MERCHANT_QR_PAYMENT_CONF);
            // The session ID is read from SessionStorage again for each request.
            String sessionID = SessionStorage.getValue( ScanAndPayFormActivity.this, "SessionID" );
            requestParams = genericIntegrator.generateDefaultRequest( ScanAndPayFormActivity.this, service, sessionID );

            requestParams.put("FromAccount", sourceAccountNo);
            requestParams.put("Amount", amountField.getText().toString());
            // QrData is the raw scanned text that ScanAndPayQrActivity passed in as an extra.
            requestParams.put("QrData", getIntent().getStringExtra("QrData"));
            ComposeUtils.putTextField( commentField, requestParams, ApiConstants.textFieldKey );



        } else if (action.equals("Refresh")) {
            service = getString(R.string.ACCOUNT_BALANCE_REFRESH);

            String sessionID = SessionStorage.getValue( ScanAndPayFormActivity.this, "SessionID" );
            requestParams = genericIntegrator.generateDefaultRequest( ScanAndPayFormActivity.this, service, sessionID );
        }
        // Without a network no task starts, so handleResponse is not called and action keeps its
        // value until the next click.
        if (AppUtils.isNetworkAvailable(ScanAndPayFormActivity.this)) {

            LoadingTask task = new LoadingTask();
            requestTask = task;
            task.activity = ScanAndPayFormActivity.this;
            task.host = ScanAndPayFormActivity.this;
            task.execute(new String[]{RequestParams.encode(requestParams)});
        } else {
            AppUtils.showError(ScanAndPayFormActivity.this, getResources().getString(R.string.isInternetConnection));
        }
    }


}
