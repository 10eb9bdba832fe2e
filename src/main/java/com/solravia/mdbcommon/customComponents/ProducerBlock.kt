/*
 * Wraps a bitmap as a reusable suspend function object for produceState, delegating to
 * compressedBitmapProducer with that bitmap.
 */
package com.solravia.mdbcommon.customComponents

import android.graphics.Bitmap

import androidx.compose.runtime.ProduceStateScope

class ProducerBlock(
  private val imageBitmap: Bitmap?
) : suspend (ProduceStateScope<Bitmap?>) -> Unit {
  override suspend fun invoke(scope: ProduceStateScope<Bitmap?>) {
    scope.compressedBitmapProducer(imageBitmap)
  }
}
