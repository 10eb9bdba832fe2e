package com.solravia.mdbcommon.customComponents

// Enum to define types
enum class CheckType {
    /**
     * Declaration order fixes the ordinals, so WITH_GOAL_AMOUNT is 0.
     */
    WITH_GOAL_AMOUNT,
    WITHOUT_GOAL_AMOUNT
}
