/*
 * Renders the children section of the parent dashboard. While loading it shows a shimmer. With no
 * children it shows a banner with an add-child button; otherwise it shows a header with an
 * add-child link above a horizontal pager of child cards. ChildSection picks the state,
 * ChildSlider builds one pager page per Child, and PerChild draws each card, with buttons chosen
 * by the child's EnableDisable status. Those buttons copy the selected child's identifiers into
 * shared Constants fields before navigating. The View button also clears the dependent response
 * and starts several fetches on the shared ParentDashboardVM.
 */
package com.solravia.parentmodule.View.Dashboard

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.asImageBitmap
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.ClickableCustomLabelNew
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight1
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeightNew
import com.solravia.mdbcommon.customComponents.CustomLabelNew
import com.solravia.mdbcommon.customComponents.HighlightedTextNew1
import com.solravia.mdbcommon.customComponents.ShimmerChildSection
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.EnableDisable
import com.solravia.parentmodule.View.childDash.startDate
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import java.time.ZonedDateTime

/**
 * isLoading is checked before hasChildren, so the shimmer replaces both other states. The pager
 * appears only when hasChildren is true and childCount is above zero. With hasChildren true and
 * childCount 0, only the header and add-child link are drawn. childCount is never compared with
 * children.size; it only gates the slider.
 */
@Composable
fun ChildSection(
    hasChildren: Boolean,
    childCount: Int = 0,
    children: List<Child> = emptyList(),
    navigation: NavHostController,
    viewModel: ParentDashboardVM,
    isLoading: Boolean, shimmerHeight: Dp
) {
    if (isLoading) {
        // shimmerHeight is used only by this placeholder; the loaded layouts size themselves.
        ShimmerChildSection(shimmerHeight)
    } else {
        if (hasChildren) {
            // heightIn comes before padding, so the 15dp padding sits inside the 150–220dp range.
            // At the 220dp cap that leaves 190dp for content: the 150dp pager and the 10dp spacer
            // take 160dp, leaving 30dp for the header row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 150.dp, max = 220.dp)
                    .padding(15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                //Child Label
                Row(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    verticalAlignment = Alignment.Companion.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The text is looked up with dynamicStringResource under the key YOUR_CHILD,
                    // with the bundled string resource as the default. Most labels in this file
                    // follow the same pattern, but the NotRegistered branch passes fixed English
                    // text.
                    CustomLabelNew(
                        tag = "lbl_childsec",
                        text = dynamicStringResource(
                            key = "YOUR_CHILD",
                            defaultString = stringResource(R.string.YOUR_CHILD)
                        ),
                        color = LocalCustomColors.current.primaryBlack,
                        textStyle = AppFonts.h13,
                        align = TextAlign.Start,)

                    //Add Child
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.Companion.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Only the label after this icon is clickable. The icon itself has no
                        // click handler, so tapping it does nothing.
                        Image(
                            painter = painterResource(R.drawable.p_dash_add),
                            contentDescription = "add child"
                        )
                        // This link uses the same "AddChild" route as the empty-state button
                        // below. Both entry points must change together if that route is renamed.
                        ClickableCustomLabelNew(
                            tag = "lbl_addchildsec",
                            textInp = dynamicStringResource(
                                key = "ADD_CHILD",
                                defaultString = stringResource(R.string.ADD_CHILD)
                            ),
                            textColor = LocalCustomColors.current.primaryBlue,
                            textStyle = AppFonts.h17,
                            minWidth = 250.dp,
                            onClick = { navigation.navigate("AddChild") }
                        )
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))

                //ChildList
                if (childCount > 0)
                    // ChildSlider gets the whole list and derives its page count from the list's
                    // size, not from childCount.
                    ChildSlider(children, navigation, viewModel)
            }
        } else {
            // CenterEnd alignment, plus the Box drawing its children in order, places the button
            // over the right side of the banner image.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 10.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                Image(
                    painter = painterResource(R.drawable.p_addchild_banner),
                    contentDescription = "child banner",
                    modifier = Modifier.fillMaxWidth()
                )
                // This button is drawn after the image, so it sits on top and receives the taps.
                CustomButtonSimpleCustomHeight(
                    tag = "manageCardList_addChild_btn",
                    onClick = { navigation.navigate("AddChild") },
                    text = dynamicStringResource(
                        key = "ADD_CHILD",
                        defaultString = stringResource(R.string.ADD_CHILD)
                    ),
                    textStyle = AppFonts.h24,
                    contentColor = LocalCustomColors.current.primaryBlue,
                    textSize = 10.sp,
                    width = 130.dp,
                    height = 40.dp,
                    containerColor = Color.White
                )
            }

        }


    }
}

/**
 * Shows one card per child, side by side, with each page indexed directly into the list.
 * rememberPagerState keeps the current page across recompositions.
 */
@Composable
fun ChildSlider(child: List<Child>, navigation: NavHostController, viewModel: ParentDashboardVM) {
    // The page count is read through a lambda, so a recomposition with a longer or shorter list
    // changes the number of pages without recreating the state.
    val pagerState = rememberPagerState(pageCount = { child.size })

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A single child gets 5dp padding on both sides. Two or more children get 5dp at the start
        // and 8dp at the end.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.height(150.dp),
            contentPadding =
                if (child.size == 1) PaddingValues(
                    start = 5.dp, end = 5.dp
                ) else PaddingValues(start = 5.dp, end = 8.dp),
        ) { page ->

            val screenWidth = LocalConfiguration.current.screenWidthDp.dp
            // For example, a 400dp-wide screen gives a 360dp card. The width modifier is still
            // clamped by the page's incoming constraints, so the card never exceeds the space the
            // pager gives it.
            val cardWidth = screenWidth * 0.9f // 90% of screen width

            // The card's container and background are transparent, so only PerChild's rounded
            // secondaryBlue background is visible. The 5dp horizontal padding separates
            // neighbouring pages.
            Card(
                modifier = Modifier
                    .width(cardWidth)
                    .background(Color.Transparent)
                    .padding(horizontal = 5.dp),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),

                ) {
                // page always stays below child.size, because the pager's page count is taken from
                // this same list.
                PerChild(child[page], navigation, viewModel)
            }
        }
    }
}

//PER CHILD
@SuppressLint("NewApi")
@Composable
fun PerChild(child: Child, navigation: NavHostController, viewModel: ParentDashboardVM) {
    // clip runs before background, so the blue fill follows the rounded corners. padding comes
    // after both, so the 10dp inset lies inside the coloured area. The top row shows avatar, name
    // and balance; the block below depends on isEnabled.
    Column(
        modifier = Modifier.Companion
            .wrapContentWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(dimensionResource(com.solravia.mdbcommon.R.dimen.child_section_corner_radius)))
            .background(color = LocalCustomColors.current.secondaryBlue)
            .padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        //Card Image
        Row(
            Modifier.Companion
                .fillMaxWidth()
                .padding(5.dp),
            verticalAlignment = Alignment.Companion.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Keying remember on profileImage means the base64 string is decoded once per distinct
            // value, not on every recomposition.
            val bitmap = remember(child.profileImage) { base64ToBitmap(child.profileImage) }
            // A null bitmap gives an empty 48dp circular card. The row keeps the same layout
            // whether or not a picture exists.
            if (bitmap == null) Card(
                modifier = Modifier.Companion
                    .size(48.dp)
                    .clip(CircleShape),
            ) { }
            else {
                Card(
                    modifier = Modifier.Companion
                        .size(48.dp)
                        .clip(CircleShape),
                ) {
                    // FillBounds stretches the decoded image to fill the 48dp circle exactly,
                    // without keeping its aspect ratio.
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = "null",
                        contentScale = ContentScale.Companion.FillBounds
                    )
                }
            }
            // The fixed 130dp width makes the balance column start at the same horizontal position
            // on every card, whatever the name's length.
            Row(
                modifier = Modifier.width(130.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                CustomLabelNew(
                    tag = "lbl_childname",
                    text = child.name,
                    color = LocalCustomColors.current.primaryBlack,
                    textStyle = AppFonts.h17,
                    align = TextAlign.Start,)
            }

            //Balance label
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // This takes the numeric value of a dp dimension and reuses it as sp. A 20dp
                // dimension becomes 20sp, which, unlike dp, scales with the user's font size
                // setting.
                val balanceFontSize = dimensionResource(id = R.dimen.balance).value.sp
                // The balance and the translated TOTAL_BALANCE label go in as one string joined by
                // a ^ character. A balance of 25.0, for example, gives "25.0^" followed by the
                // label text.
                HighlightedTextNew1(
                    id = "lbl_balance",
                    textInp = "${child.balance}^${
                        dynamicStringResource(
                            key = "TOTAL_BALANCE",
                            defaultString = stringResource(R.string.TOTAL_BALANCE)
                        )
                    }",
                    fontSize = balanceFontSize
                )
            }
        }


        // Enable shows the Add Money and View buttons. Disable and NotRegistered each show a small
        // red badge that cannot be clicked, plus one action button. Only the Enable branch adds a
        // spacer before its buttons.
        when (child.isEnabled) {
            EnableDisable.Enable -> {
                Spacer(modifier = Modifier.height(10.dp))
                //ADD MONEY & VIEW BUTTONS
                Row(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // The FundChild route carries no child arguments, so the two Constants fields
                    // set here are what identify the child on that path. Unlike the View button,
                    // this one does not set dependentAccUuid.
                    CustomButtonSimpleCustomHeightNew(
                        tag = "dashboard_addmoney_btn",
                        onClick = {
                            Constants.childId = child.userID
                            Constants.dependentUuid = child.userUID
                            Log.e("userID............", Constants.childId)
                            navigation.navigate("FundChild")
                        },
                        text = dynamicStringResource(
                            key = "ADD_MONEY",
                            defaultString = stringResource(R.string.ADD_MONEY)
                        ),
                        contentColor = LocalCustomColors.current.ctextcolor,
                        textStyle = AppFonts.h30,
                        width = 120.dp,
                        height = 33.dp,
                        containerColor = LocalCustomColors.current.primaryBlue
                    )
                    // The Constants fields, including dependentAccUuid, are set before the fetches
                    // start. Any fetch that reads them therefore sees the newly selected child.
                    // postValue(null) clears the previous dependent response, but LiveData
                    // delivers the null on a later main-thread pass, after this handler, including
                    // the fetch calls and navigation, has finished.
                    CustomButtonSimpleCustomHeightNew(
                        tag = "dashboard_view_btn",
                        onClick = {
                            Constants.childId = child.userID
                            Constants.dependentAccUuid = child.userAccUuid
                            Constants.dependentUuid = child.userUID
                            viewModel._dependentResponse.postValue(null)
                            Log.e("userID............", Constants.childId)
                            viewModel.apply {
                                // Transactions are requested from the imported startDate up to the
                                // current time. Only fetchGoals and fetchEarnings receive the
                                // child's userID directly; the other calls take no child argument.
                                // All six calls are issued before navigation, and the route also
                                // carries userID.
                                fetchTransactions(startDate, ZonedDateTime.now())
                                fetchGoals(child.userID)
                                fetchDependents()
                                fetchEarnings(child.userID)
                                fetchQuickLinks()
                                fetchCardList()
                            }
                            navigation.navigate("childDashboard/${child.userID}")
                        },
                        text = dynamicStringResource(
                            key = "VIEW",
                            defaultString = stringResource(R.string.VIEW)
                        ),
                        contentColor = LocalCustomColors.current.primaryBlue,
                        textStyle = AppFonts.h30,
                        width = 120.dp,
                        height = 33.dp,
                        containerColor = LocalCustomColors.current.whiteBg
                    )
                }
            }

            // A disabled child gets a badge, then a button that opens the profile management
            // screen. The route is built from the child's userUID and name.
            EnableDisable.Disable -> {
                Row(
                    Modifier.Companion.fillMaxWidth(),
                    verticalAlignment = Alignment.Companion.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // enabled = false together with an empty onClick makes this a display-only
                    // badge. The tag btn_disabledchild is shared with the NotRegistered badge, and
                    // only one of the two appears on a card.
                    CustomButtonSimpleCustomHeight1(
                        tag = "btn_disabledchild",
                        onClick = { },
                        enabled = false,
                        text = dynamicStringResource(
                            key = "DISABLED",
                            defaultString = stringResource(R.string.DISABLED)
                        ),
                        startPadding = 0.dp,
                        topPadding = 0.dp,
                        endPadding = 0.dp,
                        bottomPadding = 0.dp,
                        contentColor = Color.White,
                        textStyle = AppFonts.h34,
                        width = 70.dp,
                        height = 20.dp,
                        containerColor = LocalCustomColors.current.errorRed
                    )
                }
                // The centered column puts the action button in the middle of the card width,
                // beneath the left-aligned badge.
                Column(
                    Modifier.Companion.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Companion.CenterHorizontally
                ) {
                    // The route embeds spaces and the raw name as path segments, so it must match
                    // the destination pattern exactly as written, spaces included.
                    CustomButtonSimpleCustomHeightNew(
                        tag = "btn_enablechild",
                        onClick = {
                            navigation.navigate("Manage Child Profile/${child.userUID}/${child.name}/Manage Child Profile")
                        },
                        text = dynamicStringResource(
                            key = "ENABLE_CHILD_PROFILE",
                            defaultString = stringResource(R.string.ENABLE_CHILD_PROFILE)
                        ),
                        contentColor = LocalCustomColors.current.ctextcolor,
                        textSize = 10.sp,
                        textStyle = AppFonts.h27,
                        width = 150.dp,
                        height = 70.dp,
                        containerColor = LocalCustomColors.current.primaryBlue
                    )
                }
            }

            // This follows the Disable layout, but with fixed badge text at 8sp and a Share QR
            // action in place of profile management.
            EnableDisable.NotRegistered -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The badge has the same size, colour and tag as in the Disable branch; only
                    // its text and font size differ.
                    CustomButtonSimpleCustomHeight1(
                        tag = "btn_disabledchild",
                        onClick = { },
                        enabled = false,
                        text = "Not Registered",
                        startPadding = 0.dp,
                        topPadding = 0.dp,
                        endPadding = 0.dp,
                        bottomPadding = 0.dp,
                        contentColor = Color.White,
                        textSize = 8.sp,
                        textStyle = AppFonts.h34,
                        width = 70.dp,
                        height = 20.dp,
                        containerColor = LocalCustomColors.current.errorRed
                    )
                }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The button opens a shared screen. The path segments are, in order, the
                    // screen title, the child's userUID and the child's name.
                    CustomButtonSimpleCustomHeightNew(
                        tag = "btn_enablechild",
                        onClick = {
                            navigation.navigate("shared_screen/QR Code for Child Login/${child.userUID}/${child.name}")
                        },
                        text = "Share QR",
                        contentColor = LocalCustomColors.current.ctextcolor,
                        textSize = 10.sp,
                        textStyle = AppFonts.h30,
                        width = 150.dp,
                        height = 70.dp,
                        containerColor = LocalCustomColors.current.primaryBlue
                    )
                }
            }
        }
    }
}
