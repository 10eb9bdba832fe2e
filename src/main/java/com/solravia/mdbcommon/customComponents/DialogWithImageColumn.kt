/*
 * Builds the inside of the popup as one centred column: first a text and animation block whose
 * order is picked by popupType, then zero, one or two buttons picked by popupBtnType. The class
 * holds no state and only reads its constructor values. Every button press goes out through the
 * onConfirmation and onDismissRequest lambdas, so whether the popup closes depends on what the
 * caller does in onDismissRequest.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

class DialogWithImageColumn(
    private val popupType: PopUpComp,
    private val id: String,
    private val label: String,
    private val labelColor: Color,
    private val sublabel: String,
    private val sublabelColor: Color,
    private val animationContent: @Composable () -> Unit,
    private val popupBtnType: PopUpCompAdd,
    private val idFirstBtn: String,
    private val onConfirmation: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val btnFirst: String?,
    private val btnFirstTextColor: Color,
    private val btnFirstBack: Color,
    private val idSecondBtn: String,
    private val btnSecond: String?,
) {
    /**
     * The 5dp Spacer sits outside the Column, so it lands in the caller's layout, here the card's
     * column, above the padded body.
     */
    @Composable
    fun Content(scope: ColumnScope) {
        Spacer(modifier = Modifier.height(5.dp))
        Column(
            modifier = Modifier
                .padding(10.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each branch fixes the vertical order of label, sublabel and animation; fonts and
            // line height differ between branches, so changing one text style does not carry over
            // to the others.
            when (popupType) {
                // Simple never calls animationContent and always draws the label, even when it is
                // empty; the label is tagged with id.
                PopUpComp.Simple -> {
                    CustomLabel(
                        tag = id,
                        textInp = label,
                        color = labelColor,
                        align = TextAlign.Center,
                        paddingStart = 16.dp,
                        paddingTop = 16.dp,
                        paddingBottom = 16.dp,
                        textStyle = AppFonts.h13,
                    )
                    CustomLabelNew(
                        text = sublabel,
                        color = sublabelColor,
                        align = TextAlign.Center,
                        textStyle = AppFonts.h13,
                    )

                }

                // A label equal to "" is skipped entirely, so no 16dp padding is left behind; the
                // animation is drawn below the sublabel, and this label gets no tag.
                PopUpComp.WithImagebeforetheText -> {
                    if (label != "") {
                        CustomLabel(
                            textInp = label,
                            color = labelColor,
                            align = TextAlign.Center,
                            paddingStart = 16.dp,
                            paddingTop = 16.dp,
                            paddingBottom = 16.dp,
                            textStyle = AppFonts.h11
                        )
                    }


                    CustomLabelNew(
                        text = sublabel,
                        color = sublabelColor,
                        textStyle = AppFonts.h13,
                        align = TextAlign.Center,
                    )
                    animationContent()
                }

                // Here the animation comes first, and the sublabel uses a plain Text with 22sp
                // line height, framed by 7dp spacers above and below.
                PopUpComp.WithImageaftertheText -> {
                    animationContent()

                    if (label != "") {
                        CustomLabel(
                            tag = id,
                            textInp = label,
                            color = labelColor,
                            align = TextAlign.Center,
                            paddingStart = 16.dp,
                            paddingTop = 16.dp,
                            paddingBottom = 16.dp,
                            textStyle = AppFonts.h11
                        )
                    }

                    Spacer(modifier = Modifier.height(7.dp))

                    Text(
                        text = sublabel,
                        color = sublabelColor,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp,
                        style = AppFonts.h18
                    )



                    Spacer(modifier = Modifier.height(7.dp))

                }
            }
            when (popupBtnType) {
                // NoButton draws nothing, leaving the popup with no button that calls either
                // lambda.
                PopUpCompAdd.NoButton -> {
                }

                // A single press runs onConfirmation and then onDismissRequest, so one button both
                // confirms and closes, with the confirmation work running before the dismiss
                // callback.
                PopUpCompAdd.OneButton -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Tagged with idFirstBtn; a null btnFirst becomes empty text through
                        // orEmpty, so the button is still drawn, just without a label.
                        PopUpCustomButton(
                            tag = idFirstBtn,
                            onClick = {
                                onConfirmation()
                                onDismissRequest()
                            },
                            text = btnFirst.orEmpty(),
                            paddingTop = 1.dp,
                            paddingBottom = 1.dp,
                            textColor = btnFirstTextColor,
                            containerColor = btnFirstBack,
                        )
                    }
                }

                // The two buttons are stacked vertically, not side by side; the first only calls
                // onConfirmation and does not dismiss, so the caller must close the popup itself
                // if confirming should end it.
                PopUpCompAdd.TwoButton -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        PopUpCustomButton(
                            tag = idFirstBtn,
                            onClick = {
                                onConfirmation()
                            }, text = btnFirst.orEmpty(),
                            textColor = btnFirstTextColor,
                            containerColor = btnFirstBack,
                        )

                        // The second button only dismisses, and its text and background colours
                        // come from LocalCustomColors rather than the constructor, so callers can
                        // set only the first button's colours.
                        PopUpCustomButton(
                            tag = idSecondBtn,
                            onClick = {
                                onDismissRequest()

                            }, text = btnSecond.orEmpty(),
                            textColor = LocalCustomColors.current.primaryDarkBlue,
                            containerColor = LocalCustomColors.current.whiteBg,
                        )
                    }

                }
            }
        }

    }

}
