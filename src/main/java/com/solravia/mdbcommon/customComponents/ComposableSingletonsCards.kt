/*
 * Holds three reassignable column-scope composable lambdas for card content. Two draw the same
 * circular placeholder profile picture and differ only in drawing order. The third emits an empty
 * Row. Because the fields are vars, whatever value they hold when composition runs is what gets
 * drawn.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.solravia.mdbcommon.R

// com.solravia.mdbcommon.customComponents.Cards
object ComposableSingletonsCards {
    /**
     * Modifier order matters here. size fixes the image at 79dp, clip then crops it to a circle,
     * and so the white background fills only that circle. zIndex 2 draws it above lower-z siblings
     * in the same parent.
     */
    internal var lambda1: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.common_noprofile),
            contentDescription = "Profile Picture",
            modifier = Modifier
                .size(79.dp)
                .clip(CircleShape)
                .background(Color.White)
                .zIndex(2f)
                .offset(y = 0.dp),
            contentScale = ContentScale.Crop
        )
    }
    /**
     * Same picture and modifiers as lambda1 but with zIndex 1, so when both share a parent this
     * copy is drawn beneath lambda1's.
     */
    internal var lambda2: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.common_noprofile),
            contentDescription = "Profile Picture",
            modifier = Modifier
                .size(79.dp)
                .clip(CircleShape)
                .background(Color.White)
                .zIndex(1f)
                .offset(y = 0.dp),
            contentScale = ContentScale.Crop
        )
    }
    /**
     * A Row with no children and no modifier takes up no space unless the parent enforces a
     * minimum size.
     */
    internal var lambda3: @Composable ColumnScope.() -> Unit = {
        Row {}
    }
}
