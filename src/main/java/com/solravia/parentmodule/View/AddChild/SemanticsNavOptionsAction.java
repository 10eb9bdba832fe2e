/*
 * Provides a one-argument callback whose index picks one of six static handlers. The argument is
 * cast to NavOptionsBuilder for index 1 and to SemanticsPropertyReceiver for every other index.
 * This lets one class serve as either a semantics block or a navigation-options block.
 */
package com.solravia.parentmodule.View.AddChild;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavOptionsBuilder;

import unnamed.OneArgFunction;

// Applies one of several semantics or navigation-option callbacks, chosen by index.
public final class SemanticsNavOptionsAction implements OneArgFunction {
    public final int index;
    public SemanticsNavOptionsAction(int i) {
        this.index = i;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0) {
        // Passing a NavOptionsBuilder with any index other than 1, or a semantics receiver with
        // index 1, fails the cast with ClassCastException before a handler runs.
        switch (index) {
            case 0: return AddChildKt$AddChild$3$2.setTermsButtonDescription((SemanticsPropertyReceiver) p0);
            case 1: return AddChildKt$AddChild$3$2.configureSingleTop((NavOptionsBuilder) p0);
            case 2: return AddChildKt$AddChild$3$2.setCalendarFieldDescription((SemanticsPropertyReceiver) p0);
            case 3: return AddChildKt$AddChild$3$2$1$4$2.setIdtypeDropdownDescription((SemanticsPropertyReceiver) p0);
            case 4: return AddChildKt$AddChild$3$2$1$4$2.setIdtypeDropdownDescriptionAlt((SemanticsPropertyReceiver) p0);
            default: return SuccessfulAddChildKt$SuccessfulAddChild$3.setHomeContentDescription((SemanticsPropertyReceiver) p0);
        }
    }
}
