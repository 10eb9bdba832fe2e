/*
 * Lists every state the sheet can take as singleton objects under one sealed parent, including
 * None.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals

sealed class SheetState {
    data object Detail : SheetState()
    data object FundGoal : SheetState()
    data object BreakGoalPopup : SheetState()
    data object BreakGoalSuccess : SheetState()
    data object FundSuccess : SheetState()
    data object RedeemSuccess : SheetState()
    data object None : SheetState()
}
