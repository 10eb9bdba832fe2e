/*
 * Wraps three no-argument navigation callbacks of the child list screen; each receives the stored
 * NavController, a wider type than the NavHostController the limits screens use, and the index
 * picks which one runs.
 */
package com.solravia.parentmodule.View.ML_UI;

import androidx.navigation.NavController;

import unnamed.NoArgSupplier;

/** No-argument navigation callbacks of the child list screen. */
public final class NavTargetThunk implements NoArgSupplier {
    public final int index;
    public final NavController navController;

    public NavTargetThunk(NavController navController, int index) { this.index = index; this.navController = navController; }

    @Override
    public final Object invoke() {
        // Index 2 and any other value run the last callback.
        switch (index) {
            case 0: return ChildListScreenKt$ChildListScreen$3.navigateToParentDashboard(navController);
            case 1: return ChildListScreenKt$ChildListScreen$4.navigateToAddChild(navController);
            default: return ChildListScreenKt$ManageProfile$1$1.popBack(navController);
        }
    }
}
