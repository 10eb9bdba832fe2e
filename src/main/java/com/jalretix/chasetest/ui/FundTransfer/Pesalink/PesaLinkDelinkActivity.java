/*
 * Runs the PesaLink link, delink and update screen, where the service is chosen by the "servName"
 * intent extra. onCreate stores that extra in serviceName, fills the source account from the first
 * entry of the session's "DashboardArray", and shows or hides the fields for that service. A
 * submit, once the terms box is ticked, calls submitRequest, which builds the request named by
 * serviceName and runs it on a LoadingTask with this activity as listener. handleResponse then
 * either opens PostLoginOTPActivity with the follow-up request name, or, for delink, keeps the
 * returned bank list and moves serviceName to the confirmation step. A separate path fills the
 * mobile number from a picked contact: onRequestPermissionsResult, then pickContact, then
 * onActivityResult.
 */
package com.jalretix.chasetest.ui.FundTransfer.Pesalink;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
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
import unnamed.CurrencyClickListener;
import unnamed.FieldTouchListener;
import unnamed.LinkClickSpan;
import unnamed.LoadingTask;
import unnamed.NavigationClickListener3;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StyledListAdapter;
import unnamed.ViewUtils2;

public class PesaLinkDelinkActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    /**
     * ZERO_CODE is not read anywhere in the code shown.
     */
    public static final int ZERO_CODE = 0;
    public TextView titleText;
    public Button cancelButton;
    public Button submitButton;
    public ImageView homeIcon;
    /**
     * serviceName holds the current step, and it is the only state that submitRequest and
     * handleResponse both branch on. Changing it between the request and the response changes how
     * the response is handled.
     */
    public String serviceName = "";
    public TextView sourceAccountLabel;
    public NoMenuEditText sourceAccountEdit;
    public NoMenuEditText mobileNumberEdit;
    public TextView mobileNumberLabel;
    public TextView bankLabel;
    public NoMenuEditText bankEdit;
    public LinearLayout submitLayout;
    public LinearLayout nextLayout;


    public CheckBox termsCheckBox;
    /**
     * accountPrefix is the part before "-" of the first dashboard account number, and it is sent
     * as ACCOUNT_KEY by the link, delink-confirmation and update requests.
     */
    public String accountPrefix;
    /**
     * requestTask is set by submitRequest, and handleResponse dismisses its progress dialog, so a
     * response is expected only after a request has been started.
     */
    public LoadingTask requestTask;

    public final String[] contactPermissions = {Manifest.permission.READ_CONTACTS};
    private static final int REQUEST_SELECT_PHONE = 1;

    /**
     * bankList is a JSON array of "code-name" strings. It is filled by the delink response and
     * read by the bank picker in onClick.
     */
    public String bankList = "";

    @Override
    public final void handleResponse(String response) {
        requestTask.progressDialog.dismiss();
        // "TIMEDOUT" is the sentinel string the task delivers in place of a server reply.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(PesaLinkDelinkActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser responseParser = new DropdownResultParser(response);
            String resultCode = responseParser.getResultStatusMessage();
            String statusCode = responseParser.getStatusCode();
            String statusMessage = responseParser.getMessage();

            try {

                // Result code "98" means the session expired. An empty result message falls back
                // to the generic SESSION_EXPIRED text.
                if (resultCode.equals("98")) {
                    if (responseParser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpiredDialog(PesaLinkDelinkActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpiredDialog(PesaLinkDelinkActivity.this, responseParser.getResultMessage());
                    }
                } else if (!statusCode.equals("00")) {
                    if (statusCode.equals("01")) {
                        AppUtils.showMessage(PesaLinkDelinkActivity.this, statusMessage);
                    } else {
                        AppUtils.showMessage(PesaLinkDelinkActivity.this, statusMessage);
                    }
                } else {
                    // On success, serviceName decides the next step. Link, delink confirmation and
                    // update each hand off to the OTP screen with their own header and
                    // RequestService, while delink stays on this screen.
                    if (serviceName.equals(getString(R.string.link_your_phone))) {
                        JSONObject mainObj = new JSONObject();
                        Intent pesalink = new Intent(PesaLinkDelinkActivity.this, PostLoginOTPActivity.class);
                        pesalink.putExtra("header", getString(R.string.link_your_phone));
                        pesalink.putExtra("flagVal", "Transaction");
                        pesalink.putExtra("message", statusMessage);
                        pesalink.putExtra("data", mainObj.toString());
                        pesalink.putExtra("RequestService", getString(R.string.PESALINK_CUSTOMER_REG));
                        startActivity(pesalink);
                    } else if (serviceName.equals(getString(R.string.delink_your_account))) {
                        JSONObject mainObj = new JSONObject();
                        // The literal set here is compared against the
                        // PESALINK_CUSTOMER_DELINK_CONFIRMATION string resource in submitRequest
                        // and handleResponse, so the next submit takes the confirmation branch.
                        serviceName = "PESALINK_CUSTOMER_DELINK_CONFIRMATION";
                        bankList = statusMessage;
                        // The bank field is revealed and the layout switches from Next to Submit,
                        // so the user picks a bank from bankList before confirming.
                        bankLabel.setVisibility(View.VISIBLE);
                        bankEdit.setVisibility(View.VISIBLE);
                        nextLayout.setVisibility(View.GONE);
                        submitLayout.setVisibility(View.VISIBLE);
                    } else if (serviceName.equals(getString(R.string.PESALINK_CUSTOMER_DELINK_CONFIRMATION))) {
                        JSONObject mainObj = new JSONObject();
                        Intent pesalink = new Intent(PesaLinkDelinkActivity.this, PostLoginOTPActivity.class);
                        pesalink.putExtra("header", getString(R.string.delink_your_account));
                        pesalink.putExtra("flagVal", "Transaction");
                        pesalink.putExtra("message", statusMessage);
                        pesalink.putExtra("data", mainObj.toString());
                        pesalink.putExtra("RequestService", getString(R.string.PESALINK_CUSTOMER_DELINK));
                        startActivity(pesalink);
                    } else if (serviceName.equals(getString(R.string.update_your_account))) {
                        JSONObject mainObj = new JSONObject();
                        Intent pesalink = new Intent(PesaLinkDelinkActivity.this, PostLoginOTPActivity.class);
                        pesalink.putExtra("header", getString(R.string.update_your_account));
                        pesalink.putExtra("flagVal", "Transaction");
                        pesalink.putExtra("message", statusMessage);
                        pesalink.putExtra("data", mainObj.toString());
                        pesalink.putExtra("RequestService", getString(R.string.PESALINK_CUSTOMER_UPDATE));
                        startActivity(pesalink);
                    }
                }
            } catch (Exception ex) {
                if (responseParser.getResultMessage() != null) {
                    AppUtils.showMessage(PesaLinkDelinkActivity.this, responseParser.getResultMessage());
                } else {
                    AppUtils.showMessage(PesaLinkDelinkActivity.this, responseParser.getErrorMessage());
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is REQUEST_SELECT_PHONE, which pickContact uses, so only results from the
        // contact picker are read here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Uri uri = data.getData();

            // The returned URI points at a phone row, because pickContact restricts the picker to
            // Phone.CONTENT_TYPE. The NUMBER column of that row holds the number as it was stored.
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            String number = cursor.getString(column);
            // Strip formatting characters so only the digits of the number remain
            String phoneNumber = number;
            if (number.contains("+")) {
                phoneNumber = number.replaceAll("\\+", "");
            }
            if (phoneNumber.contains("-")) {
                phoneNumber = phoneNumber.replaceAll("\\D", "");
            }
            if (phoneNumber.contains("*")) {
                phoneNumber = phoneNumber.replaceAll("\\*", "");
            }
            if (phoneNumber.contains("#")) {
                phoneNumber = phoneNumber.replaceAll("#", "");
            }
            String phn = phoneNumber.replaceAll("\\s+", "").replaceAll("[^A-Za-z0-9]", "");
            String phoneNumberRepl = phn.replaceAll("[^\\d.]", "");

            mobileNumberEdit.setText(phoneNumberRepl);


        }
    }

    @Override
    public final void onClick(View v) {
        // Tapping the source account field lists every dashboard account in a dialog. Each row
        // shows the part of "AccountNumnber" after "-", then currency and balance, account type
        // and holder name on separate lines.
        if (v.getId() == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            try {
                // A JSONException while the list is built skips setting the adapter, but the
                // titled dialog is still shown.
                JSONArray Data = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
                String[] currNameArray = new String[Data.length()];
                JSONObject objData;
                for (int index = 0; index < Data.length(); index++) {
                    objData = Data.getJSONObject(index);
                    String displayAmount = objData.optString("Currency") + " " + objData.getString("Balance");
                    String accountType = objData.optString("AccountType");
                    String accountName = objData.optString("AccountHolderName");
                    currNameArray[index] = (objData.getString("AccountNumnber").split("-"))[1] + "\n" + displayAmount + "\n" + accountType + "\n" + accountName;

                }
                StyledListAdapter dialogAdapter = new StyledListAdapter(
                        this,
                        R.layout.list_item_with_divider,
                        R.id.text_view,
                        currNameArray,
                        this,
                        27
                );
                dialogBuilder.setAdapter(
                        dialogAdapter,
                        new AccountSelectionListener(
                                this,
                                Data,
                                4
                        )
                );
            } catch (JSONException ex) {
            }
            TextView title = new TextView(this);
            title.setText(R.string.select_source_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18.0F);
            ViewUtils2.showTitledDialog(dialogBuilder, title, true);
            return;
        } else if (v.getId() == R.id.imv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_next) {
        } else if (v.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);


            // The request is sent only when the terms box is ticked. Otherwise a toast asks the
            // user to accept the terms.
            if (termsCheckBox.isChecked()) {


                submitRequest();
            } else {
                Toast.makeText(this, getString(R.string.accept_terms_conditions), Toast.LENGTH_SHORT).show();
            }


        } else if (v.getId() == R.id.edt_bank) {

            AppUtils.hideKeyboard(this);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            String[] currNameArray = null;
            String[] sourceCode = null;
            try {
                JSONArray bankData = new JSONArray(bankList);
                currNameArray = new String[bankData.length()];
                sourceCode = new String[bankData.length()];
                String[] code;
                for (int index = 0; index < bankData.length(); index++) {
                    String bankName = bankData.getString(index);
                    code = bankName.split("-");
                    sourceCode[index] = code[0];
                    currNameArray[index] = code[1];
                }
                // The code array and the name array share the same index, so the click listener
                // can map the picked row back to its code.
                dialogBuilder.setItems(currNameArray, new CurrencyClickListener(PesaLinkDelinkActivity.this, sourceCode, currNameArray, 4));
            } catch (JSONException e) {
            }
            TextView title = new TextView(this);
            title.setText(R.string.select_bank);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18.0F);
            ViewUtils2.showTitledDialog(dialogBuilder, title, true);
        } else {
            submitRequest();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TextView pesalinkText;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pesalink_delink);

        try {
            titleText = findViewById(R.id.txv_title);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            homeIcon = findViewById(R.id.imv_home);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountEdit = findViewById(R.id.edt_source_account);
            mobileNumberEdit = findViewById(R.id.edt_mobile_number);
            mobileNumberLabel = findViewById(R.id.txv_mobile_number_label);
            bankLabel = findViewById(R.id.txv_bank);
            bankEdit = findViewById(R.id.edt_bank);
            submitLayout = findViewById(R.id.ll_submit_layout);
            nextLayout = findViewById(R.id.ll_next_layout);
            Button nextButton = findViewById(R.id.btn_next);
            termsCheckBox = findViewById(R.id.terms_conditions);
            pesalinkText = findViewById(R.id.tv_terms);
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edt_bank).setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            nextButton.setOnClickListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Intent intent = getIntent();
        String servName = intent.getStringExtra("servName");
        // serviceName starts as the raw extra. For delink it is replaced with the confirmation
        // literal, so the first submit goes straight to the delink confirmation request.
        serviceName = servName;
        if (servName.equals(getString(R.string.delink_your_account))) {
            serviceName = "PESALINK_CUSTOMER_DELINK_CONFIRMATION";
            sourceAccountEdit.setVisibility(View.VISIBLE);
            sourceAccountLabel.setVisibility(View.VISIBLE);
            submitLayout.setVisibility(View.VISIBLE);
            nextLayout.setVisibility(View.GONE);
            mobileNumberLabel.setVisibility(View.GONE);
            mobileNumberEdit.setVisibility(View.GONE);
        }
        // The title shows the original servName even when serviceName has been replaced.
        titleText.setText(servName);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileNumberEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        try {
            // Only the first dashboard account sets accountPrefix and the initial source account
            // text. The part before "-" is sent, and the part after "-" is displayed.
            JSONArray accountObj = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
            String[] accNo = accountObj.getJSONObject(0).getString("AccountNumnber").split("-");
            accountPrefix = accNo[0];
            sourceAccountEdit.setText(accNo[1]);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        homeIcon.setOnClickListener(new NavigationClickListener3(this, 13));
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
        mobileNumberEdit.setOnTouchListener(new FieldTouchListener(this, 5));
        String pesalinkText1 = getString(R.string.terms_and_conditions_url);
        SpannableString policy = new SpannableString(pesalinkText1);
        // The link span covers characters 70 to 90 of the terms string, so that string must be at
        // least 90 characters long or setSpan throws.
        policy.setSpan(new LinkClickSpan(this, 8), 70, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pesalinkText = findViewById(R.id.tv_terms);
        pesalinkText.setText(policy);
        pesalinkText.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
        // LinkMovementMethod is needed for taps on the span to reach LinkClickSpan.
        pesalinkText.setMovementMethod(LinkMovementMethod.getInstance());
        pesalinkText.setHighlightColor(Color.BLUE);
        Drawable img = ContextCompat.getDrawable(this, R.drawable.phone_icon_new);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is given
        // a 40x40 box here.
        img.setBounds(0, 0, 40, 40);
        mobileNumberEdit.setCompoundDrawables(null, null, img, null);


    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions, int[] grantResults) {
        // The grant is checked with checkSelfPermission rather than by reading grantResults, so
        // the picker opens only when READ_CONTACTS is actually held.
        if (requestCode == 1 && grantResults.length > 0
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            pickContact();
        }
    }

    public final void pickContact() {
        Uri uri = Uri.parse("content://contacts");
        // The picker's result comes back to onActivityResult under REQUEST_SELECT_PHONE.
        Intent phonePickerIntent = new Intent(Intent.ACTION_PICK, uri);
        phonePickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(phonePickerIntent, REQUEST_SELECT_PHONE);
    }

    public final void submitRequest() {
        // When serviceName matches none of the branches below, the empty RequestParams created
        // here is sent as it is.
        RequestParams requestObject = new RequestParams();
        GenericIntegrator genericRequest = new GenericIntegrator();
        if (serviceName.equals(getString(R.string.link_your_phone))) {
            requestObject = genericRequest.generateDefaultRequest(this, getString(R.string.PESALINK_CUSTOMER_REGISTER_CONFIRMATION), SessionStore.getValue(this, "SessionID"));
            requestObject.put(PaymentFieldKeys.ACCOUNT_KEY, accountPrefix);
        } else if (serviceName.equals(getString(R.string.delink_your_account))) {
            requestObject = genericRequest.generateDefaultRequest(this, getString(R.string.PESALINK_DELINK_MOBILE_VALIDATION), SessionStore.getValue(this, "SessionID"));
            // The delink mobile-validation request sends the typed mobile number instead of
            // accountPrefix.
            ViewUtils2.putEditTextValue(mobileNumberEdit, requestObject, PaymentFieldKeys.MOBILE_KEY);
        } else if (serviceName.equals(getString(R.string.PESALINK_CUSTOMER_DELINK_CONFIRMATION))) {
            requestObject = genericRequest.generateDefaultRequest(this, getString(R.string.PESALINK_CUSTOMER_DELINK_CONFIRMATION), SessionStore.getValue(this, "SessionID"));
            requestObject.put(PaymentFieldKeys.ACCOUNT_KEY, accountPrefix);
        } else if (serviceName.equals(getString(R.string.update_your_account))) {
            requestObject = genericRequest.generateDefaultRequest(this, getString(R.string.PESALINK_CUSTOMER_UPDATE_CONFIRMATION), SessionStore.getValue(this, "SessionID"));
            requestObject.put(PaymentFieldKeys.ACCOUNT_KEY, accountPrefix);
        }


        // When there is no network, no task is created and handleResponse is never called.
        if (AppUtils.isNetworkAvailable(this)) {
            requestTask = new LoadingTask();
            requestTask.context = this;
            requestTask.listener = this;
            requestTask.execute(RequestParams.serialize(requestObject));
        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
        }


    }
}
