/*
 * Shows a modal bottom sheet with a title, an image, two labelled text inputs and Create and Back
 * buttons. The caller supplies the labels and callbacks, while the sheet keeps the typed text in
 * its own state and passes each edit upward as a plain string. Because Create takes no arguments,
 * the caller must collect the values from the change callbacks. The sheet does not hide itself
 * when Create or Back is tapped, so what happens next is up to the caller's callbacks.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The opt-in is needed because ModalBottomSheet and its state holder are experimental Material3
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InputBottomSheet(
    onDismiss: () -> Unit,
    image : Int,
    containerColor : Color,
    title : String,
    goalAmount : String,
    goalDescription : String,
    onGoalAmountChanged : (String) -> Unit,
    onGoalDescriptionChanged : (String) -> Unit,
    onCreateClick : () -> Unit,
    onBackClick : () -> Unit
) {
    // Setting skipPartiallyExpanded to true makes the sheet open straight to full height, with no
    // half-height resting stop.
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // The input state starts empty each time this composable enters composition. goalAmount and
    // goalDescription are shown only as label text and never seed these fields, so reopening the
    // sheet clears earlier input.
    var goalAmountInp by remember { mutableStateOf(TextFieldValue("")) }
    var goalDescriptionInp by remember { mutableStateOf(TextFieldValue("")) }

    // onDismissRequest fires when the user swipes the sheet down or taps outside it.
    // testTagsAsResourceId exposes test tags as resource ids to UI automation tools.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        sheetState = sheetState,
        containerColor = containerColor
    ) {
        // Only the top corners are rounded (16dp) and the bottom corners are square. The white
        // background is drawn over the sheet's containerColor, which can show at the rounded
        // corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color.White,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = title,
                color = Color.Black,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(16.dp))
            Image(
                painter = painterResource(image),
                contentDescription = "Goal Icon",
                modifier = Modifier.size(80.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // align(Alignment.Start) overrides the column's centre alignment, so this label sits
            // at the left edge above its field.
            Text(
                text = goalAmount,
                modifier = Modifier.align(Alignment.Start),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start)

            // The full TextFieldValue is stored locally so cursor and selection survive
            // recomposition, while only its text is sent to the caller. Storing it before the
            // callback keeps the field showing what was typed even if the callback does nothing.
            CustomTextField(
                value = goalAmountInp,
                onValueChange = {
                    goalAmountInp = it
                    onGoalAmountChanged(it.text)
                },
                placeholder = "Enter",
                backgroundColor = Color.White,
                textColor = Color.Black,
                borderColor = Color.Red,
                unfocusedColor = Color.Gray,
                shape = RoundedCornerShape(16.dp),
                borderWidth = 6.dp,
                fontSize = 18.sp
            )

            Spacer(modifier = Modifier.height(16.dp))

            // This label is also left-aligned, overriding the column's centre alignment.
            Text(
                text = goalDescription,
                modifier = Modifier.align(Alignment.Start),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )

            // This field mirrors the amount field but writes to its own state and its own
            // callback.
            CustomTextField(
                value = goalDescriptionInp,
                onValueChange = {
                    goalDescriptionInp = it
                    onGoalDescriptionChanged(it.text)
                },
                placeholder = "Enter",
                backgroundColor = Color.White,
                textColor = Color.Black,
                borderColor = Color.Red,
                unfocusedColor = Color.Gray,
                shape = RoundedCornerShape(16.dp),
                borderWidth = 6.dp,
                fontSize = 18.sp
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Create only invokes onCreateClick. It does not validate or clear either field.
            Button(
                onClick = onCreateClick,
                modifier = Modifier
                    .width(160.dp)
                    .padding(vertical = 2.dp),
                shape = RoundedCornerShape(25.dp)
            ) {
                Text(text = "Create")
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Back has its own callback, separate from onDismiss, so the caller can treat it
            // differently from a swipe or outside tap.
            TextButton(
                onClick = onBackClick
            ) {
                Text(text = "Back")
            }
        }
    }
}
