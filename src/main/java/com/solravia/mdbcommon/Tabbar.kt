/*
 * Draws custom bottom navigation bars in Jetpack Compose, each built from a row of tab cells that
 * tint their icon and label by selection. The bars keep no selection of their own: a tap reports
 * the tab's index through onTabSelected, and the caller passes the chosen index back as
 * selectedIndex on the next composition. One bar variant also keeps a local expanded flag, toggled
 * by tapping its background, which shows an Add Money and Add Task panel and tells the caller to
 * dim the screen through isDimmed. TabItemNew is a second tab cell that marks selection with an
 * indicator image under the label instead of a divider.
 */
package com.solravia.mdbcommon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.ExtraTypography
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * Bar with a background image, tabs split around a weighted gap, and a round image pinned to the
 * top center over that gap. The round image has no click handler, so only the tabs react to taps.
 */
@Composable
fun CustomBottomBar(
    id: String,
    tabs: List<TabData>,
    onTabSelected: (Int) -> Unit,  // Receives the index of the selected tab
    selectedIndex: Int,
    backgroundRes: Int,
    centerIconRes: Int,
    backgroundColor: Color = Color.Blue,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 5.dp,
    height: Dp = 140.dp,
    circleSize: Dp = 50.dp,
    selectedColor: Color = Color.White,
    unselectedColor: Color = Color.White

) {
    // Children are stacked in declaration order, so the background image is drawn first, the tab
    // row above it, and the circle last on top of both.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontalPadding)
            .height(height)
            .background(Color.Transparent)
        .testTag(id)
        , contentAlignment = Alignment.TopStart
    ) {
        // Background image
        Image(
            painter = painterResource(id = backgroundRes),
            contentDescription = "Background Image",
            modifier = Modifier.fillMaxSize()
        )

        // Bottom tabs
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Splits the tabs around the spacer, and each right-hand tab adds midIndex to its
            // position so indices match the full list. With five tabs, midIndex is 2: tabs 0 and 1
            // go left, and tabs 2 to 4 go right, so an odd count puts the extra tab on the right.
            // An empty list gives 0, leaving only the spacer.
            val midIndex = tabs.size / 2

            // First half of the tabs
            tabs.take(midIndex).forEachIndexed { index, tab ->
                TabItem(
                    iconRes = tab.iconResId,
                    label = tab.label,
                    selected = selectedIndex == index,
                    unselectedColor = unselectedColor,
                    selectedColor = selectedColor,
                    hideDivider = false,
                    onClick = { onTabSelected(index) }  // Pass index when the tab is selected
                )
            }

            // Space for the center button
            Spacer(modifier = Modifier.weight(1f))

            // Second half of the tabs
            tabs.drop(midIndex).forEachIndexed { index, tab ->
                TabItem(
                    iconRes = tab.iconResId,
                    label = tab.label,
                    selected = selectedIndex == midIndex + index,
                    unselectedColor = unselectedColor,
                    selectedColor = selectedColor,
                    hideDivider = false,
                    onClick = { onTabSelected(midIndex + index) }  // Pass index when the tab is selected
                )
            }
        }

        // Center circular button
        Box(
            modifier = Modifier
                .size(circleSize)
                .clip(CircleShape)
                .background(backgroundColor)
                .border(2.dp, Color.Gray, CircleShape)
                .align(Alignment.TopCenter), contentAlignment = Alignment.TopStart
        ) {

            // clip(CircleShape) comes before background and the image, so the fill, the cropped
            // image and the gray border all stay inside the same circle.
            Image(
                painter = painterResource(id = centerIconRes),
                contentDescription = "Center Icon",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop  // Crop to fill the circle
            )
        }
    }
}
/**
 * Plain variant with no background image or center circle, told apart from the first overload by
 * the missing backgroundRes and centerIconRes. If the caller omits selectedIndex, the first tab is
 * highlighted.
 */
@Composable
fun CustomBottomBar(
    id: String,
    tabs: List<TabData>,
    onTabSelected: (Int) -> Unit,
    selectedIndex: Int = 0,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 0.dp,
    height: Dp = 80.dp,
    selectedColor: Color = Color(0xFF1E3868),
    unselectedColor: Color = Color(0xFF464646)
) {
    // The Box sets no height, so its size follows the Row inside it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontalPadding)

            .background(Color.Transparent)
            .testTag(id),
        contentAlignment = Alignment.TopStart
    ) {

        // Alignment.Bottom lines up the tab cells along the bottom edge, so cells of different
        // heights (for example with a hidden divider) still share a baseline at the bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .padding(start = 1.dp, top = 5.dp, end = 5.dp, bottom = 10.dp)  ,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {

            // Tabs are laid out in list order, and each tab's list index is exactly what
            // onTabSelected receives.
            tabs.forEachIndexed { index, tab ->
                TabItem(
                    iconRes = tab.iconResId,
                    label = tab.label,
                    unselectedColor = unselectedColor,
                    selectedColor = selectedColor,
                    selected = selectedIndex == index,
                    hideDivider = false,
                    onClick = { onTabSelected(index) }
                )
            }
        }
    }
}
/**
 * Bar whose background image acts as a toggle. Tapping it opens or closes a floating panel with
 * Add Money and Add Task buttons above the navigation tabs, and reports the change through
 * isDimmed so the caller can dim other content.
 */
@Composable
fun CustomBottomBarWithoutCircularCenter(
    id :String,
    tabs: List<TabData>,
    onTabSelected: (Int) -> Unit,
    onAddTask: () -> Unit = {},
    onAddMoney: () -> Unit = {},
    selectedIndex: Int,
    backgroundRes: Int,
    expandedBackgroundRes: Int =R.drawable.viewalltrans,
    modifier: Modifier = Modifier,
    showAddButtons: Boolean = false, // Conditionally shows the add buttons
    hideDivider : Boolean =true,
    horizontalPadding: Dp = 5.dp,
    backgroundColor: Color = Color.Transparent,
    height: Dp = 180.dp,
    selectedColor: Color = Color(0xFFFFFFFF),
    unselectedColor: Color = Color(0xFFFFFFFF),
    isDimmed : (Boolean) -> Unit
) {
    // Local expanded state starts closed and is lost when the bar leaves composition, so the panel
    // reopens closed.
    var expanded by remember { mutableStateOf(false) }
    // Because remember has no key, showAddButtons is copied into this state on the first
    // composition only.
    var showAddButtonsState by remember { mutableStateOf(showAddButtons) }

    // The fill comes from LocalCustomColors.current.screenBackground for the whole fixed height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontalPadding)
                .height(height)
            .background(LocalCustomColors.current.screenBackground)

            .testTag(id)
        ,contentAlignment = Alignment.TopStart
    ) {


        // The panel needs both flags. When showAddButtonsState is false, tapping the background
        // still flips expanded and calls isDimmed, but nothing is drawn here.
        if (expanded && showAddButtonsState) {
            // Declared before the background image and tabs, so those draw over it. The -60dp
            // offsets lift the panel image and its buttons above the bar without changing the
            // bar's measured size.
            Box(contentAlignment = Alignment.TopStart) {
                // Expanded background if the dropdown is expanded and showAddButtons is true
                Image(
                    painter = painterResource(id = expandedBackgroundRes),
                    contentDescription = "Background Image",
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentHeight()
                        .absoluteOffset(y = -60.dp),
                    contentScale = ContentScale.Fit
                )

                // Add Task and Add Money

                Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
                    .absoluteOffset(y = -60.dp)  // Shift the row up over the expanded background
                    .padding(start = 5.dp, top = 10.dp, end = 5.dp, bottom = 0.dp),
                horizontalArrangement =  Arrangement.Center ,
                verticalAlignment = Alignment.Top
                )

                {


                    // The highlight follows selectedIndex == 0, the same value that highlights the
                    // first navigation tab. Tapping calls onAddMoney, not onTabSelected.
                    TabItem(
                        iconRes = R.drawable.p_footer_transfer,
                        label = "Add Money",
                        unselectedColor = unselectedColor,
                        selectedColor = selectedColor,
                        selected = selectedIndex == 0,
                        hideDivider = hideDivider,
                        onClick = onAddMoney
                    )
                    // A fixed 25dp gap between the two buttons, which are centered as a pair by
                    // Arrangement.Center.
                    Spacer(modifier = Modifier.width(25.dp))

                    // The highlight follows selectedIndex == 1, matching the second navigation
                    // tab, and a tap runs onAddTask.
                    TabItem(
                        iconRes = R.drawable.p_footer_addtask,
                        label = "Add Task",
                        unselectedColor = unselectedColor,
                        selectedColor = selectedColor,
                        selected = selectedIndex == 1,
                        hideDivider = hideDivider,
                        onClick = onAddTask
                    )

                }
            }
        }

        // Non-expanded background
        Image(
            painter = painterResource(id = backgroundRes),
            contentDescription = "Background Image",
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // Each tap flips expanded and reports the new dim state in the same click, so
                    // the caller's dimming always matches whether the panel is open (when
                    // showAddButtonsState is true).
                    if (expanded) {
                        expanded = false
                        isDimmed(false)
                    } else {
                        // When opening, isDimmed(true) runs before expanded is set, and when
                        // closing, the flag is cleared before isDimmed(false). The caller is told
                        // in both directions.
                        isDimmed(true)
                        expanded = true
                    }
                },
                contentScale = ContentScale.Fit
        )

        // Bottom navigation tabs
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp)
                    .padding(start = 1.dp, top = 26.dp, end = 5.dp, bottom = 5.dp)  ,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // Tabs are spread with SpaceEvenly, and the index from the full list goes to
            // onTabSelected unchanged.
            tabs.forEachIndexed { index, tab ->
                TabItem(
                    iconRes = tab.iconResId,
                    label = tab.label,
                    unselectedColor = unselectedColor,
                    selectedColor = selectedColor,
                    selected = selectedIndex == index,
                    hideDivider = hideDivider,
                    onClick = { onTabSelected(index) }
                )

                // A 40dp gap is placed after the second tab only. With four tabs this gives two
                // tabs, a gap, then two tabs, and with one tab no gap is added.
                if (index == 1) {
                    Spacer(modifier = Modifier.width(40.dp))
                }
            }
        }
    }
}
/**
 * Tab cell: a tinted icon, the label, and an optional 30dp underline, all colored selectedColor or
 * unselectedColor by the selected flag. The whole column is the click target.
 */
@Composable
fun TabItem(
    iconRes: Int,
    label: String,
    selected: Boolean,
    unselectedColor : Color,
    selectedColor : Color,
    hideDivider : Boolean,
    onClick: () -> Unit
) {
    // clickable comes before padding in the chain, so the padding area also receives taps.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(start = 5.dp, top = 5.dp, end = 8.dp, bottom = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally // Center the text horizontally
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = label,
            modifier = Modifier
                .width(34.dp)
                .height(25.dp),
            tint = if (selected) selectedColor else unselectedColor
        )

        // offset moves the label up 4dp when drawn without changing the space it takes in layout,
        // so the divider below keeps its place.
        Box(modifier = Modifier.offset(y=-4.dp), contentAlignment = Alignment.TopStart)
        {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = label,
                    color = if (selected) selectedColor else unselectedColor,
                    style = AppFonts.h28
                )
            }
        }

        // Add divider below text, centered
        Spacer(modifier = Modifier.height(3.dp))

        // When shown, an unselected divider is transparent rather than removed, so selecting a tab
        // does not change its height. hideDivider = true drops it entirely, making the cell
        // shorter.
        if(!hideDivider) {
            HorizontalDivider(
                modifier = Modifier
                    .width(30.dp)
                    .padding(top = 0.dp),
                thickness = 2.dp,
                color = if (selected) selectedColor else Color.Transparent // Customize the color of the divider
            )
        }
    }
}

/**
 * Alternative tab cell in which only the icon takes the selection tint. The label uses
 * ExtraTypography.common_bottom_bar_text, and selection adds a 25 by 3dp image under the text
 * tinted with selectedColor.
 */
@Composable
fun TabItemNew(
    iconRes: Int,
    label: String,
    selectedIconRes: Int,
    selected: Boolean,
    unselectedColor : Color,
    selectedColor : Color,
    onClick: () -> Unit
) {

    val outfitMedium = FontFamily(
        Font(R.font.outfitmedium, FontWeight.Medium),
        Font(R.font.outfitbold, FontWeight.Bold),
        Font(R.font.outfitregular, FontWeight.Normal)
    )
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(start = 5.dp, top = 5.dp, end = 8.dp, bottom = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally // Center the text horizontally
    ) {
        // The icon is smaller than in TabItem (27 by 22dp against 34 by 25dp).
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = label,
            modifier = Modifier
                .width(27.dp)
                .height(22.dp),
            tint = if (selected) selectedColor else unselectedColor
        )

        // Nudges the label block 1dp down when drawn without changing its measured size.
        Box(modifier = Modifier.offset(y=1.dp), contentAlignment = Alignment.TopStart)
        {
            var width by remember { mutableStateOf(0.dp) }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Text(
                    text = label,
                    onTextLayout = { textLayoutResult ->
                        width = textLayoutResult.size.width.dp
                    },
                    style = ExtraTypography.common_bottom_bar_text
                )
                // The indicator exists only while selected, so a selected cell is 3dp taller.
                // Under a bottom-aligned row, that can shift its content relative to its
                // neighbours.
                if (selected) {
                    Icon(
                        painter = painterResource(id = selectedIconRes),
                        contentDescription = label,
                        modifier = Modifier
                            .width(25.dp)
                            .height(3.dp),
                        tint = selectedColor
                    )
                }
            }
        }


    }
}
