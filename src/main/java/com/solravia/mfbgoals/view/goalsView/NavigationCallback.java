/*
 * Wraps a navigation controller with an index so that a later no-argument call picks one of four
 * static popBackStackCallback handlers and passes the controller to it. The index and controller
 * are fixed at construction, and invoke returns whatever the chosen handler returns.
 */
package com.solravia.mfbgoals.view.goalsView;

import androidx.navigation.NavHostController;

import unnamed.NoArgSupplier;

public final class NavigationCallback implements NoArgSupplier {
    public final int index;
    public final NavHostController controller;

    public NavigationCallback(NavHostController navHostController, int i) {
        this.index = i;
        this.controller = navHostController;
    }

    // The index selects which navigation destination's callback runs.
    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 are matched, so any other index, including a negative one, goes to the
        // fourth handler.
        switch (this.index) {
            case 0:
                return NavigationKt$AppNavHost$3$1$1.popBackStackCallback(this.controller);
            case 1:
                return NavigationKt$AppNavHost$3$1$2.popBackStackCallback(this.controller);
            case 2:
                return NavigationKt$AppNavHost$3$1$3.popBackStackCallback(this.controller);
            default:
                return NavigationKt$AppNavHost$3$1$4.popBackStackCallback(this.controller);
        }
    }
}
