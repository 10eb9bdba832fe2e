package com.solravia.mdbcommon.customComponents

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** An alert with a title, a message and one button, which also closes it. */
@Composable
fun AlertWithButton(title: String, message: String, buttonText: String, onClick: () -> Unit) {
    AlertDialog(
        onDismissRequest = onClick,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onClick) { Text(buttonText) } }
    )
}
