/*
 * Works like the gesture dispatcher but with four captured states: invoke unboxes the first and
 * third arguments to float, casts the second to Offset, and passes all seven values to one static
 * transform handler.
 */
package com.solravia.parentmodule.View.AddCard;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import unnamed.ThreeArgFunction;

// Forwards crop transform values and four captured states to one of two handlers, chosen by selector.
public final class CropBoxTransformDispatch implements ThreeArgFunction {
    /**
     * The four states reach the handler in field order A, B, C, D, ahead of the three invoke
     * arguments, while the constructor takes the selector last.
     */
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final int selector;

    public CropBoxTransformDispatch(MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, int selector) {
        this.selector = selector;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int selector = this.selector;
        float firstFloat = (Float) first;
        Offset offset = (Offset) second;
        float thirdFloat = (Float) third;
        MutableState stateC = this.stateC;
        MutableState stateD = this.stateD;
        switch (selector) {
            case 0:
                return ImageWithCropKt$CropImageBox$2.onCropTransform(stateA, stateB, stateC, stateD, firstFloat, offset, thirdFloat);
            // Selector 0 picks the primary transform, and any other value, e.g. 2, lands here.
            default:
                return ImageWithCropKt$CropImageBox$2.onCropTransformAlt(stateA, stateB, stateC, stateD, firstFloat, offset, thirdFloat);
        }
    }
}
