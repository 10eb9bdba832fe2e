package com.solravia.mdbcommon.customComponents

import android.graphics.Bitmap

import androidx.compose.runtime.ProduceStateScope

// Publishes a resized and recompressed copy of the bitmap, or null when there is none.
suspend fun ProduceStateScope<Bitmap?>.compressedBitmapProducer(
  imageBitmap: Bitmap?
) {
  // Null input publishes null. The 100, 150 and 80 arguments are the same for every caller.
  this.value = imageBitmap?.let {
    byteArrayToBitmap(
      compressBitmap (
        resizeBitmapWithAspectRatio(it, 100, 150), 80
      )
    )
  }
}
