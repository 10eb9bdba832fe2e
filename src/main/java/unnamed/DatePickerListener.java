/*
 * Handles a date chosen in a picker dialog for one of five form screens, picked by field, and
 * writes the date back to that screen. this.activity is cast to the screen type that field names,
 * so field and the activity passed in must match or a ClassCastException follows. tag decides
 * whether the start or the end date is set. Each branch builds a two-digit day and month, stores
 * one or two formatted strings, shows one in an input and dismisses that screen's dialog.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.jalretix.chasetest.ui.Accounts.FullStatementActivity;
import com.jalretix.chasetest.ui.FD.LoanDownloadAdviceActivity;
import com.jalretix.chasetest.ui.MoreServices.StandingOrderFormActivity;
import com.jalretix.chasetest.ui.MoreServices.SweepsFormActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardFullStatementActivity;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int field;
    public final BaseActivity activity;
    public final String tag;

    /**
     * field 0 is the card statement screen, 1 the full statement screen, 2 the loan advice screen,
     * 3 the standing order form, and any other value the sweeps form.
     */
    public DatePickerListener(BaseActivity activity, String tag, int field) {
        this.field = field;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        switch (this.field) {
            case 0: {
                // dayOfMonth runs from 1 to 31, so only days 1 to 9 take the appendInt path; days
                // 10 and up are written as they are.
                String day = dayOfMonth < 10 ? ComposeUtils.appendInt(dayOfMonth, "0") : String.valueOf(dayOfMonth);
                // DatePicker months are zero-based, so one is added before display. monthOfYear 2
                // becomes "03", while 9 fails the test and becomes "10", so the result always has
                // two digits.
                String month = monthOfYear < 9 ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                // The match ignores case, so "From" or "FROM" also set the start date. Any other
                // non-null tag sets the end date, and a null tag throws.
                boolean isFrom = this.tag.equalsIgnoreCase("from");
                CardFullStatementActivity cardActivity = (CardFullStatementActivity) this.activity;
                if (isFrom) {
                    // The shown date is day/month/year, while statementPeriod gets year-month-day
                    // for the same day. For example, day "05", month "03" and year y become
                    // "05/03/y" and "y-03-05".
                    cardActivity.startDate = StringConcat.of(day, "/", month, "/", year);
                    cardActivity.statementPeriod = year + "-" + month + "-" + day;
                    cardActivity.binding.fromDateInput.setText(cardActivity.startDate);

                    // The timestamp is read back from the picker itself with hour, minute and
                    // second set to zero. The millisecond field keeps whatever
                    // Calendar.getInstance gave it.
                    Calendar cal = Calendar.getInstance();
                    cal.set(view.getYear(), view.getMonth(), view.getDayOfMonth(), 0, 0, 0);
                    cardActivity.startTimestamp = cal.getTimeInMillis();
                } else {
                    cardActivity.endDate = StringConcat.of(day, "/", month, "/", year);
                    // For the end date, the year-month-day form is stored in cardTypeValue
                    // instead.
                    cardActivity.cardTypeValue = year + "-" + month + "-" + day;
                    cardActivity.binding.toDateInput.setText(cardActivity.endDate);

                    Calendar cal = Calendar.getInstance();
                    cal.set(view.getYear(), view.getMonth(), view.getDayOfMonth(), 0, 0, 0);
                    cardActivity.endTimestamp = cal.getTimeInMillis();
                }
                // Each branch dismisses its own screen's dialog field, which must be non-null by
                // the time a date is set.
                cardActivity.datePickerDialog.dismiss();
                return;
            }
            case 1: {
                String day = dayOfMonth < 10 ? ComposeUtils.appendInt(dayOfMonth, "0") : String.valueOf(dayOfMonth);
                String month = monthOfYear < 9 ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                // This screen compares the tag with the first entry of CardTypes.dateTags rather
                // than a literal.
                boolean isFrom = this.tag.equalsIgnoreCase(CardTypes.dateTags[0]);
                FullStatementActivity fullActivity = (FullStatementActivity) this.activity;
                if (isFrom) {
                    fullActivity.getClass();
                    // This screen keeps a single string for each end, as day-month-year with
                    // dashes, and shows that same string.
                    fullActivity.startDateText = day + "-" + month + "-" + year;
                    fullActivity.startDateInput.setText(fullActivity.startDateText);

                    Calendar cal = Calendar.getInstance();
                    cal.set(view.getYear(), view.getMonth(), view.getDayOfMonth(), 0, 0, 0);
                    fullActivity.startTime = cal.getTimeInMillis();
                } else {
                    fullActivity.getClass();
                    fullActivity.endDateText = day + "-" + month + "-" + year;
                    fullActivity.endDateInput.setText(fullActivity.endDateText);

                    Calendar cal = Calendar.getInstance();
                    cal.set(view.getYear(), view.getMonth(), view.getDayOfMonth(), 0, 0, 0);
                    fullActivity.endTime = cal.getTimeInMillis();
                }
                fullActivity.datePickerDialog.dismiss();
                return;
            }
            case 2: {
                String day = dayOfMonth < 10 ? ComposeUtils.appendInt(dayOfMonth, "0") : String.valueOf(dayOfMonth);
                String month = monthOfYear < 9 ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                boolean isFrom = this.tag.equalsIgnoreCase("from");
                LoanDownloadAdviceActivity loanActivity = (LoanDownloadAdviceActivity) this.activity;
                if (isFrom) {
                    // Two forms are kept. The slash form is shown in the input, and the dash form
                    // is stored in fromDate.
                    loanActivity.pendingFromDate = StringConcat.of(day, "/", month, "/", year);
                    loanActivity.fromDate = StringConcat.of(day, "-", month, "-", year);
                    loanActivity.startDateField.setText(loanActivity.pendingFromDate);

                    Calendar cal = Calendar.getInstance();
                    cal.set(view.getYear(), view.getMonth(), view.getDayOfMonth(), 0, 0, 0);
                    loanActivity.fromTimeMillis = cal.getTimeInMillis();
                } else {
                    // The end date follows the same pattern, using pendingToDate, toDate and
                    // toTimeMillis.
                    loanActivity.pendingToDate = StringConcat.of(day, "/", month, "/", year);
                    loanActivity.toDate = StringConcat.of(day, "-", month, "-", year);
                    loanActivity.endDateField.setText(loanActivity.pendingToDate);

                    Calendar cal = Calendar.getInstance();
                    cal.set(view.getYear(), view.getMonth(), view.getDayOfMonth(), 0, 0, 0);
                    loanActivity.toTimeMillis = cal.getTimeInMillis();
                }
                loanActivity.datePicker.dismiss();
                return;
            }
            case 3: {
                String day = dayOfMonth < 10 ? ComposeUtils.appendInt(dayOfMonth, "0") : String.valueOf(dayOfMonth);
                String month = monthOfYear < 9 ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                boolean isFrom = this.tag.equalsIgnoreCase("from");
                StandingOrderFormActivity standingOrderActivity = (StandingOrderFormActivity) this.activity;
                if (isFrom) {
                    // Same two forms as the loan screen: fromDate is shown and paymentStartDate
                    // holds the dash form.
                    standingOrderActivity.fromDate = StringConcat.of(day, "/", month, "/", year);
                    standingOrderActivity.paymentStartDate = StringConcat.of(day, "-", month, "-", year);
                    standingOrderActivity.edtStartDate.setText(standingOrderActivity.fromDate);

                    Calendar cal = Calendar.getInstance();
                    cal.set(view.getYear(), view.getMonth(), view.getDayOfMonth(), 0, 0, 0);
                    cal.getTimeInMillis();
                    standingOrderActivity.getClass();
                } else {
                    // The end date uses toDate for display and paymentEndDate for the dash form.
                    standingOrderActivity.toDate = StringConcat.of(day, "/", month, "/", year);
                    standingOrderActivity.paymentEndDate = StringConcat.of(day, "-", month, "-", year);
                    standingOrderActivity.edtEndDate.setText(standingOrderActivity.toDate);

                    Calendar cal = Calendar.getInstance();
                    cal.set(view.getYear(), view.getMonth(), view.getDayOfMonth(), 0, 0, 0);
                    cal.getTimeInMillis();
                    standingOrderActivity.getClass();
                }
                standingOrderActivity.datePickerDialog.dismiss();
                return;
            }
            default: {
                String day = dayOfMonth < 10 ? ComposeUtils.appendInt(dayOfMonth, "0") : String.valueOf(dayOfMonth);
                String month = monthOfYear < 9 ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                boolean isFrom = this.tag.equalsIgnoreCase("from");
                SweepsFormActivity sweepsActivity = (SweepsFormActivity) this.activity;
                if (isFrom) {
                    // The slash form goes to emptyText1 and is shown; the dash form goes to
                    // paymentStartDate.
                    sweepsActivity.emptyText1 = StringConcat.of(day, "/", month, "/", year);
                    sweepsActivity.paymentStartDate = StringConcat.of(day, "-", month, "-", year);
                    sweepsActivity.startDateField.setText(sweepsActivity.emptyText1);

                    Calendar cal = Calendar.getInstance();
                    cal.set(view.getYear(), view.getMonth(), view.getDayOfMonth(), 0, 0, 0);
                    cal.getTimeInMillis();
                    sweepsActivity.getClass();
                } else {
                    // The end date uses emptyText2 and paymentEndDate in the same way.
                    sweepsActivity.emptyText2 = StringConcat.of(day, "/", month, "/", year);
                    sweepsActivity.paymentEndDate = StringConcat.of(day, "-", month, "-", year);
                    sweepsActivity.endDateField.setText(sweepsActivity.emptyText2);

                    Calendar cal = Calendar.getInstance();
                    cal.set(view.getYear(), view.getMonth(), view.getDayOfMonth(), 0, 0, 0);
                    cal.getTimeInMillis();
                    sweepsActivity.getClass();
                }
                sweepsActivity.datePickerDialog.dismiss();
                return;
            }
        }
    }
}
