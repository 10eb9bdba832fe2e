/*
 * Shows one task or guardian request and lets the guardian approve or decline it, with an OTP step
 * when the server asks for one. Taskdetails reads the task id and status from its intent and
 * starts one of two fetches: the earnings and task fetches for "R" and "A", or the pending-request
 * fetch for any other status. It then hosts RenderComponentsTaskdetails, which copies the
 * TransactionViewModel LiveData results into local state on every recomposition. The Approve and
 * Decline buttons write the chosen action into Taskdetails' companion fields. When a request fails
 * with an MFA response, the screen stores the token and opens OtpLogin, and on the next resume the
 * lifecycle observer resubmits the action with CommonStore.mfa_token. Approval successes open the
 * request status screen through onOTPClick.
 */
package com.solravia.mfbearnings.View.parent_earnings

import com.solravia.mdbcommon.customComponents.CustomButton
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.MutableState
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.solravia.corenetwork.AppCookieStore
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.DialogWithImage
import com.solravia.mdbcommon.customComponents.PopUpComp
import com.solravia.mdbcommon.customComponents.PopUpCompAdd
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.ViewModel.TransactionViewModel
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.R
import com.solravia.otpmodule.View.AuthandCookieTriggerClass
import com.solravia.otpmodule.View.OtpLogin
import com.solravia.otpmodule.View.clientKey
import com.solravia.otpmodule.model.KeyChainRequest
import com.solravia.otpmodule.viewModel.OTPViewModel
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.json.JSONObject
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mfbtask.theme.MbdbfgTheme

/**
 * Creates an X25519 key pair, sends its public key text through getPubKey and keeps the private
 * key text in CommonKeyStore, then composes AuthandCookieTriggerClass with the stored private key.
 * The key pair is created again on every recomposition, because clientKey's result is not
 * remembered.
 */
@Composable
fun CommonOTP(otpViewModel: OTPViewModel) {
    var privateKeyValue = ""
    var publicKeyValue = ""
    var publicKey = ""
    // If clientKey returns null, both key strings stay empty and getPubKey is called with an empty
    // public key.
    val key = clientKey("X25519")
    key?.let {
        privateKeyValue = it.privateKey.toString()
        publicKeyValue = it.publicKey.toString()
    }
    // Keyed on Unit, so this runs once each time CommonOTP enters the composition, after the first
    // composition has finished. The arguments on the last line are read during composition, so on
    // the first pass they hold whatever CommonKeyStore.private_key and publicKey held before the
    // effect ran.
    LaunchedEffect(Unit) {
        otpViewModel.getPubKey(
            KeyChainRequest(
                publicKeyValue,
                "X25519"
            )
        )
        publicKey = publicKeyValue
        CommonKeyStore.private_key = privateKeyValue
    }
    AuthandCookieTriggerClass(otpViewModel, CommonKeyStore.private_key, publicKey)
}

@SuppressLint("SuspiciousIndentation")
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun RenderComponentsTaskdetails(
    onBackClick: () -> Unit,
    transViewModel: TransactionViewModel,
    status: String,
    onReturnClick: () -> Unit,
    onOTPClick: () -> Unit,
    otpViewModel: OTPViewModel,
    onDashboardClick: () -> Unit,
    onThridPartyClick: () -> Unit,
) {
    // state to control sheet
    val showBottomSheet = remember { mutableStateOf(false) }
    val showConfirmDialog = remember { mutableStateOf(false) }
    val isApproved = remember { mutableStateOf(false) }
    val isDeclined = remember { mutableStateOf(false) }
    val taskId = remember { mutableStateOf("") }
    val taskTypeImageUrl = remember { mutableStateOf("") }
    val workflowId = remember { mutableStateOf("") }
    val remarks = remember { mutableStateOf("") }
    val taskTitle = remember { mutableStateOf("") }
    val taskTypeImageName = remember { mutableStateOf("") }
    val attachmentBase64List = remember { mutableStateOf<List<String>>(emptyList()) }
    val taskDescription = remember { mutableStateOf("") }
    val taskNote = remember { mutableStateOf("") }
    val rewardCurrency = remember { mutableStateOf("") }
    val createdDate = remember { mutableStateOf("") }
    val endDate = remember { mutableStateOf("") }
    val authorizedDate = remember { mutableStateOf("") }
    val rewardAmount = remember { mutableFloatStateOf(0f) }
    // state to hold scroll position
    val scrollState = rememberScrollState()
    // Each observeAsState turns a LiveData into Compose state, so every value the view model posts
    // recomposes this function and runs the when blocks below again.
    val retriveTaskResponse = transViewModel.retriveTaskResponse.observeAsState()
    val earningResponse = transViewModel.earningsResponse.observeAsState()
    val declineTaskResponse = transViewModel.declineTaskResponse.observeAsState()
    val declineTaskResponseMFA = transViewModel.declineTaskResponseMFA.observeAsState()
    val pendingTaskResponse = transViewModel.retriveTaskPendingResponse.observeAsState()
    val approveTaskResponse = transViewModel.approveTaskResponse.observeAsState()
    val authTokenResponse = otpViewModel.authTokenResponse.observeAsState()
    val tasksResponse = transViewModel.tasksResponse.observeAsState()

    // Decoded images from attachmentBase64List. Entries that fail to decode are dropped, so this
    // list can be shorter than the attachment list.
    val thumbnailBitmaps = remember { mutableStateOf<List<Bitmap>>(emptyList()) }

    // Holds the text of the last loading, error or empty state seen by any when block below; the
    // last block to run in a pass decides its value.
    var asyncResponse by remember { mutableStateOf("") }
    var pendingnotetasks = remember { mutableStateOf("") }
    var showOtpDialog = remember { mutableStateOf(false) }
    var isLoading = remember { mutableStateOf(false) }
    var status_text = remember { mutableStateOf("") }
    var reference_id = remember { mutableStateOf("") }
    var approved_date = remember { mutableStateOf("") }
    var pending_date = remember { mutableStateOf("") }
    var pending_time = remember { mutableStateOf("") }
    val isOtpVisible = remember { mutableStateOf(false) }


    val approveTaskResult = transViewModel.approveTaskResponse.observeAsState()
    val approveTaskResponseMFA = transViewModel.approveTaskResponseMFA.observeAsState()
    // The MFA approval result that has already opened the status screen.
    val handledApproveMFA = remember { mutableStateOf<Any?>(null) }

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current


    val showSignatureError = remember { mutableStateOf(false) }
    val signatureErrorMessageState = remember { mutableStateOf("Please Login again.") }

    // These statuses are the ones Taskdetails fetches with getRetrivePendingTask. While workflowId
    // is still empty, the pending result is read first, and its Success sets workflowId and starts
    // getRetriveTask. The state write causes a recomposition, and from then on the else branch
    // reads only the task result.
    if (status == "PA" || status == "REJ" || status == "REL" || status == "S") {
        if (workflowId.value == "") {
            Log.e("STATUS", "pending, here")
            val isPendingResponseSuccess = pendingTaskResponse.value
            when (isPendingResponseSuccess) {
                is ApiResult.Success -> {
                    val data = isPendingResponseSuccess.data
                    workflowId.value = data.workflowId
                    remarks.value = data.remarks
                    createdDate.value = formatDate(data.auditDetailSDO.createdDate)
                    data.sdoObj.let {
                        taskId.value = it.taskId
                        taskTitle.value = it.taskTitle
                    }
                    if (status == "REJ" || status == "REL") {
                        // For "REJ" and "REL" the last audit trail entry carries the decision
                        // date. A null or empty trail gives null here, and the date is then set to
                        // "".
                        val lastAuditTrail = data.auditDetailSDO.auditTrailSDOs?.lastOrNull()
                        authorizedDate.value =
                            lastAuditTrail?.let { formatDate(it.authorizedDate) } ?: ""
                    }
                    transViewModel.getRetriveTask(taskId.value)
                    // Stored in the companion so that openRequestStatusScreen can put it in the
                    // status screen's intent after this composable is gone.
                    Taskdetails.mainworkflowID = workflowId.value
                }

                is ApiResult.Error -> {
                    asyncResponse = "Async Error: ${isPendingResponseSuccess.exception.message}"
                }

                is ApiResult.Loading -> {
                    asyncResponse = "Loading..."
                    isLoading.value = true
                }

                else -> {
                    asyncResponse = "No Data Available"
                    isLoading.value = true
                }
            }

            val isRetrieveTaskSuccess = retriveTaskResponse.value
            when (isRetrieveTaskSuccess) {
                is ApiResult.Success -> {
                    val data = isRetrieveTaskSuccess.data
                    taskId.value = data.taskId.orEmpty()
                    taskTitle.value = data.taskName.orEmpty()
                    taskDescription.value = data.taskDescription.orEmpty()
                    rewardCurrency.value = data.rewardCurrency.orEmpty()
                    endDate.value = formatDate(data.endDate.orEmpty())
                    status_text.value = data.status.orEmpty()

                    rewardAmount.floatValue = data.rewardAmount
                    val dataBlobs = data.taskAttributesList.map { it.dataBlob.orEmpty() }
                    attachmentBase64List.value = dataBlobs
                    taskTypeImageName.value = data.taskTypeImageName.orEmpty()
                    isLoading.value = false
                    // base64ToBitmap returns null for text that is not valid base64 or not an
                    // image, and mapNotNull drops those nulls. Three blobs with one bad entry give
                    // two thumbnails.
                    val bitmaps = attachmentBase64List.value.mapNotNull { base64ToBitmap(it) }
                    thumbnailBitmaps.value = bitmaps
                }

                is ApiResult.Error -> {
                    asyncResponse =
                        "Async Error: ${isRetrieveTaskSuccess.exception.message}"
                }

                is ApiResult.Loading -> {
                    isLoading.value = true
                    asyncResponse = "Loading..."
                }

                else -> {
                    isLoading.value = true
                    asyncResponse = "No Data Available"
                }
            }
        } else {
            Log.e("STATUS", "incomplete, here")
            val isRetrieveTaskSuccess = retriveTaskResponse.value
            when (isRetrieveTaskSuccess) {
                is ApiResult.Success -> {
                    val data = isRetrieveTaskSuccess.data
                    taskId.value = data.taskId.orEmpty()
                    taskTitle.value = data.taskName.orEmpty()
                    taskDescription.value = data.taskDescription.orEmpty()
                    rewardCurrency.value = data.rewardCurrency.orEmpty()
                    // Unlike the pending path, this path takes the created date from
                    // statusChangeDate.
                    createdDate.value = formatDate(data.statusChangeDate.orEmpty())
                    endDate.value = formatDate(data.endDate.orEmpty())
                    status_text.value = data.status.orEmpty()
                    rewardAmount.floatValue = data.rewardAmount
                    val dataBlobs = data.taskAttributesList.map { it.dataBlob.orEmpty() }
                    attachmentBase64List.value = dataBlobs
                    taskTypeImageName.value = data.taskTypeImageName.orEmpty()
                    isLoading.value = false
                    val bitmaps = attachmentBase64List.value.mapNotNull { base64ToBitmap(it) }
                    thumbnailBitmaps.value = bitmaps
                }

                is ApiResult.Error -> {
                    asyncResponse =
                        "Async Error: ${isRetrieveTaskSuccess.exception.message}"
                }

                is ApiResult.Loading -> {
                    isLoading.value = true
                    asyncResponse = "Loading..."
                }

                else -> {
                    isLoading.value = true
                    asyncResponse = "No Data Available"
                }
            }
        }
    } else {
        Log.e("STATUS", "incomplete, here")
        val isRetrieveTaskSuccess = retriveTaskResponse.value
        when (isRetrieveTaskSuccess) {
            is ApiResult.Success -> {
                val data = isRetrieveTaskSuccess.data
                taskId.value = data.taskId.orEmpty()
                taskTitle.value = data.taskName.orEmpty()
                taskDescription.value = data.taskDescription.orEmpty()
                rewardCurrency.value = data.rewardCurrency.orEmpty()
                createdDate.value = formatDate(data.statusChangeDate.orEmpty())
                endDate.value = formatDate(data.endDate.orEmpty())
                status_text.value = data.status.orEmpty()
                rewardAmount.floatValue = data.rewardAmount
                val dataBlobs = data.taskAttributesList.map { it.dataBlob.orEmpty() }
                attachmentBase64List.value = dataBlobs
                taskTypeImageName.value = data.taskTypeImageName.orEmpty()
                isLoading.value = false
                val bitmaps = attachmentBase64List.value.mapNotNull { base64ToBitmap(it) }
                thumbnailBitmaps.value = bitmaps
            }

            is ApiResult.Error -> {
                asyncResponse =
                    "Async Error: ${isRetrieveTaskSuccess.exception.message}"
            }

            is ApiResult.Loading -> {
                isLoading.value = true
                asyncResponse = "Loading..."
            }

            else -> {
                isLoading.value = true
                asyncResponse = "No Data Available"
            }
        }
    }

    val isApproveBySdoSuccess12 = approveTaskResponseMFA.value
    when (isApproveBySdoSuccess12) {
        is ApiResult.Success -> {
            LaunchedEffect(isApproveBySdoSuccess12) {
                if (handledApproveMFA.value !== isApproveBySdoSuccess12) {
                    handledApproveMFA.value = isApproveBySdoSuccess12
                    onOTPClick.invoke()
                }
            }
        }

        is ApiResult.Error -> {
            Log.e("approved", isApproveBySdoSuccess12.toString())
            asyncResponse =
                "Async Error: ${isApproveBySdoSuccess12.exception.message}"
        }

        is ApiResult.Loading -> {
            asyncResponse = "Loading..."
        }

        else -> {
            asyncResponse = "No Data Available"
        }
    }

    val isApproveBySdoSuccess = approveTaskResponse.value
    when (isApproveBySdoSuccess) {
        is ApiResult.Success -> {
            showSignatureError.value = false
        }

        is ApiResult.Error -> {
            Log.e("approved", isApproveBySdoSuccess.toString())
            // The message text comes from StateManagement, not from the exception. Only a message
            // containing "signature failed", in any letter case, opens the dialog; any other error
            // leaves the screen as it is.
            val errorMessage = StateManagement.error_message
            if (errorMessage.contains("signature failed", ignoreCase = true)) {
                signatureErrorMessageState.value = "Signature Failed. Please Login again."
                showSignatureError.value = true
            }
        }

        is ApiResult.Loading -> {
            asyncResponse = "Loading..."
        }

        else -> {
            asyncResponse = "No Data Available"
        }
    }


    // Result of the decline sent with the MFA token. Only a response whose statusCode is "SUCCESS"
    // stores the reference id and approval date and switches isDeclined on and isApproved off.
    // TaskDetailsContent receives all four values.
    val isApproveBySdoSuccess1 = declineTaskResponseMFA.value
    when (isApproveBySdoSuccess1) {
        is ApiResult.Success -> {
            if (isApproveBySdoSuccess1.data.responseStatus.statusCode == "SUCCESS") {
                reference_id.value = isApproveBySdoSuccess1.data.referencedId
                approved_date.value = isApproveBySdoSuccess1.data.approvedDate
                Log.e("refID", reference_id.value)
                Log.e("approved", approved_date.value)
                isApproved.value = false
                isDeclined.value = true
            }
        }

        is ApiResult.Error -> {
            Log.e("approved", isApproveBySdoSuccess1.toString())
            asyncResponse =
                "Async Error: ${isApproveBySdoSuccess1.exception.message}"
        }

        is ApiResult.Loading -> {
            asyncResponse = "Loading..."
        }

        else -> {
            asyncResponse = "No Data Available"
        }

    }

    // Plain decline. Its Success needs no handling here; its Error is where the server asks for
    // MFA.
    val isEarningResponseSuccess = declineTaskResponse.value
    when (isEarningResponseSuccess) {
        is ApiResult.Success -> {

        }

        is ApiResult.Error -> {
            asyncResponse =
                "Async Error: ${isEarningResponseSuccess.exception.message}"


            // The response's JSON field mfa_token is both the bearer header and the stored MFA-TOKEN.
            if (StateManagement.mfa_response.isEmpty() == false && StateManagement.mfa_response.contains(
                    ","
                )
            ) {
                val jsonObject = JSONObject(StateManagement.mfa_response)
                val authToken = jsonObject.getString("mfa_token")
                AppCookieStore.addBearerToken(authToken.orEmpty())
                SharedPreferenceManager.set("MFA-TOKEN", authToken)
                context.startActivity(Intent(context, OtpLogin::class.java))
            }
            asyncResponse =
                "Async Error: ${isEarningResponseSuccess.exception.message}"
        }

        is ApiResult.Loading -> {
            asyncResponse = "Loading..."
        }

        else -> {
            asyncResponse = "No Data Available"
        }
    }

    val isApproveBySdoSuccess3 = approveTaskResult.value
    when (isApproveBySdoSuccess3) {
        is ApiResult.Success -> {
            // Unlike the MFA blocks, there is no handled-result check here: each new Success
            // object that enters the composition opens the status screen once.
            LaunchedEffect(isApproveBySdoSuccess3) { onOTPClick.invoke() }
        }

        is ApiResult.Error -> {
            asyncResponse = "Async Error: ${isApproveBySdoSuccess3.exception.message}"
            if (StateManagement.mfa_response.isEmpty() == false && StateManagement.mfa_response.contains(
                    ","
                )
            ) {
                val JSONObject = JSONObject(StateManagement.mfa_response)
                val authToken = JSONObject.getString("mfa_token")
                AppCookieStore.addBearerToken(authToken.orEmpty())
                SharedPreferenceManager.set("MFA-TOKEN", authToken)
                context.startActivity(
                    Intent(context, OtpLogin::class.java)
                        .putExtra(
                            "route",
                            "pendingSuccess/" + workflowId.value + "/" + Taskdetails.message + "/" + Taskdetails.actionStatus + "/" + Taskdetails.remarks + "/" + taskTitle.value
                        )
                )
            }
            asyncResponse = "Async Error: ${isApproveBySdoSuccess3.exception.message}"
        }

        is ApiResult.Loading -> {
            asyncResponse = "Loading..."
        }

        else -> {
            asyncResponse = "No Data Available"
        }
    }

    val isApproveBySdoSuccess2 = approveTaskResponseMFA.value
    when (isApproveBySdoSuccess2) {
        is ApiResult.Success -> {
            LaunchedEffect(isApproveBySdoSuccess2) {
                if (handledApproveMFA.value !== isApproveBySdoSuccess2) {
                    handledApproveMFA.value = isApproveBySdoSuccess2
                    onOTPClick.invoke()
                }
            }
        }

        is ApiResult.Error -> {
            asyncResponse =
                "Async Error: ${isApproveBySdoSuccess2.exception.message}"
        }

        is ApiResult.Loading -> {
            asyncResponse = "Loading..."
        }

        else -> {
            asyncResponse = "No Data Available"
        }
    }

    // The earnings list is fetched only for statuses "R" and "A". It supplies the task type image
    // by matching taskId; if several entries match, the last one wins, and if none matches the
    // value stays "".
    val isEarningResponseSuccess11 = earningResponse.value
    when (isEarningResponseSuccess11) {
        is ApiResult.Success -> {
            val data = isEarningResponseSuccess11.data
            data.taskList.forEach {
                if (it.taskId == taskId.value) {
                    taskTypeImageUrl.value = it.taskTypeImageName.orEmpty()
                }
            }

        }

        is ApiResult.Error -> {
            asyncResponse =
                "Async Error: ${isEarningResponseSuccess11.exception.message}"

        }

        is ApiResult.Loading -> {
            asyncResponse = "Loading..."
            isLoading.value = true
        }

        else -> {
            asyncResponse = "No Data Available"
            isLoading.value = true
        }
    }
    // Both confirm and dismiss hide the dialog and start an activity chosen by explicit package
    // and class name. Because dismissOnClickOutside is false, a tap outside does not close the
    // dialog.
    if (showSignatureError.value) {
        DialogWithImage(
            popUpComp = PopUpComp.WithImageaftertheText,
            popUpCompAdd = PopUpCompAdd.OneButton,
            message = signatureErrorMessageState.value,
            titleColor = LocalCustomColors.current.errorRed,
            buttonText = dynamicStringResource("OK", stringResource(R.string.OK)),
            onConfirm = {
                showSignatureError.value = false
                val intent = Intent().setClassName(
                    "com.example.parentsdk",
                    "com.example.parentsdk.MainActivity"
                )
                context.startActivity(intent)
            },
            onDismiss = {
                showSignatureError.value = false
                val intent = Intent().setClassName(
                    "com.example.parentsdk",
                    "com.example.parentsdk.MainActivity"
                )
                context.startActivity(intent)
            },
            contentDescription = "signatureexpired_error_pop",
            animationContent = { },
            dismissOnClickOutside = false
        )
    }

    // Keyed on the auth token result, so a new result posted by the OTP view model runs this once.
    // A Success sends the approval again with the token's access_token, using the workflow id from
    // the pending fetch.
    val auth_encript = authTokenResponse.value
    LaunchedEffect(auth_encript) {

        when (val isAuthResponseSuccess = authTokenResponse.value) {
            is ApiResult.Success -> {
                isOtpVisible.value = false
                transViewModel.approveTask(
                    uUid = EarningCommonKeys.guardianUuid,
                    taskId = workflowId.value,
                    actionStatus = "APPROVED",
                    taskType = EarningCommonKeys.status,
                    accessToken = isAuthResponseSuccess.data.access_token,
                    cookie = CommonStore.cookie
                )
            }

            is ApiResult.Error -> {
                asyncResponse =
                    "Async Error: ${isAuthResponseSuccess.exception.message}"
                Log.e("auth -->", asyncResponse)
            }

            is ApiResult.Loading -> {
                asyncResponse = "Loading..."
            }

            else -> {
                asyncResponse = "No Data Available"
            }
        }
    }

    // Track lifecycle state
    val lifecycleObserver = remember {
        // Created once and remembered, so this observer keeps the onBackClick from the first
        // composition. It reads workflowId.value at event time and therefore always sees the
        // current id.
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                StateManagement.mfa_response = ""
                showSignatureError.value = false
                // An OTP cancel ("ISOTPCANCEL" = "1") or a finish request ("SHOULDFINISH" =
                // "true") left in preferences leaves this screen. Both cases reset only
                // ISOTPCANCEL to "0"; SHOULDFINISH is not reset here.
                if (SharedPreferenceManager.get("ISOTPCANCEL") != null && SharedPreferenceManager.get(
                        "ISOTPCANCEL"
                    )
                        .equals("1")
                ) {
                    SharedPreferenceManager.set("ISOTPCANCEL", "0")
                    onBackClick.invoke()
                } else if (SharedPreferenceManager.get("SHOULDFINISH") != null && SharedPreferenceManager.get(
                        "SHOULDFINISH"
                    ).equals("true")
                ) {
                    SharedPreferenceManager.set("ISOTPCANCEL", "0")
                    onBackClick.invoke()
                }
                // A non-empty CommonStore.mfa_token means the OTP step has finished. The action
                // saved in Taskdetails.actionStatus by the bottom bar decides which request is
                // sent: "APPROVED" sends an approval, and any other value sends a decline with the
                // saved remarks.
                if (CommonStore.mfa_token != "") {
                    if (Taskdetails.actionStatus == "APPROVED") {
                        transViewModel.approveTaskMFA(
                            uUid = EarningCommonKeys.guardianUuid,
                            taskId = workflowId.value,
                            actionStatus = "APPROVED",
                            taskType = EarningCommonKeys.status,
                            accessToken = CommonStore.mfa_token,
                            cookie = CommonStore.cookie
                        )
                    } else {
                        transViewModel.declineTaskMFA(
                            uUid = EarningCommonKeys.guardianUuid,
                            taskId = workflowId.value,
                            actionStatus = Taskdetails.actionStatus,
                            taskType = EarningCommonKeys.status,
                            remarks = Taskdetails.remarks,
                            accessToken = CommonStore.mfa_token,
                            cookie = CommonStore.cookie
                        )
                    }
                    // used once: a later return to a task's details must not resubmit with it
                    CommonStore.mfa_token = ""
                }
            }
        }
    }

    // The observer is added when this screen enters the composition and removed when it leaves or
    // the owner changes. Adding it to an owner that is already resumed delivers the catch-up
    // events, ON_RESUME among them, so the resume check also runs when the screen first appears.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    // The screen content is shown only after both dates are filled, which needs a task Success.
    // Until then a blank full-screen column is shown.
    if (createdDate.value != "" && endDate.value != "") {
        // The app bar title follows the status: "A" and "R" use fixed texts, "REL" and "REJ" use
        // the Approved and Declined headers, and any other status uses the Pending header. Only
        // "A" passes a test tag to AppBar.
        Scaffold(topBar = {
            when (status) {
                "A" -> {
                    AppBar(
                        "apbar_earn",
                        titleType = TitleType.Text("Incomplete Task"),
                        leftImage = painterResource(com.solravia.mfbearnings.R.drawable.common_back),
                        onLeftClick = onBackClick
                    )
                }

                "R" -> {
                    AppBar(
                        titleType = TitleType.Text("Completed Task"),
                        leftImage = painterResource(com.solravia.mfbearnings.R.drawable.common_back),
                        onLeftClick = onBackClick
                    )
                }

                else -> {
                    AppBar(
                        titleType = when (status) {
                            "REL" -> TitleType.Text(Constants.Companion.TaskDetailsHeader.Approved.value)
                            "REJ" -> TitleType.Text(Constants.Companion.TaskDetailsHeader.Declined.value)
                            else -> TitleType.Text(Constants.Companion.TaskDetailsHeader.Pending.value)
                        },
                        leftImage = painterResource(com.solravia.mfbearnings.R.drawable.common_back),
                        onLeftClick = onBackClick
                    )
                }
            }
        },
            bottomBar = taskDetailsBottomBar(
                status, showBottomSheet, transViewModel,
                workflowId, isApproved, status_text, remarks
            ),
            content = { padding -> TaskDetailsContent(
                otpViewModel,
                scrollState,
                isOtpVisible,
                status,
                transViewModel,
                onReturnClick,
                onDashboardClick,
                taskTypeImageName,
                taskTypeImageUrl,
                taskTitle,
                taskDescription,
                rewardCurrency,
                rewardAmount,
                endDate,
                authorizedDate,
                createdDate,
                thumbnailBitmaps,
                showConfirmDialog,
                remember { mutableStateOf(false) },
                taskId,
                showBottomSheet,
                pendingnotetasks,
                workflowId,
                showOtpDialog,
                isDeclined,
                reference_id,
                approved_date
            )(padding) }
        )
    } else {
        // The AnimatedVisibility below has no content, so this branch shows only the white
        // background whatever isLoading holds.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalCustomColors.current.whiteBg),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AnimatedVisibility(
                visible = isLoading.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
            }
        }


    }
}

@Composable
@Preview(showBackground = true)
fun ConfirmTaskPreview() {
}

/**
 * Base64.decode throws IllegalArgumentException on bad input, and that exception is caught here.
 * BitmapFactory returns null when the bytes are not an image. Both cases give null.
 */
@Composable
fun base64ToBitmap(base64String: String): Bitmap? {
    return try {
        val bytes = Base64.decode(base64String, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * The input must be ISO-8601 with an offset, such as a "Z" or "+05:30" suffix; otherwise
 * OffsetDateTime.parse throws DateTimeParseException. The offset in the text is kept, with no
 * conversion to the device's zone. The output is a two-digit day, a three-letter English month and
 * a four-digit year.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun formatDate(timestamp: String): String {
    val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    val dateTime = OffsetDateTime.parse(timestamp, formatter)
    val locale = Locale.ENGLISH
    return dateTime.format(DateTimeFormatter.ofPattern("dd MMM yyyy", locale))
}

/**
 * Same parsing rules as formatDate. "hh" is the 12-hour clock and "a" is the English AM/PM marker,
 * so a local time of 14:05 ends in ", 02:05 PM".
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun formatDatewithTime(timestamp: String): String {
    val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    val dateTime = OffsetDateTime.parse(timestamp, formatter)
    val locale = Locale.ENGLISH
    return dateTime.format(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", locale))
}

/**
 * Same parsing as formatDate, but only the 12-hour time is kept: 09:30 becomes "09:30 AM" and
 * 21:30 becomes "09:30 PM".
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun formatTime(timestamp: String): String {
    val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    val dateTime = OffsetDateTime.parse(timestamp, formatter)
    val locale = Locale.ENGLISH
    return dateTime.format(DateTimeFormatter.ofPattern("hh:mm a", locale))
}

/**
 * The remove request is made once each time this function enters the composition. It returns true only
 * while the observed result is Success, and false while loading, on error, or before any result.
 */
@Composable
fun removeTask(taskID: String, viewModel: TransactionViewModel): Boolean {
    // Keyed on taskID, so a different id sends a new remove request, while recompositions with the
    // same id do not.
    LaunchedEffect(taskID) { viewModel.removeTask(taskID) }
    val removeTaskResponse by viewModel.removeTask.observeAsState()
    when (removeTaskResponse) {
        is ApiResult.Success -> {
            // The dialog has no-op callbacks and is composed for as long as the result stays
            // Success.
            DialogWithImage(
                popUpComp = PopUpComp.WithImageaftertheText,
                popUpCompAdd = PopUpCompAdd.OneButton,
                titleColor = Color.Green,
                onConfirm = { },
                onDismiss = { },
                animationContent = { },
                message = "Task Removed Successfully!",
                subtitle = "",
                buttonText = "Ok"
            )
            return true
        }

        is ApiResult.Error -> {
            return false
        }

        ApiResult.Loading -> {
        }

        // Null means the LiveData has not posted a result yet.
        null -> {
            Log.e("Remove Task", "Error")
        }
    }
    return false
}

/**
 * Hosts the task details screen. It decides which fetch to start from the "status" extra and
 * supplies the navigation callbacks that RenderComponentsTaskdetails calls.
 */
class Taskdetails : ComponentActivity() {

    /**
     * Both view models are assigned in onCreate before setContent. Reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var transViewModel: TransactionViewModel
    lateinit var otpViewModel: OTPViewModel
    var taskID = ""
    var childId = ""

    companion object {

        var taskIDs: String = ""
        var message: String = ""
        var mainworkflowID: String = ""
        var actionStatus: String = ""
        var remarks: String = ""
        var refID: String = ""
        var dateSucc: String = ""
        var showDialog: Boolean = false
    }

    var from = ""

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the view model calls below start any request.
        NetworkManager.getInstance().initializeRetrofit(Constants.BASE_URL)

        // ViewModelProvider(this) scopes both view models to this activity, so they and their
        // posted results survive configuration changes.
        transViewModel = ViewModelProvider(this)[TransactionViewModel::class.java]
        otpViewModel = ViewModelProvider(this)[OTPViewModel::class.java]
        val extras = intent.extras
        // Without extras, taskID and from stay "", so the else branch below sends the pending
        // fetch with an empty task id.
        if (extras != null) {
            // When extras are present, "taskID" and "status" must be set, because each `!!` throws
            // on a missing key; a notified request (the SDK's ThirdPartyApp) comes without "childID".
            taskID = extras.getString("taskID")!!
            from = extras.getString("status")!!
            childId = extras.getString("childID").orEmpty()
            Log.e("TaskID", taskID)
        }
        taskIDs = taskID
        if (from == "R" || from == "A") {
            transViewModel.fetchEarnings(from, childId)
            transViewModel.getRetriveTask(taskID)
        } else {
            transViewModel.getRetrivePendingTask(
                EarningCommonKeys.guardianUuid, taskID, EarningCommonKeys.status
            )
        }
        enableEdgeToEdge()
        setContent {
            MbdbfgTheme {

                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                ) { innerPadding ->
                    RenderComponentsTaskdetails(onBackClick = ::finishActivityWithBack,
                        transViewModel = transViewModel,
                        status = from,
                        onDashboardClick = ::openEarningsTaskList,
                        onOTPClick = ::openRequestStatusScreen,
                        otpViewModel = otpViewModel,
                        onThridPartyClick = ::openDashboardApp,
                        onReturnClick = ::returnToThirdPartyApp)
                }
            }
        }
    }

    /**
     * Finishes the activity and also dispatches a back press.
     */
    private fun finishActivityWithBack() {
        finish()
        onBackPressedDispatcher.onBackPressed()
    }

    private fun openDashboardApp() {
        val launchIntent = Intent().setClassName(
            "com.example.parentsdk", "com.example.parentsdk.MainActivity"
        )
        launchIntent.putExtra("navigateTo", "Dashboard")
        // NEW_TASK with CLEAR_TOP: if the target activity is already in its task, the activities
        // above it are closed.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(launchIntent)
        finish()
    }

    /**
     * Called through onOTPClick once an approval succeeds; it passes the companion values on to
     * RequestStatusScreen.
     */
    private fun openRequestStatusScreen() {
        val intent = Intent(this, RequestStatusScreen::class.java).apply {
            putExtra("message", message)
            putExtra("workflowID", mainworkflowID)
            putExtra("actionStatus", actionStatus)
            putExtra("remarks", remarks)
            // The reference the bank gave the approval
            putExtra("refID", ((transViewModel.approveTaskResponseMFA.value ?: transViewModel.approveTaskResponse.value) as? ApiResult.Success)?.data?.referencedId)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
    }

    private fun openEarningsTaskList() {
        Log.e("Earnings", "Earnings")
        val intent = Intent(this, EarningsandTaskList::class.java).apply {
            putExtra("status", "A")
            putExtra("childID", childId)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) // Clears the activities above the target in the back stack
        }
        startActivity(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Sets RESULT_OK with "navigateTo" set to "thirdPartyApp". Only an activity that started this
     * one for a result receives it.
     */
    private fun returnToThirdPartyApp() {
        val returnIntent = Intent()
        returnIntent.putExtra("navigateTo", "thirdPartyApp")
        setResult(RESULT_OK, returnIntent)
        finish()
    }


}

/**
 * The task details' actions: a request waiting for the guardian ("PA", "S") is approved (the
 * approval may ask for the OTP first) or declined with a reason (the sheet of the details).
 */
fun taskDetailsBottomBar(
    status: String,
    showBottomSheet: MutableState<Boolean>,
    transViewModel: TransactionViewModel,
    workflowId: MutableState<String>,
    isApproved: MutableState<Boolean>,
    statusText: MutableState<String>,
    remarks: MutableState<String>
): @Composable () -> Unit = {
    if ((status == "PA" || status == "S") && workflowId.value.isNotEmpty()) {
        // The row is shown only for a waiting request whose workflow id has arrived. Each button
        // has weight 1f, so on a 360dp-wide bar without a navigation inset each gets (360 − 2·16 −
        // 16) / 2 = 156dp.
        Row(
            Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Decline only records "REJECTED" and opens the reason sheet that TaskDetailsContent
            // receives through showBottomSheet. The decline request is not sent from this button.
            CustomButton(tag = "taskdetails_decline_btn", onClick = {
                Taskdetails.actionStatus = "REJECTED"
                showBottomSheet.value = true
            }, text = "Decline", contentColor = LocalCustomColors.current.primaryDarkBlue,
                containerColor = LocalCustomColors.current.whiteBg, modifier = Modifier.weight(1f))
            CustomButton(tag = "taskdetails_approve_btn", onClick = {
                Taskdetails.actionStatus = "APPROVED"
                Taskdetails.remarks = remarks.value
                isApproved.value = true
                transViewModel.approveTask(EarningCommonKeys.guardianUuid, workflowId.value, "APPROVED",
                    EarningCommonKeys.status, "", CommonStore.cookie)
            }, text = "Approve", containerColor = LocalCustomColors.current.primaryDarkBlue, modifier = Modifier.weight(1f))
        }
    }
}
