package com.solravia.mfg.mdbcommon

object PortChange {

    private fun normaliseUrl(url: String): String =
        if (url.endsWith('/')) url else "$url/"


    /**
     * A blank baseUrl falls back to the env host. A null env is inserted as "null".
     */
    fun baseUrl(env: String?, baseUrl: String?): String =
        if (!baseUrl.isNullOrBlank()) normaliseUrl(baseUrl)
        else "https://mfb$env.backend.example/"


}
