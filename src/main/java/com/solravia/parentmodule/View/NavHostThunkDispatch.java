/*
 * Turns back-navigation actions into no-argument callbacks: each instance captures a target object
 * and a selector, and invoke casts the target to the type the selected function needs before
 * calling it and returning its result.
 */
package com.solravia.parentmodule.View;

import androidx.navigation.NavHostController;

import unnamed.NoArgSupplier;

// Runs one of several lambda bodies on the captured target, chosen by selector.
public final class NavHostThunkDispatch implements NoArgSupplier {
    public final int selector;
    /**
     * Declared as Object because one branch needs a MainActivity while the rest need a
     * NavHostController.
     */
    public final Object target;

    /**
     * The constructor does not check that target and selector agree, so a mismatch surfaces only
     * later, as ClassCastException in invoke.
     */
    public NavHostThunkDispatch(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 15 cast to NavHostController, and the suffix order $1, $10, $11, $14,
        // $18, $19, $2 is textual, not numeric.
        switch (selector) {
            case 0:
                return NavigationKt$AppNavHost$6$1$1.popBackStackAndHideLoader((NavHostController) target);
            case 1:
                return NavigationKt$AppNavHost$6$1$10.popBackStackAction((NavHostController) target);
            case 2:
                return NavigationKt$AppNavHost$6$1$11.popBackStackAction((NavHostController) target);
            case 3:
                return NavigationKt$AppNavHost$6$1$14.popBackStackAction((NavHostController) target);
            case 4:
                return NavigationKt$AppNavHost$6$1$18.popBackStackAction((NavHostController) target);
            case 5:
                return NavigationKt$AppNavHost$6$1$19.popBack((NavHostController) target);
            case 6:
                return NavigationKt$AppNavHost$6$1$2.popBack((NavHostController) target);
            case 7:
                return NavigationKt$AppNavHost$6$1$20.popBack((NavHostController) target);
            case 8:
                return NavigationKt$AppNavHost$6$1$21.popBack((NavHostController) target);
            case 9:
                return NavigationKt$AppNavHost$6$1$23.popBack((NavHostController) target);
            case 10:
                return NavigationKt$AppNavHost$6$1$3.popBack((NavHostController) target);
            case 11:
                return NavigationKt$AppNavHost$6$1$5.popBackStackAction((NavHostController) target);
            case 12:
                return NavigationKt$AppNavHost$6$1$6.popBackStackAction((NavHostController) target);
            case 13:
                return NavigationKt$AppNavHost$6$1$7.popBackStackAction((NavHostController) target);
            case 14:
                return NavigationKt$AppNavHost$6$1$8.popBackStack((NavHostController) target);
            case 15:
                return NavigationKt$AppNavHost$6$1$9.popBackStack((NavHostController) target);
            // Selector 16 and any other unmatched value, including negatives, reach here, so the
            // target must then be a MainActivity.
            default:
                return MainActivity$onCreate$1$1$1.handleBackPress((MainActivity) target);
        }
    }
}
