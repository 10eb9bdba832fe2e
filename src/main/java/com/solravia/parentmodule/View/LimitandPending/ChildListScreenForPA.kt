/*
 * Shows a guardian's children and, for each active child, opens the earnings module's
 * pending-approval activity. It also routes child-management screens by a title string.
 * ChildListScreenForPA asks DashboardViewModel for the child list once and observes the LiveData
 * result. It maps each record into a Child and hands the loading and list state holders to the
 * content composable. ExpandScreenProfile draws one child card; when clicked, it writes the
 * child's identifiers and the parent's session values into shared singleton objects before
 * starting the activity, so those writes must come first. SharedScreenControl picks a settings
 * screen by matching userAccountUuid against fixed menu titles.
 */
package com.solravia.parentmodule.View.LimitandPending

import android.content.Context
import android.content.Intent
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
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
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
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.Dashboard.Child
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap
import com.solravia.parentmodule.View.settingsView.ManageChangePassword
import com.solravia.parentmodule.View.settingsView.ManageChildProfile
import com.solravia.parentmodule.View.settingsView.ManageChildQR
import com.solravia.parentmodule.View.settingsView.ManageProfileContent
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel

@Composable
fun ChildListScreenForPA(navController: NavController, viewModel: settingsViewModel, dashboardViewModel: DashboardViewModel, sharedData: String) {
    /////////////////////////////////////////////////////////////Preparation/////////////////////////////////////
    val userProfile by viewModel.profileResponse.observeAsState()
    // The state object itself, not only its value, is passed to the content composable, so the
    // content reads the same list this screen writes.
    val profileItemsState = remember { mutableStateOf(emptyList<Child>()) }
    var profileItems by profileItemsState
    var noItems by remember { mutableStateOf(false) }
    // Starts true so the first frames show loading before any result arrives; the Loading, Success
    // and Error branches below are the only places that change it.
    val isLoadingState = remember { mutableStateOf(true) }
    var isLoading by isLoadingState
    val childResponse by dashboardViewModel.childResponse.observeAsState()
    var context = LocalContext.current
    // Initialize SnackbarHostState
    val snackbarHostState = remember { SnackbarHostState() }

    // Ensure Retrofit is initialized in the composition
    NetworkManager.getInstance().initializeRetrofit(Constants.BASE_URL)
    val retrofitReady = remember { mutableStateOf(true) }
    /////////////////////////////////////////////////////////////Preparation/////////////////////////////////////
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the fetch runs once when the screen enters composition and not on each
        // recomposition; its result arrives later through childResponse.
        dashboardViewModel.fetchChildList(ProfileSessionKeys.guardianUserUuid)
    }

    // React to each new child list result
    LaunchedEffect(childResponse) {
        // The effect restarts for every new childResponse value; while it is still null nothing
        // changes and isLoading stays true.
        childResponse?.let {
            when (it) {
                is ApiResult.Loading -> {
                    isLoading = true
                    Log.i("-->", "Loading...")
                }
                is ApiResult.Success -> {
                    // Only a null payload sets noItems; a non-null but empty list keeps noItems
                    // false and sets profileItems to an empty list.
                    if (it.data!=null){
                        noItems = false
                        val temp = it.data
                        val datalist = ArrayList<Child>()
                        for (i in temp){
                            // Each record gets the default picture resource, and the balance text
                            // joins currency and balance with a space. When account is null, the
                            // string template prints "null" for both parts. Status "R" and "A"
                            // both map to Enable, "N" to NotRegistered, and any other value,
                            // including null, to Disable.
                            datalist.add(Child(R.drawable.p_dash_childprofilepic,
                                i.userName,i.userId,
                                i.userUuid,i.accountUuid,"${i.account?.currency} ${i.account?.accountBalance}",
                                i.accountNo ?: "",
                                when (i.userStatus) {
                                    "R" -> EnableDisable.Enable

                                    "A" -> EnableDisable.Enable

                                    "N" -> EnableDisable.NotRegistered

                                    else -> EnableDisable.Disable
                                },i.profileImage ?: ""))
                        }
                        // Assigning a new list rather than changing the old one is what makes the
                        // content reading profileItemsState recompose.
                        profileItems = datalist
                        "ChecL-->${profileItems.size}"
                    }
                    else{
                        noItems = true
                    }
                    // Loading ends after any success, whether or not the payload was null.
                    isLoading = false
                }
                is ApiResult.Error -> {
                    isLoading = false
                    // Only an exception message of exactly "404" marks the list empty; for
                    // example, a timeout message leaves noItems false with loading ended.
                    noItems = it.exception.message == "404"
                    Log.i("-->", "Error: ${it.exception.message}")
                }
            }

        }
    }

    // Both slot helpers return lambdas that are invoked here; the content lambda receives the
    // Scaffold's inner padding as it.
    Scaffold(
        topBar = { ChildListScreenForPAAppBarContent(navController).invoke() },
        content = {  ChildListScreenForPAContent(sharedData, navController, viewModel, context, isLoadingState, profileItemsState).invoke(it)  }
    )
}

@Composable
fun ExpandScreenProfile(navController: NavController, profile: Child, viewModel: settingsViewModel, sharedData: String, context: Context) {
    val userUID = profile.userUID
    val name=profile.name
    val enabled=profile.isEnabled
    // Decoding reruns only when profileImage changes; a null image skips decoding. A null bitmap
    // falls back to the default no-profile picture on the next line.
    val imageBitmap = remember(profile.profileImage) { profile.profileImage?.run { base64ToBitmap(this) } }
    val painter=if (imageBitmap!=null) BitmapPainter(imageBitmap.asImageBitmap())else painterResource(R.drawable.common_noprofile)
    Column(
        modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The click lambda is remembered with enabled, userUID, profile and context as keys, so it
        // is rebuilt whenever any of them changes. showArrow receives "enable", "disable" or
        // "notregistered" from the three EnableDisable cases, and clicks on non-enabled children
        // do nothing.
        CircleImageTextArrowCard(
            imageResource=painter, profile.name.toString(),color = Color.White,
            onClick = remember(enabled,userUID,profile,context) {{
                // Only active children open the pending-approval screen
                if (enabled == EnableDisable.Enable) {
                    // The child's identifiers go into shared session objects before the activity
                    // starts. The earnings module's list reads the status ("PA") and the child's
                    // userId from the extras.
                    ML_SessionKeys.childUUID = userUID.toString()
                    ML_SessionKeys.childUUID = userUID.toString()
                    // The same child UUID is also stored in the profile session and in Constants,
                    // and the child's userID is stored as Constants.childId; other screens reading
                    // those objects will see this child afterwards.
                    ProfileSessionKeys.childUUID = userUID.toString()
                    Constants.childUID = userUID.toString()
                    Constants.childId = profile.userID.toString()
                    // The parent session values go to the earnings module's Constants, as for its Earnings screen.
                    com.solravia.mfbearnings.Constants.parentId = Constants.parentId
                    com.solravia.mfbearnings.Constants.parentCIF = Constants.parentId
                    // The auth token comes from the OTP session's first token, so the OTP step
                    // must have filled OTPSessionValues before this click.
                    com.solravia.mfbearnings.Constants.auth_token = OTPSessionValues.firstAuthToken
                    com.solravia.mfbearnings.Constants.parentUUid = ProfileSessionKeys.parentUUID
                    // The activity receives the child's display name, the fixed status "PA" and
                    // the child's userID as extras.
                    val intent = Intent(context, com.solravia.mfbearnings.View.parent_earnings.PendingForApproval::class.java)
                    intent.putExtra("userName", profile.name)
                    intent.putExtra("status", "PA")
                    intent.putExtra("childID", profile.userID)
                    context.startActivity(intent)
                }
            }}, arrowImage = painterResource(R.drawable.common_selectarrow), showArrow = if (enabled==EnableDisable.Enable) "enable" else if (enabled==EnableDisable.Disable) "disable" else "notregistered",
        )

    }
}

@Composable
fun ManageProfile(navController: NavController, sharedData: String) {
    // Wraps the profile content in MaterialTheme and Surface so it gets the theme's colours and
    // background.
    MaterialTheme {
        Surface {
            ManageProfileContent(sharedData, navController).Content()
        }
    }
}

@Composable
fun SharedScreenControl(navController: NavController, viewModel: viewModel,otpViewModel: OTPViewModel, s: String?, userName: String, userAccountUuid: String?) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(0.dp), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Nothing is drawn when s is null. userAccountUuid is compared with menu titles, and an
        // unmatched title leaves the column empty. "Manage Child App Control" and "Manage Child
        // Profile" both open ManageChildProfile, and "Manage Child Pin" and "QR Code For Child
        // Login" both open ManageChildQR, each receiving the title as its last argument.
        s?.let {
            when (userAccountUuid) {
                "Manage Child App Control" ->{
                    ManageChildProfile(navController, viewModel, s, userName, userAccountUuid)
                }
                "Manage Child Pin" -> {
                    ManageChildQR(navController, viewModel, s, userName, userAccountUuid)
                }
                "Manage Child Password" -> {
                    // Only the password screen also gets the OTP view model.
                    ManageChangePassword(navController, viewModel, s, userName, userAccountUuid,otpViewModel)
                }
                "Manage Child Profile" -> {
                    ManageChildProfile(navController, viewModel, s, userName, userAccountUuid)
                }
                "QR Code For Child Login" -> {
                    ManageChildQR(navController, viewModel, s, userName, userAccountUuid)
                }
            }
        }

    }
}

@Composable
fun ExpandChildPasswordProfile(navController: NavController, profile: Child, model: settingsViewModel, sharedData: String) {
    throw NullPointerException()
}
