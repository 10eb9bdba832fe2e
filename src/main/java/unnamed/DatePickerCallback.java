package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalretix.chasetest.ui.MoreServices.CreateGoal;

/**
 * The date picked in a form's date dialog, built as (form, kind); the month comes counted from 0.
 * Kind 2: the target date of a saving goal (CreateGoal), shown as dd/MM/yyyy and sent as dd-MM-yyyy.
 */
public final class DatePickerCallback implements DatePickerDialog.OnDateSetListener {
    public final Activity activity;
    public final int kind;

    public DatePickerCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        String dd = day < 10 ? "0" + day : String.valueOf(day);
        String mm = month < 9 ? "0" + (month + 1) : String.valueOf(month + 1);
        if (kind == 2) {
            CreateGoal goal = (CreateGoal) activity;
            goal.emptyText = dd + "/" + mm + "/" + year;
            goal.targetDate = dd + "-" + mm + "-" + year;
            goal.startDateInput.setText(goal.emptyText);
            goal.datePickerDialog.dismiss();
        }
    }
}
