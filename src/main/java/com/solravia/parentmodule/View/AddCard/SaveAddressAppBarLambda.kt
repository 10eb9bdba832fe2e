/*
 * Draws the Edit Address top bar as a class implementing the (Composer, Int) -> Unit content
 * lambda, so it can be passed where such a content slot is expected. A tap on the back icon goes
 * through the companion helper, which uses the NavHostController given to the constructor.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.parentmodule.R

// Top app bar of the "Edit Address" screen; the back icon navigates to the address list.
internal class SaveAddressAppBarLambda(private val navController: NavHostController) :
    (Composer, Int) -> Unit {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the last
        // output is kept; skipToGroupEnd moves the composer past this group so the groups after it
        // stay aligned.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                718326957,
                changed,
                -1,
                "com.solravia.parentmodule.View.AddCard.SaveAddress.<anonymous> (SaveAddress.kt:192)",
            )
        }
        AppBar(
            "appbar_address",
            TitleType.Text("Edit Address"),
            painterResource(R.drawable.common_back),
            onBackClick = { navigateToAddress(navController) },
            textColor = Color.Black,
            containerColor = Color.White,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {

        /**
         * Pushes the Address route onto the back stack rather than popping back to an earlier
         * entry.
         */
        private fun navigateToAddress(navController: NavHostController) {
            navController.navigate("Address")
        }
    }
}
