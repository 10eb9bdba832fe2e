/*
 * Bundles a ChildViewModel and eight MutableState holders into a no-argument supplier that submits
 * a child form. invoke hands the ViewModel and all eight states, in field order, to
 * AddChildKt$AddChild$3$2.submitChild when index is 0, and to
 * Childern_Details_PageKt$childDetailPage$1.submitAddChild otherwise. It returns whatever that
 * handler returns. The state holders themselves are passed, not their current values.
 */
package com.solravia.parentmodule.View.AddChild;

import androidx.compose.runtime.MutableState;

import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel;

import unnamed.NoArgSupplier;

// Submits the child form through one of two screens, chosen by index.
public final class ChildStateAction implements NoArgSupplier {
    public final ChildViewModel viewModel;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableState eighthState;
    /**
     * Any value other than 0 falls to the default branch.
     */
    public final int index;
    public ChildStateAction(ChildViewModel viewModel, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState, int i) {
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.index = i;
    }

    @Override
    public final java.lang.Object invoke() {
        // All eight states share the raw MutableState type, so a wrong argument order compiles
        // without warning. The handler sees whatever the states hold when invoke runs, not what
        // they held when this object was built.
        switch (index) {
            case 0: return AddChildKt$AddChild$3$2.submitChild(viewModel, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState, eighthState);
            default: return Childern_Details_PageKt$childDetailPage$1.submitAddChild(viewModel, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState, eighthState);
        }
    }
}
