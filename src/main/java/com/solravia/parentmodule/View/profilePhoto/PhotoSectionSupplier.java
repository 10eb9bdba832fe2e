/*
 * Offers six no-argument actions through one NoArgSupplier type. The int passed to the constructor
 * decides which static method invoke calls, and that method's result is returned unchanged.
 */
package com.solravia.parentmodule.View.profilePhoto;

import unnamed.NoArgSupplier;

public final class PhotoSectionSupplier implements NoArgSupplier {
    public final int selector;

    /**
     * The constructor does not check the value. 0 through 4 pick their own case, and any other
     * int, including negatives, runs the default branch.
     */
    public PhotoSectionSupplier(int i) {
        this.selector = i;
    }

    @Override // unnamed.NoArgSupplier
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$0();
            case 1:
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$1();
            case 2:
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$2$lambda$1$lambda$0();
            case 3:
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$7$lambda$6$lambda$5$lambda$4$lambda$3();
            case 4:
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$10$lambda$9$lambda$8$lambda$7$lambda$6$lambda$5();
            default:
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$8();
        }
    }
}
