/*
 * Two values that separate a transaction view with segments from one without.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals

enum class TransactionType {
    WITH_SEGMENT,
    WITHOUT_SEGMENT
}
