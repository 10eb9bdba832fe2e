/*
 * Tests the family SDK's add-child flow from the parent dashboard. One test fills the child's
 * details, picks a birth date, chooses the child's account, and checks the record the server
 * stored. The other test checks validation of the account number, the birth date, and the name.
 * Helpers wait for a node before acting, because each screen appears only after a server reply.
 */
package com.solravia.parentmodule

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.solravia.parentmodule.View.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The family SDK's add child: the parent dashboard's "Add child" link, the child's details, the child's account, the login QR. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class AddChildTest : FamilyTest() {
    /** David's parent dashboard, opened as the app's family banner opens it. */
    private fun dashboard(): ActivityScenario<MainActivity> = openSdk().also { waitForText("Hi, David") }

    /**
     * Matches either a test tag or a content description, since screens tag nodes both ways; all
     * matches are returned and callers take index 0.
     */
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
        // The text must match an option in the dropdown exactly.
        compose.onNodeWithText("Birth Certificate").performClick() // an ID type the server lists
        // The account number is typed into the ID-number field.
        type("addchild_idnumber_txtFld", account)
        compose.onNodeWithText("Accept terms").performClick()
    }

    private fun pickBirthDate() {
        clickTagged("Calendar Image")
        // The calendar opens the picker asynchronously, so the picker is waited for before the
        // cast.
        waitFor { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so (2014, 2, 9) is 9 March 2014, checked as "2014-03-09"
        // below.
        picker.updateDate(2014, 2, 9)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun parentAddsChildOnTheChildsAccountAndGetsItsLoginQr() {
        dashboard().use {
            details("Baraka", "0100200104001")
            pickBirthDate()
            clickTagged("addchild_next_btn")
            // The first account card on the review list is chosen.
            clickTagged("reviewaccount_crd_lst_0") // Baraka's own account
            waitForText("Child added successfully!")
            waitFor { tagged("qr_code_img").fetchSemanticsNodes().isNotEmpty() } // the child's login QR
            val child = server.bank.family.getAsJsonArray("children").map { it.asJsonObject }
                .first { it.get("accountNo").asString == "0100200104001" }
            assertEquals("Baraka Mwangi", child.get("userName").asString)
            assertEquals("Birth Certificate", child.get("idType").asString)
            // Only the first ten characters are compared, which drops any time part after the
            // date.
            assertEquals("2014-03-09", child.get("dob").asString.substring(0, 10)) // the picked birth date
        }
    }

    @Test
    fun accountNumberNeedsThirteenDigitsABirthDateAndTheChildsName() {
        dashboard().use {
            // A 12-digit number is one digit short, which should raise the length message and keep
            // Next off.
            details("Amani", "010020010400")
            waitForText("Account number should be 13 digits")
            tagged("addchild_next_btn")[0].assertIsNotEnabled()
            // Appending "1" gives 13 digits, the account of another child; Next still stays off
            // until a birth date is picked.
            type("addchild_idnumber_txtFld", "1")
            tagged("addchild_next_btn")[0].assertIsNotEnabled() // nor without the birth date
            pickBirthDate()
            tagged("addchild_next_btn")[0].assertIsEnabled().performClick()
            // The form now passes, but the server refuses the add because the account holder's
            // name differs from the child's.
            waitForText("The account is not in the name of the child") // Baraka's account, Amani's name
            // The children list still holds two entries, so the refused add stored nothing.
            assertEquals(2, server.bank.family.getAsJsonArray("children").size())
        }
    }
}
