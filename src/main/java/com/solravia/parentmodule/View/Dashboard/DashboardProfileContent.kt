package com.solravia.parentmodule.View.Dashboard

import android.graphics.Bitmap
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.solravia.mdbcommon.customComponents.ShimmerDashboardUI

/**
 * Profile header item for a lazy list. It shows either a shimmer or the profile, never both.
 */
internal class DashboardProfileContent(
    private val paddingValues: PaddingValues,
    private val screenWidth: Float,
    private val isLoadingProfile: MutableState<Boolean>,
    private val profilePic: MutableState<Bitmap?>,
    private val nickname: MutableState<String?>,
    private val accountType: MutableState<String?>,
    private val accountNum: MutableState<String?>,
    private val balance: MutableState<String?>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if (readIsLoadingProfile(isLoadingProfile)) {
            // The shimmer uses the same top padding as ProfileSection, so the header keeps its
            // position when loading ends.
            ShimmerDashboardUI(paddingValues.calculateTopPadding(), screenWidth)
        } else {
            ProfileSection(
                readProfilePic(profilePic),
                readNickname(nickname),
                readAccountType(accountType),
                readAccountNum(accountNum),
                readBalance(balance),
                paddingValues.calculateTopPadding()
            )
        }
    }


}
