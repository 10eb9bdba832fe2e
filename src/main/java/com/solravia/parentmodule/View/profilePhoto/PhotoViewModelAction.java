/*
 * Builds no-argument actions that pair a MutableState with one other captured object and forward
 * both to one of three static methods. With the first constructor the caller supplies the selector
 * and target stays untyped. The second constructor always sets selector 2 and requires target to
 * be a second MutableState.
 */
package com.solravia.parentmodule.View.profilePhoto;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel;

import unnamed.NoArgSupplier;

public final class PhotoViewModelAction implements NoArgSupplier {
    public final int selector;
    /**
     * Cast in invoke to TransactionViewModel for selector 0, to ManagedActivityResultLauncher for
     * selector 1, and to MutableState for any other value.
     */
    public final Object target;
    public final MutableState state;

    public PhotoViewModelAction(int i, MutableState mutableState, Object obj) {
        this.selector = i;
        this.target = obj;
        this.state = mutableState;
    }

    public PhotoViewModelAction(MutableState mutableState, MutableState mutableState2) {
        this.selector = 2;
        this.state = mutableState;
        this.target = mutableState2;
    }

    @Override // unnamed.NoArgSupplier
    public final Object invoke() {
        // Argument order differs by branch: target comes first for 0 and 1, but state comes first
        // in the default branch.
        switch (this.selector) {
            case 0:
                return ProfilePhotoKt$UserProfilePhotoCompose$2.lambda$3$lambda$1((TransactionViewModel) this.target, this.state);
            case 1:
                return ProfilePhotoKt$UserProfilePhotoCompose$2$3.lambda$0((ManagedActivityResultLauncher) this.target, this.state);
            default:
                return ProfilePhotoKt$UserProfilePhotoCompose$2$3.lambda$7(this.state, (MutableState) this.target);
        }
    }
}
