package com.solravia.parentmodule

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.jalretix.chasetest.ui.BankTest
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.parentmodule.View.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Compose's AndroidUiDispatcher.Main outlives a test, but Robolectric clears the main looper and Choreographer it
 * has posted to: a test class with Compose calls this before each test, else the dispatcher waits on a dispatch that
 * never comes and no later test's Compose idles. What it still holds (GlobalSnapshotManager's resumed consumer, which
 * applies the global snapshot's changes) is posted again: left there, no later write wakes it.
 */
fun resetComposeDispatcher() {
    val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    for (owner in listOf(ui, ui.frameClock)) ReflectionHelpers.setField(owner, "choreographer", Choreographer.getInstance())
    ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false)
    ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false)
    ui.dispatch(EmptyCoroutineContext) {}
}

/**
 * The family SDK's tests against the stand-in server (BankTest's, with the manifest's providers started as on a
 * phone): a connected network and the SDK's statics as in a fresh process each test, the SDK opened as the app's
 * family banner opens it.
 */
abstract class FamilyTest : BankTest() {
    /** What an earlier test left that never lets Compose idle, cleared before the Compose rule first waits for idle. */
    @get:Rule(order = 0)
    val leftovers = object : ExternalResource() {
        override fun before() {
            resetComposeDispatcher()
            com.solravia.mdbcommon.LoaderManager.forceHideLoader() // a loader left on
        }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        StateManagement.error_message = ""
        StateManagement.mfa_response = ""
        com.solravia.corenetwork.AppCookieStore.clear()
        com.solravia.parentmodule.View.Common.OTPSessionValues.firstAuthToken = "" // no SDK session yet, as in a fresh process
        com.solravia.otpmodule.CommonKeyStore.pugKeyState = false // nor a key exchange: the SDK keeps the secret of its first one
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** David's parent dashboard: the SDK's activity as ParentAppAccessClass.initializeSDK starts it (initSDKDeeplinking with a notification's [payload]). */
    protected fun openSdk(payload: Map<String, String>? = null): ActivityScenario<MainActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyApplicationModule.init(app)
        SharedPreferenceManager.init(host)
        if (payload == null) ParentAppAccessClass.initializeSDK(host, "100002", "0722000111", "en", "", "family.portal.example", "")
        else ParentAppAccessClass.initSDKDeeplinking(host, "100002", "0722000111", "en", payload)
        ParentSdkEvents.registerCallbacks({})
        return ActivityScenario.launch(shadowOf(host).nextStartedActivity)
    }

    /** Waits for the server's replies: they reach the screens through the main looper. */
    protected fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    protected fun waitForText(text: String) =
        waitFor { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** The dashboard menu's [entry] opens the screen titled [title]; its back arrow returns to the dashboard it came from, so system back there does not reopen it. */
    protected fun backArrowReturnsToTheDashboard(entry: String, title: String) {
        openSdk().use { main ->
            waitForText("Amani Mwangi")
            val bar = hasClickAction() and hasAnyAncestor(hasTestTag("nav_bar"))
            compose.onAllNodes(bar)[0].performClick() // the menu
            waitForText(entry)
            compose.onNodeWithText(entry).performClick()
            waitForText(title)
            compose.onAllNodes(bar)[0].performClick() // its back arrow
            waitFor { compose.onAllNodesWithText(title).fetchSemanticsNodes().isEmpty() }
            waitForText("Amani Mwangi")
            main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
            assertTrue(compose.onAllNodesWithText(title).fetchSemanticsNodes().isEmpty())
        }
    }
}
