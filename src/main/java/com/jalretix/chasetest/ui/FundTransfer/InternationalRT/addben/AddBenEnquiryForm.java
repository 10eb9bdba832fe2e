/*
 * Builds a beneficiary enquiry form at run time from a field list carried in the launching intent,
 * sends the entered values as a request, and opens the next beneficiary screen when the reply
 * succeeds. onCreate parses the "data" extra through FormDataManager, and buildFormFields turns
 * each visible, retrievable field into labelled table rows. Each widget is filed in one of four
 * parallel arrays (text, integer, dropdown, mobile), each with its own counter.
 * attachTextWatchers, checkRequiredFields and submitForm read those arrays and counters, so the
 * form must be built before Next is pressed. sendRequest wraps the values with session data for a
 * LoadingTask, and onResponse handles the reply.
 */
package com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.SBMApp;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

import org.json.JSONObject;

import unnamed.AddBenTextWatcher;
import unnamed.ActionClickListener;
import unnamed.AddBenTouchListener;
import unnamed.AppUtils;
import unnamed.DecimalInputFilter;
import unnamed.DynamicBiller;
import unnamed.FormDataManager;
import unnamed.InputRangeFilter;
import org.json.simple.JSONArray;
import unnamed.JsonParser2;
import unnamed.LazyHolder;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;

/**
 * Acts as its own click listener for the back and Next buttons, and as the ResponseListener for
 * the request task it starts.
 */
public class AddBenEnquiryForm extends AppCompatActivity implements ResponseListener, View.OnClickListener {
    public ImageView backButton;
    public TextView titleView;
    public Button nextButton;
    /**
     * Every label row and field row that buildFormFields creates is appended to this table in
     * field order.
     */
    public TableLayout formTable;
    public TableRow.LayoutParams labelParams, fieldParams;
    public Typeface regularTypeface, labelTypeface;
    public Calendar calendar;
    public DatePickerDialog datePicker;
    public SimpleDateFormat dateFormat;
    /**
     * Date state kept for a picker; none of the methods here read it.
     */
    public int dayOfMonth, month, year;
    public AddBenEnquiryForm activity;

    /**
     * Assigned in sendRequest; onResponse reads its progressDialog, so a reply is only expected
     * after a request has been sent.
     */
    public LoadingTask requestTask;
    /**
     * Collects the values from all field kinds in submitForm; the same instance is reused on each
     * press of Next.
     */
    public final RequestParams requestParams = new RequestParams();

    /**
     * Each widget array holds 200 slots, filled from index 0 by its matching counter; a form with
     * more than 200 fields of one kind overflows into the surrounding catch and stops the build.
     */
    public final TextView[] labelViews = new TextView[200];
    public final TextInputEditText[] integerInputs = new TextInputEditText[200];
    public final TextInputEditText[] textInputs = new TextInputEditText[200];
    public final TextInputEditText[] mobileInputs = new TextInputEditText[200];
    /**
     * Parallel to mobileInputs: slot i holds the request key under which mobileInputs[i] is sent.
     */
    public final String[] mobileKeys = new String[200];

    public final MaterialAutoCompleteTextView[] dropdownInputs = new MaterialAutoCompleteTextView[200];
    public String headerKey = "";
    public String headerTitle = "";
    /**
     * The DynamicBiller field list produced by FormDataManager in onCreate and walked by
     * buildFormFields.
     */
    public ArrayList formFields;
    public String lastValue = "";
    /**
     * inputFields keeps the DynamicBiller for each free-text input at the same index as
     * textInputs. The dropdown vectors stay parallel to dropdownInputs through dropdownCount, and
     * integerKeys stays parallel to integerInputs.
     */
    public Vector inputFields,
            dropdownKeys,
            dropdownLabels,
            dropdownLookups, integerKeys,
            dropdownCodes;
    /**
     * Working values for the field currently being built; buildFormFields overwrites them on each
     * pass of its loop.
     */
    public String formData = "", lookupType = "", fieldType = "", inputTypeCode = "";
    public String fieldKey = "";
    public String fieldLabel = "";
    public String fieldName = "";
    public String lookupCode = "";
    public String fieldCode = "";
    public String visibleFlag = "1", enabledFlag = "1";
    public final String defaultValue = "";
    /**
     * Default text length used when a field gives no FieldLength; buildFormFields resets it to
     * "256" whenever the field's value is empty.
     */
    public String maxLength = "256";

    /**
     * submitForm reads these to turn a dropdown's shown text into a code, then that code into a
     * display name.
     */
    public Hashtable dropdownCodeByText,
            dropdownNameByCode;

    /**
     * Each counter is both the number of widgets built of that kind and the next free slot in its
     * array.
     */
    public int labelCount = 0,
            inputCount = 0, mobileCount = 0,
            integerCount = 0,
            dropdownCount = 0, unusedCount;
    /**
     * 40 + 40 - 80 evaluates to 0. The value is the start index of every loop over the input
     * arrays and an index into AppUtils.flags, with DEFAULT_FLAG + 1 used as the other index.
     */
    public static final int DEFAULT_FLAG = 40 + 40 - 80;
    /**
     * Passed to buildMobileRow as the enabled state of each mobile input.
     */
    public final boolean editable = AppUtils.flags[DEFAULT_FLAG];
    public ArrayList pendingRows = new ArrayList();
    public final ArrayList pendingList = new ArrayList();
    public int rowIndex;
    public LazyHolder lazyHolder = null;
    public final JsonParser2 jsonParser = new JsonParser2(2);
    public JSONArray jsonList = new JSONArray();

    {
        new GenericIntegrator();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamicbillerformlay);

        activity = this;
        try {
            backButton = findViewById(R.id.imv_back);
            titleView = findViewById(R.id.txv_title);
            formTable = findViewById(R.id.formTabLay);
            nextButton = findViewById(R.id.btn_next);
            backButton.setOnClickListener(this);
            nextButton.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String fontTag = AppUtils.tag;
            regularTypeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");

            Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf");
            labelTypeface = AppUtils.labelTypeface;
            Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf");

            // The "data" extra must be a JSON object string with a "formDetails" member. If that
            // member is missing, get returns null, toString throws, and the catch leaves the form
            // empty.
            formData = StringUtils.noNullString(getIntent().getStringExtra("data"));
            headerTitle = getIntent().getStringExtra(headerKey);
            titleView.setTypeface(labelTypeface);
            titleView.setText(headerTitle);
            nextButton.setTypeface(labelTypeface);

            inputFields = new Vector();
            dropdownKeys = new Vector();
            dropdownLabels = new Vector();
            dropdownLookups = new Vector();
            integerKeys = new Vector();
            dropdownCodes = new Vector();
            dropdownCodeByText = new Hashtable();
            dropdownNameByCode = new Hashtable();
            labelCount = 0;
            inputCount = 0;
            integerCount = 0;
            dropdownCount = 0;
            AbstractMap formMap = StringUtils.convertToJSONObjectUsingJsonObjString(formData);

            // FormDataManager is a shared singleton, so fields holds whatever the most recent
            // parse produced.
            FormDataManager.getInstance().parse(formMap.get("formDetails").toString());
            formFields = FormDataManager.getInstance().fields;

            buildFormFields();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the text, integer and dropdown inputs in that order, overwriting holdingMandatory at
     * each step, so later fields decide its value. The first blank dropdown returns at once.
     */
    public final void checkRequiredFields() {
        try {
            boolean holdingMandatory = AppUtils.flags[DEFAULT_FLAG + 1];

            if (inputCount == 0) {
                holdingMandatory = AppUtils.flags[DEFAULT_FLAG];
            } else {
                for (int k = 0; k < inputCount; k++) {
                    if (textInputs[k].getText().toString().trim().isEmpty()) {
                        holdingMandatory = AppUtils.flags[DEFAULT_FLAG + 1];
                    } else {
                        holdingMandatory = AppUtils.flags[DEFAULT_FLAG];
                    }
                }
            }
            if (integerCount == 0) {
                holdingMandatory = AppUtils.flags[DEFAULT_FLAG];
            } else {
                for (int l = 0; l < integerCount; l++) {
                    if (integerInputs[l].getText().toString().trim().isEmpty()) {
                        holdingMandatory = AppUtils.flags[DEFAULT_FLAG + 1];
                    } else {
                        holdingMandatory = AppUtils.flags[DEFAULT_FLAG];
                    }
                }
            }

            if (dropdownCount == 0) {
                holdingMandatory = AppUtils.flags[DEFAULT_FLAG];
            } else {
                for (int t = 0; t < dropdownCount; t++) {
                    if (dropdownInputs[t].getText().toString().trim().isEmpty()) {
                        holdingMandatory = AppUtils.flags[DEFAULT_FLAG + 1];
                        return;
                    }
                    holdingMandatory = AppUtils.flags[DEFAULT_FLAG];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gathers every built field into requestParams in this order: text inputs, integer inputs,
     * mobile inputs, dropdowns. It then sends them with request type MASTER_CARD_ADD_BEN_KEYS[3].
     */
    public final void submitForm() {
        String integerKey,
                dropdownFieldKey,
                dropdownCode = "",
                selCode;

        RequestParams params = this.requestParams;
        try {
            // A mandatory text field ("1") must be non-empty and match FieldMinMaxRegExp as a
            // whole string, because String.matches anchors both ends. The first failure shows a
            // message and returns before anything is sent.
            for (int i = DEFAULT_FLAG; i < inputCount; i++) {
                DynamicBiller dynamicBiller = (DynamicBiller) inputFields.elementAt(i);
                String fieldCode = dynamicBiller.FieldName;
                String mandatory = dynamicBiller.FieldMandatory;
                String fieldRegex = dynamicBiller.FieldMinMaxRegExp;
                String textValue = textInputs[i].getText().toString();
                if (mandatory.equalsIgnoreCase("1")) {
                    if ((textValue.length() == 0) || (!textValue.matches(fieldRegex))) {
                        AppUtils.showMessage(this, getResources().getString(R.string.PLEASE_ENTER_VALID_KEY));
                        return;
                    }
                }
                try {
                    // Values go in under FieldName, so two fields sharing a name leave only the
                    // later value.
                    params.put(fieldCode, textValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Integer inputs have no validation here; their trimmed text goes in under the key
            // recorded in integerKeys at the same index.
            for (int j = DEFAULT_FLAG; j < integerCount; j++) {
                if (integerInputs[j].getText() != null) {
                    integerKey = integerKeys.elementAt(j).toString();
                    params.put(integerKey, integerInputs[j].getText().toString().trim());
                }
            }
            for (int m = DEFAULT_FLAG; m < mobileCount; m++) {
                params.put(mobileKeys[m], mobileInputs[m].getText().toString().trim());
            }
            // For each dropdown, the request gets the resolved code under the field key. When the
            // field has a ReferenceName other than "amount", it also gets the display name under
            // that ReferenceName.
            for (int k = DEFAULT_FLAG; k < dropdownCount; k++) {
                dropdownFieldKey = dropdownKeys.elementAt(k).toString();
                dropdownCode = dropdownCodes.elementAt(k).toString();
                String label = dropdownInputs[k].getText().toString();
                // Hashtable does not accept a null key, so typed text with no entry in
                // dropdownCodeByText gives an empty selCode and an empty selName.
                selCode = StringUtils.noNullString((String) dropdownCodeByText.get(label));
                String selName = StringUtils.noNullString((String) dropdownNameByCode.get(selCode));
                // A blank dropdown ends this loop, so it and any dropdowns after it are left out
                // of the request, while the request is still sent.
                if (StringUtils.noNullString(label).isEmpty()) {
                    break;
                }
                params.put(dropdownFieldKey, selCode);
                if (!StringUtils
                        .noNullString(dropdownCode)
                        .isEmpty()) {
                    if (!dropdownCode.equalsIgnoreCase("amount")) {
                        params.put(dropdownCode, selName);
                    }
                }
            }
            sendRequest(params, PaymentFieldKeys.MASTER_CARD_ADD_BEN_KEYS[3]);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps params in a default request from GenericIntegrator with the stored SessionID, and adds
     * the intent's "selCode" extra and the params under two fixed keys. The whole map is encoded
     * to a single string for the task. Without a network it shows a message and starts no task.
     */
    public final void sendRequest(RequestParams params, String reqType) {
        try {
            RequestParams params2 = new RequestParams();
            AbstractMap reqMap = new GenericIntegrator().generateDefaultRequest(this, reqType, SessionStore.get(this, "SessionID"));
            reqMap.put(PaymentFieldKeys.MASTER_CARD_ADD_BEN_KEYS[4], getIntent().getStringExtra("selCode"));
            reqMap.put(PaymentFieldKeys.MASTER_CARD_ADD_BEN_KEYS[5], params);
            if (AppUtils.isNetworkAvailable(this)) {
                requestTask = new LoadingTask();
                // The task gets this activity as both its activity and its host. onResponse is the
                // ResponseListener callback on this class.
                requestTask.activity = this;
                requestTask.host = this;
                String requestStr = RequestParams.encode(reqMap);
                String[] reqParams = {requestStr};
                requestTask.execute(reqParams);
            } else {
                AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each DynamicBiller into rows. A field of type "5" is skipped, and only fields with
     * FieldVisible "1" and DataRetrieve "1" are shown. Each shown field gets a label row first.
     * Type "6" then gets a mobile row, "3" an integer input, "2" a dropdown, and any other type a
     * free-text input. Text watchers are attached only after every field is built, because they
     * loop over the final counts.
     */
    public final void buildFormFields() {
        try {
            TextView[] labelViews = this.labelViews;
            TextInputEditText[] integerInputs = this.integerInputs;
            MaterialAutoCompleteTextView[] dropdownInputs = this.dropdownInputs;
            TextInputEditText[] textInputs = this.textInputs;
            for (Object o : formFields) {
                DynamicBiller txnObj = (DynamicBiller) o;
                // A width of 0 with weight 1 fills the row.
                labelParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1);
                fieldParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1);
                // setMargins takes pixels, so these spacings change in size with screen density.
                labelParams.setMargins(17, 40, 15, 2);
                fieldParams.setMargins(15, 22, 15, 2);
                fieldType = StringUtils.noNullString(txnObj.FieldType);
                inputTypeCode = StringUtils.noNullString(txnObj.FieldDataType);
                lookupType = StringUtils.noNullString(txnObj.FieldDateFormat);
                StringUtils.noNullString(txnObj.FieldId);
                fieldKey = StringUtils.noNullString(txnObj.FieldName);
                fieldLabel = StringUtils.noNullString(txnObj.FieldCaption);
                StringUtils.noNullString(txnObj.FieldName);
                fieldName = StringUtils.noNullString(txnObj.FieldHint);
                visibleFlag = StringUtils.noNullString(txnObj.FieldVisible);
                enabledFlag = StringUtils.noNullString(txnObj.DataRetrieve);
                lookupCode = StringUtils.noNullString(txnObj.ReferenceName);
                maxLength = StringUtils.noNullString(txnObj.FieldLength);

                // noNullString turns a null FieldLength into the empty string, which this test
                // then replaces with "256".
                if (StringUtils.noNullString(maxLength).isEmpty()) {
                    maxLength = "256";
                }
                StringUtils.noNullString(txnObj.FieldValidationRegExp);
                if (!fieldType.equalsIgnoreCase("5")) {
                    if (visibleFlag.equalsIgnoreCase("1") && enabledFlag.equalsIgnoreCase("1")) {
                        // The hint is stored in the static SBMApp.label and read back for the
                        // widget below, so it always holds the hint of the last shown field.
                        SBMApp.label = (String) fieldName;
                        labelViews[this.labelCount] = new TextView(this);
                        labelViews[this.labelCount].setTypeface(labelTypeface);
                        labelViews[this.labelCount].setText((fieldLabel + " "));
                        labelViews[this.labelCount].setTextColor(getResources().getColor(R.color.black));
                        labelViews[this.labelCount].setLayoutParams(labelParams);
                        TableRow labelRow = new TableRow(this);
                        labelRow.addView(labelViews[this.labelCount]);
                        formTable.addView(labelRow);
                        this.labelCount += 1;
                        if (fieldType.equalsIgnoreCase("6")) {
                            TableRow mobileRow = buildMobileRow(this, SBMApp.label, txnObj.FieldSequence, txnObj.FieldName, maxLength, txnObj.FieldMinMaxRegExp, txnObj.FieldKeyBoardRegExp, editable, defaultValue, regularTypeface);
                            formTable.addView(mobileRow);
                            // the mobile row is complete; move on to the next field
                            continue;
                        }
                        if (fieldType.equalsIgnoreCase("3")) {
                            integerInputs[this.integerCount] = new TextInputEditText(this);
                            integerInputs[this.integerCount].setHint(SBMApp.label);
                            integerInputs[this.integerCount].setHintTextColor(getResources().getColor(R.color.greycolor));
                            integerInputs[this.integerCount].setTextColor(getResources().getColor(R.color.black));
                            integerInputs[this.integerCount].setTypeface(regularTypeface);
                            integerInputs[this.integerCount].setLayoutParams(fieldParams);
                            // Integer and dropdown inputs take their counter as view id, while
                            // text and mobile inputs take FieldSequence. An integer input and a
                            // dropdown built at the same index therefore share an id.
                            integerInputs[this.integerCount].setId(this.integerCount);
                            integerInputs[this.integerCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            // The cursor is hidden and a touch listener in mode 0 is attached, so
                            // this value is set through that listener rather than typed.
                            integerInputs[this.integerCount].setCursorVisible(false);
                            integerInputs[this.integerCount].setOnTouchListener(new AddBenTouchListener(this, 0));
                            TableRow fieldRow = new TableRow(this);
                            fieldRow.addView(integerInputs[this.integerCount]);
                            integerKeys.addElement(fieldKey);
                            formTable.addView(fieldRow);
                            this.integerCount++;
                            continue;
                        }
                        if (fieldType.equalsIgnoreCase("2")) {
                            // add at index dropdownCount appends, because each vector's size
                            // equals dropdownCount at this point, keeping all four vectors aligned
                            // with dropdownInputs.
                            dropdownKeys.add(dropdownCount, fieldKey);
                            dropdownLabels.add(dropdownCount, fieldLabel);
                            dropdownLookups.add(dropdownCount, txnObj.DropDownValues);
                            dropdownCodes.add(dropdownCount, lookupCode);
                            dropdownInputs[dropdownCount] = new MaterialAutoCompleteTextView(this);
                            dropdownInputs[dropdownCount].setHint(SBMApp.label);
                            dropdownInputs[dropdownCount].setHintTextColor(getResources().getColor(R.color.greycolor));
                            dropdownInputs[dropdownCount].setTextColor(getResources().getColor(R.color.black));
                            dropdownInputs[dropdownCount].setTypeface(regularTypeface);
                            dropdownInputs[dropdownCount].setLayoutParams(fieldParams);
                            dropdownInputs[dropdownCount].setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(com.solravia.mfbtask.R.drawable.downarrow), null);
                            dropdownInputs[dropdownCount].setId(this.dropdownCount);
                            dropdownInputs[dropdownCount].setCursorVisible(false);
                            dropdownInputs[dropdownCount].setId(this.dropdownCount);
                            dropdownInputs[dropdownCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            dropdownInputs[dropdownCount].setOnTouchListener(new AddBenTouchListener(this, 1));
                            TableRow fieldRow = new TableRow(this);
                            fieldRow.addView(dropdownInputs[dropdownCount]);
                            formTable.addView(fieldRow);
                            dropdownCount++;
                            continue;
                        }
                        textInputs[this.inputCount] = new TextInputEditText(this);
                        textInputs[this.inputCount].setHintTextColor(ContextCompat.getColor(this, R.color.greycolor));
                        textInputs[this.inputCount].setHint(SBMApp.label);
                        textInputs[this.inputCount].setTextColor(ContextCompat.getColor(this, R.color.black));
                        textInputs[this.inputCount].setCursorVisible(true);
                        textInputs[this.inputCount].setLayoutParams(fieldParams);
                        textInputs[this.inputCount].setTypeface(regularTypeface);
                        // FieldSequence must parse as an integer. A non-numeric value throws here,
                        // and the outer catch then ends the whole build without attaching
                        // watchers.
                        textInputs[this.inputCount].setId(Integer.parseInt(txnObj.FieldSequence));
                        textInputs[this.inputCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        textInputs[this.inputCount].setText(defaultValue);
                        new InputFilter.LengthFilter(Integer.parseInt(maxLength));
                        InputFilter customFilter = new InputRangeFilter(txnObj.FieldMinMaxRegExp, txnObj.FieldKeyBoardRegExp);
                        // FieldDataType picks the keyboard: 3 decimal, 2 text, 1 number, 4 email,
                        // 5 phone. Any other number is passed straight to setInputType as raw
                        // InputType flags. An empty or non-numeric value throws and ends the
                        // build.
                        int inpText = Integer.parseInt(inputTypeCode);
                        if (inpText == 3) {
                            textInputs[this.inputCount].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            // Decimal fields use DecimalInputFilter alone, built from maxLength
                            // and the amtDecimalMaxLen resource, so FieldMinMaxRegExp and
                            // FieldKeyBoardRegExp do not filter typing here.
                            InputFilter decimalcheck = new DecimalInputFilter(Integer.parseInt(maxLength), getResources().getInteger(R.integer.amtDecimalMaxLen));
                            textInputs[this.inputCount].setFilters(new InputFilter[]{decimalcheck});
                        } else if (inpText == 2) {
                            textInputs[this.inputCount].setInputType(InputType.TYPE_CLASS_TEXT);
                            textInputs[this.inputCount].setFilters(new InputFilter[]{customFilter});
                        } else if (inpText == 1) {
                            textInputs[this.inputCount].setInputType(InputType.TYPE_CLASS_NUMBER);
                            textInputs[this.inputCount].setFilters(new InputFilter[]{customFilter});

                        } else if (inpText == 4) {
                            textInputs[this.inputCount].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                            textInputs[this.inputCount].setFilters(new InputFilter[]{customFilter});

                        } else if (inpText == 5) {
                            textInputs[this.inputCount].setInputType(InputType.TYPE_CLASS_PHONE);

                            textInputs[this.inputCount].setFilters(new InputFilter[]{customFilter});


                        } else {
                            textInputs[this.inputCount].setInputType(inpText);
                            textInputs[this.inputCount].setFilters(new InputFilter[]{customFilter});


                        }
                        TableRow fieldRow = new TableRow(this);
                        fieldRow.addView(textInputs[this.inputCount]);
                        formTable.addView(fieldRow);
                        // Only free-text fields enter inputFields, which keeps it aligned with
                        // textInputs for the regex check in submitForm.
                        inputFields.add(txnObj);
                        this.inputCount += 1;
                    }
                }
            }
            attachTextWatchers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one table row holding a thin grey divider beside a column that stacks a number-only
     * text field above a contact icon. It registers the field in mobileInputs and mobileKeys at
     * slot mobileCount, then increments the counter. fieldId must parse as an integer and
     * maxLength must be numeric, or this throws into buildFormFields' catch.
     */
    public final TableRow buildMobileRow(AddBenEnquiryForm activity, String label, String fieldId, String mobileKey,
                     String maxLength, String minMaxRegex, String keyBoardRegex,
                     boolean editable, String defaultValue, Typeface tf) {

        TableRow row = new TableRow(activity);
        row.setLayoutParams(this.fieldParams);

        LinearLayout horizontalLayout = new LinearLayout(activity);
        // The divider and the input column sit side by side.
        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
        horizontalLayout.setWeightSum(1.0F);
        horizontalLayout.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0F));

        LinearLayout smallLinearLayout = new LinearLayout(activity);
        smallLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams smllayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

        smllayoutParams.gravity = Gravity.CENTER_VERTICAL;
        smallLinearLayout.setLayoutParams(smllayoutParams);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        View verticalLine = new View(activity);
        // The divider is 1dp wide and 24dp tall, centered vertically beside the field.
        LinearLayout.LayoutParams vlayoutParams = new LinearLayout.LayoutParams(dpToPx(activity, 1), dpToPx(activity, 24));
        vlayoutParams.gravity = Gravity.CENTER_VERTICAL;
        verticalLine.setLayoutParams(vlayoutParams);
        verticalLine.setBackgroundColor(Color.parseColor("#D3D3D3"));

        smallLinearLayout.addView(verticalLine);
        horizontalLayout.addView(smallLinearLayout);

        LinearLayout mobileInputLayout = new LinearLayout(activity);
        // VERTICAL stacks the text field and the contact icon.
        mobileInputLayout.setOrientation(LinearLayout.VERTICAL);
        mobileInputLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        mobileInputLayout.setPadding(dpToPx(activity, 8), dpToPx(activity, 4), dpToPx(activity, 8), dpToPx(activity, 4));

        com.google.android.material.textfield.TextInputLayout textInputLayout = new com.google.android.material.textfield.TextInputLayout(activity);
        // The hint is shown by the edit text itself, because the TextInputLayout's floating hint
        // is turned off.
        textInputLayout.setHintEnabled(false);
        textInputLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        com.google.android.material.textfield.TextInputEditText mobileEditText = new com.google.android.material.textfield.TextInputEditText(activity);
        mobileEditText.setId(Integer.parseInt(fieldId));


        mobileEditText.setHint(label);
        mobileEditText.setHintTextColor(ContextCompat.getColor(activity, R.color.greycolor));
        mobileEditText.setTextColor(ContextCompat.getColor(activity, R.color.black));
        mobileEditText.setCursorVisible(true);

        if (tf != null) {
            mobileEditText.setTypeface(tf);
        }
        mobileEditText.setEnabled(editable);
        mobileEditText.setText(defaultValue);
        mobileEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        mobileEditText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // A fully transparent background leaves only the divider and the text visible.
        mobileEditText.setBackgroundColor(Color.parseColor("#00000000"));

        InputFilter lengthFilter = new InputFilter.LengthFilter(Integer.parseInt(maxLength));
        InputFilter rangeFilter = new InputRangeFilter(minMaxRegex, keyBoardRegex);
        // Length is enforced first, then InputRangeFilter is applied with the field's two regex
        // strings.
        mobileEditText.setFilters(new InputFilter[]{lengthFilter, rangeFilter});

        mobileEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        textInputLayout.addView(mobileEditText);
        mobileInputLayout.addView(textInputLayout);

        ImageView contactIcon = new ImageView(activity);
        contactIcon.setImageResource(R.drawable.phone_icon_new);

        contactIcon.setVisibility(android.view.View.VISIBLE);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.END;
        // A negative top margin of 28dp pulls the icon up over the right end of the text field
        // above it, rather than leaving it on its own line.
        imageParams.topMargin = -dpToPx(activity, 28);

        imageParams.rightMargin = dpToPx(activity, 8);
        contactIcon.setLayoutParams(imageParams);
        // ActionClickListener in mode 2 handles taps on the contact icon.
        contactIcon.setOnClickListener(new ActionClickListener(activity, 2));
        mobileInputLayout.addView(contactIcon);
        horizontalLayout.addView(mobileInputLayout);

        row.addView(horizontalLayout);

        this.mobileInputs[this.mobileCount] = mobileEditText;
        this.mobileKeys[this.mobileCount] = mobileKey;
        this.mobileCount++;

        row.setTag("mobile_row_" + fieldId);
        mobileEditText.setTag("mobile_edit_" + fieldId);
        row.setTag("mobile_row_" + this.mobileCount);
        return row;
    }


    /**
     * Converts density-independent pixels to whole pixels as dp times the screen density,
     * truncated by the int cast. At density 2.75, 24dp gives 66px and 1dp gives 2.75, which
     * truncates to 2px.
     */
    public static int dpToPx(AddBenEnquiryForm activity, int dp) {
        Resources r = activity.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, r.getDisplayMetrics());
    }


    @Override
    public final void onResponse(String result) {

        requestTask.progressDialog.dismiss();
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            String sessionResult, statusCode, statusVal;
            DropdownResultParser responseList = new DropdownResultParser(result);
            String errorMessage = responseList.getResultStatusMessage();
            statusCode = responseList.getStatusCode();
            statusVal = responseList.getMessage();
            try {
                // For "98", an empty result message is shown as the SESSION_EXPIRED string;
                // otherwise the server's own text is shown.
                if (errorMessage.equals("98")) {
                    sessionResult = responseList.getResultMessage();
                    if (sessionResult.equals("")) {
                        AppUtils.showError(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        sessionResult = responseList.getResultMessage();
                        AppUtils.showError(this, sessionResult);
                    }
                } else if (statusCode.equals("00")) {
                    // On success the message must be a JSON object with "lookupDetails". A missing
                    // key or invalid JSON throws into the catch below, which shows a message
                    // instead of opening the next screen.
                    JSONObject obj = new JSONObject(statusVal);
                    Intent intent = new Intent(this, AddBenForm.class);
                    // The next screen receives the same "data" and "selCode" extras this one was
                    // started with, plus the header title and the lookup details.
                    intent.putExtra("data", getIntent().getStringExtra("data"));
                    intent.putExtra("selCode", getIntent().getStringExtra("selCode"));

                    intent.putExtra("header", headerTitle);
                    intent.putExtra("message", obj.get("lookupDetails").toString());

                    startActivity(intent);

                } else if (statusCode.equals("01")) {
                    AppUtils.showMessage(this, statusVal);
                } else {
                    AppUtils.showMessage(this, statusVal);
                }
            } catch (Exception e) {
                if (responseList.getResultMessage() != null) {
                    sessionResult = responseList.getResultMessage();
                    AppUtils.showMessage(this, sessionResult);
                } else {
                    AppUtils.showMessage(this, responseList.getErrorMessage());
                }
            }
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            AppUtils.hideKeyboard(this);
            // Only the fixed layout ids for back and Next are handled; taps on other views just
            // hide the keyboard.
            int viewId = view.getId();
            if (viewId == R.id.imv_back) {
                try {
                    finish();
                } catch (Exception ex) {
                }
            } else if (viewId == R.id.btn_next) {
                submitForm();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches a text watcher to each text, integer and dropdown input, tagged with modes 0, 1 and
     * 2. Mobile inputs get no watcher here. Calling it twice would add a second watcher to each
     * input, which is why buildFormFields calls it once at the end.
     */
    public final void attachTextWatchers() {
        try {
            for (int i = DEFAULT_FLAG; i < inputCount; i++) {
                textInputs[i].addTextChangedListener(new AddBenTextWatcher(this, 0));
            }
            for (int j = DEFAULT_FLAG; j < integerCount; j++) {
                integerInputs[j].addTextChangedListener(new AddBenTextWatcher(this, 1));
            }
            if (dropdownCount != 0) {
                for (int k = DEFAULT_FLAG; k < dropdownCount; k++) {
                    dropdownInputs[k].addTextChangedListener(new AddBenTextWatcher(this, 2));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
