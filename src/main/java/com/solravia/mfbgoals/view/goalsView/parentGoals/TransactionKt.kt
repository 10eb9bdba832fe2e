/*
 * Builds a transaction history screen from three view model LiveData streams: goal transactions,
 * redeemed goals and report codes. On each recomposition, every observed ApiResult is turned into
 * a list of TransactionGroup items grouped by day, or into a flag for an empty or failed load, and
 * held in remembered state. The transactionType mode then decides the layout. WITH_SEGMENT hands
 * both lists and both flags to TransactionRedeemedSegment. WITHOUT_SEGMENT shows only goal
 * transactions beneath a report-code dropdown whose choice sets a start date for filtering. The
 * back and menu buttons share one handler that forwards at most once.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solravia.mfbgoals.R
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mfg.mdbcommon.customComponents.AppBar
import com.solravia.mfg.mdbcommon.customComponents.DynamicDropdownRow
import com.solravia.mfg.mdbcommon.customComponents.FilterTransaction
import com.solravia.mfg.mdbcommon.customComponents.ImageWithText
import com.solravia.mfg.mdbcommon.customComponents.TitleType
import com.solravia.mfg.mdbcommon.customComponents.Transaction
import com.solravia.mfg.mdbcommon.customComponents.TransactionGroup
import com.solravia.mfg.mdbcommon.customComponents.TransactionList
import com.solravia.mdbcommon.theme.LocalCustomColors
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * The API level requirement matches the java.time types used below, ZonedDateTime and ChronoUnit,
 * which the platform provides from API 26.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun TransactionHistory(
    viewModel: MainViewModel,
    transactionType: TransactionType,
    onBackClick: () -> Unit,

    ) {
    // observeAsState yields null until its LiveData holds a value, so the else branches of the
    // when blocks below also cover this not-yet-loaded state.
    val transactionHistory by viewModel.goalTransactionResponse.observeAsState()
    val redeemedTransactionResponse by viewModel.goalRedeemResponse.observeAsState()
    val reportCodeResponse by viewModel.reportCodeResponse.observeAsState()
    // These lists are replaced only when a Success result is handled. A later empty or failed
    // result sets a flag but leaves the last list in place.
    var groupedTransactions by remember { mutableStateOf<List<TransactionGroup>>(emptyList()) }
    var redeemedTransactionItem by remember { mutableStateOf<List<TransactionGroup>>(emptyList()) }
    var noTransactionHistory by remember { mutableStateOf(false) }
    var noRedeemTransactionHistory by remember { mutableStateOf(false) }
    // This initial label is passed to FilterTransaction.getStartDate until the dropdown reports a
    // different choice.
    var selectedFilter by remember { mutableStateOf("Till Now") }
    var dropdownItems by remember { mutableStateOf<List<String>>(emptyList()) }
    // The flag is remembered separately from the handler. A new onBackClick rebuilds the lambda
    // below but does not reset the flag, so once a click has been forwarded, every later click is
    // ignored.
    var hasClicked by remember { mutableStateOf(false) }

    // Only the first back click is forwarded
    val handleBackClickAction: () -> Unit = remember(onBackClick) {
        {
            if (!hasClicked) {
                hasClicked = true
                onBackClick()
            }
        }
    }

    // Handle the transactionHistory result
    when (val result = transactionHistory) {
        is ApiResult.Success -> {
            // These when blocks run during composition. Each recomposition therefore maps, parses
            // and groups the full result again and writes it back into state.
            val transactions = result.data
            if (transactions.isNotEmpty()) {
                noTransactionHistory = false // Reset the flag when transactions are available
                // Each txnDate has spaces replaced with "+" before parsing, so an offset written
                // as " 05:30" becomes "+05:30". A string that still fails to parse throws
                // DateTimeParseException during composition.
                val transactionItems = transactions.map { transaction ->
                    Transaction(
                        title = transaction.goalName,
                        currency = transaction.txnCurrency,
                        description = transaction.goalDescription,
                        amount = transaction.txnAmount,
                        isPositive = true,
                        dateTime = ZonedDateTime.parse(transaction.txnDate.replace(" ", "+")),
                    )
                }
                // The grouping key is the time truncated to midnight with its zone kept. Entries
                // at 09:00 and 18:30 on the same day with the same offset share one group. groupBy
                // keeps keys and items in the order they were first seen.
                groupedTransactions = transactionItems.groupBy { it.dateTime.truncatedTo(ChronoUnit.DAYS) }
                    .map { (date, transactions) ->
                        TransactionGroup(date, transactions)
                    }
            } else {
                // An empty response shows the empty state, but groupedTransactions keeps whatever
                // it last held.
                noTransactionHistory = true // Set flag when no transactions are found
            }
        }
        is ApiResult.Error -> {
            noTransactionHistory = true // Set flag to show no transactions UI on error
        }
        else -> {

        }
    }

    when (val result = redeemedTransactionResponse) {
        is ApiResult.Success -> {
            // Only null counts as no history here. A non-null empty goalsList clears the flag and
            // produces an empty grouping.
            val goalsList = result.data.goalsList
            if (goalsList != null) {
                noRedeemTransactionHistory = false // Reset the flag when transactions are available
                // Redeemed goals use statusChangeDate as their timestamp and go through the same
                // "+" replacement and day grouping as the goal transactions.
                val transactionItems = goalsList.map { goal ->
                    Transaction(
                        title = goal.goalName,
                        currency = goal.goalCurrency,
                        description = goal.goalDescription,
                        amount = goal.goalAmount,
                        isPositive = true,
                        dateTime = ZonedDateTime.parse(goal.statusChangeDate.replace(" ", "+")),
                    )
                }

                redeemedTransactionItem = transactionItems.groupBy { it.dateTime.truncatedTo(ChronoUnit.DAYS) }
                    .map { (date, transactions) ->
                        TransactionGroup(date, transactions)
                    }
            } else {
                noRedeemTransactionHistory = true // Set flag when no transactions are found
            }
        }
        is ApiResult.Error -> {
            noRedeemTransactionHistory = true // Set flag in case of error
        }
        else -> {

        }
    }

    // Handle the reportCodeResponse result
    when (val result = reportCodeResponse) {
        is ApiResult.Success -> {
            val reportCodes = result.data
            // The dropdown options are the report code descriptions, in response order. An error
            // keeps the previously loaded options.
            dropdownItems = reportCodes.map { it.description }
        }
        is ApiResult.Error -> {
        }
        else -> {
        }
    }

    // Responsive design based on screen size
    val configuration = LocalConfiguration.current
    // Screen dimensions in dp give the inner scrolling column its fixed size.
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp
    // The left and right icons both call the same once-only handler.
    Scaffold(
        topBar = {
            AppBar(
                id = "goalsTransaction_navbar_left_btn",
                titleType = TitleType.Text("Transaction History"),
                leftImage = painterResource(id = R.drawable.common_back),
                rightImage = painterResource(id = R.drawable.c_dash_menublue),
                onLeftClick = handleBackClickAction,
                onRightClick = handleBackClickAction,
                isRightAction = false,
            )
        }

    ){ paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .height(screenHeight)
                    .width(screenWidth)
                    .verticalScroll(rememberScrollState())
                    .padding(4.dp)
                    .background(LocalCustomColors.current.screenBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The mode is fixed by the caller. selectedFilter and the date filtering below
                // apply only to the WITHOUT_SEGMENT branch.
                when (transactionType) {
                    TransactionType.WITH_SEGMENT -> {
                        // Both lists and both flags are passed together with the dropdown options,
                        // leaving filtering and empty-state handling to that composable.
                        TransactionRedeemedSegment(
                            groupedTransactions,
                            redeemedTransactionItem,
                            noTransactionHistory,
                            noRedeemTransactionHistory,
                            dropdownItems
                        )
                    }
                    // Choosing a dropdown option writes it to selectedFilter, which triggers a
                    // recomposition that recomputes the start date and the filtered list.
                    TransactionType.WITHOUT_SEGMENT -> {
                        DynamicDropdownRow(
                            selectedText = "Transactions",
                            reportCodeItems = dropdownItems,
                            onFilterSelected = { selectedOption ->
                                selectedFilter = selectedOption
                            }
                        )


                        // Apply date filtering based on the selected option
                        val startDate = FilterTransaction.getStartDate(selectedFilter)
                        // Filtering runs on every recomposition from the current selection and the
                        // latest grouped list.
                        val filteredTransactions = FilterTransaction.filterTransactionsByDate(groupedTransactions, startDate)
                        // The empty-state image depends only on the load flag. If the filter
                        // removes every group, TransactionList still receives the empty result.
                        if (noTransactionHistory) {
                            ImageWithText(
                                imageResId = R.drawable.common_notrans.toString(),
                                text = if (isParent) "No transaction history" else "You have No transaction history",
                                modifier = Modifier.padding(80.dp),
                            )
                        } else {
                            // Only the date-filtered groups are shown. The redeemed list is never
                            // displayed in this mode.
                            TransactionList(filteredTransactions)
                        }
                    }
                }
            }
        }
    }
}
