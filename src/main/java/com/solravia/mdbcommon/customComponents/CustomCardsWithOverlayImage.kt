/*
 * Draws a rounded card with a round profile image laid over its top edge, plus two helpers that
 * mask digit strings. OverlayImageOnCard stacks CardWithBackground and CircleProfileImage in one
 * Box, passes ChildDetails fields in as the card's texts, and draws the image last so it sits on
 * top. The card's contentType picks one of two bodies. PROFILE shows header texts, a currency
 * amount and a two-column grid of TextCard tiles. Any other type shows a title, a LazyColumn of
 * TotalItemViewCards rows and a button that calls onClick. Both bodies are built from the same
 * CardDTO list.
 */
package com.solravia.mdbcommon.customComponents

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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * The container colour depends on contentType: PROFILE uses the color argument and any other type
 * uses opaque white. insideColumnPaddindTop is applied to both the top and the bottom of the inner
 * column.
 */
@Composable
fun CardWithBackground(
    onClick: () -> Unit,
    cornerRadius: Dp = Dp.Unspecified,
    width: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
    insideColumnPaddindTop: Dp = Dp.Unspecified,
    text: String = "",
    text1: String = "",
    text2: String = "",
    text3: String = "",
    textItems: List<CardDTO>,
    contentType: ContentType,
    currency: String
) {
    // The 35dp top padding pushes the card below the top of the parent Box. With the 40dp inner
    // padding set by OverlayImageOnCard and TextField's 10dp top padding, the first text starts
    // 85dp down, just past the 80dp circle image drawn over this area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = 35.dp, end = 35.dp,
                top = 35.dp, bottom = 2.dp
            ),
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = if(contentType == ContentType.PROFILE) color else Color(0xFFFFFFFF)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
    ) {
        // Both gradient stops are the same colour, so the brush paints a solid fill: dark blue for
        // PROFILE, and transparent otherwise so the white container shows through.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.horizontalGradient(
                        colors = if (contentType == ContentType.PROFILE) listOf(
                            LocalCustomColors.current.primaryDarkBlue,
                            LocalCustomColors.current.primaryDarkBlue
                        ) else listOf(Color.Transparent, Color.Transparent)
                    )
                )
                .wrapContentHeight()
                .padding(
                    top = insideColumnPaddindTop,
                    bottom = insideColumnPaddindTop
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Texts appear in the order text, text1, text3, then currency with text2.
            // OverlayImageOnCard fills these with userId, title, accno and amount, so the account
            // number comes before the amount.
            if (contentType == ContentType.PROFILE) {
                TextField(text = text, style = AppFonts.h8, color = LocalCustomColors.current.ctextcolor)
                Spacer(modifier = Modifier.height(4.dp))
                TextField(
                    text = text1,
                    style = AppFonts.h13,
                    color = LocalCustomColors.current.ctextcolor
                )
                TextField(
                    text = text3,
                    style = AppFonts.h24,
                    color = LocalCustomColors.current.ctextcolor
                )
                // Two spans share one Text so the currency and the amount can have different
                // sizes. For example, currency "USD" and text2 "250" give "USD 250", with "USD" at
                // 14sp and " 250" at 20sp. The space comes from the second span.
                Text(text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.outfitsemibold))
                        )
                    ) {
                        append(currency)
                    }
                    withStyle(
                        style = SpanStyle(
                            fontSize = 20.sp,
                            fontFamily = FontFamily(Font(R.font.outfitsemibold))
                        )
                    ) {
                        append(" $text2")
                    }
                },
                    modifier = Modifier.padding(top = 4.dp),
                    color = LocalCustomColors.current.ctextcolor
                )
                // Receives the same textItems list that the non-profile branch shows as a list.
                CustomGridWithTextBoxes(textItems)
            } else {
                TextField(
                text = text,
                    style = MaterialTheme.typography.titleMedium,
                    color = Color.Black
                )

                Spacer(modifier = Modifier.height(10.dp))
                GoalsCards(textItems)
                Spacer(modifier = Modifier.height(15.dp))
                // onClick reaches only this button, so in PROFILE mode the onClick passed to the
                // card triggers nothing. The button has a fixed size of 140dp by 32dp.
                CustomButton(
                    onClick = onClick,
                    contentColor = Color.White,
                    text = "View Goals",
                    textSize = 14.sp,
                    containerColor = Color(0xFF1E3868),
                    modifier = Modifier.padding().height(32.dp).width(140.dp),
                    shape = RoundedCornerShape(16.dp),
                )
                Spacer(modifier = Modifier.height(13.dp))
            }
        }
    }
}


/**
 * Chooses an Image overload from the runtime type of profileImage: ImageBitmap uses the bitmap
 * overload and Painter uses the painter overload. Any other object, such as a String or a resource
 * id, falls back to the bundled no-profile drawable.
 */
@Composable
fun CircleProfileImage(profileImage: Any) {
    // clip comes after size and before background, so the white fill is cut to the circle and
    // shows behind any transparent pixels of the image.
    val circleModifier = Modifier
        .size(80.dp)
        .clip(CircleShape)
        .background(Color.White)
        .offset(y = 0.dp)

    when (profileImage) {
        is ImageBitmap -> Image(
            bitmap = profileImage,
            contentDescription = "Profile Picture",
            modifier = circleModifier,
            contentScale = ContentScale.Crop
        )

        is Painter -> Image(
            painter = profileImage,
            contentDescription = "Profile Picture",
            modifier = circleModifier,
            contentScale = ContentScale.Crop
        )

        else -> Image(
            painter = painterResource(R.drawable.common_noprofile),
            contentDescription = "Profile Picture",
            modifier = circleModifier,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Lays items out two per row in a vertically scrollable column, with 16dp gaps both ways.
 */
@Composable
fun CustomGridWithTextBoxes(textItems: List<CardDTO>) {
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Steps by two so each pass handles one pair. With 5 items, i takes the values 0, 2 and 4,
        // which gives the rows (0,1), (2,3) and (4, empty). An empty list draws no rows.
        for (i in textItems.indices step 2) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                TextCard(
                    image = textItems[i].imageId,
                    text = textItems[i].title,
                    currency = textItems[i].currency,
                    value = textItems[i].amount,
                    modifier = Modifier.weight(1f)
                )

                // When the count is odd, the last row has no partner. The weighted Spacer takes
                // the second half of that row so the lone card stays half width instead of
                // stretching.
                if (i + 1 < textItems.size) {
                    TextCard(
                        image = textItems[i + 1].imageId,
                        text = textItems[i + 1].title,
                        currency = textItems[i + 1].currency,
                        value = textItems[i + 1].amount,
                        modifier = Modifier.weight(1f)
                    )
                } else {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Passes the list straight to TotalItemsList; nothing is filtered or transformed.
 */
@Composable
fun GoalsCards(textItems: List<CardDTO>) {
    TotalItemsList(items = textItems)
}


/**
 * The Box has a fixed height of 380dp, so any content taller than that is cut by the layout.
 * Children are drawn in declaration order, so the circle image drawn second paints over the card.
 * The Box's 4dp top padding shifts both children equally.
 */
@Composable
fun OverlayImageOnCard(
    tag: String = "card_withoverlay",
    onClick: () -> Unit,

    textItems: List<CardDTO>,
    contentType: ContentType,
    profileimage: Any,
    childDetails: ChildDetails,
    currency: String

) {
    Box(
        modifier = Modifier
            .height(380.dp)
            .padding(top = 4.dp)
            .testTag("overlayImage"),
        contentAlignment = Alignment.TopCenter
    ) {
        CardWithBackground(
            onClick = onClick,
            cornerRadius = 16.dp,
            width = 350.dp,
            textItems = textItems,
            color = LocalCustomColors.current.primaryDarkBlue,
            insideColumnPaddindTop = 40.dp,
            contentType = contentType,
            text = childDetails.userId,
            text1 = childDetails.title,
            text2 = childDetails.amount,
            text3 = childDetails.accno,
            currency = currency
        )

        CircleProfileImage(profileImage = profileimage)
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewOverlay() {
    val cardList = listOf(
        Pair("Card 1", "Value 1"),
        Pair("Card 2", "Value 2")
    )
}


/**
 * image must be a drawable resource id, because it is passed straight to painterResource. A null
 * value drops the amount line, so the tile shows only the icon and the title. The text line is
 * always drawn.
 */
@Composable
fun TextCard(

    image: Int,
    text: String,
    currency: String,
    value: String?,
    modifier: Modifier = Modifier
) {

    // The caller's modifier comes first so the weight from the grid row applies. fillMaxWidth then
    // fills the weighted share.
    Card(
        modifier = modifier.fillMaxWidth()
            .wrapContentHeight()
            .padding(1.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF1F1F1))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = image),
                contentDescription = "GridImage",
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
            )

            // The same two-span pattern as the profile header, at smaller sizes: currency at 10sp
            // and " value" at 14sp.
            if (value != null) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontSize = 10.sp,
                                fontFamily = FontFamily(Font(R.font.outfitsemibold))
                            )
                        ) {
                            append(currency)
                        }

                        withStyle(
                            style = SpanStyle(
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.outfitsemibold))
                            )
                        ) {
                            append(" $value")
                        }
                    },
                    color = LocalCustomColors.current.primaryBlack
                )
            }


            Text(
                text = text,
                color = LocalCustomColors.current.primaryBlack,
                style = AppFonts.h31
            )


        }
    }

}

/**
 * Shows read-only Text with fixed padding of 5dp on each side and 10dp on top. The 10dp top
 * padding adds to every gap between stacked headers.
 */
@Composable
fun TextField(
    text: String,
    style: TextStyle = TextStyle.Default,
    color: Color
) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 5.dp, end = 5.dp, top = 10.dp),
        color = color,
        style = style
    )
}


/**
 * Draws one row of the goals list: icon, title, then currency and amount pushed to the right edge.
 */
@Composable
fun TotalItemViewCards(item: CardDTO) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(1.dp)
            .wrapContentHeight(),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The background is applied after the 1dp padding, so a 1dp strip of the card's theme
        // background shows around the light-blue fill as a thin edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(1.dp)
                .wrapContentHeight()
                .background(Color(0xFFEBF3FF)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(item.imageId),
                contentDescription = "icons",
                modifier = Modifier
                    .padding(5.dp)
                    .size(40.dp)
            )
            Spacer(modifier = Modifier.size(2.dp))
            Text(
                text = item.title,
                color = Color(0xFF1658AD),
                fontSize = 14.sp
            )

            // The inner Row fills whatever width the icon and title leave, and End arrangement
            // pushes currency and amount to the right. Long titles therefore shrink the space left
            // for the amount.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 10.dp)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.End
            ) {
                // Aligned to the bottom so the 13sp currency sits level with the lower edge of the
                // 16sp amount.
                Text(
                    text = item.currency,
                    modifier = Modifier.align(Alignment.Bottom),
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = item.amount,
                    fontSize = 16.sp
                )
            }
        }
    }
}

/**
 * items(items) makes one TotalItemViewCards per CardDTO, with 12dp between rows.
 */
@Composable
fun TotalItemsList(items: List<CardDTO>) {
    LazyColumn(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)) {
        items(items) { item ->
            TotalItemViewCards(item)
        }
    }
}

/**
 * Strips every non-digit character first, so the mask length counts digits only.
 */
fun maskCardNumber(cardNumber: String): String {
    val digits = cardNumber.replace(Regex("[^\\d]"), "")  // clean
    // Inputs of four digits or fewer come back unmasked, and an empty result stays empty. Longer
    // inputs keep only the last two digits. For example, "1234-5678-9012" becomes 12 digits and
    // gives ten stars followed by "12".
    return if (digits.length <= 4) {
        digits
    } else {
        "*".repeat(digits.length - 2) + digits.takeLast(2)
    }
}

/**
 * Masks every character except the last four without filtering anything, so spaces and dashes
 * count toward the length and get starred.
 */
fun maskLastFour(num: String): String {
    val s = num.toString()
    // Strings of four characters or fewer are returned unchanged. For example, "123456" gives two
    // stars plus "3456", which is "**3456".
    return if (s.length <= 4) s
    else "*".repeat(s.length - 4) + s.takeLast(4)
}
