/*
 * PIN-setting step of the card PIN reset. Two four-digit fields must match before Submit sends a
 * PostResetPinConfirm with the encrypted PIN. Results arrive through the view model's LiveData and
 * are handled in LaunchedEffects. A success shows a dialog that clears the responses and goes to
 * the card list. An Error whose mfa_response contains a comma stores the MFA token and opens
 * OtpLogin. When the screen resumes with a non-empty CommonStore.mfa_token, the same request is
 * sent again through resetPinConfirmMFA. Either MFA result clears the token, so later resumes do
 * not resend.
 */
package com.solravia.parentmodule.View.pCard

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.customComponents.DialogWithImage
import com.solravia.mdbcommon.customComponents.PopUpComp
import com.solravia.mdbcommon.customComponents.PopUpCompAdd
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.View.OtpLogin
import com.solravia.otpmodule.View.base64StringToByteArray
import com.solravia.otpmodule.View.encrypt
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Pcard.PostResetPinConfirm
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import org.json.JSONException
import org.json.JSONObject

/**
 * Whether the last PIN set succeeded; OTPLayoutLoad and the password change clear it before a new
 * OTP step.
 */
var successStatus = false

/**
 * The new PIN of the card at [index] of the card list, after ResetCardPin had the bank check its CVV
 * ([cvv], encrypted) and the child's date of birth ([date]). The PIN goes encrypted like the CVV; when
 * the bank asks for the OTP first, OtpLogin opens and the request is sent again on return.
 */
@Composable
fun SetPin(
    navController: NavHostController,
    viewModel: ParentDashboardVM,
    viewModelOtp: OTPViewModel,
    onBackClick: () -> Unit,
    cvv: String,
    index: Int,
    date: String
) {
    // observeAsState turns each LiveData into Compose state, so a new posted value recomposes the
    // screen and changes the LaunchedEffect keys below.
    val cardListResponse by viewModel.cardListResponse.observeAsState()
    val resetPinConfirmResponse by viewModel.resetPinConfirmResponse.observeAsState()
    val resetPinConfirmResponseMFA by viewModel.resetPinConfirmResponseMFA.observeAsState()
    val pin = remember { mutableStateOf("") }
    val confirmPin = remember { mutableStateOf("") }
    val pinVisible = remember { mutableStateOf(false) }
    val confirmPinVisible = remember { mutableStateOf(false) }
    val showPreview = remember { mutableStateOf(false) }
    // When the context is not a MainActivity, this is null and the OTP launch below is skipped.
    val activity = LocalContext.current as? MainActivity
    val lifecycleOwner = LocalLifecycleOwner.current

    // The card and its child, flattened across the children in the card list's order (as ManageCard)
    val selected = (cardListResponse as? ApiResult.Success)?.data?.dependentCardSDOs
        ?.flatMap { dependent -> dependent.cards.orEmpty().map { it.cardId to dependent.dependentUUID } }
        ?.getOrNull(index)
    // A lambda, so the PIN is encrypted again with its current text on every send, by Submit and
    // by the resume resend. selected pairs cardId with dependentUUID: with child A holding two
    // cards and child B one, index 2 picks B's card, and an index beyond the list leaves both IDs
    // empty.
    val request = {
        PostResetPinConfirm(
            selected?.second.orEmpty(), selected?.first.orEmpty(), date, cvv,
            encrypt(pin.value, base64StringToByteArray(CommonKeyStore.rand), CommonKeyStore.keyAgreement).orEmpty(),
            Constants.parentUuid
        )
    }
    // Example: "1234" with "1234" is valid, but "123" with "123", or "1234" with "1243", is not.
    val isValid = pin.value.length == 4 && pin.value == confirmPin.value

    // Reruns whenever the observed response changes, including when it is cleared to null, which
    // matches neither branch.
    LaunchedEffect(resetPinConfirmResponse) {
        // A local copy is needed because a delegated property cannot be smart-cast for the `is`
        // checks.
        val state = resetPinConfirmResponse
        if (state is ApiResult.Success) {
            successStatus = true
            showPreview.value = true
        } else if (state is ApiResult.Error && StateManagement.mfa_response.contains(",")) {
            // The bank wants the OTP first: its MFA token (the response's mfa_token) for OtpLogin
            val token = try { JSONObject(StateManagement.mfa_response).optString("mfa_token").ifEmpty { null } } catch (e: JSONException) { null } ?: return@LaunchedEffect
            // The token is saved here for the OTP step; the resend on resume reads
            // CommonStore.mfa_token instead.
            SharedPreferenceManager.set("MFA-TOKEN", token)
            // Clearing the response means a later composition of this screen does not find the
            // same Error and open the OTP step again.
            viewModel._resetPinConfirmResponse.postValue(null)
            // The "setPin" route extra is handed to OtpLogin along with the intent.
            activity?.launchChildActivity(Intent(activity, OtpLogin::class.java).putExtra("route", "setPin"))
        }
    }
    // This runs for the MFA retry only; its success path mirrors the first effect's.
    LaunchedEffect(resetPinConfirmResponseMFA) {
        if (resetPinConfirmResponseMFA is ApiResult.Success) {
            successStatus = true
            showPreview.value = true
        }
        // Clearing the token after either outcome stops the resume observer from sending the
        // request yet again.
        if (resetPinConfirmResponseMFA is ApiResult.Success || resetPinConfirmResponseMFA is ApiResult.Error) {
            CommonStore.mfa_token = ""
            SharedPreferenceManager.set("MFA-TOKEN", "")
        }
    }
    // Back from the OTP step: the same PIN again, now that the OTP is verified
    DisposableEffect(lifecycleOwner) {
        // ON_RESUME also fires on the first resume, but the empty-token check keeps the first send
        // with Submit.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && CommonStore.mfa_token != "") {
                // Emptied before the resend, so a later Error is not matched against the previous
                // MFA response's comma check.
                StateManagement.mfa_response = ""
                // The same request lambda is called again, re-encrypting the PIN, now with the
                // OTP-verified token and cookie.
                viewModel.resetPinConfirmMFA(request(), selected?.first.orEmpty(), CommonStore.mfa_token, CommonStore.cookie)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps a screen that has left composition from resending
        // on later resumes.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Both the back and menu icons call onBackClick.
    Scaffold(
        topBar = {
            AppBar(
                "apbar_childdash",
                TitleType.Text(dynamicStringResource("SET_PIN", stringResource(R.string.SET_PIN))),
                painterResource(R.drawable.common_back),
                painterResource(R.drawable.c_dash_menublue),
                onBackClick,
                onBackClick,
                backgroundColor = LocalCustomColors.current.whiteBg,
                titleColor = LocalCustomColors.current.primaryBlack,
                tint = LocalCustomColors.current.primaryBlue
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PinField(dynamicStringResource("NEW_PIN", stringResource(R.string.NEW_PIN)), pin, pinVisible, "setPin_pin_txtFld")
            PinField(dynamicStringResource("CONFIRM_PIN", stringResource(R.string.CONFIRM_PIN)), confirmPin, confirmPinVisible,
                "setPin_confirmPin_txtFld")
            // The mismatch message waits until four confirm digits are entered, so it does not
            // flash while the user is still typing.
            if (confirmPin.value.length == 4 && confirmPin.value != pin.value) {
                Text(
                    dynamicStringResource("CONFIRM_PIN_NOT_MATCH", stringResource(R.string.CONFIRM_PIN_NOT_MATCH)),
                    color = LocalCustomColors.current.errorRed
                )
            }
            // The first attempt sends empty token and cookie strings. It stays disabled until a
            // card resolves for index and both PINs are valid.
            CustomButton(
                tag = "setPin_confirm_btn",
                onClick = { viewModel.resetPinConfirm(request(), selected?.first.orEmpty(), "", "") },
                enabled = isValid && selected != null,
                text = dynamicStringResource("SUBMIT", stringResource(R.string.SUBMIT)),
                containerColor = LocalCustomColors.current.primaryBlue,
                modifier = Modifier.width(160.dp)
            )
            // popBackStack returns to the previous entry, unlike the success path, which navigates
            // forward to childCards.
            TextButton(onClick = { navController.popBackStack() }, content = SetPinCancelLabel.content)
        }
        if (showPreview.value) {
            // The dialog cannot be dismissed by tapping outside, so leaving goes through
            // onConfirm, which resets both response holders before navigating.
            DialogWithImage(
                contentDescription = "setPin_success_pop",
                onConfirm = {
                    showPreview.value = false
                    viewModel.clearResetCardResponse()
                    viewModel._resetPinConfirmResponse.postValue(null)
                    navController.navigate("childCards")
                },
                animationContent = SetPinSuccessAnimation.content,
                title = dynamicStringResource("PIN_CHANGED_SUCCESSFULLY", stringResource(R.string.PIN_CHANGED_SUCCESSFULLY)),
                buttonText = dynamicStringResource("OK", stringResource(R.string.OK)),
                popUpComp = PopUpComp.WithImageaftertheText,
                popUpCompAdd = PopUpCompAdd.OneButton,
                dismissOnClickOutside = false
            )
        }
    }
}

/** A four-digit PIN field, hidden until its eye is tapped. */
@Composable
private fun PinField(label: String, value: MutableState<String>, visible: MutableState<Boolean>, tag: String) {
    // onValueChange drops the whole edit if it is too long or has a non-digit: pasting "12a" or
    // typing a fifth digit leaves the old value. The trailing button flips visible, which swaps
    // the password mask.
    TextField(
        value = value.value,
        onValueChange = { if (it.length <= 4 && it.all(Char::isDigit)) value.value = it },
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (visible.value) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        trailingIcon = { TextButton(onClick = { visible.value = !visible.value }) { CardDetailsPasswordIconLambda(visible)() } },
        modifier = Modifier.fillMaxWidth().semantics { contentDescription = tag }
    )
}
