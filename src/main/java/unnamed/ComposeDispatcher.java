/*
 * Routes one generic two-argument composable call to one of thirty composable functions in several
 * UI modules, chosen by an integer selector fixed at construction. Every call passes the stored
 * arg through unchanged, together with the Composer and the changed-flags integer, so one class
 * can serve for many distinct function targets.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.example.mdbcommon.customComponents.CustomRectangularCardKt;
import com.example.mdbcommon.customComponents.CustomTextInputFieldKt;
import com.solravia.mdbcommon.customComponents.BankCardKt;
import com.solravia.mdbcommon.customComponents.CardWithBottomBarKt;
import com.solravia.mdbcommon.customComponents.Custom_iOS_LoaderKt;
import com.solravia.mdbcommon.customComponents.ShimmerEffectKt;
import com.solravia.mfbtask.addTaskView.ConfirmTaskKt;
import com.solravia.mfbtask.addTaskView.CreateNewTaskKt;
import com.solravia.mfbtask.manageLimitsEpic.ML_UI.ManageLimitsKt;
import com.solravia.mfg.mdbcommon.customComponents.CustomCardsWithOverlayImageKt;
import com.solravia.otpmodule.View.OtpLoginKt;
import com.solravia.parentmodule.View.Common.OTPLayoutLoadKt;
import com.solravia.parentmodule.View.MainActivityKt;
import com.solravia.parentmodule.View.settingsView.ManageChildProfileKt;

public final class ComposeDispatcher implements ComposableFunction2 {
    /**
     * Picks the target: values 0 to 28 match the explicit cases, and every other value, including
     * negatives, goes to the default branch.
     */
    public final int selector;
    /**
     * Passed as the first argument to whichever target is chosen; its meaning depends on that
     * function.
     */
    public final int arg;

    /**
     * The parameter order is arg first and selector second, the reverse of the field order, so
     * swapping the arguments silently calls a different function.
     */
    public ComposeDispatcher(int arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts throw ClassCastException unless the caller passes a Composer and a boxed
        // Integer; a null changedArg fails with NullPointerException when it is unboxed.
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Several cases use classes with the same simple name from different packages (cases 5 to
        // 9, and cases 10 and 11), so keep the fully qualified names exactly as written when
        // editing.
        switch(this.selector){
            case 0: return BankCardKt.d(this.arg, composer, changed);
            case 1: return CardWithBottomBarKt.d(this.arg, composer, changed);
            case 2: return ConfirmTaskKt.a(this.arg, composer, changed);
            case 3: return ConfirmTaskKt.g(this.arg, composer, changed);
            case 4: return CreateNewTaskKt.m(this.arg, composer, changed);
            case 5: return CustomCardsWithOverlayImageKt.d(this.arg, composer, changed);
            case 6: return CustomCardsWithOverlayImageKt.b(this.arg, composer, changed);
            case 7: return com.solravia.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.b(this.arg, composer, changed);
            case 8: return com.example.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.g(this.arg, composer, changed);
            case 9: return com.example.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.c(this.arg, composer, changed);
            case 10: return CustomRectangularCardKt.a(this.arg, composer, changed);
            case 11: return com.solravia.mdbcommon.customComponents.CustomRectangularCardKt.a(this.arg, composer, changed);
            case 12: return CustomTextInputFieldKt.a(this.arg, composer, changed);
            case 13: return Custom_iOS_LoaderKt.b(this.arg, composer, changed);
            case 14: return MainActivityKt.g(this.arg, composer, changed);
            case 15: return MainActivityKt.b(this.arg, composer, changed);
            case 16: return ManageChildProfileKt.o(this.arg, composer, changed);
            case 17: return ManageLimitsKt.a(this.arg, composer, changed);
            case 18: return OTPLayoutLoadKt.a(this.arg, composer, changed);
            case 19: return OtpLoginKt.b(this.arg, composer, changed);
            case 20: return ShimmerEffectKt.p(this.arg, composer, changed);
            case 21: return ShimmerEffectKt.k(this.arg, composer, changed);
            case 22: return ShimmerEffectKt.i(this.arg, composer, changed);
            case 23: return ShimmerEffectKt.o(this.arg, composer, changed);
            case 24: return ShimmerEffectKt.n(this.arg, composer, changed);
            case 25: return ShimmerEffectKt.d(this.arg, composer, changed);
            case 26: return ShimmerEffectKt.g(this.arg, composer, changed);
            case 27: return ShimmerEffectKt.h(this.arg, composer, changed);
            case 28: return ShimmerEffectKt.l(this.arg, composer, changed);
            // Covers selector 29 and any value outside 0 to 28, so an out-of-range selector still
            // renders this function instead of failing.
            default: return ShimmerEffectKt.f(this.arg, composer, changed);
        }
    }
}
