/*
 * Two-way flag that tells apart a check with a goal amount from one without.
 */
package com.example.mdbcommon.customComponents

enum class CheckType {
    WITH_GOAL_AMOUNT,
    WITHOUT_GOAL_AMOUNT
}
