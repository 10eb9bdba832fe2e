/*
 * Turns a two-argument callback into a call to one of three CalendarMonth composables, each in a
 * different package, passing the stored month, both callbacks and the flags. The first argument is
 * cast to Composer and the second is unboxed from Integer, so callers must pass those types in
 * that order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.example.mdbcommon.customComponents.calendar.CalendarAppKt;

import java.time.YearMonth;

public final class CalendarContentLambda implements BinaryFunction {
    public final int variant;
    public final YearMonth month;
    public final UnaryFunction firstCallback;
    public final UnaryFunction secondCallback;
    public final int flags;

    /**
     * The variant arrives last but is stored first; 0 and 1 pick the first two packages and any
     * other value picks the third.
     */
    public CalendarContentLambda(YearMonth yearMonth, UnaryFunction function1, UnaryFunction function12, int i, int i2) {
        this.variant = i2;
        this.month = yearMonth;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.flags = i;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                int intValue = ((Integer) obj2).intValue();
                return CalendarAppKt.CalendarMonth(this.month, this.firstCallback, this.secondCallback, this.flags, (Composer) obj, intValue);
            case 1:
                int intValue2 = ((Integer) obj2).intValue();
                return com.solravia.mdbcommon.customComponents.calendar.CalendarAppKt.CalendarMonth(this.month, this.firstCallback, this.secondCallback, this.flags, (Composer) obj, intValue2);
            default:
                int intValue3 = ((Integer) obj2).intValue();
                return com.solravia.mfg.mdbcommon.customComponents.calendar.CalendarAppKt.CalendarMonth(this.month, this.firstCallback, this.secondCallback, this.flags, (Composer) obj, intValue3);
        }
    }
}
