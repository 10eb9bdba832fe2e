/*
 * Logout navigation action whose two Object fields change type with kind. This lets one class
 * serve both the dashboard and the child-goals logout handlers, alongside a shared navigation
 * controller.
 */
package com.solravia.parentmodule.View.Dashboard;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.solravia.parentmodule.ViewModel.ParentDashboardVM;

import unnamed.LaunchScope;
import unnamed.NoArgSupplier;

public final class DashboardDrawerNavAction implements NoArgSupplier {
    /**
     * A DrawerState for kind 0 and a MutableState for any other kind. The cast in invoke depends
     * on this.
     */
    public final Object drawerState;
    public final NavHostController navController;
    /**
     * A LaunchScope for kind 0 and a ParentDashboardVM for any other kind.
     */
    public final Object scope;
    public final int kind;

    /**
     * Obj becomes scope and obj2 becomes drawerState. Their runtime types must match kind, or
     * invoke throws ClassCastException.
     */
    public DashboardDrawerNavAction(int i, NavHostController navHostController, Object obj, Object obj2) {
        this.kind = i;
        this.scope = obj;
        this.navController = navHostController;
        this.drawerState = obj2;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                result = DashboardKt$RenderDashboardComponents$12$1$1$2.navigateToLogout((LaunchScope) this.scope, this.navController, (DrawerState) this.drawerState);
                break;
            default:
                result = ViewChildGoalsKt$ViewChildGoals$10$2$1$1$1.navigateToLogout((ParentDashboardVM) this.scope, this.navController, (MutableState) this.drawerState);
                break;
        }
        return result;
    }
}
