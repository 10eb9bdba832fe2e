/*
 * Lays out a card holding a row of a bitmap cropped to a circle, a gap, one text and a trailing
 * gap. Every size, colour and font has a default, so a call needs only the text and bitmap. With
 * the defaults the row is 15 + 80 + 15 + text + 15 + 15 dp wide, so it takes 140 dp besides the
 * text.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A round picture with one line of text beside it, on a card (the dashboard's greeting). */
@Composable
fun CardWithBitmapAndText(
    text1: String,
    bitmap: ImageBitmap,
    bitmapWidth: Dp = 80.dp,
    padding: Dp = 15.dp,
    cornerRadius: Dp = 8.dp,
    spaceAfterBitmap: Dp = 15.dp,
    spaceAfterText: Dp = 15.dp,
    screenWidth: Dp = 0.dp,
    textColor: Color = Color.Black,
    fontWeight: FontWeight = FontWeight.Bold,
    fontSize: TextUnit = 20.sp,
    fontFamily: FontFamily = FontFamily.Default,
    elevation: Dp = 0.dp,
    containerColor: Color = Color.Transparent
) {
    // With the default transparent container and 0 dp elevation, the card shows no background or
    // shadow of its own.
    Card(
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation)
    ) {
        // The padding is applied inside the card on all sides. The picture and the text share one
        // vertical centre line.
        Row(modifier = Modifier.padding(padding), verticalAlignment = Alignment.CenterVertically) {
            // Crop scales the bitmap to fill the bitmapWidth square, 80 × 80 dp by default, before
            // the circle clip rounds it.
            Image(
                bitmap = bitmap,
                contentDescription = "Profile Picture",
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(bitmapWidth).clip(CircleShape)
            )
            Spacer(Modifier.width(spaceAfterBitmap))
            Text(text = text1, color = textColor, fontWeight = fontWeight, fontSize = fontSize, fontFamily = fontFamily)
            // The trailing spacer adds spaceAfterText after the text, which only widens the row.
            Spacer(Modifier.width(spaceAfterText))
        }
    }
}
