/*
 * Helpers for the earnings screens: a fixed footer tab list, selection of the active child,
 * navigation when a task is tapped, and sizing and grouping of task records. changeChild writes
 * the chosen child's id and index to SharedPreferenceManager. It then has the TransactionViewModel
 * fetch data for the id read back from there. showFiveRecords reads the same stored "childID" key.
 * filterRecords chooses a record count, and tasksFilter groups a counted prefix of a list by day.
 */
package com.solravia.parentmodule.Utils.LimitandPending

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import com.solravia.mdbcommon.TabData
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending
import com.solravia.mdbcommon.customComponents.ChildList
import com.solravia.mdbcommon.customComponents.TaskGroup
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.LimitandPending.EarningsandTaskList
import com.solravia.parentmodule.View.LimitandPending.PendingForApproval
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel
import java.time.temporal.ChronoUnit

/**
 * Footer tab icons and labels, in display order.
 */
val tabs = listOf(
    TabData(R.drawable.p_footer_home, "Home"),
    TabData(R.drawable.p_footer_card, "Card"),
    TabData(R.drawable.p_footer_earnings_sel, "Earnings"),
    TabData(R.drawable.p_footer_goals, "Goals")
)
/**
 * Finds the child whose id equals childname, persists the id and index, and then triggers two
 * fetches. The first fetches all tasks, and the second is a "PA" fetch with arguments "1" and "5".
 * It returns the index.
 */
fun changeChild(
    childname: String, childlist: List<ChildList>, tranviewModel: TransactionViewModel
):Int {
    Log.e("childn", childname)
    // Last matching index, or 0 when no child matches
    val index = childlist.mapIndexedNotNull { index, childList ->
        if (childname == childList.id) index else null
    }.lastOrNull() ?: 0
    // These values are stored before the fetches below, which read the id back from preferences
    // instead of using childname directly.
    SharedPreferenceManager.set("childID", childname)
    // The index is persisted as a string, so readers must parse it back to an Int.
    SharedPreferenceManager.set("ChildIndex", "$index")
    val childId = SharedPreferenceManager.get("childID")!!
    Log.e("child2", childId)
    tranviewModel.fetchTasks(SharedPreferenceManager.get("childID")!!)
    tranviewModel.fetchPATask("PA", SharedPreferenceManager.get("childID")!!,"1","5")

    return index
}
/**
 * Returns true for any non-empty list. The receiver is non-nullable, so a null list cannot call
 * this.
 */
fun List<Any>.neitherNullNorEmpty(): Boolean = !this.isEmpty()

/**
 * Status "PA" opens PendingForApproval. Every other status opens EarningsandTaskList, which is the
 * only target that also receives incompleteTotalcount.
 */
fun onTaskClicked(status: String,childID:String, context: Context,incompleteTotalcount:Int){
    if (status =="PA") {
        Log.e("Earnings", "Earnings")
        val intent = Intent(context, PendingForApproval::class.java)
        intent.putExtra("status", status)
        intent.putExtra("childID", childID)
        context.startActivity(intent)
    }else{
        Log.e("Earnings", "Earnings")
        val intent = Intent(context, EarningsandTaskList::class.java)
        intent.putExtra("status", status)
        intent.putExtra("childID", childID)
        intent.putExtra("incompleteTotalcount", incompleteTotalcount)
        context.startActivity(intent)
    }
}
/**
 * Makes the same "PA" fetch as changeChild, but with arguments "2" and "10", for whatever id is
 * currently stored under "childID".
 */
fun showFiveRecords(tranviewModel: TransactionViewModel) {
    tranviewModel.fetchPATask("PA", SharedPreferenceManager.get("childID")!!,"2", "10")
}
/**
 * Takes the first counter items and groups them by dateTime truncated to the day, keeping the
 * order in which each day first appears. A counter larger than list.size makes slice throw, and
 * the catch turns that into an empty list.
 */
@SuppressLint("NewApi")
fun tasksFilter(counter:Int, list:List<CarddataListTaskPending>): List<TaskGroup> {
    return try {
        list.slice(0 until counter).groupBy { it.dateTime.truncatedTo(ChronoUnit.DAYS) }
            .map { (date, transactions) -> TaskGroup(date.toString(), date, transactions) }
    } catch (e: Exception) {
        Log.e("error filter", e.toString())
        emptyList()
    }
}
/**
 * E.g. total 3 gives 3; total 20 with counter 10 gives 10; total 10 with counter 10 gives 10.
 */
fun filterRecords(counter:Int,total:Int):Int{
    // A total of five or fewer is always shown in full, whatever counter is.
    if (total <= 5 || total < counter) return total // Show all available tasks
    else if (total >= counter) return counter
    else return 5
}
