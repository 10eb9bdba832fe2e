/*
 * Builds the screen for entering new per-transaction and per-day approval limits. invoke stacks a
 * full-size scrolling list over a pair of buttons pinned to the bottom. The list holds one item,
 * built by AlNewLimitsItemContent from the same eight state holders given to the constructor.
 * invoke re-reads those holders to decide whether Update is enabled. Update goes to the confirm
 * route and Cancel goes to the child-list route; neither navigates while navController is null.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors
import androidx.compose.ui.res.stringResource
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.MainActivity

/**
 * Keeps no values of its own: the limits, error texts and enable flags live in caller-supplied
 * holders, so whoever builds this class decides how long they last.
 */
internal class AlNewLimitsContent(
    private val sliderValueForPerTransLimits: MutableFloatState,
    private val textFieldValuePerTransLimits: MutableState<String>,
    private val btnEnable: MutableState<Boolean>,
    private val sliderValueForPerDayLimits: MutableFloatState,
    private val textFieldValuePerDayLimits: MutableState<String>,
    private val btnEnableDaily: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val errorMessage2: MutableState<String>,
    private val navController: NavHostController?,
    private val interFontFamily: FontFamily,
    private val context: MainActivity,
)
{
    /**
     * Being an operator invoke, the screen is drawn by calling the instance itself, e.g.
     * `content(padding)`. The background is set before the padding, so the fill covers the whole
     * area while the children are inset.
     */
    @Composable
    public operator fun invoke(paddingValues: PaddingValues) {
        val customColors = LocalCustomColors.current

        Box(
            modifier = Modifier.fillMaxSize().background(customColors.whiteBg).padding(paddingValues),
        )
        {
            // imePadding shrinks the list when the soft keyboard opens, so the input fields can
            // still scroll into view.
            LazyColumn(
                modifier =
                Modifier
                    .fillMaxSize()
                    .padding(vertical = 10.dp, horizontal = 15.dp)
                    .imePadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
            )
            {
                // Passes the constructor's holders straight through; the same objects are read
                // again below for the Update check.
                addLimitsItem(
                    sliderValueForPerTransLimits,
                    textFieldValuePerTransLimits,
                    btnEnable,
                    sliderValueForPerDayLimits,
                    textFieldValuePerDayLimits,
                    btnEnableDaily,
                    errorMessage,
                    errorMessage2,
                )
            }
            // Declared after the LazyColumn, so inside the Box it is drawn above the list and
            // anchored at the bottom centre.
            Column(
                modifier = Modifier.padding(25.dp).align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Update needs both limits entered, no errors, and a daily limit not below the per-transaction limit
                val btnEnable =
                    btnEnable.value &&
                            textFieldValuePerTransLimits.value.isNotEmpty()
                            &&
                            textFieldValuePerDayLimits.value.isNotEmpty()
                            && errorMessage.value.isNullOrEmpty()
                            && errorMessage2.value.isNullOrEmpty()
                            && textFieldValuePerDayLimits.value.toIntOrNull() != null
                            && textFieldValuePerTransLimits.value.toIntOrNull() != null
                            && textFieldValuePerDayLimits.value.toInt() >= textFieldValuePerTransLimits.value.toInt()
                // The local btnEnable shadows the field, and btnEnableDaily is not part of the
                // check. Because && short-circuits, toInt() runs only after toIntOrNull() has
                // accepted both texts. For example, per-transaction "500" and per-day "400" fail
                // at 400 >= 500, so the button is disabled; per-day "1000" passes.
                CustomButton(
                    tag = "approvalLimit_perTransaction_perDay_update_btn",
                    onClick = remember(navController) {
                        { navigateToConfirmLimits(navController)
                        }
                    },
                    enabled = btnEnable,
                    text =
                        dynamicStringResource(key = "UPDATE",
                            defaultString = stringResource(R.string.UPDATE)),
                    contentColor = customColors.ctextcolor,
                    textSize = 16.sp,
                    containerColor = customColors.primaryBlue,
                    modifier = Modifier.width(150.dp).height(50.dp),
                    shape = RoundedCornerShape(30.dp),
                    family = interFontFamily,
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Cancel is always enabled. Its click lambda is remembered with both navController
                // and context as keys, so a new lambda is built only when one of them changes.
                CustomButton(
                    tag = "approval_new_limits_cancel_btn",
                    onClick = remember(navController, context) {
                        {
                            navigateToManageLimits(navController, context)
                        }
                    },
                    enabled = true,
                    text =
                        dynamicStringResource(key = "MFB_PARENT_CANCEL",
                            defaultString = stringResource(R.string.MFB_PARENT_CANCEL)),
                    contentColor = customColors.primaryBlue,
                    textSize = 16.sp,
                    containerColor = customColors.whiteBg,
                    modifier = Modifier.width(150.dp).height(50.dp),
                    shape = RoundedCornerShape(20.dp),
                    family = interFontFamily,
                )
                // Leaves a gap between the Cancel button and the bottom edge of the column.
                Spacer(modifier = Modifier.size(10.dp))
            }
        }
    }

    /**
     * The parameters have the same names as the fields and shadow them inside this method, so the
     * item is built from the arguments. Since invoke passes the fields themselves, the two are the
     * same objects.
     */
    private fun LazyListScope.addLimitsItem(
        sliderValueForPerTransLimits: MutableFloatState,
        textFieldValuePerTransLimits: MutableState<String>,
        btnEnable: MutableState<Boolean>,
        sliderValueForPerDayLimits: MutableFloatState,
        textFieldValuePerDayLimits: MutableState<String>,
        btnEnableDaily: MutableState<Boolean>,
        errorMessage: MutableState<String>,
        errorMessage2: MutableState<String>,
    ) {
        item {
            // Builds a new AlNewLimitsItemContent each time the item is composed. It is invoked
            // with the item's LazyItemScope (`this`), so the limit inputs render as a single list
            // entry.
            AlNewLimitsItemContent(
                sliderValueForPerTransLimits,
                textFieldValuePerTransLimits,
                btnEnable,
                sliderValueForPerDayLimits,
                textFieldValuePerDayLimits,
                btnEnableDaily,
                errorMessage,
                errorMessage2,
            )(this)
        }
    }

    /**
     * With a null controller the safe call skips navigation, so the click does nothing.
     */
    private fun navigateToConfirmLimits(navController: NavHostController?) {
        navController?.navigate("AlConfirmLimits")
    }

    private fun navigateToManageLimits(
        navController: NavHostController?,
        context: MainActivity?,
    ) {
        // The last route segment is whatever context's toString() returns. Kotlin string
        // concatenation turns a null context into the text "null" instead of throwing.
        navController?.navigate("ChildListScreen" + "/" + "manageLimits" + "/" + context)
    }
}
