/*
 * Collects the details of a standing order for one of three services and sends them to the server:
 * utility payment, local (other) bank transfer, or same-bank transfer, chosen by the "servName"
 * intent extra. Picker dialogs are filled from intent extras and the session's dashboard accounts,
 * and their selections return through listener objects built here. Submitting validates the form,
 * and submitRequest then builds a RequestParams and runs a LoadingTask whose reply arrives in
 * onResponse. For the local-bank path with a checked attachment, the file is first uploaded
 * through the static uploadTask, and onSelected then submits. The shared requestType field decides
 * both which request submitRequest builds and how onResponse handles the reply.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountSelectionListener;
import unnamed.AppUtils;
import unnamed.IndexedClickListener;
import unnamed.CameraOptionListener;
import unnamed.ComposeUtils;
import unnamed.DatePickerListener;
import unnamed.StandingOrderChoiceListener;
import unnamed.DismissDialogListener;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SelectionAdapter;
import unnamed.SessionStore;
import unnamed.StringPairCallback;
import unnamed.ViewBindingHolder;
import unnamed.ViewUtils2;

/**
 * The activity is its own click handler, its own network-response listener (onResponse) and its
 * own upload-result callback (onSelected).
 */
public class StandingOrderFormActivity extends BaseActivity implements ResponseListener, StringPairCallback, View.OnClickListener {
    public TextView tranTypeLabel, commentLabel, timeOfDayLabel, accountNoLabel, utilityPaymentLabel;
    public EditText  edtExecute, edtStartDate, edtAccountNo, edtUtilityPayment, edtCurrency ,  edtEndDate, edtTimeOfDay, edtOrderName;
  public NoMenuEditText  sourceAccountField, amountField , tranTypeField;
    public TextView noteLabel, endDateLabel, startDateLabel, executeLabel, currencyLabel, orderNameLabel;
    public ImageView homeButton, crossImageView;
    public RadioButton uploadImageRadio;
    /**
     * Static, so the upload task outlives any single instance; onSelected reads its dialog to
     * close the upload progress indicator.
     */
    public static ViewBindingHolder uploadTask;
    public String serviceName, accountNumber, beneficiaryName;
    /**
     * day, month and year are refreshed from the current date on every showDatePicker call.
     * checkedTranType is the index preselected in the transfer-type list, and -1 means no item
     * starts checked.
     */
    public int day, month, year,checkedTranType =-1;
    /**
     * These values are read when building the request. isEft must hold "Y" or "N" before the
     * local-bank currency list is opened, because onClick calls equals on it, and any other value
     * yields an empty list.
     */
    public String executeEvery, transferCurrency, timeOfDay,  isEft, selectedUtility;
    public TextView  beneficiaryLabel;
     public NoMenuEditText beneficiaryField ;
    public  DatePickerDialog datePickerDialog;
    public  Calendar calendar;
    public  Button submitButton, cancelButton;
    public  TextView titleView, amountLabel, sourceAccountLabel;
    public TextView commentField;
    public LoadingTask serviceTask;
    /**
     * Replaced with a fresh empty object on each valid submit, then passed as the "data" extra to
     * the confirmation screen.
     */
    public JSONObject requestData;
    public String fromDate = "";
    public String toDate = "";
    /**
     * Both payment dates start empty and are sent unchanged as PaymentStartDate and
     * PaymentEndDate.
     */
    public String paymentStartDate ="";
    public String paymentEndDate = "";
    /**
     * Set to serviceName just before each submitRequest call. The same value later selects the
     * branch in onResponse, so it must not change while a request is in flight.
     */
    public String requestType;
    public String uploadFileName = "";
    public String accountCurrency = "";
    /**
     * The attachment sent by the upload path. It is set by createImageFile or by the file-picker
     * result, and cleared by the cross icon.
     */
    public File uploadFile = null, filesDir;
    /**
     * MIME type paired with uploadFile in the upload call: "image/jpeg" for camera captures, or
     * whatever AppUtils.getMimeType reports for picked files.
     */
    public String uploadMimeType = "";
    /**
     * Absolute path of the file created by createImageFile; the camera result reads EXIF from it
     * and writes the JPEG bytes to it.
     */
    public String imagePath;
    /**
     * Day/month/four-digit-year pattern, fixed to an English locale so digits and separators do
     * not vary with the device locale.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    /**
     * MediaStore entry inserted by createImageFile on Android 10 and later.
     */
    public Uri imageUri2;


    /**
     * Binds the views, shows or hides fields for the chosen service, applies the bundled font, and
     * preselects the first dashboard account as the source.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.standing_order_form);
        // Every clickable field and button below is routed to onClick, which tells them apart by
        // view id.
        try {
            titleView = findViewById(R.id.txv_title);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            homeButton = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountField = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountField = findViewById(R.id.edt_source_account);
            accountNoLabel = findViewById(R.id.txvAccountNo);
            edtAccountNo = findViewById(R.id.edtAccountNo);
            orderNameLabel = findViewById(R.id.txvOrderName);
            edtOrderName = findViewById(R.id.edtOrderName);
            utilityPaymentLabel = findViewById(R.id.txvUtilityPayment);
            edtUtilityPayment = findViewById(R.id.edtUtilityPayment);
            currencyLabel = findViewById(R.id.txvCurrency);
            edtCurrency = findViewById(R.id.edtCurrency);
            timeOfDayLabel = findViewById(R.id.txvTimeOfDay);
            edtTimeOfDay = findViewById(R.id.edtTimeOfDay);
            executeLabel = findViewById(R.id.txvExecute);
            edtExecute = findViewById(R.id.edtExecute);
            startDateLabel = findViewById(R.id.txvStartDate);
            edtStartDate = findViewById(R.id.edtStartDate);
            endDateLabel = findViewById(R.id.txvEndDate);
            edtEndDate = findViewById(R.id.edtEndDate);
            beneficiaryLabel =  findViewById(R.id.txv_beneficiary);
            beneficiaryField = findViewById(R.id.edt_beneficiary);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentField = findViewById(R.id.edt_comment);
            noteLabel = findViewById(R.id.txvNote);
            tranTypeLabel = findViewById(R.id.txv_tran_type);
            tranTypeField = findViewById(R.id.edt_tran_type);
            uploadImageRadio = findViewById(R.id.rbUploadImage);
            crossImageView = findViewById(R.id.ivCrossImage);
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edtUtilityPayment).setOnClickListener(this);
            findViewById(R.id.edtCurrency).setOnClickListener(this);
            findViewById(R.id.edtTimeOfDay).setOnClickListener(this);
            findViewById(R.id.edtExecute).setOnClickListener(this);
            findViewById(R.id.edtStartDate).setOnClickListener(this);
            findViewById(R.id.edtEndDate).setOnClickListener(this);
            findViewById(R.id.edt_tran_type).setOnClickListener(this);
            findViewById(R.id.edt_beneficiary).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.ivCrossImage).setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();}
        // The "servName" extra is required: it titles the screen, and the equals calls below throw
        // NullPointerException when it is missing.
        String servName = getIntent().getStringExtra("servName");
        titleView.setText(servName);
        serviceName = servName;
        // The utility payment service shows the typed account number and hides the beneficiary and
        // currency fields. Same-bank transfers hide the currency. Any other service shows the
        // transfer-type picker. All non-utility services hide the account number and utility
        // picker and show the beneficiary picker.
        if (serviceName.equals(getString(R.string.utility_payment))) {
            beneficiaryLabel.setVisibility(View.GONE);
            beneficiaryField.setVisibility(View.GONE);
            accountNoLabel.setVisibility(View.VISIBLE);
            edtAccountNo.setVisibility(View.VISIBLE);
            currencyLabel.setVisibility(View.GONE);
            edtCurrency.setVisibility(View.GONE);
        } else {
            if (serviceName.equalsIgnoreCase(getString(R.string.own_other_sbm_bank))) {
                currencyLabel.setVisibility(View.GONE);
                edtCurrency.setVisibility(View.GONE);
            } else {
                tranTypeLabel.setVisibility(View.VISIBLE);
                tranTypeField.setVisibility(View.VISIBLE);
            }
            accountNoLabel.setVisibility(View.GONE);
            edtAccountNo.setVisibility(View.GONE);
            utilityPaymentLabel.setVisibility(View.GONE);
            edtUtilityPayment.setVisibility(View.GONE);
            beneficiaryLabel.setVisibility(View.VISIBLE);
            beneficiaryField.setVisibility(View.VISIBLE);
        }
        // Every label, field and button gets the same asset typeface, loaded afresh with
        // createFromAsset for each view.
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        accountNoLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtAccountNo.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        utilityPaymentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtUtilityPayment.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currencyLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        timeOfDayLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtTimeOfDay.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        executeLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtExecute.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        startDateLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtStartDate.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        endDateLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtEndDate.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        orderNameLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtOrderName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        noteLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        uploadImageRadio.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tranTypeLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        tranTypeField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // The upload radio is handled by a separate listener, index 1, rather than by onClick.
        uploadImageRadio.setOnClickListener(new IndexedClickListener(this,1));
        try {
            // The first dashboard account is the default source. "AccountNumnber" is split on
            // hyphens: the part before the first hyphen is kept as accountNumber for the request,
            // and the second part is displayed. For example, "123-Savings" keeps "123" and shows
            // "Savings". An empty array makes getJSONObject(0) throw a JSONException, which is
            // caught and leaves the source blank. A value with no hyphen throws
            // ArrayIndexOutOfBoundsException, which this catch does not handle.
            JSONArray dashArray = new JSONArray(SessionStore.getValue(StandingOrderFormActivity.this, "DashboardArray"));
            JSONObject getJSONDataObj = dashArray.getJSONObject(0);
            accountNumber = getJSONDataObj.getString("AccountNumnber").split("-")[0];
            sourceAccountField.setText(getJSONDataObj.getString("AccountNumnber").split("-")[1]);
            // optString gives an empty string when "Currency" is absent. This value becomes
            // fromCurrency in the conversion request.
            accountCurrency = getJSONDataObj.optString("Currency");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    homeButton.setOnClickListener(new IndexedClickListener(this,0));
    homeButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
    // Applies the shared amount formatting from AppUtils to the amount field.
    AppUtils.applyAmountFormat(new NoMenuEditText[]{amountField}, this);
        submitButton.setText(getString(R.string.proceed));

}
    /**
     * Dispatches on the clicked view's id. Each picker branch hides the keyboard, builds a list
     * from JSON, and shows it with a centred white-on-primary title view. If the JSON cannot be
     * parsed, the dialog still opens, but with no items.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // Each account row has four lines: the displayed account part, currency plus
                // balance, account type and holder name. For example: "Savings\nUSD
                // 250.00\nCurrent\nA. Holder". AccountSelectionListener receives the whole array
                // so that a chosen position can be mapped back to its JSON object.
                JSONArray getJSONArray = new JSONArray(SessionStore.getValue(this, "DashboardArray"));
                String[] in = new String[getJSONArray.length()];
                for (int b = 0; b < getJSONArray.length(); b++) {
                    JSONObject getJSONDataObj = getJSONArray.getJSONObject(b);
                    String balance = getJSONDataObj.optString("Currency") + " " + getJSONDataObj.getString("Balance");
                    String accountType = getJSONDataObj.optString("AccountType");
                    String beneficiaryName = getJSONDataObj.optString("AccountHolderName");
                    in[b] = getJSONDataObj.getString("AccountNumnber").split("-")[1] + "\n" + balance + "\n" + accountType + "\n" + beneficiaryName;
                }
                SelectionAdapter arrayAdapter = new SelectionAdapter(this, R.layout.list_item_with_divider, R.id.text_view, in , this,4);
                builder.setAdapter(arrayAdapter, new AccountSelectionListener(this,getJSONArray,11));
            } catch (JSONException e) {
            }
            TextView view = new TextView(this);
            view.setText(R.string.select_source_account);
            view.setBackgroundColor(getResources().getColor(R.color.primary));
            view.setPadding(10, 20, 10, 20);
            view.setGravity(Gravity.CENTER);
            view.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            view.setTextColor(Color.WHITE);
            view.setTextSize(18);
            ViewUtils2.showWithCustomTitle(builder, view,true);
        } else if (id == R.id.edtUtilityPayment) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // Entries are "code-label" strings. split("-") keeps only the text between the
                // first and second hyphens as the label, so "E1-Power-Grid" gives code "E1" and
                // label "Power". An entry without a hyphen throws ArrayIndexOutOfBoundsException,
                // which is not caught here.
                JSONArray array = new JSONArray(getIntent().getStringExtra("utilityArray"));
                String[] items = new String[array.length()];
                String[] codes = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    String value = array.getString(i);
                    codes[i] = value.split("-")[0];
                    items[i] = value.split("-")[1];
                }
                builder.setItems(items, new StandingOrderChoiceListener(this, codes, items,2));
            } catch (JSONException ignored) {
            }
            TextView view = new TextView(this);
            view.setText(R.string.select_utility_payment);
            view.setBackgroundColor(getResources().getColor(R.color.primary));
            view.setPadding(10, 20, 10, 20);
            view.setGravity(Gravity.CENTER);
            view.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            view.setTextColor(Color.WHITE);
            view.setTextSize(18);
            ViewUtils2.showWithCustomTitle(builder, view,true);
        } else if (id == R.id.edt_tran_type) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(this);
            try {
                JSONArray getJSONArray = new JSONArray(getIntent().getStringExtra("tranTypeList"));
                String[] tranTypeName = new String[getJSONArray.length()];
                final String[] tranTypeCode = new String[getJSONArray.length()];
                for (int b = 0; b < getJSONArray.length(); b++) {
                    String tranType = getJSONArray.getString(b);
                    tranTypeCode[b] = tranType.split("-")[0];
                    tranTypeName[b] = tranType.split("-")[1];
                }
                // A single-choice list instead of a plain item list, so the previously chosen type
                // at checkedTranType is shown checked.
                builder.setSingleChoiceItems(tranTypeName, checkedTranType, new StandingOrderChoiceListener(this, tranTypeCode, tranTypeName,0));
            } catch (JSONException e) {
            }
            TextView view = new TextView(this);
            view.setText(R.string.select_transfer_type);
            view.setBackgroundColor(getResources().getColor(R.color.primary));
            view.setPadding(10, 20, 10, 20);
            view.setGravity(Gravity.CENTER);
            view.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            view.setTextColor(Color.WHITE);
            view.setTextSize(18);
            ViewUtils2.showWithCustomTitle(builder, view,true);
        } else if (id == R.id.ivCrossImage) {
            // Tapping the cross drops the attachment: it unchecks the radio, hides the cross and
            // clears uploadFile, so a later submit skips the upload when the radio is visible.
            uploadImageRadio.setChecked(false);
            crossImageView.setVisibility(View.GONE);
            uploadFile = null;
        } else if (id == R.id.edtCurrency) {
            // For the local-bank service, the currency list depends on the transfer type.
            // ComposeUtils.isTextEmpty must report false for the transfer-type field, or a toast
            // asks for a type first. isEft "Y" reads "EFTCurrency", "N" reads "RTGSCurrency", and
            // any other value gives an empty list.
            if (serviceName.equalsIgnoreCase(getString(R.string.local_bank))) {
                if (!ComposeUtils.isTextEmpty(tranTypeField)) {
                    AppUtils.hideKeyboard(this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    try {
                        JSONArray array;
                        if (isEft.equals("Y")) {
                            array = new JSONArray(getIntent().getStringExtra("EFTCurrency"));
                        } else {
                            if (isEft.equals("N"))
                                array = new JSONArray(getIntent().getStringExtra("RTGSCurrency"));
                            else
                                array = new JSONArray();
                        }
                        String[] items = new String[array.length()];
                        String[] codes = new String[array.length()];
                        for (int i = 0; i < array.length(); i++) {
                            String value = array.getString(i);
                            codes[i] = value.split("-")[0];
                            items[i] = value.split("-")[1];
                        }
                        builder.setItems(items, new StandingOrderChoiceListener(this, codes, items,3));
                    } catch (JSONException ignored) {
                    }
                    TextView view = new TextView(this);
                    view.setText(R.string.select_currency);
                    view.setBackgroundColor(getResources().getColor(R.color.primary));
                    view.setPadding(10, 20, 10, 20);
                    view.setGravity(Gravity.CENTER);
                    view.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                    view.setTextColor(Color.WHITE);
                    view.setTextSize(18);
                    ViewUtils2.showWithCustomTitle(builder, view,true);
                } else {
                    Toast.makeText(this, getString(R.string.select_tran_type), Toast.LENGTH_SHORT).show();
                }
            } else {
                AppUtils.hideKeyboard(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                try {
                    // Services other than local bank take their currencies from the single
                    // "currencyArray" extra. The label is the text between the first and second
                    // hyphens, as in the other pickers.
                    JSONArray array = new JSONArray(getIntent().getStringExtra("currencyArray"));
                    String[] items = new String[array.length()];
                    String[] codes = new String[array.length()];
                    for (int i = 0; i < array.length(); i++) {
                        String value = array.getString(i);
                        codes[i] = value.split("-")[0];
                        items[i] = value.split("-")[1];
                    }
                    builder.setItems(items, new StandingOrderChoiceListener(this, codes, items,4));
                } catch (JSONException ignored) {
                }
                TextView view = new TextView(this);
                view.setText(R.string.select_currency);
                view.setBackgroundColor(getResources().getColor(R.color.primary));
                view.setPadding(10, 20, 10, 20);
                view.setGravity(Gravity.CENTER);
                view.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                view.setTextColor(Color.WHITE);
                view.setTextSize(18);
                ViewUtils2.showWithCustomTitle(builder, view,true);
            }
        } else if (id == R.id.edtTimeOfDay) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                JSONArray array = new JSONArray(getIntent().getStringExtra("todoArray"));
                String[] items = new String[array.length()];
                String[] codes = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    String value = array.getString(i);
                    codes[i] = value.split("-")[0];
                    items[i] = value.split("-")[1];
                }
                builder.setItems(items, new StandingOrderChoiceListener(this, codes, items,5));
            } catch (JSONException ignored) {
            }
            TextView view = new TextView(this);
            view.setText(R.string.select_time_of_day);
            view.setBackgroundColor(getResources().getColor(R.color.primary));
            view.setPadding(10, 20, 10, 20);
            view.setGravity(Gravity.CENTER);
            view.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            view.setTextColor(Color.WHITE);
            view.setTextSize(18);
            ViewUtils2.showWithCustomTitle(builder, view,true);
        } else if (id == R.id.edtExecute) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // Frequency options come from the "frequencyArray" extra.
                JSONArray array = new JSONArray(getIntent().getStringExtra("frequencyArray"));
                String[] items = new String[array.length()];
                String[] codes = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    String value = array.getString(i);
                    codes[i] = value.split("-")[0];
                    items[i] = value.split("-")[1];
                }
                builder.setItems(items, new StandingOrderChoiceListener(this, codes, items,6));
            } catch (JSONException ignored) {
            }
            TextView view = new TextView(this);
            view.setText(R.string.select_execute);
            view.setBackgroundColor(getResources().getColor(R.color.primary));
            view.setPadding(10, 20, 10, 20);
            view.setGravity(Gravity.CENTER);
            view.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            view.setTextColor(Color.WHITE);
            view.setTextSize(18);
            ViewUtils2.showWithCustomTitle(builder, view,true);
        } else if (id == R.id.edt_beneficiary) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                JSONArray array = new JSONArray(getIntent().getStringExtra("benList"));
                String[] items = new String[array.length()];
                String[] codes = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    String value = array.getString(i);
                    codes[i] = value.split("-")[0];
                    // The limit of 2 splits only at the first hyphen, so names that contain
                    // hyphens survive whole. For example, "B7-Joint-Account" gives code "B7" and
                    // label "Joint-Account".
                    items[i] = value.split("-", 2)[1];
                }
                builder.setItems(items, new StandingOrderChoiceListener(this, codes, items,1));
            } catch (JSONException ignored) {
            }
            TextView view = new TextView(this);
            view.setText(R.string.select_beneficiary);
            view.setBackgroundColor(getResources().getColor(R.color.primary));
            view.setPadding(10, 20, 10, 20);
            view.setGravity(Gravity.CENTER);
            view.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            view.setTextColor(Color.WHITE);
            view.setTextSize(18);
            ViewUtils2.showWithCustomTitle(builder, view,true);
        } else if (id == R.id.edtStartDate) {
            AppUtils.hideKeyboard(this);
            // The "from" and "to" tags are passed through to DatePickerListener, so one dialog
            // method serves both date fields.
            showDatePicker("from");
        } else if (id == R.id.edtEndDate) {
            AppUtils.hideKeyboard(this);
            showDatePicker("to");
        }
        else if (id == R.id.imv_back) {
            // The back icon and the cancel button both leave the screen the same way.
            onBackPressed();
        }
        else if (id == R.id.btn_cancel) {
            onBackPressed();
        }
        else if (id == R.id.btn_submit) {
            // Validation runs in a fixed order, and the first failure shows a message and stops.
            // The order is: required common fields (amount, source, order name, both dates, time
            // of day, frequency, trimmed comment); currency for local bank; the amount checks;
            // then the service-specific fields. Only when all pass does a request or an upload
            // start.
            AppUtils.hideKeyboard(this);
            if (ViewUtils2.isNoMenuFieldEmpty(amountField) || ViewUtils2.isNoMenuFieldEmpty(sourceAccountField) || ViewUtils2.isFieldEmpty(edtOrderName) || edtStartDate.getText().toString().isEmpty() || ViewUtils2.isFieldEmpty(edtEndDate) || ViewUtils2.isFieldEmpty(edtTimeOfDay) || ViewUtils2.isFieldEmpty(edtExecute)
                    || commentField.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string
                        .txtEmpty), Toast.LENGTH_SHORT).show();
            } else {
                // The currency check uses exact equals, while the branch further down uses
                // equalsIgnoreCase for the same resource string.
                if (serviceName.equals(getString(R.string.local_bank))) {
                    if (edtCurrency.getText().toString().isEmpty()) {
                        Toast.makeText(this, getResources().getString(R.string
                                .txtEmpty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The amount must pass ComposeUtils.isTextBlank and then
                // ComposeUtils.isTextInvalid, each returning true, before any request is built.
                // Each failure shows its own message.
                if (!ComposeUtils.isTextBlank(amountField)) {
                    Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                } else {
                    if (!ComposeUtils.isTextInvalid(amountField)) {
                        AppUtils.showAlert(this, getString(R.string.enter_valid_amount_decimal));
                    } else {
                        requestData = new JSONObject();
                        // Utility payments also need the typed account number and a chosen
                        // utility. Non-local services need a beneficiary. Local bank needs a
                        // beneficiary and a transfer type, and may need an upload.
                        if (serviceName.equals(getString(R.string.utility_payment))) {
                            if (ViewUtils2.isFieldEmpty(edtAccountNo) || ViewUtils2.isFieldEmpty(edtUtilityPayment)) {
                                Toast.makeText(this, getResources().getString(R.string
                                        .txtEmpty), Toast.LENGTH_SHORT).show();
                            } else {
                                requestType = serviceName;
                                submitRequest();
                            }
                        } else if (!serviceName.equalsIgnoreCase(getString(R.string.local_bank))) {
                            if (ViewUtils2.isNoMenuFieldEmpty(beneficiaryField)) {
                                Toast.makeText(this, getResources().getString(R.string
                                        .txtEmpty), Toast.LENGTH_SHORT).show();
                            } else {
                                requestType = serviceName;
                                submitRequest();
                            }
                        } else {
                            if (ViewUtils2.isNoMenuFieldEmpty(beneficiaryField) || ViewUtils2.isNoMenuFieldEmpty(tranTypeField)) {
                                Toast.makeText(this, getResources().getString(R.string
                                        .txtEmpty), Toast.LENGTH_SHORT).show();
                            } else {
                                // The radio is visible only after onResponse has seen
                                // UPLOADDOCUMENTS "Y". When it is visible and checked, the file is
                                // uploaded first, and onSelected submits the order once the upload
                                // reports success. When it is hidden or unchecked, the order is
                                // submitted directly.
                                if (uploadImageRadio.getVisibility() == View.VISIBLE) {
                                    if (uploadImageRadio.isChecked()) {
                                        try {
                                            String CIF = SessionStore.getValue(this, "CIF");
                                            // The upload key joins CIF, account number and amount
                                            // text with underscores, for example "C1_123_500.00".
                                            String uploadValue = CIF + "_" + accountNumber + "_" + amountField.getText().toString();
                                            if (AppUtils.isNetworkAvailable(this)) {
                                                uploadTask = new ViewBindingHolder();
                                                uploadTask.table = this;
                                                uploadTask.root = this;
                                                // The first entry is the upload key and the second
                                                // the service tag. The MIME list pairs
                                                // AppUtils.UPLOAD_CONTENT_TYPES[0] with the
                                                // attachment's own type. Both activity slots of the
                                                // holder point here, so the result comes back to
                                                // onSelected.
                                                String[] requestTypes = new String[]{uploadValue, "STOOtherBank"            };
                                                File[] uploadFiles   = {uploadFile};
                                                String[] mimeTypes = new String[]{AppUtils.UPLOAD_CONTENT_TYPES[0], uploadMimeType};
                                                uploadTask.uploadFiles(requestTypes, uploadFiles, mimeTypes);
                                            } else {
                                                AppUtils.showAlert(this, getResources().getString(R
                                                        .string.isInternetConnection));
                                            }
                                        } catch (Exception e) {
                                            e.getStackTrace();
                                        }
                                    } else {
                                        requestType = serviceName;
                                        submitRequest();
                                    }
                                } else {
                                    requestType = serviceName;
                                    submitRequest();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Shows the attachment options dialog once all permissions are granted, from
     * onRequestPermissionsResult. It cannot be dismissed by back or outside touch, only through
     * its options. Take photo, choose from library, upload file and remove each go to
     * CameraOptionListener with indices 0 to 3, and cancel only dismisses. Any exception while
     * building the dialog is swallowed, and nothing is shown.
     */
    public void showCameraDialog() {
        try {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.camera_dialog);
            TextView titleView = dialog.findViewById(R.id.title);
            TextView takePhoto = dialog.findViewById(R.id.take_photo);
            TextView chooseFromLibrary = dialog.findViewById(R.id.choose_from_library);
            TextView cancelOption = dialog.findViewById(R.id.cancel);
            TextView removePhoto = dialog.findViewById(R.id.remove_photo);
            TextView uploadPhoto = dialog.findViewById(R.id.upload_pdf);
            // Set the custom font for each text view
            titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            takePhoto.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            chooseFromLibrary.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            removePhoto.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            uploadPhoto.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            if (!uploadImageRadio.isChecked()) {
                removePhoto.setVisibility(View.GONE);
            } else {
                removePhoto.setVisibility(View.VISIBLE);
            }
            uploadPhoto.setVisibility(View.VISIBLE);
            removePhoto.setVisibility(View.GONE);
            takePhoto.setOnClickListener(new CameraOptionListener(this, dialog,0));
            chooseFromLibrary.setOnClickListener(new CameraOptionListener(this, dialog,1));
            cancelOption.setOnClickListener(new DismissDialogListener(dialog,17));
            uploadPhoto.setOnClickListener(new CameraOptionListener(this, dialog,2));
            removePhoto.setOnClickListener(new CameraOptionListener(this, dialog,3));

            dialog.show();
        } catch (Exception ignored) {
        }

    }
    /**
     * Builds a fresh picker opened on today's date and stores it in datePickerDialog. The minimum
     * date is set ten seconds before now, so today stays selectable while all earlier days are
     * disabled. The chosen date is handled by DatePickerListener using the "from" or "to" tag.
     */
    public void showDatePicker(final String type) {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, R.style.datepicker, new DatePickerListener(this, type,3), year, month, day);
        long timeInMilliseconds = System.currentTimeMillis();
        datePickerDialog.getDatePicker().setMinDate(timeInMilliseconds - 10000);
        datePickerDialog.setCancelable(false);
        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.show();

    }
    /**
     * Request code 0 is a camera capture that returns a thumbnail bitmap in the "data" extra.
     * Request code 2 is a picked file that is copied into the app's private files directory. Any
     * other code, or a result that is not RESULT_OK, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                    try {
                        // createImageFile must run first: it sets imagePath, which the EXIF read
                        // and the JPEG write both use, and uploadFile, which the upload sends.
                        createImageFile();
                        ExifInterface ei = null;
                        try {
                            ei = new ExifInterface(imagePath);
                            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_NORMAL);

                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    rotateBitmap(imageBitmap, 90);
                                    break;

                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    rotateBitmap(imageBitmap, 180);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    rotateBitmap(imageBitmap, 270);
                                    break;
                                case ExifInterface.ORIENTATION_NORMAL:
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                        }
                        // The bitmap is compressed at JPEG quality 100 into memory and then
                        // written in one call to imagePath. This replaces the contents of the file
                        // created above.
                        try {
                            FileOutputStream fos = new FileOutputStream(imagePath);
                            uploadMimeType = "image/jpeg";
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] bitmapData = stream.toByteArray();
                            fos.write(bitmapData);
                            fos.close();
                            uploadImageRadio.setChecked(true);
                            crossImageView.setVisibility(View.VISIBLE);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // These run after both try blocks, so the radio and cross appear even when
                    // creating or writing the file threw IOException.
                    uploadImageRadio.setChecked(true);
                    crossImageView.setVisibility(View.VISIBLE);

                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    try {
                        if (data != null) {
                            // The radio and cross are shown only when AppUtils.getFileName returns
                            // a non-empty name.
                            Uri uri = data.getData();
                            uploadFileName = AppUtils.getFileName(uri, this);
                            if (uploadFileName.length() != 0) {
                                uploadImageRadio.setChecked(true);
                                crossImageView.setVisibility(View.VISIBLE);
                            }
                            String uploadFilePath = uri.getPath();
                            uploadMimeType = AppUtils.getMimeType(uri, this);
                            filesDir = this.getFilesDir();
                            // The copy keeps the picked file's display name, but
                            // resolveInDirectory rejects names that would escape filesDir.
                            // createNewFile returns false for an existing file, which is then
                            // overwritten by writeToFile. Any failure here is silently ignored.
                            uploadFile = resolveInDirectory(filesDir, uploadFileName);
                            boolean newFile = uploadFile.createNewFile();
                            String encodedBytes = AppUtils.readUriContent(uri, this);
                            AppUtils.writeToFile(encodedBytes, uploadFile);
                        }
                    } catch (Exception ignored) {

                    }
                }
                break;
        }
    }
    /**
     * Canonicalising resolves "..", ".", and symbolic links before the prefix test, so a name like
     * "../shared_prefs/x" resolves outside baseDir and is rejected. The trailing separator added
     * to basePath stops a sibling such as "files2/x" from passing a prefix test against "files".
     */
    private static File resolveInDirectory(File baseDir, String name) throws IOException {
        File target = new File(baseDir, name);
        String basePath = baseDir.getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }
    /**
     * Returns a new bitmap rotated by the angle about the origin, with filtering on. The source is
     * not modified. For example, 90 degrees turns a 640x480 bitmap into a 480x640 one.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
    /**
     * Names the capture "JPEG_" plus a yyyyMMdd_HHmmss timestamp and an underscore. On Android 10
     * and later, the image is added to the shared Pictures collection through MediaStore, and its
     * DATA column gives a file path. On earlier versions, createTempFile puts it in the
     * app-specific Pictures directory and adds a unique suffix before ".jpg". Both paths set
     * imagePath and uploadFile to the same file.
     */
    public void createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = "JPEG_" + timeStamp + "_";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Use MediaStore to save the image
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            imageUri2 = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // Resolve the file system path of the new MediaStore entry
            Cursor cursor = null;
            String realPath;
            try {
                // The DATA column holds the entry's file-system path. Reading it lets later code
                // use a plain FileOutputStream and File, instead of the content URI.
                String[] proj = {MediaStore.Images.Media.DATA};
                cursor = getContentResolver().query(imageUri2, proj, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                realPath = cursor.getString(column_index);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            imagePath = realPath;
            uploadFile = new File(imagePath);
            resolver.openOutputStream(imageUri2);

        } else {
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File image = File.createTempFile(fileName, ".jpg", storageDir);
            imagePath = image.getAbsolutePath();
            uploadFile = image;

        }
    }
    /**
     * These are requested on Android versions before 13, where ensurePermissions checks storage
     * access as well as the camera.
     */
    public final String[] storagePermissions = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
    };
    /**
     * On Android 13 and later, only the camera permission is checked.
     */
    public final String[] cameraPermissions = {
        Manifest.permission.CAMERA
    };
    /**
     * Picks the permission list by SDK level and collects those not yet granted. Missing
     * permissions are requested with request code 101, and the method returns false, so the caller
     * must wait for onRequestPermissionsResult. It returns true only when every listed permission
     * is already granted.
     */
    public static boolean ensurePermissions(StandingOrderFormActivity activity) {
        ArrayList<String> permissionsToRequest = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            for (String permission : activity.cameraPermissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(permission);
                }
            }
        } else {
            for (String permission : activity.storagePermissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(permission);
                }
            }
        }

        if (!permissionsToRequest.isEmpty()) {
            activity.requestPermissions(permissionsToRequest.toArray(new String[0]), 101);
            return false;
        }
        return true;
    }
    /**
     * Handles the reply to a LoadingTask started by submitRequest. The progress dialog is
     * dismissed first on every path. "TIMEDOUT" gives a timeout alert. Result status "98" means
     * the session has expired, shown with the server's message or a default. A status code other
     * than "00" shows the server message. "00" is routed by requestType.
     */
    @Override
    public void onResponse(String responseString) {
        serviceTask.progressDialog.dismiss();
        if (responseString.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(StandingOrderFormActivity.this,
                    getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser ack = new DropdownResultParser(responseString);
            String result = ack.getResultStatusMessage();
            String errorCode = ack.getStatusCode();
            String message = ack.getMessage();
            try {
                if (result.equals("98")) {
                    String m = ack.getResultMessage();
                    if (m.equals(""))
                        AppUtils.showSessionExpired(this, getResources().
                                getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showSessionExpired(this, ack.getResultMessage());
                } else if (!errorCode.equals("00")) {
                    if (errorCode.equals("01"))
                        AppUtils.showAlert(StandingOrderFormActivity.this, message);
                    else
                        AppUtils.showAlert(StandingOrderFormActivity.this, message);
                } else {
                    // The three order services open the same confirmation screen. They differ only
                    // in the header, and each passes the server message and the requestData JSON.
                    if (requestType.equals(getString(R.string.utility_payment))) {
                        Intent i = new Intent(this, ConfirmationActivity.class);
                        i.putExtra("header", getString(R.string.utility_payment));
                        i.putExtra("message", message);
                        i.putExtra("data", requestData.toString());
                        i.putExtra("isCardInvisible", true);
                        i.putExtra("isSuccessScreen", true);
                        i.putExtra("RequestService", getString(R.string.ADDING_STANDINGORDER_UTILITY_PAY1));
                        startActivity(i);
                    } else if (requestType.equals(getString(R.string.local_bank))) {
                        Intent i = new Intent(this, ConfirmationActivity.class);
                        i.putExtra("header", getString(R.string.local_bank));
                        i.putExtra("message", message);
                        i.putExtra("data", requestData.toString());
                        i.putExtra("isCardInvisible", true);
                        i.putExtra("isSuccessScreen", true);
                        i.putExtra("RequestService", getString(R.string.ADDING_STANDINGORDER_UTILITY_PAY1));
                        startActivity(i);
                    } else if (requestType.equals(getString(R.string.own_other_sbm_bank))) {
                        Intent i = new Intent(this, ConfirmationActivity.class);
                        i.putExtra("header", getString(R.string.own_other_sbm_bank));
                        i.putExtra("message", message);
                        i.putExtra("data", requestData.toString());
                        i.putExtra("isCardInvisible", true);
                        i.putExtra("isSuccessScreen", true);
                        i.putExtra("RequestService", getString(R.string.ADDING_STANDINGORDER_UTILITY_PAY1));
                        startActivity(i);
                    } else if (requestType.equalsIgnoreCase(getString(R.string.TREASURY_RATES_CONVERT_AMOUNT))) {
                        JSONObject obj = new JSONObject(message);
                        String uploadDocument = obj.optString("UPLOADDOCUMENTS");
                        if (uploadDocument.equalsIgnoreCase("Y")) {
                            uploadImageRadio.setVisibility(View.VISIBLE);
                        } else {
                            uploadImageRadio.setVisibility(View.GONE);
                            requestType = serviceName;
                            submitRequest();
                        }
                    }
                }
            } catch (Exception e) {
                // Parsing failures fall back to the parser's result message, or to its error
                // message when that is null.
                if (ack.getResultMessage() != null)
                    AppUtils.showAlert(StandingOrderFormActivity.this, ack.getResultMessage());
                else
                    AppUtils.showAlert(StandingOrderFormActivity.this,
                            ack.getErrorMessage());
            }
        }
    }

    /**
     * Builds the request for the current requestType. The three order types share the confirmation
     * service, the session ID, the source account, the amount, name, frequency, dates, time of day
     * and comment. They differ in TRANSFER_TYPE ("Utility", "other Bank", "Same Bank") and in the
     * beneficiary: typed account number for utility, beneficiaryName otherwise. Local bank also
     * adds currency and isEFT. A requestType matching no branch sends the default empty
     * RequestParams.
     */
    public void submitRequest() {
        RequestParams radioRequest = new RequestParams();
        GenericIntegrator dropGenerator = new GenericIntegrator();
        if(requestType.equals(getString(R.string.utility_payment))){
            radioRequest = dropGenerator.generateDefaultRequest(this,getString(R.string.STANDING_ORDER_CONFIRMATION), SessionStore.getValue(this,"SessionID"));
            radioRequest.put("SelectSourceAccount",accountNumber);
            radioRequest.put(PaymentFieldKeys.TRANSFER_TYPE,"Utility");
            ViewUtils2.putAmount(amountField, radioRequest,"EnterAmount");
            radioRequest.put("EnterOrderName", edtOrderName.getText().toString().trim());
            radioRequest.put("ExecuteEvery", executeEvery);
            radioRequest.put("PaymentStartDate", paymentStartDate);
            radioRequest.put("PaymentEndDate",paymentEndDate);
            radioRequest.put("SelectBeneficiary",edtAccountNo.getText().toString());
            radioRequest.put("SelectUtilityPayment", selectedUtility);
            radioRequest.put("TimeOfDay", timeOfDay);
            radioRequest.put(PaymentFieldKeys.COMMENT, commentField.getText().toString());
        } else if (requestType.equals(getString(R.string.local_bank))) {
            radioRequest = dropGenerator.generateDefaultRequest(this,getString(R.string.STANDING_ORDER_CONFIRMATION), SessionStore.getValue(this,"SessionID"));
            radioRequest.put("SelectSourceAccount",accountNumber);
            radioRequest.put(PaymentFieldKeys.TRANSFER_TYPE,"other Bank");
            ViewUtils2.putAmount(amountField, radioRequest,"EnterAmount");
            radioRequest.put("EnterOrderName", edtOrderName.getText().toString().trim());
            radioRequest.put("ExecuteEvery", executeEvery);
            radioRequest.put("PaymentStartDate", paymentStartDate);
            radioRequest.put("PaymentEndDate",paymentEndDate);
            radioRequest.put("SelectBeneficiary",beneficiaryName);
            radioRequest.put("TimeOfDay", timeOfDay);
            radioRequest.put("TransferCurrency", transferCurrency);
            radioRequest.put("isEFT", isEft);
            radioRequest.put(PaymentFieldKeys.COMMENT, commentField.getText().toString());
        } else if (requestType.equals(getString(R.string.own_other_sbm_bank))) {
            radioRequest = dropGenerator.generateDefaultRequest(this,getString(R.string.STANDING_ORDER_CONFIRMATION), SessionStore.getValue(this,"SessionID"));
            radioRequest.put("SelectSourceAccount",accountNumber);
            radioRequest.put(PaymentFieldKeys.TRANSFER_TYPE,"Same Bank");
            ViewUtils2.putAmount(amountField, radioRequest,"EnterAmount");
            radioRequest.put("EnterOrderName", edtOrderName.getText().toString().trim());
            radioRequest.put("ExecuteEvery", executeEvery);
            radioRequest.put("PaymentStartDate", paymentStartDate);
            radioRequest.put("PaymentEndDate",paymentEndDate);
            radioRequest.put("SelectBeneficiary",beneficiaryName);
            radioRequest.put("TimeOfDay", timeOfDay);
            radioRequest.put(PaymentFieldKeys.COMMENT, commentField.getText().toString());
        } else if (requestType.equalsIgnoreCase(getString(R.string.TREASURY_RATES_CONVERT_AMOUNT))) {
            // The conversion request converts the entered amount from the first dashboard
            // account's currency to the chosen transfer currency. It sends the raw trimmed amount
            // text, rather than using ViewUtils2.putAmount.
            radioRequest = dropGenerator.generateDefaultRequest(this,getString(R.string.TREASURY_RATES_CONVERT_AMOUNT), SessionStore.getValue(this,"SessionID"));
            radioRequest.put("fromCurrency", accountCurrency);
            radioRequest.put("amount", amountField.getText().toString().trim());
            radioRequest.put("serviceType", "STOOtherBank");
            radioRequest.put("toCurrency", transferCurrency);
        }
        if(AppUtils.isNetworkAvailable(this)){
            // A new LoadingTask is created per request. Both activity and host point here, and
            // onResponse reads serviceTask.progressDialog.
            serviceTask = new LoadingTask();
            serviceTask.activity=this;
            serviceTask.host=this;
            serviceTask.execute(RequestParams.toRequestString(radioRequest));
        }else {
            AppUtils.showAlert(StandingOrderFormActivity.this,
                    getResources().getString(R.string.isInternetConnection));
        }
    }
    /**
     * Receives the upload outcome started from onClick. The upload dialog is closed first. A
     * timeout or an empty result gives a timeout alert. UPLOAD_SUCCESS submits the standing order
     * under serviceName. Any other result reports a failed upload.
     */
    @Override
    public void onSelected(String result, String response) {
        try {
            ((ProgressDialog) uploadTask.dialog).dismiss();
            if (result.equalsIgnoreCase(AppUtils.UPLOAD_TIMEOUT)) {
                AppUtils.showAlert(this,
                        getResources().getString(R.string.SERVER_TIMEOUT));
            } else if (result.length() != 0) {
                // Check if the upload was successful
                if (result.equalsIgnoreCase(AppUtils.UPLOAD_SUCCESS)) {
                    // Parse the JSON response to get the response message
                    JSONObject responseData = new JSONObject(response);
                    // The response must parse as JSON. If it does not, the exception reaches the
                    // catch below, which shows the timeout alert, and no order is submitted.
                    String responseMessage = responseData.optString("data");
                    requestType = serviceName;
                    submitRequest();
                } else {
                    AppUtils.showAlert(this,
                            getResources().getString(R.string.file_upload_failed));
                }

            } else {
                AppUtils.showAlert(this,
                        getResources().getString(R.string.SERVER_TIMEOUT));
            }
        } catch (Exception ignored) {
            AppUtils.showAlert(this,
                    getResources().getString(R.string.SERVER_TIMEOUT));
        }
    }
    /**
     * Request code 101 matches the one used by ensurePermissions. A single denial shows a toast
     * and stops. Otherwise the attachment dialog opens, including when grantResults is empty and
     * the loop finds nothing denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, getString(R.string.cameraPermission), Toast.LENGTH_SHORT).show();
                    return;

                }
            }

            // All permissions granted, show the attachment options
            showCameraDialog();

        }
    }

}
