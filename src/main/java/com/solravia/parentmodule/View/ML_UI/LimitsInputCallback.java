/*
 * Bundles six Compose states of the new limits screen into one callback that forwards a user input
 * to the slider or text handler the index picks, so one input can update every captured state.
 */
package com.solravia.parentmodule.View.ML_UI;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import unnamed.Function1;

/** Slider and text input callbacks of the new limits screen with captured slider and text states. */
public final class LimitsInputCallback implements Function1 {
    public final int index;
    public final MutableFloatState amountSlider;
    public final MutableState titleState;
    public final MutableState amountState;
    public final MutableState errorState;
    public final MutableFloatState rangeSlider;
    public final MutableState confirmState;

    @Override
    public final Object invoke(Object p1) {
        // Index 1 takes a Float from the slider; index 0 and every other value take a String from
        // a text field, and an argument of the other type fails with ClassCastException.
        switch (index) {
            case 0: return AlNewLimitsKt$AlNewLimits$3$1$1$1$1$1.onAmountTextChanged(titleState, amountSlider, amountState, rangeSlider, errorState, confirmState, (String) p1);
            // The slider handler takes the states in a different order from the two text handlers,
            // the same order as the second constructor's parameters.
            case 1: return AlNewLimitsKt$AlNewLimits$3$1$1$1$1$1.onAmountSliderChanged(amountSlider, titleState, amountState, errorState, rangeSlider, confirmState, (Float) p1);
            default: return AlNewLimitsKt$AlNewLimits$3$1$1$1$1$1.onLimitTextChanged(titleState, amountSlider, amountState, rangeSlider, errorState, confirmState, (String) p1);
        }
    }

    public LimitsInputCallback(MutableState titleState, MutableFloatState amountSlider, MutableState amountState, MutableFloatState rangeSlider, MutableState errorState, MutableState confirmState, int index) { this.index = index; this.titleState = titleState; this.amountSlider = amountSlider; this.amountState = amountState; this.rangeSlider = rangeSlider; this.errorState = errorState; this.confirmState = confirmState; }
    /**
     * Fixes the index at 1, so instances built here only run the slider handler.
     */
    public LimitsInputCallback(MutableFloatState amountSlider, MutableState titleState, MutableState amountState, MutableState errorState, MutableFloatState rangeSlider, MutableState confirmState) { index = 1; this.amountSlider = amountSlider; this.titleState = titleState; this.amountState = amountState; this.errorState = errorState; this.rangeSlider = rangeSlider; this.confirmState = confirmState; }
}
