package com.solravia.mdbcommon.customComponents

/**
 * Enum representing the possible types of pending card transactions in the system.
 *
 * This enum is used to categorize transaction statuses.
 *
 * @property IS_PENDING Indicates a transaction is in pending state
 * @property IS_APPROVED Indicates a transaction has been approved
 * @property IS_DECLINED Indicates a transaction has been declined
 */
enum class PendingType {
    /**
     * Ordinals and compareTo follow this declaration order, so reordering changes them.
     */
    IS_PENDING,
    IS_APPROVED,
    IS_DECLINED
}
