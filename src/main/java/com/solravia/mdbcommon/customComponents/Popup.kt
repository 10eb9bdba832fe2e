/*
 * Provides Compose building blocks for modal popups: button stacks with a filled pill-shaped
 * confirm card above a plain text cancel link, and several dialog wrappers. Each dialog function
 * only sets up the window, a Dialog or AlertDialog with its dismissal properties and, for the
 * alert variants, a rounded elevated Card. It then hands its parameters to a separately built
 * content object, which it invokes inside that container to draw the body. Nothing is remembered
 * here, so every action goes straight back to the caller through its lambdas, and the caller
 * closes a popup by removing it from composition.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * Stacks a fixed 100 by 45 dp confirm pill above a cancel text link, 10.dp apart and 30.dp below
 * whatever comes before it. The card only supplies size, shape, colour and elevation; the label
 * and click handling come from ConfirmButtonContent.
 */
@Composable
fun Buttons(
    confirmText : String,
    cancelText : String,
    onConfirm : () -> Unit,
    onCancel : () -> Unit,
    ) {
    Box(
        modifier = Modifier
            .padding(top = 30.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Card(
                modifier = Modifier
                    .width(100.dp)
                    .height(45.dp),
                shape = RoundedCornerShape(30.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.primaryBlue)),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // Passing this hands the Card's ColumnScope to the built content object, so it
                // lays itself out inside the card.
                ConfirmButtonContent(onConfirm,confirmText)(this)
            }

            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .clickable {
                        onCancel()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = cancelText,
                    style = TextStyle(
                        color = colorResource(R.color.primaryBlue),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.outfitmedium))
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
/**
 * Shows CustomDialogContent in a plain Dialog, where back press and outside taps both call
 * onDismissRequest. Because onDismissRequest defaults to onCancel, dismissing the window by
 * default runs the same lambda that the content receives as onCancel.
 */
@Composable
fun CustomDialog(
    animationContent: @Composable () -> Unit = {},
    backgroundColor: Color = Color.White,
    shape: Shape = RoundedCornerShape(8.dp),
    title: String?,
    titleColor: Color = Color.Black,
    message: String,
    confirmButtonText: String,
    messageColor: Color = Color(0xFF1E3868),
    buttonLabel: String? = null,
    onConfirm: () -> Unit,
    onCancel: () -> Unit = {},
    onDismissRequest: () -> Unit = onCancel
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // The arguments are positional, so their order must match CustomDialogContent's
        // parameters, and 18.sp is fixed here rather than taken from a parameter. The trailing ()
        // invokes the built object to emit the body.
        CustomDialogContent(backgroundColor,shape,title,message,animationContent,18.sp,messageColor,onConfirm,buttonLabel,confirmButtonText,onCancel)()
    }
}

/**
 * A confirmation popup that back press and outside taps cannot close, so the user has to act
 * through the buttons that DeletedAlertDialogContent receives.
 */
@Composable
fun DeletedAlertDialog(
    lottieJson: Int,
    title: String,
    color: Color,
    confirmText: String,
    cancelText: String,
    onConfirm: () -> Unit,
onCancel:() -> Unit,
    onDismiss: () -> Unit
) {
    val customProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )

    // onDismissRequest forwards to onCancel. With both dismiss flags set to false above, back
    // presses and outside taps do not raise it.
    AlertDialog(
        onDismissRequest = {
            onCancel()
                           },
        properties = customProperties,

        ) {
        val dialogShape = RoundedCornerShape(10.dp)
        // The padding is uneven (10.dp at the start, 20.dp at the end) and comes before
        // fillMaxWidth, so the card fills whatever width remains after the padding.
        Card(
            modifier = Modifier
                .padding(start = 10.dp, top = 20.dp, end = 20.dp, bottom = 10.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = dialogShape,
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            // with makes the built content object the receiver, so invoke() runs it inside the
            // card's column.
            with(DeletedAlertDialogContent(lottieJson,color,title,cancelText,confirmText,onConfirm,onCancel)) { invoke() }
        }
    }
}
/**
 * Wraps DialogWithImageCard in a Dialog where dismissOnClickOutside decides whether outside taps
 * close it, while back press keeps the Dialog default. Any dismissal calls onDismiss. The two
 * primaryBlue defaults read LocalCustomColors at the call site, so they follow whichever theme
 * provider encloses the call.
 */
@Composable
fun DialogWithImage(
    variant: String = "popup",
    title: String = "",
    message: String = "",
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    animationContent : @Composable ()-> Unit,
    subtitle: String = "",
    imageLabel: String = "",
    backgroundColor: Color = Color.Black,
    titleColor: Color = Color.Black,
    buttonText: String = "",
    cornerRadius: Dp = 50.dp,
    buttonColor: Color = LocalCustomColors.current.primaryBlue,
    textColor: Color = Color.White,
    contentDescription: String = "",
    borderColor:Color = Color.Transparent,
    accentColor:Color = LocalCustomColors.current.primaryBlue,
    popUpComp: PopUpComp=PopUpComp.Simple,
    popUpCompAdd: PopUpCompAdd =PopUpCompAdd.NoButton,
    dismissOnClickOutside:Boolean =true

) {
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside)
    ) {
        // All sixteen arguments are positional. If DialogWithImageCard's parameters are reordered
        // without updating this list, values of the same type, such as title and message or the
        // colours, would quietly land in each other's places. Content() then draws the card inside
        // the dialog window.
        DialogWithImageCard(
            variant,
            popUpComp,
            title,
            titleColor,
            message,
            backgroundColor,
            animationContent,
            popUpCompAdd,
            contentDescription,
            onConfirm,
            onDismiss,
            buttonText,
            textColor,
            buttonColor,
            imageLabel,
            subtitle
        ).Content()
    }
}
/**
 * Uses the same non-dismissable AlertDialog pattern as DeletedAlertDialog, but the card is not
 * stretched to full width and has 10.dp side padding. The deleteicon resource id goes to
 * ReusableAlertDialogContent, which draws the body in the card's ColumnScope.
 */
@Composable
fun ReusableAlertDialog(
    deleteicon: Int,
    title: String,
    confirmText: String,
    cancelText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {

    val customProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )

    AlertDialog(
        onDismissRequest = { onCancel() },
        properties = customProperties
    ) {
        val dialogShape = RoundedCornerShape(10.dp)
        Card(
            modifier = Modifier
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 10.dp),
            shape = dialogShape,
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            ReusableAlertDialogContent(
                deleteicon,
                title,
                confirmText,
                cancelText,
                onConfirm,
                onCancel
            )(this)
        }
    }
}

/**
 * Uses the same confirm-over-cancel layout as Buttons, but it fills the width, leaves a 50.dp gap
 * on top and puts only 1.dp between the pill and the link. The confirm label and click handling
 * come from DeleteButtonContent.
 */
@Composable
fun deleteButtons(
    confirmText:String,
    onConfirm:()->Unit,
    cancelText:String,
    onCancel: () -> Unit,

) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 50.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            Card(
                modifier = Modifier
                    .width(100.dp)
                    .height(45.dp),
                shape = RoundedCornerShape(30.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.primaryBlue)),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                DeleteButtonContent(onConfirm,confirmText)(this)
            }

            Box(
                modifier = Modifier.padding(13.dp),
                contentAlignment = Alignment.Center
            ) {
                // Here clickable sits on the Text itself, inside the Box's 13.dp padding, so only
                // the text bounds respond to taps.
                Text(
                    text = cancelText,
                    modifier = Modifier.clickable { onCancel() },
                    style = TextStyle(
                        color = colorResource(R.color.primaryBlue),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.outfitmedium))
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The single-action variant: one primary-blue pill whose label and click handling come from
 * OkButtonContent, with 30.dp above it, 15.dp below it and no cancel link.
 */
@Composable
fun okButton(
    confirmText: String,
    onConfirm: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp, bottom = 15.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            Card(
                modifier = Modifier
                    .width(100.dp)
                    .height(45.dp),
                shape = RoundedCornerShape(30.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.primaryBlue)),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                OkButtonContent(onConfirm,confirmText)(this)
            }
        }
    }
}
