/*
 * Holds a cookie, auth token and guardian identifiers together as immutable strings.
 */
package com.solravia.parentmodule.Model.WalkThrough

data class VerifyToken(
        val cookie: String,
        val guardianUserId: String,
        val guardianUserUuid: String,
        val ropfAuthToken: String
)
