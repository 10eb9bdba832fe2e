/*
 * Shows the goals dashboard: it asks the view model for goal types and a report code, then turns
 * the goal type, goal list and create-goal responses into remembered Compose state that drives
 * what is shown. Goal types are mapped into cards first, and only a successful goal type response
 * starts the goals fetch, because each goal takes its icon from the goal type whose name matches.
 * The Scaffold shows a summary, action buttons, and then either a spinner, an empty message or the
 * goal grid, with a tab bar only when isParent is false. HandleSheets, called after the Scaffold,
 * reads and writes the same sheet state, so buttons and the create-goal result open sheets by
 * changing currentSheetState.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solravia.mfbgoals.Constants
import com.solravia.mfbgoals.R
import com.solravia.mfbgoals.model.goals.GoalItem
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mfg.mdbcommon.customComponents.AppBar
import com.solravia.mfg.mdbcommon.customComponents.CardwithText
import com.solravia.mfg.mdbcommon.customComponents.CustomBottomBarWithoutCircularCenter
import com.solravia.mfg.mdbcommon.customComponents.ImageWithText
import com.solravia.mfg.mdbcommon.customComponents.TabData
import com.solravia.mfg.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * Footer tabs in display order; the bottom bar's click handler picks a destination by index, so
 * reordering this list changes which destination each tab opens.
 */
val tabsl = listOf(
    TabData(R.drawable.p_footer_home_sel, "Home"),
    TabData(R.drawable.p_footer_earnings, "Earnings"),
    TabData(R.drawable.c_footer_goals, "Goals"),
    TabData(R.drawable.c_footer_education, "Education")
)

/**
 * Needs API 26 or higher, so callers must check the SDK level or be limited to those devices.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun ViewGoalsDashboard(navController: NavHostController, viewModel: MainViewModel, onBackClick: () -> Unit) {
    // Trigger the API calls when the composable is first composed
    LaunchedEffect(Unit) {
        // The goals fetch is not started here; it waits for goal types to load, so icons can be
        // matched by name.
        viewModel.fetchGoalType()
        // Its result is not read anywhere in this function.
        viewModel.fetchReportCode()
    }
    // Observe the LiveData for goals
    val goalsResponse by viewModel.goalsResponse.observeAsState()
    // Each LiveData is turned into Compose state, and every new value recomposes the screen and
    // re-keys the effects below.
    val goalTypeResponse by viewModel.goalTypeResponse.observeAsState()
    // The create-goal result is read here, so a goal created from the sheets reports back to this
    // screen.
    val createGoalSuccess by viewModel.createGoalResponse.observeAsState()
    // The safe cast gives null when the context is not an Activity, and the activity?. calls below
    // then do nothing.
    val activity = LocalContext.current as? Activity

    // Mutable state to hold the goals
    var userId by remember { mutableStateOf(Constants.userId) }
    // Starts empty until a successful goals response is mapped; the grid shows this list when
    // neither loading nor noGoals is set.
    var goalItems by remember { mutableStateOf(emptyList<GoalItem>()) }
    var savings by remember { mutableDoubleStateOf(0.0) }
    var goalBalance by remember { mutableDoubleStateOf(0.0) }
    var goalCount by remember { mutableIntStateOf(0) }
    var goalTypeItems by remember { mutableStateOf(emptyList<CardwithText>()) }
    // -1 means no goal type is chosen yet; a tab pick in the list sheet sets it and moves to the
    // input sheet.
    var selectedGoalTypeIndex by remember { mutableIntStateOf(-1) }
    // A placeholder map used until goal types load; after that it holds a flexiNumericField entry
    // for HandleSheets.
    var flexiMap by remember { mutableStateOf(mapOf("key" to "value")) }
    var noGoals by remember { mutableStateOf(false) }
    // Starts true, so the spinner shows until the first Success or Error comes back.
    var isLoading by remember { mutableStateOf(true) } // Track loading state
    var selectedTabIndex by remember { mutableStateOf(0) }
    // Only one sheet is shown at a time; None means no sheet is open.
    var currentSheetState by remember { mutableStateOf<GoalDashboardSheetState>(GoalDashboardSheetState.None) }
    val context = LocalContext.current

    // Observe goalsResponse and update goalItems when data changes
    LaunchedEffect(goalsResponse) {
        // The effect restarts for each new goalsResponse value; a null value (nothing posted yet)
        // changes nothing.
        when (val result = goalsResponse) {
            is ApiResult.Success -> {
                isLoading = false
                // A null list means an empty response; an empty but non-null list still clears
                // noGoals and leaves an empty grid.
                if (result.data.goalsList != null) {
                    noGoals = false
                    val goals = result.data.goalsList
                    val balances = result.data.goalsBalance
                    // goalBalance and goalCount feed SummaryCards directly, taken from the
                    // response totals rather than summed from the list.
                    goalBalance = result.data.goalBalance
                    goalCount = result.data.goalsCount
                    val mappedGoals = goals.map { goal ->
                        userId = goal.userId
                        // The icon is found by matching the goal name to a goal type name; with no
                        // match, or before types load, it falls back to an empty string.
                        val goalTypeItem = goalTypeItems.find { it.text == goal.goalName.toString() }
                        println("goalName: ${goal.goalName}, goalTypeItems IDs: ${goalTypeItems.map { it.text }}")
                        // Progress is balance divided by amount, for example balance 250.0 and
                        // amount 1000.0 give 0.25f.
                        GoalItem(
                            imageRes = goalTypeItem?.icon ?: "",
                            title = goal.goalDescription,
                            currency = goal.goalCurrency,
                            amount = goal.goalAmount,
                            balance = goal.goalBalance,
                            progress = (goal.goalBalance / goal.goalAmount).toFloat(),
                            status = goal.status,
                            childUserId = userId,
                            goalId = goal.goalId
                        )
                    }
                    savings = balances.balance
                    // The list is replaced in one assignment after mapping, so the grid recomposes
                    // once with the whole new list.
                    goalItems = mappedGoals
                } else {
                    noGoals = true // This is for Empty response
                }
            }
            is ApiResult.Error -> {
                isLoading = false
                // Only an error message of exactly "404" counts as having no goals; any other
                // error leaves noGoals false, so the grid shows the current list.
                noGoals = result.exception.message == "404"
            }
            ApiResult.Loading -> {
                // A Loading value brings back the spinner even if goals were shown before.
                isLoading = true
            }
            null -> {}
        }
    }

    // Goal types are mapped before fetchGoals is requested, so the icon lookup in the goals
    // handler has names to match against. The fetch runs in an effect, once per goal types
    // response, not on each recomposition.
    when (val result = goalTypeResponse) {
        is ApiResult.Success -> {
            goalTypeItems = result.data.map { item ->
                flexiMap = mapOf("flexiNumericField" to (item.flexiJson?.flexiNumericField?.toString() ?: "0"))
                // The card text is the goal type name, which is the key the goals mapping matches
                // goal names against.
                CardwithText(icon = item.goalTypeImage ?: "", text = item.goalTypeName, id = item.goalTypeId)
            }
            LaunchedEffect(result) { viewModel.fetchGoals() }
        }
        is ApiResult.Error -> {}
        ApiResult.Loading -> {}
        null -> {}
    }

    // Success and Error both open the same sheet and differ only in isSuccessStatus; the response
    // is reset in either case after the sheet is chosen.
    LaunchedEffect(createGoalSuccess) {
        when (val result = createGoalSuccess) {
            is ApiResult.Success -> {
                isSuccessStatus = true
                currentSheetState = GoalDashboardSheetState.SuccessSheet
                viewModel.resetCreateGoalResponse()
            }
            is ApiResult.Error -> {
                isSuccessStatus = false
                currentSheetState = GoalDashboardSheetState.SuccessSheet
                viewModel.resetCreateGoalResponse()
            }
            ApiResult.Loading -> {}
            null -> {}
        }
    }

    val configuration = LocalConfiguration.current
    // Only the width is used, passed to ActionButtons as a raw dp float.
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp

    // Main Content of the screen
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {
            // AppBar
            AppBar(
                "goalsDashboard_navbar_left_btn", // Test tag for the app bar's left button
                TitleType.Text("Goals"),
                painterResource(R.drawable.common_back),
                painterResource(R.drawable.c_dash_menublue),
                {
                    // The back button finishes this activity and hands the caller a navigateTo
                    // extra instead of popping the NavHostController.
                    val resultIntent = Intent().apply {
                        putExtra("navigateTo", "viewChildGoals")
                    }
                    activity?.setResult(Activity.RESULT_OK, resultIntent)
                    activity?.finish()
                },
                { },
                false
            )
        },
        bottomBar = {
            if (!isParent) {
                // Bottom Bar
                CustomBottomBarWithoutCircularCenter(
                    "dashboard_footer" + tabsl, // Test Tag for Bottom Navigation Bar
                    tabsl,
                    { index ->
                        selectedTabIndex = index
                        // Tabs 0, 1 and 3 finish the activity with a navigateTo value for the
                        // caller to act on; only tab 2 navigates inside this NavHost.
                        when (index) {
                            0 -> { // Home
                                val resultIntent = Intent().apply {
                                    putExtra("navigateTo", "CDashboard")
                                }
                                activity?.setResult(Activity.RESULT_OK, resultIntent)
                                activity?.finish()
                            }

                            1 -> { // Earnings
                                val resultIntent = Intent().apply {
                                    putExtra("navigateTo", "parentEarnings")
                                }
                                activity?.setResult(Activity.RESULT_OK, resultIntent)
                                activity?.finish()
                            }

                            2 -> { // Goals
                                userId
                                // Navigates to the same route name this dashboard uses.
                                navController.navigate("viewGoalDashboard")
                            }

                            3 -> { // Education
                                val resultIntent = Intent().apply {
                                    putExtra("navigateTo", "education_view")
                                }
                                activity?.setResult(Activity.RESULT_OK, resultIntent)
                                activity?.finish()
                            }
                        }
                    },
                    selectedTabIndex,
                    R.drawable.c_footer2,
                    padding = 0.dp,
                    backgroundColor = Color.White,
                    height = 80.dp
                )
            }
        }, content = { paddingValues ->

            // Main Content
            Column(
                modifier = Modifier
                    .background(LocalCustomColors.current.screenBackground)
                    .fillMaxSize()
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Goal Grid Screen
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalCustomColors.current.screenBackground)
                        .padding(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item { Spacer(modifier = Modifier.height(10.dp)) }
                    item { Spacer(modifier = Modifier.height(10.dp)) }
                    item {
                        // Shows the totals taken from the last successful goals response, or 0.0
                        // and 0 before one arrives.
                        SummaryCards(goalBalance, goalCount)
                    }
                    item { Spacer(modifier = Modifier.height(10.dp)) }
                    item {
                        // The second argument is true only when Constants.registerStatus is "A".
                        ActionButtons(
                            screenWidth.value,
                            Constants.registerStatus.equals("A"),
                            {
                                // A parent can open the goal type list only when registerStatus is
                                // "A"; otherwise the tap does nothing.
                                if (isParent) {
                                    if (Constants.registerStatus == "A") {
                                        currentSheetState = GoalDashboardSheetState.ListSheet
                                    }
                                } else {
                                    // Non-parents refetch goal types before the list sheet opens,
                                    // so the sheet receives the remapped goalTypeItems.
                                    viewModel.fetchGoalType()
                                    currentSheetState = GoalDashboardSheetState.ListSheet
                                }
                            },
                            {
                                // Both transaction fetches start before navigating, so their
                                // requests are already under way when the history screen opens.
                                viewModel.fetchGoalTransaction(null)
                                viewModel.fetchGoalRedeemedTransaction()
                                navController.navigate("transactionHistory")
                            }
                        )
                    }
                    item { Spacer(modifier = Modifier.height(10.dp)) }
                    item { Spacer(modifier = Modifier.height(10.dp)) }
                    item {
                        // Loading takes priority over the empty state, and the empty state over
                        // the grid.
                        if (isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.padding(70.dp),
                                color = LocalCustomColors.current.primaryBlue
                            )
                        } else if (noGoals) {
                            ImageWithText(
                                R.drawable.common_notrans.toString(),
                                if (isParent) "No goals" else "You have no goals",
                                Modifier.padding(70.dp)
                            )
                        } else {
                            // The grid gets the view model and NavHostController as well as the
                            // items.
                            GoalGrid(goalItems, viewModel, navController)
                        }
                    }
                }
            }
        })
    // Handle sheets
    HandleSheets(
        currentSheetState = currentSheetState,
        onSheetStateChange = { currentSheetState = it },
        goalTypeItems = goalTypeItems,
        selectedGoalIndex = selectedGoalTypeIndex,
        onTabSelected = { index ->
            selectedGoalTypeIndex = index
            currentSheetState = GoalDashboardSheetState.InputSheet
        },
        flexiJson = flexiMap,
        userId = userId,
        viewModel = viewModel,
        navController = navController
    )

}
