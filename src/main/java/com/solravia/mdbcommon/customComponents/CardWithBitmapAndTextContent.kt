/*
 * Lays out a full-width column, centered both ways, that shows an optional circular bitmap, a
 * themed title and an optional sublabel. Because it extends ColumnScope, it can only be called
 * inside an existing column. Each part carries a test tag built from id, so tests can find the
 * whole block as id, the title as lbl_ plus id and the sublabel as sublbl_ plus id.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

@Composable
fun ColumnScope.CardWithBitmapAndTextContent(
    id: String,
    withicon: Boolean,
    iconsize: Dp,
    icon: ImageBitmap,
    label: String,
    sublabel: String?,
    sublbltextsize: TextUnit,
    lbltextcolor: Color
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = Color.Transparent)
            .testTag(id),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When withicon is false the bitmap is still composed, but at 0.dp so it takes no space,
        // which means icon must be supplied in both cases.
        if (withicon) {
            // Crop scales the bitmap to fill the square iconsize box before clip cuts it to a
            // circle; the 2.dp border is transparent, so it draws no visible ring.
            Image(
                bitmap = icon,
                contentDescription = "Picture",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(iconsize)
                    .clip(CircleShape)
                    .border(
                        2.dp,
                        Color.Transparent,
                        CircleShape
                    )
            )
        } else {
            Image(
                bitmap = icon,
                contentDescription = "Picture",
                modifier = Modifier
                    .size(0.dp)
            )
        }
        // The title's color and style come from the theme, not from lbltextcolor, which colors
        // only the sublabel; with id "home" this label's tag is "lbl_home".
        CustomLabel(
            tag = "lbl_$id",
            textInp = label,
            color = LocalCustomColors.current.ctextcolor,
            align = TextAlign.Center,
            textStyle = AppFonts.h4,
        )
        // Only null hides the sublabel; an empty string still adds a tagged, empty label.
        if (sublabel != null) {
            CustomLabel(
                tag = "sublbl_$id",
                textInp = sublabel,
                fontSize = sublbltextsize,
                color = lbltextcolor,
                align = TextAlign.Center
            )
        }
    }
}
