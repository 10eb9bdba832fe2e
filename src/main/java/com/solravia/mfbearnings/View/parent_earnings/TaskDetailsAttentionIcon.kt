/*
 * Plays the attention animation from this module's raw resources at 60.dp. ComposeHelpers loads
 * and remembers the composition, which is then passed with a size modifier to fo0.b.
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
fun TaskDetailsAttentionIcon(){
    var attentionAnimation = R.raw.attention
    // The delegate reads the remembered composition value each time this composable recomposes.
    val attentionAnimationSpec by ComposeHelpers.rememberRawComposition(attentionAnimation)
    fo0.b(attentionAnimationSpec, modifier = Modifier.size(60.dp))
}
