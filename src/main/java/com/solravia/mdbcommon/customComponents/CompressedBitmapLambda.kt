package com.solravia.mdbcommon.customComponents

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope

// Produces a downscaled, recompressed copy of the given bitmap, or null if there is none.
internal class CompressedBitmapLambda(
    private val bitmap: Bitmap?
) : suspend (ProduceStateScope<Bitmap?>) -> Unit {
    override suspend fun invoke(produceStateScope: ProduceStateScope<Bitmap?>) {
        val original = bitmap
        // A null bitmap yields null state. Otherwise the bitmap is resized and recompressed, then
        // decoded again before it is published.
        produceStateScope.value = if (original != null) {
            byteArrayToBitmap(compressBitmap(resizeBitmapWithAspectRatio(original, 100, 150), 80))
        } else {
            null
        }
    }
}
