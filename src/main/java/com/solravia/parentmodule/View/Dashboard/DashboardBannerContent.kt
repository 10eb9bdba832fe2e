/*
 * Draws the dashboard's promo banner row from two shared state values: while the profile is
 * loading it shows a shimmer slider placeholder, and after that it builds the slider from the
 * current promo list.
 */
package com.solravia.parentmodule.View.Dashboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.customComponents.ShimmerImageSlider

internal class DashboardBannerContent(
    private val isLoadingProfile: MutableState<Boolean>,
    private val promoBanner: MutableState<List<Promo>>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // The profile loading flag, not any banner flag, chooses the branch, so banners stay
        // hidden until the profile has loaded.
        if (isLoadingProfile.value) {
            ShimmerImageSlider()
        } else {
            BuildSlider(promoBanner.value)
        }
        // The spacer is outside the if, so the 40 dp gap below the row is the same in both states.
        Spacer(Modifier.height(40.dp))
    }
}
