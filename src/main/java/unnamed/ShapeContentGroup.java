/*
 * Draws a group of shape contents built from shape data, with an optional Transform that supplies
 * a matrix and an opacity. Drawing, bounds and path queries each combine a matrix with that
 * transform in reusable scratch Matrix, Path and RectF objects, then visit the children from last
 * to first. Drawing goes through an offscreen layer via CompositeRenderer when opacity or a shadow
 * has to apply to several children as one. Key-path lookup matches this group's name, then passes
 * the search down to its children.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContentGroup implements MatrixRenderer, PathProvider, ContentHolder, KeyPathElement {
    /**
     * The paint for the offscreen layer. Its alpha and shadow are overwritten on every offscreen
     * draw.
     */
    public final LayerOptions paint = new LayerOptions(2);
    public final RectF contentBounds = new RectF();
    public final CompositeRenderer compositor = new CompositeRenderer();
    /**
     * A scratch matrix shared by getBounds, drawOverlay and getPath, each of which overwrites it.
     * When drawOverlay calls getBounds, the matrix is rebuilt to the same value.
     */
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF tempBounds = new RectF();
    public final String name;
    public final LottieDrawable drawable;
    public final boolean hidden;
    public final ArrayList contents;
    /**
     * Built on the first call to getPathContents and cached from then on.
     */
    public ArrayList pathContents;
    public Transform transform;

    public ShapeContentGroup(LottieDrawable drawable, BaseLayer baseLayer, ShapeGroupData shapeGroupData, Composition composition) {
        // The transform comes from the first ConnectionConfig among the items, while every item is
        // still offered to createContents.
        this(drawable, baseLayer, shapeGroupData.name, shapeGroupData.hidden, createContents(drawable, baseLayer, shapeGroupData.items, composition), findTransform(shapeGroupData.items));
    }

    private static ArrayList createContents(LottieDrawable drawable, BaseLayer baseLayer, List list, Composition composition) {
        ArrayList arrayList = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            // Items whose toContent returns null are dropped, so contents can be shorter than the
            // item list.
            Content2 content2 = ((ContentFactory) list.get(i)).toContent(drawable, composition, baseLayer);
            if (content2 != null) {
                arrayList.add(content2);
            }
        }
        return arrayList;
    }

    private static ConnectionConfig findTransform(List list) {
        for (int i = 0; i < list.size(); i++) {
            ContentFactory contentFactory = (ContentFactory) list.get(i);
            if (contentFactory instanceof ConnectionConfig) {
                return (ConnectionConfig) contentFactory;
            }
        }
        return null;
    }

    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        // Children are visited last to first. Each receives the outer list plus the children after
        // it as one argument, and the children before it as the other. With children A, B and C: C
        // gets (list, [A, B]), B gets (list + [C], [A]), and A gets (list + [C, B], []). The
        // second argument of this method is not used.
        ArrayList arrayList = new ArrayList(list.size() + this.contents.size());
        arrayList.addAll(list);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content2 content2 = (Content2) this.contents.get(size);
            content2.setContents(arrayList, this.contents.subList(0, size));
            arrayList.add(content2);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList arrayList, KeyPath currentPath) {
        String str = this.name;
        KeyPath newPath;
        // A group named "__container" adds no key to the path and never reports itself as a match,
        // but it still passes the search to its children.
        if (keyPath.matches(depth, str) || "__container".equals(str)) {
            if (!"__container".equals(str)) {
                // A copy is made so that this group's key does not leak into the path that
                // siblings receive.
                newPath = new KeyPath(currentPath);
                newPath.keys.add(str);
                if (keyPath.fullyResolvesTo(depth, str)) {
                    KeyPath resolvedPath = new KeyPath(newPath);
                    resolvedPath.resolvedElement = this;
                    arrayList.add(resolvedPath);
                }
            } else {
                newPath = currentPath;
            }
            if (keyPath.propagateToChildren(depth, str)) {
                int childDepth = depth + keyPath.incrementDepthBy(depth, str);
                for (int i2 = 0; i2 < this.contents.size(); i2++) {
                    Content2 content2 = (Content2) this.contents.get(i2);
                    if (content2 instanceof KeyPathElement) {
                        ((KeyPathElement) content2).resolveKeyPath(keyPath, childDepth, arrayList, newPath);
                    }
                }
            }
        }
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, PropertyCallback callback) {
        // Value callbacks reach only the transform. A group without a transform ignores them.
        Transform transformAnimation = this.transform;
        if (transformAnimation != null) {
            transformAnimation.applyValueCallback(colorFilter, callback);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        // The result is unioned into rectF, so a caller wanting only this group's bounds must
        // clear rectF first, as drawOverlay does.
        this.matrix.set(matrix);
        Transform transformAnimation = this.transform;
        if (transformAnimation != null) {
            this.matrix.preConcat(transformAnimation.getMatrix());
        }
        this.tempBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content2 content2 = (Content2) this.contents.get(size);
            if (content2 instanceof MatrixRenderer) {
                ((MatrixRenderer) content2).getBounds(this.tempBounds, this.matrix, applyParents);
                rectF.union(this.tempBounds);
            }
        }
    }

    @Override
    public final String getName() {
        throw null;
    }

    public final List getPathContents() {
        if (this.pathContents == null) {
            this.pathContents = new ArrayList();
            for (int i = 0; i < this.contents.size(); i++) {
                Content2 content2 = (Content2) this.contents.get(i);
                if (content2 instanceof PathProvider) {
                    this.pathContents.add((PathProvider) content2);
                }
            }
        }
        return this.pathContents;
    }

    @Override
    public final void drawOverlay(Canvas canvas, Matrix matrix, int alpha, ColorFilterValue colorFilterValue) {
        if (this.hidden) {
            return;
        }
        this.matrix.set(matrix);
        Transform transformAnimation = this.transform;
        if (transformAnimation != null) {
            this.matrix.preConcat(transformAnimation.getMatrix());
            KeyframeAnimation opacity = transformAnimation.opacity;
            // Opacity is a 0–100 percentage scaled onto 0–255 alpha, where a missing opacity
            // counts as 100. For example, opacity 50 with alpha 200 gives 0.5 × 200 / 255 × 255 =
            // 100.
            alpha = (int) ((opacity == null ? 100 : ((Integer) opacity.getValue()).intValue()) / 100.0f * alpha / 255.0f * 255.0f);
        }
        LottieDrawable lottieDrawable = this.drawable;
        boolean offscreen = true;
        // A layer is needed in two cases. The first is when layer opacity is enabled, at least two
        // children implement MatrixRenderer and alpha is not 255. The second is when a shadow is
        // given, shadows on layers are enabled and there are at least two such children.
        boolean opacityNeedsLayer = lottieDrawable.applyOpacityToLayers && hasMultipleFills() && alpha != 255;
        if ((colorFilterValue == null || !lottieDrawable.applyShadowToLayers || !hasMultipleFills()) && !opacityNeedsLayer) {
            offscreen = false;
        }
        // Children draw fully opaque when the group alpha is applied by the offscreen layer
        int childAlpha = offscreen ? 255 : alpha;
        if (offscreen) {
            this.contentBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
            // Measured with the incoming matrix, because getBounds applies the transform itself.
            getBounds(this.contentBounds, matrix, true);
            LayerOptions paint = this.paint;
            paint.alpha = alpha;
            if (colorFilterValue != null) {
                // A shadow colour with zero alpha is dropped. Either way the shadow moves to the
                // layer paint, and the children receive none.
                if (Color.alpha(colorFilterValue.color) > 0) {
                    paint.shadow = colorFilterValue;
                } else {
                    paint.shadow = null;
                }
                colorFilterValue = null;
            } else {
                paint.shadow = null;
            }
            canvas = this.compositor.start(canvas, this.contentBounds, paint);
        } else if (colorFilterValue != null) {
            // Without a layer, children get a new ColorFilterValue built from the given one, with
            // its alpha set to the group alpha.
            ColorFilterValue alphaCopy = new ColorFilterValue(colorFilterValue);
            alphaCopy.applyAlpha(childAlpha);
            colorFilterValue = alphaCopy;
        }
        // Drawing from last to first means the first child ends up on top.
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Object obj = this.contents.get(size);
            if (obj instanceof MatrixRenderer) {
                ((MatrixRenderer) obj).drawOverlay(canvas, this.matrix, childAlpha, colorFilterValue);
            }
        }
        if (offscreen) {
            // This closes the layer opened by compositor.start, and the two calls must stay
            // paired.
            this.compositor.finish();
        }
    }

    @Override
    public final Path getPath() {
        // Only the transform matrix is used, never a parent matrix. A hidden group still resets
        // the matrix and then returns an empty path.
        this.matrix.reset();
        Transform transformAnimation = this.transform;
        if (transformAnimation != null) {
            this.matrix.set(transformAnimation.getMatrix());
        }
        this.path.reset();
        if (this.hidden) {
            return this.path;
        }
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content2 content2 = (Content2) this.contents.get(size);
            if (content2 instanceof PathProvider) {
                this.path.addPath(((PathProvider) content2).getPath(), this.matrix);
            }
        }
        return this.path;
    }

    /**
     * Counts children that implement MatrixRenderer and stops at two, so the result says whether
     * at least two drawable children exist.
     */
    public final boolean hasMultipleFills() {
        int i = 0;
        for (int i2 = 0; i2 < this.contents.size(); i2++) {
            if ((this.contents.get(i2) instanceof MatrixRenderer) && (i = i + 1) >= 2) {
                return true;
            }
        }
        return false;
    }

    public ShapeContentGroup(LottieDrawable drawable, BaseLayer baseLayer, String name, boolean hidden, ArrayList arrayList, ConnectionConfig transformData) {
        this.name = name;
        this.drawable = drawable;
        this.hidden = hidden;
        this.contents = arrayList;
        // The transform's animations are registered on the base layer. This group listens to the
        // transform so that onValueChanged invalidates the drawable.
        if (transformData != null) {
            Transform transformAnimation = new Transform(transformData);
            this.transform = transformAnimation;
            transformAnimation.addAnimationsToLayer(baseLayer);
            this.transform.addListener(this);
        }
        // KeyPathResolver children are collected last to first, then called in reverse of that,
        // which is their order in contents. Each receives a new list iterator positioned past the
        // last element of contents.
        ArrayList arrayList2 = new ArrayList();
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            Content2 content2 = (Content2) arrayList.get(size);
            if (content2 instanceof KeyPathResolver) {
                arrayList2.add((KeyPathResolver) content2);
            }
        }
        for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
            ((KeyPathResolver) arrayList2.get(size2)).absorbContent(arrayList.listIterator(arrayList.size()));
        }
    }
}
