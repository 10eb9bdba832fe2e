/*
 * Builds the parent earnings screen as a composable that observes LiveData from
 * TransactionViewModel and DashboardViewModel and turns it into remembered Compose state for a
 * navigation drawer and the main screen content. On first composition it requests the child list
 * and tasks. When the child list arrives, the first child is selected and its tasks and pending
 * items are fetched. The same two fetches run again on resume and on back stack changes.
 * Successful apiResponse results are written as JSON to app storage, and a logout dialog appears
 * whenever isErrorPop becomes true.
 */
package com.solravia.parentmodule.View.earnings

import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import com.google.gson.Gson
import com.solravia.mdbcommon.TabData
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CustomDialog
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Children
import com.solravia.parentmodule.Model.LimitsandPending.Task
import com.solravia.parentmodule.Model.ProfileModel
import com.solravia.parentmodule.Model.SideMenuList
import com.solravia.parentmodule.ParentSdkEvents
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.AddCard.drawableToBitmap
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.View.Dashboard.NavItems
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel
import java.io.File
import kotlinx.coroutines.delay

/**
 * Order matters here: position 2 is the Earnings entry, which lines up with the initial
 * selectedTabIndex of 2 below, and only that entry uses the selected icon variant.
 */
val tabsl = listOf(
    TabData(R.drawable.p_footer_home, "Home"),
    TabData(R.drawable.p_footer_card, "Card"),
    TabData(R.drawable.p_footer_earnings_sel, "Earnings"),
    TabData(R.drawable.p_footer_goals, "Goals")
)

/**
 * Wires view model streams and local state into the drawer and the dashboard body. It starts its
 * own fetches through LaunchedEffect and lifecycle observers, so callers only need to pass in the
 * view models and the outer NavController.
 */
@Composable
fun EarningsDashboardParent(navController: NavController,viewModel: TransactionViewModel, dashboardViewModel: DashboardViewModel,viewModelChild : ParentDashboardVM) {

    // Passed unchanged to screenContent; observeAsState recomposes this function each time
    // tasksResponse emits.
    val tasks by viewModel.tasksResponse.observeAsState()

    // Drives the one-time child selection in the LaunchedEffect keyed on lisChild further down.
    val lisChild by viewModel.childList.observeAsState()

     // Subscribing here makes every new childResponse value trigger a recomposition of this
     // screen.
     val childers: ApiResult<Children>? by dashboardViewModel.childResponse.observeAsState()






    // Handed to screenContent as-is; nothing in this function reads it.
    val padata by viewModel.paResponse.observeAsState()

    // Starts at 2 so the Earnings tab in tabsl is the highlighted one.
    var selectedTabIndex by remember { mutableStateOf(2) }

    val scrollState  = rememberScrollState()

    // These four are plain locals, not remembered, so they are empty again on every recomposition
    // and reach screenContent as empty lists.
    var list: List<Task> = emptyList()
    var listofPending: List<Task> = ArrayList()
    var chart: List<Float> = emptyList()
    var labels: List<Float> = emptyList()
    // screenContent receives the MutableState holders rather than their values, so it can both
    // read and replace these defaults.
    val currency = remember {mutableStateOf(value = "SGD")}
    val earnings = remember {mutableStateOf(value = "0.00")}
    val noTasks = remember {mutableStateOf(value = false)}
    var isErrorPop = remember { mutableStateOf(false) }

    val nopendingTasks = remember {mutableStateOf(false)}


    val noCompletedTasks = remember {mutableStateOf(false)}
    val noIncompleteTasks = remember {mutableStateOf(false)}
    val noEarnedTasks = remember {mutableStateOf(false)}
    // Starts true and is cleared by the menu result handling below as soon as menu is non-null.
    val isLoading = remember { mutableStateOf(true) }
    val isLoadingCardList = remember { mutableStateOf(true) }
    val totalAmountPending =  remember { mutableStateOf("0.00") }
    val totalAmountIncomplete = remember { mutableStateOf("0.00") }
    val incompleteTaskValue = remember { mutableStateOf("0.00") }
    val totalPending = remember { mutableStateOf("0") }
    val totalCompleted = remember { mutableStateOf("0") }
    // Starts at 0, which matches the child-list handling that always selects the first child.
    val childIndex = remember { mutableStateOf(0) }
    val childUUIDPlaceholder = remember { mutableStateOf("") }

    var isDimmed by remember { mutableStateOf(false) }

    val submenu = remember { mutableStateOf(false) }
    // Stays true until the child list result is handled, either as Success or as Error.
    var isLoadingChildList = remember { mutableStateOf(true) }
    // Guards the child-list effect so its selection and fetch logic runs only once while this
    // composable stays in composition; it is plain remember, so leaving composition resets it.
    var hasProcessed = remember { mutableStateOf(false) }

    val profilepic = remember { mutableStateOf<Bitmap?>(null) }
    val nickname = remember { mutableStateOf("") }

    val context = LocalContext.current
    // Null when the context is not an Activity; the logout dialog's activity?.finish() then does
    // nothing.
    val activity = context as? Activity


    // rememberSaveable keeps the drawer selection across configuration changes, unlike the
    // remember-based states above.
    val selectedItemIndex = rememberSaveable { mutableStateOf(0) }

    val menuBanner = remember { mutableStateOf(listOf<NavItems>()) }

    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()

    var chartValues by remember { mutableStateOf(emptyList<Float>()) }

    var childList = remember { mutableStateOf(emptyList<com.solravia.mdbcommon.customComponents.ChildList>()) }

    var text by remember { mutableStateOf("") }


    // An empty string means no child has been selected yet. The resume observer relies on this to
    // skip fetching, and both values survive configuration changes.
    val childIdUI: MutableState<String> = rememberSaveable { mutableStateOf("") }
    val childUUIDUI = rememberSaveable { mutableStateOf("") }


    val menu: ApiResult<SideMenuList>? by dashboardViewModel.menuResponse.observeAsState()
    val profile: ApiResult<ProfileModel>? by dashboardViewModel.profileResponse.observeAsState()
    val lifecycleOwner = LocalLifecycleOwner.current


    // Its value keys the LaunchedEffect below, so each distinct result restarts that effect.
    val taskResponse =
        viewModel.apiResponse.observeAsState() // Observe the LiveData of taskResponse

    // Use LaunchedEffect to save data to a file when taskResponse is ApiResult.Success
    LaunchedEffect(taskResponse.value) {
        // Only Success does anything; Error, Loading and null are ignored.
        when (val apiResult = taskResponse.value) {
            is ApiResult.Success -> {
                val successData = apiResult.data
                // Gson already returns a String, so the toString on the next line yields the same
                // text.
                val json = Gson().toJson(successData)

                try {
                    val jsonString =  json.toString()
                    // The name and directory are fixed, so every successful result targets the
                    // same file under the app's private files directory.
                    val file = File(context.applicationContext.filesDir, "taskList.json")

                    saveTaskList(jsonString,file)

                } catch (e: Exception) {
                    // A failure while saving is only printed, so composition and the other effects
                    // carry on.
                    e.printStackTrace()
                    println("Error saving data: ${e.message}")
                }
            }
            is ApiResult.Error -> {
            }
            ApiResult.Loading -> {
            }
            null -> {

            }
        }
    }
    // Keyed on Unit, so this runs once per entry into composition.
    LaunchedEffect(Unit) {

        // Waits 100 ms before issuing the first requests.
        delay(100)
        viewModel.fetchChildList()
        // The task request uses Constants.parentCIF rather than a child id, so it can run before
        // any child is known.
        viewModel.getTask(Constants.parentCIF)
    }

    val innerNavController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Read from innerNavController, a separate controller created just above, while the effect
    // below is keyed on the outer navController's back stack entry.
    val currentRoute = innerNavController.currentBackStackEntryAsState().value?.destination?.route
    // Restarts whenever the outer back stack entry changes, and fetches only when currentRoute
    // equals "parentEarnings". It uses whatever childIdUI and childUUIDUI hold at that moment,
    // which may still be empty.
    LaunchedEffect(backStackEntry) {

        // Trigger fetchPATask when navigating specifically to this screen
        if (currentRoute == "parentEarnings") {

            viewModel.fetchTasks(childIdUI.value)
            // Same arguments as the resume and child-list paths, apart from which child UUID is
            // current.
            viewModel.fetchPATask("S",childUUIDUI.value,"1","5")
        }
    }
    // Keyed on lifecycleOwner, so the observer is removed and added again if the owner changes,
    // and it is removed when this leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                println("Screen Resumed")
                // Skips refetching until a child has been chosen, as childIdUI stays "" until
                // then.
                if(childIdUI.value !="") {
                    viewModel.fetchTasks(childIdUI.value)
                    viewModel.fetchPATask("S",childUUIDUI.value,"1","5")
                }
                // Reload data here
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Runs during composition, so it repeats on every recomposition while profile holds a Success.
    when (val response = profile) {
        is ApiResult.Success -> {
            if (response.data.profileImage != null) {

                // The same Base64 string is decoded for display and also stored in
                // ProfileSessionKeys.
                profilepic.value = base64ToBitmap(response.data.profileImage!!)

                ProfileSessionKeys.setCroppedBase64Image(response.data.profileImage!!)
            } else {
                // With no profile image, the bundled placeholder drawable is converted to a
                // bitmap. The session nickname is set here only when that conversion succeeds.
                val drawable = ContextCompat.getDrawable(context, R.drawable.common_noprofile)
                val bitmap = drawable?.let { drawableToBitmap(it) }

                if (bitmap != null) {
                    profilepic.value = bitmap

                    nickname.value = ProfileSessionKeys.nickname
                }
            }

            // Both branches take nickName when it is present and otherwise fall back to
            // ProfileSessionKeys.nickname, overwriting any value set just above.
            if (response.data.nickName != null) {
                nickname.value = response.data.nickName?.toString() ?: ProfileSessionKeys.nickname
            } else {
                nickname.value = response.data.nickName?.toString() ?: ProfileSessionKeys.nickname
            }

        }

        is ApiResult.Error -> {

        }

        ApiResult.Loading -> { /* no-op */
        }

        null -> {}
    }

    when (val resultMenu = menu) {
        is ApiResult.Success -> {

            // Each SideMenuList entry becomes a NavItems: screenId is the title, iconName fills
            // both icon and iconDrawable, and onClick is empty at this level.
            menuBanner.value = resultMenu.data.map { sideMenu ->
                NavItems(
                    title = sideMenu.screenId,
                    icon =  sideMenu.iconName,
                    iconDrawable =  sideMenu.iconName,
                    childMenus = sideMenu.childMenus,
                    onClick = {
                    },

                )
            }
            isLoading.value = false
        }

        is ApiResult.Error -> {
            Log.e("Menu", "Async Error: ${resultMenu.exception.message}")

            isLoading.value = false
        }
        // Loading also clears isLoading, so the menu spinner ends on any non-null menu state.
        ApiResult.Loading -> isLoading.value = false
        null -> {}
    }


    // Runs again for each new lisChild value, but hasProcessed stops the work after the first
    // Success or Error. Loading and null leave it unset, so a later value is still handled.
    LaunchedEffect(lisChild) {

        if (!hasProcessed.value && lisChild != null) {
            // Run the child list handling only once
            Log.e("TasksErr21111","here------")
            when (val res = lisChild) {
                is ApiResult.Success -> {
                    try {

                        Log.e("TasksErr211111","here------")
                        val childList2 = res.data.map { child ->
                            // Handle potential null profileImage
                            val profileImage = child.profileImage ?: ""
                            com.solravia.mdbcommon.customComponents.ChildList(
                                id = child.userId,
                                userName = child.userName,
                                childUUID = child.userUuid,
                                userStatus = child.userStatus,
                                profileImage = profileImage
                            )
                        }

                        childList.value = childList2
                        // The first child becomes the default. For a list [A, B], A's id is stored
                        // under "childId", and A's id and UUID go into the saveable UI state and
                        // into both fetches, while childIndex stays 0.
                        if (childList.value.isNotEmpty()) {
                            SharedPreferenceManager.set("childId", childList.value.get(0).id)
                            childUUIDUI.value = childList.value.get(0).childUUID
                            childIdUI.value = childList.value.get(0).id


                            viewModel.fetchTasks(childList.value.get(0).id)

                            viewModel.fetchPATask("S",childList.value.get(0).childUUID,"1","5")


                        } else {
                            // With no children, "childId" is stored as "0" while the UI ids are
                            // cleared to "". That makes the resume observer skip fetching.
                            SharedPreferenceManager.set("childId", "0")
                            childIdUI.value = ""
                            childUUIDUI.value = ""
                        }

                    } catch (e: Exception) {
                        // An exception in mapping or fetching is only logged; hasProcessed is
                        // still set right after, so the list is not handled again.
                        Log.e("ChildrenFetch", "API failed", e)

                    }
                    // Mark as done to avoid repeating
                    hasProcessed.value = true
                    isLoadingChildList.value = false
                }

                is ApiResult.Error -> {
                    // Marking an error as processed means a later successful emission of lisChild
                    // will not be handled by this effect.
                    hasProcessed.value = true
                    Log.e("TasksErr211","here------88888")
                    Log.e("TasksErr2","childlist")
                    isLoadingChildList.value = false
                }

                // Keeps the child-list loader visible without marking the list processed, so the
                // eventual result is still handled.
                ApiResult.Loading -> {
                    isLoadingChildList.value = true
                }

                null -> {
                    Log.e("TasksErr2","childlist111")
                    isLoadingChildList.value = true
                }
            }
        }

    }

    // Shown while isErrorPop is true. Confirming fires the SDK back-click event and finishes the
    // host activity, while NO or clear only hide the dialog.
    if(isErrorPop.value){
        CustomDialog(
            logo = { AsyncImage(SharedPreferenceManager.get("Botheader_Image"), stringResource(id = R.string.app_name),
                Modifier
                    .height(60.dp)
                    .width(180.dp)
                    .padding(top = 0.dp, start = 10.dp, end = 0.dp)) },
            bgColor = LocalCustomColors.current.whiteBg,
            boxShape = RoundedCornerShape(8.dp),
            titleText = dynamicStringResource("LOGOUT",stringResource(id = R.string.LOGOUT)),
            titleFontSize = 18.sp,
            descText = dynamicStringResource("LOGOUT_DESC",stringResource(id = R.string.LOGOUT_DESC)),
            positiveText = dynamicStringResource("YES",stringResource(id = R.string.YES)),
            positiveBoxColor = LocalCustomColors.current.primaryBlue,
            negativeText = dynamicStringResource("NO",stringResource(id = R.string.NO)),
            positiveButton = {
                ParentSdkEvents.fireBackClick()
                activity?.finish()
            },
            negativeButton = { isErrorPop.value = false },
            clearClick =   { isErrorPop.value = false }
        )

    }

    // Right-to-left layout direction so the drawer opens from the right
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Both lambdas receive shared MutableState holders, so drawerContent can set isErrorPop to
        // show the dialog above. The arguments to screenContent are positional and must stay in
        // the order its signature declares.
        ModalNavigationDrawer(
            drawerContent = {
                drawerContent(
                    profilepic = profilepic,
                    nickname = nickname,
                    scope = scope,
                    drawerState = drawerState,
                    controller = navController,
                    context = context,
                    submenu = submenu,
                    menuBanner = menuBanner,
                    selectedItemIndex = selectedItemIndex,
                    dashboardViewModel = dashboardViewModel,
                    isErrorPop = isErrorPop
                )
            },
            drawerState = drawerState,
            gesturesEnabled = true,
            content = {
                // Main dashboard content
                screenContent(
                    viewModelChild,
                    navController,
                    scope,
                    drawerState,
                    isDimmed,
                    context,
                    selectedTabIndex,
                    listofPending,
                    viewModel,
                    chart,
                    list,
                    labels,
                    scrollState,
                    isLoadingChildList,
                    padata,
                    noTasks,
                    nopendingTasks,
                    childUUIDUI,
                    totalPending,
                    totalAmountPending,
                    isLoading,
                    isLoadingCardList,
                    tasks,
                    noCompletedTasks,
                    totalAmountIncomplete,
                    incompleteTaskValue,
                    noIncompleteTasks,
                    noEarnedTasks,
                    currency,
                    earnings,
                    childList,
                    childIdUI,
                    childIndex
                )
            }
        )
    }

}
