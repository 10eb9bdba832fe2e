/*
 * Renders the parent's earnings dashboard for one selected child and keeps its data current. On
 * first composition, and again on each ON_RESUME of the host lifecycle, it asks ParentDashboardVM
 * for the dashboard list of childId.value, always with isChildLayout set to false. The screen is a
 * Scaffold inside MbdbfgTheme with left-to-right layout forced, holding a top bar, a bottom bar
 * and a content area. The many state holders supplied by the caller are passed on to those parts
 * unchanged; this function itself only reads childId and childIndex.
 */
package com.solravia.parentmodule.View.earnings

import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController

import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.ChildList
import com.solravia.mfbearnings.ui.theme.MbdbfgTheme
import com.solravia.parentmodule.Model.LimitsandPending.ApiResponse
import com.solravia.parentmodule.Model.LimitsandPending.PendingTaskList
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All screen state is hoisted to the caller, and this composable forwards it. pendingTasks and
 * tasks arrive as read-only State, so their values are filled from elsewhere and read by the
 * content.
 */
@Composable
fun EarningsDashboardParent(
  navController: NavController,
  context: Context,
  viewModelChild: ParentDashboardVM,
  scope: CoroutineScope,
  drawerState: DrawerState,
  isDimmed: MutableState<Boolean>,
  selectedTabIndex: MutableState<Int>,
  chart: MutableList<String>,
  labels: List<String>, list: MutableList<Float>, scrollState: ScrollState,
  childList: MutableState<List<ChildList>>, childId: MutableState<String>, childIndex:
  MutableState<Int>, pendingTasks: State<ApiResult<PendingTaskList>>,
  noTasks: MutableState<Boolean>,
  nopendingTasks: MutableState<Boolean>,
  totalPending: MutableState<String>,
  totalAmountPending: MutableState<String>,
  isLoading: MutableState<Boolean>,
  isLoadingCardList: MutableState<Boolean>,
  tasks: State<ApiResult<ApiResponse>>,
  noCompletedTasks: MutableState<Boolean>,
  totalAmountIncomplete: MutableState<String>,
  incompleteTaskValue: MutableState<String>,
  noIncompleteTasks: MutableState<Boolean>,
  noEarnedTasks: MutableState<Boolean>,
  currency: MutableState<String>,
  earnings: MutableState<String>,
  viewModel: TransactionViewModel, listofPending: MutableList<Pending>,
  isLoadingChildList: MutableState<Boolean>, childUUID: MutableState<String>,
  ) {
  // This shadows the context parameter, so the fetches, bottom bar and content all receive the
  // composition's LocalContext instead of the passed-in context.
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current
  // Launch coroutine when the composable is first created
  LaunchedEffect(Unit, childId) {
    // The keys are Unit and the childId state object itself. The effect restarts only when a
    // different MutableState instance is passed, not when its value changes. childId.value is read
    // when the effect runs.
    Log.d("Earnings childID in PArent","${childId.value}")
    Log.d("Earnings childIndex in Parent","${childIndex.value}")
    viewModelChild.getDashboardListByChild(
      context = context,
      navController = navController,
      isChildLayout = false,
      childId = childId.value
    )

  }


  // Reload the dashboard when returning from another screen
  DisposableEffect(lifecycleOwner, childId) {
    // The observer sees every lifecycle event but acts only on ON_RESUME. It reads childId.value
    // at that moment, so it fetches whichever child is selected then. Adding it to an
    // already-resumed lifecycle delivers ON_RESUME at once, so the first display can fetch twice.
    val observer = LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_RESUME) {
        Log.d("Earnings childID in PArent Resume","${childId.value}")
        // This scope runs on the main dispatcher but is not tied to the composition. onDispose
        // removes the observer but does not cancel a launch already in progress.
        CoroutineScope(Dispatchers.Main).launch {
          viewModelChild.getDashboardListByChild(
            context = context,
            navController = navController,
            isChildLayout = false,
            childId = childId.value
          )

        }
      }
    }

    lifecycleOwner.lifecycle.addObserver(observer)
    // The observer is removed when the composable leaves the composition or when lifecycleOwner or
    // childId changes. This keeps observers from piling up and issuing repeated fetches on each
    // resume.
    onDispose {
      lifecycleOwner.lifecycle.removeObserver(observer)
    }
  }
  // Layout direction is fixed to left-to-right whatever the device locale is.
  CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
    MbdbfgTheme {
      // The background and containerColor are both transparent, so whatever is drawn behind the
      // scaffold shows through.
      Scaffold(
        modifier = Modifier
          .fillMaxSize()
          .navigationBarsPadding()
          .background(color = Color.Transparent),
        topBar = {
          EarningsDashboardTopBar(viewModelChild,navController,scope,drawerState,isDimmed)
        },
        bottomBar = {
          EarningsDashboardBottomBar(navController,context,selectedTabIndex,isDimmed)
        },
        containerColor = Color.Transparent,
        content = {
          EarningsDashboardContent(listofPending,viewModel, chart, list, labels, scrollState, isLoadingChildList, pendingTasks, noTasks, nopendingTasks,childUUID,totalPending, totalAmountPending, isLoading, isLoadingCardList, tasks, noCompletedTasks, totalAmountIncomplete, incompleteTaskValue, noIncompleteTasks, noEarnedTasks, currency, earnings,  childList, navController,childId,context,childIndex)
        }
      )
    }
  }
}
