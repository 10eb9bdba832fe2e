package com.solravia.parentmodule

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.parentmodule.View.MainActivity
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.View.OtpLogin
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.BankServer
import stubs.family.FamilyRoutes

/** The family SDK from the app's family banner against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
// a phone's screen; Application: the app's SBMApp comes with the app's closure, not built yet
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class FamilySdkTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: BankServer

    @Before
    fun start() {
        // a fresh process: the SDK's static error state starts empty
        StateManagement.error_message = ""
        StateManagement.mfa_response = ""
        server = BankServer.start(0)
        System.setProperty("bank.base.url", server.baseUrl())
        // a phone on a connected network with internet
        val app = ApplicationProvider.getApplicationContext<Application>()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // what the app's androidx-startup provider does at launch (Robolectric starts no providers)
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, Configuration.Builder().build())
        }
    }

    @After
    fun stop() = server.stop()

    /** The dashboard's family banner: its three calls, then the activity the SDK starts. */
    private fun openFromBanner(cif: String, mobile: String): ActivityScenario<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyApplicationModule.init(app)
        SharedPreferenceManager.init(host)
        ParentAppAccessClass.initializeSDK(host, cif, mobile, "en", "", "family.portal.example", "")
        ParentSdkEvents.registerCallbacks({})
        val started: Intent = shadowOf(host).nextStartedActivity
        shadowOf(host).nextStartedActivityForResult // the same start, kept in the for-result list too
        return ActivityScenario.launch(started)
    }

    /** Waits for the server's replies: they reach the screens through the main looper. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitForText(text: String) = waitFor {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun assertShown(text: String) =
        assertTrue(text, compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty())

    @Test
    fun bannerOpensParentDashboardWithChildren() {
        openFromBanner("100002", "0722000111").use {
            waitForText("Amani Mwangi")
            compose.onNodeWithText("Zawadi Mwangi").assertExists()
            compose.onNodeWithText("KES 180,000.00").assertExists()
        }
    }

    @Test
    fun childDashboardShowsBalanceGoalsEarningsAndTransactions() {
        val bank = server.bank
        bank.post(bank.account("0100200002"), "C", BigDecimal("500.00"), "Pocket money", "FT9001")
        openFromBanner("100002", "0722000111").use {
            waitForText("Amani Mwangi")
            compose.onAllNodesWithContentDescription("dashboard_view_btn")[0].performClick()
            waitForText("Pocket money")
            assertShown("KES 3000.00") // balance: 2500 + 500
            assertShown("KES 5500.00") // saved in goals
            assertShown("KES 300.00") // earned by a done task
            assertShown("1 incomplete tasks")
            assertShown("Send money")
        }
    }

    /**
     * Jane (not registered): walkthrough, terms, her account 0100100003, Register; the bank asks for the
     * OTP, so SelectAccount opens OtpLogin for a result. Enters [otp] there once the OTP is sent.
     */
    private fun registerWithOtp(main: ActivityScenario<MainActivity>, otp: (String) -> String, then: (ActivityScenario<OtpLogin>) -> Unit) {
        waitForText("Skip")
        compose.onNodeWithText("Skip").performClick()
        waitForText("Get started")
        compose.onNodeWithText("Get started").performClick()
        waitFor { compose.onAllNodesWithContentDescription("termsCond_agree_btn").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("termsCond_agree_btn").performClick()
        waitForText("0100100003")
        compose.onNodeWithText("0100100003", substring = true).performClick()
        compose.onNodeWithText("Register").performClick()
        var otpIntent: ShadowActivity.IntentForResult? = null
        waitFor {
            main.onActivity { otpIntent = otpIntent ?: shadowOf(it).nextStartedActivityForResult }
            otpIntent != null
        }
        val keys = CommonKeyStore.keyAgreement
        ActivityScenario.launchActivityForResult<OtpLogin>(otpIntent!!.intent).use { login ->
            waitFor { server.lastOtp("100001") != null && CommonKeyStore.keyAgreement != keys }
            compose.onNodeWithTag("pinpad").performTextInput(otp(server.lastOtp("100001")))
            compose.onNodeWithText("Submit").performClick()
            then(login)
        }
    }

    @Test
    fun unregisteredGuardianRegistersWithOtp() {
        openFromBanner("100001", "0712345678").use { main ->
            registerWithOtp(main, { it }) { login ->
                waitFor {
                    var finishing = true
                    runCatching { login.onActivity { finishing = it.isFinishing } }
                    finishing
                }
                val result = login.result // back to the SDK's activity: OTPLayoutLoad registers
                main.onActivity { shadowOf(it).receiveResult(Intent(it, OtpLogin::class.java), result.resultCode, result.resultData) }
            }
            waitForText("Hi, Jane") // her dashboard, on the account she chose
            assertShown("******0003")
        }
        val guardian = FamilyRoutes.of(server).find("guardians", "cif", "100001")
        assertEquals("0100100003", guardian.get("accountNo").asString)
    }

    @Test
    fun wrongOtpKeepsGuardianUnregistered() {
        openFromBanner("100001", "0712345678").use { main ->
            registerWithOtp(main, { "000000" }) {
                waitForText("Sorry unable to service your request.")
            }
        }
        assertNull(FamilyRoutes.of(server).find("guardians", "cif", "100001"))
    }
}
