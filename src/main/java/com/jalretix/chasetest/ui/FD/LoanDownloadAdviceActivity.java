/*
 * Lets the user pick a loan account, a date range and a file format, then either download the
 * account's full statement or have it e-mailed. It reuses the fd_download_advice layout and makes
 * its date and type rows visible. onClick checks every field and the date order, sets action, and
 * calls sendRequest, which sends a LOAN_ACCOUNT_FULL_STATEMENT request on a LoadingTask hosted by
 * this activity; onResponse then opens the returned address or shows a message. The dates, their
 * millisecond values, the format and the account number are read from fields this class never
 * assigns itself; it passes itself to the date, option and account picker objects.
 */
package com.jalretix.chasetest.ui.FD;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StyledListAdapter;
import unnamed.AccountPickerListener;
import unnamed.DatePickerListener;
import unnamed.OptionPickerListener;
import unnamed.ViewUtils2;
import unnamed.ResponseListener;
import unnamed.PaymentFieldKeys;
import unnamed.NavigationClickListener3;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class LoanDownloadAdviceActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    public TextView titleView, sourceAccountLabel,startDateLabel,endDateLabel,typeLabel;
    public NoMenuEditText sourceAccountField;
    /**
     * fromDate, toDate and format start as empty strings and go into the request unchanged; action
     * chooses between download and e-mail as set by the click handlers.
     */
    public String sourceAccountNo,action,fromDate="", toDate="",format;
    public ImageView homeImage;
    public Button cancelButton,submitButton;
    public EditText startDateField,endDateField,typeField;
    public DatePickerDialog datePicker;
    public Calendar calendar;
    /**
     * Today's date, refreshed on each showDatePicker call and used as the picker's starting day.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public String pendingFromDate = "", pendingToDate = "";

    public LoadingTask requestTask;
    /**
     * Compared only when fromDate and toDate differ; both start at 0, so values never set cannot
     * trip the order check.
     */
    public long fromTimeMillis, toTimeMillis;

    static {
        new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    }

    /**
     * Both branches build the same default request with the session ID, account number, FromDate,
     * ToDate and Format, and differ only in EMAIL_FLAG: N for download, Y for e-mail. onClick
     * always sets action to one of these two strings first, so params is always replaced.
     */
    public final void sendRequest(){
        AbstractMap params=new RequestParams();
        GenericIntegrator integrator= new GenericIntegrator();

        if (action.equals(getString(R.string.download))) {

            params=integrator.generateDefaultRequest(LoanDownloadAdviceActivity.this,getString(R.string.LOAN_ACCOUNT_FULL_STATEMENT), SessionStore.getValue(LoanDownloadAdviceActivity.this, "SessionID"));
            params.put(PaymentFieldKeys.ACCOUNT_NO, sourceAccountNo);

            params.put(PaymentFieldKeys.EMAIL_FLAG, "N");

            params.put("FromDate", fromDate);
            params.put("ToDate", toDate);
            params.put("Format", format);
        }else if (action.equals(getString(R.string.email_id))){
            params=integrator.generateDefaultRequest(LoanDownloadAdviceActivity.this,getString(R.string.LOAN_ACCOUNT_FULL_STATEMENT), SessionStore.getValue(LoanDownloadAdviceActivity.this, "SessionID"));
            params.put(PaymentFieldKeys.ACCOUNT_NO, sourceAccountNo);
            params.put(PaymentFieldKeys.EMAIL_FLAG, "Y");

            params.put("FromDate", fromDate);
            params.put("ToDate", toDate);
            params.put("Format", format);
        }


        // With no network only a message is shown; requestTask then keeps whatever task it held
        // before.
        if (AppUtils.isNetworkAvailable(LoanDownloadAdviceActivity.this)) {

            requestTask = new LoadingTask();
            requestTask.activity = LoanDownloadAdviceActivity.this;
            requestTask.host=LoanDownloadAdviceActivity.this;

            LoadingTask task = requestTask;
            // The whole map is flattened into one request string, the task's single argument.
            String url = RequestParams.toRequestString(params);
            task.execute(new String[]{url});
        } else {
            AppUtils.showMessage(LoanDownloadAdviceActivity.this, this.getResources().getString(R.string.isInternetConnection));
        }

    }

    /**
     * Opens a date dialog starting on today; type, either from or to, is handed to
     * DatePickerListener together with this activity, and it is the only thing that tells the two
     * date fields apart.
     */
    public final void showDatePicker(String type) {
        calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

        //Create datepicker

        datePicker=new  DatePickerDialog(this, R.style.datepicker, new DatePickerListener(this,type,2), selectedYear, selectedMonth, selectedDay);

        // The latest pickable moment is ten seconds before now, so future days are blocked. Within
        // the first ten seconds after midnight this falls on the previous day, so today cannot be
        // picked then.
        long maxDate = (System.currentTimeMillis() - 10000L);
        datePicker.getDatePicker().setMaxDate(maxDate);
        // Back-key and outside-tap dismissal are both turned off, so the dialog closes only
        // through its own buttons.
        datePicker.setCancelable(false);
        datePicker.setCanceledOnTouchOutside(false);
        datePicker.show();
    }

    /**
     * Handles the task's reply: TIMEDOUT in any letter case stops with a timeout message, result
     * code 98 means session expiry and outranks the status, 00 is success, and 01 and every other
     * status show the server message.
     */
    @Override
    public final void onResponse(String result) {

        requestTask.progressDialog.dismiss();
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(LoanDownloadAdviceActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser parser = new DropdownResultParser(result);

        String rc = parser.getResultStatusMessage();
        String status = parser.getStatusCode();
        String message = parser.getMessage();

        try {
            if (rc.equals("98")) {
                // The server's result message is used for expiry when non-empty; an empty one
                // falls back to SESSION_EXPIRED.
                if (parser.getResultMessage().equals("")) {
                    AppUtils.handleSessionExpiry(LoanDownloadAdviceActivity.this, this.getResources().getString(R.string.SESSION_EXPIRED));
                } else
                    AppUtils.handleSessionExpiry(LoanDownloadAdviceActivity.this, parser.getResultMessage());
            } else if (status.equals("00")) {


                if (action.equals(getString(R.string.download))) {
                    // Unlike the FD advice screen, a download success carries the address as the
                    // plain message rather than JSON. An empty message cannot be opened, so the
                    // success dialog is shown with that empty text; any other message is parsed as
                    // a URI and offered to an app that can view it.
                    if (message.isEmpty()){
                        AppUtils.showSuccessMessage(LoanDownloadAdviceActivity.this, message);
                    }else{
                        Intent myIntent = new Intent(Intent.ACTION_VIEW);
                        myIntent.setData(Uri.parse(message));
                        startActivity(myIntent);
                    }


                } else if (action.equals(getString(R.string.email_id))){
                    AppUtils.showSuccessMessage(LoanDownloadAdviceActivity.this, message);
                }
            } else if (status.equals("01")) {

                AppUtils.showMessage(LoanDownloadAdviceActivity.this, message);
            } else{

                AppUtils.showMessage(LoanDownloadAdviceActivity.this, message);
            }

        } catch (Exception e) {
            // Exceptions from the branches above end here, including a null result code or no app
            // to view the address; the parser's result message wins unless it is null.
            if (parser.getResultMessage() != null) {
                AppUtils.showMessage(LoanDownloadAdviceActivity.this, parser.getResultMessage());
            } else {
                AppUtils.showMessage(LoanDownloadAdviceActivity.this, parser.getErrorMessage());
            }
        }
    }

    /**
     * Dispatches on view id: the account field opens an account list, the two date fields open
     * date pickers, the type field opens a format list, back leaves, btn_cancel (captioned E-Mail)
     * asks for an e-mail and btn_submit asks for a download.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.edt_source_account) {
            AppUtils.hideKeyboard(LoanDownloadAdviceActivity.this);

            //step1 : create builder
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(this);

            try {

                // Each DashboardArray entry becomes a four-line row: the account number segment
                // after its first hyphen, currency with balance, type and holder name;
                // AccountNumnber L-778, for example, shows as 778. Balance uses getString, so an
                // entry lacking it throws JSONException and leaves the builder without rows.
                final JSONArray accountList = new JSONArray(SessionStore.getValue(this,"DashboardArray"));

                String[] from = new String[accountList.length()];
                for (int position = 0; position < accountList.length(); position++) {
                    JSONObject jsonObject = accountList.getJSONObject(position);

                    String balance = jsonObject.optString("Currency") + " " + jsonObject.getString("Balance");
                    String accountSubType = jsonObject.optString("AccountType");
                    String accountName = jsonObject.optString("AccountHolderName");
                    from[position] = jsonObject.getString("AccountNumnber").split("-")[1] + "\n" + balance + "\n" + accountSubType + "\n" + accountName;
                }

                StyledListAdapter adapter
                        = new StyledListAdapter(
                        this,
                        R.layout.list_item_with_divider,
                        R.id.text_view,

                        from, this, 23);

                // Taps map back into the same array by position.
                DialogInterface.OnClickListener onClickListener =
                        new AccountPickerListener(this,accountList,27);
                //step3 : set adapter and click listener
                builder.setAdapter(adapter, onClickListener);

            } catch (JSONException e) {
            }

            //Step2 : create custom title view
            TextView titleView = new TextView(LoanDownloadAdviceActivity.this);
            titleView.setText(R.string.select_source_account);
            titleView.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView.setPadding(10, 20, 10, 20);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(18);


            // Reached even after a JSONException, in which case the builder has no adapter.
            ViewUtils2.showWithCustomTitle(builder, titleView, true);

        } else if (v.getId() == R.id.imv_back) {
            onBackPressed();

        } else if (v.getId() == R.id.btn_cancel) {
            // action is set before the checks, so it stays email_id even when they fail and
            // nothing is sent.
            action=getString(R.string.email_id);

            // All four inputs must be filled; any empty one shows txtEmpty and the request is not
            // sent.
            if (ViewUtils2.isFieldEmpty(sourceAccountField) || ViewUtils2.isTextEmpty(startDateField) || ViewUtils2.isTextEmpty(endDateField) || typeField.getText().toString().isEmpty()){
                Toast.makeText(LoanDownloadAdviceActivity.this, getResources().getString(R.string.txtEmpty),
                        Toast.LENGTH_SHORT).show();
            }else {

                // The order check runs only when the date strings differ. If fromTimeMillis is
                // 1,000 above toTimeMillis, the start is later than the end and date_validation is
                // shown. Equal strings skip the millisecond comparison entirely.
                if (!fromDate.equals(toDate) &&(fromTimeMillis > toTimeMillis)){
                    Toast.makeText(LoanDownloadAdviceActivity.this, getResources().getString(R.string.date_validation),
                            Toast.LENGTH_SHORT).show();
                }else{
                    sendRequest();
                }

            }

        }else if (v.getId() == R.id.edtStartDate) {

            AppUtils.hideKeyboard(LoanDownloadAdviceActivity.this);
            // from and to tell the picker callback which end of the range is being set.
            showDatePicker("from");


        } else if (v.getId() == R.id.edtEndDate) {

            AppUtils.hideKeyboard(LoanDownloadAdviceActivity.this);
            showDatePicker("to");

        }else if (v.getId() == R.id.edtType) {

            AppUtils.hideKeyboard(LoanDownloadAdviceActivity.this);


            //dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {


                JSONArray  backendNameList;
                String[] displayName;
                // Each option is a backend name and a display name joined by a hyphen; split on
                // it, PDF-PDF gives PDF for both parts, and Xls-Xls gives Xls for both.
                JSONArray recordArray = new JSONArray();
                recordArray.put("PDF-PDF");
                recordArray.put("Xls-Xls");

                backendNameList = recordArray;
                displayName = new String[backendNameList.length()];
                String backendName[]=new String[backendNameList.length()];

                for (int i = 0; i < backendNameList.length(); i++) {

                    String values=backendNameList.getString(i);
                    String[] split = values.split("-");
                    backendName[i] = split[0];
                    displayName[i] = split[1];

                }



                // The list shows displayName, while OptionPickerListener receives both arrays,
                // whose indexes match the list rows.
                builder.setItems(displayName,new OptionPickerListener(this,backendName,displayName,26));
            } catch (JSONException e) {

            }

            //show dialog with custom title
            TextView titleView = new TextView(this);
            titleView.setText(R.string.select_type);
            titleView.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView.setPadding(10, 20, 10, 20);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(18);


            ViewUtils2.showWithCustomTitle(builder, titleView, true);

        }else if (v.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(LoanDownloadAdviceActivity.this);

            if (ViewUtils2.isFieldEmpty(sourceAccountField) || ViewUtils2.isTextEmpty(startDateField) || ViewUtils2.isTextEmpty(endDateField) || typeField.getText().toString().isEmpty()){
                Toast.makeText(LoanDownloadAdviceActivity.this, getResources().getString(R.string.txtEmpty),
                        Toast.LENGTH_SHORT).show();
            }else {

                // Same order rule as the e-mail path; download is set only once every check
                // passes.
                if (!fromDate.equals(toDate) &&(fromTimeMillis > toTimeMillis)){
                    Toast.makeText(LoanDownloadAdviceActivity.this, getResources().getString(R.string.date_validation),
                            Toast.LENGTH_SHORT).show();
                }else{
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("SourceAccNo", sourceAccountNo);

                    } catch (JSONException e) {
                    }
                    action=getString(R.string.download);
                    sendRequest();
                }

            }
        }
    }


    /**
     * Binds the fd_download_advice layout, including the date and type rows, and routes clicks on
     * back, account, type, both dates and both buttons to onClick; a failed lookup is only
     * printed.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_download_advice);

        try {
            titleView = findViewById(R.id.txv_title);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            homeImage = findViewById(R.id.imv_home);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountField = findViewById(R.id.edt_source_account);
            startDateLabel = findViewById(R.id.txvStartDate);
            startDateField = findViewById(R.id.edtStartDate);
            endDateLabel = findViewById(R.id.txvEndDate);
            endDateField = findViewById(R.id.edtEndDate);
            typeLabel = findViewById(R.id.txvType);
            typeField = findViewById(R.id.edtType);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edtType).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.edtStartDate).setOnClickListener(this);
            findViewById(R.id.edtEndDate).setOnClickListener(this);


        } catch (Exception e) {
            e.printStackTrace();
        }

        getIntent().getStringExtra("servName");

        // Captions are set in code because the layout is shared with the FD advice screen; the
        // cancel button becomes the e-mail action.
        titleView.setText("Loan Statement");
        cancelButton.setText("E-Mail");
        submitButton.setText("Download");

        sourceAccountLabel.setText("Select Loan Account");

        // Each line loads Outfit-Regular.ttf from the assets anew and applies it to one view.
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        startDateLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        startDateField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        endDateLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        endDateField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        typeLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        typeField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));


        // The home icon uses its own click object, not onClick, and its image is tinted white.
        homeImage.setOnClickListener(new NavigationClickListener3(LoanDownloadAdviceActivity.this, 1));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

        // The FD advice screen, which shares this layout, never touches these six views; here they
        // are made visible so the range and format can be entered.
        startDateLabel.setVisibility(View.VISIBLE);
        startDateField.setVisibility(View.VISIBLE);
        endDateLabel.setVisibility(View.VISIBLE);
        endDateField.setVisibility(View.VISIBLE);
        typeLabel.setVisibility(View.VISIBLE);
        typeField.setVisibility(View.VISIBLE);

    }
}
