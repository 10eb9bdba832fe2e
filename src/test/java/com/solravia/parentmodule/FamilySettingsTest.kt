/*
 * Runs the parent's settings flows under Robolectric and checks their effect on the child record
 * in server.bank.family. settings() opens the SDK, taps the first clickable node under nav_bar,
 * then Settings, an entry and the child, and passes the main scenario to the test body. The
 * password flow finds OtpLogin among started activities and feeds it the OTP recorded for CIF
 * 100002. The main activity is then moved to STARTED and back to RESUMED so the settings screen
 * sends the change. One test checks that the shared isOTPBlock flag, left set by an unanswered
 * OTP, is cleared when the SDK opens again.
 */
package com.solravia.parentmodule

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonObject
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.View.OtpLogin
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.View.pCard.isOTPBlock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The parent's settings (the dashboard menu's "Settings"): a child's controls, login QR and password, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class FamilySettingsTest : FamilyTest() {
    private fun clickText(text: String) {
        waitForText(text)
        // Clicks the first match, so a text shown in several nodes does not fail the single-node
        // check.
        compose.onAllNodesWithText(text)[0].performClick()
    }

    /**
     * Some nodes carry a testTag and others a contentDescription; either one satisfies this
     * matcher.
     */
    private fun tagged(tag: String): SemanticsMatcher = hasTestTag(tag) or hasContentDescription(tag)

    private fun clickTagged(tag: String) {
        waitFor { compose.onAllNodes(tagged(tag)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(tagged(tag))[0].performClick()
    }

    /**
     * Read fresh on every call so assertions see the server's state after each request; first
     * throws if no child has userId CH001.
     */
    private fun amani(): JsonObject = server.bank.family.getAsJsonArray("children").map { it.asJsonObject }
        .first { it.get("userId").asString == "CH001" }

    /** David's dashboard from the app's family banner, its menu's Settings, the [entry] card and his son Amani. */
    private fun settings(entry: String, run: (ActivityScenario<MainActivity>) -> Unit) {
        openSdk().use { main ->
            waitForText("Amani Mwangi")
            // The menu button is taken as the first clickable node under nav_bar; the index relies
            // on that order.
            val menu = hasClickAction() and hasAnyAncestor(hasTestTag("nav_bar"))
            waitFor { compose.onAllNodes(menu).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(menu)[0].performClick()
            clickText("Settings")
            clickText(entry)
            clickText("Amani Mwangi")
            run(main)
        }
    }

    /**
     * Null when the child has no controls object or no entry for type; the tests wait for the
     * string values "0" and "1".
     */
    private fun control(type: String) = amani().getAsJsonObject("controls")?.get(type)?.asString

    @Test
    fun parentSwitchesAChildsProfileAndAppControls() {
        settings("Manage Child Profile") { main ->
            clickText("Change Picture or Avatar")
            // Polls the server until the tapped control reads "0".
            waitFor { control("CHANGE_PROFILE") == "0" }
            repeat(2) { // back to the settings' entries
                main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                // Idling after each press makes the second press act on the screen the first one
                // left.
                compose.waitForIdle()
            }
            clickText("Manage Child App Control")
            clickText("Amani Mwangi")
            clickText("Refer a Friend")
            waitFor { control("REFER_FRIEND") == "1" }
        }
    }

    @Test
    fun expiredLoginQrIsRegeneratedThenShared() {
        settings("Manage Child PIN") { main ->
            waitForText("Expired")
            // Taken before regenerating so the assertion below shows the server stored a different
            // token.
            val old = amani().get("qrToken").asString
            clickTagged("manage_child_pin_regenerateqr_btn")
            waitForText("Please use this QR code for child login") // the new code, active
            assertNotEquals(old, amani().get("qrToken").asString)
            clickTagged("manage_child_pin_shareqr_btn")
            var share: Intent? = null // the share sheet, the code's image from the app's FileProvider
            // Drains the started activities and keeps the first chooser; if none was started,
            // share stays null and the !! below fails the test.
            main.onActivity { a -> share = generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER } }
            val send = share!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("content://com.jalretix.chasetest.ui.provider/cache/qr_code_image.png", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        }
    }

    private fun enterPassword(password: String) {
        // Requires the set-text action because other nodes may carry the same tag.
        waitFor { compose.onAllNodes(tagged("manage_password_child_new_password_txtFld") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(tagged("manage_password_child_new_password_txtFld") and hasSetTextAction()).performTextInput(password)
        compose.onNode(tagged("manage_password_child_confirm_password_txtFld") and hasSetTextAction()).performTextInput(password)
        clickTagged("manage_password_child_next_btn")
    }

    @Test
    fun childsPasswordChangesAfterTheOtp() {
        settings("Manage Child Password") { main ->
            enterPassword("Safari2026")
            var otp: Intent? = null // the bank asks for the OTP: OtpLogin
            waitFor {
                main.onActivity { a ->
                    otp = otp ?: generateSequence { shadowOf(a).nextStartedActivity }
                        .firstOrNull { it.component?.className == OtpLogin::class.java.name }
                }
                otp != null
            }
            val keys = CommonKeyStore.keyAgreement
            ActivityScenario.launch<OtpLogin>(otp!!).use { login ->
                waitFor { server.lastOtp("100002") != null && CommonKeyStore.keyAgreement != keys }
                compose.onNodeWithTag("pinpad").performTextInput(server.lastOtp("100002"))
                compose.onNodeWithText("Submit").performClick()
                // onActivity throws once OtpLogin is destroyed, so a failure counts as finished.
                waitFor { var done = true; runCatching { login.onActivity { done = it.isFinishing } }; done }
            }
            // OtpLogin was launched on its own, so pausing and resuming the main activity is what
            // brings the settings screen back.
            main.moveToState(Lifecycle.State.STARTED) // back on the settings screen: it sends the change
            main.moveToState(Lifecycle.State.RESUMED)
            waitForText("Password changed successfully")
            assertEquals("Safari2026", amani().get("password").asString)
            // Counts PUTs to the change-password path; the value after the first send is the
            // baseline.
            val sent = { server.calls.count { it == "PUT /" + Constants.changePasword() } }
            val once = sent()
            main.moveToState(Lifecycle.State.STARTED) // paused and resumed again: the change is not sent again
            main.moveToState(Lifecycle.State.RESUMED)
            // waitUntil throws on timeout, the expected outcome here; runCatching swallows it so
            // the equality check decides.
            runCatching { compose.waitUntil(2_000) { sent() > once } }
            assertEquals(once, sent())
        }
    }

    @Test
    fun otpLockLeftUnansweredIsClearedWhenTheSdkOpensAgain() {
        settings("Manage Child Password") {
            enterPassword("Safari2026")
            // The scope closes with the OTP request still pending.
            waitFor { isOTPBlock } // the bank asks for the OTP, which is left unanswered
        }
        openSdk().use { waitFor { !isOTPBlock } }
    }

    @Test
    fun passwordShorterThanTheBanksMinimumIsRefused() {
        settings("Manage Child Password") {
            enterPassword("Kit7") // the bank's minimum is 8: refused before any OTP
            waitForText("Sorry unable to service your request.")
            // No activity was started, so OtpLogin never opened.
            it.onActivity { a -> assertEquals(null, shadowOf(a).nextStartedActivity) }
            // The child record has no password field, so nothing was stored.
            assertEquals(null, amani().get("password"))
        }
    }
}
