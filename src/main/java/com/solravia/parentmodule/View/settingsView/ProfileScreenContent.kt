package com.solravia.parentmodule.View.settingsView

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController

import com.solravia.mdbcommon.customComponents.SettingsAppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.parentmodule.R
import unnamed.ValueHolder

class ProfileScreenContent(private val sharedData: ValueHolder, val navController: NavController) {


    @Composable
    fun Content() {
        // The holder's value must be a String; any other value, including null, makes this cast
        // throw during composition.
        SettingsAppBar(
            title = TitleType.Text(sharedData.value as String),
            painter = painterResource(
                id = R.drawable.common_back
            ))
        {
           // The back icon pops one back-stack entry.
           navigateBack(navController)
        }
    }

    companion object {
        fun navigateBack(navController: NavController) {
            navController.popBackStack()
        }
    }
}
