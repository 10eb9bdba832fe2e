/*
 * Shows an optional circular bitmap above a title and an optional sublabel in a full-width column
 * centered both ways, with the caller supplying a full text style for each label. The outer column
 * has no background of its own. Test tags follow the pattern id for the block, lbl_ plus id for
 * the title and sublbl_ plus id for the sublabel.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.CardWithBitmapAndTextNewContent(
    id: String,
    withIcon: Boolean,
    iconSize: Dp,
    icon: ImageBitmap,
    label: String,
    labelTextStyle: TextStyle,
    sublabel: String?,
    sublabelTextStyle: TextStyle
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag(id),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When withIcon is false no image node is emitted at all, so the title becomes the
        // column's first child and icon is never drawn.
        if (withIcon) {
            // The bitmap is cropped to fill the iconSize square and then clipped to a circle; the
            // transparent 2.dp border draws nothing visible.
            Image(
                bitmap = icon,
                contentDescription = "Icon",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(iconSize)
                    .clip(CircleShape)
                    .border(
                        2.dp,
                        Color.Transparent,
                        CircleShape
                    )
            )
        }
        CustomLabelNew(
            tag = "lbl_$id",
            text = label,
            textStyle = labelTextStyle,
            align = TextAlign.Center
        )
        // Null skips the sublabel; an empty string still produces a tagged, empty label.
        if (sublabel != null) {
            CustomLabelNew(
                tag = "sublbl_$id",
                text = sublabel,
                textStyle = sublabelTextStyle,
                align = TextAlign.Center
            )
        }
    }
}
