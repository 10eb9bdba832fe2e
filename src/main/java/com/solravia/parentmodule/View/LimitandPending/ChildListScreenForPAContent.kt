/*
 * Renders a child-selection screen in Jetpack Compose that switches between three states read from
 * caller-owned MutableState holders: a loading placeholder, an empty state that offers to add a
 * child, and a header followed by a lazily built list of children. The class instance holds the
 * screen's inputs, and invoke builds the layout. In the list case invoke hands its LazyListScope
 * to companion helpers, which construct one ChildListScreenForPAItemContent per row and invoke it.
 * The sharedData string picks which header is shown and is passed on to every row, along with the
 * navigation controller, view model and context.
 */
package com.solravia.parentmodule.View.LimitandPending

import android.content.Context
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
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.Dashboard.Child
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel

/**
 * Holds the inputs for one render. isLoading and profileItems belong to the caller, and this class
 * only reads their values, so changes the caller makes to them are what drive recomposition.
 * viewModel and context are never used here directly and are only forwarded to the row content.
 */
class ChildListScreenForPAContent(
    private val sharedData: String,
    private val navController: NavController,
    private val viewModel: settingsViewModel,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val profileItems: MutableState<List<Child>>
) {

    /**
     * Builds the whole screen. The state values are read inside this composable, so Compose
     * recomposes it whenever isLoading or profileItems changes. isLoading is checked first, so a
     * non-empty list stays hidden until loading is false.
     */
    @Composable
    fun invoke(paddingValues: PaddingValues) {

        // background is applied before padding, so the background fills the entire area including
        // the inset from paddingValues, while the content starts inside that inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0XFFFCFCFC))
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (isLoading.value) {
                Spacer(modifier = Modifier.height(20.dp))
                // Shows three fixed shimmer placeholders, however many children the list later
                // holds.
                repeat(3) {
                    ChildProfileCardShimmer()
                }
            } else {
                // Loading has finished but there are no children, so a message and an add-child
                // banner are shown instead of a list.
                if (profileItems.value.isEmpty()) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            text = dynamicStringResource(
                                key = "YOU_HAVE_NO_CHILD_PROFILE",
                                defaultString = stringResource(R.string.YOU_HAVE_NO_CHILD_PROFILE)
                            ),
                            color = LocalCustomColors.current.primaryBlack,
                            style = AppFonts.h9
                        )
                    }
                    // The Image and the button share a Box with CenterEnd alignment, so the button
                    // is drawn on top of the banner, vertically centered at its right edge.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 10.dp),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.p_addchild_banner),
                            contentDescription = "child banner",
                            modifier = Modifier.fillMaxWidth()
                        )
                        // Tapping the button goes through navigateToAddChild, which needs the
                        // route to exist in navController's graph.
                        CustomButtonSimpleCustomHeight(
                            tag = "manageCardList_addChild_btn",
                            text = dynamicStringResource(
                                key = "ADD_CHILD",
                                defaultString = stringResource(R.string.ADD_CHILD)
                            ),
                            textStyle = AppFonts.h24,
                            contentColor = Color.White,
                            onClick = { navigateToAddChild(navController) },
                            containerColor = LocalCustomColors.current.primaryBlue,
                            width = 130.dp,
                            height = 40.dp,
                            textSize = 10.sp,
                        )
                    }
                } else {
                    // This is an exact, case-sensitive string comparison. Any other value falls to
                    // the else branch, which uses the localized headers.
                    if (sharedData == "Manage Child Password") {
                        // This variant uses literal English header texts at 20sp and 18sp in two
                        // separate boxes, each centered across the full width rather than
                        // indented.
                        Box(
                            modifier = Modifier
                                .padding(top = 20.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = "Select Child",
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                style = TextStyle(
                                    color = colorResource(id = com.solravia.mdbcommon.R.color.headerText),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = FontFamily(Font(com.solravia.mdbcommon.R.font.outfitmedium)),
                                )
                            )
                        }
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 25.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "Your Children",
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                style = TextStyle(
                                    color = colorResource(id = com.solravia.mdbcommon.R.color.headerText),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = FontFamily(Font(com.solravia.mdbcommon.R.font.outfitsemibold)),
                                )
                            )
                        }
                    } else {
                        // The default header stacks the localized title and subtitle in a Column
                        // indented 20dp from the start edge.
                        Box(
                            modifier = Modifier.padding(
                                start = 20.dp, top = 20.dp
                            ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Column(horizontalAlignment = Alignment.Start) {
                                // textAlign Center with fillMaxWidth centers the title within the
                                // width left after the 20dp start padding, while the subtitle
                                // below it stays start-aligned.
                                Text(
                                    text = dynamicStringResource(
                                        key = "SELECT_CHILD",
                                        defaultString = stringResource(R.string.SELECT_CHILD)
                                    ),
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    style = TextStyle(
                                        color = colorResource(id = com.solravia.mdbcommon.R.color.headerText),
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = FontFamily(Font(com.solravia.mdbcommon.R.font.outfitsemibold)),
                                    )
                                )
                                Spacer(modifier = Modifier.height(5.dp))
                                Text(
                                    text = dynamicStringResource(
                                        key = "YOUR_CHILDREN",
                                        defaultString = stringResource(R.string.YOUR_CHILDREN)
                                    ),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = LocalCustomColors.current.primaryBlack,
                                    textAlign = TextAlign.Start,
                                    style = AppFonts.h12
                                )
                            }
                        }
                    }

                    // The header sits outside this LazyColumn, so it stays fixed while the rows
                    // scroll. The 16dp content padding and 8dp spacing apply only inside the
                    // scrolling area.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)

                    ) {
                        // this is the LazyListScope receiver of the LazyColumn content lambda. It
                        // is passed explicitly because the helpers are plain companion functions,
                        // not extensions on LazyListScope.
                        createLazyContent(
                            profileItems,
                            sharedData,
                            navController,
                            viewModel,
                            context,
                            this
                        )
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The route string must match a destination registered in the NavController's graph,
         * because navigate throws IllegalArgumentException for an unknown route.
         */
        private fun navigateToAddChild(navController: NavController) {
            navController.navigate("AddChild")
        }

        /**
         * Forwards every argument unchanged to populateChildList and adds no logic of its own.
         */
        private fun createLazyContent(
            profileItems: MutableState<List<Child>>,
            sharedData: String,
            navController: NavController,
            viewModel: settingsViewModel,
            context: Context,
            lazyListScope: LazyListScope
        ) {
            populateChildList(
                profileItems,
                sharedData,
                navController,
                viewModel,
                context,
                lazyListScope
            )
        }

        /**
         * Adds one lazy row per child. Each row constructs a new ChildListScreenForPAItemContent
         * from the whole list rather than a single child, then calls invoke with the row's item
         * scope and its index.
         */
        private fun populateChildList(
            profileItems: MutableState<List<Child>>,
            sharedData: String,
            navController: NavController,
            viewModel: settingsViewModel,
            context: Context,
            lazyListScope: LazyListScope
        ) {
            // The state is read once, so the item count and every index lookup come from the same
            // list. For example, a list of three children produces rows 0, 1 and 2, all resolved
            // against this captured list. A new list assigned to profileItems is picked up only
            // when the screen recomposes and builds the rows again.
            val list = profileItems.value
            // Row keys must be non-null and unique. A null userUID makes !! throw
            // NullPointerException, and LazyColumn rejects two rows with the same key. Stable keys
            // keep each row's remembered state attached to its child when the list is reordered.
            lazyListScope.items(list.size, key = { index ->
                list[index].userUID!!
            }) { index ->
                ChildListScreenForPAItemContent(
                    list,
                    sharedData,
                    navController,
                    viewModel,
                    context
                ).invoke(this, index)
            }
        }

    }

}
