/*
 * Draws a settings app bar titled with the given text, whose back icon pops the navigation back
 * stack; invoking an instance renders it.
 */
package com.solravia.parentmodule.View.settingsView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.solravia.mdbcommon.customComponents.SettingsAppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.parentmodule.R

class ChildProfileAppBar(val titleContext: String, val navController: NavController) {
    @Composable
    operator fun invoke() {
        // remember keyed on navController reuses one click lambda across recompositions until a
        // different controller arrives.
        SettingsAppBar(
            titleType = TitleType.Text(titleContext),
            leftImage = painterResource(R.drawable.common_back),
            onLeftClick = remember(navController) { { popBack(navController) } }
        )
    }
    companion object {
        fun popBack(navController: NavController) {
            navController.popBackStack()
        }
    }
}
