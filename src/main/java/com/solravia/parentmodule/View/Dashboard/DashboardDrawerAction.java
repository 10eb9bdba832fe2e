/*
 * Drawer toggle action that hands one coroutine scope, dim flag and DrawerState to either the
 * dashboard or the child-goals toggle handler. Both branches receive the same three values in the
 * same order, and only the target screen differs by kind.
 */
package com.solravia.parentmodule.View.Dashboard;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;

import unnamed.LaunchScope;
import unnamed.NoArgSupplier;

public final class DashboardDrawerAction implements NoArgSupplier {
    public final LaunchScope coroutineScope;
    public final DrawerState drawerState;
    public final MutableState isDimmedState;
    public final int kind;

    /**
     * Apart from kind, the constructor takes scope, dim state and drawer in the same order
     * toggleDrawer receives them.
     */
    public DashboardDrawerAction(int i, LaunchScope coroutineScope, MutableState mutableState, DrawerState drawerState) {
        this.kind = i;
        this.coroutineScope = coroutineScope;
        this.isDimmedState = mutableState;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kind 0 selects the dashboard handler. Every other value selects the child-goals handler.
        switch (this.kind) {
            case 0:
                result = DashboardKt$RenderDashboardComponents$12$2$1$1$1.toggleDrawer(this.coroutineScope, this.isDimmedState, this.drawerState);
                break;
            default:
                result = ViewChildGoalsKt$ViewChildGoals$10$2$1$1$1.toggleDrawer(this.coroutineScope, this.isDimmedState, this.drawerState);
                break;
        }
        return result;
    }
}
