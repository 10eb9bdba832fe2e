/*
 * Runs the guardian's registration check and key exchange on this screen, then routes to the
 * dashboard, the walkthrough or a task screen. ThirdPartyApp watches five LiveData replies through
 * observeAsState and handles each in its own LaunchedEffect. The effects pass control to each
 * other by calling view-model methods whose replies land in other effects. A verification reply
 * that carries a token starts the key exchange, and a successful key exchange calls
 * verifyRegistration again. hasNavigated and isKeyExchangeSuccess decide which reply is acted on,
 * and session values go to shared preferences and several Constants and session-key objects.
 * storeSessionCookie puts one name=value pair from a cookie string into AppCookieStore.
 */
package com.solravia.parentmodule.View.WalkThrough

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.solravia.corenetwork.AppCookieStore
import com.solravia.mdbcommon.LocaleUtil
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.DismissKeyboardOnTap
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.View.CryptoUtil
import com.solravia.otpmodule.View.clientKey
import com.solravia.otpmodule.View.clientKeyAgreement
import com.solravia.otpmodule.View.maskNumber
import com.solravia.otpmodule.model.KeyChainRequest
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.WalkThrough.AuthToken
import com.solravia.parentmodule.ParentSdkEvents
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.View.Common.CommonOTP
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.mfbearnings.View.parent_earnings.Taskdetails
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import javax.crypto.KeyAgreement

@Composable
fun ThirdPartyApp(
    cifId: String,
    accessToken: String,
    navController: NavHostController,
    onBackClick: () -> Unit,
    viewModel: DashboardViewModel,
    otpViewModel: OTPViewModel
) {
    var cif by remember { mutableStateOf("") }
    var verificationCif by remember { mutableStateOf("") }
    var registrationStarted by remember { mutableStateOf(false) }
    var afterKeyExchange by remember { mutableStateOf(false) }
    // Set from the verification reply's guardianUserId, or from cifId when the reply has no
    // guardian data.
    var guardianId by remember { mutableStateOf<String?>("") }
    // While true, the OTP step (CommonOTP) is shown. A successful key exchange or auth-token reply
    // sets it to false and hides that step.
    var isPubKeyExchange by remember { mutableStateOf(true) }
    var apiCallFlag by remember { mutableStateOf(false) }
    // Not remembered, so it goes back to null on every recomposition. It is only read right after
    // it is assigned, in the same effect.
    var keyAgreement: KeyAgreement? = null
    // Guards the verification effect. Once a reply with a token has been handled, later replies
    // are ignored until the post-key-exchange effect clears this flag.
    var hasNavigated by remember { mutableStateOf(false) }
    val verifyRegResponse = viewModel.verifyRegResponse.observeAsState()
    val authTokenResponse = otpViewModel.authTokenResponse.observeAsState()
    val keyExchangeResponse = otpViewModel.keyExchangeResponse.observeAsState()
    val mobileNumberResponse = otpViewModel.mobileNumberResponse.observeAsState()
    val countryCodeResponse = otpViewModel.countryCodeResponse.observeAsState()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    var isKeyExchangeSuccess by remember { mutableStateOf(false) }
    // Null when the context is not an Activity. The later startActivity and finish calls then do
    // nothing because of the safe calls.
    val currentSelectedActivity = context as? Activity
    val lang = SharedPreferenceManager["LANG"] ?: "en"

    // The key (Unit) never changes, so this effect runs once the first time the flag turns true.
    // It runs again only if the condition drops out of the composition and then comes back.
    if (isKeyExchangeSuccess) {
        LaunchedEffect(key1 = Unit) {
            LocaleUtil().setLocale(context, lang)
            focusManager.clearFocus(force = true)
            // Resetting hasNavigated lets the verifyRegistration call made after key exchange be
            // handled again.
            hasNavigated = false
            StateManagement.mfa_response = ""
        }
    }

    // Restarts only when the observed value changes by equals. A reply equal to the last one does
    // not run this block again.
    LaunchedEffect(verifyRegResponse.value) {

        if (!hasNavigated) {
            when (val result = verifyRegResponse.value) {
                is ApiResult.Success -> {
                    // If no key pair comes back, pubKey stays empty and the key exchange below is
                    // still requested with it.
                    val keys = clientKey("X25519")
                    var pubKey = ""
                    if (keys != null) {
                        pubKey = keys.publicKey.toString()
                        println("Public Key :: ${keys.publicKey}")
                    }

                    Toast.makeText(context, "version 1.3", Toast.LENGTH_SHORT).show()
                    SharedPreferenceManager["SHOULDFINISH"] = "false"
                    SharedPreferenceManager["ISFROMPENDING"] = "false"
                    // The three branches depend on the token and the guardian fields. A reply with
                    // no token and only one of guardianUserUuid or guardianUserId set matches none
                    // of them and is ignored.
                    if (result.data.ropfAuthToken != null) {
                        if (result.data.ropfAuthToken != null) {
                            AppCookieStore.addBearerToken(result.data.ropfAuthToken ?: accessToken)
                        }
                        result.data.cookie?.let { cookie ->
                            storeSessionCookie(cookie)
                        }
                        Constants.setParentUuid(result.data.guardianUserUuid)
                        ProfileSessionKeys.parentUUID = Constants.getParentUuid()
                        ProfileSessionKeys.UUID = Constants.getParentUuid()
                        ML_SessionKeys.parentUUID = Constants.getParentUuid()
                        guardianId = result.data.guardianUserId
                        SharedPreferenceManager["GUARDIANID"] = guardianId.orEmpty()
                        Constants.setParentId(result.data.guardianUserId)
                        com.solravia.otpmodule.Constants.setParentCifReg(result.data.guardianUserId)
                        ProfileSessionKeys.parentUserID = Constants.getParentId()
                        // Its reply is handled by the keyExchangeResponse effect, which calls
                        // verifyRegistration again.
                        otpViewModel.keyExchange(KeyChainRequest(pubKey, "X25519"))
                        afterKeyExchange = true
                        hasNavigated = true
                        val getIsFromNotification =
                            SharedPreferenceManager["FROM_NOTIFICATION"]!!

                        if (getIsFromNotification == "true") {
                            // The parent session values go to the earnings module's Constants, as for its pending approvals.
                            com.solravia.mfbearnings.Constants.parentId = Constants.parentId
                            com.solravia.mfbearnings.Constants.parentCIF = Constants.parentId
                            com.solravia.mfbearnings.Constants.auth_token = OTPSessionValues.firstAuthToken
                            com.solravia.mfbearnings.Constants.parentUUid = ProfileSessionKeys.parentUUID
                            // The task id and record name come from Constants. The "PA" status is
                            // passed as a fixed value.
                            val i = Intent(currentSelectedActivity, Taskdetails::class.java)
                            i.putExtra(
                                "taskID",
                                Constants.getPWORKFLOWID()
                            )
                            i.putExtra(
                                "status",
                                "PA"
                            )
                            i.putExtra(
                                "recordName",
                                Constants.getPRECORDNAME()
                            )
                            currentSelectedActivity?.startActivity(i)

                            Log.d("Notification...", "intent called")
                        } else {
                            // No popUpTo is given, so this screen stays on the back stack under
                            // the dashboard.
                            navController.navigate("ParentDashboard")
                        }

                    } else if (result.data.ropfAuthToken == null && result.data.guardianUserUuid != null && result.data.guardianUserId != null) {
                        // Posting null clears the stored replies, so this Success is not handled
                        // again when the screen is composed later. When the null arrives, this
                        // effect reruns and falls into the empty else branch.
                        viewModel._verifyRegResponse.postValue(null)
                        otpViewModel._keyExchangeResponse.postValue(null)
                        Toast.makeText(context, "Invalid User", Toast.LENGTH_SHORT).show()

                        // The host is told about the back action before the Activity is finished.
                        ParentSdkEvents.fireBackClick()
                        currentSelectedActivity?.finish()
                    } else if (result.data.ropfAuthToken == null && result.data.guardianUserUuid == null && result.data.guardianUserId == null) {
                        // With no guardian data at all, the cifId and accessToken passed in become
                        // the parent id and the bearer token.
                        Constants.setParentId(cifId)
                        com.solravia.otpmodule.Constants.setParentCifReg(cifId)
                        guardianId = cifId
                        AppCookieStore.addBearerToken(accessToken)
                        navController.navigate("walkthroughScreen") {
                            // inclusive removes this screen from the back stack as well, so Back
                            // from the walkthrough does not return here.
                            popUpTo("thirdPartyApp") {
                                inclusive = true
                            }
                        }
                    }

                }

                is ApiResult.Error -> {
                }

                else -> {}
            }
        }
    }

    LaunchedEffect(keyExchangeResponse.value) {
        when (val result = keyExchangeResponse.value) {
            is ApiResult.Success -> {
                // Hides the OTP step. Setting isKeyExchangeSuccess starts the one-time locale and
                // reset effect above.
                isPubKeyExchange = false
                isKeyExchangeSuccess = true
                result.data.apply {
                    // The shared secret is derived only once. Later successes skip this block and
                    // keep the pub, rand, alg and keyAgreement already in CommonKeyStore.
                    if (!CommonKeyStore.pugKeyState) {
                        CommonKeyStore.pugKeyState = true
                        CommonKeyStore.pug_key = pub
                        CommonKeyStore.rand = rand
                        CommonKeyStore.alg = alg
                        // Combines the stored private key with the server's public key and rand.
                        // The encoded secret is stored only if encodeToString returns non-null.
                        keyAgreement = clientKeyAgreement(
                            CommonKeyStore.private_key,
                            CommonKeyStore.pug_key, CommonKeyStore.rand
                        )
                        CryptoUtil.encodeToString(keyAgreement!!.generateSecret())?.let {
                            CommonKeyStore.keyAgreement = it
                        }
                    }
                    // toString() on a missing preference gives the text "null", not an empty
                    // string. The same holds for clientCredentialToken on the next line.
                    cif = SharedPreferenceManager["CIF"].toString()
                    OTPSessionValues.firstAuthToken =
                        SharedPreferenceManager["clientCredentialToken"].toString()
                    // The client-credential token replaces whatever bearer token was set before,
                    // ahead of the second verifyRegistration call.
                    AppCookieStore.addBearerToken(OTPSessionValues.firstAuthToken)
                    OTPSessionValues.storedCookie = CommonStore.cookie
                    SharedPreferenceManager["storedCookie"] = OTPSessionValues.storedCookie
                    // Cleared before the call, so a reply that comes before the next frame stays.
                    viewModel.clearVerifyRegResponse()
                    viewModel.verifyRegistration(
                        AuthToken(
                            accessToken,
                            Constants.Companion.Header.OS_NAME.value,
                            Constants.getDeviceUniqueId(context),
                            Constants.getDeviceToken()
                        ),
                        cif,
                        OTPSessionValues.storedCookie
                    )
                    // This runs after verifyRegistration is started, so cifId is the parent CIF
                    // until the verification reply sets it to guardianUserId.
                    com.solravia.otpmodule.Constants.setParentCifReg(cifId)
                }
            }

            is ApiResult.Error -> {
                Log.d("OTPCheck","ThirdPartyApp: OTPError")
            }

            else -> {}
        }
    }

    // Has the same UI effect as a key-exchange success (hides OTP, sets the success flag), but it
    // derives no secret and calls no verification.
    LaunchedEffect(authTokenResponse.value) {
        when (val result = authTokenResponse.value) {
            is ApiResult.Success -> {
                isPubKeyExchange = false
                isKeyExchangeSuccess = true
                result.data.apply {
                    cif = SharedPreferenceManager["CIF"].toString()
                    OTPSessionValues.storedCookie = CommonStore.cookie
                    SharedPreferenceManager["storedCookie"] = OTPSessionValues.storedCookie
                    com.solravia.otpmodule.Constants.setParentCifReg(cifId)
                }
            }

            else -> {}
        }
    }

    LaunchedEffect(countryCodeResponse.value) {
        when (val result = countryCodeResponse.value) {
            is ApiResult.Success -> {
                try {
                    val codeValue = result.data.value
                    // Blank or missing values leave any stored COUNTRY_CODE as it is. Any
                    // exception from reading the reply is logged, not thrown.
                    if (codeValue != null && codeValue != "") {
                        SharedPreferenceManager["COUNTRY_CODE"] = codeValue.toString()
                    }
                } catch (e: Exception) {
                    Log.e("Exception", e.message.toString())
                }
            }

            else -> {}
        }
    }

    LaunchedEffect(mobileNumberResponse.value) {
        when (val result = mobileNumberResponse.value) {
            is ApiResult.Success -> {
                try {
                    val mobileNoValue = result.data.mobileNo
                    if (mobileNoValue != null && mobileNoValue != "") {
                        // Only the masked form is kept. The second maskNumber call's result is
                        // discarded.
                        SharedPreferenceManager["MOBILE_NO"] = maskNumber(mobileNoValue)
                        maskNumber(mobileNoValue)
                    }
                } catch (e: Exception) {
                    Log.e("Exception", e.message.toString())
                }
            }

            else -> {}
        }
    }

    DismissKeyboardOnTap() {


        // imePadding keeps the content above the soft keyboard while the OTP step is shown.
        Scaffold(modifier = Modifier.imePadding()) { paddingValues ->
            if(SharedPreferenceManager["FROM_NOTIFICATION"] != "true")
            {
                if (isPubKeyExchange) {
                    CommonOTP(otpViewModel)
                }
            }else{
                // A notification launch still shows the OTP step unless both the first auth token
                // and the stored cookie are already present.
                if (OTPSessionValues.firstAuthToken == "" || OTPSessionValues.storedCookie == "")
                {
                    if (isPubKeyExchange) {
                        CommonOTP(otpViewModel)
                    }
                }else {
                    // Session already restored; the stored values are only read here
                    SharedPreferenceManager["CIF"]
                    SharedPreferenceManager["storedCookie"]
                }
            }

    Log.e("TESTLANGUAGE", dynamicStringResource("ACTIVE", stringResource(R.string.ACTIVE)))

    // Fills the screen with a near-white background. The Scaffold padding is applied first, then
    // the navigation-bar inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFCFCFC))
            .padding(paddingValues)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
    }
        }
    }
}

/**
 * Example: "SESSION=abc123; Path=/; HttpOnly" gives name SESSION and value abc123. Only the first
 * name=value match is stored, so later pairs and attributes are dropped.
 */
fun storeSessionCookie(rawCookie: String?) {
    val pattern = "([A-Za-z0-9_]+)=([^;]+)".toRegex()
    // Null or empty input returns before the regex runs. A string with no match also returns, and
    // nothing is added.
    if (rawCookie.isNullOrEmpty()) return
    val match = pattern.find(rawCookie) ?: return

    val cookieName = match.groupValues[1].trim()
    val cookieValue = match.groupValues[2].trim()

    // A single-entry map, because AppCookieStore.addCookies takes a map of name to value.
    val cookies = LinkedHashMap<String, String>()
    cookies[cookieName] = cookieValue
    AppCookieStore.addCookies(cookies)

    AppCookieStore.getCookieHeader()
}
