/*
 * Wraps one dashboard dismiss action as a no-argument supplier. invoke passes the stored function
 * to a DashboardSheetsKt dismiss call chosen by variant: 0 for the list sheet, 1 for the input
 * sheet and any other value for the success sheet. It returns that call's result.
 */
package unnamed;

import com.solravia.mfbgoals.view.goalsView.parentGoals.DashboardSheetsKt;

public final class SheetInvoker implements NoArgSupplier {
    public final int variant;
    public final Function1 dashboardState;

    public SheetInvoker(Function1 function1, int variant) {
        this.variant = variant;
        this.dashboardState = function1;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return DashboardSheetsKt.dismissListSheet(dashboardState);
            case 1:
                return DashboardSheetsKt.dismissInputSheet(dashboardState);
            default: {
                return DashboardSheetsKt.dismissSuccessSheet(dashboardState);
            }
        }
    }
}
