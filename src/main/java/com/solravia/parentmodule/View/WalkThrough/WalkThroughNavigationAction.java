/*
 * Single-argument action that receives its argument at call time and forwards it to one of nine
 * walkthrough helpers selected by id. Ids 0 to 2 expect a SemanticsPropertyReceiver, and ids 3, 5
 * and 7 expect a PopUpToBuilder. Ids 4 and 6, and any higher or negative value, expect a
 * NavOptionsBuilder. The argument is cast in each branch, so handing the wrong kind of object for
 * an id raises ClassCastException.
 */
package com.solravia.parentmodule.View.WalkThrough;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import unnamed.jb0;

public final class WalkThroughNavigationAction implements jb0 {
    // Selects which lambda body invoke() runs
    public final int id;

    public WalkThroughNavigationAction(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return ComposableSingletons$T_CKt$2.applySemantics((SemanticsPropertyReceiver) obj);
            case 1:
                return SelectAccountKt$SelectAccount$6.setNoAccountContentDescription((SemanticsPropertyReceiver) obj);
            case 2:
                return T_CKt$TermsConditions$1.describeAgreeButton((SemanticsPropertyReceiver) obj);
            // Ids 3 and 4 call the third-party app screen helpers, while ids 5 and 6, and then 7
            // and the default, call two separate pager-screen helper classes. Each of these
            // classes offers one popUpTo variant and one nav-options variant.
            case 3:
                return ThirdPartyAppKt$ThirdPartyApp$2$1.configurePopUpTo((PopUpToBuilder) obj);
            case 4:
                return ThirdPartyAppKt$ThirdPartyApp$2$1.configureNavOptions((NavOptionsBuilder) obj);
            case 5:
                return WalkThroughScreenKt$WalkthroughPagerScreen$3$1$1$3$1$1.configurePopUpTo((PopUpToBuilder) obj);
            case 6:
                return WalkThroughScreenKt$WalkthroughPagerScreen$3$1$1$3$1$1.configureNavOptions((NavOptionsBuilder) obj);
            case 7:
                return WalkThroughScreenKt$WalkthroughPagerScreen$3$1$1$4$1$1.configurePopUpTo((PopUpToBuilder) obj);
            default:
                return WalkThroughScreenKt$WalkthroughPagerScreen$3$1$1$4$1$1.configureNavOptions((NavOptionsBuilder) obj);
        }
    }
}
