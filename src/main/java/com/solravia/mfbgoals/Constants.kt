package com.solravia.mfbgoals

import com.solravia.mdbcommon.PortChange
import com.solravia.mdbcommon.apihandler.HttpMethod

/**
 * The goals module's endpoints (relative to the base URL) and the child it is opened for (set by
 * its MainActivity from the caller's extras); the stand-in server reads the same paths.
 */
class Constants {
    companion object {
        /** Set when another module hands over; until then the `bank.base.url` setting. */
        var BASE_URL: String = ""
            get() = field.ifEmpty { PortChange.baseUrl(null, null) }
        var userId: String = ""
        var userName: String = ""
        var availBal: String = ""
        var registerStatus: String = ""
        var parentCIF: String = ""
        var currency: String = "KES"

        enum class Header(val key: String, val headerValue: String) {
            ACCEPT_JSON("Accept", "application/json"),
            CONTENT_TYPE_JSON("Content-Type", "application/json"),
            COOKIE("Cookie", ""),
            X_APP_KEYWORD("X-App-Keyword", "family");

            val value: String get() = headerValue
        }

        enum class ApiEndpoint(val url: String, val method: HttpMethod) {
            GET_GOAL_SUMMARY("mfb/child/{userId}/goals", HttpMethod.GET),
            GET_GOAL_TYPE("mfb/goals/types", HttpMethod.GET),
            POST_GOALS("mfb/goals", HttpMethod.POST),
            PUT_REDEEM_GOAL("mfb/goals/{goalId}/redeem", HttpMethod.PUT),
            GET_GOALS_TRANSACTIONS("mfb/goals/{goalId}/transactions", HttpMethod.GET),
            GET_REPORT_CODE("mfb/config/report-codes", HttpMethod.GET)
        }
    }

    object UrlBuilder {
        val goalSummary: String get() = ApiEndpoint.GET_GOAL_SUMMARY.url.replace("{userId}", userId)
        val goalsRedeemedUrl: String get() = "mfb/child/$userId/goals/redeemed"
        fun postFundGoalsUrl(goalId: String) = "mfb/goals/$goalId/fund"
        fun postRedeemGoalUrl(goalId: String) = "mfb/goals/$goalId/redeem"
        fun postBreakGoalUrl(goalId: String) = "mfb/goals/$goalId/break"
        fun getTransactions(goalId: String?) = ApiEndpoint.GET_GOALS_TRANSACTIONS.url.replace("{goalId}", goalId.orEmpty())
    }
}
