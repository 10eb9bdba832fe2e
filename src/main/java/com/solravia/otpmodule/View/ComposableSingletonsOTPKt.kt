/*
 * Holds one composable lambda that draws the app bar with a fixed, non-localized "Authentication"
 * title, kept in an object so the same instance is reused.
 */
package com.solravia.otpmodule.View

import androidx.compose.runtime.Composable
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType

internal object ComposableSingletonsOTPKt {
    // Top bar of the OTP screen
    val authenticationAppBar: @Composable () -> Unit = {
        AppBar(titleType = TitleType.Text("Authentication"))
    }
}
