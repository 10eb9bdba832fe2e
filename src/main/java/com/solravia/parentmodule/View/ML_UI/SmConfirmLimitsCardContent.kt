/*
 * Draws a daily transaction limit confirmation card into a ColumnScope that the caller supplies.
 * It has a blue header strip with a title, then label and value pairs for the maximum, current,
 * and new or remaining limit, each label ending with the session currency code in brackets. All
 * figures are read from the shared ML_SessionKeys object and passed through sMformatValue before
 * display. While composing, it also writes the selected limit into the dailyTxnLimit state that
 * the caller owns.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors as localCustomColors
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys

/**
 * The caller owns the MutableState, but invoke overwrites its value on every composition, so any
 * value set elsewhere is replaced by whichever limit the session keys select at that moment.
 */
class SmConfirmLimitsCardContent(private val dailyTxnLimit: MutableState<String>) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) = with(columnScope) {
        // The header strip has a fixed 40dp height, and the 10dp top padding plus the text's own
        // 3dp place the title near the top of the strip.
        Column(
            Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(localCustomColors.current.secondaryBlue)
                .padding(start = 18.dp, top = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is resolved through dynamicStringResource, with the bundled R.string value
            // passed as defaultString.
            Text(text = dynamicStringResource(key = "DAILY_TRANSACTION_LIMIT", defaultString = stringResource(R.string.DAILY_TRANSACTION_LIMIT),),modifier = Modifier.wrapContentHeight().
            semantics(mergeDescendants = false) { contentDescription = "Daily Transaction Limit" }
                .padding(top = 3.dp)
                .wrapContentWidth(),
                color = localCustomColors.current.primaryDarkBlue,
                style = AppFonts.h13
            )
        }

        Column(Modifier
            .fillMaxSize()
            .wrapContentHeight()
            .padding(
                horizontal = 20.dp, vertical = 15.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = dynamicStringResource(key = "MAXIMUM_LIMIT", defaultString = stringResource(R.string.MAXIMUM_LIMIT))+" (${ML_SessionKeys.currencyCode})", modifier = Modifier
                .wrapContentHeight()
                .semantics(mergeDescendants = false) {
                    // This spoken description is fixed English joined to the currency code with a
                    // literal plus sign, so a code of USD gives "Maximum Limit+USD".
                    contentDescription = "Maximum Limit+${ML_SessionKeys.currencyCode}"
                }
                .wrapContentWidth(),
                color = localCustomColors.current.primaryDarkBlue,
                style = AppFonts.h18)

            Spacer(modifier = Modifier.size(5.dp))

            // The maximum figure is formatted once for display and again for its description, so
            // both carry the same text.
            Text(sMformatValue(ML_SessionKeys.smDailyMaxLimits), modifier = Modifier
                .wrapContentHeight()
                .semantics(mergeDescendants = false) {
                    contentDescription =
                        sMformatValue(ML_SessionKeys.smDailyMaxLimits)
                }
                .wrapContentWidth(),
                color = localCustomColors.current.primaryBlack,
                style = AppFonts.h18)

            Spacer(modifier = Modifier.size(20.dp))

            Text(text = dynamicStringResource(key = "CURRENT_MANAGE_LIMIT", defaultString = stringResource(R.string.CURRENT_MANAGE_LIMIT))+" (${ML_SessionKeys.currencyCode})",
                modifier = Modifier
                    .wrapContentHeight()
                    .semantics(mergeDescendants = false) {
                    contentDescription = "Current Limit+${ML_SessionKeys.currencyCode}"
                }
                .wrapContentWidth(),
                color = localCustomColors.current.primaryDarkBlue,
                style = AppFonts.h18)
            Spacer(modifier = Modifier.size(5.dp))

            Text(sMformatValue(ML_SessionKeys.smDailyCurrentLimits), modifier = Modifier
                .wrapContentHeight()
                .semantics(mergeDescendants = false) {
                    contentDescription =
                        sMformatValue(ML_SessionKeys.smDailyCurrentLimits)
                }
                .wrapContentWidth(),
                color = localCustomColors.current.primaryBlack,
                style = AppFonts.h18)

            // The assignment below must run before the label test that follows, because that test
            // reads dailyTxnLimit.value.
            Spacer(modifier = Modifier.size(20.dp))

            // Prefer the newly entered limit; fall back to the current daily limit
            dailyTxnLimit.value =
                if (ML_SessionKeys.updatedNewLimit != "" ) ML_SessionKeys.updatedNewLimit else ML_SessionKeys.smDailyCurrentLimits

            // Because the state was just set, it differs from smDailyCurrentLimits only when
            // updatedNewLimit is non-empty and unequal to it. For example, current "5000", new
            // "7000" and the flag true show NEW_LIMIT; an empty new value shows REMAINAING_LIMIT.
            // The spoken description stays "New Limit" in both branches.
            Text(if (ML_SessionKeys.smDailyCurrentLimits != dailyTxnLimit.value && ML_SessionKeys.sMPerTxnvalueUpdate) dynamicStringResource(key = "NEW_LIMIT", defaultString = stringResource(R.string.NEW_LIMIT))+" (${ML_SessionKeys.currencyCode})" else
                dynamicStringResource(key = "REMAINAING_LIMIT", defaultString = stringResource(
                    R.string.REMAINAING_LIMIT
                ))+" (${ML_SessionKeys.currencyCode})" , modifier = Modifier
                .wrapContentHeight()
                .semantics(mergeDescendants = false) {
                    contentDescription = "New Limit+${ML_SessionKeys.currencyCode}"
                }
                .wrapContentWidth(),
                color = localCustomColors.current.primaryDarkBlue,
                style = AppFonts.h18)
            Spacer(modifier = Modifier.size(5.dp))

            // This figure uses a different test from the label: a non-empty updatedNewLimit plus
            // the flag, with no check against the current limit. With new and current both "5000"
            // and the flag true, the label reads remaining while the figure is updatedNewLimit.
            // Otherwise it shows existingdailylmt, not smDailyCurrentLimits.
            Text(text = if (ML_SessionKeys.updatedNewLimit != "" && ML_SessionKeys.sMPerTxnvalueUpdate ) sMformatValue(
                ML_SessionKeys.updatedNewLimit) else sMformatValue(ML_SessionKeys.existingdailylmt),modifier = Modifier
                .wrapContentHeight()
                .semantics(mergeDescendants = false) {
                    // The description repeats the display condition, so screen readers hear the
                    // same figure that is shown.
                    contentDescription = if (ML_SessionKeys.updatedNewLimit != "" && ML_SessionKeys.sMPerTxnvalueUpdate) sMformatValue(
                        ML_SessionKeys.updatedNewLimit) else sMformatValue(ML_SessionKeys.existingdailylmt)
                }
                .wrapContentWidth(),
                color = localCustomColors.current.primaryBlack,
                style = AppFonts.h18)
        }
    }
}
