/*
 * Click handler for the international TT beneficiary edit screen; the mode chosen at construction
 * selects the action. Modes 0 and 1 run bank-name validation, 2 returns to the dashboard home, 3
 * and any unknown mode go back, 5 opens a currency picker, and 4 validates the form and submits
 * the edit. Mode 4 reads the activity's flags (hasPendingValidation, formFieldsAdded,
 * isFedwireSelected, bank dropdown and search visibility) and the tagged inputs in llFormFields
 * and llFormFields2, then either starts a bank lookup, shows a validation toast, or sends an
 * edit-beneficiary request through a LoadingTask.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditInternationalTTFormActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

public final class EditTTFormClickListener implements View.OnClickListener {
    public final int mode;
    public final EditInternationalTTFormActivity activity;

    public EditTTFormClickListener(EditInternationalTTFormActivity editInternationalTTFormActivity, int i) {
        this.mode = i;
        this.activity = editInternationalTTFormActivity;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = EditInternationalTTFormActivity.INITIAL_VALUE;
                this.activity.validateBankNameField();
                return;
            case 1:
                int i2 = EditInternationalTTFormActivity.INITIAL_VALUE;
                this.activity.validateBankNameField();
                return;
            case 2:
                int i3 = EditInternationalTTFormActivity.INITIAL_VALUE;
                activity.getClass();
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // Clearing the task makes the dashboard the only activity, so back does not return
                // to this form.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            case 3:
                int i4 = EditInternationalTTFormActivity.INITIAL_VALUE;
                this.activity.onBackPressed();
                return;
            case 4:
                int i5 = EditInternationalTTFormActivity.INITIAL_VALUE;
                AppUtils.hideKeyboard(activity);
                // First stage: while a validation is still pending and the detail fields have not
                // been added, the button only checks the BANKNAME input in llFormFields and
                // requests a lookup by name; nothing is submitted in this stage.
                if (activity.hasPendingValidation && !activity.formFieldsAdded) {
                    for (int row = 0; row < activity.binding.llFormFields.getChildCount(); row++) {
                        View childAt = activity.binding.llFormFields.getChildAt(row);
                        NoMenuEditText edt_input = childAt.findViewById(R.id.edt_input);
                        // Both tags are set on the input; validationMessage is a string resource
                        // id and is only read when minLength is present and the text is shorter.
                        Integer validationMessage = (Integer) edt_input.getTag(R.id.validation_message);
                        Integer minLength = (Integer) edt_input.getTag(R.id.min_length);
                        // Three paths share the same checks on the BANKNAME field; the
                        // FEDWIRENUMBER-plus-Fedwire case also requires the Fedwire number input
                        // to be filled and reports an empty bank name with its own message.
                        if (activity.fieldNames.contains("FEDWIRENUMBER")) {
                            if (activity.isFedwireSelected) {
                                if ("BANKNAME".equals(edt_input.getTag())) {
                                    if (ComposeUtils.isTextEmpty(activity.binding.edtTranCurrency) || ComposeUtils.isTextEmpty(activity.fedwireNumberInput)) {
                                        Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                                    } else if (ComposeUtils.isTextEmpty(edt_input)) {
                                        Toast.makeText(activity, activity.getResources().getString(R.string.fedwire_empty_error), Toast.LENGTH_SHORT).show();
                                    } else if (minLength != null && edt_input.getText().toString().length() < minLength.intValue()) {
                                        Toast.makeText(activity, activity.getResources().getString(validationMessage.intValue()), Toast.LENGTH_SHORT).show();
                                    } else {
                                        activity.searchField = "";
                                        activity.lookupType = "NAME";
                                        // Each BANKNAME row that passes triggers its own lookup
                                        // request; the loop carries on to later rows instead of
                                        // stopping.
                                        activity.requestLookup(ServiceNames.BANK_LOOKUP[1], edt_input.getText().toString());
                                    }
                                }
                            } else if ("BANKNAME".equals(edt_input.getTag())) {
                                if (ComposeUtils.isTextEmpty(activity.binding.edtTranCurrency) || ComposeUtils.isTextEmpty(edt_input)) {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                                } else if (minLength != null && edt_input.getText().toString().length() < minLength.intValue()) {
                                    Toast.makeText(activity, activity.getResources().getString(validationMessage.intValue()), Toast.LENGTH_SHORT).show();
                                } else {
                                    activity.searchField = "";
                                    activity.lookupType = "NAME";
                                    activity.requestLookup(ServiceNames.BANK_LOOKUP[1], edt_input.getText().toString());
                                }
                            }
                        } else if ("BANKNAME".equals(edt_input.getTag())) {
                            if (ComposeUtils.isTextEmpty(activity.binding.edtTranCurrency) || ComposeUtils.isTextEmpty(edt_input)) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                            } else if (minLength != null && edt_input.getText().toString().length() < minLength.intValue()) {
                                Toast.makeText(activity, activity.getResources().getString(validationMessage.intValue()), Toast.LENGTH_SHORT).show();
                            } else {
                                activity.searchField = "";
                                activity.lookupType = "NAME";
                                activity.requestLookup(ServiceNames.BANK_LOOKUP[1], edt_input.getText().toString());
                            }
                        }
                    }
                    // Returns after the loop even when no row is tagged BANKNAME, so in this stage
                    // a click never submits.
                    return;
                }
                // With no detail fields added there is nothing to submit, so the generic
                // empty-field message is shown.
                if (!activity.formFieldsAdded) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Second stage checks each llFormFields2 row in order and stops at the first
                // failure. The transfer currency is checked inside the loop, so with zero rows no
                // check runs at all.
                for (int row = 0; row < activity.binding.llFormFields2.getChildCount(); row++) {
                    View childAt2 = activity.binding.llFormFields2.getChildAt(row);
                    NoMenuEditText edt_input2 = childAt2.findViewById(R.id.edt_input);
                    Integer validationMessage2 = (Integer) edt_input2.getTag(R.id.validation_message);
                    Integer minLength2 = (Integer) edt_input2.getTag(R.id.min_length);
                    // Each row must carry the is_optional tag, since it is unboxed without a null
                    // check.
                    Boolean isOptional = (Boolean) edt_input2.getTag(R.id.is_optional);
                    if (ComposeUtils.isTextEmpty(activity.binding.edtTranCurrency)) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!isOptional.booleanValue() && ComposeUtils.isTextEmpty(edt_input2)) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!isOptional.booleanValue() && minLength2 != null && edt_input2.getText().toString().length() < minLength2.intValue()) {
                        Toast.makeText(activity, activity.getResources().getString(validationMessage2.intValue()), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!AppUtils.isNonZeroNumber(edt_input2.getText().toString().trim())) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.acc_number_zero_validation), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Builds code as TAG_value from llFormFields while capturing the bank name.
                // Example: with USD selected and Fedwire off, a BICSWIFTCODE row holding ABC123
                // gives BICSWIFTCODE_ABC123 and ends the scan.
                String code = "";
                String bankName = "";
                for (int row = 0; row < activity.binding.llFormFields.getChildCount(); row++) {
                    NoMenuEditText edt_input3 = activity.binding.llFormFields.getChildAt(row).findViewById(R.id.edt_input);
                    if ("BANKNAME".equals(edt_input3.getTag())) {
                        bankName = edt_input3.getText().toString().trim();
                    } else if (activity.isFedwireSelected) {
                        code = "FEDWIRENUMBER_" + edt_input3.getText().toString().trim();
                    } else {
                        if (activity.selectedCurrency.equalsIgnoreCase("USD") && edt_input3.getTag().equals("BICSWIFTCODE") && !activity.isFedwireSelected) {
                            code = edt_input3.getTag() + "_" + edt_input3.getText().toString().trim();
                            break;
                        }
                        // Otherwise code is only taken while a validation is pending, and again
                        // the last row wins.
                        if (activity.hasPendingValidation) {
                            code = edt_input3.getTag() + "_" + edt_input3.getText().toString().trim();
                        }
                    }
                }
                // If llFormFields gave no code, the llFormFields2 row whose tag matches codeType,
                // ignoring case, supplies it; for example codeType IFSC and value X1 give IFSC_X1.
                if (code.isEmpty()) {
                    for (int row = 0; row < activity.binding.llFormFields2.getChildCount(); row++) {
                        NoMenuEditText edt_input4 = activity.binding.llFormFields2.getChildAt(row).findViewById(R.id.edt_input);
                        if (edt_input4.getTag().toString().equalsIgnoreCase(activity.codeType)) {
                            code = activity.codeType + "_" + edt_input4.getText().toString().trim();
                        }
                    }
                }
                // Submission only goes ahead when neither the bank dropdown nor bank search is
                // showing; otherwise the user is told which field still needs verifying through
                // search.
                if (!activity.isBankDropdownVisible && !activity.isBankSearchVisible) {
                    ArrayList arrayList = new ArrayList();
                    // changed becomes true when any row differs from the value loaded into
                    // fieldValues.
                    boolean changed = false;
                    for (int row = 0; row < activity.binding.llFormFields2.getChildCount(); row++) {
                        NoMenuEditText edt_input5 = activity.binding.llFormFields2.getChildAt(row).findViewById(R.id.edt_input);
                        if (edt_input5 != null) {
                            String key = edt_input5.getTag().toString();
                            String value = edt_input5.getText().toString().trim();
                            // Values are compared after trimming and ignoring case. A key missing
                            // from fieldValues counts as empty, so any non-empty value there
                            // marks a change.
                            String originalValue = activity.fieldValues.getOrDefault(key, "");
                            if (!TextUtils.equals(value.toUpperCase(), originalValue.toUpperCase())) {
                                changed = true;
                            }
                            if (!TextUtils.isEmpty(value)) {
                                arrayList.add(value);
                            }
                        }
                    }
                    // Identical details are refused, so an edit request always carries at least
                    // one change.
                    if (!changed) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.same_beneficiary_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String[] serviceNames = ServiceNames.EDIT_BENEFICIARY;
                    String serviceName = serviceNames[1];
                    // The request starts from the integrator's default payload for the
                    // edit-beneficiary service, with the session id read from SessionStore.
                    RequestParams generateDefaultRequest = ComposeUtils.createIntegrator().generateDefaultRequest(activity, serviceName, SessionStore.read(activity, "SessionID"));
                    activity.currentRequestService = serviceName;
                    if (serviceName.equalsIgnoreCase(serviceNames[1])) {
                        generateDefaultRequest.put("currency", activity.selectedCurrency);
                        generateDefaultRequest.put("BANKNAME", bankName);
                        generateDefaultRequest.put("CODE", code);
                        for (int row = 0; row < activity.binding.llFormFields2.getChildCount(); row++) {
                            NoMenuEditText edt_input6 = activity.binding.llFormFields2.getChildAt(row).findViewById(R.id.edt_input);
                            // Bank search and bank text rows also contribute their dropdown value
                            // under bankDDList before their own tag and text are added.
                            if (edt_input6.getTag().equals("BANKNAMESEARCH") || edt_input6.getTag().equals("BANKNAMET")) {
                                ViewUtils2.putDropdownValue(edt_input6, generateDefaultRequest, "bankDDList");
                            }
                            // Field tags become request keys, so a row tagged BANKNAME or CODE
                            // overwrites the values put just above.
                            generateDefaultRequest.put(edt_input6.getTag(), edt_input6.getText().toString().trim());
                        }
                    }
                    generateDefaultRequest.put("benId", activity.getIntent().getStringExtra(PaymentFieldKeys.BEN_ID));
                    // Entries from activity.requestParams are copied last and overwrite any
                    // same-named field already in the request; a JSONException on one key skips
                    // only that key.
                    Iterator<String> keys = activity.requestParams.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        try {
                            generateDefaultRequest.put(next, activity.requestParams.get(next).toString());
                        } catch (JSONException unused) {
                        }
                    }
                    String[] bankDetailKeys = PaymentFieldKeys.BANK_DETAIL_KEYS;
                    // If the fifth bank detail key is present but empty, it is filled with the
                    // computed code.
                    if (generateDefaultRequest.get(bankDetailKeys[4]) != null && generateDefaultRequest.get(bankDetailKeys[4]).toString().isEmpty()) {
                        generateDefaultRequest.put(bankDetailKeys[4], code);
                    }
                    // The request is serialized and sent on a LoadingTask kept on the activity,
                    // with the activity as both its activity and host; without network only a
                    // message is shown.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        activity.networkTask = new LoadingTask();
                        LoadingTask loadingTask = activity.networkTask;
                        loadingTask.activity = activity;
                        loadingTask.host = activity;
                        activity.networkTask.execute(RequestParams.toRequestString(generateDefaultRequest));
                        return;
                    }
                    AppUtils.showMessage(activity, activity.getResources().getString(R.string.isInternetConnection));
                    return;
                }
                // Starts from a default message; each row whose tag matches a known code type
                // replaces it, so the last matching row decides. BANKNAMESEARCH only counts while
                // the bank dropdown is visible.
                String message = activity.getString(R.string.please_verify_using_search);
                for (int row = 0; row < activity.binding.llFormFields2.getChildCount(); row++) {
                    NoMenuEditText edt_input7 = activity.binding.llFormFields2.getChildAt(row).findViewById(R.id.edt_input);
                    if (activity.isBankDropdownVisible && edt_input7.getTag().toString().equalsIgnoreCase("BANKNAMESEARCH")) {
                        message = activity.getString(R.string.please_verify_bank_name_using_search);
                    } else if (edt_input7.getTag().toString().equalsIgnoreCase("IFSC")) {
                        message = activity.getString(R.string.please_verify_ifsc_using_search);
                    } else if (edt_input7.getTag().toString().equalsIgnoreCase("BICSWIFTCODE")) {
                        message = activity.getString(R.string.please_verify_bic_swift_code_using_search);
                    } else if (edt_input7.getTag().toString().equalsIgnoreCase("ROUTINENUMBER")) {
                        message = activity.getString(R.string.please_verify_routine_number_using_search);
                    } else if (edt_input7.getTag().toString().equalsIgnoreCase("SORTCODE")) {
                        message = activity.getString(R.string.please_verify_sort_code_using_search);
                    } else if (edt_input7.getTag().toString().equalsIgnoreCase("SWIFTCODE")) {
                        message = activity.getString(R.string.please_verify_swift_code_using_search);
                    }
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            case 5:
                int i13 = EditInternationalTTFormActivity.INITIAL_VALUE;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                try {
                    // Each currencyArray entry is split on '-' into code and display name, e.g.
                    // "USD-US Dollar" gives code USD and name US Dollar; a name containing '-'
                    // keeps only the text up to its next '-'. A JSON parse error leaves the dialog
                    // without items.
                    JSONArray currencies = new JSONArray(activity.getIntent().getStringExtra("currencyArray"));
                    String[] currencyNames = new String[currencies.length()];
                    String[] currencyCodes = new String[currencies.length()];
                    for (int index = 0; index < currencies.length(); index++) {
                        String[] parts = currencies.getString(index).split("-");
                        currencyCodes[index] = parts[0];
                        currencyNames[index] = parts[1];
                    }
                    // OptionPickerListener receives both parallel arrays, indexed alike, so a
                    // tapped name lines up with its code.
                    builder.setItems(currencyNames, new OptionPickerListener(activity, currencyCodes, currencyNames, 21));
                } catch (JSONException unused2) {
                }
                // A custom TextView serves as the dialog title, styled with the primary colour and
                // the bundled Outfit font.
                TextView title = new TextView(activity);
                title.setText(R.string.select_transfer_currency);
                title.setBackgroundColor(activity.getResources().getColor(R.color.primary));
                title.setPadding(10, 20, 10, 20);
                title.setGravity(Gravity.CENTER);
                String fontName = AppUtils.FONT_NAME;
                title.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
                title.setTextColor(Color.WHITE);
                title.setTextSize(18.0f);
                ViewUtils2.showWithTitle(builder, title, true);
                return;
            default:
                int i15 = EditInternationalTTFormActivity.INITIAL_VALUE;
                this.activity.onBackPressed();
                return;
        }
    }
}
