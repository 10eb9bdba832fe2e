/*
 * Renders a screen for one pending money request with buttons to respond to it. A Scaffold places
 * a settings app bar above a content column, and the bar's back icon pops the navigation back
 * stack to leave the screen. The column stacks the request card above the pair of respond buttons,
 * top-aligned and left-aligned.
 */
package com.solravia.parentmodule.View.notificationView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.customComponents.SettingsAppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.customComponents.pendingRequestCard
import com.solravia.mdbcommon.customComponents.respondButtons
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel

/**
 * The caller-supplied titleContext becomes the app bar's title text.
 */
@Composable
fun pendingNotifiView(navController: NavHostController, viewModel: settingsViewModel, appID: String, appKey: String, titleContext: String){
    // The column applies background before padding, so white fills the whole content area while
    // the card and buttons sit below the top bar.
    Scaffold (
        topBar = {
            SettingsAppBar(
                titleType = TitleType.Text(titleContext),
                leftImage = painterResource(R.drawable.common_back),
                onLeftClick = { navController.popBackStack() }
            )
        },
        content = { paddingValues ->
            Column (
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // All arguments are positional, so reordering these strings changes which text
                // fills each slot of the card.
                pendingRequestCard(
                    painterResource(R.drawable.p_addmoney),
                    "Send Money to Jordan Lee",
                    "To buy toys",
                    "SGD 25.00",
                    "Jun 9, 2024",
                    "Transfer Amount",
                    "Requested Date",
                    "*************3801",
                    "Payee Account Number"
                )

                // The approve image comes before the decline image, and swapping them swaps which
                // icon fills each button slot.
                respondButtons(painterResource(R.drawable.approve_success), painterResource(R.drawable.approve_decline))
            }
        }
    )
}
