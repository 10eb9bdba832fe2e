/*
 * Carries one promotional banner record, with each field a non-null string except
 * promoAttributeJson, which is a promoJson.
 */
package com.solravia.parentmodule.Model

/**
 * As a data class, equality and hashing cover all eighteen fields, so lookups in
 * PromotionalBanners need every field to match, including version and the modified fields.
 */
data class PropBanners(
        val promoID:String,
        val promoCategory:String,
        val promoName:String,
        val promoDescription:String,
        val promoContent:String,
        val promoUrl:String,
        val promoImage:String,
        val promoStartDate:String,
        val promoEndDate:String,
        val status:String,
        val statusChangeDate:String,
        val createdBy:String,
        val lastAction:String,
        val modifiedBy:String,
        val modifiedDate:String,
        val version:String,
        val promoAttributeJson:promoJson,
        val appSelection:String
)
{

}
