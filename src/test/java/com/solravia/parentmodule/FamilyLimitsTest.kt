/*
 * Drives the parent's limit screens end to end under Robolectric and checks the numbers the server
 * stores in its family JSON. changeLimits opens the SDK and routes straight to the child list for
 * manageLimits. It then taps the child and a limit card and runs the test's own edits. It captures
 * the OtpLogin start-for-result, runs that activity separately with the OTP the server recorded
 * for CIF 100002, and hands its result back to the main activity. After the success screen, tests
 * read the child's limits entry and compare the stored values.
 */
package com.solravia.parentmodule

import android.app.Activity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.solravia.parentmodule.View.Dashboard.navInstance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The parent's limits for a child (the dashboard menu's "Manage limits"), against the stand-in server. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FamilyLimitsTest : FamilyTest() {
    /**
     * Matches on content description, not test tag, because the limit cards are clicked by
     * description; a node carrying only a matching tag never ends the wait.
     */
    private fun waitForTag(tag: String) = waitFor {
        compose.onAllNodesWithContentDescription(tag).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Signs the guardian in (the SDK's start), opens the child list of the dashboard menu's "Manage limits",
     * picks Amani and the limit card [card], runs [change] on the limits' screens, passes the OTP step and waits
     * for the success screen's button [done].
     */
    private fun changeLimits(card: String, done: String, change: () -> Unit) {
        openSdk().use { main ->
            waitForText("Amani Mwangi") // the dashboard
            // navInstance.navInstance is set by the dashboard, which is why the dashboard text is
            // awaited first; the !! throws if it is still null.
            main.onActivity { navInstance.navInstance!!.navigate("ChildListScreen/manageLimits/$it") }
            // Waits for the child list to show after the navigation.
            waitForText("Amani Mwangi")
            compose.onNodeWithText("Amani Mwangi").performClick()
            waitForTag(card)
            compose.onNodeWithContentDescription(card).performClick()
            change()
            // the bank asks for the OTP: OtpLogin, whose result opens the success screen
            var otpIntent: android.content.Intent? = null
            waitFor {
                // nextStartedActivityForResult removes each entry as it is read, so the ?: keeps
                // the OtpLogin intent once found; entries whose class name does not end in
                // OtpLogin are dropped.
                main.onActivity { otpIntent = otpIntent ?: shadowOf(it).nextStartedActivityForResult?.intent?.takeIf { i -> i.component?.className?.endsWith("OtpLogin") == true } }
                otpIntent != null
            }
            // Snapshot taken before OtpLogin starts; the wait below treats a changed key agreement
            // as the sign that OtpLogin has set up its keys, and only then is the OTP typed.
            val keys = com.solravia.otpmodule.CommonKeyStore.keyAgreement
            ActivityScenario.launch<Activity>(otpIntent!!).use { login ->
                waitFor { server.lastOtp("100002") != null && com.solravia.otpmodule.CommonKeyStore.keyAgreement != keys }
                compose.onNodeWithTag("pinpad").performTextInput(server.lastOtp("100002"))
                compose.onNodeWithText("Submit").performClick()
                var result: android.content.Intent? = null
                // onActivity can throw once OtpLogin has finished and been destroyed, so
                // runCatching keeps the polling going until a result intent is seen.
                waitFor { runCatching { login.onActivity { result = shadowOf(it).resultIntent } }; result != null }
                // receiveResult matches the pending request by intent, so the same otpIntent
                // object captured above has to be passed back.
                main.onActivity { shadowOf(it).receiveResult(otpIntent, Activity.RESULT_OK, result) }
            }
            // The tag wait alone could pass before the text renders, so the button's words are
            // awaited as well.
            waitForTag(done)
            waitForText("Ok") // the success screen's button in words
        }
    }

    /**
     * Re-read from the server on each call; first throws NoSuchElementException when no entry has
     * this UUID, and with several matches the earliest in the array wins.
     */
    private fun limits() = server.bank.family.getAsJsonArray("limits").map { it.asJsonObject }
        .first { it.get("childUuid").asString == "c7d2e9f1-0001-4b3a-9c8d-000000000001" }

    /**
     * Requiring the set-text action skips other nodes sharing the description;
     * performTextReplacement clears the old value rather than appending.
     */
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
        // Values typed as 20000 and 5000 must come back from the server's JSON as these ints.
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
            // This field is matched by a worded description, unlike its tag-style neighbour.
            enter("approve limits per transaction text field", "3000")
            compose.onNodeWithTag("approvalLimit_perTransaction_perDay_update_btn").performClick()
            waitForTag("approvalLimit_confirm_btn")
            compose.onNodeWithTag("approvalLimit_confirm_btn").performClick()
        }
        assertEquals(listOf(8000, 3000), listOf(limits().get("approvalPerDay").asInt, limits().get("approvalPerTxn").asInt))
    }

    /** A child whose daily limit (so the most a per-transaction limit can be) is below one slider step gets the new-limits screen. */
    @Test
    fun newSendMoneyLimitsOpenForAChildWithADailyLimitBelowOneStep() {
        // Appends a second entry for the same child with daily and per-transaction limits of 50;
        // the screen is then expected to show 50.00.
        server.bank.family.getAsJsonArray("limits").add(com.google.gson.JsonParser.parseString("""{"childUuid": "c7d2e9f1-0001-4b3a-9c8d-000000000001",
            "limitId": "LMCH001", "guardianCif": "100002", "dailyTxnLimit": 50, "perTxnLimit": 50, "approvalPerDay": 2000, "approvalPerTxn": 500}"""))
        // Repeats changeLimits' opening steps but stops at the new-limits screen: the test passes
        // once the per-transaction field appears, with no OTP step.
        openSdk().use { main ->
            waitForText("Amani Mwangi")
            main.onActivity { navInstance.navInstance!!.navigate("ChildListScreen/manageLimits/$it") }
            waitForText("Amani Mwangi")
            compose.onNodeWithText("Amani Mwangi").performClick()
            waitForTag("manageLimits_sendMoney_crd")
            compose.onNodeWithContentDescription("manageLimits_sendMoney_crd").performClick()
            waitForText("50.00")
            compose.onNodeWithTag("sendMoney_transactionLimits_update_btn").performClick()
            waitForTag("sendMoney_perTransLimit_txtFld")
        }
    }

    /**
     * Delegates to FamilyTest's shared back-arrow check with this screen's two strings.
     */
    @Test
    fun manageLimitsBackArrowReturnsToTheDashboard() = backArrowReturnsToTheDashboard("Manage limits", "Manage Limits")
}
