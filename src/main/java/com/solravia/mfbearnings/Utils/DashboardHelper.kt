/*
 * Top-level helpers for the earnings dashboard. changeChild records the chosen child's id and list
 * index in SharedPreferenceManager and asks TransactionViewModel for that child's tasks.
 * showFiveRecords reads that stored id back, so it needs changeChild to have stored one first.
 * onTaskClicked opens one of two screens depending on status. pendingFilter and tasksFilter take
 * the first counter items, sort them newest first and group them by calendar day.
 */
package com.solravia.mfbearnings.Utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import com.solravia.mdbcommon.TabData
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending
import com.solravia.mdbcommon.customComponents.ChildList
import com.solravia.mdbcommon.customComponents.PendingGroup
import com.solravia.mdbcommon.customComponents.TaskGroup
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mfbearnings.R
import com.solravia.mfbearnings.View.parent_earnings.EarningsandTaskList
import com.solravia.mfbearnings.View.parent_earnings.PendingForApproval
import com.solravia.mfbearnings.ViewModel.TransactionViewModel
import java.time.temporal.ChronoUnit

/**
 * The shared footer tab set; getTabs returns this same list.
 */
private val tabs = listOf(
    TabData(R.drawable.p_footer_home, "Home"),
    TabData(R.drawable.p_footer_card, "Card"),
    TabData(R.drawable.p_footer_earnings_sel, "Earnings"),
    TabData(R.drawable.p_footer_goals, "Goals")
)

/**
 * Returns the child's position in childlist, or -1 when no id matches, since indexOfFirst reports
 * a miss as -1.
 */
fun changeChild(childname: String, childlist: List<ChildList>,tranviewModel:TransactionViewModel): Int {
    Log.e("childn", childname)
    if (childlist.isEmpty()) {
        Log.e("Error", "Child list is empty.")
        return 0
    }
    // Find the index of the childname in the childlist using the id property
    val index = childlist.indexOfFirst { it.id == childname }
    // The placeholder name returns 0 before anything is stored or fetched, even though the index
    // was already computed.
    if (childname=="No Child Yet") {
        Log.e("Error", "Child with name '$childname' not found in list.")
        return 0
    }
    // Set the childID and index in the SharedPreferenceManager
    SharedPreferenceManager["childID"] = childname
    // A miss is stored as "-1" here.
    SharedPreferenceManager["ChildIndex"] = index.toString()
    val child2 = SharedPreferenceManager["childID"]
    Log.e("child2", child2 ?: "No ChildID Found")
    tranviewModel.fetchTasks(childname)
    tranviewModel.fetchPATask("PA",childname,"1","5")
    return index
}
fun getTabs(): List<TabData> = tabs
fun List<*>.neitherNullNorEmpty() = this.isNotEmpty()


/**
 * Status "S" opens PendingForApproval and any other status opens EarningsandTaskList. Both intents
 * carry the same extras and clear the stack above an existing instance.
 */
fun onTaskClicked(status: String, childID: String, context: Context) {
        if(status=="S")
        {
            Log.e("Earnings1234","Earnings")
            val i = Intent(context, PendingForApproval::class.java).apply {
                putExtra("status", status)
                putExtra("childID", childID)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(i)

        }else{
            Log.e("Earnings12345",childID)

            val i = Intent(context, EarningsandTaskList::class.java).apply {
                putExtra("status", status)
                putExtra("childID", childID)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // Start the activity
            context.startActivity(i)
        }




}


@SuppressLint("NewApi")
fun pendingFilter(
    counter: Int,
    list: List<CarddataListTaskPending>
): List<PendingGroup> = try {
    Log.e("error filter", counter.toString())
    // The range covers indices 0 through counter-1; a counter of 0 gives an empty result. A
    // counter larger than the list size throws and falls into the catch below. groupBy keeps
    // first-seen order, so the day groups stay newest first.
    list.slice(0..counter - 1)
        .sortedByDescending { it.dateTime }
        .groupBy { it.dateTime.truncatedTo(ChronoUnit.DAYS) }
        .map { (date, ApprovalTaskData) -> PendingGroup(date.toString(), date, ApprovalTaskData) }
} catch (e: Exception) {
    Log.e("error filter", e.toString())
    emptyList()
}

fun showFiveRecords(tranviewModel: TransactionViewModel) {
    // The !! throws if changeChild has not stored a childID yet.
    val childID: String = SharedPreferenceManager["childID"]!!
    tranviewModel.fetchPATask("PA", childID,"2", "10")
}

@SuppressLint("NewApi")
fun tasksFilter(
    counter: Int,
    list: List<CarddataListTaskPending>
): List<TaskGroup> = try {
    Log.e("error filter", counter.toString())
    // Same slicing, sorting and day grouping as pendingFilter, but builds TaskGroup entries.
    list.slice(0..counter - 1)
        .sortedByDescending { it.dateTime }
        .groupBy { it.dateTime.truncatedTo(ChronoUnit.DAYS) }
        .map { (date, ApprovalTaskData) -> TaskGroup(date.toString(), date, ApprovalTaskData) }
} catch (e: Exception) {
    Log.e("error filter", e.toString())
    emptyList()
}
/**
 * Examples: total 3, counter 10 gives 3; total 8, counter 10 gives 8; total 20, counter 10 gives
 * 10; total 20, counter 2 gives 5.
 */
fun  filterRecords(counter: Int, total: Int): Int =

    if (total <= 5 || total < counter) { total }else if (total >= counter && counter>=5) {
    counter
} else 5
