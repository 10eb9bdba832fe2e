/*
 * Holds one object and an id; invoke() casts the object and calls an earnings dashboard navigation
 * or click helper. Ids 0 and 1 both take a NavController but reach different helper classes. Any
 * other id treats the object as a Context, so the object must suit the id.
 */
package com.solravia.parentmodule.View.earnings;

import android.content.Context;

import androidx.navigation.NavController;

import unnamed.hb0;

public final class EarningsNavigationAction implements hb0 {
    // NavController for ids 0 and 1, Context otherwise
    public final Object context;
    // Selects which lambda body invoke() runs
    public final int id;

    public EarningsNavigationAction(Object obj, int i) {
        this.id = i;
        this.context = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return EarningsDashboardKt$EarningsDashboardParent$11$1$1$2.navigate((NavController) this.context);
            case 1:
                return EarningsDashboardKt$EarningsDashboardParent$11$2$1$1$3.navigate((NavController) this.context);
            default:
                return EarningsDashboardKt$EarningsDashboardParent$11$1$1$2.onClickWithContext((Context) this.context);
        }
    }
}
