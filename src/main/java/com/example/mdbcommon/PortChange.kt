package com.example.mdbcommon

object PortChange {

    private fun normaliseUrl(url: String): String =
        if (url.endsWith("/")) url else "$url/"

    /**
     * Returns the base URL for the given [env], or [baseUrl] with a trailing slash
     * when it is non-null and non-blank.
     */
    fun baseUrl(env: String?, baseUrl: String?): String =
        if (!baseUrl.isNullOrBlank()) normaliseUrl(baseUrl)
        else "https://api$env.gateway.example/"
}
