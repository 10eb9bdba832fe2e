/*
 * Stateless Compose building blocks for list rows, info cards, a user-ID card, an empty-state
 * banner and two QR-code detail screens. Each function renders Material 3 Cards from text,
 * painters, bitmaps and flags its caller has already worked out, and none keeps remembered state.
 * Taps are passed back only through lambdas the caller supplies, so every visible change depends
 * on the caller recomposing with new arguments. Theme colors and text styles are read from
 * LocalCustomColors and AppFonts at composition time, and several functions hand their inner
 * content to other composables, passing arguments through by position.
 */
package com.solravia.mdbcommon.customComponents

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * Renders a full-width tappable row made of a round thumbnail, a label and a trailing element
 * chosen by the exact string in showArrow. The whole card, not just the arrow, calls onClick. The
 * card also carries a fixed semantics content description, so screen readers and semantics-based
 * lookups see that literal string rather than the label text.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun CircleImageTextArrowCard(
    imageResource: Painter,
    text: String,
    color: Color = Color.White,
    onClick: () -> Unit,
    arrowImage: Painter,
    showArrow: String
) {
    Card(
        modifier = Modifier
            .semantics { contentDescription = "child_profile_lst" }
            .fillMaxWidth()
            .clickable { onClick() }
            .background(Color.White),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = color),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The 14dp padding is inside the card, so it only insets the content, and spacedBy(5.dp)
        // adds a fixed gap between the three children.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // RoundedCornerShape(50) is a percentage, so on this 40dp square each corner has a
            // 20dp radius and the cropped image comes out as a circle.
            Image(
                painter = imageResource,
                contentDescription = "Profile Picture",
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(50)),
                contentScale = ContentScale.Crop
            )
            // weight(1f) gives the label whatever width is left after the 40dp image, the gaps and
            // the trailing element are measured, so a long label wraps instead of pushing the
            // trailing element off the row.
            Text(
                text = text, modifier = Modifier
                    .weight(1f)
                    .padding(start = 15.dp),
                color = LocalCustomColors.current.primaryBlack,
                style = AppFonts.h18
            )
            // The match is exact and case-sensitive. "enable" shows the arrow and "disable" shows
            // a Disabled badge. Any other value, including "Enable" or an empty string, falls to
            // the else branch and shows Not Registered.
            when (showArrow) {
                "enable" -> {
                    // Color.Unspecified turns off tinting, so the arrow painter is drawn in its
                    // own colors rather than the content color.
                    Icon(
                        painter = arrowImage,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified
                    )
                }

                "disable" -> {
                    // Padding comes after background in the chain, so the rounded fill covers the
                    // text plus its 6dp by 2dp inset, giving a small pill-shaped badge.
                    Text(
                        text = "Disabled",
                        modifier = Modifier
                            .background(
                                color = LocalCustomColors.current.disablebgcolor,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = LocalCustomColors.current.ctextcolor,
                        style = AppFonts.h20
                    )


                }
                else -> {
                    Text(
                        text = "Not Registered",
                        modifier = Modifier
                            .background(
                                color = LocalCustomColors.current.disablebgcolor,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = LocalCustomColors.current.ctextcolor,
                        style = AppFonts.h20
                    )
                }
            }



        }
    }
}

/**
 * Draws a fixed-height card, 180dp by default, with 14dp side margins outside it, and delegates
 * all inner content to CustomBackgroundCardContent. Height is fixed rather than wrap-content, so
 * content taller than the card is not given extra room here.
 */
@Composable
fun CustomBackgroundCards(
    cornerRadius: Dp = 24.dp,
    elevation: Dp = 8.dp,
    count: Int,
    text: String,
    extra: String?,
    subText:String,
    fontSize: TextUnit = 32.sp,
    textColor: Color = Color.White,
    fontWeight: FontWeight = FontWeight.Bold,
    code: Int,
    innerPadding: Dp = 16.dp,
    height: Dp = 180.dp
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, top = 6.dp, bottom = 6.dp, end = 14.dp)
            .height(height),
        shape = RoundedCornerShape(cornerRadius),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation)
    ) {
        // Arguments are passed by position in an order that differs from this function's own
        // parameter list (count, innerPadding, code, textColor, fontSize, fontWeight, subText,
        // extra, text). Any change to the callee's signature must keep this order in step. A null
        // extra is turned into an empty string by orEmpty before it is passed on.
        CustomBackgroundCardContent(
            count,
            innerPadding,
            code,
            textColor,
            fontSize,
            fontWeight,
            subText,
            extra.orEmpty(),
            text
        )
    }


}

/**
 * A row card like CircleImageTextArrowCard but always ending in the arrow icon. It has no
 * semantics tag, and its image is shown at its own shape without cropping.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun ImageTextArrowCard(
    imageResource: Painter,
    text: String,
    color: Color = Color.White,
    onClick: () -> Unit,
    arrowImage: Painter
) {
    // padding(10.dp) comes before clickable, so the 10dp margin around the card is outside the tap
    // area and only the card surface responds to onClick.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .clickable { onClick() }
            .background(Color.White),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = color),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Image(
                painter = imageResource,
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            // The label takes the remaining width through weight(1f), which keeps the 20dp arrow
            // pinned to the right edge whatever the text length.
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f),
                color = LocalCustomColors.current.settingPageColor,
                style = AppFonts.h18
            )
            Icon(
                painter = arrowImage,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
        }
    }
}


/**
 * Lays out a QR detail screen from top to bottom: profile image, user name, a card holding the
 * status text and QR image, and a bottom-anchored area with a regenerate button and link. The
 * screen parameter is not read in this body.
 */
@Composable
fun QrChildDetails(
    arrowImage: Painter,
    userName: String,
    userStatus: String,
    bitmap: Bitmap?,
    isStatusExpired: Boolean,
    onRegenerateClick: (String, Bitmap?) -> Unit,
    screen: String,
) {
    // isStatusExpired drives the colors here. When it is true, the status uses the fixed color
    // 0xFF04A02D and the regenerate text uses 0xFFB5B5B5. When it is false, the status is
    // Color.Red and the regenerate text uses the theme's primaryDarkBlue.
    val statusColor = if (isStatusExpired) Color(0xFF04A02D) else Color.Red
    val regenerateColor = if (isStatusExpired) Color(0xFFB5B5B5) else LocalCustomColors.current.primaryDarkBlue
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = arrowImage,
            contentDescription = "Profile Picture",
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(50)),
            contentScale = ContentScale.Crop
        )
        // The user name is shown as given, so an empty userName still takes up the Text slot and
        // its 10dp padding.
        Text(
            text = userName,
            modifier = Modifier.padding(10.dp),
            style = AppFonts.h12
        )
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The QR image sits inside the status check. With a non-empty status both can
                // appear. With an empty status and a non-null bitmap, the outer test passes but
                // the inner one does not, so the card is drawn with nothing in it. The fallback
                // message appears only when the status is empty and the bitmap is null.
                if (userStatus.isNotEmpty() || bitmap != null) {
                    if (userStatus.isNotEmpty()) {
                        Text(
                            text = userStatus,
                            modifier = Modifier.padding(5.dp),
                            style =
                            TextStyle(
                                color = statusColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.Default
                            )
                        )
                        // Kotlin smart-casts bitmap to non-null inside this branch, which is why
                        // asImageBitmap can be called directly.
                        if (bitmap != null) {
                            // FillBounds stretches the bitmap to the 230dp area left after the
                            // 10dp padding on each side of the 250dp box, with no aspect-ratio
                            // correction.
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = "QR Code",
                                modifier = Modifier
                                    .size(250.dp)
                                    .padding(10.dp)
                                    .graphicsLayer {
                                        // Apply transparency to the image
                                        if (!isStatusExpired) {
                                            // Example: with isStatusExpired false, this layer
                                            // drops the QR image to 10% opacity and the blur below
                                            // also applies. With it true, neither the layer
                                            // properties nor the blur is set and the code is drawn
                                            // sharp.
                                            alpha = 0.1f // Reduces opacity
                                            // toPx is available because graphicsLayer's block runs
                                            // with density in scope, so 20dp is turned into pixels
                                            // for the current screen.
                                            shadowElevation = 20.dp.toPx() // optional visual effect
                                        }
                                    }
                                    .let { if (!isStatusExpired) it.blur(10.dp) else it },
                                contentScale = ContentScale.FillBounds
                            )
                        }

                        // The hint is controlled by the status text, not by isStatusExpired.
                        // "EXPIRED" or "inactive" hide it because the check ignores case, while
                        // any other non-empty status such as "Active" shows it.
                        if (!userStatus.equals("Inactive", ignoreCase = true) && !userStatus.equals(
                                "Expired",
                                ignoreCase = true
                            )
                        ) {
                            Text(
                                text = "Please use this QR code for child login",
                                modifier = Modifier.padding(5.dp),
                                color = LocalCustomColors.current.primaryBlack,
                                style = AppFonts.h18
                            )
                        }
                    }
                } else {
                    Text(
                        text = "QR Code not available",
                        modifier = Modifier.padding(10.dp),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Default
                        )
                    )
                }
            }
        }
        // Inside the top-level Column, fillMaxSize lets this Box take the height left after the
        // items above it, and BottomCenter pins the regenerate controls to the bottom of the
        // screen.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column (
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // Both controls call the same onRegenerateClick and differ only in the first
                // argument, "card" or "text", so the caller can tell which one was tapped. The
                // bitmap is passed as is and may be null. Only the color changes with
                // isStatusExpired, so the card is still tappable in either state.
                Card(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp, top = 20.dp)
                        .clickable { onRegenerateClick("card", bitmap) },
                    shape = RoundedCornerShape(50),
                    colors = CardDefaults.cardColors(containerColor = if (isStatusExpired) LocalCustomColors.current.primaryBlue else LocalCustomColors.current.disabledGray),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    // The visible content of the regenerate card comes entirely from
                    // CustomRectangularCardShareQrContent, and this function only supplies the
                    // shape, color and click handling around it.
                    CustomRectangularCardShareQrContent()
                }
                // The semantics content description replaces the accessible label of this text
                // with the fixed tag string, so UI lookups should match that tag rather than the
                // visible wording.
                Text(
                    text = "Regenerate QR Code",
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .semantics { contentDescription = "manage_child_pin_regenerateqr_btn" }
                        .clickable { onRegenerateClick("text", bitmap) },
                    color = regenerateColor,
                    style = AppFonts.h18
                )
            }
        }
    }
}

/**
 * Same structure and branching as QrChildDetails, but with fixed colors and explicit TextStyles in
 * place of theme values, a 40dp avatar, and dimming of the regenerate card in place of dimming of
 * the QR image.
 */
@Composable
fun QrParentDetails(
    arrowImage: Painter,
    userName: String,
    userStatus: String,
    bitmap: Bitmap?,
    isStatusExpired: Boolean,
    onRegenerateClick: (String, Bitmap?) -> Unit,
) {
    val statusColor =
        if (isStatusExpired) {
            Color(0xff04A02D)
        } else {
            Color.Red
        }

    // When isStatusExpired is false, the regenerate text uses 0XFF1F6BEF. When it is true, it uses
    // 0XFFB5B5B5.
    val regenerateColor =
        if (isStatusExpired) {
            Color(0XFFB5B5B5)
        } else {
            Color(0XFF1F6BEF)
        }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = arrowImage,
            contentDescription = "Profile Picture",
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(50)),
            contentScale = ContentScale.Crop
        )
        Text(
            text = userName,
            modifier = Modifier.padding(10.dp),
            style =
            TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default
            )
        )
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The nesting works as in QrChildDetails: with an empty status and a non-null
                // bitmap, the card is drawn with no content. "QR Code not available" needs both an
                // empty status and a null bitmap.
                if (userStatus.isNotEmpty() || bitmap != null) {
                    if (userStatus.isNotEmpty()) {
                        Text(
                            text = userStatus,
                            modifier = Modifier.padding(5.dp),
                            style =
                            TextStyle(
                                color = statusColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.Default
                            )
                        )
                        if (bitmap != null) {
                            // The modifier chain is picked whole by the flag. The blurred chain is
                            // used only when isStatusExpired is false, and no alpha is applied to
                            // the QR image here.
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = "QR Code",
                                modifier =
                                if (isStatusExpired) {
                                    Modifier
                                        .size(250.dp)
                                        .padding(10.dp)
                                } else {
                                    Modifier
                                        .size(250.dp)
                                        .padding(10.dp)
                                        .blur(10.dp)
                                },
                                contentScale = ContentScale.FillBounds
                            )
                        }

                        // As in QrChildDetails, the hint hides only for the status strings
                        // Inactive or Expired, in any letter case, whatever isStatusExpired is.
                        if (!userStatus.equals("Inactive", ignoreCase = true) && !userStatus.equals(
                                "Expired", ignoreCase = true
                            )
                        ) {
                            Text(
                                text = "Please use this QR code for child login",
                                modifier = Modifier.padding(5.dp),
                                color = LocalCustomColors.current.primaryBlack,
                                style = AppFonts.h18
                            )
                        }
                    }
                } else {
                    Text(
                        text = "QR Code not available",
                        modifier = Modifier.padding(10.dp),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Default
                        )
                    )
                }
            }
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column (
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // The alpha and shadow are set on the card's own layer, so they affect the
                // container color, elevation and the content from
                // CustomRectangularCardShareQrContent alike. Example: isStatusExpired false gives
                // a 0XFF666666 card drawn at 30% opacity, while true gives a fully opaque
                // 0XFF046BEF card. It stays clickable in both cases.
                Card(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp, top = 10.dp)
                        .clickable { onRegenerateClick("card", bitmap) }
                        .graphicsLayer {
                            if (!isStatusExpired) {
                                alpha = 0.3f // Reduce opacity
                                shadowElevation = 20.dp.toPx() // Optional visual effect
                            }
                        },
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color(if (!isStatusExpired) 0XFF666666 else 0XFF046BEF)
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    CustomRectangularCardShareQrContent()
                }
                // This link has no semantics tag, and its color comes only from regenerateColor,
                // with no theme lookup.
                Text(
                    text = "Regenerate QR Code",
                    modifier = Modifier
                        .padding(bottom = 30.dp)
                        .clickable { onRegenerateClick("text", bitmap) },
                    style =
                    TextStyle(
                        color = regenerateColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Default
                    )
                )
            }
        }
    }
}

/**
 * Wraps ToggleWithCardContent_new in a tappable card. checked is not stored here, so the caller
 * must keep the toggle state and pass the new value back after onClick for the display to change.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun Togglewithcard(
    text: String,
    color: Color = Color.White,
    onClick: () -> Unit,
    checked: Boolean
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(2.dp)
            .clickable { onClick() }
            .background(Color.White),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = color),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The same onClick is also passed into the content, as well as being used by the card's
        // clickable, so both paths lead to one handler.
        ToggleWithCardContent_new(text, checked, onClick)
    }
}

/**
 * Shows a two-line card with a localized label above the given value. The whole card calls onClick
 * when tapped.
 */
@Composable
fun UserDetail(
    text: String,
    color: Color = Color.White,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable { onClick() },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = color),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // dynamicStringResource gets the key "USER_ID" along with the text of
            // R.string.USER_ID, so the label shown depends on how that function chooses between
            // the two.
            Text(
                text = dynamicStringResource("USER_ID", stringResource(id = R.string.USER_ID)),
                modifier = Modifier.padding(start = 5.dp),
                color = LocalCustomColors.current.primaryBlue,
                style = AppFonts.h17
            )
            // The value text is shown exactly as passed in, with no formatting or empty check.
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                color = LocalCustomColors.current.primaryBlack,
                style = AppFonts.h18
            )

        }
    }
}


/**
 * Empty-state block: a bold message above a 100dp banner image, with an "Add Child" label drawn
 * over the banner. Neither element has a click handler in this function.
 */
@Composable
fun noChildCard() {

    Column(
        modifier = Modifier
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = "You have no Parent or Child",
            modifier = Modifier
                .padding(20.dp),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold, color = Color.Black)
        )

        // TopEnd is only the default alignment for children. The image fills the width anyway, and
        // the label overrides it with align(Alignment.Center).
        Box(
            modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd
        ) {
            Image(
                painter = painterResource(id = R.drawable.p_addchild_banner),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
            )
            // Padding comes before background, so the white rounded fill covers only the area
            // inside the 160dp start and 20dp end insets. That keeps the label over the right part
            // of the banner, and on narrow screens it leaves little width for the centered text.
            Text(
                text = "Add Child",
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom = 10.dp, start = 160.dp, end = 20.dp)
                    .background(Color.White, RoundedCornerShape(8.dp)),
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold,
                    color = Color(0XFF1E3868)
                ),
                textAlign = TextAlign.Center
            )
        }
    }

}
