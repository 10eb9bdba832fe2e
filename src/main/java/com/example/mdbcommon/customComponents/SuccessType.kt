package com.example.mdbcommon.customComponents

// Enum to represent different success types
enum class SuccessType {
    /**
     * Declaration order fixes ordinal values and compareTo results; reordering changes both.
     */
    DEFAULT,
    WITH_FUND_DETAIL,
    WITH_FUND_AMOUNT
}
