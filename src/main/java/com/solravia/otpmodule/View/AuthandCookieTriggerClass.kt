/*
 * Drives a login sequence by watching three LiveData results from the view model. A successful key
 * exchange derives a shared secret through clientKeyAgreement and stores it in CommonKeyStore,
 * along with an encrypted password. It then requests an auth token using the MXSESSION cookie
 * pair. A verify-registration result, whether success or error, triggers the same token request. A
 * successful token response stores the access token in Constants, OtpLogin and local state. The
 * first two handlers post null back to their source after requesting a token.
 */
package com.solravia.otpmodule.View

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.Constants
import com.solravia.otpmodule.model.AutenticationRequestModel
import com.solravia.otpmodule.model.KeyChainResponse
import com.solravia.otpmodule.model.VerifyRegistrationResponse
import com.solravia.otpmodule.viewModel.OTPViewModel
import javax.crypto.KeyAgreement

/**
 * Renders no UI; it only runs side effects in response to the observed results.
 */
@Composable
fun AuthandCookieTriggerClass(
    otpViewModel: OTPViewModel,
    privateKey: String,
    publicKey: String
) {
    // observeAsState yields null until a value is posted, so each effect first runs its null
    // branch.
    val pugKeyResponse by otpViewModel.keyExchangeResponse.observeAsState()
    val verifyRegistrationResponse by otpViewModel.verifyRegistrationResponse.observeAsState()
    val authResponse by otpViewModel.authTokenResponse.observeAsState()
    // These remembered values survive recomposition; accessTokenNow and cookieNow are written only
    // by the auth handler.
    val accessTokenNow = remember { mutableStateOf("") }
    val cookieNow = remember { mutableStateOf("") }
    val asyncResult = remember { mutableStateOf("") }
    val mxSessionPair = remember { mutableStateOf("") }
    // Declared inside the composable, so it starts as null on every recomposition; it is cast to
    // KeyAgreement before generateSecret is called.
    var keyAggrement: Any? = null
    // Keyed on the observed value, so each newly posted ApiResult cancels the running effect and
    // starts a fresh one.
    LaunchedEffect(pugKeyResponse) {
        when (val result = pugKeyResponse) {
            is ApiResult.Success -> {
                Log.e("p1-->", "herepub")
                // The flag lives in the shared CommonKeyStore, so the exchange runs only once
                // until something else clears it, even if Success is observed again.
                if (
                    !CommonKeyStore.pugKeyState
                ) {
                    CommonKeyStore.pugKeyState = true

                    var response: KeyChainResponse = result.data
                    val pug_key = publicKey
                    val rand = CommonKeyStore.rand


                    Log.e("p2-->", pug_key)
                    Log.e("ra-->", rand)
                    // The key material here is read from CommonKeyStore, not from the composable's
                    // parameters.
                    keyAggrement =
                        clientKeyAgreement(CommonKeyStore.private_key, CommonKeyStore.pug_key, CommonKeyStore.rand)
                    keyAggrement.toString()

                    // If encoding returns null, CommonKeyStore.keyAgreement keeps its earlier
                    // value, and that value is what encrypt receives below.
                    CryptoUtil.encodeToString((keyAggrement as KeyAgreement).generateSecret())?.let {
                        CommonKeyStore.keyAgreement = it
                    }

                    // The same base64-decoded rand bytes are passed to decrypt further down.
                    var en = encrypt(
                        CommonKeyStore.password,
                        base64StringToByteArray(CommonKeyStore.rand), CommonKeyStore.keyAgreement
                    )
                    var enV = CommonKeyStore.keyAgreement


                    // Only a non-null ciphertext replaces encryptedValue, which becomes the
                    // credential in the token request.
                    en?.let {
                        CommonKeyStore.encryptedValue = it
                    }


                    // Use KeyAgreement for generating a secret key
                    en?.let {
                        val secretKey =
                            CommonKeyStore.keyAgreement


                        // Proceed with decryption using the secret key
                        val decryptionSuccessful =
                            secretKey?.let { it1 -> decrypt(it, base64StringToByteArray(CommonKeyStore.rand), it1) }
                    }


                    val cookie = CommonStore.cookie
                    // For example, the cookie "a=1; MXSESSION=xyz; b=2" splits into "
                    // MXSESSION=xyz", which matches after trimming and gives "MXSESSION=xyz". With
                    // no match, pair is null and toString() yields the text "null".
                    val pair =
                        cookie.split(";").firstOrNull { it.trim().startsWith("MXSESSION=") }
                    mxSessionPair.value = pair?.trim().toString()


                    otpViewModel.getAuthToken(
                        AutenticationRequestModel(
                            "password",
                            "password",
                            CommonKeyStore.username,
                            CommonKeyStore.encryptedValue,
                            "MXADMIN MXIAM MXNFADMIN MXNFPROCESS MXAUDIT", "DEFAULT"
                        ),
                        mxSessionPair.value
                    )

                    // Clearing the source re-runs this effect with null, which sets "No Data
                    // Available". postValue applies the change asynchronously on the main thread.
                    otpViewModel._keyExchangeResponse.postValue(null)
                }

            }

            is ApiResult.Error -> {
                asyncResult.value = "Async Error: ${result.exception.message}"
            }

            ApiResult.Loading -> {
                asyncResult.value = "Loading..."
            }

            null -> {
                asyncResult.value = "No Data Available"
            }
        }
    }

    // Either outcome of registration verification leads to the same token request, using whatever
    // encryptedValue is currently stored.
    LaunchedEffect(verifyRegistrationResponse) {
        when (val result = verifyRegistrationResponse) {
            is ApiResult.Success -> {
                val data: VerifyRegistrationResponse = result.data




                val cookie = CommonStore.cookie
                val pair =
                    cookie.split(";").firstOrNull { it.trim().startsWith("MXSESSION=") }
                mxSessionPair.value = pair?.trim().toString()

                otpViewModel.getAuthToken(
                    AutenticationRequestModel(
                        "password",
                        "password",
                        CommonKeyStore.username,
                        CommonKeyStore.encryptedValue,
                        "MXADMIN MXIAM MXNFADMIN MXNFPROCESS MXAUDIT", "DEFAULT"
                    ),
                    mxSessionPair.value
                )

                // Reset so the same Success is not handled again when the effect restarts.
                otpViewModel._verifyRegistrationResponse.postValue(null)
            }

            is ApiResult.Error -> {
                asyncResult.value = "Async Error: ${result.exception.message}"

                val cookie = CommonStore.cookie
                val pair =
                    cookie.split(";").firstOrNull { it.trim().startsWith("MXSESSION=") }
                mxSessionPair.value = pair?.trim().toString()

                otpViewModel.getAuthToken(
                    AutenticationRequestModel(
                        "password",
                        "password",
                        CommonKeyStore.username,
                        CommonKeyStore.encryptedValue,
                        "MXADMIN MXIAM MXNFADMIN MXNFPROCESS MXAUDIT", "DEFAULT"
                    ),
                    mxSessionPair.value
                )

                otpViewModel._verifyRegistrationResponse.postValue(null)
            }

            ApiResult.Loading -> {
                asyncResult.value = "Loading..."
            }

            null -> {
                asyncResult.value = "No Data Available"
            }
        }
    }

    // Nothing clears authResponse here, so the last result stays until the view model posts
    // another.
    LaunchedEffect(authResponse) {
        when (val result = authResponse) {
            is ApiResult.Success -> {
                // The same token is written to Constants, the local state and OtpLogin; any code
                // reading one of them sees it only after this branch runs.
                Constants.accessToken = result.data.access_token
                accessTokenNow.value = result.data.access_token
                cookieNow.value = CommonStore.cookie
                OtpLogin.access_T = result.data.access_token
            }

            is ApiResult.Error -> {
                asyncResult.value = "Async Error: ${result.exception.message}"

                Log.e("auth -->", asyncResult.value)
            }

            ApiResult.Loading -> {
                asyncResult.value = "Loading..."
            }

            null -> {
                asyncResult.value = "No Data Available"
            }
        }
    }

}
