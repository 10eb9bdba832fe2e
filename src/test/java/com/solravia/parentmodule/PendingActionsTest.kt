package com.solravia.parentmodule

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mfbearnings.View.parent_earnings.PendingForApproval
import com.solravia.parentmodule.View.MainActivity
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

/** A child's requests waiting for the parent's approval (the dashboard menu's "Pending actions", the child dashboard's link), from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class PendingActionsTest {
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

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitForText(text: String) = waitFor { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** David's parent dashboard (the app's family banner), then [open] taps the way to Amani's pending requests. */
    private fun pendingStart(open: () -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyApplicationModule.init(ApplicationProvider.getApplicationContext())
        SharedPreferenceManager.init(host)
        ParentAppAccessClass.initializeSDK(host, "100002", "0722000111", "en", "", "family.portal.example", "")
        ParentSdkEvents.registerCallbacks({})
        var started: Intent? = null
        ActivityScenario.launch<MainActivity>(shadowOf(host).nextStartedActivity).use { main ->
            waitForText("Amani Mwangi") // the dashboard with the children
            open()
            main.onActivity { started = shadowOf(it).nextStartedActivity }
        }
        assertEquals(PendingForApproval::class.java.name, started!!.component!!.className)
        assertEquals(listOf("PA", "CH001"), listOf(started!!.getStringExtra("status"), started!!.getStringExtra("childID")))
        return started!!
    }

    @Test
    fun pendingActionsListsTheChildsRequestsWaitingForApproval() {
        var started = pendingStart {
            compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("nav_bar")))[0].performClick() // the menu
            waitForText("Pending actions")
            compose.onNodeWithText("Pending actions").performClick()
            waitForText("Pending Actions")
            waitForText("Amani Mwangi")
            compose.onNodeWithText("Amani Mwangi").performClick()
        }
        ActivityScenario.launch<PendingForApproval>(started).use { list ->
            waitForText("Wash the car") // Amani's request WF001
            compose.onNodeWithText("Wash the car").performClick()
            list.onActivity { started = shadowOf(it).nextStartedActivity }
        }
        assertEquals("WF001", started.getStringExtra("taskID"))
        ActivityScenario.launch<Activity>(started).use { waitForText("Requested on") } // its details, for the guardian
    }

    @Test
    fun childDashboardsPendingRequestsOpenTheChildsList() {
        pendingStart {
            compose.onAllNodesWithContentDescription("dashboard_view_btn")[0].performClick() // Amani's dashboard
            waitFor { compose.onAllNodes(hasText("Pending requests") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("Pending requests") and hasClickAction()).performClick()
        }
    }
}
