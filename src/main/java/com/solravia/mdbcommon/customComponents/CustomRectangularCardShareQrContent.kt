/*
 * Draws a centered row holding the white share icon followed by bold, white, 14sp "Share QR Code"
 * text, meant to sit inside a Column. It takes no parameters and has no click handling of its own,
 * so the caller supplies the background and any action.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.R

@Composable
fun ColumnScope.CustomRectangularCardShareQrContent() {
    // The row's 10dp padding adds to each child's own padding: 10+10 = 20dp before the icon and
    // 15+10 = 25dp after the text.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier.padding(10.dp)
    ) {
        // Only padding is set, so the image keeps its intrinsic size unless a parent constrains
        // it.
        Image(
            painter = painterResource(id = R.drawable.common_sharewhite),
            contentDescription = "QR Code",
            contentScale = ContentScale.Fit,
            modifier = Modifier.padding(start = 10.dp, end = 5.dp)
        )
        Text(
            text = "Share QR Code",
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Bold,
                color = Color.White
            ),
            modifier = Modifier
                .padding(start = 5.dp, end = 15.dp)
                .semantics {
                    // The text node carries this exact string as its contentDescription, and
                    // lookups by description must match it literally.
                    contentDescription = "manage_child_pin_shareqr_btn"
                },


            )
    }


}
