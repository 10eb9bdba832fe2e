/*
 * Enum with two constants, isParent and isChild, for choosing between two roles.
 */
package com.solravia.parentmodule.Utils.LimitandPending

enum class EarningsType {
    isParent, isChild
}
