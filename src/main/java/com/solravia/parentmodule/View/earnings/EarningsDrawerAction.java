/*
 * Lets an earnings dashboard drawer item run either a navigation step or a drawer update later
 * through invoke(). Each constructor sets id and stores its two differently typed inputs in the
 * shared owner and target fields, which invoke() casts back. Because only the constructors set id,
 * the casts match the types stored.
 */
package com.solravia.parentmodule.View.earnings;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import com.solravia.parentmodule.ViewModel.ParentDashboardVM;

import unnamed.fs;
import unnamed.hb0;

public final class EarningsDrawerAction implements hb0 {
    // Selects which lambda body invoke() runs
    public final int id;
    // ParentDashboardVM for id 0, fs scope for id 1
    public final Object owner;
    // NavController for id 0, DrawerState for id 1
    public final Object target;
    public final MutableState state;

    /**
     * Sets id 0: owner is the view model and target is the NavController, and both are cast back
     * in the navigation branch.
     */
    public EarningsDrawerAction(ParentDashboardVM parentDashboardVM, NavController navController, MutableState mutableState) {
        this.id = 0;
        this.owner = parentDashboardVM;
        this.target = navController;
        this.state = mutableState;
    }

    /**
     * Sets id 1; the parameter order here is fs, MutableState, DrawerState, unlike the first
     * constructor, where the MutableState comes last.
     */
    public EarningsDrawerAction(fs scope, MutableState mutableState, DrawerState drawerState) {
        this.id = 1;
        this.owner = scope;
        this.state = mutableState;
        this.target = drawerState;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return EarningsDashboardKt$EarningsDashboardParent$11$2$1$1$1.handleNavigation((ParentDashboardVM) this.owner, (NavController) this.target, this.state);
            default:
                return EarningsDashboardKt$EarningsDashboardParent$11$2$1$1$1.updateDrawer((fs) this.owner, this.state, (DrawerState) this.target);
        }
    }
}
