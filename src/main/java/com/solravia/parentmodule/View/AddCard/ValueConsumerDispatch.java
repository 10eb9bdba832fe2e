/*
 * Adapts four unrelated single-argument lambdas that capture nothing, so each instance holds only
 * the selector that names the target function.
 */
package com.solravia.parentmodule.View.AddCard;

import android.net.Uri;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.OneArgFunction;

// Passes the argument to one of several lambda bodies, chosen by selector.
public final class ValueConsumerDispatch implements OneArgFunction {
    public final int selector;

    public ValueConsumerDispatch(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument type must match the selector: a String for 0, a Uri for 1, a
        // SemanticsPropertyReceiver for 2, and a GraphicsLayerScope otherwise, or the cast throws.
        switch (selector) {
            case 0:
                return ComposableSingletons$ChooseCardKt$1.selectCardImage((String) value);
            case 1:
                return CustomizeCardKt$CustomizeCard$2.onUriSelected((Uri) value);
            case 2:
                return ExistingCradKt$ExistingCard$4.applyListItemSemantics((SemanticsPropertyReceiver) value);
            default:
                return ImageWithCropKt$CropImageBox$2.applyGraphicsLayer((GraphicsLayerScope) value);
        }
    }
}
