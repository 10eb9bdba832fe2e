/*
 * Pairs a profile image string with a nickname; either may be null.
 */
package com.solravia.parentmodule.Model

data class ProfileModel(
        val profileImage:String?,
        val nickName:String?
        )
        {
        }
