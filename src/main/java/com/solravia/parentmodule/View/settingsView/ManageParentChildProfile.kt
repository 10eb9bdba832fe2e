/*
 * Renders the parent's list of children for a settings screen and routes each child to the
 * matching per-child settings screen. profileScreen asks settingsViewModel to fetch profiles for
 * the screen title, turns the ApiResult into Child rows plus loading and not-found flags, and
 * passes that state to ProfileScreenContent for both the top bar and the body. Row composables
 * draw a child card and, on tap, build a "shared_screen/{title}/{uid}/{third}" route.
 * SharedScreenControl reads the title back and picks the destination screen. The password path
 * also sets fields on Constants before navigating.
 */
package com.solravia.parentmodule.View.settingsView

import unnamed.SerializableValueHolder
import android.util.Log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CircleImageTextArrowCard
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.EnableDisable
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.Dashboard.Child
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel

@Composable
fun ExpandChildPasswordProfile(
    navController: NavController,
    profile: Child,
    viewModel: settingsViewModel,
    sharedData: String
) {
    val userUID = profile.userUID
    val name = profile.name
    val enabled = profile.isEnabled
    var screenTitle = sharedData
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Replaces sharedData on every composition, so this row's route always carries this title,
        // whatever sharedData holds.
        screenTitle = "QR Code for Child Login"

        // Keyed on the image string, so the base64 decode runs again only when that string
        // changes; a null image gives a null bitmap and the fallback drawable below.
        val bitmap = remember(profile.profileImage) {
            profile.profileImage?.let { base64ToBitmap(it) }
        }
        val painter:Painter = if(bitmap != null){
            BitmapPainter(bitmap.asImageBitmap())
        }else{
            painterResource(id = R.drawable.common_noprofile)
        }

        // The status text is "enable" for Enable, "notRegistered" for NotRegistered, and "disable"
        // for any other value.
        CircleImageTextArrowCard(painter,
            profile.name.toString(),
            Color.White,
            { navigateToSharedChildProfile(enabled, navController, screenTitle, userUID, name) },
            painterResource(id = R.drawable.common_selectarrow),
            if (enabled == EnableDisable.Enable) "enable" else if (enabled == EnableDisable.NotRegistered) "notRegistered" else "disable"
        )
    }
}

/**
 * Disabled children are not navigable. With title "QR Code for Child Login", uid "u1" and name
 * "Ann", the route is "shared_screen/QR Code for Child Login/u1/Ann"; a null uid or name appears
 * as the text "null".
 */
private fun navigateToSharedChildProfile(enabled:EnableDisable, controller:NavController,  sharedData:String, userUID:String? ,name:String?){
    if (enabled == EnableDisable.Enable || enabled == EnableDisable.NotRegistered) {
        controller.navigate("shared_screen/${sharedData}/${userUID}/${name}")
    }
}

@Composable
fun ExpandScreenProfile(
    navController: NavController,
    profile: Child,
    viewModel: OTPViewModel,
    sharedData: String) {

    val userUID = profile.userUID
    val name = profile.name
    val userID = profile.userID
    val enabled = profile.isEnabled

    val bitmap = remember(profile.profileImage) {
        profile.profileImage?.let { base64ToBitmap(it) }
    }
    val painter:Painter = if(bitmap != null){
        BitmapPainter(bitmap.asImageBitmap())
    }else{
        painterResource(id = R.drawable.common_noprofile)
    }
    Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
    ) {
        // The click lambda is remembered on every value it captures, so the card gets the same
        // lambda instance until one of them changes. The status text here uses "not registered",
        // with a space.
        CircleImageTextArrowCard(painter,
        profile.name.toString(),
        Color.White,
        remember(enabled, profile, sharedData, navController, userUID, userID, name){
            { navigateExpandScreenProfile(enabled, profile, sharedData, navController, userUID, userID, name) }
        },
        painterResource(id = R.drawable.common_selectarrow),
        if (enabled == EnableDisable.Enable) "enable" else if (enabled == EnableDisable.NotRegistered) "not registered" else "disable"
        )
    }
    }

/**
 * Only Enable navigates here, so NotRegistered children do nothing on tap. The child's profile
 * image is first stored in the shared Constants field.
 */
private fun navigateExpandScreenProfile(enabled:EnableDisable,appList:Child, screenTitle:String, controller:NavController, userUID:String?, userID:String?, userName:String?){
    if (enabled == EnableDisable.Enable){
        Constants.childprofileimage = appList.profileImage

        // For the password screen, the third route segment is userID rather than the name, and
        // both Constants flags are set to true before the navigate call.
        if (screenTitle=="Manage Child Password") {

            Constants.otpSetting = true

            Constants.loadingSetting = true
            controller.navigate("shared_screen/${screenTitle}/${userUID}/${userID}")

        }else {

            controller.navigate("shared_screen/${screenTitle}/${userUID}/${userName}")
        }
    }
}

@Composable
fun ManageProfile(navController: NavController, sharedData: String){
    // The content is built inside MaterialTheme and Surface, so it takes its colours and
    // background from the theme.
    MaterialTheme{
        Surface {
            ManageProfileContent(sharedData, navController).Content()
        }
    }
}

/**
 * Turns the title from a "shared_screen" route into a screen. Two titles lead to each of the first
 * two screens. Nothing is drawn when userUID or screenTitle is null, or when the title matches
 * none of the five strings.
 */
@Composable
fun SharedScreenControl(
    navController: NavController,
    viewModel: viewModel,
    otpViewModel: OTPViewModel,
    userUID: String?,
    userName: String,
    screenTitle: String?
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (userUID!=null && screenTitle!=null){
            when (screenTitle) {
                "Manage Child Profile", "Manage Child App Control" -> ManageChildProfile(navController,viewModel,userUID,userName,screenTitle)
                "QR Code for Child Login", "Manage Child Pin" -> ManageChildQR(navController,viewModel,userUID,userName,screenTitle)
                "Manage Child Password" -> ManageChangePassword(navController,viewModel,userUID,userName,screenTitle,otpViewModel)
            }
        }
    }
}

/**
 * The sharedData title selects what the view model fetches and is shown through titleHolder. A
 * non-null list from the profile response replaces appList.
 */
@Composable
fun profileScreen(navController:NavController, viewModel: settingsViewModel, sharedData
:String, otpViewModel: OTPViewModel, childViewModel: DashboardViewModel) {

    val response by viewModel.profileResponse.observeAsState()

    val childResponse by childViewModel.childResponse.observeAsState()

    // Row state, the not-found flag and the loading flag are remembered, so they survive
    // recomposition and are shared by the top bar and the content below.
    val appList = remember { mutableStateOf<List<Child>>(emptyList()) }

    val isItemNotFound = remember { mutableStateOf(false) }

    val loading = remember { mutableStateOf(false) }


    var screenTitle = sharedData
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Initialize NetworkManager with Retrofit
    NetworkManager.getInstance().initializeRetrofit(Constants.BASE_URL)
    val isFetchChild = remember { mutableStateOf(true) }
    val isFetchProfile = remember { mutableStateOf(true) }

    // The Unit key runs this once when the composable enters composition. Loading is switched on
    // after the fetch call is issued.
    LaunchedEffect(    Unit) {
        // Fetch data or perform actions that modify the ViewModel state
        viewModel.fetchProfileBasedOnContext(screenTitle)
        loading.value = true
    }

    // Handle API response
    LaunchedEffect(response) {
        // A null response, before the first emission, is treated as loading. A success with null
        // data counts as not found.
        when (val result = response) {
            is ApiResult.Success -> {
                loading.value = false
                val children = result.data
                if (children != null) {
                    isItemNotFound.value = false
                    // Every row gets the same drawable id. The balance text joins currency and
                    // balance with a space, for example "USD 12.5". A missing account gives "null
                    // null". A missing account number or image becomes an empty string.
                    appList.value = children.map { item ->
                        Child(
                            R.drawable.p_dash_childprofilepic,
                            item.userName,
                            item.userId,
                            item.userUuid,
                            item.accountUuid,
                            "${item.account?.currency} ${item.account?.accountBalance}",
                            item.accountNo ?: "",
                            // "A" and "R" are active users, "N" is not yet registered
                            when (item.userStatus) {
                                "A", "R" -> EnableDisable.Enable
                                "N" -> EnableDisable.NotRegistered
                                else -> EnableDisable.Disable
                            },
                            item.profileImage ?: ""
                        )
                    }
                } else {
                    isItemNotFound.value = true
                }
            }
            is ApiResult.Error -> {
                loading.value = false
                // Only an exception whose message is exactly "404" marks the list as not found.
                // Any other error just ends loading.
                isItemNotFound.value = result.exception.message == "404"
            }
            ApiResult.Loading -> loading.value = true
            null -> loading.value = true
        }
    }

    // Handle child response if needed
    LaunchedEffect(childResponse) {
        // Only Loading from the dashboard child response changes state here. Success, Error and
        // null are ignored.
        when (childResponse) {
            is ApiResult.Success -> {}
            is ApiResult.Error -> {}
            ApiResult.Loading -> {
                loading.value = true
                Log.i("-->", "Loading...")
            }
            null -> {}
        }
    }

    // A new holder is made only when the title changes. The same holder and state objects go to
    // two separate ProfileScreenContent instances: Content() draws the top bar, and the second
    // instance is invoked with the Scaffold's padding values for the body.
    val titleHolder = remember(screenTitle) { SerializableValueHolder().apply { value = screenTitle } }
    // Scaffold with top bar and screen content
    Scaffold(
        topBar = { ProfileScreenContent(titleHolder, loading, appList, navController, otpViewModel, viewModel).Content() },
        content = {
            ProfileScreenContent(titleHolder, loading, appList, navController, otpViewModel, viewModel)(it)
        }
    )
}
