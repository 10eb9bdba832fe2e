/*
 * Renders one pager page as a transparent card holding a banner entry, and shrinks and fades each
 * page as it moves away from the centre. Content is an extension on PagerScope, so it is called
 * from inside a pager's page lambda with that page's index. It looks up the entry in
 * promoBannerVirtual and passes it to VirtualCard, or logs an error when the index or entry is
 * unusable. The companion's applyPageTransform runs inside graphicsLayer, so it reads pagerState
 * each time the layer is drawn and the scale and alpha track the scroll.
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

class HorizontalPagerContent(
    private val pagerState: PagerState,
    private val promoBannerVirtual: MutableState<List<Physical?>>,
    private val navController: NavHostController,
    private val promoBanner: MutableState<List<Physical?>>
) {
    @Composable
    fun PagerScope.Content(index: Int) {
        val cardShape = RoundedCornerShape(10.dp)

        Card(
            modifier = Modifier
                .background(Color.Transparent)
                .clickable(
                    onClick = { /* No-op */ }
                )
                .graphicsLayer {
                    applyPageTransform(pagerState, index, this)
                },

            shape = cardShape,
            colors = CardDefaults.cardColors(containerColor = Color.Transparent)
        ) {
            val dynamicList = promoBannerVirtual.value
            // The index is checked against the virtual list before indexing, so a page beyond its
            // end only logs an error and leaves the card empty.
            if (dynamicList != null && dynamicList.isNotEmpty() && index >= 0 && index < dynamicList.size) {
                val dynamicHolder = dynamicList[index]
                dynamicHolder?.let { holder ->
                    VirtualCard(navController, holder)
                } ?: Log.e("HorizontalPager", "Null promoBanner entry at index: $index")
            } else {
                Log.e("HorizontalPager", "Invalid page index: $index, promoBanner size: ${promoBanner.value?.size ?: 0}")
            }
        }
    }

    companion object {
        /**
         * The page's distance from the current scroll position is clamped to 0..1 and mapped
         * linearly onto scale and alpha. For example, currentPage 2, fraction 0.4 and index 3 give
         * offset -0.6, so effective 0.6, scale 0.85 + 0.15 × 0.4 = 0.91 and alpha 0.5 + 0.5 × 0.4
         * = 0.7. Pages a full page or more away stay at 0.85 and 0.5.
         */
        private fun applyPageTransform(
            pagerState: PagerState,
            index: Int,
            graphicsLayerScope: GraphicsLayerScope
        ) {
            // Define constants for scaling and transparency
            val maxScale = 1.0f // Maximum scale for center page
            val minScale = 0.85f // Minimum scale for edge pages
            val maxAlpha = 1.0f // Fully opaque for center page
            val minAlpha = 0.5f // Reduced opacity for edge pages

            // Compute the page offset relative to the center
            val pageOffset = (pagerState.currentPage - index) + pagerState.currentPageOffsetFraction

            // Normalize the offset between 0 (center) and 1 (edge)
            val effectiveOffset = abs(pageOffset).coerceIn(0f, 1f)

            // Use the offset to scale the page
            val scale = lerp(minScale, maxScale, 1 - effectiveOffset)
            graphicsLayerScope.scaleX = scale
            graphicsLayerScope.scaleY = scale

            // Use the offset to adjust transparency
            val alpha = lerp(minAlpha, maxAlpha, 1 - effectiveOffset)
            graphicsLayerScope.alpha = alpha
        }
    }
}
