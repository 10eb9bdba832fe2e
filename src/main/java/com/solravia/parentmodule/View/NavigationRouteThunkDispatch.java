/*
 * Collects argument-less lambdas from the navigation host into one callback type: each instance
 * holds only a selector, and invoke calls the static function it names and returns that result.
 */
package com.solravia.parentmodule.View;

import unnamed.NoArgSupplier;

// Runs one of several argument-less lambda bodies, chosen by selector.
public final class NavigationRouteThunkDispatch implements NoArgSupplier {
    public final int selector;

    /**
     * Any int is accepted, and values outside 0 to 20 all map to the default branch rather than
     * failing.
     */
    public NavigationRouteThunkDispatch(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Classes $82, $83, $84 and $86 each own two functions on consecutive selectors, first
        // then second, e.g. $84 uses 4 and 5, while $87 to $89 supply one each.
        switch (selector) {
            case 0:
                return NavigationKt$AppNavHost$6$1$82.getFirstUnit();
            case 1:
                return NavigationKt$AppNavHost$6$1$82.getSecondUnit();
            case 2:
                return NavigationKt$AppNavHost$6$1$83.getFirstUnit();
            case 3:
                return NavigationKt$AppNavHost$6$1$83.getSecondUnit();
            case 4:
                return NavigationKt$AppNavHost$6$1$84.getFirstUnit();
            case 5:
                return NavigationKt$AppNavHost$6$1$84.getSecondUnit();
            case 6:
                return NavigationKt$AppNavHost$6$1$86.getFirstUnit();
            case 7:
                return NavigationKt$AppNavHost$6$1$86.getSecondUnit();
            case 8:
                return NavigationKt$AppNavHost$6$1$87.getFirstUnit();
            case 9:
                return NavigationKt$AppNavHost$6$1$88.getFirstUnit();
            case 10:
                return NavigationKt$AppNavHost$6$1$89.getFirstUnit();
            case 11:
                // The order here is textual: $9 sorts after $89 and before $90, so it takes
                // selector 11.
                return NavigationKt$AppNavHost$6$1$9.returnUnit();
            case 12:
                return NavigationKt$AppNavHost$6$1$90.returnUnit();
            case 13:
                return NavigationKt$AppNavHost$6$1$91.returnUnit();
            case 14:
                return NavigationKt$AppNavHost$6$1$92.returnUnit();
            case 15:
                return NavigationKt$AppNavHost$6$1$93.returnUnit();
            case 16:
                return NavigationKt$AppNavHost$6$1$94.returnUnit();
            case 17:
                return NavigationKt$AppNavHost$6$1$95.returnUnit();
            case 18:
                return NavigationKt$AppNavHost$6$1$96.returnUnit();
            case 19:
                return NavigationKt$AppNavHost$6$1$97.returnUnit();
            case 20:
                return NavigationKt$AppNavHost$6$1$98.noOpFirst();
            // Selector 21 and every other unmatched value call the second function of $98, while
            // 20 calls its first.
            default:
                return NavigationKt$AppNavHost$6$1$98.noOpSecond();
        }
    }
}
