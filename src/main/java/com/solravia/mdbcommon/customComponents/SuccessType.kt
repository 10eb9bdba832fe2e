/*
 * Names three success variants that callers can choose between.
 */
package com.solravia.mdbcommon.customComponents

enum class SuccessType { DEFAULT, WITH_FUND_DETAIL, WITH_FUND_AMOUNT }
