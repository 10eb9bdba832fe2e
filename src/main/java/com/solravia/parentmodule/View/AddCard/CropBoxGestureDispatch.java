/*
 * Turns a three-argument callback into a call on a static crop handler: invoke unboxes the first
 * and third arguments to float, casts the second to Offset, and passes them after the three
 * captured states.
 */
package com.solravia.parentmodule.View.AddCard;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import unnamed.ThreeArgFunction;

// Forwards crop gesture values and three captured states to one of two handlers, chosen by selector.
public final class CropBoxGestureDispatch implements ThreeArgFunction {
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final int selector;

    public CropBoxGestureDispatch(MutableState stateA, MutableState stateB, MutableState stateC, int selector) {
        this.selector = selector;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int selector = this.selector;
        // Unboxing fails for a null argument with NullPointerException, and an argument of another
        // type fails the cast with ClassCastException.
        float firstFloat = (Float) first;
        Offset offset = (Offset) second;
        float thirdFloat = (Float) third;
        MutableState stateB = this.stateB;
        MutableState stateC = this.stateC;
        switch (selector) {
            case 0:
                return ImageWithCropKt$CropImageBox$2.onCropGesture(stateA, stateB, stateC, firstFloat, offset, thirdFloat);
            // Any selector but 0, such as 1 or -1, takes this branch.
            default:
                return ImageWithCropKt$CropImageBox$2.onCropGestureAlt(stateA, stateB, stateC, firstFloat, offset, thirdFloat);
        }
    }
}
