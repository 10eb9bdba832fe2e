/*
 * Draws a profile header: a circular picture above a rounded, transparent card whose contents come
 * from CardWithProfilenoTaskBody. The card is shifted up so its top overlaps the picture, and the
 * picture is raised in draw order so it stays visible. Without a bitmap, a smaller circular
 * placeholder card takes the picture's place.
 */
package com.solravia.mdbcommon.customComponents

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * Declared on ColumnScope, so it can only be called from inside a Column's content.
 */
@Composable
internal fun ColumnScope.CardWithProfilenoTaskContent(
    insideColumnPaddindTop: Dp,
    imageBitmap: Bitmap?,
    data: CardDataProfile,
    icon: String,
    onClick: () -> Unit,
    isEnabled: Boolean,
) {
    // Takes all the space the parent gives and centres its children, so the picture and card form
    // one centred group below the top padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(top = insideColumnPaddindTop),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // A non-null bitmap is shown as a 79dp circle cropped to fill it; null falls through to
        // the run branch and shows a 60dp placeholder instead.
        imageBitmap?.let {
            // zIndex 1f draws this picture over the later card, which the -62dp offset pulls up
            // into it; offset only moves drawing, so the Column still reserves the card's full
            // slot below.
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = "Profile Picture",
                modifier = Modifier
                    .size(79.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .zIndex(1f) // Ensures the image is on top
                    .offset(y = 0.dp),
                contentScale = ContentScale.Crop
            )
        } ?: run {

            // Show a placeholder if no image exists
            Card(
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape),
                content = cardPlaceholderContent()
            )
        }
        // Stretchable Card with Overflow
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(20.dp)
                .offset(y = (-62).dp) // Moves card up by 62dp (Overlap)
                .shadow(elevation = 1.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            )

        ) {
            // Data, icon, click handler and enabled flag pass through unchanged to the body.
            CardWithProfilenoTaskBody(data,icon, onClick,isEnabled)
        }
    }
}
