/*
 * Renders the new-limits screen body inside a lazy list item: a heading, two cards, and Update and
 * Cancel buttons centred within the caller's box. Both cards receive the same caller-owned
 * MutableState objects for sliders, text fields, errors and the enable flag, each in a different
 * argument order. The Update button's enabled state is recomputed on every recomposition from
 * those shared states. Update clears the view model's MFA update response and then opens the
 * confirmation route, while Cancel opens the dashboard route.
 */
package com.solravia.parentmodule.View.ML_UI

import android.util.Log
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import androidx.compose.ui.res.stringResource
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel

/**
 * Keeps only references to state created by the caller, so values edited in either card are read
 * back here on recomposition.
 */
class SmNewLimitsItemContent constructor(
    private val box: BoxScope,
    private val mlViewModel: MlLimitsViewModel,
    private val navController: NavHostController?,
    private val interFontFamily: FontFamily,
    private val sliderValueForDailyLimits: MutableState<Float>,
    private val textFieldValueDailyLimits: MutableState<String>,
    private val btnEnable: MutableState<Boolean>,
    private val sliderValueForPerLimits: MutableState<Float>,
    private val errorMessage: MutableState<String>,
    private val errorMessage2: MutableState<String>,
    private val textFieldValuePerLimits: MutableState<String>
) {

    /**
     * As an extension of LazyItemScope, this can only be called from inside a lazy list item; the
     * separate BoxScope is kept only to reach align for the buttons.
     */
    @Composable
    fun LazyItemScope.Content() {
        // The stringResource fallback is resolved before the call, so the bundled text exists even
        // when the dynamic key has no value.
        val pleaseChooseNewLimit = dynamicStringResource(key = "PLEASE_CHOOSE_NEW_LIMIT", defaultString = stringResource(R.string.PLEASE_CHOOSE_NEW_LIMIT))
        Text(
            text = pleaseChooseNewLimit, style = AppFonts.h6, color = LocalCustomColors.current.primaryBlack, textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight().padding(top = 10.dp)
        )
        Spacer(modifier = Modifier.height(20.dp))
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            colors = CardDefaults.cardColors(
                containerColor = LocalCustomColors.current.cardColor
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
        ) {
            // The daily-limit states are passed first here, with errorMessage ahead of
            // errorMessage2.
            with(SmNewLimitsDailyCardContent(sliderValueForDailyLimits, textFieldValueDailyLimits, btnEnable, sliderValueForPerLimits, errorMessage, errorMessage2, textFieldValuePerLimits)) { invoke() }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // card - 2
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            colors = CardDefaults.cardColors(
                containerColor = LocalCustomColors.current.cardColor
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
        ) {
            // The per-transaction states come first here, and errorMessage2 precedes errorMessage,
            // the reverse of the daily card's order.
            with(SmNewLimitsColumnContent(sliderValueForPerLimits, textFieldValuePerLimits, btnEnable, sliderValueForDailyLimits, errorMessage2, textFieldValueDailyLimits, errorMessage)) { Content() }
        }
        Spacer(modifier = Modifier.height(40.dp))
        // This logs at error level on every recomposition of this item.
        Log.e("daily limit -------->", ML_SessionKeys.dailyLimitSet.toString())
        // Both limits must be valid numbers and the daily limit may not be below the per-transaction limit
        val isBtnEnabled = btnEnable.value
                && textFieldValueDailyLimits.value.isNotEmpty()
                && textFieldValuePerLimits.value.isNotEmpty()
                && errorMessage.value.isNullOrEmpty()
                && errorMessage2.value.isNullOrEmpty() && textFieldValueDailyLimits.value.toIntOrNull() != null
                && textFieldValuePerLimits.value.toIntOrNull() != null
                && textFieldValueDailyLimits.value.toInt() >= textFieldValuePerLimits.value.toInt()
        // Because && short-circuits, toInt in the enable check runs only after both toIntOrNull
        // checks pass. For example, daily "abc" disables the button without throwing, and daily
        // "500" with per "600" disables it through the final comparison.
        CustomButton(
            modifier = with(box) {
                // The with(box) call puts BoxScope.align in scope so the fixed 150 by 50 dp button
                // is centred horizontally.
                Modifier
                    .width(150.dp)
                    .height(50.dp)
                    .align(Alignment.Center)
            },
            tag = "sendMoney_chooseLimit_update_btn",
            enabled = isBtnEnabled,
            family = interFontFamily,
            containerColor = LocalCustomColors.current.primaryBlue,
            text = dynamicStringResource(key = "UPDATE", defaultString = stringResource(R.string.UPDATE)),
            contentColor = LocalCustomColors.current.ctextcolor,
            textSize = 16.sp,
            shape = RoundedCornerShape(25.dp),
            onClick = { onUpdateClick(mlViewModel, navController) })

        Spacer(modifier = Modifier.height(10.dp))
        CustomButton(
            modifier = with(box) {
                Modifier
                    .width(150.dp)
                    .height(50.dp)
                    .align(Alignment.Center)
            },
            tag = "sendMoney_chooseLimit_cancel_btn",
            enabled = true,
            family = interFontFamily,
            containerColor = LocalCustomColors.current.whiteBg,
            text = dynamicStringResource(key = "MFB_PARENT_CANCEL", defaultString = stringResource(R.string.MFB_PARENT_CANCEL)),
            contentColor = LocalCustomColors.current.primaryBlue,
            textSize = 16.sp,
            shape = RoundedCornerShape(20.dp),
            onClick = { onCancelClick(navController) })
    }

    /**
     * The click handlers take the view model and controller as arguments instead of reading
     * instance fields.
     */
    companion object {
        /**
         * LiveData's postValue schedules the null on the main thread rather than setting it at
         * once. With a null controller, the response is still cleared but no navigation happens.
         */
        private fun onUpdateClick(viewModel: MlLimitsViewModel, navController: NavHostController?) {
            viewModel._SmUpdateResponseMFA.postValue(null)
            navController?.navigate("SmConfirmLimits")
        }

        private fun onCancelClick(navController: NavHostController?) {
            // This requires a non-null controller, because the !! throws NullPointerException
            // otherwise.
            navController!!.navigate("ParentDashboard")
        }
    }
}
