/*
 * Holds the arguments for a calendar screen and, when invoked with a Composer and an Integer,
 * forwards them with those two values to a recomposeCalendarApp function. Which CalendarAppKt
 * class supplies that function is chosen by variant: 0, 1 and any other value each call a
 * different class with the same argument list. The captured values are final and are read again on
 * every invoke, so one instance can redraw the calendar many times with the same month, dates and
 * callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mfg.mdbcommon.customComponents.calendar.CalendarAppKt;

import java.time.YearMonth;
import java.util.List;

public final class CalendarComposable implements BinaryFunction {
    /**
     * Picks the CalendarAppKt target in invoke; for example variant 7 matches neither case 0 nor
     * case 1, so it goes to the default branch.
     */
    public final int variant;
    public final String[] names;

    public final YearMonth month;
    /**
     * Passed through as the visibleDates argument with no element checks here.
     */
    public final List dates;

    public final Callback onDateSelected;

    public final Callback onPrevious;
    public final Callback onNext;
    /**
     * Passed on as the tintColor argument; nothing here tests bits in it.
     */
    public final int flags;

    public CalendarComposable(String[] names, YearMonth month, List dates, Callback onDateSelected, Callback onPrevious, Callback onNext, int flags, int variant) {
        this.variant = variant;
        this.names = names;
        this.month = month;
        this.dates = dates;
        this.onDateSelected = onDateSelected;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // In every branch p1 must be a Composer and p2 an Integer, or the cast throws
        // ClassCastException. A null p2 fails on unboxing with NullPointerException.
        switch (variant) {
            case 0: {
                YearMonth month = this.month;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                List visibleDates = this.dates;
                String[] titlesArr = this.names;
                Callback onDateSelected = this.onDateSelected;
                Callback onPrevious = this.onPrevious;
                Callback onNext = this.onNext;
                int tintColor = this.flags;
                return CalendarAppKt.recomposeCalendarApp(titlesArr, month, visibleDates, onDateSelected, onPrevious, onNext, tintColor, composer, intValue);
            }
            case 1: {
                YearMonth month = this.month;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                List visibleDates = this.dates;
                String[] titlesArr = this.names;
                Callback onDateSelected = this.onDateSelected;
                Callback onPrevious = this.onPrevious;
                Callback onNext = this.onNext;
                int tintColor = this.flags;
                return com.example.mdbcommon.customComponents.calendar.CalendarAppKt.recomposeCalendarApp(titlesArr, month, visibleDates, onDateSelected, onPrevious, onNext, tintColor, composer, intValue);
            }
            default: {
                YearMonth month = this.month;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                List visibleDates = this.dates;
                String[] titlesArr = this.names;
                Callback onDateSelected = this.onDateSelected;
                Callback onPrevious = this.onPrevious;
                Callback onNext = this.onNext;
                int tintColor = this.flags;
                return com.solravia.mdbcommon.customComponents.calendar.CalendarAppKt.recomposeCalendarApp(titlesArr, month, visibleDates, onDateSelected, onPrevious, onNext, tintColor, composer, intValue);
            }
        }
    }
}
