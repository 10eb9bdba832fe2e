/*
 * Bundles two text-based semantics callbacks in one class: the constructor stores a string and an
 * index, and invoke passes that string along with the receiver to the option or content
 * description method the index picks.
 */
package com.solravia.mfg.mdbcommon.customComponents;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.Function1;

public final class SemanticsTextAction implements Function1 {
    public final int index;
    /**
     * Passed as the first argument to whichever method the index picks.
     */
    public final String text;

    public SemanticsTextAction(String str, int index) {
        this.index = index;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return FilterDropDownKt$DynamicDropdownRow$1$1$4.describeOption(this.text, (SemanticsPropertyReceiver) obj);
            // Every index except 0 applies the content description.
            default:
                return SuccessBottomSheetKt$SuccessBottomSheet$2.applyContentDescription(this.text, (SemanticsPropertyReceiver) obj);
        }
    }
}
