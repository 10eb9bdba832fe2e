/*
 * Renders the body of the child goals screen, choosing between an empty state and a scrolling list
 * according to the shared child list state. In the empty state it shows a prompt, a banner and an
 * add-child button that navigates to the "AddChild" route. Otherwise it fills a LazyColumn with
 * one ItemContent row per child. Every input is a MutableState owned by the caller, so reading
 * `.value` during composition makes this body recompose when the caller updates it. While isDimmed
 * is true it also starts dimmedDrawerEffect and draws a translucent overlay over the body.
 */
package com.solravia.parentmodule.View.Dashboard

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; every field is passed in by the scaffold, which builds a new instance
 * and invokes it on each composition of its content slot.
 */
internal class ChildGoalsBody(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val viewModelDash: DashboardViewModel,
    private val context: Context,
    private val availBalance: MutableState<String>,
    private val childDetailsList: MutableState<List<ChildDetailsGoals>>,
    private val navController: NavHostController,
    private val goalsSummaryMap: MutableState<Map<String, Pair<String, String>>>,
    private val selectedChildId: MutableState<String>,
    private val isDimmed: MutableState<Boolean>
) {
    /**
     * paddingValues comes from the enclosing Scaffold and is applied first, so the background and
     * content start below the top bar and above the bottom bar.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(LocalCustomColors.current.screenBackground),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Reading the list here subscribes this composable to it, so the screen switches
            // between the empty prompt and the list whenever the caller replaces the list.
            if (childDetailsList.value.isEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(12.dp))

                    Text(
                        text = dynamicStringResource(
                            "YOU_HAVE_NO_CHILD_PROFILE",
                            stringResource(R.string.YOU_HAVE_NO_CHILD_PROFILE)
                        ),
                        color = com.solravia.mdbcommon.theme.LocalCustomColors.current.primaryBlack,
                        style = AppFonts.h9
                    )

                    // CenterEnd alignment stacks the button over the right-hand end of the banner
                    // image; the image fills the width, so the box height follows the image's
                    // aspect ratio.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 10.dp),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        Image(
                            painter = painterResource(R.drawable.p_addchild_banner),
                            contentDescription = "child banner",
                            modifier = Modifier.fillMaxWidth()
                        )

                        CustomButtonSimpleCustomHeight(
                            tag = "manageCardList_addChild_btn",
                            onClick = {
                                navigateToAddChild(navController)
                            },
                            text = dynamicStringResource("ADD_CHILD", stringResource(R.string.ADD_CHILD)),
                            textStyle = AppFonts.h24,
                            width = 130.dp,
                            paddingEnd = 30.dp,
                            textSize = 10.sp,
                            height = 40.dp,
                            contentColor = Color.White,
                            containerColor = com.solravia.mdbcommon.theme.LocalCustomColors.current.primaryBlue
                        )
                    }
                }

            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp)
                ) {
                    // The state holders are passed rather than their current values, so each row
                    // reads the latest balance, summary map and selected child id.
                    buildChildList(childDetailsList = childDetailsList, viewModel = viewModelDash,
                        context = context, availBalance = availBalance, goalsSummaryMap = goalsSummaryMap, selectedChildId = selectedChildId)
                }
            }
        }
        // The overlay is emitted after the Column, so it is placed over the whole body when
        // isDimmed is true.
        if (isDimmed.value) {
            // The effect runs on the caller's scope rather than a composition-bound scope, so
            // leaving composition does not cancel it.
            scope.launch {
                dimmedDrawerEffect(drawerState)
            }
            // Semi-transparent overlay that swallows clicks while dimmed
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f)).clickable(
                        onClick = {
                            doNothing()
                        }
                    ),
            )
        }
    }

    /**
     * The helpers take everything as parameters, so they need no instance of the class.
     */
    private companion object {
        /**
         * Builds one lazy item per child from a single read of the list. With key null, items are
         * identified by position. For three children, indices 0, 1 and 2 each get an ItemContent
         * that receives the whole list and its own index.
         */
        private fun LazyListScope.buildChildList(
            childDetailsList: MutableState<List<ChildDetailsGoals>>,
            viewModel: DashboardViewModel,
            context: Context,
            availBalance: MutableState<String>,
            goalsSummaryMap: MutableState<Map<String, Pair<String, String>>>,
            selectedChildId: MutableState<String>
        ) {
            val list = childDetailsList.value
            items(
                count = list.size,
                key = null,
                contentType = { null },
                itemContent = {
                    ItemContent(list, viewModel, context, availBalance, goalsSummaryMap, selectedChildId).invoke(this, it)
                }
            )
        }

        private fun navigateToAddChild(controller: NavHostController) {
            // The route string has to match a destination in the controller's graph;
            // NavController.navigate(String) throws IllegalArgumentException if none matches.
            controller.navigate("AddChild")
        }

        /**
         * Used as the overlay's click handler; the empty body lets the overlay consume the tap
         * without any action.
         */
        private fun doNothing() {

        }
    }
}
