/*
 * Renders the earnings dashboard for a selected child and turns two API results into the state it
 * displays. Every piece of state comes from the caller as MutableState or State references, so
 * values written during composition belong to the caller and are read back on the next pass.
 * invoke picks one of three layouts: shimmer placeholders while the child list loads, an add-child
 * prompt when the list is empty, or the dashboard. For the dashboard it first folds the
 * pending-task page result and then the task summary result into flags, totals, chart shares,
 * cards and labels, and only then draws a spinner or the profile card from that state. Choosing a
 * child in the dropdown updates Constants and triggers new fetches on the view model, whose
 * results come back through pendingTasks and tasks.
 */
package com.solravia.mfbearnings.View.parent_earnings

import com.solravia.mdbcommon.theme.AppFonts
import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CardDataProfile
import com.solravia.mdbcommon.customComponents.CarddataList
import com.solravia.mdbcommon.customComponents.CardWithDropdown
import com.solravia.mdbcommon.customComponents.CardWithProfile
import com.solravia.mdbcommon.customComponents.CardWithProfilenoTask
import com.solravia.mdbcommon.customComponents.ChartModel
import com.solravia.mdbcommon.customComponents.ChartModelTask
import com.solravia.mdbcommon.customComponents.ChildList
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight
import com.solravia.mdbcommon.customComponents.ShimmerCardWithChart
import com.solravia.mdbcommon.customComponents.ShimmerCardWithDropdown
import com.solravia.mdbcommon.customComponents.ShimmerCardWithIconList
import com.solravia.mdbcommon.customComponents.ShimmerProfilePicture
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.Model.ApiResponse
import com.solravia.parentmodule.Model.LimitsandPending.PendingTaskList
import com.solravia.mfbearnings.Model.forPending
import com.solravia.mfbearnings.R
import com.solravia.mfbearnings.Utils.EarningsType
import com.solravia.mfbearnings.Utils.getFloatCalc
import com.solravia.mfbearnings.ViewModel.TransactionViewModel


/**
 * Holds no state of its own: every field is a state object or callback passed in, which invoke
 * reads and writes. Several values also go to shared fields reached through EarningsDashboard and
 * Constants, so other code sees the last selected child, the pending count, the pending total and
 * the selected status.
 */
class EarningsDashboardComposeContent(
    private val listofPending : MutableState<MutableList<forPending>>,
    private val viewModel: TransactionViewModel,
    private val chart : MutableState<List<ChartModel>>,
    private val list : MutableState<List<CarddataList>>,
    private val labels : MutableState<List<ChartModelTask>>,
    private val scrollState : ScrollState,
    private val isLoadingChildList : MutableState<Boolean>,
    private val childList : MutableState<List<ChildList>>,
    private val pendingTasks : State<ApiResult<PendingTaskList>?>,
    private val noTasks : MutableState<Boolean>,
    private val nopendingTasks : MutableState<Boolean>,
    private val totalPending : MutableState<String>,
    private val totalAmountPending : MutableState<String>,
    private val isLoading : MutableState<Boolean>,
    private val isLoadingCardList : MutableState<Boolean>,
    private val tasks : State<ApiResult<ApiResponse>?>,
    private val noCompletedTasks : MutableState<Boolean>,
    private val noIncompleteTasks : MutableState<Boolean>,
    private val totalAmountIncomplete : MutableState<String>,
    private val noEarnedTasks : MutableState<Boolean>,
    private val currency : MutableState<String>,
    private val earnings : MutableState<String>,
    private val type : EarningsType,
    private val onChildChange : (String) -> Unit,
    private val addTask : () -> Unit,
    private val onTaskList : (String) -> Unit,
    private val childIndex : MutableState<Int>,
    private  val activity: Activity?
    ) {

    // Branch order matters. The shimmer wins while isLoadingChildList is true, even if a child
    // list is already present, and the dashboard is reached only when the list has at least one
    // entry.
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        if(isLoadingChildList.value){
            Column(
                Modifier
                    .fillMaxWidth()
                    , verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                // The column itself has no padding, so the spacer adds the scaffold top padding
                // plus 20 dp to keep the placeholders below the top bar.
                Spacer(Modifier.height(20.dp + paddingValues.calculateTopPadding()))
                ShimmerCardWithDropdown()
                ShimmerProfilePicture()
                ShimmerCardWithChart()
                ShimmerCardWithIconList()
            }

        }
        else if (childList.value.size == 0) {
            // Uses the same scrollState as the dashboard column below, so both layouts share one
            // scroll position.
            Column(modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding()
                ),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {


                    Text("You have no child profile",
                        modifier = Modifier.padding(top = 12.dp),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        color = Color.Black)

                // Box stacks its children, so the button is drawn over the banner image and, with
                // CenterEnd, sits at the end edge, centred vertically.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp), contentAlignment = Alignment.CenterEnd
                ) {
                    Image(
                        painterResource(com.solravia.mdbcommon.R.drawable.p_addchild_banner),
                        "child banner")
                    // Keyed on activity, so the same click lambda is kept across recompositions
                    // and rebuilt only when a different activity is passed.
                    val onAddChildClick = remember(activity) {
                        {
                            finishWithAddChild(activity)
                        }
                    }
                    CustomButtonSimpleCustomHeight(
                        "manageCardList_addChild_btn",
                        onAddChildClick,
                        false,
                        "Add Child",
                        AppFonts.h14,
                        0.dp,
                        0.dp,
                        30.dp,
                        0.dp,
                        Color(0xFF1E3868),
                        10.sp,
                        2.dp,
                        2.dp,
                        130.dp, 40.dp,
                        Color.White
                    )
                }



            }
        }

        else {
            // These whens run during composition, not inside an effect, so every recomposition
            // with an unchanged result repeats the state writes (the page fetch is in an effect).
            when (val result = pendingTasks.value) {
                is ApiResult.Success -> {

                    Log.e("counter","success")
                    val data = result.data

                    // currentPage starts at 1 and is changed only inside the effect below, where
                    // it becomes the page string sent to fetchPATask.
                    var currentPage =  1
                    val totalRecords = result.data.totalRecords
                    // The server's totalRecords, not the number of records in this page, becomes
                    // the pending count shown later. A value of 0 switches the view to the
                    // no-pending state further down.
                    EarningsDashboard.pendingTotalcount = totalRecords
                    Log.e("counter ---",EarningsDashboard.pendingTotalcount.toString())

                    if (data.records != null) {
                        noTasks.value = false
                        // Each record is inserted at its own index. This stays valid because i
                        // rises from 0 and every insert grows the list by one. A page's records
                        // therefore land at the front, ahead of entries added by earlier pages or
                        // earlier passes.
                        for (i in data.records.indices) {
                            val item = data.records.get(i)
                            listofPending.value.add(i, forPending(
                                worfflowID=item.uniqueKey,
                                amount = item.decimalFlexField1
                            ))

                        }

                    }
                    else{
                        // Only a null records list sets this flag here; an empty list leaves it
                        // unchanged.
                        nopendingTasks.value = true
                    }

                    // Request the next page of pending tasks, five per page, once for each count
                    // and child
                    LaunchedEffect(totalRecords, Constants.childId) {
                    // At five records per page, the page picked is the last one needed: 7 records
                    // gives page 2, 12 gives page 3 and 17 gives page 4. With 5 or fewer nothing
                    // is requested, as page 1 is what the dropdown handler below asks for.
                    if (totalRecords > 5 && totalRecords < 11){
                        currentPage = 2
                        viewModel.fetchPATask("S",Constants.childId,"$currentPage","5")

                    }
                    else if (totalRecords > 10 && totalRecords < 16){
                        currentPage = 3
                        viewModel.fetchPATask("S",Constants.childId,"$currentPage","5")

                    }
                    else if (totalRecords > 15 && totalRecords < 20){
                        currentPage = 4
                        viewModel.fetchPATask("S",Constants.childId,"$currentPage","5")

                    }
                    }

                       var total = 0f
                    // Records can be inserted more than once, by later pages and by repeated
                    // compositions, so the list is reduced to one entry per worfflowID (the first
                    // is kept) before summing. Example: entries A=2.50, B=3.00, A=2.50 give a
                    // total of 5.50, shown as "5.50".
                    val filtered = listofPending.value.distinctBy { it.worfflowID }
                    noTasks.value = false
                      for (i in filtered)
                    {
                        total += i.amount .toFloat()
                    }
                     if (listofPending.value != null)
                    {
                        noTasks.value = false

                    }
                    else{
                        nopendingTasks.value = true
                    }


                    // Stores the raw float total in a shared field, while the on-screen string
                    // below is rounded to two decimals.
                    EarningsDashboard.pendingTotalAmount = total
                    // totalPending shows the server count, so with 12 records it reads "12" even
                    // if fewer distinct entries have been loaded so far.
                    if (EarningsDashboard.pendingTotalcount == 0){
                        nopendingTasks.value = true
                    }
                    else {
                        totalPending.value = EarningsDashboard.pendingTotalcount.toString()
                        totalAmountPending.value = String.format("%.2f",total)

                    }

                    // Clears loading here, but the tasks when below runs afterwards in the same
                    // pass, and its writes to these two flags are the ones that last.
                    isLoading.value = false
                    isLoadingCardList.value = false

                }
                is ApiResult.Error -> {
                    // Any failure marks pending as empty and stops the loading indicators. Totals
                    // from an earlier success are left as they were.
                    Log.e("counter",pendingTasks.value.toString())
                    nopendingTasks.value = true
                    isLoading.value = false
                    isLoadingCardList.value = false
                }
                ApiResult.Loading -> {
                    isLoading.value = true
                    isLoadingCardList.value = true

                }

                // With no result yet, the spinner is hidden but isLoadingCardList stays true, so
                // the card list is still flagged as loading.
                null -> {

                    nopendingTasks.value = true
                    isLoading.value = false
                    isLoadingCardList.value = true
                }
            }


            // Runs after the pending when, so the flags it sets (nopendingTasks, isLoading,
            // isLoadingCardList) replace what the pending branch set in this pass.
            when (val result = tasks.value) {
                is ApiResult.Success -> {
                    Log.e("EarningTaskRes", result.data.toString())

                    noTasks.value = false
                     // A missing completedTaskCount falls back to the string "0" and sets
                     // noCompletedTasks. The value is used only through toString below, so either
                     // form works.
                     val completedTaskCount = result.data.completedTaskCount?.also {
                         noCompletedTasks.value = false
                     } ?: run {
                         noCompletedTasks.value = true
                         "0"
                     }


                    // let yields the list size as an Int, while the fallback yields the String
                    // "0". incompleteTaskCount therefore has a mixed type and is turned back into
                    // a number with toString().toInt() below.
                    val incompleteTaskCount = result.data.taskList?.let { it -> it.size } ?: run {
                        noIncompleteTasks.value = true
                        "0"
                    }

                    // The incomplete count is the size of the whole task list, while the
                    // incomplete amount sums only tasks whose status is "A".
                    val taskList = result.data.taskList
                    if (taskList != null) {
                        var incompleteAmount = 0f
                        for (task in taskList) {
                            if (task.status == "A") {
                                incompleteAmount += task.rewardAmount
                            }
                        }
                        noIncompleteTasks.value = false
                        // Uses Float toString, so 12.5 shows as "12.5" rather than "12.50" on the
                        // incomplete card.
                        totalAmountIncomplete.value = incompleteAmount.toString()
                    }

                    // Same fallback pattern as completedTaskCount: a missing earnedTaskCount
                    // becomes "0" and sets noEarnedTasks.
                    val earnedTaskCount = result.data.earnedTaskCount?.also {
                        noEarnedTasks.value = false
                    } ?: run {
                        noEarnedTasks.value = true
                        "0"
                    }
                    // pendingTaskCount is checked only for presence. This write overrides whatever
                    // the pending branch above set for nopendingTasks in this pass.
                    if (result.data.pendingTaskCount != null) {
                        nopendingTasks.value = false
                    } else {
                        nopendingTasks.value = true
                    }

                    // Shown as received on the Pending for Approval card, for example "SGD 0" when
                    // missing, without the two-decimal formatting used elsewhere.
                    var totalCompletedRewards = result.data.totalCompletedReward
                    if (totalCompletedRewards == null) {
                        totalCompletedRewards = "0"
                    }
                    // Every count is made an Int before adding, then the sum goes back to a String
                    // because getFloatCalc takes strings. Example: 2 incomplete, 3 earned and 5
                    // completed give chartTotal "10", and each share below comes from getFloatCalc
                    // with its own count and "10".
                    val chartTotal = (incompleteTaskCount.toString().toInt() + earnedTaskCount.toString().toInt() + completedTaskCount.toString().toInt()).toString()

                    val chartIncompleteValue = getFloatCalc(incompleteTaskCount.toString(),chartTotal)
                    val chartApprovalPendingValue =getFloatCalc(completedTaskCount.toString(),chartTotal)
                    val chartEarnedValue = getFloatCalc(earnedTaskCount.toString(),chartTotal)

                    // Segment order is incomplete, earned, approval pending. The labels list below
                    // uses the same order and colors, so the two must be changed together.
                    chart.value = listOf(
                        ChartModel(chartIncompleteValue, Color(0xFFE74A75),Color(0xFFE74A75)),
                        ChartModel(chartEarnedValue, Color(0xFF2FB580),Color(0xFF2FB580)),
                        ChartModel (chartApprovalPendingValue, Color(0xFF1B4ABC),Color(0xFF1B4ABC)),
                    )
                    // A null taskList fails on !! and an empty one fails on [0]. Either way
                    // currency falls back to SGD; earnings is set before.
                    try {
                        earnings.value = result.data.earnings ?:"0.00"
                        val temp_currency = result.data.taskList!![0].rewardCurrency ?: "SGD"

                       currency.value = temp_currency ?: "SGD"
                    } catch (e: Exception) {
                        currency.value = "SGD"
                    }

                    // The cards read currency and earnings after the try block above has written
                    // them, so that block must stay before these lines. Each card carries a status
                    // code string, and "S" is the same code passed to fetchPATask.
                    val cardEarned = CarddataList(
                        R.drawable.earned_icon,
                        "${currency.value} ${earnings.value}",
                        "Earned",
                        R.drawable.common_selectarrow,
                        "R",
                    )
                    val cardIncomplete = CarddataList(
                        R.drawable.incompletetasks_icon,
                        "${currency.value} ${totalAmountIncomplete.value}",
                        "Incomplete Task Value",
                        R.drawable.common_selectarrow,
                        "A",
                    )
                    val cardPending = CarddataList(
                        R.drawable.pendingapproval_icon,
                        "${currency.value} ${totalCompletedRewards}",
                        "Pending for Approval",
                        R.drawable.common_selectarrow,
                        "S",
                    )

                    // Card order is earned, incomplete, pending, which differs from the chart
                    // order above.
                    list.value = listOf(cardEarned, cardIncomplete, cardPending)

                    // As the code stands, the "Completed" label shows earnedTaskCount and the
                    // "Approval Pending" label shows completedTaskCount.
                    labels.value = listOf(
                        ChartModelTask(
                            "$incompleteTaskCount Tasks",
                            "Incomplete",
                            Color(0xFFE74A75)
                        ),
                        ChartModelTask(
                            "$earnedTaskCount Tasks",
                            "Completed",
                            Color(0xFF2FB580)
                        ),
                        ChartModelTask(
                            "$completedTaskCount Tasks",
                            "Approval Pending",
                            Color(0xFF1B4ABC)
                        ),
                    )

                    isLoading.value = false
                    isLoadingCardList.value = false
                }

                is ApiResult.Error -> {
                    // On failure, every value is reset to zero placeholders: one full gray chart
                    // segment of 100 and three cards fixed at "SGD 0.00", whatever currency an
                    // earlier success had set.
                    noTasks.value = true
                    Log.e("TasksErr1", tasks.value.toString())
                    chart.value = listOf(
                        ChartModel(100f, Color.LightGray, Color.LightGray
                        )
                    )
                    list.value = listOf(
                        CarddataList(
                            R.drawable.earned_icon,
                            "SGD 0.00",
                            "Earned",
                            R.drawable.common_selectarrow,
                            "R"
                        ),
                        CarddataList(
                            R.drawable.incompletetasks_icon,
                            "SGD 0.00",
                            "Incomplete Task Value",
                            R.drawable.common_selectarrow,
                            "A"
                        ),
                        CarddataList(
                            R.drawable.pendingapproval_icon,
                            "SGD 0.00",
                            "Pending for Approval",
                            R.drawable.common_selectarrow,
                            "S"
                        ),
                    )
                    labels.value = listOf(
                        ChartModelTask("0 Tasks", "Incomplete", Color(0xFFE74A75)),
                        ChartModelTask("0 Tasks", "Completed", Color(0xFF2FB580)),
                        ChartModelTask("0 Tasks", "Approval Pending", Color(0xFF1B4ABC)),
                    )

                    isLoading.value = false
                    isLoadingCardList.value = false
                }

                // Because this when runs last, Loading here shows the spinner even if the pending
                // result has already arrived.
                ApiResult.Loading -> {
                    isLoading.value = true
                    isLoadingCardList.value = true
                }

                // Null sets noTasks, which leads to the no-task profile card below. As in the
                // pending branch, it leaves the card list flagged as loading.
                null -> {
                    noTasks.value = true
                    Log.e("TasksErr2", tasks.value.toString())
                    isLoading.value = false
                    isLoadingCardList.value = true
                }

            }

            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(
                        top = paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding()
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // These are remembered inside the column, so they survive recomposition but reset
                // when the dashboard branch leaves composition, for example while the child list
                // reloads. pendingTaskCount holds the last selected status string, written by
                // onStatusSelected.
                val pendingTaskCount = remember { mutableStateOf("") }
                var childName by remember { mutableStateOf("") }
                var selectedChildIndex by remember { mutableStateOf(0) }

                // Copies the current child list into a shared field on every composition of this
                // column.
                EarningsDashboard.childList = childList.value.toMutableList()

                // While isLoading is true, only the spinner is drawn: no dropdown and no profile
                // card.
                if (isLoading.value)
                    Box (modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                        contentAlignment = Alignment.Center){
                        CircularProgressIndicator(color = colorResource(id = R.color.pending))
                    }
                else {
                    when (type) {
                        EarningsType.isParent -> {

                            // The handler's order matters. Constants.childId must be set before
                            // onChildChange, the two fetches and the preference write, which all
                            // read it. childIndex must be updated before it is used to look up
                            // childUID. Constants.childId takes the dropdown text, while the log
                            // line prints the entry's id field.
                            CardWithDropdown(
                                "drp_child",
                                childList.value,
                                childIndex.value
                            ) { text, index ->

                                noTasks.value = false
                                childName = text

                                Constants.childId =  childName
                                childIndex.value = index

                                println("Child  selected ${Constants.childId}")

                                Constants.childUID = childList.value[childIndex.value].childUUID

                                onChildChange(Constants.childId)

                                // Both results come back through tasks and pendingTasks. The
                                // pending fetch asks for page 1 at five per page, and the
                                // LaunchedEffect above then asks for a later page once
                                // totalRecords is known.
                                viewModel.fetchTasks(Constants.childId)
                                viewModel.fetchPATask("S",Constants.childId,"1","5")

                                // Persists the chosen child under the key "childId".
                                SharedPreferenceManager.set("childId" ,Constants.childId)

                                Log.e("child", childList.value[childIndex.value].id)
                            }
                        }

                        // Child users get no dropdown; the profile card below is drawn for
                        // childIndex as it stands.
                        EarningsType.isChild -> {

                        }


                    }

                    // This local earnings shadows the earnings field for the rest of the block.
                    // Example: currency "SGD" and earnings "12.5" give "SGD 12.50".
                    val earnings = "${currency.value} ${String.format("%.2f", earnings.value.toFloat())}"
                    // && binds tighter than ||, so the no-task card shows when noTasks is set, or
                    // when earned, completed and pending are all flagged empty together.
                    if (noTasks.value || noEarnedTasks.value && noCompletedTasks.value && nopendingTasks.value) {

                        val profileImage = if(childList.value.isNotEmpty()) childList.value[childIndex.value].profileImage else ""
                        val profileObject = CardDataProfile(
                            "crd_profile",
                            image = profileImage,
                            "lbl_child_name",
                            name =  if(childList.value.isNotEmpty()) "${childList.value[childIndex.value].name}'s Earnings" else "No Child Yet",
                            "lbl_earning",
                            Amount =  earnings
                        )

                        // Passes the drawable resource id as a decimal string, not the drawable
                        // itself.
                        val imageFile = R.drawable.p_noearnings.toString()
                        CardWithProfilenoTask(
                            profile = profileObject,
                            pendingnumber = 0.dp,
                            drawableFile = imageFile,
                            addTask ,
                            if(childList.value.isNotEmpty()) true else false
                        )
                    }
                    else {

                        // Indexing needs childIndex to be within childList; the empty list is
                        // handled by the earlier branch of invoke.
                        Log.e("profile",childList.value[childIndex.value].profileImage)
                        val profileObject = CardDataProfile(
                            "crd_profile",
                            image =  if(childList.value.isNotEmpty()) childList.value[childIndex.value].profileImage else "",
                            "lbl_child_name",
                            name = if(childList.value.isNotEmpty()) "${childList.value[childIndex.value].name}'s Earnings" else "No Child yet",
                            "lbl_earning",
                            Amount = earnings
                        )

                        // Keyed on onTaskList, so one lambda instance is kept across
                        // recompositions. It captures the remembered pendingTaskCount, which keeps
                        // the same identity for the life of this column.
                        val onStatusClick = remember(onTaskList) {
                            { status : String ->
                                onStatusSelected(onTaskList, statusfor = pendingTaskCount, status)
                                }
                           }
                        // The last argument is Constants.currency, not the currency state filled
                        // in from the tasks result.
                        CardWithProfile(
                            profile = profileObject,
                            chart = chart.value,
                            chart2 = labels.value,
                            list = list.value,
                            pendingnumber = 0.dp,
                            onStatusSelected = onStatusClick,
                            isLoadingCardList = isLoadingCardList.value, Constants.currency) }
                }
            }

        }



    }
    // Records the chosen status in the remembered state and in EarningsDashboard.statusSelected
    // before calling the callback, so the shared field already holds the new status when the
    // callback runs.
    private fun onStatusSelected(jb: (text: String) -> Unit, statusfor : MutableState<String>, it : String) {

        statusfor.value = it
        EarningsDashboard.statusSelected =     statusfor.value
        Log.e("status1",statusfor.value)
        jb(statusfor.value)


    }

    // Sends the add-child request back to whoever started this activity: the result is set to
    // RESULT_OK with navigateTo=AddChild, then the activity finishes. The result has to be set
    // before finish for the caller to receive it. With a null activity both calls are skipped and
    // the click has no effect.
    private fun finishWithAddChild(activity: Activity?) {
        val intent = Intent().apply {
            putExtra("navigateTo", "AddChild")
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
}
