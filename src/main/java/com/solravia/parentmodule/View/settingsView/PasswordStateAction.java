/*
 * Ties one MutableState to one of six no-argument static methods. The selector, set once at
 * construction, picks the method, and invoke returns its result.
 */
package com.solravia.parentmodule.View.settingsView;

import androidx.compose.runtime.MutableState;

import unnamed.NoArgSupplier;

public final class PasswordStateAction implements NoArgSupplier {
    public final int selector;
    public final MutableState state;

    public PasswordStateAction(int i, MutableState mutableState) {
        this.selector = i;
        this.state = mutableState;
    }

    @Override // unnamed.NoArgSupplier
    public final Object invoke() {
        // 0 to 4 map one-to-one onto cases. 5, and every value outside 0 to 4, run the default.
        switch (this.selector) {
            case 0:
                return ManageChangePasswordKt$ManageChangePassword$7.lambda$11(this.state);
            case 1:
                return ManageChangePasswordKt$ManageChangePassword$7.lambda$13(this.state);
            case 2:
                return ManageChangePasswordKt$ManageChangePassword$7.lambda$26(this.state);
            case 3:
                return ManageChangePasswordKt$ManageChangePassword$7.lambda$3(this.state);
            case 4:
                return ManageChangePasswordKt$ManageChangePassword$7.lambda$30(this.state);
            default:
                return ManageChangePasswordKt$ManageChangePassword$7.lambda$5(this.state);
        }
    }
}
