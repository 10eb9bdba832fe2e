/*
 * Holds the arguments of one composable list screen. When invoked with a Composer and a boxed int,
 * it forwards them to one of eight render functions chosen by selector. Selectors 0 to 2 reach
 * calendar renderers from three packages, 3 and 4 reach horizontal scroll renderers, 5 reaches a
 * transaction list, and 6 and every other value reach vertical scroll renderers. Each call gets
 * the same items, content and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mdbcommon.customComponents.TransactionHistoryKt;
import com.solravia.mdbcommon.customComponents.VerticalScrollKt;
import com.solravia.mdbcommon.customComponents.calendar.CalendarAppKt;
import com.solravia.mfg.mdbcommon.customComponents.HorizontalScrollKt;

import java.util.List;

public final class ComposableLambdaDispatcher2 implements BinaryFunction {
    public final int selector;
    public final List items;
    public final jb0 content;
    public final int flags;

    /**
     * flags comes first in the parameter list but is stored last, so callers must pass it before
     * selector.
     */
    public ComposableLambdaDispatcher2(int flags, int selector, List items, jb0 content) {
        this.selector = selector;
        this.items = items;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int selector = this.selector;
        Composer composer = (Composer) param1;
        // The second argument must be a non-null Integer, or the cast and unboxing throw.
        int n = ((Integer) param2).intValue();
        switch (selector) {
            case 0:
                return CalendarAppKt.renderCalendar((List) this.items, (jb0) this.content, this.flags, (Composer) composer, n);
            case 1:
                return com.solravia.mfg.mdbcommon.customComponents.calendar.CalendarAppKt.renderCalendar((List) this.items, (jb0) this.content, this.flags, (Composer) composer, n);
            case 2:
                return com.example.mdbcommon.customComponents.calendar.CalendarAppKt.renderCalendar((List) this.items, (jb0) this.content, this.flags, (Composer) composer, n);
            case 3:
                return HorizontalScrollKt.recomposeHorizontalScroll((List) this.items, (jb0) this.content, this.flags, (Composer) composer, n);
            case 4:
                return com.example.mdbcommon.customComponents.HorizontalScrollKt.renderHorizontalScroll((List) this.items, (jb0) this.content, this.flags, (Composer) composer, n);
            case 5:
                return TransactionHistoryKt.invokeTasksList((List) this.items, (jb0) this.content, this.flags, (Composer) composer, n);
            case 6:
                return VerticalScrollKt.verticalScrollRecompose((List) this.items, (jb0) this.content, this.flags, (Composer) composer, n);
            // Any selector outside 0 to 6, negative ones included, lands here.
            default:
                return com.solravia.mfg.mdbcommon.customComponents.VerticalScrollKt.verticalScrollRecompose((List) this.items, (jb0) this.content, this.flags, (Composer) composer, n);
        }
    }
}
