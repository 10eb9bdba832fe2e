/*
 * Builds the dashboard's modal navigation drawer: a sheet 80% of the screen wide and full height,
 * with a white background and the accessibility description "dashboard_drawer". All menu content
 * is delegated to ViewChildGoalsDrawerSheet, which receives every constructor argument unchanged,
 * so the shared states are read and written there rather than here.
 */
package com.solravia.parentmodule.View.Dashboard

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavHostController
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the states and controllers only to forward them; the MutableState objects are passed by
 * reference, so changes made inside the sheet are seen by whoever created those states.
 */
internal class ViewChildGoalsDrawerContent(
    private val profilePicState: MutableState<Bitmap?>,
    private val nicknameState: MutableState<String>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val navController: NavHostController,
    private val context: Context,
    private val submenuState: MutableState<Boolean>,
    private val menuBannerState: MutableState<List<NavItems>>,
    private val selectedItemIndexState: MutableState<Int>,
    private val viewModel: DashboardViewModel,
    private val isErrorPopState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // The content lambda runs in a ColumnScope, which is handed on as this so the sheet's
        // header and cards stack vertically inside the drawer.
        ModalDrawerSheet(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.8f)
                .fillMaxHeight()
                .semantics { contentDescription = "dashboard_drawer" },
            drawerContainerColor = colorResource(R.color.white),
            content = {
                ViewChildGoalsDrawerSheet(profilePicState = profilePicState,
                    nicknameState = nicknameState,
                    scope = scope,
                    drawerState = drawerState,
                    navController = navController,
                    context = context,
                    submenuState = submenuState,
                    menuBannerState = menuBannerState,
                    selectedItemIndexState = selectedItemIndexState,
                    viewModel = viewModel,
                    isErrorPopState = isErrorPopState).invoke(this)
            }
        )
    }
}
