/*
 * Shows the shared loader while a request runs and hides it when the call returns or throws,
 * except for requests the skip check exempts.
 */
package com.solravia.mdbcommon

import okhttp3.Interceptor
import okhttp3.Response

// Interceptor to handle global loader logic
class LoaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        // Matching is case-sensitive on the whole URL, so a path containing Session is not
        // skipped, and the header must equal true exactly.
        val skipLoader =
            url.contains("notification", ignoreCase = false) ||
                    url.contains("heartbeat", ignoreCase = false) ||
                    url.contains("session", ignoreCase = false)||
                    request.header("X-Skip-Loader") == "true"


        if (!skipLoader) LoaderManager.showLoader()

        return try {
            chain.proceed(request)
        } finally {
            if (!skipLoader) LoaderManager.hideLoader()
        }
    }
}
