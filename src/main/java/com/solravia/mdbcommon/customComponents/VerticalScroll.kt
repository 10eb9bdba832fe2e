/*
 * Shows a list of cards as a two-column scrolling grid of tappable tiles, each with an image and a
 * caption. VerticalScroll walks the list and hands each entry's text and icon name to
 * VerticalGridItem, together with a click callback that reports the entry's position back to the
 * caller. VerticalGridItem turns the icon name into a drawable ID at runtime and uses a fixed
 * fallback drawable when no match is found.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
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
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.R

@Composable
fun VerticalScroll(cards: List<CardwithText>, onTabSelected: (Int) -> Unit) {
    // The fixed 400 dp height gives the grid bounded room, so rows beyond it scroll inside the
    // grid instead of stretching the parent.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2), // 2 columns
        modifier = Modifier
            .height(400.dp) // Fixed height for vertical scrolling
            .padding(16.dp)
            .testTag("Vertical Scroll"),
        verticalArrangement = Arrangement.spacedBy(22.dp),
        horizontalArrangement = Arrangement.spacedBy(22.dp),
    ) {
        // The position passed to onTabSelected is the item's index in cards, so tapping the third
        // card reports 2.
        itemsIndexed(cards) { index, item ->
            val text = item.text
            val imageRes = item.icon
            val onClick = { onTabSelected(index) }
            VerticalGridItem(text, imageRes, onClick)
        }
    }
}

@Composable
fun VerticalGridItem(
    text: String,
    imageResId: String,
    onClick: () -> Unit
) {
    // **IMPORTANT:** Need to handle Android Resources within a Composable
    val context = LocalContext.current

    // Keyed on imageResId, so the name lookup runs again only when the icon name changes, not on
    // every recomposition.
    val imageRes = remember(imageResId) {
        val resources = context.resources
        // Everything from the first dot on is dropped and the rest is lowercased, so "Wallet.png"
        // becomes "wallet"; a name with no dot is only lowercased.
        val icon = imageResId.substringBefore(".").lowercase()
        // Dynamically get the resource ID using its name
        resources.getIdentifier(icon, "drawable", context.packageName)
    }
    // getIdentifier returns 0 when no drawable of that name exists in this package, and
    // painterResource needs a real ID, so 0 falls back to the default drawable.
    val resolvedImageRes = if (imageRes != 0) {
        imageRes
    } else {
        R.drawable.iconswallet
    }

    // The clickable modifier sits on the whole card, so a tap anywhere on the tile fires onClick.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(130.dp)
            .padding(4.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 5.dp
        )
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon
            Image(
                painter = painterResource(id = resolvedImageRes),
                contentDescription = "Grid Item Image",
                modifier = Modifier.width(70.dp),
                contentScale = ContentScale.Crop
            )

            // Keeps 8 dp between the image and the caption inside the centered column.
            Spacer(modifier = Modifier.height(8.dp))

            // Title
            Text(
                text = text,
                color = Color.Black
            )
        }
    }
}
