/*
 * Renders a card's content as one full-width row tagged with id: an image, then a single
 * start-aligned label. Both branches of withicon compose an Image, so the image slot is always
 * filled and only its size changes. The ColumnScope argument is accepted but not used for layout.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Card content: an optional icon followed by a label, laid out in a row.
internal class CardWithIconAndTextHorizontalContent(
    private val id: String,
    private val withicon: Boolean,
    private val icon: Int,
    private val iconsize: Float,
    private val label: String,
    private val lbltextsize: TextUnit,
    private val lbltextweight: FontWeight,
    private val lbltextcolor: Color,
    private val maxLines: Int
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        // The 5 dp spacing sits between the image and the label even when the image has zero size,
        // so the label never starts flush at the row's edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag(id),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // iconsize is read as dp, so 24f gives a 24 x 24 dp image. icon goes to
            // painterResource in both branches, so it must be a valid resource id even when
            // withicon is false.
            if (withicon) {
                Image(
                    painterResource(icon),
                    "Picture",
                    Modifier
                        .size(iconsize.dp)
                        .padding(top = 0.dp)
                )
            } else {
                // Without an icon the image is still composed, but with zero size.
                Image(
                    painterResource(icon),
                    "Picture",
                    Modifier.size(0.dp)
                )
            }
            // The label's test tag comes from id, e.g. id "menu" gives "lbl_menu".
            CustomLabel(
                "lbl_" + id,
                label,
                lbltextsize,
                lbltextweight,
                lbltextcolor,
                TextAlign.Start,
                maxLines
            )
        }
    }
}
