package com.solravia.mdbcommon

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object PortChange {

    private fun normaliseUrl(url: String): String =
        if (url.endsWith("/")) url else "$url/"

    /**
     * Resolves the base URL: the given [baseUrl] with a trailing slash,
     * or, when [baseUrl] is null or blank, the `bank.base.url` setting (default host when unset).
     * [env] is not used.
     */
    fun baseUrl(env: String?, baseUrl: String?): String =
        if (baseUrl.isNullOrBlank())
            normaliseUrl(System.getProperty("bank.base.url") ?: "https://mobile-banking.example/")
        else
            normaliseUrl(baseUrl)
}
