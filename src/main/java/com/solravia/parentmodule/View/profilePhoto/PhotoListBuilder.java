/*
 * Puts two single-argument callbacks behind one Function1. Selector 0 takes a Boolean and forwards
 * two states, a Context and a Function1. Selector 1 takes a LazyListScope and forwards four
 * MutableState objects. invoke passes the captures in a fixed order, with the argument last.
 */
package com.solravia.parentmodule.View.profilePhoto;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import unnamed.Function1;

public final class PhotoListBuilder implements Function1 {
    public final int selector;
    public final MutableState photoState;
    /**
     * photoStateThree and photoStateFour hold a Context and a Function1 when selector is 0, and
     * MutableState objects when selector is 1. The casts in invoke depend on that pairing.
     */
    public final Object photoStateThree;
    public final Object photoStateFour;
    public final MutableState photoStateTwo;

    public PhotoListBuilder(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.selector = 1;
        this.photoState = mutableState;
        this.photoStateTwo = mutableState2;
        this.photoStateThree = mutableState3;
        this.photoStateFour = mutableState4;
    }

    public PhotoListBuilder(MutableState mutableState, Context context, Function1 function1, MutableState mutableState2) {
        this.selector = 0;
        this.photoState = mutableState;
        this.photoStateThree = context;
        this.photoStateFour = function1;
        this.photoStateTwo = mutableState2;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // obj is unboxed, so it must be a non-null Boolean.
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$6$lambda$5$lambda$3(this.photoState, (Context) this.photoStateThree, (Function1) this.photoStateFour, this.photoStateTwo, ((Boolean) obj).booleanValue());
            default:
                // Every selector other than 0 lands here. The only constructor that sets another
                // value sets 1, and obj is cast to LazyListScope.
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$10$lambda$9$lambda$8(this.photoState, this.photoStateTwo, (MutableState) this.photoStateThree, (MutableState) this.photoStateFour, (LazyListScope) obj);
        }
    }
}
