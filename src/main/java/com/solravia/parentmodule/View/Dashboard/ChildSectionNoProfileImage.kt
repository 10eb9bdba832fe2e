/*
 * Provides a reusable composable lambda that draws one bundled drawable as an image, as content
 * inside a Column.
 */
package com.solravia.parentmodule.View.Dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.solravia.parentmodule.R

@Suppress("all")
internal object ChildSectionNoProfileImage {
    /**
     * The ColumnScope receiver means this can only be invoked inside a Column's content.
     * FillBounds stretches the drawable to the parent's size, ignoring its aspect ratio.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(
                id = R.drawable.common_noprofile
            ),
            contentDescription = "child profile",
            contentScale = ContentScale.Companion.FillBounds,
        )
    }
}
