/*
 * Turns the replies of five LiveData sources into Compose state for one child's dashboard, then
 * passes all of that state to ChildDashboardContent, invoked with the Scaffold padding. The
 * child's own figures come from DashboardViewModel's children list, matched by childId; goals,
 * earnings, quick links and transactions come from ParentDashboardVM. Each reply has its own
 * LaunchedEffect. The child effect is also keyed on the formatted goals and earnings strings, so
 * the balance card is rebuilt whenever either of them changes. Loading flags start true and drop
 * to false when a reply comes in, or, for tasks and transactions, an error.
 */
package com.solravia.parentmodule.View.childDash

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CardDTO
import com.solravia.mdbcommon.customComponents.CardwithText
import com.solravia.mdbcommon.customComponents.ChildDetails
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.customComponents.TransactionCardDouble
import com.solravia.mdbcommon.customComponents.TransactionDouble
import com.solravia.mdbcommon.customComponents.TransactionGroupDouble
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.Dashboard.ChildDetailsGoals
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/** Transactions of the child dashboard start here: one month back. */
var startDate: ZonedDateTime = ZonedDateTime.now().minusMonths(1)

/**
 * One child's dashboard: the balance card with goals and earnings, the quick links, the
 * incomplete tasks and the recent transactions. The parent dashboard requested the data when
 * the child was chosen; this screen shows the replies.
 */
@Composable
fun ChildDashboard(
    navController: NavHostController,
    viewModel: ParentDashboardVM,
    addChild: ChildViewModel,
    viewModelDash: DashboardViewModel,
    onBackClick: () -> Unit,
    childId: String
) {
    // The as cast throws ClassCastException if the screen is hosted by a context other than
    // MainActivity.
    val context = LocalContext.current as MainActivity
    val listOfTotals = remember { mutableStateOf(listOf<Total>()) }
    val childDetailsList = remember { mutableStateOf(ChildDetailsGoals()) }
    val isLoadingChildProfile = remember { mutableStateOf(true) }
    val childDetails = remember { mutableStateOf(ChildDetails()) }
    val quickLinkItems = remember { mutableStateOf(listOf<CardwithText>()) }
    val childCifNumber = remember { mutableStateOf("") }
    val username = remember { mutableStateOf("") }
    // userId starts as childId, and no effect in this function updates it.
    val userId = remember { mutableStateOf(childId) }
    val status = remember { mutableStateOf("") }
    val isLoadingIncomplete = remember { mutableStateOf(true) }
    val totalIncompleteTasks = remember { mutableIntStateOf(0) }
    val isLoadingTransactions = remember { mutableStateOf(true) }
    val allTransaction = remember { mutableStateOf(listOf<TransactionDouble>()) }
    val noTransactionHistory = remember { mutableStateOf(false) }
    // Starts at Constants.currency and takes the child's account currency once the child is found.
    val curncy = remember { mutableStateOf(Constants.currency) }
    // goalsBalance and earnings hold text already formatted to two decimals; each is "0.00" until
    // its reply comes in.
    val goalsBalance = remember { mutableStateOf("0.00") }
    val earnings = remember { mutableStateOf("0.00") }

    // Each value is the current LiveData value, null until the source first emits.
    val children = viewModelDash.childResponse.observeAsState().value
    val goals = viewModel.goalsResponse.observeAsState().value
    val earningsResponse = viewModel.earningsResponse.observeAsState().value
    val quickLinks = viewModel.quickLinksResponse.observeAsState().value
    val transactions = viewModel.transactionsResponse.observeAsState().value

    // Example: goals arrive and set goalsBalance to "12.50"; that key change restarts this effect,
    // which rebuilds the three totals with the new figure once children is also a Success.
    LaunchedEffect(children, goalsBalance.value, earnings.value) {
        // With no Success, or no child whose userId equals childId, the effect returns early and
        // isLoadingChildProfile stays true.
        val child = (children as? ApiResult.Success)?.data?.firstOrNull { it.userId == childId } ?: return@LaunchedEffect
        // A child with no account falls back to Constants.currency and a "0.00" balance.
        val currency = child.account?.currency ?: Constants.currency
        val balance = child.account?.accountBalance ?: "0.00"
        curncy.value = currency
        username.value = child.userName
        status.value = child.userStatus
        // Constants.childUID is global, so it keeps the account uuid of the last child shown here.
        Constants.childUID = child.accountUuid
        childDetailsList.value = ChildDetailsGoals(
            child.userName, child.userId, child.userStatus, child.userName, child.accountNo,
            currency, child.accountUuid, balance, child.profileImage ?: ""
        )
        childDetails.value = ChildDetails(child.userId, child.userName, child.accountNo, currency, child.accountUuid, balance)
        // The order is fixed as Balance, Goals, Earnings; Balance and Earnings share the c_savings
        // drawable.
        listOfTotals.value = listOf(
            Total(R.drawable.c_savings, "Balance", currency, balance),
            Total(R.drawable.c_goals, "Goals", currency, goalsBalance.value),
            Total(R.drawable.c_savings, "Earnings", currency, earnings.value)
        )
        isLoadingChildProfile.value = false
    }

    LaunchedEffect(goals) {
        // "%.2f" rounds to two places using the default locale, so 12.5 becomes "12.50", and some
        // locales use a comma as the separator.
        if (goals is ApiResult.Success) goalsBalance.value = "%.2f".format(goals.data.goalBalance)
    }

    LaunchedEffect(earningsResponse) {
        when (earningsResponse) {
            is ApiResult.Success -> {
                earnings.value = "%.2f".format(earningsResponse.data.earnings)
                // Only tasks whose status is exactly "A" count as incomplete: statuses A, C, A
                // give 2.
                totalIncompleteTasks.intValue = earningsResponse.data.taskList.count { it.status == "A" }
                // Loading ends here on success; the Error branch below also ends it but leaves the
                // count at 0.
                isLoadingIncomplete.value = false
            }
            is ApiResult.Error -> isLoadingIncomplete.value = false
            else -> {}
        }
    }

    LaunchedEffect(quickLinks) {
        if (quickLinks is ApiResult.Success) {
            // Links are ordered by ascending displaySeq, so sequences 3, 1, 2 show as 1, 2, 3; an
            // Error leaves the earlier items in place.
            quickLinkItems.value = quickLinks.data.sortedBy { it.displaySeq }.map { CardwithText(it.menuDesc, it.iconName) }
        }
    }

    LaunchedEffect(transactions) {
        when (transactions) {
            is ApiResult.Success -> {
                // isPositive is true only when crDrInd is exactly "CR"; the description is left
                // empty, and txnDate doubles as the id.
                allTransaction.value = transactions.data.content.map {
                    // Every space in txnDate becomes '+' before ZonedDateTime.parse, which then
                    // needs an ISO-8601 zoned form; a string that still fails to parse throws
                    // DateTimeParseException inside this effect.
                    TransactionDouble(
                        id = it.txnDate,
                        title = it.description,
                        description = "",
                        amount = it.amount,
                        isPositive = it.crDrInd == "CR",
                        dateTime = ZonedDateTime.parse(it.txnDate.replace(" ", "+"))
                    )
                }
                // An empty but successful reply counts as no history, the same as an error.
                noTransactionHistory.value = allTransaction.value.isEmpty()
                isLoadingTransactions.value = false
            }
            is ApiResult.Error -> {
                noTransactionHistory.value = true
                isLoadingTransactions.value = false
            }
            else -> {}
        }
    }

    // The title shows username, which stays empty until the child effect finds a match.
    Scaffold(
        topBar = {
            AppBar(
                title = "child_dashboard_navbar",
                titleType = TitleType.Text(username.value),
                leftImage = painterResource(R.drawable.common_back),
                onLeftClick = onBackClick
            )
        }
    ) { paddingValues ->
        ChildDashboardContent(
            navController, viewModelDash, context, childId, viewModel, listOfTotals, childDetailsList,
            isLoadingChildProfile, childDetails, quickLinkItems, childCifNumber, username, userId, status,
            isLoadingIncomplete, totalIncompleteTasks, isLoadingTransactions, allTransaction,
            noTransactionHistory, curncy
        )(paddingValues)
    }
}

/** The balance card's figures in the kit's card form. */
fun totalConvertToCardDTO(cards: List<Total>): List<CardDTO> =
    cards.map { CardDTO(it.imageId, it.title, it.currency, it.amount) }

/** The number of tasks the child has still to do; a tap opens them. */
@Composable
fun IncompleteTasksCard(count: Int, onClick: () -> Unit) {
    // The whole padded card is clickable and tagged "incomplete_tasks" for UI tests.
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp).clickable(onClick = onClick).testTag("incomplete_tasks"),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.cardColor)
    ) {
        Text(
            text = "$count incomplete tasks",
            modifier = Modifier.padding(16.dp),
            color = LocalCustomColors.current.primaryBlack,
            style = AppFonts.h18
        )
    }
}

/** The recent transactions by day, newest first, with a link to the full statement. */
@Composable
fun TransactionListWithLazyLoading(
    navController: NavHostController,
    transactionViewModel: ParentDashboardVM,
    allTransaction: List<TransactionDouble>,
    noTransactionHistory: Boolean,
    currency: String
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The flag takes precedence over the list; when it is false and the list is still empty,
        // only the statement link shows.
        if (noTransactionHistory) {
            Text(text = "No transactions yet", style = AppFonts.h13, color = LocalCustomColors.current.ctextcolor)
        } else {
            // Groups entries by calendar day in each timestamp's own zone, with the newest day
            // first and the newest entry first within a day: three entries on two days give two
            // cards.
            allTransaction.groupBy { it.dateTime.truncatedTo(ChronoUnit.DAYS) }
                .map { (date, list) -> TransactionGroupDouble(date, list.sortedByDescending { it.dateTime }) }
                .sortedByDescending { it.date }
                .forEach { TransactionCardDouble(it, null, false, currency) }
        }
        // The link is drawn in every state, including when there is no history.
        Text(
            text = "View statement",
            modifier = Modifier.padding(top = 12.dp).clickable { navController.navigate("viewStatement") },
            color = LocalCustomColors.current.primaryBlue,
            style = AppFonts.h14
        )
    }
}
