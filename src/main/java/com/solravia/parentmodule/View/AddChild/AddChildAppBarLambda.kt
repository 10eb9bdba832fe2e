/*
 * Builds the Add Child top bar from the shared AppBar. It uses a localized title, a back image on
 * the left and a white background, and a tap on the left image sends the user to the parent
 * dashboard route.
 */
package com.solravia.parentmodule.View.AddChild

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.parentmodule.R

internal object AddChildAppBarLambda {
    @Composable
    operator fun invoke(navController: NavHostController) = run {
        // navigate pushes the ParentDashboard destination onto the back stack rather than popping
        // back to it, so the add-child screen stays beneath it.
        AppBar(
            title = "appbar_addchild",
            titleType = TitleType.Text(dynamicStringResource("ADD_CHILD", stringResource(
                R.string.ADD_CHILD
            ))),
            leftImage = painterResource(R.drawable.common_back),
            backgroundColor = Color.White,
            onLeftClick = { navController.navigate("ParentDashboard") })
    }
}
