/*
 * Builds an editable international beneficiary form from intent extras: the currency whose code
 * matches the selected code is shown in edtTranCurrency, and beneficiary entries of the form
 * "TAG~value" become rows. populateFormFields inflates those rows into llFormFields2, and
 * configureField sets each one up according to its tag. Bank lookups go through requestLookup,
 * which records the service name in currentRequestService and starts a LoadingTask whose reply
 * arrives in onResponse. onResponse uses that service name and searchField to choose its action:
 * rebuild the rows from the returned FormDetails, copy returned values into existing rows, open
 * the picker from showBankListDialog, or open ConfirmationActivity after an edit-beneficiary
 * reply. searchField and lookupType must be set before requestLookup runs, since both the request
 * and the reply read them. formDetailsResponse keeps the last bank-details reply for
 * configureField and showBankListDialog.
 */
package com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EditTTFormClickListener;
import unnamed.BankFieldClickListener;
import unnamed.BankListAdapter;
import unnamed.ActivityCardBinding;
import unnamed.ActivityCallback;
import unnamed.ViewFocusRunnable;
import unnamed.FilterListener;
import unnamed.InputValidator;
import unnamed.DismissDialogListener;
import unnamed.AmountWatcher;
import unnamed.ResponseListener;
import unnamed.HeaderBinding;
import unnamed.PaymentFieldKeys;
import unnamed.FormLayoutBinding;
import unnamed.SessionStore;
import unnamed.MultiTextWatcher;
import unnamed.RequestParams;
import unnamed.ServiceNames;
import unnamed.ValidatedClickListener;
import unnamed.LoadingTask;
import unnamed.AppUtils;
import unnamed.ComposeUtils;

/**
 * Receives LoadingTask replies through ResponseListener.onResponse; the ActivityCallback method
 * onAction has an empty body here.
 */
public class EditInternationalTTFormActivity extends BaseActivity implements ResponseListener, ActivityCallback {
    /**
     * selectedCurrencyCode comes from the intent and is matched, ignoring case, against the code
     * part of each currency entry. codeType records the type resolved from the last CODE entry on
     * the default path: either the part before "_" or "SWIFTCODE".
     */
    public String selectedCurrencyCode, codeType = "";
    /**
     * lookupType is sent under BANK_DETAIL_KEYS[2]; the value "CODE" sends the search value as a
     * code, and anything else sends it as a name. In onResponse an empty searchField means the
     * reply rebuilds the form, and "BANKNAMESEARCH" means it opens the bank picker.
     */
    public String lookupType = "", searchField;
    /**
     * Holds the parsed body of the latest successful bank-details reply; configureField reads its
     * "Bankdetails" entry and showBankListDialog reads the list stored under the requested tag.
     */
    public JSONObject formDetailsResponse;
    /**
     * Parsed from the intent extras in onCreate; countryArray stays null when the COUNTRYDD extra
     * is missing or empty.
     */
    public JSONArray currencyArray, currencyCodeArray, beneficiaryData, countryArray;
    /**
     * Parallel lists built in onCreate: index i holds the name part of currencyArray[i] and the
     * entry currencyCodeArray[i].
     */
    public ArrayList currencyNames, currencyCodes;
    /**
     * Maps each field tag to its value; it is replaced on every populateFormFields call and filled
     * only when the rows come from the default entries.
     */
    public HashMap<String, String> fieldValues = new HashMap<>();
    public FormLayoutBinding binding;
    /**
     * The display name of the currency whose code matched selectedCurrencyCode; it is sent as
     * "currency" with every bank-details request and stays null when nothing matched.
     */
    public String selectedCurrency;
    // --- State Flags ---
    public boolean hasPendingValidation = false;
    /**
     * Set to true once populateFormFields has added a row, and not reset there when the rows are
     * cleared.
     */
    public boolean formFieldsAdded = false;  // whether form rows already added
    /**
     * Only checked for "FEDWIRENUMBER" in validateBankNameField, to choose which set of checks
     * applies.
     */
    public ArrayList fieldNames = new ArrayList<String>();
    /**
     * The task of the latest request that actually went out; onResponse dismisses its progress
     * dialog, so it must be set before any reply arrives.
     */
    public LoadingTask networkTask;
    /**
     * When true, name lookups add "FEDWIRENUMBER_" plus the trimmed text of fedwireNumberInput, so
     * fedwireNumberInput must be non-null whenever this is set.
     */
    public boolean isFedwireSelected = false;
    public NoMenuEditText fedwireNumberInput = null;
    /**
     * Set by requestLookup before the task starts, so onResponse can tell which service the reply
     * belongs to.
     */
    public String currentRequestService = "";
    public static final int INITIAL_VALUE = 0;
    /**
     * Both dropdown flags are cleared when the rows are rebuilt and after a reply's values are
     * copied into the rows.
     */
    public boolean isBankDropdownVisible = false;
    public boolean isBankSearchVisible = false;
    public boolean isFormReady = false;
    /**
     * Rebuilt on each requestLookup call as a JSON copy of the bank-details keys put into the
     * request; it stays empty for other services and never gets the "currency" entry.
     */
    public JSONObject requestParams = new JSONObject();
    /**
     * One InputValidator instance shared by the filter arrays of many rows and by the temporary
     * filter set in onResponse.
     */
    public final InputValidator uppercaseFilter = new InputValidator(1);

    /**
     * Binds each required child view in turn, setting missingId before each lookup so the first
     * absent view can be named in the exception at the end. Only when all six are found does it
     * install the layout, fonts and listeners, read the extras, build the currency lists and
     * create the rows from the beneficiary entries.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.edit_beneficiary_tt_activity, null, false);
        // Bind the required child views; the id of the first missing one is reported below
        int missingId = R.id.btnLayout;
        View btnLayoutView = ViewBindings.findChildViewById(rootView, missingId);
        if (btnLayoutView != null) {
            ActivityCardBinding btnLayoutBinding = ActivityCardBinding.bind(btnLayoutView);
            missingId = R.id.edt_tran_currency;
            NoMenuEditText edtTranCurrency = ViewBindings.findChildViewById(rootView, missingId);
            if (edtTranCurrency != null) {
                missingId = R.id.hdrLayout;
                View hdrLayoutView = ViewBindings.findChildViewById(rootView, missingId);
                if (hdrLayoutView != null) {
                    HeaderBinding headerBinding = HeaderBinding.bind(hdrLayoutView);
                    missingId = R.id.llFormFields;
                    LinearLayout llFormFields = ViewBindings.findChildViewById(rootView, missingId);
                    if (llFormFields != null) {
                        missingId = R.id.llFormFields2;
                        LinearLayout llFormFields2 = ViewBindings.findChildViewById(rootView, missingId);
                        if (llFormFields2 != null) {
                            missingId = R.id.txv_tran_currency;
                            TextView txvTranCurrency = ViewBindings.findChildViewById(rootView, missingId);
                            if (txvTranCurrency != null) {
                                // The layout's root must be a RelativeLayout, otherwise this cast
                                // throws ClassCastException.
                                RelativeLayout rootLayout = (RelativeLayout) rootView;
                                binding = new FormLayoutBinding(rootLayout, btnLayoutBinding, edtTranCurrency,
                                        headerBinding, llFormFields, llFormFields2, txvTranCurrency, 1);
                                setContentView(rootLayout);
                                binding.hdrLayout.txvTitle
                                        .setText(getResources().getString(R.string.edit_ben_international_bank));
                                binding.hdrLayout.txvTitle
                                        .setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                binding.txvTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                binding.edtTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                binding.btnLayout.btnCancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                binding.btnLayout.btnContinue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                // The three buttons share one listener class and differ only by
                                // the integer passed with it.
                                binding.btnLayout.btnCancel.setOnClickListener(new EditTTFormClickListener(this, 6));
                                binding.edtTranCurrency.setOnClickListener(new EditTTFormClickListener(this, 5));
                                binding.btnLayout.btnContinue.setOnClickListener(new EditTTFormClickListener(this, 4));

                                try {
                                    // The country list is optional; when it is absent,
                                    // countryArray stays null and showBankListDialog has no
                                    // country data to fall back on.
                                    String countryJsonString = getIntent().getStringExtra("COUNTRYDD");
                                    if (countryJsonString != null && !countryJsonString.isEmpty()) {
                                        countryArray = new JSONArray(countryJsonString);
                                    }
                                    // These three extras are required. A value that is not valid
                                    // JSON ends the block here with the toast below, leaving the
                                    // currency field and the rows empty; the header listeners
                                    // after the try are still installed.
                                    currencyArray = new JSONArray(getIntent().getStringExtra("currencyArray"));
                                    currencyCodeArray = new JSONArray(getIntent().getStringExtra("codeArray"));
                                    beneficiaryData = new JSONArray(getIntent().getStringExtra("beneficiary"));
                                    selectedCurrencyCode = getIntent().getStringExtra(PaymentFieldKeys.CURRENCY_CODE_KEY);

                                    // Populate currency lists
                                    currencyNames = new ArrayList<String>();
                                    currencyCodes = new ArrayList<String>();
                                    for (int i = 0; i < currencyArray.length(); i++) {
                                        try {
                                            // Each currency entry is "code-name": for "USD-US
                                            // Dollar" the name is "US Dollar", and "USD" is
                                            // compared with selectedCurrencyCode ignoring case, so
                                            // "usd" also matches; any text after a second "-" is
                                            // dropped.
                                            String name = currencyArray.getString(i).split("-")[1];
                                            if (currencyArray.getString(i).split("-")[0].equalsIgnoreCase(selectedCurrencyCode)) {
                                                selectedCurrency = name;
                                                binding.edtTranCurrency.setText(name);
                                            }
                                            currencyNames.add(name);
                                            // A JSONException for one index is printed and the
                                            // loop goes on with the next entry.
                                            currencyCodes.add(currencyCodeArray.getString(i));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Generate form fields dynamically
                                    populateFormFields(beneficiaryData, true);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(this, getString(R.string.unable_to_get_data), Toast.LENGTH_SHORT).show();
                                }
                                // Installed after the try, so the header buttons work even when
                                // the extras could not be parsed.
                                binding.hdrLayout.imvHome.setOnClickListener(new EditTTFormClickListener(this, 2));
                                binding.hdrLayout.imvHome.setColorFilter(
                                        ContextCompat.getColor(this, R.color.white)
                                );
                                binding.hdrLayout.imvBack.setOnClickListener(new EditTTFormClickListener(this, 3));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; missingId still holds that
        // view's id, and getResourceName turns it into the full "package:type/name" form for the
        // message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the keyboard, then, while hasPendingValidation is true and formFieldsAdded is false,
     * walks the rows of llFormFields and picks the input tagged "BANKNAME". It checks first that a
     * currency is chosen and text is present, then the length against the min_length tag. If all
     * checks pass, it clears searchField, sets lookupType to "NAME" and sends a bank-details
     * lookup with the bank name, whose reply rebuilds the rows.
     */
    public final void validateBankNameField() {
        AppUtils.hideKeyboard(EditInternationalTTFormActivity.this);
        if (hasPendingValidation && !formFieldsAdded) {
            for (int i = 0; i < binding.llFormFields.getChildCount(); i++) {
                View rowView = binding.llFormFields.getChildAt(i);
                // Every row of llFormFields is expected to hold an edt_input; its tags were set by
                // configureField or configureDefaultField.
                NoMenuEditText field = rowView.findViewById(R.id.edt_input);
                // The validation_message tag holds a string resource id and min_length the
                // shortest accepted length; either is null when the field was never configured.
                Integer validationMessage = (Integer) field.getTag(R.id.validation_message);
                Integer minLength = (Integer) field.getTag(R.id.min_length);
                // When a FEDWIRENUMBER field exists and fedwire is selected, the fedwire number
                // must also be filled; otherwise the same checks run as when no FEDWIRENUMBER
                // field exists.
                if (fieldNames.contains("FEDWIRENUMBER")) {
                    if (isFedwireSelected) {
                        if ("BANKNAME".equals(field.getTag())) {
                            // An empty currency or fedwire number is reported before the bank name
                            // itself, which then gets its own fedwire_empty_error message.
                            if (ComposeUtils.isEmpty(binding.edtTranCurrency) || ComposeUtils.isEmpty(fedwireNumberInput)) {
                                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                            } else if (ComposeUtils.isEmpty(field)) {
                                Toast.makeText(this, getResources().getString(R.string.fedwire_empty_error), Toast.LENGTH_SHORT).show();
                            } else if (minLength != null && field.getText().toString().length() < minLength) {
                                Toast.makeText(this, getResources().getString(validationMessage), Toast.LENGTH_SHORT).show();
                            } else {
                                // An empty searchField marks this as the form-loading lookup:
                                // onResponse then rebuilds llFormFields2 from
                                // FormDetails instead of filling single fields.
                                searchField = "";
                                lookupType = "NAME";
                                // The same service name is matched in onResponse, which sees the
                                // empty searchField and rebuilds the rows from the returned
                                // FormDetails.
                                requestLookup(ServiceNames.BANK_DETAILS_SERVICE[1], field.getText().toString());
                            }
                        }
                    } else {
                        if ("BANKNAME".equals(field.getTag())) {
                            if (ComposeUtils.isEmpty(binding.edtTranCurrency)
                                    || ComposeUtils.isEmpty(field)) {
                                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                            } else if (minLength != null && field.getText().toString().length() < minLength) {
                                Toast.makeText(this, getResources().getString(validationMessage), Toast.LENGTH_SHORT).show();
                            } else {
                                searchField = "";
                                lookupType = "NAME";
                                requestLookup(ServiceNames.BANK_DETAILS_SERVICE[1], field.getText().toString());
                            }
                        }
                    }
                } else {
                    if ("BANKNAME".equals(field.getTag())) {
                        if (ComposeUtils.isEmpty(binding.edtTranCurrency) || ComposeUtils.isEmpty(field)) {
                            Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                        } else if (minLength != null && field.getText().toString().length() < minLength) {
                            Toast.makeText(this, getResources().getString(validationMessage), Toast.LENGTH_SHORT).show();
                        } else {
                            searchField = "";
                            lookupType = "NAME";
                            requestLookup(ServiceNames.BANK_DETAILS_SERVICE[1], field.getText().toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * Populate form fields dynamically
     *
     * @param jsonArray     field entries, each a tag optionally followed by "~" and a value
     * @param isShowDefault true to take the values from jsonArray itself, false to take them from the beneficiary data
     */
    public final void populateFormFields(JSONArray jsonArray, boolean isShowDefault) {
        // Clears llFormFields2 and the two dropdown flags, then works out a tag and a value for
        // each entry. It inflates an item_international_form row, tags its input, hooks picker
        // listeners for dropdown tags and hands the row to configureField before adding it. With
        // isShowDefault true, the value comes from the entry itself and CODE entries are resolved
        // to a code type. With false, the value is taken from the entry and then overwritten by
        // any matching beneficiaryData entry.
        try {
            binding.llFormFields2.removeAllViews();
            isBankDropdownVisible = false;
            isBankSearchVisible = false;
            // The rows are already cleared at this point, so a null array leaves the form area
            // empty and only shows the toast.
            if (jsonArray == null) {
                Toast.makeText(this, getString(R.string.unable_to_get_data), Toast.LENGTH_SHORT).show();
                return;
            }
            fieldValues = new HashMap<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                String fieldTag;
                String fieldValue = "";
                try {
                    if (isShowDefault) {
                        // Entry examples: "ACCOUNTNUMBER~12345" gives tag ACCOUNTNUMBER and value
                        // 12345. "ADDRESSLINE2~" splits to one part because trailing empty strings
                        // are dropped, so its value stays "", and an entry with no "~" also keeps
                        // an empty value.
                        String[] details = jsonArray.getString(i).split("~");
                        fieldTag = jsonArray.getString(i).split("~")[0];
                        if (details.length > 1) {
                            // A CODE entry carries its type in its value: "CODE~SORTCODE_123456"
                            // becomes tag SORTCODE with value 123456. "CODE~ABCDEFGH" has no
                            // underscore, so it becomes tag SWIFTCODE with value ABCDEFGH.
                            if (fieldTag.startsWith("CODE")) {
                                fieldValue = jsonArray.getString(i).split("~")[1];
                                String[] typeDetails = fieldValue.split("_");
                                if (typeDetails.length > 1) {
                                    // Only the first two underscore parts are used, so "X_A_B"
                                    // gives type X and value A.
                                    codeType = fieldValue.split("_")[0];
                                    fieldTag = codeType;
                                    fieldValue = fieldValue.split("_")[1];
                                } else if (typeDetails.length == 1) {
                                    fieldTag = "SWIFTCODE";
                                    codeType = fieldTag;
                                    fieldValue = fieldValue.split("_")[0];
                                }
                            } else {
                                fieldValue = jsonArray.getString(i).split("~")[1];
                            }
                        }
                        // Only this path fills fieldValues; with isShowDefault false the map stays
                        // empty after the reset above.
                        fieldValues.put(fieldTag, fieldValue);
                    } else {
                        fieldValue = "";
                        // Entries from a FormDetails reply may be a bare tag or "TAG~value"; the
                        // value from the reply is only a starting point.
                        if (jsonArray.getString(i).contains("~")) {
                            fieldTag = jsonArray.getString(i).split("~")[0];
                            String[] entryParts = jsonArray.getString(i).split("~");
                            fieldValue = entryParts.length > 1 ? entryParts[1] : "";
                        } else {
                            fieldTag = jsonArray.getString(i);
                        }
                        // Every beneficiaryData entry whose tag equals the field tag, ignoring
                        // case, replaces the value, so the last match wins and a match with no "~"
                        // part clears it to "". For example, a reply entry "IBAN" with beneficiary
                        // entry "IBAN~XX123" gives the row the value XX123.
                        for (int j = 0; j < beneficiaryData.length(); j++) {
                            /** Get Default data for fields **/
                            String[] fieldData = beneficiaryData.getString(j).split("~");
                            if (beneficiaryData.getString(j).split("~")[0].equalsIgnoreCase(fieldTag)) {
                                if (fieldData.length > 1) {
                                    // fieldTag is reassigned inside the loop, so later beneficiary
                                    // entries are compared against the resolved type, not the CODE
                                    // tag. A CODE value without an underscore falls back to
                                    // SWIFTCODE as in the default path.
                                    if (fieldTag.startsWith("CODE")) {
                                        String codeValue = beneficiaryData.getString(j).split("~")[1];
                                        String[] codeParts = codeValue.split("_");
                                        // "CODE~BSBNUMBER_123456" turns the row into a BSBNUMBER
                                        // field holding 123456.
                                        fieldTag = codeParts.length > 1 ? codeParts[0] : "SWIFTCODE";
                                        fieldValue = codeParts.length > 1 ? codeParts[1] : codeValue;
                                    } else {
                                        fieldValue = beneficiaryData.getString(j).split("~")[1];
                                    }
                                } else {
                                    fieldValue = "";
                                }
                            }
                        }
                    }
                    // Inflate dynamic card field
                    View fieldView = LayoutInflater.from(this)
                            .inflate(R.layout.item_international_form, binding.llFormFields2, false);
                    // Set label, hint, and config input
                    TextView label = fieldView.findViewById(R.id.txv_label);
                    TextView tvOr = fieldView.findViewById(R.id.txv_or);
                    TextView tvSearch = fieldView.findViewById(R.id.tvSearch);
                    NoMenuEditText etInput = fieldView.findViewById(R.id.edt_input);
                    CheckBox fedwireNumber = fieldView.findViewById(R.id.cbFedwire);

                    // Every row starts with its search link hidden; configureField shows it for
                    // the tags that offer a search.
                    tvSearch.setVisibility(View.GONE);
                    label.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                    etInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                    fedwireNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                    tvSearch.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                    // This tag is the key later used by findViewWithTag in onResponse and by
                    // validateBankNameField. findViewWithTag compares with equals, so the case of
                    // the tag here must match the case used there.
                    etInput.setTag(fieldTag);
                    // ========== SIMPLE CLICK LISTENERS ==========
                    if (fieldTag.equalsIgnoreCase("bankDDList")) {
                        fedwireNumber.setVisibility(View.GONE);
                        etInput.setOnClickListener(new BankFieldClickListener(this, etInput, 0));
                    } else if (fieldTag.equalsIgnoreCase("COUNTRYDD")) {
                        fedwireNumber.setVisibility(View.GONE);
                        etInput.setOnClickListener(new BankFieldClickListener(this, etInput, 1));
                    } else {
                        tvSearch.setVisibility(View.GONE);
                        fedwireNumber.setVisibility(View.GONE);
                    }

                    // Configure field (filters, hint, label, input type) based on tag
                    configureField(fieldTag, etInput, label, tvSearch, fieldValue, isShowDefault);
                    // The "or" text is hidden for every row built here.
                    tvOr.setVisibility(View.GONE);

                    binding.llFormFields2.addView(fieldView);
                    // Once true, it stops validateBankNameField from acting while it stays true.
                    formFieldsAdded = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.unable_to_get_data), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the standard request for the given service with the stored SessionID and records the
     * service for onResponse. It adds the bank-details fields when the service is the bank-details
     * one, then starts a LoadingTask if the network is available.
     */
    public final void requestLookup(String url, String value) {
        AbstractMap params =
                ComposeUtils.getInstance().generateDefaultRequest(this,
                        url, SessionStore.getValue(this, "SessionID"));
        // Recorded before sending so onResponse can tell a bank-details reply from an
        // edit-beneficiary reply.
        currentRequestService = url;
        try {
            requestParams = new JSONObject();
            // For a name lookup of "ABC BANK" without fedwire, this sends key [2] "NAME", key [3]
            // "ABC BANK" and key [4] "". A CODE lookup puts the value in key [4] and sends key [3]
            // empty.
            if (url.equalsIgnoreCase(ServiceNames.BANK_DETAILS_SERVICE[1])) {
                params.put(PaymentFieldKeys.BANK_DETAIL_KEYS[2], lookupType);
                requestParams.put(PaymentFieldKeys.BANK_DETAIL_KEYS[2], lookupType);
                if (lookupType.equalsIgnoreCase("CODE")) {
                    params.put(PaymentFieldKeys.BANK_DETAIL_KEYS[4], value);
                    params.put(PaymentFieldKeys.BANK_DETAIL_KEYS[3], "");
                    requestParams.put(PaymentFieldKeys.BANK_DETAIL_KEYS[4], value);
                    requestParams.put(PaymentFieldKeys.BANK_DETAIL_KEYS[3], "");
                } else {
                    params.put(PaymentFieldKeys.BANK_DETAIL_KEYS[3], value);
                    requestParams.put(PaymentFieldKeys.BANK_DETAIL_KEYS[3], value);
                    if (isFedwireSelected) {
                        // A fedwire input of " 123456789 " is sent as "FEDWIRENUMBER_123456789".
                        params.put(PaymentFieldKeys.BANK_DETAIL_KEYS[4], "FEDWIRENUMBER_" + fedwireNumberInput.getText().toString().trim());
                        requestParams.put(PaymentFieldKeys.BANK_DETAIL_KEYS[4], "FEDWIRENUMBER_" + fedwireNumberInput.getText().toString().trim());
                    } else {
                        params.put(PaymentFieldKeys.BANK_DETAIL_KEYS[4], "");
                        requestParams.put(PaymentFieldKeys.BANK_DETAIL_KEYS[4], "");
                    }
                }
                // The currency name goes only into the request map, not into requestParams, and is
                // null when no currency matched in onCreate.
                params.put("currency", selectedCurrency);
            }
        } catch (Exception e) {
        }

        // The task reports back through onResponse because this activity is set as its
        // responseListener.
        if (AppUtils.isNetworkAvailable(this)) {
            // A new task per request; the activity is both its listener and its host, so the reply
            // comes back to onResponse.
            networkTask = new LoadingTask();
            networkTask.responseListener = this;
            networkTask.activity = this;
            networkTask.execute(RequestParams.toRequestString(params));
        } else {
            // With no network, no task is created and networkTask keeps pointing at the previous
            // one.
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    /**
     * Picks per-tag settings, then applies them in one shared tail: validationMessage becomes the
     * input hint, hint becomes the label text, and the LengthFilter caps how many characters can
     * be typed. The values stored under the validation_message, min_length and is_optional tags
     * drive later checks. maxLength is stored under min_length as the shortest accepted length, so
     * IBAN, for example, accepts at most 34 characters and needs at least 14.
     */
    public final void configureField(String tag, NoMenuEditText editText, TextView txvLabel,
                                     TextView tvSearch, String tagValue, boolean isShowDefault) {
        boolean isOptional = true;
        int maxLength = 3, validationMessage, hint, label, inputType;
        InputFilter.LengthFilter defaultFilter;
        InputFilter[] inputFilters;
        try {
            // These defaults apply to any branch that does not override them, including the label
            // message for tags that set none.
            validationMessage = R.string.enter_details;
            hint = R.string.details_label;
            label = R.string.validation_details;
            defaultFilter = new InputFilter.LengthFilter(50);
            inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps(), uppercaseFilter};
            if (tag.equalsIgnoreCase("ACCOUNTNUMBER")) {
                validationMessage = R.string.enter_beneficiary_account_number;
                hint = R.string.beneficiary_account_number;
                label = R.string.validation_account_number;
                // Account numbers need at least 2 characters and may be up to 50.
                maxLength = 2;
                inputType = 1;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(50);
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps(), uppercaseFilter};
            } else if (tag.equalsIgnoreCase("FIRSTNAME")) {
                validationMessage = R.string.enter_first_name;
                hint = R.string.first_name;
                maxLength = 3;
                inputType = 97;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(50);
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps(), uppercaseFilter};
            } else if (tag.equalsIgnoreCase("LASTNAME")) {
                validationMessage = R.string.enter_last_name;
                hint = R.string.last_name;
                maxLength = 3;
                inputType = 97;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(50);
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps(), uppercaseFilter};
            } else if (tag.equalsIgnoreCase("COUNTRYT")) {
                validationMessage = R.string.enter_country;
                hint = R.string.country;
                maxLength = 3;
                inputType = 1;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(50);
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps(), uppercaseFilter};
            } else if (tag.equalsIgnoreCase("BANKNAMET")) {
                validationMessage = R.string.enter_bank_name;
                hint = R.string.bank_name;
                maxLength = 3;
                inputType = 1;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(50);
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps(), uppercaseFilter};
            } else if (tag.equalsIgnoreCase("ADDRESSLINE1")) {
                validationMessage = R.string.enter_address_line_1;
                hint = R.string.address_line_1;
                maxLength = 3;
                inputType = 1;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(50);
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps(), uppercaseFilter};
            } else if (tag.equalsIgnoreCase("ADDRESSLINE2")) {
                validationMessage = R.string.enter_address_line_2_optional;
                hint = R.string.address_line_2_optional;
                maxLength = 3;
                inputType = 1;
                defaultFilter = new InputFilter.LengthFilter(50);
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps(), uppercaseFilter};
            } else if (tag.equalsIgnoreCase("MIDDLENAME")) {
                validationMessage = R.string.enter_middle_name;
                hint = R.string.middle_name;
                maxLength = 3;
                inputType = 97;
                defaultFilter = new InputFilter.LengthFilter(50);
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps(), uppercaseFilter};
            } else if (tag.equalsIgnoreCase("bankDDList")) {
                validationMessage = R.string.please_select_txt;
                hint = R.string.select_branch_txt;
                defaultFilter = new InputFilter.LengthFilter(100);
                inputFilters = new InputFilter[]{defaultFilter};
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.setClickable(true);
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_down_24, 0);
                editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                inputType = 0;
                isOptional = false;
            } else if (tag.equalsIgnoreCase("Bankdetails")) {
                validationMessage = R.string.bank_details;
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.setClickable(true);
                // Shows the part after the first "_" of the reply's Bankdetails value, so
                // "0012_ABC BANK" shows "ABC BANK". When formDetailsResponse is null or the value
                // has no "_", the exception is caught at the end and the rest of this row's setup
                // is skipped.
                editText.setText(formDetailsResponse.optString("Bankdetails").split("_")[1]);
                defaultFilter = new InputFilter.LengthFilter(100);
                inputFilters = new InputFilter[]{defaultFilter};
                inputType = 0;
                isOptional = false;
                // The same string serves as both hint and label here.
                hint = validationMessage;
            } else if (tag.equalsIgnoreCase("COUNTRYDD")) {
                validationMessage = R.string.please_select_txt;
                hint = R.string.country;
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.setClickable(true);
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_down_24, 0);
                editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                defaultFilter = new InputFilter.LengthFilter(100);
                inputFilters = new InputFilter[]{defaultFilter};
                inputType = 0;
                isOptional = false;
            } else if (tag.equalsIgnoreCase("IBAN")) {
                validationMessage = R.string.enter_iban_number;
                hint = R.string.iban_number;
                label = R.string.enter_valid_iban_number;
                maxLength = 14;
                inputType = 1;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(34);
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps(), uppercaseFilter};
            } else if (tag.equalsIgnoreCase("ACCOUNTNUMBER_IBAN")) {
                validationMessage = R.string.enter_beneficiary_account_number_or_iban;
                hint = R.string.beneficiary_account_number_or_iban;
                label = R.string.please_enter_valid_account_number_or_iban;
                maxLength = 3;
                inputType = 1;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(34);
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps(), uppercaseFilter};
            } else if (tag.equalsIgnoreCase("CNAPNUMBER")) {
                validationMessage = R.string.enter_cnaps_number;
                hint = R.string.cnaps_number;
                label = R.string.please_enter_valid_cnaps_number;
                // CNAPS numbers must be exactly 12 characters: the filter allows 12 and the stored
                // minimum is 12.
                maxLength = 12;
                inputType = 2;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(12);
                inputFilters = new InputFilter[]{defaultFilter};
            } else if (tag.equalsIgnoreCase("TRANSITNUMBER")) {
                validationMessage = R.string.enter_transit_number;
                hint = R.string.transit_number;
                label = R.string.please_enter_valid_transit_number;
                // Transit numbers accept 2 to 6 characters.
                maxLength = 2;
                inputType = 2;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(6);
                inputFilters = new InputFilter[]{defaultFilter};
            } else if (tag.equalsIgnoreCase("BSBNUMBER")) {
                validationMessage = R.string.enter_bsb_number;
                hint = R.string.bsb_number;
                label = R.string.please_enter_valid_bsb_number;
                maxLength = 6;
                inputType = 2;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(6);
                inputFilters = new InputFilter[]{defaultFilter};
            } else if (tag.equalsIgnoreCase("SWIFTCODE")) {
                validationMessage = R.string.enter_swift_code;
                hint = R.string.swift_code;
                label = R.string.validation_swift_code;
                // The search link is shown only for rows built from the default entries, not for
                // rows rebuilt from a reply.
                if (isShowDefault)
                    tvSearch.setVisibility(View.VISIBLE);
                else
                    tvSearch.setVisibility(View.GONE);
                maxLength = 6;
                inputType = 1;
                isOptional = true;
                defaultFilter = new InputFilter.LengthFilter(11);
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps(), uppercaseFilter};
            } else if (tag.equalsIgnoreCase("BANKNAMESEARCH")) {
                validationMessage = R.string.enter_search_bank;
                hint = R.string.search_by_bank_name;
                label = R.string.validation_bank_name;
                maxLength = 3;
                inputType = 97;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(100);
                // Bank name searches are upper-cased but not passed through uppercaseFilter.
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps()};
                tvSearch.setVisibility(View.VISIBLE);
                // Posted to the view's message queue so it runs after this setup finishes; its
                // integer argument differs for each searchable tag.
                tvSearch.post(new ViewFocusRunnable(tvSearch, editText, 8));
            } else if (tag.equalsIgnoreCase("BANKNAME")) {
                validationMessage = R.string.enter_bank_name;
                hint = R.string.bank_name;
                label = R.string.validation_bank_name;
                maxLength = 3;
                inputType = 97;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(50);
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps()};
            } else if (tag.equalsIgnoreCase("IFSC")) {
                validationMessage = R.string.enter_ifsc_code;
                hint = R.string.ifsc_code;
                label = R.string.validation_ifsc_code;
                maxLength = 11;
                inputType = 1;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(11);
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps(), uppercaseFilter};
                tvSearch.setVisibility(View.VISIBLE);
                tvSearch.post(new ViewFocusRunnable(tvSearch, editText, 2));
            } else if (tag.equalsIgnoreCase("ROUTINENUMBER")) {
                validationMessage = R.string.enter_routing_number;
                hint = R.string.routing_number;
                label = R.string.validation_routing_number;
                maxLength = 6;
                inputType = 2;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(6);
                inputFilters = new InputFilter[]{defaultFilter};
                if (isShowDefault)
                    tvSearch.setVisibility(View.VISIBLE);
                else
                    tvSearch.setVisibility(View.GONE);
                tvSearch.post(new ViewFocusRunnable(tvSearch, editText, 3));
            } else if (tag.equalsIgnoreCase("SORTCODE")) {
                validationMessage = R.string.enter_sort_code;
                hint = R.string.sort_code;
                label = R.string.validation_sort_code;
                maxLength = 6;
                inputType = 2;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(6);
                inputFilters = new InputFilter[]{defaultFilter};
                tvSearch.setVisibility(View.VISIBLE);
                tvSearch.post(new ViewFocusRunnable(tvSearch, editText, 5));
            } else if (tag.equalsIgnoreCase("BICSWIFTCODE")) {
                validationMessage = R.string.enter_bic_swift_code;
                hint = R.string.bic_swift_code;
                label = R.string.validation_bic_swift_code;
                maxLength = 8;
                inputType = 1;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(11);
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps(), uppercaseFilter};
                tvSearch.setVisibility(View.VISIBLE);
                tvSearch.post(new ViewFocusRunnable(tvSearch, editText, 4));
            } else if (tag.equalsIgnoreCase("FEDWIRENUMBER")) {
                validationMessage = R.string.enter_fedwire_number;
                hint = R.string.fedwire_number_to_us_only;
                label = R.string.validation_fedwire_number;
                // FEDWIRENUMBER needs exactly 9 characters.
                maxLength = 9;
                inputType = 2;
                isOptional = false;
                defaultFilter = new InputFilter.LengthFilter(9);
                inputFilters = new InputFilter[]{defaultFilter};
            } else {
                // configureDefaultField runs first, but the shared tail below then sets the hint,
                // label, input type, filters and the two length tags again from this method's
                // defaults. Of its work, only the text watcher it adds remains.
                configureDefaultField(tag, editText, txvLabel);
                inputType = 1;
                isOptional = false;
                maxLength = 3;
            }

            // Resource ids are resolved here, so every branch must leave validationMessage and
            // hint assigned.
            editText.setHint(getResources().getString(validationMessage));
            txvLabel.setText(getResources().getString(hint));
            editText.setInputType(inputType);
            editText.setFilters(inputFilters);
            // Every row's search link gets a listener, whether or not it is visible.
            tvSearch.setOnClickListener(new ValidatedClickListener(this, editText, tag, 0));
            // The value is written after the filters are set, so it passes through them: a
            // 40-character IBAN value would be cut to 34, and lowercase letters in a SWIFT code
            // become uppercase.
            if (tagValue != null && !tagValue.isEmpty()) {
                if (tag.equalsIgnoreCase("BANKNAMESEARCH")) {
                    editText.setText(tagValue);
                } else {
                    editText.setText(tagValue);
                }
            }
            // The watcher is added after the value is written, so the prefill itself does not
            // trigger it; rows rebuilt from a reply get no watcher from this line.
            if ((tvSearch.getVisibility() == View.VISIBLE) && isShowDefault) {
                editText.addTextChangedListener(new MultiTextWatcher(this, editText));
            }

            // label is a string resource id and maxLength the shortest accepted length;
            // validateBankNameField reads both back through these R.id keys.
            editText.setTag(R.id.validation_message, label);
            editText.setTag(R.id.min_length, maxLength);
            editText.setTag(R.id.is_optional, isOptional);
        } catch (Exception e) {
        }
    }

    /**
     * Sets a 50-character field with default texts for any tag, overridden for the bank and code
     * tags listed, then adds a MultiTextWatcher to the input; each call adds a further watcher to
     * the same input.
     */
    public final void configureDefaultField(String tag, NoMenuEditText etInput, TextView txvLabel) {
        try {
            int minLength, validationMessage, hint, label, inputType;
            InputFilter.LengthFilter defaultFilter = new InputFilter.LengthFilter(50);
            InputFilter[] inputFilters;
            validationMessage = R.string.enter_details;
            hint = R.string.details_label;
            label = R.string.validation_details;
            inputFilters = new InputFilter[]{defaultFilter};
            // Shortest accepted length, stored under min_length; for example, SWIFT and BIC codes
            // need 8 characters here and may be up to 11.
            minLength = 3;
            inputType = 1;
            if (tag.equalsIgnoreCase("BANKNAME")) {
                validationMessage = R.string.enter_bank_name;
                hint = R.string.search_by_bank_name;
                inputFilters = new InputFilter[]{defaultFilter, new InputFilter.AllCaps(), uppercaseFilter};
                label = R.string.validation_bank_name;
                inputType = 97;
            } else if (tag.equalsIgnoreCase("IFSC")) {
                validationMessage = R.string.enter_ifsc_code;
                hint = R.string.ifsc_code;
                label = R.string.validation_ifsc_code;
                inputFilters = new InputFilter[]{new InputFilter.LengthFilter(11), new InputFilter.AllCaps(), uppercaseFilter};
                inputType = 1;
                minLength = 11;
            } else if (tag.equalsIgnoreCase("ROUTINENUMBER")) {
                validationMessage = R.string.enter_routing_number;
                hint = R.string.routing_number;
                label = R.string.validation_routing_number;
                inputFilters = new InputFilter[]{new InputFilter.LengthFilter(6)};
                inputType = 2;
                minLength = 6;
            } else if (tag.equalsIgnoreCase("SWIFTCODE")) {
                validationMessage = R.string.enter_swift_code;
                hint = R.string.swift_code;
                label = R.string.validation_swift_code;
                inputType = 1;
                inputFilters = new InputFilter[]{new InputFilter.LengthFilter(11), new InputFilter.AllCaps(), uppercaseFilter};
                minLength = 8;
            } else if (tag.equalsIgnoreCase("BICSWIFTCODE")) {
                validationMessage = R.string.enter_bic_swift_code;
                hint = R.string.bic_swift_code;
                label = R.string.validation_bic_swift_code;
                inputType = 1;
                inputFilters = new InputFilter[]{new InputFilter.LengthFilter(11), new InputFilter.AllCaps(), uppercaseFilter};
                minLength = 8;
            } else if (tag.equalsIgnoreCase("FEDWIRENUMBER")) {
                validationMessage = R.string.enter_fedwire_number;
                hint = R.string.fedwire_number;
                label = R.string.validation_fedwire_number;
                inputType = 2;
                minLength = 9;
                inputFilters = new InputFilter[]{new InputFilter.LengthFilter(9)};
            } else if (tag.equalsIgnoreCase("SORTCODE")) {
                validationMessage = R.string.enter_sort_code;
                hint = R.string.sort_code;
                label = R.string.validation_sort_code;
                inputType = 2;
                minLength = 6;
                inputFilters = new InputFilter[]{new InputFilter.LengthFilter(6)};
            }
            etInput.setHint(getResources().getString(validationMessage));
            txvLabel.setText(getResources().getString(hint));
            etInput.setInputType(inputType);
            etInput.setFilters(inputFilters);
            etInput.addTextChangedListener(new MultiTextWatcher(this, 2));
            etInput.setTag(R.id.validation_message, label);
            etInput.setTag(R.id.min_length, minLength);
        } catch (Exception E) {
        }

    }

    /**
     * Fills a full-height bottom sheet with the entries listed under tag in the latest reply, or
     * with the country list when no reply has arrived, and lets the user filter and pick one. A
     * pick goes through FilterListener, which is given the target field, tag, codes and dialog.
     */
    public final void showBankListDialog(NoMenuEditText etInput, String tag) {
        try {
            etInput.requestFocus();
            JSONArray listArray = null;
            // A reply without an array under this tag leaves the list null even when countryArray
            // exists, so the toast is shown instead of a country list.
            if (formDetailsResponse != null) {
                listArray = formDetailsResponse.optJSONArray(tag);
            } else if (countryArray != null) {
                listArray = countryArray;
            }
            if (listArray == null) {
                Toast.makeText(this, getString(R.string.unable_to_get_data), Toast.LENGTH_SHORT).show();
                return;
            }
            // Prepare lists
            ArrayList<String> bankList = new ArrayList<>();
            ArrayList<String> branchCodes = new ArrayList<>();
            // Entries are "code_name": "0012_MAIN BRANCH" is kept whole as the name and "0012" as
            // its code, at the same index.
            for (int i = 0; i < listArray.length(); i++) {
                bankList.add(listArray.getString(i));
                branchCodes.add(listArray.getString(i).split("_")[0]);
            }
            // Create BottomSheetDialog
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
            View sheetView = LayoutInflater.from(this)
                    .inflate(R.layout.bottom_sheet_bank_search, null);
            bottomSheetDialog.setContentView(sheetView);

            FrameLayout bottomSheet =
                    bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // Fit-to-contents is turned off and both height and peek height are set to the
                // screen height, so the sheet opens filling the screen.
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setFitToContents(false);
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                layoutParams.height = getResources().getDisplayMetrics().heightPixels;
                bottomSheet.setLayoutParams(layoutParams);
                behavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
            }
            // The title view is looked up inside the sheet container, which must exist for this
            // call.
            TextView tvTitle = bottomSheet.findViewById(R.id.txv_title);
            tvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            tvTitle.setText(getResources().getString(R.string.edit_ben_international_bank));
            ImageView btnBack = sheetView.findViewById(R.id.imv_back);
            ImageView btnHome = sheetView.findViewById(R.id.imv_home);
            btnHome.setVisibility(View.GONE);
            btnBack.setOnClickListener(new DismissDialogListener(bottomSheetDialog, 1));
            EditText searchView = sheetView.findViewById(R.id.edt_search);
            RecyclerView bankRecyclerView = sheetView.findViewById(R.id.rv_bank_list);

            // Setup adapter
            bankRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            FilterListener listener =
                    new FilterListener(this, etInput, tag, branchCodes, bottomSheetDialog);
            // The adapter gets its own copies of both lists, so filtering the displayed pair
            // leaves the full name and code lists intact.
            BankListAdapter adapter = new BankListAdapter();
            adapter.bankNames = new ArrayList<>(bankList);
            adapter.bankCodes = new ArrayList<>(branchCodes);
            adapter.displayedItems = new ArrayList<>(bankList);
            adapter.filteredItems = new ArrayList<>(branchCodes);
            adapter.clickListener = listener;
            bankRecyclerView.setAdapter(adapter);
            // Search functionality
            searchView.addTextChangedListener(new AmountWatcher(adapter, 3));
            bottomSheetDialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.unable_to_get_data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the progress dialog, then treats "TIMEDOUT" as a timeout and otherwise parses the
     * result. Status "98" means the session expired, status code "00" is success, and any other
     * code shows the returned message. On success, the service recorded by requestLookup decides
     * between the bank-details path and the edit-beneficiary path.
     */
    @Override
    public final void onResponse(String result) {
        networkTask.progressDialog.dismiss();
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser dropdownResultParser =
                    new DropdownResultParser(result);
            String status = dropdownResultParser.getResultStatusMessage();
            String statusCode = dropdownResultParser.getStatusCode();
            String resultInformation = dropdownResultParser.getMessage();
            try {
                // The session check uses the status message and runs before the status code is
                // looked at; an empty result message falls back to the SESSION_EXPIRED text.
                if (status.equals("98")) {
                    String sessionTimedOut = getResources().getString(R.string.SESSION_EXPIRED);
                    if (dropdownResultParser.getResultMessage().equals("")) {
                        AppUtils.showSessionExpiredAlert(this, sessionTimedOut);
                    } else {
                        AppUtils.showSessionExpiredAlert(this, dropdownResultParser.getResultMessage());
                    }
                } else if (statusCode.equals("00")) {
                    if (currentRequestService.equalsIgnoreCase(ServiceNames.BANK_DETAILS_SERVICE[1])) {
                        // The message is a JSON object whose FormDetails array lists the rows; it
                        // is kept for configureField and showBankListDialog.
                        formDetailsResponse = new JSONObject(resultInformation);
                        JSONArray jsonArray = formDetailsResponse.optJSONArray("FormDetails");
                        // An empty searchField marks the lookup made by validateBankNameField: the
                        // buttons are shown and the rows are rebuilt, with values taken from
                        // beneficiaryData.
                        if (searchField.isEmpty()) {
                            binding.btnLayout.layoutButtons.setVisibility(View.VISIBLE);
                            populateFormFields(jsonArray, false);
                        } else {
                            if (!searchField.equalsIgnoreCase("BANKNAMESEARCH")) {
                                NoMenuEditText bankNameEditText =
                                        binding.llFormFields2.findViewWithTag("BANKNAMESEARCH");

                                NoMenuEditText bankNameEditText2 =
                                        binding.llFormFields2.findViewWithTag("BANKNAMET");

                                // A Bankdetails value "0012_ABC BANK" writes "ABC BANK" into the
                                // BANKNAMESEARCH field, or into the BANKNAMET field when the first
                                // is absent.
                                String bankDetails = formDetailsResponse.optString("Bankdetails");
                                if (bankDetails != null && !bankDetails.isEmpty()) {
                                    if (bankNameEditText != null)
                                        bankNameEditText.setText(bankDetails.split("_")[1]);
                                    else if (bankNameEditText2 != null)
                                        bankNameEditText2.setText(bankDetails.split("_")[1]);
                                }
                                // Each "TAG~value" entry is written into the row whose input
                                // carries exactly that tag; entries without "~" and tags with no
                                // row are skipped.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String fieldValue = String.valueOf(jsonArray.get(i));
                                    if (fieldValue.contains("~")) {
                                        String[] fieldData = fieldValue.split("~");
                                        NoMenuEditText editText =
                                                binding.llFormFields2.findViewWithTag(fieldData[0]);
                                        if (editText != null) {
                                            // Filters also run on setText, so a caps-only filter
                                            // lets the fetched value in whole. The field's own
                                            // filters and input type are restored afterwards.
                                            InputFilter[] fieldFilters = editText.getFilters();
                                            int fieldInputType = editText.getInputType();
                                            editText.setFilters(new InputFilter[]{
                                                    new InputFilter.AllCaps(), uppercaseFilter});
                                            editText.setText(fieldData[1]);
                                            editText.setFilters(fieldFilters);
                                            editText.setInputType(fieldInputType);
                                        }
                                    }
                                }
                                isBankDropdownVisible = false;
                                isBankSearchVisible = false;
                            } else {
                                // A BANKNAMESEARCH reply opens the picker for every such row,
                                // using the bankDDList array of the reply just stored.
                                for (int i = 0; i < binding.llFormFields2.getChildCount(); i++) {
                                    View rowView = binding.llFormFields2.getChildAt(i);
                                    NoMenuEditText editText = rowView.findViewById(R.id.edt_input);
                                    if (editText != null
                                            && "BANKNAMESEARCH".equalsIgnoreCase(editText.getTag().toString())) {
                                        showBankListDialog(editText, "bankDDList");
                                    }
                                }
                            }
                        }
                    } else if (currentRequestService.equalsIgnoreCase(ServiceNames.EDIT_BENEFICIARY_SERVICE[1])) {
                        // On an edit-beneficiary success, the confirmation screen gets the message
                        // and an empty JSON object "{}" as its data.
                        JSONObject details = new JSONObject();
                        Intent intent = new Intent(this, ConfirmationActivity.class);
                        intent.putExtra("header", getString(R.string.edit_ben_international_bank));
                        intent.putExtra("message", resultInformation);
                        intent.putExtra("data", details.toString());
                        intent.putExtra("isCardInvisible", true);
                        intent.putExtra("isSuccessScreen", false);
                        // The service name passed on uses index 2 of the same array whose index 1
                        // was matched above.
                        intent.putExtra("RequestService", ServiceNames.EDIT_BENEFICIARY_SERVICE[2]);
                        // Start new activity
                        startActivity(intent);
                    }
                } else if (statusCode.equals("01")) {
                    AppUtils.showAlert(EditInternationalTTFormActivity.this, resultInformation);
                } else {
                    AppUtils.showAlert(EditInternationalTTFormActivity.this, resultInformation);
                }
            } catch (Exception E) {
                if (dropdownResultParser.getResultMessage() != null) {
                    AppUtils.showAlert(EditInternationalTTFormActivity.this, dropdownResultParser.getResultMessage());
                } else {
                    AppUtils.showAlert(EditInternationalTTFormActivity.this, dropdownResultParser.getErrorMessage());
                }
            }
        }
    }

    @Override
    public final void onAction() {

    }
}
