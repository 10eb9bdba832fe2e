/*
 * Four singleton states naming which goal dashboard bottom sheet shows, with None meaning no
 * sheet.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals

sealed class GoalDashboardSheetState {
    data object ListSheet : GoalDashboardSheetState()
    data object InputSheet : GoalDashboardSheetState()
    data object SuccessSheet : GoalDashboardSheetState()
    data object None : GoalDashboardSheetState()
}
