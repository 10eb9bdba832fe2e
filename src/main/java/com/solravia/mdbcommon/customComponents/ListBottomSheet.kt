package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.background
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * List BottomSheet component
 * @param onDismiss Callback when the sheet is dismissed
 * @param title Title of the bottom sheet
 * @param cards List of cards to display
 * @param onTabSelected Callback when a tab is selected
 * @param backgroundColor Background color of the sheet
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun ListBottomSheet(
    onDismiss: () -> Unit,
    title: String,
    cards: List<CardwithText>,
    onTabSelected: (Int) -> Unit,
    backgroundColor: Color
) {
    // Skip partially expanded state
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Swipe-down and scrim taps both call onDismiss. Test tags are exposed as resource IDs so UI
    // automation can find them. The sheet and the column share backgroundColor so the rounded top
    // corners blend into the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        sheetState = state,
        containerColor = backgroundColor
    ) {
        // Container for the bottom sheet content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header section with title and close
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width the button leaves free. A long title
                // wraps instead of pushing the button off the row.
                Text(
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.weight(1f)
                )
                // The button uses the same onDismiss as swipe and scrim taps, so every way of
                // closing runs one callback.
                IconButton(onClick = { onDismiss() }) {
                }
            }

            // Scrollable content area
            VerticalScroll(cards, onTabSelected)
        }
    }
}
