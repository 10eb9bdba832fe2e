/*
 * Gathers further argument-less lambdas from the navigation host behind one callback type: an
 * instance keeps a selector, and invoke calls the static function it names and returns that
 * function's result. Nothing is captured besides the selector.
 */
package com.solravia.parentmodule.View;

import unnamed.NoArgSupplier;

// Runs one of several argument-less lambda bodies, chosen by selector.
public final class NavigationThunkDispatch implements NoArgSupplier {
    public final int selector;

    /**
     * No validation is done, so negative or large selectors are stored and later handled by the
     * default branch.
     */
    public NavigationThunkDispatch(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Most classes here own two functions on adjacent selectors, first then second, e.g. $53
        // on 4 and 5, but $6, $65, $7 and $8 contribute one each, so the pairing cannot be
        // assumed.
        switch (selector) {
            case 0:
                return NavigationKt$AppNavHost$6$1$51.noOpAction();
            case 1:
                return NavigationKt$AppNavHost$6$1$51.noOpSecondaryAction();
            case 2:
                return NavigationKt$AppNavHost$6$1$52.noOpAction();
            case 3:
                return NavigationKt$AppNavHost$6$1$52.noOpSecondaryAction();
            case 4:
                return NavigationKt$AppNavHost$6$1$53.emptyActionFirst();
            case 5:
                return NavigationKt$AppNavHost$6$1$53.emptyActionSecond();
            case 6:
                return NavigationKt$AppNavHost$6$1$54.emptyActionFirst();
            case 7:
                return NavigationKt$AppNavHost$6$1$54.emptyActionSecond();
            case 8:
                return NavigationKt$AppNavHost$6$1$55.emptyActionFirst();
            case 9:
                return NavigationKt$AppNavHost$6$1$55.emptyActionSecond();
            // Textual ordering puts $6 after $55 and before $65, and $7 after $65 and before $74,
            // which is why those single entries sit between the pairs.
            case 10:
                return NavigationKt$AppNavHost$6$1$6.emptyActionSecond();
            case 11:
                return NavigationKt$AppNavHost$6$1$65.emptyActionFirst();
            case 12:
                return NavigationKt$AppNavHost$6$1$7.emptyActionSecond();
            case 13:
                return NavigationKt$AppNavHost$6$1$74.emptyActionFirst();
            case 14:
                return NavigationKt$AppNavHost$6$1$74.emptyActionSecond();
            case 15:
                return NavigationKt$AppNavHost$6$1$75.emptyAction();
            case 16:
                return NavigationKt$AppNavHost$6$1$75.emptyActionAlt();
            case 17:
                return NavigationKt$AppNavHost$6$1$76.emptyAction();
            case 18:
                return NavigationKt$AppNavHost$6$1$76.emptyActionAlt();
            case 19:
                return NavigationKt$AppNavHost$6$1$77.emptyAction();
            case 20:
                return NavigationKt$AppNavHost$6$1$77.emptyActionAlt();
            case 21:
                return NavigationKt$AppNavHost$6$1$78.emptyAction();
            case 22:
                return NavigationKt$AppNavHost$6$1$78.emptyActionAlt();
            case 23:
                return NavigationKt$AppNavHost$6$1$79.emptyAction();
            case 24:
                return NavigationKt$AppNavHost$6$1$79.emptyActionAlt();
            // $8 appears here, between $79 and $80, again because the suffixes are ordered as
            // text.
            case 25:
                return NavigationKt$AppNavHost$6$1$8.emptyActionAlt();
            case 26:
                return NavigationKt$AppNavHost$6$1$80.emptyAction();
            case 27:
                return NavigationKt$AppNavHost$6$1$80.emptyActionAlt();
            case 28:
                return NavigationKt$AppNavHost$6$1$81.getFirstUnit();
            // Selector 29, or any value outside 0 to 28, calls the second function of $81, while
            // 28 calls the first.
            default:
                return NavigationKt$AppNavHost$6$1$81.getSecondUnit();
        }
    }
}
