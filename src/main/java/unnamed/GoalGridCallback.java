/*
 * Zero-argument callback that hides the goal grid's sheet and refreshes after a goal action chosen
 * by callbackId: 0 after funding, 1 after a successful break, 2 after a redeem, any other value
 * after a break. Each branch passes the same view model and sheet state to a GoalGridScreenKt
 * helper and returns that helper's result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.solravia.mfbgoals.view.goalsView.parentGoals.GoalGridScreenKt;
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel;

public final class GoalGridCallback implements NoArgSupplier {
    public final int callbackId;
    public final MainViewModel viewModel;
    public final MutableState sheetState;

    public GoalGridCallback(MainViewModel mainViewModel, MutableState mutableState, int i) {
        this.callbackId = i;
        this.viewModel = mainViewModel;
        this.sheetState = mutableState;
    }

    @Override // unnamed.NoArgSupplier
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                return GoalGridScreenKt.hideSheetAndRefreshAfterFund(this.viewModel, this.sheetState);
            case 1:
                return GoalGridScreenKt.hideSheetAndRefreshAfterBreakSuccess(this.viewModel, this.sheetState);
            case 2:
                return GoalGridScreenKt.hideSheetAndRefreshAfterRedeem(this.viewModel, this.sheetState);
            default:
                return GoalGridScreenKt.hideSheetAndRefreshAfterBreak(this.viewModel, this.sheetState);
        }
    }
}
