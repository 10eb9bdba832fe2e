/*
 * Fills the shared AppBar with the add-money title, a back-arrow drawable on the left, and the
 * module's text colour and medium font. It takes the screen's NavHostController so the left click
 * can leave the screen.
 */
package com.solravia.parentmodule.View.AddFund

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.parentmodule.R

/**
 * Top app bar for the add-money screen. The back icon pops this screen off the back stack.
 */
class FundAccountNavigateLambda(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke() {
        // The title passes the key "ADD_MONEY" together with the bundled string resource to
        // dynamicStringResource, the same pattern the Next button uses.
        AppBar(
            "appbar_fundaccnt",
            titleType = TitleType.Text(
                dynamicStringResource("ADD_MONEY", stringResource(R.string.ADD_MONEY))
            ),
            leftImage = painterResource(id = R.drawable.common_back),
            titleColor = colorResource(id = R.color.TextColor),
            titleFontFamily = FontFamily(Font(R.font.outfitmedium)),
            onLeftClick = {
                navController.popBackStack()
            })
    }

}
