/*
 * Holds process-wide cookies and a bearer token for request code to read; addCookies replaces the
 * values of repeated names, and clear resets both.
 */
package com.solravia.corenetwork

object AppCookieStore {
    val cookies = mutableMapOf<String, String>()
    var bearerToken: String? = null

    fun addCookies(newCookies: Map<String, String>) {
        cookies.putAll(newCookies)
    }

    fun addBearerToken(token: String) {
        bearerToken = "Bearer " + token
    }

    /**
     * Entries a=1 and b=2, for example, join to a=1; b=2.
     */
    fun getCookieHeader(): String {
        return cookies.entries.joinToString(separator = "; ") { "${it.key}=${it.value}" }
    }

    fun clear(){
        cookies.clear()
        bearerToken = null
    }

    fun fetchBearerToken(): String {
        return bearerToken.orEmpty()
    }
}
