/*
 * Draws one pager page as a transparent card that shows the Physical entry at the page's index in
 * the promoBanner state. A graphics-layer transform reads the shared PagerState as it draws,
 * shrinking and dimming pages as they move away from the current one. A missing list, a null entry
 * or an out-of-range index leaves the card empty and logs an error instead of throwing.
 */
package com.solravia.parentmodule.View.AddCard

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.navigation.NavHostController

import kotlin.math.abs

class NewCardPageContent(
    private val pagerState: PagerState,
    private val promoBanner: MutableState<List<Physical?>>,
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(PagerScaffoldScopeImpl: PagerScope, index: Int) {
        val cardShape = RoundedCornerShape(topEnd = 10.dp, topStart = 10.dp, bottomEnd = 10.dp, bottomStart = 10.dp)
        // The card is clickable, but the handler only calls the empty noOp, so a tap does nothing.
        val noOpClickLambda = { noOp() }
        // Scales and fades pages according to their distance from the current page.
        val pageTransform: GraphicsLayerScope.() -> Unit = {
            val distance = abs(pagerState.currentPageOffsetFraction + (pagerState.currentPage - index).toFloat())
            val scale = lerp(0.85f, 1.0f, 1.0f - distance.coerceIn(0.0f, 1.0f))
            scaleX = scale
            scaleY = scale
            alpha = lerp(0.5f, 1.0f, 1.0f - distance.coerceIn(0.0f, 1.0f))
        }
        // Example: on page 2 with offset 0.3, page 2 has distance 0.3, so its scale is 0.955 and
        // its alpha is 0.85. A page one or more pages away is clamped to scale 0.85 and alpha 0.5.
        Card(
            modifier = Modifier
                .background(Color.Transparent)
                .clickable(onClick = noOpClickLambda)
                .graphicsLayer(pageTransform),
            shape = cardShape,
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            )
        ) {
            val list = promoBanner.value
            // Checking the index keeps list[index] from throwing when the pager has more pages
            // than the list has entries.
            if (!list.isNullOrEmpty() && index in list.indices) {
                val promoItem = list[index]
                if (promoItem == null) {
                    Log.e("HorizontalPager", "Null promoBanner entry at index: $index")
                } else {
                    PhysicalCard(controller, promoItem)
                }
            } else {
                Log.e("HorizontalPager", "Invalid page index: $index, promoBanner size: ${list?.size ?: 0}")
            }
        }
    }

    companion object {
        fun noOp() { /* no-op */ }
    }
}
