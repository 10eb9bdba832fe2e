/*
 * Runs a screen for adding an international beneficiary. onCreate binds the layout and reads
 * currency names and codes from the launching intent. A bank-name search builds a request in
 * requestBeneficiaryDetails and runs it on a LoadingTask, and the reply reaches onResponse.
 * Depending on the stored requestType, onResponse either parses form details and passes their
 * FormDetails array to buildFormFields, or opens ConfirmationActivity. buildFormFields inflates
 * one row per entry and calls configureField, which tags each input with its validation message,
 * minimum length and optional flag. validateFields reads those tags, and showBankSearchDialog
 * reads its list from the same formDetails object, so both need a form already loaded.
 */
package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCallback;
import unnamed.ActivityCardBinding;
import unnamed.AddBeneficiaryClickListener;
import unnamed.AmountWatcher;
import unnamed.AppUtils;
import unnamed.BankFieldClickListener;
import unnamed.BankListAdapter2;
import unnamed.ComposeUtils;
import unnamed.DismissDialogListener;
import unnamed.FilterListener;
import unnamed.FormLayoutBinding;
import unnamed.HeaderBinding;
import unnamed.InputValidator;
import unnamed.LoadingTask;
import unnamed.MultiTextWatcher;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServiceNames;
import unnamed.SessionStore;

/**
 * Acts as the ResponseListener for its own LoadingTask requests. Every network reply therefore
 * lands in onResponse, which branches on the requestType field that was set by the last
 * requestBeneficiaryDetails call.
 */
public class AddBeneficiaryTTActivity extends BaseActivity implements ResponseListener, ActivityCallback {
    public static final int NO_FLAGS = 0;

    /**
     * Set once in onCreate, only after all six required child views are found. Every other method
     * dereferences it, so none of them may run before onCreate completes.
     */
    public FormLayoutBinding binding;
    /**
     * Assigned only in requestBeneficiaryDetails and dereferenced in onResponse to dismiss its
     * progress dialog. A reply must therefore always follow a request made through that method.
     */
    public LoadingTask searchTask;
    /**
     * Sent to the server under the search-type key. validateFields sets it to "NAME". When it
     * equals "CODE" (case-insensitive), requestBeneficiaryDetails puts the value in the code slot
     * instead of the name slot.
     */
    public String searchType    = "";
    /**
     * Gate for validateFields: while it is false, validateFields returns right after hiding the
     * keyboard.
     */
    public boolean formReady        = false;
    /**
     * Becomes true as soon as buildFormFields adds its first row. From then on, validateFields
     * returns early and no further bank search starts from it.
     */
    public boolean fieldsAdded      = false;
    public boolean bankSearchActive = false;
    /**
     * Only checked for the presence of "FEDWIRENUMBER". That check decides whether validateFields
     * applies the fedwire-specific rules.
     */
    public ArrayList fieldKeys      = new ArrayList<>();
    /**
     * Selects the fedwire validation path in validateFields. In requestBeneficiaryDetails, it also
     * adds the prefixed fedwire number to a name search.
     */
    public boolean fedwireEnabled   = false;
    /**
     * Read whenever fedwireEnabled is true, both for the emptiness check and for the request
     * value, so it must be non-null in that state.
     */
    public NoMenuEditText fedwireNumberField = null;

    // ── Form data ─────────────────────────────────────────────────────────────
    public String requestType      = "";
    /**
     * Parsed from a successful form-details reply. configureField reads its "Bankdetails" string
     * from here, and showBankSearchDialog reads its bank arrays from here.
     */
    public JSONObject formDetails;
    /**
     * Rebuilt on each requestBeneficiaryDetails call. It mirrors the search fields written into
     * the outgoing map, without the currency entry.
     */
    public JSONObject requestParams = new JSONObject();

    /**
     * Sent under "currency" with every form-details request built by requestBeneficiaryDetails.
     */
    public String currency;
    /**
     * Parsed from the "currency" intent extra. Each entry is split on "-" and its second segment
     * kept; for example, "A-B-C" yields "B".
     */
    public JSONArray currencyArray;
    /**
     * Parsed from the "codeList" intent extra and read by the same index as currencyArray. Code i
     * is paired with name i.
     */
    public JSONArray codeArray;
    /**
     * Filled in onCreate in the same order as currencyCodes. Both stay null if either intent extra
     * fails to parse as a JSON array.
     */
    public ArrayList currencyNames;
    public ArrayList currencyCodes;

    /**
     * One shared filter instance, placed in the filter arrays of many inputs. Every such field
     * uses the same validator object.
     */
    public final InputValidator inputValidator = new InputValidator(0);

    // ═════════════════════════════════════════════════════════════════════════
    // Lifecycle
    // ═════════════════════════════════════════════════════════════════════════

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The super call must come first so the BaseActivity setup runs before the layout is
        // inflated and set as content.
        super.onCreate(savedInstanceState);
        // Inflated without a parent, because the root is later passed to setContentView as the
        // whole content view.
        View rootView = getLayoutInflater().inflate(R.layout.add_beneficiary_tt_activity, null, false);

        // Bind the required child views; missingId names the view that was not found
        int missingId = R.id.btnLayout;
        // Each lookup below is nested inside the previous success. missingId always holds the id
        // of the view being looked up, so a failed lookup leaves it pointing at the view that is
        // absent.
        View btnLayout = ViewBindings.findChildViewById(rootView, missingId);
        if (btnLayout != null) {
            ActivityCardBinding buttonBinding = ActivityCardBinding.bind(btnLayout);
            missingId = R.id.edt_tran_currency;
            NoMenuEditText edtTranCurrency = ViewBindings.findChildViewById(rootView, missingId);
            if (edtTranCurrency != null) {
                missingId = R.id.hdrLayout;
                View hdrLayout = ViewBindings.findChildViewById(rootView, missingId);
                if (hdrLayout != null) {
                    HeaderBinding headerBinding = HeaderBinding.bind(hdrLayout);
                    missingId = R.id.llFormFields;
                    LinearLayout llFormFields = ViewBindings.findChildViewById(rootView, missingId);
                    if (llFormFields != null) {
                        missingId = R.id.llFormFields2;
                        LinearLayout llFormFields2 = ViewBindings.findChildViewById(rootView, missingId);
                        if (llFormFields2 != null) {
                            missingId = R.id.txv_tran_currency;
                            TextView txvTranCurrency = ViewBindings.findChildViewById(rootView, missingId);
                            if (txvTranCurrency != null) {
                                RelativeLayout root = (RelativeLayout) rootView;
                                // The trailing 0 is passed straight to the FormLayoutBinding
                                // constructor; its meaning lies in that class.
                                binding = new FormLayoutBinding(root, buttonBinding, edtTranCurrency, headerBinding,
                                        llFormFields, llFormFields2, txvTranCurrency, 0);
                                // Content is set before any view is styled or wired, so all later
                                // binding calls act on views already attached to the window.
                                setContentView(root);

                                // ── Header ────────────────────────────────────────────────────────────
                                ((TextView) binding.hdrLayout.txvLabel).setText(getResources().getString(R.string.add_ben_international_bank));
                                ((TextView) binding.hdrLayout.txvLabel).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                // A Typeface is created from the asset at every call here and
                                // throughout the class. Each call loads the font file again rather
                                // than reusing one instance.
                                binding.txvTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                binding.edtTranCurrency.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                                ((LinearLayout) binding.btnLayout.llButtons).setVisibility(View.GONE);
                                ((Button) binding.btnLayout.btnSave).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                ((Button) binding.btnLayout.btnCancel).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                                ((Button) binding.btnLayout.btnSave).setOnClickListener(new AddBeneficiaryClickListener(this, 3));
                                // Save, the currency field and Cancel share one listener class.
                                // The integer chosen at construction selects the action in
                                // AddBeneficiaryClickListener.
                                binding.edtTranCurrency.setOnClickListener(new AddBeneficiaryClickListener(this, 4));
                                ((Button) binding.btnLayout.btnCancel).setOnClickListener(new AddBeneficiaryClickListener(this, 5));

                                // ── Parse passed data ─────────────────────────────────────────────────
                                try {
                                    // Both extras must be JSON array text. A null or malformed
                                    // extra throws JSONException, and the outer catch below shows
                                    // the "unable to get data" toast.
                                    currencyArray = new JSONArray(getIntent().getStringExtra("currency"));
                                    codeArray     = new JSONArray(getIntent().getStringExtra("codeList"));

                                    // The lists are created only after both arrays have parsed. If
                                    // either parse fails, they remain null.
                                    currencyNames = new ArrayList<>();
                                    currencyCodes = new ArrayList<>();
                                    for (int i = 0; i < currencyArray.length(); i++) {
                                        try {
                                            // Takes the segment after the first hyphen and before
                                            // any second one. For example, "X-Y" gives "Y" and
                                            // "X-Y-Z" also gives "Y".
                                            String currencyName = currencyArray.getString(i).split("-")[1];
                                            currencyNames.add(currencyName);
                                            // The name is added before the code is read. If
                                            // codeArray has no entry at i, the JSONException is
                                            // caught after the name has already been added.
                                            currencyCodes.add(codeArray.getString(i));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A parse failure does not stop setup: the header buttons
                                    // below are still wired and the screen stays open.
                                    Toast.makeText(this, getString(R.string.unable_to_get_data), Toast.LENGTH_SHORT).show();
                                }

                                // ── Header buttons ────────────────────────────────────────────────────
                                ((ImageView) binding.hdrLayout.imvBack).setOnClickListener(new AddBeneficiaryClickListener(this, 0));
                                ((ImageView) binding.hdrLayout.imvBack).setColorFilter(
                                        ContextCompat.getColor(this, R.color.white));

                                ((ImageView) binding.hdrLayout.imvHome).setOnClickListener(new AddBeneficiaryClickListener(this, 2));
                                // Normal exit. Only a missing view reaches the code after the
                                // nested checks.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its full resource name, which puts the
        // missing view's name in the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // ═════════════════════════════════════════════════════════════════════════
    // ResponseListener
    // ═════════════════════════════════════════════════════════════════════════

    @Override
    public final void onResponse(String mAPIResponse) {
        // Dismisses the dialog of the task that produced this reply before any alert is shown, so
        // the alert is not hidden behind the progress dialog.
        searchTask.progressDialog.dismiss();
        // The literal "TIMEDOUT", matched without regard to case, is treated as a timeout rather
        // than parsed as a reply.
        if (mAPIResponse.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            // The parser exposes several separate fields: a result status, a status code, a
            // message, a result message and an error message. Status is tested before code, so a
            // "98" status wins even when code is "00".
            DropdownResultParser result = new DropdownResultParser(mAPIResponse);
            String status  = result.getResultStatusMessage();
            String code    = result.getStatusCode();
            String message = result.getMessage();
            try {
                // A "98" status opens the session-expired dialog. It shows the server's result
                // message when one is present and the local SESSION_EXPIRED string when that
                // message is empty.
                if (status.equals("98")) {
                    if (result.getResultMessage().equals("")) {
                        AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpired(this, result.getResultMessage());
                    }
                } else if (code.equals("00")) {
                    // A form-details reply: the Save and Cancel row, hidden in onCreate, becomes
                    // visible, and the message text is parsed as the form description.
                    if (requestType.equalsIgnoreCase(ServiceNames.REQUEST_TYPES[1])) {
                        ((LinearLayout) binding.btnLayout.llButtons).setVisibility(View.VISIBLE);
                        // The message must be a JSON object. If parsing fails, the exception falls
                        // to the catch below, which alerts with the result or error message.
                        formDetails = new JSONObject(message);
                        // optJSONArray returns null when "FormDetails" is absent or not an array.
                        // buildFormFields then shows the "unable to get data" toast.
                        buildFormFields(formDetails.optJSONArray("FormDetails"));

                    } else if (requestType.equalsIgnoreCase(ServiceNames.REQUEST_TYPES[2])) {
                        // An empty object, so the confirmation screen receives the text "{}" as
                        // its data extra.
                        JSONObject jobj = new JSONObject();
                        Intent intent = new Intent(this, ConfirmationActivity.class);
                        intent.putExtra("header",
                                getString(R.string.add_ben_international_bank));
                        intent.putExtra("message", message);
                        intent.putExtra("data", jobj.toString());
                        intent.putExtra("isCardInvisible", true);
                        intent.putExtra("isSuccessScreen", false);
                        // Passes the next request type to the confirmation screen in the
                        // RequestService extra, so that screen knows which service to call.
                        intent.putExtra("RequestService", ServiceNames.REQUEST_TYPES[3]);
                        startActivity(intent);
                    }
                } else if (code.equals("01")) {
                    // Code "01" and every other code show the same alert with the server message.
                    AppUtils.showAlert(this, message);
                } else {
                    AppUtils.showAlert(this, message);
                }
            } catch (Exception e) {
                // Reached when any step above throws, for example a null status or a non-JSON
                // message. The result message is preferred, and the error message is used when the
                // result message is null.
                if (result.getResultMessage() != null) {
                    AppUtils.showAlert(this, result.getResultMessage());
                } else {
                    AppUtils.showAlert(this, result.getErrorMessage());
                }
            }
        }
    }

    // ═════════════════════════════════════════════════════════════════════════
    // ActivityCallback
    // ═════════════════════════════════════════════════════════════════════════

    @Override public final void onAction() {}

    /**
     * Checks the bank name field of the loaded form and, when it is valid,
     * requests the matching bank details.
     */
    public final void validateFields() {
        // The keyboard is hidden before the gate check, so it closes even when no validation runs.
        AppUtils.hideKeyboard(this);
        if (!formReady || fieldsAdded) return;

        // Walks the rows in llFormFields, not llFormFields2, which is where buildFormFields adds
        // its rows. Each child must contain an edt_input view carrying the validation_message and
        // min_length tags.
        for (int i = 0; i < binding.llFormFields.getChildCount(); i++) {
            View childView  = binding.llFormFields.getChildAt(i);
            NoMenuEditText rowInput = childView.findViewById(R.id.edt_input);
            // Both tags are Integers set by configureField or setupInputType. errorMsg is a string
            // resource id and lengthMsg is a character count.
            Integer errorMsg  = (Integer) rowInput.getTag(R.id.validation_message);
            Integer lengthMsg = (Integer) rowInput.getTag(R.id.min_length);

            // Of all rows, only the one whose plain tag equals "BANKNAME" is validated. The three
            // branches below differ in which fields must be filled before the search runs.
            if (fieldKeys.contains("FEDWIRENUMBER")) {
                if (fedwireEnabled) {
                    if ("BANKNAME".equals(rowInput.getTag())) {
                        // With fedwire enabled, the currency field and the fedwire number must
                        // both be filled before the bank name is checked at all.
                        if (!ComposeUtils.isTextEmpty(binding.edtTranCurrency)
                                && !ComposeUtils.isTextEmpty(fedwireNumberField)) {
                            // An empty bank name here gets the fedwire-specific message. The other
                            // branches instead show the generic txtEmpty message for an empty
                            // name.
                            if (ComposeUtils.isTextEmpty(rowInput)) {
                                Toast.makeText(this, getResources().getString(R.string.fedwire_empty_error), Toast.LENGTH_SHORT).show();
                            } else if (lengthMsg != null && rowInput.getText().toString().length() < lengthMsg) {
                                Toast.makeText(this, getResources().getString(errorMsg), Toast.LENGTH_SHORT).show();
                            } else {
                                // The search type must be set before the call, because
                                // requestBeneficiaryDetails reads the field to pick where the
                                // value goes.
                                searchType = "NAME";
                                requestBeneficiaryDetails(ServiceNames.REQUEST_TYPES[1], rowInput.getText().toString());
                            }
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if ("BANKNAME".equals(rowInput.getTag())) {
                        // Without fedwire, the currency field and the bank name must both be
                        // non-empty. Either one missing shows the generic empty-field toast.
                        if (!ComposeUtils.isTextEmpty(binding.edtTranCurrency) && !ComposeUtils.isTextEmpty(rowInput)) {
                            if (lengthMsg != null && rowInput.getText().toString().length() < lengthMsg) {
                                Toast.makeText(this, getResources().getString(errorMsg), Toast.LENGTH_SHORT).show();
                            } else {
                                searchType = "NAME";
                                requestBeneficiaryDetails(ServiceNames.REQUEST_TYPES[1], rowInput.getText().toString());
                            }
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                // Same rules as the non-fedwire branch, used when the form has no fedwire field
                // key at all.
                if ("BANKNAME".equals(rowInput.getTag())) {
                    if (!ComposeUtils.isTextEmpty(binding.edtTranCurrency) && !ComposeUtils.isTextEmpty(rowInput)) {
                        if (lengthMsg != null && rowInput.getText().toString().length() < lengthMsg) {
                            Toast.makeText(this, getResources().getString(errorMsg), Toast.LENGTH_SHORT).show();
                        } else {
                            searchType = "NAME";
                            requestBeneficiaryDetails(ServiceNames.REQUEST_TYPES[1], rowInput.getText().toString());
                        }
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    // ═════════════════════════════════════════════════════════════════════════
    // Dynamic form building
    // ═════════════════════════════════════════════════════════════════════════

    public final void buildFormFields(JSONArray formFieldsArray) {
        try {
            // Previous rows are cleared first, so loading form details again replaces the form
            // instead of appending to it.
            binding.llFormFields2.removeAllViews();
            // A null array, such as when the reply had no "FormDetails" array, leaves the
            // container empty and shows a toast.
            if (formFieldsArray == null) {
                Toast.makeText(this, getString(R.string.unable_to_get_data), Toast.LENGTH_SHORT).show();
                return;
            }
            for (int i = 0; i < formFieldsArray.length(); i++) {
                try {
                    String type = "";
                    String value = "";

                    // Each entry is either a bare type or "type~value". For example, "IBAN~ABC"
                    // gives type "IBAN" and prefilled text "ABC", and "IBAN" alone gives an empty
                    // value.
                    if (formFieldsArray.getString(i).contains("~")) {
                        type = formFieldsArray.getString(i).split("~")[0];
                        // The -1 limit keeps trailing empty strings. "IBAN~" therefore yields a
                        // second element "" instead of an array of length one, and indexing [1]
                        // succeeds.
                        value = formFieldsArray.getString(i).split("~", -1)[1];
                    } else {
                        type = formFieldsArray.getString(i);
                    }
                    // Inflate item layout
                    View formView = LayoutInflater.from(this).inflate(R.layout.item_international_form, binding.llFormFields2, false);
                    TextView textViewLabel = formView.findViewById(R.id.txv_label);
                    TextView textViewOr = formView.findViewById(R.id.txv_or);
                    TextView textSearch = formView.findViewById(R.id.tvSearch);
                    // Each row's layout must contain all five views looked up here. A missing one
                    // makes the next call on it throw, and the outer catch stops the loop.
                    NoMenuEditText editTextValue = formView.findViewById(R.id.edt_input);
                    CheckBox checkBox = formView.findViewById(R.id.cbFedwire);
                    textSearch.setVisibility(View.GONE);

                    textViewLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                    editTextValue.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                    checkBox.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                    textSearch.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));


                    // Configure field properties
                    configureField(type, editTextValue, textViewLabel);

                    // Store type for later use
                    editTextValue.setTag(type);

                    // Drop-down types get a BankFieldClickListener. Its last argument, 0 for the
                    // bank list and 1 for the country list, is passed through to that class.
                    if (type.equalsIgnoreCase("bankDDList")){
                        checkBox.setVisibility(View.GONE);
                        editTextValue.setOnClickListener(new BankFieldClickListener(this, editTextValue, 0));
                    } else if (type.equalsIgnoreCase("COUNTRYDD")) {
                        checkBox.setVisibility(View.GONE);
                        editTextValue.setOnClickListener(new BankFieldClickListener(this, editTextValue, 1));
                    } else {
                        textSearch.setVisibility(View.GONE);
                        checkBox.setVisibility(View.GONE);
                    }
                    // Prefilled text is applied after configureField, so it passes through the
                    // filters set there; an AllCaps filter, for example, upper-cases it.
                    if (!value.isEmpty()) {
                        editTextValue.setText(value);
                    }
                    textViewOr.setVisibility(View.GONE);
                    // Add to container
                    binding.llFormFields2.addView(formView);
                    // Set to true once a row is added. validateFields then stops running its
                    // search checks.
                    fieldsAdded = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.unable_to_get_data), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
        }
    }
    // ═════════════════════════════════════════════════════════════════════════
    // API call
    // ═════════════════════════════════════════════════════════════════════════

    public final void requestBeneficiaryDetails(String requestType, String value) {
        // The base request map comes from the integrator, built for this request type and the
        // stored session id. The search fields below are added on top of it.
        AbstractMap encryptedData = ComposeUtils.createIntegrator().generateDefaultRequest(
                this,
                requestType,
                SessionStore.getValue(this, "SessionID")
        );

        // Stored before the network check, so onResponse branches on this type. The field changes
        // even when no request is sent.
        this.requestType = requestType;

        try {
            requestParams = new JSONObject();

            // Search fields are added only for REQUEST_TYPES[1]. Other types send just the base
            // map from the integrator.
            if (requestType.equalsIgnoreCase(ServiceNames.REQUEST_TYPES[1])) {
                String[] keys = PaymentFieldKeys.BANK_DETAIL_KEYS;

                // The search type goes under key index 2, the bank name under index 3 and the code
                // or fedwire value under index 4 of PaymentFieldKeys.BANK_DETAIL_KEYS.
                encryptedData.put(keys[2], searchType);
                requestParams.put(keys[2], searchType);

                // A code search puts the value in the code slot and sends an empty name.
                if (searchType.equalsIgnoreCase("CODE")) {
                    encryptedData.put(keys[4], value);
                    encryptedData.put(keys[3], "");

                    requestParams.put(keys[4], value);
                    requestParams.put(keys[3], "");
                } else {
                    encryptedData.put(keys[3], value);
                    requestParams.put(keys[3], value);

                    // A name search with fedwire on sends the trimmed fedwire number with a
                    // prefix. For example, " 123456789 " becomes "FEDWIRENUMBER_123456789". With
                    // fedwire off, that slot is sent empty.
                    if (fedwireEnabled) {
                        encryptedData.put(keys[4], "FEDWIRENUMBER_" + fedwireNumberField.getText().toString().trim());
                        requestParams.put(keys[4], "FEDWIRENUMBER_" + fedwireNumberField.getText().toString().trim());
                    } else {
                        encryptedData.put(keys[4], "");
                        requestParams.put(keys[4], "");
                    }
                }

                encryptedData.put("currency", currency);
            }
        } catch (JSONException e) {
            // JSON put failures are rethrown unchecked, so a malformed key ends the call instead
            // of sending a partial request.
            throw new RuntimeException(e);
        }

        // With no network, only an alert is shown. searchTask keeps its previous value, and no
        // reply follows.
        if (AppUtils.isNetworkAvailable(this)) {
            searchTask = new LoadingTask();
            // activity and host both point here. The task's reply is handled in onResponse through
            // the ResponseListener interface.
            searchTask.activity = this;
            searchTask.host = this;
            searchTask.execute(RequestParams.encode(encryptedData));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }
    // ═════════════════════════════════════════════════════════════════════════
    // Field configuration
    // ═════════════════════════════════════════════════════════════════════════

    /**
     * Sets up a bank search field: hint, label, input type, filters, a text
     * watcher and validation rules.
     */
    public final void setupInputType(String fieldType, NoMenuEditText editText, TextView label) {
        // Defaults used for any type not listed below: a numeric keyboard, up to 50 characters, a
        // minimum length of 3 and a generic validation message.
        int hint = R.string.enter_details;
        int name = R.string.details_label;
        int inputType = InputType.TYPE_CLASS_NUMBER;
        InputFilter[] filters = {
                new InputFilter.LengthFilter(50)
        };
        int minLength = 3;
        int validationMsg = R.string.validation_details;

        // Called from configureField only for types that configureField does not match itself. Of
        // the branches here, only BANKNAME can be reached that way, because configureField matches
        // IFSC, ROUTINENUMBER, SWIFTCODE, BICSWIFTCODE, FEDWIRENUMBER and SORTCODE first.
        try {
            if (fieldType.equalsIgnoreCase("BANKNAME")) {
                hint = R.string.enter_bank_name;
                name = R.string.search_by_bank_name;
                // Text keyboard in person-name style. The AllCaps filter upper-cases whatever is
                // typed, and the shared inputValidator applies its own rules on top.
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(50),
                        new InputFilter.AllCaps(),
                        inputValidator
                };
                validationMsg = R.string.validation_bank_name;

            } else if (fieldType.equalsIgnoreCase("IFSC")) {
                hint = R.string.enter_ifsc_code;
                name = R.string.ifsc_code;
                inputType = InputType.TYPE_CLASS_TEXT;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(11),
                        new InputFilter.AllCaps(),
                        inputValidator
                };
                // For IFSC, the length cap and the minimum are both 11, so only exactly 11
                // characters pass the length check.
                minLength = 11;
                validationMsg = R.string.validation_ifsc_code;

            } else if (fieldType.equalsIgnoreCase("ROUTINENUMBER")) {
                hint = R.string.enter_routing_number;
                name = R.string.routing_number;
                inputType = InputType.TYPE_CLASS_NUMBER;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(6)
                };
                minLength = 6;
                validationMsg = R.string.validation_routing_number;

            } else if (fieldType.equalsIgnoreCase("SWIFTCODE")) {
                hint = R.string.enter_swift_code;
                name = R.string.swift_code;
                inputType = InputType.TYPE_CLASS_TEXT;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(11),
                        new InputFilter.AllCaps(),
                        inputValidator
                };
                // SWIFT and BIC codes accept 8 to 11 characters. A 7-character entry fails the
                // minimum, and the filter blocks a twelfth.
                minLength = 8;
                validationMsg = R.string.validation_swift_code;

            } else if (fieldType.equalsIgnoreCase("BICSWIFTCODE")) {
                hint = R.string.enter_bic_swift_code;
                name = R.string.bic_swift_code;
                inputType = InputType.TYPE_CLASS_TEXT;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(11),
                        new InputFilter.AllCaps(),
                        inputValidator
                };
                minLength = 8;
                validationMsg = R.string.validation_bic_swift_code;

            } else if (fieldType.equalsIgnoreCase("FEDWIRENUMBER")) {
                hint = R.string.enter_fedwire_number;
                name = R.string.fedwire_number;
                inputType = InputType.TYPE_CLASS_NUMBER;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(9)
                };
                minLength = 9;
                validationMsg = R.string.validation_fedwire_number;

            } else if (fieldType.equalsIgnoreCase("SORTCODE")) {
                hint = R.string.enter_sort_code;
                name = R.string.sort_code;
                inputType = InputType.TYPE_CLASS_NUMBER;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(6)
                };
                minLength = 6;
                validationMsg = R.string.validation_sort_code;

            } else {
                // Unknown types keep the numeric defaults for everything except the keyboard,
                // which becomes plain text.
                inputType = InputType.TYPE_CLASS_TEXT;
            }

            editText.setHint(getResources().getString(hint));
            label.setText(getResources().getString(name));
            editText.setInputType(inputType);
            editText.setFilters(filters);
            // A MultiTextWatcher is added on each call and never removed. Calling this again on
            // the same field stacks another watcher.
            editText.addTextChangedListener(new MultiTextWatcher(this, 1));
            // These two tags are what validateFields reads back. The validation message is a
            // string resource id, and the minimum is a character count.
            editText.setTag(R.id.validation_message, validationMsg);
            editText.setTag(R.id.min_length, minLength);

        } catch (Exception e) {

        }
    }

    /**
     * Configures a dynamic form field based on field type
     * Sets hint, label, input type, filters, and validation rules
     */
    public final void configureField(String fieldType, NoMenuEditText editText, TextView label) {
        // Defaults: an optional, numeric field limited to 50 upper-cased characters with a minimum
        // of 3. Branches below override only what differs for their type.
        int hint = R.string.enter_details;
        int labelText = R.string.details_label;
        int inputType = InputType.TYPE_CLASS_NUMBER;
        InputFilter[] filters = {
                new InputFilter.LengthFilter(50),
                new InputFilter.AllCaps(),
                inputValidator
        };
        // Stored in the is_optional tag. Only ADDRESSLINE2, MIDDLENAME and types that match no
        // branch keep true from this default, and the else branch below sets false, so only the
        // first two end up optional.
        boolean isOptional = true;
        int validationMsg = R.string.validation_details;
        int minLength = 3;

        try {
            if (fieldType.equalsIgnoreCase("ACCOUNTNUMBER")) {
                hint = R.string.enter_beneficiary_account_number;
                labelText = R.string.beneficiary_account_number;
                inputType = InputType.TYPE_CLASS_TEXT;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(50),
                        new InputFilter.AllCaps(),
                        inputValidator
                };
                // Account numbers accept 2 to 50 characters. A single character fails the minimum.
                minLength = 2;
                validationMsg = R.string.validation_account_number;
                isOptional = false;

            } else if (fieldType.equalsIgnoreCase("FIRSTNAME")) {
                // Name fields keep the default filter array, so they are upper-cased, capped at 50
                // characters and passed through inputValidator.
                hint = R.string.enter_first_name;
                labelText = R.string.first_name;
                isOptional = false;
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME;

            } else if (fieldType.equalsIgnoreCase("LASTNAME")) {
                hint = R.string.enter_last_name;
                labelText = R.string.last_name;
                isOptional = false;
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME;

            } else if (fieldType.equalsIgnoreCase("COUNTRYT")) {
                hint = R.string.enter_country;
                labelText = R.string.country;
                inputType = InputType.TYPE_CLASS_TEXT;
                isOptional = false;

            } else if(fieldType.equalsIgnoreCase("BANKNAMET")) {
                hint = R.string.enter_bank_name;
                labelText = R.string.bank_name;
                // Bank name text replaces the whole default filter array with a 100-character cap.
                // It is not upper-cased and skips inputValidator.
                filters = new InputFilter[]{new InputFilter.LengthFilter(100)};
                inputType = InputType.TYPE_CLASS_TEXT;
                isOptional = false;

            } else if (fieldType.equalsIgnoreCase("ADDRESSLINE1")) {
                hint = R.string.enter_address_line_1;
                labelText = R.string.address_line_1;
                inputType = InputType.TYPE_CLASS_TEXT;
                isOptional = false;

            } else if (fieldType.equalsIgnoreCase("ADDRESSLINE2")) {
                hint = R.string.enter_address_line_2_optional;
                labelText = R.string.address_line_2_optional;
                inputType = InputType.TYPE_CLASS_TEXT;

            } else if (fieldType.equalsIgnoreCase("MIDDLENAME")) {
                hint = R.string.enter_middle_name;
                labelText = R.string.middle_name;
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME;

            } else if (fieldType.equalsIgnoreCase("bankDDList")) {
                hint = R.string.please_select_txt;
                labelText = R.string.select_branch_txt;
                // Drop-down fields are made non-focusable but clickable, with a null input type,
                // so a tap fires the click listener from buildFormFields and no keyboard opens.
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.setClickable(true);
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_down_24, 0);
                editText.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
                filters = new InputFilter[]{new InputFilter.LengthFilter(100)};
                inputType = InputType.TYPE_NULL;
                isOptional = false;

            } else if (fieldType.equalsIgnoreCase("Bankdetails")) {
                hint = R.string.bank_details;
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.setClickable(true);
                // The text shown is the second "_"-separated part of the form's "Bankdetails"
                // string; for example, "X_Y" shows "Y". If the string has no "_", the index
                // throws, the catch below runs, and the hint, label and tags are not applied.
                String[] details = formDetails.optString("Bankdetails").split("_");
                editText.setText(details[1]);
                filters = new InputFilter[]{new InputFilter.LengthFilter(100)};
                inputType = InputType.TYPE_NULL;
                labelText = hint;
                isOptional = false;

            } else if (fieldType.equalsIgnoreCase("COUNTRYDD")) {
                hint = R.string.please_select_txt;
                labelText = R.string.country;
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.setClickable(true);
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_down_24, 0);
                editText.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
                filters = new InputFilter[]{new InputFilter.LengthFilter(100)};
                inputType = InputType.TYPE_NULL;
                isOptional = false;

            } else if (fieldType.equalsIgnoreCase("IBAN")) {
                hint = R.string.enter_iban_number;
                labelText = R.string.iban_number;
                inputType = InputType.TYPE_CLASS_TEXT;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(34),
                        new InputFilter.AllCaps(),
                        inputValidator
                };
                // IBAN accepts 14 to 34 characters. For example, a 13-character entry fails the
                // minimum.
                minLength = 14;
                validationMsg = R.string.enter_valid_iban_number;
                isOptional = false;

            } else if (fieldType.equalsIgnoreCase("SWIFTCODE")) {
                hint = R.string.enter_swift_code;
                labelText = R.string.swift_code;
                inputType = InputType.TYPE_CLASS_TEXT;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(11),
                        new InputFilter.AllCaps(),
                        inputValidator
                };
                // In this form, SWIFT codes need only 6 characters, while BICSWIFTCODE below needs
                // 8. Both are capped at 11.
                minLength = 6;
                validationMsg = R.string.validation_swift_code;

            } else if (fieldType.equalsIgnoreCase("ACCOUNTNUMBER_IBAN")) {
                hint = R.string.enter_beneficiary_account_number_or_iban;
                labelText = R.string.beneficiary_account_number_or_iban;
                inputType = InputType.TYPE_CLASS_TEXT;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(34),
                        new InputFilter.AllCaps(),
                        inputValidator
                };
                // The combined account-or-IBAN field keeps the default minimum of 3 while allowing
                // up to 34 characters.
                validationMsg = R.string.please_enter_valid_account_number_or_iban;
                isOptional = false;

            } else if (fieldType.equalsIgnoreCase("CNAPNUMBER")) {
                hint = R.string.enter_cnaps_number;
                labelText = R.string.cnaps_number;
                inputType = InputType.TYPE_CLASS_NUMBER;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(12)
                };
                // CNAPS numbers must be exactly 12 digits, because the cap and the minimum are
                // equal.
                minLength = 12;
                validationMsg = R.string.please_enter_valid_cnaps_number;
                isOptional = false;

            } else if (fieldType.equalsIgnoreCase("TRANSITNUMBER")) {
                hint = R.string.enter_transit_number;
                labelText = R.string.transit_number;
                inputType = InputType.TYPE_CLASS_NUMBER;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(6)
                };
                // Transit numbers allow 2 to 6 digits.
                minLength = 2;
                validationMsg = R.string.please_enter_valid_transit_number;
                isOptional = false;

            } else if (fieldType.equalsIgnoreCase("BSBNUMBER")) {
                hint = R.string.enter_bsb_number;
                labelText = R.string.bsb_number;
                inputType = InputType.TYPE_CLASS_NUMBER;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(6)
                };
                minLength = 6;
                validationMsg = R.string.please_enter_valid_bsb_number;
                isOptional = false;

            } else if (fieldType.equalsIgnoreCase("IFSC")) {
                hint = R.string.enter_ifsc_code;
                labelText = R.string.ifsc_code;
                inputType = InputType.TYPE_CLASS_TEXT;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(11),
                        new InputFilter.AllCaps(),
                        inputValidator
                };
                minLength = 11;
                validationMsg = R.string.validation_ifsc_code;
                isOptional = false;

            } else if (fieldType.equalsIgnoreCase("ROUTINENUMBER")) {
                hint = R.string.enter_routing_number;
                labelText = R.string.routing_number;
                inputType = InputType.TYPE_CLASS_NUMBER;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(10)
                };
                // In this form, routing numbers allow 6 to 10 digits. setupInputType caps them at
                // 6.
                minLength = 6;
                validationMsg = R.string.validation_routing_number;
                isOptional = false;

            } else if (fieldType.equalsIgnoreCase("BICSWIFTCODE")) {
                hint = R.string.enter_bic_swift_code;
                labelText = R.string.bic_swift_code;
                inputType = InputType.TYPE_CLASS_TEXT;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(11),
                        new InputFilter.AllCaps(),
                        inputValidator
                };
                minLength = 8;
                validationMsg = R.string.validation_bic_swift_code;
                isOptional = false;

            } else if (fieldType.equalsIgnoreCase("FEDWIRENUMBER")) {
                hint = R.string.enter_fedwire_number;
                labelText = R.string.fedwire_number;
                inputType = InputType.TYPE_CLASS_NUMBER;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(9)
                };
                // Fedwire numbers must be exactly 9 digits.
                minLength = 9;
                validationMsg = R.string.validation_fedwire_number;
                isOptional = false;

            } else if (fieldType.equalsIgnoreCase("SORTCODE")) {
                hint = R.string.enter_sort_code;
                labelText = R.string.sort_code;
                inputType = InputType.TYPE_CLASS_NUMBER;
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(6)
                };
                minLength = 6;
                validationMsg = R.string.validation_sort_code;
                isOptional = false;

            } else {
                // Other types go through setupInputType; the generic settings below are then applied
                setupInputType(fieldType, editText, label);
                // These values replace most of what setupInputType just set. BANKNAME, for
                // example, ends with the generic hint and label, the default 50-character filter
                // array, a minimum of 3 and the generic message. The MultiTextWatcher that
                // setupInputType added stays on the field.
                inputType = InputType.TYPE_CLASS_TEXT;
                isOptional = false;
            }

            // Apply configuration
            editText.setHint(getResources().getString(hint));
            // labelText can equal the hint resource, as in the Bankdetails branch, so a label and
            // a hint may show the same string.
            label.setText(getResources().getString(labelText));
            editText.setInputType(inputType);
            editText.setFilters(filters);
            editText.setTag(R.id.validation_message, validationMsg);
            editText.setTag(R.id.min_length, minLength);
            // Stored alongside the message and minimum tags, so each field carries its own
            // optional flag.
            editText.setTag(R.id.is_optional, isOptional);

        } catch (Exception e) {
        }
    }

    /**
     * bankName is used as a key into formDetails, and the JSON array under that key supplies the
     * list. formDetails must therefore already hold a parsed form.
     */
    public final void showBankSearchDialog(NoMenuEditText noMenuEditText, String bankName){
        try {
            // Focus moves to the tapped field before the sheet opens, which marks the field the
            // result will fill.
            noMenuEditText.requestFocus();
            JSONArray banks = formDetails.optJSONArray(bankName);
            if (banks == null) {
                Toast.makeText(this, getString(R.string.unable_to_get_data), Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList bankList = new ArrayList();
            ArrayList bankCodes = new ArrayList();

            // Each entry is kept whole for display, and its part before the first "_" is kept as
            // its code. For example, "A1_Some Bank" gives the code "A1".
            for (int i=0; i<banks.length(); i++){
                bankList.add(banks.getString(i));
                bankCodes.add(banks.getString(i).split("_")[0]);
            }
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_bank_search, null);
            bottomSheetDialog.setContentView(dialogView);

            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // Expanded, not fit to content, and with both height and peek height set to the
                // screen height, so the sheet opens at full height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setFitToContents(false);

                ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                params.height = getResources().getDisplayMetrics().heightPixels;
                bottomSheet.setLayoutParams(params);
                behavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
            }

            // The title is looked up inside the sheet container, which is null when the
            // design_bottom_sheet view is absent.
            TextView textHeader = bottomSheet.findViewById(R.id.txv_title);
            textHeader.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            textHeader.setText(getResources().getString(R.string.add_ben_international));
            ImageView back = dialogView.findViewById(R.id.imv_back);
            ImageView home = dialogView.findViewById(R.id.imv_home);
            home.setVisibility(View.GONE);
            // The back arrow only dismisses the sheet. The home icon is hidden, so back is the
            // only header action.
            back.setOnClickListener(new DismissDialogListener(bottomSheetDialog, 0));
            EditText editText = dialogView.findViewById(R.id.edt_search);
            RecyclerView recyclerView = dialogView.findViewById(R.id.rv_bank_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The filter listener gets the target field, the list key, the codes and the dialog,
            // so it can fill the field and close the sheet after a pick.
            FilterListener filterListener = new FilterListener(this, noMenuEditText, bankName, bankCodes, bottomSheetDialog);
            BankListAdapter2 adapter = new BankListAdapter2();
            // Each adapter list is a fresh copy. The two display lists start equal to the full
            // entries and the two code lists start equal to the codes, so changes to one list do
            // not affect another.
            adapter.visibleBanks = new ArrayList<>(bankList);
            adapter.backupBanks = new ArrayList<>(bankCodes);
            adapter.banks = new ArrayList<>(bankList);
            adapter.selectedBanks = new ArrayList<>(bankCodes);
            adapter.filterListener = filterListener;
            recyclerView.setAdapter(adapter);
            // Typing in the search box is handed to the adapter through an AmountWatcher built
            // with mode 0.
            editText.addTextChangedListener(new AmountWatcher(adapter, 0));
            bottomSheetDialog.show();
        } catch (JSONException e) {
            // Only JSON read errors reach here and produce the toast. Other exceptions leave the
            // method uncaught.
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.unable_to_get_data), Toast.LENGTH_SHORT).show();
        }
    }
}
