/*
 * Routes a String argument to one of two handlers, together with one captured value whose type
 * depends on the selector.
 */
package com.solravia.parentmodule.View.profilePhoto;

import androidx.compose.runtime.MutableState;

import unnamed.Function1;

public final class PhotoTextCallback implements Function1 {
    public final int selector;
    /**
     * Must be a ProfilePhoto when selector is 0 and a MutableState otherwise, or the cast in
     * invoke throws ClassCastException.
     */
    public final Object value;

    public PhotoTextCallback(Object obj, int i) {
        this.selector = i;
        this.value = obj;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return ProfilePhoto$onCreate$1$1$1.lambda$2((ProfilePhoto) this.value, (String) obj);
            default:
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$10$lambda$9((MutableState) this.value, (String) obj);
        }
    }
}
