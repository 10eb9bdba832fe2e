/*
 * Renders the body of a child-picking screen from two shared MutableState holders, isLoading and
 * profileItems, which invoke reads so that changes to them recompose the screen. invoke shows
 * exactly one of three states, checked in order: loading placeholders, an empty message with an
 * add-child banner, or header texts followed by a lazy list of profiles. The rows come from the
 * companion extension buildChildList, which passes each index to ChildListItemContent along with
 * the constructor values sharedData, navController, viewModel, type and context. sharedData also
 * decides which header texts appear above the list.
 */
package com.solravia.parentmodule.View.ML_UI

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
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
 * Scaffold content of the child list screen: a shimmer while loading, an add-child banner
 * when there are no child profiles, otherwise a header and the list of child profiles.
 */
class ChildListScreen(
    private val sharedData: String,
    private val navController: NavController,
    private val viewModel: settingsViewModel,
    private val type: String,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val profileItems: MutableState<List<Child>>,
) {

    /**
     * Being an operator invoke, an instance is called like a composable function with the
     * scaffold's padding, e.g. screen(paddingValues). Background is applied before padding, so the
     * screen colour fills the whole area while the content is inset by the padding.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Read once from the CompositionLocal and shared by every branch below.
        val localColors = LocalCustomColors.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = localColors.screenBackground)
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Loading is tested first, so the placeholders show even when profileItems still holds
            // entries from an earlier load.
            if (isLoading.value) {
                Spacer(modifier = Modifier.height(20.dp))
                // The number of placeholder cards is fixed at three, whatever the size of the list
                // that will arrive.
                repeat(3) {
                    ChildProfileCardShimmer()
                }
            } else if (profileItems.value.isEmpty()) {
                // Centres the empty-state message horizontally, while the outer column keeps its
                // children start-aligned.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(12.dp))

                    // The bundled string resource is given as defaultString, alongside the key,
                    // for dynamicStringResource.
                    Text(
                        color = localColors.primaryBlack,
                        text = dynamicStringResource(
                            key = "YOU_HAVE_NO_CHILD_PROFILE",
                            defaultString = stringResource(R.string.YOU_HAVE_NO_CHILD_PROFILE)
                        ),
                        style = AppFonts.h9
                    )
                }
                // The image fills the width and the button is declared after it, so the button is
                // drawn on top of the banner, pinned to its vertical centre at the end edge.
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

                    // The click goes through the companion's navigateToAddChild, which needs only
                    // the navController, so no instance state is used here.
                    CustomButtonSimpleCustomHeight(
                        tag = "manageCardList_addChild_btn",
                        onClick = { navigateToAddChild(navController) },
                        text = dynamicStringResource(
                            "ADD_CHILD",
                            stringResource(id = R.string.ADD_CHILD)
                        ),
                        textStyle = AppFonts.h24,
                        height = 130.dp,
                        width = 40.dp,
                        paddingStart = 2.dp,
                        paddingEnd = 2.dp,
                        textSize = 10.sp,
                        containerColor = localColors.primaryBlue,
                        contentColor = Color.White,
                    )
                }
            } else {
                // This is an exact, case-sensitive string match; any other value, including an
                // empty one, takes the else branch with the "select profile" headers.
                if (sharedData == "Manage Child Password") {

                    // This title is a literal string and does not go through
                    // dynamicStringResource, unlike the other headers.
                    Box(
                        modifier = Modifier
                            .padding(top = 20.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(text = "Select Child",
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = colorResource(id = com.solravia.mdbcommon.R.color.headerText),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily(Font(com.solravia.mdbcommon.R.font.outfitmedium)),
                            ))

                    }
                    // Both texts in this branch are centred across the full width.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 25.dp),
                       contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = dynamicStringResource(
                                key = "YOUR_CHILDREN",
                                defaultString = stringResource(R.string.YOUR_CHILDREN),
                            ),
                             color = localColors.primaryBlack,
                             modifier = Modifier.fillMaxWidth(),
                             textAlign = TextAlign.Center,
                             style = AppFonts.h6)

                    }

                }
                else {
                    // In this branch the profile header is centred, while the "your children"
                    // label below is start-aligned with a 20dp inset.
                    Box(
                        modifier = Modifier
                            .padding(top = 20.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = dynamicStringResource(
                                key = "SELECT_PROFILE",
                                defaultString = stringResource(R.string.SELECT_PROFILE),
                            ),
                            color = localColors.primaryBlack,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = AppFonts.h6)

                    }

                    // No fillMaxWidth is set here, so the label keeps its natural width and sits
                    // at the start padding.
                    Box(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 25.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = dynamicStringResource(
                                key = "YOUR_CHILDREN",
                                defaultString = stringResource(R.string.YOUR_CHILDREN)
                            ),
                            style = TextStyle(
                                color = colorResource(id = com.solravia.mdbcommon.R.color.headerText),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily(Font(com.solravia.mdbcommon.R.font.outfitsemibold)),
                            )
                        )

                    }

                }

                // The list is laid out below the headers, with 16dp padding around its content and
                // 8dp between rows. The semantics description gives the list node a fixed label
                // that can be used to look it up.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .semantics {
                            contentDescription = "child_profile_lst"
                        },
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The MutableState itself is passed, not its value; buildChildList reads the
                    // value while building the items.
                    buildChildList(
                        childData = profileItems,
                        sharedData = sharedData,
                        navController = navController,
                        viewModel = viewModel,
                        type = type,
                        context = context
                    )

                }
            }
        }
    }

    /**
     * These helpers receive everything they use as parameters, so they do not depend on a
     * ChildListScreen instance.
     */
    companion object {
        /**
         * Adds one lazy item per child to the receiving LazyListScope, and each item renders its
         * row through ChildListItemContent.
         */
        private fun LazyListScope.buildChildList(
            childData: MutableState<List<Child>>,
            sharedData: String,
            navController: NavController,
            viewModel: settingsViewModel,
            type: String,
            context: Context
        ) {
            // The list is read once, so the count, the key lambda and each row all index the same
            // list even if the state is replaced later. For example, with 2 children the indices
            // are 0 and 1.
            val list = childData.value
            // Each child's userUID is its item key, so every child must have a non-null UID (the
            // !! throws otherwise). Compose also requires keys within one list to be unique, so
            // two children with the same UID would fail. Stable keys let rows keep their identity
            // when the list order changes.
            items(
                count = list.size,
                key = { index -> list[index].userUID!! }
            ) { index ->
                ChildListItemContent(list, sharedData, navController, viewModel, type, context)(this, index)
            }
        }

        /**
         * Both add-child paths in invoke use this single route change.
         */
        private fun navigateToAddChild(navController: NavController) {
            // The route is the literal "AddChild", which must match a destination registered in
            // the NavController's graph.
            navController.navigate("AddChild")
        }
    }
}
