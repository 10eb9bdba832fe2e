/*
 * Draws a 25dp Material close icon tinted with the current palette's primary blue; it takes no
 * parameters and has no click handler of its own.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.LocalCustomColors

@Composable
fun ListBottomSheetCloseIcon(){
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close Icon",
            modifier = Modifier
                .size(25.dp)
                .semantics {
                    // Besides the Icon's own description, this modifier attaches a fixed string
                    // that a semantics lookup can match.
                    contentDescription = "goalType_close_btn"
                },
            tint = LocalCustomColors.current.primaryBlue
        )
}
