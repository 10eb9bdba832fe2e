/*
 * A layer that renders a group of shape contents built from its layer model, optionally running
 * effect keyframes that can supply a color filter for each draw. Bounds, drawing and key-path
 * resolution are forwarded to the contents group, and value callbacks for color and shadow
 * properties reach the effect keyframes when they exist. A blur effect comes from this layer's
 * model or, failing that, from the parent composition layer's model.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

public final class LottieCompositionLayer extends BaseLayer
{
    public final CompositionLayer composition;
    public final ShapeContentGroup contents;
    public TransformKeyframes transform;

    public LottieCompositionLayer(LottieDrawable lottieDrawable, LayerModel layerModel, CompositionLayer compositionLayer, Composition composition) {
        super(lottieDrawable, layerModel);
        this.composition = compositionLayer;
        // The contents are a group named __container holding the model's shapes, and setContents
        // receives two empty lists, so the group is given no neighbouring content.
        ShapeContentGroup shapeContentGroup = new ShapeContentGroup(lottieDrawable, this, new ShapeGroupData("__container", false, layerModel.shapes), composition);
        this.contents = shapeContentGroup;
        shapeContentGroup.setContents(Collections.EMPTY_LIST, Collections.EMPTY_LIST);
        LayerEffect layerEffect = this.layerModel.effect;
        // The keyframes exist only when the model has an effect, which is why each callback branch
        // and drawLayer check for null.
        if (layerEffect != null) {
            this.transform = new TransformKeyframes(this, this, layerEffect);
        }
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, LottieValueCallback lottieValueCallback) {
        // The base class handles the property first; the branches below only add effect-specific
        // wiring, and without keyframes the property gets nothing extra here.
        super.addValueCallback(colorFilter, lottieValueCallback);
        PointF pointF = LottieProperty.ANCHOR_POINT;
        // The color property is identified by the boxed integer 5
        Integer colorProperty = 5;
        TransformKeyframes transformKeyframes = this.transform;
        if ((Object) colorFilter == colorProperty && transformKeyframes != null) {
            transformKeyframes.colorAnimation.setValueCallback(lottieValueCallback);
        } else if (colorFilter == LottieProperty.SHADOW_OPACITY && transformKeyframes != null) {
            transformKeyframes.setOpacityCallback(lottieValueCallback);
        } else if (colorFilter == LottieProperty.SHADOW_DIRECTION && transformKeyframes != null) {
            transformKeyframes.directionAnimation.setValueCallback(lottieValueCallback);
        } else if (colorFilter == LottieProperty.SHADOW_DISTANCE && transformKeyframes != null) {
            transformKeyframes.distanceAnimation.setValueCallback(lottieValueCallback);
        } else if (colorFilter == LottieProperty.SHADOW_RADIUS && transformKeyframes != null) {
            transformKeyframes.radiusAnimation.setValueCallback(lottieValueCallback);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        this.contents.getBounds(rectF, this.boundsMatrix, z);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i, ColorFilterValue colorFilterValue) {
        TransformKeyframes transformKeyframes = this.transform;
        if (transformKeyframes != null) {
            // When keyframes exist, their evaluated value replaces the caller's colorFilterValue
            // for this draw.
            colorFilterValue = transformKeyframes.evaluate(matrix, i);
        }
        this.contents.draw(canvas, matrix, i, colorFilterValue);
    }

    @Override
    public final BlurEffect getBlurEffect() {
        BlurEffect blurEffect = this.layerModel.blurEffect;
        return blurEffect != null ? blurEffect : this.composition.layerModel.blurEffect;
    }

    @Override
    public final void resolveChildKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        this.contents.resolveKeyPath(keyPath, i, arrayList, keyPath2);
    }
}
