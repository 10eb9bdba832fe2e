/*
 * Turns two MutableState holders into a text-change callback. The incoming String and both states
 * go to AddChildKt$AddChild$3$2.filterAlphanumericInput when index is 0, and to
 * Childern_Details_PageKt$childDetailPage$1$2$5.handleDateChanged for any other index.
 */
package com.solravia.parentmodule.View.AddChild;

import androidx.compose.runtime.MutableState;

import unnamed.OneArgFunction;

// Passes the entered text to one of two callbacks over two states, chosen by index.
public final class StringStateAction implements OneArgFunction {
    public final MutableState firstState;
    public final MutableState secondState;
    public final int index;
    public StringStateAction(MutableState firstState, MutableState secondState, int i) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.index = i;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0) {
        // The argument is cast to String before either handler is called, so a non-String value
        // throws ClassCastException at this point.
        switch (index) {
            case 0: return AddChildKt$AddChild$3$2.filterAlphanumericInput(firstState, secondState, (String) p0);
            default: return Childern_Details_PageKt$childDetailPage$1$2$5.handleDateChanged(firstState, secondState, (String) p0);
        }
    }
}
