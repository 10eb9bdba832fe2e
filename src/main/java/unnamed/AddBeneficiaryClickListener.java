/*
 * Routes clicks from the add-beneficiary screen to one of several actions, chosen by the index
 * fixed at construction, so one listener class serves several views. Indices 0 to 5 either open
 * the dashboard on a cleared task, run validateFields, go back, check and send form fields, or
 * open a currency picker; any other index also runs validateFields. The form branch reads and
 * writes state on the activity (formReady, fieldsAdded, fedwireEnabled, currency, requestParams,
 * searchType, requestType, searchTask). When formReady is true and fieldsAdded is false, it looks
 * up the bank by name; when fieldsAdded is true, it checks the second form and sends the full
 * request; when both are false, it shows an empty-field message.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiaryTTActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import java.util.AbstractMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One instance is bound to each clickable view, and its index picks the onClick branch; the index
 * never changes after construction.
 */
public final class AddBeneficiaryClickListener implements View.OnClickListener {
    public final int index;
    public final AddBeneficiaryTTActivity activity;

    public AddBeneficiaryClickListener(AddBeneficiaryTTActivity addBeneficiaryTTActivity, int i) {
        this.index = i;
        this.activity = addBeneficiaryTTActivity;
    }

    @Override
    public final void onClick(View view) {
        // Loop counter for copying second-form rows into the request in index 3; it is declared
        // here because that while loop reuses it instead of declaring its own.
        int i = 0;
        AddBeneficiaryTTActivity addBeneficiaryTTActivity = this.activity;
        switch (this.index) {
            case 0: {
                int flags = AddBeneficiaryTTActivity.NO_FLAGS;
                Intent intent = new Intent(addBeneficiaryTTActivity, (Class<?>) DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // NEW_TASK together with CLEAR_TASK drops the existing back stack, so going back
                // from the dashboard does not return to this form.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                addBeneficiaryTTActivity.startActivity(intent);
                return;
            }
            case 1: {
                int flags = AddBeneficiaryTTActivity.NO_FLAGS;
                addBeneficiaryTTActivity.validateFields();
                return;
            }
            case 2: {
                int flags = AddBeneficiaryTTActivity.NO_FLAGS;
                addBeneficiaryTTActivity.onBackPressed();
                return;
            }
            case 3: {
                int flags = AddBeneficiaryTTActivity.NO_FLAGS;
                // Hides the soft keyboard before any validation toast or request is issued.
                AppUtils.hideKeyboard(addBeneficiaryTTActivity);
                boolean bankFieldsShown = addBeneficiaryTTActivity.formReady;
                String[] serviceNames = ApiConstants.SERVICE_NAMES;
                // Inner branch handles fieldsAdded (submit) or neither flag set (empty toast); the
                // case formReady true and fieldsAdded false skips this block and runs the
                // bank-name lookup after it.
                if (!bankFieldsShown || addBeneficiaryTTActivity.fieldsAdded) {
                    if (addBeneficiaryTTActivity.fieldsAdded) {
                        // Each second-form row must pass three checks in order, and the first
                        // failing row shows its toast and returns without sending anything; the
                        // per-field rules come from tags on the input view.
                        for (int j = 0; j < addBeneficiaryTTActivity.binding.llFormFields2.getChildCount(); j++) {
                            NoMenuEditText input = addBeneficiaryTTActivity.binding.llFormFields2.getChildAt(j).findViewById(R.id.edt_input);
                            Integer messageRes = (Integer) input.getTag(R.id.validation_message);
                            Integer minLength = (Integer) input.getTag(R.id.min_length);
                            Boolean isOptional = (Boolean) input.getTag(R.id.is_optional);
                            // isOptional is unboxed directly, so every row's input must carry an
                            // is_optional tag.
                            if (!isOptional.booleanValue() && ComposeUtils.isEmpty(input)) {
                                Toast.makeText(addBeneficiaryTTActivity, addBeneficiaryTTActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Length counts untrimmed text and applies only when a min_length tag
                            // exists, which then also needs a validation_message tag; e.g.
                            // minLength 8 with a 7-character entry shows that row's message.
                            if (!isOptional.booleanValue() && minLength != null && input.getText().toString().length() < minLength.intValue()) {
                                Toast.makeText(addBeneficiaryTTActivity, addBeneficiaryTTActivity.getResources().getString(messageRes.intValue()), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Unlike the two checks above, this one is not skipped for optional
                            // rows, and it runs on the trimmed text.
                            if (!AppUtils.isNonZeroNumber(input.getText().toString().trim())) {
                                Toast.makeText(addBeneficiaryTTActivity, addBeneficiaryTTActivity.getResources().getString(R.string.acc_number_zero_validation), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // bankName and code share one starting value and keep it when no
                        // first-form row sets them.
                        String code = "";
                        String bankName = code;
                        // A BANKNAME row sets bankName; without fedwire, the first other row sets
                        // code to TAG_value and stops the loop, so only rows before it can set
                        // bankName; with fedwire, each other row overwrites code as
                        // FEDWIRENUMBER_value, so the last one wins. E.g. tag SORTCODE with text "
                        // 123 " gives SORTCODE_123.
                        for (int j = 0; j < addBeneficiaryTTActivity.binding.llFormFields.getChildCount(); j++) {
                            NoMenuEditText bankInput = addBeneficiaryTTActivity.binding.llFormFields.getChildAt(j).findViewById(R.id.edt_input);
                            if ("BANKNAME".equals(bankInput.getTag())) {
                                bankName = bankInput.getText().toString().trim();
                            } else if (addBeneficiaryTTActivity.currency.equalsIgnoreCase("USD") && bankInput.getTag().equals("BICSWIFTCODE") && !addBeneficiaryTTActivity.fedwireEnabled) {
                                code = bankInput.getTag() + "_" + bankInput.getText().toString().trim();
                                break;
                            } else if (!addBeneficiaryTTActivity.fedwireEnabled) {
                                code = bankInput.getTag() + "_" + bankInput.getText().toString().trim();
                                break;
                            } else {
                                code = "FEDWIRENUMBER_" + bankInput.getText().toString().trim();
                            }
                        }
                        String serviceName = serviceNames[2];
                        // The default request carries the session ID read from SessionStore, and
                        // requestType on the activity records the same service name.
                        AbstractMap request = ComposeUtils.requestHelper().generateDefaultRequest(addBeneficiaryTTActivity, serviceName, SessionStore.getValue(addBeneficiaryTTActivity, "SessionID"));
                        addBeneficiaryTTActivity.requestType = serviceName;
                        if (serviceName.equalsIgnoreCase(serviceNames[2])) {
                            request.put("currency", addBeneficiaryTTActivity.currency);
                            request.put("BANKNAME", bankName);
                            request.put("CODE", code);
                            // Each second-form row adds its tag as the key and its trimmed text as
                            // the value, after currency, BANKNAME and CODE.
                            while (i < addBeneficiaryTTActivity.binding.llFormFields2.getChildCount()) {
                                NoMenuEditText fieldInput = addBeneficiaryTTActivity.binding.llFormFields2.getChildAt(i).findViewById(R.id.edt_input);
                                request.put(fieldInput.getTag(), fieldInput.getText().toString().trim());
                                i++;
                            }
                        }
                        // requestParams entries are copied in last as strings; a JSONException
                        // while reading one is ignored and that key is skipped.
                        Iterator<String> keys = addBeneficiaryTTActivity.requestParams.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            try {
                                request.put(next, addBeneficiaryTTActivity.requestParams.get(next).toString());
                            } catch (JSONException ignored) {
                            }
                        }
                        // Without a network only a message is shown; with one, a LoadingTask
                        // stored as the activity's searchTask gets the activity as both host and
                        // activity and runs with the encoded request.
                        if (AppUtils.isNetworkAvailable(addBeneficiaryTTActivity)) {
                            LoadingTask task = new LoadingTask();
                            addBeneficiaryTTActivity.searchTask = task;
                            task.host = addBeneficiaryTTActivity;
                            task.activity = addBeneficiaryTTActivity;
                            task.execute(RequestParams.encode(request));
                            return;
                        }
                        AppUtils.showMessage(addBeneficiaryTTActivity, addBeneficiaryTTActivity.getResources().getString(R.string.isInternetConnection));
                        return;
                    }
                    // Reached only when formReady and fieldsAdded are both false.
                    Toast.makeText(addBeneficiaryTTActivity, addBeneficiaryTTActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Bank lookup phase: only the BANKNAME row acts and every other row is skipped.
                // With a FEDWIRENUMBER key and fedwire on, the transfer currency and the separate
                // fedwire number field must both be filled, and an empty bank name gets its own
                // message; otherwise the currency and the bank name must be non-empty.
                for (int j = 0; j < addBeneficiaryTTActivity.binding.llFormFields.getChildCount(); j++) {
                    NoMenuEditText bankInput = addBeneficiaryTTActivity.binding.llFormFields.getChildAt(j).findViewById(R.id.edt_input);
                    Integer messageRes = (Integer) bankInput.getTag(R.id.validation_message);
                    Integer minLength = (Integer) bankInput.getTag(R.id.min_length);
                    if (addBeneficiaryTTActivity.fieldKeys.contains("FEDWIRENUMBER")) {
                        if (addBeneficiaryTTActivity.fedwireEnabled) {
                            if ("BANKNAME".equals(bankInput.getTag())) {
                                if (ComposeUtils.isEmpty(addBeneficiaryTTActivity.binding.edtTranCurrency) || ComposeUtils.isEmpty(addBeneficiaryTTActivity.fedwireNumberField)) {
                                    Toast.makeText(addBeneficiaryTTActivity, addBeneficiaryTTActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                                } else if (ComposeUtils.isEmpty(bankInput)) {
                                    Toast.makeText(addBeneficiaryTTActivity, addBeneficiaryTTActivity.getResources().getString(R.string.fedwire_empty_error), Toast.LENGTH_SHORT).show();
                                } else if (minLength == null || bankInput.getText().toString().length() >= minLength.intValue()) {
                                    addBeneficiaryTTActivity.searchType = "NAME";
                                    // Sends the untrimmed text, while the submit phase trims every
                                    // value.
                                    addBeneficiaryTTActivity.requestBeneficiaryDetails(serviceNames[1], bankInput.getText().toString());
                                } else {
                                    Toast.makeText(addBeneficiaryTTActivity, addBeneficiaryTTActivity.getResources().getString(messageRes.intValue()), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if ("BANKNAME".equals(bankInput.getTag())) {
                            if (ComposeUtils.isEmpty(addBeneficiaryTTActivity.binding.edtTranCurrency) || ComposeUtils.isEmpty(bankInput)) {
                                Toast.makeText(addBeneficiaryTTActivity, addBeneficiaryTTActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                            } else if (minLength == null || bankInput.getText().toString().length() >= minLength.intValue()) {
                                addBeneficiaryTTActivity.searchType = "NAME";
                                addBeneficiaryTTActivity.requestBeneficiaryDetails(serviceNames[1], bankInput.getText().toString());
                            } else {
                                Toast.makeText(addBeneficiaryTTActivity, addBeneficiaryTTActivity.getResources().getString(messageRes.intValue()), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if ("BANKNAME".equals(bankInput.getTag())) {
                        if (ComposeUtils.isEmpty(addBeneficiaryTTActivity.binding.edtTranCurrency) || ComposeUtils.isEmpty(bankInput)) {
                            Toast.makeText(addBeneficiaryTTActivity, addBeneficiaryTTActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                        } else if (minLength == null || bankInput.getText().toString().length() >= minLength.intValue()) {
                            addBeneficiaryTTActivity.searchType = "NAME";
                            addBeneficiaryTTActivity.requestBeneficiaryDetails(serviceNames[1], bankInput.getText().toString());
                        } else {
                            Toast.makeText(addBeneficiaryTTActivity, addBeneficiaryTTActivity.getResources().getString(messageRes.intValue()), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            }
            case 4: {
                int flags = AddBeneficiaryTTActivity.NO_FLAGS;
                AlertDialog.Builder builder = new AlertDialog.Builder(addBeneficiaryTTActivity);
                try {
                    // The intent's currency extra is a JSON array of CODE-LABEL strings split on
                    // '-', e.g. "USD-US Dollar" gives code USD and label US Dollar; an entry
                    // without '-' makes parts[1] throw ArrayIndexOutOfBoundsException, and a
                    // JSONException skips setItems, so the dialog shows only its title.
                    JSONArray currencies = new JSONArray(addBeneficiaryTTActivity.getIntent().getStringExtra("currency"));
                    String[] labels = new String[currencies.length()];
                    String[] codes = new String[currencies.length()];
                    for (int j = 0; j < currencies.length(); j++) {
                        String[] parts = currencies.getString(j).split("-");
                        codes[j] = parts[0];
                        labels[j] = parts[1];
                    }
                    // codes and labels share indices, and both go to the picker listener with the
                    // activity.
                    builder.setItems(labels, new OptionPickerListener(addBeneficiaryTTActivity, codes, labels, 0));
                } catch (JSONException ignored) {
                }
                // Custom title view: centered white 18sp text on the primary color, with a
                // typeface loaded from the app's assets.
                TextView textView = new TextView(addBeneficiaryTTActivity);
                textView.setText(R.string.select_transfer_currency);
                textView.setBackgroundColor(addBeneficiaryTTActivity.getResources().getColor(R.color.primary));
                textView.setPadding(10, 20, 10, 20);
                textView.setGravity(Gravity.CENTER);
                String fontFile = AppUtils.FONT_FILE;
                textView.setTypeface(Typeface.createFromAsset(addBeneficiaryTTActivity.getAssets(), "Outfit-Regular.ttf"));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(18.0f);
                ViewUtils2.showWithTitle(builder, textView, true);
                return;
            }
            case 5: {
                int flags = AddBeneficiaryTTActivity.NO_FLAGS;
                // Same action as index 2.
                addBeneficiaryTTActivity.onBackPressed();
                return;
            }
            default: {
                int flags = AddBeneficiaryTTActivity.NO_FLAGS;
                // Any index outside 0 to 5 acts like index 1.
                addBeneficiaryTTActivity.validateFields();
                return;
            }
        }
    }
}
