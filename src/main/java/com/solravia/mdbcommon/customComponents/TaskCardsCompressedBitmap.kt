/*
 * Publishes a resized, recompressed copy of a bitmap as this produceState value, or null when
 * given null.
 */
package com.solravia.mdbcommon.customComponents

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope

internal suspend fun ProduceStateScope<Bitmap?>.compressedBitmap(imageBitmap: Bitmap?) {
    // The bitmap goes through resizeBitmapWithAspectRatio with 300 and 350, then compressBitmap
    // with 80, then back through byteArrayToBitmap.
    value = imageBitmap?.let { byteArrayToBitmap(compressBitmap(resizeBitmapWithAspectRatio(it, 300, 350), 80)) }
}
