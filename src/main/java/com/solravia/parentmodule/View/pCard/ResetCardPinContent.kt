/*
 * Body of the reset-PIN screen: a centered heading, the card details input, and an invalid-CVV
 * dialog. The input section's date and CVV callbacks write into dobState and cvvState, which other
 * code can then read. This screen only reads isValidCvvState to decide whether the dialog shows.
 * Its OK action sets the flag back to false, which removes the dialog on the next recomposition.
 * Its Next and Cancel callbacks are empty, so nothing is submitted from here.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.customComponents.CustomDialog
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.R

import androidx.compose.ui.res.stringResource

/**
 * cardNumberState is only read here and passed to the input section as a plain String.
 */
class ResetCardPinContent(
	private val viewModelOtp: OTPViewModel,
	private val dobState: MutableState<String>,
	private val cvvState: MutableState<String>,
	private val cardNumberState: MutableState<String>,
	private val isValidCvvState: MutableState<Boolean>
) {
	@Composable
	operator fun invoke(paddingValues: PaddingValues) {

		// paddingValues is applied first so the background starts below the scaffold's bars, then
		// 16 dp of horizontal padding insets the content.
		Column(
			modifier = Modifier
				.padding(paddingValues)
				.fillMaxSize()
				.background(LocalCustomColors.current.screenBackground)
				.padding(horizontal = 16.dp),

			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Text(
				text = dynamicStringResource("PLEASE_ENTER_YOUR_CARD_DETAILS", stringResource(R.string.PLEASE_ENTER_YOUR_CARD_DETAILS)),
				style = AppFonts.h6,
				color = LocalCustomColors.current.primaryBlack, modifier = Modifier
					.fillMaxWidth()
					.padding(16.dp),
				textAlign = TextAlign.Center, // Center the text
			)

			// The callbacks replace the whole state value on each change, so dobState and cvvState
			// always hold the latest full text from the input section.
			CardDetailsInputSection(
				viewModel = viewModelOtp,
				onNextClick = {
				},
				onCancelClick = {
				},
				onDobChange = {
					date -> dobState.value = date
				},
				onCvvChange = {
					cvv -> cvvState.value = cvv
				},
				cardNumber = cardNumberState.value
			)


			// The dialog stays on screen for as long as the flag is true, so whatever set it must
			// leave clearing to the OK action.
			if (isValidCvvState.value) {
				// Arguments are positional, so their order must follow CustomDialog's parameter
				// order; the tenth lambda is the one that clears the flag.
				CustomDialog(
					{},
					LocalCustomColors.current.ctextcolor,
					RoundedCornerShape(8.dp),
					dynamicStringResource("INVALID_CVV", stringResource(R.string.INVALID_CVV)),
					androidx.compose.ui.graphics.Color.Black,
					"Please enter a valid CVV",
					dynamicStringResource("OK", stringResource(R.string.OK)),
					LocalCustomColors.current.primaryBlue,
					null,
					{ isValidCvvState.value = false },
					{},
					{}
				)
			}
		}
	}
}
