/*
 * Draws Compose bottom navigation bars. Each bar stacks a background image under a Row of tab
 * items and reports taps through onTabSelected with the tab's position in the tabs list. No
 * selection state is kept here: the highlighted tab comes only from the caller's selectedIndex, so
 * the caller must feed the tapped index back in for the highlight to move. CustomBottomBar splits
 * the tabs around a flexible spacer and overlays a round center image. The two
 * WithoutCircularCenter variants keep all tabs in one row with a fixed gap after the second tab.
 * TabItem and GoalsTabItem draw each icon and label, tinted by selection.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp


/**
 * Splits tabs at tabs.size / 2. For 5 tabs, take(2) gives indexes 0 and 1, and drop(2) gives three
 * tabs whose local indexes 0 to 2 are shifted by 2 to become 2 to 4. An odd count puts the extra
 * tab on the right. An empty list draws only the spacer and the center circle. The center circle
 * has no click handler, so taps on it never reach onTabSelected.
 */
@Composable
fun CustomBottomBar(
    id :String,
    tabs: List<TabData>,
    onTabSelected: (Int) -> Unit,
    selectedIndex: Int,
    backgroundImageRes: Int,
    centerIconRes: Int,
    backgroundColor: Color= Color.Blue,
    modifier: Modifier = Modifier,
    padding :Dp= 5.dp,
    height :Dp=140.dp,
    circleSize :Dp= 50.dp,
    activeColor: Color = Color.White,
    inactiveColor: Color = Color.White
) {
    // Box children draw in order, so the circle paints over the row and the row over the
    // background. Padding comes before height, so the outer size is height plus padding on each
    // side: with the defaults, 140 + 5 + 5 = 150 dp. The testTag sits inside the padding.
    Box(
        modifier = modifier
            .fillMaxWidth().padding(padding)
            .height(height)
            .background(Color.Transparent).testTag(id)
    ) {
        // Background Image
        Image(
            painter = painterResource(id = backgroundImageRes),
            contentDescription = "Background Image",
            modifier = Modifier.fillMaxSize()
        )

        // TabItems Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Render first half of tabs
            tabs.take(tabs.size / 2).forEachIndexed { index, tab ->
                TabItem(
                    iconResId = tab.iconResId,
                    label = tab.label,
                    selected = selectedIndex == index,
                    colorInactive = inactiveColor,
                    colorActive = activeColor,
                    onClick = { onTabSelected(index) }
                )
            }

            // Empty space for the center button
            Spacer(modifier = Modifier.weight(1f))

            // Render second half of tabs
            tabs.drop(tabs.size / 2).forEachIndexed { index, tab ->
                TabItem(
                    iconResId = tab.iconResId,
                    label = tab.label,
                    selected = selectedIndex == (tabs.size / 2 + index),
                    colorInactive = inactiveColor,
                    colorActive = activeColor,
                    onClick = { onTabSelected(tabs.size / 2 + index) }
                )
            }
        }

        // Center Button
        Box(
            modifier = Modifier
                .size(circleSize)
                .clip(CircleShape)
                .background(backgroundColor)
                .border(2.dp, Color.Gray, CircleShape) // Border with thickness and color
                .align(Alignment.TopCenter)

        ) {
            // clip(CircleShape) on the parent rounds the icon, and Crop fills the circle while
            // cutting off any overflow instead of letting it show.
            Image(
                painter = painterResource(id = centerIconRes),
                contentDescription = "Center Icon",
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
/**
 * Passes each tab's list index straight to onTabSelected and compares it with selectedIndex.
 * Unlike CustomBottomBar, nothing is drawn at the center; only a gap is left in the row.
 */
@Composable
fun CustomBottomBarWithoutCircularCenter(
    id :String,
    tabs: List<TabData>,
    onTabSelected: (Int) -> Unit,
    selectedIndex: Int,
    backgroundImageRes: Int,
    modifier: Modifier = Modifier,
    padding :Dp= 5.dp,
    backgroundColor: Color= Color.Transparent,
    height :Dp=160.dp,
    activeColor: Color = Color.White,
    inactiveColor: Color = Color.White
) {
    // The background image has a fixed size of 380 by 160 dp whatever the height argument is, and
    // FillBounds stretches it to that box without keeping its aspect ratio.
    Box(
        modifier = modifier
            .fillMaxWidth().padding(padding)
            .height(height)
            .background(backgroundColor).testTag(id)
    ) {
        // Background Image
        Image(
            painter = painterResource(id = backgroundImageRes),
            contentDescription = "Background Image",
            modifier =  Modifier
                .size(380.dp, 160.dp)
                .align(Alignment.Center)
            ,
            contentScale = ContentScale.FillBounds
        )

        // TabItems Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .padding(start = 1.dp , top = 26.dp, end = 5.dp, bottom =0.dp),
            horizontalArrangement = Arrangement.Absolute.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // The 26 dp top padding together with bottom alignment pushes the tab items to the
            // lower part of the bar.
            tabs.forEachIndexed { index, tab ->
                TabItem(
                    iconResId = tab.iconResId,
                    label = tab.label,
                    selected = selectedIndex == index,
                    colorInactive = inactiveColor,
                    colorActive = activeColor,
                    onClick = { onTabSelected(index) }
                )
                // Gap after the second tab
                if (index == 1) {
                    // With 4 tabs the row holds tab 0, tab 1, this spacer, tab 2 and tab 3, and
                    // SpaceEvenly shares the leftover width around all five children. With fewer
                    // than two tabs, index 1 never occurs and no gap is added.
                    Spacer(modifier = Modifier.width(40.dp))
                }
            }
        }

    }
}
/**
 * Same layout as CustomBottomBarWithoutCircularCenter, but padding is a PaddingValues with no
 * default, so the caller must supply it, and each tab is drawn with GoalsTabItem.
 */
@Composable
fun GoalsCustomBottomBarWithoutCircularCenter(
    id :String,
    tabs: List<TabData>,
    onTabSelected: (Int) -> Unit,
    selectedIndex: Int,
    backgroundImageRes: Int,
    modifier: Modifier = Modifier,
    padding : PaddingValues,
    backgroundColor: Color= Color.Transparent,
    height :Dp=160.dp,
    activeColor: Color = Color.White,
    inactiveColor: Color = Color.White
) {
    // PaddingValues lets each side of the bar be padded differently before the height is applied.
    Box(
        modifier = modifier
            .fillMaxWidth().padding(padding)
            .height(height)
            .background(backgroundColor).testTag(id)
    ) {
        // Background Image
        Image(
            painter = painterResource(id = backgroundImageRes),
            contentDescription = "Background Image",
            modifier =  Modifier
                .size(380.dp, 160.dp)
                .align(Alignment.Center)
            ,
            contentScale = ContentScale.FillBounds
        )

        // TabItems Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .padding(start = 1.dp , top = 26.dp, end = 5.dp, bottom =0.dp),
            horizontalArrangement = Arrangement.Absolute.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {

            // The index mapping is direct: the nth tab reports n and is selected when
            // selectedIndex equals n.
            tabs.forEachIndexed { index, tab ->
                GoalsTabItem(
                    iconResId = tab.iconResId,
                    label = tab.label,
                    selected = selectedIndex == index,
                    colorInactive = inactiveColor,
                    colorActive = activeColor,
                    onClick = { onTabSelected(index) }
                )
                // Gap after the second tab
                if (index == 1) {
                    // Same 40 dp gap after the second tab as in the other variant, counted in list
                    // order.
                    Spacer(modifier = Modifier.width(40.dp))
                }
            }
        }

    }
}


/**
 * Draws one tab as an icon above a small label, both in colorActive when selected and
 * colorInactive otherwise; as shown, it behaves the same as TabItem.
 */
@Composable
fun GoalsTabItem(
    iconResId: Int,
    label: String,
    selected: Boolean,
    colorInactive: Color,
    colorActive: Color,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the touch area includes the padding around the icon and
    // label.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = false) {
                // A label of "Home" gives the description "prelogin_Home". With mergeDescendants
                // false, the icon keeps its own description node holding the plain label.
                contentDescription = "prelogin_$label"
            }
            .padding(start = 5.dp, top = 5.dp, end = 8.dp, bottom = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Icon with tint
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = label,

            tint = if (selected) colorActive else colorInactive
        )

        // Label Box with offset
        Box(
            modifier = Modifier
                .offset(x = 0.dp, y = (-6).dp) // Adjusting vertical spacing
        ) {
            // The -6 dp offset only moves where the label is drawn, pulling it up toward the icon.
            // The Column still measures it at its unshifted position.
            Text(
                text = label,
                color = if (selected) colorActive else colorInactive,
                fontSize = 10.sp,
            )
        }
    }
}

/**
 * Used by CustomBottomBar and CustomBottomBarWithoutCircularCenter for each tab.
 */
@Composable
fun TabItem(
    iconResId: Int,
    label: String,
    selected: Boolean,
    colorInactive: Color,
    colorActive: Color,
    onClick: () -> Unit
) {
    // The column's size comes from the icon, the label and the padding, so the parent Row's
    // SpaceEvenly spacing depends on label length.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = false) {
                // The prefixed description lets tests find a tab by its label even though the icon
                // already exposes the plain label.
                contentDescription = "prelogin_$label"
            }
            .padding(start = 5.dp, top = 5.dp, end = 8.dp, bottom = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Icon with tint
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = label,
            tint = if (selected) colorActive else colorInactive
        )

        // Label Box with offset
        Box(
            modifier = Modifier
                .offset(x = 0.dp, y = (-6).dp) // Adjusting vertical spacing
        ) {
            // At 10 sp the label stays small under the icon, and its color follows the same
            // selected check as the icon tint.
            Text(
                text = label,
                color = if (selected) colorActive else colorInactive,
                fontSize = 10.sp,
            )
        }
    }
}
