/*
 * Handles touches on the beneficiary enquiry form's text inputs, with kind choosing the behaviour:
 * kind 0 opens a date picker, and every other kind fills and opens a suggestion dropdown. Both
 * paths act only when the touch is released. Both hide the keyboard and use the touched view's id
 * as an index into the form's input arrays, so each input's id must equal its array slot. Results
 * flow back through the form's own fields. The date picker gets a DatePickerCallback, and the
 * dropdown gets a SpinnerItemAdapter and a SuggestionClickListener, all holding the same form.
 */
package unnamed;

import org.json.simple.JSONArray;
import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben.AddBenEnquiryForm;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class AddBenTouchListener implements View.OnTouchListener {
    public final AddBenEnquiryForm originalForm;
    /**
     * Selects the behaviour: 0 is the date path, and any other value is the dropdown path.
     */
    public final int kind;

    public AddBenTouchListener(AddBenEnquiryForm originalForm, int kind) {
        this.kind = kind;
        this.originalForm = originalForm;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0: {
                // 1 is MotionEvent.ACTION_UP. Returning false for down and move events leaves them
                // unconsumed, so the dialog opens once per tap rather than once per event.
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                AddBenEnquiryForm form = this.originalForm;
                AppUtils.hideKeyboard(form.activity);
                // The view id doubles as the row index. An id outside integerInputs throws before
                // the try block, so that exception is not caught here.
                form.unusedCount = ((TextInputEditText) view).getId();
                form.integerInputs[form.unusedCount].requestFocus();
                // The form's lookupType string serves as the date pattern here; an empty one falls
                // back to dd-MM-yyyy below.
                String pattern = form.lookupType;
                try {
                    // A fresh Calendar on each tap makes the dialog open at today's date, not at a
                    // previously picked one.
                    form.calendar = Calendar.getInstance();
                    // The month is
                    // 0-based, as DatePickerDialog expects.
                    form.year = form.calendar.get(Calendar.YEAR);
                    form.month = form.calendar.get(Calendar.MONTH);
                    form.dayOfMonth = form.calendar.get(Calendar.DAY_OF_MONTH);
                    if (pattern.isEmpty()) {
                        form.dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    } else {
                        // An invalid pattern makes SimpleDateFormat throw
                        // IllegalArgumentException. The catch below logs it, and no dialog is
                        // shown.
                        form.dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
                    }
                    // DatePickerCallback kind 0 receives the chosen date together with the same
                    // form.
                    form.datePicker = new DatePickerDialog(form, new DatePickerCallback(form, 0), form.year, form.month, form.dayOfMonth);
                    form.datePicker.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The release is consumed even when building the dialog failed.
                return true;
            }
            default: {
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                AddBenEnquiryForm form = this.originalForm;
                AppUtils.hideKeyboard(form.activity);
                // As on the date path, the view id is the row index. It indexes dropdownInputs and
                // the parallel label, lookup and code vectors, so all of them must have an entry
                // at that index.
                form.rowIndex = ((TextInputEditText) view).getId();
                form.dropdownInputs[form.rowIndex].requestFocus();
                try {
                    // headerKey and lastValue come from this row's label and lookup entries.
                    // lastValue is then the key for the JSON lookup.
                    form.headerKey = StringUtils.noNullString(form.dropdownLabels.elementAt(form.rowIndex).toString());
                    form.lastValue = StringUtils.noNullString(form.dropdownLookups.elementAt(form.rowIndex).toString());
                    StringUtils.noNullString(form.dropdownCodes.elementAt(form.rowIndex).toString());
                    // A lookup result that is not a JSONArray throws ClassCastException, which the
                    // outer catch logs, and no dropdown is shown.
                    form.jsonList = (JSONArray) form.jsonParser.lookup(form.lastValue);
                    // A failing size check counts as an empty list
                    boolean hasItems;
                    try {
                        hasItems = form.jsonList.size() > 0;
                    } catch (Exception e) {
                        hasItems = false;
                    }
                    if (hasItems) {
                        // The row list and pendingList are rebuilt on every tap, so suggestions
                        // from a previously touched row do not remain. The two maps are only added
                        // to, never cleared.
                        form.pendingRows = new ArrayList();
                        form.pendingList.clear();
                        int size = form.jsonList.size();
                        for (int i = 0; i < size; i++) {
                            // Each item is converted to a string, and its value, code and
                            // referenceValue fields are read with FormDataManager.extractField.
                            String item = StringUtils.noNull(form.jsonList.get(i));
                            form.lazyHolder = new LazyHolder(0);
                            String value = FormDataManager.extractField("value", item);
                            String code = FormDataManager.extractField("code", item);
                            String referenceValue = FormDataManager.extractField("referenceValue", item);
                            form.lazyHolder.initializer = code;
                            form.lazyHolder.value = value;
                            form.pendingRows.add(form.lazyHolder);
                            form.pendingList.add(value);
                            // dropdownCodeByText maps shown text to code, and dropdownNameByCode
                            // maps code to referenceValue. A repeated value or code overwrites the
                            // earlier entry.
                            form.dropdownCodeByText.put(value, code);
                            form.dropdownNameByCode.put(code, referenceValue);
                        }
                        // Labels and values are both built from pendingList, so each suggestion's
                        // shown text equals its value.
                        String[] labels = AppUtils.toStringArray(form.pendingList);
                        String[] values = AppUtils.toStringArray(form.pendingList);
                        boolean adapterFlag = AppUtils.booleanFlags[1];
                        boolean selectFlag = AppUtils.booleanFlags[0];
                        try {
                            // An empty label array skips the adapter setup and leaves the dropdown
                            // as it was.
                            if (labels.length != 0) {
                                SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(labels, values, R.layout.spinitemlayt, adapterFlag, form);
                                // Threshold 1 lets filtering start after one typed character.
                                // showDropDown then opens the list at once without waiting for
                                // typing.
                                form.dropdownInputs[form.rowIndex].setThreshold(1);
                                form.dropdownInputs[form.rowIndex].setAdapter(spinnerAdapter);
                                form.dropdownInputs[form.rowIndex].dismissDropDown();
                                form.dropdownInputs[form.rowIndex].showDropDown();
                                // SuggestionClickListener kind 0 gets the form, the select flag
                                // and this row's input, for handling the picked item.
                                form.dropdownInputs[form.rowIndex].setOnItemClickListener(new SuggestionClickListener(form, selectFlag, form.dropdownInputs[form.rowIndex], 0));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
    }
}
