/*
 * Renders a settings screen that lists child profiles, with its app bar drawn separately by
 * Content. The caller owns isLoading and profileItems as Compose state: invoke shows three shimmer
 * placeholders while loading, an empty-state message plus an add-child banner when the list is
 * empty, and otherwise a header chosen by the holder's text followed by a lazy list. Each list row
 * is built by populateProfileList, which hands one child at a time to ProfileScreenItem and keys
 * the row by the child's userUID. Every branch that reads the holder casts its value to String.
 * Navigation goes through the shared NavController: back pops the stack, and the add button opens
 * the AddChild route.
 */
package com.solravia.parentmodule.View.settingsView

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.solravia.mdbcommon.customComponents.ChildProfileCardShimmer
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.Dashboard.Child
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel
import unnamed.SerializableValueHolder
import com.solravia.mdbcommon.customComponents.SettingsAppBar
import com.solravia.mdbcommon.customComponents.TitleType

/**
 * The two MutableState values are read inside invoke, so when the caller changes them the screen
 * recomposes to the new loading state or list.
 */
class ProfileScreenContent(private val sharedData: SerializableValueHolder,
                           private val isLoading: MutableState<Boolean>,
                           private val profileItems : MutableState<List<Child>>,
                           private val navController: NavController,
                           private val otpViewModel: OTPViewModel,
                           private val viewModel: settingsViewModel) {
    /**
     * Padding is applied after the background, so the light grey background fills the whole area,
     * including the part under the padding.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        // Logs the shared OTP flag as it stands before this same pass clears it at the end of
        // invoke.
        Log.e("API OTP123", Constants.otpSetting.toString())
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFFCFCFC))
                .padding(paddingValues)
        ) {
            // Loading takes precedence over the list: while isLoading is true the list is not read
            // at all, and three placeholder cards stand in for it.
            if (isLoading.value) {
                Spacer(modifier = Modifier.height(20.dp))
                repeat(3) {
                    ChildProfileCardShimmer()
                }
            } else {
                // Empty list: only a centered message and a banner with an add-child button are
                // shown, with no header and no lazy list.
                if (profileItems.value.isEmpty()) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            text =dynamicStringResource("YOU_HAVE_NO_CHILD_PROFILE", stringResource(
                                R.string.YOU_HAVE_NO_CHILD_PROFILE)),
                            color = LocalCustomColors.current.primaryBlack,
                            style = AppFonts.h9
                        )
                    }

                    // The Box stacks the button on top of the full-width banner, and CenterEnd
                    // puts the button on the banner's end side, vertically centered.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 10.dp),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // Child Banner Image
                        Image(
                            painter = painterResource(id = R.drawable.p_addchild_banner),
                            contentDescription = "child banner",
                            modifier = Modifier.fillMaxWidth()
                        )

                        // Add Child Button
                        CustomButtonSimpleCustomHeight(
                            tag = "manageCardList_addChild_btn",
                            onClick = { navigateToAddChild(navController) },
                            text = dynamicStringResource("ADD_CHILD", stringResource(R.string.ADD_CHILD)),
                            textStyle = AppFonts.h24,
                            width = 130.dp,
                            height = 40.dp,
                            paddingEnd = 30.dp,
                            containerColor = LocalCustomColors.current.primaryBlue,
                            contentColor = Color.White
                        )
                    }
                } else {
                    // The header depends on the holder's text, and the cast throws if the value is
                    // not a String. This branch and the QR branch draw the same two titles: a
                    // centered SELECT_PROFILE heading, and a YOUR_CHILDREN label in the semibold
                    // font. Any other text falls through to the last branch, which styles the
                    // label with the theme's primary black and h17 instead.
                    if((sharedData.value as String) == "Manage Child Password"){
                        Box(modifier = Modifier.padding(top = 20.dp), contentAlignment = Alignment.TopStart) {
                            Text(
                                text = dynamicStringResource("SELECT_PROFILE", stringResource(R.string.SELECT_PROFILE)),
                                modifier = Modifier.fillMaxWidth(),
                                style = TextStyle(
                                    color  = colorResource(com.solravia.mdbcommon.R.color.headerText),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = FontFamily(Font(com.solravia.mdbcommon.R.font.outfitmedium)),
                                ),
                                textAlign = TextAlign.Center
                            )
                        }
                        Box(modifier = Modifier.padding(start = 20.dp, top = 25.dp), contentAlignment = Alignment.TopStart) {
                            Text(
                                text = dynamicStringResource("YOUR_CHILDREN", stringResource(R.string.YOUR_CHILDREN)),
                                style = TextStyle(
                                    color  = colorResource(com.solravia.mdbcommon.R.color.headerText),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = FontFamily(Font(com.solravia.mdbcommon.R.font.outfitsemibold)),
                                )
                            )
                        }
                    }else if((sharedData.value as String) == "QR Code for Login"){
                        Box(modifier = Modifier.padding(top = 20.dp), contentAlignment = Alignment.TopStart) {
                            Text(
                                text = dynamicStringResource("SELECT_PROFILE", stringResource(R.string.SELECT_PROFILE)),
                                modifier = Modifier.fillMaxWidth(),
                                style = TextStyle(
                                    color  = colorResource(com.solravia.mdbcommon.R.color.headerText),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = FontFamily(Font(com.solravia.mdbcommon.R.font.outfitmedium)),
                                ),
                                textAlign = TextAlign.Center
                            )
                        }
                        Box(modifier = Modifier.padding(start = 20.dp, top = 25.dp), contentAlignment = Alignment.TopStart) {
                            Text(
                                text = dynamicStringResource("YOUR_CHILDREN", stringResource(R.string.YOUR_CHILDREN)),
                                style = TextStyle(
                                    color = colorResource(com.solravia.mdbcommon.R.color.headerText),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = FontFamily(Font(com.solravia.mdbcommon.R.font.outfitsemibold)),
                                )
                            )
                        }
                    }else{
                        Box(modifier = Modifier.padding(top = 20.dp), contentAlignment = Alignment.TopStart) {
                            Text(
                                text = dynamicStringResource("SELECT_PROFILE", stringResource(R.string.SELECT_PROFILE)),
                                modifier = Modifier.fillMaxWidth(),
                                style = TextStyle(
                                    color  = colorResource(com.solravia.mdbcommon.R.color.headerText),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = FontFamily(Font(com.solravia.mdbcommon.R.font.outfitmedium)),
                                ),
                                textAlign = TextAlign.Center
                            )
                        }
                        val childrenTitle = if (profileItems.value.size == 0) "Your Child" else dynamicStringResource("YOUR_CHILDREN", stringResource(R.string.YOUR_CHILDREN))
                        Box(modifier = Modifier.padding(start = 20.dp, top = 25.dp), contentAlignment = Alignment.TopStart) {

                            Text(
                                text = childrenTitle,
                                color = LocalCustomColors.current.primaryBlack,
                                style = AppFonts.h17,
                            )
                        }
                    }

                    // Takes the space left under the headers and draws each row 8dp apart, inside
                    // 16dp of padding on every side.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Rows come from the companion's extension on LazyListScope, so this call
                        // only forwards the screen's own state and dependencies.
                        populateProfileList(profileItems = profileItems, sharedData = sharedData, navController = navController, otpViewModel = otpViewModel, viewModel = viewModel)
                    }
                }
            }
        }

        // This runs at the end of every composition of invoke. A true value set elsewhere is
        // therefore seen only by the first pass after it is set, and every later recomposition,
        // such as one caused by isLoading or profileItems changing, logs false.
        Constants.otpSetting = false

    }

    /** The screen's app bar: its title is the holder's text, its back icon pops one back-stack entry. */
    @Composable
    fun Content() {
        // Uses the same cast as invoke, so a holder value that is not a String throws here as
        // well.
        SettingsAppBar(
            titleType = TitleType.Text(sharedData.value as String),
            leftImage = painterResource(
                id = R.drawable.common_back
            ),
            onLeftClick = {
           navigateBack(navController)
        })
    }

    companion object {
        /**
         * Shared by both back icons; popBackStack reports whether an entry was popped, and that
         * result is ignored here.
         */
        fun navigateBack(navController: NavController) {
            navController.popBackStack()
        }

        /**
         * Adds one lazy row per child in the current list. Each row builds a new ProfileScreenItem
         * that holds only that child, so Content is always called with index 0. The with block
         * supplies the item as the receiver for Content, and the row lambda supplies the
         * LazyItemScope that Content extends.
         */
        fun LazyListScope.populateProfileList(
            profileItems: MutableState<List<Child>>,
            sharedData: SerializableValueHolder,
            navController: NavController,
            otpViewModel: OTPViewModel,
            viewModel: settingsViewModel
        ) {
            items(
                items = profileItems.value,
                key = { child -> extractUserUid(child) }
            ) { child ->
                with(ProfileScreenItem(listOf(child), sharedData, navController, otpViewModel, viewModel)) { Content(0) }
            }
        }

        private fun navigateToAddChild(navController: NavController) {
            // The route must match a destination in the NavController's graph, or navigate throws.
            navController.navigate("AddChild")
        }

        /**
         * A child whose userUID is null throws a NullPointerException as soon as its row key is
         * computed.
         */
        private fun extractUserUid(child: Child): String {
            return child.userUID!!
        }
    }
}
