package com.solravia.parentmodule

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.gson.JsonObject
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.parentmodule.View.MainActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithTag
import org.robolectric.shadows.ShadowActivity
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.View.OtpLogin
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.BankServer

/** The family SDK's features (add child, card, fund, notifications, settings) from the parent dashboard, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class FamilyFeaturesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: BankServer

    @Before
    fun start() {
        com.solravia.mdbcommon.LoaderManager.forceHideLoader() // a loader an earlier test left on never lets Compose idle
        StateManagement.error_message = ""
        StateManagement.mfa_response = ""
        com.solravia.corenetwork.AppCookieStore.clear()
        server = BankServer.start(0)
        System.setProperty("bank.base.url", server.baseUrl())
        val app = ApplicationProvider.getApplicationContext<Application>()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // a fresh WorkManager for this test's application, in its (default) process: else it schedules no work
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
    }

    @After
    fun stop() = server.stop()

    /** David's parent dashboard, opened from the app's family banner. */
    private fun dashboard(): ActivityScenario<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyApplicationModule.init(app)
        SharedPreferenceManager.init(host)
        ParentAppAccessClass.initializeSDK(host, "100002", "0722000111", "en", "", "family.portal.example", "")
        ParentSdkEvents.registerCallbacks({})
        val main = ActivityScenario.launch<MainActivity>(shadowOf(host).nextStartedActivity)
        waitForText("Hi, David")
        return main
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitForText(text: String) = try {
        waitFor { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        val roots = compose.onAllNodes(androidx.compose.ui.test.isRoot())
        for (i in 0 until roots.fetchSemanticsNodes().size) println("DEBUGTREE " + roots[i].printToString())
        throw e
    }

    private fun clickText(text: String) {
        waitForText(text)
        compose.onNodeWithText(text).performClick()
    }

    /** A node by the tag the kit gives it (test tag or content description). */
    private fun tagged(tag: String): SemanticsMatcher = hasTestTag(tag) or hasContentDescription(tag)

    private fun clickTagged(tag: String, index: Int = 0) {
        waitFor { compose.onAllNodes(tagged(tag)).fetchSemanticsNodes().size > index }
        compose.onAllNodes(tagged(tag))[index].performClick()
    }

    private fun family(list: String, key: String, value: String): JsonObject? =
        server.bank.family.getAsJsonArray(list).map { it.asJsonObject }.firstOrNull { it.get(key)?.asString == value }

    /** The dashboard's top bar: its menu (0) and notifications (1) buttons. */
    private fun topBarButton(index: Int) {
        val button = hasClickAction() and hasAnyAncestor(hasTestTag("nav_bar"))
        waitFor { compose.onAllNodes(button).fetchSemanticsNodes().size > index }
        compose.onAllNodes(button)[index].performClick()
    }

    @Test
    fun alertsAreReadThenDeletedOneThenAll() {
        dashboard().use {
            topBarButton(1)
            waitForText("Goal reached")
            clickText("Task done") // read, then opened
            waitForText("Amani finished Read a book")
            waitFor { family("notifications", "inboxId", "IN002")!!.get("readStatus").asString == "YES" }
            clickText("Delete")
            clickText("Ok")
            waitFor { family("notifications", "inboxId", "IN002")!!.get("deleteStatus").asString == "YES" }
            clickTagged("notificationSuccess_btn") // deleted: its OK button, back to the list
            waitForText("Delete all")
            waitFor { compose.onAllNodesWithText("Task done").fetchSemanticsNodes().isEmpty() } // the list reloaded without it
            clickText("Delete all")
            clickText("Yes")
            waitFor { family("notifications", "inboxId", "IN003")!!.get("deleteStatus").asString == "YES" }
            assertEquals("YES", family("notifications", "inboxId", "IN001")!!.get("deleteStatus").asString)
        }
    }

    @Test
    fun childCardsListOpensCardDetails() {
        dashboard().use {
            waitForText("Amani Mwangi")
            clickTagged("Card") // the bottom bar's card tab
            clickText("Amani Mwangi 's Card")
            waitForText("VALID THRU 10/28")
            waitForText("**** **** **** 2002")
        }
    }

    @Test
    fun childWithoutCardGetsPrepaidCardLinked() {
        dashboard().use {
            waitForText("Zawadi Mwangi")
            clickTagged("Card") // the bottom bar's card tab
            waitForText("Amani Mwangi 's Card") // the cards are in: only Zawadi has none
            clickTagged("manageCardList_addCard_btn")
            clickText("**** **** **** 2001")
            waitForText("Card linked to Zawadi Mwangi")
            assertEquals("CH002", family("childCards", "cardId", "CRD2001")!!.get("userId").asString)
        }
    }

    @Test
    fun fundingAChildMovesTheMoneyAfterTheOtp() {
        val child = server.bank.account("0100200002").balance
        dashboard().use { main ->
            waitForText("Amani Mwangi")
            clickTagged("dashboard_addmoney_btn") // Amani's Add money
            waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("200")
            clickTagged("add_fund_btn_next")
            var otp: ShadowActivity.IntentForResult? = null // the bank asks for the OTP: OtpLogin for a result
            waitFor {
                main.onActivity { a ->
                    otp = otp ?: generateSequence { shadowOf(a).nextStartedActivityForResult }
                        .firstOrNull { it.intent.component?.className == OtpLogin::class.java.name }
                }
                otp != null
            }
            val keys = CommonKeyStore.keyAgreement
            ActivityScenario.launchActivityForResult<OtpLogin>(otp!!.intent).use { login ->
                waitFor { server.lastOtp("100002") != null && CommonKeyStore.keyAgreement != keys }
                compose.onNodeWithTag("pinpad").performTextInput(server.lastOtp("100002"))
                compose.onNodeWithText("Submit").performClick()
                waitFor { var done = true; runCatching { login.onActivity { done = it.isFinishing } }; done }
                val result = login.result
                main.onActivity { shadowOf(it).receiveResult(otp!!.intent, result.resultCode, result.resultData) }
            }
            waitFor { server.bank.account("0100200002").balance.compareTo(child.add(BigDecimal("200.00"))) == 0 }
            waitForText("Amount transferred successfully")
        }
    }
}
