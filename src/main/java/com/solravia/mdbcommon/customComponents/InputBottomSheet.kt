/*
 * Shows two full-height modal bottom sheets whose bodies are built by content objects and run
 * through their invoke function. Each composable takes the caller's values and callbacks, adds its
 * own remembered state, and passes everything in a fixed argument order to a content constructor
 * inside the sheet's content slot. The general sheet keeps amount, description, dropdown,
 * validity, error and reason state locally. The earning sheet keeps only the selected text and
 * fonts, and its sheet state refuses to be hidden.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.solravia.mdbcommon.R

/**
 * Hosts a form sheet for the given InputType. The caller's goalAmount and goalDescription are
 * passed alongside the local amountText and descriptionText, so both sets reach the content
 * object.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun InputBottomSheet(
    tag: String = "input_bttmsheet",
    type: InputType,
    onDismiss: () -> Unit,
    image: String,
    containerColor: Color,
    title: String,
    goalAmount: String,
    goalDescription: String,
    buttonText: String,
    onGoalAmountChanged: (String) -> Unit,
    onGoalDescriptionChanged: (String) -> Unit,
    onReasonSelected: (String) -> Unit,
    onCreateClick: () -> Unit,
    onBackClick: () -> Unit,
    blockItems: MutableState<List<String>>
) {

    // Skipping the partially expanded stop makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // These states survive recomposition but reset to their initial values if the sheet leaves
    // composition and returns, so anything entered earlier is cleared.
    val isDropdownOpen = remember { mutableStateOf(false) }
    val isValidAmount = remember { mutableStateOf(false) }
    val mobileErrorMsg = remember { mutableStateOf("") }
    val amountText = remember { mutableStateOf("") }
    val descriptionText = remember { mutableStateOf("") }
    val isReasonFilled = remember { mutableStateOf(false) }
    val isFilled = remember { mutableStateOf(false) }
    val selectedBlockReason = remember { mutableStateOf("") }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = containerColor,
        dragHandle = null,
        modifier = Modifier
            .testTag(tag)
            .semantics {
                // Exposes the test tags as resource IDs so UI Automator tests can find nodes by
                // tag.
                testTagsAsResourceId = true
            },

        content = {
            with(InputBottomSheetContent(
                type,
                title,
                image,
                goalAmount,
                onGoalAmountChanged,
                goalDescription,
                onGoalDescriptionChanged,
                blockItems,
                onCreateClick,
                buttonText,
                tag,
                onBackClick,
                amountText,
                isValidAmount,
                mobileErrorMsg,
                descriptionText,
                isDropdownOpen,
                isReasonFilled,
                onReasonSelected,
                isFilled,
                selectedBlockReason
            )) { invoke() }
        }
    )

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InputBottomSheetEarning(
    tag: String = "input_bttmsheet_earnings",
    textFieldTag: String = "input_bttmsheet_textfield",
    buttonTag: String = "input_bttmsheet_button",
    onDismiss: () -> Unit,
    image: String,
    containerColor: Color,
    title: String,
    reasonString: String,
    onCreateClick: () -> Unit,
    onBackClick: () -> Unit,
    onValueChange: (String) -> Unit,
    isEnabled: Boolean = true
) {


    // Seeded from reasonString only on first composition; later changes to reasonString do not
    // update it.
    val selectedText = remember { mutableStateOf(reasonString) }
    // Each family wraps one resource font: medium, semibold and regular in turn. None is
    // remembered, so all three are rebuilt on every recomposition.
    val ComfortimageFontFamily = FontFamily(
        Font(R.font.outfitmedium)
    )
    val TextFontFamily = FontFamily(
        Font(R.font.outfitsemibold)
    )
    val HeadingFontFamily = FontFamily(
        Font(R.font.outfitregular)
    )
    // The confirmValueChange lambda returns false for Hidden, so transitions to Hidden through
    // this state are vetoed. Every other target is allowed.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true) {
        // Prevent closing by user action
        it != SheetValue.Hidden
    }


    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = containerColor,
        dragHandle = null,
        modifier = Modifier
            .testTag(tag)
            .semantics {
                // Sets the accessibility description to the tag string itself.
                contentDescription = tag
            },
        content = {
            with(InputBottomSheetEarningContent(
                title,
                TextFontFamily,
                image,
                isEnabled,
                ComfortimageFontFamily,
                onValueChange,
                onCreateClick,
                onBackClick,
                selectedText,
                HeadingFontFamily
            )) { invoke() }

        }
    )

}
