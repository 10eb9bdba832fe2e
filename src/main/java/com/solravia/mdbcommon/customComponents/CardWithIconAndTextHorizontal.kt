/*
 * Draws a fixed-size row holding a 20 dp drawable, an 8 dp gap and one line of text, placed from
 * the start and vertically centred. The text colour comes from the theme's LocalCustomColors,
 * while the size and weight are parameters.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.theme.LocalCustomColors

/** A row of an icon (a drawable) and its text, in a box of the given size (a card offer's feature line). */
@Composable
fun CardWithIconAndTextHorizontal(
    text: String,
    icon: Int,
    boxWidth: Dp,
    boxHeight: Dp,
    sidePadding: Dp = 0.dp,
    fontWeight: FontWeight = FontWeight.Normal,
    textSize: TextUnit = 12.sp
) {
    // The width and height are set before the padding, so sidePadding shrinks the content area
    // instead of growing the box. For example, a 200 dp box with 16 dp padding leaves 168 dp.
    Row(
        Modifier.width(boxWidth).height(boxHeight).padding(horizontal = sidePadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // icon must be an existing drawable id, or painterResource throws. A null description
        // keeps the image out of accessibility services.
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        // The text is not limited to one line, so a long text can wrap or be cut off by the fixed
        // boxHeight.
        Text(text, fontSize = textSize, fontWeight = fontWeight, color = LocalCustomColors.current.primaryBlack)
    }
}
