package com.solravia.parentmodule.View.profilePhoto;

import androidx.compose.material3.SheetValue;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.Function1;

/**
 * Carries no captured state. The selector alone decides whether the argument is cast to
 * SemanticsPropertyReceiver (0) or SheetValue (any other value), and which static method receives
 * it.
 */
public final class SheetValueCallback implements Function1 {
    public final int selector;

    public SheetValueCallback(int i) {
        this.selector = i;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return NicknameSuccessBTKt$NicknameSuccessBT$3.lambda$0((SemanticsPropertyReceiver) obj);
            default:
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$7((SheetValue) obj);
        }
    }
}
