/*
 * Renders one pending-task card in Jetpack Compose. The top row holds an image chosen from the
 * imageRes string, then the title, a description with a masked account number, and a date line.
 * The bottom row holds the amount and either approve and decline buttons or a status message.
 * TaskCardsContent keeps the card's inputs from its constructor, and Content draws them. Across
 * recompositions it keeps only the decoded bitmap and its compressed copy. Which texts and
 * controls appear depends on substrings of labels.taskname, the ending of labels.uniqueACNo and
 * pendingType.
 */
package com.solravia.mdbcommon.customComponents

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.FontSize
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.valentinilk.shimmer.shimmer
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Holds everything one card needs: the image source string, a Context used only to resolve a
 * drawable name, the task data in labels, the status that picks the bottom-right controls, and the
 * callback wired to both action buttons.
 */
class TaskCardsContent(
    private val imageRes: String,
    private val context: Context,
    private val labels: CarddataListTaskPending,
    private val pendingType: PendingType,
    private val onClick: () -> Unit
) {
    /**
     * Content is an extension on ColumnScope, so it can only be called inside a Column's content
     * lambda. The outer Column lays out two rows: the image and details, then the amount and
     * actions.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Row one with image and details
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Every image branch shares this fixed 75 by 60 dp box, which is the same size as
                // the shimmer placeholder, so the text column starts at the same x position
                // whatever image source is used.
                val imageModifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth()
                    .size(75.dp, 60.dp)

                // The checks run in this order: base64 data, SVG, empty string, and finally a
                // drawable resource name. A string that passes an earlier check never reaches a
                // later one.
                if (isBase64Image(imageRes)) {
                    // Keying remember on imageRes means the string is decoded again only when a
                    // different image string arrives, not on every recomposition.
                    val bitmap = remember(imageRes) { base64ToBitmap(imageRes) }
                    // produceState starts at null and runs its block in a coroutine keyed on
                    // bitmap. Compression therefore reruns only when the decoded bitmap changes,
                    // and nothing is drawn until the result is assigned.
                    val compressedBitmap by produceState<Bitmap?>(
                        initialValue = null,
                        key1 = bitmap
                    ) {
                        value = compressBitmap(bitmap)
                    }
                    // While compressedBitmap is still null this branch draws nothing, leaving only
                    // the 5 dp spacer before the text.
                    compressedBitmap?.let {
                        Image(
                            painter = BitmapPainter(it.asImageBitmap()),
                            contentDescription = "Base64 Image",
                            modifier = imageModifier,
                            contentScale = ContentScale.Fit
                        )
                    }
                } else if (isSvgImage(imageRes)) {
                    // For SVG sources the card does not render the string itself. It shows the
                    // bundled common_inbuilttask_img1 drawable instead.
                    Image(
                        painter = painterResource(id = R.drawable.common_inbuilttask_img1),
                        contentDescription = "SVG Image",
                        modifier = imageModifier,
                        contentScale = ContentScale.Fit
                    )
                } else if (imageRes == "") {
                    // An empty imageRes shows a grey rounded shimmer box of the same 75 by 60 dp
                    // size in place of the image.
                    Box(
                        modifier = Modifier
                            .size(75.dp, 60.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.LightGray)
                            .shimmer()
                    )
                } else {
                    // Any other string is resolved to a drawable id through the context. A result
                    // of 0 is treated as "not found", and then no image is drawn.
                    val drawableRes = getDrawableFromString(context, imageRes)
                    if (drawableRes != 0) {
                        Image(
                            painter = painterResource(id = drawableRes),
                            contentDescription = "Drawable Image",
                            modifier = imageModifier,
                            contentScale = ContentScale.Fit
                        )
                    }
                }
                Spacer(modifier = Modifier.width(5.dp))
                // weight(1f) gives this column all the width left between the image and the arrow
                // icon, so long titles wrap instead of pushing the arrow off the card.
                Column(
                    modifier = Modifier.weight(1f),  // Allow column to take available space
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Assigned in each masking branch below and used only to build the displayed
                    // description text.
                    var uniqueAcno: String
                    // Any title containing "Send Money" gets the payee appended. For example,
                    // taskname "Send Money" with payeename "Ana" shows "Send Money to Ana". Other
                    // titles are shown unchanged.
                    Text(
                        text = if (labels.taskname.contains("Send Money")) {
                            "${labels.taskname} to ${labels.payeename}"
                        } else {
                            labels.taskname
                        }, color = LocalCustomColors.current.primaryBlack,
                        style = AppFonts.h18
                    )
                    // The topup check compares the whole title, ignoring case, and masks taskdesc
                    // through maskLastFour. The account-number masking below does not apply to
                    // this task.
                    if (labels.taskname.equals("Prepaid Card Topup", ignoreCase = true)) {
                        val shortCode = maskLastFour(labels.taskdesc)
                        Text(
                            text = shortCode,
                            color = LocalCustomColors.current.primaryBlack,
                            style = AppFonts.h31
                        )
                    } else
                        if (labels.uniqueACNo == "" || labels.uniqueACNo.endsWith("SGD") || labels.uniqueACNo.endsWith(
                                "AED"
                            ) || labels.uniqueACNo.endsWith("KES")
                        ) {
                            Text(
                                text = "${labels.taskdesc}",
                                color = LocalCustomColors.current.primaryBlack,
                                style = AppFonts.h31
                            )
                        } else {
                            if (labels.uniqueACNo.length > 4) {
                                // Mask everything but the last four characters
                                val actual = labels.uniqueACNo.takeLast(4)
                                val showAcNo: String = labels.uniqueACNo.dropLast(4)

                                // The regex "." matches each character except line terminators, so
                                // replaceAll turns every such character into one '*'. The masked
                                // part keeps the original length.
                                val pattern: Pattern = Pattern.compile(".")
                                val matcher: Matcher = pattern.matcher(showAcNo)
                                uniqueAcno = matcher.replaceAll("*")
                                uniqueAcno += actual
                                uniqueAcno = "${labels.taskdesc}/${uniqueAcno}"
                                Text(
                                    text = uniqueAcno, color = LocalCustomColors.current.primaryBlack,
                                    style = AppFonts.h31
                                )
                            } else {
                                uniqueAcno = labels.uniqueACNo
                                val pattern: Pattern = Pattern.compile(".")
                                val matcher: Matcher = pattern.matcher(uniqueAcno)
                                uniqueAcno = matcher.replaceAll("*")
                                uniqueAcno = "${labels.taskdesc}/$uniqueAcno"
                                Text(
                                    text = uniqueAcno,
                                    color = LocalCustomColors.current.primaryBlack,
                                    style = AppFonts.h31
                                )
                            }
                        }

                    // Add calendar icon and date
                    Spacer(modifier = Modifier.height(10.dp))
                    // The date string from labels is shown as-is beside a 16 dp grey calendar
                    // icon. No parsing or formatting happens here.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = Icons.Default.DateRange,
                            contentDescription = "Calendar",
                            modifier = Modifier.size(16.dp),
                            tint = Color.Gray
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = labels.date,
                            color = LocalCustomColors.current.secondaryBlack,
                            style = AppFonts.h30
                        )
                    }
                }

                // Add Arrow icon to the right and align it with top
                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = "Arrow",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Top),
                    tint = LocalCustomColors.current.primaryBlue
                )
            }

            // Row Two with amount and buttons
            Spacer(modifier = Modifier.height(26.dp))
            // SpaceBetween pushes the first child to the left edge and the last child to the
            // right. When the amount is hidden, the spacer becomes the first child and the action
            // area still sits on the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Display amount only for tasks other than "Same Bank" and "Other Bank"
                if (!labels.taskname.contains("Same Bank") && !labels.taskname.contains("Other Bank")) {
                    // Same Bank and Other Bank tasks show no amount. For all other tasks the
                    // currency prefix is drawn at 10 sp and the number at size16.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(style = SpanStyle(fontSize = 10.sp)) {
                                append("$currncy")
                            }
                            withStyle(style = SpanStyle(fontSize = FontSize.size16)) {
                                // The amount is converted to Double and formatted with two
                                // decimals in the device's default locale. For example, 1234.5
                                // becomes "1234.50", with the decimal separator depending on that
                                // locale.
                                append(" " + String.format("%.2f", labels.amount.toDouble()))
                            }
                        },
                        color = LocalCustomColors.current.primaryBlack,
                        style = AppFonts.h23
                    )
                }

                // Keeps at least 10 dp between the amount and the action area when both are
                // present.
                Spacer(modifier = Modifier.width(10.dp))

                // Only one form of the bottom-right area is shown at a time: buttons while
                // pending, or a coloured status text once approved or declined.
                when (pendingType) {
                    PendingType.IS_PENDING -> {
                        // Both buttons are fixed at 70 by 30 dp with almost no content padding, so
                        // their labels fit in the small size.
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Approve button with smaller width
                            Button(
                                onClick = { onClick() },
                                modifier = Modifier
                                    .width(70.dp)
                                    .height(30.dp)
                                    .padding(0.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = LocalCustomColors.current.approvedGreenBg),
                                contentPadding = PaddingValues(0.dp, 2.dp, 2.dp, 2.dp)
                            ) {
                                // The Approve button's onClick is the constructor's single onClick
                                // callback, the same one the Decline button calls.
                                Text(
                                    text = stringResource(R.string.APPROVE),
                                    color = LocalCustomColors.current.successGreen,
                                    style = AppFonts.h11
                                )
                            }
                            Spacer(modifier = Modifier.width(5.dp))

                            // Decline button with smaller width
                            Button(
                                onClick = { onClick() },
                                modifier = Modifier
                                    .width(70.dp)
                                    .height(30.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = LocalCustomColors.current.declineRedBg),
                                contentPadding = PaddingValues(2.dp, 2.dp, 2.dp, 2.dp)
                            ) {
                                // The Decline button's label is green-on-red styled like Approve
                                // but uses errorRed text on the declineRedBg container.
                                Text(
                                    text = stringResource(R.string.DECLINE),
                                    color = LocalCustomColors.current.errorRed,
                                    style = AppFonts.h11
                                )
                            }
                        }
                    }

                    // The message key follows the same Same Bank and Other Bank test as the amount
                    // display. Those tasks show REQUEST_ACCEPTED, and all others show
                    // AMOUNT_SUCCESS_MESSAGE. The matching bundled string resource is passed as
                    // the default.
                    PendingType.IS_APPROVED -> {
                        Text(
                            text = dynamicStringResource(
                                id = if (labels.taskname.contains("Same Bank") || labels.taskname.contains(
                                        "Other Bank"
                                    )
                                ) "REQUEST_ACCEPTED" else "AMOUNT_SUCCESS_MESSAGE",
                                default = if (labels.taskname.contains("Same Bank") || labels.taskname.contains(
                                        "Other Bank"
                                    )
                                ) stringResource(R.string.REQUEST_ACCEPTED) else stringResource(R.string.AMOUNT_SUCCESS_MESSAGE)
                            ),
                            color = LocalCustomColors.current.successGreen,
                            textAlign = TextAlign.End,
                            style = AppFonts.h24
                        )
                    }

                    // A declined task always shows REQUEST_DECLINED in errorRed, whatever its task
                    // name, with the bundled string passed as the default.
                    PendingType.IS_DECLINED -> {
                        Text(
                            text = dynamicStringResource(
                                id = "REQUEST_DECLINED",
                                default = stringResource(R.string.REQUEST_DECLINED)
                            ),
                            color = LocalCustomColors.current.errorRed,
                            style = AppFonts.h24
                        )
                    }
                }
            }
        }
    }
}
