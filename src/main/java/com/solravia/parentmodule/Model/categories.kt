/*
 * Carries one category record as an immutable value: audit fields, keys, tenant and customer
 * identifiers, and generic text, date and numeric slots.
 */
package com.solravia.parentmodule.Model

/**
 * All properties are declared non-null with no defaults, so each must be supplied; equality and
 * copy cover all of them, and date fields stay plain strings.
 */
data class categories(
    val statusChangeDate: String,
    val createdBy: String,
    val createdDate: String,
    val lastAction: String,
    val modifiedBy: String,
    val modifiedDate: String,
    val version: Int,
    val flag: Int,
    val payeeCategoryKey: Int,
    val categoryKey: Int,
    val categoryId: String,
    val categoryName: String,
    val appId: String,
    val customerGroup: String,
    val mcifUuid: String,
    val tenantId: String,
    val flexiField1: String,
    val flexiField2: String,
    val flexiField3: String,
    val flexiField4: String,
    val flexiField5: String,
    val flexiField6: String,
    val flexiFieldDate1: String,
    val flexiFieldDate2: String,
    val flexiFieldDate3: String,
    val flexiFieldDate4: String,
    val flexiFieldNumeric1: Int,
    val flexiFieldNumeric2: Int,
    val flexiFieldNumeric3: Int,
    val flexiFieldNumeric4: Int,
    val status: String
)
