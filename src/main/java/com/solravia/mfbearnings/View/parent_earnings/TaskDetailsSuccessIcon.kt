/*
 * Plays the success_tick animation from this module's raw resources at 60.dp. It is loaded through
 * ComposeHelpers and passed to fo0.b, the same way as the attention icon.
 */
package com.solravia.mfbearnings.View.parent_earnings

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solravia.mfbearnings.R
import unnamed.ComposeHelpers
import unnamed.fo0

@Composable
fun TaskDetailsSuccessIcon(){
    var successAnimation = R.raw.success_tick
    val successAnimationSpec by ComposeHelpers.rememberRawComposition(successAnimation)
    fo0.b(successAnimationSpec, modifier = Modifier.size(60.dp))
}
