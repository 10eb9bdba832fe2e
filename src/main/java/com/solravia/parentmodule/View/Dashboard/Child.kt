/*
 * Immutable record of one child on the dashboard: icon resource, name, three identifiers, balance
 * and account number as text, enable state and profile image.
 */
package com.solravia.parentmodule.View.Dashboard

import com.solravia.parentmodule.Utils.EnableDisable

data class Child(val icon:Int,
                 val name: String,
                 val userID: String,
                 val userUID: String,
                 val userAccUuid: String,
                 val balance:String,
                 val accountNo:String,
                 val isEnabled: EnableDisable,
                 val profileImage:String
                 )
