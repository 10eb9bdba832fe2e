/*
 * Provides the app's Material3 text field composables, each wrapping `TextField` with the same
 * look: a shadow in the given shape, hidden indicator lines, the container filled with the
 * background color, and the `AppFonts.h18` style at the chosen font size. Each field uses its
 * `testTag` string twice, as its semantics content description and as its UI test tag. The
 * dropdown variant keeps the menu's open or closed state and hands it, with the options, to
 * `DropdownTextFieldContent`, which draws the field inside `ExposedDropdownMenuBox`.
 * `DismissKeyboardOnTap` wraps a screen and clears focus on a tap, so a focused field there loses
 * focus.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.theme.AppFonts

/**
 * Dropdown field whose `onExpandedChange` ignores the value the menu box requests and flips the
 * stored flag instead, so each request opens a closed menu or closes an open one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomDropdownTextField(
    testTag: String = "txt",
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hintText: String,
    options: List<String>,
    backgroundColor: Color,
    textColor: Color,
    cursorColor: Color,
    placeholderColor: Color,
    shape: Shape = RoundedCornerShape(16.dp),
    elevation: Dp = 4.dp,
    fontSize: TextUnit = 16.sp,
) {
    // Kept as the `MutableState` object, not a delegated `Boolean`, so the same state can be
    // passed to `DropdownTextField`, which reads and writes it. `remember` keeps it across
    // recompositions, and it starts closed whenever this composable enters composition.
    var expanded = remember { mutableStateOf(false) }
    // Built on every recomposition from the `outfitmedium` font resource and passed on to the
    // content.
    val fontFamily = FontFamily(Font(R.font.outfitmedium))

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value }
    ) {

        // `with` puts `DropdownTextFieldContent` in scope as a receiver so its `DropdownTextField`
        // can be called inside the menu box's content. The arguments are positional, so their
        // order must stay matched to that function's parameter list.
        with(DropdownTextFieldContent) { DropdownTextField(
            modifier,
            elevation,
            shape,
            textColor,
            backgroundColor,
            cursorColor,
            fontSize,
            fontFamily,
            value,
            onValueChange,
            hintText,
            placeholderColor,
            expanded,
            options
        ) }
    }
}

/**
 * General multi-line field with default colors (white background, black text and cursor, gray
 * hint) and a fixed height of 50.dp.
 */
@Composable
fun CustomTextField(
    testTag: String = "txt",
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hintText: String = "",
    backgroundColor: Color = Color.White,
    textColor: Color = Color.Black,
    cursorColor: Color = Color.Black,
    placeholderColor: Color = Color.Gray,
    shape: Shape = RoundedCornerShape(16.dp),
    elevation: Dp = 4.dp,
    fontSize: TextUnit = 16.sp,
    style: TextStyle = AppFonts.h18,
    options: KeyboardOptions? = null
) {
    val fontFamily = FontFamily(Font(R.font.outfitmedium))
    // Remembered so the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // A caller-supplied `options` replaces this default completely. For example, passing
    // `KeyboardOptions(imeAction = ImeAction.Done)` drops the sentence capitalization unless the
    // caller sets it too.
    val keyboardOptions = options ?: KeyboardOptions.Default.copy(
        capitalization = KeyboardCapitalization.Sentences,
        imeAction = ImeAction.Default
    )
    // The style parameter only affects the placeholder; typed text uses AppFonts.h18 at fontSize.
    // The height is fixed at 50.dp whatever maxLines allows.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
             .shadow(elevation, shape)
                .height(50.dp).focusRequester(focusRequester).focusable(true)
                .semantics(mergeDescendants = false) {
                    // Screen readers therefore announce the tag string itself, the same text that
                    // tests find through `testTag`.
                    contentDescription = testTag
                }
            .testTag(testTag),

        textStyle = AppFonts.h18.copy(fontSize = fontSize),
        placeholder = {
            Text(
                hintText,
                color = placeholderColor,
                style = style,
            )
        },

        colors = TextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            focusedContainerColor = backgroundColor,
            unfocusedContainerColor = backgroundColor,
            cursorColor = cursorColor,
            focusedIndicatorColor = Color.Transparent, // Hide indicator for focused state
            unfocusedIndicatorColor = Color.Transparent, // Hide indicator for unfocused state
        ),
        keyboardOptions = keyboardOptions,
        shape = shape,
        singleLine = false,
        maxLines = 3
    )

}

/**
 * Single-line field with a trailing icon built from `trailingIconId`. The same `onclick` is
 * attached both to the field's modifier and to the icon. Setting `readOnly` blocks typing, which
 * lets the field act as a picker opened by `onclick`.
 */
@Composable
fun CustomTextFieldWithTrailingIconSingleLine(
    testTag: String = "txt",
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hintText: String,
    backgroundColor: Color,
    textColor: Color,
    cursorColor: Color,
    placeholderColor: Color,
    shape: Shape = RoundedCornerShape(16.dp),
    elevation: Dp = 4.dp,
    fontSize: TextUnit = 16.sp,
    options: KeyboardOptions? = null,
    trailingIconId: Int,
    readOnly: Boolean = false,
    onclick: () -> Unit
) {
    val fontFamily = FontFamily(Font(R.font.outfitmedium))
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Unlike `CustomTextField`, the default here sets no capitalization, only the default IME
    // action.
    val keyboardOptions = options ?: KeyboardOptions.Default.copy(
        imeAction = ImeAction.Default
    )

    // The `clickable` comes before `shadow` and `height` in the modifier chain, so its click area
    // covers the whole sized field.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick= {
                onclick.invoke()
            })
            .shadow(elevation, shape)
            .height(50.dp)
            .focusRequester(focusRequester)
            .focusable(true)
            .semantics(mergeDescendants = false) {
                contentDescription = testTag
            }
            .testTag(testTag),

        readOnly = readOnly,
        textStyle = AppFonts.h18.copy(fontSize = fontSize),
        placeholder = {
            Text(
                hintText,
                color = placeholderColor,
                style = AppFonts.h18,
            )
        },
        trailingIcon =
            {
                TrailingIconContent.TrailingIcon(trailingIconId, onclick)
            },
        colors = TextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            focusedContainerColor = backgroundColor,
            unfocusedContainerColor = backgroundColor,
            cursorColor = cursorColor,
            focusedIndicatorColor = Color.Transparent, // Hide indicator for focused state
            unfocusedIndicatorColor = Color.Transparent, // Hide indicator for unfocused state
        ),
        keyboardOptions = keyboardOptions,
        shape = shape,
        singleLine = true
    )
}

/**
 * Fills all available space and listens for taps across it. On a tap it clears focus, which takes
 * focus off any focused field below.
 */
@Composable
fun DismissKeyboardOnTap(
    content: @Composable () -> Unit
) {
    val focusManager = LocalFocusManager.current

    Box(modifier = Modifier
        .fillMaxSize()
        .pointerInput(Unit) {
            detectTapGestures(
                onTap = { focusManager.clearFocus() },
            )
        }) {
        // The wrapped content is drawn inside the box, so the tap detection covers its whole area.
        content()
    }
}


/**
 * Remarks field that grows with its text instead of having a fixed height, with a 5.dp margin
 * around it.
 */
@Composable
fun RemarksCustomTextField(
    testTag: String = "txt",
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hintText: String,
    backgroundColor: Color,
    textColor: Color,
    cursorColor: Color,
    placeholderColor: Color,
    shape: Shape = RoundedCornerShape(16.dp),
    elevation: Dp = 4.dp,
    fontSize: TextUnit = 16.sp,
    options: KeyboardOptions? = null,
) {
    val focusRequester = remember { FocusRequester() }
    val fontFamily = FontFamily(Font(R.font.outfitmedium))
    val focusManager = LocalFocusManager.current
    // Defaults to the standard IME action with no capitalization. A supplied `options` replaces
    // this default entirely.
    val keyboardOptions = options ?: KeyboardOptions.Default.copy(
        imeAction = ImeAction.Default
    )

    // The `padding` is applied before `shadow`, so the shadow and the field sit inset by 5.dp from
    // the modifier's outer bounds. `heightIn` lets the field grow from 48.dp up to 120.dp as lines
    // are added, while `maxLines = 3` limits the visible lines, so longer text scrolls inside the
    // field.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(5.dp)
            .shadow(elevation, shape)
            .heightIn(min = 48.dp,max=120.dp)
            .focusRequester(focusRequester)
            .focusable(true)

            .semantics(mergeDescendants = false) {
                contentDescription = testTag
            }
            .testTag(testTag),

        readOnly = false,
        textStyle = AppFonts.h18.copy(fontSize = fontSize),

        placeholder = {
            Text(
                hintText,
                color = placeholderColor,
                style = AppFonts.h18,
            )
        },
        colors = TextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            focusedContainerColor = backgroundColor,
            unfocusedContainerColor = backgroundColor,
            cursorColor = cursorColor,
            focusedIndicatorColor = Color.Transparent, // Hide indicator for focused state
            unfocusedIndicatorColor = Color.Transparent, // Hide indicator for unfocused state
        ),
        keyboardOptions = keyboardOptions,
        shape = shape,
        singleLine = false,
        maxLines = 3
    )

}
