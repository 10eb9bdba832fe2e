/*
 * Draws the action area under the add-money form: a Next button that turns the typed amount into a
 * validation request, and a Cancel link. The class holds no state of its own. Every value it reads
 * or writes is a MutableState passed in by the caller. Edits made elsewhere (amount, remarks,
 * chosen child, btnNext) therefore recompose these buttons, and the flags it sets (formatted,
 * isLoading) are seen by everyone sharing them. The view model makes the fund request itself.
 */
package com.solravia.parentmodule.View.AddFund

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.customComponents.ChildDetails
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.FontSize
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.FundValidationRequest
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.AddFund.FundAccountViewModel

import java.util.Locale

/**
 * The caller builds this once with its own state holders, then calls the instance like a
 * composable function through invoke.
 */
class FundAccountContentLambda(
    private val rewardsValue: MutableState<String>,
    private val viewModel: FundAccountViewModel,
    private val navController: NavHostController,
    private val formatted: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val childDetails: MutableState<ChildDetails>,
    private val remarks: MutableState<String>,
    private val btnNext: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalCustomColors.current.screenBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomButton(
                onClick = {
                    formatted.value = String.format(Locale.US, "%.2f", rewardsValue.value.toDouble())
                    isLoading.value = true
                        viewModel.validatefund(
                            FundValidationRequest(
                                accountUuid = childDetails.value.accountUuid,
                                accountName = childDetails.value.title,
                                amount = formatted.value,
                                remarks = remarks.value,
                                payeeUuid = Constants.parentUuid,
                                debitCurrency = childDetails.value.currency,
                                txnSchedule = "NOW"
                            )
                        )
                    },
                text = dynamicStringResource("NXT", stringResource(R.string.NXT)),
                contentColor = Color.White,
                textSize = FontSize.size16,
                containerColor = if (btnNext.value) LocalCustomColors.current.primaryBlue else LocalCustomColors.current.disabledGray,
                modifier = Modifier
                    .width(width = 140.dp)
                    .semantics { contentDescription = "add_fund_btn_next" },
                enabled = btnNext.value,
                shape = RoundedCornerShape(25.dp))

            // Cancel pops this screen off the back stack, as the app bar's back icon does.
            TextButton(onClick = {
                navController.popBackStack()
            }) {
               // This label is a fixed English string, unlike the Next label, which goes through
               // dynamicStringResource.
               Text(
                   "Cancel",
                   color = LocalCustomColors.current.primaryBlue,
                   style = AppFonts.h1.copy(
                       color = LocalCustomColors.current.primaryBlue,
                   )
               )
            }
        }
    }

}
