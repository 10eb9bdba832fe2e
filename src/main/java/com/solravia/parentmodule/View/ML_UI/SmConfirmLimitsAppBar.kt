/*
 * Draws a "Send Money" top bar when an instance is invoked inside a composition, by passing fixed
 * title styling and a back icon to the shared AppBar.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.parentmodule.R

/**
 * The controller and font come in at construction, so invoke takes no arguments; with a null
 * controller, the back tap does nothing.
 */
internal class SmConfirmLimitsAppBar(
    private val navController: NavHostController?,
    private val interSemiBold: FontFamily
) {
    @Composable
    operator fun invoke() {
        val titleType = TitleType.Text("Send Money")

        // A left tap pops one back-stack entry; the right slot has no image and a no-op handler.
        AppBar(
            title = "Send Money",
            titleType = titleType,
            leftImage = painterResource(R.drawable.common_back),
            rightImage = null,
            onLeftClick = { navController?.popBackStack() },
            onRightClick = {},
            titleFontFamily = interSemiBold,
            titleFontSize = 22.sp,
            titleWeight = FontWeight.Medium,
            tint = Color.White,
            titleColor = Color.Black
        )
    }
}
