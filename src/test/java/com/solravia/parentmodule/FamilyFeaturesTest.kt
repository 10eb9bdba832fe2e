package com.solravia.parentmodule

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.solravia.mfbearnings.View.parent_earnings.EarningsDashboard
import com.solravia.parentmodule.View.profilePhoto.ProfilePhoto
import java.io.File
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.View.Dashboard.navInstance
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.Lifecycle
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.compose.ui.test.onNodeWithTag
import org.robolectric.shadows.ShadowActivity
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.View.OtpLogin
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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

    /** Amani's card from the Card tab: its details, then its Manage screen with the bank's menu for it. */
    private fun manageAmanisCard() {
        waitForText("Amani Mwangi")
        clickTagged("Card") // the bottom bar's card tab
        clickText("Amani Mwangi 's Card")
        waitForText("VALID THRU 10/28")
        waitForText("**** **** **** 2002")
        clickTagged("cardDetails_manage_btn")
        waitForText("Amani Mwangi's Card")
    }

    /** The bank asks for the OTP: OtpLogin, started for a result over the SDK's screen, sends the one the server made ([meanwhile] runs as it opens). */
    private fun passOtp(main: ActivityScenario<MainActivity>, meanwhile: () -> Unit = {}) {
        var otp: ShadowActivity.IntentForResult? = null
        waitFor {
            main.onActivity { a ->
                otp = otp ?: generateSequence { shadowOf(a).nextStartedActivityForResult }
                    .firstOrNull { it.intent.component?.className == OtpLogin::class.java.name }
            }
            otp != null
        }
        meanwhile()
        val keys = CommonKeyStore.keyAgreement
        main.moveToState(Lifecycle.State.STARTED) // paused under OtpLogin
        ActivityScenario.launchActivityForResult<OtpLogin>(otp!!.intent).use { login ->
            waitFor { server.lastOtp("100002") != null && CommonKeyStore.keyAgreement != keys }
            compose.onNodeWithTag("pinpad").performTextInput(server.lastOtp("100002"))
            compose.onNodeWithText("Submit").performClick()
            waitFor { var done = true; runCatching { login.onActivity { done = it.isFinishing } }; done }
            val result = login.result
            main.moveToState(Lifecycle.State.RESUMED)
            main.onActivity { shadowOf(it).receiveResult(otp!!.intent, result.resultCode, result.resultData) }
        }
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
            waitFor { listOf("IN003", "IN001").all { family("notifications", "inboxId", it)!!.get("deleteStatus").asString == "YES" } }
        }
    }

    /** A delete the bank refuses (the alerts gone meanwhile, as from another phone) shows no success. */
    @Test
    fun refusedAlertDeletesShowNoSuccess() {
        dashboard().use {
            topBarButton(1)
            waitForText("Goal reached")
            synchronized(server.bank) { server.bank.family.getAsJsonArray("notifications").run { while (size() > 0) remove(0) } }
            fun refused(call: String) {
                waitFor { server.calls.contains("POST /$call") }
                repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } // its reply, an error
                assertTrue(compose.onAllNodes(tagged("notificationSuccess_btn")).fetchSemanticsNodes().isEmpty())
            }
            compose.onNodeWithText("Goal reached").performTouchInput { swipeLeft() } // its delete button
            clickTagged("Delete Icon")
            clickText("Yes")
            refused(Constants.readStatusNotification())
            clickText("Delete all")
            clickText("Yes")
            refused(Constants.deleteAllNotification())
            clickText("Task done")
            waitForText("Amani finished Read a book")
            clickText("Delete")
            clickText("Ok")
            refused(Constants.deleteOneNotification())
        }
    }

    @Test
    fun profilePhotoFromTheDrawerIsUploaded() {
        fun jpeg(dir: File, name: String) = File(dir, name).apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        dashboard().use { main ->
            topBarButton(0) // the menu: the drawer, its header's View profile
            clickTagged("dashboard_more_viewprofile_btn")
            var started: Intent? = null
            waitFor { main.onActivity { started = shadowOf(it).nextStartedActivity }; started != null }
            assertEquals(ProfilePhoto::class.java.name, started!!.component!!.className)
            ActivityScenario.launch<ProfilePhoto>(started).use { screen ->
                waitForText("David") // the nickname, from the profile fetch
                compose.onNodeWithContentDescription("profile_photo").performClick()
                clickText("Choose photo")
                screen.onActivity { a -> // the gallery answers with a JPEG from the app's FileProvider
                    val gallery = shadowOf(a).nextStartedActivityForResult
                    val picked = FileProvider.getUriForFile(a, "${a.packageName}.provider", jpeg(a.cacheDir, "picked.jpg"))
                    shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
                    val crop = shadowOf(a).nextStartedActivityForResult // then the cropper, with its result
                    assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
                    val cropped = Uri.fromFile(jpeg(a.cacheDir, "cropped.jpg"))
                    val result = CropImage.ActivityResult(picked, cropped, null, FloatArray(8), Rect(0, 0, 40, 40), 0, Rect(0, 0, 40, 40), 1)
                    shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
                }
                waitFor { family("guardians", "cif", "100002")!!.get("profileImage").asString.isNotEmpty() }
                val stored = Base64.decode(family("guardians", "cif", "100002")!!.get("profileImage").asString, Base64.DEFAULT)
                assertNotNull(BitmapFactory.decodeByteArray(stored, 0, stored.size))
                compose.onNodeWithContentDescription("profile_photo").performClick()
                waitForText("Remove photo") // offered once the screen shows the uploaded photo
            }
        }
    }

    @Test
    fun childCardsListOpensCardDetails() {
        dashboard().use {
            manageAmanisCard()
            waitForText("International Transactions Limits") // Amani's card services, from the bank's menu for his card
        }
    }

    @Test
    fun cardDetailsBackArrowKeepsTheCardList() {
        dashboard().use {
            waitForText("Amani Mwangi")
            clickTagged("Card")
            val details = { compose.onAllNodes(tagged("cardDetails_manage_btn")).fetchSemanticsNodes().isNotEmpty() }
            repeat(2) { // back on the list it stays there, and the card opens again
                clickText("Amani Mwangi 's Card")
                waitFor(details)
                compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("apbar_childdash")))[0].performClick()
                waitFor { !details() }
                compose.waitForIdle()
                assertFalse(details())
            }
        }
    }

    /** The card screen's Earnings tab hands the parent's session to the earnings module: Amani's request opens for the guardian. */
    @Test
    fun cardScreensEarningsTabOpensRequestsForTheGuardian() {
        var started: Intent? = null
        dashboard().use { main ->
            waitForText("Amani Mwangi")
            clickTagged("Card")
            waitForText("Amani Mwangi 's Card")
            clickTagged("Earnings") // the card screen's own bottom bar
            waitFor { main.onActivity { started = started ?: shadowOf(it).nextStartedActivity }; started != null }
        }
        assertEquals(EarningsDashboard::class.java.name, started!!.component!!.className)
        for (text in listOf("Pending for Approval", "Wash the car")) ActivityScenario.launch<Activity>(started).use { screen ->
            waitForText(text) // the dashboard's pending card, then the request in its list
            compose.onAllNodesWithText(text, substring = true)[0].performClick()
            started = null
            waitFor { screen.onActivity { started = shadowOf(it).nextStartedActivity }; started != null }
        }
        ActivityScenario.launch<Activity>(started).use { waitForText("Approve") } // its details, for the guardian
    }

    @Test
    fun childsCardIsBlockedOnceAfterTheOtp() {
        dashboard().use { main ->
            manageAmanisCard()
            clickTagged("manageDetailView_blockCard_switch")
            clickText("Select") // the reasons for a block
            clickText("Lost card")
            compose.onNodeWithContentDescription("blockCard_next_btn").performClick() // the sheet's Next (the sheet has the tag too)
            passOtp(main)
            waitForText("Card blocked successfully")
            assertEquals(1, compose.onAllNodesWithText("successfully", substring = true).fetchSemanticsNodes().size)
            // the dialog's one button shows its label (the kit's popup button drew none)
            compose.onNode(hasContentDescription("blockCompletion_lbl") and hasText(ApplicationProvider.getApplicationContext<Application>().getString(R.string.OK))).assertExists()
            assertEquals("Blocked", server.bank.card("CRD2002").status)
            // the request the OTP step stopped, and one after it (not one per menu row)
            assertEquals(2, server.calls.count { it == "POST /" + Constants.postBlockCard("CRD2002") })
        }
    }

    /** Then a change the bank refuses (the card unlinked meanwhile, as from another phone) shows no success. */
    @Test
    fun childsCardLimitIsChangedAfterTheOtp() {
        dashboard().use { main ->
            fun change(limit: String, meanwhile: () -> Unit = {}) {
                manageAmanisCard()
                clickText("Domestic Transactions Limits")
                waitForText("ATM Withdrawals")
                compose.onAllNodes(hasContentDescription("domesticTransactionLimitsView_limitAmt_txtFld") and hasSetTextAction())[0]
                    .performTextReplacement(limit)
                compose.onNodeWithContentDescription("domesticTransactionLimitsView_update_btn").performScrollTo().performClick()
                clickTagged("confirmDomesticTransaction_confirm_btn")
                passOtp(main, meanwhile)
            }
            change("8000")
            waitForText("Limit has been updated successfully")
            assertEquals(8000, server.bank.card("CRD2002").limits["DOM.ATM"]!!.toInt())
            clickTagged("domesticSuccessView_ok_btn") // to the dashboard
            change("9000") { synchronized(server.bank) { server.bank.family.getAsJsonArray("childCards").run { remove(first { it.asJsonObject.get("cardId").asString == "CRD2002" }) } } }
            waitForText("Unsuccessful")
        }
    }

    @Test
    fun childsCardPinIsResetThenSetAfterTheOtp() {
        dashboard().use { main ->
            manageAmanisCard()
            clickText("Reset PIN")
            clickTagged("Calendar Image") // the date of birth, from the date picker
            waitFor { ShadowDialog.getLatestDialog() is DatePickerDialog }
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
                updateDate(2012, 4, 12)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            compose.onNode(hasContentDescription("resetCardPin_cvv_txtFld") and hasSetTextAction()).performTextInput("654")
            clickTagged("nextPinBtn") // the bank checks CVV and date of birth, then the new PIN
            for (field in listOf("setPin_pin_txtFld", "setPin_confirmPin_txtFld")) {
                waitFor { compose.onAllNodes(hasContentDescription(field) and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
                compose.onNode(hasContentDescription(field) and hasSetTextAction()).performTextInput("2468")
            }
            clickTagged("setPin_confirm_btn")
            passOtp(main)
            waitForText("Pin changed successfully")
            assertEquals("2468", server.bank.card("CRD2002").pin)
        }
    }

    @Test
    fun childWithoutCardGetsPrepaidCardLinked() {
        dashboard().use {
            waitForText("Zawadi Mwangi")
            clickTagged("Card") // the bottom bar's card tab
            waitForText("Amani Mwangi 's Card") // the cards are in: only Zawadi has none
            clickTagged("manageCardList_addCard_btn")
            waitForText("VALID THRU 11/28") // the prepaid card list's expiry
            clickText("**** **** **** 2001")
            waitForText("Card linked to Zawadi Mwangi")
            waitForText("VALID THRU 11/28") // the linked card's expiry
            assertEquals("CH002", family("childCards", "cardId", "CRD2001")!!.get("userId").asString)
        }
    }

    /** A link that cannot be sent says why, not that the card is linked already. */
    @Test
    fun prepaidCardLinkWithoutNetworkSaysWhy() {
        dashboard().use {
            waitForText("Zawadi Mwangi")
            clickTagged("Card")
            waitForText("Amani Mwangi 's Card")
            clickTagged("manageCardList_addCard_btn")
            waitForText("VALID THRU 11/28")
            val cm = app.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()) // the network drops
            clickText("**** **** **** 2001")
            waitForText("No internet connection")
        }
    }

    @Test
    fun newCardIsOrderedToTheEditedAddress() {
        dashboard().use { main ->
            clickTagged("dashboard_view_btn") // Amani's dashboard: the child the card is for
            waitFor { Constants.childUID.isNotEmpty() }
            main.onActivity { navInstance.navInstance!!.navigate("NewCard") }
            waitForText("Junior Debit Card") // the physical card's page, from the server
            clickTagged("btn_select")
            waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Amani M") // the card holder name
            compose.onNodeWithContentDescription("Click to upload").performClick() // a photo of the phone's, cropped
            clickText("Choose from gallery")
            main.onActivity { a ->
                val face = File(a.cacheDir, "face.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
                shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(a, "${a.packageName}.provider", face)))
            }
            val cropBox = hasClickAction() and hasAnyAncestor(isDialog())
            waitFor { compose.onAllNodes(cropBox).fetchSemanticsNodes().size == 2 }
            compose.onAllNodes(cropBox)[1].performClick() // its check: the crop is the face, and the box closes
            waitFor { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
            clickTagged("p_imgsample2.png") // a face from the gallery
            clickTagged("btn_saveCard") // to the address
            waitForText("P.O. Box 100") // the address the card goes to
            clickText("Edit")
            waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 4 }
            waitFor { compose.onAllNodes(hasSetTextAction() and hasText("P.O. Box 100")).fetchSemanticsNodes().isNotEmpty() } // the form holds it
            listOf("12 Elm Road", "Kilimani", "Nairobi", "00200").forEachIndexed { i, text ->
                compose.onAllNodes(hasSetTextAction())[i].performTextReplacement(text)
            }
            clickText("Save")
            waitForText("Please confirm your details") // AddCardFinal
            val amani = family("children", "userId", "CH001")!!
            assertEquals("12 Elm Road", amani.getAsJsonObject("address").get("addressLine1").asString)
            assertEquals("Amani M", amani.get("cardHolderName").asString)
            waitForText("12 Elm Road, Kilimani")
            main.onActivity { navInstance.navInstance!!.navigate("SaveAddress") } // the form again, as Address's Edit opens it: it stays
            clickText("Save")
            waitForText("Please confirm your details")
            clickText("Confirm")
            waitForText("Your card ordered successfully!")
            val order = family("cardOrders", "userId", "CH001")!!
            assertEquals("Amani M", order.get("cardHolderName").asString)
            assertEquals(32, Base64.decode(order.get("cardFace").asString, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }.width)
            assertTrue(order.getAsJsonObject("address").toString().contains("00200"))
            // Ok to the dashboard; the screen opened again later neither orders again nor says so
            clickTagged("addCard_success__btn")
            waitForText("Hi, David")
            main.onActivity { navInstance.navInstance!!.navigate("AddCardFinal") }
            waitForText("Please confirm your details")
            val shown = System.currentTimeMillis()
            waitFor { System.currentTimeMillis() - shown > 2_000 }
            assertTrue(compose.onAllNodesWithText("Your card ordered successfully!").fetchSemanticsNodes().isEmpty())
            assertEquals(1, server.bank.family.getAsJsonArray("cardOrders").size())
        }
    }

    @Test
    fun fundingAChildMovesTheMoneyAfterTheOtp() {
        val child = server.bank.account("0100200002000").balance
        dashboard().use { main ->
            waitForText("Amani Mwangi")
            clickTagged("dashboard_addmoney_btn") // Amani's Add money
            waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            waitForText("*********2000") // Amani's account, the one the money goes to (else Next sends none)
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("200")
            clickTagged("add_fund_btn_next")
            passOtp(main)
            waitFor { server.bank.account("0100200002000").balance.compareTo(child.add(BigDecimal("200.00"))) == 0 }
            waitForText("Amount transferred successfully")
        }
    }
}
