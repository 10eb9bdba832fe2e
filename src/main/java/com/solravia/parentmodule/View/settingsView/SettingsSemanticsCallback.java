/*
 * Picks one of six single-argument handlers by the constructor's int, with no other captured
 * state. Selectors 0 to 4 cast the argument to SemanticsPropertyReceiver, and every other value
 * casts it to Child. An argument of the wrong type for the chosen selector therefore throws
 * ClassCastException at the cast.
 */
package com.solravia.parentmodule.View.settingsView;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.solravia.parentmodule.View.Dashboard.Child;

import unnamed.Function1;

public final class SettingsSemanticsCallback implements Function1 {
    public final int selector;

    public SettingsSemanticsCallback(int i) {
        this.selector = i;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return MainSettingsKt$MainSettingsScreen$1$1.lambda$0((SemanticsPropertyReceiver) obj);
            case 1:
                return ManageChangePasswordKt$ManageChangePassword$7.lambda$19((SemanticsPropertyReceiver) obj);
            case 2:
                return ManageChangePasswordKt$ManageChangePassword$7.lambda$21((SemanticsPropertyReceiver) obj);
            case 3:
                return ManageChangePasswordKt$ManageChangePassword$7.lambda$15((SemanticsPropertyReceiver) obj);
            case 4:
                return ManageChangePasswordKt$ManageChangePassword$7.lambda$17((SemanticsPropertyReceiver) obj);
            default:
                return ManageParentChildProfileKt$profileScreen$5.lambda$3((Child) obj);
        }
    }
}
