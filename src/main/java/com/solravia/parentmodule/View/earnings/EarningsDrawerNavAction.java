/*
 * Takes an id and two untyped objects; on invoke() it casts them to match the id and calls one of
 * three earnings dashboard helpers. Unlike the drawer action, the caller supplies the id directly,
 * so each id must be paired with the right argument types.
 */
package com.solravia.parentmodule.View.earnings;

import android.content.Context;

import androidx.compose.material3.DrawerState;
import androidx.navigation.NavController;

import unnamed.fs;
import unnamed.hb0;

public final class EarningsDrawerNavAction implements hb0 {
    // Context for ids 0 and 1, DrawerState otherwise
    public final Object drawerState;
    // Selects which lambda body invoke() runs
    public final int id;
    // NavController for ids 0 and 1, fs scope otherwise
    public final Object navController;

    /**
     * For ids 0 and 1, pass a NavController and then a Context; for any other id, pass an fs value
     * and then a DrawerState, or invoke() throws ClassCastException.
     */
    public EarningsDrawerNavAction(int i, Object obj, Object obj2) {
        this.id = i;
        this.navController = obj;
        this.drawerState = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return EarningsDashboardKt$EarningsDashboardParent$11$2$1$1$2.handlePrimaryClick((NavController) this.navController, (Context) this.drawerState);
            case 1:
                return EarningsDashboardKt$EarningsDashboardParent$11$2$1$1$2.handleSecondaryClick((NavController) this.navController, (Context) this.drawerState);
            default:
                return EarningsDashboardKt$EarningsDashboardParent$11$1$1$2.updateDrawer((fs) this.navController, (DrawerState) this.drawerState);
        }
    }
}
