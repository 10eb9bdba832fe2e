/*
 * Captures three MutableState holders and, when invoked, passes them in the same order to
 * AddChildKt$AddChild$3$2.selectMale for index 0, or to selectFemale on the same class for any
 * other index, returning that method's result.
 */
package com.solravia.parentmodule.View.AddChild;

import androidx.compose.runtime.MutableState;

import unnamed.NoArgSupplier;

// Runs one of two callbacks over three states, chosen by index.
public final class TripleStateAction implements NoArgSupplier {
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final int index;
    public TripleStateAction(MutableState firstState, MutableState secondState, MutableState thirdState, int i) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.index = i;
    }

    @Override
    public final java.lang.Object invoke() {
        // Both handlers receive the states in identical order, so the index is the only thing that
        // distinguishes the two outcomes.
        switch (index) {
            case 0: return AddChildKt$AddChild$3$2.selectMale(firstState, secondState, thirdState);
            default: return AddChildKt$AddChild$3$2.selectFemale(firstState, secondState, thirdState);
        }
    }
}
