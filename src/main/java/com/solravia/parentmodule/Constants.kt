package com.solravia.parentmodule

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.compose.ui.text.font.FontFamily
import com.solravia.mdbcommon.PortChange
import com.solravia.mdbcommon.apihandler.HttpMethod
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.theme.InterFontFamily

/**
 * The family SDK's session fields and its one path table: every endpoint of the bank's family
 * service is named here (paths relative to [BASE_URL]), and the stand-in server reads the same
 * functions.
 */
class Constants {
    companion object {
        /** Settings handed over by the host at initializeSDK (blank until then). */
        val env: String get() = SharedPreferenceManager.getString("env").orEmpty()
        val baseUrl: String get() = SharedPreferenceManager.getString("baseUrl").orEmpty()

        val BASE_URL: String get() = PortChange.baseUrl(env, baseUrl)
        val BASE_AUTH_URL: String get() = PortChange.baseUrl(env, baseUrl)

        val interFontFamily: FontFamily = InterFontFamily

        // ---- session ----
        var parentUuid: String = ""
        var parentUUid: String = ""
        var parentId: String = ""
        var parentCIF: String = ""
        var childId: String = ""
        var childUID: String = ""
        var childName: String = ""
        var dependentUuid: String = ""
        var dependentAccUuid: String = ""
        var parentAccountNum: String = ""
        var parentAccountType: String = ""
        var parentAccNo: String = ""
        var parentAccUuid: String = ""
        var cardimage: String = ""
        var cardImageKey: String = ""
        var childprofileimage: String = ""
        var cardHolderName: String = ""
        var otpSetting: Boolean = false
        var loadingSetting: Boolean = false
        var PWORKFLOWID: String = ""
        var PRECORDNAME: String = ""
        var currency: String = "KES"
        var availableBalance: String = ""
        var sliderValue: Int = 100
        var accountguardianUserid: String = ""
        var accountguardianAccno: String = ""
        var appIdNotification: String = "family"
        var appKeyNotification: String = "family-sdk"
        val deviceToken: String get() = SharedPreferenceManager.getString("fcmToken").orEmpty()

        @JvmName("parentUuidValue") fun getParentUuid(): String = parentUuid
        @JvmName("parentUuidSet") fun setParentUuid(value: String?) { parentUuid = value.orEmpty() }
        @JvmName("parentIdValue") fun getParentId(): String = parentId
        @JvmName("parentIdSet") fun setParentId(value: String?) { parentId = value.orEmpty() }
        @JvmName("workflowIdValue") fun getPWORKFLOWID(): String = PWORKFLOWID
        @JvmName("recordNameValue") fun getPRECORDNAME(): String = PRECORDNAME
        @JvmName("loadingSettingSet") fun setLoadingSetting(value: Boolean) { loadingSetting = value }
        @JvmName("deviceTokenValue") fun getDeviceToken(): String = deviceToken

        @SuppressLint("HardwareIds")
        fun getDeviceUniqueId(context: Context): String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

        // ---- registration ----
        fun postRegVerification(cif: String) = "mfb/registration/verify/$cif"
        fun postRegistration() = "mfb/registration"
        fun verifyRegistration() = "mfb/registration/status"

        // ---- configuration ----
        fun getCurrencyCode() = "mfb/config/currency"
        fun getLanguage(language: String) = "mfb/config/language/$language"
        fun getSideMenu() = "mfb/config/side-menu"
        fun getPromotionalBanners() = "mfb/promotions?category_id=2"
        fun limitConfig() = "mfb/config/limit-slider"
        val menuList: String get() = "mfb/config/menu"

        // ---- guardian ----
        fun getGhildDetails(guardianUuid: String) = "mfb/guardian/$guardianUuid/children"
        fun getAccDet(guardianUuid: String) = "mfb/guardian/$guardianUuid/accounts"
        fun getAccountDetails(guardianUuid: String) = getAccDet(guardianUuid)
        fun getProfile(uuid: String) = "mfb/profile/$uuid"
        fun getProfileResponse(uuid: String) = "mfb/profile/$uuid/photo"
        fun uploadProfilePhoto(uuid: String) = "mfb/profile/$uuid/photo"
        fun getAddress(cif: String) = "mfb/customer/$cif/address"
        fun get_profile_address(cif: String) = getAddress(cif)
        fun getAvailableBalance(accNo: String) = "mfb/account/$accNo/balance"
        /** The accounts a guardian may register with (by guardian user id = CIF: the guardian has no UUID before registering). */
        fun accountList(guardianUserId: String) = "mfb/guardian/$guardianUserId/account-list"
        fun get_account_list() = accountList(parentId)
        fun dependents(guardianUuid: String) = "mfb/guardian/$guardianUuid/dependents"
        val _dependents: String get() = dependents(parentUuid)
        @JvmName("dependentsUrl") fun get_dependents() = _dependents
        fun passwordMin() = "mfb/config/password-min"
        fun passwordMax() = "mfb/config/password-max"
        fun changePasword() = "mfb/child/password"

        // ---- child ----
        fun getAllChildGoals(childId: String) = "mfb/child/$childId/goals/all"
        fun getGoals(userId: String) = "mfb/child/$userId/goals"
        fun getEarnings(childId: String) = "mfb/child/$childId/earnings"
        fun childTransactions(childUuid: String) = "mfb/child/$childUuid/transactions"
        val transactions: String get() = childTransactions(dependentUuid) + "?startDate=&endDate="
        fun childCards(childUuid: String) = "mfb/child/$childUuid/cards"
        val _cardlist: String get() = childCards(dependentUuid)
        val summary: String get() = "Summary"

        // ---- cards ----
        fun getDashboardCardDetail() = "mfb/cards/dashboard-detail"
        fun dashboardDetails(cif: String) = getDashboardCardDetail()
        fun getDashboardPrePaidCardList() = "mfb/cards/dashboard-prepaid"
        fun dashBoardPrePaidCardList(cif: String) = getDashboardPrePaidCardList()
        fun get_prePaidCardList(cif: String) = "mfb/cards/prepaid/$cif"
        fun getChildLinkCard(childCif: String) = "mfb/cards/link/$childCif"
        fun get_card_physical() = "mfb/cards/physical"
        fun get_card_virtual() = "mfb/cards/virtual"
        fun get_child_card_list() = "mfb/child/$childUID/card-list"
        fun post_card_image() = "mfb/cards/image"
        fun getBlockType(type: String) = "mfb/cards/block-types/$type"
        fun postBlockCard(cardId: String) = "mfb/cards/$cardId/block"
        fun getManageLimit(cardId: String, type: String) = "mfb/cards/$cardId/limits/$type"
        fun getManageLimit(userId: String) = "mfb/child/$userId/limits"
        fun postMangeLimit(cardId: String, type: String) = "mfb/cards/$cardId/limits/$type"
        fun postResetPin(cardId: String) = "mfb/cards/$cardId/pin"
        fun postResetPinConfirm(cardId: String) = "mfb/cards/$cardId/pin/confirm"

        // ---- add child / address ----
        fun post_add_child() = "mfb/child"
        fun post_add_child_next(accNo: String) = "mfb/child/account/$accNo"
        fun get_child_profile_address() = "mfb/child/$childUID/address"
        fun post_edit_address() = "mfb/child/$childUID/address"
        fun post_profile_address() = "mfb/child/$childUID/profile-address"

        // ---- fund ----
        fun post_validate_fund() = "mfb/fund/validate"
        fun post_fund_child() = "mfb/fund"

        // ---- limits ----
        fun getTransacationLimits(productCode: String, productSubCode: String, parentUUID: String, childUUID: String) =
            "mfb/limits/send-money/$parentUUID/$childUUID?productCode=$productCode&productSubCode=$productSubCode"
        fun getSmTransacationLimits(productCode: String, productSubCode: String, parentUUID: String, childUUID: String) =
            getTransacationLimits(productCode, productSubCode, parentUUID, childUUID)
        fun updateSendMoney(parentUUID: String, childUUID: String) = "mfb/limits/send-money/$parentUUID/$childUUID"
        fun getApprovalLimits(parentUUID: String, childUUID: String) = "mfb/limits/approval/$parentUUID/$childUUID"
        fun updateApprovalLimit(limitID: String) = "mfb/limits/approval/$limitID"

        // ---- tasks and approvals ----
        fun getPendingActionList(status: String, childUuid: String, parentUuid: String, page: Int, size: Int, recordName: String) =
            "mfb/approvals/$parentUuid/$childUuid?status=$status&page=$page&size=$size&recordName=$recordName"
        fun get_pending_approval_tasks(status: String, child: String, page: Int, size: Int) =
            "mfb/tasks/pending/$child?status=$status&page=$page&size=$size"
        fun get_task_per_child_new(child: String) = "mfb/tasks/child/$child"
        fun get_task_per_child_status(status: String, child: String) = "mfb/tasks/child/$child/status/$status"
        fun taskDetails(uUid: String, taskId: String, taskType: String) = "mfb/approvals/$uUid/task/$taskId?taskType=$taskType"
        fun approveRequest(uUid: String, taskId: String, actionStatus: String, taskType: String) =
            "mfb/approvals/$uUid/task/$taskId/$actionStatus?taskType=$taskType"
        fun declineRequest(uUid: String, taskId: String, actionStatus: String, taskType: String, remarks: String) =
            "mfb/approvals/$uUid/task/$taskId/$actionStatus?taskType=$taskType&remarks=$remarks"
        fun topupApproveRequest(uUid: String, taskId: String, actionStatus: String, taskType: String) =
            "mfb/approvals/$uUid/topup/$taskId/$actionStatus?taskType=$taskType"
        fun removeTasks(taskId: String) = "mfb/tasks/$taskId/remove"

        // ---- notifications ----
        val allNotification: String get() = "mfb/notifications/$parentId"
        fun readStatusNotification() = "mfb/notifications/read"
        fun deleteOneNotification() = "mfb/notifications/delete"
        fun deleteAllNotification() = "mfb/notifications/delete-all"

        enum class Header(val key: String, val value: String) {
            ACCEPT_JSON("Accept", "application/json"),
            CONTENT_TYPE_JSON("Content-Type", "application/json"),
            COOKIE("Cookie", ""),
            X_APP_KEYWORD("X-App-Keyword", "family"),
            X_APP_KEYWORD_FB("X-App-Keyword-Fb", "family"),
            X_APP_KEYWORD3("X-App-Keyword3", "family"),
            MX_APIKEY("x-mx-api-key", "family-sdk"),
            X_REQUEST_BY("X-Request-By", "guardian"),
            MX_REQUEST_BY("mx-request-by", "guardian"),
            X_REQUEST_SIGNATURE("x-request-signature", ""),
            OS_NAME("osName", "ANDROID"),
            DEVICE_UNIQUEID("deviceUniqueId", ""),
            DEVICE_TOKEN("deviceToken", ""),
            APP_KEY("appKey", "family-sdk"),
            APP_ID("appId", "family"),
            QC_MENUTYPE("menuType", "QUICKLINKS"),
            MENUTYPE("menuType", "SIDEMENU"),
            CHANNEL("channel", "MOBILE")
        }

        enum class ApiEndpoint(@get:JvmName("url") val url: String, val method: HttpMethod) {
            GET_TASK("mfb/tasks/types", HttpMethod.GET),
            GET_QUICKLINKS("mfb/config/quick-links", HttpMethod.GET),
            GET_REPORT_CODE_IDTYPE("mfb/config/report-codes/ID_TYPE", HttpMethod.GET),
            RETRIEV_TASK_DETAILS("mfb/tasks/{id}", HttpMethod.GET);

            fun getUrl(): String = url
        }

        enum class SettingsApiEndpoint(val url: String, val method: HttpMethod) {
            GET_CHILD_CONTROL("mfb/settings/child-control", HttpMethod.GET),
            GET_NOTIFICATION_RESPONSE("mfb/settings/notifications", HttpMethod.GET),
            GET_PENDING_NOTIFICATION_RESPONSE("mfb/settings/notifications/pending", HttpMethod.GET),
            POST_DELETE_NOTIFICATION("mfb/settings/notifications/delete", HttpMethod.POST),
            POST_DELETE_ALL_NOTIFICATION("mfb/settings/notifications/delete-all", HttpMethod.POST),
            POST_CHILD_CONTROL_RESULT("mfb/settings/child-control/result", HttpMethod.POST),
            POST_TOGGLE_RESULT("mfb/settings/toggle", HttpMethod.POST)
        }


        enum class TaskDetailsHeader(val value: String) {
            Pending("Pending"), Declined("Declined"), Approved("Approved")
        }

        enum class NoPendingTask(val value: String) {
            Pending("No pending tasks"), Declined("No declined tasks"), Approved("No approved tasks")
        }
    }

    object UrlBuilder {
        fun GET_CHILD_CONTROL() = SettingsApiEndpoint.GET_CHILD_CONTROL.url
        fun GET_CHILD_CONTROL_DETAILS(userId: String) = "mfb/settings/child-control/$userId"
        fun GET_PARENT_CHILD_CONTROL_DETAILS(userId: String) = "mfb/settings/parent-child-control/$userId"
        fun GET_CHILD_QR(userId: String) = "mfb/settings/qr/$userId"
        fun get_QrCode(userId: String) = GET_CHILD_QR(userId)
        fun generateQR(userId: String) = "mfb/settings/qr/$userId/generate"
        fun regenerateQR(userId: String) = "mfb/settings/qr/$userId/regenerate"
        fun GET_PROFILE_DETAIL() = "mfb/settings/profile/$parentUuid"
        fun getNotificationDetails(parentId: String) = "${SettingsApiEndpoint.GET_NOTIFICATION_RESPONSE.url}/$parentId"
        fun getPendingNotificationDetails(inboxId: String) = "${SettingsApiEndpoint.GET_PENDING_NOTIFICATION_RESPONSE.url}/$inboxId"
        fun deleteNotification() = SettingsApiEndpoint.POST_DELETE_NOTIFICATION.url
        fun deleteAllNotification() = SettingsApiEndpoint.POST_DELETE_ALL_NOTIFICATION.url
        fun getToggleResultUrl(userId: String) = "${SettingsApiEndpoint.POST_TOGGLE_RESULT.url}/$userId"
    }
}
