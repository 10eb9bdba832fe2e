/*
 * Bundles three single-argument callbacks into one Function1 type. Each constructor fixes the
 * selector and places its captured values into the same three fields. invoke then passes those
 * values, plus the incoming argument, to the static method that matches the selector. The type
 * held in each field depends on which constructor built the object, so the casts in invoke only
 * hold for the pairings that the constructors set up.
 */
package com.solravia.parentmodule.View.profilePhoto;

import android.content.Context;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import unnamed.Function1;

public final class PhotoDispatchCallback implements Function1 {
    /**
     * Set once by the constructor and never changed: 0 pairs with a String argument, 1 with a Uri,
     * and 2 with a Boolean.
     */
    public final int selector;
    public final Object extra;
    /**
     * Holds a Function1 for selectors 0 and 1, but a Context for selector 2. invoke casts it to
     * match.
     */
    public final Object callback;
    public final MutableState photoState;

    public PhotoDispatchCallback(Function1 function1, MutableState mutableState, MutableState mutableState2) {
        this.selector = 0;
        this.callback = function1;
        this.photoState = mutableState;
        this.extra = mutableState2;
    }

    public PhotoDispatchCallback(Context context, Function1 function1, MutableState mutableState) {
        this.selector = 1;
        this.extra = context;
        this.callback = function1;
        this.photoState = mutableState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return NicknameBTsheetKt$NicknameBottomSheetProfile$3.lambda$3$lambda$2((Function1) this.callback, this.photoState, (MutableState) this.extra, (String) obj);
            case 1:
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$6$lambda$5$lambda$4((Context) this.extra, (Function1) this.callback, this.photoState, (Uri) obj);
            default:
                // Selector 2 reaches this default branch. obj is unboxed with booleanValue, so a
                // null argument throws NullPointerException here.
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$2$lambda$1(this.photoState, (Context) this.callback, (ManagedActivityResultLauncher) this.extra, ((Boolean) obj).booleanValue());
        }
    }

    public PhotoDispatchCallback(MutableState mutableState, Context context, ManagedActivityResultLauncher managedActivityResultLauncher) {
        this.selector = 2;
        this.photoState = mutableState;
        this.callback = context;
        this.extra = managedActivityResultLauncher;
    }
}
