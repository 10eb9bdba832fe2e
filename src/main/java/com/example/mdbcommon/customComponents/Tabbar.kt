/*
 * Draws a bottom navigation bar in Jetpack Compose: a background image fills a fixed-height box, a
 * row of tab items is laid over it, and each item sends its own list index to onTabSelected when
 * tapped. The bar keeps no state; the caller owns selectedIndex and must pass a new value back for
 * the highlight to move. One variant splits the tabs around a spacer and overlays a circular image
 * at the top center, and the other spreads all tabs across the row. Both draw each tab through
 * TabItem, which colors its icon and label by the selected flag.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Splits tabs at tabs.size / 2 with integer division, so for 5 tabs the left side gets indices 0
 * and 1 and the right side gets 2, 3 and 4, rebuilt as 2 + its local index; an odd count puts the
 * extra tab on the right. The weighted Spacer takes all width left after the tabs, leaving the two
 * groups pushed toward the ends. The center circle is drawn after the row, so it sits over it at
 * the top center, and it has no click handler.
 */
@Composable
fun CustomBottomBar(
    tabs: List<TabData>,
    onTabSelected: (Int) -> Unit,
    selectedIndex: Int,
    backgroundImageRes: Int,
    centerIconRes: Int,
    centerCircleColor: Color = Color.Blue,
    modifier: Modifier = Modifier,
    padding: Dp = 20.dp,
    barHeight: Dp = 140.dp,
    circleSize: Dp = 50.dp
) {
    // Padding comes before height, so barHeight is the inner height and the whole box is barHeight
    // plus twice padding, 180dp with the defaults; both variants use the same test tag.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(padding)
            .height(barHeight)
            .background(Color.Transparent)
            .testTag("Tab bar")


        ,
        contentAlignment = Alignment.TopStart
    ) {
        // Background Image
        Image(
            painter = painterResource(id = backgroundImageRes),
            contentDescription = "Background Image",
            modifier = Modifier.fillMaxSize()
        )

        // Row to place tabs with space between
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(barHeight)
                .padding(horizontal = 20.dp), // Horizontal inset of the row
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left side tabs
            tabs.take(tabs.size / 2).forEachIndexed { index, tab ->
                TabItem(
                    iconResId = tab.iconResId,
                    label = tab.label,
                    selected = selectedIndex == index,
                    onClick = { onTabSelected(index) } // Update selected tab
                )
            }

            // Empty space for the center circle
            Spacer(modifier = Modifier.weight(1f))

            // Right side tabs
            tabs.drop(tabs.size / 2).forEachIndexed { index, tab ->
                TabItem(
                    iconResId = tab.iconResId,
                    label = tab.label,
                    selected = selectedIndex == tabs.size / 2 + index, // Adjust index for right tabs
                    onClick = { onTabSelected(tabs.size / 2 + index) } // Update selected tab
                )
            }
        }

        // Center Circular Button
        Box(
            modifier = Modifier
                .size(circleSize) // Adjust the size of the circle
                .clip(CircleShape) // Make the background circular
                .background(centerCircleColor)
                .border(2.dp, Color.Gray, shape = androidx.compose.foundation.shape.CircleShape)
                .align(Alignment.TopCenter) // Place the box at the top center

        ) {
            // Center Icon
            Image(
                painter = painterResource(id = centerIconRes),
                contentDescription = "Center Icon",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop // Makes the icon fill the circle
            )
        }
    }
}

/**
 * Lays every tab in one row, so each tab's list position is the index it reports and compares with
 * selectedIndex, with no offset arithmetic.
 */
@Composable
fun CustomBottomBarWithoutCircularCenter(
    tabs: List<TabData>,
    onTabSelected: (Int) -> Unit,
    selectedIndex: Int,
    backgroundImageRes: Int,
    modifier: Modifier = Modifier,
    padding: Dp = 20.dp,
    barHeight: Dp = 140.dp

) {
    // Same outer box as CustomBottomBar, but the row below reuses padding as its horizontal inset,
    // so with the default 20dp the tabs sit 40dp in from each outer edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(padding)
            .height(barHeight)
            .background(Color.Transparent)
            .testTag("Tab bar")


        ,
        contentAlignment = Alignment.TopStart
    ) {
        // Background Image
        Image(
            painter = painterResource(id = backgroundImageRes),
            contentDescription = "Background Image",
            modifier = Modifier.fillMaxSize()
        )

        // Row to place tabs with space between
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(barHeight)
                .padding(horizontal = padding), // Horizontal inset of the row
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // All tabs
            tabs.forEachIndexed  { index, tab ->
                TabItem(
                    iconResId = tab.iconResId,
                    label = tab.label,
                    selected = selectedIndex == index,
                    onClick = { onTabSelected(index) } // Update selected tab
                )
            }

        }

    }
}
/**
 * Draws one tab; selected changes only the color, and the item does not track selection itself,
 * leaving the caller to flip it after onClick.
 */
@Composable
fun TabItem(iconResId: Int, label: String, selected: Boolean, onClick: () -> Unit) {
    // Clickable is on the whole column, so tapping either the icon or the label fires onClick; the
    // touch area is only as large as those two children.
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top // Reduce space above the icon
    ) {
        // The label doubles as the icon's content description, and the tint is blue when selected,
        // gray otherwise.
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = label,
            tint = if (selected) Color.Blue else Color.Gray
        )
        // Text uses the same selected color as the icon so both parts of a tab change together, at
        // a fixed 12sp size.
        Text(
            text = label,
            color = if (selected) Color.Blue else Color.Gray,
            fontSize = 12.sp
        )
    }
}
