/*
 * Keeps the OTP login screen's reusable UI pieces as composable lambdas in one internal object:
 * the app bar, the cancel label, an attention animation and a loading overlay. Texts call
 * dynamicStringResource with a key plus the bundled string resource, and colors are read from
 * LocalCustomColors where each lambda is composed. The Lottie composition is null until the raw
 * resource loads, so the 60 dp animation starts out empty.
 */
package com.solravia.otpmodule.View

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomCircularLoader
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.otpmodule.R

internal object ComposableSingletonsOtpLoginKt {
    // Top bar of the OTP login screen
    val authenticationAppBar: @Composable () -> Unit = {
        AppBar(
            titleType = TitleType.Text(dynamicStringResource("AUTHENTICATION", stringResource(R.string.AUTHENTICATION))),
            backGroundColor = LocalCustomColors.current.whiteBg,
            titleColor = LocalCustomColors.current.primaryBlack
        )
    }

    // Label of the cancel text button
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = dynamicStringResource("MFB_CHILD_CANCEL", stringResource(R.string.MFB_CHILD_CANCEL)),
            color = LocalCustomColors.current.primaryBlue,
            style = AppFonts.h13,
            modifier = Modifier.semantics(false) {
                // Gives this Text node a fixed, non-localized description; semantics(false) leaves
                // descendants unmerged.
                contentDescription = "btn_cancel"
            }
        )
    }

    // Attention animation shown in the dialog
    val attentionAnimation: @Composable () -> Unit = {
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(com.solravia.mdbcommon.R.raw.attention)
        )
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(60.dp)
        )
    }

    // Dimmed full-screen overlay with a centered loader
    val loadingOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.1f))
                .clickable(
                    enabled = false,
                    onClick = {}
                ),
            contentAlignment = Alignment.Center
        ) {
            // The loader sits centered in a full-size box tinted black at 0.1 alpha, and the
            // AnimatedVisibilityScope receiver lets this lambda be passed as AnimatedVisibility
            // content.
            CustomCircularLoader()
        }
    }
}
