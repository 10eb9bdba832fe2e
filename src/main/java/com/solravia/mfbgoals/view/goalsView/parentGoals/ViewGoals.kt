/*
 * Builds a Compose goals screen: an app bar, a scrollable light-grey area that takes the spare
 * height, and a card overlay filled from a fixed list of totals. Tapping the overlay asks the view
 * model to fetch goals and a report code, then navigates to the "viewGoalDashboard" route. Two
 * helpers copy image id, title, currency and amount from model objects into CardDTO so the shared
 * card component can show them.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.solravia.mfbgoals.R
import com.solravia.mfbgoals.model.goals.CardsModel
import com.solravia.mfbgoals.model.goals.Total
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel
import com.solravia.mfg.mdbcommon.customComponents.AppBar
import com.solravia.mfg.mdbcommon.customComponents.CardDTO
import com.solravia.mfg.mdbcommon.customComponents.ContentType
import com.solravia.mfg.mdbcommon.customComponents.OverlayImageOnCard
import com.solravia.mfg.mdbcommon.customComponents.TitleType

/**
 * Fixed totals shown as cards; amounts are stored as display-ready strings such as "1,718" with
 * "SGD", so nothing is formatted or summed here.
 */
val listOfTotals = listOf(
    Total(R.drawable.c_savings, "Total Savings", "SGD", "1,718"),
    Total(R.drawable.c_goals, "Total Goals", "", "5")
)

var isParent = true

@Composable
fun ViewChildGoals(navController: NavHostController, viewModel: MainViewModel, onBackClick: () -> Unit) {
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // Both bar buttons get onBackClick, so tapping the right menu icon also runs the back action;
    // the trailing false is passed by position to AppBar.
    Scaffold(
        topBar = {
            AppBar(id = "goals_navbar_left_btn",
                titleType = TitleType.Text("Goals"),
                leftImage = painterResource(id = R.drawable.common_back),
                rightImage = painterResource(id = R.drawable.c_dash_menublue),
                onLeftClick = onBackClick,
                onRightClick = onBackClick,
                false)
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
               .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weighted bound gives verticalScroll a finite height to scroll within.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(Color(0xFFFCFCFC))
                    .verticalScroll(rememberScrollState())
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
               Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                }
            }

            // The list is rebuilt on each recomposition, but listOfTotals is a fixed top-level
            // list, so the cards always show the same two entries.
            val cardDTOs = totalConvertToCardDTO(listOfTotals)

            // Both fetch calls are made before navigate, so the loads have started by the time the
            // dashboard route is requested.
            OverlayImageOnCard(
                onClick = {
                    // Trigger data fetch from ViewModel
                    viewModel.fetchGoals()
                    viewModel.fetchReportCode()
                    navController.navigate("viewGoalDashboard")
                },
                textItems = cardDTOs,
                contentType = ContentType.GOALS
            )
        }
    }
}

/**
 * Copies field by field, one CardDTO per card in input order; an empty list yields an empty list.
 */
fun convertToCardDTO(cards: List<CardsModel>): List<CardDTO> {
    return cards.map { CardDTO(imageId = it.imageId, title = it.title,currency = it.currency, amount = it.amount) }
}

/**
 * Same copy as convertToCardDTO, needed separately because Total and CardsModel are different
 * types with the same field names.
 */
fun totalConvertToCardDTO(cards: List<Total>): List<CardDTO> {
    return cards.map { CardDTO(imageId = it.imageId, title = it.title,currency = it.currency, amount = it.amount) }
}
