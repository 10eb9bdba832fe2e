/*
 * Builds a form at runtime from the field list in the intent's "data" extra, then sends the
 * entered values as one request and routes the reply. onCreate reads the extra, has the shared
 * FormDataManager parse its formDetails, and calls buildFormFields. buildFormFields adds a label
 * row and an input row per visible field, and records each input in a typed array with a running
 * counter. On the next button, submitForm walks those arrays with the same counters, fills the
 * shared formPayload map, and hands it to the two-argument submitForm, which wraps it in a default
 * request and runs a LoadingTask. onResponse then dismisses that task's dialog and shows an alert,
 * a session-expired dialog, or ConfirmationActivity.
 */
package com.jalretix.chasetest.ui.FundTransfer.InternationalRT.edit;

import android.app.DatePickerDialog;
import android.content.Intent;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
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
import java.util.Iterator;
import java.util.Vector;

import org.json.JSONObject;

import unnamed.DynamicBiller;
import unnamed.FormDataManager;
import unnamed.LazyHolder;
import unnamed.JsonParser2;
import unnamed.ResponseListener;
import unnamed.EditBenFormTouchListener;
import unnamed.OnClickDispatcher;
import unnamed.PaymentFieldKeys;
import org.json.simple.JSONArray;
import unnamed.InputRangeFilter;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.DecimalInputFilter;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class EditBenForm extends AppCompatActivity implements ResponseListener, View.OnClickListener {
    public static int mainTabIndex = 0;
    public static int nextTabIndex = 0;
    /**
     * Converts dp to whole pixels using the activity's display metrics, and the cast truncates the
     * float. For example, on a screen of density 2.75, 1 dp gives 2.75 and becomes 2 px, while 24
     * dp gives exactly 66 px.
     */
    public static int dpToPx(EditBenForm context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public SimpleDateFormat dateFormat;
    public Calendar calendar;
    public DatePickerDialog datePicker;
    public int dayCount;
    public int rowIndex;
    public int yearCount;
    /**
     * Holds the DynamicBiller models read from FormDataManager after parse. buildFormFields walks
     * them in list order, and that order decides both the row order on screen and the index each
     * input gets in its per-type array.
     */
    public ArrayList formDetailList;
    public Vector mobileFieldModels;
    /**
     * Set as the header text in onCreate, so the header shows an empty string.
     */
    public final String title = "";

    public String dataJson = "";

    public String fieldType = "";

    public String inputTypeCode = "";

    public String fieldKey = "";
    public String fieldCode = "";

    public String fieldLabel = "";

    public String fieldGroup = "";
    public String fieldName = "";

    public String fieldCaption = "";

    public String fieldOptionSource = "";

    public String selectionValue = "";

    /**
     * Fallback length used when a field's FieldLength is empty. buildFormFields parses it with
     * Integer.parseInt, so a non-numeric length throws and the outer catch ends the build at that
     * field.
     */
    public String fieldMaxLength = "256";

    public String fieldVisible = "1";

    /**
     * Loaded from the model's ReadOnly value. When it is "1", isEditable takes
     * AppUtils.trueFalseValues[1] instead of [0], and that value sets the enabled state of text
     * and mobile inputs.
     */
    public String fieldRequired = "0";

    public String fieldActualValue = "";

    public String currentValue = "";

    public String fieldDefaultValue = "";

    /**
     * Reset to AppUtils.trueFalseValues[0] for every field before the ReadOnly check, so a
     * read-only field does not carry its state over to the next one.
     */
    public boolean isEditable = AppUtils.trueFalseValues[0];

    public EditBenForm activityInstance;

    /**
     * Each array has a fixed capacity of 200. The matching counter indexes the next free slot, so
     * a 201st label or field of one kind raises ArrayIndexOutOfBoundsException, and
     * buildFormFields' catch stops adding rows from there.
     */
    public final TextView[] titleViews = new TextView[200];

    public final TextInputEditText[] mobileFields = new TextInputEditText[200];

    /**
     * Parallel to mobileFields: slot i holds the request key for the input in mobileFields[i].
     * buildMobileRow writes both slots together before it increments the counter.
     */
    public final String[] mobileFieldCodes = new String[200];

    public final TextInputEditText[] dateFields = new TextInputEditText[200];

    public final TextInputEditText[] textFields = new TextInputEditText[200];

    public final MaterialAutoCompleteTextView[] dropdownFields = new MaterialAutoCompleteTextView[200];

    public int labelCount = 0;
    public Typeface regularTypeface;

    public Typeface titleTypeface;

    /**
     * Each counter equals the number of filled slots in its array and is the loop bound submitForm
     * uses. onCreate zeroes labelCount, textFieldCount, dateFieldCount and dropdownCount before
     * building.
     */
    public int textFieldCount = 0;

    public int mobileFieldCount = 0;

    public int dateFieldCount = 0;

    public int dropdownCount = 0;
    public TableLayout formTable;
    public TextView titleView;

    public Button nextButton;
    public ImageView backImage;
    /**
     * Assigned by the two-argument submitForm just before the task runs. onResponse dismisses this
     * task's progressDialog first, so a response must come from a task created there.
     */
    public LoadingTask requestTask;

    {
        boolean editableFlag = AppUtils.trueFalseValues[1];
    }

    public String selectedValue = "";

    public ArrayList pendingItems = new ArrayList();

    public ArrayList pendingValues = new ArrayList();

    public LazyHolder resultHolder = null;

    public TableRow.LayoutParams labelRowParams;

    public TableRow.LayoutParams fieldRowParams;

    public final JsonParser2 requestParams = new JsonParser2(2);
    public JSONArray validator = new JSONArray();

    {
        new JSONArray();
        new JSONArray();
    }

    /**
     * dropdownFieldCodes, dropdownLabels, dropdownOptions and dropdownRefs are filled at the same
     * index as dropdownFields, so index i in each vector describes one dropdown. submitForm reads
     * the codes and refs by that index.
     */
    public Vector dropdownFieldCodes;
    public Vector dropdownLabels;
    public Vector dropdownOptions;

    public Vector dateFieldCodes;

    public Vector dropdownRefs;
    /**
     * Maps the text shown in a dropdown to the value sent in the request. submitForm looks the
     * shown text up here, so a text with no entry yields null.
     */
    public Hashtable dropdownValueMap;
    public Hashtable dropdownCodeMap;

    {
        new GenericIntegrator();
    }

    /**
     * One request map for the whole screen. buildFormFields puts hidden fields and type "5" fields
     * here, and submitForm adds the typed values to the same instance, so both sets are sent
     * together. Values from an earlier submit stay under their keys until they are overwritten.
     */
    public final RequestParams formPayload = new RequestParams();
    public Vector textFieldModels;

    /**
     * Routes the LoadingTask reply. The "98" result status is checked before the status code, so a
     * "98" reply always ends in the session-expired dialog, whatever its code.
     */
    @Override
    public void onResponse(String data) {
        requestTask.progressDialog.dismiss();
        // The comparison ignores case, so "timedout" also takes this path, and no parsing is done
        // for it.
        if (data.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(activityInstance, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(data);
        String status = parser.getResultStatusMessage();
        String resultCode = parser.getStatusCode();
        String dispMsg = parser.getMessage();
        try {
            if (status.equals("98")) {
                // session ended case
                if (parser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(activityInstance, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionExpired(activityInstance, parser.getResultMessage());
                }
            } else {
                if (resultCode.equals("00")) {
                    // The object stays empty, so ConfirmationActivity receives "{}" as its data
                    // extra. The header extra is passed through from this screen's own intent.
                    JSONObject _jsonData = new JSONObject();

                    Intent intent = new Intent(activityInstance, ConfirmationActivity.class);
                    intent.putExtra("header", getIntent().getStringExtra("header"));
                    intent.putExtra("message", dispMsg);
                    intent.putExtra("data", _jsonData.toString());
                    intent.putExtra("isSuccessScreen", true);
                    intent.putExtra("isCardInvisible", true);
                    intent.putExtra("RequestService", finalService());
                    startActivity(intent);
                } else if (resultCode.equals("01")) {
                    AppUtils.showAlert(activityInstance, dispMsg);
                } else {
                    AppUtils.showAlert(activityInstance, dispMsg);
                }

            }
        } catch (Exception ie) {
            // Catches any failure in the routing above; for example, a null status from the parser
            // throws on equals and lands here. The result message is shown, or the error message
            // when the result message is null.
            if (parser.getResultMessage() != null) {
                AppUtils.showAlert(activityInstance, parser.getResultMessage());
            } else {
                AppUtils.showAlert(activityInstance, parser.getErrorMessage());
            }
        }
    }

    /**
     * Delegates to the superclass and swallows anything it throws. No request or result code is
     * read on this screen.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(reqCode, resultCode, data);
        } catch (Exception e) {
        }
    }

    /**
     * Hides the keyboard first in every case. The back image closes the screen, the next button
     * validates and sends the form, and any other id does nothing. Exceptions are printed, not
     * shown to the user.
     */
    @Override
    public void onClick(View v) {
        try {
            AppUtils.hideKeyboard(this);
            int id = v.getId();
            if (id == R.id.imv_back) {
                try {
                    finish();
                    return;
                } catch (Exception e) {
                    return;
                }
            } else if (id == R.id.btn_next) {
                submitForm();
            }
            return;
        } catch (Exception e3) {
            e3.printStackTrace();
            return;
        }
    }

    /**
     * Inflates the layout and wires both buttons to onClick. It then loads the typefaces, reads
     * the "data" extra, and builds the form. Each of the two try blocks fails on its own, so a
     * missing view does not stop the form from being built.
     */
    @Override
    public void onCreate(Bundle savedStanceState) {
        String EXCPT = AppUtils.blankA;
        super.onCreate(savedStanceState);
        setContentView(R.layout.dynamicbillerformlay);

        try {
            backImage = findViewById(R.id.imv_back);
            titleView = findViewById(R.id.txv_title);

            formTable = findViewById(R.id.formTabLay);

            nextButton = findViewById(R.id.btn_next);

            backImage.setOnClickListener(this);

            nextButton.setOnClickListener(this);
        } catch (Exception excep) {
            excep.printStackTrace();
        }
        // Must be set before any request or alert runs, because onResponse, submitForm and the
        // alert helpers pass it as their context.
        activityInstance = this;

        try {
            EXCPT = AppUtils.blankA;
            this.regularTypeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
            Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf");
            titleTypeface = AppUtils.headerTypeface;
            Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf");
            // If the map built from this string has no "formDetails" key, get returns null and the
            // toString below throws. The catch prints the error, and the screen stays with an
            // empty form.
            dataJson = StringUtils.noNullString(getIntent().getStringExtra("data"));
            titleView.setTypeface(titleTypeface);
            titleView.setText(title);
            nextButton.setTypeface(titleTypeface);
            // New collections are created on every onCreate, so a recreated activity starts with
            // empty vectors and maps instead of rows left over from earlier.
            textFieldModels = new Vector();
            dropdownFieldCodes = new Vector();
            dropdownLabels = new Vector();
            dropdownOptions = new Vector();
            dateFieldCodes = new Vector();
            dropdownRefs = new Vector();
            mobileFieldModels = new Vector();
            dropdownValueMap = new Hashtable();
            dropdownCodeMap = new Hashtable();

            labelCount = 0;
            textFieldCount = 0;
            dateFieldCount = 0;
            dropdownCount = 0;

            AbstractMap responseMap = StringUtils.convertToJSONObjectUsingJsonObjString(dataJson);

            FormDataManager sections = FormDataManager.getInstance();
            System.out.println("aaaaaaaa  jsonarray  "+responseMap.get("formDetails").toString());
            // FormDataManager is a shared instance, so parse must run before fields is
            // read on the next line.
            sections.parse(responseMap.get("formDetails").toString());
            formDetailList = FormDataManager.getInstance().fields;
            buildFormFields();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Treats any grant result other than 0 (PackageManager.PERMISSION_GRANTED) as a denial. An
     * empty grantResults leaves granted true, so nothing happens. On a denial, the permissions are
     * checked in order, and the method returns at the first one for which a rationale should be
     * shown.
     */
    @Override
    public void onRequestPermissionsResult(int reqCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(reqCode, permissions, grantResults);
        try {
            boolean granted = true;
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != 0) {
                        granted = false;
                    }
                }
            }
            if (!granted) {
                for (String each_permission : permissions) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activityInstance, each_permission)) {
                        ContextCompat.checkSelfPermission(activityInstance, each_permission);
                    } else {
                        return;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Collects entered values into formPayload in four passes, in this order: text, mobile, date,
     * dropdown. A blank required value shows the txtEmpty alert instead of sending, and values put
     * before that point stay in formPayload.
     */
    public void submitForm() {
        boolean isTextFieldEmpty = false;
        RequestParams _reqMap = this.formPayload;

        try {

            // Only FieldMandatory "1" makes a blank text field block the submit. For example, a
            // mandatory field holding "x" and an optional blank field put "x" and "" under their
            // FieldName keys.
            int cnt = this.textFieldCount;
            for (int i = 0;i < cnt; i++) {
                DynamicBiller _biller = (DynamicBiller) this.textFieldModels.elementAt(i);

                String code = _biller.FieldName;
                String mandRequired = _biller.FieldMandatory;
                String value;
                if (_biller.FieldType.equalsIgnoreCase("6")) {
                    value = this.textFields[i].getText().toString();
                } else {
                    value = this.textFields[i].getText().toString();
                }

                if (value.length() == 0 && mandRequired.equalsIgnoreCase("1")) {
                    isTextFieldEmpty = true;
                    break;
                } else {
                    try {
                        _reqMap.put(code, value);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            }
            // A flag set in the text pass does not skip the later passes; they still run and put
            // values, and the alert is decided only at the end. Mobile fields do not consult
            // FieldMandatory, so every mobile field must be filled.
            int index = 0;
            while (true) {
                if (index >= this.mobileFieldCount) {
                    break;
                }
                String mobCode = this.mobileFieldCodes[index];
                String value;
                value = this.mobileFields[index].getText().toString();

                // The first empty mobile field ends this loop. A filled value is put into the
                // request map under mobCode.
                if (StringUtils.noNullString(value).isEmpty()) {
                    isTextFieldEmpty = true;
                    break;
                }
                _reqMap.put(mobCode, value);

                index++;
            }

            // Date fields have no blank check: an empty date is sent as an empty string after
            // trim. The null test only skips a field whose Editable is null.
            for (int index2 = 0; index2 < this.dateFieldCount; index2++) {
                if (this.dateFields[index2].getText() != null) {
                    _reqMap.put(((String) this.dateFieldCodes.elementAt(index2)).toString(), this.dateFields[index2].getText().toString().trim());
                }
            }

            int index3 = 0;
            while (true) {
                if (index3 >= this.dropdownCount) {
                    break;
                }
                // The value sent is dropdownValueMap's entry for the shown text, not the text
                // itself. For example, a shown "Savings" mapped to "S" puts "S" under the field
                // code. The blank check looks at the shown text, so a non-blank text with no map
                // entry passes null to put.
                String dropDownField = ((String) this.dropdownFieldCodes.elementAt(index3)).toString();
                String dropdownCode = ((String) this.dropdownRefs.elementAt(index3)).toString();
                String dropdownValue;
                dropdownValue = this.dropdownFields[index3].getText().toString();

                String value = (String) this.dropdownValueMap.get(dropdownValue);
                if (StringUtils.noNullString(dropdownValue).isEmpty()) {
                    isTextFieldEmpty = true;
                    break;
                } else {
                    _reqMap.put(dropDownField, value);
                }
                index3++;
            }

            System.out.println("aaaaaaaa  isTextFieldEmpty  "+isTextFieldEmpty);
            if (isTextFieldEmpty) {
                AppUtils.showAlert(activityInstance, getResources().getString(R.string.txtEmpty));
                return;
            }

            System.out.println("aaaaaaaa  isTextFieldInValid  "+false);
            // Entry 3 of the key array serves as the service code for this screen's request; entry
            // 4 is returned by finalService instead.
            String formCode = PaymentFieldKeys.MASTER_CARD_EDIT_BEN_KEYS[3];
            submitForm(_reqMap, formCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds one row with a grey vertical divider, a numeric input and a phone icon, then
     * registers the input at mobileFieldCount. thisId and maxLen must parse as ints, because they
     * become the view id and the length cap; a non-numeric value throws to the caller.
     */
    public TableRow buildMobileRow(EditBenForm editBenForm, String label, String thisId, String fieldCode, String maxLen, String minMaxValidation, String keyBoardValidationString, boolean editable, String actualValue, Typeface typeface) {
        ImageView ivRight;
        TableRow row = new TableRow(editBenForm);
        row.setLayoutParams(this.fieldRowParams);

        LinearLayout mainWrapper = new LinearLayout(editBenForm);
        mainWrapper.setOrientation(LinearLayout.HORIZONTAL);
        // mainWrapper fills the row through width 0 and weight 1. contentLayout uses the same
        // pattern inside it, so it takes whatever width the 1 dp divider leaves.
        mainWrapper.setWeightSum(1.0f);
        TableRow.LayoutParams mainWrapperParams = new TableRow.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        );
        mainWrapper.setLayoutParams(mainWrapperParams);

        LinearLayout leftWrapper = new LinearLayout(editBenForm);
        leftWrapper.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        leftParams.gravity = Gravity.CENTER_VERTICAL;
        leftWrapper.setLayoutParams(leftParams);
        View divider = new View(editBenForm);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                dpToPx(editBenForm, 1),
                dpToPx(editBenForm, 24)
        );
        dividerParams.gravity = Gravity.CENTER_VERTICAL;
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor("#D3D3D3"));
        leftWrapper.addView(divider);
        mainWrapper.addView(leftWrapper);

        LinearLayout contentLayout = new LinearLayout(editBenForm);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setPadding(dpToPx(editBenForm, 8), dpToPx(editBenForm, 4), dpToPx(editBenForm, 8), dpToPx(editBenForm, 4));
        TextInputLayout tilLayout = new TextInputLayout(editBenForm);
        tilLayout.setHintEnabled(false);
        tilLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        TextInputEditText etMobile = new TextInputEditText(editBenForm);
        etMobile.setId(Integer.parseInt(thisId));
        etMobile.setHint(label);
        etMobile.setHintTextColor(ContextCompat.getColor(editBenForm, R.color.greycolor));
        etMobile.setTextColor(ContextCompat.getColor(editBenForm, R.color.black));
        etMobile.setCursorVisible(true);
        if (typeface != null) {
            etMobile.setTypeface(typeface);
        }
        etMobile.setEnabled(editable);
        etMobile.setText(actualValue);
        etMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        etMobile.setLayoutParams(editTextParams);
        etMobile.setBackgroundColor(Color.parseColor("#00000000"));
        // Android applies the filters in array order: the length cap first, then InputRangeFilter
        // with the field's min/max and keyboard patterns.
        etMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxLen)), new InputRangeFilter(minMaxValidation, keyBoardValidationString)});
        etMobile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tilLayout.addView(etMobile);
        contentLayout.addView(tilLayout);

        ivRight = new ImageView(editBenForm);
        ivRight.setImageResource(R.drawable.phone_icon_new);
        ivRight.setVisibility(View.VISIBLE);

        // pulled up so the icon sits over the right end of the input
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        imageParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        imageParams.topMargin = -dpToPx(editBenForm, 28);
        imageParams.rightMargin = dpToPx(editBenForm, 8);
        ivRight.setLayoutParams(imageParams);
        // Clicks on the icon go to OnClickDispatcher, which receives this activity and the input
        // it can act on.
        ivRight.setOnClickListener(new OnClickDispatcher(this, etMobile, 7));
        contentLayout.addView(ivRight);
        mainWrapper.addView(contentLayout);
        row.addView(mainWrapper);
        // Registration happens only after the whole row is built, so the counter covers complete
        // rows only, and submitForm reads the same slots.
        this.mobileFields[this.mobileFieldCount] = etMobile;
        this.mobileFieldCodes[this.mobileFieldCount] = fieldCode;
        this.mobileFieldCount++;
        row.setTag("mobile_row_" + thisId);
        etMobile.setTag("mobile_edit_" + thisId);
        row.setTag("mobile_row_" + this.mobileFieldCount);
        return row;
    }

    /**
     * Walks formDetailList once. For each field it refreshes the per-field string fields, then
     * either adds a label and an input row, or puts a default into formPayload. FieldType chooses
     * the input: "6" gives a mobile row, "3" a date field, "2" a dropdown, and anything else a
     * text field whose keyboard and filters follow FieldDataType.
     */
    public void buildFormFields() {
        TextView[] textViews = this.titleViews;
        TextInputEditText[] dateField = this.dateFields;
        MaterialAutoCompleteTextView[] dropdownField = this.dropdownFields;
        TextInputEditText[] editTextField = this.textFields;
        try {
            boolean editableDefault = AppUtils.trueFalseValues[0];
            Iterator<DynamicBiller> dynamicDataListIt = this.formDetailList.iterator();

            while (dynamicDataListIt.hasNext()) {
                DynamicBiller _biller = dynamicDataListIt.next();

                // New layout params are made per field. buildMobileRow also reads fieldRowParams,
                // so these assignments must come before that call.
                this.isEditable = AppUtils.trueFalseValues[0];
                this.labelRowParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                this.fieldRowParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                // setMargins takes raw pixels, not dp, so these gaps change size with screen
                // density.
                this.labelRowParams.setMargins(17, 40, 15, 2);
                this.fieldRowParams.setMargins(15, 22, 15, 2);
                this.fieldType = StringUtils.noNullString(_biller.FieldType);
                this.inputTypeCode = StringUtils.noNullString(_biller.FieldDataType);
                this.fieldKey = StringUtils.noNullString(_biller.FieldDateFormat);
                this.fieldGroup = StringUtils.noNullString(_biller.FieldId);
                this.fieldCode = StringUtils.noNullString(_biller.getFieldName());
                this.fieldLabel = StringUtils.noNullString(_biller.FieldCaption);
                this.fieldName = StringUtils.noNullString(_biller.getFieldName());
                this.fieldCaption = StringUtils.noNullString(_biller.FieldHint);
                this.fieldRequired = StringUtils.noNullString(_biller.ReadOnly);
                this.fieldVisible = StringUtils.noNullString(_biller.FieldVisible);
                this.fieldDefaultValue = StringUtils.noNullString(_biller.DefaultValue);
                this.fieldActualValue = StringUtils.noNullString(_biller.ActualValue);
                this.fieldOptionSource = StringUtils.noNullString(_biller.ReferenceName);
                this.fieldMaxLength = StringUtils.noNullString(_biller.FieldLength);
                System.out.println("aaaaaaa  "+this.fieldGroup+" fieldCode "+fieldCode+" fieldName "+fieldName+" fieldDefaultValue "+fieldDefaultValue+" fieldActualValue "+fieldActualValue);
                if (StringUtils.noNullString(this.fieldMaxLength).isEmpty()) {
                    this.fieldMaxLength = "256";
                }

                if (this.fieldRequired.equalsIgnoreCase("1")) {
                    this.isEditable = AppUtils.trueFalseValues[1];
                }
                if (!this.fieldActualValue.isEmpty()) {
                    this.fieldCode.equalsIgnoreCase("amount");
                }
                System.out.println("aaaaaaa   fieldType "+fieldType);
                System.out.println("aaaaaaa   fieldName "+fieldName);
                // Rows are made only for fields that are visible "1" and not type "5". The payload
                // block at the end covers visible "0" or type "5"; a field whose visible value is
                // neither "0" nor "1" gets neither a row nor a payload entry.
                if (!this.fieldType.equalsIgnoreCase("5") && this.fieldVisible.equalsIgnoreCase("1")) {
                    // SBMApp.currentHint carries this field's hint to the getCurrentHint calls
                    // that build the input below.
                    SBMApp.currentHint = this.fieldCaption;
                    textViews[this.labelCount] = new TextView(this);
                    textViews[this.labelCount].setTypeface(this.titleTypeface);
                    textViews[this.labelCount].setText(this.fieldLabel + " ");

                    textViews[this.labelCount].setTextColor(ContextCompat.getColor(this, R.color.black));

                    textViews[this.labelCount].setLayoutParams(this.labelRowParams);
                    // Label colour is chosen by FieldType, where "10", "11" and "12" each get
                    // their own colour resource, and every other type stays black.
                    if (this.fieldType.equalsIgnoreCase("10")) {
                        textViews[this.labelCount].setTextColor(ContextCompat.getColor(this, R.color.blue_dashboard));
                    } else if (this.fieldType.equalsIgnoreCase("11")) {
                        textViews[this.labelCount].setTextColor(ContextCompat.getColor(this, R.color.blackColor));
                    } else if (this.fieldType.equalsIgnoreCase("12")) {
                        textViews[this.labelCount].setTextColor(ContextCompat.getColor(this, R.color.greycolor));
                    } else {
                        textViews[this.labelCount].setTextColor(ContextCompat.getColor(this, R.color.black));
                    }
                    TableRow tRowLabel = new TableRow(this);

                    tRowLabel.addView(textViews[this.labelCount]);
                    this.formTable.addView(tRowLabel);
                    // labelCount advances for every visible field, so a titleViews index does not
                    // line up with the per-type arrays.
                    this.labelCount++;
                    if (this.fieldType.equalsIgnoreCase("6")) {
                        // FieldSequence becomes the input's view id, and the model is added to
                        // mobileFieldModels after the row is on the table.
                        TableRow mobileRowTemp = buildMobileRow(this, SBMApp.getCurrentHint(), _biller.FieldSequence, _biller.getFieldName(), this.fieldMaxLength, _biller.FieldMinMaxRegExp, _biller.FieldKeyBoardRegExp, this.isEditable, this.fieldActualValue, this.regularTypeface);
                        this.formTable.addView(mobileRowTemp);
                        this.mobileFieldModels.add(_biller);
                    } else if (this.fieldType.equalsIgnoreCase("3")) {

                        dateField[this.dateFieldCount] = new TextInputEditText(this);
                        dateField[this.dateFieldCount].setHintTextColor(ContextCompat.getColor(this, R.color.greycolor));
                        dateField[this.dateFieldCount].setTextColor(ContextCompat.getColor(this, R.color.black));
                        dateField[this.dateFieldCount].setTypeface(this.regularTypeface);
                        dateField[this.dateFieldCount].setLayoutParams(this.fieldRowParams);
                        dateField[this.dateFieldCount].setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(com.solravia.mfbtask.R.drawable.common_calender_black), null);
                        // Date and dropdown inputs use their per-type index as view id, so a date
                        // and a dropdown can both have id 0. Text and mobile ids come from
                        // FieldSequence.
                        dateField[this.dateFieldCount].setId(this.dateFieldCount);
                        dateField[this.dateFieldCount].setCursorVisible(false);
                        // Date and dropdown inputs only show DefaultValue; ActualValue is not
                        // applied to them.
                        if (!this.fieldDefaultValue.isEmpty()) {
                            dateField[this.dateFieldCount].setText(this.fieldDefaultValue);
                        }

                        // EditBenFormTouchListener handles touches here. Its second argument is 0
                        // for date fields and 1 for dropdowns.
                        dateField[this.dateFieldCount].setOnTouchListener(new EditBenFormTouchListener(this, 0));
                        TableRow tRow3 = new TableRow(this);
                        tRow3.addView(dateField[this.dateFieldCount]);
                        this.dateFieldCodes.addElement(this.fieldCode);
                        this.formTable.addView(tRow3);
                        this.dateFieldCount++;
                    } else if (this.fieldType.equalsIgnoreCase("2")) {

                        // dropdownCount equals each vector's current size, so add at that index
                        // appends, which keeps all four vectors aligned with dropdownFields.
                        this.dropdownFieldCodes.add(this.dropdownCount, this.fieldCode);
                        this.dropdownLabels.add(this.dropdownCount, this.fieldLabel);

                        this.dropdownOptions.add(this.dropdownCount, _biller.DropDownValues);
                        this.dropdownRefs.add(this.dropdownCount, this.fieldOptionSource);

                        dropdownField[this.dropdownCount] = new MaterialAutoCompleteTextView(this);
                        dropdownField[this.dropdownCount].setHintTextColor(ContextCompat.getColor(this, R.color.greycolor));
                        dropdownField[this.dropdownCount].setHint(SBMApp.getCurrentHint());
                        dropdownField[this.dropdownCount].setTextColor(ContextCompat.getColor(this, R.color.black));
                        dropdownField[this.dropdownCount].setTypeface(this.regularTypeface);
                        dropdownField[this.dropdownCount].setLayoutParams(this.fieldRowParams);
                        dropdownField[this.dropdownCount].setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(com.solravia.mfbtask.R.drawable.downarrow), null);
                        dropdownField[this.dropdownCount].setId(this.dropdownCount);
                        dropdownField[this.dropdownCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        dropdownField[this.dropdownCount].setCursorVisible(false);
                        dropdownField[this.dropdownCount].setId(this.dropdownCount);
                        if (!this.fieldDefaultValue.isEmpty()) {
                            dropdownField[this.dropdownCount].setText(this.fieldDefaultValue);
                        }

                        dropdownField[this.dropdownCount].setOnTouchListener(new EditBenFormTouchListener(this, 1));
                        TableRow tRow4 = new TableRow(this);
                        tRow4.addView(dropdownField[this.dropdownCount]);
                        this.formTable.addView(tRow4);
                        this.dropdownCount++;
                    } else {
                        editTextField[this.textFieldCount] = new TextInputEditText(this);
                        editTextField[this.textFieldCount].setHintTextColor(ContextCompat.getColor(this, R.color.greycolor));
                        editTextField[this.textFieldCount].setHint(SBMApp.getCurrentHint());
                        editTextField[this.textFieldCount].setTextColor(ContextCompat.getColor(this, R.color.black));
                        editTextField[this.textFieldCount].setCursorVisible(true);
                        editTextField[this.textFieldCount].setLayoutParams(this.fieldRowParams);
                        editTextField[this.textFieldCount].setTypeface(this.regularTypeface);
                        editTextField[this.textFieldCount].setId(Integer.parseInt(_biller.FieldSequence));
                        editTextField[this.textFieldCount].setEnabled(this.isEditable);
                        // ActualValue is set first, and a non-empty DefaultValue replaces it. For
                        // example, actual "12" and default "10" shows "10".
                        editTextField[this.textFieldCount].setText(this.fieldActualValue);
                        editTextField[this.textFieldCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        if (!this.fieldDefaultValue.isEmpty()) {
                            editTextField[this.textFieldCount].setText(this.fieldDefaultValue);
                        }

                        new InputFilter.LengthFilter(Integer.parseInt(this.fieldMaxLength));
                        InputFilter[] filterArray2 = {new InputRangeFilter(_biller.FieldMinMaxRegExp, _biller.FieldKeyBoardRegExp)};
                        // FieldDataType must parse as an int. An empty or non-numeric value
                        // throws, and the outer catch stops the build at this field.
                        int txtInputType = Integer.parseInt(this.inputTypeCode);

                        // Code 3 gives a decimal keyboard and uses only DecimalInputFilter,
                        // bounded by fieldMaxLength and the amtDecimalMaxLen resource. Codes 1, 2,
                        // 4 and 5 use InputRangeFilter with a number, text, email or phone
                        // keyboard.
                        if (txtInputType == 3) {
                            editTextField[this.textFieldCount].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            InputFilter[] axilaFilter = {new DecimalInputFilter(Integer.parseInt(this.fieldMaxLength), getResources().getInteger(R.integer.amtDecimalMaxLen))};
                            editTextField[this.textFieldCount].setFilters(axilaFilter);
                        } else if (txtInputType == 2) {
                            editTextField[this.textFieldCount].setInputType(InputType.TYPE_CLASS_TEXT);
                            editTextField[this.textFieldCount].setFilters(filterArray2);
                        } else if (txtInputType == 1) {
                            editTextField[this.textFieldCount].setInputType(InputType.TYPE_CLASS_NUMBER);
                            editTextField[this.textFieldCount].setFilters(filterArray2);
                        } else if (txtInputType == 4) {
                            editTextField[this.textFieldCount].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                            editTextField[this.textFieldCount].setFilters(filterArray2);
                        } else if (txtInputType == 5) {
                            editTextField[this.textFieldCount].setInputType(InputType.TYPE_CLASS_PHONE);
                            editTextField[this.textFieldCount].setFilters(filterArray2);
                        } else {
                            // Any other code is passed to setInputType unchanged, as raw InputType
                            // flags.
                            editTextField[this.textFieldCount].setInputType(txtInputType);
                            editTextField[this.textFieldCount].setFilters(filterArray2);
                        }
                        TableRow tRow5 = new TableRow(this);

                        tRow5.addView(editTextField[this.textFieldCount]);
                        this.formTable.addView(tRow5);
                        this.textFieldModels.add(_biller);
                        this.textFieldCount++;
                    }
                }
                // The value stored is DefaultValue when it is non-empty, otherwise ActualValue.
                // For example, default "" and actual "42" stores "42" under the field code.
                if (this.fieldVisible.equalsIgnoreCase("0") || this.fieldType.equalsIgnoreCase("5")) {
                    if (StringUtils.noNullString(this.fieldDefaultValue).isEmpty()) {
                        this.currentValue = this.fieldActualValue;
                    } else {
                        this.currentValue = this.fieldDefaultValue;
                    }

                    this.formPayload.put(this.fieldCode, this.currentValue);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Puts paramMap under "formData" in GenericIntegrator's default request, built for serviceCode
     * and the stored SessionID, and adds the intent's "selCode" extra under key entry 1. With a
     * network connection it runs a LoadingTask on the JSON string; without one it shows an alert,
     * and nothing is sent.
     */
    public void submitForm(RequestParams paramMap, String serviceCode) {
        try {
            new RequestParams();
            String sessionId = SessionStore.getString(this, "SessionID");
            AbstractMap _defaultReqMap = new GenericIntegrator().generateDefaultRequest(activityInstance, serviceCode, sessionId);
            _defaultReqMap.put(PaymentFieldKeys.MASTER_CARD_EDIT_BEN_KEYS[1], getIntent().getStringExtra("selCode"));
            _defaultReqMap.put("formData", paramMap);
            if (AppUtils.isNetworkConnected(activityInstance)) {
                // Each call makes a new task, so requestTask always points at the latest one, and
                // that is the task whose dialog onResponse dismisses.
                this.requestTask = new LoadingTask();
                this.requestTask.activity = activityInstance;
                // host is this activity, the ResponseListener whose onResponse handles the reply.
                this.requestTask.host = this;
                this.requestTask.execute(new String[]{RequestParams.toJsonString(_defaultReqMap)});
            } else {
                AppUtils.showAlert(activityInstance, getResources().getString(R.string.isInternetConnection));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /** The service the confirmation sends with the OTP: the edit's final step. */
    public String finalService() {
        // Returns entry 4 of the key array, while this screen's own request uses entry 3.
        return PaymentFieldKeys.MASTER_CARD_EDIT_BEN_KEYS[4];
    }
}
