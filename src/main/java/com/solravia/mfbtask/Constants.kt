package com.solravia.mfbtask

import com.solravia.mdbcommon.PortChange
import com.solravia.mdbcommon.apihandler.HttpMethod

/**
 * The task module's endpoints (relative to [BASE_URL]) and the fields its callers set before
 * opening it.
 */
class Constants {
    companion object {
        /** Set when another module hands over; until then the `bank.base.url` setting. */
        var BASE_URL: String = ""
            get() = field.ifEmpty { PortChange.baseUrl(null, null) }
        var savingAcNo: String = ""
        var createrUserId: String = ""
        var signeeUserID: String = ""
        var username: String = ""
        var currency: String = "KES"
        var availBalance: String = ""
        /** the balance of the account the rewards are paid from ([savingAcNo]) */
        val availableBalance: String get() = "mfb/tasks/balance/$savingAcNo"
        var accType: String = ""

        enum class Header(val key: String, val value: String) {
            ACCEPT_JSON("Accept", "application/json"),
            CONTENT_TYPE_JSON("Content-Type", "application/json"),
            X_APP_KEYWORD("X-App-Keyword", "family"),
            X_APP_KEYWORD_FB("X-App-Keyword-Fb", "family"),
            X_REQUEST_SIGNATURE("x-request-signature", ""),
            MX_REQUEST_BY("mx-request-by", "guardian"),
            CHANNEL("channel", "MOBILE")
        }

        enum class ApiEndpoint(val url: String, val method: HttpMethod) {
            GET_TASK("mfb/tasks/types", HttpMethod.GET),
            CREATE_TASKS("mfb/tasks", HttpMethod.POST),
            UPLOAD_IMAGE("mfb/tasks/{id}/image", HttpMethod.POST),
            CONFIRM_TASK("mfb/tasks/confirm", HttpMethod.POST)
        }
    }
}
