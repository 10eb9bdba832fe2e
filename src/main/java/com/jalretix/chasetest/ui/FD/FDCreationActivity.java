/*
 * Runs a booking form that takes an amount, a source account, a tenor and acceptance of terms,
 * then asks for a confirmation before anything is booked. onCreate preselects the first account in
 * the session's "DashboardArray" and builds the terms link. onClick opens the account or tenor
 * pickers, or checks the form and starts a LoadingTask. On a "00" reply, onResponse opens
 * ConfirmationActivity with the request data. The sourceAccNo and tenureDays fields carry picker
 * choices into the request, and productType and requestTask carry state from submit to onResponse.
 */
package com.jalretix.chasetest.ui.FD;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import unnamed.LinkClickSpan;
import unnamed.LoadingTask;
import unnamed.OptionPickerListener;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StyledListAdapter;
import unnamed.ViewUtils2;

/**
 * Handles its own clicks and network replies as both View.OnClickListener and ResponseListener.
 */
public class FDCreationActivity extends BaseActivity implements ResponseListener, View.OnClickListener{

    /**
     * edtSourceAccount shows only the readable part of the account number, while sourceAccNo holds
     * the part that is sent.
     */
    public NoMenuEditText edtAmount,  edtSourceAccount;
    public TextView title, amount, sourceAccount, comment,terms,tenure;
    public EditText edtComment, edtTenor;
    public CheckBox checkBox;
    public Button cancelButton, submitButton;

    public ImageView home;
    public String productType;
    public LoadingTask requestTask;
    /**
     * The part before "-" in the chosen account's "AccountNumnber". It is sent as
     * PaymentFieldKeys.SOURCE_ACCOUNT_NUMBER and as "SourceAccNo".
     */
    public String sourceAccNo;
    /**
     * The chosen tenor, which submit requires. This class only reads it, so it stays null until
     * something outside sets it.
     */
    public String tenureDays;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_creation_form);
        // A failed lookup is printed and not rethrown, and setup carries on below.
        try {
            title = findViewById(R.id.txv_title);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            home = findViewById(R.id.imv_home);
            amount = findViewById(R.id.txv_amount_label);
            edtAmount = findViewById(R.id.edt_amount);
            sourceAccount = findViewById(R.id.txv_source_account);
            edtSourceAccount = findViewById(R.id.edt_source_account);
            comment = findViewById(R.id.txv_comment_label);
            edtComment = findViewById(R.id.edt_comment);
            tenure = findViewById(R.id.txvTenure);
            edtTenor = findViewById(R.id.edtTenure);
            checkBox = findViewById(R.id.terms_conditions);
            terms = findViewById(R.id.tv_terms);

            findViewById(R.id.imv_back).setOnClickListener(this);
            edtSourceAccount.setOnClickListener(this);
            edtTenor.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
           submitButton.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        title.setText(getString(R.string.book_fd));
        // Each label, input and button below gets the same asset font.
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
       amount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtAmount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        comment.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtComment.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
       sourceAccount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtSourceAccount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tenure.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtTenor.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        terms.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // The span covers characters 70 up to 90 of the terms string, with the end excluded.
        // setSpan throws if the string is shorter than 90 characters, so changing the text may
        // need new bounds.
        String text = getString(R.string.terms_and_conditions_url);
        SpannableString ss = new SpannableString(text);
        LinkClickSpan spUnderLine = new LinkClickSpan(this,4);
        ss.setSpan(spUnderLine, 70, 90, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = findViewById(R.id.tv_terms);
        textView.setText(ss);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // LinkMovementMethod is needed for the span to receive taps; without it the text only
        // looks like a link.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.BLUE);

        try {
            // Preselects the first session account. An empty or unparsable "DashboardArray" throws
            // a JSONException, which is printed, and leaves sourceAccNo null and the field blank.
            JSONArray sourceAccounts = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
            JSONObject acc = sourceAccounts.getJSONObject(0);
            // For example, "A-B" stores "A" in sourceAccNo and shows "B" in the field. The value
            // must contain "-" because index 1 is read.
            String[] accountParts = acc.getString("AccountNumnber").split("-");
            sourceAccNo = accountParts[0];
            edtSourceAccount.setText(accountParts[1]);
          } catch (JSONException e) {
            e.printStackTrace();
        }
        // The home icon has its own listener object, so onClick has no branch for it.
        home.setOnClickListener(new ActivityClickListener(this,0x14));
        home.setColorFilter(ContextCompat.getColor(this, R.color.white));
        AppUtils.applyAmountFormatting(new NoMenuEditText[]{edtAmount}, this);
        // Sets the button label in code, so it replaces any text the layout sets.
        submitButton.setText(getString(R.string.proceed));
    }

    @Override
    public final void onClick(View view) {
        // The view id picks the action; both back and cancel just go back.
        int viewId = view.getId();
        if (viewId == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builderSource = new AlertDialog.Builder(this);
            try {
                // The account list is rebuilt from the session on every tap, so it shows the
                // stored data at that moment.
                JSONArray accounts = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
                String[] accountName = new String[accounts.length()];
                for (int i = 0; i < accounts.length(); i++) {
                    JSONObject acc = accounts.getJSONObject(i);
                    // optString gives "" for a missing currency, type or holder. A missing
                    // "Balance" or "AccountNumnber" makes getString throw, which abandons the
                    // whole list.
                    String accountBalance = (acc.optString("Currency")) + " " + (acc.getString("Balance"));
                    String accountType = acc.optString("AccountType");
                    String accountHolder = acc.optString("AccountHolderName");
                    String accountNumber = acc.getString("AccountNumnber").split("-")[1];
                    // Each row has four lines: the readable account number, the currency and
                    // balance, the account type and the holder name.
                    accountName[i] = accountNumber + "\n" + accountBalance+ "\n" + accountType +"\n" + accountHolder;
                }
               // The picker listener gets the full accounts array, so a tapped row maps back to
               // the same index in the JSON.
               builderSource.setAdapter(new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, accountName, this, 0xb), new AccountPickerListener(this, accounts, 0xe));
            } catch (JSONException ignored) {
            }
            // The dialog is still shown, with no items, when the account list could not be built.
            TextView title = new TextView(this);
            title.setText(R.string.select_source_account);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);
            ViewUtils2.showWithCustomTitle(builderSource, title, true);
        } else if (viewId == R.id.edtTenure) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builderTenors = new AlertDialog.Builder(this);
            try {
                // The "tenureList" intent extra is a JSON array of "id-label" strings. Ids go to
                // id[i] and labels are shown; every entry must contain "-".
                JSONArray tenureArr = new JSONArray(getIntent().getStringExtra("tenureList"));
                String[] numberOfDayArr = new String[tenureArr.length()];
                String[] id = new String[tenureArr.length()];
                for (int i = 0; i < tenureArr.length(); i++) {
                    String arr = tenureArr.getString(i);
                    String[] arr1 = arr.split("-");
                    id[i] = arr1[0];
                    numberOfDayArr[i] = arr1[1];
                }
                // OptionPickerListener receives the ids and labels in matching order.
                builderTenors.setItems(numberOfDayArr, new OptionPickerListener(this, id, numberOfDayArr, 0x16));
            } catch (JSONException ignored) {
            }
            TextView title2 = new TextView(this);
            title2.setText(R.string.select_maturity_tenor);
            title2.setBackgroundColor(getResources().getColor(R.color.primary));
            title2.setPadding(10, 20, 10, 20);
            title2.setGravity(Gravity.CENTER);
            title2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title2.setTextColor(Color.WHITE);
            title2.setTextSize(18);
            ViewUtils2.showWithCustomTitle(builderTenors, title2, true);

        } else if (viewId == R.id.imv_back) {
            onBackPressed();

        } else if (viewId == R.id.btn_cancel) {
            onBackPressed();

        } else if (viewId == R.id.btn_submit) {
            // Hides the keyboard first, so any toast or alert below is not covered.
            AppUtils.hideKeyboard(this);
            // Emptiness is checked first, then the amount format, then the terms checkbox, then the
            // tenor. Only the first failure is reported.
            if (!ViewUtils2.isEmpty(edtAmount) && !ViewUtils2.isEmpty(edtSourceAccount)) {
                if (!ComposeUtils.isTextBlank(edtAmount)) {
                    Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                    return;
                } else if (!ComposeUtils.isTextInvalid(edtAmount)) {
                    AppUtils.showAlert(this, getString(R.string.enter_valid_amount_decimal));
                    return;
                }
                else if (!checkBox.isChecked()) {
                    Toast.makeText(this, getString(R.string.accept_terms_conditions), Toast.LENGTH_SHORT).show();
                    return;
                } else if (tenureDays == null) {
                    Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // requestJson is later passed to ConfirmationActivity as "data", so its keys are
                // what that screen receives.
                requestJson = new JSONObject();
                try {
                    requestJson.put("Amount", edtAmount.getText().toString());
                    // tenureDays is null until a tenor is picked, and submit stops earlier
                    // when it is still null.
                    requestJson.put("Tenure", tenureDays);
                    requestJson.put("SourceAccNo", sourceAccNo);

                } catch (JSONException e) {
                }
                // productType is set to the same resource it is compared with just below, so the
                // request is always built, and onResponse uses it to open the confirmation.
                productType = getString(R.string.book_fd);
                RequestParams param = new RequestParams();
                GenericIntegrator integrator = new GenericIntegrator();
                if (productType.equals(getString(R.string.book_fd))) {
                    // The request asks for FD_CREATION_CONFIRMATION, the confirmation step, while
                    // FD_CREATION is passed on later as the service to run.
                    param = integrator.generateDefaultRequest(this, getString(R.string.FD_CREATION_CONFIRMATION), SessionStore.getValue(this, "SessionID"));
                    param.put(PaymentFieldKeys.SOURCE_ACCOUNT_NUMBER, sourceAccNo);
                    ComposeUtils.putTextField(edtAmount, param, PaymentFieldKeys.AMOUNT);
                    param.put(PaymentFieldKeys.TENURE, tenureDays);

                }
                // Without a connection an alert is shown instead and no response ever arrives.
                if (AppUtils.isInternetAvailable(this)) {
                    // A new task is created on each submit, and it carries this activity as both
                    // its activity and its host before it is executed.
                    requestTask = new LoadingTask();
                    requestTask.activity = FDCreationActivity.this;
                    requestTask.host = this;
                    requestTask.execute(RequestParams.serialize(param));
                } else
                    AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
            } else {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

            }
        }
    }
    public JSONObject requestJson;
    @Override
    public final void onResponse(String Response) {
        // requestTask is always set before its task runs, so its dialog can be closed here before
        // any branch.
        requestTask.progressDialog.dismiss();
        // The task reports a timeout as the literal "TIMEDOUT", compared without regard to case.
        if (Response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        // The response is parsed once, and the codes and message are read from that single parse.
        DropdownResultParser resultParams = new DropdownResultParser(Response);
        String resultCode = resultParams.getResultStatusMessage();
        String statusCode = resultParams.getStatusCode();
        String statusMessage = resultParams.getMessage();
        try {
            // "98" marks an expired session
            if (resultCode.equals("98")) {
                // An empty result message falls back to the SESSION_EXPIRED string.
                if (resultParams.getResultMessage().equals(""))
                    AppUtils.showSessionExpiredAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                else
                    AppUtils.showSessionExpiredAlert(this, resultParams.getResultMessage());
            } else {
                // Only "00" moves on, and any other status shows the server message as an alert.
                if (statusCode.equals("00")) {
                    if (productType.equals(getString(R.string.book_fd))) {
                        Intent intent = new Intent(this, ConfirmationActivity.class);
                        intent.putExtra("header", getString(R.string.book_fd));
                        // The extra is the displayed part of the account number, not sourceAccNo.
                        intent.putExtra("accountNumber", edtSourceAccount.getText().toString());
                        intent.putExtra("message", statusMessage);
                        // Hands the submitted amount, tenure and account on as JSON, so the next
                        // screen can repeat the request for FD_CREATION.
                        intent.putExtra("data", requestJson.toString());
                        intent.putExtra("isCardInvisible", true);
                        intent.putExtra("isSuccessScreen", false);
                        intent.putExtra("RequestService", getString(R.string.FD_CREATION));
                        startActivity(intent);

                    }

                } else if (statusCode.equals("01")) {
                    AppUtils.showAlert(this, statusMessage);
                } else {
                    AppUtils.showAlert(this, statusMessage);
                }
            }
        } catch (Exception e) {
            // Any exception above falls back to the result message, or to the error message when
            // that is null.
            if (resultParams.getResultMessage() != null)
                AppUtils.showAlert(this, resultParams.getResultMessage());
            else
                AppUtils.showAlert(this, resultParams.getErrorMessage());
        }

    }
}
