/*
 * Bundles two no-argument actions into one type. Selector 0 passes a ChangePasswordVM, a String
 * and two MutableState objects to one handler. Selector 1 passes four MutableState objects to
 * another. The fields viewModel and password hold different types depending on the constructor, so
 * the casts in invoke are valid only for the object's own selector.
 */
package com.solravia.parentmodule.View.settingsView;

import androidx.compose.runtime.MutableState;

import com.solravia.parentmodule.ViewModel.ChangePasswordVM;

import unnamed.NoArgSupplier;

public final class PasswordChangeAction implements NoArgSupplier {
    public final int selector;
    public final MutableState passwordState;
    public final MutableState confirmState;
    /**
     * viewModel and password carry a ChangePasswordVM and a String for selector 0, but
     * MutableState objects for selector 1.
     */
    public final Object viewModel;
    public final Object password;

    public PasswordChangeAction(ChangePasswordVM changePasswordVM, String str, MutableState mutableState, MutableState mutableState2) {
        this.selector = 0;
        this.viewModel = changePasswordVM;
        this.password = str;
        this.passwordState = mutableState;
        this.confirmState = mutableState2;
    }

    public PasswordChangeAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.selector = 1;
        this.passwordState = mutableState;
        this.confirmState = mutableState2;
        this.viewModel = mutableState3;
        this.password = mutableState4;
    }

    @Override // unnamed.NoArgSupplier
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ManageChangePasswordKt$ManageChangePassword$7.lambda$7((ChangePasswordVM) this.viewModel, (String) this.password, this.passwordState, this.confirmState);
            default:
                // Reached for selector 1, the only other value any constructor sets, and passes
                // the four states in constructor order.
                return ManageChangePasswordKt$ManageChangePassword$7.lambda$8(this.passwordState, this.confirmState, (MutableState) this.viewModel, (MutableState) this.password);
        }
    }
}
