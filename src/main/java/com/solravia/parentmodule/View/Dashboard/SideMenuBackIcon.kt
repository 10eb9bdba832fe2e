/*
 * Supplies a composable lambda that draws a bundled back drawable as an icon.
 */
package com.solravia.parentmodule.View.Dashboard

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.solravia.parentmodule.R

@Suppress("all")
internal object SideMenuBackIcon {
    /**
     * Icon applies the tint over the drawable's own colours, so every opaque pixel renders white.
     */
    val content: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.common_back
            ), contentDescription = "back_btn",
            tint = Color.White
        )
    }
}
