/*
 * Provides Jetpack Compose text composables: plain and clickable labels built on material3 Text,
 * labels that can add a second reason line, and annotated-string renderers that split an input
 * string and style each piece with its own size and font. The label variants first turn their
 * nullable arguments into defaults. They then build one modifier chain in which background comes
 * before padding, so the padding sits inside the rounded background. CustomLabel and
 * AddMoneyCustomLabel check whether all four side paddings are zero, and choose between a single
 * padded text and a main text followed by an optional reason text. formatBalance is the shared
 * number formatter and is called from HighlightedTextNew1.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.ExtraTypography
import com.solravia.mdbcommon.theme.FontSize
import com.solravia.mdbcommon.theme.LocalCustomColors
import java.text.NumberFormat
import java.util.Locale

/**
 * Renders textInp as a clickable label in the fixed AppFonts.H18 style, with a rounded background
 * behind side paddings. Because clickable comes after padding in the chain, only the inner text
 * area reacts to taps, not the padded margin around it. The tag becomes the semantics content
 * description, not a test tag.
 */
@Composable
fun ClickableCustomLabel(
    tag: String = "lbl",
    textInp: String,
    fontSize: TextUnit? = 16.sp,
    fontWeight: FontWeight? = null,
    color: Color? = null,
    align: TextAlign? = null,
    maxLines: Int? = Int.MAX_VALUE,
    backgroundColor: Color? = null,
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    paddingStart: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
    cornerRadius: Dp? = 4.dp,
    decoration: TextDecoration? = null,
    overflow: TextOverflow? = TextOverflow.Clip,
    family: FontFamily? = null,
    minWidth: Dp = 0.dp,
    onClick: () -> Unit
) {

    // Each nullable argument falls back to the same value as its declared default, so passing null
    // explicitly renders the same as omitting it, e.g. maxLines = null still allows unlimited
    // lines.
    val textAlign = align ?: TextAlign.Start
    val textMaxLines = maxLines ?: Int.MAX_VALUE
    val textOverflow = overflow ?: TextOverflow.Clip
    val radius = cornerRadius ?: 4.dp

    // A positive minWidth is used as the maximum of widthIn, so minWidth = 120.dp keeps the text
    // at most 120dp wide. Zero or a negative value passes Dp.Unspecified, which leaves the width
    // unbounded.
    Text(
        text = textInp,
        modifier = Modifier
            .widthIn(min = 0.dp, max = if (minWidth > 0.dp) minWidth else Dp.Unspecified)

            .background(backgroundColor ?: Color.Transparent, RoundedCornerShape(radius))
            .padding(
                start = paddingStart,
                top = paddingTop,
                end = paddingEnd,
                bottom = paddingBottom
            )
            .clickable { onClick() }
            .semantics { contentDescription = tag },
        color = color ?: Color.Black,
        textDecoration = decoration,
        textAlign = textAlign,
        maxLines = textMaxLines,
        overflow = textOverflow,
        style = AppFonts.H18
    )
}

/**
 * Clickable label like ClickableCustomLabel, but the caller supplies the whole TextStyle. Here the
 * color argument paints the rounded background, and textColor, which is required, paints the
 * glyphs.
 */
@Composable
fun ClickableCustomLabelNew(
    tag: String = "lbl",
    textInp: String,
    textStyle: TextStyle,
    align: TextAlign? = null,
    maxLines: Int? = Int.MAX_VALUE,
    color: Color? = null,
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    paddingStart: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
    cornerRadius: Dp? = 4.dp,
    decoration: TextDecoration? = null,
    overflow: TextOverflow? = TextOverflow.Clip,
    family: FontFamily? = null,
    minWidth: Dp = 0.dp,
    onClick: () -> Unit,
    textColor: Color
) {
    // Null arguments fall back to start alignment, unlimited lines, clipping and a 4dp corner
    // radius.
    val textAlign = align ?: TextAlign.Start
    val textMaxLines = maxLines ?: Int.MAX_VALUE
    val textOverflow = overflow ?: TextOverflow.Clip
    val radius = cornerRadius ?: 4.dp

    // The order is width cap, then background, then padding, then click handling. The background
    // therefore covers the padding, while the click target is only the area inside it.
    var modifier = Modifier
        .widthIn(min = 0.dp, max = if (minWidth > 0.dp) minWidth else Dp.Unspecified)
        .background(color ?: Color.Transparent, RoundedCornerShape(radius))
        .padding(
            start = paddingStart,
            top = paddingTop,
            end = paddingEnd,
            bottom = paddingBottom
        )
        .clickable { onClick() }
        .semantics { contentDescription = tag }

    // textStyle supplies everything not set explicitly here. Color, decoration, alignment,
    // maxLines and overflow given as parameters take precedence over the style's values.
    Text(
        text = textInp,
        modifier = modifier,
        color = textColor,
        textDecoration = decoration,
        textAlign = textAlign,
        maxLines = textMaxLines,
        overflow = textOverflow,
        style = textStyle
    )
}


/**
 * General label with two layouts. When every side padding is zero, it draws one Text padded evenly
 * by contentPadding and never shows a reason. Otherwise it draws the main Text with per-side
 * padding and, if showReason is set and reason is not an empty string, a second Text holding the
 * reason under a localized label.
 */
@Composable
fun CustomLabel(
    tag: String = "lbl",
    textInp: String,
    fontSize: TextUnit? = 16.sp,
    fontWeight: FontWeight? = null,
    color: Color? = null,
    align: TextAlign? = null,
    maxLines: Int? = Int.MAX_VALUE,
    backgroundColor: Color? = null,
    contentPadding: Dp? = 8.dp,
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    paddingStart: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
    cornerRadius: Dp? = 4.dp,
    lineHeight: TextUnit? = 20.sp,
    decoration: TextDecoration? = null,
    overflow: TextOverflow? = TextOverflow.Clip,
    family: FontFamily? = null,
    style: FontStyle? = null,
    showReason: Boolean = false,
    reason: String? = "",
    minWidth: Dp = 0.dp,
    textStyle: TextStyle = AppFonts.H13
) {
    // The text color defaults to the theme's primaryBlack from LocalCustomColors, so it follows
    // the current theme.
    val textColor = color ?: LocalCustomColors.current.primaryBlack
    val textAlign = align ?: TextAlign.Start
    val textMaxLines = maxLines ?: Int.MAX_VALUE
    val textOverflow = overflow ?: TextOverflow.Clip
    val bg = backgroundColor ?: Color.Transparent
    val radius = cornerRadius ?: 4.dp

    // ---- single Text with uniform padding when all side paddings = 0 ----
    if (paddingTop == 0.dp && paddingBottom == 0.dp && paddingStart == 0.dp && paddingEnd == 0.dp) {
        // Uniform-padding layout: contentPadding (8dp when null) applies on all four sides inside
        // the background. The tag serves as both test tag and content description.
        Text(
            text = textInp,
            modifier = Modifier
                .background(bg, RoundedCornerShape(radius))
                .padding(contentPadding ?: 8.dp)
                .testTag(tag)
                .semantics { contentDescription = tag },
            color = textColor,
            textDecoration = decoration,
            textAlign = textAlign,
            lineHeight = lineHeight ?: 20.sp,
            maxLines = textMaxLines,
            overflow = textOverflow,
            style = textStyle,
            fontSize = fontSize ?: TextUnit.Unspecified,
            fontWeight = fontWeight,
            fontFamily = family,
            fontStyle = style
        )
    } else {
        // the bottom padding shrinks to 3.dp when a reason follows
        if (minWidth > 0.dp) {
            // Width-capped layout used when minWidth is positive. This branch sets a fixed content
            // description and no test tag, so test lookups by tag do not find this text. The
            // bottom padding becomes 3dp whenever reason is not exactly "", which includes a null
            // reason.
            Text(
                text = textInp,
                modifier = Modifier
                    .widthIn(min = 0.dp, max = minWidth)
                    .background(bg, RoundedCornerShape(radius))
                    .padding(
                        start = paddingStart,
                        top = paddingTop,
                        end = paddingEnd,
                        bottom = if (reason == "") paddingBottom else 3.dp
                    )
                    .semantics { contentDescription = "createtask_success_lbl" },
                color = textColor,
                textDecoration = decoration,
                textAlign = textAlign,
                maxLines = textMaxLines,
                overflow = textOverflow,
                style = textStyle,
                fontSize = fontSize ?: TextUnit.Unspecified,
                fontWeight = fontWeight,
                fontFamily = family,
                fontStyle = style
            )
        } else {
            // Same as the width-capped branch but with no width limit, and with the tag used as
            // both test tag and content description.
            Text(
                text = textInp,
                modifier = Modifier
                    .background(bg, RoundedCornerShape(radius))
                    .padding(
                        start = paddingStart,
                        top = paddingTop,
                        end = paddingEnd,
                        bottom = if (reason == "") paddingBottom else 3.dp
                    )
                    .testTag(tag)
                    .semantics { contentDescription = tag },
                color = textColor,
                textDecoration = decoration,
                textAlign = textAlign,
                maxLines = textMaxLines,
                overflow = textOverflow,
                style = textStyle,
                fontSize = fontSize ?: TextUnit.Unspecified,
                fontWeight = fontWeight,
                fontFamily = family,
                fontStyle = style
            )
        }

        // A null reason passes this check because null != "", so the reason line is still drawn,
        // showing only the label and colon.
        if (showReason && reason != "") {
            // The label text comes from dynamicStringResource, called with the REASON key and the
            // bundled R.string.REASON string.
            val label = dynamicStringResource("REASON", stringResource(id = R.string.REASON))
            // A non-blank reason gives "label : reason", e.g. reason "late" gives "<label> :
            // late". A null or whitespace-only reason fails takeIf and prints just "<label> :".
            // Top padding is zero so the line sits close under the main text, whose bottom padding
            // was cut to 3dp. maxLines is unlimited so a long reason always wraps.
            Text(
                text = reason?.takeIf { it.isNotBlank() }?.let { "$label : $it" } ?: "$label :",
                modifier = Modifier
                    .background(bg, RoundedCornerShape(radius))
                    .padding(
                        start = paddingStart,
                        top = 0.dp,
                        end = paddingEnd,
                        bottom = paddingBottom
                    )
                    .testTag(tag)
                    .semantics { contentDescription = tag },
                color = LocalCustomColors.current.primaryBlack,
                fontFamily = family ?: FontFamily.Default,
                textDecoration = decoration,
                textAlign = textAlign,
                lineHeight = lineHeight ?: 20.sp,
                maxLines = Int.MAX_VALUE,
                overflow = textOverflow,
                style = AppFonts.H24
            )
        }
    }
}


/**
 * Non-null variant that stacks the text and an optional reason inside one Column. Background,
 * padding, tag and width cap all apply to the Column, so both lines share one rounded box. The
 * padding defaults to 8dp on every side.
 */
@Composable
fun CustomLabelNew(
    tag: String = "lbl",
    text: String,
    textStyle: TextStyle = AppFonts.H14,
    color: Color = LocalCustomColors.current.primaryBlack,
    align: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    backgroundColor: Color = Color.Transparent,
    values: PaddingValues = PaddingValues(8.dp),
    cornerRadius: Dp = 4.dp,
    decoration: TextDecoration? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    reason: String? = null,
    minWidth: Dp = Dp.Unspecified
) {
    // minWidth is the Column's maximum width. The default Dp.Unspecified leaves it unbounded, and
    // any real value caps the width of both lines.
    Column(
        modifier = Modifier
            .widthIn(
                min = 0.dp,
                max = minWidth
            )
            .background(backgroundColor, RoundedCornerShape(cornerRadius))
            .padding(values)
            .testTag(tag)
            .semantics { contentDescription = tag },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only color, overflow, maxLines and textStyle reach the Text. Alignment comes from the
        // Column's Start alignment.
        Text(
            text = text, color = color, overflow = overflow, maxLines = maxLines,
            style = textStyle
        )
        // The reason block appears only for a non-null reason. An empty string still produces a
        // "Reason: " line.
        reason?.let {
            // A 4dp gap separates the main text from the reason line.
            Spacer(modifier = Modifier.height(4.dp))
            // The reason uses the same style and color as the main text but has no line limit. Its
            // prefix is a fixed English "Reason: " rather than a string resource.
            Text(
                text = "Reason: $it",
                color = color, overflow = overflow, maxLines = Int.MAX_VALUE,
                style = textStyle
            )
        }

    }
}


/**
 * Follows CustomLabel's two-layout scheme, with a non-null reason and these differences. The
 * default color is opaque black rather than the theme color. The zero-padding layout ignores
 * contentPadding and adds a 10dp top margin. The reason prefix is a fixed "Reason : " string.
 */
@Composable
fun AddMoneyCustomLabel(
    tag: String = "lbl",
    textInp: String,
    fontSize: TextUnit? = 16.sp,
    fontWeight: FontWeight? = null,
    color: Color? = null,
    align: TextAlign? = null,
    maxLines: Int? = Int.MAX_VALUE,
    backgroundColor: Color? = null,
    contentPadding: Dp? = 8.dp,
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    paddingStart: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
    cornerRadius: Dp? = 4.dp,
    lineHeight: TextUnit? = 20.sp,
    decoration: TextDecoration? = null,
    overflow: TextOverflow? = TextOverflow.Clip,
    family: FontFamily? = null,
    style: FontStyle? = null,
    textStyle: TextStyle = AppFonts.H13,
    showReason: Boolean = false,
    reason: String = "",
    minWidth: Dp = 0.dp
) {

    // Color(0xFF000000) is fully opaque black, so this label does not follow the theme's text
    // color.
    val textColor = color ?: Color(0xFF000000)
    val textAlign = align ?: TextAlign.Start
    val textMaxLines = maxLines ?: Int.MAX_VALUE
    val textOverflow = overflow ?: TextOverflow.Clip
    val bg = backgroundColor ?: Color.Transparent
    val radius = cornerRadius ?: 4.dp


    // ---- single Text when all padding = 0 ----
    if (paddingTop == 0.dp && paddingBottom == 0.dp && paddingStart == 0.dp && paddingEnd == 0.dp) {
        // Here the 10dp top padding comes before background in the chain, so it is empty space
        // above the colored box, not inside it. lineHeight falls back to 15sp in this layout but
        // to 20sp for the reason text.
        Text(
            text = textInp,
            modifier = Modifier
                .padding(top = 10.dp)
                .background(bg, RoundedCornerShape(radius))
                .testTag(tag),
            color = textColor,
            textDecoration = decoration,
            lineHeight = lineHeight ?: 15.sp,
            textAlign = textAlign,
            maxLines = textMaxLines,
            overflow = textOverflow,
            style = textStyle
        )
    } else {
        // the bottom padding shrinks to 3.dp when a reason follows
        if (minWidth > 0.dp) {
            // ---- width-limited mode ----
            Text(
                text = textInp,
                modifier = Modifier
                    .widthIn(
                        min = 0.dp,
                        max = minWidth
                    )
                    .background(
                        bg,
                        RoundedCornerShape(radius)
                    )
                    .padding(
                        start = paddingStart,
                        top = paddingTop,
                        end = paddingEnd,
                        bottom = if (reason == "") paddingBottom else 3.dp
                    )
                    .semantics { contentDescription = "createtask_success_lbl" },
                color = textColor,
                textDecoration = decoration,
                textAlign = textAlign,
                maxLines = textMaxLines,
                overflow = textOverflow,
                style = textStyle
            )
        } else {

            // Unbounded-width layout. It sets only a test tag, no semantics description. As in
            // CustomLabel, the bottom padding drops to 3dp whenever a reason string is present.
            Text(
                text = textInp,
                modifier = Modifier
                    .background(
                        bg,
                        RoundedCornerShape(radius)
                    )
                    .padding(
                        start = paddingStart,
                        top = paddingTop,
                        end = paddingEnd,
                        bottom = if (reason == "") paddingBottom else 3.dp
                    )
                    .testTag(tag),
                color = textColor,
                textDecoration = decoration,
                textAlign = textAlign,
                maxLines = textMaxLines,
                overflow = textOverflow,
                style = textStyle
            )
        }

        // The reason line needs both showReason and a non-empty reason. A reason with showReason
        // false still shrinks the main text's bottom padding to 3dp without showing anything below
        // it.
        if (showReason && reason.isNotEmpty()) {
            // Reason line in plain black with top padding zero and unlimited lines, reusing the
            // main text's background and side paddings.
            Text(
                text = "Reason : $reason",
                modifier = Modifier
                    .background(
                        bg,
                        RoundedCornerShape(radius)
                    )
                    .padding(
                        start = paddingStart,
                        top = 0.dp,
                        end = paddingEnd,
                        bottom = paddingBottom
                    )
                    .testTag(tag),
                color = Color.Black,
                textDecoration = decoration,
                lineHeight = lineHeight ?: 20.sp,
                textAlign = textAlign,
                maxLines = Int.MAX_VALUE,
                overflow = textOverflow,
                style = textStyle
            )
        }
    }
}

// -----------------
// HighlightedText
// -----------------

@Composable
fun HighlightedText(
    id: String,
    textInp: String,
    fontSize: TextUnit = 12.sp,
    fontSize2: TextUnit = 32.sp,
    separator: String = " "
) {
    // Split input into two parts
    val parts = textInp.split(" ")

    // textInp must contain a space, and the token after the first space must parse as a Double, or
    // indexing and parsing throw. Tokens after the second space are dropped. The two parts are
    // joined with no gap, e.g. "Total 5" renders "Total" at 14sp and "5.00" at 28sp, giving
    // "Total5.00".
    val annotatedString = buildAnnotatedString {
        // first part
        append(parts[0])

        // Styles only the first token's range. The font size is fixed at 14sp here, not taken from
        // the fontSize parameter.
        addStyle(
            SpanStyle(
                color = LocalCustomColors.current.primaryBlack,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.outfitsemibold))
            ),
            start = 0, end = parts[0].length
        )

        // second part
        append(String.format("%.2f", parts[1].toDouble()))

        // String.format uses the default locale, so the decimal mark follows the device locale.
        // The style covers everything from the end of the first token to the end of the built
        // string.
        addStyle(
            SpanStyle(
                color = LocalCustomColors.current.primaryBlack,
                fontSize = 28.sp,
                fontFamily = FontFamily(Font(R.font.outfitsemibold))
            ),
            start = parts[0].length, end = this.length
        )
    }

    // The annotated string carries its own spans, so Text gets no extra style or modifier.
    Text(text = annotatedString)
}


/**
 * Same split-and-format scheme as HighlightedText, but it uses the caller's color, fontSize and
 * fontSize2, and puts a space between the parts. For example, "Paid 7.5" renders "Paid" at
 * fontSize followed by " 7.50" at fontSize2.
 */
@Composable
fun HighlightedTextEarnings(
    id: String,
    textInp: String,
    fontSize: TextUnit = 12.sp,
    fontSize2: TextUnit = 32.sp,
    color: Color
) {
    // Split input into two parts
    val parts = textInp.split(" ")

    // As in HighlightedText, the second space-separated token must exist and parse as a Double.
    val annotatedString = buildAnnotatedString {
        // first part
        append(parts[0])

        // fontSize applies to the first token only.
        addStyle(
            SpanStyle(
                color = color,
                fontSize = fontSize,
                fontFamily = FontFamily(Font(R.font.outfitsemibold))
            ),
            start = 0, end = parts[0].length
        )

        // second part
        append(" " + String.format("%.2f", parts[1].toDouble()))

        // The range starts right after the first token, so the inserted space takes the larger
        // fontSize2 as well.
        addStyle(
            SpanStyle(
                color = color,
                fontSize = fontSize2,
                fontFamily = FontFamily(Font(R.font.outfitsemibold))
            ),
            start = parts[0].length, end = this.length
        )
    }

    // Renders the combined spans with no extra modifier.
    Text(text = annotatedString)
}

/**
 * Splits trimmed input at the first space only, so "Ab 1,234.00 x" gives bal "Ab" and cur
 * "1,234.00 x". No number parsing happens, so this variant does not throw on non-numeric text.
 * Colors and sizes come from ExtraTypography and FontSize, not from the weight, fontSize,
 * fontSize2 or color parameters.
 */
@Composable
fun HighlightedTextNew(
    id: String,
    textInp: String,
    weight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = 12.sp,
    fontSize2: TextUnit = 32.sp,
    color: Color = Color.Black
) {
    // Split input into two parts
    val parts = textInp.trim().split(" ", limit = 2)
    // getOrNull keeps empty input safe: "" splits to [""] and the second part becomes "".
    val bal  = parts.getOrNull(0) ?: ""
    // With no space in the input, cur is "" and the output is bal followed by a single styled
    // space.
    val cur  = parts.getOrNull(1) ?: ""

    // Two spans are built back to back: the first covers bal, and the second covers the space plus
    // cur.
    val annotatedString = buildAnnotatedString {

        // 🔹 Currency
        append(bal)
        // 12sp bold with the db_bal_cur color over bal's characters only.
        addStyle(
            SpanStyle(
                color = ExtraTypography.db_bal_cur.color,
                fontSize = FontSize.size12,
                fontFamily = FontFamily(Font(R.font.outfitbold))
            ),
            start = 0,
            end = bal.length
        )

        // 🔹 Amount
        append(" $cur")
        // The range starts at bal.length, so the separating space also takes the 16sp style.
        addStyle(
            SpanStyle(
                color = ExtraTypography.db_bal_amnt.color,
                fontSize = FontSize.size16,
                fontFamily = FontFamily(Font(R.font.outfitbold))
            ),
            start = bal.length,
            end = this.length
        )
    }

    // Spans carry all styling, so the Text needs no extra parameters.
    Text(text = annotatedString)
}

/**
 * Renders text of the form "<word> <number>^<caption>" as a styled first line with the number
 * formatted by formatBalance, plus an optional caption aligned bottom-end. Nothing is drawn when
 * the input has no '^', when the part before it has no space, or when that part splits into fewer
 * than two pieces.
 */
@Composable
fun HighlightedTextNew1(
    id: String,
    textInp: String,
    weight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = 10.sp,
    fontSize2: TextUnit = 14.sp
) {
    // Read from resources but not used in the layout below.
    val TextLight = colorResource(id = R.color.TextLightColor)


    // Input without '^' produces no UI at all.
    if (textInp.contains('^')) {
        // Split input into two parts
        val parts = textInp.split("^")
        // Only the text before the first '^' is parsed for the amount. Anything after a second '^'
        // is ignored, because only parts[1] is displayed later.
        if (parts[0].contains(" ")) {
            // Splitting on every space means "A B 10" yields innerparts[1] = "B". Only the first
            // two pieces are used.
            val innerparts = parts[0].split(" ")
            // A part like " " splits into ["", ""], which still satisfies this check and is
            // handled as an empty word with an empty amount.
            if (innerparts.size >= 2) {

                // This first formatting runs outside the try, so innerparts[1] must already parse
                // as a Float here. For example, "12.5" becomes " 12.50".
                var curamt = "" +
                        " ".plus(String.format("%.2f", innerparts[1].toFloat()))

                // Reformat with grouping. Any parse failure leaves the plain " 12.50" value from
                // above.
                try {
                    // Removes "KES" and commas before parsing, then formats with formatBalance.
                    // For example, innerparts[1] = "1234.5" gives " 1,234.50" with a leading
                    // space.
                    curamt = " ".plus(
                        formatBalance(
                            innerparts[1].replace("KES", "").replace(",", "").trim().toDouble()
                        ).toString()
                    )
                } catch (_: Exception) {
                }

                // Holds the first line. fillMaxWidth lets the inner Text be pushed to the end
                // edge.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // ===== Line 1 =====
                    val annotatedString = buildAnnotatedString {

                        // The word before the space gets the small 10sp span.
                        append(innerparts[0])
                        // Covers exactly the first word's characters.
                        addStyle(
                            SpanStyle(
                                color = LocalCustomColors.current.primaryBlack,
                                fontSize = FontSize.size10,
                                fontFamily = FontFamily(Font(R.font.outfitsemibold))
                            ),
                            start = 0,
                            end = innerparts[0].length
                        )

                        // curamt always starts with a space, which separates the word from the
                        // amount.
                        append(curamt)
                        // The range starts one character after the word, so the leading space
                        // keeps the base style. It ends at the full built length. For example,
                        // "Bal" plus " 1,234.50" gives start 4 and end 12, the 8 characters of
                        // "1,234.50".
                        addStyle(
                            SpanStyle(
                                color = LocalCustomColors.current.primaryBlack,
                                fontSize = FontSize.size14,
                                fontFamily = FontFamily(Font(R.font.outfitsemibold))
                            ),
                            start = innerparts[0].length + 1,
                            end = curamt.length + innerparts[0].length
                        )
                    }

                    // Alignment.End in the Column pushes the amount line to the trailing edge even
                    // though the Column itself aligns Start.
                    Text(
                        text = annotatedString,
                        modifier = Modifier.align(Alignment.End),
                        lineHeight = 12.sp
                    )
                }

                // ===== Line 2 (Bottom Right) =====
                if (parts.size > 1) {
                    // The caption box is a sibling of the Column, so the caption lays out after
                    // the amount line in whatever parent calls this composable.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.BottomEnd
                    ) {
                        // The caption after '^' is trimmed and drawn in the secondary theme color
                        // with the H30 style, anchored bottom-end.
                        Text(
                            text = parts[1].trim(),
                            modifier = Modifier.align(Alignment.BottomEnd),
                            color = LocalCustomColors.current.secondaryBlack,
                            lineHeight = 12.sp,
                            style = AppFonts.H30
                        )
                    }
                }
            }
        }


    }
}


// -----------------
// HighlightedTextReverse
// -----------------

@Composable
fun HighlightedTextReverse(
    id: String,
    textInp: String,
    separator: String = ":",
    weight: FontWeight = FontWeight.Bold,
    weight2: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = 11.sp,
    fontSize2: TextUnit = 12.sp
) {
    // Splits textInp at the first separator into a medium-weight lead and a regular-weight
    // remainder, drawn on a rounded light-gray box. For example, "Name:Alice" renders "Name:" at
    // fontSize followed by " Alice" at fontSize2. The weight and weight2 parameters are not
    // applied.
    val context = LocalContext.current

    // limit = 2 keeps later separators in the second part, so "Time: 10:30" splits into "Time" and
    // " 10:30".
    val parts = textInp.split(separator, limit = 2)
    // Styles are pushed and popped around each append, so each span covers exactly the text
    // appended between them.
    val annotatedString = buildAnnotatedString {
        // Two parts exist only when the separator occurs. An empty separator, or text without it,
        // falls through to the plain branch.
        if (parts.size == 2) {
            // First part
            pushStyle(
                SpanStyle(
                    fontSize = fontSize,
                    fontFamily = FontFamily(Font(R.font.outfitmedium))
                )
            )
            // The separator is appended back so it keeps the lead's style.
            append(parts[0] + separator)
            // pop ends the first span before the second style is pushed.
            pop()

            // Second part
            pushStyle(
                SpanStyle(
                    fontSize = fontSize2,
                    fontFamily = FontFamily(Font(R.font.outfitregular))
                )
            )
            // An extra space is always inserted, so a value that already starts with a space gets
            // two spaces, e.g. "Time: 10:30" shows "Time:  10:30".
            append(" " + parts[1])
            // Closes the second span so nothing appended later would inherit it.
            pop()
        } else {
            // If no separator found, just display as-is
            append(textInp)
        }
    }

    // The background color is read from the resource through ContextCompat, and 10dp of padding
    // sits inside the 6dp rounded box.
    Text(
        text = annotatedString,
        modifier = Modifier
            .background(
                color = Color(ContextCompat.getColor(context, R.color.grayLightColor)),
                shape = RoundedCornerShape(6.dp)
            )
            .padding(10.dp),
        lineHeight = 18.sp,
        style = AppFonts.H23
    )
}


/**
 * Formats amount with US number rules: comma grouping, a dot decimal mark and exactly two fraction
 * digits. For example, 1234.5 gives "1,234.50" and 1000000.0 gives "1,000,000.00".
 */
fun formatBalance(amount: Double): String {
    // Locale.US fixes the separators whatever the device locale is. A new formatter is created on
    // each call, so no formatter state is shared between callers.
    val format = NumberFormat.getNumberInstance(Locale.US)
    // Setting minimum and maximum to 2 both pads and rounds. NumberFormat rounds half-even by
    // default, so 0.125 gives "0.12" and 0.135 gives "0.14".
    format.minimumFractionDigits = 2
    format.maximumFractionDigits = 2
    // Grouping inserts a comma every three integer digits.
    format.isGroupingUsed = true
    // Negative amounts keep a leading minus sign, e.g. -5.0 gives "-5.00".
    return format.format(amount)
}
