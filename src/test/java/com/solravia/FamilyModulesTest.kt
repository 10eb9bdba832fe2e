package com.solravia

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.gson.JsonObject
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.parentmodule.MyApplicationModule
import com.solravia.parentmodule.ParentAppAccessClass
import com.solravia.parentmodule.ParentSdkEvents
import com.solravia.parentmodule.View.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.BankServer

/** The family SDK's modules (tasks, earnings, goals, OTP) from the child dashboard, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class FamilyModulesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: BankServer

    @Before
    fun start() {
        server = BankServer.start(0)
        System.setProperty("bank.base.url", server.baseUrl())
        val app = ApplicationProvider.getApplicationContext<Application>()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitForText(text: String) = try { waitFor {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    } } catch (e: Throwable) {
        val roots = compose.onAllNodes(androidx.compose.ui.test.isRoot())
        for (i in 0 until roots.fetchSemanticsNodes().size) println("DEBUGTREE " + roots[i].printToString())
        throw e
    }

    private fun family(list: String): List<JsonObject> = server.bank.family.getAsJsonArray(list).map { it.asJsonObject }

    /** The family banner (as FamilySdkTest), then the child dashboard of Amani and a tap on one of its quick links. */
    private fun childDashboardLink(link: String): Pair<ActivityScenario<MainActivity>, Intent> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyApplicationModule.init(app)
        SharedPreferenceManager.init(host)
        ParentAppAccessClass.initializeSDK(host, "100002", "0722000111", "en", "", "family.portal.example", "")
        ParentSdkEvents.registerCallbacks({})
        val main = ActivityScenario.launch<MainActivity>(shadowOf(host).nextStartedActivity)
        waitForText("Amani Mwangi")
        compose.onAllNodesWithContentDescription("dashboard_view_btn")[0].performClick()
        waitForText(link)
        compose.onNodeWithText(link).performClick()
        var started: Intent? = null
        waitFor {
            main.onActivity { started = started ?: shadowOf(it).nextStartedActivityForResult?.intent ?: shadowOf(it).nextStartedActivity }
            started != null
        }
        return main to started!!
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp-xxhdpi") // the new-task form does not scroll once its date is picked
    fun parentCreatesTaskThatShowsInChildsList() {
        val (main, intent) = childDashboardLink("Tasks")
        main.use {
            ActivityScenario.launch<Activity>(intent).use {
                waitForText("Wash the car")
                compose.onNodeWithText("Wash the car").performClick()
                waitForText("Due Date")
                compose.onNode(hasSetTextAction() and hasText("Desription")).performTextInput("Both sides")
                compose.onNodeWithText("Due Date").performClick()
                (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
                compose.onNode(hasSetTextAction() and hasText("Reward Points")).performTextInput("150")
                compose.onNodeWithText("Submit Task").performClick()
                waitForText("Please confirm the task details")
                compose.onNodeWithText("Confirm").performClick()
                waitForText("Task created successfully")
            }
        }
        val task = family("tasks").last()
        assertEquals("CH001", task.get("assigneeUserId").asString)
        assertEquals("Wash the car", task.get("taskName").asString)
        assertEquals(150.0, task.get("rewardAmount").asDouble, 0.0)
        // the child's list of tasks to do
        ActivityScenario.launch<Activity>(Intent(ApplicationProvider.getApplicationContext(),
            com.solravia.mfbearnings.View.parent_earnings.EarningsandTaskList::class.java)
            .putExtra("status", "A").putExtra("childID", "CH001")).use {
            waitForText("Both sides")
        }
    }
}
