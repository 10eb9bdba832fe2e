/*
 * Builds the single shared OkHttpClient that NetworkManager passes to Retrofit. Interceptors run
 * in the order they are added, so the logger sees each request after ApiInterceptor has handled
 * it.
 */
@file:JvmName("NetworkManagerKt")

package com.solravia.mfg.mdbcommon

import com.solravia.mdbcommon.apihandler.ApiInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

val annotationInterceptor = ApiInterceptor()
val client: OkHttpClient =
    OkHttpClient().newBuilder().apply {
        addInterceptor(annotationInterceptor)
        addInterceptor(getLoggingInterceptor())
    }.build()

private fun getLoggingInterceptor(): HttpLoggingInterceptor {
    // BODY level logs headers and full bodies; the headers listed below show as redacted.
    return HttpLoggingInterceptor().apply {level = HttpLoggingInterceptor.Level.BODY
        // Keep credentials out of the request/response log
        redactHeader("Authorization")
        redactHeader("Cookie")
        redactHeader("Set-Cookie")
    }
}
