/*
 * Navigation-only action in which a single NavHostController is handed to one of five handlers,
 * chosen by kind. The handlers span the dashboard, settings and child-goals screens.
 */
package com.solravia.parentmodule.View.Dashboard;

import androidx.navigation.NavHostController;

import unnamed.NoArgSupplier;

public final class DashboardNavigationAction implements NoArgSupplier {
    public final NavHostController navController;
    public final int kind;

    public DashboardNavigationAction(NavHostController navHostController, int i) {
        this.kind = i;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kind 0 is the dashboard, 1 and 2 are two settings handlers, and 3 is the first
        // child-goals handler. Kind 4, and any value outside 0 to 3 including negatives, reaches
        // the last child-goals navigate.
        switch (this.kind) {
            case 0:
                result = DashboardKt$RenderDashboardComponents$12$1$1$2.navigate(this.navController);
                break;
            case 1:
                result = SettingsKt$Settings$2.navigate(this.navController);
                break;
            case 2:
                result = SettingsKt$Settings$3.navigate(this.navController);
                break;
            case 3:
                result = ViewChildGoalsKt$ViewChildGoals$10$1$1$2.navigate(this.navController);
                break;
            default:
                result = ViewChildGoalsKt$ViewChildGoals$10$2$1$1$3.navigate(this.navController);
                break;
        }
        return result;
    }
}
