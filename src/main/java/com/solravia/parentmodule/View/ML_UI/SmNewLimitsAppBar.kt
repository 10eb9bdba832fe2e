/*
 * Draws the Send Money top bar through the shared AppBar. Its back image resets two pending
 * send-money limit flags in ML_SessionKeys and then pops the navigation back stack. The right slot
 * shows no image, and clicks on it have no effect.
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
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys

/**
 * navController may be null. interSemiBold sets the title font, while the weight comes separately
 * from FontWeight.Medium.
 */
class SmNewLimitsAppBar(
    private val navController: NavHostController?,
    private val interSemiBold: FontFamily
) {
    @Composable
    operator fun invoke() {
        AppBar(
            title = "sendMoney_chooseLimit_scr_appbar_backClick",
            titleType = TitleType.Text("Send Money"),
            leftImage = painterResource(id = R.drawable.common_back),
            rightImage = null,
            onLeftClick = { resetLimitsAndPop(navController) },
            onRightClick = { doNothing() },
            backgroundColor = Color.White,
            titleFontFamily = interSemiBold,
            titleFontSize = 22.sp,
            titleWeight = FontWeight.Medium,
            titleColor = Color.Black
        )
    }
}

/**
 * Passed as onRightClick, so the empty right slot still receives a handler.
 */
private fun doNothing() {}

// Clears the pending send-money limit update flags before leaving the screen.
private fun resetLimitsAndPop(controller: NavHostController?) {
    // Both flags are cleared before popping, so whatever reads them after the navigation sees
    // false.
    ML_SessionKeys.sMPerTxnvalueUpdate = false
    ML_SessionKeys.sMvalueUpdate = false
    // When the controller is null, the flags are still reset but the screen stays.
    controller?.popBackStack()
}
