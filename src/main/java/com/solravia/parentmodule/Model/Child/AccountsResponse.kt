/*
 * Wraps a list of ChildAccountModel entries as one response object.
 */
package com.solravia.parentmodule.Model.Child

data class AccountsResponse(
    val accountsList: List<ChildAccountModel>,

)
