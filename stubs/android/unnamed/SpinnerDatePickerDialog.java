package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Stand-in for the SpinnerDatePicker library's date dialog (served by no registry; its copy in
 * unnamed/ stays out): the platform date picker, opened on the given date, limited to the given
 * range, reporting the chosen date to the listener.
 */
public final class SpinnerDatePickerDialog extends DatePickerDialog {

    public SpinnerDatePickerDialog(Context context, int themeResId, DateSetListener listener, GregorianCalendar initialDate,
                                   GregorianCalendar minDate, GregorianCalendar maxDate) {
        super(context, themeResId, (view, year, month, day) -> listener.onDateSet(year, month, day),
                initialDate.get(Calendar.YEAR), initialDate.get(Calendar.MONTH), initialDate.get(Calendar.DAY_OF_MONTH));
        getDatePicker().setMinDate(minDate.getTimeInMillis());
        getDatePicker().setMaxDate(maxDate.getTimeInMillis());
    }
}
