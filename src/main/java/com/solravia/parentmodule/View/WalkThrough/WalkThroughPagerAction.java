/*
 * Captures an fs value, the pager state, an int and a NavHostController so that a walkthrough
 * pager button can act later. invoke() passes all four to the Next or Skip handler, chosen by id.
 * The id is the last constructor argument and the int stored as next comes third, so callers must
 * keep the two ints in that order.
 */
package com.solravia.parentmodule.View.WalkThrough;

import androidx.compose.foundation.pager.PagerState;
import androidx.navigation.NavHostController;

import unnamed.fs;
import unnamed.hb0;

public final class WalkThroughPagerAction implements hb0 {
    // Selects which lambda body invoke() runs
    public final int id;
    public final NavHostController navController;
    /**
     * Passed unchanged to both handlers; this class never reads or changes it itself.
     */
    public final int next;
    public final fs owner;
    public final PagerState pagerState;

    public WalkThroughPagerAction(fs scope, PagerState pagerState2, int i, NavHostController navHostController, int i2) {
        this.id = i2;
        this.owner = scope;
        this.pagerState = pagerState2;
        this.next = i;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return WalkThroughScreenKt$WalkthroughPagerScreen$3.onNextClick(this.owner, this.pagerState, this.next, this.navController);
            default:
                return WalkThroughScreenKt$WalkthroughPagerScreen$3.onSkipClick(this.owner, this.pagerState, this.next, this.navController);
        }
    }
}
