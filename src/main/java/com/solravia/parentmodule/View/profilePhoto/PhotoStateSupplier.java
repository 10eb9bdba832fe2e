/*
 * Binds one MutableState to one of eight no-argument static methods, chosen by the selector. The
 * same state object is forwarded on every invoke. Whatever is read or written through it is left
 * to the called method.
 */
package com.solravia.parentmodule.View.profilePhoto;

import androidx.compose.runtime.MutableState;

import unnamed.NoArgSupplier;

public final class PhotoStateSupplier implements NoArgSupplier {
    public final int selector;
    public final MutableState state;

    public PhotoStateSupplier(int i, MutableState mutableState) {
        this.selector = i;
        this.state = mutableState;
    }

    @Override // unnamed.NoArgSupplier
    public final Object invoke() {
        // 0 to 6 each have their own case. 7, or any value outside 0 to 6, reaches the default.
        switch (this.selector) {
            case 0:
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$12$lambda$11(this.state);
            case 1:
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$23$lambda$22(this.state);
            case 2:
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$17$lambda$16(this.state);
            case 3:
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$3$lambda$2(this.state);
            case 4:
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$5$lambda$4(this.state);
            case 5:
                return ProfilePhotoKt$UserProfilePhotoCompose$2$1$1$1$1.lambda$2$lambda$1(this.state);
            case 6:
                return ProfilePhotoKt$UserProfilePhotoCompose$2$1$1$1$1$2.lambda$0(this.state);
            default:
                return ProfilePhotoKt$UserProfilePhotoCompose$2$3.lambda$9$lambda$8(this.state);
        }
    }
}
