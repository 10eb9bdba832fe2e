package com.solravia.parentmodule

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.viewpager2.widget.ViewPager2
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity
import com.jalretix.chasetest.ui.LoggedInTest
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew
import com.jalretix.chasetest.ui.R
import com.solravia.mfbearnings.View.parent_earnings.EarningsDashboard
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.View.OtpLogin
import com.solravia.parentmodule.View.MainActivity
import java.math.BigDecimal
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.Bank
import stubs.family.FamilyRoutes
import unnamed.SessionStorage

/**
 * The family SDK from the app's dashboard: its family banner (the Family service hands the customer's mobile
 * number to MyApplicationModule.init, ParentAppAccessClass.initializeSDK, ParentSdkEvents.registerCallbacks)
 * opens the SDK's activity, which works against the stand-in server.
 */
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen
class FamilySdkTest : FamilyTest() {
    /** Logs in on the login screen, opens the dashboard it starts and taps its family banner: the SDK's activity. */
    private fun openFromBanner(mobile: String, mpin: String): ActivityScenario<MainActivity> {
        SessionStorage.saveValue(app, "CMOBILE", mobile)
        val login = Robolectric.buildActivity(SecondTimeLoginNew::class.java).setup().get()
        login.passwordField.setText(mpin)
        login.activateButton.performClick()
        val dashboard = LoggedInTest.open<DashboardActivity>(LoggedInTest.next(login))
        val pages = dashboard.findViewById<ViewPager2>(R.id.vpFamilyBanner)!!.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return ActivityScenario.launch(LoggedInTest.next(dashboard))
    }

    private fun assertShown(text: String) =
        assertTrue(text, compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty())

    /**
     * The banner after the login, with WorkManager (the SDK's fetches run on it) left to the app's start, the
     * manifest's providers (BankTest): David's parent dashboard, his balance and his children's, from the bank.
     */
    @Test
    fun bannerOpensParentDashboardWithChildren() {
        openFromBanner("0722000111", "4321").use {
            waitForText("Amani Mwangi")
            for (text in listOf("Zawadi Mwangi", "KES 180,000.00", "KES 2,500.00", "KES 1,200.00")) compose.onNodeWithText(text).assertExists()
        }
    }

    /** The dashboard's Earnings tab ("parentEarnings") opens the earnings module's dashboard; [check] runs on it. */
    private fun openEarnings(check: () -> Unit) {
        openFromBanner("0722000111", "4321").use { main ->
            waitForText("Amani Mwangi")
            compose.onAllNodesWithContentDescription("Earnings")[0].performClick()
            var started: Intent? = null
            waitFor { main.onActivity { started = started ?: shadowOf(it).nextStartedActivity }; started != null }
            assertEquals(EarningsDashboard::class.java.name, started!!.component!!.className)
            ActivityScenario.launch<EarningsDashboard>(started).use { check() }
        }
    }

    @Test
    fun earningsTabOpensTheEarningsDashboard() = openEarnings {
        waitForText("Amani Mwangi's Earnings") // the first child, with the server's earnings (their own reply)
        waitForText("Earned: KES 300.00")
        waitForText("KES 200.00") // pending for approval: Amani's request WF001, not the paid task
    }

    /** A child without tasks chosen after Amani: her own earnings show, not Amani's. */
    @Test
    fun earningsOfAChildWithoutTasksReplaceThePreviousChilds() {
        server.bank.family.getAsJsonArray("tasks").removeAll { it.asJsonObject["assigneeUserId"].asString == "CH002" }
        openEarnings {
            waitForText("Earned: KES 300.00")
            compose.onNodeWithTag("drp_child").performClick()
            val item = hasText("Zawadi Mwangi") and hasClickAction() // the menu's item
            waitFor { compose.onAllNodes(item).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(item).performClick()
            waitForText("Zawadi Mwangi's Earnings")
            waitForText("Earned: SGD 0.00") // no task to take the currency from
        }
    }

    /** Six requests waiting: the dashboard asks for the second page of five once, not again on each recomposition. */
    @Test
    fun earningsDashboardAsksForTheSecondPageOfRequestsOnce() {
        val approvals = server.bank.family.getAsJsonArray("approvals")
        for (n in 2..6) approvals.add(approvals[0].deepCopy().asJsonObject.apply { addProperty("workflowId", "WF10$n") })
        val pending = "GET /" + Constants.get_pending_approval_tasks("S", "CH001", 1, 5).substringBefore('?')
        openEarnings {
            waitFor { server.calls.count { it == pending } >= 2 } // page 1, then page 2
            repeat(5) { Thread.sleep(100); compose.waitForIdle() }
            assertEquals(2, server.calls.count { it == pending })
        }
    }

    @Test
    fun childDashboardShowsBalanceGoalsEarningsAndTransactions() {
        val bank = server.bank
        bank.post(bank.account("0100200002000"), "C", BigDecimal("500.00"), "Pocket money", "FT9001")
        openFromBanner("0722000111", "4321").use {
            waitForText("Amani Mwangi")
            compose.onAllNodesWithContentDescription("dashboard_view_btn")[0].performClick()
            waitForText("Pocket money")
            waitForText("KES 3000.00") // balance: 2500 + 500
            waitForText("KES 5500.00") // saved in goals
            waitForText("KES 300.00") // earned by a done task
            waitForText("1 incomplete tasks")
            waitForText("Send money") // the quick links come in their own reply
        }
    }

    /** The child's statement: the Last Month tab asks the bank for last month's entries. */
    @Test
    fun statementShowsLastMonthsTransactions() {
        val bank = server.bank
        bank.post(bank.account("0100200002000"), "C", BigDecimal("75.00"), "Birthday gift", "FT9002").date =
            LocalDate.now().minusMonths(1).withDayOfMonth(1).format(Bank.DAY)
        openFromBanner("0722000111", "4321").use {
            waitForText("Amani Mwangi")
            compose.onAllNodesWithContentDescription("dashboard_view_btn")[0].performClick()
            waitForText("View statement")
            compose.onNodeWithText("View statement").performClick()
            waitForText("Last Month")
            compose.onNodeWithText("Last Month").performClick()
            waitForText("Birthday gift")
        }
    }

    /**
     * Jane (not registered): walkthrough, terms, her account 0100100003000, Register; the bank asks for the
     * OTP, so SelectAccount opens OtpLogin for a result. Enters [otp] there once the OTP is sent.
     */
    private fun registerWithOtp(main: ActivityScenario<MainActivity>, otp: (String) -> String, then: (ActivityScenario<OtpLogin>) -> Unit) {
        waitForText("Skip")
        compose.onNodeWithText("Skip").performClick()
        waitForText("Get started")
        compose.onNodeWithText("Get started").performClick()
        waitFor { compose.onAllNodesWithContentDescription("termsCond_agree_btn").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("termsCond_agree_btn").performClick()
        waitForText("0100100003000")
        compose.onNodeWithText("0100100003000", substring = true).performClick()
        compose.onNodeWithText("Register").performClick()
        var otpIntent: ShadowActivity.IntentForResult? = null
        waitFor {
            main.onActivity { a ->
                otpIntent = otpIntent ?: generateSequence { shadowOf(a).nextStartedActivityForResult }
                    .firstOrNull { it.intent.component?.className == OtpLogin::class.java.name }
            }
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
        openFromBanner("0712345678", "1234").use { main ->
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
            assertShown("******3000")
            main.onActivity { it.onBackPressedDispatcher.onBackPressed() } // neither registers again nor reopens the dashboard
            repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
            assertNotEquals("Please select another account.", ShadowToast.getTextOfLatestToast())
            assertTrue(compose.onAllNodesWithText("Hi, Jane", substring = true).fetchSemanticsNodes().isEmpty())
        }
        val guardian = FamilyRoutes.of(server).find("guardians", "cif", "100001")
        assertEquals("0100100003000", guardian.get("accountNo").asString)
    }

    @Test
    fun registrationOfflineAfterTheOtpSendsBackToTheAccountChoice() {
        openFromBanner("0712345678", "1234").use { main ->
            registerWithOtp(main, { it }) { login ->
                waitFor { var finishing = true; runCatching { login.onActivity { finishing = it.isFinishing } }; finishing }
                val result = login.result
                val cm = app.getSystemService(ConnectivityManager::class.java)!!
                shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()) // the network drops
                main.onActivity { shadowOf(it).receiveResult(Intent(it, OtpLogin::class.java), result.resultCode, result.resultData) }
            }
            waitFor { ShadowToast.getTextOfLatestToast() == "Please select another account." } // not a spinner for good
        }
        assertNull(FamilyRoutes.of(server).find("guardians", "cif", "100001"))
    }

    @Test
    fun wrongOtpKeepsGuardianUnregistered() {
        openFromBanner("0712345678", "1234").use { main ->
            registerWithOtp(main, { "000000" }) {
                waitForText("Sorry unable to service your request.")
            }
        }
        assertNull(FamilyRoutes.of(server).find("guardians", "cif", "100001"))
    }
}
