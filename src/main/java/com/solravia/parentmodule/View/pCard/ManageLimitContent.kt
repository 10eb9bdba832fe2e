/*
 * Shows an editable list of card usage limits and passes the edited values on to a confirmation
 * route. All state sits in MutableState holders passed into the constructor, so the caller owns it
 * and sees every change. updatedLimits holds one (value, enabled) pair for each entry of
 * manageLimit, matched by index. Each LimitSectionView reports value, status and error changes
 * through the companion helpers. These mark hasChanges only when a pair really differs, and they
 * recompute hasError from a per-section map. Pressing update copies the pairs into the JSON lists
 * and manageLimit, sets isOTP, then navigates.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Model.Pcard.UsageLimit
import com.solravia.parentmodule.R

// Scaffold content of the manage-limit screen: one section per usage limit, the ATM withdrawals card,
// the update / cancel actions and a loading overlay.
internal class ManageLimitContent(
    private val manageLimit: MutableState<List<UsageLimit>>,
    private val updatedLimits: MutableState<MutableList<Pair<Int, Boolean>>>,
    private val hasChanges: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val atmWithdrawalsLimit: MutableState<Int>,
    private val updatedLimitsJson: MutableState<List<Int>>,
    private val updatedStatusesJson: MutableState<List<Boolean>>,
    private val navController: NavHostController,
    private val cardId: String,
    private val isDomestic: Boolean,
    private val isOTP: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>
) {
    /**
     * Takes the insets from the caller's scaffold. The loading indicator is emitted after the
     * Column as a sibling in the caller's layout, not inside the scrolling area.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Used as dp for the column spacing, the card corner radius, the text padding and the
        // loading Box padding.
        val f = 16
        // imePadding adds the keyboard insets after the scaffold padding. This shrinks the
        // scrollable area while the keyboard is open, so lower limit fields can still be scrolled
        // into view.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .imePadding()
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .background(LocalCustomColors.current.screenBackground),
            verticalArrangement = Arrangement.spacedBy(f.dp)
        ) {
            // Passes a lookup key together with the bundled string resource, which serves as its
            // fallback.
            Text(
                text = dynamicStringResource(
                    "PLEASE_CHOOSE_NEW_LIMIT",
                    stringResource(R.string.PLEASE_CHOOSE_NEW_LIMIT)
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                color = LocalCustomColors.current.primaryBlack,
                textAlign = TextAlign.Center,
                style = AppFonts.h6
            )

            // Remembered across recompositions and keyed by section index. hasError is true while
            // any section's last report was true. Example: sections 0 and 2 report true, then
            // section 0 reports false, giving {0=false, 2=true}, so hasError stays true.
            val sectionErrors = remember { mutableStateMapOf<Int, Boolean>() }
            // Reads updatedLimits by the same index, so it must have at least as many entries as
            // manageLimit or an IndexOutOfBoundsException is thrown. The shown values come from
            // updatedLimits, not from the limit's own current value, so edits persist across
            // recomposition.
            manageLimit.value.forEachIndexed { index, limit ->
                LimitSectionView(
                    limit.label,
                    updatedLimits.value[index].second,
                    updatedLimits.value[index].first,
                    limit.minLimit,
                    limit.maxLimit,
                    limit.ccyCode,
                    { newValue -> onLimitValueChanged(index, updatedLimits, hasChanges, newValue) },
                    { enabled -> onStatusChanged(index, updatedLimits, hasChanges, enabled) },
                    { newFlag -> sectionErrors[index] = newFlag; setFlagState(hasError, sectionErrors.values.any { it }) }
                )
            }

            // Display only: this count is never edited here and is passed unchanged into the
            // confirmation route.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(14.dp)
                    .background(Color.White, RoundedCornerShape(f.dp)),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                // Current number of allowed ATM withdrawals
                Text(
                    text = atmWithdrawalsLimit.value.toString(),
                    modifier = Modifier.padding(f.dp),
                    style = AppFonts.h6
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Enabled only when some pair has changed and no section currently reports an
                // error.
                CustomButton(
                    onClick = {
                        submitLimits(
                            navController,
                            cardId,
                            updatedLimits,
                            updatedLimitsJson,
                            updatedStatusesJson,
                            isOTP,
                            manageLimit,
                            atmWithdrawalsLimit
                        )
                    },
                    enabled = hasChanges.value && !hasError.value,
                    text = dynamicStringResource("UPDATE", stringResource(R.string.UPDATE)),
                    contentColor = LocalCustomColors.current.ctextcolor,
                    textSize = 16.sp,
                    containerColor = if (hasChanges.value) LocalCustomColors.current.primaryBlue else Color.Gray,
                    modifier = Modifier
                        .width(140.dp)
                        .semantics { setUpdateButtonDescription(isDomestic, this) },
                    shape = RoundedCornerShape(25.dp)
                )
                // Navigates away without resetting any of the shared state holders, so pending
                // edits stay in updatedLimits and hasChanges.
                TextButton(onClick = { navigateToChildCards(navController) }) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            }
        }

        // This class never sets isLoading; the caller toggles it.
        if (isLoading.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(f.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = colorResource(R.color.dropdown))
            }
        }
    }

    /**
     * The helpers take every state holder as a parameter, so they need no instance and can be
     * called from the section callbacks.
     */
    companion object singleton {
        fun onStatusChanged(
            index: Int,
            updatedLimits: MutableState<MutableList<Pair<Int, Boolean>>>,
            hasChanges: MutableState<Boolean>,
            enabled: Boolean
        ) {
            // Choosing the status the pair already has does nothing. hasChanges is never reset to
            // false here, so turning a status off and back on still leaves it true.
            if (updatedLimits.value[index].second != enabled) {
                updatedLimits.value[index] = updatedLimits.value[index].copy(second = enabled)
                hasChanges.value = true
            }
        }

        fun navigateToChildCards(navController: NavHostController) {
            navController.navigate("childCards")
        }

        /**
         * Sets fixed identifiers rather than translated text, telling the domestic and
         * international screens' update buttons apart.
         */
        fun setUpdateButtonDescription(isDomestic: Boolean, receiver: SemanticsPropertyReceiver) {
            receiver.contentDescription =
                if (isDomestic) "domesticTransactionLimitsView_update_btn" else "internationalTransactionLimitsView_update_btn"
        }

        fun setFlagState(flag: MutableState<Boolean>, newFlag: Boolean) {
            flag.value = newFlag
        }

        /**
         * Keeps the enabled flag and replaces only the value of the pair at index.
         */
        fun onLimitValueChanged(
            index: Int,
            updatedLimits: MutableState<MutableList<Pair<Int, Boolean>>>,
            hasChanges: MutableState<Boolean>,
            newValue: Int
        ) {
            // Example: the pair is (500, true). A newValue of 500 leaves everything unchanged,
            // while 700 stores (700, true) and sets hasChanges.
            if (updatedLimits.value[index].first != newValue) {
                updatedLimits.value[index] = updatedLimits.value[index].copy(first = newValue)
                hasChanges.value = true
            }
        }
    }

    /**
     * Order: first fill the two JSON lists, then set isOTP, then write the new values back into
     * manageLimit, and last navigate using the filled lists.
     */
    private fun submitLimits(
        navController: NavHostController,
        cardId: String,
        updatedLimits: MutableState<MutableList<Pair<Int, Boolean>>>,
        updatedLimitsJson: MutableState<List<Int>>,
        updatedStatusesJson: MutableState<List<Boolean>>,
        isOTP: MutableState<Boolean>,
        manageLimit: MutableState<List<UsageLimit>>,
        atmWithdrawalsLimit: MutableState<Int>
    ) {
        // Splits the pairs into two parallel lists with the same length and order, one of values
        // and one of enabled flags.
        updatedLimitsJson.value = updatedLimits.value.map { it.first }
        updatedStatusesJson.value = updatedLimits.value.map { it.second }
        isOTP.value = true

        // Copies each edited value and status into the matching UsageLimit, so the screen state
        // reflects what was submitted. This needs updatedLimits to be at least as long as
        // manageLimit.
        manageLimit.value = manageLimit.value.mapIndexed { index, item ->
            item.copy(
                curLimit = updatedLimits.value[index].first,
                status = updatedLimits.value[index].second
            )
        }

        // Writes the submitted values to standard output using the list's toString form.
        val value = "JSON " + updatedLimitsJson.value
        println(value)

        // Each segment is built with toString. Example: limits [700, 300], statuses [true, false],
        // 4 ATM withdrawals and card id abc give confirmManageLimit/[700, 300]/[true,
        // false]/4/abc.
        navController.navigate(
            "confirmManageLimit/" + updatedLimitsJson.value + "/" + updatedStatusesJson.value +
                "/" + atmWithdrawalsLimit.value + "/" + cardId
        )
    }
}
