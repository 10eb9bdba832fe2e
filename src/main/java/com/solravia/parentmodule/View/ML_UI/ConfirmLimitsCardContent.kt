/*
 * Renders the confirmation card for a per-transaction limit: a tinted 40dp header with the title,
 * then three label/value pairs for the maximum, current and new or remaining limit. Every label
 * carries the session currency code in parentheses, and every amount comes from ML_SessionKeys and
 * passes through sMformatValue before display. Besides drawing, the function writes the chosen
 * limit into the caller's perTxnLimit state on each composition. The third label is picked by
 * comparing that state with the current limit, so the caller sees perTxnLimit set once this card
 * has composed.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors as localCustomColors
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys

/**
 * Declared as a ColumnScope extension, so it can only be called inside a Column, and its two
 * Columns stack within that parent. perTxnLimit works as an output here: whatever the caller put
 * in it is overwritten below before it is read.
 */
@Composable
fun ColumnScope.ConfirmLimitsCardContent(
    perTxnLimit: MutableState<String>
) {

    // Theme colors come from the LocalCustomColors composition local, so they follow whichever
    // provider wraps this card.
    val customColors = localCustomColors.current

    // Fixed-height header band; the 10dp top padding is applied inside the 40dp height, leaving
    // 30dp for the title.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(color = customColors.secondaryBlue)
            .padding(start = 18.dp, top = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 3.dp)
                .semantics(mergeDescendants = false) {
                    contentDescription = "Per Transaction Limit"
                }
                .wrapContentWidth(),
            text = dynamicStringResource(
                "PER_TRANSACTION_LIMIT",
                stringResource(id = R.string.PER_TRANSACTION_LIMIT)
            ),
            color = customColors.primaryDarkBlue,
            style = AppFonts.h13
        )
    }

    // Content below the box for the maximum, current and remaining limits
    Column(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight()
            .padding(horizontal = 20.dp, vertical = 15.dp),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Maximum limit with the currency code
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .semantics(mergeDescendants = false) {
                    // The spoken description uses fixed English text joined directly to the
                    // currency code, while the visible label is localized through
                    // dynamicStringResource.
                    contentDescription = "Maximum Limit" + ML_SessionKeys.currencyCode
                }
                .wrapContentWidth(),
            text =  dynamicStringResource(
            "MAXIMUM_LIMIT",
            stringResource(id = R.string.MAXIMUM_LIMIT)
        ) + " (" + ML_SessionKeys.currencyCode + ")",
            color = customColors.primaryDarkBlue,
            style = AppFonts.h18
        )
        Spacer(modifier = Modifier.size(5.dp))
        // The formatted amount serves as both the visible text and the content description, so
        // screen readers speak the same string that is shown.
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .semantics(mergeDescendants = false) {
                    contentDescription = sMformatValue(ML_SessionKeys.smPerMaxLimits)
                }
                .wrapContentWidth(),
            text = sMformatValue(ML_SessionKeys.smPerMaxLimits),
            color = customColors.primaryBlack,
            style = AppFonts.h18
        )
        // Current manage limit with the currency code
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .semantics(mergeDescendants = false) {
                    contentDescription = "Current Limit+" + ML_SessionKeys.currencyCode
                }
                .wrapContentWidth(),
            text = dynamicStringResource(
                "CURRENT_MANAGE_LIMIT",
                stringResource(id = R.string.CURRENT_MANAGE_LIMIT)
            ) + " (" + ML_SessionKeys.currencyCode + ")",
            color = customColors.primaryDarkBlue,
            style = AppFonts.h18
        )
        Spacer(modifier = Modifier.size(5.dp))
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .semantics(mergeDescendants = false) {
                    contentDescription = sMformatValue(ML_SessionKeys.smPerCurrentLimits)
                }
                .wrapContentWidth(),
            text = sMformatValue(ML_SessionKeys.smPerCurrentLimits),
            color = customColors.primaryBlack,
            style = AppFonts.h18
        )
        // New or remaining limit with the currency code
        Spacer(modifier = Modifier.size(20.dp))
        // Uses updatedRemaningLimit only when it is non-empty and sMvalueUpdate is exactly true; a
        // false or null flag takes the fallback. Example: with updated "500", flag true and
        // current "1000", perTxnLimit becomes "500", while with the flag false it becomes "1000".
        if (ML_SessionKeys.updatedRemaningLimit != "" && ML_SessionKeys.sMvalueUpdate == true) {
            perTxnLimit.value = ML_SessionKeys.updatedRemaningLimit
        } else {
            perTxnLimit.value = ML_SessionKeys.smPerCurrentLimits
        }
        // The label depends on the value just stored. In the example above, "500" differs from
        // "1000", so NEW_LIMIT is shown. The fallback always equals the current limit and shows
        // REMAINAING_LIMIT, and an updated value equal to the current limit also yields
        // REMAINAING_LIMIT.
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .semantics(mergeDescendants = false) {
                    contentDescription = "New Limit+" + ML_SessionKeys.currencyCode
                }
                .wrapContentWidth(),
            text = if (ML_SessionKeys.smPerCurrentLimits != perTxnLimit.value) {
                dynamicStringResource(
                    "NEW_LIMIT",
                    stringResource(id = R.string.NEW_LIMIT)
                ) + " (" + ML_SessionKeys.currencyCode + ")"
            } else {
                dynamicStringResource(
                    "REMAINAING_LIMIT",
                    stringResource(id = R.string.REMAINAING_LIMIT)
                ) + " (" + ML_SessionKeys.currencyCode + ")"
            },
            color = customColors.primaryDarkBlue,
            style = AppFonts.h18
        )
        Spacer(modifier = Modifier.size(5.dp))

        Text(
            modifier = Modifier
                .wrapContentHeight()
                .semantics(mergeDescendants = false) {
                    // Repeats the condition used to fill perTxnLimit instead of reading that
                    // state. The fallback formats existingtransactionLmt, a different key from the
                    // smPerCurrentLimits stored in perTxnLimit, so the shown amount and the stored
                    // value can differ.
                    contentDescription = if (ML_SessionKeys.updatedRemaningLimit != "" && ML_SessionKeys.sMvalueUpdate == true) {
                        sMformatValue(ML_SessionKeys.updatedRemaningLimit)

                    } else {
                        sMformatValue(ML_SessionKeys.existingtransactionLmt)

                    }
                }
                .wrapContentWidth(),
            text = if (ML_SessionKeys.updatedRemaningLimit != "" && ML_SessionKeys.sMvalueUpdate == true) {
                sMformatValue(ML_SessionKeys.updatedRemaningLimit)
                sMformatValue(ML_SessionKeys.updatedRemaningLimit)
            } else {
                sMformatValue(ML_SessionKeys.existingtransactionLmt)
                sMformatValue(ML_SessionKeys.existingtransactionLmt)
            },
            color = customColors.primaryBlack,
            style = AppFonts.h18
        )

    }
}
