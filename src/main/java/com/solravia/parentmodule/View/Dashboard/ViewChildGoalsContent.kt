/*
 * Wraps the child-goals screen in a forced left-to-right layout and the MbdbfgTheme, then passes
 * every parameter unchanged to ChildGoalsScaffold. The MutableState arguments are owned by the
 * caller, so values the scaffold writes into them are seen by the caller and trigger its
 * recomposition.
 */
package com.solravia.parentmodule.View.Dashboard

import android.content.Context

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController

import com.solravia.mfbearnings.ui.theme.MbdbfgTheme
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM

import kotlinx.coroutines.CoroutineScope

@Composable
fun ViewChildGoalsContent(viewModel: ParentDashboardVM,
                     navController: NavHostController, scope: CoroutineScope,
                     drawerState: DrawerState, isDimmed: MutableState<Boolean>,
                     viewModelDash: DashboardViewModel,
                     context: Context,
                     selectedTabIndex: MutableState<Int>,
                     childlist: MutableState<List<Child>>,
                     availBalance: MutableState<String>, childDetailsList: MutableState<List<ChildDetailsGoals>>,
                     goalsSummaryMap: MutableState<Map<String, Pair<String, String>>>,
                          selectedChildId: MutableState<String>)
{
    // Keeps the content left-to-right regardless of the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The theme is nested inside the direction override, so themed content also lays out
        // left-to-right.
        MbdbfgTheme {

            // Arguments are positional and must follow ChildGoalsScaffold's parameter order; the
            // trailing () invokes the value that ChildGoalsScaffold returns.
            ChildGoalsScaffold(viewModel, navController, scope, drawerState, isDimmed, viewModelDash,
                context,selectedTabIndex,childlist,availBalance,childDetailsList
                ,goalsSummaryMap,selectedChildId)()
        }
    }
}
