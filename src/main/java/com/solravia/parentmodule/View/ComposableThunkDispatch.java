/*
 * Gathers many argument-less lambdas from the navigation host into one callback type: an instance
 * stores a selector, and invoke calls the matching static function and returns its result
 * unchanged. No state is captured, so one selector value always means one function.
 */
package com.solravia.parentmodule.View;

import unnamed.NoArgSupplier;

// Runs one of several argument-less lambda bodies, chosen by selector.
public final class ComposableThunkDispatch implements NoArgSupplier {
    public final int selector;

    /**
     * No range check is made, so values outside 0 to 28 are accepted and all resolve to the
     * default branch.
     */
    public ComposableThunkDispatch(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // The NavigationKt cases follow the text order of the class suffixes rather than their
        // numeric order: $1, $10, $11 and $14 come before $2, and $20 follows $2, so find a
        // selector by locating its class here instead of counting.
        switch (selector) {
            case 0:
                return ComposableSingletons$MainActivityKt$2.emptyAction();
            case 1:
                return NavigationKt$AppNavHost$6$1$1.emptyAction();
            case 2:
                return NavigationKt$AppNavHost$6$1$10.emptyAction();
            case 3:
                return NavigationKt$AppNavHost$6$1$11.emptyAction();
            case 4:
                return NavigationKt$AppNavHost$6$1$14.emptyAction();
            case 5:
                return NavigationKt$AppNavHost$6$1$18.emptyAction();
            case 6:
                return NavigationKt$AppNavHost$6$1$19.emptyAction();
            case 7:
                return NavigationKt$AppNavHost$6$1$2.emptyAction();
            case 8:
                return NavigationKt$AppNavHost$6$1$20.emptyAction();
            case 9:
                return NavigationKt$AppNavHost$6$1$21.emptyAction();
            case 10:
                return NavigationKt$AppNavHost$6$1$23.emptyAction();
            case 11:
                return NavigationKt$AppNavHost$6$1$27.emptyAction();
            case 12:
                return NavigationKt$AppNavHost$6$1$3.emptyAction();
            case 13:
                return NavigationKt$AppNavHost$6$1$34.emptyAction();
            case 14:
                return NavigationKt$AppNavHost$6$1$35.emptyAction();
            case 15:
                return NavigationKt$AppNavHost$6$1$36.emptyAction();
            case 16:
                return NavigationKt$AppNavHost$6$1$37.emptyAction();
            case 17:
                return NavigationKt$AppNavHost$6$1$38.emptyAction();
            // Classes $4, $43, $49 and $50 each supply two functions on adjacent selectors, and
            // for $43 the Alt function takes the lower number, 21, the reverse of the others.
            case 18:
                return NavigationKt$AppNavHost$6$1$4.emptyAction();
            case 19:
                return NavigationKt$AppNavHost$6$1$4.emptyActionAlt();
            case 20:
                return NavigationKt$AppNavHost$6$1$42.emptyAction();
            case 21:
                return NavigationKt$AppNavHost$6$1$43.emptyActionAlt();
            case 22:
                return NavigationKt$AppNavHost$6$1$43.emptyAction();
            case 23:
                return NavigationKt$AppNavHost$6$1$44.emptyAction();
            case 24:
                return NavigationKt$AppNavHost$6$1$48.emptyAction();
            case 25:
                return NavigationKt$AppNavHost$6$1$49.emptyAction();
            case 26:
                return NavigationKt$AppNavHost$6$1$49.emptyActionAlt();
            case 27:
                return NavigationKt$AppNavHost$6$1$5.emptyAction();
            case 28:
                return NavigationKt$AppNavHost$6$1$50.emptyAction();
            // Selector 29, or any value above 28 or below 0, reaches the Alt function of $50.
            default:
                return NavigationKt$AppNavHost$6$1$50.emptyActionAlt();
        }
    }
}
