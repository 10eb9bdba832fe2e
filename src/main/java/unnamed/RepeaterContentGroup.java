/*
 * Draws a group of shape contents several times, each copy under its own transform matrix and with
 * an opacity blended between a start and an end value. buildContents must run first: it takes the
 * contents that precede this repeater in the shared list and wraps them in a ShapeContentGroup,
 * which setContents, transformBounds, resolveKeyPath, drawOverlay and getPath all use. The copies
 * and offset values are read at each draw, so the number and placement of copies follow their
 * current values.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContentGroup
        implements MatrixRenderer, PathProvider, KeyPathResolver, ContentHolder, CheckableSerializer {
    /**
     * Scratch matrix that drawOverlay and getPath overwrite for each copy; it carries nothing from
     * one call to the next.
     */
    public final Matrix tempMatrix = new Matrix();
    /**
     * getPath resets and refills this one path on every call, so a caller that keeps the returned
     * path sees it change on the next getPath.
     */
    public final Path repeatedPath = new Path();
    public final ep0 drawable;
    public final Transform transform;
    public final vb layer;
    public final boolean hidden;
    public final String name;
    public final s80 copies;
    public final s80 offset;
    public ShapeContentGroup contents;

    public RepeaterContentGroup(
            ep0 drawable, vb layer, RepeaterData repeaterData) {
        // Copies and offset each get an animation object built from the repeater data, passed to
        // layer.f and given this group through a, the same pattern the transform follows with
        // addAnimationsToLayer and addListener.
        this.drawable = drawable;
        this.layer = layer;
        this.name = repeaterData.name;
        this.hidden = repeaterData.hidden;
        s80 animation = repeaterData.copies.a();
        this.copies = animation;
        layer.f(animation);
        animation.a(this);
        s80 offsetAnimation = ((r5) repeaterData.offset).a();
        this.offset = offsetAnimation;
        layer.f(offsetAnimation);
        offsetAnimation.a(this);
        ConnectionConfig transform = (ConnectionConfig) repeaterData.transform;
        this.transform = new Transform(transform);
        this.transform.addAnimationsToLayer(layer);
        this.transform.addListener(this);
    }

    @Override
    public final void invalidate() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        this.contents.setContents(list, list2);
    }

    @Override
    public final void resolveKeyPath(
            bl0 keyPath, int i, ArrayList arrayList, bl0 keyPath2) {
        KeyPathUtils.resolveKeyPath(keyPath, i, arrayList, keyPath2, this);
        for (int i2 = 0; i2 < this.contents.contents.size(); i2++) {
            Content2 content = (Content2) this.contents.contents.get(i2);
            if (content instanceof CheckableSerializer) {
                KeyPathUtils.resolveKeyPath(keyPath, i, arrayList, keyPath2, (CheckableSerializer) content);
            }
        }
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, pp0 valueCallback) {
        // The transform gets the first chance at the key; copies and offset are checked only when
        // it returns false.
        if (this.transform.applyValueCallback(colorFilter, valueCallback)) {
            return;
        }
        // colorFilter is compared by identity with jp0.p and jp0.q; any other key is ignored.
        if (colorFilter == jp0.p) {
            this.copies.j(valueCallback);
        } else if (colorFilter == jp0.q) {
            this.offset.j(valueCallback);
        }
    }

    @Override
    public final void transformBounds(RectF rectF, Matrix matrix, boolean z
    ) {
        this.contents.transformBounds(rectF, matrix, z);
    }

    @Override
    public final void buildContents(ListIterator listIterator) {
        // A second call leaves both the built group and the list untouched.
        if (this.contents != null) {
            return;
        }
        // Skip back to this repeater, then take every content before it.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        // For the list A, B, this, C with the iterator at its end, the walk stops at this; B and A
        // are then taken and removed, reversed to A, B, and the list is left as this, C.
        ArrayList arrayList = new ArrayList();
        while (listIterator.hasPrevious()) {
            arrayList.add((Content2) listIterator.previous());
            listIterator.remove();
        }
        Collections.reverse(arrayList);
        this.contents = new ShapeContentGroup(this.drawable, this.layer, "Repeater", this.hidden, arrayList, null);
    }

    @Override
    public final void drawOverlay(Canvas canvas, Matrix matrix, int i, ColorFilterValue colorFilterValue) {
        // The count is truncated for the loop but not for the opacity fraction: copies 2.7 draws
        // copies 1 and 0, and copy 1 uses fraction 1 / 2.7.
        float floatValue = ((Float) this.copies.e()).floatValue();
        float floatValue2 = ((Float) this.offset.e()).floatValue();
        Transform transform = this.transform;
        float floatValue3 = ((Float) transform.startOpacity.e()).floatValue() / 100.0f;
        float floatValue4 = ((Float) transform.endOpacity.e()).floatValue() / 100.0f;
        // Counting down draws copy 0 last, so it ends on top; a count below one draws nothing.
        for (int i2 = ((int) floatValue) - 1; i2 >= 0; i2--) {
            float f = i2;
            this.tempMatrix.set(matrix);
            // Each copy's matrix is the parent matrix followed by the transform for its index plus
            // offset, so a fractional offset shifts every copy by the same amount.
            this.tempMatrix.preConcat(this.transform.getMatrixForCopy(f + floatValue2));
            // The opacity percentages are scaled to 0 to 1, blended by the copy's fraction of the
            // count, and multiplied by the incoming alpha i.
            this.contents.drawOverlay(
                    canvas,
                    this.tempMatrix,
                    (int) (KeyPathUtils.lerp(floatValue3, floatValue4, f / floatValue) * i),
                    colorFilterValue
            );
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        // Unlike drawOverlay, no parent matrix is applied; each copy is the contents' path under
        // the transform matrix for its index plus offset.
        Path path = this.contents.getPath();
        this.repeatedPath.reset();
        float floatValue = ((Float) this.copies.e()).floatValue();
        float floatValue2 = ((Float) this.offset.e()).floatValue();
        for (int i = ((int) floatValue) - 1; i >= 0; i--) {
            this.tempMatrix.set(this.transform.getMatrixForCopy(i + floatValue2));
            this.repeatedPath.addPath(path, this.tempMatrix);
        }
        return this.repeatedPath;
    }
}
