/*
 * Distinguishes two task kinds: incomplete tasks and pending requests.
 */
package com.solravia.parentmodule.Utils.LimitandPending

enum class TaskTypeEnum {
    INCOMPLETE_TASK,
    PENDING_REQUEST,

}
