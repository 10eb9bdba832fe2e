/*
 * Holds two Function1 values and, depending on kind, passes them with the invoke argument to one
 * of four functions.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;

import com.solravia.mfbgoals.view.goalsView.parentGoals.DashboardSheetsKt;

public final class SnapshotLambda implements Function1 {
    public final int kind;
    public final Function1 first;
    public final Function1 second;

    public SnapshotLambda(Function1 first, Function1 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 requires an Integer. Unboxing throws NullPointerException on null and
                // ClassCastException on any other type, and the int goes last, after both
                // functions.
                int intValue = (Integer) obj;
                Function1 function1 = this.first;
                Function1 function12 = this.second;
                return DashboardSheetsKt.l(function1, function12, intValue);
            case 1:
                return SnapshotKt.c(this.first, this.second, obj);
            case 2:
                return SnapshotKt.a(this.first, this.second, obj);
            // Kinds 1, 2 and the default pass obj through unchanged as the third argument.
            default:
                return SnapshotObserverKt.a(this.first, this.second, obj);
        }
    }

}
