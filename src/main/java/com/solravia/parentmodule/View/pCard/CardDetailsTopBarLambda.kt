/*
 * Builds the app bar for the Card screen, with a "Card" title, a back arrow on the left and a menu
 * icon on the right. The left tap only calls the onBackClick passed in by the caller. The right
 * tap clears the dashboard view model's prepaid-card and card-detail responses and then pops the
 * navigation back stack.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

class CardDetailsTopBarLambda(
    private val viewModelDash: DashboardViewModel,
    private val navController: NavHostController,
    private val onBackClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // postValue hands each null to the main thread later, so observers may see the cleared
        // responses only after popBackStack has already run.
        AppBar(
            title = "apbar_childdash",
            titleType = TitleType.Text("Card"),
            leftImage = painterResource(R.drawable.common_back),
            rightImage = painterResource(R.drawable.c_dash_menublue),
            onRightClick = {
                viewModelDash._dashboardPrePaidCardResponse.postValue(null)
                viewModelDash._dashboardCardDetailResponse.postValue(null)
                navController.popBackStack()
            },
            onLeftClick = onBackClick,
            isParentAppBar = false,
            backgroundColor = LocalCustomColors.current.whiteBg,
            titleColor = LocalCustomColors.current.primaryBlack,
            tint = LocalCustomColors.current.primaryBlue,
        )
    }
}
