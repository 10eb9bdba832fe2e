/*
 * Watches the view model's key-exchange result and, on the first success, derives a shared secret
 * from the private key, pug_key and rand held in CommonKeyStore. The secret is stored
 * base64-encoded in CommonKeyStore.keyAgreement, where getAuthTokenDynamic reads it as the key for
 * password encryption. LaunchedEffect is keyed on the observed value, so each new emission reruns
 * the handler.
 */
package com.solravia.otpmodule.View

import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState

import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.model.KeyChainResponse
import com.solravia.otpmodule.viewModel.OTPViewModel

import javax.crypto.KeyAgreement

@Composable
fun PubKeyClass(otpViewModel: OTPViewModel, privateKey: String, publicKey: String) {

    val pubKeyState = otpViewModel.keyExchangeResponse.observeAsState()
    var keyAggrement: Any? = null
    val asyncResult = remember { mutableStateOf("") }

    // LaunchedEffect to handle async result changes
    LaunchedEffect(pubKeyState.value) {
        // Handle the result state
        when (val result = pubKeyState.value) {
            is ApiResult.Success -> {
                Log.e("p1-->", "herepub")

                // pugKeyState is set before the derivation and never cleared here, so later
                // successes skip it.
                if (!CommonKeyStore.pugKeyState) {
                    CommonKeyStore.pugKeyState = true
                    val dd = result.data
                    Log.e("p2-->", publicKey)

                    // Uses the keys in CommonKeyStore, not the privateKey and publicKey
                    // parameters.
                    keyAggrement =
                        clientKeyAgreement(
                            CommonKeyStore.private_key,
                            CommonKeyStore.pug_key,
                            CommonKeyStore.rand
                        )

                    keyAggrement.toString()
                    // The cast throws ClassCastException if clientKeyAgreement returns anything
                    // other than a KeyAgreement.
                    val sharedSecret = (keyAggrement as KeyAgreement).generateSecret()
                    val sharedSecretBase64 = CryptoUtil.encodeToString(sharedSecret)
                    // If encoding yields null, the previous keyAgreement value is kept.
                    sharedSecretBase64?.let {
                        CommonKeyStore.keyAgreement = sharedSecretBase64
                    }

                    CommonKeyStore.private_key
                    CommonKeyStore.pug_key
                    CommonKeyStore.rand
                    CommonKeyStore.keyAgreement

                    // Resets the key-exchange result once the secret is stored.
                    otpViewModel._keyExchangeResponse.postValue(null)
                }
            }

            is ApiResult.Error -> {
                // Error, loading and empty results only set a status text in asyncResult.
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

}
