/*
 * Wraps a Material3 TextField in a fixed look: full width, 50dp tall, with a shadow, a shared
 * shape and the given id exposed as the accessibility content description. The caller owns the
 * text. The value comes in, and each edit goes back through onValueChange, so the field shows only
 * what the caller passes on the next recomposition. Focused and unfocused states share the same
 * text and container colors and hide the indicator line. Focus is driven by a remembered
 * FocusRequester attached inside the modifier chain.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.theme.AppFonts

/**
 * The caller's modifier is applied first via then, and the fixed width, 1dp padding, shadow and
 * 50dp height follow it. The shadow sits inside the padding because it comes after padding in the
 * chain.
 */
@Composable
fun CustomTextField(
    id: String,
    value: String,
    onValueChange: (String)->Unit,
    modifier: Modifier = Modifier,
    hintText :String,
    containerColor: Color,
    textColor: Color,
    cursorColor: Color,
    placeholderColor: Color,
    shape: Shape = RoundedCornerShape(16.dp),
    elevation: Dp = 4.dp,
    fontSize: TextUnit = 16.sp,
    keyboardOptions: KeyboardOptions?
)  {

    // remember keeps one FocusRequester across recompositions, so the requester attached by
    // focusRequester is the same one the click handler asks for focus.
    val focusRequest = remember { FocusRequester() }
    val localFocusManager = LocalFocusManager.current
    // keyboardOptions has no default value, so callers must pass null explicitly to get
    // KeyboardOptions.Default.
    val keyboardOption = keyboardOptions ?: KeyboardOptions.Default


    // Entered text uses AppFonts.h18 with only the size replaced by fontSize, while the
    // placeholder uses h18 unchanged. For example, fontSize = 20.sp enlarges typed text but not
    // the hint.
    TextField(
        value = value, onValueChange = onValueChange,
        modifier = Modifier
            .then(modifier)
            .semantics { contentDescription =id }
            .fillMaxWidth().padding(1.dp)
            .shadow(
                elevation = elevation,
                shape = shape
            )
            .height(50.dp)
            .focusRequester(focusRequest)
            .focusable(true)
            // tapping the field moves focus into it
            .clickable {
                // This works because the requester is attached earlier in the same modifier chain
                // by focusRequester(focusRequest).
                focusRequest.requestFocus()
            },
        textStyle = AppFonts.h18.copy(fontSize = fontSize),
        placeholder = { Text(
            text = hintText,
            color = placeholderColor,
            style = AppFonts.h18
        ) },
        keyboardOptions = keyboardOption,
        shape = shape,
        colors = TextFieldDefaults.colors(

            //focused colors
            focusedTextColor = textColor,
            focusedContainerColor = containerColor,
            cursorColor = cursorColor,
            focusedIndicatorColor = Color.Transparent,

            //unfocused
            unfocusedTextColor = textColor,
            unfocusedContainerColor = containerColor,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}
