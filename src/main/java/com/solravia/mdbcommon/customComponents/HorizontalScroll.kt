/*
 * Renders horizontally scrolling rows of image-and-label cards. HorizontalScroll and
 * cDashboardHorizontalScroll turn a CardSizes value into a card size, an icon size and a text
 * size, emit one card per CardwithText entry, and report the tapped entry's list index to
 * onTabSelected. Each card hands its content to a composable that resolves the entry's icon string
 * to a drawable by name at runtime, using R.drawable.iconswallet when no drawable matches. The two
 * rows differ in styling: white rounded cards with the icon above the label, versus colored cards
 * with the icon beside the label.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * Builds one white, rounded, elevated card whose semantics contentDescription comes from the
 * description argument. Because size comes before padding, the 4 dp side padding is taken out of
 * the cardSize square rather than added to it. Because clickable comes after padding, taps on
 * those padded strips do not fire onClick.
 */
@Composable
fun GridItem(
    description: String = "grid_item",
    text: String,
    imageResId: String,
    cardSize: Int,
    iconSize: Int,
    style: TextStyle = AppFonts.h17,
    textSize: Int,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .semantics {
                this.contentDescription = description
            }
            .size(cardSize.dp)
            .padding(horizontal = 4.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        // The content fills the card's padded area, and the integer icon and text sizes are
        // converted to dp and sp here.
        ImageWithText(
            imageResId = imageResId,
            text = text,
            iconSize = iconSize.dp,
            fontSize = textSize.sp,
            style = style,
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
fun HorizontalScroll(
    description: String = "hrzntal_scroll",
    sizes: CardSizes = CardSizes.m,
    cards: List<CardwithText>,
    style: TextStyle = AppFonts.h17,
    onTabSelected: (Int) -> Unit
) {
    // The row height is fixed at 100 dp, whatever CardSizes value is chosen.
    LazyRow(
        modifier = Modifier
            .height(100.dp)
            .padding(start = 10.dp)
            .testTag(description),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The index passed to onTabSelected is the entry's position in cards. It is captured
        // separately for each item.
        itemsIndexed(cards) { index, cardWithText ->
            val cardSizes = when (sizes) {
                CardSizes.s -> listOf(73, 38, 10)
                CardSizes.m -> listOf(150, 50, 14)
                CardSizes.l -> listOf(200, 60, 18)
            }
            GridItem(
                text = cardWithText.text,
                imageResId = cardWithText.icon,
                cardSize = cardSizes[0],
                iconSize = cardSizes[1],
                textSize = cardSizes[2],
                style = style,
                onClick = {
                    onTabSelected(index)
                }
            )
        }
    }
}

/**
 * Stacks a name-resolved icon above centered text in a column.
 */
@Composable
fun ImageWithText(
    imageResId: String,
    text: String = "",
    iconSize: Dp = 100.dp,
    weight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit,
    lineHeight: TextUnit = 14.sp,
    style: TextStyle = AppFonts.h17,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // The lookup is remembered per imageResId string, so it runs again only when that string
    // changes. It keeps the part before the first dot and lowercases it, so "Wallet.png" is looked
    // up as the drawable "wallet" in the app's own package. getIdentifier returns 0 when nothing
    // matches, which selects the fallback below.
    val resId = remember(imageResId) {
        val resources = context.resources
        resources.getIdentifier(
            imageResId.substringBefore(".").lowercase(),
            "drawable",
            context.packageName
        )
    }

    // Fallback image if not found
    val ImageResId = if (resId == 0) R.drawable.iconswallet else resId
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 6.dp, top = 0.dp, end = 6.dp, bottom = 4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {

        Image(
            painter = painterResource(ImageResId),
            contentDescription = "Grid Item Image",
            modifier = Modifier.size(iconSize),
            contentScale = ContentScale.Fit
        )

        // The explicit color argument takes precedence over any color in style. Long labels wrap
        // and are cut off after three lines.
        Text(
            text = text,
            color = LocalCustomColors.current.primaryBlack,
            textAlign = TextAlign.Center,
            lineHeight = lineHeight,
            softWrap = true,
            maxLines = 3,
            style = style,
        )
    }
}


/**
 * Places a name-resolved icon and a label side by side inside 15 dp of padding. The name lookup
 * and fallback work the same way as in ImageWithText. The label style is fixed here: white, bold,
 * 11 sp, at most two lines.
 */
@Composable
fun ImageWithTextCard(
    imageResId: String,
    text: String,
    iconSize: Dp,
    weight: FontWeight = FontWeight.Normal,
    textSize: TextUnit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    val resId = remember(imageResId) {
        val resources = context.resources
        resources.getIdentifier(
            imageResId.substringBefore(".").lowercase(),
            "drawable",
            context.packageName
        )
    }

    // Fallback image if not found
    val ImageResId = if (resId == 0) R.drawable.iconswallet else resId
    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(15.dp),

        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(ImageResId),
            contentDescription = "Grid Item Image",
            modifier = Modifier.size(iconSize),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            style = TextStyle(
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.outfitsemibold))
            ),
            text = text,
            lineHeight = 11.sp,
            softWrap = true,
            maxLines = 2,
            textAlign = TextAlign.Center
        )
    }
}

// ----------------------------------------------- HORIZONTAL SCROLL IN DASHBOARD  -------------------------------------------------//
@Composable
fun cDashboardGridItem(
    color: Color,
    borderColor: Color,
    text: String,
    imageResId: String,
    cardSize: Int,
    iconSize: Int,
    textSize: Int,
    onClick: () -> Unit,
) {
    // The card always comes out 120 by 80 dp. The earlier width and height fix the constraints, so
    // the later size(cardSize.dp) must fit within them.
    Card(
        modifier = Modifier
            .width(120.dp)
            .height(80.dp)
            .size(cardSize.dp)
            .padding(4.dp)
            .clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = color),
        elevation = CardDefaults.cardElevation(5.dp)
    ) {
        ImageWithTextCard(
            imageResId = imageResId,
            text = text,
            iconSize = iconSize.dp,
            textSize = textSize.sp,
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Works like HorizontalScroll, but the row fills the available size instead of a fixed height.
 * Every card shares the given color. The small size differs slightly: 74 dp card, 35 dp icon, 10
 * sp text.
 */
@Composable
fun cDashboardHorizontalScroll(
    color: Color,
    borderColor: Color,
    description: String = "hrzntal_scroll",
    sizes: CardSizes = CardSizes.m,
    cards: List<CardwithText>,
    onTabSelected: (Int) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 10.dp)
            .testTag(description),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // As in HorizontalScroll, tapping a card reports its index in cards, not the entry itself.
        itemsIndexed(cards) { index, cardWithText ->
            val cardSizes = when (sizes) {
                CardSizes.s -> listOf(74, 35, 10)
                CardSizes.m -> listOf(150, 50, 14)
                CardSizes.l -> listOf(200, 60, 18)
            }
            cDashboardGridItem(
                color = color,
                borderColor = borderColor,
                text = cardWithText.text,
                imageResId = cardWithText.icon,
                cardSize = cardSizes[0],
                iconSize = cardSizes[1],
                textSize = cardSizes[2],
                onClick = {
                    onTabSelected(index)
                }
            )
        }
    }
}
