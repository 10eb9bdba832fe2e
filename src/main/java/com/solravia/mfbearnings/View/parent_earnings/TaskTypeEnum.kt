package com.solravia.mfbearnings.View.parent_earnings

/**
 * Enum to categorize different types of tasks.
 */
enum class TaskTypeEnum {
    /**
     * Reordering these constants changes their ordinal values and compareTo order.
     */
    INCOMPLETE_TASK,
    PENDING_REQUEST
}
