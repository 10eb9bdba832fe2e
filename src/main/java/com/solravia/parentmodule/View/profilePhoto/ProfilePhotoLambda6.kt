package com.solravia.parentmodule.View.profilePhoto

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.solravia.parentmodule.R

import unnamed.LottieAnimationHelper
import unnamed.rememberRetainedState

/**
 * Same attention animation and 60dp size as ProfilePhotoLambda5. Edits must be mirrored there.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
internal fun `ProfilePhotoLambda6`() {
    LottieAnimationHelper.show(
        anim = rememberRetainedState(R.raw.attention).value,
        modifier =
            Modifier
                .size(60.dp),
    )
}
