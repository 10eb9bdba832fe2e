/*
 * Lists a parent's children and sends a tap on one of them to the flow named by the screen
 * argument. ChildListScreen asks settingsViewModel for profiles once, then watches its LiveData
 * and turns each ApiResult into loading state plus a list of Child rows, which it hands with the
 * route type to the scaffold content. ExpandScreenProfile draws one row. Tapping an enabled child
 * stores that child in shared Constants and session keys, then opens the task module, the fund
 * screen or the limits screen. SharedScreenControl picks a settings screen by its display name,
 * and ManageProfile wraps the profile content in the theme.
 */
package com.solravia.parentmodule.View.ML_UI

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CircleImageTextArrowCard
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Children
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.EnableDisable
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.Dashboard.Child
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.View.settingsView.ManageChangePassword
import com.solravia.parentmodule.View.settingsView.ManageChildProfile
import com.solravia.parentmodule.View.settingsView.ManageChildQR
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel

import com.solravia.parentmodule.View.settingsView.ManageProfileContent

/**
 * Holds the list and loading state in remembered MutableStates, so they survive recomposition and
 * only the two effects below write them.
 */
@Composable
fun ChildListScreen(
    navController: NavController,
    viewModel: settingsViewModel,
    sharedData: String,
    mLviewModel: MlLimitsViewModel,
    screen: String?,
    fromscreen: String?
) {
    val profileResponse = viewModel.profileResponse.observeAsState()
    val context = LocalContext.current

    val networkManager = NetworkManager.instance
    // This runs on every composition of this screen, not just once, because it is outside any
    // effect.
    networkManager.initializeRetrofit(Constants.BASE_URL)

    val profileItems = remember { mutableStateOf<List<Child>>(emptyList()) }

    var noItems = remember { mutableStateOf(false) }

    val isLoading = remember { mutableStateOf(true) }

    val snackbarHostState = remember { SnackbarHostState() }

    val showLoader = remember { mutableStateOf(true) }

    // Keyed on Unit, so the fetch starts only on the first composition and not when the screen
    // recomposes.
    LaunchedEffect(Unit) {
        viewModel.fetchProfileBasedOnContext(sharedData)
        isLoading.value = true
    }

    // Keyed on the observed value, so this reruns each time the LiveData emits a different
    // ApiResult.
    LaunchedEffect(profileResponse.value) {
        when (val data = profileResponse.value) {
            is ApiResult.Success -> {
                // A non-null but empty list still takes this branch, so noItems stays false and an
                // empty list is shown.
                if (data.data != null) {
                    noItems.value = false

                    // Each profile becomes a Child with the default picture, a balance string such
                    // as "USD 50" built from currency and balance, and an empty string for a
                    // missing account number or image.
                    profileItems.value = data.data.map {
                        Child(
                            R.drawable.p_dash_childprofilepic,
                            it.userName,
                            it.userId,
                            it.userUuid,
                            it.accountUuid,
                            "${it.account?.currency} ${it.account?.accountBalance}",
                            it.accountNo ?: "",
                            when (it.userStatus) {
                                "A" -> EnableDisable.Enable
                                "N" -> EnableDisable.NotRegistered
                                "R" -> EnableDisable.Enable
                                else -> EnableDisable.Disable
                            },
                            it.profileImage ?: ""
                        )
                     }

                    profileItems.value.size
                } else {
                    noItems.value = true
                }

                isLoading.value = false
            }
            is ApiResult.Error -> {
                isLoading.value = false
                // Only an error whose message is exactly "404" is treated as "no children"; any
                // other error leaves noItems false.
                noItems.value = data.exception.message == "404"

                Log.i("-->", "Error: ${data.exception.message}")
            }
            // Both Loading and a not-yet-emitted null keep isLoading true, so the content keeps
            // drawing its loading state.
            ApiResult.Loading -> {
                isLoading.value = true
                Log.i("-->", "Loading...")
            }
            null -> {
                isLoading.value = true
                Log.i("-->", "profileResponse is null")
            }
        }
    }

    // The bar's title follows the route's type ("task", "fund", else the limits title); the
    // content draws the shimmer, the add-child banner or the child list.
    Scaffold(
        topBar = { ChildListScreenAppBar(screen ?: "", navController)() },
        content = { paddingValues ->
            ChildListScreen(sharedData, navController, viewModel, screen ?: "", context, isLoading, profileItems)(paddingValues)
        }
    )
}

/**
 * Draws one child as an image card and decides, from the row's status and the route type, what a
 * tap does.
 */
@Composable
fun ExpandScreenProfile(
    navController: NavController,
    profile: Child,
    viewModel: settingsViewModel,
    sharedData: String,
    screen: String?,
    context: Context
) {
    val userUID = profile.userUID
    val isEnabled = profile.isEnabled

    // The cast gives null when the host is not MainActivity. The "task" branch below needs a
    // non-null value and throws otherwise.
    val activity = LocalContext.current as? MainActivity

    // Remembered per image string, so the Base64 decode runs again only when the profile image
    // changes.
    val bitmap = remember(profile.profileImage) {
        profile.profileImage?.let {
            base64ToBitmap(it)
        }
    }

    // A missing image or a failed decode both fall back to the bundled no-profile picture.
    val painter = if (bitmap != null) {
        BitmapPainter(image = bitmap.asImageBitmap())
    } else {
        painterResource(id = R.drawable.common_noprofile)
    }

    Column(horizontalAlignment = Alignment.Start) {
        CircleImageTextArrowCard(
            imageResource = painter,
            text = profile.name.toString(),
            color = Color.White,
            onClick = {
                when (isEnabled) {
                    // Only enabled children react to a tap; not-registered and disabled rows do
                    // nothing.
                    EnableDisable.Enable -> {
                        Constants.childprofileimage = profile.profileImage
                        Log.e("profile", Constants.childprofileimage)
                        Modifier
                            .semantics {
                                contentDescription = "manageLimits_child_list"
                            }
                        // The child's UUID, id and name are stored in shared objects before the
                        // branch on screen, so each destination path starts from the same selected
                        // child.
                        ML_SessionKeys.childUUID = userUID.toString()
                        Constants.childId = profile.userID.toString()

                        Constants.childName = profile.name.toString()

                        // The "task" route copies parent and child details into the task module's
                        // Constants before starting that module's activity through the host.
                        if (screen == "task") {
                            com.solravia.mfbtask.Constants.BASE_URL = Constants.BASE_URL
                            com.solravia.mfbtask.Constants.savingAcNo = Constants.parentAccountNum
                            com.solravia.mfbtask.Constants.createrUserId = Constants.parentCIF
                            com.solravia.mfbtask.Constants.signeeUserID = Constants.childId
                            com.solravia.mfbtask.Constants.username = profile.name.toString()

                            val intent = Intent(context, com.solravia.mfbtask.MainActivity::class.java)
                            activity!!.launchChildActivity(intent)
                        }
                        else if (screen == "fund") {
                            Constants.childId = Constants.childId
                            Constants.dependentUuid = userUID
                            navController.navigate("FundChild")
                        }
                        else {
                            // Any other route, including a null screen (passed here as null),
                            // opens the limits screen.
                            navController.navigate("manageLimits")
                        }
                    }
                    else -> {}
                }
            },
            arrowImage = painterResource(id = R.drawable.common_selectarrow),
            showArrow = when(isEnabled) {
                // These labels go to the card as showArrow and follow the same three statuses as
                // onClick.
                EnableDisable.Enable -> "enable"
                EnableDisable.NotRegistered -> "not registered"
                else -> "disable"
            }
        )
    }
}

/**
 * Wraps the profile content in MaterialTheme and a Surface so that it draws with theme colours.
 */
@Composable
fun ManageProfile(navController: NavController, sharedData: String) {
    MaterialTheme {
        Surface {
            ManageProfileContent(sharedData, navController).Content()
        }
    }
}

/**
 * Picks the settings screen to show from its display name.
 */
@Composable
fun SharedScreenControl(
    navController: NavController,
    viewModel: viewModel,
    otpViewModel: OTPViewModel,
    sharedData: String?,
    userName: String,
    screenName: String?,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(0.dp),
    ) {

        // When sharedData is null, only the empty full-size column is drawn.
        sharedData?.let {
            // A screenName that matches no case below draws nothing. Paired names share one
            // composable, which also gets screenName.
            when (screenName) {
                "Manage Child App Control", "Manage Child Profile" -> {
                    ManageChildProfile(navController, viewModel, sharedData, userName, screenName)
                }
                "QR Code For Child Login", "Manage Child Pin" -> {
                    ManageChildQR(navController, viewModel, sharedData, userName, screenName)
                }
                "Manage Child Password" -> {
                    // Only the password screen is given the OTP view model.
                    ManageChangePassword(
                        navController,
                        viewModel,
                        sharedData,
                        userName,
                        screenName,
                        otpViewModel
                    )
                }
            }
        }
    }
}

@Composable
fun ExpandChildPasswordProfile(
    navController: NavController,
    profile: Child,
    viewModel: settingsViewModel,
    sharedData: String
) {
    // Showing this kind of profile is not supported
    throw NullPointerException()
}
