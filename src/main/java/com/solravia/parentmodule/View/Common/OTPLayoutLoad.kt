/*
 * Shows a blurred loading screen while a guardian's MFA registration is sent and its result is
 * handled. A first effect sends the pending OTP token and cookie from CommonStore to
 * DashboardViewModel.RegisterMFA. A second effect, keyed on registerSuccessResponseMFA, reacts to
 * each value. On success it copies the guardian identifiers into Constants, the session key
 * objects and shared preferences, starts the dashboard fetches and opens ParentDashboard. On error
 * it returns to selectAccount.
 */
package com.solravia.parentmodule.View.Common

import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import android.annotation.SuppressLint
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.otpmodule.R
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.WalkThrough.RegisterBody
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.View.pCard.successStatus
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

/**
 * Full-screen 30% black tint with a 50 dp blur; it draws no content of its own.
 */
@Composable
fun BlurredScreenOverlay() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f))
            .blur(radius = 50.dp),
    )
}

@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun OTPLayoutLoad(onBackClick: () -> Unit,
                  navController: NavController,
                  viewModel: ChildViewModel,viewModelDash: DashboardViewModel) {

    // Null until the view model posts a value; each new value restarts the second effect below.
    val registerResponse by viewModelDash.registerSuccessResponseMFA.observeAsState()

    // Starts true, so the Scaffold is blurred and the spinner overlay is drawn.
    var isLoading by remember { mutableStateOf(true) }

    // Nullable cast: this is null when the host is not MainActivity, and the error Toast receives
    // it as its context.
    var context = LocalContext.current as? MainActivity

    // Registers the MFA session once a token from the OTP step is available
    LaunchedEffect(Unit) {
        // The effect key is Unit, so this runs once each time the screen enters composition.
        val tokenValue = CommonStore.mfa_token
        if(tokenValue!=""){
            // Clears any earlier MFA response kept in StateManagement before a new registration is
            // requested.
            StateManagement.mfa_response=""
            viewModelDash.RegisterMFA(
                RegisterBody(
                    Constants.accountguardianUserid,
                    Constants.accountguardianAccno,
                ),
                CommonStore.mfa_token, CommonStore.cookie
            )
            // With the token cleared, entering this screen again without a new OTP skips
            // registration and only waits on the LiveData.
            CommonStore.mfa_token = ""
        }
    }




    // Keyed on the response, so this reruns on every new LiveData value. A success is cleared once
    // handled, so going back to this screen does not open the dashboard again.
    LaunchedEffect(registerResponse) {
        when (val response = registerResponse) {
            is ApiResult.Loading -> {
            }


            is ApiResult.Success -> {
                Log.e("Success",response.data.toString())
                // A Success with a null status is ignored: nothing is stored, nothing navigates
                // and the value is not cleared.
                if (response.data.status!=null){

                Constants.parentUuid =
                    response.data.guardianUserUuid
                // The same guardian UUID is copied into three session key objects.
                ProfileSessionKeys.parentUUID = Constants.parentUuid
                ProfileSessionKeys.UUID = Constants.parentUuid
                ML_SessionKeys.parentUUID = Constants.parentUuid

                Constants.parentId =
                    response.data.guardianUserId
                // As ThirdPartyApp does for a registered guardian: the dashboard's address fetch reads it.
                SharedPreferenceManager["GUARDIANID"] = response.data.guardianUserId

                ProfileSessionKeys.parentUserID = Constants.parentId
                Constants.parentAccNo =
                    response.data.guardianAccountNo
                Constants.parentAccUuid =
                    response.data.guardianAccountUuid
                // These fetches use the UUID stored above, so the assignments must come first.
                viewModelDash.fetchProfile(com.solravia.parentmodule.Constants.parentUuid)
                viewModelDash.fetchAcctDet(com.solravia.parentmodule.Constants.parentUuid)
                viewModelDash.fetchChildList(com.solravia.parentmodule.Constants.parentUuid)
                ProfileSessionKeys.guardianUserUuid=Constants.parentUuid
                viewModelDash.fetchPromotionalBanners()
                viewModelDash.fetchSideMenu()
                // Skipped if guardianAccountNo is null; the other fetches have already started.
                response.data.guardianAccountNo?.let {
                    viewModelDash.fetchAvailableBalance(it)
                }

                // Navigation comes before clearing; postValue delivers null later on the main
                // thread, which reruns this effect into the empty null branch.
                navController.navigate("ParentDashboard")
                viewModelDash._registerSuccessResponseMFA.postValue(null)
                }

            }

            is ApiResult.Error -> {
                // The error value is not cleared here, so it stays in the LiveData.
                successStatus = false

                Toast.makeText(
                    context,
                    "Please select another account.",
                    Toast.LENGTH_SHORT
                ).show()

                navController.navigate("selectAccount")
            }

            null -> {
            }
        }
    }


    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Every slot is empty, so the Scaffold serves only as a backdrop, blurred by 50 dp while
        // isLoading is true.
        Scaffold(
            modifier = if (isLoading) Modifier.blur(50.dp) else Modifier,
            topBar = {

            },
            bottomBar = {

            },
            content = { paddingValues ->

            }
        )


        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
                    .blur(12.dp),
                contentAlignment = Alignment.Center
            ) {
                // The spinner colour comes from the OTP module's resources.
                CircularProgressIndicator(
                    color = colorResource(id = R.color.dropdown)
                )
            }
        }
    }
}
