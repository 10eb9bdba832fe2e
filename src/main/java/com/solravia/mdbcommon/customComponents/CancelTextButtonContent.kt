/*
 * Renders a localized cancel label as text inside a Row, tinted with the theme's primary blue, set
 * in the font family given to the constructor and styled with AppFonts.h13. A private helper in
 * the companion writes a fixed content description for accessibility and UI tests.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

class CancelTextButtonContent(private val interRegular: FontFamily) {
   @Composable
   operator fun invoke(scope: RowScope) {
      // The semantics modifier is built but not attached to the text.
      val modifier = Modifier
         .semantics {
            describeCancelButton(this)
         }
      // The text is looked up by the key MFB_CHILD_CANCEL, with the bundled string resource of the
      // same name passed as the fallback.
      Text(
         dynamicStringResource("MFB_CHILD_CANCEL", stringResource(R.string.MFB_CHILD_CANCEL)),
         color = LocalCustomColors.current.primaryBlue,
         fontFamily = interRegular,
         style = AppFonts.h13
      )
   }

   companion object {
      private fun describeCancelButton(receiver: SemanticsPropertyReceiver) {
         receiver.contentDescription = "pendingdecline_cancel_btn"
      }
   }
}
