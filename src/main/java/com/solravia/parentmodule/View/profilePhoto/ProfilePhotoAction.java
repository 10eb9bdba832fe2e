/*
 * Provides two no-argument actions on a ProfilePhoto instance. Selector 0 calls one static handler
 * with it, any other value calls the second, and invoke returns the handler's result.
 */
package com.solravia.parentmodule.View.profilePhoto;

import unnamed.NoArgSupplier;

public final class ProfilePhotoAction implements NoArgSupplier {
    public final int selector;
    public final ProfilePhoto photo;

    public ProfilePhotoAction(ProfilePhoto profilePhoto, int i) {
        this.selector = i;
        this.photo = profilePhoto;
    }

    @Override // unnamed.NoArgSupplier
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ProfilePhoto$onCreate$1$1$1.lambda$0(this.photo);
            default:
                return ProfilePhoto$onCreate$1$1$1.lambda$1(this.photo);
        }
    }
}
