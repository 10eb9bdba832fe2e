/*
 * Compares the stored LocalDate with the LocalDate it receives, using functionId to choose one of
 * three CalendarUIStateKt helpers from different packages. Case 0 and the default both call
 * isBeforeDate, but each from a different class, and case 1 calls matchesDate.
 */
package unnamed;

import com.solravia.mfg.mdbcommon.customComponents.calendar.CalendarUIStateKt;

import java.time.LocalDate;

public final class CalendarDateFunction implements UnaryFunction {
    public final int functionId;
    public final LocalDate date;

    public CalendarDateFunction(LocalDate localDate, int i) {
        this.functionId = i;
        this.date = localDate;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.functionId) {
            case 0:
                return CalendarUIStateKt.isBeforeDate(this.date, (LocalDate) obj);
            case 1:
                return com.solravia.mdbcommon.customComponents.calendar.CalendarUIStateKt.matchesDate(this.date, (LocalDate) obj);
            default:
                return com.example.mdbcommon.customComponents.calendar.CalendarUIStateKt.isBeforeDate(this.date, (LocalDate) obj);
        }
    }
}
