/*
 * Shows an AlertDialog whose content is a day, month and year spinner built in the constructor,
 * with the column order taken from the default locale's date pattern. The constructor wires the
 * spinners, then applies the min date, the max date and finally the initial date. The button bound
 * to this listener reports the picker's n calendar to the DateSetListener. Those same three values
 * and titleEnabled survive instance-state save and restore.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class SpinnerDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public final DateSetListener callback;
    public final DateFormat dateFormat;
    public final DatePicker datePicker;
    public boolean isRestored;
    public boolean titleEnabled;

    public SpinnerDatePickerDialog(Context context, int themeResId, DateSetListener dateSetListener, GregorianCalendar initialDate, GregorianCalendar minDate, GregorianCalendar maxDate) {
        super(context, 0);
        this.isRestored = true;
        this.titleEnabled = true;
        this.callback = dateSetListener;
        this.dateFormat = DateFormat.getDateInstance(1);
        this.isRestored = true;
        this.titleEnabled = true;
        updateTitle(initialDate);
        // Only the -1 button gets this dialog as its listener, so onClick runs for that one; the
        // -2 button has a null listener.
        setButton(-1, context.getText(17039370), this);
        setButton(-2, context.getText(17039360), (DialogInterface.OnClickListener) null);
        View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.date_picker_dialog_container, (ViewGroup) null);
        setView(inflate);
        ViewGroup viewGroup = (ViewGroup) inflate;
        DatePicker datePicker = new DatePicker(viewGroup.getContext());
        new SimpleDateFormat("MM/dd/yyyy");
        datePicker.o = true;
        datePicker.p = true;
        Context themedContext = viewGroup.getContext();
        datePicker.c(Locale.getDefault());
        // Wrapping the container's context in themeResId means the spinner layouts below are
        // inflated with that theme.
        LayoutInflater layoutInflater = (LayoutInflater) new ContextThemeWrapper(themedContext, themeResId).getSystemService("layout_inflater");
        layoutInflater.inflate(R.layout.date_picker_container, (ViewGroup) datePicker, true);
        LinearLayout linearLayout = (LinearLayout) datePicker.findViewById(R.id.parent);
        DateValueChangeListener valueChangeListener = new DateValueChangeListener(datePicker);
        DayFormatter formatter = new DayFormatter();
        // Each spinner is inflated with attachToRoot false and is added to linearLayout only
        // later, once the field order is known.
        NumberPicker numberPicker = (NumberPicker) layoutInflater.inflate(R.layout.number_picker_day_month, (ViewGroup) linearLayout, false);
        datePicker.a = numberPicker;
        numberPicker.setId(R.id.day);
        numberPicker.setFormatter(formatter);
        numberPicker.setOnLongPressUpdateInterval(100L);
        numberPicker.setOnValueChangedListener(valueChangeListener);
        // Each spinner's input field is fetched through AppConstants.getInputField and stored on
        // the picker beside it: d for day, e for month, f for year.
        datePicker.d = AppConstants.getInputField(numberPicker);
        NumberPicker numberPicker2 = (NumberPicker) layoutInflater.inflate(R.layout.number_picker_day_month, (ViewGroup) linearLayout, false);
        datePicker.b = numberPicker2;
        numberPicker2.setId(R.id.month);
        numberPicker2.setMinValue(0);
        // The month spinner runs from 0 to j minus 1 and shows h as its labels; for example, a j
        // of 12 gives the range 0 to 11.
        numberPicker2.setMaxValue(datePicker.j - 1);
        numberPicker2.setDisplayedValues(datePicker.h);
        numberPicker2.setOnLongPressUpdateInterval(200L);
        numberPicker2.setOnValueChangedListener(valueChangeListener);
        datePicker.e = AppConstants.getInputField(numberPicker2);
        NumberPicker numberPicker3 = (NumberPicker) layoutInflater.inflate(R.layout.number_picker_year, (ViewGroup) linearLayout, false);
        datePicker.c = numberPicker3;
        numberPicker3.setId(R.id.year);
        numberPicker3.setOnLongPressUpdateInterval(100L);
        numberPicker3.setOnValueChangedListener(valueChangeListener);
        datePicker.f = AppConstants.getInputField(numberPicker3);
        // n starts at the current time, and the min, max and initial date steps below may then
        // move it.
        datePicker.n.setTimeInMillis(System.currentTimeMillis());
        // Clears the parent so that it holds only the three spinners added below in locale order.
        linearLayout.removeAllViews();
        // Derive the day/month/year field order from the locale's date pattern
        String bestDateTimePattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMdd");
        // Each field gets one slot, filled in the order that field's first letter appears in the
        // pattern.
        char[] order = new char[3];
        boolean yearSeen = false;
        boolean monthSeen = false;
        boolean daySeen = false;
        int count = 0;
        for (int pos = 0; pos < bestDateTimePattern.length(); pos++) {
            char charAt = bestDateTimePattern.charAt(pos);
            // The seen flags make repeated letters, as in MMM, count only once, and both L and M
            // count as month.
            if (charAt == 'd' || charAt == 'L' || charAt == 'M' || charAt == 'y') {
                if (charAt == 'd' && !daySeen) {
                    order[count] = 'd';
                    count++;
                    daySeen = true;
                } else if ((charAt == 'L' || charAt == 'M') && !monthSeen) {
                    order[count] = 'M';
                    count++;
                    monthSeen = true;
                } else if (charAt == 'y' && !yearSeen) {
                    order[count] = 'y';
                    count++;
                    yearSeen = true;
                }
            } else if (charAt != 'G') {
                if ((charAt >= 'a' && charAt <= 'z') || (charAt >= 'A' && charAt <= 'Z')) {
                    throw new IllegalArgumentException("Bad pattern character '" + charAt + "' in " + bestDateTimePattern);
                }
                // Two adjacent quotes are an escaped literal quote and are skipped. A single quote
                // starts quoted text, which is skipped up to its closing quote. For example, in d
                // 'de' MMM y the text de is skipped and order becomes d, M, y.
                if (charAt == '\'') {
                    if (pos < bestDateTimePattern.length() - 1) {
                        int next = pos + 1;
                        if (bestDateTimePattern.charAt(next) == '\'') {
                            pos = next;
                            continue;
                        }
                    }
                    pos++;
                    int indexOf = bestDateTimePattern.indexOf(39, pos);
                    // When no closing quote follows, the search returns -1 here and the method
                    // throws.
                    if (indexOf == -1) {
                        throw new IllegalArgumentException("Bad quoting in ".concat(bestDateTimePattern));
                    }
                    pos = indexOf + 1;
                }
            }
        }
        // For a pattern such as MMM dd, yyyy, the month, day and year spinners are added in that
        // order. If the pattern lacks a field, its slot still holds the zero char and reaches the
        // throw below.
        for (int index = 0; index < 3; index++) {
            char c = order[index];
            if (c == 'M') {
                linearLayout.addView(datePicker.b);
                DatePicker.e(datePicker.b, index);
            } else if (c == 'd') {
                linearLayout.addView(datePicker.a);
                DatePicker.e(datePicker.a, index);
            } else {
                if (c != 'y') {
                    throw new IllegalArgumentException(Arrays.toString(order));
                }
                linearLayout.addView(datePicker.c);
                DatePicker.e(datePicker.c, index);
            }
        }
        // A value of 0 is raised to 1, and any other value already set is kept.
        if (datePicker.getImportantForAccessibility() == 0) {
            datePicker.setImportantForAccessibility(1);
        }
        viewGroup.addView(datePicker);
        this.datePicker = datePicker;
        // Bounds are applied before the initial date. If minDate has the same year and day of year
        // as l, nothing changes. Otherwise l takes minDate's time and n is moved up to it when
        // earlier. Example: with n on the 3rd and minDate on the 10th of the same month, n becomes
        // the 10th.
        long timeInMillis = minDate.getTimeInMillis();
        this.datePicker.k.setTimeInMillis(timeInMillis);
        if (!(this.datePicker.k.get(1) == this.datePicker.l.get(1) && this.datePicker.k.get(6) == this.datePicker.l.get(6))) {
            this.datePicker.l.setTimeInMillis(timeInMillis);
            if (this.datePicker.n.before(this.datePicker.l)) {
                this.datePicker.n.setTimeInMillis(this.datePicker.l.getTimeInMillis());
            }
            this.datePicker.f();
        }
        long timeInMillis2 = maxDate.getTimeInMillis();
        this.datePicker.k.setTimeInMillis(timeInMillis2);
        // The same steps for the upper bound, using m, move n down when it is after maxDate.
        if (!(this.datePicker.k.get(1) == this.datePicker.m.get(1) && this.datePicker.k.get(6) == this.datePicker.m.get(6))) {
            this.datePicker.m.setTimeInMillis(timeInMillis2);
            if (this.datePicker.n.after(this.datePicker.m)) {
                this.datePicker.n.setTimeInMillis(this.datePicker.m.getTimeInMillis());
            }
            this.datePicker.f();
        }
        // Calendar fields 1, 2 and 5 are year, month and day of month; the month is zero-based, so
        // January reads 0.
        int year = initialDate.get(1);
        int month = initialDate.get(2);
        int day = initialDate.get(5);
        DatePicker datePicker2 = this.datePicker;
        datePicker2.p = true;
        datePicker2.d(year, month, day);
        this.datePicker.f();
        DatePicker datePicker3 = this.datePicker;
        datePicker3.g = this;
        datePicker3.b();
    }

    /**
     * When titleEnabled is false, the title becomes a single space instead of the date.
     */
    public final void updateTitle(Calendar calendar) {
        if (this.titleEnabled) {
            setTitle(this.dateFormat.format(calendar.getTime()));
        } else {
            setTitle(" ");
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DateSetListener dateSetListener = this.callback;
        // With a null callback nothing is reported. Otherwise the picker loses focus before n is
        // read, and the listener gets n's year, zero-based month and day of month.
        if (dateSetListener != null) {
            DatePicker datePicker = this.datePicker;
            datePicker.clearFocus();
            dateSetListener.onDateSet(datePicker.n.get(1), datePicker.n.get(2), datePicker.n.get(5));
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Reads the keys written by onSaveInstanceState; a missing key gives 0 from getInt and
        // false from getBoolean.
        int year = bundle.getInt("year");
        int month = bundle.getInt("month");
        int day = bundle.getInt("day");
        this.titleEnabled = bundle.getBoolean("title_enabled");
        // Calendar.getInstance starts at the current moment, and only year, month and day are
        // replaced; the time of day is left as it was, and the title shows only the date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, day);
        updateTitle(calendar);
        boolean restored = this.isRestored;
        DatePicker datePicker = this.datePicker;
        // The constructor sets p to true, but restore copies isRestored into p.
        datePicker.p = restored;
        datePicker.d(year, month, day);
        this.datePicker.f();
        DatePicker datePicker2 = this.datePicker;
        datePicker2.g = this;
        datePicker2.b();
    }

    @Override
    public final Bundle onSaveInstanceState() {
        Bundle onSaveInstanceState = super.onSaveInstanceState();
        DatePicker datePicker = this.datePicker;
        onSaveInstanceState.putInt("year", datePicker.n.get(1));
        onSaveInstanceState.putInt("month", datePicker.n.get(2));
        onSaveInstanceState.putInt("day", datePicker.n.get(5));
        onSaveInstanceState.putBoolean("title_enabled", this.titleEnabled);
        return onSaveInstanceState;
    }
}
