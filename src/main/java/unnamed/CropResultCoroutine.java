/*
 * Runs once an image load finishes and applies the result to the CropImageView held by the load
 * job's view reference. It touches the view only while the coroutine scope is still active and the
 * reference still holds a view; otherwise it recycles the loaded bitmap. When the view is
 * available, a successful result is passed to the view. After that the owning CropImageActivity,
 * if set, either applies its crop options or receives the error.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;

public final class CropResultCoroutine extends SuspendBlock implements BinaryFunction {
    public Object L$0;
    public final ImageLoadJob this$0;
    public final ImageLoadResult var$result;

    public CropResultCoroutine(ImageLoadJob imageLoadJob, ImageLoadResult loadResult, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = imageLoadJob;
        this.var$result = loadResult;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        CropResultCoroutine cropResultCoroutine = new CropResultCoroutine(this.this$0, this.var$result,
                continuation);
        // create makes a fresh instance for each run and stores the scope in L$0, where
        // invokeSuspend reads it back.
        cropResultCoroutine.L$0 = obj;
        return cropResultCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke must receive a TaskScope and a continuation; the outcome of invokeSuspend is
        // discarded and Unit is returned.
        CropResultCoroutine cropResultCoroutine = (CropResultCoroutine) create((TaskScope) obj, (Continuation2) obj2);
        cropResultCoroutine.invokeSuspend(UnitResult.INSTANCE);
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any view work.
        ResultUtils.throwIfFailure(obj);
        TaskScope scope = (TaskScope) this.L$0;
        CropImageView cropImageView;
        if (ServiceNames.isScopeActive(scope)
                && (cropImageView = (CropImageView) this.this$0.viewReference.get()) != null) {
            cropImageView.G = null;
            cropImageView.j();
            // A non-null error means the load failed: the bitmap is not handed to the view, but
            // the activity is still informed.
            Exception exc = (Exception) this.var$result.error;
            if (exc == null) {
                ImageLoadResult loadResult = this.var$result;
                int i = loadResult.rotation;
                cropImageView.k = i;
                cropImageView.h((Bitmap) loadResult.bitmap, 0, (Uri) loadResult.uri, loadResult.sampleSize, i);
            }
            CropImageActivity cropImageActivity = cropImageView.w;
            if (cropImageActivity != null) {
                NullChecks.checkArgument((Uri) this.var$result.uri, "uri");
                if (exc == null) {
                    CropImageOptions cropImageOptions = cropImageActivity.b;
                    // Each of the three option reads throws if the activity's options were never
                    // set.
                    if (cropImageOptions == null) {
                        NullChecks.throwUninitialized("cropImageOptions");
                        throw null;
                    }
                    Rect rect = cropImageOptions.O;
                    // The local is reassigned to the activity's own view, so the following steps
                    // act on that view rather than the job's.
                    if (rect != null && (cropImageView = cropImageActivity.c) != null) {
                        CropOverlayView cropOverlayView = cropImageView.b;
                        NullChecks.checkValue(cropOverlayView);
                        cropOverlayView.j(rect);
                    }
                    CropImageOptions cropImageOptions2 = cropImageActivity.b;
                    if (cropImageOptions2 == null) {
                        NullChecks.throwUninitialized("cropImageOptions");
                        throw null;
                    }
                    int i2 = cropImageOptions2.P;
                    // Only the difference from the view's current value is passed, for example an
                    // option of 90 against a current 30 passes 60; zero or negative option values
                    // skip this step.
                    if (i2 > 0 && (cropImageView = cropImageActivity.c) != null && cropImageView.l != i2) {
                        cropImageView.g(i2 - cropImageView.l);
                    }
                    CropImageOptions cropImageOptions3 = cropImageActivity.b;
                    if (cropImageOptions3 == null) {
                        NullChecks.throwUninitialized("cropImageOptions");
                        throw null;
                    }
                    if (cropImageOptions3.Y) {
                        cropImageActivity.p();
                    }
                } else {
                    cropImageActivity.q(null, exc, 1);
                }
            }
        } else {
            // The scope is no longer active or the view is gone, so nothing will display the
            // bitmap and it is recycled.
            Bitmap bitmap = (Bitmap) this.var$result.bitmap;
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        return UnitResult.INSTANCE;
    }
}
