/*
 * Draws one shimmer row standing in for a list item. From left to right it shows a 60dp circle, a
 * 12dp gap, a 16×180dp rounded bar and a small circle pinned to the right. The row does not fill
 * the width itself; the weighted spacer makes it take its parent's full width.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Each Box clips before calling shimmerEffect, so anything that modifier draws stays inside the
 * circle or rounded shape.
 */
internal val ShimmerLambda3: @Composable (ColumnScope.() -> Unit) =  {
    Row(
        modifier = Modifier
            .padding(horizontal = 6.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Circle placeholder
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .shimmerEffect()
        )
        // Fixed widths add up to 60+12+180+20 = 272dp, plus 12dp of horizontal padding, so the row
        // needs at least 284dp before the weighted spacer gets any space.
        Spacer(modifier = Modifier.width(12.dp))
        // Wide rounded rect placeholder
        Box(
            modifier = Modifier
                .height(16.dp)
                .width(180.dp)
                .clip(RoundedCornerShape(4.dp))
                .shimmerEffect()
        )

        // Trailing circle placeholder
        Spacer(modifier = Modifier.weight(1f))
        // The weight(1f) spacer above takes all leftover width and pushes this circle to the far
        // right edge.
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .shimmerEffect()
        )
    }
}
