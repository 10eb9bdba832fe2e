/*
 * Draws a manage-profile header: a white column holding a settings app bar titled with the
 * sharedData text, whose navigation icon pops the top back-stack entry through the NavController
 * given at construction.
 */
package com.solravia.parentmodule.View.LimitandPending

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

internal class ChildListScreenForPAManageProfileContent(
    private val sharedData: String,
    private val navController: NavController
) {

    @Composable
    fun invoke() {
        // No size modifier is set, so the column wraps its content and the white background spans
        // only what the bar occupies.
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back handler passes no route, so popBackStack removes only the top entry; when
            // there is nothing to pop it returns false and no other navigation happens.
            SettingsAppBar(
                title = TitleType.Text(sharedData),
                navigationIcon = painterResource(id = R.drawable.common_imgnavbtn_back),
                onNavigationIconClick = {
                    navController.popBackStack()
                }
            )
        }
    }
}
