/*
 * Bundles an auth token with the device's OS name, unique id and token.
 */
package com.solravia.parentmodule.Model.WalkThrough

data class AuthToken(
    val authToken: String,
    val osName: String,
    val deviceUniqueId: String,
    val deviceToken: String

)
