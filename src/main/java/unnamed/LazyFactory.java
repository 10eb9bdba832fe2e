/*
 * Zero-argument factory whose variant, fixed at construction, picks which static call runs each
 * time invoke is called. Values 0 to 18 each select their own call, and every other value,
 * negatives included, selects ViewModelLazy.a(). Each call's return value is handed back unchanged
 * as an Object, so one class can stand in for many small suppliers.
 */
package unnamed;

import androidx.compose.ui.text.SpanStyleKt;
import androidx.lifecycle.ViewModelLazy;

import com.solravia.mdbcommon.TabbarKt;
import com.solravia.mfbtask.addTaskView.TaskSucessfulBottomSheetKt;
import com.solravia.parentmodule.View.Dashboard.SideMenuKt;
import com.solravia.parentmodule.View.Dashboard.ViewChildGoalsKt;
import com.solravia.parentmodule.View.LimitandPending.TaskDetailsKt;
import com.solravia.parentmodule.View.ML_UI.SmNewLimitsKt;

public final class LazyFactory implements NoArgSupplier {
    public final int variant;

    public LazyFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SideMenuKt.noOpLambda();
            case 1:
                // Variants 1 to 5 all come from SmNewLimitsKt.
                return SmNewLimitsKt.createDailyLimitFloatState();
            case 2:
                return SmNewLimitsKt.createDailyLimitState();
            case 3:
                return SmNewLimitsKt.createPerLimitFloatState();
            case 4:
                return SmNewLimitsKt.createPerLimitState();
            case 5:
                return SmNewLimitsKt.createBooleanState();
            case 6:
                return SpanStyleKt.a();
            case 7:
                return TabbarKt.onNoOpSecond();
            case 8:
                return TabbarKt.onNoOpFirst();
            case 9:
                return TaskDetailsKt.noOpUnitCallback();
            case 10:
                // Variants 10 and 12 use the TaskDetailsKt in the mfbearnings package. It is fully
                // qualified because the imported TaskDetailsKt from parentmodule already serves
                // variants 9, 11, 13 and 14.
                return com.solravia.mfbearnings.View.parent_earnings.TaskDetailsKt.noOpRemoveTaskDismiss();
            case 11:
                return TaskDetailsKt.noOpUnitAction();
            case 12:
                return com.solravia.mfbearnings.View.parent_earnings.TaskDetailsKt.noOpRemoveTaskConfirm();
            case 13:
                return TaskDetailsKt.newZeroStringState();
            case 14:
                return TaskDetailsKt.newFalseBooleanState();
            case 15:
                return TaskSucessfulBottomSheetKt.onDismissSuccessSheet();
            case 16:
                // Variants 16 to 18 all come from ViewChildGoalsKt.
                return ViewChildGoalsKt.createStringState();
            case 17:
                return ViewChildGoalsKt.createIntState();
            case 18:
                return ViewChildGoalsKt.returnUnit();
            default:
                return ViewModelLazy.a();
        }
    }
}
