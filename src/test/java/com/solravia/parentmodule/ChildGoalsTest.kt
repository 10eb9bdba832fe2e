package com.solravia.parentmodule

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The parent dashboard's Goals tab: the children with their goals' totals from the stand-in server; a child opens the goals module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class ChildGoalsTest : FamilyTest() {
    @Test
    fun goalsTabListsChildrenAndAChildsGoals() {
        openSdk().use {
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
