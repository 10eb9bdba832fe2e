/*
 * Shows a parent's requests in three tabs, Pending, Approved and Declined, and turns API results
 * into task cards. Each composition first copies report-code descriptions into reportCodeItems. It
 * then maps pending-list records into CarddataListTaskPending cards, groups them by day into
 * PendingGroup entries and writes them to taskItems. The loading and empty-state flags are
 * MutableStates supplied by the caller; they work with the request counter pendingApiCalls and
 * with PendingForApproval.statusfrom, which holds the status code ("PA", "REL" or "REJ") of the
 * list last requested. Response handling runs before the tab content is drawn, so the render
 * functions read taskItems after this pass has updated it.
 */
package com.solravia.parentmodule.View.LimitandPending

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending
import com.solravia.mdbcommon.customComponents.DynamicDropdownRow
import com.solravia.mdbcommon.customComponents.ImageWithText
import com.solravia.mdbcommon.customComponents.PendingGroup
import com.solravia.mdbcommon.customComponents.SegmentedControl
import com.solravia.mdbcommon.customComponents.ShimmerListItem
import com.solravia.mdbcommon.customComponents.TaskCardShimmer
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Constants.Companion.NoPendingTask
import com.solravia.parentmodule.Model.LimitsandPending.PendingTaskList
import com.solravia.parentmodule.Model.LimitsandPending.ReportCode
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.FilterPendingTask
import com.solravia.parentmodule.Utils.LimitandPending.neitherNullNorEmpty
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Every mutable flag comes in as caller-owned state, and the class keeps none of its own, so the
 * caller sees each change made here. status only picks the empty-state text in the reload
 * branches. options feeds the segmented control and options1 feeds the date-filter dropdowns.
 */
class PendingApprovalContent(
    private val viewModel: TransactionViewModel,
    private val reportCodeResponse: State<ApiResult<ReportCode>?>,
    private val reportCodeItems: MutableState<List<String>?>,
    private val pendingResponse: State<ApiResult<PendingTaskList>?>,
    private val noEarnings: MutableState<Boolean>,
    private val onTaskClick: () -> Unit,
    private val taskItems: MutableState<List<PendingGroup>?>,
    private val pendingApiCalls: MutableState<Int>,
    private val isLoading: MutableState<Boolean>,
    private val hasApiResponse: MutableState<Boolean>,

    private val options: List<String>,
    private val options1: List<String>,
    private val status: String,
    private val selectedOption: MutableState<String>,
    private val selectedFilter: MutableState<String>,

) {
    /**
     * Being an operator, an instance is called like a composable function, content(paddingValues).
     * Only the top padding from paddingValues is used; the other sides are fixed at 4.dp.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // Null, Error and Loading change nothing here, so reportCodeItems keeps the last list it
        // was given.
        when (val response = reportCodeResponse.value) {
            null -> {
            }

            is ApiResult.Success -> {
                // Access data inside the result
                val reportCode = response.data

                // One entry per ReportCode element, taken from its description, in the same order.
                val reportCodeList = reportCode.map { it.description }
                reportCodeItems.value = reportCodeList as List<String>
                // Clears the result after it is copied, so later compositions take the null branch
                // instead of rewriting reportCodeItems every time. postValue delivers on the main
                // thread later, so the rest of this pass still sees Success.
                viewModel._reportCodeResponse.postValue(null)
            }

            is ApiResult.Error -> {

            }

            ApiResult.Loading -> {
            }

        }
        // The pending-list result drives the loading, empty and has-response flags that every tab
        // reads.
        when (val response = pendingResponse.value) {
            null -> {
                // Null is what a tab switch leaves behind after it posts null, so loading is
                // turned on. Both empty-state flags are turned off, which hides the "no requests"
                // message until a real answer arrives.
                isLoading.value = true
                noEarnings.value = false
                hasApiResponse.value = false  // Reset hasApiResponse when response is null
            }

            is ApiResult.Success -> {
                // The records of the response; each one becomes a single card below.
                val groupedTasks = response.data.records
                // Cards are rebuilt only when this check passes. Otherwise noEarnings turns true
                // and taskItems keeps whatever it held before.
                if (groupedTasks.neitherNullNorEmpty()) {
                    // For each record, spaces in statusChangeDate become '+' before
                    // ZonedDateTime.parse, so an offset that arrived as " 05:30" reads as
                    // "+05:30". Text that is not in ISO zoned form makes parse throw. The cards
                    // are then grouped by dateTime truncated to the day in the card's own offset.
                    // groupBy keeps first-seen order, so the groups follow the order of the
                    // records. Each PendingGroup date is that day's ZonedDateTime.toString(),
                    // which ends in "T00:00" plus the offset.
                    noEarnings.value = false

                    // Convert each task to CarddataListTaskPending
                    val flattenedTasks = groupedTasks.map { task ->
                        val formattedDateTime =
                            ZonedDateTime.parse(task.statusChangeDate.replace(" ", "+"))
                        // The context is obtained inside the map, which runs during composition.
                        val context = LocalContext.current
                        var image = ""
                        // The image is decoded in a coroutine that produceState starts when it
                        // enters composition. On the first pass imageBitmap is null and image
                        // stays "". When decoding finishes, the new value causes a recomposition,
                        // and that pass keeps the Base64 text.
                        if (task.flexField6 != null) {
                            val imageBitmap by produceState<ImageBitmap?>(
                                initialValue = null
                            ) {
                                // flexField6 carries the image as Base64 text
                                val bytes = runCatching {
                                    // runCatching turns malformed Base64, which Base64.decode
                                    // rejects with an exception, into null, so no image is shown.
                                    Base64.decode(task.flexField6, Base64.DEFAULT)
                                }.getOrNull()
                                // decodeByteArray returns null for bytes that are not a supported
                                // image, which leaves the state null.
                                value = bytes?.let { byte ->
                                    BitmapFactory.decodeByteArray(
                                        byte,
                                        0,
                                        byte.size
                                    )?.asImageBitmap()
                                }
                            }
                            // Kept as its Base64 text once it decodes to a picture; else no image.
                            image = if (imageBitmap != null) task.flexField6 else ""
                        }
                        // workflowId becomes the card id. The click handler also stores it as
                        // PendingForApproval.taskID.
                        val taskType = task.workflowId
                        var taskImage: Int? = null
                        // Only these four record names pick a drawable. Any other name leaves
                        // taskImage null, so the Base64 result (or "") is kept.
                        when (task.recordName) {
                            "Send Money" -> {
                                // The true argument makes the match ignore case, so "prepaid card
                                // topup" also selects the add-card drawable. Any other transaction
                                // type gets the first request picture.
                                taskImage = if (task.flexField3.equals(
                                        "Prepaid Card Topup", true
                                    )
                                ) R.drawable.p_addcard else R.drawable.common_requestimg1_large
                            }

                            "Request Money" -> {
                                // "Request Money", "Add Same Bank Payee" and "Add Other Bank
                                // Payee" all share this drawable.
                                taskImage = R.drawable.common_requestimg2_large
                            }

                            "Add Same Bank Payee" -> {
                                taskImage = R.drawable.common_requestimg2_large
                            }

                            "Add Other Bank Payee" -> {
                                taskImage = R.drawable.common_requestimg2_large
                            }
                        }
                        // A drawable wins over a decoded picture. Its resource id is stored as
                        // decimal text in the same profileImage string that otherwise carries
                        // Base64 text.
                        if (taskImage != null) {
                            image = taskImage.toString()
                        }
                        // Prepaid top-ups show flexField7 as the recipient; every other type shows
                        // flexField4. A null field gives "".
                        val recipientData = when {
                            task.flexField3.equals("Prepaid Card Topup", true) ->
                                task.flexField7 ?: ""

                            else ->
                                task.flexField4 ?: ""
                        }
                        // The report code is passed as it comes, with no default.
                        val reportcode = task.flexField5
                        // flexField8 serves as the description here and as childBalance in the
                        // click handler below.
                        val description = task.flexField8 ?: ""
                        // A missing amount is shown as "0.00".
                        val amount = task.decimalFlexField1 ?: "0.00"
                        // The date text is passed by position, from statusChangeDate through
                        // formatDate(). statusText receives the raw flexField6, the same field
                        // that may hold the Base64 image. On click, the handler copies the id,
                        // record name, the top-up card number (or "") and flexField8 into
                        // PendingForApproval before calling onTaskClick, so whatever onTaskClick
                        // opens can read them.
                        CarddataListTaskPending(
                            profileImage = image,
                            id = taskType,
                            transactionType = task.flexField3,
                            recipientData = recipientData,
                            reportcode = reportcode,
                            amount = amount,
                            task.statusChangeDate.formatDate(),
                            transactionText = task.recordName,
                            statusText = task.flexField6 ?: "",
                            topUpBalance = if (task.flexField3.equals(
                                    "Prepaid Card Topup", true
                                )
                            ) task.flexField7 ?: "" else "",
                            description = description,
                            arrowIcon = R.drawable.common_selectarrow,
                            dateTime = formattedDateTime,
                            onItemClick = {
                                PendingForApproval.taskID = taskType
                                PendingForApproval.recordName = task.recordName
                                PendingForApproval.cardNumber = if (task.flexField3.equals(
                                        "Prepaid Card Topup", true
                                    )
                                ) task.flexField7 ?: "" else ""
                                PendingForApproval.childBalance = task.flexField8 ?: ""
                                onTaskClick()
                            }
                        )
                    }

                    // Group by date and convert to PendingGroup
                    val groupedByDate = flattenedTasks.groupBy { task ->
                        task.dateTime.truncatedTo(ChronoUnit.DAYS)
                    }

                    // Create PendingGroup list
                    val pendingGroups = groupedByDate.map { (date, tasks) ->
                        PendingGroup(
                            date = date.toString(),
                            dateTime = date,
                            transactions = tasks
                        )
                    }

                    // Update task items with the grouped data
                    taskItems.value = pendingGroups
                } else {
                    // taskItems is left untouched on this path. The empty message relies on
                    // noEarnings together with hasApiResponse, not on the stored groups.
                    noEarnings.value = true
                }
                // pendingApiCalls counts requests still awaited. Each tab switch sets it to 1, so
                // one response ends loading. The counter stops at zero and the check is <= 0, so
                // extra responses also end loading.
                if (pendingApiCalls.value > 0) pendingApiCalls.value--
                if (pendingApiCalls.value <= 0) {
                    // All pending API calls have completed (successfully or with errors)
                    isLoading.value = false
                    hasApiResponse.value = true  // Mark that we have received at least one API response
                }
            }

            is ApiResult.Error -> {

                // An error counts as an empty list. Old groups stay in taskItems, but the empty
                // message wins once the counter reaches zero.
                noEarnings.value = true
                // An error uses the same counter rule as success, so it also ends loading.
                if (pendingApiCalls.value > 0) pendingApiCalls.value--
                if (pendingApiCalls.value <= 0) {
                    // All pending API calls have completed (successfully or with errors)
                    isLoading.value = false
                    hasApiResponse.value =
                        true  // Mark that we have received at least one API response
                }
            }

            // Loading leaves every flag as it is. isLoading stays at whatever the last tab switch
            // set.
            ApiResult.Loading -> {
                //Nothing to handle
            }
        }

        // Read once here, after the writes above, and shared by all three render functions during
        // this pass.
        val currentTaskItems = taskItems.value
        // Function to render Approved tab content
        @Composable
        fun renderApprovedContent() {
            // statusfrom equal to "REL" means the approved list was already requested. Any other
            // value, such as on first display or after statusfrom is changed elsewhere, takes the
            // reload branch below.
            if (PendingForApproval.statusfrom == "REL") {
                // If still loading, show shimmer effect
                if (isLoading.value) {
                    // Show 3 shimmer placeholders while loading
                    repeat(3) {
                        // Three list-style placeholders stand in for cards until isLoading turns
                        // false.
                        ShimmerListItem()
                    }
                } else {
                    // The result of this call is not kept. The approved list is filtered from the
                    // start date for "All Requests", whatever value selectedFilter holds.
                    getStartDatePendingTask(selectedFilter.value, viewModel)
                    // Filter tasks for approved status
                    val approvedTasks = FilterPendingTask.filterPeningTasksByDate(
                        currentTaskItems,
                        FilterPendingTask.getStartDatePendingTask(
                            "All Requests"
                        )
                    )

                    // Only show "No requests" if we've received at least one API response and the groups are empty
                    if (noEarnings.value && hasApiResponse.value) {
                        // Show "No requests" message
                        ImageWithText(
                            imageResId = R.drawable.common_notrans.toString(),
                            text = NoPendingTask.Approved.value,
                            imageSize = 100.dp,
                            textStyle = FontWeight.Bold,
                            textSize = 14.sp,
                            modifier = Modifier.padding(80.dp)
                        )
                    } else {
                        // Small gap between the dropdown row and the first card.
                        Spacer(modifier = Modifier.height(5.dp))
                        // Extract all transactions from the filtered groups and show them in a paginated list
                        val allApprovedTransactions = approvedTasks.flatMap { it.transactions }

                        // Groups are flattened into one list in group order. Their day dates are
                        // not passed on, so cards are drawn without day headers.
                        PaginatedTaskList(
                            tasks = allApprovedTransactions,
                            pageSize = 5,  // Show 5 items per page
                            initialItems = 5,  // Start with 5 items
                            itemContent = { task -> PendingTaskCard(task = task, onTaskClick = onTaskClick) },
                            loadingContent = { ShimmerListItem() }
                        )
                    }
                }
            } else {
                // Switch the list to approved requests and reload it
                isLoading.value = true
                // With the counter at 1, the single response to the request below brings it to
                // zero.
                pendingApiCalls.value = 1
                // statusfrom is set before the request. On the next composition the first branch
                // is taken and no second request is sent.
                PendingForApproval.statusfrom = "REL"
                // The view model's _paResponse is cleared before the new request is made.
                viewModel._paResponse.postValue(null)
                // The arguments go as strings: the status code, the child and parent ids, then
                // "1", "500" and an empty final argument.
                viewModel.getPendingList(
                    PendingForApproval.statusfrom,
                    Constants.childUID,
                    Constants.parentUuid,
                    "1",
                    "500",
                    ""
                )
                // Shimmer shows while the request started above is outstanding.
                if (isLoading.value) {
                    // Show 3 shimmer placeholders while loading
                    repeat(3) {
                        ShimmerListItem()
                    }
                } else {
                    val approvedTasks = FilterPendingTask.filterPeningTasksByDate(
                        currentTaskItems,
                        FilterPendingTask.getStartDatePendingTask(
                            "All Requests"
                        )
                    )

                    // Here the message follows the status constructor value, not the tab being
                    // shown. Any code other than "REL", "REJ" or "PA" falls back to the pending
                    // text.
                    if (noEarnings.value && hasApiResponse.value) {
                        ImageWithText(
                            imageResId = R.drawable.common_notrans.toString(),
                            text = when (status) {
                                "REL" -> NoPendingTask.Approved.value
                                "REJ" -> NoPendingTask.Declined.value
                                "PA" -> NoPendingTask.Pending.value
                                else -> NoPendingTask.Pending.value
                            }.toString(),
                            imageSize = 100.dp,
                            textStyle = FontWeight.Bold,
                            textSize = 14.sp,
                            modifier = Modifier.padding(80.dp)
                        )
                    } else {
                        Spacer(modifier = Modifier.height(5.dp))
                        val allApprovedTransactions = approvedTasks.flatMap { it.transactions }

                        PaginatedTaskList(
                            tasks = allApprovedTransactions,
                            pageSize = 5,
                            initialItems = 5,
                            itemContent = { task -> PendingTaskCard(task = task, onTaskClick = onTaskClick) },
                            loadingContent = { ShimmerListItem() }
                        )
                    }
                }
            }
        }

        // Function to render Pending tab content
        @Composable
        fun renderPendingContent() {
            // Same flow as the approved tab, keyed on "PA".
            if (PendingForApproval.statusfrom == "PA") {
                // If still loading, show shimmer effect
                if (isLoading.value) {
                    // Show 3 shimmer placeholders while loading
                    repeat(3) {
                        ShimmerListItem()
                    }
                } else {
                    // Unlike the other two tabs, the pending list is cut by the start date derived
                    // from the dropdown's selectedFilter.
                    getStartDatePendingTask(selectedFilter.value, viewModel)
                    // Filter tasks for pending status
                    val pendingTasks = FilterPendingTask.filterPeningTasksByDate(
                        currentTaskItems,
                        FilterPendingTask.getStartDatePendingTask(selectedFilter.value)
                    )

                    // Only show "No requests" if we've received at least one API response and the groups are empty
                    if (noEarnings.value && hasApiResponse.value) {
                        // Show "No requests" message
                        ImageWithText(
                            imageResId = R.drawable.common_notrans.toString(),
                            text = NoPendingTask.Pending.value,
                            imageSize = 100.dp,
                            textStyle = FontWeight.Bold,
                            textSize = 14.sp,
                            modifier = Modifier.padding(80.dp)
                        )
                    } else {
                        // Small gap between the dropdown row and the first card.
                        Spacer(modifier = Modifier.height(5.dp))
                        // Extract all transactions from the filtered groups and show them in a paginated list
                        val allPendingTransactions =
                            pendingTasks.flatMap { it.transactions }

                        PaginatedTaskList(
                            tasks = allPendingTransactions,
                            pageSize = 5,  // Show 5 items per page
                            initialItems = 5,  // Start with 5 items
                            itemContent = { task -> PendingTaskCard(task = task, onTaskClick = onTaskClick) },
                            loadingContent = { ShimmerListItem() }
                        )
                    }
                }
            } else {
                // Switch the list to pending requests and reload it
                isLoading.value = true
                // With the counter at 1, the single response to the request below ends loading.
                pendingApiCalls.value = 1
                // statusfrom is set first, so the next composition shows this tab's list instead
                // of requesting again.
                PendingForApproval.statusfrom = "PA"
                // The view model's _paResponse is cleared before the new request is made.
                viewModel._paResponse.postValue(null)
                // This request passes "All Requests" as its last argument, where the other tabs
                // pass "".
                viewModel.getPendingList(
                    PendingForApproval.statusfrom,
                    Constants.childUID,
                    Constants.parentUuid,
                    "1",
                    "500",
                    "All Requests"
                )
                // Three placeholders show while the request above is outstanding.
                if (isLoading.value) {
                    // Show 3 shimmer placeholders while loading
                    repeat(3) {
                        ShimmerListItem()
                    }
                } else {
                    // As in the first branch, the dropdown's filter sets the start date for the
                    // pending list.
                    getStartDatePendingTask(selectedFilter.value, viewModel)
                    val pendingTasks = FilterPendingTask.filterPeningTasksByDate(
                        currentTaskItems,
                        FilterPendingTask.getStartDatePendingTask(selectedFilter.value)
                    )

                    // The text follows status, with unknown codes falling back to the pending
                    // message.
                    if (noEarnings.value && hasApiResponse.value) {
                        ImageWithText(
                            imageResId = R.drawable.common_notrans.toString(),
                            text = when (status) {
                                "REL" -> NoPendingTask.Approved.value
                                "REJ" -> NoPendingTask.Declined.value
                                "PA" -> NoPendingTask.Pending.value
                                else -> NoPendingTask.Pending.value
                            }.toString(),
                            imageSize = 100.dp,
                            textStyle = FontWeight.Bold,
                            textSize = 14.sp,
                            modifier = Modifier.padding(80.dp)
                        )
                    } else {
                        // Small gap before the paginated cards.
                        Spacer(modifier = Modifier.height(5.dp))
                        val allPendingTransactions =
                            pendingTasks.flatMap { it.transactions }

                        PaginatedTaskList(
                            tasks = allPendingTransactions,
                            pageSize = 5,
                            initialItems = 5,
                            itemContent = { task -> PendingTaskCard(task = task, onTaskClick = onTaskClick) },
                            loadingContent = { ShimmerListItem() }
                        )
                    }
                }
            }
        }

        // Function to render Declined tab content
        @Composable
        fun renderDeclinedContent() {
            // Same flow again, keyed on "REJ".
            if (PendingForApproval.statusfrom == "REJ") {
                // If still loading, show shimmer effect
                if (isLoading.value) {
                    // Show 3 shimmer placeholders while loading
                    repeat(3) {
                        ShimmerListItem()
                    }
                } else {
                    // The declined list, like the approved list, is filtered from the "All
                    // Requests" start date, whatever the dropdown holds.
                    getStartDatePendingTask(selectedFilter.value, viewModel)
                    // Filter tasks for declined status
                    val declinedTasks = FilterPendingTask.filterPeningTasksByDate(
                        currentTaskItems,
                        FilterPendingTask.getStartDatePendingTask(
                            "All Requests"
                        )
                    )

                    // Only show "No requests" if we've received at least one API response and the groups are empty
                    if (noEarnings.value && hasApiResponse.value) {
                        // Show "No requests" message
                        ImageWithText(
                            imageResId = R.drawable.common_notrans.toString(),
                            text = NoPendingTask.Declined.value,
                            imageSize = 100.dp,
                            textStyle = FontWeight.Bold,
                            textSize = 14.sp,
                            modifier = Modifier.padding(80.dp)
                        )
                    } else {
                        // Small gap before the paginated cards.
                        Spacer(modifier = Modifier.height(5.dp))
                        // Extract all transactions from the filtered groups and show them in a paginated list
                        val allDeclinedTransactions =
                            declinedTasks.flatMap { it.transactions }

                        PaginatedTaskList(
                            tasks = allDeclinedTransactions,
                            pageSize = 5,  // Show 5 items per page
                            initialItems = 5,  // Start with 5 items
                            itemContent = { task -> PendingTaskCard(task = task, onTaskClick = onTaskClick) },
                            loadingContent = { ShimmerListItem() }
                        )
                    }
                }
            } else {
                // Switch the list to declined requests and reload it
                isLoading.value = true
                // With the counter at 1, the single response to the request below ends loading.
                pendingApiCalls.value = 1
                // statusfrom is set first, so the next composition shows this tab's list instead
                // of requesting again.
                PendingForApproval.statusfrom = "REJ"
                // The view model's _paResponse is cleared before the new request is made.
                viewModel._paResponse.postValue(null)
                // The same arguments as the approved reload: an empty final argument.
                viewModel.getPendingList(
                    PendingForApproval.statusfrom,
                    Constants.childUID,
                    Constants.parentUuid,
                    "1",
                    "500",
                    ""
                )
                // This branch shows a single card-shaped placeholder instead of three list
                // placeholders.
                if (isLoading.value) {
                    // Show a card shimmer while loading
                    TaskCardShimmer()
                } else {
                    val declinedTasks = FilterPendingTask.filterPeningTasksByDate(
                        currentTaskItems,
                        FilterPendingTask.getStartDatePendingTask(
                            "All Requests"
                        )
                    )

                    // The text follows status, with unknown codes falling back to the pending
                    // message.
                    if (noEarnings.value && hasApiResponse.value) {
                        ImageWithText(
                            imageResId = R.drawable.common_notrans.toString(),
                            text = when (status) {
                                "REL" -> NoPendingTask.Approved.value
                                "REJ" -> NoPendingTask.Declined.value
                                "PA" -> NoPendingTask.Pending.value
                                else -> NoPendingTask.Pending.value
                            }.toString(),
                            imageSize = 100.dp,
                            textStyle = FontWeight.Bold,
                            textSize = 14.sp,
                            modifier = Modifier.padding(80.dp)
                        )
                    } else {
                        // Small gap before the paginated cards.
                        Spacer(modifier = Modifier.height(5.dp))
                        val allDeclinedTransactions =
                            declinedTasks.flatMap { it.transactions }

                        PaginatedTaskList(
                            tasks = allDeclinedTransactions,
                            pageSize = 5,
                            initialItems = 5,
                            itemContent = { task -> PendingTaskCard(task = task, onTaskClick = onTaskClick) },
                            loadingContent = { ShimmerListItem() }
                        )
                    }
                }
            }
        }
        // The modifier order matters: padding is applied before background, so the light fill
        // covers only the area inside the 4.dp sides and the top inset. verticalScroll sits
        // outermost, so the padding scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 4.dp,
                    top = paddingValues.calculateTopPadding(),
                    end = 4.dp,
                    bottom = 4.dp
                )
                .background(Color(0xFFFCFCFC)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Custom Segmented Control
            SegmentedControl(
                cornerRadius = 14.dp,
                fontSize = 14.sp,
                options = options,
                selected = selectedOption.value,
                onSelect = {
                    // Reset the list state and request the tasks of the chosen tab
                    taskItems.value = emptyList()
                    noEarnings.value = false
                    hasApiResponse.value = false
                    selectedOption.value = it
                    selectedFilter.value = "All Requests"
                    viewModel._paResponse.postValue(null)
                    when (it) {
                        "Pending" -> {
                            // Only the exact labels "Pending", "Approved" and "Declined" start a
                            // request. Any other option resets the state above but sends nothing.
                            // Each branch sets statusfrom to match its tab, so the tab's render
                            // function takes its first branch and does not request a second time.
                            isLoading.value = true
                            pendingApiCalls.value = 1
                            PendingForApproval.statusfrom = "PA"
                            viewModel.getPendingList(
                                "PA",
                                Constants.childUID,
                                Constants.parentUuid,
                                "1",
                                "500",
                                ""
                            )
                        }

                        "Approved" -> {
                            // The counter rule is the same as for the pending tab, here with
                            // status code "REL".
                            isLoading.value = true
                            pendingApiCalls.value = 1
                            PendingForApproval.statusfrom = "REL"
                            viewModel.getPendingList(
                                "REL",
                                Constants.childUID,
                                Constants.parentUuid,
                                "1",
                                "500",
                                ""
                            )
                        }

                        "Declined" -> {
                            // The counter rule is the same as for the pending tab, here with
                            // status code "REJ".
                            isLoading.value = true
                            pendingApiCalls.value = 1
                            PendingForApproval.statusfrom = "REJ"
                            viewModel.getPendingList(
                                "REJ",
                                Constants.childUID,
                                Constants.parentUuid,
                                "1",
                                "500",
                                ""
                            )
                        }
                    }
                },
            )
            // Small gap between the segmented control and the dropdown row.
            Spacer(modifier = Modifier.height(2.dp))

            // Nothing is drawn below the control unless selectedOption holds one of the three tab
            // labels.
            when (selectedOption.value) {
                "Approved" -> {
                    // The title reads, for example, "Approved requests". Picking an item only
                    // writes selectedFilter, which triggers a recomposition.
                    DynamicDropdownRow(
                        title = "${selectedOption.value} requests",
                        items = options1,
                        onItemSelected = { filter -> selectedFilter.value = filter }
                    )
                    // Draws the approved list, or starts a reload when statusfrom is not "REL".
                    renderApprovedContent()

                }

                "Pending" -> {
                    // Same dropdown as the other tabs, titled "Pending requests".
                    DynamicDropdownRow(
                        title = "${selectedOption.value} requests",
                        items = options1,
                        onItemSelected = { filter ->
                            selectedFilter.value = filter
                            Modifier.semantics {
                                // The label embeds the chosen filter, for example
                                // "pendingapproval_filter_All Requests".
                                contentDescription = "pendingapproval_filter_${selectedFilter.value}"
                            }
                        }
                    )
                    // Draws the pending list, or starts a reload when statusfrom is not "PA".
                    renderPendingContent()

                }

                "Declined" -> {
                    // Same dropdown as the other tabs, titled "Declined requests".
                    DynamicDropdownRow(
                        title = "${selectedOption.value} requests",
                        items = options1,
                        onItemSelected = { filter -> selectedFilter.value = filter }
                    )
                    // Draws the declined list, or starts a reload when statusfrom is not "REJ".
                    renderDeclinedContent()
                }
            }
        }
    }
}
