/*
 * Wraps the drawer content in a ModalDrawerSheet that takes 80% of the width and the full height,
 * has a white container, and carries the "dashboard_drawer" content description. It forwards all
 * eleven constructor values unchanged to ChildCardsDrawerContentLambda, which it invokes with the
 * sheet's ColumnScope.
 */
package com.solravia.parentmodule.View.pCard

import android.graphics.Bitmap

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavHostController

import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.Dashboard.NavItems
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

import kotlinx.coroutines.CoroutineScope

internal class ChildCardsDrawerLambda(
    private val profilePicDelegate: MutableState<Bitmap?>,
    private val nicknameDelegate: MutableState<String?>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val navController: NavHostController,
    private val context: MainActivity?,
    private val submenuDelegate: MutableState<Boolean>,
    private val menuBannerDelegate: MutableState<List<NavItems>>,
    private val selectedItemIndexDelegate: MutableState<Int>,
    private val viewModelDash: DashboardViewModel,
    private val isErrorPopDelegate: MutableState<Boolean>,
) {
    /**
     * Built once per instance rather than on every recomposition. Because fillMaxWidth(0.8f) is
     * used, the sheet leaves a fifth of the screen uncovered.
     */
    private val modifier = Modifier
        .fillMaxWidth(0.8f)
        .fillMaxHeight()
        .semantics { setDrawerDescription() }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke() {
        ModalDrawerSheet(
            modifier = modifier,
            drawerContainerColor = colorResource(R.color.white),
        ) {
            // A new content object is created on each composition of the sheet. The shared state
            // lives in the passed references rather than in that object.
            ChildCardsDrawerContentLambda(profilePicDelegate, nicknameDelegate, scope, drawerState, navController, context, submenuDelegate, menuBannerDelegate, selectedItemIndexDelegate, viewModelDash, isErrorPopDelegate).invoke(this)
        }
    }

    /**
     * An extension on SemanticsPropertyReceiver, so it can only run inside a semantics block such
     * as the one in modifier.
     */
    private fun SemanticsPropertyReceiver.setDrawerDescription() {
        this.contentDescription = "dashboard_drawer"
    }
}
