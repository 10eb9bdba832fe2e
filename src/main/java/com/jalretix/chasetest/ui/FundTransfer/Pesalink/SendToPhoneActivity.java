/*
 * Lets the user enter or pick a mobile number, validates it, and for the account-to-mobile service
 * sends a mobile validation request, then opens SendToPhoneAccountActivity with the returned bank
 * list. onCreate wires and styles the views. onClick checks the number and the network, builds the
 * request and starts a LoadingTask. The reply comes back through handleResponse, which dismisses
 * that task's progress dialog and routes by status. A contact can also fill the number field:
 * pickContact opens a phone picker with request code 1, and onActivityResult reduces the chosen
 * number to digits. servName, read from the launching intent, decides both which request is built
 * and whether success navigates.
 */
package com.jalretix.chasetest.ui.FundTransfer.Pesalink;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.FieldTouchListener;
import unnamed.LinkClickSpan;
import unnamed.LoadingTask;
import unnamed.NavClickListener;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

/**
 * Class For To Pesalink Initiate Activity
 */

public class SendToPhoneActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    public TextView txtv_title, txt_bank, txt_mobile_number_label, txt_terms;
    public NoMenuEditText edt_mobile_number, edt_bank;
    public Button btn_next;
    public ImageView imv_home;
    public CheckBox chkTerms;
    /**
     * Service title passed in under the "servName" extra. onClick and handleResponse compare it
     * with the account_to_mobile string, so only that value builds a filled request and leads to
     * the next screen.
     */
    public String servName = "";
    /**
     * Holds the in-flight request task so handleResponse can dismiss its progress dialog; it is
     * replaced on every Next press.
     */
    public LoadingTask myWebApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String defaultFont = AppUtils.fontName;
        setContentView(R.layout.activity_to_phone);

        try {

            //Getting Reference to View Components


            txtv_title = findViewById(R.id.txv_title);
            imv_home = findViewById(R.id.imv_home);
            edt_mobile_number = findViewById(R.id.edt_mobile_number);
            txt_mobile_number_label = findViewById(R.id.txv_mobile_number_label);
            txt_bank = findViewById(R.id.txv_bank);
            edt_bank = findViewById(R.id.edt_bank);
            btn_next = findViewById(R.id.btn_next);
            chkTerms = findViewById(R.id.terms_conditions);
            txt_terms = findViewById(R.id.tv_terms);
            // The back arrow and the Next button share this activity's onClick, which dispatches
            // on the view id.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_next).setOnClickListener(this);





        } catch (Exception e) {
            e.printStackTrace();
        }

        // The title shown on screen is the same value later used in the equality checks, so a
        // caller passing a different label turns off the account-to-mobile flow.
        servName = getIntent().getStringExtra("servName");
        txtv_title.setText(servName);

        String customFont = AppUtils.fontName;
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        txtv_title.setTypeface(typeface);
        btn_next.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txt_bank.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edt_bank.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txt_mobile_number_label.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edt_mobile_number.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        chkTerms.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txt_terms.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        TextView desc = findViewById(R.id.txvPesalinkLabel);
        desc.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));


        imv_home.setOnClickListener(new NavClickListener(SendToPhoneActivity.this, 4));
        imv_home.setColorFilter(ContextCompat.getColor(this, R.color.white));

        edt_mobile_number.setOnTouchListener(new FieldTouchListener(this,9));

        Drawable dr = ContextCompat.getDrawable(this,R.drawable.phone_icon_new);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first; here the
        // phone icon is drawn as a 40 by 40 pixel square at the end of the field.
        dr.setBounds(0, 0, 40, 40);

        edt_mobile_number.setCompoundDrawables(null, null, dr, null);

        SpannableString ss = new SpannableString(getString(R.string.terms_and_conditions_url));
        // The clickable span covers characters 70 up to 90 of the terms string. That resource text
        // must therefore be at least 90 characters long, with its link words at exactly those
        // positions; setSpan throws if the range runs past the end.
        ss.setSpan(new LinkClickSpan(this,10),70,90, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView=findViewById(R.id.tv_terms);
        textView.setText(ss);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // LinkMovementMethod is what passes taps to the span; without it the text looks linked but
        // clicks do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.BLUE);



    }



    @Override
    public final void handleResponse(String response) {
        String errorMessage = "";
        // The progress dialog is closed first, so every outcome below, including the timeout,
        // leaves the screen usable.
        myWebApi.progressDialog.dismiss();
        Intent intent;
        // The literal "TIMEDOUT" is checked before any parsing and shows the SERVER_TIMEOUT alert.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            // Building Array from Response

            DropdownResultParser obj = new DropdownResultParser(response);
            String resultStatus = obj.getResultStatusMessage();
            String statusCode = obj.getStatusCode();
            String message = obj.getMessage();
            try {
                // A result status of "98" is handled as an expired session. The server's result
                // message is used when it is present, and the SESSION_EXPIRED string when it is
                // empty.
                if (resultStatus.equals("98")) {

                    errorMessage = obj.getResultMessage();
                    if (errorMessage.equals(""))
                        AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showSessionExpired(this, obj.getResultMessage());
                } else {
                    // Status "00" is success. "01" and every other code just show the message, so
                    // the two alert branches below behave the same.
                    if (statusCode.equals("00")) {

                        if (servName.equals(getString(R.string.account_to_mobile))) {
                            JSONObject jsonObject = new JSONObject();
                            intent = new Intent(this, SendToPhoneAccountActivity.class);
                            intent.putExtra("servName", getString(R.string.account_to_mobile));
                            intent.putExtra("bankList", message);
                            // The trimmed field text is read now, at reply time, so the next
                            // screen gets whatever the field holds when the response arrives.
                            intent.putExtra("mobileNumber",
                                    edt_mobile_number.getText().toString().trim());
                            startActivity(intent);

                        }

                    } else if (statusCode.equals("01")) {
                        AppUtils.showAlert(this, message);

                    } else {
                        AppUtils.showAlert(this, message);

                    }

                }
            } catch (Exception e) {
                // Any exception in the branches above, such as a null status from the parser, ends
                // here. It shows the parser's result message, or its error message when that is
                // null.
                if (obj.getResultMessage() != null) {
                    AppUtils.showAlert(this, obj.getResultMessage());

                } else {
                    AppUtils.showAlert(this, obj.getErrorMessage());

                }
            }

        }
    }



    /**
     * Permission list for reading contacts; onRequestPermissionsResult uses request code 1 to
     * decide whether to open the picker.
     */
    public final String[] permsRequested = new String[]{Manifest.permission.READ_CONTACTS};

    public final void pickContact() {
        // Getting list of Contacts in My Phone for User selection
        Uri uri = Uri.parse("content://contacts");
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        // The MIME type limits the picker to phone-number entries, so the returned URI points at a
        // row with a NUMBER column; request code 1 is matched in onActivityResult.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, 1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns something other than RESULT_OK and leaves the field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case (1):

                    Uri contactData = data.getData();
                    Cursor c = getContentResolver().query(contactData, null, null, null, null);
                    String number = "";
                    // Reading the phone number and keeping only its digits
                    c.moveToFirst();
                    int column = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    number = c.getString(column);
                    // Example: "+12 34-56" loses the plus to become "12 34-56". Because it
                    // contains a dash, every non-digit is then removed, giving "123456". The last
                    // two replacements keep only letters and digits, then only digits and dots, so
                    // the field always receives digits alone.
                    if (number.contains("+"))
                        number = number.replaceAll("\\+", "");
                    if (number.contains("-"))
                        number = number.replaceAll("\\D", "");
                    if (number.contains("*"))
                        number = number.replaceAll("\\*", "");
                    if (number.contains("#"))
                        number = number.replaceAll("#", "");
                    number = number.replaceAll("\\s+", "");
                    number = number.replaceAll("[^A-Za-z0-9]", "");
                    number = number.replaceAll("[^\\d.]", "");

                    edt_mobile_number.setText(number);
                    break;
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Permission is checked again rather than read from grantResults, and the picker
                // opens only when it is now granted.
                if (grantResults.length > 0
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    pickContact();
                }
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_back) {
            onBackPressed();
        } else if (id == R.id.btn_next) {

            // Fetching Bank List for Users phonenumber
            AppUtils.hideKeyboard(this);

            // Validation runs on the raw, untrimmed text before any request is built; an invalid
            // number only shows a short toast.
            if (AppUtils.isValidMobileNumber(edt_mobile_number.getText().toString())) {
                RequestParams requestParams = new RequestParams();

                GenericIntegrator integrator = new GenericIntegrator();
                // Only the account-to-mobile service fills the request with the validation service
                // code, the session ID and the mobile number; otherwise the default RequestParams
                // created above is left as is.
                if (servName.equals(getString(R.string.account_to_mobile))) {
                    requestParams = integrator.generateDefaultRequest(this,
                            getString(R.string.PESALINK_DELINK_MOBILE_VALIDATION),
                            SessionStore.getValue(this, "SessionID"));
                    ViewUtils2.putFieldValue(edt_mobile_number,
                            requestParams, PaymentFieldKeys.mobileNumber);

                }

                if (AppUtils.isNetworkAvailable(this)) {
                    // The task is stored in myWebApi before execute so handleResponse can reach
                    // its progress dialog; activity and host both point at this screen.
                    myWebApi = new LoadingTask();
                    myWebApi.activity = this;
                    myWebApi.host = this;
                    String request = RequestParams.toRequestString(requestParams);
                    myWebApi.execute(new String[]{request});
                } else {
                    AppUtils.showAlert(this,
                            getResources().getString(R.string.isInternetConnection));
                }
            } else {
                Toast.makeText(this,
                        getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
