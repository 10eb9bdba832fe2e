/*
 * A layer that builds child layers from a list of layer models, draws them under one clip, and
 * passes progress, bounds and key-path lookups down to them. The constructor creates the children
 * in reverse list order, pairs each masked layer with its matte, and then links parents by layer
 * id. An optional time-remap animation, which a value callback can replace, turns this layer's
 * progress into its children's progress. An optional drop-shadow effect supplies a color filter at
 * draw time. When opacity or effects must apply to the group as a whole, drawing goes through the
 * shared offscreen renderer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public final class CompositionLayer extends BaseLayer {
    /**
     * Holds the raw value last passed to setProgress, before any remapping.
     */
    public float progress;
    /**
     * Holds the children in model-list order. A layer used as a matte is not in this list; it is
     * reached only through the matteLayer field of the layer it masks.
     */
    public final ArrayList layers = new ArrayList<>();
    /**
     * The three rectangles are scratch space reused on every call, so their contents are valid
     * only within one call.
     */
    public final RectF rect = new RectF();
    public final RectF newClipRect = new RectF();
    public final RectF childBounds = new RectF();
    public final CompositeRenderer offscreenRenderer = new CompositeRenderer();
    public final LayerOptions offscreenOptions = new LayerOptions(2);
    /**
     * When false and this layer is named "__container", the clip is the union of the children's
     * bounds rather than the precomp size.
     */
    public boolean clipToCompositionBounds = true;
    public BaseKeyframeAnimation2 timeRemappingAnimation;
    /**
     * Keeps the model's own remap animation so that clearing the TIME_REMAP callback can restore
     * it.
     */
    private BaseKeyframeAnimation2 modelTimeRemappingAnimation;
    public final TransformKeyframes dropShadowAnimation;

    public CompositionLayer(LottieDrawable lottieDrawable, LayerModel model, List list, Composition composition) {
        super(lottieDrawable, model);
        AnimatableTransform timeRemapping = model.timeRemapping;
        if (timeRemapping != null) {
            addAnimation(timeRemappingAnimation = timeRemapping.createAnimation());
            timeRemappingAnimation.addUpdateListener(this);
            modelTimeRemappingAnimation = timeRemappingAnimation;
        } else {
            timeRemappingAnimation = null;
        }
        // Maps layer id to built layer for the parent pass. The top-level layer count is only a
        // capacity hint.
        LongSparseArray layerMap = new LongSparseArray<>(composition.layers.size());
        BaseLayer mattedLayer = null;
        // Walking backwards puts each masked layer before its matte. For the list [M, A], where A
        // has matte index 1, A is added first and remembered, then M becomes A's matteLayer and is
        // left out of layers.
        for (int index = list.size() - 1; index >= 0; index--) {
            LayerModel childModel = (LayerModel) list.get(index);
            // Indexes 0 to 5 build a layer. Index 0 builds a nested CompositionLayer from the
            // precomp found by refId, and index 4 also receives this layer and the composition.
            int type = ComposeUtils.zeroBasedIndex(childModel.layerType);
            BaseLayer layer;
            if (type == 0) {
                layer = new CompositionLayer(lottieDrawable, childModel, (List) composition.precomps.get(childModel.refId), composition);
            } else if (type == 1) {
                layer = new PreCompLayer(lottieDrawable, childModel);
            } else if (type == 2) {
                layer = new SolidLayer(lottieDrawable, childModel);
            } else if (type == 3) {
                layer = new ImageLayer(lottieDrawable, childModel);
            } else if (type == 4) {
                layer = new LottieCompositionLayer(lottieDrawable, childModel, this, composition);
            } else if (type == 5) {
                layer = new ShapeLayer(lottieDrawable, childModel);
            } else {
                // The type name in the warning comes from the raw layerType; unmatched values
                // print "null".
                String typeName;
                switch (childModel.layerType) {
                    case 1:
                        typeName = "PRE_COMP";
                        break;
                    case 2:
                        typeName = "SOLID";
                        break;
                    case 3:
                        typeName = "IMAGE";
                        break;
                    case 4:
                        typeName = "NULL";
                        break;
                    case 5:
                        typeName = "SHAPE";
                        break;
                    case 6:
                        typeName = "TEXT";
                        break;
                    case 7:
                        typeName = "UNKNOWN";
                        break;
                    default:
                        typeName = "null";
                        break;
                }
                LottieLog.warning("Unknown layer type ".concat(typeName));
                layer = null;
            }
            // A layer that was not built takes no part in matte pairing, so a masked layer pairs
            // with the next layer that was built.
            if (layer != null) {
                layerMap.put(layer.layerModel.layerId, layer);
                if (mattedLayer != null) {
                    // The previous layer uses this one as its matte
                    mattedLayer.matteLayer = layer;
                    mattedLayer = null;
                } else {
                    // Inserting at the front during the backward walk leaves layers in list order.
                    this.layers.add(0, layer);
                    int matteType = ComposeUtils.zeroBasedIndex(childModel.matteType);
                    // Matte index 1 or 2 marks this layer as masked by the next layer built, which
                    // is the one before it in the list.
                    if (matteType == 1 || matteType == 2) {
                        mattedLayer = layer;
                    }
                }
            }
        }
        // Parents are linked only after every child exists, so a parent later in the list is still
        // found. Matte layers are in the map, so they can have parents and can be parents. An id
        // with no match leaves parentLayer unchanged.
        for (int i = 0; i < layerMap.size(); i++) {
            BaseLayer layer = (BaseLayer) layerMap.get(layerMap.keyAt(i));
            if (layer != null) {
                BaseLayer parent = (BaseLayer) layerMap.get(layer.layerModel.parentId);
                if (parent != null) {
                    layer.parentLayer = parent;
                }
            }
        }
        DropShadowEffect dropShadowEffect = this.layerModel.dropShadowEffect;
        if (dropShadowEffect != null) {
            dropShadowAnimation = new TransformKeyframes(this, this, dropShadowEffect);
        } else {
            dropShadowAnimation = null;
        }
    }

    @Override
    public final void addValueCallback(Object property, LottieValueCallback callback) {
        super.addValueCallback(property, callback);
        // The time remap callback replaces the remap animation and is registered as a new
        // animation. A null callback restores the layer's own remap animation, if any.
        if (property == LottieProperty.TIME_REMAP) {
            if (callback == null) {
                timeRemappingAnimation = modelTimeRemappingAnimation;
                return;
            }
            (timeRemappingAnimation = new ValueCallbackKeyframeAnimation(callback, null)).addUpdateListener(this);
            addAnimation(timeRemappingAnimation);
            return;
        }
        // Properties are compared by identity. Autoboxing 5 uses the Integer cache, so this
        // matches a property passed as the boxed value 5, and the next check routes it to the
        // shadow color animation.
        Integer dropShadowColor = 5;
        TransformKeyframes transformKeyframes = this.dropShadowAnimation;
        // Each shadow property is dropped when this layer has no drop-shadow effect; the base
        // class still received it above.
        if (property == dropShadowColor && transformKeyframes != null) {
            transformKeyframes.colorAnimation.setValueCallback(callback);
            return;
        }
        if (property == LottieProperty.DROP_SHADOW_OPACITY && transformKeyframes != null) {
            transformKeyframes.setOpacityCallback(callback);
            return;
        }
        if (property == LottieProperty.DROP_SHADOW_DIRECTION && transformKeyframes != null) {
            transformKeyframes.directionAnimation.setValueCallback(callback);
            return;
        }
        if (property == LottieProperty.DROP_SHADOW_DISTANCE && transformKeyframes != null) {
            transformKeyframes.distanceAnimation.setValueCallback(callback);
            return;
        }
        if (property == LottieProperty.DROP_SHADOW_RADIUS && transformKeyframes != null) {
            transformKeyframes.radiusAnimation.setValueCallback(callback);
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix matrix, boolean z) {
        super.getBounds(outBounds, matrix, z);
        ArrayList arrayList = this.layers;
        // Each child writes its bounds into the zeroed scratch rect using boundsMatrix, and the
        // result is merged. RectF.union skips an empty rect, so a child with no area adds nothing.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            RectF bounds = this.rect;
            bounds.set(0.0f, 0.0f, 0.0f, 0.0f);
            ((BaseLayer) arrayList.get(size)).getBounds(bounds, this.boundsMatrix, true);
            outBounds.union(bounds);
        }
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int alpha, ColorFilterValue colorFilterValue) {
        TransformKeyframes transformKeyframes = this.dropShadowAnimation;
        boolean drawOffscreen = false;
        boolean hasEffect = colorFilterValue != null || transformKeyframes != null;
        LottieDrawable drawable = this.lottieDrawable;
        int childAlpha = 255;
        // A group pass is needed when layer opacity applies, there is more than one child and
        // alpha is below 255, or when a filter or shadow is present and applyShadowToLayers is
        // set. For example, with 3 children at alpha 128, the children draw at 255 and 128 is
        // applied once to the whole group, not once per overlapping child.
        if (drawable.applyOpacityToLayers && this.layers.size() > 1 && alpha != 255 || hasEffect && drawable.applyShadowToLayers) {
            drawOffscreen = true;
        }
        if (!drawOffscreen) {
            childAlpha = alpha;
        }
        if (transformKeyframes != null) {
            // Evaluating the shadow replaces any incoming filter with one computed from the matrix
            // and the child alpha.
            colorFilterValue = transformKeyframes.evaluate(matrix, childAlpha);
        }
        RectF clipRect = this.newClipRect;
        LayerModel model = this.layerModel;
        if (!this.clipToCompositionBounds && "__container".equals(model.name)) {
            clipRect.setEmpty();
            for (Object item : this.layers) {
                RectF bounds = this.childBounds;
                ((BaseLayer) item).getBounds(bounds, matrix, true);
                clipRect.union(bounds);
            }
        } else {
            // The precomp size is mapped through the matrix into canvas coordinates to form the
            // clip.
            clipRect.set(0.0f, 0.0f, model.preCompWidth, model.preCompHeight);
            matrix.mapRect(clipRect);
        }
        CompositeRenderer renderer = this.offscreenRenderer;
        Canvas targetCanvas;
        if (drawOffscreen) {
            LayerOptions options = this.offscreenOptions;
            options.filterValue = null;
            options.alpha = alpha;
            // In a group pass the filter moves to the offscreen layer: it is kept only when its
            // color alpha is above zero, and the children draw with no filter.
            if (colorFilterValue != null) {
                if (Color.alpha(colorFilterValue.color) > 0) {
                    options.filterValue = colorFilterValue;
                } else {
                    options.filterValue = null;
                }
                colorFilterValue = null;
            }
            targetCanvas = renderer.start(canvas, clipRect, options);
        } else {
            targetCanvas = canvas;
        }
        canvas.save();
        // clipRect returns false for an empty clip, and then no child is drawn; the offscreen pass
        // is still finished and the canvas restored.
        if (canvas.clipRect(clipRect)) {
            for (int size = this.layers.size() - 1; size >= 0; size--) {
                ((BaseLayer) this.layers.get(size)).draw(targetCanvas, matrix, childAlpha, colorFilterValue);
            }
        }
        if (drawOffscreen) {
            // The offscreen pass is finished before restore, so it is composited while the clip is
            // still active.
            renderer.finish();
        }
        canvas.restore();
    }

    @Override
    public final void resolveChildKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        // Forwards the same arguments to every child in list order, so all matches collect in the
        // one output list.
        int i2 = 0;
        while (true) {
            ArrayList arrayList2 = this.layers;
            if (i2 >= arrayList2.size()) {
                return;
            }
            ((BaseLayer) arrayList2.get(i2)).resolveKeyPath(keyPath, i, arrayList, keyPath2);
            i2++;
        }
    }

    @Override
    public final void setProgress(float f) {
        this.progress = f;
        // The base layer receives the raw value before the remap and offsets below change it.
        super.setProgress(f);
        BaseKeyframeAnimation2 timeRemapping = this.timeRemappingAnimation;
        LayerModel model = this.layerModel;
        if (timeRemapping != null) {
            Composition composition = this.lottieDrawable.composition;
            // The remap value times the frame rate gives a frame. The precomp start is subtracted,
            // and the result is divided by the drawable's full duration plus 0.01, which keeps the
            // divisor above zero when the start and end frames match. Value 1.0 at 30 fps, start
            // 0, range 0 to 60 gives 30 / 60.01, about 0.4999.
            float durationFrames = composition.endFrame - composition.startFrame + 0.01F;
            float startFrame = model.composition.startFrame;
            f = ((Float) timeRemapping.getValue() * model.composition.frameRate - startFrame) / durationFrames;
        }
        // Without a remap, progress is shifted back by the layer's start frame. Start frame 30 in
        // a 0 to 120 composition turns 0.5 into 0.25.
        if (this.timeRemappingAnimation == null) {
            Composition composition = model.composition;
            float durationFrames = composition.endFrame - composition.startFrame;
            f -= model.startFrame / durationFrames;
        }
        // A stretch of zero is skipped to avoid dividing by it, and "__container" is never
        // stretched. A stretch of 2 turns 0.25 into 0.125.
        if (model.timeStretch != 0.0f && !"__container".equals(model.name)) {
            f /= model.timeStretch;
        }
        ArrayList arrayList = this.layers;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            ((BaseLayer) arrayList.get(size)).setProgress(f);
        }
    }
}
