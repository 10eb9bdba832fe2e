/*
 * Wraps the dashboard drawer content in a Material 3 modal drawer sheet that is 80% of the
 * available width, full height and white. The class receives the drawer's shared states, coroutine
 * scope, drawer state and navigation controller, and passes all of them unchanged to
 * DashboardDrawerSheetContent. That content is invoked inside the sheet's ColumnScope, so both
 * classes read and write the same state objects.
 */
package com.solravia.parentmodule.View.Dashboard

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
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no state of its own; every constructor value exists only to be forwarded to the sheet
 * content.
 */
internal class DashboardDrawerLambda(
  private val profilepic: MutableState<Bitmap?>,
  private val nickname: MutableState<String>,
  private val scope: CoroutineScope,
  private val drawerState: DrawerState,
  private val navController: NavHostController,
  private val context: MainActivity?,
  private val submenu: MutableState<Boolean>,
  private val menuBanner: MutableState<List<NavItems>>,
  private val selectedItemIndex: MutableState<Int>,
  private val viewModel: DashboardViewModel,
  private val isErrorPop: MutableState<Boolean>
) {

  @Composable
    operator fun invoke() {
        // The resource colour is resolved during composition and is used as the sheet's container
        // colour.
        val navHeaderBgColor = colorResource(R.color.white)

        ModalDrawerSheet(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .fillMaxHeight()
                .semantics {
                    // Gives the sheet a fixed semantics label, so lookups by content description
                    // can find the drawer.
                    contentDescription = "dashboard_drawer"
                },
            drawerContainerColor = navHeaderBgColor
        ) {

            // A new content object is built on each recomposition and invoked with the sheet's
            // ColumnScope (`this`) as its column receiver.
            DashboardDrawerSheetContent(profilepic=profilepic, nickname=nickname, scope=scope, drawerState=drawerState, navController=navController, context=context, submenu=submenu, menuBanner=menuBanner, selectedItemIndex=selectedItemIndex, viewModel=viewModel, isErrorPop=isErrorPop).invoke(this)
        }
    }

}
