/*
 * Renders one goal as a clickable grid tile: an icon row, the title, the target amount with its
 * currency, and a bottom section. The icon comes from goalItem.imageRes, which is treated as
 * base64 image data when isBase64Image accepts it, and otherwise as the name of a drawable
 * resource looked up at runtime. A status of "S" controls two things: the badge in the icon row,
 * and whether the bottom section shows an "Achieved!" label or a balance line with a progress bar.
 * Tapping anywhere on the card passes the same goalItem it displays back through onItemClick.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mfbgoals.R
import com.solravia.mfbgoals.model.goals.GoalItem
import com.solravia.mdbcommon.theme.acheivedBack
import com.solravia.mfg.mdbcommon.customComponents.LinearProgressBar
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap
import com.solravia.mfg.mdbcommon.customComponents.byteArrayToBitmap
import com.solravia.mfg.mdbcommon.customComponents.compressBitmap
import com.solravia.mfg.mdbcommon.customComponents.isBase64Image
import com.solravia.mdbcommon.theme.lineprogressbar
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import java.util.Locale

/**
 * The suppression covers String.format("%.2f") below, which formats with the device's default
 * locale. For example, 1234.5 shows as "1234.50" in an English locale and "1234,50" in a German
 * one.
 */
@SuppressLint("DefaultLocale")
@Composable
fun GoalCard(
    goalItem: GoalItem,
    onItemClick: (GoalItem) -> Unit,
) {

    val colors = LocalCustomColors.current
    val context = LocalContext.current
    val shape = RoundedCornerShape(12.dp)
    // fillMaxHeight lets the tile stretch to the height its container gives it. The semantics
    // block gives every tile the same fixed content description, whatever goal it shows.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.dp, bottom = 12.dp)
            .fillMaxHeight()
            .semantics(properties = {
                contentDescription = "goalsDashboard_gridTile"
            })
            .clickable { onItemClick(goalItem) },
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = colors.cardColor
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // SpaceBetween places the icon row at the top and the status section at the bottom, and
        // spreads any spare height between the children.
        Column(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fixed 60dp box overlays two images: the goal icon in the centre and the
            // achievement badge in the top-end corner.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Render either base64 image or drawable
                when {
                    isBase64Image(goalItem.imageRes) -> {
                        // Keying remember on the string means the base64 data is decoded again
                        // only when imageRes changes. If decoding returns null, nothing is drawn
                        // in the icon area.
                        val imageBitmap =remember(goalItem.imageRes) { base64ToBitmap(goalItem.imageRes) }
                        imageBitmap?.let { bitmap ->
                            val compressedBitmap = remember(bitmap) {
                                // The decoded bitmap goes through compressBitmap with maxSizeKB =
                                // 100, and the resulting bytes are decoded back into a bitmap.
                                // This is remembered per decoded bitmap, so recomposition does not
                                // repeat the work.
                                byteArrayToBitmap(compressBitmap(bitmap, maxSizeKB = 100))
                            }
                            compressedBitmap?.let {
                                Image(
                                    painter = BitmapPainter(it.asImageBitmap()),
                                    contentDescription = "Base64 Image",
                                    contentScale = ContentScale.Fit,
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .wrapContentWidth()
                                        .size(50.dp)
                                )
                            }
                        }
                    }

                    else -> {
                        // The text after the last dot is dropped and the rest is lowercased with
                        // Locale.ROOT to form a drawable name, so "Travel.PNG" becomes "travel". A
                        // name with no dot is kept whole. getIdentifier returns 0 when no drawable
                        // has that name.
                        val resourceId = remember(goalItem.imageRes) {
                            val resources = context.getResources()
                            val resourceName = goalItem.imageRes.substringBeforeLast(".")
                                .lowercase(Locale.ROOT)
                            resources.getIdentifier(resourceName, "drawable", context.packageName)
                        }
                        // A resource ID of 0 means the lookup failed, so the icon is skipped
                        // rather than passed to painterResource.
                        if (resourceId != 0) {
                            Image(
                                painter = painterResource(id = resourceId),
                                contentDescription = "Drawable Image",
                                contentScale = ContentScale.Fit,
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .fillMaxHeight()
                                    .wrapContentWidth()
                                    .size(50.dp)
                            )
                        }
                    }
                }

                // Show badge only if goal is achieved
                if (goalItem.status == "S") {
                    // The badge is drawn after the icon inside the same Box, so it sits on top of
                    // the icon at the top-end corner.
                    Image(
                        painter = painterResource(id = R.drawable.c_goal_achieved),
                        contentDescription = "Badge",
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.TopEnd)
                    )
                }
            }

            // The title is limited to one line and cut off with an ellipsis when it is too long.
            Text(
                text = goalItem.title,
                color = LocalCustomColors.current.primaryBlack,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
                style = AppFonts.h13
            )
            // The currency and the amount are built as two spans that share a colour and font but
            // differ in size, 10sp and 13sp. For example, currency "USD" and amount 2500.0 produce
            // "USD 2500.00".
            val text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = colors.primaryDarkBlue,
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(com.solravia.mfg.mdbcommon.R.font.outfitsemibold))
                    )

                )
                 {
                    append(goalItem.currency)
                }
                withStyle(
                    style = SpanStyle(
                        color = colors.primaryDarkBlue,
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(com.solravia.mfg.mdbcommon.R.font.outfitsemibold))
                    )
                ) {
                    // The leading space separates the amount from the currency span before it.
                    append(" " + String.format("%.2f", goalItem.amount))
                }
            }
            Text(
                text = text
            )


            // Only the exact status "S" counts as achieved; any other value, including an empty
            // one, shows the progress section.
            when (goalItem.status) {
                "S" -> {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "Achieved!",
                        color = LocalCustomColors.current.successGreen,
                        style = AppFonts.h26,
                        modifier = Modifier
                            .background(
                                acheivedBack, RoundedCornerShape(16.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 2.dp)
                    )
                }

                else -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The line shows the balance and the target amount, each with two
                        // decimals. For example, balance 300.0 and amount 1200.0 give "300.00/
                        // 1200.00".
                        Text(
                            text = String.format("%.2f", goalItem.balance) + "/ " + String.format(
                                "%.2f",
                                goalItem.amount
                            ),
                            modifier = Modifier
                                .padding(bottom = 2.dp)
                                .align(Alignment.Start),
                            color = LocalCustomColors.current.primaryDarkBlue,
                            style = AppFonts.h34
                        )
                        // goalItem.progress is passed to the bar unchanged, with no scaling or
                        // clamping here. The bar's arguments are positional, so their order must
                        // match LinearProgressBar's parameters.
                        val progress = (goalItem.progress)
                        LinearProgressBar(
                            progress,
                            Modifier,
                            LocalCustomColors.current.primaryDarkBlue,
                            lineprogressbar,
                            8.dp

                        )
                    }
                }
            }
        }
    }
}
