/*
 * Bottom bar of the reset-PIN screen, with a Next button that sends the encrypted CVV for the
 * selected card and a text button that goes to the card list. The class reads and writes
 * MutableState objects that its creator owns. When the CVV does not match, it sets isValidCvvState
 * to true, and whatever observes that state can react to it. The CVV is encrypted during
 * composition, and the click handler captures the result of the latest recomposition. The
 * companion functions take every state as a parameter, so they can run without an instance.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.otpmodule.View.base64StringToByteArray
import com.solravia.otpmodule.View.encrypt
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Pcard.Card
import com.solravia.parentmodule.Model.Pcard.PostResetPin
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.solravia.mdbcommon.theme.AppFonts
import android.net.Uri

/**
 * isNextEnabled is a plain Boolean fixed at construction, so the Next button's enabled state
 * changes only when the caller builds a new instance with a different value; the MutableState
 * fields stay live and are read when clicked.
 */
class ResetCardPinBottomBar(
	private val dobState: MutableState<String>,
	private val viewModel: ParentDashboardVM,
	private val cvvState: MutableState<String>,
	private val navController: NavHostController,
	private val index: Int,
	private val isNextEnabled: Boolean,
	private val dependentUuidState: MutableState<String>,
	private val cardDetailsState: MutableState<Card?>,
	private val isValidCvvState: MutableState<Boolean>
) {
	@Composable
	operator fun invoke() {

		Column(
			modifier = Modifier.fillMaxWidth().background(LocalCustomColors.current.screenBackground),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally
		) {

			// Reading cvvState.value inside composition subscribes this bar to CVV edits, so each
			// keystroke recomposes it and encrypts the new text.
			val cvvInput = cvvState.value
			// The key inputs are read from CommonKeyStore on every composition: the bytes decoded
			// from CommonKeyStore.rand and its keyAgreement, passed to encrypt in that order.
			val publicKey = base64StringToByteArray(CommonKeyStore.rand)
			val privateKey = CommonKeyStore.keyAgreement

			// encrypt may return null, and onResetPinClick does nothing for a null or empty
			// result.
			val encryptedCvv = encrypt(cvvInput,publicKey,privateKey)

			// Next passes the constructor's states through unchanged; all decisions about sending
			// and navigating happen in onResetPinClick.
			CustomButton(
				tag = "resetCardPin_next_btn",
				onClick = {
					onResetPinClick(encryptedCvv,viewModel,navController,index,dobState,dependentUuidState,cardDetailsState,cvvState,isValidCvvState)
				},
				enabled = isNextEnabled,
				text = dynamicStringResource("NXT", stringResource(R.string.NXT)),
				contentColor = LocalCustomColors.current.ctextcolor,
				textSize = 16.sp,
				containerColor = LocalCustomColors.current.primaryBlue,
				shape = RoundedCornerShape(25.dp),
				modifier = Modifier.width(160.dp))



			// navigate pushes childCards onto the back stack rather than popping back to it.
			TextButton(
				onClick = {
					navigateToChildCards(navController)
				}
			) {
				Text(
					text = "Cancel",
					fontWeight = FontWeight.Bold
				)
			}

		}
	}

	companion object {
		// The CVV field's placeholder: no RowScope receiver, so it fits a plain composable slot such as a
		// text field placeholder.
		// Placeholder text of the CVV field
		internal val cvvPlaceholder: @Composable () -> Unit = {
		    Text(
		        text = dynamicStringResource(
		            "ENTER",
		            stringResource(R.string.ENTER)
		        ),
		        modifier = Modifier.semantics {
		            // This id is set on the Text inside the placeholder, so tests matching it find the
		            // hint text.
		            contentDescription = "resetCardPin_cvv_txtFld"
		        },
		        color = LocalCustomColors.current.hintcolor, style = AppFonts.h18
		    )
		}

		fun navigateToChildCards(navController: NavHostController) {
			navController.navigate("childCards")
		}

		/**
		 * Sends the reset request, then either opens the PIN screen or flags an invalid CVV; a
		 * null or empty encryptedCvv makes the whole call a no-op.
		 */
		fun onResetPinClick(
			encryptedCvv: String?,
			viewModel: ParentDashboardVM,
			navController: NavHostController,
			index: Int,
			dobState: MutableState<String>,
			dependentUuidState: MutableState<String>,
			cardDetailsState: MutableState<Card?>,
			cvvState: MutableState<String>,
			isValidCvvState: MutableState<Boolean>
		) {
			// convertDate's result is used twice, in the request body and in the setPin route, so
			// both carry the same format.
			val date = convertDate(dobState.value)
			println("Date format $date")
			if (encryptedCvv != null && encryptedCvv != ""){
				// cardDetailsState.value must be non-null here or the !! throws. The request is
				// sent before the CVV comparison below, so it goes out whether or not the CVV
				// matches.
				viewModel.resetPin( PostResetPin(dependentUuidState.value,cardDetailsState.value!!.cardId,date, encryptedCvv,  Constants.parentUuid), cardDetailsState.value!!.cardId)
				// The PIN screen is opened only when the entered CVV matches the card's
				if (cvvState.value == cardDetailsState.value!!.cvv) navController.navigate("setPin/${Uri.encode(encryptedCvv)}/$index/${Uri.encode(date)}") else isValidCvvState.value = true

			}
		}
	}
}
