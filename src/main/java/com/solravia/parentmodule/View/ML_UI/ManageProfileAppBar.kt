/*
 * Draws a top bar titled with the shared text inside a white column. Its back button pops one
 * entry off the navigation stack.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.solravia.mdbcommon.customComponents.SettingsAppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.parentmodule.R

internal class ManageProfileAppBar(private val sharedData: String, private  val  navController: NavController) {
    @Composable
    operator fun invoke() {


        // The white background is set on the wrapping Column, so it covers only the area the
        // column takes up.
        Column(modifier = Modifier.background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
            SettingsAppBar(
                titleType = TitleType.Text(sharedData),
                leftImage = painterResource(id = R.drawable.common_imgnavbtn_back),
                onLeftClick = {popBack(navController)},
            )
        }


    }

    companion object {
        /**
         * Plain popBackStack removes just the current destination. Its result is ignored, so when
         * nothing can be popped there is no fallback navigation.
         */
        private fun popBack(navController: NavController) {
            navController.popBackStack()

        }
    }
}
