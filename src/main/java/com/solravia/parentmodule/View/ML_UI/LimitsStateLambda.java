/*
 * Adapts three one-argument callbacks to one function type: a list builder for the confirm screen
 * and a slider handler and a text handler of the new limits screens. Each of the three
 * constructors fixes its index and stores its captured values in shared Object fields, so the
 * argument invoke expects differs by constructor: a LazyListScope, a Float or a String.
 */
package com.solravia.parentmodule.View.ML_UI;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.navigation.NavHostController;

import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel;

import unnamed.Function1;

/** One-argument callbacks with captured states; each constructor fixes which callback {@code invoke} runs. */
public final class LimitsStateLambda implements Function1 {
    public final int index;
    /**
     * Shared by all three constructors with different types; invoke casts each back to what the
     * matching constructor stored, so a mismatch shows up as a ClassCastException at call time.
     */
    public final Object boxScope;
    public final Object viewModel;
    public final Object fontFamily;
    public final Object navController;
    public final MutableState titleState;
    public final MutableState amountState;
    public final MutableState errorState;

    @Override
    public final Object invoke(Object p1) {
        switch (index) {
            case 0: return AlConfirmLimitsKt$AlConfirmLimits$6.buildLimitsList((BoxScopeInstance) boxScope, (MlLimitsViewModel) viewModel, (FontFamily) fontFamily, (NavHostController) navController, titleState, amountState, errorState, (LazyListScope) p1);
            // For index 1, boxScope and fontFamily hold float states and viewModel and
            // navController hold mutable states; the field names do not describe these values.
            case 1: return AlNewLimitsKt$AlNewLimits$3$1$1$1$1$1.onLimitSliderChanged((MutableFloatState) boxScope, titleState, amountState, errorState, (MutableState) viewModel, (MutableFloatState) fontFamily, (MutableState) navController, (Float) p1);
            // Reached only through the third constructor, which stores mutable states in all four
            // Object slots; the argument is the typed text.
            default: return SmNewLimitsKt$SmNewLimits$4$1$1$1$1$2.onPerTransactionLimitTextChanged(titleState, amountState, errorState, (MutableState) boxScope, (MutableState) viewModel, (MutableState) fontFamily, (MutableState) navController, (String) p1);
        }
    }

    public LimitsStateLambda(BoxScopeInstance boxScope, MlLimitsViewModel viewModel, FontFamily fontFamily, NavHostController navController, MutableState titleState, MutableState amountState, MutableState errorState) { index = 0; this.boxScope = boxScope; this.viewModel = viewModel; this.fontFamily = fontFamily; this.navController = navController; this.titleState = titleState; this.amountState = amountState; this.errorState = errorState; }
    public LimitsStateLambda(MutableFloatState boxScope, MutableState titleState, MutableState amountState, MutableState errorState, MutableState viewModel, MutableFloatState fontFamily, MutableState navController) { index = 1; this.boxScope = boxScope; this.titleState = titleState; this.amountState = amountState; this.errorState = errorState; this.viewModel = viewModel; this.fontFamily = fontFamily; this.navController = navController; }
    public LimitsStateLambda(MutableState titleState, MutableState amountState, MutableState errorState, MutableState boxScope, MutableState viewModel, MutableState fontFamily, MutableState navController) { index = 2; this.titleState = titleState; this.amountState = amountState; this.errorState = errorState; this.boxScope = boxScope; this.viewModel = viewModel; this.fontFamily = fontFamily; this.navController = navController; }
}
