/*
 * Runs the screen where a parent sets a new password for a child account, and handles the extra
 * one-time-password step that the server can demand. ManageChangePassword holds all the state and
 * hands values and callbacks down to ManageChangePasswordContent, which draws the form and its
 * dialogs. Pressing Next stores the credentials in StateManagement and asks ChangePasswordVM for a
 * token. An error result that carries an MFA payload opens OtpLogin. When the screen resumes, a
 * lifecycle observer posts the change with the MFA token, and the result of that post decides
 * whether the success or the error popup is shown.
 */
@file:JvmName("ManageChangePasswordKt")

package com.solravia.parentmodule.View.settingsView

import android.content.Intent
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.customComponents.CustomTextField
import com.solravia.mdbcommon.customComponents.CustomDialog
import com.solravia.mdbcommon.customComponents.CustomButtonSimple
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import android.util.Log
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.solravia.corenetwork.AppCookieStore
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.otpmodule.View.OtpLogin
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.ChangePasword
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.View.pCard.isOTPBlock
import com.solravia.parentmodule.View.pCard.successStatus
import com.solravia.parentmodule.ViewModel.ChangePasswordVM
import org.json.JSONException
import org.json.JSONObject

/**
 * Owns every piece of screen state and passes it to ManageChangePasswordContent as values and
 * callbacks. Three observers drive it: the setPinResponse effect, the ON_RESUME observer and the
 * isMFA_PasswordChanged check, which run in that order during the MFA path.
 */
@Composable
fun ManageChangePassword(
    navController: NavController,
    viewModel: viewModel,
    uid:String,
    userName:String,
    title:String,
    otpViewModel: OTPViewModel
){

    var passwordHint by remember {
        mutableStateOf("")
    }
    var confirmPassword by remember {
        mutableStateOf("")
    }
    var error_Msg_PasswordTxt by remember {
        mutableStateOf<String?>(null)
    }
    var isPasswordChange by remember {
        mutableStateOf<Boolean>(false)
    }
    var isMFA_PasswordChanged by remember {
        mutableStateOf<Boolean>(false)
    }
    var isMFA_ by remember {
        mutableStateOf<Boolean>(false)
    }
    val response = otpViewModel.authTokenResponse.observeAsState()
    var isShowErrorDialog by rememberSaveable() {
        mutableStateOf(false)
    }
    // Taken from the Compose viewModel() helper, so this is the ViewModel scoped to the current
    // store owner; it is a different object from the viewModel parameter.
    val viewMod:ChangePasswordVM=androidx.lifecycle.viewmodel.compose.viewModel()
    val activity = LocalContext.current as? MainActivity
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    var OTP_token by remember { mutableStateOf("") }
    var OTP_Password by remember{
        mutableStateOf("")
    }
    val setPinResponse = viewMod.setPaswordResponse.observeAsState()
    val response_MFA_PinCHange = viewMod.setPaswordResponseMFA.observeAsState()
    val response_MFA_Password_max = viewMod.passwordMaxResponse.observeAsState()
    val response_MFA_Password_min = viewMod.passwordMinResponse.observeAsState()
    var show_popup_MFA_new by remember{
        mutableStateOf(false)
    }
    var show_popup_MFA by remember{
        mutableStateOf(false)
    }
    var show_popup_MFA_error by remember{
        mutableStateOf(false)
    }
    var passwordMaxValue by rememberSaveable {
        mutableIntStateOf(8)
    }
    var passwordMinValue by rememberSaveable {
        mutableIntStateOf(20)
    }
    var show_popup_success by remember {
        mutableStateOf(false)
    }
    var errorpopup_COnfirm by remember{
        mutableStateOf<String?>(null)
    }
    // Keyed on Unit, so the max and min fetches run once when the screen first enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        viewMod.fetchPasswordMax()
        viewMod.fetchPasswordMin()
    }
    LaunchedEffect(response_MFA_Password_min.value) {
        when (val response = response_MFA_Password_min.value) {
            is ApiResult.Success -> {
            }

            is ApiResult.Error -> {
            }

            ApiResult.Loading -> {
            }

            null -> {}
        }
    }

    LaunchedEffect(response_MFA_Password_max.value) {
        when (val response = response_MFA_Password_max.value) {
            is ApiResult.Success -> {
            }

            is ApiResult.Error -> {
            }

            ApiResult.Loading -> {
            }

            null -> {}
        }
    }
    // Assigns the semantics identifiers on each recomposition, before the content below reads them
    // as tags.
    checkSematics()
    // Keyed on the result value, so the block runs again each time the password response moves to
    // a new ApiResult.
    LaunchedEffect(setPinResponse.value) {
        when (val response = setPinResponse.value) {
            is ApiResult.Success -> {
                Log.e("Success",response.data.toString())
                // On success the shared isOTPBlock flag is cleared and the loading indicator is
                // hidden.
                isOTPBlock = false
                Constants.setLoadingSetting(false)
            }
            is ApiResult.Error -> {
                Constants.setLoadingSetting(false)
                successStatus = false
                // Puts a bearer token back in the cookie store after a failure. It uses the
                // mfa_token from the MFA payload when that field is present and not empty, and
                // falls back to the first auth token when the field is empty, the JSON does not
                // parse, or no payload exists.
                if (!StateManagement.mfa_response.isNullOrBlank()) {
                    try {
                        var mfa_token = JSONObject(StateManagement.mfa_response).optString("mfa_token")
                        if(mfa_token.isNotEmpty()){
                            AppCookieStore.addBearerToken(mfa_token)
                        }
                        else{
                            AppCookieStore.addBearerToken(OTPSessionValues.firstAuthToken)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        AppCookieStore.addBearerToken(OTPSessionValues.firstAuthToken)
                    }
                }
                else{
                    AppCookieStore.addBearerToken(OTPSessionValues.firstAuthToken)
                }

                if(StateManagement.mfa_response.length==0 || !StateManagement.mfa_response.contains(",")){
                    if(StateManagement.error_message!=null && StateManagement.error_message!=""){
                        isShowErrorDialog=true
                    }
                }
                else{
                    isOTPBlock = true
                    isOTPBlock.toString()

                    // The MFA token is the response's mfa_token, stored when not empty
                    var mfa_cookie=try { JSONObject(StateManagement.mfa_response).optString("mfa_token") } catch (e: JSONException) { "" }
                    mfa_cookie.takeIf { it.isNotEmpty() }?.let { SharedPreferenceManager.set("MFA-TOKEN", it) }
                    // Starts the OTP activity. isMFA_ tells the resume observer that the change
                    // must be posted once the user returns from it.
                    var otpIntent = Intent(context, OtpLogin::class.java)
                    context.startActivity(otpIntent)
                    isMFA_=true

                }
            }

            ApiResult.Loading -> {

            }

            null -> {
            }
        }
    }
    // Read during composition only after the MFA post has been made. Success turns this check off
    // and shows the success popup. An error keeps the check on and shows the MFA error popup.
    if(isMFA_PasswordChanged){
        when (val response = response_MFA_PinCHange.value) {
            is ApiResult.Success -> {
                isMFA_PasswordChanged=false
                show_popup_success=true
                show_popup_MFA_error=false
            }

            is ApiResult.Error -> {
                show_popup_MFA_error=true
                show_popup_success=false
            }

            ApiResult.Loading -> {

            }

            null -> {
            }
        }
    }
    // Remembered so that the same observer instance that is added below is the one removed on
    // dispose.
    val observer = remember {
        LifecycleEventObserver {
                _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                if(isMFA_){
                    // OTP_token holds the confirmed new password set by buttonAction, so it is
                    // sent as both password and otpPassword.
                    var intentValues=ChangePasword(
                        langCode = "DEFAULT",
                        promptMsg = "FB",
                        userName = userName,
                        otpPassword = OTP_token,
                        password=OTP_token,
                        pendingActivation = "false",
                        pendingApproval = "false"
                    )
                    // Authenticates with the MFA token and cookie held in CommonStore, not the
                    // bearer token restored earlier.
                    viewMod.postchangePasswordSetMFA(intentValues,CommonStore.mfa_token,CommonStore.cookie)
                    isMFA_=false
                    // Arms the composition-time check above so that the result of this post is
                    // turned into a popup.
                    isMFA_PasswordChanged=true
                }
            }
        }
    }

    // Keyed on lifecycleOwner, so a new owner causes the observer to be removed from the old
    // lifecycle and added to the new one.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    var scSentAlertDialog by remember{
        mutableStateOf<List<Map<String, Any>>>(ArrayList())
    }
    // The content gets plain values plus setter callbacks, so every edit and popup dismissal flows
    // back into the state held above.
    Scaffold(
        topBar = { ChangePasswordAppBar(title,navController)() },
        content = {
            ManageChangePasswordContent(
                navController,
                userName= userName,
                passwordMaxValue=passwordMaxValue,
                passwordMinValue=passwordMinValue,
                viewmod2= viewMod, isShowErrorDialog = isShowErrorDialog,
                passwordHint=passwordHint,
                error_MSG_PasswordTxt = error_Msg_PasswordTxt,
                confirmPassword = confirmPassword,
                errorPopUp = errorpopup_COnfirm,
                onEnterText = {
                    passwordHint=it
                
                },
                onConfirmPassword={
                    confirmPassword=it
                },
                buttonAction = {
                    if(!passwordHint.isNullOrEmpty()){
                        // A mismatch raises the confirm popup and clears only the confirmation
                        // field, so the user types it again. An empty new password makes Next do
                        // nothing.
                        if(passwordHint!=confirmPassword){
                            errorpopup_COnfirm="Passwords are not matching"
                            confirmPassword=""
                        }
                        else{
                            // Stores the username, the password and the earlier OTP value in
                            // StateManagement. The token request then reads them back from there.
                            StateManagement.password=confirmPassword
                            StateManagement.credential_username=userName
                            StateManagement.credential_otp=StateManagement.otpValue
                            // Kept for the resume observer, which sends it in the MFA change
                            // request.
                            OTP_token=confirmPassword
                            // "PASSWORD" is passed as the grant type for this token request.
                            viewMod.getToken(StateManagement.credential_username,StateManagement.credential_otp,"PASSWORD")
                            isPasswordChange=true
                        }
                    }
                },
                errorPopUpMfa=show_popup_MFA_error,
                OnConfirm_MFA={
                    show_popup_MFA_error=false
                },
                successPopup = show_popup_success,
                buttonLink = {
                    show_popup_success=false
                    navController.popBackStack()
                },
                OnDismiss_error={
                    errorpopup_COnfirm=null
                }
            )
        }
    )
}


    /**
     * Top-level mutable tags shared by both composables. They stay at their initial values until
     * checkSematics assigns them.
     */
    var usenameValue: String=""

    var newPasswordTxtFld: String=""
     var confirmPasswordTxtFld: String=""
     var nextBtn: String=""
     var cancelBtn: String=""

// Semantics identifiers for the screen's UI elements
fun checkSematics() {

    usenameValue = "manage_password_child_username_value_lbl"

    newPasswordTxtFld = "manage_password_child_new_password_txtFld"

    confirmPasswordTxtFld = "manage_password_child_confirm_password_txtFld"

    nextBtn = "manage_password_child_next_btn"

    cancelBtn = "manage_password_child_cancel_btn"

}

/**
 * The change-password form (the screen's content): the child's user id, the new password and its
 * confirmation, Next ([buttonAction]) and Cancel, and the popups the screen raises: passwords that
 * differ ([errorPopUp]), a failed change ([isShowErrorDialog], [errorPopUpMfa]) and success.
 */
@Composable
fun ManageChangePasswordContent(
    navController: NavController,
    userName: String,
    passwordMaxValue: Int,
    passwordMinValue: Int,
    viewmod2: ChangePasswordVM,
    isShowErrorDialog: Boolean,
    passwordHint: String,
    error_MSG_PasswordTxt: String?,
    confirmPassword: String,
    errorPopUp: String?,
    onEnterText: (String) -> Unit,
    onConfirmPassword: (String) -> Unit,
    buttonAction: () -> Unit,
    errorPopUpMfa: Boolean,
    OnConfirm_MFA: () -> Unit,
    successPopup: Boolean,
    buttonLink: () -> Unit,
    OnDismiss_error: () -> Unit
) {
    // The 80 dp top padding leaves room for the top bar, because the Scaffold's inner padding is
    // not applied here.
    Column(Modifier.fillMaxSize().padding(top = 80.dp, start = 20.dp, end = 20.dp)) {
        Text(dynamicStringResource("USER_ID", "User ID"), style = AppFonts.h18)
        Text(userName, Modifier.semantics { contentDescription = usenameValue }, style = AppFonts.h13)
        Spacer(Modifier.height(16.dp))
        // The tag from checkSematics goes first, then the current value and the callback that
        // writes it back to the parent state.
        CustomTextField(newPasswordTxtFld, passwordHint, onEnterText, hintText = "New password")
        error_MSG_PasswordTxt?.let { Text(it, color = LocalCustomColors.current.errorRed, style = AppFonts.h19) }
        Spacer(Modifier.height(12.dp))
        CustomTextField(confirmPasswordTxtFld, confirmPassword, onConfirmPassword, hintText = "Confirm password")
        Spacer(Modifier.height(24.dp))
        // Next is enabled only when both fields are non-empty. buttonAction still guards against
        // an empty new password.
        CustomButtonSimple(tag = nextBtn, onClick = buttonAction, enabled = passwordHint.isNotEmpty() && confirmPassword.isNotEmpty(),
            text = dynamicStringResource("NEXT", "Next"))
        // Cancel leaves the screen at once without touching any state.
        CustomButtonSimple(tag = cancelBtn, onClick = { navController.popBackStack() }, text = dynamicStringResource("MFB_CHILD_CANCEL", "Cancel"),
            containerColor = Color.Transparent, contentColor = LocalCustomColors.current.primaryBlue)
    }
    // Confirming or cancelling the mismatch dialog both run OnDismiss_error, which sets errorPopUp
    // back to null and hides the dialog.
    if (errorPopUp != null) {
        CustomDialog(title = null, message = errorPopUp, confirmButtonText = "Ok", onConfirm = OnDismiss_error, onCancel = OnDismiss_error)
    }
    // One dialog serves both the plain error and the MFA error. It shows error_message_mess, or a
    // generic text when that is empty. Confirming clears the MFA flag and leaves the screen.
    if (isShowErrorDialog || errorPopUpMfa) {
        CustomDialog(title = null, message = StateManagement.error_message_mess.ifEmpty { "Sorry unable to service your request." },
            confirmButtonText = "Ok", onConfirm = { OnConfirm_MFA(); navController.popBackStack() })
    }
    // Confirming runs buttonLink, which hides the popup and pops back to the previous screen.
    if (successPopup) {
        CustomDialog(title = null, message = "Password changed successfully", confirmButtonText = "Ok", onConfirm = buttonLink)
    }
}
