/*
 * Pairs two untyped references and casts them according to kind. For the dashboard dialog buttons
 * they become a controller and a MainActivity. For returning to the parent dashboard they become a
 * LaunchScope and a DrawerState.
 */
package com.solravia.parentmodule.View.Dashboard;

import androidx.compose.material3.DrawerState;
import androidx.navigation.NavHostController;

import com.solravia.parentmodule.View.MainActivity;

import unnamed.LaunchScope;
import unnamed.NoArgSupplier;

public final class DashboardPairAction implements NoArgSupplier {
    /**
     * The field names fit kinds 0 and 1 only. For other kinds, navController holds the LaunchScope
     * and context holds the DrawerState.
     */
    public final Object context;
    public final Object navController;
    public final int kind;

    public DashboardPairAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.navController = obj;
        this.context = obj2;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kinds 0 and 1 cast the same way and differ only in calling cancel or confirm. Any other
        // kind needs the second pair of types.
        switch (this.kind) {
            case 0:
                result = DashboardKt$RenderDashboardComponents$12$2$1$1$2.onCancelClick((NavHostController) this.navController, (MainActivity) this.context);
                break;
            case 1:
                result = DashboardKt$RenderDashboardComponents$12$2$1$1$2.onConfirmClick((NavHostController) this.navController, (MainActivity) this.context);
                break;
            default:
                result = ViewChildGoalsKt$ViewChildGoals$10$1$1$2.navigateToParentDashboard((LaunchScope) this.navController, (DrawerState) this.context);
                break;
        }
        return result;
    }
}
