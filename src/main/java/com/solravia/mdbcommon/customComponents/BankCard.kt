/*
 * Draws a payment card as a picture with the card number, expiry date, holder name and a card-type
 * icon laid over it. BankCard, BankCard1, BankCard2 and CustomizeBankCard share one layering. An
 * outer Column carries the test tag, and a Box clipped to the given shape draws the Image first
 * and then a Column of text rows, so the rows paint on top of the picture. The four differ in how
 * the picture is supplied, as a drawable id or a loaded ImageBitmap, in fixed sizes, in offsets
 * and in which BankDetails type they read. Nothing is remembered between calls; each one draws
 * only from its parameters.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.R

/**
 * Card sized by its drawable: the Box wraps its content, so the card is as wide as the space the
 * outer Column gives it and as tall as the image scaled to that width. The text Column starts at
 * the Box's top-left corner, and topPadding decides how far down the first row sits.
 */
@Composable
fun BankCard(
    tag: String = "bank_card",
    shape: Shape = RoundedCornerShape(10.dp),
    imageRes: Int,
    topPadding: Dp = 70.dp,
    color: Color = Color.White,
    details: BankDetails,
) {
    // fillMaxWidth followed by wrapContentSize(Alignment.Center) measures the card at its own size
    // and centres it in the full width. If several cards on one screen keep the default tag, a
    // lookup by that tag finds more than one node.
    Column(
        modifier =
            Modifier
                .testTag(tag)
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clip comes before background, so the corners of both the image and the overlaid text are
        // cut to the shape. The transparent background paints nothing, so outside the image the
        // clipped area shows whatever is behind the card.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .clip(shape)
                .background(Color.Transparent), // Apply shape and background color
            contentAlignment = Alignment.TopStart
        ) {

            // Declared first in the Box, so it is drawn beneath the text Column that follows.
            Image(
                painter = painterResource(imageRes),
                contentDescription = "Picture",
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            )
            Column (
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start)
            {
                // SpaceBetween puts the number against the start inset and the expiry against the
                // end inset, 20.dp in from each side. With the default topPadding of 70.dp, this
                // row begins 70.dp below the card's top edge.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = topPadding, end = 20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically)
                {
                    CustomLabel(
                        textInp = details.cardno,
                        color = color
                    )
                    CustomLabel(
                        textInp = details.cardexpiry,
                        color = color
                    )
                }

                // Follows straight after the number row with no top padding. The holder name sits
                // at the start and the icon at the end, each 10.dp in from the card's edge.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp, bottom = 5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically)
                {
                    Column (
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start)
                    {
                        // Passes a fixed 12.sp font size, while the number and expiry labels keep
                        // CustomLabel's default size.
                        CustomLabel(
                            textInp = details.cardname,
                            color = color,
                            fontSize = 12.sp,
                            paddingTop = 0.dp,
                            paddingEnd = 20.dp,
                            paddingBottom = 20.dp
                        )
                    }
                    // cardtype.value is used directly as a drawable id with no zero check, so it
                    // must name an existing drawable. size(60) then padding(end = 20) keeps a
                    // 60.dp square but draws the tinted icon in a 40 by 60 dp area.
                    Icon(
                        painter = painterResource(details.cardtype.value),
                        contentDescription = "Card type",
                        modifier = Modifier.size(60.dp).padding(end = 20.dp),
                        tint = color
                    )
                }
            }
        }
    }
}

/**
 * Same layout as BankCard, but it takes an already loaded ImageBitmap and fixes the card at 230 by
 * 130 dp instead of sizing it from the picture.
 */
@Composable
fun BankCard1(
    tag: String = "bank_card",
    shape: Shape = RoundedCornerShape(10.dp),
    image: ImageBitmap,
    topPadding: Dp = 70.dp,
    color: Color = Color.White,
    details: BankDetails,
) {
    Column(
        modifier =
            Modifier
                .testTag(tag)
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fixed size: with the default topPadding of 70.dp, only 60.dp of the 130.dp height is
        // left below the number row for the name row and its label paddings.
        Box(
            modifier = Modifier
                .width(230.dp)
                .height(130.dp)
                .clip(shape)
                .background(Color.Transparent), // Apply shape and background color
            contentAlignment = Alignment.TopStart
        ) {

            // FillBounds scales width and height separately, so a bitmap that does not have the
            // 230:130 shape is stretched to fit rather than cropped.
            Image(
                bitmap = image,
                contentDescription = "Picture",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            Column (
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start)
            {
                Row(modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, top = topPadding, end = 20.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically)
                {
                    CustomLabel(
                        textInp = details.cardno,
                        color = color
                    )
                    CustomLabel(
                        textInp = details.cardexpiry,
                        color = color
                    )
                }

                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp, bottom = 5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically)
                {
                    Column (
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start)
                    {
                        // Bold, with paddingEnd of 5.dp and paddingBottom of 30.dp, where BankCard
                        // uses 20.dp and 20.dp.
                        CustomLabel(
                            textInp = details.cardname,
                            color = color,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            paddingTop = 0.dp,
                            paddingEnd = 5.dp,
                            paddingBottom = 30.dp
                        )
                    }
                    // padding(end = 5) inside size(60) leaves a 55 by 60 dp area for the tinted
                    // icon.
                    Icon(
                        painter = painterResource(details.cardtype.value),
                        contentDescription = "Card type",
                        modifier = Modifier.size(60.dp).padding(end = 5.dp),
                        tint = color
                    )
                }
            }
        }
    }
}

/**
 * Reads BankDetails1 and fixes the card at 350.dp wide. The expiry gets its own right-aligned row
 * with a "VALID THRU " prefix, and negative offsets pull the lower rows upward. The default
 * topPadding is 60.dp.
 */
@Composable
fun BankCard2(
    tag: String = "bank_card",
    shape: Shape = RoundedCornerShape(10.dp),
    imageRes: Int,
    topPadding: Dp = 60.dp,
    color: Color = Color.White,
    details: BankDetails1,
) {
    // The fixed 350.dp width is what the Box's fillMaxWidth, and so the image, take as their
    // width.
    Column(
        modifier =
        Modifier
            .testTag(tag)
            .width(350.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(shape)
                .background(Color.Transparent), // Apply shape and background color
            contentAlignment = Alignment.TopStart
        ) {

            Image(
                painter = painterResource(imageRes),
                contentDescription = "Picture",
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            )
            // The 300.dp width minus 10.dp padding on each side leaves 280.dp for the rows, which
            // are centred horizontally inside it.
            Column (
                modifier =
                Modifier
                    .width(300.dp)
                    .padding(start = 10.dp, end = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment =  Alignment.CenterHorizontally)
            {
                // A 250.dp row with a 30.dp start inset and a 10.dp end inset leaves 210.dp for
                // the card number.
                Row(modifier = Modifier
                    .width(250.dp)
                    .wrapContentHeight()
                    .padding(start = 30.dp, top = topPadding, end = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically)
                {
                    CustomLabel(
                        textInp = details.cardno,
                        color = color,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }


                // (310-70) gives 240.dp. offset(y = -10) only moves where the row is drawn, 10.dp
                // higher. Layout still places the next row below the unshifted position.
                Row(modifier = Modifier
                    .width((310-70).dp)
                    .wrapContentHeight()
                    .offset(y = -10.dp)
                    .padding(end = 10.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically)
                {
                    // The prefix and the expiry text are joined into one label string.
                    CustomLabel(
                        textInp = "VALID THRU " + details.cardexpiry,
                        color = color,
                        fontSize = 10.sp
                    )
                }

                // Asks for 300.dp, but width() respects the 280.dp limit from the parent Column,
                // so the row is 280.dp wide. offset(y = -30) draws the row 30.dp higher while the
                // Column still reserves its unshifted space.
                Row(modifier = Modifier
                    .width(300.dp)
                    .offset(y = -30.dp)
                    .padding(start = 30.dp, end = 10.dp, bottom = 5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically)
                {
                    Column (
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start)
                    {
                        CustomLabel(
                            textInp = details.cardname,
                            color = color,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            paddingTop = 0.dp,
                            paddingEnd = 20.dp,
                            paddingBottom = 20.dp
                        )
                    }

                    // Falls back to the visa icon when no card type drawable is set
                    if(details.cardtype.value != 0)
                    // A resource id of 0 cannot be loaded by painterResource, so only a nonzero
                    // cardtype.value reaches this call.
                    Icon(
                        painter = painterResource(details.cardtype.value),
                        contentDescription = "Card type",
                        modifier = Modifier.size(60.dp).padding(end = 25.dp),
                        tint = color
                    )

                    else
                    {
                        Icon(
                            painter = painterResource(R.drawable.visa),
                            contentDescription = "Card type",
                            modifier = Modifier.size(60.dp).padding(end = 25.dp),
                            tint = color
                        )
                    }
                }
            }
        }
    }
}

/**
 * A narrower card: the outer Column is 230.dp wide, the picture is drawn at its own size, and the
 * rows use SpaceEvenly with smaller insets and a 30.dp icon.
 */
@Composable
fun CustomizeBankCard(
    tag: String = "bank_card",
    shape: Shape = RoundedCornerShape(10.dp),
    imageRes: Int,
    topPadding: Dp = 70.dp,
    color: Color = Color.White,
    details: BankDetails,
) {
    Column(
        modifier =
        Modifier
            .testTag(tag)
            .width(230.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // width(250) is limited to the Column's 230.dp. offset(x = -10) then draws the card 10.dp
        // to the left of the Column's start without changing the layout.
        Box(
            modifier = Modifier
                .width(250.dp)
                .wrapContentHeight()
                .offset(x = -10.dp)
                .clip(shape)
                .background(Color.Transparent), // Apply shape and background color
            contentAlignment = Alignment.TopStart
        ) {

            // wrapContentSize keeps the image at its own size from the top-left corner instead of
            // scaling it. Any part outside the Box is cut off by the clip.
            Image(
                painter = painterResource(imageRes),
                contentDescription = "Picture",
                modifier = Modifier.wrapContentSize(Alignment.TopStart),
            )
            Column (
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start)
            {
                // SpaceEvenly puts equal gaps before, between and after the two labels. The row is
                // 220.dp wide with 5.dp insets, so the labels share 210.dp.
                Row(modifier = Modifier
                    .width(220.dp)
                    .padding(start = 5.dp, top = topPadding, end = 5.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically)
                {
                    CustomLabel(
                        textInp = details.cardno,
                        color = color
                    )
                    CustomLabel(
                        textInp = details.cardexpiry,
                        color = color
                    )
                }

                Row(modifier = Modifier
                    .width(220.dp)
                    .padding(start = 5.dp, end = 5.dp, bottom = 5.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically)
                {
                    Column (
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start)
                    {
                        CustomLabel(
                            textInp = details.cardname,
                            color = color,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            paddingTop = 0.dp,
                            paddingEnd = 10.dp,
                            paddingBottom = 20.dp
                        )
                    }
                    // A 30.dp icon with no end padding draws in the full 30 by 30 dp square. As in
                    // BankCard, the id is not checked for 0.
                    Icon(
                        painter = painterResource(details.cardtype.value),
                        contentDescription = "Card type",
                        modifier = Modifier.size(30.dp).padding(end = 0.dp),
                        tint = color
                    )
                }
            }
        }
    }
}

@Composable
fun RoundedCornerShapeDemo() {
}
