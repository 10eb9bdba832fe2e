/*
 * Each test opens the parent dashboard through FamilyTest's openSdk, drives the Compose screens to
 * Amani's pending requests, and reads the Intent the SDK tried to start. Robolectric records an
 * activity start without running it, so each recorded Intent is checked and then launched in its
 * own ActivityScenario. pendingStart covers both routes that lead to the list, the menu and the
 * child dashboard. Each route must give PendingForApproval with status "PA" and child "CH001". A
 * notification payload instead goes straight to a request's details.
 */
package com.solravia.parentmodule

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.solravia.mfbearnings.View.parent_earnings.PendingForApproval
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A child's requests waiting for the parent's approval (the dashboard menu's "Pending actions", the child dashboard's link), from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class PendingActionsTest : FamilyTest() {
    /** David's parent dashboard (the app's family banner), then [open] taps the way to Amani's pending requests. */
    private fun pendingStart(open: () -> Unit): Intent {
        // The Intent is set inside the onActivity lambda, so it is held in a nullable var and read
        // once the scenario is closed.
        var started: Intent? = null
        openSdk().use { main ->
            waitForText("Amani Mwangi") // the dashboard with the children
            open()
            // This is read only after open() has run its taps, so the recorded start is the one
            // those taps caused.
            main.onActivity { started = shadowOf(it).nextStartedActivity }
        }
        // If nothing was started, started!! throws here and the test fails before any other check
        // runs.
        assertEquals(PendingForApproval::class.java.name, started!!.component!!.className)
        // Both extras go into one list so one assertion checks them as a pair, for example [PA,
        // CH001] against what the Intent carries.
        assertEquals(listOf("PA", "CH001"), listOf(started!!.getStringExtra("status"), started!!.getStringExtra("childID")))
        return started!!
    }

    @Test
    fun pendingActionsListsTheChildsRequestsWaitingForApproval() {
        // started is reused: it first holds the list's Intent and is then replaced by the details
        // Intent that the row tap records.
        var started = pendingStart {
            compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("nav_bar")))[0].performClick() // the menu
            waitForText("Pending actions")
            compose.onNodeWithText("Pending actions").performClick()
            waitForText("Pending Actions")
            waitForText("Amani Mwangi")
            compose.onNodeWithText("Amani Mwangi").performClick()
        }
        // The list is launched from the recorded Intent, so it gets the same status and childID
        // extras that pendingStart checked.
        ActivityScenario.launch<PendingForApproval>(started).use { list ->
            waitForText("Wash the car") // Amani's request WF001
            compose.onNodeWithText("Wash the car").performClick()
            list.onActivity { started = shadowOf(it).nextStartedActivity }
        }
        // The details Intent carries the id of the tapped row, WF001 for "Wash the car".
        assertEquals("WF001", started.getStringExtra("taskID"))
        ActivityScenario.launch<Activity>(started).use { waitForText("Requested on") } // its details, for the guardian
    }

    @Test
    fun pendingActionsBackArrowReturnsToTheDashboard() = backArrowReturnsToTheDashboard("Pending actions", "Pending Actions")

    @Test
    fun notifiedRequestOpensItsDetails() {
        var started: Intent? = null // the SDK opened from the notification of Amani's request WF001
        openSdk(mapOf("PWORKFLOWID" to "WF001", "PRECORDNAME" to "Wash the car")).use { main ->
            waitFor { main.onActivity { started = started ?: shadowOf(it).nextStartedActivity }; started != null }
        }
        // This Intent comes from the notification, not from the list, but it still has to name the
        // request and the pending status.
        assertEquals(listOf("WF001", "PA"), listOf(started!!.getStringExtra("taskID"), started!!.getStringExtra("status")))
        ActivityScenario.launch<Activity>(started).use { waitForText("Wash the car"); waitForText("Requested on") }
    }

    @Test
    fun childDashboardsPendingRequestsOpenTheChildsList() {
        pendingStart {
            // The first dashboard_view_btn opens Amani's dashboard.
            compose.onAllNodesWithContentDescription("dashboard_view_btn")[0].performClick() // Amani's dashboard
            // The match needs both the text and a click action, so the later onNode finds the one
            // clickable "Pending requests" node.
            waitFor { compose.onAllNodes(hasText("Pending requests") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("Pending requests") and hasClickAction()).performClick()
        }
    }
}
