/*
 * Draws the parent dashboard screen as a callable object. The caller owns every MutableState
 * passed to the constructor, and the screen reads and writes those same holders. Calling the
 * object lays out a scrolling white column with three items: profile, children and promo banner.
 * Each item is built by constructing a content object and then invoking it with that item's scope.
 * A logout confirmation dialog appears above the column while isErrorPop is true, and a
 * translucent scrim appears while isDimmed is true.
 */
package com.solravia.parentmodule.View.Dashboard

import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.CustomDialog
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.ParentSdkEvents
import com.solravia.parentmodule.R

import com.solravia.parentmodule.ViewModel.ParentDashboardVM

/**
 * Holds no state of its own. Every value shown on screen comes from the shared MutableState
 * holders, so a write to them from outside triggers recomposition of the parts that read them.
 */
class RenderDashboardComponentsLambda(private val screenWidth: Float,
                                      private val navController: NavHostController,
                                      private val viewModel: ParentDashboardVM,
                                      private val activity: Activity?,
                                      private val profilePic: MutableState<Bitmap?>,
                                      private val isLoadingProfile: MutableState<Boolean>,
                                      private val nickname: MutableState<String>,
                                      private val accountType: MutableState<String>,
                                      private val accountNum: MutableState<String>,
                                      private val balance: MutableState<String>,
                                      private val childList: MutableState<List<Child>>,
                                      private val isLoadingChild: MutableState<Boolean>,
                                      private val promoBanner: MutableState<List<Promo>>,
                                      private val isErrorPop: MutableState<Boolean>,
                                      private val isDimmed: MutableState<Boolean>) {

    /**
     * Takes the outer padding, which is passed on only to the profile item.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        // Clears the shared error text each time this composes, before anything below is drawn.
        StateManagement.error_message = ""
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.spacedBy(10.dp),

                ) {

                // Logs the current bitmap's string form, which is "null" while no picture is set.
                Log.e("profile_img", profilePic.value.toString())
                //profile
                item {
                    // Receives both loading flags' target state and all four account fields, and
                    // renders them using the item's LazyItemScope passed as this.
                    DashboardProfileContent(
                        paddingValues, screenWidth, isLoadingProfile, profilePic,
                        nickname, accountType, accountNum, balance
                    )(this)
                }
                //children
                item {
                    // Gets the controller and view model as well as the list, so the child section
                    // can act on its own without this class.
                    DashboardChildContent(
                        navController,
                        viewModel,
                        screenWidth,
                        childList,
                        isLoadingChild
                    )(this)

                }
                //promo banner
                item {
                    // Shares isLoadingProfile with the profile item rather than having a loading
                    // flag of its own.
                    DashboardBannerContent(
                        isLoadingProfile,
                        promoBanner
                    )(this)
                }
            }

            // Yes runs exitOnBackClick. No and dismiss both set isErrorPop to false, so the dialog
            // is removed on the next recomposition.
            if (isErrorPop.value) {
                CustomDialog(
                    backgroundColor = LocalCustomColors.current.whiteBg,
                    shape = RoundedCornerShape(8.dp),
                    title = dynamicStringResource("LOGOUT", stringResource(R.string.LOGOUT)),
                    message = dynamicStringResource(
                        "LOGOUT_DESC",
                        stringResource(R.string.LOGOUT_DESC)
                    ),
                    confirmButtonText = dynamicStringResource("YES", stringResource(R.string.YES)),
                    messageColor = LocalCustomColors.current.primaryBlue,
                    buttonLabel = dynamicStringResource("NO", stringResource(R.string.NO)),
                    onConfirm = remember(activity) {
                        {
                            // The enclosing remember is keyed on activity, so a new activity gets
                            // a new lambda instead of one holding the old reference.
                            exitOnBackClick(activity)
                        }
                    },
                    onCancel = remember {
                        { closePopup(isErrorPop) }
                    },
                    onDismissRequest = remember {
                        { closeDimmedPopup(isErrorPop) }
                    })
            }

            // Placed last in the Box, so it is drawn over the list and dialog content and fills
            // the Box's whole size.
            if (isDimmed.value) {
                // The no-op clickable takes taps on the scrim, so they do not reach the items
                // beneath it.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.Black.copy(alpha = 0.3f)) // Dim background
                        .clickable(onClick = remember { {} })
                )
            }
        }
    }

    companion object {
        private fun closePopup(
            isErrorPop: MutableState<Boolean>
        ) {
            isErrorPop.value = false
        }

        /**
         * Fires the SDK back event first, then finishes the activity. If activity is null, only
         * the event is sent.
         */
        private fun exitOnBackClick(activity: Activity?) {
            ParentSdkEvents.fireBackClick()
            activity?.finish()
        }

        private fun closeDimmedPopup(
            isErrorPop: MutableState<Boolean>
        ) {
            isErrorPop.value = false
        }
    }
}
