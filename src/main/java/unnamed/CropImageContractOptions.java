/*
 * Value pair of an image Uri and cropping options, with equality and hashing defined over both
 * fields, so two instances with equal contents count as the same request.
 */
package unnamed;

import android.net.Uri;

import com.canhub.cropper.CropImageOptions;
import kotlin.jvm.internal.Intrinsics;

public final class CropImageContractOptions {
    public final Uri uri;
    public final CropImageOptions options;

    public CropImageContractOptions(Uri uri, CropImageOptions cropImageOptions) {
        this.uri = uri;
        this.options = cropImageOptions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropImageContractOptions)) {
            return false;
        }
        CropImageContractOptions cropImageContractOptions = (CropImageContractOptions) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a missing uri matches another missing
        // uri.
        return Intrinsics.areEqual(this.uri, cropImageContractOptions.uri) && Intrinsics.areEqual(this.options, cropImageContractOptions.options);
    }

    @Override
    public final int hashCode() {
        Uri uri = this.uri;
        // A null uri contributes 0; for example, a null uri and an options hash of 7 give 7.
        // options must be non-null here.
        return ((uri == null ? 0 : uri.hashCode()) * 31) + this.options.hashCode();
    }

    @Override
    public final String toString() {
        return "CropImageContractOptions(uri=" + this.uri + ", cropImageOptions=" + this.options + ')';
    }
}
