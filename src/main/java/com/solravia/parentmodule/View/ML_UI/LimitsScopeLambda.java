/*
 * Adapts two lazy list builders of the limits screens to a one-argument function: invoke receives
 * the LazyListScope and calls the builder the constructor chose, passing the captured values
 * along. The two builders share the eight captured fields, so the field names fit only the second;
 * the first constructor stores float and mutable states in the same slots.
 */
package com.solravia.parentmodule.View.ML_UI;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.navigation.NavHostController;

import com.solravia.parentmodule.View.MainActivity;
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel;

import unnamed.Function1;

/** Lazy list builders of the limits screens; each constructor fixes which builder {@code invoke} runs. */
public final class LimitsScopeLambda implements Function1 {
    public final int index;
    /**
     * Declared as Object because the two constructors store different types here; invoke casts
     * each field back to the type its constructor stored, so index and field contents always have
     * to agree.
     */
    public final Object boxScope;
    public final Object viewModel;
    public final Object fontFamily;
    public final Object navController;
    public final Object activity;
    public final MutableState titleState;
    public final MutableState amountState;
    public final MutableState errorState;

    @Override
    public final Object invoke(Object p1) {
        switch (index) {
            // Here boxScope and viewModel hold float states, and fontFamily, navController and
            // activity hold mutable states, as the first constructor stored them.
            case 0: return AlNewLimitsKt$AlNewLimits$3.addLimitsItem((MutableFloatState) boxScope, titleState, amountState, (MutableFloatState) viewModel, errorState, (MutableState) fontFamily, (MutableState) navController, (MutableState) activity, (LazyListScope) p1);
            default: return SmConfirmLimitsKt$SmConfirmLimits$4.addConfirmLimitsItem((BoxScopeInstance) boxScope, (MlLimitsViewModel) viewModel, (FontFamily) fontFamily, (NavHostController) navController, (MainActivity) activity, titleState, amountState, errorState, (LazyListScope) p1);
        }
    }

    /**
     * Sets index 0, which selects the new limits builder.
     */
    public LimitsScopeLambda(MutableFloatState boxScope, MutableState titleState, MutableState amountState, MutableFloatState viewModel, MutableState errorState, MutableState fontFamily, MutableState navController, MutableState activity) { index = 0; this.boxScope = boxScope; this.titleState = titleState; this.amountState = amountState; this.viewModel = viewModel; this.errorState = errorState; this.fontFamily = fontFamily; this.navController = navController; this.activity = activity; }
    public LimitsScopeLambda(BoxScopeInstance boxScope, MlLimitsViewModel viewModel, FontFamily fontFamily, NavHostController navController, MainActivity activity, MutableState titleState, MutableState amountState, MutableState errorState) { index = 1; this.boxScope = boxScope; this.viewModel = viewModel; this.fontFamily = fontFamily; this.navController = navController; this.activity = activity; this.titleState = titleState; this.amountState = amountState; this.errorState = errorState; }
}
