/*
 * Enumerates three named success kinds as a plain enum without fields.
 */
package com.solravia.mfg.mdbcommon.customComponents

enum class SuccessType {
    DEFAULT,
    WITH_FUND_DETAIL,
    WITH_FUND_AMOUNT,
}
