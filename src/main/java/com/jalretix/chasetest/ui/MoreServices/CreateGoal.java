/*
 * Collects the inputs for a new savings goal, asks the server to confirm them, then opens a
 * confirmation screen with the server's summary. onCreate pre-selects the first dashboard account.
 * The source-account, goal-name and currency fields open picker dialogs, the start-date field
 * opens a date picker, and each of these listeners receives this activity. On submit, the inputs
 * are checked in a fixed order, requestJson is built and a SAVING_GOAL_CONFIRMATION request is
 * sent through a LoadingTask. onResponse dismisses that task's dialog and, on success with
 * pendingAction set to create_goal, forwards requestJson and the SAVING_GOAL_CREATION service to
 * ConfirmationActivity.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.AccountPickerListener;
import unnamed.AppUtils;
import unnamed.ComposeUtils;
import unnamed.DatePickerCallback;
import unnamed.CreateGoalChoiceListener;
import unnamed.LinkClickSpan;
import unnamed.LoadingTask;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;
import unnamed.StyledListAdapter;
import unnamed.ViewUtils2;

public class CreateGoal extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView titleText;
    public LoadingTask requestTask;
    public Button cancelButton;
    public Button submitButton;
    public ImageView homeIcon;
    public TextView amountLabel;
    public NoMenuEditText amountInput;
    public TextView sourceAccountLabel;
    public NoMenuEditText sourceAccountInput;
    public TextView commentLabel;
    public NoMenuEditText commentInput;
    public TextView tenureLabel;
    public EditText tenureInput;
    public TextView sourceIncomeLabel;
    public EditText sourceFundsInput;
    public EditText startDateInput;
    public TextView startDateLabel;
    public TextView currencyLabel;
    public NoMenuEditText currencyInput;
    /**
     * Account code sent as SourceAccNo: the part before "-" of the first dashboard entry's account
     * number, read in onCreate; it stays null if that read fails.
     */
    public String sourceAccountNo;
    /**
     * Set to the create_goal string on submit; onResponse opens the confirmation screen only when
     * it matches. It is null before the first submit.
     */
    public String pendingAction;
    /**
     * currencyCode, goalName and targetDate are sent with the request but never assigned inside
     * this class; they are public and keep their initial null (empty for targetDate) unless
     * assigned from outside before submit.
     */
    public String currencyCode;
    public String goalName;
    /**
     * Rebuilt on each valid submit with Amount and SourceAccNo, and passed on as the data extra
     * after a successful response.
     */
    public JSONObject requestJson;
    public CheckBox termsCheckBox;
    public TextView termsText;
    /**
     * Today's date, captured each time the start-date picker opens and used as its initial
     * selection.
     */
    public int year;
    public int month;
    public int dayOfMonth;
    public Calendar calendar;
    public DatePickerDialog datePickerDialog;
    public String emptyText = "";
public  String targetDate= "";
    @Override
    public void onResponse(String jsonMessage) {
        // Dismissed first, so the dialog closes on every outcome; requestTask must therefore
        // already have been set by a submit.
        requestTask.progressDialog.dismiss();

        if (jsonMessage.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser confirmation = new DropdownResultParser(jsonMessage);
            final String _returnCode = confirmation.getResultStatusMessage();
            final String code = confirmation.getStatusCode();
            final String message = confirmation.getMessage();


            try {

                // check the session
                if (_returnCode.equals("98")) {
                    // A "98" result status is handled first as an expired session; an empty result
                    // message falls back to the SESSION_EXPIRED text.
                    if (confirmation.getResultMessage().equals("")) {
                        AppUtils.showSessionExpired(this, this.getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpired(this, confirmation.getResultMessage());
                    }
                } else if (code.equals("00")) {
                    // Success moves on only for the create_goal action. The account number passed
                    // is the displayed part after "-", and the server message becomes the
                    // confirmation text.
                    if (pendingAction.equals(getString(R.string.create_goal))) {
                        Intent intent = new Intent(this, ConfirmationActivity.class);
                        intent.putExtra("header", getString(R.string.open_platinum_saver));
                        intent.putExtra("accountNumber", sourceAccountInput.getText().toString());
                        intent.putExtra("message", message);
                        intent.putExtra("data", requestJson.toString());
                        // The account card is hidden on the next screen. The service forwarded is
                        // SAVING_GOAL_CREATION, not the confirmation service that was just called.
                        intent.putExtra("isCardInvisible", true);
                        intent.putExtra("isSuccessScreen", false);
                        intent.putExtra("RequestService", getString(R.string.SAVING_GOAL_CREATION));
                        startActivity(intent);
                    }
                } else if (code.equals("01")) {
                    AppUtils.showMessage(this, message);
                } else {
                    AppUtils.showMessage(this, message);
                }
            } catch (Exception cece) {
                // Any exception above, including a null status field, shows the result message, or
                // the error message if that is null.
                if (confirmation.getResultMessage() != null) {
                    AppUtils.showMessage(this, confirmation.getResultMessage());
                } else {
                    AppUtils.showMessage(this, confirmation.getErrorMessage());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try {
                // DashboardArray is a JSON array kept in the session store. Each entry becomes a
                // four-line row: the account number after "-", currency and balance, account type,
                // and holder name. For example, AccountNumnber "A-123", Currency "USD" and Balance
                // "50" give a row starting "123" then "USD 50". A missing AccountNumnber or
                // Balance key throws JSONException, which is swallowed, so the dialog opens with
                // no list.
                JSONArray sourceJsonArray = new JSONArray(SessionStore.getString(CreateGoal.this, "DashboardArray"));
                String[] sourceList = new String[sourceJsonArray.length()];
                for (int position = 0; position < sourceJsonArray.length(); position++) {
                    JSONObject currentObj = sourceJsonArray.getJSONObject(position);
                    String balance = currentObj.optString("Currency") + " " + currentObj.getString("Balance");
                    String accountType = currentObj.optString("AccountType");
                    String holderName = currentObj.optString("AccountHolderName");
                    String accountNumber = currentObj.getString("AccountNumnber").split("-")[1];
                    sourceList[position] = accountNumber + "\n" + balance + "\n" + accountType + "\n" + holderName;

                }
                // The picker listener gets the parsed JSON array and this activity, not the
                // display strings.
                builder.setAdapter(new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, sourceList, CreateGoal.this, 6), new AccountPickerListener(CreateGoal.this, sourceJsonArray, 9));
            } catch (JSONException E) {
            }

            // The title view is built whether or not parsing succeeded, so the dialog always
            // opens.
            TextView titleView = new TextView(CreateGoal.this);
            titleView.setText(R.string.select_source_account);
            titleView.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView.setPadding(10, 20, 10, 20);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(18);
            ViewUtils2.showDialogWithTitle(builder, titleView, true);

        }  else if (id == R.id.edtTenure) {
            AppUtils.hideKeyboard(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try {
                // nameList is a JSON array of "code-name" strings: "01-Holiday" gives code "01",
                // shown as "Holiday". Only the first two pieces are kept, so a name containing
                // another "-" is cut at it.
                JSONArray sourceJsonArray = new JSONArray(getIntent().getStringExtra("nameList"));
                String[] sourceList = new String[sourceJsonArray.length()];
                String[] sourceCodeList = new String[sourceJsonArray.length()];

                for (int position = 0; position < sourceJsonArray.length(); position++) {
                    String[] typeObj = sourceJsonArray.getString(position).split("-");
                    sourceCodeList[position] = typeObj[0];
                    sourceList[position] = typeObj[1];

                }
                // Codes and labels go to the listener as parallel arrays, with selector 0; the
                // currency picker below uses the same listener class with 1.
                builder.setItems(sourceList, new CreateGoalChoiceListener(CreateGoal.this, sourceCodeList, sourceList, 0));
            } catch (JSONException E) {
            }

            TextView titleView = new TextView(CreateGoal.this);
            titleView.setText(R.string.goal_name);
            titleView.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView.setPadding(10, 20, 10, 20);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(18);
            ViewUtils2.showDialogWithTitle(builder, titleView, true);

        }  else if (id == R.id.edt_currency) {
            AppUtils.hideKeyboard(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            try {
                // Uses the same "code-name" format as nameList, read from the currency extra.
                JSONArray sourceJsonArray = new JSONArray(getIntent().getStringExtra("currency"));
                String[] sourceList = new String[sourceJsonArray.length()];
                String[] sourceCodeList = new String[sourceJsonArray.length()];

                for (int position = 0; position < sourceJsonArray.length(); position++) {
                    String[] typeObj = sourceJsonArray.getString(position).split("-");
                    sourceCodeList[position] = typeObj[0];
                    sourceList[position] = typeObj[1];

                }
                builder.setItems(sourceList, new CreateGoalChoiceListener(CreateGoal.this, sourceCodeList, sourceList, 1));
            } catch (JSONException E) {
            }

            final TextView titleView = new TextView(CreateGoal.this);
            titleView.setText(R.string.select_currency);
            titleView.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView.setPadding(10, 20, 10, 20);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(18);
            ViewUtils2.showDialogWithTitle(builder, titleView, true);

        } else  if (id == R.id.imv_back) {
            onBackPressed();
        } else if (id == R.id.btn_cancel) {
            onBackPressed();
        } else if (id == R.id.edtStartDate) {
            AppUtils.hideKeyboard(this);
            // Get Current Date
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

            // DatePickerCallback receives this activity; the picker opens on today's date.
            datePickerDialog = new DatePickerDialog(this, R.style.datepicker, new DatePickerCallback(this, 2),
                    year, month, dayOfMonth);
            // The minimum date is set 10,000 ms before now, so the earliest allowed day is today
            // and earlier days are blocked.
            long now = System.currentTimeMillis() - 10000;
            datePickerDialog.getDatePicker().setMinDate(now);


            // The dialog closes only through its own buttons, not through back or a tap outside.
            datePickerDialog.setCancelable(false);
            datePickerDialog.setCanceledOnTouchOutside(false);
            datePickerDialog.show();

        } else if (id == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // Checks run in this order and stop at the first failure: amount, source of funds,
            // comment or tenure empty; then the two ComposeUtils amount checks, each failing when
            // it returns false; then the terms box. Only these fields are checked, so start date
            // and currency are not.
            if (ViewUtils2.isInputEmpty(amountInput)
                    || ViewUtils2.isFieldEmpty(sourceFundsInput)
                    || ViewUtils2.isInputEmpty(commentInput)
                    || ViewUtils2.isFieldEmpty(tenureInput)) {
                Toast.makeText(CreateGoal.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            }
            else if (!ComposeUtils.isTextBlank(amountInput)) {
                Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
            } else if (!ComposeUtils.isTextInvalid(amountInput)) {
                AppUtils.showMessage(this, getString(R.string.enter_valid_amount_decimal));
            } else if (!termsCheckBox.isChecked()) {
                Toast.makeText(this, getString(R.string.accept_terms_conditions), Toast.LENGTH_SHORT).show();
            } else {
                // Rebuilt on each valid submit; a JSONException while filling it is ignored and
                // leaves a partial object.
                requestJson = new JSONObject();
                try {
                    requestJson.put("Amount", amountInput.getText().toString());
                    requestJson.put("SourceAccNo", sourceAccountNo);

                } catch (JSONException e) {

                }
                // Recorded before sending so that onResponse acts on the reply to this action.
                pendingAction = getString(R.string.create_goal);

                RequestParams generatePIN = new RequestParams();
                GenericIntegrator generateIntegrator = new GenericIntegrator();
                if (pendingAction.equals(getString(R.string.create_goal))) {
                    generatePIN = generateIntegrator.generateDefaultRequest(this, getString(R.string.SAVING_GOAL_CONFIRMATION), SessionStore.getString(CreateGoal.this, "SessionID"));
                    // The request reuses the form. The amount is sent as GoalAmount and the
                    // comment field as MontlyDeposit; both are set up as amount inputs in
                    // onCreate. The source of funds is sent trimmed.
                    ViewUtils2.putText(amountInput, generatePIN, "GoalAmount");
                    generatePIN.put(("GoalName"), goalName);
                    ViewUtils2.putText(commentInput, generatePIN, "MontlyDeposit");
                    generatePIN.put("SourceOfFunds", sourceFundsInput.getText().toString().trim());
                    generatePIN.put("TargetDate", targetDate);
                    generatePIN.put("currency", currencyCode);

                }
                // When offline, no task is created, requestTask keeps its previous value and
                // nothing is sent.
                if (AppUtils.isNetworkAvailable(this)) {
                    requestTask = new LoadingTask();
                    requestTask.activity = this;
                    requestTask.host = CreateGoal.this;
                    requestTask.execute(RequestParams.toRequestString(generatePIN));
                } else {
                    AppUtils.showMessage(this, this.getResources().getString(R.string.isInternetConnection));
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_goal);

        // Lookup errors are only logged; the setup below uses whatever fields were assigned.
        try {
            titleText = findViewById(R.id.txv_title);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            homeIcon = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountInput = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountInput = findViewById(R.id.edt_source_account);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentInput = findViewById(R.id.edt_comment);
            tenureLabel = findViewById(R.id.txvTenure);
            tenureInput = findViewById(R.id.edtTenure);
            sourceIncomeLabel = findViewById(R.id.txv_source_income);
            sourceFundsInput = findViewById(R.id.edt_source_funds);
            startDateInput = findViewById(R.id.edtStartDate);
            startDateLabel = findViewById(R.id.txvStartDate);
            currencyLabel = findViewById(R.id.txv_currency);
            currencyInput = findViewById(R.id.edt_currency);
            termsCheckBox = findViewById(R.id.terms_conditions);
            termsText = findViewById(R.id.tv_terms);


            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edtTenure).setOnClickListener(this);
            findViewById(R.id.edtStartDate).setOnClickListener(this);
            findViewById(R.id.edt_currency).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        titleText.setText(getString(R.string.open_platinum_saver));
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tenureLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tenureInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceIncomeLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceFundsInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        startDateLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        startDateInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        termsText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currencyLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currencyInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The span covers characters 70 to 90 of the terms string, so that string must be at least
        // 90 characters long or setSpan throws; LinkMovementMethod makes the span clickable.
        SpannableString sb = new SpannableString(getString(R.string.terms_and_conditions_url));
        LinkClickSpan linkSpan = new LinkClickSpan(this, 3);
        sb.setSpan(linkSpan, 70, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // This is the same tv_terms view held in termsText; it receives the spanned text.
        TextView textView = findViewById(R.id.tv_terms);
        textView.setText(sb);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.BLUE);
        try {
            // Pre-fills the source account from the first dashboard entry: for "A-123", the code
            // "A" goes to sourceAccountNo and "123" is shown. An empty array or a missing key
            // throws JSONException, which is only logged, leaving the field blank and
            // sourceAccountNo null.
            JSONArray sourceJsonArray = new JSONArray(SessionStore.getString(this, "DashboardArray"));
            JSONObject currentObj = sourceJsonArray.getJSONObject(0);
            String accountNumber = (currentObj.getString("AccountNumnber"));
            String[] accountCode = accountNumber.split("-");
            sourceAccountNo = accountCode[0];
            sourceAccountInput.setText(accountCode[1]);
        } catch (JSONException E) {
            E.printStackTrace();
        }
        homeIcon.setOnClickListener(new ActionClickListener(this, 27));
        homeIcon.setColorFilter(ContextCompat.getColor(this
                , R.color.white));

        // The amount and comment fields get the same amount-input setup, in line with the comment
        // value being sent as MontlyDeposit.
        AppUtils.setupAmountInputs(new NoMenuEditText[]{amountInput}, this);
        AppUtils.setupAmountInputs(new NoMenuEditText[]{commentInput}, this);

        // The submit button is relabelled Proceed.
        submitButton.setText(getString(R.string.proceed));
    }
}
