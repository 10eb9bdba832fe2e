/*
 * Adapts three one-argument callbacks to one function type: two input handlers of the new limits
 * screen and the child list builder. A single constructor takes the index and six captured values,
 * so the caller must pair the index with values of the types its case casts to.
 */
package com.solravia.parentmodule.View.ML_UI;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel;

import unnamed.Function1;

/** One-argument callbacks with captured values: daily limit input handlers and the child list builder. */
public final class SettingsScopeLambda implements Function1 {
    public final int index;
    public final MutableState titleState;
    /**
     * These five Object slots hold mutable states for indexes 0 and 1; for the builder they hold,
     * in order, a String, NavController, settingsViewModel, String and Context.
     */
    public final Object label;
    public final Object navController;
    public final Object settings;
    public final Object tag;
    public final Object context;

    public SettingsScopeLambda(MutableState titleState, Object label, Object navController, Object settings, Object tag, Object context, int index) { this.index = index; this.titleState = titleState; this.label = label; this.navController = navController; this.settings = settings; this.tag = tag; this.context = context; }

    @Override
    public final Object invoke(Object p1) {
        // Index 0 takes the slider Float, index 1 the typed String, and any other value a
        // LazyListScope.
        switch (index) {
            case 0: return SmNewLimitsKt$SmNewLimits$4$1$1$1$1$1.onSliderValueChanged(titleState, (MutableState) label, (MutableState) navController, (MutableState) settings, (MutableState) tag, (MutableState) context, (Float) p1);
            case 1: return SmNewLimitsKt$SmNewLimits$4$1$1$1$1$1.onDailyLimitTextChanged(titleState, (MutableState) label, (MutableState) navController, (MutableState) settings, (MutableState) tag, (MutableState) context, (String) p1);
            default: return ChildListScreenKt$ChildListScreen$4.buildChildList(titleState, (String) label, (NavController) navController, (settingsViewModel) settings, (String) tag, (Context) context, (LazyListScope) p1);
        }
    }
}
