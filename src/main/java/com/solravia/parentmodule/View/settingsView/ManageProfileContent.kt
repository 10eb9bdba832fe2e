/*
 * Draws a white column that holds only a settings app bar: its title is the text given at
 * construction, and its back icon calls the companion's navigateBack, which pops one entry off the
 * NavController's back stack.
 */
package com.solravia.parentmodule.View.settingsView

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

class ManageProfileContent (private val sharedData:String, val navController: NavController){

    @Composable
    fun Content(){
        Column(
            modifier=Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is fixed by the constructor argument, and the click handler uses the
            // navController this instance was built with.
            SettingsAppBar(titleType = TitleType.Text(sharedData), leftImage = painterResource(
                id = R.drawable.common_imgnavbtn_back
            ), onLeftClick = {
                navigateBack(navController)

            })
        }
    }

    companion object {
        fun navigateBack(navController: NavController) {
            navController.popBackStack()
        }
    }
}
