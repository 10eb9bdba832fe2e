/*
 * Draws the dashboard's profile header row, showing a shimmer placeholder while the profile loads
 * and the account header once loading ends. Every displayed value is read from a shared
 * MutableState, so updates made by the owner of that state redraw this row.
 */
package com.solravia.parentmodule.View.Dashboard

import android.graphics.Bitmap
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.solravia.mdbcommon.customComponents.ShimmerDashboardUI

internal class DashboardProfileContent(
    private val paddingValues: PaddingValues,
    private val screenWidth: Float,
    private val isLoadingProfile: MutableState<Boolean>,
    private val profilePic: MutableState<Bitmap?>,
    private val nickname: MutableState<String>,
    private val accountType: MutableState<String>,
    private val accountNum: MutableState<String>,
    private val balance: MutableState<String>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        if (isLoadingProfile.value) {
            // Both branches use the top inset of the given padding, so the placeholder and the
            // header start at the same height.
            ShimmerDashboardUI(paddingValues.calculateTopPadding(), screenWidth)
        } else {
            // The profile picture may be null and is passed through to ProfileSection as it is.
            ProfileSection(
                profilePic.value,
                nickname.value,
                accountType.value,
                accountNum.value,
                balance.value,
                paddingValues.calculateTopPadding()
            )
        }
    }


}
