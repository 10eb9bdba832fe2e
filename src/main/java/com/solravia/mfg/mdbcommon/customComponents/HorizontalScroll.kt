/*
 * Shows a horizontally scrolling row of tappable cards, each with an icon looked up by name and a
 * caption below it. HorizontalScroll lays the list out in a LazyRow and passes each entry's text
 * and icon to GridItem. GridItem wraps ImageWithText in a fixed-size white card and reports taps
 * back to the row. Icon names with no matching drawable fall back to a default image.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.solravia.mfg.mdbcommon.R
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

@Composable
fun GridItem(text: String, imageResId: String, onClick: () -> Unit) {
    // The click handler sits on the whole 150dp card, so a tap anywhere on the image, caption or
    // padding triggers onClick.
    Card(
        modifier = Modifier
            .width(150.dp)
            .height(150.dp)
            .padding(4.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
    ) {
        ImageWithText(imageResId, text, Modifier.fillMaxSize())
    }
}

@Composable
fun HorizontalScroll(cards: List<CardwithText>, onTabSelected: (Int) -> Unit) {
    LazyRow(
        modifier = Modifier.height(140.dp).padding(16.dp).testTag("Horizontal Scroll"),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The callback gets the entry's position in cards, not the entry itself, so tapping the
        // third card calls onTabSelected(2) and the caller maps that back to its own list.
        itemsIndexed(cards) { index,
                             card -> GridItem(card.text, card.icon, onClick = { onTabSelected(index) }) }
    }
}
@Composable
fun ImageWithText(imageResId: String, text: String, modifier: Modifier) {
    val context = LocalContext.current
    // Resolve the drawable by its file name without extension; 0 when no such drawable exists
    val resId = remember(imageResId) {
        // Everything from the first dot is dropped and the rest is lower-cased, so "Home.PNG"
        // becomes "home" and "a.b.png" becomes "a".
        val resName = imageResId.substringBefore(".").lowercase()
        context.resources.getIdentifier(resName, "drawable", context.packageName)
    }
    // The fallback means painterResource is never handed the id 0.
    val resource = if (resId == 0) {
        R.drawable.iconswallet
    } else resId
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center, // Vertically center the content
        horizontalAlignment = Alignment.CenterHorizontally // Horizontally center the content
    ) {
        Image(
            painter = painterResource(resource),
            contentDescription = "Grid Item Image",
            modifier = Modifier.size(50.dp),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = text,
            color = LocalCustomColors.current.primaryBlack,
            style = AppFonts.h8, textAlign = TextAlign.Center
        )
    }
}
