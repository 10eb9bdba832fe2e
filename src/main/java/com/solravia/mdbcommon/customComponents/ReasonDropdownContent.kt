/*
 * Draws a reason picker inside a Column: a row shows the current choice (or a placeholder) with a
 * dropdown icon, and a DropdownMenu lists the given reasons. All state lives in MutableState
 * objects owned by the caller. The `expanded` state decides whether the menu is shown, and this
 * code only ever sets it to false. Picking a reason writes the selection, the "Others" free-text
 * flags and the validity flag before calling the callback. Private companion helpers label the row
 * and text for accessibility and close the menu on dismiss.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * Every MutableState is shared with the caller, so the writes made here are what the surrounding
 * screen reads back.
 */
class ReasonDropdownContent(private val selectedOption: MutableState<String>,private val expanded: MutableState<Boolean>,private val items: List<String>,private val onReasonSelected: ((String) -> Unit),private val showTextField: MutableState<Boolean>,private val otherReason: MutableState<String>,private val isValid: MutableState<Boolean>) {
   @Composable
   operator fun invoke(scope: ColumnScope) {
      Row(
         Modifier
            .semantics {
               labelReasonDropdown(this)
            }
            .padding(horizontal = 6.dp, vertical = 12.dp),
         verticalAlignment = Alignment.CenterVertically,
         horizontalArrangement = Arrangement.Start
      ) {
         Spacer(Modifier.width(12.dp))
         // An empty selection, including the initial state, shows the placeholder "Select" rather
         // than a blank label.
         Text(
            text = if (selectedOption.value.isEmpty()) "Select" else selectedOption.value,
            Modifier.semantics {
               describeReasonDropdown(this)
            },
            color = LocalCustomColors.current.primaryBlack,
            style = AppFonts.h18
         )
         // The weighted spacer takes up the leftover row width, so the icon sits at the far end.
         Spacer(Modifier.weight(1f))
         Icon(
            painter = painterResource(R.drawable.common_monthdropdown),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = LocalCustomColors.current.primaryBlue
         )
      }
      DropdownMenu(
         expanded = expanded.value,
         onDismissRequest = { dismissDropdown(expanded) },
         modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
      ) {
         // For example, picking "Others" sets showTextField to true, clears otherReason and sets
         // isValid to false. Picking any other reason hides the field and sets isValid to true.
         // The state is updated before onReasonSelected runs, so the callback already sees the new
         // values.
         items.forEach { reason ->
            DropdownMenuItem(
               text = { Text(text = reason, color = LocalCustomColors.current.primaryBlack, style = AppFonts.h18) },
               onClick = {
                  selectedOption.value = reason
                  expanded.value = false
                  showTextField.value = reason == "Others"
                  otherReason.value = ""
                  isValid.value = reason != "Others"
                  onReasonSelected(reason)
               }
            )
         }
      }
   }

   companion object {
      /**
       * The row and its text both carry this same content description.
       */
      private fun labelReasonDropdown(receiver: SemanticsPropertyReceiver) {
         receiver.contentDescription = "blockCard_reason_dropdown"
      }

      private fun describeReasonDropdown(receiver: SemanticsPropertyReceiver) {
         receiver.contentDescription = "blockCard_reason_dropdown"
      }

      /**
       * Dismissing only closes the menu and leaves the current selection unchanged.
       */
      private fun dismissDropdown(expanded: MutableState<Boolean>) {
         expanded.value = false
      }
   }
}
