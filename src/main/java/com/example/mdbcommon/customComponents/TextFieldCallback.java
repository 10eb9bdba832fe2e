/*
 * One-argument callback that casts its argument to a TextFieldValue and forwards it, with the
 * MutableState given at construction, to one of three helpers chosen by kind.
 */
package com.example.mdbcommon.customComponents;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import unnamed.OneArgFunction;

public final class TextFieldCallback implements OneArgFunction {
    public final int kind;
    public final MutableState state;

    public TextFieldCallback(int i, MutableState mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                // An argument that is not a TextFieldValue throws ClassCastException before any
                // helper runs.
                return DetailsBottomSheetKt$DetailsBottomSheet$2.b(this.state, (TextFieldValue) p0);
            case 1:
                return InputBottomSheetKt$InputBottomSheet$2.b(this.state, (TextFieldValue) p0);
            // Every kind other than 0 and 1 uses this branch.
            default:
                return InputBottomSheetKt$InputBottomSheet$2.a(this.state, (TextFieldValue) p0);
        }
    }
}
