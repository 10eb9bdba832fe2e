/*
 * Builds the Earnings dashboard top bar with the shared AppBar, showing menu and notification
 * icons tinted black on a white background and tagged apbar_dash.
 */
package com.solravia.mfbearnings.View.parent_earnings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mfbearnings.R

@Composable
fun EarningsDashboardAppBar(){
    AppBar(
        "apbar_dash",
        titleType = TitleType.Text(text = "Earnings"),
        rightImage = painterResource(id = R.drawable.p_dash_notifblue),
        leftImage = painterResource(id = R.drawable.p_dash_menublue),

        onRightClick = {


        },

        onLeftClick = {


        },


        tint = Color.Black,
        backgroundColor = Color.White,

        )
}
