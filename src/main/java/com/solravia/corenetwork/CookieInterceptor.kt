/*
 * Adds the stored cookie header and Authorization value to each outgoing request, but only when
 * the store holds at least one cookie; otherwise the request passes through as it is.
 */
package com.solravia.corenetwork

import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val cookieHeader = AppCookieStore.getCookieHeader()
        val bearertoken = AppCookieStore.fetchBearerToken()

        // Both headers depend only on the cookie check, so a stored token without cookies is not
        // added here.
        val newRequest = if (cookieHeader.isNotEmpty()) {
            originalRequest.newBuilder()
                .addHeader("Cookie", cookieHeader)
                .addHeader("Authorization", bearertoken)
                .build()
        } else {
            originalRequest
        }
        val has = originalRequest.header("Authorization")
        return chain.proceed(newRequest)
    }
}
