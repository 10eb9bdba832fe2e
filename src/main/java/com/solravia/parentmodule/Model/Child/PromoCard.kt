/*
 * Holds one promotion as a value record, with dates kept as plain strings, a nested PromoFlexiJson
 * and a list of PromoAttributeJson items.
 */
package com.solravia.parentmodule.Model.Child

/**
 * Only promoID is nullable; the list reference is fixed, yet its items stay mutable.
 */
data class PromoCard(
    val promoID: String?,
    val promoCategory: Long,
    val promoName: String,
    val promoDescription: String,
    val promoContent: String,
    val ageCategory: String,
    val appSelection: String,
    val promoUrl: String,
    val promoImage: String,
    val promoStartDate: String,
    val promoEndDate: String,
    val imageName: String,
    val promoFlexiJson: PromoFlexiJson,
    val status: String,
    val statusChangeDate: String,
    val createdBy: String,
    val createdDate: String,
    val lastAction: String,
    val modifiedBy: String,
    val modifiedDate: String,
    val version: Long,
    val flag: Long,
    val promoAttributeJson: ArrayList<PromoAttributeJson>
)
