/*
 * Handles touches on the date and dropdown fields of the beneficiary edit form. It acts only on
 * ACTION_UP and returns true for it, so the touch is consumed; other actions return false. Kind 0
 * opens a date picker set to today, and any other kind loads the field's options from
 * requestParams into an autocomplete dropdown. Both paths use the touched view's id as an index
 * into the form's field arrays and store it in a static EditBenForm index, so the ids must be
 * valid array positions and the index is shared by every form instance.
 */
package unnamed;

import org.json.simple.JSONArray;
import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.edit.EditBenForm;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class EditBenFormTouchListener implements View.OnTouchListener {

   public final int kind;
   public final EditBenForm form;

   public EditBenFormTouchListener(EditBenForm form, int kind) {
      super();
      this.kind = kind;
      this.form = form;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch(this.kind) {
         case 0: {
            int action = event.getAction();
            boolean handled = true;
            // ACTION_UP opens a date picker for the touched field
            if(action == 1) {
               EditBenForm form = this.form;
               AppUtils.hideKeyboard(form.activityInstance);
               // An id outside dateFields throws here, before the try block.
               int fieldId = EditBenForm.mainTabIndex = ((TextInputEditText)view).getId();
               form.dateFields[fieldId].requestFocus();
               String pattern = form.fieldKey;

               try {
                  // The month is zero-based, as
                  // DatePickerDialog expects.
                  form.yearCount = (form.calendar = Calendar.getInstance()).get(Calendar.YEAR);
                  form.rowIndex = form.calendar.get(Calendar.MONTH);
                  form.dayCount = form.calendar.get(Calendar.DAY_OF_MONTH);
                  // An empty fieldKey falls back to dd-MM-yyyy. An invalid pattern throws
                  // IllegalArgumentException, which the catch below only prints, so no picker
                  // appears.
                  if(pattern.isEmpty()) {
                     form.dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                  } else {
                     form.dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
                  }

                  (form.datePicker = new DatePickerDialog(form, new DatePickerCallback(form, 3), form.yearCount, form.rowIndex, form.dayCount)).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               handled = false;
            }

            return handled;
         }
         default: {
            int action = event.getAction();
            boolean handled = false;
            // ACTION_UP fills and opens the dropdown for the touched field
            if(action == 1) {
               EditBenForm form = this.form;
               AppUtils.hideKeyboard(form.activityInstance);
               int fieldId = EditBenForm.nextTabIndex = ((MaterialAutoCompleteTextView)view).getId();
               MaterialAutoCompleteTextView[] fields = form.dropdownFields;
               fields[fieldId].requestFocus();
               int index = EditBenForm.nextTabIndex;

               try {
                  // A null entry in any of the three vectors at this index throws on toString.
                  // That lands in the outer catch and leaves the dropdown unchanged.
                  StringUtils.noNullString(((String)form.dropdownLabels.elementAt(index)).toString());
                  form.selectedValue = StringUtils.noNullString(((String)form.dropdownOptions.elementAt(index)).toString());
                  StringUtils.noNullString(((String)form.dropdownRefs.elementAt(index)).toString());
                  System.out.println("aaaaaaaaaa  dropdownn  " + ((String)form.dropdownOptions.elementAt(index)).toString());
                  // A null result fails size() and, like an empty array, counts as having no
                  // options.
                  JSONArray options = form.validator = (JSONArray)form.requestParams.lookup(form.selectedValue);
                  boolean hasOptions;
                  try {
                     if(options.size() > 0) {
                        hasOptions = true;
                     } else {
                        hasOptions = false;
                     }
                  } catch (Exception e) {
                     hasOptions = false;
                  }

                  if(hasOptions) {
                     // New lists are made on each touch so earlier fields' options do not carry
                     // over. The two maps are not cleared.
                     form.pendingItems = new ArrayList<>();
                     form.pendingValues = new ArrayList<>();

                     for(int i = 0; i < form.validator.size(); i++) {
                        String entry = StringUtils.noNull(form.validator.get(i));
                        form.resultHolder = new LazyHolder(0);
                        String value = FormDataManager.getField("value", entry);
                        String code = FormDataManager.getField("code", entry);
                        String reference = FormDataManager.getField("referenceValue", entry);
                        LazyHolder holder = form.resultHolder;
                        holder.initializer = code;
                        holder.value = value;
                        form.pendingItems.add(holder);
                        form.pendingValues.add(value);
                        // A repeated value or code overwrites the earlier mapping, so the last
                        // entry wins.
                        form.dropdownValueMap.put(value, code);
                        form.dropdownCodeMap.put(code, reference);
                     }

                     MaterialAutoCompleteTextView field = fields[EditBenForm.nextTabIndex];
                     // Labels and values are both built from the option values, so the codes are
                     // not passed to the adapter.
                     String[] labels = AppUtils.toArray(form.pendingValues);
                     String[] values = AppUtils.toArray(form.pendingValues);
                     boolean[] flags = AppUtils.dropdownFlags;
                     boolean adapterFlag = flags[1];
                     boolean listenerFlag = flags[0];

                     try {
                        if(labels.length != 0) {
                           SpinnerItemAdapter adapter = new SpinnerItemAdapter(labels, values, R.layout.spinitemlayt, adapterFlag, form);
                           // Threshold 1 and dismissing before showing bring up the new list at
                           // once.
                           field.setThreshold(1);
                           field.setAdapter(adapter);
                           field.dismissDropDown();
                           field.showDropDown();
                           field.setOnItemClickListener(new SuggestionClickListener(form, listenerFlag, field, 2));
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

               // This is set outside the try, so ACTION_UP is consumed even when loading the
               // options failed.
               handled = true;
            }

            return handled;
         }
      }
   }
}
