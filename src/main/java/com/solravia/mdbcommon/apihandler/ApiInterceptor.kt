package com.solravia.mdbcommon.apihandler

import com.solravia.corenetwork.AppCookieStore
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Adds the stored bearer token to calls whose service method carries [Authorized]; other calls
 * go out unchanged.
 */
class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.tag(Invocation::class.java)?.method()
        if (method?.isAnnotationPresent(Authorized::class.java) != true) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", AppCookieStore.fetchBearerToken()).build())
    }
}
