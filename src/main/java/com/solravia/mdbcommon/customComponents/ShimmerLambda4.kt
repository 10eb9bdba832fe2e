/*
 * Lays out a full-width placeholder skeleton below a 40dp top inset. It has three centred
 * 60%-width lines, a 120×28dp block, and a two-by-two grid of equal 60dp-tall cells. All the
 * pieces are plain Spacers, so their sizes alone set the layout. The content height is
 * 40+60+10+28+20+2×(60+12) = 302dp.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val ShimmerLambda4: @Composable (ColumnScope.() -> Unit) =  {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // height(20.dp) comes before padding, so each line stays 20dp tall and the padding only
        // shrinks its inner area; the three lines take 60dp.
        repeat(3) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(20.dp)
                    .padding(vertical = 6.dp)
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // padding(top) is applied after the fixed 28dp height, so it does not add to the block's
        // height.
        Spacer(
            modifier = Modifier
                .width(120.dp)
                .height(28.dp)
                .padding(top = 4.dp)
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Each pass adds a row of cells and then a 12dp gap, so the grid takes 2×(60+12) = 144dp
        // in height.
        repeat(2) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both cells weigh 1f and split the width evenly after the 32dp padding and one
                // 12dp gap. On a 360dp screen each cell is (360−32−12)/2 = 158dp wide.
                repeat(2) {
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .height(60.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
