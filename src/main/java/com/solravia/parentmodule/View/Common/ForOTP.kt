/*
 * Prepares OTP key material from a composable: copies the parent CIF into the OTP module, builds
 * an X25519 key pair via clientKey, then hands the public key to OTPViewModel, stores the private
 * key and clears isOTPBlock.
 */
package com.solravia.parentmodule.View.Common

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.View.clientKey
import com.solravia.otpmodule.model.KeyChainRequest
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.View.pCard.isOTPBlock

/**
 * Generates an X25519 key pair, sends the public key to the view model
 * and stores the private key in [CommonKeyStore].
 */
@Composable
fun CommonOTP(otpViewModel: OTPViewModel) {
    var privateKeyValue = ""
    var publicKeyValue = ""
    var publicKey = ""

    com.solravia.otpmodule.Constants.parentCifReg = Constants.parentCIF

    val keyToInitialized = clientKey("X25519")
    // When clientKey returns null, both strings stay empty and are still sent and stored.
    if (keyToInitialized != null) {
        privateKeyValue = keyToInitialized.privateKey.toString()
        publicKeyValue = keyToInitialized.publicKey.toString()
        println("Public Key :: ${keyToInitialized.publicKey}")
    }

    println("Public Key: $publicKeyValue")

    // The Unit key runs this block once per entry into composition, using the strings from that
    // first composition; later recompositions build new keys that are never sent.
    LaunchedEffect(Unit) {
        otpViewModel.getPubKey(KeyChainRequest(publicKeyValue, "X25519"))
        publicKey = publicKeyValue
        CommonKeyStore.private_key = privateKeyValue
        isOTPBlock = false
    }
}
