/*
 * Two-value enum, WITH_GOAL_AMOUNT or WITHOUT_GOAL_AMOUNT, with no fields or behavior.
 */
package com.solravia.mfg.mdbcommon.customComponents

enum class CheckType {
    WITH_GOAL_AMOUNT,
    WITHOUT_GOAL_AMOUNT
}
