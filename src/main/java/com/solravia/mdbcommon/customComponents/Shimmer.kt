package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer

/** The grey moving highlight that loading placeholders show. */
@Composable
fun Modifier.shimmerEffect(): Modifier = this.shimmer().background(Color.LightGray)

/** One rounded grey bar of the given height, the unit of every loading placeholder below. */
@Composable
private fun ShimmerBar(height: Dp, widthFraction: Float = 1f, corner: Dp = 8.dp) {
    Box(
        modifier = Modifier
            .fillMaxWidth(widthFraction)
            .height(height)
            .clip(RoundedCornerShape(corner))
            .shimmerEffect()
    )
}

@Composable
private fun ShimmerColumn(tag: String, bars: List<Dp>) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag(tag),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) { bars.forEach { ShimmerBar(it) } }
}

/** The parent dashboard's header (greeting, account, balance) while the profile loads. */
@Composable
fun ShimmerDashboardUI(topPadding: Dp, screenWidth: Float) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = topPadding, start = 16.dp, end = 16.dp).testTag("shimmer_dashboard"),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Box(Modifier.size(80.dp).clip(CircleShape).shimmerEffect())
        ShimmerBar(20.dp, 0.6f)
        ShimmerBar(16.dp, 0.4f)
    }
}

@Composable
fun ShimmerImageSlider() = ShimmerColumn("shimmer_banner", listOf(140.dp))

@Composable
fun ShimmerChildSection(height: Dp) = ShimmerColumn("shimmer_children", listOf(height))

@Composable
fun IncompleteTasksCardShimmer() = ShimmerColumn("shimmer_incomplete_tasks", listOf(60.dp))

@Composable
fun TransactionItemShimmer(showDate: Boolean) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("shimmer_transactions")) {
        if (showDate) {
            ShimmerBar(14.dp, 0.3f)
            Spacer(Modifier.height(8.dp))
        }
        repeat(3) {
            Row(modifier = Modifier.padding(vertical = 6.dp)) {
                Box(Modifier.size(40.dp).clip(CircleShape).shimmerEffect())
                Spacer(Modifier.width(12.dp))
                ShimmerBar(40.dp)
            }
        }
    }
}

@Composable
fun TransactionItemDoubleShimmer() = TransactionItemShimmer(true)

@Composable
fun ShimmerOverlayImageOnCard() = ShimmerColumn("shimmer_child_card", listOf(180.dp))

@Composable
fun ShimmerProfilePicture() {
    Box(Modifier.size(79.dp).clip(CircleShape).shimmerEffect().testTag("shimmer_profile_picture"))
}

@Composable
fun ShimmerCardWithDropdown() = ShimmerColumn("shimmer_dropdown", listOf(48.dp))

@Composable
fun ShimmerCardWithChart() = ShimmerColumn("shimmer_chart", listOf(160.dp))

@Composable
fun ShimmerCardWithIconList() = ShimmerColumn("shimmer_icon_list", listOf(48.dp, 48.dp, 48.dp))

/** A child's profile card while the children load (the child lists). */
@Composable
fun ChildProfileCardShimmer() = ShimmerColumn("shimmer_child_profile", listOf(72.dp))
