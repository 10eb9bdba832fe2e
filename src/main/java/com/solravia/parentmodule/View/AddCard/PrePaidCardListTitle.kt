/*
 * Builds an Add Card app bar with a menu image on the left, tinted with the theme's primary blue,
 * on a white background.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R

@Composable
fun prePaidCardListTitle() {
    // Colors come from LocalCustomColors.current at composition time, so they follow whatever
    // palette an enclosing provider supplies.
    AppBar(
        titleType = TitleType.Text("Add Card"),
        leftImage = painterResource(id = R.drawable.c_dash_menublue),
        onLeftClick = {
        },
        backgroundColor = LocalCustomColors.current.whiteBg,
        titleColor = LocalCustomColors.current.primaryBlack,
        tint = LocalCustomColors.current.primaryBlue,
        title = "apbar_childdash"
    )
}
