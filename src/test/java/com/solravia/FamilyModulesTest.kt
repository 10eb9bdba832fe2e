/*
 * Drives the family SDK's child modules end to end under Robolectric, which records activity
 * starts instead of performing them, so each test reads a started Intent and launches it as its
 * own ActivityScenario. childDashboardLink reaches a child's dashboard and returns the Intent
 * behind a quick link. approveRequest walks a request's list, details and Approve or Decline up to
 * OtpLogin, then hands the details and login scenarios to a lambda for the OTP step. Each test
 * ends by reading the server's family JSON and account balances, so it checks what the bank
 * recorded, not only what the screens showed.
 */
package com.solravia

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonObject
import com.solravia.parentmodule.FamilyTest
import com.solravia.parentmodule.View.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The family SDK's modules (tasks, earnings, goals, OTP) from the child dashboard, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class FamilyModulesTest : FamilyTest() {
    /**
     * Re-reads the named array on every call, so an assertion made after an action sees what the
     * server added; tests take last() as the entry just created, which relies on the server
     * appending new entries.
     */
    private fun family(list: String): List<JsonObject> = server.bank.family.getAsJsonArray(list).map { it.asJsonObject }

    /** The family banner (as FamilySdkTest), then the child dashboard of Amani and a tap on one of its quick links. */
    private fun childDashboardLink(link: String): Pair<ActivityScenario<MainActivity>, Intent> {
        val main = openSdk()
        waitForText("Amani Mwangi")
        // Index 0 is the first child's card; later assertions expect that child to be CH001.
        compose.onAllNodesWithContentDescription("dashboard_view_btn")[0].performClick()
        // Requires a click action as well as the text, so a plain label with the same text is not
        // matched; onNode below then needs exactly one such node.
        waitFor { compose.onAllNodes(hasText(link) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(link) and hasClickAction()).performClick()
        var started: Intent? = null
        waitFor {
            // A start for a result is also queued as a plain start, so either queue may yield it;
            // the Elvis keeps the first Intent found across polls.
            main.onActivity { // a start is kept in both lists
                val forResult = shadowOf(it).nextStartedActivityForResult?.intent
                started = started ?: shadowOf(it).nextStartedActivity ?: forResult
            }
            started != null
        }
        // The dashboard scenario is returned still open, and the caller closes it; the link's
        // Intent is not launched here.
        return main to started!!
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp-xxhdpi") // the new-task form does not scroll once its date is picked
    fun parentCreatesTaskThatShowsInChildsList() {
        // The Tasks Intent is launched inside main.use, so the dashboard stays alive under it.
        val (main, intent) = childDashboardLink("Tasks")
        main.use {
            ActivityScenario.launch<Activity>(intent).use {
                waitForText("Wash the car")
                compose.onNodeWithText("Wash the car").performClick()
                waitForText("Due Date")
                // The field is found by its label text together with a set-text action, so the
                // label node itself is not matched.
                compose.onNode(hasSetTextAction() and hasText("Desription")).performTextInput("Both sides")
                compose.onNodeWithText("Due Date").performClick()
                (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
                compose.onNode(hasSetTextAction() and hasText("Reward Points")).performTextInput("150")
                compose.onNodeWithText("Submit Task").performClick()
                // Submit only opens a confirmation step; the task is sent by Confirm.
                waitForText("Please confirm the task details")
                compose.onNodeWithText("Confirm").performClick()
                waitForText("Task created successfully")
            }
        }
        val task = family("tasks").last()
        assertEquals("CH001", task.get("assigneeUserId").asString)
        assertEquals("Wash the car", task.get("taskName").asString)
        // A delta of 0.0 makes the check exact: the typed "150" must be stored as 150.
        assertEquals(150.0, task.get("rewardAmount").asDouble, 0.0)
        // the child's list of tasks to do
        ActivityScenario.launch<Activity>(Intent(app,
            com.solravia.mfbearnings.View.parent_earnings.EarningsandTaskList::class.java)
            .putExtra("status", "A").putExtra("childID", "CH001")).use {
            // The description typed above shows up in the child's list (status "A", child CH001),
            // which shows that it reached the server.
            waitForText("Both sides")
        }
    }

    /**
     * A request of Amani's (a done task) from the list the earnings dashboard opens (onTaskClicked "S"), its
     * details and Approve: the bank asks for the OTP, so OtpLogin opens; [otp] gets its scenario.
     */
    private fun approveRequest(decline: String? = null, otp: (ActivityScenario<Activity>, ActivityScenario<Activity>) -> Unit) {
        // Only the childID extra of this link's Intent is used, to open the pending list below.
        val (main, cardIntent) = childDashboardLink("1 incomplete tasks") // sets the earnings module's ids
        main.use {
            // The pending list is launched directly with status "S", rather than through the
            // earnings dashboard.
            val list = ActivityScenario.launch<Activity>(Intent(app,
                com.solravia.mfbearnings.View.parent_earnings.PendingForApproval::class.java)
                .putExtra("status", "S").putExtra("childID", cardIntent.getStringExtra("childID")))
            waitForText("Wash the car")
            compose.onNodeWithText("Wash the car").performClick()
            var details: Intent? = null
            // The details Intent is taken from the list, and the list is closed before the details
            // screen is launched.
            list.onActivity { details = shadowOf(it).nextStartedActivity }
            list.close()
            val task = ActivityScenario.launch<Activity>(details!!)
            waitForText("Approve")
            if (decline == null) compose.onNodeWithText("Approve").performClick()
            else { // the reason, then Next
                compose.onNodeWithText("Decline").performClick()
                waitForText("Next")
                // The decline form has a single text field, so hasSetTextAction alone finds the
                // reason field.
                compose.onNode(hasSetTextAction()).performTextInput(decline)
                compose.onNodeWithContentDescription("pendingdecline_next_btn").performClick()
            }
            var otpIntent: Intent? = null
            // OtpLogin starts only after the bank answers Approve or Decline, so its Intent is
            // polled for.
            waitFor {
                task.onActivity { otpIntent = otpIntent ?: shadowOf(it).nextStartedActivity }
                otpIntent != null
            }
            // This snapshot lets the wait below detect the new key exchange that OtpLogin
            // performs.
            val keys = com.solravia.otpmodule.CommonKeyStore.keyAgreement
            ActivityScenario.launch<Activity>(otpIntent!!).use {
                // the OTP is sent, then the key exchange the OTP is encrypted with
                waitFor { server.lastOtp("100002") != null && com.solravia.otpmodule.CommonKeyStore.keyAgreement != keys }
                // The lambda runs while the login scenario is open; use closes it afterwards, and
                // the details scenario is closed explicitly below.
                otp(task, it)
            }
            task.close()
        }
    }

    /**
     * Throws NoSuchElementException if no approval has workflowId WF001.
     */
    private fun request() = family("approvals").first { it.get("workflowId").asString == "WF001" }

    @Test
    fun approvingARequestPaysTheRewardAfterTheOtp() {
        // The child's balance before approval is the base for the +200.00 check at the end.
        val child = server.bank.account("0100200002000").balance
        approveRequest { task, login ->
            compose.onNodeWithTag("pinpad").performTextInput(server.lastOtp("100002"))
            compose.onNodeWithText("Submit").performClick()
            // Depending on timing, OtpLogin may already be destroyed or only finishing; either
            // state counts as done.
            waitFor { login.state == androidx.lifecycle.Lifecycle.State.DESTROYED || isFinishing(login) }
            // The details screen is brought back to resumed, as it would be once OtpLogin closes,
            // so its resume handling runs.
            task.moveToState(androidx.lifecycle.Lifecycle.State.STARTED)
            task.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            waitFor { request().get("status").asString == "REL" }
            var status: Intent? = null // the request's status screen
            // The details screen starts the status screen itself; the Intent is polled because it
            // follows the bank's reply.
            waitFor { task.onActivity { status = shadowOf(it).nextStartedActivity }; status != null }
            assertTrue(status!!.component!!.className.endsWith("RequestStatusScreen"))
            assertEquals("Wash the car", status!!.getStringExtra("recordName")) // OtpLogin's, for the approved request
            ActivityScenario.launch<Activity>(status).use { screen -> // its Ok: back to the SDK's dashboard
                waitForText("Reference ID:")
                assertTrue(compose.onAllNodesWithText("AM 202205171301-321").fetchSemanticsNodes().isEmpty()) // no made-up reference
                compose.onNodeWithTag("pendingsuccess_ok_btn").performClick() // not the SDK's error popup behind (its button reads Ok too)
                var home: Intent? = null
                screen.onActivity { home = shadowOf(it).nextStartedActivity }
                // Ok must go to MainActivity with the route extra "ParentDashboard".
                assertEquals(listOf(MainActivity::class.java.name, "ParentDashboard"), listOf(home!!.component!!.className, home!!.getStringExtra("route")))
            }
            var details: Intent? = null // the details' own status screen once the bank has approved: the bank's reference
            // A second start from the details screen is expected: its own status screen, which
            // shows the bank's reference.
            waitFor { task.onActivity { details = details ?: shadowOf(it).nextStartedActivity }; details != null }
            assertTrue(details!!.component!!.className.endsWith("RequestStatusScreen"))
            ActivityScenario.launch<Activity>(details).use { waitForText(request().get("referenceId").asString) }
        }
        assertEquals("R", family("tasks").first { it.get("taskId").asString == "TK001" }.get("status").asString)
        // compareTo is used instead of equals, so scale is ignored: 200.0 and 200.00 compare as 0,
        // while equals would call them different.
        assertEquals(child.add(java.math.BigDecimal("200.00")).compareTo(server.bank.account("0100200002000").balance), 0)
    }

    @Test
    fun decliningARequestSendsTheTaskBackAfterTheOtp() {
        approveRequest(decline = "Not clean") { task, login ->
            compose.onNodeWithTag("pinpad").performTextInput(server.lastOtp("100002"))
            compose.onNodeWithText("Submit").performClick()
            // Only isFinishing is checked here; if the scenario is already gone, isFinishing also
            // returns true.
            waitFor { isFinishing(login) }
            task.moveToState(androidx.lifecycle.Lifecycle.State.STARTED)
            task.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            waitForText("Request Decline Successfully!")
        }
        assertEquals("REJ", request().get("status").asString)
        val task = family("tasks").first { it.get("taskId").asString == "TK001" }
        // A declined request sends TK001 back to status "A" and stores the typed reason.
        assertEquals(listOf("A", "Not clean"), listOf(task.get("status").asString, task.get("declineReason").asString))
    }

    @Test
    fun otpLoginWithAWrongCodeFails() {
        approveRequest { _, login ->
            val wrong = if (server.lastOtp("100002") == "000000") "111111" else "000000"
            compose.onNodeWithTag("pinpad").performTextInput(wrong)
            compose.onNodeWithText("Submit").performClick()
            waitForText("Sorry unable to service your request.")
            // After a wrong code the login screen stays open.
            assertTrue(!isFinishing(login))
        }
        // Neither the request nor the task changes: the request stays "PA" and the task stays "A".
        assertEquals("PA", request().get("status").asString)
        assertEquals("A", family("tasks").first { it.get("taskId").asString == "TK001" }.get("status").asString)
    }

    @Test
    fun parentCreatesGoalThatIsListed() {
        val (main, intent) = childDashboardLink("Goals")
        // This is the call's form in server.calls, a method, a space and a slash followed by the
        // path.
        val summary = "GET /" + com.solravia.parentmodule.Constants.getGoals(intent.getStringExtra("USER_ID")!!)
        // The parent dashboard has already fetched the goals, so only calls made after this count
        // are measured.
        val before = server.calls.count { it == summary } // the parent dashboard's
        main.use {
            ActivityScenario.launch<Activity>(intent).use {
                waitForText("A mountain bike")
                compose.onNodeWithContentDescription("goalsDashboard_create_btn").performClick()
                waitForText("Holiday")
                compose.onNodeWithText("Holiday").performClick()
                waitForText("Goal Amount")
                // A difference of exactly 1 means the form fetched the goals once while it was
                // drawn.
                assertEquals(1, server.calls.count { it == summary } - before) // the goals once, not on each recomposition
                compose.onNode(hasContentDescription("goalAmt_txField") and hasSetTextAction()).performTextInput("1200")
                compose.onNode(hasContentDescription("goalDesc_txField") and hasSetTextAction()).performTextInput("Mombasa trip")
                compose.onNodeWithText("Create").performClick()
                waitForText("Goal Created Successfully!")
                compose.onNodeWithContentDescription("goalCreate_success_btn").performClick()
                waitForText("Mombasa trip")
            }
        }
        val goal = family("goals").last()
        assertEquals(listOf("CH001", "Holiday", "1200"),
            listOf(goal.get("userId").asString, goal.get("goalName").asString, goal.get("goalAmount").asBigDecimal.toBigInteger().toString()))
    }

    /** A goal amount of a decimal point alone is no amount: Create stays off (it made a goal of 0). */
    @Test
    fun goalAmountOfAPointAloneKeepsCreateOff() {
        val (main, intent) = childDashboardLink("Goals")
        main.use {
            ActivityScenario.launch<Activity>(intent).use {
                waitForText("A mountain bike")
                compose.onNodeWithContentDescription("goalsDashboard_create_btn").performClick()
                waitForText("Holiday")
                compose.onNodeWithText("Holiday").performClick()
                waitForText("Goal Amount")
                // A lone "." parses to no amount, so Create must stay disabled even with a
                // description filled in.
                compose.onNode(hasContentDescription("goalAmt_txField") and hasSetTextAction()).performTextInput(".")
                compose.onNode(hasContentDescription("goalDesc_txField") and hasSetTextAction()).performTextInput("Mombasa trip")
                compose.onNodeWithText("Create").assertIsNotEnabled()
            }
        }
    }

    private fun isFinishing(s: ActivityScenario<Activity>): Boolean {
        // Starts as true, so a scenario whose activity is gone (onActivity throws, and runCatching
        // swallows it) counts as finishing.
        var finishing = true
        runCatching { s.onActivity { finishing = it.isFinishing } }
        return finishing
    }
}
