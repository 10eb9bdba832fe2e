/*
 * Shows a parent's view of their dependents' cards, with a side drawer and a logout confirmation.
 * On first composition it asks ParentDashboardVM for the card list and DashboardViewModel for
 * prepaid cards. Each LiveData result is observed as Compose state, and a LaunchedEffect keyed on
 * that result turns a Success into remembered state such as childList, cardLists,
 * dashboardPrepaidRes, noChild and isLoading. Profile and menu results are mapped directly during
 * composition. The drawer and the body are drawn through two private wrappers that receive the
 * same MutableState holders, so a flag set inside the drawer, like isErrorPop, opens the dialog
 * drawn here.
 */
package com.solravia.parentmodule.View.pCard

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.TabData
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CustomDialog
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Model.ChildList
import com.solravia.parentmodule.Model.Pcard.Card
import com.solravia.parentmodule.Model.Pcard.CardResponseItem
import com.solravia.parentmodule.ParentSdkEvents
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.AddCard.drawableToBitmap
import com.solravia.parentmodule.Utils.EnableDisable
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.View.Dashboard.Child
import com.solravia.parentmodule.View.Dashboard.NavItems
import com.solravia.parentmodule.View.MainActivity
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import kotlinx.coroutines.CoroutineScope

/**
 * Footer tab definitions; the second entry uses the selected card icon, which lines up with
 * selectedTabIndex starting at 1 below.
 */
val tabslCardSel = listOf(
    TabData(R.drawable.p_footer_home, "Home"),
    TabData(R.drawable.p_footer_card_sel, "Card"),
    TabData(R.drawable.p_footer_earnings, "Earnings"),
    TabData(R.drawable.p_footer_goals, "Goals")
)

/**
 * All state below is created and owned here, then handed down as MutableState so the drawer and
 * body can write back into it; both view models are shared with those children as well.
 */
@SuppressLint("DefaultLocale")
@Composable
fun ChildCards(
    navController: NavHostController,
    viewModel: ParentDashboardVM,
    viewModelDash: DashboardViewModel,
    onBackClick: () -> Unit,

    ) {
    // Keyed on Unit, so this runs once each time the screen enters composition, not on
    // recompositions; leaving and returning fetches again.
    LaunchedEffect(key1 = Unit) {
        viewModel.fetchCardList()
    }

    // Starts at 1 so the Card tab is the one shown as selected.
    val selectedTabIndex = remember { mutableStateOf(1) }
    var isErrorPop = remember { mutableStateOf(false) }
    var noChild = remember { mutableStateOf(false) }
    // Starts true and is cleared by the prepaid card effect on any outcome except Loading, or by a
    // successful child response.
    var isLoading = remember { mutableStateOf(true) }
    val childList = remember { mutableStateOf(listOf<Child>()) }

    //Response

    val childListValues = remember { mutableStateOf(listOf<ChildList>()) }
    // observeAsState yields null until the LiveData first holds a value, which is why every when
    // below has a null branch.
    val cardListResponse = viewModel.cardListResponse.observeAsState().value
    val dashboardPrePaidCardResponse =
        viewModelDash.dashboardPrePaidCardLiveDataResponse.observeAsState().value
    val dashboardPrePaidCardDetail = viewModelDash.dashboardCardDetailResponse.observeAsState().value
    val menuBanner = remember { mutableStateOf(listOf<NavItems>()) }
    val cardLists = remember { mutableStateOf(listOf<Card>()) }
    val menuResponse = viewModelDash.menuResponse.observeAsState().value
    val profileResponse = viewModelDash.profileResponse.observeAsState().value
    val childResponse = viewModelDash.childResponse.observeAsState().value

    val submenu = remember { mutableStateOf(false) }
    val isDimmed = remember { mutableStateOf(false) }
    // Declare remember state for profile image and nickname
    val profilePic = remember { mutableStateOf<Bitmap?>(null) }
    // Nullable and starting empty; filled from the profile response or from
    // ProfileSessionKeys.nickname.
    val nickname = remember { mutableStateOf<String?>("") }
    val nicknameSecond = remember { mutableStateOf<String>("") }
    val activity: Activity? = LocalContext.current as? Activity
    //Drawer
    val selectedItemIndex = rememberSaveable { mutableStateOf(0) }
    val drawerState = rememberDrawerState(
        initialValue = DrawerValue.Closed
    )
    val scope = rememberCoroutineScope()
    val coroutineScope = rememberCoroutineScope()
    val dashboardPrepaidRes = remember { mutableStateOf<List<CardResponseItem>>(emptyList()) }


    //api's Response
    LaunchedEffect(key1 = Unit) {
        // Requests prepaid cards for the customer identified by the stored CIF; the reply comes
        // back through dashboardPrePaidCardLiveDataResponse and is handled by the effect keyed on
        // it.
        viewModelDash.dashboardPrePaidCardList(SharedPreferenceManager.get("CIF").toString())

    }
    // Error and Loading leave the screen as it is; only Success acts.
    LaunchedEffect(dashboardPrePaidCardDetail) {
        when (dashboardPrePaidCardDetail) {
            is ApiResult.Error -> {
            }

            ApiResult.Loading -> {
            }

            is ApiResult.Success -> {
                // This effect is keyed on the result, so it runs again for each new result object.
                // It navigates always to index 0; the chosen child's card list goes with it. The
                // result is cleared once used, so coming back to this screen stays here.
                viewModel.fetchCardList()
                // The route carries 0 as its argument, giving the literal route "cardDetails/0/".
                navController.navigate("cardDetails/${0}/")
                // postValue delivers the null on the main thread after this effect body finishes,
                // so the effect runs again with null and does nothing.
                viewModelDash._dashboardCardDetailResponse.postValue(null)
            }

            null -> {

            }
        }
    }


    // Error, Success and null all end the loading state. Because the observed value is null until
    // the LiveData first emits, the null branch also runs on first composition when no value is
    // held yet.
    LaunchedEffect(dashboardPrePaidCardResponse) {
        when (dashboardPrePaidCardResponse) {
            is ApiResult.Error -> {
                isLoading.value = false
                Log.d("dashboardPrepaidRes", "ChildCards==>: " + "Error")

            }
            ApiResult.Loading -> {

            }
            is ApiResult.Success -> {
                isLoading.value = false
                // Null items are dropped and a missing list becomes empty; for example a reply of
                // [a, null, b] gives [a, b].
                dashboardPrepaidRes.value = dashboardPrePaidCardResponse.data.cardResponse?.filterNotNull() ?: listOf()
                Log.d("dashboardPrepaidRes", "ChildCards==>: " + dashboardPrepaidRes.value.size)

            }

            null -> {
                isLoading.value = false
                Log.d("dashboardPrepaidRes", "ChildCards==>: " + "Error")

            }

        }
    }

    // Only Success changes state; an Error keeps whatever child list was built before.
    LaunchedEffect(childResponse) {
        when (childResponse) {
            is ApiResult.Error -> {
            }

            ApiResult.Loading -> {
            }

            is ApiResult.Success -> {
                isLoading.value = false
                // The raw reply is kept as well. Each balance reads as the currency, a space, then
                // the amount, so currency X with balance 12.50 shows "X 12.50"; the non-null
                // assertions on account hold because of the account filter.
                childListValues.value = childResponse.data
                // Keep only children that have an account and map them to dashboard entries
                childList.value = childListValues.value
                    .filter { it.account != null }
                    .map { item ->
                        Child(
                            icon = R.drawable.p_dash_childprofilepic,
                            name = item.userName,
                            userID = item.userId,
                            userUID = item.userUuid,
                            userAccUuid = item.accountUuid,
                            balance = "${item.account!!.currency} ${item.account!!.accountBalance}",
                            accountNo = item.accountNo,
                            isEnabled = when (item.userStatus) {
                                // Status mapping: null, "A" and "R" count as enabled, "N" as not
                                // registered, and any other code as disabled.
                                null -> EnableDisable.Enable
                                "A" -> EnableDisable.Enable
                                "N" -> EnableDisable.NotRegistered
                                "R" -> EnableDisable.Enable
                                else -> EnableDisable.Disable
                            },
                            profileImage = item.profileImage ?: ""
                        )
                    }

                // Logs the count after filtering, so children without an account are not counted.
                Log.e("childlist", "${childList.value.size}")
            }
            null -> {

            }
        }
    }

    // Flattens dependents and their cards into one list for display.
    LaunchedEffect(key1 = cardListResponse) {
        when (cardListResponse) {

            is ApiResult.Error -> {

            }

            ApiResult.Loading -> {

            }

            is ApiResult.Success -> {
                // When the list is empty only noChild changes, and cardLists keeps whatever it
                // held before.
                if (cardListResponse.data.dependentCardSDOs.isEmpty()) {
                    //Setting NoChild
                    noChild.value = true
                } else {
                    //Setting HasChild
                    noChild.value = false
                    // Each dependent becomes its own list, and flatten joins them in dependent
                    // order. For example, dependent A with two cards and B with none gives three
                    // entries: A's two cards, then B's placeholder.
                    val groupedCards =
                        cardListResponse.data.dependentCardSDOs.map { dependentCardSDO ->
                            val cardsList = dependentCardSDO.cards ?: emptyList()

                            // A dependent without cards gets a single placeholder entry
                            if (cardsList.isEmpty()) {
                                // The placeholder keeps the dependent visible: not blocked,
                                // balance "0.00", holder name from the dependent, and the other
                                // text fields empty.
                                listOf(
                                    Card(
                                        blocked = false,
                                        cardName = "No Card",
                                        cardNumber = "No Cards Available",
                                        cardHolderName = dependentCardSDO.dependentName,
                                        cardBalance = "0.00",
                                        cardType = "",
                                        cardTypeDec = "",
                                        currency = "",
                                        cvv = "",
                                        expiryMonth = "",
                                        expiryYear = ""
                                    )
                                )
                            } else {
                                // The holder name comes from the dependent, not from the card
                                // item, so every card under a dependent shows that dependent's
                                // name.
                                cardsList.map { cardItem ->
                                    Card(
                                        cardName = cardItem.cardName,
                                        cardNumber = cardItem.cardNumber,
                                        cardHolderName = dependentCardSDO.dependentName,
                                        cardBalance = cardItem.cardBalance,
                                        currency = cardItem.currency,
                                        cardStatus = cardItem.cardStatus,
                                        cardType = cardItem.cardType,
                                        expiryMonth = cardItem.expiryMonth,
                                        expiryYear = cardItem.expiryYear,
                                        cvv = cardItem.cvv,
                                        cardTypeDec = cardItem.cardTypeDec,
                                        blocked = cardItem.blocked
                                    )
                                }
                            }
                        }.flatten()
                    // Replaces the whole list, so cards from an earlier response do not linger.
                    cardLists.value = groupedCards

                }

            }

            null -> {

            }

        }

    }

    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Null when the host Activity is not a MainActivity; the drawer receives it as nullable, while
    // the body wrapper asserts it is non-null.
    val context = LocalContext.current as? MainActivity

    // Unlike the API results above, this runs directly in composition, so every recomposition
    // while a Success is held decodes the image and sets the nickname again.
    when (profileResponse) {
        is ApiResult.Success -> {
            // Bitmap conversion from Base64 string
            if (profileResponse.data.profileImage != null) {
                // The raw Base64 text is decoded into a Bitmap and also stored in
                // ProfileSessionKeys.croppedBase64Image.
                val base64String = profileResponse.data.profileImage!!
                val bitmap = base64ToBitmap(base64String)
                profilePic.value = bitmap
                ProfileSessionKeys.croppedBase64Image = profileResponse.data.profileImage!!
            } else {
                // With no image in the reply, the bundled no-profile drawable is converted into a
                // Bitmap instead; if the drawable cannot be loaded, profilePic keeps its previous
                // value.
                val defaultDrawable: Drawable? = ContextCompat.getDrawable(
                    context!!,
                    R.drawable.common_noprofile
                )
                val defaultBitmap = defaultDrawable?.let { drawableToBitmap(it) }

                if (defaultBitmap != null) {
                    profilePic.value = defaultBitmap
                    nickname.value = ProfileSessionKeys.nickname
                }
            }
            // Update nickname
            profileResponse.data.nickName?.let {
                nickname.value = it
            } ?: run {
                // Without a nickname in the reply, the session nickname is used, so either way the
                // nickname ends up set after this block.
                nickname.value = ProfileSessionKeys.nickname
            }
        }

        else -> {
        }
    }
    // Map side menu items to Nav Drawer entries
    when (menuResponse) {
        is ApiResult.Error -> {
            // Errors are only logged; menuBanner keeps its previous entries.
            Log.e("Menu", "Async Error: ${menuResponse.exception.message}")
        }

        ApiResult.Loading -> {
        }

        is ApiResult.Success -> {
            // Each menu entry maps screenId to the title and uses one icon name for both the
            // selected and unselected states. Child menus are carried over, and the click handler
            // is left empty here.
            menuBanner.value = menuResponse.data.map {
                NavItems(
                    title = it.screenId,
                    selectedIcon = it.iconName,
                    unselectedIcon = it.iconName,
                    childMenu = it.childMenus,
                    onClick = {}
                )
            }
        }

        null -> {

        }
    }
    // Shown while isErrorPop is true, a flag the drawer receives and can set. The last two
    // callbacks only reset the flag, which closes the dialog.
    if (isErrorPop.value) {
        // Logout confirmation: confirming leaves the SDK screen
        CustomDialog(
            {},
            LocalCustomColors.current.whiteBg,
            RoundedCornerShape(8.dp),
            dynamicStringResource("LOGOUT", stringResource(R.string.LOGOUT)),
            androidx.compose.ui.graphics.Color.Black,
            dynamicStringResource("LOGOUT_DESC", stringResource(R.string.LOGOUT_DESC)),
            dynamicStringResource("YES", stringResource(R.string.YES)),
            LocalCustomColors.current.primaryBlue,
            dynamicStringResource("NO", stringResource(R.string.NO)),
            {
                // The SDK back event fires before the host Activity is finished. When the context
                // is not an Activity, activity is null and only the event fires.
                ParentSdkEvents.fireBackClick()
                activity?.finish()
            },
            { isErrorPop.value = false },
            { isErrorPop.value = false }
        )
    }
    // Forces right-to-left layout for both the drawer and the body, so the drawer, which opens
    // from the start side, appears from the right edge.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Gestures are enabled, so swiping opens and closes the drawer as well as the drawer state
        // calls.
        ModalNavigationDrawer(drawerContent = {
            childCardsDrawerContent(
                profilePic = profilePic,
                nickname = nickname,
                scope = scope,
                drawerState = drawerState,
                navController = navController,
                activity = context,
                submenu = submenu,
                menuBanner = menuBanner, selectedItemIndex = selectedItemIndex,
                viewModelDash = viewModelDash,
                isErrorPop = isErrorPop
            )
        }, drawerState = drawerState, gesturesEnabled = true) {
            // Receives the same state holders created above, so loading, noChild, childList and
            // the prepaid cards set by the effects are drawn here.
            childCardsMainContent(
                viewModel = viewModel,
                navController = navController,
                scope = scope,
                drawerState = drawerState,
                isDimmed = isDimmed,
                viewModelDash = viewModelDash,
                context = context,
                selectedTabIndex = selectedTabIndex,
                childList = childList,
                noChild = noChild,
                isLoading = isLoading,
                dashboardPrepaidRes = dashboardPrepaidRes
            )
        }
    }
}

/**
 * Forwards its arguments, in order, to ChildCardsDrawerLambda and immediately invokes the
 * composable function it returns.
 */
@Composable
private fun childCardsDrawerContent(
    profilePic: MutableState<Bitmap?>,
    nickname: MutableState<String?>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    navController: NavHostController,
    activity: MainActivity?,
    submenu: MutableState<Boolean>,
    menuBanner: MutableState<List<NavItems>>,
    selectedItemIndex: MutableState<Int>,
    viewModelDash: DashboardViewModel,
    isErrorPop: MutableState<Boolean>
) {
    ChildCardsDrawerLambda(profilePic, nickname, scope, drawerState, navController, activity, submenu,
        menuBanner, selectedItemIndex, viewModelDash, isErrorPop)()
}

/**
 * Forwards everything to ChildCardsLayout, asserting that the host Activity is a MainActivity.
 */
@Composable
private fun childCardsMainContent(
    viewModel: ParentDashboardVM,
    navController: NavHostController,
    scope: CoroutineScope,
    drawerState: DrawerState,
    isDimmed: MutableState<Boolean>,
    viewModelDash: DashboardViewModel,
    context: MainActivity?,
    selectedTabIndex: MutableState<Int>,
    childList: MutableState<List<Child>>,
    noChild: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    dashboardPrepaidRes: MutableState<List<CardResponseItem>>
) {
    ChildCardsLayout(viewModel, navController, scope, drawerState, isDimmed, viewModelDash, context!!, selectedTabIndex,
        childList, noChild, isLoading, dashboardPrepaidRes)
}
