/*
 * Canvas draw callback that fits a drawable's content into the draw area. Each call rebuilds the
 * shared matrix from contentScale and alignment applied to the bounds rectangle, reconfigures the
 * drawable, passes it either a marker's startProgress or the alphaProvider value, sizes it to
 * bounds and draws its layer through the matrix. When the async flag is on, drawing runs under the
 * drawable's semaphore, and after release an update runnable is queued if the layer's progress
 * differs from the animator's value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.ScaleFactor;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.HashSet;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;

public final class ScaledImageDrawer
extends Lambda
implements Function1 {
    /**
     * Only its width and height are used: as the content size for scaling and as the drawable's
     * bounds.
     */
    public final Rect bounds;
    public final ContentScale contentScale;
    public final Alignment alignment;
    /**
     * Reused across calls; invoke resets it before adding the translate and scale, so no transform
     * carries over from an earlier frame.
     */
    public final Matrix matrix;
    public final LottieDrawable drawable;
    public final Composition bitmapRef;
    public final Context context;
    public final NoArgSupplier alphaProvider;
    public final MutableState drawingState;

    public ScaledImageDrawer(Rect bounds, ContentScale contentScale, Alignment alignment, Matrix matrix, LottieDrawable drawable, Composition bitmapRef, Context context, NoArgSupplier alphaProvider, MutableState drawingState) {
        super(1);
        this.bounds = bounds;
        this.contentScale = contentScale;
        this.alignment = alignment;
        this.matrix = matrix;
        this.drawable = drawable;
        this.bitmapRef = bitmapRef;
        this.context = context;
        this.alphaProvider = alphaProvider;
        this.drawingState = drawingState;
    }

    @Override
    public final Object invoke(Object object) {
        DrawScope drawScope = (DrawScope)object;
        Intrinsics.r(drawScope, "$this$Canvas");
        Canvas canvas = drawScope.getDrawContext().getCanvas();
        Rect bounds = this.bounds;
        long compositionSize = SizeKt.Size(bounds.width(), bounds.height());
        long intSize = IntSizeKt.IntSize(MathHelpers.roundToInt(Size.getWidth_impl(drawScope.getSize_NH_jbRc())),
                MathHelpers.roundToInt(Size.getHeight_impl(drawScope.getSize_NH_jbRc())));
        long drawSize = drawScope.getSize_NH_jbRc();
        long scaleFactor = this.contentScale.computeScaleFactor_H7hwNQA(compositionSize, drawSize);
        float width = Size.getWidth_impl(compositionSize);
        // Example: bounds 200x100 scaled by 1.5 on both axes gives 300x150, which alignment places
        // inside the rounded draw size; the int casts truncate, so a scaled 100.7 becomes 100.
        int scaledWidth = (int)(ScaleFactor.getScaleX_impl(scaleFactor) * width);
        float height = Size.getHeight_impl(compositionSize);
        long scaledSize = IntSizeKt.IntSize(scaledWidth, (int)(ScaleFactor.getScaleY_impl(scaleFactor) * height));
        LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        long offset = this.alignment.align_KFBX0sM(scaledSize, intSize, layoutDirection);
        Matrix matrix = this.matrix;
        matrix.reset();
        // preTranslate followed by preScale makes the matrix scale points first and translate
        // second, so the alignment offset is applied in draw-area pixels and is not itself scaled.
        matrix.preTranslate(IntOffset.getX_impl(offset), IntOffset.getY_impl(offset));
        matrix.preScale(ScaleFactor.getScaleX_impl(scaleFactor), ScaleFactor.getScaleY_impl(scaleFactor));
        CurrentMetadata flag = CurrentMetadata.MergePathsApi19;
        LottieDrawable drawable = this.drawable;
        // The result of remove is kept so that drawable.c() runs only when the flag was actually
        // present and drawable.a is non-null.
        boolean removed = ((HashSet)drawable.k.b).remove(flag);
        if (drawable.a != null && removed) {
            drawable.c();
        }
        drawable.M = 1;
        drawable.e();
        drawable.N = 1;
        drawable.o(this.bitmapRef);
        // only an empty state is supported here
        if (this.drawingState.getValue() != null) {
            // A non-null value aborts the whole draw call with ClassCastException before the
            // drawable's bounds are set or anything is drawn.
            throw new ClassCastException();
        }
        drawable.o = false;
        drawable.p = true;
        if (!drawable.l) {
            drawable.l = true;
            RootLayer currentLayer = drawable.m;
            if (currentLayer != null) {
                currentLayer.clipToBounds = true;
            }
            drawable.invalidateSelf();
        }
        if (drawable.q) {
            drawable.q = false;
            drawable.invalidateSelf();
        }
        AnimationMarker marker = drawable.j();
        // marker.startProgress is used only when drawable.b(context) returns false and a marker
        // exists; otherwise the alphaProvider value, which must be a Number, is passed instead.
        if (!drawable.b(this.context) && marker != null) {
            drawable.q(marker.startProgress);
        } else {
            drawable.q(((Number)this.alphaProvider.invoke()).floatValue());
        }
        drawable.setBounds(0, 0, bounds.width(), bounds.height());
        android.graphics.Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(canvas);
        RootLayer layer = drawable.m;
        Composition composition = drawable.a;
        // Nothing is drawn until both layer and composition are non-null; the method still returns
        // Unit.
        if (layer != null && composition != null) {
            int asyncMode = drawable.N;
            // drawing holds the lock only when asynchronous updates are enabled
            boolean asyncUpdates = (asyncMode == 0 ? 1 : asyncMode) == 2;
            ThreadPoolExecutor executor = LottieDrawable.Q;
            Semaphore semaphore = drawable.G;
            ProgressUpdateRunnable updateRunnable = drawable.J;
            ProgressAnimator animator = drawable.b;
            try {
                if (asyncUpdates) {
                    semaphore.acquire();
                    if (drawable.r()) {
                        drawable.q(animator.animatedValue());
                    }
                }
                int alpha = drawable.n;
                if (drawable.r) {
                    nativeCanvas.save();
                    nativeCanvas.concat(matrix);
                    drawable.m(nativeCanvas, layer);
                    nativeCanvas.restore();
                } else {
                    layer.draw(nativeCanvas, matrix, alpha, null);
                }
                drawable.F = false;
            }
            catch (InterruptedException interruptedException) {
                // interrupted while waiting for the lock; the frame is skipped
            }
            finally {
                // The release sits in finally, so an exception thrown while drawing still frees
                // the semaphore.
                if (asyncUpdates) {
                    semaphore.release();
                    // Exact float comparison: any difference queues the update runnable on the
                    // static executor.
                    if (layer.progress != animator.animatedValue()) {
                        executor.execute(updateRunnable);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
