/*
 * Confirm and cancel action for a child-goals dialog. It carries the navigation controller and
 * Context that both handlers receive.
 */
package com.solravia.parentmodule.View.Dashboard;

import android.content.Context;

import androidx.navigation.NavHostController;

import unnamed.NoArgSupplier;

public final class DashboardLaunchAction implements NoArgSupplier {
    public final Context context;
    public final NavHostController navController;
    public final int kind;

    /**
     * The parameters arrive in the order controller, context, kind, which differs from the order
     * the fields are declared.
     */
    public DashboardLaunchAction(NavHostController navHostController, Context context, int i) {
        this.kind = i;
        this.navController = navHostController;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kind 0 calls onConfirmClick. Any other value calls onCancelClick, so an unexpected kind
        // behaves as cancel.
        switch (this.kind) {
            case 0:
                result = ViewChildGoalsKt$ViewChildGoals$10$2$1$1$2.onConfirmClick(this.navController, this.context);
                break;
            default:
                result = ViewChildGoalsKt$ViewChildGoals$10$2$1$1$2.onCancelClick(this.navController, this.context);
                break;
        }
        return result;
    }
}
