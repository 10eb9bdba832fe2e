/*
 * Draws the resend-code label of the OTP screen, coloured from an isResend holder supplied when
 * the renderer is created.
 */
package com.solravia.otpmodule.View

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.otpmodule.R

internal class
/**
 * The holder is shared with its creator, so whichever code toggles resend availability drives this
 * label's colour directly.
 */
OtpLoginRenderOTPResend(private val isResend: MutableState<Boolean>) {
    @Composable
    operator fun invoke(
        content: RowScope
    ) {
        // The colour is primaryDarkBlue while isResend is true and secondaryBlue otherwise, and it
        // updates whenever isResend changes.
        Text(
            text = dynamicStringResource("RESEND_CODE", stringResource(R.string.RESEND_CODE)),
            color = if (isResend.value) LocalCustomColors.current.primaryDarkBlue else LocalCustomColors.current.secondaryBlue, style = AppFonts.h18
        )
    }
}
