/*
 * Builds the single shared OkHttpClient, whose logging interceptor also pulls error text out of
 * traffic. Each line logged at BODY level is checked for substrings and copied into a
 * StateManagement field for other code to read. Cookies go to an in-memory CookieManager through
 * JavaNetCookieJar. Interceptors run in the order they are added: ApiInterceptor, then logging,
 * then LoaderInterceptor.
 */
@file:JvmName("NetworkManagerKt")

package com.solravia.mdbcommon

import com.solravia.mdbcommon.apihandler.ApiInterceptor
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.viewModel.DataManager
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

private val dataManager = DataManager()
val loggingInterceptor: HttpLoggingInterceptor =
    HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
        when {
            // when stops at the first matching branch, so order decides the field: a line
            // containing both "MFA_REQUIRED" and "code" only sets mfa_response.
            message.contains("MFA_REQUIRED") -> {
                StateManagement.mfa_response = message
            }
            message.contains("PROMO-") -> {
                StateManagement.physical_card = message
            }
            message.contains("signature failed", ignoreCase = true) -> {
                StateManagement.error_message = message
            }
            ((message.contains("code") && message.contains("status")) || (message.contains("message") && message.contains("status"))||
                    (message.contains("statuscode") && message.contains("statusMessage"))||
                    (message.contains("code") && message.contains("message"))
                    ||(message.contains("error_description") && message.contains("message")))
                -> {
                StateManagement.error_message = message
            }
            // Reached only by lines with "code" but without "status" or "message", e.g.
            // {"code":"E12"}, which goes to err_msg_pw.
            message.contains("code") -> {
                StateManagement.err_msg_pw = message
            }
            message.contains("errorDetails") -> {
                StateManagement.error_message_errDet = message
            }
            (message.startsWith("<-- 400") || message.startsWith("<-- 500")) && !StateManagement.error_message.contains(
                "signature failed",
                ignoreCase = true
            ) -> {
                // The "<-- 400/500" status line is logged before the body, so a body line matched
                // above can overwrite this generic text. The generic text is skipped when the
                // stored message already mentions a signature failure.
                StateManagement.error_message = "Sorry unable to service your request."
            }
        }
    }).apply {
        // BODY level is required for response bodies to reach the logger at all.
        level = HttpLoggingInterceptor.Level.BODY
    }
val cookieManager = CookieManager().apply {
    // Accepts only cookies whose domain matches the server that sent them.
    setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
}

val annotationInterceptor = ApiInterceptor()
val loaderInterceptor = LoaderInterceptor()
/**
 * Connect, read and write each wait up to 500 seconds before failing.
 */
val client = OkHttpClient().newBuilder()
    .cookieJar(JavaNetCookieJar(cookieManager))
    .connectTimeout(500, TimeUnit.SECONDS)
    .readTimeout(500, TimeUnit.SECONDS)
    .writeTimeout(500, TimeUnit.SECONDS)
    .addInterceptor(annotationInterceptor)
    .addInterceptor(loggingInterceptor)
    .addInterceptor(loaderInterceptor)
    .build()
