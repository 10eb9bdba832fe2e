/*
 * Immutable account record whose fields are all non-null strings except flexiNumericField1, an
 * Int; data-class equality compares all eight.
 */
package com.solravia.parentmodule.Model.Child

data class ChildAccountModel(
        val accountAlias: String,
        val accountName: String,
        val accountNo: String,
        val accountStatusId: String,
        val accountTypeId: String,
        val hostCifId: String,
        val relationId: String,
        val flexiNumericField1: Int
)
