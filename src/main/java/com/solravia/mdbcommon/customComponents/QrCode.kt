package com.solravia.mdbcommon.customComponents

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A QR code picture (nothing while [imageSrc] is null). */
@Composable
fun QrCode(padding: Dp, imageSrc: Bitmap?) {
    if (imageSrc == null) return
    Image(
        bitmap = imageSrc.asImageBitmap(),
        contentDescription = null,
        modifier = Modifier.padding(padding).size(220.dp).semantics { contentDescription = "qr_code_img" }
    )
}
