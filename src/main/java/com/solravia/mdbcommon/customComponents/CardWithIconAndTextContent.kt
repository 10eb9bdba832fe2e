/*
 * Renders a card body as a centered, full-width column holding an optional icon, a label and, when
 * present, a sublabel, with the column tagged by id for tests. A base64 icon string is decoded
 * once per icon value. The decoded bitmap is then passed through a ProducerBlock inside
 * produceState to get a resized, recompressed copy, and that image is shown only after the copy
 * arrives. Any other icon string is resolved to a drawable resource instead. invoke simply
 * forwards to invokeContent.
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
import androidx.compose.runtime.getValue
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

class CardWithIconAndTextContent(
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
  fun invokeContent(
    columnScope: ColumnScope
  ) {
    Column(
      modifier = Modifier.fillMaxWidth().wrapContentHeight().testTag(id),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      when (withicon) {
        true -> {
          if (isBase64Image(icon)) {
            Log.e("imageRes", icon)
            // Keyed on icon, so decoding runs again only when the icon string changes, not on
            // every recomposition.
            val bitmap = remember(icon) { base64ToBitmap(icon) }
            // ProducerBlock has no equals override, so a new instance would be a different
            // produceState key and restart production. Remembering it per bitmap keeps the key
            // stable.
            val producer = remember(bitmap) { ProducerBlock(bitmap) }
            // Starts as null, so nothing is drawn until the producer publishes a value. A null
            // bitmap also stays null and draws nothing.
            val compressedBitmap by produceState<Bitmap?>(null, bitmap, producer)
            compressedBitmap?.let {
              Image(
                painter = BitmapPainter(it.asImageBitmap()),
                contentDescription = "Base64 Image",
                modifier = Modifier.fillMaxHeight().wrapContentWidth().size(75.dp, 60.dp),
                contentScale = ContentScale.Fit
              )
            }
          } else {
            val drawableFromString = getDrawableFromString(LocalContext.current, icon)
            // A result of 0 means no matching resource, and then the icon area is skipped
            // entirely.
            if (drawableFromString != 0) {
              Image(
                painter = painterResource(drawableFromString),
                contentDescription = "Drawable Image",
                modifier = Modifier.fillMaxHeight().wrapContentWidth().size(75.dp, 60.dp),
                contentScale = ContentScale.Fit
              )
            }
          }
        }
        // Draws a fixed resource at 0.dp, so it occupies no space in the column.
        false -> {
          Image(
            painter = painterResource(R.drawable.viewalltrans),
            contentDescription = "Picture",
            modifier = Modifier.size(0.dp)
          )
        }
      }
      // Tags are derived from id; for example, id "home" gives "lbl_home" here and "sublbl_home"
      // below.
      CustomLabel(
        "lbl_" + id, label, lbltextsize, lbltextweight, lbltextcolor,
        TextAlign.Center,
        maxLines
      )
      // Only an empty string skips this. A null sublabel passes the check and is rendered as an
      // empty label through the ?: fallback. The sublabel reuses the label's color and maxLines.
      if (sublabel != "") {
        CustomLabel(
          "sublbl_" + id, sublabel ?: "", sublbltextsize,
          color = lbltextcolor,
          align = TextAlign.Center,
          maxLines = maxLines
        )
      }
    }
  }

  @Composable
  operator fun invoke(columnScope: ColumnScope) {
    invokeContent(columnScope)
  }
}
