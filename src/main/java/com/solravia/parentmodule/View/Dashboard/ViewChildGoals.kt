/*
 * Shows a parent's view of their children's goals: a modal drawer, laid out right to left, that
 * holds the profile, the menu and a logout button, and wraps ViewChildGoalsContent. Five LiveData
 * streams from DashboardViewModel are observed as Compose state. LaunchedEffects keyed on the
 * child-list, goals and balance responses turn each result into local state, while the profile and
 * menu results are applied directly during composition. The MutableState holders themselves, not
 * their values, go to ViewChildGoalsContent, so both composables read and write the same state.
 * totalConvertToCardDTO turns Total rows into CardDTOGoals.
 */
package com.solravia.parentmodule.View.Dashboard

import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.TabData
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CustomDialog
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfg.mdbcommon.customComponents.CardDTOGoals
import com.solravia.parentmodule.Model.ProfileModel
import com.solravia.parentmodule.ParentSdkEvents
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.AddCard.drawableToBitmap
import com.solravia.parentmodule.Utils.LimitandPending.EarningCommonKeys
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.View.childDash.Total
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import kotlinx.coroutines.launch

/**
 * The fourth entry, index 3, is the Goals tab with its selected icon, the same index that
 * ViewChildGoals seeds selectedTabIndexState with.
 */
val tabslgoals = listOf(
    TabData(R.drawable.p_footer_home, "Home"),
    TabData(R.drawable.p_footer_card, "Card"),
    TabData(R.drawable.p_footer_earnings, "Earnings"),
    TabData(R.drawable.p_footer_goals_sel, "Goals")
)

/**
 * Each observed response is null until its LiveData first emits, so every branch below also
 * handles null or Loading by doing nothing.
 */
@Composable
fun ViewChildGoals(
    navController: NavHostController,
    viewModelDash: DashboardViewModel,
    viewModel: ParentDashboardVM,
    onBackClick: () -> Unit
) {

    // Observe API responses
    val goalsResponse by viewModelDash.allChildGoalsResponse.observeAsState()
    // dependentResponse feeds childDetailsList through the first LaunchedEffect.
    val dependentResponse by viewModelDash.childResponse.observeAsState()
    // menuResponse is read in the composition body, so the drawer menu is rebuilt on every
    // recomposition while it holds a Success.
    val menuResponse by viewModelDash.menuResponse.observeAsState()
    val profileResponse by viewModelDash.profileResponse.observeAsState()
    // availableBalanceResponse only updates availBalance; an Error or Loading leaves the last
    // shown balance in place.
    val availableBalanceResponse by viewModelDash.availableBalanceResponse.observeAsState()

    // isErrorPop is set only by the drawer's logout button and drives the logout confirmation
    // dialog; both cancel and dismiss set it back to false.
    var isErrorPop by remember { mutableStateOf(false) }
    // rememberSaveable keeps the last balance across activity recreation, and the holder itself is
    // passed on to ViewChildGoalsContent.
    val availBalanceState = rememberSaveable { mutableStateOf("") }
    var availBalance by availBalanceState
    // The value 3 selects the Goals entry of tabslgoals.
    val selectedTabIndexState = remember { mutableStateOf(3) }
    // childlistState is never written here; it only reaches ViewChildGoalsContent.
    val childlistState = remember { mutableStateOf(listOf<Child>()) }
    var submenu by remember { mutableStateOf(false) }
    var profilepic by remember { mutableStateOf<Bitmap?>(null) }
    var nickname by remember { mutableStateOf("") }
    val context = LocalContext.current
    // The safe cast yields null when the context is not an Activity, and the logout confirm then
    // skips finish().
    val activity = LocalContext.current as? Activity
    // selectedItemIndex is a position in menuBanner. It starts at 0, so the first menu row is
    // highlighted, and it survives recreation.
    var selectedItemIndex by rememberSaveable { mutableStateOf(0) }
    var menuBanner by remember { mutableStateOf(listOf<NavItems>()) }
    val isDimmedState = remember { mutableStateOf(false) }
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val coroutineScope = rememberCoroutineScope()
    var fetchedUserId by remember { mutableStateOf("") }
    // childDetailsListState holds one ChildDetailsGoals per child that has an account, and is
    // shared with ViewChildGoalsContent.
    val childDetailsListState = remember { mutableStateOf(listOf<ChildDetailsGoals>()) }
    var childDetailsList by childDetailsListState

    // State to hold goal count & total balance per child
    val goalsSummaryMapState = remember { mutableStateOf(mapOf<String, Pair<String, String>>()) }
    // Keys are child user ids. Each value is a Pair of the goal balance first and the goal count
    // second, both as strings.
    var goalsSummaryMap by goalsSummaryMapState
    // The id starts empty. This composable only reads it, so it changes only when the shared
    // holder is written elsewhere.
    val selectedChildIdState = remember { mutableStateOf("") }
    val selectedChildId by selectedChildIdState

    // Build child details and account info from the child list response
    LaunchedEffect(dependentResponse) {
        // The effect restarts whenever dependentResponse changes and replaces the whole list
        // rather than merging into it.
        when (val result = dependentResponse) {
            is ApiResult.Success -> {
                // Only children that carry an account are listed, because the account fields are
                // read with !!.
                childDetailsList = result.data.filter { it.account != null }.map {
                    // A missing currency or profile image becomes an empty string, so
                    // ChildDetailsGoals never receives null for those two fields.
                    ChildDetailsGoals(
                        userName = it.userName,
                        userId = it.userId,
                        userStatus = it.userStatus,
                        title = it.account!!.accountName,
                        accno = it.account!!.accountNo,
                        currency = it.account!!.currency ?: "",
                        amount = it.account!!.accountBalance,
                        profileImage = it.profileImage ?: ""
                    )
                }
            }
            is ApiResult.Error -> {
                Log.e("Error Fetching Child Details", result.exception.message ?: "Unknown error")
            }
            else -> {}
        }
    }

    // Record the goal summary of the child whose goals were returned
    LaunchedEffect(goalsResponse) {
        // Each Success adds or replaces one child's summary; summaries of other children already
        // in the map are kept.
        when (val result = goalsResponse) {
            is ApiResult.Success -> {
                // The id is taken from the first goal. When the list is empty or that goal has no
                // userId, the selected child's id is used.
                fetchedUserId = result.data.goalsList?.firstOrNull()?.userId ?: selectedChildId

                // The map is copied and reassigned rather than changed in place, so the state
                // holder sees a new value and recomposes. For example, {a=(10,2)} with a response
                // for b of balance 5 and count 1 becomes {a=(10,2), b=(5,1)}; a second response
                // for a would overwrite its pair.
                goalsSummaryMap = goalsSummaryMap.toMutableMap().apply {
                    put(
                        fetchedUserId,
                        Pair(
                            result.data.goalBalance.toString(),
                            result.data.goalsCount.toString()
                        )
                    )
                }
                Log.d("Goal count for user $fetchedUserId", result.data.goalsCount.toString())
            }
            is ApiResult.Error -> {
                Log.e("Error Fetching Goals", result.exception.message ?: "Unknown error")
            }
            else -> {}
        }
    }

    // Refresh the child list, and the goals of the selected child, on navigation
    LaunchedEffect(key1 = navController.currentBackStackEntry) {

        // The child list is refetched on every such navigation, which in turn reruns the
        // dependentResponse effect.
        viewModelDash.fetchChildList(EarningCommonKeys.guardianUuid)

        // selectedChildId is read when the effect starts. While it is still empty, only the child
        // list is fetched.
        selectedChildId.takeIf { it.isNotEmpty() }?.let { viewModelDash.fetchAllChildGoals(it) }
    }

    // Profile pic handling
    if (profileResponse is ApiResult.Success) {
        val profileData = (profileResponse as ApiResult.Success<ProfileModel>).data

        if (profileData.profileImage != null) {
            val base64String = profileData.profileImage!!
            profilepic = base64ToBitmap(base64String)

            // The raw base64 string is also stored in ProfileSessionKeys.croppedBase64Image, next
            // to the decoded bitmap.
            ProfileSessionKeys.croppedBase64Image = profileData.profileImage!!
        } else {
            val fallbackDrawable =
                ContextCompat.getDrawable(context, R.drawable.common_noprofile)
            // When the drawable cannot be loaded, fallbackBitmap is null and profilepic keeps its
            // earlier value.
            val fallbackBitmap = fallbackDrawable?.let { drawableToBitmap(it) }

            if (fallbackBitmap != null) {
                profilepic = fallbackBitmap
                nickname = ProfileSessionKeys.nickname
            }
        }

        // The nickName from the response takes precedence; without it the nickname stored in
        // ProfileSessionKeys is shown.
        profileData.nickName?.let {
            nickname = it.toString()
        } ?: run {
            nickname = ProfileSessionKeys.nickname
        }
    }

    // Menu handling
    when (val result = menuResponse) {
        is ApiResult.Success -> {
            menuBanner = result.data.map {
                // iconName is passed as both the second and the third argument, and the trailing
                // lambda is empty, so tapping a drawer row only changes the highlight and closes
                // the drawer.
                NavItems(it.screenId, it.iconName, it.iconName, it.childMenus) {}
            }
        }

        is ApiResult.Error -> {
            Log.e("Menu", "Async Error: ${result.exception.message}")
        }

        // Loading and null leave menuBanner as it was, so the previous menu stays visible.
        ApiResult.Loading, null -> {}
    }

    // Update available balance according to the latest value
    LaunchedEffect(availableBalanceResponse) {
        when (val result = availableBalanceResponse) {
            is ApiResult.Success -> {
                // A null accountBalance is shown as an empty string instead of leaving the old
                // figure.
                availBalance = result.data.accountBalance ?: ""
            }

            else -> {

            }
        }
    }

    if (isErrorPop) {
        // Confirming fires ParentSdkEvents.fireBackClick() first and then finishes the hosting
        // activity.
        CustomDialog(
            {},
            LocalCustomColors.current.whiteBg,
            RoundedCornerShape(8.dp),
            dynamicStringResource("LOGOUT", stringResource(R.string.LOGOUT)),
            message = dynamicStringResource("LOGOUT_DESC", stringResource(R.string.LOGOUT_DESC)),
            confirmButtonText = dynamicStringResource("YES", stringResource(R.string.YES)),
            messageColor = LocalCustomColors.current.primaryBlue,
            buttonLabel = dynamicStringResource("NO", stringResource(R.string.NO)),
            onConfirm = {
                ParentSdkEvents.fireBackClick()
                activity?.finish()
            },
            onCancel = { isErrorPop = false },
            onDismissRequest = { isErrorPop = false }
        )
    }

    // ModalNavigationDrawer places its sheet at the start edge, so in right-to-left layout the
    // drawer opens from the right. Everything inside, including ViewChildGoalsContent, inherits
    // this direction unless it sets its own.
    CompositionLocalProvider(
        LocalLayoutDirection provides
                LayoutDirection.Rtl
    ) {
        // gesturesEnabled lets a swipe open and close the drawer as well as drawerState.
        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = {
                ModalDrawerSheet(
                    drawerShape = RectangleShape,
                    drawerContainerColor = Color(0xFF1E3ED1),
                    drawerContentColor = Color.White
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = Color(0xFF1E3ED1))
                            .padding(end = 20.dp, start = 20.dp, top = 40.dp, bottom = 28.dp)
                    ) {
                        // weight(1f) lets the profile and menu take all the remaining height,
                        // which keeps the logout box at the bottom of the sheet.
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f),
                        ) {
                            // Profile section
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 15.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {

                                    // A null bitmap falls back to the common_noprofile drawable.
                                    if (profilepic != null) {
                                        Image(
                                            bitmap = profilepic?.asImageBitmap()
                                                ?: ImageBitmap(1, 1), // Fallback empty ImageBitmap
                                            contentDescription = "Profile Image",
                                            modifier = Modifier
                                                .size(50.dp)
                                                .clip(CircleShape)
                                        )
                                    } else {
                                        Image(
                                            painter = painterResource(id = R.drawable.common_noprofile),
                                            contentDescription = "Default Profile Image",
                                            modifier = Modifier
                                                .size(50.dp)
                                                .clip(CircleShape)
                                        )
                                    }

                                    Spacer(modifier = Modifier.width(4.dp))
                                    Column(
                                        modifier = Modifier.padding(end = 20.dp),
                                        verticalArrangement = Arrangement.Center,
                                    ) {
                                        Text(
                                            text = nickname,
                                            color = Color.White,
                                            fontSize = 18.sp,
                                            fontWeight = FontWeight.Medium,
                                            lineHeight = 24.sp,
                                            overflow = TextOverflow.Ellipsis,
                                        )

                                        Text(
                                            text = dynamicStringResource(
                                                "MANAGE_PROFILE",
                                                stringResource(R.string.MANAGE_PROFILE)
                                            ),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Normal,
                                            lineHeight = 18.sp,
                                            color = Color.White.copy(alpha = 0.7f),
                                        )
                                    }
                                }
                            }

                            // Scrollable List for Navigation Items
                            LazyColumn(
                                modifier = Modifier.weight(1f), // Takes the remaining space
                                verticalArrangement = Arrangement.spacedBy(0.dp),
                            ) {
                                // Selection is tracked by position, so if the menu list changes
                                // order the highlight stays on the same index, not on the same
                                // item.
                                itemsIndexed(menuBanner) { index, item ->
                                    NavigationDrawerItem(
                                        label = {
                                            Text(
                                                text = item.title,
                                                fontWeight = FontWeight.SemiBold,
                                                color = if (selectedItemIndex == index) Color.White else Color.White.copy(alpha = 0.7f)
                                            )
                                        },
                                        selected = selectedItemIndex == index,
                                        onClick = {
                                            selectedItemIndex = index
                                            scope.launch {
                                                // drawerState.close() suspends while the drawer
                                                // animates, so it has to run in the coroutine scope.
                                                drawerState.close()
                                            }
                                        },
                                        modifier = Modifier.height(36.dp),
                                        colors = NavigationDrawerItemDefaults.colors(
                                            unselectedContainerColor = Color.Transparent,
                                            selectedContainerColor = Color.Transparent
                                        )
                                    )
                                }
                            }

                        }

                        // Logout Button
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(41.dp)
                                .padding(top = 7.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .background(Color.White.copy(alpha = 0.7f))
                                .align(Alignment.CenterHorizontally)
                                .clickable {
                                    // The dialog flag is set at once, while the drawer closes in a
                                    // coroutine, so the dialog appears as the drawer animates
                                    // shut.
                                    isErrorPop = true
                                    scope.launch {
                                        drawerState.close()
                                    }
                                }, contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = dynamicStringResource(
                                    "LOGOUT",
                                    stringResource(R.string.LOGOUT)
                                ),
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 16.sp,
                                color = LocalCustomColors.current.primaryBlue
                            )
                        }
                    }

                }
            },
            gesturesEnabled = true,
        ) {
            // The arguments are positional, so their order must match the parameter order of
            // ViewChildGoalsContent. Passing the state holders lets it update the balance, child
            // list, summaries and selected child that this composable reads.
            ViewChildGoalsContent(
                viewModel, navController, scope, drawerState, isDimmedState, viewModelDash, context,
                selectedTabIndexState, childlistState, availBalanceState, childDetailsListState,
                goalsSummaryMapState, selectedChildIdState
            )
        }

    }
}

/**
 * Keeps the input order and returns an empty list for empty input. Each Total's imageId, title,
 * currency and amount are passed positionally to CardDTOGoals in that order.
 */
fun totalConvertToCardDTO(cards: List<Total>): List<CardDTOGoals> {
    return cards.map { total ->
        CardDTOGoals(
            total.imageId,
            total.title,
            total.currency,
            total.amount
        )
    }
}
