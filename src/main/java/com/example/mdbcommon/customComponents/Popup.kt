/*
 * Builds three kinds of modal popup in Compose. CustomDialog is a fully parameterised
 * confirm/cancel dialog. DeletedAlertDialog shows a looping Lottie animation and a title, then
 * hands its buttons to deleteButtons or okButton depending on whether a cancel label was supplied.
 * None of these popups hides itself: each stays on screen only while its caller keeps composing
 * it, so the callbacks must change the caller's state to remove it.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.example.mdbcommon.R

/**
 * Shows a card-like dialog with a round icon badge at the top, then the title and message, then a
 * filled confirm button stacked above a text-only cancel button, all centred. Back press and taps
 * outside go to onDismissRequest, not onCancel, so callers that want both paths to close the
 * dialog must handle each callback.
 */
@Composable
fun CustomDialog(
    icon: ImageVector,
    iconTint: Color,
    backgroundColor: Color,
    shape: Shape,
    title: String,
    titleTextSize : TextUnit,
    message: String,
    confirmButtonText: String,
    confirmButtonColors: Color,
    cancelButtonText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismissRequest: () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // The background is drawn with the caller's shape before padding is applied, so the 16dp
        // inset sits inside the coloured shape rather than around it.
        Box(
            modifier = Modifier
                .background(backgroundColor, shape)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The badge is a 50dp circle filled with iconTint, and the icon is drawn white on
                // top of it, so iconTint sets the badge colour rather than the icon's.
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .background(iconTint, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The 28dp icon inside the 50dp badge leaves an 11dp margin on each side,
                    // since (50 - 28) / 2 = 11.
                    Icon(
                        imageVector = icon,
                        contentDescription = "Alert Icon",
                        modifier = Modifier.size(28.dp),
                        tint = Color.White
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = title,
                    modifier = Modifier.padding(8.dp),
                    color = Color.Black,
                    fontSize = titleTextSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The padding is 10dp left and right and only 1dp top and bottom, so long messages
                // wrap narrower than the title's 8dp-all-round padding.
                Text(
                    text = message,
                    modifier = Modifier.padding(10.dp, 1.dp, 10.dp,1.dp),
                    color = Color.Black,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The confirm button has a fixed 80dp width, so a longer confirmText wraps or
                    // is clipped rather than widening the button.
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier.width(80.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = confirmButtonColors
                        )
                    ) {
                        Text(text = confirmButtonText, color = Color.White, fontSize = 16.sp)
                    }
                    // The cancel action is a plain text button in gray at 14sp, which sets it
                    // below the filled confirm button in emphasis.
                    TextButton(
                        onClick = onCancel
                    ) {
                        Text(text = cancelButtonText, color = Color.Gray, fontSize = 14.sp)
                    }
                }
            }
        }
    }
}

/**
 * Shows a result-style popup that uses a Lottie animation from the raw resource lottieJson and a
 * coloured title, followed by either two actions or a single action. Passing an empty cancelText
 * selects the single-button layout, for example cancelText = "" gives only the confirm pill wired
 * to onConfirm.
 */
@Composable
//deleted popup
fun DeletedAlertDialog(
    lottieJson: Int,
    title: String,
    color: Color,

    confirmText: String,
    cancelText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit
) {
    // Back press and outside taps are both turned off in the properties, so the user can leave
    // only through the buttons. onDismissRequest is routed to onCancel for any other dismiss
    // request.
    AlertDialog(
        onDismissRequest = { onCancel() },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),

        content = {
            Card(
                modifier = Modifier
                    .padding( start = 10.dp, top = 20.dp, end = 20.dp, bottom = 10.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(10.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // The white background is set on this column, inside the card, so the animation
                // and text area stay white whatever the card's default container colour is.
                Column(
                    modifier = Modifier
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Lottie Animation
                    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(lottieJson))
                    // rememberLottieComposition loads asynchronously and yields null until the
                    // resource is parsed, so the animation slot is skipped at first. It appears on
                    // a later recomposition, and it never appears if loading fails.
                    composition?.let { composition ->
                        LottieAnimation(
                            composition = composition,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(80.dp)
                                .padding(top = 20.dp),
                            iterations = LottieConstants.IterateForever
                        )
                    }

                    // The inner column adds 10dp of padding around the title and buttons only, so
                    // the animation above keeps the full card width.
                    Column(
                        modifier = Modifier.padding(10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Question Text

                        val titles = TextStyle(
                            color = color,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily(Font(R.font.outfitsemibold))
                        )
                        // The title is capped at two lines and ends with an ellipsis, so a long
                        // title cannot push the buttons out of the card.
                        Text(
                            text = title,
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = titles
                        )


                        // Buttons Row
                        if(cancelText.length>0) {
                            // With a non-empty cancelText, both actions are laid out with the
                            // larger 50dp top gap.
                            deleteButtons(confirmText, onConfirm, cancelText, onCancel)
                        }else{
                            // Without a cancel label, only the confirm pill is shown, with a 30dp
                            // top gap and a 15dp bottom gap.
                            okButton(confirmText,onConfirm)
                        }

                    }

                }
            }
        }
    )

}


/**
 * Stacks a rounded confirm pill above a cancel label, bottom-centred under 50dp of top padding.
 * Each callback is attached to its Text rather than to the card or box around it, so only taps on
 * the label's own bounds fire onConfirm or onCancel.
 */
@Composable
fun deleteButtons(
    confirmText: String,
    onConfirm: () -> Unit,
    cancelText: String,
    onCancel: () -> Unit
){
    Box(
        modifier = Modifier.fillMaxWidth()
            .padding(top = 50.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column (
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
        // A 100dp by 45dp card with a 30dp corner radius is fully rounded at the ends, because
        // 30dp is more than half of the 45dp height.
        Card(
            modifier = Modifier
                .width(100.dp)
                .height(45.dp),
            shape = RoundedCornerShape(30.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.ButtonBgColor)
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The confirm label uses grayLightColor on the ButtonBgColor fill.
                Text(
                    text = confirmText,
                    modifier = Modifier.clickable { onConfirm() },
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(R.color.grayLightColor),
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(R.font.outfitmedium))
                    )
                )
            }
        }
                // The cancel label reuses ButtonBgColor as its text colour, so it reads as the
                // same action colour as the confirm pill without a filled background.
                Box(
                    modifier = Modifier.padding(13.dp),
                    contentAlignment = Alignment.Center
                ) {
                    val canceled = TextStyle(
                        color = colorResource(R.color.ButtonBgColor),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.outfitmedium))
                    )
                    Text(
                        text = cancelText,
                        modifier = Modifier.clickable { onCancel() },
                        textAlign = TextAlign.Center,
                        style = canceled
                    )

                }
            }

    }
}

/**
 * Draws the same confirm pill as deleteButtons, without a cancel label. It uses 30dp of top
 * padding and 15dp of bottom padding in place of the 50dp top gap, so the single-button card ends
 * up shorter.
 */
@Composable
fun okButton(
    confirmText: String,
    onConfirm: () -> Unit
){
    Box(
        modifier = Modifier.fillMaxWidth()
            .padding(top=30.dp, bottom = 15.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column (
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Card(
                modifier = Modifier
                    .width(100.dp)
                    .height(45.dp),
                shape = RoundedCornerShape(30.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(R.color.ButtonBgColor)
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // As in deleteButtons, the click handler is on the Text, so the tappable area
                    // is the label's bounds inside the 100dp by 45dp card.
                    Text(
                        text = confirmText,
                        modifier = Modifier.clickable { onConfirm() },
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = colorResource(R.color.grayLightColor),
                            fontSize = 13.sp,
                            fontFamily = FontFamily(Font(R.font.outfitmedium))
                        )
                    )
                }
            }

        }
    }
}
