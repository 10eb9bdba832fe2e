/*
 * Builds a card that shows either a profile summary or a goals summary, with a circular profile
 * image drawn over its top edge. OverlayImageOnCardGoals stacks CardWithBackgroundGoals and
 * CircleProfileImageGoals in one Box, and the card's ContentType picks the layout inside it. The
 * PROFILE path shows three text lines and then a two-column grid built by
 * CustomGridWithTextBoxesGoals from TextCardGoals tiles. The other path shows a title, a lazy list
 * of goal rows (GoalsCard, TotalItemsListGoals, TotalItemViewCardsGoals) and a "View Goals"
 * button. Both paths read the same CardDTOGoals list: the grid uses title and amount, while the
 * rows also use imageId and currency.
 */
package com.solravia.mfg.mdbcommon.customComponents

import android.annotation.SuppressLint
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.customComponents.ContentType
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * childId becomes the card's first text line, while the balance and caption lines are fixed
 * strings passed in below; profileImage goes straight to CircleProfileImageGoals, so any runtime
 * type is accepted here.
 */
@Composable
fun OverlayImageOnCardGoals(
    childId: String,
    onClick: () -> Unit,
    textItems: List<CardDTOGoals>,
    contentType: ContentType,
    profileImage:Any
    ) {
    var zoomOut by remember { mutableStateOf(false) }

    // The Box draws its children in order, so the image declared after the card is painted on top
    // of it; TopCenter pins both to the top middle of the 370dp area.
    Box(
        modifier = Modifier
            .height(370.dp)
            .testTag("overlayImage"),
        contentAlignment = Alignment.TopCenter
    ) {
        // The card's 35dp outer padding pushes it down from the Box top, and the 40dp inner top
        // padding keeps the first text line clear of the overlapping image.
        CardWithBackgroundGoals(
            onClick = onClick,
            cornerRadius = 16.dp,
            width = 350.dp,
            color = Color.Blue,
            insideColumnPaddindTop = 40.dp,
            text = childId,
            text2 = "SGD 50.00",
            text3 = "Available to spend",
            textItems = textItems,
            contentType = contentType
        )
        CircleProfileImageGoals(profileImage = profileImage)
    }
}

/**
 * onClick is used only by the button on the non-PROFILE path, so PROFILE cards ignore it.
 */
@Composable
fun CardWithBackgroundGoals(
    onClick: () -> Unit,
    cornerRadius: Dp = Dp.Unspecified,
    width: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
    insideColumnPaddindTop: Dp = Dp.Unspecified,
    text: String = "",
    text2: String = "",
    text3: String = "",
    textItems: List<CardDTOGoals>,
    contentType: ContentType
) {
    // For example, a PROFILE card called from OverlayImageOnCardGoals gets Color.Blue, and any
    // other content type gets opaque white.
    val cardBackgroundColor =
        if (contentType == ContentType.PROFILE) color else Color(0xFFFFFFFF)
    val shape = RoundedCornerShape(cornerRadius)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(35.dp),
        shape = shape,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = cardBackgroundColor,
        )
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = insideColumnPaddindTop)
        ) {
            // The PROFILE layout uses white text, which stays readable only against the colored
            // background chosen above.
            if (contentType == ContentType.PROFILE) {
                TextFieldGoals(text, MaterialTheme.typography.bodyLarge, Color.White)
                TextFieldGoals(text2, MaterialTheme.typography.titleLarge, Color.White)
                // No style is passed here, so this line falls back to TextStyle.Default.
                TextFieldGoals(text3, color = Color.Gray)
                Spacer(modifier = Modifier.height(20.dp))
                CustomGridWithTextBoxesGoals(textItems = textItems)
            } else {
                // The non-PROFILE layout takes its colors from LocalCustomColors, so they follow
                // whatever custom palette is provided at this point in the tree.
                TextFieldGoals(text, style = AppFonts.h12, color = LocalCustomColors.current.primaryBlack)
                Spacer(modifier = Modifier.height(10.dp))
                GoalsCard(textItems = textItems)
                Spacer(modifier = Modifier.height(15.dp))
                // The arguments are positional, so their order must match CustomButton's parameter
                // list exactly; onClick is forwarded here as the second argument.
                CustomButton(
                    "view_goals",
                    onClick,
                    true,
                    "View Goals",
                    LocalCustomColors.current.ctextcolor,
                    AppFonts.h18,
                    14.sp,
                    LocalCustomColors.current.primaryBlue,
                    R.drawable.common_rightarrow_white,
                    false,
                    true,
                    Modifier
                        .padding()
                        .height(32.dp)
                        .width(140.dp),
                    RoundedCornerShape(16.dp),
                    14.dp,
                )
                Spacer(modifier = Modifier.height(13.dp))
            }
        }
    }
}

/**
 * Each line gets 4dp side padding and 10dp top padding, which sets the vertical spacing between
 * stacked text lines.
 */
@Composable
fun TextFieldGoals(text: String, style: TextStyle = TextStyle.Default, color: Color) {
    Text(
        text = text,
        style = style,
        modifier = Modifier.padding(start = 4.dp, top = 10.dp, end = 4.dp),
        color = color
    )
}

/**
 * The image is chosen by runtime type. An ImageBitmap is drawn at 80dp and a Painter at 70dp. Any
 * other value falls back to the common_noprofile drawable at 70dp.
 */
@Composable
fun CircleProfileImageGoals( profileImage: Any) {
    when (profileImage) {
        is ImageBitmap -> {
            // clip comes before background, so the white fill is cut to the circle as well and
            // shows behind transparent parts of the bitmap.
            Image(
                bitmap = profileImage,
                contentDescription = "Profile Picture",
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .offset(y = 0.dp),
                contentScale = ContentScale.Crop
            )
        }

        is Painter -> {
            Image(
                painter = profileImage,
                contentDescription = "Profile Picture",
                modifier = Modifier
                    .size(70.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .offset(y = 0.dp),
                contentScale = ContentScale.Crop
            )
        }

        else -> {
            val image: Painter = painterResource(id = R.drawable.common_noprofile)
            Image(
                painter = image,
                contentDescription = "Profile Picture",
                modifier = Modifier
                    .size(70.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .offset(y = 0.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * The column scrolls on its own scroll state. It lays the items out two per row, stepping the
 * index by 2.
 */
@Composable
fun CustomGridWithTextBoxesGoals(textItems: List<CardDTOGoals>) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp), modifier= Modifier.fillMaxWidth().wrapContentHeight().padding(16.dp).verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.Start) {
        // Two cards per row; an odd last item is paired with an empty spacer
        for (i in textItems.indices step 2) {
            // For example, three items give two rows: index 0 pairs items 0 and 1, and index 2
            // pairs item 2 with a spacer. An empty list gives no rows.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The weight of 1 on each child splits the row width equally, so a lone card
                // paired with the spacer keeps half width instead of stretching.
                TextCardGoals(
                    text = textItems[i].title,
                    value = textItems[i].amount,
                    modifier = Modifier.weight(1f)
                )

                if (i + 1 < textItems.size) {
                    TextCardGoals(
                        text = textItems[i + 1].title,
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
 * GoalsCard only delegates to TotalItemsListGoals, so it adds no layout of its own.
 */
@Composable
fun GoalsCard(textItems: List<CardDTOGoals>){
    TotalItemsListGoals(textItems)
}

/**
 * height(110) is applied before padding(7), so the 7dp is inset inside the 110dp box and the
 * visible card is about 96dp tall. The Column's 16dp padding leaves roughly 64dp for the icon and
 * text.
 */
@Composable
fun TextCardGoals(
    text: String,
    value: String? = null,
    modifier: Modifier = Modifier
) {

    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(110.dp)
            .padding(7.dp),
        shape = RoundedCornerShape(8.dp),

        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFF1F1F1) // Card background color
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally // Center items horizontally
        ) {
            // Every tile shows the same drawable, whatever the item is.
            Image(
                painter = painterResource(id = R.drawable.ic_launcher_background),
                contentDescription = "GridImage",
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
            )
            Text(
                text = text,
                style = MaterialTheme.typography.titleMedium,
                color = Color.Black
            )
            // When value is null, only the title line is drawn and the tile keeps its fixed
            // height.
            if (value != null) {
                Text(
                    text = value,
                    style = MaterialTheme.typography.titleSmall,
                    color = Color.Magenta
                )
            }
        }
    }
}
/**
 * Items are addressed by index and given no key, so rows are tracked by position: reordering the
 * list recomposes rows in place rather than moving them.
 */
@Composable
fun TotalItemsListGoals(items: List<CardDTOGoals>) {
    LazyColumn(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(items.size) {
            val cardDTO = items[it]
            TotalItemViewCardsGoals(item = cardDTO)
        }
    }
}

@SuppressLint("DefaultLocale")
@Composable
fun TotalItemViewCardsGoals(item: CardDTOGoals) {
    // The card's container color shows only as the 1dp ring left by the inner Row's padding,
    // because the Row paints its own background inside that inset.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(1.dp)
            .wrapContentHeight(),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(
            containerColor = LocalCustomColors.current.goalsCardColor,
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(1.dp)
                .wrapContentHeight()
                .background(LocalCustomColors.current.secondaryBlue),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // item.imageId must be a drawable resource id, because painterResource loads it
            // directly.
            Image(
                painter = painterResource(id = item.imageId),
                contentDescription = "icons",
                modifier = Modifier
                    .padding(5.dp)
                    .size(40.dp)
            )
            Spacer(modifier = Modifier.size(2.dp))
            Text(
                text = item.title,
                style = AppFonts.h18,
                color = LocalCustomColors.current.primaryDarkBlue,
            )
            // This nested Row fills whatever width remains after the icon and title, and its End
            // arrangement pushes the amount to the card's right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 10.dp)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The currency and amount are two spans in one Text, so they share a baseline
                // while using different sizes.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontFamily = FontFamily(Font(R.font.outfitsemibold)),
                                fontSize = 12.sp,
                                color = LocalCustomColors.current.primaryBlack,
                            )
                        ) {
                            append(item.currency)
                        }
                        withStyle(
                            style = SpanStyle(
                                fontFamily = FontFamily(Font(R.font.outfitsemibold)),
                                fontSize = 16.sp,
                                color = LocalCustomColors.current.primaryBlack
                            )
                        ) {
                            // The leading space separates the amount from the currency; for
                            // example, "SGD" and "50.00" render as "SGD 50.00", with the currency
                            // at 12sp and the amount at 16sp.
                            append(" " + item.amount)
                        }
                    },
                    modifier = Modifier,
                )
            }
        }
    }
}
