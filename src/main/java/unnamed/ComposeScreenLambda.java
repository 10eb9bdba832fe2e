/*
 * Two-argument callback that takes a Composer and an Integer and calls one of three composable
 * functions, chosen by which constructor built it. The three constructors put different arguments
 * into the same owner, target, flag, index and count slots, and invoke casts each slot back
 * according to kind. Kind 0 calls createNewTaskScreen, kind 1 calls invokeConfirmLimit, and any
 * other kind calls tabItemScopeUpdate. Each call passes the stored values first, then the composer
 * and the integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.example.mdbcommon.customComponents.TabbarKt;
import com.solravia.mfbtask.addTaskView.CreateNewTaskKt;
import com.solravia.mfbtask.viewModel.addTaskViewModel.GetTaskViewModel;
import com.solravia.parentmodule.View.pCard.ManageLimitConfirmKt;

public final class ComposeScreenLambda implements BinaryFunction {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final boolean flag;
    public final int index;
    public final int count;

    /**
     * Kind 0 uses owner for the NavHostController and target for the view model, and puts the two
     * tab positions in index and count.
     */
    public ComposeScreenLambda(NavHostController navController, GetTaskViewModel viewModel, boolean isPip, int homeTabIndex, int selectedItemIndex) {
        this.kind = 0;
        this.owner = navController;
        this.target = viewModel;
        this.flag = isPip;
        this.index = homeTabIndex;
        this.count = selectedItemIndex;
    }

    /**
     * Kind 1 puts its two Strings, name and status, in owner and target, and carries index and
     * role in index and count.
     */
    public ComposeScreenLambda(String name, boolean canEdit, int index, String status, int role) {
        this.kind = 1;
        this.owner = name;
        this.flag = canEdit;
        this.index = index;
        this.target = status;
        this.count = role;
    }

    /**
     * Kind 2 stores the padding in index and the color in count, so slot meanings differ between
     * kinds. A change to one constructor needs the matching change in its invoke branch.
     */
    public ComposeScreenLambda(int indicatorPadding, String currentRoute, boolean labelsVisible, NoArgSupplier onTabSelected, int indicatorColor) {
        this.kind = 2;
        this.index = indicatorPadding;
        this.owner = currentRoute;
        this.flag = labelsVisible;
        this.target = onTabSelected;
        this.count = indicatorColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer c = (Composer)composerArg;
                // The second argument is unboxed from Integer, so a null there throws
                // NullPointerException.
                int i = (Integer)changedArg;
                NavHostController navController = (NavHostController)this.owner;
                GetTaskViewModel viewModel = (GetTaskViewModel)this.target;
                boolean isPip = this.flag;
                int homeTabIndex = this.index;
                int selectedItem = this.count;
                return CreateNewTaskKt.createNewTaskScreen(navController, viewModel, isPip, homeTabIndex, selectedItem, c, i);
            }
            case 1: {
                Composer c = (Composer)composerArg;
                int i = (Integer)changedArg;
                String name = (String)this.owner;
                boolean canEdit = this.flag;
                int index = this.index;
                String status = (String)this.target;
                int role = this.count;
                return ManageLimitConfirmKt.invokeConfirmLimit(name, canEdit, index, status, role, c, i);
            }
            default: {
                Composer c = (Composer)composerArg;
                int i = (Integer)changedArg;
                int indicatorPadding = this.index;
                String currentRoute = (String)this.owner;
                boolean labelsVisible = this.flag;
                NoArgSupplier onTabSelected = (NoArgSupplier)this.target;
                int indicatorColor = this.count;
                return TabbarKt.tabItemScopeUpdate(indicatorPadding, currentRoute, labelsVisible, onTabSelected, indicatorColor, c, i);
            }
        }
    }
}
