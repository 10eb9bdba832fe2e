/*
 * Screen for buying airtime for another mobile number, paying from one of the user's accounts. On
 * creation it fills the source account from the first entry of the "DashboardArray" JSON held in
 * SessionStorage, and pickers built from session data let the user choose a different account or
 * an operator. The refresh and submit clicks set the shared action field and then call
 * sendRequest. That method runs an AsyncRequest, which reports back through onResponse, and
 * onResponse uses the same action value to choose what to do with the reply. A separate path fills
 * the mobile number from a contact: the permission result handler calls pickContact, and
 * onActivityResult cleans the chosen number.
 */
package com.jalretix.chasetest.ui.Airtime;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

import unnamed.AccountPickerListener;
import unnamed.ActionClickListener;
import unnamed.ApiConstants;
import unnamed.AppUtils;
import unnamed.AsyncRequest;
import unnamed.ComposeUtils;
import unnamed.FieldTouchListener;
import unnamed.OptionPickerListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStorage;
import unnamed.StyledListAdapter;
import unnamed.ViewUtils2;

/**
 * Acts as the ResponseListener for its own AsyncRequest and as the single click listener for every
 * clickable view, telling clicks apart by view id.
 */
public class AirtimeOtherActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * Request code for the contacts permission and for the contact picker.
     */
    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 1;

    /**
     * Used both inside the permissions array and for the live permission check after a permission
     * result.
     */
    private static final String PERMISSION_READ_CONTACTS = Manifest.permission.READ_CONTACTS;

    /**
     * Permissions needed to read contacts.
     */
    public final String[] permissions = {PERMISSION_READ_CONTACTS};
    public NoMenuEditText mobileNumberInput;
    public TextView titleView;
    public Button submitButton, cancelButton;
    public TextView mobileNumberLabel, operatorLabel, amountLabel;
    public ImageView homeImage, logoImage;
    public NoMenuEditText amountInput, operatorInput, sourceAccountInput;
    /**
     * Held so onResponse can dismiss its progress dialog, so a response is only expected after
     * sendRequest has created it.
     */
    public AsyncRequest task;
    /**
     * Either "Refresh" or "Submit", set by onClick just before sendRequest and read again when the
     * reply arrives, so it must not change while a request is in flight.
     */
    public String action;
    public TextView sourceAccountLabel, availableBalanceHint, availableBalanceText,
            accountNumberText, accountTypeText, bankNameText, balanceRefreshText;
    /**
     * sourceAccountNumber is the part of AccountNumnber before the first "-", and it is what the
     * server receives; the visible field shows the part after the dash.
     */
    public String sourceAccountNumber, airtimeProvider;

    @Override
    public final void onResponse(String result) {
        // Dismissed before any branch, so the dialog closes on timeouts and errors as well.
        task.progressDialog.dismiss();
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessageDialog(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser parser = new DropdownResultParser(result);
            String mResultStatusMessage = parser.getResultStatusMessage();
            String mStatusCode = parser.getStatusCode();
            String mMessage = parser.getMessage();

            try {
                // A result status of "98" means the session has expired, and this check runs
                // before the status code; an empty result message falls back to the built-in
                // expiry text.
                if (mResultStatusMessage.equals("98")) {
                    if (parser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpiredDialog(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpiredDialog(this, parser.getResultMessage());
                    }
                } else if (mStatusCode.equals("00")) {

                    // A refresh masks the displayed balance, account number and type and clears
                    // the source field, so the user must pick an account again. It then replaces
                    // the stored DashboardArray that onCreate and the account picker read.
                    if (action.equals("Refresh")) {
                        availableBalanceText.setText("XXX XXXX");
                        accountNumberText.setText("XXXX XXXX");
                        accountTypeText.setText("XXXXXXXXXX");
                        sourceAccountInput.getText().clear();
                        SessionStorage.putString(this, "DashboardArray", new JSONObject(mMessage).getJSONArray("DashboardArray").toString());
                    } else if (action.equals("Submit")) {

                        // Collects the values that go to the confirmation screen; the two account
                        // values come from fields, not from the server reply.
                        JSONObject dataObj = new JSONObject();
                        dataObj.put("TopUpAmount", amountInput.getText().toString());
                        dataObj.put("MobileNumber", mobileNumberInput.getText().toString());
                        dataObj.put("AirtimeProvider", airtimeProvider);
                        dataObj.put("SourceAccNo", sourceAccountNumber);

                        // The server message is passed on unchanged as "message", and
                        // RequestService names the service that ConfirmationActivity should call
                        // next.
                        Intent i = new Intent(this, ConfirmationActivity.class);
                        i.putExtra("header", getString(R.string.airtime_topup));
                        i.putExtra("accountNumber", sourceAccountInput.getText().toString());
                        i.putExtra("accountType", accountTypeText.getText().toString());
                        i.putExtra("balance", availableBalanceText.getText().toString());
                        i.putExtra("message", mMessage);
                        i.putExtra("data", dataObj.toString());
                        i.putExtra("RequestService", getString(R.string.AIRTM_OTHRMOB_REQ));

                        startActivity(i);
                    }

                } else if (mStatusCode.equals("01")) {
                    // Status "01" and every other non-success code both show the server message.
                    AppUtils.showMessageDialog(this, mMessage);
                } else {
                    AppUtils.showMessageDialog(this, mMessage);
                }
            } catch (Exception e) {
                // Reached on any exception in the branches above, such as a message that is not
                // JSON on refresh or a missing status value. The parser's result message is shown,
                // or its error message when that is null.
                if (parser.getResultMessage() != null) {
                    AppUtils.showMessageDialog(this, parser.getResultMessage());
                } else {
                    AppUtils.showMessageDialog(this, parser.getErrorMessage());
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_airtime_other);

        // A failed lookup is only printed and execution continues, so any view still null makes
        // the calls below throw.
        try {
            titleView = findViewById(R.id.txv_title);
            mobileNumberInput = findViewById(R.id.edt_mobile_number);
            operatorInput = findViewById(R.id.edt_operator);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            mobileNumberLabel = findViewById(R.id.txv_mobile_number_label);
            operatorLabel = findViewById(R.id.txv_operator);
            homeImage = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountInput = findViewById(R.id.edt_amount);

            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountInput = findViewById(R.id.edt_source_account);
            availableBalanceHint = findViewById(R.id.txv_available_balance_hint);
            availableBalanceText = findViewById(R.id.txv_available_balance);
            accountNumberText = findViewById(R.id.txv_account_number);
            accountTypeText = findViewById(R.id.txv_account_type);
            logoImage = findViewById(R.id.imv_logo);
            bankNameText = findViewById(R.id.txv_bank_name);
            balanceRefreshText = findViewById(R.id.txv_balance_refresh);

            // All these views share this activity's onClick, which routes on the view id.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edt_operator).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        titleView.setText(R.string.airtime_topup);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankNameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        operatorLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileNumberInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        operatorInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalanceText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        balanceRefreshText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Pre-selects the first dashboard entry. For AccountNumnber "1234-5678", Currency "USD"
        // and Balance "50.00", the hidden number becomes "1234", both fields show "5678" and the
        // balance reads "USD 50.00". The value must contain a "-" because index 1 is read, and
        // only a JSONException is caught here.
        try {
            JSONArray dashboardArray = new JSONArray(SessionStorage.getString(this, "DashboardArray"));
            JSONObject dashboardDataObj = dashboardArray.getJSONObject(0);
            String acNumberPartition = dashboardDataObj.getString("AccountNumnber");
            String[] separatedAcNumbers = acNumberPartition.split("-");

            sourceAccountNumber = separatedAcNumbers[0];
            sourceAccountInput.setText(separatedAcNumbers[1]);
            availableBalanceText.setText(dashboardDataObj.getString("Currency") + " " + dashboardDataObj.getString("Balance"));
            accountNumberText.setText(separatedAcNumbers[1]);
            accountTypeText.setText(dashboardDataObj.getString("AccountType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        homeImage.setOnClickListener(new ActionClickListener(this, 7));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        logoImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        // Only the amount field goes through setupInputFields; the mobile number gets its own
        // touch listener instead.
        AppUtils.setupInputFields(new NoMenuEditText[]{amountInput}, this);
        mobileNumberInput.setOnTouchListener(new FieldTouchListener(this, 0));
        submitButton.setText(getString(R.string.proceed));

        // setCompoundDrawables uses the bounds already set on the drawable, so the 40 by 40 pixel
        // box set here is the size at which the phone icon is drawn at the end of the field.
        Drawable img = ContextCompat.getDrawable(this, R.drawable.phone_icon_new);
        img.setBounds(0, 0, 40, 40);
        mobileNumberInput.setCompoundDrawables(null, null, img, null);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from pickContact, which reuses request code 1. The
        // first row of the picked contact supplies the phone number.
        if (resultCode == RESULT_OK && requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            Uri contactData = data.getData();
            Cursor c = getContentResolver().query(contactData, null, null, null, null);
            c.moveToFirst();
            String number = c.getString(c.getColumnIndex(CommonDataKinds.Phone.NUMBER));

            // The cleanup always ends with digits only, because the step that strips
            // non-alphanumerics also removes dots and the last step removes letters. For example,
            // "+1 (555) 123-4567" loses the "+", then the "-" branch strips every non-digit to
            // give "15551234567". "+44 20 7946 0958" has no dash, so it reaches "442079460958"
            // through the whitespace step.
            if (number.contains("+")) {
                number = number.replaceAll("\\+", "");
            }
            if (number.contains("-")) {
                number = number.replaceAll("\\D", "");
            }
            if (number.contains("*")) {
                number = number.replaceAll("\\*", "");
            }
            if (number.contains("#")) {
                number = number.replaceAll("#", "");
            }
            number = number.replaceAll("\\s+", "");
            number = number.replaceAll("[^A-Za-z0-9]", "");
            number = number.replaceAll("[^\\d.]", "");
            mobileNumberInput.setText(number);
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        // Builds the account picker from every dashboard entry, each row being number suffix,
        // balance, type and holder on separate lines. For "1234-5678" with "USD" and "50.00" the
        // row begins "5678\nUSD 50.00". Missing Currency, AccountType or AccountHolderName become
        // empty text through optString. A missing Balance or AccountNumnber throws, the exception
        // is swallowed, and the dialog is still shown without the list.
        if (id == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                //noinspection ConstantConditions
                JSONArray dashboardArray = new JSONArray(SessionStorage.getString(this, "DashboardArray"));
                String[] titles = new String[dashboardArray.length()];

                for (int i = 0; i < dashboardArray.length(); i++) {
                    JSONObject dashboardDataObj = dashboardArray.getJSONObject(i);
                    String currency = dashboardDataObj.optString("Currency");
                    String balance = currency + " " + dashboardDataObj.getString("Balance");
                    String accountType = dashboardDataObj.optString("AccountType");
                    String holderName = dashboardDataObj.optString("AccountHolderName");

                    String fullParts = dashboardDataObj.getString("AccountNumnber");
                    String[] parts = fullParts.split("-");

                    titles[i] = parts[1] + "\n" + balance + "\n" + accountType + "\n" + holderName;
                }

                /* Setting the list adapter and item click listener */
                builder.setAdapter(new StyledListAdapter(this, R.layout.list_item_with_divider,
                                R.id.text_view, titles, this, 0),
                        new AccountPickerListener(this, dashboardArray, 0));
            } catch (JSONException ignored) {
            }

            // Custom title bar for the dialog
            final TextView giveTitle = new TextView(this);
            giveTitle.setText(R.string.select_source_account);
            giveTitle.setBackgroundColor(getResources().getColor(R.color.primary));
            giveTitle.setPadding(10, 20, 10, 20);
            giveTitle.setGravity(Gravity.CENTER);
            giveTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            giveTitle.setTextColor(Color.WHITE);
            giveTitle.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder, giveTitle, true);
        } else if (id == R.id.edt_operator) {
            AppUtils.hideKeyboard(this);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                //noinspection ConstantConditions
                JSONArray atpArray = new JSONArray(SessionStorage.getString(this, "ATPList"));
                String[] titles = new String[atpArray.length()];
                String[] codes = new String[atpArray.length()];

                for (int i = 0; i < atpArray.length(); i++) {
                    String atpCode = atpArray.getString(i);
                    String[] parts = atpCode.split("-");
                    codes[i] = parts[0];
                    titles[i] = parts[1];
                }

                /* Setting the list item click listener */
                builder.setItems(titles, new OptionPickerListener(this, codes, titles, 1));
            } catch (JSONException ignored) {
            }

            // Custom title bar for the dialog
            final TextView giveTitle = new TextView(this);
            giveTitle.setText(R.string.select_operator);
            giveTitle.setBackgroundColor(getResources().getColor(R.color.primary));
            giveTitle.setPadding(10, 20, 10, 20);
            giveTitle.setGravity(Gravity.CENTER);
            giveTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            giveTitle.setTextColor(Color.WHITE);
            giveTitle.setTextSize(18);

            ViewUtils2.showDialogWithTitle(builder, giveTitle, true);
        } else if (id == R.id.imv_back || id == R.id.btn_cancel) {
            // The back arrow and the Cancel button both behave like the system back action.
            onBackPressed();
        } else if (id == R.id.txv_balance_refresh) {
            AppUtils.hideKeyboard(this);
            // Needs no field validation; the response handler clears the account fields and stores
            // the new dashboard.
            action = "Refresh";
            sendRequest();
        } else if (id == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);

            // The checks run in order and stop at the first failure: all four fields must be
            // filled, then the mobile number must be valid, then each ComposeUtils amount check
            // rejects when it returns false. The action is set to "Submit" only when every check
            // passes.
            if (ViewUtils2.isEmpty(mobileNumberInput) || ViewUtils2.isEmpty(amountInput)
                    || ViewUtils2.isEmpty(sourceAccountInput) || ViewUtils2.isEmpty(operatorInput)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (!AppUtils.isValidMobileNumber(mobileNumberInput.getText().toString())) {
                Toast.makeText(this, getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
            } else if (!ComposeUtils.isTextBlank(amountInput)) {
                Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
            } else if (!ComposeUtils.isTextInvalid(amountInput)) {
                AppUtils.showMessageDialog(this, getString(R.string.enter_valid_amount_decimal));
            } else {
                action = "Submit";
                sendRequest();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        // Decides from the live permission state rather than from the contents of grantResults;
        // the array only has to be non-empty, which it is not when the request was interrupted.
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            if (grantResults.length > 0) {
                int permissionCheck =
                        ContextCompat.checkSelfPermission(this, PERMISSION_READ_CONTACTS);
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    pickContact();
                }
            }
        }
    }

    /**
     * ACTION_PICK with the phone content type returns a phone data row, which is why
     * onActivityResult can read the Phone.NUMBER column from it.
     */
    public final void pickContact() {
        Uri uri = Uri.parse("content://contacts");
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, uri);
        contactPickerIntent.setType(CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(contactPickerIntent, PERMISSIONS_REQUEST_READ_CONTACTS);
    }

    public final void sendRequest() {

        // The request starts empty and is replaced only for the two known actions, so any other
        // action value would send this empty request.
        RequestParams request = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();
        if (action.equals("Submit")) {
            request = integrator.generateDefaultRequest(this,
                    getString(R.string.AIRTIME_TOPUP_FT_CONFIRMATION),
                    SessionStorage.getString(this, "SessionID"));

            // The server receives the hidden part of the account number, not the text shown in the
            // source field.
            request.put(ApiConstants.SOURCE_ACCOUNT, sourceAccountNumber);
            ComposeUtils.putTextField(mobileNumberInput, request, ApiConstants.MOBILE_NUMBER);
            ComposeUtils.putTextField(amountInput, request, ApiConstants.AMOUNT);

        } else if (action.equals("Refresh")) {
            request = integrator.generateDefaultRequest(this,
                    getString(R.string.ACCOUNT_BALANCE_REFRESH),
                    SessionStorage.getString(this, "SessionID"));
        }

        // A new AsyncRequest replaces the previous task on each send, and its reply comes back
        // through onResponse on this activity.
        if (AppUtils.isNetworkAvailable(this)) {
            task = new AsyncRequest();
            task.context = this;
            task.listener = this;
            task.execute(new String[]{RequestParams.serialize(request)});
        } else {
            // When offline no task is started, so there is no progress dialog to dismiss and
            // onResponse is not called.
            AppUtils.showMessageDialog(this, getResources().getString(R.string.isInternetConnection));
        }
    }

}
