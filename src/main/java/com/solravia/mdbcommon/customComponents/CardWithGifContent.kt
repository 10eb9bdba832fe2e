/*
 * Shows the drawable resource icon as a fixed-height image at the top of a full-width column
 * tagged with id. The image is drawn through a painter that can run animated drawables.
 */
package com.solravia.mdbcommon.customComponents

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import com.google.accompanist.drawablepainter.rememberDrawablePainter

@Composable
fun ColumnScope.CardWithGifContent(
    id: String,
    height: Dp,
    icon: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(id),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // zIndex 1f draws the image above siblings at the default 0 in the same parent; height
        // fixes its vertical size, while FillWidth scaling sets how the drawable fits the width.
        val modifier = Modifier
            .zIndex(1f)
            .height(height)
        val drawable = AppCompatResources.getDrawable(
            LocalContext.current, icon
        )
        // rememberDrawablePainter wraps the drawable returned by getDrawable, which may be null,
        // and drives the animation when the drawable is Animatable.
        val painter = rememberDrawablePainter(drawable)
        Image(
            painter = painter,
            contentDescription = "Loading animation",
            modifier = modifier,
            contentScale = ContentScale.FillWidth
        )
    }
}
