/*
 * Sends the two kinds of auth-token request to OTPViewModel: one for dynamic registration and one
 * for login. Both run under one shared mutex, so only one request is built at a time. Each passes
 * along the MXSESSION entry taken from CommonStore.cookie. The login path first encrypts the
 * password with CommonKeyStore.rand and CommonKeyStore.keyAgreement, so keyAgreement has to be
 * filled before that path is called. Any exception is logged and swallowed.
 */
package com.solravia.otpmodule.View

import android.util.Log

import com.solravia.mdbcommonotp.CommonStore
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.model.AutenticationRequestLoginModel
import com.solravia.otpmodule.model.AutenticationRequestRegModel
import com.solravia.otpmodule.viewModel.OTPViewModel

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Shared by both token functions; a kotlinx Mutex is not reentrant, so neither function may call
 * the other while holding it.
 */
val mutex = Mutex()

suspend fun getAuthTokenDynRegistration(
    grant_type: String,
    otpViewModel: OTPViewModel,
){

    mutex.withLock {
        try {
            val cookie = CommonStore.cookie
            // Takes the first ';'-separated part that starts with MXSESSION= and trims it; when no
            // part matches, the null result becomes the text "null" through toString.
            val cookie1 = cookie.split(";")
                .firstOrNull { it.trim().startsWith("MXSESSION=") }
                ?.trim()
                .toString()

            otpViewModel.getAuthTokenRegistration(
                AutenticationRequestRegModel(
                    grantType = grant_type,
                    scope = "MXADMIN MXIAM MXNFADMIN MXNFPROCESS MXAUDIT"
                ),
                cookie1
            )
            // Clears the stored key-exchange result once the request call has returned.
            otpViewModel._keyExchangeResponse.postValue(null)

        } catch (e: Exception) {
            Log.e("AuthProcess", e.toString())
        }
    }

}

suspend fun getAuthTokenDynamic(
    grant_type: String,
    password_type: String,
    username: String,
    password: String,
    otpViewModel: OTPViewModel,
    deviceID: String
){
    mutex.withLock {

        try {
            val cookie = CommonStore.cookie
            val cookie1 = cookie.split(";")
                .firstOrNull { it.trim().startsWith("MXSESSION=") }
                ?.trim()
                .toString()

            // The !! below throws if encrypt returns null; the catch then logs it and no login
            // request is sent.
            val combinesaltandotp = encrypt(
                password,
                base64StringToByteArray(CommonKeyStore.rand),
                CommonKeyStore.keyAgreement
            )

            otpViewModel.getAuthTokenLogin(
                AutenticationRequestLoginModel(
                    grantType = grant_type,
                    passwordtype = password_type,
                    username = username,
                    password = combinesaltandotp!!,
                    scope = "MXADMIN MXIAM MXNFADMIN MXNFPROCESS MXAUDIT",
                    device_id = deviceID,
                    brand = "DEFAULT",
                ),
                cookie1
            )
            otpViewModel._keyExchangeResponse.postValue(null)

        } catch (e: Exception) {
            Log.e("AuthProcess", e.toString())
        }
    }

}
