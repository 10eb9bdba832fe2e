/*
 * Dispatches a single argument to one of two handlers together with five captured values. With
 * selector 0 the argument is a String and all five captures are MutableState objects. With any
 * other selector the argument is a LazyListScope, and the captures are a MutableState, a
 * SerializableValueHolder, a NavController, an OTPViewModel and a settingsViewModel, in that
 * order.
 */
package com.solravia.parentmodule.View.settingsView;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import com.solravia.otpmodule.viewModel.OTPViewModel;
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel;

import unnamed.Function1;
import unnamed.SerializableValueHolder;

public final class SettingsListBuilder implements Function1 {
    public final int selector;
    public final MutableState state;
    /**
     * sheetState, navController, otpViewModel and settingsViewModel are cast to MutableState when
     * selector is 0. Otherwise they are cast to SerializableValueHolder, NavController,
     * OTPViewModel and settingsViewModel respectively, so callers must supply matching types.
     */
    public final Object sheetState;
    public final Object navController;
    public final Object otpViewModel;
    public final Object settingsViewModel;

    public SettingsListBuilder(MutableState mutableState, Object otpViewModel, Object settingsViewModel, Object otpViewModel2, Object settingsViewModel2, int i) {
        this.selector = i;
        this.state = mutableState;
        this.sheetState = otpViewModel;
        this.navController = settingsViewModel;
        this.otpViewModel = otpViewModel2;
        this.settingsViewModel = settingsViewModel2;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return ManageChangePasswordKt$ManageChangePassword$7.lambda$32(this.state, (MutableState) this.sheetState, (MutableState) this.navController, (MutableState) this.otpViewModel, (MutableState) this.settingsViewModel, (String) obj);
            default:
                return ManageParentChildProfileKt$profileScreen$5.lambda$4(this.state, (SerializableValueHolder) this.sheetState, (NavController) this.navController, (OTPViewModel) this.otpViewModel, (settingsViewModel) this.settingsViewModel, (LazyListScope) obj);
        }
    }
}
