/*
 * Holds the change-password values as seven non-null strings, each required at construction.
 */
package com.solravia.parentmodule.Model

data class ChangePasword(

    val langCode: String,

    val promptMsg: String,

    val userName: String,

    val otpPassword: String,

    val password: String,

    val pendingActivation: String,

    val pendingApproval: String
)
