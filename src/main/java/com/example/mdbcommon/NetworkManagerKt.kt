/*
 * Sets up the one OkHttpClient that Retrofit uses. Each request passes through a body-level
 * logger, then ApiInterceptor, then CookieInterceptor, and the client allows 30 seconds each to
 * connect, read and write. The logger also scans the lines it logs, copying chosen ones into
 * StateManagement fields for other code to read.
 */
@file:JvmName("NetworkManagerKt")

package com.example.mdbcommon

import com.example.mdbcommon.apihandler.ApiInterceptor
import com.example.mdbcommon.apihandler.StateManagement
import com.solravia.corenetwork.CookieInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

// Inspects every logged request/response line and records matching ones in StateManagement.
val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {



        // The checks run in order and the first match wins. Request lines are logged too, so they
        // can match. Example: a body line holding both "code" and "message" sets error_message,
        // not err_msg_pw.
        if (message.contains("MFA_REQUIRED")) {
            StateManagement.mfa_response = message
        } else if (message.contains("PROMO-")) {
            StateManagement.physical_card = message

        } else if ((message.contains("code") && message.contains("status")) ||
            (message.contains("message") && message.contains("status")) ||
            (message.contains("statuscode") && message.contains("statusMessage")) ||
            (message.contains("code") && message.contains("message")) ||
            (message.contains("error_description") && message.contains("message"))
        ) {
            StateManagement.error_message = message

        } else if (message.contains("code")) {
            StateManagement.err_msg_pw = message

        }else if (message.contains("errorDetails")) {
            StateManagement.error_message_errDet = message

        } else if (message.startsWith("<-- 400 ") || message.startsWith("<-- 500 ")) {
            StateManagement.error_message = "Sorry unable to service your request."
        }
    }
}).apply {
    level = HttpLoggingInterceptor.Level.BODY

}
val annotationInterceptor = ApiInterceptor()

/**
 * Application interceptors run in the order they are added, so the logger sees each request before
 * the other two change it.
 */
val client = OkHttpClient.Builder()
    .addInterceptor(loggingInterceptor)
    .addInterceptor(annotationInterceptor)
    .addInterceptor(CookieInterceptor())
    .connectTimeout(30, TimeUnit.SECONDS)
    .readTimeout(30, TimeUnit.SECONDS)
    .writeTimeout(30, TimeUnit.SECONDS)
    .build()
