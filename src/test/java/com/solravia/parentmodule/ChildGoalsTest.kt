package com.solravia.parentmodule

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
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

/** The parent dashboard's Goals tab: the children with their goals' totals from the stand-in server; a child opens the goals module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class ChildGoalsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: BankServer

    @Before
    fun start() {
        com.solravia.mdbcommon.LoaderManager.forceHideLoader() // a loader an earlier test left on never lets Compose idle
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
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build())
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitForText(text: String) = waitFor {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun goalsTabListsChildrenAndAChildsGoals() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyApplicationModule.init(app)
        SharedPreferenceManager.init(host)
        ParentAppAccessClass.initializeSDK(host, "100002", "0722000111", "en", "", "family.portal.example", "")
        ActivityScenario.launch<MainActivity>(shadowOf(host).nextStartedActivity).use {
            waitForText("Amani Mwangi")
            compose.onAllNodesWithContentDescription("Goals")[0].performClick()
            waitFor { compose.onAllNodesWithTag("apbar_childgoals").fetchSemanticsNodes().isNotEmpty() }
            waitForText("Zawadi Mwangi")
            // each child's card asks for its goals: the saved total shows (Amani 5500, Zawadi 800)
            waitFor { listOf("5500.0", "800.0").any { compose.onAllNodesWithText(it, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() } }
            compose.onAllNodesWithText("View Goals")[0].performClick() // Amani's card opens the goals module for him
            var started: Intent? = null
            it.onActivity { a -> started = shadowOf(a).nextStartedActivity }
            assertEquals(com.solravia.mfbgoals.MainActivity::class.java.name, started!!.component!!.className)
            assertEquals("CH001", started!!.getStringExtra("USER_ID"))
        }
    }
}
