/*
 * Menu-item click action that bundles every value the dashboard and child-goals menu handlers
 * need. The values are captured once by the constructor and passed unchanged on each invoke, so a
 * menu item's behaviour is fixed when its action is built. Kind chooses which screen's handler
 * runs.
 */
package com.solravia.parentmodule.View.Dashboard;

import android.content.Context;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.solravia.parentmodule.View.MainActivity;
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel;

import unnamed.LaunchScope;
import unnamed.NoArgSupplier;

public final class DashboardViewModelAction implements NoArgSupplier {
    public final Context context;
    public final LaunchScope coroutineScope;
    public final MutableState dialogMessageState;
    public final DrawerState drawerState;
    public final int index;
    public final MutableState isLoadingState;
    public final NavHostController navController;
    public final String route;
    public final DashboardViewModel viewModel;
    public final int kind;

    /**
     * The first int is the menu index and the last is kind. Both are ints, so swapping them
     * compiles but routes the click differently. Of the two MutableStates, the first becomes the
     * loading state and the second the dialog message state.
     */
    public DashboardViewModelAction(int i, LaunchScope coroutineScope, String str, NavHostController navHostController, DashboardViewModel dashboardViewModel, Context context, MutableState mutableState, DrawerState drawerState, MutableState mutableState2, int i2) {
        this.kind = i2;
        this.index = i;
        this.coroutineScope = coroutineScope;
        this.route = str;
        this.navController = navHostController;
        this.viewModel = dashboardViewModel;
        this.context = context;
        this.isLoadingState = mutableState;
        this.drawerState = drawerState;
        this.dialogMessageState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Only kind 0 casts the context to MainActivity, so it needs that activity or throws
        // ClassCastException. The child-goals branch, used for any other kind, accepts any
        // Context.
        switch (this.kind) {
            case 0:
                result = DashboardKt$RenderDashboardComponents$12$1$1$2.onMenuItemClick(this.index, this.coroutineScope, this.route, this.navController, this.viewModel, (MainActivity) this.context, this.isLoadingState, this.drawerState, this.dialogMessageState);
                break;
            default:
                result = ViewChildGoalsKt$ViewChildGoals$10$1$1$2.onMenuItemClick(this.index, this.coroutineScope, this.route, this.navController, this.viewModel, this.context, this.isLoadingState, this.drawerState, this.dialogMessageState);
                break;
        }
        return result;
    }
}
