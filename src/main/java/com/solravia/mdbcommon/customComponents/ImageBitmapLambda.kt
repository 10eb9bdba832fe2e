/*
 * Supplies produceState with the bitmap decoded from Base64 icon data.
 */
package com.solravia.mdbcommon.customComponents

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap

// Produces the bitmap decoded from the Base64 icon data.
internal class ImageBitmapLambda(
    private val icon: String
) : suspend (ProduceStateScope<Bitmap?>) -> Unit {
    override suspend fun invoke(produceStateScope: ProduceStateScope<Bitmap?>) {
        // Sets the state once; whatever base64ToBitmap returns, null included, becomes the value.
        produceStateScope.value = base64ToBitmap(icon)
    }
}
