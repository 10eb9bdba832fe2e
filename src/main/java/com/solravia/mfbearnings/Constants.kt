/*
 * The companion holds process-wide mutable values that callers set before using the module, next
 * to helpers that build endpoint paths. The task helpers delegate to the parent module's
 * Constants. The other path helpers interpolate their arguments directly into the path and query.
 */
package com.solravia.mfbearnings

import com.solravia.mdbcommon.PortChange
import com.solravia.mdbcommon.apihandler.HttpMethod

/**
 * The earnings module's endpoints (relative to [BASE_URL]), the ids its callers set before opening
 * it, and its labels.
 */
class Constants {
    /**
     * Members sit in a companion, so they are read as Constants.X without an instance, and any
     * writer changes them for every reader.
     */
    companion object {
        /** Set when another module hands over; until then the `bank.base.url` setting. */
        var BASE_URL: String = ""
            get() = field.ifEmpty { PortChange.baseUrl(null, null) }
        var auth_token: String = ""
        var childId: String = ""
        var childUID: String = ""
        /**
         * Defaults to "KES", while the dashboard uses "SGD" as its own currency fallback.
         */
        var currency: String = "KES"
        var navigation_bottom: String = ""
        var parentCIF: String = ""
        var parentId: String = ""
        var parentUUid: String = ""

        @JvmName("childIdSet") fun setChildId(value: String?) { childId = value.orEmpty() }
        @JvmName("childUidSet") fun setChildUID(value: String?) { childUID = value.orEmpty() }

        fun get_task_per_child_new(child: String) = com.solravia.parentmodule.Constants.get_task_per_child_new(child)
        fun get_task_per_child_status(status: String, child: String) =
            com.solravia.parentmodule.Constants.get_task_per_child_status(status, child)
        /**
         * page and size arrive as strings and go through toInt(), so "2" becomes 2 and a
         * non-numeric value throws NumberFormatException.
         */
        fun get_pending_approval_tasks(status: String, child: String, page: String, size: String) =
            com.solravia.parentmodule.Constants.get_pending_approval_tasks(status, child, page.toInt(), size.toInt())
        /**
         * Always asks for page 0 with up to 100 records.
         */
        fun get_pending_approval_tasks_all(status: String, child: String) = "mfb/tasks/pending/$child?status=$status&page=0&size=100"
        fun taskDetails(uUid: String, taskId: String, taskType: String) = "mfb/approvals/$uUid/task/$taskId?taskType=$taskType"
        fun approveRequest(uUid: String, taskId: String, actionStatus: String, taskType: String) =
            "mfb/approvals/$uUid/task/$taskId/$actionStatus?taskType=$taskType"
        /**
         * Example: declineRequest("u1", "t9", "D", "X", "late") gives
         * "mfb/approvals/u1/task/t9/D?taskType=X&remarks=late".
         */
        fun declineRequest(uUid: String, taskId: String, actionStatus: String, taskType: String, remarks: String) =
            "mfb/approvals/$uUid/task/$taskId/$actionStatus?taskType=$taskType&remarks=$remarks"
        fun removeTasks(taskId: String) = "mfb/tasks/$taskId/remove"

        enum class Header(val key: String, val value: String) {
            ACCEPT_JSON("Accept", "application/json"),
            CONTENT_TYPE_JSON("Content-Type", "application/json"),
            /**
             * This entry's value is empty, so the enum supplies only the header name.
             */
            COOKIE("Cookie", ""),
            X_APP_KEYWORD("X-App-Keyword", "family"),
            X_CHANNEL_OTP("X-Channel", "SMS"),
            MX_APIKEY("x-mx-api-key", "family-sdk"),
            MX_REQUEST_BY("mx-request-by", "guardian")
        }

        enum class ApiEndpoint(val url: String, val method: HttpMethod) {
            GET_TASK("mfb/tasks/types", HttpMethod.GET),
            POST_CHILD_LISTS("mfb/earnings/children", HttpMethod.POST),
            GET_REPORT_CODE("mfb/config/report-codes", HttpMethod.GET),
            /**
             * The url keeps a literal {id} placeholder that has to be replaced before the request
             * is sent.
             */
            RETRIEV_TASK_DETAILS("mfb/tasks/{id}", HttpMethod.GET)
        }

        enum class TaskDetailsHeader(val value: String) {
            Pending("Pending approval"), Declined("Declined"), Approved("Approved")
        }

        enum class TaskDetailsDateLabel(val value: String) {
            Pending("Requested on"), Incomplete("Due on"), Declined("Declined on"), Completed("Completed on"), Approved("Approved on")
        }

        enum class TaskDetailsAmountLabel(val value: String) {
            Pending("Amount"), Incomplete("Reward")
        }
    }
}
