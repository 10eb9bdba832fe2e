/*
 * Single Function1 that stands in for many one-argument callbacks, selected by kind, forwarding
 * its argument to one of 30 calls in navigation, bottom-sheet, semantics, OTP, child-detail,
 * preference, saved-state and saver code. invoke casts the argument to the type the chosen target
 * expects and returns that target's result unchanged. kind 28 and any kind without a case reach
 * two different saver calls.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.SaversKt;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.savedstate.serialization.SavedStateConfig_androidKt;
import androidx.work.impl.utils.PreferenceUtils;

import com.solravia.mdbcommon.NavigationUtils;
import com.solravia.mfbgoals.view.goalsView.parentGoals.ParentChildDetalKt;
import com.solravia.otpmodule.viewModel.OTPviewModelKt;
import com.solravia.parentmodule.View.Dashboard.ProfileSectionKt;
import com.solravia.parentmodule.View.NavigationKt;
import com.solravia.parentmodule.View.pCard.ResetCardPinKt;
import com.solravia.parentmodule.View.profilePhoto.NicknameBTsheetKt;
import com.solravia.parentmodule.View.profilePhoto.NicknameSuccessBTKt;

import java.util.List;
import java.util.Map;

public final class ScreenFunctionDispatcher implements Function1 {
    /**
     * Fixed per instance; each value from 0 to 28 names one target, and every other value uses
     * SaversKt.m.
     */
    public final int kind;

    public ScreenFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            // Although listed first, default only runs for kinds with no case, for example 29 or
            // -1; kind 28 has its own case and does not come here.
            default: {
                return SaversKt.m(input);
            }
            // Each case casts input to its target's parameter type, so a mismatched argument, such
            // as a String for kind 1, throws ClassCastException.
            case 0: {
                return NavigationKt.exitNoneTransitionAlt((AnimatedContentTransitionScope)input);
            }
            case 1: {
                return NavigationKt.stringArgument18((NavArgumentBuilder)input);
            }
            case 2: {
                return NavigationKt.stringArgument23((NavArgumentBuilder)input);
            }
            case 3: {
                return NavigationKt.stringArgument24((NavArgumentBuilder)input);
            }
            case 4: {
                return NavigationKt.stringArgument25((NavArgumentBuilder)input);
            }
            case 5: {
                return NavigationKt.stringArgument26((NavArgumentBuilder)input);
            }
            case 6: {
                return NavigationKt.stringArgument27((NavArgumentBuilder)input);
            }
            case 7: {
                return NavigationUtils.setInclusivePopUp((PopUpToBuilder)input);
            }
            case 8: {
                return NicknameBTsheetKt.isNotHidden((SheetValue)input);
            }
            case 9: {
                return NicknameBTsheetKt.applyTestTags((SemanticsPropertyReceiver)input);
            }
            case 10: {
                return NicknameSuccessBTKt.isNotHiddenSuccess((SheetValue)input);
            }
            case 11: {
                return NicknameSuccessBTKt.applySuccessTestTags((SemanticsPropertyReceiver)input);
            }
            case 12: {
                return OTPviewModelKt.encodeQueryEntry((Map.Entry)input);
            }
            case 13: {
                return ParentChildDetalKt.ignoreChildText((String)input);
            }
            case 14: {
                return ParentChildDetalKt.setRedeemContentDescription((SemanticsPropertyReceiver)input);
            }
            case 15: {
                return ParentChildDetalKt.ignoreChildInputText((String)input);
            }
            case 16: {
                return ParentChildDetalKt.setFundGoalContentDescription((SemanticsPropertyReceiver)input);
            }
            case 17: {
                return ParentChildDetalKt.ignoreParentText((String)input);
            }
            case 18: {
                return ParentChildDetalKt.setSeeTransactionsContentDescription((SemanticsPropertyReceiver)input);
            }
            case 19: {
                // input must be a Long or null here; a boxed Integer fails the cast.
                return PreferenceUtils.a((Long)input);
            }
            case 20: {
                return ProfileSectionKt.applySavingsAccountSemantics((SemanticsPropertyReceiver)input);
            }
            case 21: {
                return ResetCardPinKt.setResetPinContentDescription((SemanticsPropertyReceiver)input);
            }
            case 22: {
                return ResetCardPinKt.applyResetPinTestTags((SemanticsPropertyReceiver)input);
            }
            case 23: {
                // input must be a List; any other collection type fails the cast.
                return SavedStateConfig_androidKt.a((List)input);
            }
            case 24: {
                // Cases 24 to 27, like default, pass input through without a cast, leaving type
                // checks to the target.
                return SaverKt.b(input);
            }
            case 25: {
                return SaversKt.y(input);
            }
            case 26: {
                return SaversKt.F(input);
            }
            case 27: {
                return SaversKt.v(input);
            }
            // Kind 28 has no body; it leaves the switch and reaches the return below, which calls
            // SaversKt.o.
            case 28: 
        }
        return SaversKt.o(input);
    }
}
