/*
 * Holds composable lambdas as vals of nested objects, so each is created once and every caller
 * gets the same instance. FundAccountKt supplies a cancel button label and SuccessScreenKt a
 * title-only white app bar. Each reads its text through dynamicStringResource and its colors from
 * LocalCustomColors during composition.
 */
package com.solravia.parentmodule.View.AddFund

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R

internal object ComposableSingletons {
    
    object FundAccountKt {

        // Label of the cancel text button
        val cancelButtonLabel: @Composable RowScope.() -> Unit = {
            Text(
                text = dynamicStringResource("MFB_CHILD_CANCEL", stringResource(R.string.MFB_CHILD_CANCEL)),
                modifier = Modifier.semantics {
                    // Screen readers and semantics-based tests read this tag in place of the
                    // visible text.
                    this.contentDescription = "add_fund_btn_cancel"
                },
                color = LocalCustomColors.current.primaryBlue,
                style = AppFonts.h13,
            )
        }
    }

    object SuccessScreenKt {

        /**
         * No left image or click handler is passed, so this bar has no back action of its own.
         */
        val appBar: @Composable () -> Unit = {
            AppBar(
                titleType = TitleType.Text(dynamicStringResource("ADD_MONEY", stringResource(R.string.ADD_MONEY))),
                backgroundColor = Color.White,
                titleColor = LocalCustomColors.current.primaryBlack
            )
        }

    }
}
