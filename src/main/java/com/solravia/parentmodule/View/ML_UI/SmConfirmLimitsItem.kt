/*
 * Composes the confirmation content: a centred title, one card per limit, then Confirm and Cancel
 * buttons. Each label comes from dynamicStringResource, which gets a lookup key and the bundled
 * string resource. Confirm runs submitLimits, which raises isLoading and copies both limit strings
 * into SMSuccessDet. It then builds an UpdateSmRequestModel from ML_SessionKeys and sends it
 * through the view model with tokens from OTPSessionValues. Cancel only navigates away and leaves
 * the states untouched.
 */
package com.solravia.parentmodule.View.ML_UI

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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Model.ML_Model.RequestModel.UpdateSmRequestModel
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel
import androidx.compose.ui.res.stringResource

@Composable
internal fun LazyItemScope.SmConfirmLimitsItem(
    box: BoxScope,
    model: MlLimitsViewModel,
    family: FontFamily,
    controller: NavHostController,
    activity: MainActivity,
    dailyTxnLimit: MutableState<String>,
    perTxnLimit: MutableState<String>,
    isLoading: MutableState<Boolean>
) {
    var confirmLimits = dynamicStringResource("CONFIRM_LIMITS",
        stringResource(R.string.CONFIRM_LIMITS)
    )
    Text(
        modifier = Modifier.fillMaxWidth().semantics { contentDescription = "Confirm Limits" }.wrapContentHeight()
            .padding(top = 10.dp),
        text = confirmLimits,
        color = LocalCustomColors.current.primaryBlack,
        textAlign = TextAlign.Center,
        style = AppFonts.h6
    )

    Spacer(modifier = Modifier.height(20.dp))

    Card (
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.cardColor),
        elevation = CardDefaults.cardElevation(5.dp)
    ){
        // The daily-limit card gets its content as a value from SmConfirmLimitsCardContent and
        // invokes it with the Card's ColumnScope as `this`. The per-transaction card below calls
        // its composable directly.
        SmConfirmLimitsCardContent(dailyTxnLimit)(this)
    }

    Spacer(modifier = Modifier.height(20.dp))

    Card (
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.cardColor),
        elevation = CardDefaults.cardElevation(5.dp)
    ){
        ConfirmLimitsCardContent(perTxnLimit)
    }

    Spacer(modifier = Modifier.height(40.dp))

    var confirm = dynamicStringResource("MFB_CHILD_CONFIRM",
        stringResource(R.string.MFB_CHILD_CONFIRM)
    )
    // The modifier is built inside box.run because align is only available on BoxScope. This
    // centres the fixed 150×50 dp button with the Box scope handed down from the column.
    CustomButton(
        tag = "sendMoney_confirmLimit_confirm_btn",
        onClick =  { submitLimits(model, dailyTxnLimit, perTxnLimit, isLoading) },
        text = confirm,
        contentColor = LocalCustomColors.current.ctextcolor,
        textSize = 16.sp,
        containerColor = LocalCustomColors.current.primaryBlue,
        modifier = box.run { Modifier.width(150.dp).height(50.dp).align(Alignment.Center) },
        shape = RoundedCornerShape(25.dp),
        family = family
    )

    Spacer(modifier = Modifier.height(10.dp))

    var cancel = dynamicStringResource("MFB_CHILD_CANCEL",
        stringResource(R.string.MFB_CHILD_CANCEL)
    )
    // The colours are the Confirm button's pair swapped, and the corner radius is 20 dp rather
    // than 25 dp.
    CustomButton(
        tag = "sendMoney_confirmLimit_cancel_btn",
        onClick = { navigateToManageLimits(controller, activity) },
        text = cancel,
        contentColor = LocalCustomColors.current.primaryBlue,
        textSize = 16.sp, containerColor = LocalCustomColors.current.ctextcolor,
        modifier = box.run { Modifier.width(150.dp).height(50.dp).align(Alignment.Center) },
        shape = RoundedCornerShape(20.dp),
        family = family
    )
}

private fun navigateToManageLimits(controller: NavHostController, activity: MainActivity) {
    // The route string carries the activity as its last path segment through string templating,
    // which uses the activity's toString().
    controller.navigate("ChildListScreen/manageLimits/$activity")
}

private fun submitLimits(
    model: MlLimitsViewModel,
    dailyTxnLimit: MutableState<String>,
    perTxnLimit: MutableState<String>,
    isLoading: MutableState<Boolean>
) {
    // The loading flag is set before anything else so the caller can react at once. Nothing in
    // this function sets it back to false.
    isLoading.value = true
    // Both limits are stored as the raw text from the states, before any numeric conversion.
    SMSuccessDet.dailyTxnLimits = dailyTxnLimit.value
    SMSuccessDet.perTxnLimits = perTxnLimit.value
    val updateSmRequestModel =
        UpdateSmRequestModel(
            ML_SessionKeys.productCode,
            ML_SessionKeys.productSubCode,
            dailyTxnLimit.value.toDouble(),
            perTxnLimit.value.toDouble()
        )
    // The request travels with the parent and child UUIDs from ML_SessionKeys and with the first
    // auth token and stored cookie from OTPSessionValues. These must already be populated when
    // Confirm is pressed.
    model.updateSendMoney(
        updateSmRequestModel,
        ML_SessionKeys.parentUUID,
        ML_SessionKeys.childUUID,
        OTPSessionValues.firstAuthToken,
        OTPSessionValues.storedCookie
    )
}
