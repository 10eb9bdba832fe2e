/*
 * Shows a full-height modal bottom sheet with a title row and a close button, filled with the
 * caller's background color. Both a system dismissal (swipe or scrim tap) and the close button
 * report back only through onDismiss, so the caller must stop composing the sheet to actually
 * close it.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setTestTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListBottomSheet(
    onDismiss: () -> Unit,
    title: String,
    cards: List<CardwithText>,
    onTabSelected: (Int) -> Unit,
    backgroundColor: Color
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-open stop in between.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)


    // Exposing test tags as resource ids lets UI automation tools find tagged children of the
    // sheet by id.
    ModalBottomSheet(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        onDismissRequest = onDismiss,
        sheetState = bottomSheetState,
        containerColor = backgroundColor
    ) {
        // The column repeats the background color with rounded top corners so the content matches
        // the sheet's own shape.
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    backgroundColor,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the title all the leftover width, which pushes the button to the
                // row's end.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start
                )
                // The click goes straight to onDismiss without hiding the sheet state first, so
                // the sheet vanishes only when the caller removes it.
                IconButton(onClick = { onDismiss() }) {
                }
            }

        }
    }
}
