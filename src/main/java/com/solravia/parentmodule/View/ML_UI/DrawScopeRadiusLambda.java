/*
 * Wraps four slider draw blocks as one function type; invoke casts its argument to DrawScope and
 * passes it with the stored radius to the block the index selects.
 */
package com.solravia.parentmodule.View.ML_UI;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import unnamed.Function1;

/** Draw blocks of the limit sliders that capture a float value. */
public final class DrawScopeRadiusLambda implements Function1 {
    public final int index;
    public final float radius;

    public DrawScopeRadiusLambda(float radius, int index) { this.index = index; this.radius = radius; }

    @Override
    public final Object invoke(Object p1) {
        // Indexes 0 and 1 draw a slider track; 2 and any other value, negatives included, draw
        // fraction lines.
        switch (index) {
            case 0: return AlNewLimitsKt$AlNewLimits$3$1$1$1$1$1$2$2.drawSliderTrack(radius, (DrawScope) p1);
            case 1: return AlNewLimitsKt$AlNewLimits$3$1$1$1$1$1$2$6.drawSliderTrack(radius, (DrawScope) p1);
            case 2: return SmNewLimitsKt$SmNewLimits$4$1$1$1$1$1$2$3.drawFractionLines(radius, (DrawScope) p1);
            default: return SmNewLimitsKt$SmNewLimits$4$1$1$1$1$2$2$3.drawFractionLines(radius, (DrawScope) p1);
        }
    }
}
