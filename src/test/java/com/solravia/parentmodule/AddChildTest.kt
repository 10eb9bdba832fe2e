package com.solravia.parentmodule

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.solravia.mdbcommon.apihandler.StateManagement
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.BankServer

/** The family SDK's add child: the parent dashboard's "Add child" link, the child's details, the child's account, the login QR. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class AddChildTest {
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
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
    }

    @After
    fun stop() = server.stop()

    /** David's parent dashboard, opened as the app's family banner opens it. */
    private fun dashboard(): ActivityScenario<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyApplicationModule.init(app)
        SharedPreferenceManager.init(host)
        ParentAppAccessClass.initializeSDK(host, "100002", "0722000111", "en", "", "family.portal.example", "")
        ParentSdkEvents.registerCallbacks({})
        val main = ActivityScenario.launch<MainActivity>(shadowOf(host).nextStartedActivity)
        waitForText("Hi, David")
        return main
    }

    private fun waitFor(condition: () -> Boolean) = try {
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()
        }
    } catch (e: Throwable) {
        val roots = compose.onAllNodes(androidx.compose.ui.test.isRoot())
        for (i in 0 until roots.fetchSemanticsNodes().size) println("DEBUGTREE " + roots[i].printToString())
        throw e
    }

    private fun waitForText(text: String) =
        waitFor { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun tagged(tag: String) = compose.onAllNodes(hasTestTag(tag) or hasContentDescription(tag))

    private fun clickTagged(tag: String) {
        waitFor { tagged(tag).fetchSemanticsNodes().isNotEmpty() }
        tagged(tag)[0].performClick()
    }

    private fun type(tag: String, text: String) {
        waitFor { tagged(tag).fetchSemanticsNodes().isNotEmpty() }
        tagged(tag)[0].performTextInput(text)
    }

    /** The child-details form from the dashboard's "Add child" link: names, ID type, account number, terms accepted. */
    private fun details(firstName: String, account: String) {
        clickTagged("lbl_addchildsec")
        type("addchild_firstname_txtFld", firstName)
        type("addchild_lastname_txtFld", "Mwangi")
        clickTagged("addchild_idtype_dropdown")
        compose.onNodeWithText("Birth Certificate").performClick() // an ID type the server lists
        type("addchild_idnumber_txtFld", account)
        compose.onNodeWithText("Accept terms").performClick()
    }

    @Test
    fun parentAddsChildOnTheChildsAccountAndGetsItsLoginQr() {
        dashboard().use {
            details("Baraka", "0100200104001")
            clickTagged("Calendar Image")
            waitFor { ShadowDialog.getLatestDialog() is DatePickerDialog }
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(2014, 2, 9)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            clickTagged("addchild_next_btn")
            clickTagged("reviewaccount_crd_lst_0") // Baraka's own account
            waitForText("Child added successfully!")
            waitFor { tagged("qr_code_img").fetchSemanticsNodes().isNotEmpty() } // the child's login QR
            val child = server.bank.family.getAsJsonArray("children").map { it.asJsonObject }
                .first { it.get("accountNo").asString == "0100200104001" }
            assertEquals("Baraka Mwangi", child.get("userName").asString)
            assertEquals("Birth Certificate", child.get("idType").asString)
            assertEquals("2014-03-09", child.get("dob").asString.substring(0, 10)) // the picked birth date
        }
    }

    @Test
    fun accountNumberNeedsThirteenDigitsAndTheChildsName() {
        dashboard().use {
            details("Amani", "010020010400")
            waitForText("Account number should be 13 digits")
            tagged("addchild_next_btn")[0].assertIsNotEnabled()
            type("addchild_idnumber_txtFld", "1")
            tagged("addchild_next_btn")[0].assertIsEnabled().performClick()
            waitForText("The account is not in the name of the child") // Baraka's account, Amani's name
            assertEquals(2, server.bank.family.getAsJsonArray("children").size())
        }
    }
}
