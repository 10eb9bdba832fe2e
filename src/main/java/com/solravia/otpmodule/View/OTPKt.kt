/*
 * Compose screen for the one-time-password step of a multi-factor login, driven by results posted
 * to OTPViewModel's LiveData. A list of MFA methods triggers a challenge request for the second
 * method. A challenge reply stores the challenge code and sends a fresh X25519 public key with
 * getPubKey. A key-exchange reply turns into a shared secret that is kept in CommonKeyStore. The
 * user types the OTP on a PinPad, and Submit encrypts it with that secret and rand and calls
 * getAuthTokenMFA; a successful reply stores the access token in CommonStore.mfa_token and calls
 * onBackClick. Values pass between steps through the CommonKeyStore and CommonStore singletons and
 * through remembered challenge_id, challenge_code and otp.
 */
package com.solravia.otpmodule.View

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CustomButtonSimple
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.PinPad
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.model.AutenticationRequestModelMFA
import com.solravia.otpmodule.model.AutenticationSucessResponse
import com.solravia.otpmodule.model.ChallengeRequestModel
import com.solravia.otpmodule.model.ChallengeResponse
import com.solravia.otpmodule.model.KeyChainRequest
import com.solravia.otpmodule.model.KeyChainResponse
import com.solravia.otpmodule.model.MFAauthList
import com.solravia.otpmodule.model.MFAauthResponse
import com.solravia.otpmodule.viewModel.OTPViewModel
import javax.crypto.KeyAgreement

/**
 * Error replies from the token and key steps set errormsg, which is shown in red under the pin
 * pad; Cancel and a successful token reply both leave through onBackClick.
 */
@Composable
fun RenderOTPCompose(
    timerViewModel: TimerViewModel,
    privateKey: String,
    publicKey: String,
    onBackClick: () -> Unit,
    onVerifyClick: () -> Unit,
    otpViewModel: OTPViewModel
) {
    // observeAsState turns each LiveData into Compose state, so every newly posted value
    // recomposes this function; before any value arrives each reads as null, which the when blocks
    // send to their else branch.
    val keyExchangeResponse by otpViewModel.keyExchangeResponse.observeAsState()
    val verifyRegistrationResponse by otpViewModel.verifyRegistrationResponse.observeAsState()
    val loginResponse by otpViewModel.authTokenResponse.observeAsState()
    val auth2 by otpViewModel.authTokenResponseMFA.observeAsState()
    val mfa_auth by otpViewModel.mfaResponse.observeAsState()
    val mfa_challenge by otpViewModel.mfachallengeResponse.observeAsState()

    // remember keeps these across recompositions; challenge_id and challenge_code are filled by
    // the MFA effects and read only when Submit is pressed, so they hold empty strings until those
    // replies have arrived.
    var asyncResult by remember { mutableStateOf("") }
    var statusMessage by remember { mutableStateOf("") }
    var challenge_id by remember { mutableStateOf("") }
    var challenge_code by remember { mutableStateOf("") }
    var otp by remember { mutableStateOf("") }
    var cookie_auth by remember { mutableStateOf("") }
    var errormsg by remember { mutableStateOf("") }
    var duration by remember { mutableStateOf(60L) }
    val context = LocalContext.current
    // These are plain locals, not remembered, so each recomposition starts them again at null and
    // empty; each LaunchedEffect keeps the copies captured by the composition that launched it.
    var keyAggrement: KeyAgreement? = null
    var privateKeyValue = ""
    var publicKeyValue = ""

    // Observe state changes in ViewModel

    when (keyExchangeResponse) {

        is ApiResult.Success -> {

            // This when runs in the composable body, so it is evaluated on every recomposition
            // rather than once per result; the shared pugKeyState flag is set first so a Success
            // value still held by the LiveData does not compute the agreement a second time.
            if (!CommonKeyStore.pugKeyState) {
                CommonKeyStore.pugKeyState = true

                val response = (keyExchangeResponse as ApiResult.Success).data

                Log.e("ALG", CommonKeyStore.alg)


                // The agreement is built from the private key stored by the challenge step
                // together with the stored pug_key and rand; generateSecret yields the raw shared
                // bytes, which are encoded for Submit to use.
                keyAggrement = clientKeyAgreement(
                    CommonKeyStore.private_key,
                    CommonKeyStore.pug_key,
                    CommonKeyStore.rand
                )
                var encoded =
                    CryptoUtil.encodeToString(keyAggrement!!.generateSecret())
                // When encoding gives null, the keyAgreement value already in CommonKeyStore is
                // left unchanged.
                if (encoded != null) {
                    CommonKeyStore.keyAgreement = encoded
                }

                // Posting null clears the held Success so later recompositions reach the else
                // branch; postValue applies on the main thread later, so until then only the flag
                // above prevents a repeat.
                otpViewModel._keyExchangeResponse.postValue(null)
            }

        }

        is ApiResult.Error -> {
            asyncResult =
                "Async Error: ${(keyExchangeResponse as ApiResult.Error).exception.message}"
        }

        ApiResult.Loading -> asyncResult = "Loading..."
        else -> asyncResult = "No Data Available"
    }

    // Store the MFA token once the OTP has been accepted
    LaunchedEffect(auth2) {
        // LaunchedEffect restarts only when auth2 changes to a different value, so each reply is
        // handled once, however often the screen recomposes.
        when (auth2) {
            is ApiResult.Success -> {
                errormsg = ""
                // The token is stored before onBackClick is called, so it is already in
                // CommonStore when the screen is left.
                CommonStore.mfa_token=(auth2 as ApiResult.Success<AutenticationSucessResponse>).data.access_token
                onBackClick()
            }

            is ApiResult.Error -> {

                // Example: a message such as "otp expired" contains "OTP" when case is ignored and
                // gives "Invalid OTP"; "timeout", or a null message (which toString turns into
                // "null"), gives the generic text.
                if ((auth2 as ApiResult.Error).exception.message
                        .toString().contains("OTP", ignoreCase = true)
                ) {
                    errormsg = "Invalid OTP"
                } else {
                    errormsg = "Sorry unable to service your request."
                }
                asyncResult = "Async Error: ${(auth2 as ApiResult.Error).exception.message}"

                Log.e("2 auth -->", asyncResult)
            }

            ApiResult.Loading -> asyncResult = "Loading..."
            else -> asyncResult = "No Data Available"
        }
    }


    // Request a challenge for the second available MFA method
    LaunchedEffect(mfa_auth) {
        when (mfa_auth) {
            is ApiResult.Success -> {


                Log.e(
                    "mfa-->",
                    "${(mfa_auth as ApiResult.Success<MFAauthList>).data}"
                )

                // Each item is copied field by field into an MFAauthResponse in list order, so
                // index 1 below is the second method in the reply.
                val mfaauthList =
                    (mfa_auth as ApiResult.Success<MFAauthList>).data.map { model ->
                        MFAauthResponse(
                            id = model.id,
                            authentication_type = model.authentication_type,
                            active = model.active,
                            otp_channel = model.otp_channel,
                            name = model.name
                        )
                    }
                // Requires at least two MFA methods; with fewer, an error is shown and no
                // challenge is requested. The id is remembered because Submit sends it with the OTP.
                val method = mfaauthList.getOrNull(1)
                if (method == null) {
                    errormsg = "Sorry unable to service your request."
                    return@LaunchedEffect
                }
                challenge_id = method.id
                val request1 =
                    ChallengeRequestModel(method.id, method.authentication_type)

                // The !! throws NullPointerException when no "MFA-TOKEN" entry is stored, ending
                // this effect before getChallenge runs; Submit reads the same entry again.
                val firebaseToken: String =
                    SharedPreferenceManager.get("MFA-TOKEN")!!
                // The challenge request carries the chosen method's id and authentication_type
                // along with the stored cookie; cookie_auth records the cookie that was sent.
                otpViewModel.getChallenge(
                    request1,
                    firebaseToken,
                    CommonStore.cookie
                )
                cookie_auth = CommonStore.cookie
            }

            is ApiResult.Error -> {
                asyncResult = "Async Error: ${(mfa_auth as ApiResult.Error).exception.message}"

                Log.e(
                    "mfa-->",
                    "${asyncResult}"
                )
            }

            ApiResult.Loading -> asyncResult = "Loading..."
            else -> asyncResult = "No Data Available"
        }
    }


    // Keep the challenge code and send a fresh client public key
    val curve = "X25519"
    LaunchedEffect(mfa_challenge) {
        when (mfa_challenge) {
            is ApiResult.Success -> {

                challenge_code =
                    (mfa_challenge as ApiResult.Success<ChallengeResponse>).data.challenge_code
                Log.e(
                    "mfa challenge-->",
                    "${(mfa_challenge as ApiResult.Success<ChallengeResponse>).data}",
                )

                // If clientKey gives null, the let is skipped and the values the locals held when
                // this effect was launched are the ones stored and sent.
                clientKey(curve)?.let { pair ->
                    privateKeyValue = pair.privateKey.toString()
                    publicKeyValue = pair.publicKey.toString()

                    println("Public Key :: ${pair.publicKey}")
                }

                // The private half is kept in CommonKeyStore because both the key-exchange branch
                // and Submit rebuild the agreement from it.
                CommonKeyStore.private_key = privateKeyValue
                println("Public Key: $publicKeyValue")

                // The request pairs the new public key string with the curve name.
                otpViewModel.getPubKey(KeyChainRequest(publicKeyValue, "X25519"))



            }

            is ApiResult.Error -> {
                asyncResult =
                    "Async Error: ${(mfa_challenge as ApiResult.Error).exception.message}"

                Log.e("mfa challenge-->", asyncResult)
            }

            ApiResult.Loading -> asyncResult = "Loading..."
            else -> asyncResult = "No Data Available"
        }
    }

    // The top bar is empty; the bottom bar holds Submit and Cancel, with navigationBarsPadding
    // keeping them above the system navigation bar.
    Scaffold(topBar = {
    }, bottomBar = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color(0xFFFCFCFC))
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomButtonSimple(
                "btn_submit",
                {
                    // Encrypt the OTP with the shared secret and request the MFA token
                    val agreement = clientKeyAgreement(
                        CommonKeyStore.private_key,
                        CommonKeyStore.pug_key,
                        CommonKeyStore.rand
                    )
                    keyAggrement = agreement

                    // The shared secret is computed again here from the same CommonKeyStore inputs
                    // as in the key-exchange branch, not read back from keyAgreement.
                    val secret = CryptoUtil.encodeToString(agreement.generateSecret())
                    // When the secret encodes to null, otpencrypt stays null and no token request
                    // is sent.
                    val otpencrypt = secret?.let {
                        encrypt(
                            otp, base64StringToByteArray(CommonKeyStore.rand), it
                        )
                    }

                    // This is the ciphertext the request carries, encrypted with the stored
                    // keyAgreement and the decoded rand bytes; the !! below throws if encrypt
                    // returns null.
                    val otpencrypt_b = encrypt(
                        otp, base64StringToByteArray(CommonKeyStore.rand),
                        CommonKeyStore.keyAgreement
                    )

                    if (otpencrypt != null) {
                        // The request sends the literal "mfa", the remembered challenge id, the
                        // stored MFA-TOKEN, the challenge code and the encrypted OTP, together
                        // with the cookie; if Submit is pressed before the challenge reply, both
                        // challenge fields are still empty.
                        otpViewModel.getAuthTokenMFA(
                            AutenticationRequestModelMFA(
                                "mfa",
                                challenge_id,
                                SharedPreferenceManager.get("MFA-TOKEN")!!,
                                challenge_code,
                                otpencrypt_b!!
                            ), CommonStore.cookie
                        )
                    }

                    if (otpencrypt != null) {
                        secret?.let {
                            decrypt(
                                otpencrypt, base64StringToByteArray(CommonKeyStore.rand), it
                            )
                        }
                    }
                },
                text = "Submit"
            )
            // Cancel leaves through the same onBackClick as a successful token reply but does not
            // set CommonStore.mfa_token.
            CustomButtonSimple(
                "btn_cancel",
                { onBackClick() },
                text = "Cancel",
                paddingTop = 20.dp,
                paddingBottom = 0.dp,
                contentColor = Color(0xFF1E3868),
                containerColor = Color.Transparent
            )
        }
    }, content = { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0xFFFCFCFC)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start


        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color(0xFFFCFCFC)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally


            ) {

                // The Scaffold's top inset is added to the 10dp padding so the heading starts
                // below the top bar area.
                CustomLabel(
                    "lbl_reguserpass",
                    "Please enter your OTP",
                    20.sp,
                    color = Color.Black,
                    align = TextAlign.Center,
                    paddingTop = 10.dp + paddingValues.calculateTopPadding(),
                    paddingStart = 10.dp,

                    paddingEnd = 10.dp
                )

                // pinValue is remembered inside the content lambda, and every change is copied to
                // otp, which is the value Submit encrypts.
                var pinValue by remember { mutableStateOf("") }
                Spacer(modifier = Modifier.height(20.dp))

                PinPad(value = pinValue, onValueChange = { value, isValid ->
                    pinValue = value
                    otp = pinValue
                })
                // The red label is shown only while errormsg is non-empty; a successful token
                // reply clears it and failures set it.
                if (errormsg.length != 0) {
                    Spacer(modifier = Modifier.height(5.dp))
                    CustomLabel(
                        "lbl_pin",
                        errormsg,
                        10.sp,
                        color = Color.Red,
                        align = TextAlign.Center,
                        paddingTop = 0.dp,
                        paddingStart = 10.dp,


                        paddingEnd = 10.dp
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))

                CustomLabel(
                    "lbl_pin",
                    "For your security, we have sent a OTP to your parent mobile number +65 *********54",
                    14.sp,
                    color = Color.Black,
                    align = TextAlign.Center,
                    paddingTop = 50.dp,
                    paddingStart = 10.dp,
                    paddingEnd = 10.dp
                )
                Spacer(modifier = Modifier.height(10.dp))

                // collectAsState recomposes this block on each timer emission, so startTimer or
                // stopTimer is called again on every recomposition, chosen by OtpLogin.isFinish.
                val remainingTime by timerViewModel.timer.collectAsState()

                if (OtpLogin.isFinish) {
                    timerViewModel.stopTimer()
                } else {
                    timerViewModel.startTimer()
                }

            }
        }
    })
}
