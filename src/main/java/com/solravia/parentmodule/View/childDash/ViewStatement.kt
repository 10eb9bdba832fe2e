/*
 * Renders a transaction statement screen. The user picks this month, last month or a custom date
 * range, the view model is asked to fetch that range, and the returned transactions are shown
 * grouped by day, ten at a time. Data flows from ParentDashboardVM.transactionsResponse through an
 * effect in ViewStatement that builds day groups into local state. FilterTransaction then cuts
 * that state down to the active range, and DisplayTransactionListPaginated pages it. Fetches
 * return nothing directly, so the list only changes when the LiveData emits. DateRangePicker keeps
 * its own date state and opens platform date dialogs through the DatePickerDialog wrapper, which
 * stays open only while it is composed.
 */
package com.solravia.parentmodule.View.childDash

import unnamed.ApiHelper
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.customComponents.SegmentedControl
import com.solravia.mdbcommon.customComponents.ImageWithText
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.customComponents.TransactionDouble
import com.solravia.mdbcommon.customComponents.TransactionGroupDouble
import com.solravia.mdbcommon.customComponents.TransactionListDouble
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Model.YourChildDashboard.Transactions
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.FilterTransaction
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Screen entry point: shows one of three range branches under a segmented control, driven by the
 * LiveData response and remembered local state; onBackClick is wired only to the app bar's left
 * button.
 */
@SuppressLint("NewApi")
@Composable
fun ViewStatement(
    viewModel: ParentDashboardVM,
    onBackClick: () -> Unit
) {
    val transactions by viewModel.transactionsResponse.observeAsState()

    // Store fetched transactions
    var transactionItems by remember { mutableStateOf(listOf<TransactionGroupDouble>()) }
    var showNoTransaction by remember { mutableStateOf(false) }
    var selectedCurrency by remember { mutableStateOf("") }

    // State for SegmentedControl
    var selectedOption by remember { mutableStateOf("This Month") }

    //  State for DateRangePicker
    var startDate by remember { mutableStateOf<ZonedDateTime?>(null) }
    var endDate by remember { mutableStateOf<ZonedDateTime?>(null) }

    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // Rebuild the grouped transaction list whenever the response changes
    LaunchedEffect(transactions) {
        // Runs again each time the LiveData emits a new value, so every response fully replaces
        // the grouped list.
        when (transactions) {
            is ApiResult.Success -> {
                // The explicit cast is needed because a delegated property such as transactions
                // cannot be smart-cast.
                val data = (transactions as ApiResult.Success<Transactions>).data
                // A success with null data or null content is treated the same as an empty result.
                val content = data?.content

                if (content != null) {
                    val transactionList = content.map {
                        // Spaces are turned into '+' before ISO parsing, so an offset whose sign
                        // arrived as a space still parses; any other malformed date throws inside
                        // the effect.
                        val dateTime = ZonedDateTime.parse(it.txnDate.replace(" ", "+"))
                        // Overwritten for every item, so the list shows the last item's currency;
                        // an empty content list leaves the previous value in place.
                        selectedCurrency = it.currencyIsoCode
                        // Every item gets the same id, and only an indicator exactly equal to "CR"
                        // is marked positive; any other value, lowercase included, is not.
                        TransactionDouble(
                            id = "trans",
                            title = it.description,
                            description = "",
                            amount = it.amount,
                            isPositive = it.crDrInd == "CR",
                            dateTime = dateTime
                        )
                    }

                    // Group by date
                    val groupedTransactions = transactionList.groupBy { it.dateTime.truncatedTo(ChronoUnit.DAYS) }
                        .map { (date, txs) ->
                            TransactionGroupDouble(
                                date = date,
                                transactions = txs.sortedByDescending { it.dateTime }
                            )
                        }

                    // Day keys keep the item's zone, so the same calendar day under two different
                    // offsets forms two groups; days are ordered newest first, and so are the
                    // items inside each day.
                    transactionItems = groupedTransactions.sortedByDescending { it.date }
                    showNoTransaction = transactionItems.isEmpty()
                } else {
                    showNoTransaction = true
                }
            }
            is ApiResult.Error -> {
                // An error does not clear transactionItems, so the previously loaded list keeps
                // being filtered and shown.
                showNoTransaction = true
            }
            else -> {}
        }
    }

    //UI
    Scaffold(
        topBar = {
            AppBar(
                titleType = TitleType.Text(dynamicStringResource("STATEMENT", stringResource(R.string.STATEMENT))),
                leftImage = painterResource(R.drawable.common_imgnavbtn_back),
                onLeftClick = onBackClick,
                backgroundColor = LocalCustomColors.current.whiteBg,
                tint = LocalCustomColors.current.primaryBlack,
                title = "apbar_childdash",
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalCustomColors.current.screenBackground)
                    .verticalScroll(rememberScrollState())
                    .padding(innerPadding)
            ) {
                // Add SegmentedControl for date options
                SegmentedControl(
                    textSize = 14.sp,
                    options = listOf(
                        dynamicStringResource("THIS_MONTH", stringResource(R.string.THIS_MONTH)),
                        dynamicStringResource("LAST_MONTH", stringResource(R.string.LAST_MONTH)),
                        dynamicStringResource("CUSTOM_TAB", stringResource(R.string.CUSTOM_TAB))
                    ),

                    selectedOption = selectedOption,
                    onOptionSelected =
                        {
                            selectedOption = it
                        })

                // Filter based on selected option
                when {
                    // A branch renders only when the control's current text equals the enum's
                    // displayName; the initial value "This Month" selects this branch on first
                    // composition.
                    selectedOption == FilterTransaction.Companion.DateFilterOption.THIS_MONTH.displayName -> {
                        // The range is recomputed on every recomposition, but the fetch below uses
                        // only the value from when the branch first appeared.
                        val (start, end) = FilterTransaction.getDateRange(
                            FilterTransaction.Companion.DateFilterOption.THIS_MONTH
                        )

                        // Keyed on Unit, this fires when the branch enters composition; switching
                        // to another tab and back fetches again, while recompositions inside the
                        // branch do not.
                        LaunchedEffect(Unit) {
                            viewModel.fetchTransactions(
                                FilterTransaction.formatStartDatePicker(start.toLocalDate()),
                                FilterTransaction.formatEndDatePicker(end.toLocalDate())
                            )
                        }

                        // Filtering is local and runs on whatever is loaded, so until the new
                        // response arrives, data from another range may filter down to nothing and
                        // show the placeholder.
                        val filtered = FilterTransaction.filterTransactionsDoubleByDate(
                            transactionItems,
                            start,
                            end
                        )

                        if (filtered.isEmpty()) {
                            DisplayNoTransaction()
                        } else
                            DisplayTransactionListPaginated(filtered, selectedCurrency)
                    }

                    // Same flow as the this-month branch, using the previous month's range from
                    // FilterTransaction.
                    selectedOption == FilterTransaction.Companion.DateFilterOption.LAST_MONTH.displayName -> {
                        val (start, end) = FilterTransaction.getDateRange(
                            FilterTransaction.Companion.DateFilterOption.LAST_MONTH
                        )

                        // Refetches last month each time this tab is entered, for the same reason
                        // as above.
                        LaunchedEffect(Unit) {
                            viewModel.fetchTransactions(
                                FilterTransaction.formatStartDatePicker(start.toLocalDate()),
                                FilterTransaction.formatEndDatePicker(end.toLocalDate())
                            )
                        }

                        val filtered = FilterTransaction.filterTransactionsDoubleByDate(
                            transactionItems,
                            start,
                            end
                        )

                        if (filtered.isEmpty()) {
                            DisplayNoTransaction()
                        } else
                            DisplayTransactionListPaginated(filtered, selectedCurrency)
                    }

                    // Unlike the other tabs, nothing is fetched here until View is pressed; the
                    // picker starts at yesterday through today.
                    selectedOption == FilterTransaction.Companion.DateFilterOption.CUSTOM.displayName -> {
                        // Use the DateRangePicker
                        DateRangePicker(
                            currency = selectedCurrency,
                            transactionItems = transactionItems,
                            viewModel = viewModel,
                            modifier = Modifier.padding(4.dp),
                            startDate = LocalDate.now().minusDays(1),
                            endDate = LocalDate.now(),
                            onViewClicked = { start, end ->
                                // Update state
                                startDate = start.atStartOfDay(ZoneOffset.UTC)
                                endDate = end.plusDays(1).atStartOfDay(ZoneOffset.UTC)
                            }
                        )
                    }
                }
            }
        }
    )
}

/**
 * Custom-range form: two read-only date fields open bounded date dialogs, and View fetches the
 * chosen range and then shows the filtered, paged list under the form.
 */
@SuppressLint("NewApi")
@Composable
fun DateRangePicker(
    currency: String,
    transactionItems: List<TransactionGroupDouble>,
    viewModel: ParentDashboardVM,
    modifier: Modifier = Modifier,
    startDate: LocalDate = LocalDate.now(),
    endDate: LocalDate = LocalDate.now().plusDays(1),
    onViewClicked: (LocalDate, LocalDate) -> Unit
) {
    // Parameters only seed the remembered state, so later changes from the caller are ignored
    // while this stays composed.
    var startDate by remember { mutableStateOf(startDate) }
    var endDate by remember { mutableStateOf(endDate) }
    // Holds the validation message shown under the end date; null hides it.
    var dateError by remember { mutableStateOf<String?>(null) }
    var showStartDatePicker by remember { mutableStateOf(false) }
    var showEndDatePicker by remember { mutableStateOf(false) }
    // Stays true after the first View press, so the list below then follows every later date
    // change and response.
    var showTransaction by remember { mutableStateOf(false) }
    val today = LocalDate.now()
    // Both dialogs limit choices to the last three months up to today.
    val threeMonthsAgo = today.minusMonths(3)

    Column(modifier = modifier.padding(16.dp)) {
        Text("Select the date range for statement",
            color = LocalCustomColors.current.primaryBlack,
            style = AppFonts.h18)
        Spacer(Modifier.height(16.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround) {
            Column(Modifier.weight(1f)) {
                Text(dynamicStringResource("START_DATE", stringResource(R.string.START_DATE)), color = LocalCustomColors.current.primaryDarkBlue, style = AppFonts.h18)

                // Disabled so no keyboard or typing is possible; the clickable modifier alone
                // opens the start dialog.
                OutlinedTextField(
                    value = startDate.format(ApiHelper.dateFormatterDefault()),
                    onValueChange = {},
                    modifier = Modifier
                        .semantics { contentDescription = "statement_startDate_txtFld" }
                        .fillMaxWidth()
                        .clickable { showStartDatePicker = true },
                    enabled = false,
                    textStyle = TextStyle(
                        color = LocalCustomColors.current.primaryBlack,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.outfitmedium))
                    ),
                    trailingIcon = {
                        Icon(Icons.Default.DateRange, contentDescription = null)
                    }
                )
            }
            Spacer(Modifier.width(16.dp))
            Column(Modifier.weight(1f)) {
                Text(dynamicStringResource("END_DATE", stringResource(R.string.END_DATE)), color = LocalCustomColors.current.primaryDarkBlue, style = AppFonts.h18)
                // Also read-only; a tap opens the end dialog.
                OutlinedTextField(
                    value = endDate.format(ApiHelper.dateFormatterDefault()),
                    onValueChange = {},
                    modifier = Modifier
                        .semantics { contentDescription = "statement_endDate_txinp" }
                        .fillMaxWidth()
                        .clickable { showEndDatePicker = true },
                    enabled = false,
                    textStyle = TextStyle(
                        color = LocalCustomColors.current.primaryBlack,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.outfitmedium))
                    ),
                    trailingIcon = {
                        Icon(Icons.Default.DateRange, contentDescription = null)
                    }
                )
                dateError?.let {
                    Text(
                        it,
                        modifier = Modifier.padding(top = 4.dp),
                        color = LocalCustomColors.current.errorRed,
                        style = AppFonts.h24
                    )
                }
            }
        }

        Spacer(Modifier.height(16.dp))
        // Passes the dates up, formats them with the start- and end-specific helpers, and asks the
        // view model to fetch; the results show up later through transactionItems.
        CustomButton(
            tag = "statement_view_btn",
            onClick = {
                onViewClicked(startDate,endDate)
                val startDateFormat = FilterTransaction.formatStartDatePicker(startDate)
                val endDateFormat = FilterTransaction.formatEndDatePicker(endDate)

                // Fetch transactions
                viewModel.fetchTransactions(
                    startDateFormat,
                    endDateFormat
                )
                showTransaction = true
            },
            enabled = true,
            text = dynamicStringResource("VIEW", stringResource(R.string.VIEW)),
            contentColor = LocalCustomColors.current.ctextcolor,
            textSize = 16.sp,
            containerColor = LocalCustomColors.current.primaryBlue,
            modifier = Modifier
                .width(160.dp)
                .padding(vertical = 2.dp)
                .align(Alignment.CenterHorizontally),
            shape = RoundedCornerShape(25.dp),)
    }

    if (showTransaction) {
        // The local window runs from midnight UTC of the start day to midnight UTC of the day
        // after the end day, so the end day is included; picking the 3rd to the 5th gives the 3rd
        // 00:00Z to the 6th 00:00Z.
        val startDateTime = startDate.atStartOfDay(ZoneOffset.UTC)
        val endDateTime = endDate.plusDays(1).atStartOfDay(ZoneOffset.UTC)
        val filtered = FilterTransaction.filterTransactionsDoubleByDate(
            transactionItems,
            startDateTime,
            endDateTime
        )

        // Shows the placeholder when nothing in the loaded data falls inside the window.
        if (filtered.isEmpty()) {
            DisplayNoTransaction()
        } else
            DisplayTransactionListPaginated(filtered, currency)
    }

    // Start Date Picker
    if (showStartDatePicker) {
        // Composed only while the flag is set; dismissing or picking clears it, which removes and
        // closes the dialog.
        DatePickerDialog(
            onDismissRequest = { showStartDatePicker = false },
            date = startDate,
            minDate = threeMonthsAgo,
            maxDate = today,
            onDatePicked = {
                startDate = it
                if (startDate.isAfter(endDate)) {
                    // A start after the current end pulls the end forward to the same day and
                    // shows the message, which stays until a valid end date is picked.
                    dateError = "End date cannot be before start date"
                    endDate = startDate
                }
                showStartDatePicker = false
            }
        )
    }

    // End Date Picker
    if (showEndDatePicker) {
        DatePickerDialog(
            onDismissRequest = { showEndDatePicker = false },
            date = endDate,
            minDate = threeMonthsAgo,
            maxDate = today,
            onDatePicked = {
                if (it.isBefore(startDate)) {
                    // An end before the start is rejected: the end keeps its old value and only
                    // the message is set.
                    dateError = "End date cannot be before start date"
                } else {
                    endDate = it
                    // A valid end date clears any earlier message.
                    dateError = null
                }
                showEndDatePicker = false
            }
        )
    }
}

/**
 * Pages a list of day groups: it flattens and sorts them newest first, shows the first
 * visibleCount items regrouped by day, and offers view more or view less buttons.
 */
@SuppressLint("NewApi")
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun DisplayTransactionListPaginated(
    transactions: List<TransactionGroupDouble>,
    currency: String
) {
    // Flatten all groups into one list, newest first
    val transactionItems = transactions
        .flatMap { it.transactions }
        .sortedByDescending { it.dateTime }

    // Page size is 10 and grows in steps of 10.
    var visibleCount by remember { mutableStateOf(10) }
    val latestTransactions by rememberUpdatedState(transactionItems)

    // The key is compared by equals, so a list that differs from the last one (for example a new
    // range or response) resets paging to the first 10; the first run sets the value it already
    // holds.
    LaunchedEffect(latestTransactions) {
        visibleCount = 10
    }

    // 1. Take only the visible subset
    val visibleTransactions = transactionItems.take(visibleCount)

    // 2. Group them by day
    val groupedTransaction = visibleTransactions
        .groupBy { it.dateTime.truncatedTo(ChronoUnit.DAYS) }
        .map { (date, txs) ->
            TransactionGroupDouble(
                date = date,
                transactions = txs.sortedByDescending { it.dateTime }
            )
        }
        .sortedByDescending { it.date }

    // 3. Display
    TransactionListDouble(groupedTransaction, null, false, currency)

    // With 23 items the count goes 10, 20, 23; at 23 this is false, so view less appears instead.
    // Lists of 10 or fewer items show neither button.
    val hasMore = visibleCount < transactionItems.size

    //show more
    if (hasMore) {

        // Adds 10 but never goes past the list size, which keeps hasMore and the view less check
        // consistent.
        CustomButton(
            tag = "viewMore_btn",
            onClick = {
                visibleCount = (visibleCount + 10).coerceAtMost(transactionItems.size)
            },
            enabled = true,
            text = dynamicStringResource("VIEW_MORE", stringResource(R.string.VIEW_MORE)),
            contentColor = LocalCustomColors.current.primaryBlue,
            textStyle = AppFonts.h18,
            textSize = 14.sp,
            containerColor = null,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),)
        // truncate back
    } else if (visibleCount > 10) {
        Spacer(Modifier.height(8.dp))
        // Shown only once everything is visible and more than the first page has been expanded; it
        // collapses back to 10.
        CustomButton(
            tag = "viewLess_btn",
            onClick = {
                visibleCount = 10
            },
            enabled = true,
            text = dynamicStringResource("VIEW_LESS", stringResource(R.string.VIEW_LESS)),
            contentColor = LocalCustomColors.current.primaryBlue,
            textStyle = AppFonts.h18,
            textSize = 14.sp,
            containerColor = null,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),)
    }

}

/**
 * Composable wrapper that shows the platform DatePickerDialog while it is in composition and
 * reports the chosen date as a LocalDate; the call inside resolves to the android.app class
 * because only that constructor matches its arguments.
 */
@SuppressLint("NewApi")
@Composable
fun DatePickerDialog(
    onDismissRequest: () -> Unit,
    date: LocalDate = LocalDate.now(),
    minDate: LocalDate,
    maxDate: LocalDate,
    onDatePicked: (LocalDate) -> Unit
) {
    val context = LocalContext.current

    // Built once per entry into composition, so the initial date, bounds and callbacks are taken
    // from the first composition; callers add and remove this composable per opening, which builds
    // a new dialog each time.
    val datePickerDialog = remember {
        DatePickerDialog(
            context,
            { _, year, month, day ->
                val picked = LocalDate.of(year, month + 1, day)
                // The platform month is zero-based, hence the +1 here and the -1 when seeding;
                // picking also reports a dismiss, so callers need not close the dialog themselves.
                onDatePicked(picked)
                onDismissRequest()
            },
            date.year,
            date.monthValue - 1,
            date.dayOfMonth
        ).apply {
            // Bounds are epoch millis at local midnight in the device's default zone, matching how
            // the platform picker compares dates.
            datePicker.minDate = minDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            datePicker.maxDate = maxDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            // Back press or an outside tap cancels the dialog, which reaches the caller as a
            // dismiss.
            setOnCancelListener { onDismissRequest() }
        }
    }

    // Only show once, and clean up
    DisposableEffect(Unit) {
        // Shows the dialog once on entry; dismissing it when leaving composition closes the window
        // without calling the cancel listener.
        datePickerDialog.show()
        onDispose {
            datePickerDialog.dismiss()
        }
    }
}

/**
 * Empty-state placeholder: an image with bold 18sp text, padded 80dp on all sides.
 */
@Composable
fun DisplayNoTransaction() {
    ImageWithText(
        imageResId = R.drawable.common_notrans.toString(),
        weight = FontWeight.Bold,
        fontSize = 18.sp,
        lineHeight = 18.sp,
        style = AppFonts.h13,
        modifier = Modifier.padding(80.dp)
    )
}
