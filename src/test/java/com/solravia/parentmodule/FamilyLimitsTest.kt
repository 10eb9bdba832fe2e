package com.solravia.parentmodule

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.work.Configuration
import androidx.work.WorkManager
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.parentmodule.View.Dashboard.navInstance
import com.solravia.parentmodule.View.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.jalretix.chasetest.ui.BankTest
import com.solravia.mdbcommon.LoaderManager
import com.solravia.mdbcommon.apihandler.StateManagement

/** The parent's limits for a child (the dashboard menu's "Manage limits"), against the stand-in server. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FamilyLimitsTest : BankTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun presentNetworkAndWork() {
        resetComposeDispatcher()
        // a fresh process: the SDK's static error, MFA and loader state start empty
        StateManagement.error_message = ""
        StateManagement.mfa_response = ""
        LoaderManager.forceHideLoader()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // what the app's androidx-startup provider does, in the app's one process (else WorkManager runs no work)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
    }

    private fun until(condition: () -> Boolean) = compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitForText(text: String) = until {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForTag(tag: String) = until {
        compose.onAllNodesWithContentDescription(tag).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Signs the guardian in (the SDK's start), opens the child list of the dashboard menu's "Manage limits",
     * picks Amani and the limit card [card], runs [change] on the limits' screens, passes the OTP step and waits
     * for the success screen's button [done].
     */
    private fun changeLimits(card: String, done: String, change: () -> Unit) {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyApplicationModule.init(app)
        SharedPreferenceManager.init(host)
        ParentAppAccessClass.initializeSDK(host, "100002", "0722000111", "en", "", "family.portal.example", "")
        ParentSdkEvents.registerCallbacks({})
        ActivityScenario.launch<MainActivity>(shadowOf(host).nextStartedActivity).use { main ->
            waitForText("Amani Mwangi") // the dashboard
            main.onActivity { navInstance.navInstance!!.navigate("ChildListScreen/manageLimits/$it") }
            waitForText("Amani Mwangi")
            compose.onNodeWithText("Amani Mwangi").performClick()
            waitForTag(card)
            compose.onNodeWithContentDescription(card).performClick()
            change()
            // the bank asks for the OTP: OtpLogin, whose result opens the success screen
            var otpIntent: android.content.Intent? = null
            until {
                main.onActivity { otpIntent = otpIntent ?: shadowOf(it).nextStartedActivityForResult?.intent?.takeIf { i -> i.component?.className?.endsWith("OtpLogin") == true } }
                otpIntent != null
            }
            val keys = com.solravia.otpmodule.CommonKeyStore.keyAgreement
            ActivityScenario.launch<Activity>(otpIntent!!).use { login ->
                until { server.lastOtp("100002") != null && com.solravia.otpmodule.CommonKeyStore.keyAgreement != keys }
                compose.onNodeWithTag("pinpad").performTextInput(server.lastOtp("100002"))
                compose.onNodeWithText("Submit").performClick()
                var result: android.content.Intent? = null
                until { runCatching { login.onActivity { result = shadowOf(it).resultIntent } }; result != null }
                main.onActivity { shadowOf(it).receiveResult(otpIntent, Activity.RESULT_OK, result) }
            }
            waitForTag(done)
            waitForText("Ok") // the success screen's button in words
        }
    }

    private fun limits() = server.bank.family.getAsJsonArray("limits").map { it.asJsonObject }
        .first { it.get("childUuid").asString == "c7d2e9f1-0001-4b3a-9c8d-000000000001" }

    private fun enter(field: String, value: String) =
        compose.onNode(hasContentDescription(field) and hasSetTextAction()).performTextReplacement(value)

    @Test
    fun parentChangesChildsSendMoneyLimitsAfterTheOtp() {
        changeLimits("manageLimits_sendMoney_crd", "sendMoney_success_ok_btn") {
            waitForText("10000.00") // the current daily limit
            compose.onNodeWithTag("sendMoney_transactionLimits_update_btn").performClick()
            waitForTag("sendMoney_dailyTransLimit_txtFld")
            waitForText("Maximum limit") // the new-limit screen's labels in words
            enter("sendMoney_dailyTransLimit_txtFld", "20000")
            enter("sendMoney_perTransLimit_txtFld", "5000")
            compose.onNodeWithTag("sendMoney_chooseLimit_update_btn").performClick()
            waitForTag("sendMoney_confirmLimit_confirm_btn")
            compose.onNodeWithTag("sendMoney_confirmLimit_confirm_btn").performClick()
        }
        assertEquals(listOf(20000, 5000), listOf(limits().get("dailyTxnLimit").asInt, limits().get("perTxnLimit").asInt))
    }

    @Test
    fun parentChangesChildsApprovalLimitsAfterTheOtp() {
        changeLimits("manageLimits_approvalLimits_crd", "approvalLimit_success_ok_btn") {
            waitForText("2000.00") // the current limit per transaction
            compose.onNodeWithTag("approvalLimit_transaction_update_btn").performClick()
            waitForTag("approveLimits_perDay_txtFld")
            waitForText("Per day (KES)")
            enter("approveLimits_perDay_txtFld", "8000")
            enter("approve limits per transaction text field", "3000")
            compose.onNodeWithTag("approvalLimit_perTransaction_perDay_update_btn").performClick()
            waitForTag("approvalLimit_confirm_btn")
            compose.onNodeWithTag("approvalLimit_confirm_btn").performClick()
        }
        assertEquals(listOf(8000, 3000), listOf(limits().get("approvalPerDay").asInt, limits().get("approvalPerTxn").asInt))
    }
}
