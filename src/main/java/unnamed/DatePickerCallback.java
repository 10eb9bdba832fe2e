package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben.AddBenEnquiryForm;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.edit.EditBenForm;

import java.util.Calendar;

/**
 * Date picked on a screen's date picker, built as (screen, kind): the server-driven beneficiary
 * forms write it, in the field's date format, into the date field that opened the picker (kind 0
 * AddBenEnquiryForm, kind 3 EditBenForm).
 */
public final class DatePickerCallback implements DatePickerDialog.OnDateSetListener {
    public final Object target;
    public final int kind;

    public DatePickerCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        date.set(year, month, dayOfMonth);
        switch (kind) {
            case 0: {
                AddBenEnquiryForm form = (AddBenEnquiryForm) target;
                form.integerInputs[form.unusedCount].setText(form.dateFormat.format(date.getTime()));
                return;
            }
            case 3: {
                EditBenForm form = (EditBenForm) target;
                form.dateFields[EditBenForm.mainTabIndex].setText(form.dateFormat.format(date.getTime()));
                return;
            }
        }
    }
}
