package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * Digit entry shown as one box per digit. Every change reports the digits entered so far and
 * whether all [maxLength] of them are there.
 */
@Composable
fun PinPad(
    value: String,
    maxLength: Int = 6,
    onValueChange: (String, Boolean) -> Unit
) {
    BasicTextField(
        value = value,
        onValueChange = { input ->
            val digits = input.filter { it.isDigit() }.take(maxLength)
            onValueChange(digits, digits.length == maxLength)
        },
        modifier = Modifier.testTag("pinpad"),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                repeat(maxLength) { index ->
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .border(1.dp, LocalCustomColors.current.primaryBlue, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = value.getOrNull(index)?.toString() ?: "", style = AppFonts.h18)
                    }
                }
            }
        }
    )
}
