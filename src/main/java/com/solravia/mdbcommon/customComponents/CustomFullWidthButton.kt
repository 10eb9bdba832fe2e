package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A button as wide as its modifier makes it; a spinner takes the label's place while [isLoading]. */
@Composable
fun CustomFullWidthButton(
    testTag: String = "btn",
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle,
    shape: RoundedCornerShape = RoundedCornerShape(50),
    containerColor: Color,
    isLoading: Boolean = false,
    enabled: Boolean = true
) {
    Button(
        onClick = onClick,
        modifier = modifier.testTag(testTag),
        enabled = enabled && !isLoading,
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = Color.White)
    ) {
        if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), color = Color.White) else Text(text, style = style)
    }
}
