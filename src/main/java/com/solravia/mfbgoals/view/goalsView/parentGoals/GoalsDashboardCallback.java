/*
 * Holds no state; each call returns what ViewGoalsDashboard$5's emptyCallback returns.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals;

import unnamed.NoArgSupplier;

public final class GoalsDashboardCallback implements NoArgSupplier {

    @Override
    public final Object invoke() {
        return GoalsDashboardKt$ViewGoalsDashboard$5.emptyCallback();
    }
}
