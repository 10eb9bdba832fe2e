/*
 * Draws a popup as a full-width white card with 8dp rounded corners and hands everything inside it
 * to DialogWithImageColumn. All constructor values pass unchanged to that column, whose Content
 * runs in the card's column scope. This class therefore decides only the frame: width, padding,
 * shape, colours, and the id exposed as the card's content description.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Holds the popup's settings only to forward them; btnFirst and btnSecond may be null and are
 * turned into empty text further down, not here.
 */
class DialogWithImageCard(
    private val id: String,
    private val popupType: PopUpComp,
    private val label: String,
    private val labelColor: Color,
    private val sublabel: String,
    private val sublabelColor: Color,
    private val animationContent: @Composable () -> Unit,
    private val popupBtnType: PopUpCompAdd,
    private val idFirstBtn: String,
    private val onConfirmation: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val btnFirst: String?,
    private val btnFirstTextColor: Color,
    private val btnFirstBack: Color,
    private val idSecondBtn: String,
    private val btnSecond: String?,
) {
    @Composable
    fun Content() {
        // The 16dp padding comes after fillMaxWidth and the semantics, so the card still takes the
        // full width and the id tags the whole card area.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .semantics { contentDescription = id }
                .padding(16.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardColors(
                containerColor = Color.White,
                contentColor = Color.White,
                disabledContainerColor = Color.White,
                disabledContentColor = Color.White
            ),
        ) {
            DialogWithImageColumn(
                popupType = popupType,
                id = id,
                label = label,
                labelColor = labelColor,
                sublabel = sublabel,
                sublabelColor = sublabelColor,
                animationContent = animationContent,
                popupBtnType = popupBtnType,
                idFirstBtn = idFirstBtn,
                onConfirmation = onConfirmation,
                onDismissRequest = onDismissRequest,
                btnFirst = btnFirst,
                btnFirstTextColor = btnFirstTextColor,
                btnFirstBack = btnFirstBack,
                idSecondBtn = idSecondBtn,
                btnSecond = btnSecond
            ).Content(this)

        }

    }

}
