package com.solravia.parentmodule

import android.app.Application
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonObject
import com.solravia.parentmodule.View.MainActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithTag
import org.robolectric.shadows.ShadowActivity
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.View.OtpLogin
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The family SDK's features (add child, card, fund, notifications, settings) from the parent dashboard, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class FamilyFeaturesTest : FamilyTest() {
    /** David's parent dashboard, opened from the app's family banner. */
    private fun dashboard(): ActivityScenario<MainActivity> = openSdk().also { waitForText("Hi, David") }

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
            clickTagged("cardDetails_manage_btn") // Amani's card services, from the bank's menu for his card
            waitForText("Amani Mwangi's Card")
            waitForText("International Transactions Limits")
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
