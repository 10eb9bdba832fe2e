/*
 * Holds the arguments of a paginated task list composable and replays them when called with a
 * Composer and change flags, so the list can be recomposed with the same inputs. The kind chosen
 * at construction picks which screen's list function runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mfbearnings.View.parent_earnings.EarningsandTaskListKt;
import com.solravia.parentmodule.View.LimitandPending.PendingForApprovalKt;

import java.util.List;

public final class EarningsScreenLambda implements BinaryFunction {
    public final int kind;
    public final List items;
    public final int index;
    public final int total;
    public final mb0 callback;
    public final BinaryFunction content;
    public final int firstArg;
    public final int secondArg;

    public EarningsScreenLambda(List items, int index, int total, mb0 callback, BinaryFunction lcontent, int firstArg, int secondArg, int kind) {
        this.kind = kind;
        this.items = items;
        this.index = index;
        this.total = total;
        this.callback = callback;
        this.content = lcontent;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.kind) {
            case 0:
                // Kind 0 calls the earnings and task list variant; any other kind calls the
                // pending-for-approval variant. Both take the arguments in the same order.
                return EarningsandTaskListKt.paginatedTaskListRecompose(items,index, total, callback,content, firstArg, secondArg,
                        (Composer)composer, (Integer)changed);
            default:
                return PendingForApprovalKt.invokePaginatedTaskList(items,index, total, callback,content, firstArg, secondArg,
                        (Composer)composer, (Integer)changed);
        }
    }
}
