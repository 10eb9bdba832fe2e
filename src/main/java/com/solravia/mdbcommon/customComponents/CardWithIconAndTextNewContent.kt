/*
 * Renders a card's content as a centered column: an optional 75 x 60 dp icon, a label, and a
 * sub-label when one is given. The icon string is checked with isBase64Image. Base64 data is
 * decoded once per string and handed to CompressedBitmapLambda, which produceState runs to yield a
 * smaller copy. Any other string is resolved as a drawable name through the current Context. The
 * label and sub-label share color and maxLines, and their test tags are built from id.
 */
package com.solravia.mdbcommon.customComponents

import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.R

// Card content: an optional icon (Base64 data or drawable name) above a label and an optional sub-label.
internal class CardWithIconAndTextNewContent(
    private val id: String,
    private val withicon: Boolean,
    private val icon: String,
    private val label: String,
    private val lbltextsize: TextUnit,
    private val lbltextweight: FontWeight,
    private val lbltextcolor: Color,
    private val maxLines: Int,
    private val sublabel: String?,
    private val sublbltextsize: TextUnit
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag(id),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (withicon) {
                if (isBase64Image(icon)) {
                    Log.e("imageRes", icon)
                    // remember keyed on icon decodes the Base64 data only when the string changes,
                    // not on every recomposition.
                    val value = remember(icon) { base64ToBitmap(icon) }
                    // The producer is keyed on the decoded bitmap, so a new one is built only when
                    // that bitmap changes.
                    val producer = remember(value) { CompressedBitmapLambda(value) }
                    // produceState starts at null and reruns the producer in a coroutine whenever
                    // value or producer change. The frames after a new icon therefore show no
                    // image until the compressed bitmap is set.
                    val compressedBitmap: Bitmap? = produceState<Bitmap?>(null, value, producer).value
                    // Null here means either not yet produced or nothing decoded. In both cases no
                    // Image is composed, and the column holds only the labels.
                    if (compressedBitmap != null) {
                        Image(
                            painter = BitmapPainter(compressedBitmap.asImageBitmap()),
                            contentDescription = "Base64 Image",
                            modifier = Modifier
                                .fillMaxHeight()
                                .wrapContentWidth()
                                .size(75.dp, 60.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                } else {
                    val drawableResId: Int = getDrawableFromString(LocalContext.current, icon)
                    // A result of 0 is treated as no drawable found, so an unknown name leaves the
                    // icon slot empty instead of calling painterResource.
                    if (drawableResId != 0) {
                        Image(
                            painter = painterResource(drawableResId),
                            contentDescription = "Drawable Image",
                            modifier = Modifier
                                .fillMaxHeight()
                                .wrapContentWidth()
                                .size(75.dp, 60.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            } else {
                // Without an icon a placeholder image is still composed, but with zero size.
                Image(
                    painterResource(R.drawable.viewalltrans),
                    "Picture",
                    Modifier.size(0.dp)
                )
            }
            CustomLabel(
                "lbl_" + id,
                label,
                lbltextsize,
                lbltextweight,
                lbltextcolor,
                TextAlign.Center,
                maxLines,
                contentPadding = 2.dp
            )
            // Only null suppresses the sub-label, so an empty string still composes one.
            // lbltextweight is not passed, so the sub-label uses CustomLabel's own weight.
            if (sublabel != null) {
                CustomLabel(
                    "sublbl_" + id,
                    sublabel,
                    sublbltextsize,
                    color = lbltextcolor,
                    align = TextAlign.Center,
                    maxLines = maxLines,
                    contentPadding = 2.dp
                )
            }
        }
    }
}
