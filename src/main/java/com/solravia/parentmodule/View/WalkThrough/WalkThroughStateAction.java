/*
 * Stores either a NavHostController or a MutableState together with an id. On invoke() it either
 * pops the back stack from account selection or marks a walkthrough image as loaded. Id 0 needs
 * the NavHostController, and any other id casts the stored object to MutableState, so a mismatched
 * pair fails only at call time.
 */
package com.solravia.parentmodule.View.WalkThrough;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import unnamed.hb0;

public final class WalkThroughStateAction implements hb0 {
    // Selects which lambda body invoke() runs
    public final int id;
    public final Object state;

    public WalkThroughStateAction(Object obj, int i) {
        this.id = i;
        this.state = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return SelectAccountKt$SelectAccount$5.popBackStackOnClick((NavHostController) this.state);
            default:
                return WalkThroughScreenKt$WalkthroughPagerScreen$3$1$1$1.setImageLoaded((MutableState) this.state);
        }
    }
}
