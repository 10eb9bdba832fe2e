/*
 * Zero-argument callback that passes its stored action to one of four helper functions, chosen by
 * the kind fixed at construction.
 */
package com.example.mdbcommon.customComponents;

import unnamed.NoArgSupplier;

public final class WrappedAction implements NoArgSupplier {
    public final NoArgSupplier action;
    public final int kind;

    /**
     * The action comes first and the kind second, the reverse of TextFieldCallback's order.
     */
    public WrappedAction(NoArgSupplier noArgSupplier, int i) {
        this.kind = i;
        this.action = noArgSupplier;
    }

    @Override // unnamed.NoArgSupplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ListBottomSheetKt$ListBottomSheet$2.a(this.action);
            case 1:
                return PopupKt$deleteButtons$1$1$1.a(this.action);
            case 2:
                return PopupKt$okButton$1$1$1.a(this.action);
            // Any kind outside 0 to 2 falls back to this helper.
            default:
                return SearchbarKt$SearchBar$3.a(this.action);
        }
    }
}
