/*
 * Holds one currency record as an immutable data class: codes and names, decimal precision,
 * weekday holiday fields, display order, a nested flexiJson value and audit fields.
 */
package com.solravia.parentmodule.Model

/**
 * Each weekday holiday field is an Int, one per day.
 */
data class currencyList(
    val ccyKey: Int,
    val ccyCode: String,
    val ccyDesc: String,
    val ccyIsoCode: String,
    val ccyName: String,
    val decimalPrecision: Int,
    val isHolidayFri: Int,
    val isHolidayMon: Int,
    val isHolidaySat: Int,
    val isHolidaySun: Int,
    val isHolidayThu: Int,
    val isHolidayTue: Int,
    val isHolidayWed: Int,
    val displaySeq: Int,
    val smallCcyDesc: String,
    val flexiJson: flexiJson,
    val statusChangeDate: String,
    val createdBy: String,
    val createdDate: String,
    val modifiedBy: String,
    val modifiedDate: String,
    val lastAction: String,
    val version: Int,
    val flag: Int
)
