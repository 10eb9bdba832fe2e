/*
 * Binds a view model, an untyped argument and an index, and on invoke routes them to one of three
 * static fetch-and-navigate methods. The argument's required type depends on the index, but the
 * constructor does not check it.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel;

import unnamed.NoArgSupplier;

public final class GoalsNavCallback implements NoArgSupplier {
    public final int index;
    public final Object argument;
    public final MainViewModel viewModel;

    public GoalsNavCallback(MainViewModel mainViewModel, Object obj, int i) {
        this.index = i;
        this.viewModel = mainViewModel;
        this.argument = obj;
    }

    // The index selects the action; the argument is a NavHostController or a MutableState accordingly.
    @Override
    public final Object invoke() {
        int i = this.index;
        MainViewModel mainViewModel = this.viewModel;
        Object obj = this.argument;
        // Indexes 0 and 1 cast the argument to NavHostController, and every other index casts it
        // to MutableState; a mismatched argument fails with ClassCastException only when invoke
        // runs, not at construction.
        switch (i) {
            case 0:
                return GoalsDashboardKt$ViewGoalsDashboard$7$1$1$1$2.fetchTransactionsAndOpen(mainViewModel, (NavHostController) obj);
            case 1:
                return ViewGoalsKt$ViewChildGoals$2.fetchGoalsAndOpenDashboard(mainViewModel, (NavHostController) obj);
            default:
                return GoalsDashboardKt$ViewGoalsDashboard$7$1$1$1$2.fetchGoalsAndShowList(mainViewModel, (MutableState) obj);
        }
    }
}
