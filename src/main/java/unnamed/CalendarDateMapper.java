/*
 * Maps a LocalDate through one of three calendar helpers, chosen by the kind fixed at
 * construction: 0 calls toStartOfWeek, 1 calls transformDate, and any other value calls nextDay.
 */
package unnamed;

import com.solravia.mfg.mdbcommon.customComponents.calendar.CalendarUIStateKt;

import java.time.LocalDate;

public final class CalendarDateMapper implements Function1 {
    public final int kind;

    public CalendarDateMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts the argument to LocalDate, so any other object fails with a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                LocalDate date = (LocalDate) obj;
                return CalendarUIStateKt.toStartOfWeek(date);
            case 1:
                LocalDate date2 = (LocalDate) obj;
                return com.solravia.mdbcommon.customComponents.calendar.CalendarUIStateKt.transformDate(date2);
            default:
                LocalDate date22 = (LocalDate) obj;
                return com.example.mdbcommon.customComponents.calendar.CalendarUIStateKt.nextDay(date22);
        }
    }
}
