/*
 * Shows a parent's requests that await approval or have been approved or declined, and lets the
 * parent filter them by status and by request type. The activity reads its launch extras, stores
 * the status in its companion object and asks TransactionViewModel for the pending list and for
 * tasks. The PendingApproval composable observes the view model's LiveData and turns each result
 * into a loader, a toast, grouped headers or an empty-state message. Both dropdowns route through
 * getStartDatePendingTask, which requests the list again with the companion's current status and a
 * filter string, using the companion's boolean keys to skip repeated requests. PaginatedTaskList
 * is a generic helper that shows a growing prefix of a list.
 */
package com.solravia.parentmodule.View.LimitandPending

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mfbearnings.ui.theme.MbdbfgTheme
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel
import java.io.File
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.customComponents.PendingGroup
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbearnings.R

/**
 * Screen host: it wires the view model, launch extras and navigation into the PendingApproval
 * composable, and closes itself on start when the shared preference flag asks for it.
 */
class PendingForApproval : ComponentActivity() {
    /**
     * Companion fields are process-wide, so they outlive this activity instance and are read and
     * written by the top-level functions below as well as by this class.
     */
    companion object {
        /**
         * getStartDatePendingTask sets one of these six keys to true and the other five to false
         * each time it sends a request. While a key is true, picking the same filter again sends
         * nothing; the status dropdown clears all six so that its next call always sends a
         * request.
         */
        var taskKey = false
        var requestMoneyKey = false
        var sendMoneyKey = false
        var allRequestKey = false
        var paySameBankKey = false
        var payOtherBankKey = false
        /**
         * These values are copied into the Taskdetails intent when "assign new" is tapped;
         * whatever they hold at that moment is what the next screen receives.
         */
        var taskID = ""
        /**
         * Status passed to every getPendingList call in this file. It starts as "PA", is set from
         * the "status" extra in onCreate, and is replaced by the dropdown's "Pending", "Approved"
         * or "Declined".
         */
        var statusfrom: String = "PA"
        var recordName: String = ""
        var cardNumber: String = ""
        /**
         * Set from the "userName" extra in onCreate and forwarded to Taskdetails.
         */
        var userName: String = ""
        var childBalance: String = ""

    }

    /**
     * Decides where back navigation goes: only the exact value "viewDetail" routes to
     * ParentDashboard, and any other value, including the empty default, routes to
     * ChildListScreenForPA.
     */
    var comingFrom: String = ""
    /**
     * Assigned in onCreate before the observer and the composable use it; touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TransactionViewModel

    /**
     * Order matters here: preferences and the view model are set up first, the extras then fix the
     * status, and the first requests go out before the UI is composed, so the screen can open on a
     * Loading result.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialised here because onStart, which runs after onCreate, reads a preference through
        // this manager.
        SharedPreferenceManager.init(this)
        // Scoped to this activity, so the same instance and its LiveData are shared by the
        // observer below and by the composables.
        viewModel = ViewModelProvider(this)[TransactionViewModel::class.java]
        // Local defaults; if the intent has no extras at all, status stays empty and becomes "PA"
        // further down.
        var status = ""
        var childUID = ""
        var userNamefromnoti = ""

        // Missing keys fall back to defaults: status to "PA", childID and userName to empty
        // strings.
        intent.extras?.let { bundle ->

            status = bundle.getString("status") ?: "PA"
            childUID = bundle.getString("childID") ?: ""
            userNamefromnoti = bundle.getString("userName") ?: ""
            // Copied into the companion so the Taskdetails intent can carry the notification's
            // user name.
            userName = userNamefromnoti

            // When true, the last pending-list result is cleared. A null value reaches the
            // composable's when as its else branch, so no stale list is processed.
            val refresh = bundle.getBoolean("refresh", false)
            if (refresh) {
                // postValue delivers on the main thread later, so this clear can arrive after the
                // request started below has already posted Loading.
                viewModel._paResponse.postValue(null)
            }
        }


        // Example: an extra "status" of "" gives "PA", and no extra at all also gives "PA".
        statusfrom = status.ifEmpty { "PA" }


        if (statusfrom.isNotEmpty()) {
            // First load: page arguments "1" and "500" with an empty filter string, the same
            // request the "All Requests" filter sends.
            viewModel.getPendingList(
                statusfrom,
                Constants.childUID,
                Constants.parentUuid, "1", "500","",)
        }

        // The result of this call is handled by observeTaskResponseImages, which is registered
        // right after.
        viewModel.getTask(Constants.parentId)

        // Registered with this activity as lifecycle owner, so results are delivered only while
        // the activity is at least started.
        observeTaskResponseImages()


        // Content is drawn edge to edge; the Scaffold below adds navigation bar padding so the
        // bottom content is not hidden.
        enableEdgeToEdge()
        // The status and child values are read when this lambda runs, so later changes to the
        // companion status do not reach the composable's status parameter.
        setContent {
            MbdbfgTheme {

                // The outer Scaffold's inner padding is not passed on; PendingApproval draws its
                // own Scaffold and top bar.
                Scaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .navigationBarsPadding(),
                    content = {innerPadding->
                        PendingApproval(
                            onBackClick = {
                                Log.e("comingFrom",comingFrom)
                                val intent = Intent(
                                    this@PendingForApproval,
                                    MainActivity::class.java
                                )
                                if (comingFrom == "viewDetail"){
                                    // Goes to the parent dashboard when this screen was opened
                                    // from a detail view.
                                    intent.putExtra("route", "ParentDashboard")
                                }
                                else{
                                    // Otherwise returns to the child list. CLEAR_TOP plus finish()
                                    // removes this screen, so back does not reopen it.
                                    intent.putExtra("route", "ChildListScreenForPA")
                                }

                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                                finish()
                            },
                            viewModel = viewModel,
                            onTaskClick = {
                                Log.e("workflowID",taskID)
                                val intent = Intent(this@PendingForApproval, Taskdetails::class.java).apply {
                                    putExtra("taskID", taskID) // Pass workflowID
                                    // Taskdetails receives the current companion status, which may
                                    // be a dropdown value rather than the launch extra.
                                    putExtra("status", statusfrom)
                                    putExtra("recordName", recordName)
                                    putExtra("cardNumber", cardNumber)
                                    putExtra("childBalance", childBalance)
                                    putExtra("userName", userName)
                                }
                                startActivity(intent)
                            },
                            child = childUID,
                            status = statusfrom
                        )

                    })
            }
        }

    }

    /**
     * Persists each successful response as JSON and then reloads the pending list, so a successful
     * call is always followed by a fresh list request.
     */
    private fun observeTaskResponseImages() {
        viewModel.apiResponse.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    // Serialises the whole result payload with Gson; the shape of the file follows
                    // the data class of result.data.
                    val jsonString = Gson().toJson(result.data)
                    try {
                        // Stored in the app's private files directory under a fixed name;
                        // writeText replaces any earlier contents.
                        val file = File(applicationContext.filesDir, "taskList.json")
                        file.writeText(jsonString)
                        // Inside the try, after the write: if writing fails, this reload is
                        // skipped. It always uses the empty filter, whatever filter the dropdown
                        // shows.
                        viewModel.getPendingList(statusfrom,Constants.childUID,Constants.parentUuid,"1","500","")



                    } catch (e: Exception) {
                        // The failure is only printed; the UI gets no error state from this path.
                        e.printStackTrace()
                    }
                }

                is ApiResult.Error -> {

                }

                ApiResult.Loading -> {

                }

                null -> {}
            }
        }
    }

    /**
     * Runs on every return to the foreground, not only on first start.
     */
    override fun onStart() {
        super.onStart()
        // Compared as the string "true"; any other stored value, or none, keeps the screen open.
        if (SharedPreferenceManager.get("SHOULDFINISH") == "true") {
            // Zero animation resources suppress the transition, so the finish is not animated.
            overridePendingTransition(0, 0)
            finish()
        }
    }
}

/**
 * Renders the pending-requests screen from the view model's LiveData. Results are turned into
 * Compose state inside LaunchedEffect blocks, and that state decides between the loader, the empty
 * message and the grouped list.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun PendingApproval(
    onBackClick: () -> Unit,
    viewModel: TransactionViewModel,
    onTaskClick: () -> Unit,
    child: String,
    status: String
) {

    // observeAsState re-composes this function whenever the LiveData posts a new value.
    val reportCodeSu = viewModel.reportCodeResponse.observeAsState()
    val paResponse = viewModel.paResponse.observeAsState()

    Log.e("task", "${paResponse.value}")
    var showFilterView by remember {
        mutableStateOf(false)
    }
    // Labels for the status dropdown; the chosen label is sent to the view model as the status.
    val sortingList = listOf(
        "Pending", "Approved", "Declined"
    )

    // Labels for the filter dropdown. getStartDatePendingTask matches these exact strings, and any
    // label it does not list, such as "All Requests", falls to its unfiltered branch.
    val sortingFilterList = listOf(
        "Payees (Other Bank)", "Payees (Same Bank)", "Pre-paid Card top up", "Request Money", "Send Money", "Tasks","All Requests"
    )
    // remember keeps the selections across recompositions but not when the activity is recreated.
    var sortingString by remember {
        mutableStateOf("Pending")
    }
    var sortingFilterString by remember {
        mutableStateOf("All Requests")
    }

    var tasks by remember {
        mutableStateOf(listOf<String>())
    }

    // Filled from a successful pending-list result, one group per trimmed transaction name.
    var taskGroups by remember {
        mutableStateOf(listOf<PendingGroup>())
    }

    // Starts true so the list branch shows the loader until a Success or Error result arrives.
    var isTaskGroupsLoading by remember {
        mutableStateOf(true)
    }

    var paginatedCount by remember {
        mutableStateOf(1) // Initial paginated count
    }

    // Once set to true it stays true until a Loading result resets it, so the empty message lasts
    // until the next request starts.
    var showNorecordsFound by remember {
        mutableStateOf(false)
    }


    // Inner Scaffold supplying the app bar; its padding is applied to the column below.
    Scaffold(

        modifier = Modifier.fillMaxSize().background(LocalCustomColors.current.whiteBg),
        topBar = {
            AppBar(titleType = TitleType.Text("Pending Requests"),
                leftImage = painterResource(id = com.solravia.parentmodule.R.drawable.common_back),
                onLeftClick = onBackClick,
                backgroundColor = colorResource(id = com.solravia.parentmodule.R.color.black)
            )
        }

    ) { paddingValues ->

        val context = LocalContext.current

        if (paResponse != null) {
            if (paResponse.value is ApiResult.Loading)
            ALoader()
        }

        // This second result stream is handled on its own, so its loader or toast can appear
        // together with the pending-list states below.
        reportCodeSu.value?.let {
            when (it) {
                is ApiResult.Loading -> {
                    ALoader()
                }
                is ApiResult.Success -> {
                    // Keyed on the result value, so the filter runs once per new response, not on
                    // every recomposition.
                    LaunchedEffect(it.value) {


                        if (it.value.data != null) {

                            // Keeps only the nine listed transaction types and drops everything
                            // else; the match is exact and case-sensitive.
                            val trasactionTypeAdd = it.value.data.filter { transactionTypeA->

                                transactionTypeA.transactionType=="Transfer"
                                        || transactionTypeA.transactionType=="Pre-Paid Card Transfer"
                                        || transactionTypeA.transactionType=="Transfer Money"
                                        || transactionTypeA.transactionType=="Request Money"
                                        || transactionTypeA.transactionType=="Send Money"
                                        || transactionTypeA.transactionType=="Add Same Bank Payee"
                                        || transactionTypeA.transactionType=="Add Other Bank Payee"
                                        || transactionTypeA.transactionType=="Approval Pending Task"
                                        || transactionTypeA.transactionType=="Completed Task"

                            }

                            // Example: two records, "Send Money" and "Other", give tasks = ["Send
                            // Money"]; a null type would become an empty string.
                            tasks = trasactionTypeAdd.map {
                                it.transactionType.orEmpty()
                            }
                        }
                    }
                }
                is ApiResult.Error -> {
                    // Keyed on the message, so the same error text does not toast again on
                    // recomposition.
                    LaunchedEffect(it.message) {
                        Toast.makeText(
                            context,
                           " ${it.message} ",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                else -> {

                }
            }
        }

        // Each state change is applied inside a LaunchedEffect keyed on the result, so it is
        // applied once per new value.
        when (val result = paResponse.value) {
            is ApiResult.Empty-> {
                LaunchedEffect(paResponse) {
                }
            }
            is ApiResult.Loading -> {
                // Hides a previous "no records" message while a new request is in flight.
                LaunchedEffect(result) {
                    showNorecordsFound=false
                }
            }
            is ApiResult.Success -> {
                // Converts a successful response into taskGroups; every path through this block
                // ends with the loader turned off.
                LaunchedEffect(result) {


                    // The loader flag is cleared here when at least one model arrives, and again
                    // after grouping, so an empty list also clears it.
                    if (result.value.data.completedTaskResponseModels?.size!! >0)
                    isTaskGroupsLoading = false

                    // groupBy keeps first-appearance order. Example: names "Send Money ", "Send
                    // Money" and "Tasks" give two groups, "Send Money" with two items and "Tasks"
                    // with one. A null name becomes the header "null".
                    taskGroups = result.value.data.completedTaskResponseModels.filterNotNull().groupBy {
                        it.transactionName?.trim()
                    }.map { (transactionName,myTasks) ->
                        PendingGroup(
                            transactionName.toString(), myTasks
                        )
                    }
                    isTaskGroupsLoading = false
                }
            }
            is ApiResult.Error -> {
                // Turns the loader off so the screen can leave the loading state, then logs and
                // toasts the message.
                LaunchedEffect(result) {
                    isTaskGroupsLoading=false
                    result.message?.let { it1 -> Log.e("TotalEarnings error :", it1) }

                    Toast.makeText(
                        context,
                        "${result.message}  ",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
            }
        }

        // Applies the inner Scaffold's padding so content starts below the app bar.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            Box(Modifier.fillMaxWidth()){
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                ) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(Modifier.height(30.dp)) {
                            // Changing status sends a new request for the current filter, with the
                            // new status.
                            DropDown(sortingString, sortingList){newSelected ->
                                sortingString = newSelected

                                // Written before the request because getStartDatePendingTask reads
                                // the status from the companion, not from this composable.
                                PendingForApproval.statusfrom=sortingString

                                // The keys are cleared first, so changing only the status always
                                // requests the current filter again.
                                PendingForApproval.taskKey=false
                                PendingForApproval.sendMoneyKey=false
                                PendingForApproval.requestMoneyKey=false
                                PendingForApproval.paySameBankKey=false
                                PendingForApproval.payOtherBankKey=false
                                PendingForApproval.allRequestKey=false
                                // Passes the filter label that is still selected, so only the
                                // status part of the query changes.
                                getStartDatePendingTask(sortingFilterString,viewModel)
                            }
                        }
                        Column(Modifier.height(30.dp)) {
                            DropDown(sortingFilterString, sortingFilterList){newSelected ->
                                sortingFilterString = newSelected

                                // Goes through the keys: picking the filter that is already active
                                // sends no request.
                                getStartDatePendingTask(sortingFilterString,viewModel)
                            }
                        }
                    }

                    // Compares the parameter passed from the activity, not the dropdown state, so
                    // the layout follows the launch status. Example: the launch default "PA" takes
                    // the else branch and shows the grouped list.
                    if (status=="Pending") {
                        Spacer(modifier = Modifier.padding(top = 16.dp))
                        Box(Modifier.fillMaxWidth()) {
                            TxtHeading(
                                text = "Pending to Approve Tasks",
                                color = Black,
                                textAlign = TextAlign.Start,
                                modifier = Modifier.padding(start = 16.dp),
                                style = TextStyle(
                                    Black, fontSize = 14.sp, textAlign = TextAlign.Start,
                                    fontWeight = FontWeight.Bold, fontFamily = AppFonts.interTypography
                                )

                            )
                            TxtCommon(
                                text = "assign new",
                                style = TxtCommonTypography(color = Primary2),
                                modifier = Modifier
                                    .padding(end = 16.dp, top = 4.dp)
                                    .align(Alignment.CenterEnd)
                                    .clickable {
                                        // Opens Taskdetails through the activity's callback with
                                        // the companion values.
                                        onTaskClick()
                                    }
                            )
                        }

                        Spacer(modifier = Modifier.padding(top = 8.dp))

                        // Shows three group headers at first and one more per "view more" tap;
                        // with no groups nothing is drawn.
                        PaginatedTaskList(
                            allItems = taskGroups,
                            limit = 3,
                            step = 1,
                            listRenderer = { visibleItems ->
                                visibleItems.forEach { transactionGroup ->
                                    Text(
                                        text = transactionGroup.transactionName,
                                        modifier = Modifier
                                            .padding(horizontal = 16.dp, vertical = 8.dp),
                                        style = AppFonts.caption2,
                                        color = Color.Black,
                                        fontSize = 14.sp
                                    )
                                }
                            },
                            emptyContent = { }
                        )

                        // Pushes the summary card to the bottom of the column.
                        Spacer(modifier = Modifier.weight(1f))

                        // Summary card with three equal-weight columns: labels in the first row,
                        // icons and values in the second.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, bottom = 16.dp, end = 16.dp)
                                .shadow(
                                    elevation = 100.dp,
                                    shape = RoundedCornerShape(10.dp)
                                ),
                            colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.whiteBg),
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                TxtCommon(
                                    text = "Records",
                                    style = TxtCommonTypography(
                                        LocalCustomColors.current.blackText,
                                        Medium,
                                        14.sp,
                                        TextAlign.Center
                                    ),
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(end = 16.dp)
                                )
                                TxtCommon(
                                    text = "Tasks",
                                    style = TxtCommonTypography(
                                        LocalCustomColors.current.blackText,
                                        Medium,
                                        14.sp,
                                        TextAlign.Center
                                    ),
                                    modifier = Modifier.weight(1f)
                                )
                                TxtCommon(
                                    text = "Rewards",
                                    modifier = Modifier.weight(1f),
                                    style = TxtCommonTypography(
                                        LocalCustomColors.current.blackText,
                                        Medium,
                                        14.sp,
                                        TextAlign.Center
                                    ),
                                )

                            }

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Center) {
                                    Icon(
                                        painterResource(R.drawable.mbl_earnings),
                                        contentDescription = "",
                                        tint = Color.Unspecified, modifier = Modifier
                                            .padding(start = 16.dp)
                                            .weight(0.2f)
                                            .size(20.dp)
                                    )
                                    TxtCommon(
                                        text = "${0}",
                                        style = TxtCommonTypography(
                                            Primary2,
                                            semiBold,
                                            16.sp
                                        ),
                                        modifier = Modifier
                                            .padding(start = 8.dp,end = 16.dp)
                                            .weight(0.8f),
                                        textAlign = TextAlign.Start
                                    )
                                }
                                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Center) {
                                    TxtCommon(
                                        text = "${0}",
                                        style = TxtCommonTypography(
                                            Primary2,
                                            semiBold,
                                            16.sp
                                        ),
                                    )
                                }

                                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Center) {
                                    Icon(
                                        painterResource(R.drawable.diamond),
                                        contentDescription = "",
                                        tint = Color.Unspecified, modifier = Modifier
                                            .weight(0.2f)
                                            .size(16.dp)
                                    )
                                    TxtCommon(
                                        text = "${0}",
                                        style = TxtCommonTypography(
                                            Primary2,
                                            semiBold,
                                            16.sp
                                        ),
                                        modifier = Modifier
                                            .padding(start = 4.dp)
                                            .weight(0.8f)
                                    )
                                }

                            }

                        }
                    }else{
                        // Branch used for every status other than "Pending": loader, then either
                        // the empty message or the grouped list.
                        if (isTaskGroupsLoading) {

                            ALoader()

                        } else {
                            // Marks the empty state once loading has finished and no group exists.
                            if (taskGroups?.isEmpty() == true) {
                                showNorecordsFound = true
                            }

                            if (showNorecordsFound) {
                                EmptyTransactions(
                                    message = "All clear! No pending approvals at the moment.",
                                    modifier= Modifier
                                        .fillMaxSize()
                                        .padding(top = 85.dp)
                                        .align(Alignment.CenterHorizontally)
                                )

                            } else {


                                // A single item renders all groups, so nothing is recycled while
                                // scrolling; the bottom padding leaves 100.dp clear.
                                LazyColumn(modifier = Modifier
                                    .fillMaxSize()
                                    .padding(
                                        bottom = 100.dp
                                    ), content = {

                                    item {
                                        Spacer(modifier = Modifier.height(18.dp))

                                        if (taskGroups != null) {
                                            // Each group gets a header with its name and then one
                                            // ListItem per task in that group.
                                            taskGroups!!.forEach { transactionGroup ->
                                                // Header for each TransactionName
                                                Text(
                                                    text = transactionGroup.transactionName,
                                                    modifier = Modifier
                                                        .padding(horizontal = 16.dp, vertical = 8.dp),
                                                    style = AppFonts.caption2,
                                                    color = Color.Black,
                                                    fontSize = 14.sp
                                                )

                                                Spacer(modifier = Modifier.height(10.dp))

                                                // List of MyTasks under this TransactionName
                                                Column(
                                                    modifier = Modifier.padding(bottom = 8.dp)
                                                ) {
                                                    // Null tasks still produce a row, with empty texts.
                                                    transactionGroup.myTasks?.forEach { task ->
                                                        ListItem(
                                                            headlineContent = { Text(task?.taskName ?: "") },
                                                            supportingContent = {
                                                                Text(
                                                                    task?.message ?: "",
                                                                    modifier = Modifier.fillMaxWidth()
                                                                )
                                                            },
                                                            leadingContent = {
                                                                Column(
                                                                    modifier = Modifier.wrapContentWidth(),// Ensures consistent width for leading content
                                                                    verticalArrangement = Arrangement.Center, // Keeps it compact vertically
                                                                    horizontalAlignment = Alignment.CenterHorizontally // Center horizontally
                                                                ) {


                                                                    Icon(
                                                                        painter = painterResource(id = R.drawable.mail_unread_24dp_2723e2_fill0_wght200_grad0_opsz24),
                                                                        modifier = Modifier.size(40.dp),
                                                                        tint = LocalCustomColors.current.blackText,
                                                                        contentDescription = null,

                                                                        )
                                                                    // Shows only the time of day through CalendarUtils1;
                                                                    // a missing timeAdded shows an empty line.
                                                                    Text(
                                                                        text = task?.timeAdded?.let { CalendarUtils1.formatTimeOnly(it) }
                                                                            .orEmpty(), // Time text
                                                                        maxLines = 1, // Ensures it stays in one line
                                                                        fontSize = 12.sp, // Smaller font for compact display
                                                                        color = Color.Black,
                                                                    )
                                                                }
                                                            },
                                                            trailingContent = {},
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }

                                })

                            }
                        }
                    }




                }
            }
        }

    }
}

/**
 * Sends a pending-list request for a filter label unless that label's key is already set. The
 * request always uses the companion status, the page arguments "1" and "500", and a filter string
 * taken from the label; it then sets that label's key to true and all other keys to false.
 * Example: "Tasks" sends "Completed Task" and sets taskKey; choosing "Tasks" again sends nothing
 * until another filter or a status change clears the key.
 */
fun getStartDatePendingTask(option: String, viewModel: TransactionViewModel) {

    when(option){
        "Tasks"->{

            // Guard against sending the same filter twice in a row.
            if (!PendingForApproval.taskKey){
                // The label "Tasks" maps to the filter string "Completed Task", not to its own
                // text.
                viewModel.getPendingList(PendingForApproval.statusfrom,Constants.childUID, Constants.parentUuid, "1", "500","Completed Task")

                PendingForApproval.taskKey=true
                PendingForApproval.sendMoneyKey=false
                PendingForApproval.requestMoneyKey=false
                PendingForApproval.paySameBankKey=false
                PendingForApproval.payOtherBankKey=false
                PendingForApproval.allRequestKey=false

            }
        }

        "Payees (Same Bank)"->{
            // "Payees (Same Bank)" maps to the filter "Add Same Bank Payee"; the other payee
            // branch below works the same way with "Add Other Bank Payee".
            if (!PendingForApproval.paySameBankKey){
                viewModel.getPendingList(PendingForApproval.statusfrom,Constants.childUID, Constants.parentUuid, "1", "500","Add Same Bank Payee")

                PendingForApproval.taskKey=false
                PendingForApproval.sendMoneyKey=false
                PendingForApproval.requestMoneyKey=false
                PendingForApproval.paySameBankKey=true
                PendingForApproval.payOtherBankKey=false
                PendingForApproval.allRequestKey=false

            }
        }
        "Payees (Other Bank)"->{
            if (!PendingForApproval.payOtherBankKey){
                viewModel.getPendingList(PendingForApproval.statusfrom,Constants.childUID, Constants.parentUuid, "1", "500","Add Other Bank Payee")


                PendingForApproval.taskKey=false
                PendingForApproval.sendMoneyKey=false
                PendingForApproval.requestMoneyKey=false
                PendingForApproval.paySameBankKey=false
                PendingForApproval.payOtherBankKey=true
                PendingForApproval.allRequestKey=false
            }
        }
        "Request Money"->{
            if (!PendingForApproval.requestMoneyKey){

                viewModel.getPendingList(PendingForApproval.statusfrom,Constants.childUID, Constants.parentUuid, "1", "500","Request Money")

                PendingForApproval.taskKey=false
                PendingForApproval.sendMoneyKey=false
                PendingForApproval.requestMoneyKey=true
                PendingForApproval.paySameBankKey=false
                PendingForApproval.payOtherBankKey=false
                PendingForApproval.allRequestKey=false
            }
        }

        "Send Money"->{
            if (!PendingForApproval.sendMoneyKey){
                viewModel.getPendingList(PendingForApproval.statusfrom,Constants.childUID, Constants.parentUuid, "1", "500","Send Money")

                PendingForApproval.taskKey=false
                PendingForApproval.sendMoneyKey=true
                PendingForApproval.requestMoneyKey=false
                PendingForApproval.paySameBankKey=false
                PendingForApproval.payOtherBankKey=false
                PendingForApproval.allRequestKey=false
            }
        }

        "Transfer"->{
            if (!PendingForApproval.sendMoneyKey){
                viewModel.getPendingList(PendingForApproval.statusfrom,Constants.childUID, Constants.parentUuid, "1", "500","Send Money")

                PendingForApproval.taskKey=false
                PendingForApproval.sendMoneyKey=true
                PendingForApproval.requestMoneyKey=false
                PendingForApproval.paySameBankKey=false
                PendingForApproval.payOtherBankKey=false
                PendingForApproval.allRequestKey=false
            }
        }

        "Pre-paid Card top up"->{
            if (!PendingForApproval.sendMoneyKey){
                viewModel.getPendingList(PendingForApproval.statusfrom,Constants.childUID, Constants.parentUuid, "1", "500","Send Money")

                PendingForApproval.taskKey=false
                PendingForApproval.sendMoneyKey=true
                PendingForApproval.requestMoneyKey=false
                PendingForApproval.paySameBankKey=false
                PendingForApproval.payOtherBankKey=false
                PendingForApproval.allRequestKey=false
            }
        }
        else->{
            // Covers "All Requests" and any label not matched above, such as an unknown string.
            if (!PendingForApproval.allRequestKey){

                // An empty filter string gives the same request as the first load in onCreate.
                viewModel.getPendingList(PendingForApproval.statusfrom,Constants.childUID, Constants.parentUuid, "1", "500","")

                PendingForApproval.taskKey=false
                PendingForApproval.sendMoneyKey=false
                PendingForApproval.requestMoneyKey=false
                PendingForApproval.paySameBankKey=false
                PendingForApproval.payOtherBankKey=false
                PendingForApproval.allRequestKey=true

            }

        }
    }

}



/**
 * Renders a prefix of allItems whose length grows by step with "view more" and returns to limit
 * with "view less". Example: 5 items, limit 3, step 1 show 3, then 4, then 5, and at 5 a "view
 * less" button returns to 3. With 2 items and limit 3, all 2 show and no button appears.
 */
@Composable
fun <T> PaginatedTaskList(
    allItems: List<T>,
    limit: Int, // Number of items shown at first and after collapsing
    step: Int, // Number of items added by each "view more"
    listRenderer: @Composable (List<T>) -> Unit,
    emptyContent: (@Composable () -> Unit)? = null
) {
    // Keyed on allItems, so a new list resets the count to min(limit, size) instead of keeping an
    // old expansion.
    var paginatedCount by remember(allItems) {
        mutableStateOf(minOf(limit, allItems.size)) // Initial paginated count
    }

    // Check if no items
    if (allItems.isEmpty()) {
        // With no items only the optional empty slot is drawn; when it is null nothing is drawn.
        emptyContent?.invoke()
    } else {

        // Render the provided list content
        listRenderer(allItems.take(paginatedCount))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // True when every item is visible.
            val isFullyExpanded = paginatedCount == allItems.size

            // "View less" appears only when collapsing would hide something, that is, when there
            // are more items than limit.
            if (isFullyExpanded && allItems.size > limit) {
                CustomButton(
                    "viewLess_btn",
                    { paginatedCount = limit },
                    true,
                    dynamicStringResource("VIEW_LESS", stringResource(R.string.VIEW_LESS)),
                    LocalCustomColors.current.primaryBlue,
                    textStyle = AppFonts.h18,
                    textSize = 14.sp,
                    badge = R.drawable.common_monthdropdown_uparrow,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(0.dp),)
            } else if (!isFullyExpanded && allItems.size > paginatedCount) {
                // Each tap adds step items, capped at the list size so the count never passes the
                // end.
                CustomButton(
                    "viewMore_btn",
                    { paginatedCount = minOf(paginatedCount + step, allItems.size) },
                    true,
                    dynamicStringResource("VIEW_MORE", stringResource(R.string.VIEW_MORE)),
                    LocalCustomColors.current.primaryBlue,
                    textSize = 13.sp,
                    badge = R.drawable.common_monthdropdown,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(0.dp),)
            }
        }
    }
}
