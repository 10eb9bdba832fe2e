/*
 * Holds only an index and, when invoked, returns the result of one of four static noOpCallback
 * methods chosen by it; unlike the controller-taking variant, no argument is passed on.
 */
package com.solravia.mfbgoals.view.goalsView;

import unnamed.NoArgSupplier;

public final class NavigationIdCallback implements NoArgSupplier {
    public final int index;

    public NavigationIdCallback(int i) {
        this.index = i;
    }

    // The index selects which navigation destination's callback runs.
    @Override
    public final Object invoke() {
        // Indexes other than 0, 1 or 2, negatives included, all select the fourth method.
        switch (this.index) {
            case 0:
                return NavigationKt$AppNavHost$3$1$1.noOpCallback();
            case 1:
                return NavigationKt$AppNavHost$3$1$2.noOpCallback();
            case 2:
                return NavigationKt$AppNavHost$3$1$3.noOpCallback();
            default:
                return NavigationKt$AppNavHost$3$1$4.noOpCallback();
        }
    }
}
