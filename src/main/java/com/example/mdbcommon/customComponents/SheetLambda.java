/*
 * Zero-argument callback whose result depends on the kind fixed at construction: kinds 0 and 1
 * call two different helpers, and any other kind calls a third.
 */
package com.example.mdbcommon.customComponents;

import unnamed.NoArgSupplier;

public final class SheetLambda implements NoArgSupplier {
    public final int kind;

    public SheetLambda(int i) {
        this.kind = i;
    }

    @Override // unnamed.NoArgSupplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DetailsBottomSheetKt$DetailsBottomSheet$2.a();
            case 1:
                return DetailsBottomSheetKt$DetailsBottomSheet$2.c();
            // Negative kinds and kinds above 1 all land here.
            default:
                return SuccessBottomSheetKt$SuccessBottomSheet$2.a();
        }
    }
}
