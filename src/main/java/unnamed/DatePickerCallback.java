package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben.AddBenEnquiryForm;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.edit.EditBenForm;
import com.jalretix.chasetest.ui.MoreServices.CreateGoal;

import java.util.Calendar;

/**
 * Date picked on a screen's date picker, built as (screen, kind); the month comes counted from 0.
 * The server-driven beneficiary forms write it, in the field's date format, into the date field that
 * opened the picker (kind 0 AddBenEnquiryForm, kind 3 EditBenForm); kind 2 is the target date of a
 * saving goal (CreateGoal), shown as dd/MM/yyyy and sent as dd-MM-yyyy.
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
            case 2: {
                String dd = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                String mm = month < 9 ? "0" + (month + 1) : String.valueOf(month + 1);
                CreateGoal goal = (CreateGoal) target;
                goal.emptyText = dd + "/" + mm + "/" + year;
                goal.targetDate = dd + "-" + mm + "-" + year;
                goal.startDateInput.setText(goal.emptyText);
                goal.datePickerDialog.dismiss();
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
