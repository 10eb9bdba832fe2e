/*
 * Draws a full-width card with a cropped drawable background and text overlaid on it. The text
 * column shows a small currency prefix, a larger main value and a subtitle, followed by an
 * optional fixed-size image and an optional animated image that Glide loads into a classic
 * ImageView. A Box stacks the background first and the content Row second, so the Row paints on
 * top. In the Row, the text column takes whatever width the optional images leave.
 */
package com.solravia.mfg.mdbcommon.customComponents

import android.widget.ImageView
import androidx.annotation.DrawableRes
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.bumptech.glide.Glide
import com.solravia.mfg.mdbcommon.R
import com.solravia.mdbcommon.theme.AppFonts

/**
 * currency may be null, in which case nothing appears before text. cardPadding only insets the
 * content inside the card, while the 14/6 dp outer margins stay fixed.
 */
@Composable
fun CustomBackgroundCards(
    cornerRadius: Dp = 24.dp,
    elevation: Dp = 8.dp,
    @DrawableRes backgroundImageRes: Int,
    text: String,
    currency: String?,
    subText: String,
    fontSize: TextUnit = 32.sp,
    textColor: Color = Color.White,
    fontWeight: FontWeight = FontWeight.Bold,
    @DrawableRes rightSideImageRes: Int? = null, // Optional right side image
    cardPadding: Dp = 16.dp,
    cardHeight: Dp = 180.dp,
    @DrawableRes gifRes: Int? = null // GIF resource
) {
    // Only the Card uses this shape. The inner Box clips to a fixed 16 dp radius whatever
    // cornerRadius is.
    val shape = RoundedCornerShape(cornerRadius)

    // Start constructing the card using the Card composable
    Card(
        shape = shape,
        elevation = CardDefaults.cardElevation(elevation),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start=14.dp, top=6.dp, end=14.dp, bottom=6.dp)
            .height(cardHeight), // Set a card height suitable for the image
    ) {
        // Inside the card, place another Box that contains the image and content
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(Color.Transparent) // Clip to rounded shape and ensure transparent background
                .fillMaxSize()
        ) {

            // Crop scales the drawable to cover the whole box while keeping its aspect ratio,
            // cutting off any overflow at the clipped edges.
            Image(
                painter = painterResource(id = backgroundImageRes),
                contentDescription = "Card Background",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(cardPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) measures this column after the unweighted images, so long text wraps
                // instead of pushing the images out of the card.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The two spans share one font but differ in size. With currency "$" and text
                    // "120", a 12 sp "$" sits directly against an 18 sp "120", with no space
                    // inserted between them.
                    val annotatedString = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontSize = 12.sp ,
                                fontFamily = FontFamily(Font(R.font.outfitsemibold))
                            )
                        ) {
                            append(currency.orEmpty())
                        }
                        withStyle(
                            style = SpanStyle(
                                fontSize = 18.sp ,
                                fontFamily =  FontFamily(Font(R.font.outfitsemibold))
                            )
                        ) {
                            append(text)
                        }
                    }
                    // The spans set no color, so textColor colors the whole string.
                    Text(
                        text = annotatedString,
                        color = textColor
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The explicit color takes precedence over any color in AppFonts.h18.
                    Text(text = subText, color = textColor, style = AppFonts.h18)
                }

                // The requested 180 dp height is limited by the Row's constraints. With the
                // defaults, 180 dp minus 2 × 16 dp padding leaves 148 dp, so the image gets at
                // most 148 dp.
                rightSideImageRes?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = "Right Side Image",
                        modifier = Modifier
                            .width(60.dp)
                            .height(180.dp)
                            .align(Alignment.CenterVertically)
                    )
                    // This gap is added only when the right image exists, and it separates that
                    // image from the animated image.
                    Spacer(modifier = Modifier.width(8.dp))
                }

                if (gifRes != null) {
                    // factory creates the ImageView once. update then loads gifRes into it, so
                    // that view is reused across recompositions.
                    AndroidView(
                        factory = { context ->
                            ImageView(context).apply {
                                // FIT_CENTER together with adjustViewBounds lets the view size
                                // itself to the drawable's aspect ratio inside the wrapContentSize
                                // slot.
                                scaleType = ImageView.ScaleType.FIT_CENTER
                                adjustViewBounds = true

                            }
                        },
                        update = { imageView ->
                            // asDrawable lets Glide return an animated GifDrawable as well as
                            // a still image. This load runs in update, which is called after the
                            // ImageView is created and again when gifRes changes.
                            Glide.with(imageView.context)
                                .asDrawable()
                                .load(gifRes)
                                .into(imageView)
                        },
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = 10.dp),
                    )
                }
            }
        }
    }
}
