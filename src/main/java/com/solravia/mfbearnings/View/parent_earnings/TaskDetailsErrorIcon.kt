/*
 * Follows the attention icon's pattern but with the error animation. That animation comes from the
 * common module's R, imported here, rather than this module's.
 */
package com.solravia.mfbearnings.View.parent_earnings

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.R
import unnamed.ComposeHelpers
import unnamed.fo0

@Composable
fun TaskDetailsErrorIcon(){
    var errorAnimation = R.raw.error
    val errorAnimationSpec by ComposeHelpers.rememberRawComposition(errorAnimation)
    fo0.b(errorAnimationSpec, modifier = Modifier.size(60.dp))
}
