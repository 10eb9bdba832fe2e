/*
 * Drives the screen that confirms new limits. It watches the view model's update result and dialog
 * message, and builds an app bar plus a content column that share the limit and loading states
 * held here. A Success result copies the reference number and a formatted date into
 * ML_SessionKeys, navigates to SmSuccessfulScreen and clears the result. An Error result instead
 * reads StateManagement.mfa_response, sets a bearer token from it, and may start the OtpLogin
 * activity for a one-time-password step.
 */
package com.solravia.parentmodule.View.ML_UI

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.TopAppBar
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.solravia.corenetwork.AppCookieStore
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.otpmodule.View.OtpLogin
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.SmUpdateResponseModel
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel
import java.time.OffsetDateTime
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun SmConfirmLimits(
    navController: NavHostController? = null,
    mlViewModel: MlLimitsViewModel,
    otpViewModel: OTPViewModel
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val mContext = LocalContext.current
    // The safe cast gives null outside MainActivity, but both the OTP launch and the content
    // column use this value with !!, so the screen expects to be hosted by MainActivity.
    val mActivity = mContext as? MainActivity

    val lifecycle = lifecycleOwner.lifecycle

    var asyncResult by remember { mutableStateOf("") } // Store async response message
    var mfaStatus by remember { mutableStateOf("") }
    var mfaMessage by remember { mutableStateOf("") } // Store MFA response message
    var showDialog by remember { mutableStateOf(false) }
    var isOtpSuccess by remember { mutableStateOf(false) }
    var isSMConfirmed by remember { mutableStateOf(false) }

    // Collect the data from the ViewModel as a state
    val dialogMessage by mlViewModel.dialogMessage.observeAsState()

    var isMfaSuccess by remember { mutableStateOf(false) }

    val successfulSmUpdateResponse by mlViewModel.smUpdateResponse.observeAsState()
    val isSuccessfulSmUpdateResponseMFA by mlViewModel.smUpdateResponseMFA.observeAsState()

    val successfulOtpAuthResponse by otpViewModel.authTokenResponse.observeAsState()


    // Holds the same value as successfulSmUpdateResponse and is used only as the key of the effect
    // below.
    val authData = successfulSmUpdateResponse



    // The effect reruns each time the LiveData delivers a new value, including the null posted
    // after a Success. Null matches neither branch and does nothing.
    LaunchedEffect(authData) {
        val result = successfulSmUpdateResponse
        if (result is ApiResult.Success) {
            isSMConfirmed = false;
            // The Success payload is used directly, so a Success for this call must carry an
            // SmUpdateResponseModel.
            val responseData = result.data

            ML_SessionKeys.refNo = responseData.refNo
            // The date goes through formatDatewithTime, so an empty or unparsable date is stored
            // as an empty string.
            ML_SessionKeys.date = formatDatewithTime(responseData.date)
            navController?.navigate("SmSuccessfulScreen")

            // Clearing the result means that if the effect runs again with its current value, it
            // finds null instead of the same Success and does not navigate a second time.
            mlViewModel._SmUpdateResponse.postValue(null) // Reset the state
        } else if (result is ApiResult.Error) {

            // The message is kept in asyncResult. The MFA handling below runs for every Error,
            // whatever the message says.
            val mError = result.exception.message
            asyncResult = "Async Error: $mError"

            // The mfa_token field is preferred. When it is missing or empty, optString returns an
            // empty string and the first auth token from OTPSessionValues is used instead.
            if (StateManagement.mfa_response?.isNotBlank() == true) {
                try {
                    val jsonResponse = JSONObject(StateManagement.mfa_response)
                    val mfaToken = jsonResponse.optString("mfa_token")
                    if (mfaToken.isNotEmpty()) {
                        AppCookieStore.addBearerToken(mfaToken)
                    } else {
                        AppCookieStore.addBearerToken(OTPSessionValues.firstAuthToken)
                    }
                } catch (e: JSONException) {
                    // Invalid JSON leaves the bearer token as it was, and the flow continues
                    // below.
                    e.printStackTrace() // Handle invalid JSON format
                }

            }

            // This reads the same response a second time: its JSON mfa_token, when not empty, is
            // saved under MFA-TOKEN for the OTP step. Invalid JSON stores nothing.
            if (StateManagement.mfa_response!!.isNotEmpty() && StateManagement.mfa_response.contains(",")) {
                val m_mfa_token = try { JSONObject(StateManagement.mfa_response).optString("mfa_token") } catch (e: JSONException) { "" }
                if (m_mfa_token.isNotEmpty()) {
                    SharedPreferenceManager.set("MFA-TOKEN", m_mfa_token)
                }

                // The activity is started only when the response is non-empty and contains a
                // comma. For example, a JSON object holding just one field does not trigger it,
                // even if that field is mfa_token.
                val intent = Intent(mActivity, OtpLogin::class.java)
                intent.putExtra("route", "SmSuccessfulScreen")
                mActivity!!.launchChildActivity(intent)

                isMfaSuccess = true;
            }


        }
    }

    // The dialog stays up while dialogMessage is non-null. Both the OK button and dismissing the
    // dialog call onDialogShown on the view model.
    dialogMessage?.let { message ->
        AlertDialog(
            onDismissRequest = {
                mlViewModel.onDialogShown()
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        mlViewModel.onDialogShown()
                    }
                ) {
                    Text(text = "OK")
                }
            },
            title = {
            },
            text = {

                Text(text = message)

            }
        )
    }

    // The font families are rebuilt from the font resources on each recomposition and passed down
    // to the app bar and the column.
    val font_medium = FontFamily(Font(R.font.intermedium))
    val font_semibold = FontFamily(Font(R.font.intersemibold))
    // The limits to confirm, written by the cards from ML_SessionKeys, and the request's loading state.
    val dailyTxnLimit = remember { mutableStateOf("") }
    val perTxnLimit = remember { mutableStateOf("") }
    // Starts false and is handed to the column together with both limit states, so the column can
    // read and change them.
    val isLoading = remember { mutableStateOf(false) }

    // Whatever SmConfirmLimitsAppBar returns is itself called with the trailing (). The column
    // gets navController and mActivity through !!, so both must be non-null here.
    Scaffold(
        topBar = { SmConfirmLimitsAppBar(navController, font_semibold)() }
    ) { paddingValues ->
        SmConfirmLimitsColumn(paddingValues, mlViewModel, font_medium, navController!!, mActivity!!, dailyTxnLimit, perTxnLimit, isLoading)
    }
}


@Composable
@Preview
fun MLCPreview() {
}

@SuppressLint("NewApi")
fun formatDatewithTime(timestamp: String): String {
    if (timestamp.isNotEmpty()) {
        return try {
            // atZoneSameInstant keeps the moment in time and changes only the wall-clock fields,
            // so the same server instant shows different hours on devices in different zones.
            val zonedDateTime = OffsetDateTime.parse(timestamp)
                .atZoneSameInstant(ZoneId.systemDefault())

            // Locale.ENGLISH keeps the month abbreviation and AM/PM in English whatever the device
            // locale. Because hh counts hours 1 to 12, the a marker is what tells morning from
            // afternoon.
            val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH)

            zonedDateTime.format(formatter)
        } catch (e: Exception) {
            // The failure is only logged. The caller gets an empty string back and cannot tell a
            // bad timestamp from an empty one.
            Log.e("Exception", e.toString())
            "" // Return empty if parsing fails
        }
    }
    return ""
}
