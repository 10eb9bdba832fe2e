/*
 * Builds Compose UI for a card with a round image laid over its top edge, in one of two layouts
 * chosen by contentType. OverlayImageOnCard stacks CardWithBackground and CircleProfileImage in a
 * fixed-height Box. For PROFILE, CardWithBackground shows three text lines and passes the CardDTO
 * list to CustomGridWithTextBoxes, which lays it out as TextCard pairs. For any other type, it
 * shows one heading and passes the list through GoalsCards to TotalItemsList, a LazyColumn of
 * TotalItemViewCards, followed by a button. The only data passed down is that list and the onClick
 * callback, and onClick reaches only the goals button.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mfg.mdbcommon.R


@Composable
fun CardWithBackground(
    onClick: () -> Unit,
    cornerRadius: Dp = Dp.Unspecified,
    width: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
    insideColumnPaddindTop: Dp = Dp.Unspecified,
    text: String = "",
    text2: String = "",
    text3: String = "",
    textItems: List<CardDTO>,
    contentType: ContentType
) {

    // Only PROFILE uses the caller's color. Every other type gets a white card whatever color is
    // passed, so OverlayImageOnCard's Color.Blue shows only in profile mode.
    val cardColors = if (contentType == ContentType.PROFILE) color else Color.White
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(35.dp),
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = cardColors),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = insideColumnPaddindTop),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // text2 and text3 are shown only in this branch. The else branch uses text alone as
            // the heading, and it is the only place onClick is wired, so a profile card never
            // invokes the callback.
            if (contentType == ContentType.PROFILE) {
                TextField(text, MaterialTheme.typography.bodyLarge, Color.White)
                TextField(text2, MaterialTheme.typography.titleLarge, Color.White)
                // No style is given, so TextField's TextStyle.Default applies and this line
                // ignores the theme typography used by the two lines above.
                TextField(text3, color = Color.Gray)
                Spacer(modifier = Modifier.height(20.dp))
                CustomGridWithTextBoxes(textItems)
            } else {
                TextField(text, MaterialTheme.typography.titleMedium, Color.Black)
                Spacer(modifier = Modifier.height(10.dp))
                GoalsCards(textItems)
                Spacer(modifier = Modifier.height(15.dp))
                CustomButton(
                    onClick,
                    enabled = true,
                    text = "View Goals",
                    enabledContentColor = Color.White,
                    fontSize = 14.sp,
                    color = Color(0xFF1E3868),
                    painter = null,
                    isImageLeft = false,
                    isImageRight = false,
                    modifier = Modifier
                        .padding()
                        .height(32.dp)
                        .width(140.dp),
                    shape = RoundedCornerShape(16.dp),
                    size = 24.dp
                )
                Spacer(modifier = Modifier.height(13.dp))
            }
        }
    }
}


@Composable
fun CircleProfileImage() {
    // In OverlayImageOnCard this 80dp image sits at the top centre of the Box, while the card
    // starts 35dp down because of its outer padding. The lower 45dp of the image therefore
    // overlaps the card, and the card's 40dp top column padding keeps the first text line clear of
    // it.
    Image(
        painter = painterResource(id = R.drawable.round_shape),
        contentDescription = "Profile Picture",
        modifier = Modifier
            .size(80.dp)
            .clip(CircleShape) // Clip the image to a circle shape
            .background(Color.White) // Background color behind the image
            .offset(y = 0.dp),
        contentScale = ContentScale.Crop // Ensures the image covers the entire circle
    )
}

/**
 * Lays items out two per row in list order. For 5 items, i takes 0, 2 and 4, giving rows (0,1),
 * (2,3) and (4, spacer). An empty list produces no rows.
 */
@Composable
fun CustomGridWithTextBoxes(textItems: List<CardDTO>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        for (i in textItems.indices step 2) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // First text card
                TextCard(
                    text = textItems[i].title,
                    value = textItems[i].amount,
                    modifier = Modifier.weight(1f)
                )

                // Second text card (if exists)
                if (i + 1 < textItems.size) {
                    // Both tiles take weight 1f, so each gets half the row width after the 16dp
                    // gap.
                    TextCard(
                        text = textItems[i + 1].title,
                        value = textItems[i + 1].amount,
                        modifier = Modifier.weight(1f)
                    )
                } else {
                    // Add an invisible spacer to maintain alignment
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}


/**
 * Adds nothing of its own. The list goes straight to TotalItemsList, so the goals layout is set
 * there.
 */
@Composable
fun GoalsCards(textItems: List<CardDTO>) {

    TotalItemsList(textItems)

}


@Composable
fun OverlayImageOnCard(onClick: () -> Unit, textItems: List<CardDTO>, contentType: ContentType) {
    val isBackgroundVisible = remember { mutableStateOf(false) }

    // The Box draws children in declaration order, so the image declared after the card is painted
    // on top of it. The fixed 380dp height keeps the Box the same size whatever the list length,
    // and the test tag lets UI tests find this Box.
    Box(
        modifier = Modifier
            .height(380.dp)
            .testTag("overlayImage"), // Set a fixed height for the Box
        contentAlignment = Alignment.TopCenter
    ) {
        // The main Card with background
        CardWithBackground(
            onClick = onClick,
            cornerRadius = 16.dp,
            width = 350.dp,
            color = Color.Blue,
            insideColumnPaddindTop = 40.dp,
            "Alex Morgan",
            "SGD 50.00",
            "Available to spend", textItems, contentType
        )

        // The profile image on top of the card
        CircleProfileImage()
    }

}



/**
 * Shows one grid tile: a small circular icon, the title, and the value if there is one. Callers
 * pass a weight modifier, which this function extends rather than replaces.
 */
@Composable
fun TextCard(
    text: String,
    value: String?,
    modifier: Modifier = Modifier
) {
    // The padding comes after the fixed height, so it is taken out of the 110dp. The visible tile
    // is 110 − 2×7 = 96dp tall, with 7dp left between neighbouring tiles.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(110.dp)
            .padding(7.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFF1F1F1)
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_launcher_background),
                contentDescription = "GridImage",
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
            )
            Text(
                text = text,
                color = Color.Black,
                style = MaterialTheme.typography.titleMedium
            )
            // A null amount drops the value line, leaving only the icon and the title centred in
            // the tile.
            if (value != null) {
                Text(
                    text = value,
                    color = Color.Magenta,
                    style = MaterialTheme.typography.titleSmall

                )
            }
        }
    }
}


/**
 * Wraps Text with a 10dp top margin, which spaces the stacked lines in CardWithBackground. color
 * has no default, so every caller must pass one.
 */
@Composable
fun TextField(
    text: String, style: TextStyle = TextStyle.Default, color: Color
) {
    Text(
        text = text, modifier = Modifier.padding(top = 10.dp), color = color, style = style
    )
}


@Composable
fun TotalItemViewCards(item: CardDTO) {

    // The theme background fills the card container, but the Row below paints a fixed light blue
    // over everything inside its 1dp padding. The theme colour therefore shows only as a thin rim.
    val textColorPrimary = MaterialTheme.colorScheme.background

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(1.dp)
            .wrapContentHeight(),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(
            containerColor = textColorPrimary
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(1.dp)
                .wrapContentHeight()
                .background(Color(0xFFEBF3FF)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // imageId is passed to painterResource, so each CardDTO must carry the id of a
            // drawable resource.
            Image(
                painter = painterResource(id = item.imageId),
                contentDescription = "icons",
                modifier = Modifier
                    .padding(5.dp)
                    .size(40.dp)
            )
            Spacer(modifier = Modifier.size(2.dp))

            Text(
                text = item.title, color = Color(0xFF1658AD), fontSize = 14.sp
            )
            // Siblings in a Row are measured in order, so this inner Row's fillMaxWidth takes the
            // width left after the icon and title. End arrangement then pushes currency and amount
            // to the right, 10dp from the edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 10.dp)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The currency is aligned to the bottom while the amount stays at the top. This
                // puts the smaller 13sp currency on the lower edge beside the 16sp amount.
                Text(
                    text = item.currency, modifier = Modifier.align(Alignment.Bottom), fontSize = 13.sp
                )
                Spacer(modifier = Modifier.width(4.dp)) // Add some spacing between currency and amount
                Text(
                    text = item.amount, fontSize = 16.sp
                )
            }
        }
    }
}


@Composable
fun TotalItemsList(items: List<CardDTO>) {

    // The list is lazy, so only rows in view are composed, and each row is spaced 12dp from the
    // next.
    LazyColumn(
        modifier = Modifier
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Rows are addressed by position and read back with items[index]. With no keys given, rows
        // are identified by index, so reordering the list recomposes each position with new data.
        items(items.size) { item ->
            val data = items[item]
            TotalItemViewCards(data)
        }
    }


}
