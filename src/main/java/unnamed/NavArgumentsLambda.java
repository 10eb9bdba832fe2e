/*
 * Puts thirty navigation functions behind a single Function1, chosen by kind: cases 0 through 28
 * each call a fixed function, and any other kind falls to the default. Most take a
 * NavArgumentBuilder. Kinds 5, 27, 28 and the default take an AnimatedContentTransitionScope, and
 * passing the other type throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavArgumentBuilder;

import com.solravia.parentmodule.View.NavigationKt;

public final class NavArgumentsLambda implements Function1 {

    /**
     * Set once with no range check.
     */
    public final int kind;

    /**
     * The same class serves every route, and only this number tells instances apart, so two
     * lambdas with equal kind call the same function.
     */
    public NavArgumentsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: new NavArgumentsLambda(3).invoke(builder) casts builder to NavArgumentBuilder
        // and returns whatever NavigationKt.I returns for it.
        switch (this.kind) {
            case 0:
                return NavigationKt.K((NavArgumentBuilder) obj);
            case 1:
                return NavigationKt.y((NavArgumentBuilder) obj);
            case 2:
                return NavigationKt.s((NavArgumentBuilder) obj);
            case 3:
                return NavigationKt.I((NavArgumentBuilder) obj);
            case 4:
                return NavigationKt.e((NavArgumentBuilder) obj);
            case 5:
                // Kind 5 calls the NavigationKt in the goalsView package, which is a different
                // class from the one imported at the top.
                return com.solravia.mfbgoals.view.goalsView.NavigationKt.c((AnimatedContentTransitionScope) obj);
            case 6:
                return NavigationKt.l((NavArgumentBuilder) obj);
            case 7:
                return NavigationKt.A((NavArgumentBuilder) obj);
            case 8:
                return NavigationKt.L((NavArgumentBuilder) obj);
            case 9:
                return NavigationKt.o((NavArgumentBuilder) obj);
            case 10:
                return NavigationKt.j((NavArgumentBuilder) obj);
            case 11:
                return NavigationKt.S((NavArgumentBuilder) obj);
            case 12:
                return NavigationKt.m((NavArgumentBuilder) obj);
            case 13:
                return NavigationKt.D((NavArgumentBuilder) obj);
            case 14:
                return NavigationKt.w((NavArgumentBuilder) obj);
            case 15:
                return NavigationKt.d((NavArgumentBuilder) obj);
            case 16:
                return NavigationKt.z((NavArgumentBuilder) obj);
            case 17:
                return NavigationKt.h((NavArgumentBuilder) obj);
            case 18:
                return NavigationKt.v((NavArgumentBuilder) obj);
            case 19:
                return NavigationKt.G((NavArgumentBuilder) obj);
            case 20:
                return NavigationKt.c((NavArgumentBuilder) obj);
            case 21:
                return NavigationKt.E((NavArgumentBuilder) obj);
            case 22:
                return NavigationKt.O((NavArgumentBuilder) obj);
            case 23:
                return NavigationKt.a((NavArgumentBuilder) obj);
            case 24:
                return NavigationKt.C((NavArgumentBuilder) obj);
            case 25:
                return NavigationKt.g((NavArgumentBuilder) obj);
            case 26:
                return NavigationKt.F((NavArgumentBuilder) obj);
            case 27:
                // From here on the argument is cast to AnimatedContentTransitionScope instead of
                // NavArgumentBuilder.
                return NavigationKt.N((AnimatedContentTransitionScope) obj);
            case 28:
                return NavigationKt.P((AnimatedContentTransitionScope) obj);
            default:
                // Kind 29, negative kinds and every kind above 28 land here.
                return NavigationKt.u((AnimatedContentTransitionScope) obj);
        }
    }
}
