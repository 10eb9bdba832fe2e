package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * A Floating Action Button (FAB) with customizable icon, color, and size.
 *
 * ### Features
 * - **testTag:** Automatically sets a `testTag` for UI testing.
 * - **Custom Size:** You can configure the size of the FAB using the `size` parameter.
 * - **Icon-based FAB:** The FAB contains an icon, which you can customize with the `icon` parameter.
 * - **Container and Content Color:** Set colors for both the FAB container and the content (icon).
 *
 * ### Parameters
 * @param tag The testTag to use for UI testing. Default is `"floating_btn"`.
 * @param onClick The action to perform when the FAB is clicked.
 * @param icon The icon to display inside the FAB.
 * @param containerColor The background color of the FAB.
 * @param contentColor The color of the icon inside the FAB.
 * @param size The size of the FAB (both width and height).
 *
 * ### Example
 * ```
 * CommonFloatingActionButton(
 *     onClick = { /* Action */ },
 *     icon = Icons.Default.Add,
 *     containerColor = Color.Blue,
 *     contentColor = Color.White,
 *     size = 40.dp
 * )
 * ```
 */
@Composable
fun CommonFloatingActionButton(
    tag: String = "floating_btn",
    onClick: () -> Unit,
    icon: ImageVector,
    containerColor: Color,
    contentColor: Color,
    size: Dp
) {
    // size sets width and height to the same value, so the FAB is always square. The testTag sits
    // on the same node as the size.
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier
            .testTag(tag)
            .size(size),
        containerColor = containerColor,
        contentColor = contentColor
    ) {
        // The tint is set explicitly so the icon uses contentColor directly.
        Icon(imageVector = icon, contentDescription = "", tint = contentColor)
    }
}

/**
 * A custom button with customizable text, badge, icons, and styling.
 *
 * ### Features
 * - **testTag:** Automatically sets a `testTag` for UI testing.
 * - **Customizable Text, Badges, and Icons:** Allows configuration of the text content, badge display, and leading/trailing icons.
 * - **Custom Styling:** Provides full control over colors, text styles, padding, and shapes.
 * - **Leading/Trailing Icons:** Supports displaying leading and trailing icons with configurable spacing.
 * - **Badge Display:** Includes an optional badge for the button.
 *
 * ### Parameters
 * @param tag The testTag to use for UI testing. Default is `"btn"`.
 * @param onClick The action to perform when the button is clicked.
 * @param enabled The state of the button. `true` means it is enabled, `false` means disabled.
 * @param text The button text to display.
 * @param contentColor The color of the button text.
 * @param textStyle The text style to apply to the button text. Default is [AppFonts.h13].
 * @param textSize The size of the text in the button.
 * @param containerColor The background color of the button.
 * @param badge The badge to display on the button (optional).
 * @param showLeading If `true`, displays the leading icon.
 * @param showTrailing If `true`, displays the trailing icon.
 * @param modifier The Modifier to apply to the button. Allows custom configuration of the button's layout, size, padding, etc.
 * @param shape The shape of the button's corners. For example, a `RoundedCornerShape(16.dp)` would create rounded corners.
 * @param iconSpacing The spacing between the button content and the icons.
 * @param family The font family to use for the button text. Default is [FontFamily.Default].
 *
 * ### Example
 * ```
 * CustomButton(
 *     onClick = { /* Action */ },
 *     enabled = true,
 *     text = "Submit",
 *     contentColor = Color.White,
 *     containerColor = Color.Blue,
 *     shape = RoundedCornerShape(16.dp),
 *     iconSpacing = 16.dp,
 *     showLeading = true,
 *     showTrailing = true,
 *     modifier = Modifier.padding(16.dp) // Modifier to apply custom layout
 * )
 * ```
 */
@Composable
fun CustomButton(
    tag: String = "btn",
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    contentColor: Color = Color.White,
    textStyle: TextStyle = AppFonts.h13,
    textSize: TextUnit = 16.sp,
    containerColor: Color? = null,
    badge: Int? = null,
    showLeading: Boolean = false,
    showTrailing: Boolean = false,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(50),
    iconSpacing: Dp = 24.dp,
    family: FontFamily = FontFamily.Default
) {
    // When enabled is false, Button draws with disabledContainerColor and disabledContentColor.
    // With a non-null containerColor that is the fixed 0xFFCCCCCC fill with white content. With a
    // null containerColor the disabled button has no fill and uses light-gray content. A null
    // containerColor while enabled also gives a transparent fill.
    Button(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // The tag is also exposed as the accessibility content description.
                // mergeDescendants = false keeps the children's own semantics as separate nodes
                // instead of folding them into the button.
                contentDescription = tag
            }
            .testTag(tag),
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (enabled) containerColor ?: Color.Transparent else Color.Gray,
            contentColor = if (enabled) contentColor else Color.LightGray,
            disabledContainerColor = if (containerColor != null) Color(0xFFCCCCCC) else Color.Transparent,
            disabledContentColor = if (containerColor != null) Color.White else Color.LightGray,
        ),
        contentPadding = PaddingValues(
            0.dp
        )
    ) {

        // The button's own content padding is zero, so any inset around the text, badge and icons
        // has to come from this content.
        with(CustomButtonRowContent(
            painter = badge,
            isImageLeft = showLeading,
            imageSize = iconSpacing,
            text = text,
            textColor = contentColor,
            textStyle = textStyle,
            isImageRight = showTrailing
        )) { invoke() }

    }
}
/**
 * A simple custom button with configurable text, styling, padding, and width.
 *
 * ### Features
 * - **testTag:** Automatically sets a `testTag` for UI testing.
 * - **Customizable Row Layout:** Wraps the button inside a `Row` with alignment customization.
 * - **Bottom Aligned:** The button is positioned at the bottom of the `Row`.
 * - **Leading Row:** Aligns the row content to the start (left side).
 * - **Custom Padding:** Provides flexible padding configuration for the start, top, end, and bottom.
 * - **Custom Width:** Allows adjusting the button's width.
 * - **Custom Colors:** Configures the button's container and content colors.
 *
 * ### Parameters
 * @param tag The testTag to use for UI testing. Default is `"btn"`.
 * @param onClick The action to perform when the button is clicked.
 * @param enabled The state of the button. `true` means it is enabled, `false` means disabled.
 * @param text The text displayed on the button.
 * @param paddingBottom The bottom padding for the button.
 * @param paddingTop The top padding for the button.
 * @param paddingEnd The end padding for the button.
 * @param paddingStart The start padding for the button.
 * @param contentColor The color of the button text. Default is `Color.White`.
 * @param textSize The size of the text. Default is `16.sp`.
 * @param textStyle The text style to apply to the button text. Default is [AppFonts.h21].
 * @param width The width of the button. Default is `220.dp`.
 * @param offsetY The vertical offset of the button in the layout. Default is `0.dp`.
 * @param containerColor The background color of the button. Default is [LocalCustomColors.current.primaryBlue].
 *
 * ### Example
 * ```
 * CustomButtonSimple(
 *     onClick = { /* Action */ },
 *     enabled = true,
 *     text = "Submit",
 *     contentColor = Color.White,
 *     containerColor = Color.Blue,
 *     paddingStart = 16.dp,
 *     paddingTop = 8.dp,
 *     paddingEnd = 16.dp,
 *     paddingBottom = 8.dp,
 *     width = 200.dp
 * )
 * ```
 */


@Composable
fun CustomButtonSimple(
    tag: String = "btn",
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    paddingBottom: Dp = 10.dp,
    paddingTop: Dp = 10.dp,
    paddingEnd: Dp = 10.dp,
    paddingStart: Dp = 10.dp,
    contentColor: Color = Color.White,
    textSize: TextUnit = 16.sp,
    textStyle: TextStyle = AppFonts.h21,
    width: Dp = 220.dp,
    offsetY: Dp = 0.dp,
    containerColor: Color = LocalCustomColors.current.primaryBlue
) {
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp.dp

    // The row holds only the button. Alignment.Bottom matters only when the row is given more
    // height than the button needs.
    Row(
        modifier = Modifier
            .wrapContentHeight(),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        // Padding comes before width, so it adds to the slot instead of shrinking the button. With
        // the defaults the slot is 10 + 220 + 10 = 240dp wide and the button itself stays 220dp.
        // The modifier is applied outside Button's own background and click handling, so the
        // padded margin is empty space that does not react to taps. The offset shifts the drawn
        // button by offsetY without moving the row or anything laid out around it.
        Button(
            modifier = Modifier
                .testTag(tag)
                .padding(
                    start = paddingStart,
                    top = paddingTop,
                    end = paddingEnd,
                    bottom = paddingBottom
                )
                .offset(x = 0.dp, y = offsetY)
                .semantics(mergeDescendants = false) {
                    contentDescription = tag
                }
                .width(width),
            onClick = onClick,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (enabled) containerColor else Color.Transparent,
                contentColor = if (enabled) contentColor else Color.LightGray
            )
        ) {
            with(CustomButtonSimpleRowContent(text, contentColor)) { invoke() }
        }
    }
}
/**
 * A customizable simple button with a customizable height, text, padding, and colors.
 *
 * ### Features
 * - **Content Description:** Sets the tag as the button's content description.
 * - **Customizable Row Layout:** Wraps the button inside a `Row` with alignment customization.
 * - **Bottom Aligned:** The button is positioned at the bottom of the `Row`.
 * - **Leading Row:** Aligns the row content to the start (left side).
 * - **Custom Height and Width:** Provides control over the button's dimensions.
 * - **Custom Padding:** Allows flexible padding around the button's edges.
 * - **Custom Colors:** Configures the button's container and content colors.
 * - **Inner Offset and Spacing:** Customize the internal elements' offsets and spacing inside the button.
 *
 * ### Parameters
 * @param tag The content description of the button. Default is `"btn"`.
 * @param onClick The action to perform when the button is clicked.
 * @param enabled The state of the button. `true` means it is enabled, `false` means disabled.
 * @param text The text displayed on the button.
 * @param textStyle The text style of the button. Default is [AppFonts.h14].
 * @param paddingBottom The bottom padding for the button.
 * @param paddingTop The top padding for the button.
 * @param paddingEnd The end padding for the button.
 * @param paddingStart The start padding for the button.
 * @param contentColor The color of the text inside the button. Default is `Color.White`.
 * @param textSize The size of the text. Default is `16.sp`.
 * @param innerSpacing The spacing between inner elements within the button. Default is `10.dp`.
 * @param innerOffset The offset of the inner elements inside the button. Default is `10.dp`.
 * @param width The width of the button. Default is `220.dp`.
 * @param height The height of the button. Default is `50.dp`.
 * @param containerColor The background color of the button. Default is [Color(0xFF1E3868)].
 *
 * ### Example
 * ```
 * CustomButtonSimpleCustomHeight(
 *     onClick = { /* Action */ },
 *     enabled = true,
 *     text = "Submit",
 *     contentColor = Color.White,
 *     containerColor = Color.Blue,
 *     paddingStart = 16.dp,
 *     paddingTop = 8.dp,
 *     paddingEnd = 16.dp,
 *     paddingBottom = 8.dp,
 *     width = 200.dp,
 *     height = 60.dp
 * )
 * ```
 */
@Composable
fun CustomButtonSimpleCustomHeight(
    tag: String = "btn",
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    textStyle: TextStyle = AppFonts.h14,
    paddingBottom: Dp = 5.dp,
    paddingTop: Dp = 5.dp,
    paddingEnd: Dp = 5.dp,
    paddingStart: Dp = 5.dp,
    contentColor: Color = Color.White,
    textSize: TextUnit = 16.sp,
    innerSpacing: Dp = 10.dp,
    innerOffset: Dp = 10.dp,
    width: Dp = 220.dp,
    height: Dp = 50.dp,
    containerColor: Color = Color(0xFF1E3868)
) {
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp.dp

    Row(
        modifier = Modifier
            .wrapContentHeight(),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        // This button sets no testTag, so UI tests have to find it by its content description,
        // which is the tag. The padding lies outside the fixed size. With the defaults the slot is
        // 230 x 60dp and the button 220 x 50dp.
        Button(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // This sets the accessibility description only; no testTag is applied in this
                    // function.
                    contentDescription = tag
                }
                .padding(start = paddingStart, top = paddingTop, end = paddingEnd, bottom = paddingBottom)
                .width(width)
                .height(height),
            onClick = onClick,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (enabled) containerColor else Color.Gray,
                contentColor = if (enabled) contentColor else Color.LightGray
            )
        ) {

            with(CustomButtonSimpleCustomHeightRowContent(
                innerOffset,
                innerSpacing,
                text,
                contentColor,
                textStyle
            )) { invoke() }
        }
    }
}
/**
 * A customizable simple button with a custom height, text, padding, and colors. This button also includes padding for its content.
 *
 * ### Features
 * - **testTag:** Automatically sets a `testTag` for UI testing.
 * - **Customizable Row Layout:** Wraps the button inside a `Row` with alignment customization.
 * - **Center-Aligned:** The button is vertically centered inside the `Row`.
 * - **Custom Height and Width:** Provides control over the button's dimensions.
 * - **Custom Padding:** Allows flexible padding around the button's edges.
 * - **Custom Colors:** Configures the button's container and content colors.
 * - **Inner Offset and Spacing:** Customize the internal elements' offsets and spacing inside the button.
 * - **Custom Content Padding:** Allows additional padding for specific parts of the button's content.
 *
 * ### Parameters
 * @param tag The testTag to use for UI testing. Default is `"btn"`.
 * @param onClick The action to perform when the button is clicked.
 * @param enabled The state of the button. `true` means it is enabled, `false` means disabled.
 * @param text The text displayed on the button.
 * @param paddingBottom The bottom padding for the button.
 * @param paddingTop The top padding for the button.
 * @param paddingEnd The end padding for the button.
 * @param paddingStart The start padding for the button.
 * @param startPadding The start padding inside the button content.
 * @param endPadding The end padding inside the button content.
 * @param bottomPadding The bottom padding inside the button content.
 * @param topPadding The top padding inside the button content.
 * @param contentColor The color of the text inside the button. Default is `Color.White`.
 * @param textSize The size of the text. Default is `16.sp`.
 * @param textStyle The text style to apply. Default is [AppFonts.h13].
 * @param innerSpacing The spacing between inner elements within the button. Default is `10.dp`.
 * @param innerOffset The offset of the inner elements inside the button. Default is `10.dp`.
 * @param width The width of the button. Default is `48.dp`.
 * @param height The height of the button. Default is `48.dp`.
 * @param containerColor The background color of the button. Default is [LocalCustomColors.current.primaryBlue].
 *
 * ### Example
 * ```
 * CustomButtonSimpleCustomHeight1(
 *     onClick = { /* Action */ },
 *     enabled = true,
 *     text = "Submit",
 *     contentColor = Color.White,
 *     containerColor = Color.Blue,
 *     paddingStart = 16.dp,
 *     paddingTop = 8.dp,
 *     paddingEnd = 16.dp,
 *     paddingBottom = 8.dp,
 *     width = 200.dp,
 *     height = 60.dp
 * )
 * ```
 */
@Composable
fun CustomButtonSimpleCustomHeight1(
    tag: String = "btn",
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    paddingBottom: Dp = 10.dp,
    paddingTop: Dp = 10.dp,
    paddingEnd: Dp = 10.dp,
    paddingStart: Dp = 10.dp,
    startPadding: Dp = 2.dp,
    endPadding: Dp = 2.dp,
    bottomPadding: Dp = 2.dp,
    topPadding: Dp = 1.dp,
    contentColor: Color = Color.White,
    textSize: TextUnit = 16.sp,
    textStyle: TextStyle = AppFonts.h13,
    innerSpacing: Dp = 10.dp,
    innerOffset: Dp = 10.dp,
    width: Dp = 48.dp,
    height: Dp = 48.dp,
    containerColor: Color = LocalCustomColors.current.primaryBlue
) {
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp.dp

    // Centered vertically in the row, unlike the bottom alignment used by the sibling buttons.
    Row(
        modifier = Modifier
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With the defaults the slot is 10 + 48 + 10 = 68dp square and the button is 48dp square.
        // The contentPadding below replaces Material's default inner padding. That leaves a
        // content area of 48 - 2 - 2 = 44dp wide and 48 - 1 - 2 = 45dp tall. The enabled content
        // color is Color.White whatever contentColor is; contentColor only reaches the content
        // composable.
        Button(
            modifier = Modifier
                .testTag(tag)
                .padding(start = paddingStart, top = paddingTop, end = paddingEnd, bottom = paddingBottom)
                .width(width)
                .height(height),
            onClick = onClick,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (enabled) containerColor else Color.Gray,
                contentColor = if (enabled) Color.White else Color.LightGray
            ),
            contentPadding = PaddingValues(
                start = startPadding,
                top = topPadding,
                end = endPadding,
                bottom = bottomPadding
            )
        ) {
            with(CustomButtonSimpleCustomHeight1RowContent(
                innerOffset,
                innerSpacing,
                text,
                contentColor,
                textStyle
            )) { invoke() }
        }
    }
}
/**
 * A customizable simple button with a custom height, text, padding, and colors, designed for use with new content layout.
 *
 * ### Features
 * - **Content Description:** Sets the tag as the button's content description.
 * - **Customizable Row Layout:** Wraps the button inside a `Row` with alignment customization.
 * - **Bottom-Aligned:** The button is vertically aligned to the bottom inside the `Row`.
 * - **Custom Height and Width:** Provides control over the button's dimensions.
 * - **Custom Padding:** Allows flexible padding around the button's start, top, and end edges.
 * - **Custom Colors:** Configures the button's container and content colors.
 * - **Inner Offset and Spacing:** Customize the internal elements' offsets and spacing inside the button.
 *
 * ### Parameters
 * @param tag The content description of the button. Default is `"btn"`.
 * @param onClick The action to perform when the button is clicked.
 * @param enabled The state of the button. `true` means it is enabled, `false` means disabled.
 * @param text The text displayed on the button.
 * @param paddingBottom Not applied; the button has no bottom padding.
 * @param paddingTop The top padding for the button.
 * @param paddingEnd The end padding for the button.
 * @param paddingStart The start padding for the button.
 * @param contentColor The color of the text inside the button. Default is `Color.White`.
 * @param textSize The size of the text. Default is `16.sp`.
 * @param textStyle The text style to apply. Default is [AppFonts.h13].
 * @param innerSpacing The spacing between inner elements within the button. Default is `10.dp`.
 * @param innerOffset The offset of the inner elements inside the button. Default is `10.dp`.
 * @param width The width of the button. Default is `220.dp`.
 * @param height The height of the button. Default is `40.dp`.
 * @param containerColor The background color of the button. Default is [Color(0xFF1E3868)].
 *
 * ### Example
 * ```
 * CustomButtonSimpleCustomHeightNew(
 *     onClick = { /* Action */ },
 *     enabled = true,
 *     text = "Submit",
 *     contentColor = Color.White,
 *     containerColor = Color.Blue,
 *     paddingStart = 16.dp,
 *     paddingTop = 8.dp,
 *     paddingEnd = 16.dp,
 *     paddingBottom = 8.dp,
 *     width = 200.dp,
 *     height = 60.dp
 * )
 * ```
 */
@Composable
fun CustomButtonSimpleCustomHeightNew(
    tag: String = "btn",
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    paddingBottom: Dp = 5.dp,
    paddingTop: Dp = 5.dp,
    paddingEnd: Dp = 5.dp,
    paddingStart: Dp = 5.dp,
    contentColor: Color = Color.White,
    textSize: TextUnit = 16.sp,
    textStyle: TextStyle = AppFonts.h13,
    innerSpacing: Dp = 10.dp,
    innerOffset: Dp = 10.dp,
    width: Dp = 220.dp,
    height: Dp = 40.dp,
    containerColor: Color = Color(0xFF1E3868)
) {
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp.dp

    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(bottom = 2.dp),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        // Bottom padding is fixed at 0 and paddingBottom is never read; the 2dp bottom padding on
        // the row is the only gap below the button. With the defaults the slot is 5 + 220 + 5 =
        // 230dp wide and 5 + 40 + 0 + 2 = 47dp tall. Like CustomButtonSimpleCustomHeight, there is
        // no testTag, only the content description.
        Button(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    contentDescription = tag
                }
                .padding(start = paddingStart, top = paddingTop, end = paddingEnd, bottom = 0.dp)
                .width(width)
                .height(height),
            onClick = onClick,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (enabled) containerColor else Color.Gray,
                contentColor = if (enabled) contentColor else Color.LightGray
            )
        ) {
            with(CustomButtonSimpleCustomHeightNewRowContent(
                innerOffset,
                innerSpacing,
                text,
                contentColor,
                textStyle
            )) { invoke() }
        }
    }
}
/**
 * A simple customizable outlined button with a border, allowing customization of text, padding, height, width, and icons.
 *
 * ### Features
 * - **testTag:** Automatically sets a `testTag` for UI testing.
 * - **Customizable Row Layout:** Wraps the button inside a `Row` with alignment customization.
 * - **Bottom-Aligned:** The button is vertically aligned at the bottom of the `Row`.
 * - **Outlined Border:** The button has a border around it, with customizable border color.
 * - **Customizable Leading and Trailing Icons:** Supports optional leading and trailing icons.
 * - **Custom Padding and Sizes:** Allows customization of button padding, height, and width.
 * - **Custom Colors:** Configures the button's container and content colors, as well as the border color.
 *
 * ### Parameters
 * @param tag The testTag to use for UI testing. Default is `"btn"`.
 * @param onClick The action to perform when the button is clicked.
 * @param enabled The state of the button. `true` means it is enabled, `false` means disabled.
 * @param text The button text to display.
 * @param height The height of the button. Default is `45.dp`.
 * @param paddingEnd The end padding for the button.
 * @param paddingStart The start padding for the button.
 * @param paddingBottom The bottom padding for the button.
 * @param paddingTop The top padding for the button.
 * @param borderColor The color of the button's border. Default is `Color.Transparent`.
 * @param contentColor The color of the button text. Default is `Color.White`.
 * @param containerColor The background color of the button. Default is `Color(0xFF1E3868)`.
 * @param textSize The size of the text. Default is `16.sp`.
 * @param width The width of the button. Default is `220.dp`.
 * @param textStyle The text style to apply. Default is [AppFonts.h13].
 * @param leadingId Optional drawable resource ID for a leading icon.
 * @param trailingId Optional drawable resource ID for a trailing icon.
 *
 * ### Example
 * ```
 * CustomButtonSimpleOutline(
 *     onClick = { /* Action */ },
 *     enabled = true,
 *     text = "Submit",
 *     height = 50.dp,
 *     borderColor = Color.Blue,
 *     leadingId = R.drawable.ic_arrow_left,  // Example leading icon
 *     trailingId = R.drawable.ic_arrow_right // Example trailing icon
 * )
 * ```
 */
@Composable
fun CustomButtonSimpleOutline(
    tag: String = "btn",
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    height: Dp = 45.dp,
    paddingBottom: Dp = 10.dp,
    paddingTop: Dp = 10.dp,
    paddingEnd: Dp = 10.dp,
    paddingStart: Dp = 10.dp,
    borderColor: Color = Color.Transparent,
    contentColor: Color = Color.White,
    textSize: TextUnit = 16.sp,
    textStyle: TextStyle = AppFonts.h13,
    width: Dp = 220.dp,
    leadingId: Int = 0,
    trailingId: Int = 0,
    containerColor: Color = Color(0xFF1E3868)
) {
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp.dp

    // With a single child, SpaceBetween places the button at the start, the same as
    // Arrangement.Start.
    Row(
        modifier = Modifier
            .wrapContentHeight(),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The border is its own modifier with a fixed 25dp corner shape, separate from the shape
        // Button uses for its fill. It is applied after width and height, so it outlines the 220 x
        // 45dp button and not the padded slot. Its color does not change when the button is
        // disabled.
        Button(
            modifier = Modifier
                .testTag(tag)
                .padding(start = paddingStart, top = paddingTop, end = paddingEnd, bottom = paddingBottom)
                .width(width)
                .height(height)
                .border(2.dp, borderColor, RoundedCornerShape(25.dp)),
            onClick = onClick,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (enabled) containerColor else Color.Gray,
                contentColor = if (enabled) contentColor else Color.LightGray
            ),
            contentPadding = PaddingValues(start = 1.dp, top = 0.dp, end = 1.dp, bottom = 1.dp)
        ) {
            with(CustomButtonSimpleOutlineContent(leadingId, text, contentColor, textStyle, trailingId)) { invoke() }


        }
    }
}
/**
 * A customizable button with a white background, border, and customizable content like text, height, width, and corner radius.
 *
 * ### Features
 * - **testTag:** Automatically sets a `testTag` for UI testing.
 * - **Customizable Row Layout:** Wraps the button inside a `Row` with alignment customization.
 * - **Bottom-Aligned:** The button is vertically aligned at the bottom of the `Row`.
 * - **Customizable Border and Background:** The button has a customizable border and background color.
 * - **Custom Sizes and Corner Radius:** Allows customization of the button's height, width, and corner radius.
 * - **Dynamic Content Alignment:** The button's content is centered, and the text is aligned to the center.
 * - **Custom Colors:** Configures the button's container color, content color, and border color.
 *
 * ### Parameters
 * @param tag The testTag to use for UI testing. Default is `"btn"`.
 * @param onClick The action to perform when the button is clicked.
 * @param enabled The state of the button. `true` means it is enabled, `false` means disabled.
 * @param text The button text to display.
 * @param height The height of the button. Default is `80.dp`.
 * @param spacingA Not applied to the layout.
 * @param spacingB Not applied to the layout.
 * @param spacingC Not applied to the layout.
 * @param spacingD Not applied to the layout.
 * @param contentColor The color of the button text. Default is `Color.Blue`.
 * @param textSize The size of the text. Default is `16.sp`.
 * @param width The width of the button. Default is `220.dp`.
 * @param containerColor The background color of the button. When `null`, `Color.White` is used.
 * @param borderColor The color of the button's border. Default is `Color.Blue`.
 * @param borderWidth The width of the button's border. Default is `2.dp`.
 * @param cornerRadius The corner radius of the button's shape. Default is `8.dp`.
 * @param spacingE Not applied to the layout.
 *
 * ### Example
 * ```
 * CustomButtonWhiteBG(
 *     onClick = { /* Action */ },
 *     enabled = true,
 *     text = "Click Me",
 *     contentColor = Color.Black,
 *     borderColor = Color.Red,
 *     cornerRadius = 16.dp,
 *     width = 250.dp,
 *     height = 100.dp
 * )
 * ```
 */
@Composable
fun CustomButtonWhiteBG(
    tag: String = "btn",
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    spacingA: Dp = 10.dp,
    spacingB: Dp = 10.dp,
    spacingC: Dp = 10.dp,
    spacingD: Dp = 10.dp,
    contentColor: Color = Color.Blue,
    textSize: TextUnit = 16.sp,
    width: Dp = 220.dp,
    height: Dp = 80.dp,
    containerColor: Color? = null,
    borderColor: Color = Color.Blue,
    borderWidth: Dp = 2.dp,
    cornerRadius: Dp = 8.dp,
    spacingE: Dp = 10.dp,
    ) {
    Row(
        modifier = Modifier
            .wrapContentHeight(),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        // Button does not switch its border by enabled state, so the gray disabled border is
        // chosen here. containerColor (or white when null) is used only while enabled. A disabled
        // button takes its fill from the ButtonDefaults disabled container color, because no
        // disabledContainerColor is given.
        Button(
            modifier = Modifier
                .testTag(tag)
                .width(width)
                .height(height),
            onClick = onClick,
            enabled = enabled,
            shape = RoundedCornerShape(cornerRadius),

            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor ?: Color.White,
                contentColor = if (enabled) contentColor else Color.LightGray
            ),
            border = BorderStroke(borderWidth, if (enabled) borderColor else Color.Gray)
        ) {
            // Content of the button
            Row(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text fills the row's width so TextAlign.Center can center each wrapped line;
                // Arrangement.Center alone would only center the text block. Its color is always
                // contentColor. An explicit color here overrides the light-gray content color, so
                // the text keeps contentColor when disabled.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = text,
                    color = contentColor,
                    fontSize = textSize,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
/**
 * A customizable image button that displays an image and text, with customizable text color, size, container background, and size of the image.
 *
 * ### Features
 * - **testTag:** Automatically sets a `testTag` for UI testing.
 * - **Image Support:** Allows displaying an image (or icon) from resources using `painterResource`.
 * - **Text Support:** Displays text below the image with configurable text size and color.
 * - **Custom Button Colors:** Customizable button colors for both enabled and disabled states.
 * - **Customizable Image Size:** Configures the size of the image.
 * - **Disabled State Handling:** Different styles for enabled and disabled states.
 * - **Background Customization:** The button's background can be customized using `containerColor`.
 * - **Custom Shape:** The button's shape can be customized with a `RoundedCornerShape`.
 *
 * ### Parameters
 * @param tag The testTag to use for UI testing. Default is `"imgbtn"`.
 * @param onClick The action to perform when the button is clicked.
 * @param enabled The state of the button. `true` means it is enabled, `false` means disabled.
 * @param text The button text to display below the image.
 * @param textColor The color of the button text. Default is `Color.Black`.
 * @param textSize The size of the text. Default is `12.sp`.
 * @param containerColor The background color of the button. Default is `Color.Transparent`.
 * @param painterId The resource ID of the image (or icon) to display.
 * @param shape The shape of the button's corners. Default is `RoundedCornerShape(1.dp)`.
 * @param imageSize The size of the image. Default is `50.dp`.
 *
 * ### Example
 * ```
 * CustomImageButton(
 *     onClick = { /* Action */ },
 *     enabled = true,
 *     text = "Click Me",
 *     textColor = Color.White,
 *     painterId = R.drawable.ic_image, // Example image resource
 *     imageSize = 60.dp
 * )
 * ```
 */
@Composable
fun CustomImageButton(
    tag: String = "imgbtn",
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    textColor: Color = Color.Black,
    textSize: TextUnit = 12.sp,
    containerColor: Color = Color.Transparent,
    painterId: Int,
    shape: RoundedCornerShape = RoundedCornerShape(1.dp),
    imageSize: Dp = 50.dp,
) {
    // When disabled, Button uses disabledContainerColor and disabledContentColor, so the disabled
    // look is gray with light-gray content.
    val bgColor = if (enabled) containerColor else Color.Gray
    val contentColor = if (enabled) textColor else Color.LightGray
    val disabledContainerColor = Color.Gray

    val disabledContentColor = Color.LightGray
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = bgColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )

    // There is no size modifier, so the button wraps the image and text. With zero content padding
    // the image reaches the button's edges. The default 1dp corner radius keeps the shape almost
    // square.
    Button(
        modifier = Modifier.testTag(tag),
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = buttonColors,
        contentPadding = PaddingValues(
            0.dp
        )
    ) {
        // Image above text, both centered horizontally; the column takes only the height they
        // need.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top
        ) {
            // The image is decorative (null description) with no tint, so it keeps its own colors
            // in both states. painterId must name an existing drawable resource, or
            // painterResource cannot load it.
            Image(
                painter = painterResource(id = painterId),
                contentDescription = null,
                modifier = Modifier.size(imageSize),
            )
            // The text always uses textColor. The explicit color overrides the button's light-gray
            // disabled content color, so the label does not dim when disabled.
            Text(
                text = text,
                color = textColor,
                fontSize = textSize,
            )
        }
    }
}
/**
 * A custom popup button with configurable text, colors, and icon.
 *
 * ### Features
 * - **Content Description:** Sets the tag as the button's content description.
 * - **Customizable Row Layout:** Wraps the button inside a `Row` with `Arrangement.Start` alignment.
 * - **Bottom-Aligned:** The button is vertically aligned at the bottom of the `Row`.
 * - **Text and Icon Support:** Displays text and optionally an icon or badge.
 * - **Custom Button Colors:** Customizable container and content colors for both enabled and disabled states.
 * - **Disabled State Handling:** Styles the button differently when it is disabled.
 * - **Custom Padding and Shape:** Customizable padding, offset, and shape (rounded corners).
 *
 * ### Parameters
 * @param tag The content description of the button. Default is `"btn"`.
 * @param onClick The action to perform when the button is clicked.
 * @param enabled The state of the button. `true` means it is enabled, `false` means disabled.
 * @param text The button text to display.
 * @param paddingBottom The bottom padding for the button. Default is `10.dp`.
 * @param paddingTop The top padding for the button. Default is `10.dp`.
 * @param paddingEnd The end padding for the button. Default is `10.dp`.
 * @param paddingStart The start padding for the button. Default is `10.dp`.
 * @param textColor The color of the button text. Default is `Color.White`.
 * @param textSize The size of the text. Default is `16.sp`.
 * @param offsetY The vertical offset for the button. Default is `0.dp`.
 * @param width The width of the button. Default is `140.dp`.
 * @param containerColor The background color of the button. Default is `LocalCustomColors.current.primaryBlue`.
 * @param badge Optional badge to display on the button. Can be a drawable resource ID.
 * @param textStyle The text style to apply to the button text. Default is [AppFonts.h18].
 * @param iconGap The gap between the icon/badge and the text. Default is `24.dp`.
 *
 * ### Example
 * ```
 * PopUpCustomButton(
 *     onClick = { /* Action */ },
 *     enabled = true,
 *     text = "Submit",
 *     textColor = Color.White,
 *     containerColor = Color.Blue,
 *     badge = R.drawable.ic_badge,  // Example badge
 *     iconGap = 8.dp
 * )
 * ```
 */
@Composable
fun PopUpCustomButton(
    tag: String = "btn",
    onClick: () -> Unit,
    enabled: Boolean = true,
    text : String ,
    paddingBottom: Dp = 10.dp,
    paddingTop: Dp = 10.dp,
    paddingEnd: Dp = 10.dp,
    paddingStart: Dp = 10.dp,
    textColor: Color = Color.White,
    textSize: TextUnit = 16.sp,
    offsetY: Dp = 0.dp,
    width: Dp = 140.dp,
    containerColor: Color= LocalCustomColors.current.primaryBlue,
    badge: Int? = null,
    textStyle: TextStyle = AppFonts.h18,
    iconGap : Dp = 24.dp
) {
    Row(
        modifier = Modifier.wrapContentHeight(),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        // Width is set before padding, so the padding is taken out of the 140dp rather than added
        // to it. With the defaults the drawn pill is 140 - 10 - 10 = 120dp wide and the slot it
        // takes stays 140dp. The offset comes first and moves the whole button by offsetY when
        // drawn, without changing the space it takes in the row.
        Button(
            modifier = Modifier
                .offset(x = 0.dp, y = offsetY)
                .width(width)
                .semantics(mergeDescendants = false) { contentDescription = tag }
                .padding(start = paddingStart, top = paddingTop, end = paddingEnd, bottom = paddingBottom),
            onClick = onClick,
            enabled = enabled,
            shape = RoundedCornerShape(percent = 50),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (enabled) containerColor else LocalCustomColors.current.disabledGray,
                contentColor = if (enabled) textColor else Color.LightGray,
                disabledContainerColor = LocalCustomColors.current.disabledGray,
                disabledContentColor = Color.White
            )
        ) {
            // The pill shape comes from RoundedCornerShape(percent = 50): the corner radius is
            // half the button's height at any size. When disabled the fill is the theme's
            // disabledGray with white content.
            with(PopUpCustomButtonContent(badge, iconGap, text, textStyle)) { invoke() }
        }
    }
}
