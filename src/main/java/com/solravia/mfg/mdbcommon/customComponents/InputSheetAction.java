/*
 * Bundles the amount and description validators of an input bottom sheet in one class, sharing a
 * callback and two state holders. The constructor used fixes the index: the one taking a fourth
 * MutableState sets 0, and the one taking a Regex sets 1. invoke casts the typed text to String
 * and passes it, together with the stored values, to the matching validator.
 */
package com.solravia.mfg.mdbcommon.customComponents;

import androidx.compose.runtime.MutableState;

import unnamed.Function1;
import unnamed.Regex;

public final class InputSheetAction implements Function1 {
    public final int index;
    // A MutableState when index is 0, a Regex when index is 1.
    public final Object extra;
    public final Function1 onSelected;
    public final MutableState valueState;
    public final MutableState visibleState;

    /**
     * Sets index 0, so invoke sends input to validateAmount with mutableState as its fourth
     * argument.
     */
    public InputSheetAction(Function1 function1, MutableState visibleState, MutableState valueState, MutableState mutableState) {
        this.index = 0;
        this.onSelected = function1;
        this.visibleState = visibleState;
        this.valueState = valueState;
        this.extra = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The two validators take their arguments in different orders: the regex goes
                // first to validateDescription, while the extra state goes fourth to
                // validateAmount.
                return InputBottomSheetKt$InputBottomSheet$2.validateAmount(this.onSelected, this.visibleState, this.valueState, (MutableState) this.extra, (String) obj);
            default:
                // Reached only with index 1, because both constructors fix the index, so extra
                // always holds the Regex here.
                return InputBottomSheetKt$InputBottomSheet$2.validateDescription((Regex) this.extra, this.onSelected, this.visibleState, this.valueState, (String) obj);
        }
    }

    /**
     * Sets index 1, so the default branch can cast extra back to Regex.
     */
    public InputSheetAction(Regex regex, Function1 function1, MutableState visibleState, MutableState valueState) {
        this.index = 1;
        this.extra = regex;
        this.onSelected = function1;
        this.visibleState = visibleState;
        this.valueState = valueState;
    }
}
