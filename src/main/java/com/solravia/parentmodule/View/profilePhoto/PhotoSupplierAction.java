/*
 * Wraps another NoArgSupplier. invoke hands it to one of two static methods, chosen by the
 * selector, and returns that method's result.
 */
package com.solravia.parentmodule.View.profilePhoto;

import unnamed.NoArgSupplier;

public final class PhotoSupplierAction implements NoArgSupplier {
    public final int selector;
    public final NoArgSupplier supplier;

    public PhotoSupplierAction(NoArgSupplier noArgSupplier, int i) {
        this.selector = i;
        this.supplier = noArgSupplier;
    }

    @Override // unnamed.NoArgSupplier
    public final Object invoke() {
        // Only 0 selects the first method; every other value, not just 1, goes to the second.
        switch (this.selector) {
            case 0:
                return ProfilePhotoKt$UserProfilePhotoCompose$1.lambda$2$lambda$1$lambda$0(this.supplier);
            default:
                return UploadProfilePicKt$UploadPic$2.lambda$4$lambda$3(this.supplier);
        }
    }
}
