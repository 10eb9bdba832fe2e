/*
 * Shows a gallery picker under a top bar: a small semibold heading, then a GallerySection with
 * GalSec.Full over Images. The chosen url is written into the shared Constants.cardimage field and
 * logged; nothing is held in local state or returned.
 */
package com.solravia.parentmodule.View.AddCard

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.parentmodule.Constants

@Composable
fun chooseCardContent(paddingValues: PaddingValues) {
    // Only the top inset of the caller's PaddingValues is used, plus 20 dp. For example, a 64 dp
    // top bar gives 84 dp of top padding, while the bottom inset is dropped.
    val paddingdp = paddingValues.calculateTopPadding()
    val padding = paddingdp + 20.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = padding, end = 20.dp,),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CustomLabel(
            textInp = "Choose from our gallery",
            fontWeight = FontWeight.SemiBold,
            color = Color.Black,
            fontSize = 12.sp,
            family = Constants.interFontFamily
        )
        val urls = Images
        GallerySection(GalSec.Full, urls, { url: String ->
            Constants.cardimage = url
            Log.e("clicked", url)
        })
    }
}
