/*
 * Drives the parent dashboard: one LaunchedEffect starts loadDashboardData, and five LiveData
 * responses from DashboardViewModel are observed as state. A separate LaunchedEffect keyed on each
 * response copies a Success result into remembered state, and some values also go into the global
 * Constants and ProfileSessionKeys for other screens. Those same state objects are passed to the
 * drawer content and to LtrDashboardContent, so a write from either one recomposes both.
 */
package com.solravia.parentmodule.View.Dashboard

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.TabData
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.EnableDisable
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.View.MainActivity
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM

/** The bottom bar's tabs on the parent dashboard, Home selected. */
val tabsl = listOf(
    TabData(R.drawable.p_footer_home_sel, "Home"),
    TabData(R.drawable.p_footer_card, "Card"),
    TabData(R.drawable.p_footer_earnings, "Earnings"),
    TabData(R.drawable.p_footer_goals, "Goals")
)

/**
 * The parent dashboard: loads the guardian's profile, account, children, banners, side menu and
 * language (loadDashboardData), shows them in the header, the children slider and the banner
 * slider, with the side-menu drawer (logout included) and the bottom bar.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun RenderDashboardComponents(
    navController: NavHostController,
    onNavigate: () -> Unit,
    viewModel: DashboardViewModel,
    viewModelChild: ParentDashboardVM,
    otpViewModel: OTPViewModel
) {
    // The screen must be hosted in MainActivity, because this cast throws for any other Context.
    val context = LocalContext.current as MainActivity
    val activity: Activity = context
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // The screen width is read in dp and passed down as a Float.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

    // These states survive recomposition but reset when the dashboard leaves composition.
    val isDimmed = remember { mutableStateOf(false) }
    val isErrorPop = remember { mutableStateOf(false) }
    val submenu = remember { mutableStateOf(false) }
    val selectedItemIndex = remember { mutableStateOf(0) }
    val selectedTabIndex = remember { mutableStateOf(0) }
    // Seeded from Constants, so values from an earlier account load stay in use until a new
    // response arrives.
    val appId = remember { mutableStateOf(Constants.appIdNotification) }
    val appKey = remember { mutableStateOf(Constants.appKeyNotification) }
    val profilePic = remember { mutableStateOf<Bitmap?>(null) }
    // The loading flags start true and are cleared by any non-null response, including an error,
    // so a failed call does not leave a spinner showing forever.
    val isLoadingProfile = remember { mutableStateOf(true) }
    val nickname = remember { mutableStateOf("") }
    val accountType = remember { mutableStateOf("") }
    val accountNum = remember { mutableStateOf("") }
    val balance = remember { mutableStateOf("") }
    val childList = remember { mutableStateOf(listOf<Child>()) }
    val isLoadingChild = remember { mutableStateOf(true) }
    val promoBanner = remember { mutableStateOf(listOf<Promo>()) }
    val menuBanner = remember { mutableStateOf(listOf<NavItems>()) }

    // observeAsState yields null until the LiveData holds a value, and null leaves every effect
    // below doing nothing.
    val childResponse = viewModel.childResponse.observeAsState().value
    val profileResponse = viewModel.profileResponse.observeAsState().value
    val accountResponse = viewModel.accdetResponse.observeAsState().value
    val bannerResponse = viewModel.bannerResponse.observeAsState().value
    val menuResponse = viewModel.menuResponse.observeAsState().value

    // The Unit key runs the load once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        loadDashboardData(viewModel, otpViewModel, context)
    }

    LaunchedEffect(childResponse) {
        if (childResponse is ApiResult.Success) {
            // Non-success results keep the previous list. A user status of "A" or "R" maps to
            // Enable, "N" maps to NotRegistered, and anything else, null included, maps to
            // Disable. The balance is built as currency plus amount, so "USD" and 12.5 become "USD
            // 12.5", or "" when account is null.
            childList.value = childResponse.data.map { item ->
                Child(
                    icon = R.drawable.p_dash_childprofilepic,
                    name = item.userName,
                    userID = item.userId,
                    userUID = item.userUuid,
                    userAccUuid = item.accountUuid,
                    balance = item.account?.let { "${it.currency} ${it.accountBalance}" } ?: "",
                    accountNo = item.accountNo,
                    isEnabled = when (item.userStatus) {
                        "A", "R" -> EnableDisable.Enable
                        "N" -> EnableDisable.NotRegistered
                        else -> EnableDisable.Disable
                    },
                    profileImage = item.profileImage ?: ""
                )
            }
        }
        if (childResponse != null) isLoadingChild.value = false
    }

    LaunchedEffect(profileResponse) {
        if (profileResponse is ApiResult.Success) {
            val image = profileResponse.data.profileImage
            // A null or empty image falls back to the bundled no-profile drawable. Otherwise the
            // base64 text is saved to ProfileSessionKeys before it is decoded.
            profilePic.value = if (image.isNullOrEmpty()) {
                BitmapFactory.decodeResource(context.resources, R.drawable.common_noprofile)
            } else {
                ProfileSessionKeys.croppedBase64Image = image
                base64ToBitmap(image)
            }
            // A missing nickname falls back to the session value, which is then written back, so
            // it never becomes null.
            nickname.value = profileResponse.data.nickName ?: ProfileSessionKeys.nickname
            ProfileSessionKeys.nickname = nickname.value
        }
        if (profileResponse != null) isLoadingProfile.value = false
    }

    LaunchedEffect(accountResponse) {
        if (accountResponse is ApiResult.Success) {
            val account = accountResponse.data
            accountType.value = account.accountTypeDesc
            accountNum.value = account.accountNo
            balance.value = "${account.currency} ${account.accountBalance}"
            // These account fields are copied to globals for other screens, and appId and appKey
            // also update local state so the content recomposes.
            Constants.parentAccountNum = account.accountNo
            Constants.parentAccountType = account.accountTypeDesc
            Constants.parentAccUuid = account.accountUuid
            Constants.currency = account.currency
            Constants.appIdNotification = account.appId
            Constants.appKeyNotification = account.appKey
            appId.value = account.appId
            appKey.value = account.appKey
        }
    }

    LaunchedEffect(bannerResponse) {
        if (bannerResponse is ApiResult.Success) {
            // mapNotNull drops any banner for which base64ToBitmap returns null, so one bad image
            // does not remove the rest.
            promoBanner.value = bannerResponse.data.mapNotNull { banner ->
                base64ToBitmap(banner.promoImage)?.let { Promo(it.asImageBitmap(), banner.promoName, banner.promoUrl) }
            }
        }
    }

    LaunchedEffect(menuResponse) {
        if (menuResponse is ApiResult.Success) {
            // Each menu entry becomes a NavItems with an empty click lambda, and iconName fills
            // two of its arguments.
            menuBanner.value = menuResponse.data.map {
                NavItems(it.screenId, it.iconName, it.iconName, it.childMenus) {}
            }
        }
    }

    // Swipe gestures can open the drawer as well as the menu icon, and both act on the same
    // drawerState.
    ModalNavigationDrawer(
        drawerState = drawerState,
        gesturesEnabled = true,
        drawerContent = {
            DashboardLocalizedContent(
                profilePic, nickname, scope, drawerState, navController, context, submenu,
                menuBanner, selectedItemIndex, viewModel, isErrorPop
            )
        }
    ) {
        // A new LtrDashboardContent is built on every recomposition, but it wraps the same
        // remembered states, so nothing is lost.
        LtrDashboardContent(
            isDimmed, viewModelChild, navController, scope, drawerState, context, appId, appKey,
            viewModel, selectedTabIndex, screenWidth, activity, profilePic, isLoadingProfile,
            nickname, accountType, accountNum, balance, childList, isLoadingChild, promoBanner,
            isErrorPop
        ).Content()
    }
}
