/*
 * Holds one optional card identifier, which defaults to an empty string when it is not passed.
 */
package com.solravia.parentmodule.Model.Pcard

data class CardSDO(
    val cardId: String? = "" ,
)
