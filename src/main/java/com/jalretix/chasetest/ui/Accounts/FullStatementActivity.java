/*
 * Runs the screen where a user requests a full account statement, sending every field, icon and
 * button click through one onClick handler. onCreate preselects the first account in the stored
 * "DashboardArray" JSON and shows the date range fields. The account and duration fields open list
 * dialogs, and the date fields open a date picker. Submit checks that the account and both dates
 * are filled and that the dates are in order, then shows a confirmation dialog. startDateText,
 * endDateText, startTime and endTime are read on submit but not assigned in this class, so they
 * keep their empty and zero defaults unless other code sets them.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityClickListener;
import unnamed.StyledListAdapter;
import unnamed.AccountPickerListener;
import unnamed.DatePickerListener;
import unnamed.OptionPickerListener;
import unnamed.AppConstants;
import unnamed.ViewUtils2;
import unnamed.OnClickDispatcher;
import unnamed.DismissDialogListener;
import unnamed.SessionStore;
import unnamed.AppUtils;

/**
 * The activity is its own click listener, so every view registered with this in onCreate ends up
 * in onClick.
 */
public class FullStatementActivity extends BaseActivity implements View.OnClickListener {
    public TextView title, durationLabel;
    public NoMenuEditText durationInput, sourceAccountInput;
    public Button cancelButton, submitButton;
    public ImageView homeIcon;
    public TextView sourceAccountLabel, startDateLabel, endDateLabel;
    public EditText startDateInput, endDateInput;
    public DatePickerDialog datePickerDialog;
    /**
     * These start as empty strings, so they compare equal until something assigns them.
     */
    public String startDateText = "", endDateText = "";
    public int year;
    public int month;
    public int dayOfMonth;
    public Calendar calendar;
    /**
     * Both default to zero and are compared only in the submit branch of onClick.
     */
    public long endTime, startTime;
    /**
     * Holds the text before the first hyphen of the preselected account's "AccountNumnber" value,
     * and is placed in the confirmation message.
     */
    public String accountNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_statement);
        // An exception thrown by any lookup or registration here is only printed, and onCreate
        // carries on.
        try {
            title = findViewById(R.id.txv_title);
            durationInput = findViewById(R.id.edt_durtion);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            durationLabel = findViewById(R.id.txv_duration);
            homeIcon = findViewById(R.id.imv_home);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountInput = findViewById(R.id.edt_source_account);
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edt_durtion).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.edtStartDate).setOnClickListener(this);
            findViewById(R.id.edtEndDate).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        title.setText(R.string.full_statement_request);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        durationLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        durationInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // The date views are looked up outside the try, so a failure here is not caught.
        startDateLabel = findViewById(R.id.txvStartDate);
        startDateInput = findViewById(R.id.edtStartDate);
        endDateLabel = findViewById(R.id.txvEndDate);
        endDateInput = findViewById(R.id.edtEndDate);
        startDateLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        startDateInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        endDateLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        endDateInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        startDateLabel.setVisibility(View.VISIBLE);
        startDateInput.setVisibility(View.VISIBLE);
        endDateLabel.setVisibility(View.VISIBLE);
        endDateInput.setVisibility(View.VISIBLE);
        // The duration row is hidden in favour of the date range, but its click handler stays
        // registered.
        durationLabel.setVisibility(View.GONE);
        durationInput.setVisibility(View.GONE);
        Drawable dob_icon = ContextCompat.getDrawable(this, R.drawable.dob_icon);
        // setCompoundDrawables draws a drawable at its current bounds, so without this 50 by 50
        // pixel box the icon would not show. The same instance serves both date fields.
        dob_icon.setBounds(0, 0, 50, 50);
        startDateInput.setCompoundDrawables(null, null, dob_icon, null);
        endDateInput.setCompoundDrawables(null, null, dob_icon, null);
        try {
            // If the stored array is empty, getJSONObject(0) throws JSONException, which is caught
            // here, so the account field stays blank and accountNumber stays null.
            JSONArray dbList = new JSONArray(SessionStore.get(this, "DashboardArray"));

            JSONObject obj = dbList.getJSONObject(0);
            // For a stored value such as "123-XXXX", accountNumber becomes "123" and the field
            // shows "XXXX".
            String[] sourceAccountDetails = obj.getString("AccountNumnber").split("-");
            accountNumber = sourceAccountDetails[0];
            sourceAccountInput.setText(sourceAccountDetails[1]);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        homeIcon.setOnClickListener(new ActivityClickListener(this,26));
        homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
        submitButton.setText(getString(R.string.proceed));
    }

    public static final int defaultValue = 0;

    static {
        new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    }

    @Override
    public final void onClick(View v) {
        // Each branch matches one registered view id, and only the first match runs.
        if (v.getId() == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            try {
                JSONArray dbList = new JSONArray(SessionStore.get(this, "DashboardArray"));
                // Each label has four lines: the part after the hyphen, the currency and balance,
                // the account type, and the holder name. optString gives an empty line when a key
                // is absent, while getString throws when a key is missing.
                String[] accounts = new String[dbList.length()];
                for (int i = 0; i < dbList.length(); i++) {
                    JSONObject object = dbList.getJSONObject(i);
                    String balance = object.optString("Currency") +" "+ object.getString("Balance");
                    String accountType = object.optString("AccountType");
                    String accountName = object.optString("AccountHolderName");
                    String accountLabel = object.getString("AccountNumnber").split("-")[1] +"\n" + balance+"\n"+accountType+"\n"+accountName;
                    // Labels are stored at the same index as their JSON element, so a chosen row
                    // index points back to the matching object in dbList.
                    accounts[i]=accountLabel;
                }
                // The listener receives the whole dbList, which lets it read the selected
                // account's full JSON object rather than just the label text.
                alert.setAdapter(new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, accounts, this,19), new AccountPickerListener(this,dbList,23));
            } catch (JSONException e) {
                // The dialog is shown without a list when the stored accounts cannot be read
            }
            // A new styled header view is built on every click and passed to ViewUtils2.showAlert
            // with the builder.
            TextView textView = new TextView(this);
            textView.setText(R.string.select_source_account);
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);
            ViewUtils2.showAlert(alert, textView, true);
        } else if (v.getId() == R.id.edt_durtion) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            try {
                // The choices come from the "durationList" extra of the launching Intent, which is
                // expected to be a JSON array of strings.
                JSONArray dbList = new JSONArray(getIntent().getStringExtra("durationList"));
                String[] sourceList = new String[dbList.length()];
                String[] sourceTypeList = new String[dbList.length()];
                for (int i = 0; i < dbList.length(); i++) {
                    String sourceAccNo = dbList.getString(i);
                    // Each entry is used both as the text shown and as the value passed to the
                    // listener.
                    sourceTypeList[i] = sourceAccNo;
                    sourceList[i] = sourceAccNo;
                }
                alert.setItems(sourceList, new OptionPickerListener(this,sourceTypeList,sourceList,25));
            } catch (JSONException e) {
                // The dialog is shown without items when the duration list cannot be read
            }
            TextView textView = new TextView(this);
            textView.setText(R.string.select_statement_duration);
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);
            ViewUtils2.showAlert(alert, textView, true);
        } else if (v.getId() == R.id.edtStartDate) {
            AppUtils.hideKeyboard(this);
            // The key tells DatePickerListener which of the two date fields the chosen date
            // belongs to.
            showDatePicker(AppConstants.dateKeys[0]);
        } else if (v.getId() == R.id.edtEndDate) {
            AppUtils.hideKeyboard(this);
            showDatePicker(AppConstants.dateKeys[1]);
        } else if (v.getId() == R.id.imv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // The checks run in order, and the first empty field shows the shared txtEmpty toast
            // without checking the rest.
            if (ViewUtils2.isEmptyText(sourceAccountInput)) {
                Toast.makeText(FullStatementActivity.this, FullStatementActivity.this.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (ViewUtils2.isEmptyField(startDateInput)) {
                Toast.makeText(FullStatementActivity.this, FullStatementActivity.this.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (ViewUtils2.isEmptyField(endDateInput)) {
                Toast.makeText(FullStatementActivity.this, FullStatementActivity.this.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (startDateText.equals(endDateText) || startTime <= endTime) {
                // No spaces are inserted around the account number or the dates, so the spacing
                // must come from the from and to strings themselves.
                String message = getString(R.string.send) +" "+ getString(R.string.full_statement_for_account)+accountNumber+ getString(R.string.from)+startDateInput.getText().toString()+getString(R.string.to)+endDateInput.getText().toString();
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // With the dialog not cancelable, only its two buttons can close it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.customdialog);
                TextView title = dialog.findViewById(R.id.title);
                TextView msg = dialog.findViewById(R.id.message);
                // The button with id cancel becomes Proceed and the one with id done becomes
                // Cancel, so changing ids in customdialog would swap their roles.
                Button done = dialog.findViewById(R.id.cancel);
                Button cancel = dialog.findViewById(R.id.done);
                done.setText(getString(R.string.proceed));
                cancel.setText(getString(R.string.cancel));
                title.setText(getResources().getString(R.string.app_name));
                done.setVisibility(View.VISIBLE);
                title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                done.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                cancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                msg.setText(message);
                done.setOnClickListener(new OnClickDispatcher(this,dialog,8));
                cancel.setOnClickListener(new DismissDialogListener(dialog,10));
                dialog.show();
            } else {
                Toast.makeText(FullStatementActivity.this, FullStatementActivity.this.getResources().getString(R.string.date_validation), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void showDatePicker(String keyMsg) {
        // The picker opens on today's date each time, and these fields are overwritten on every
        // call.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so it is
        // passed through without adjustment.
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(
                this,
                R.style.datepicker,
                new DatePickerListener(this,keyMsg, 1),
                year, month, dayOfMonth);

        // Capping the picker ten seconds before now keeps today selectable but blocks every future
        // date.
        long maxCurrentDate = System.currentTimeMillis() - 10000;
        datePickerDialog.getDatePicker().setMaxDate(maxCurrentDate);
        // Back presses and taps outside do not close the picker, so it is dismissed only through
        // its own buttons.
        datePickerDialog.setCancelable(false);
        datePickerDialog.setCanceledOnTouchOutside(false);

        datePickerDialog.show();
    }

}
