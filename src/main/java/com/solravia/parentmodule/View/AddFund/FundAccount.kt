/*
 * Builds the add-fund screen, which moves money from the parent's account to one dependent and
 * hands off to an OTP step when the server asks for one. FundAccount fetches dependents once.
 * Separate LaunchedEffect blocks then react to LiveData results from three view models: the
 * dependent list fills the child details, the account details fill the parent balance and shared
 * Constants, and a successful validation triggers the fund call. A failed fund call either raises
 * an error popup or starts OtpLogin. Remembered MutableState holders are shared with the content
 * and bottom-bar lambdas. FundTransfer draws the from/to summary, and callingOTPAuth publishes key
 * material for the OTP handshake.
 */
package com.solravia.parentmodule.View.AddFund

import android.content.Intent
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.solravia.corenetwork.AppCookieStore
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.ChildDetails
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.DismissKeyboardOnTap
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.View.AuthandCookieTriggerClass
import com.solravia.otpmodule.View.OtpLogin
import com.solravia.otpmodule.View.clientKey
import com.solravia.otpmodule.model.KeyChainRequest
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.FundValidationRequest
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.Dashboard.maskLastFour
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.AddFund.FundAccountViewModel
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Screen entry point. It owns all UI state and only reacts to results here; the content and
 * bottom-bar lambdas it receives the state holders through can write to them.
 */
@Composable
fun FundAccount(
    navController: NavHostController,
    onBackClick: () -> Unit,
    viewModel: FundAccountViewModel,
    otpViewModel: OTPViewModel, viewModelDash: DashboardViewModel) {

    // Keyed on Unit, so it runs once when FundAccount enters composition and not on every
    // recomposition; only the dependents request is issued here.
    LaunchedEffect(Unit) {
        Log.e("Child Id", Constants.childId)
        viewModel.fetchDependents()
    }

    /* States for API Result*/
    val dependentResponse by viewModel.dependentResponse.observeAsState()
    // The balance and account-details results are read from the dashboard view model without being
    // requested in this function, so the screen shows whatever that view model has posted.
    val availableBalanceResponse by viewModelDash.availableBalanceResponse.observeAsState()
    val acctdetResponse by viewModelDash.accdetResponse.observeAsState()
    val fundvalidationresponse by viewModel.fundValidationResponse.observeAsState()
    val fundresponse by viewModel.fundResponse.observeAsState()
    val authTokenResponse by otpViewModel.authTokenResponse.observeAsState()

    /* States for changing UI*/
    val availBalance = rememberSaveable { mutableStateOf("") }
    val btnNext = remember { mutableStateOf(false) }
    // Starts true so a loader shows until the first successful result below sets it false.
    val isLoading = remember { mutableStateOf(true) }
    val isinlineerror = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    // Shared with the bottom-bar lambda; its value becomes the amount in both SuccessDetails and
    // the fund request.
    var formatted= remember { mutableStateOf("") }
    val tfDebitError = remember { mutableStateOf(false) }
    val rewardsHasInteracted = remember { mutableStateOf(false) }
    val rewardsHasFocus = remember { mutableStateOf(false) }
    val rewardsIsError = remember { mutableStateOf(false) }
    // rememberSaveable keeps the entered amount across configuration changes, unlike the plain
    // remember holders.
    var rewardsValue = rememberSaveable { mutableStateOf("") }
    var remarks=   remember { mutableStateOf("") }
    // Holds an empty ChildDetails until a dependent whose userId matches Constants.childId
    // arrives.
    val childDetails= remember { mutableStateOf(ChildDetails()) }

    val appId= remember { mutableStateOf("") }
    val appKey= remember { mutableStateOf("") }
    val accountNum= remember { mutableStateOf("") }
    val accountType= remember { mutableStateOf("") }
    val balance = remember { mutableStateOf("") }
    var currency= remember { mutableStateOf("") }
    var amount=   remember { mutableStateOf("") }
    val accountInfo = remember { mutableStateOf("") }

    // The safe cast yields null instead of throwing when the hosting activity is not a
    // MainActivity.
    val context = LocalContext.current as? MainActivity

    /* Lifecycle Owner Instance */
    val lifecycleOwner = LocalLifecycleOwner.current

    val asyncResult = remember { mutableStateOf("") }
    // Saved so an open error popup survives recreation.
    val errorPopup = rememberSaveable { mutableStateOf(false) }

    // Each effect is keyed on its observed result, so it restarts whenever a new ApiResult is
    // posted; Error, Loading and null leave the state unchanged.
    LaunchedEffect(availableBalanceResponse) {
        when (val result = availableBalanceResponse) {
            is ApiResult.Success -> {
                isLoading.value = false
                val response = result.data
                // A null balance becomes an empty string, which the content shows as is.
                availBalance.value = response.accountBalance ?: ""
                Log.e("child Details", childDetails.value.toString())
            }

            is ApiResult.Error -> {}

            ApiResult.Loading, null -> {}
        }
    }

    LaunchedEffect(dependentResponse) {
        when (val result = dependentResponse) {
            is ApiResult.Success -> {
                isLoading.value = false
                val dependentItem = result.data
                // Every dependent is checked, so if two share the child id the last one wins; with
                // no match, childDetails keeps its previous value.
                for (dependent in dependentItem) {
                    if (dependent.userId == Constants.childId) {
                        childDetails.value = ChildDetails(
                            dependent.userName,
                            dependent.account.accountName,
                            dependent.account.accountNo,
                            dependent.account.currency ?: "",
                            dependent.accountUuid,
                            dependent.account.accountBalance
                        )

                    }
                }
                Log.e("child Details", childDetails.value.toString())
            }

            is ApiResult.Error -> {}

            ApiResult.Loading, null -> {}
        }
    }

    LaunchedEffect(acctdetResponse) {
        when (val result = acctdetResponse) {
            is ApiResult.Success -> {
                isLoading.value = false

                var preData = result.data

                // Besides filling local state, this branch writes the parent CIF, account number
                // and account type into Constants, where FundTransfer and callingOTPAuth read
                // them.
                accountType.value = preData.accountTypeDesc
                accountNum.value = preData.accountNo
                appKey.value = preData.appKey
                appId.value = preData.appId
                Constants.parentCIF = preData.hostCifId ?: ""
                // For example, currency "USD" and balance "1234.5" give "USD 1234.50", and a
                // non-numeric or null balance gives "USD 0.00". Locale.US keeps the decimal point
                // a dot whatever the device locale.
                balance.value = (preData?.currency ?: "") +" "+String.format(Locale.US, "%.2f", preData?.accountBalance?.toDoubleOrNull() ?: 0.0)
                amount.value = preData.accountBalance
                currency.value = preData.currency

                Constants.parentAccountNum = accountNum.value
                Constants.parentAccountType = accountType.value

            }

            is ApiResult.Error -> {}

            ApiResult.Loading, null -> {}
        }
    }

    // After a successful validation, the entered details are copied into SuccessDetails for the
    // success screen, and the actual transfer is then submitted.
    LaunchedEffect(fundvalidationresponse) {
        when (val result = fundvalidationresponse) {
            is ApiResult.Success -> {
                // Set to true rather than false because the fund call is still to come; the
                // fund-response effect clears it.
                isLoading.value = true
                SuccessDetails.apply {
                    this.fundremarks = remarks.value
                    this.fundamount = formatted.value
                    this.funcurr = childDetails.value.currency
                    this.fundacctname = childDetails.value.accountUuid
                    this.fundacctname = childDetails.value.title
                    this.fundUUID = childDetails.value.accountUuid
                }

                // Positional arguments: child account uuid, child title, amount, remarks, parent
                // uuid, child currency, then the literal "NOW".
                var dataRequest = FundValidationRequest(
                    childDetails.value.accountUuid,
                    childDetails.value.title,
                    formatted.value,
                    remarks.value,
                    Constants.parentUuid,
                    childDetails.value.currency,
                    "NOW"
                )
                OTPSessionValues.apply {
                    // Inside apply, this refers to OTPSessionValues, so the request carries the
                    // session's first auth token and stored cookie.
                    viewModel.fundChild(dataRequest, this.firstAuthToken, this.storedCookie)
                }

                // Resetting to null means a later observer sees null rather than the old Success,
                // so the transfer is not submitted twice.
                viewModel._fundValidationResponse.postValue(null)

            }

            is ApiResult.Error -> {
                isLoading.value = false;
                // Only logged; this branch sets no popup or inline error.
                asyncResult.value = "Async Error: ${result.exception.message}";
                Log.e("auth -->", asyncResult.value)

            }

            ApiResult.Loading, null -> {}
        }
    }


    // A successful transfer only clears the loader and the LiveData. An error is where the MFA
    // challenge is handled.
    LaunchedEffect(fundresponse) {
        when (val result = fundresponse) {
            is ApiResult.Success -> {
                isLoading.value = false
                result.data.toString()
                viewModel._fundResponse.postValue(null)
            }

            is ApiResult.Error -> {
                isLoading.value = false;

                // An empty or non-JSON MFA response falls back to the first auth token
                val mfa_token = try {
                    // StateManagement.mfa_response is read as raw JSON text, and only its
                    // mfa_token field is used here.
                    JSONObject(StateManagement.mfa_response).getString("mfa_token")
                } catch (e: JSONException) {
                    null
                }

                // The bearer token is updated on every fund error before branching, so the popup
                // path and the OTP path both leave a token in AppCookieStore.
                AppCookieStore.addBearerToken(mfa_token
                    ?: OTPSessionValues.firstAuthToken)
                asyncResult.value = "Async Error: ${result.exception.message}";
                // The branch depends on the raw text, not on whether the token was parsed.
                // {"mfa_token":"a"} has no comma and takes the popup path, while
                // {"mfa_token":"a","k":1} goes to OTP.
                if (StateManagement.mfa_response.length == 0 || !StateManagement.mfa_response.contains(
                        ","
                    )
                ) {
                    // The popup opens only when an error message is set and non-empty; otherwise
                    // the error passes silently apart from the cleared loader.
                    if(StateManagement.error_message != null && StateManagement.error_message != ""){
                        errorPopup.value = true
                    }
                }else {
                    // The response's mfa_token, read above, is stored for the OTP step
                    mfa_token?.let { SharedPreferenceManager.set("MFA-TOKEN", it) }
                    // The OTP activity is launched through MainActivity.launchChildActivity, with
                    // the route name passed as the "route" extra.
                    var intent = Intent(context, OtpLogin::class.java)
                    intent.putExtra("route", "SuccessFundScreen")
                    context!!.launchChildActivity(intent)

                }
                // Cleared after either branch so the same error is not handled again when the
                // effect is re-observed.
                viewModel._fundResponse.postValue(null)
            }

            ApiResult.Loading, null -> {}
        }
    }


    /* Viewing the Screen*/
    DismissKeyboardOnTap {
        // The navigation-bar and IME padding keep the bottom bar above the keyboard. Each helper
        // returns a composable lambda that is invoked immediately, and all of them share the same
        // state holders as the effects above.
        Scaffold(
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            topBar = { FundAccountNavigateLambda(navController)() },
            /* Holds a continue button */
            bottomBar = {
                FundAccountContentLambda(rewardsValue, viewModel, navController, formatted, isLoading, childDetails, remarks, btnNext)()
            },
            content = { paddingValues ->
                FundAccountContent(rewardsValue, childDetails, rewardsHasFocus, rewardsHasInteracted, rewardsIsError, btnNext,
                    isinlineerror, errorMessage, availBalance, balance, navController, errorPopup, remarks)(paddingValues)
            }
        )
    }
}


/**
 * Draws a "from" card with the parent account label, formatted balance and masked
 * Constants.parentAccountNum, followed by a "to" block with the child's name and masked account
 * number; spacing is not used in the layout.
 */
@Composable
fun FundTransfer(
    spacing: Dp = 0.dp,
    childDetails: ChildDetails,
    balance: String
) {
    // Last four digits of the child and parent account numbers
    val childLastFour = if (childDetails.accno.length >= 4) childDetails.accno.substring(childDetails.accno.length - 4) else childDetails.accno
    val parentLastFour = if (Constants.parentAccountNum.length >= 4) Constants.parentAccountNum.substring(Constants.parentAccountNum.length - 4) else Constants.parentAccountNum

    Spacer(modifier = Modifier.height(10.dp))

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)) {
        CustomLabel(
            "add_fund_lbl_from",
            dynamicStringResource("TRANSFER_MONEY_FROM", stringResource(R.string.TRANSFER_MONEY_FROM)),
            14.sp,
            color = LocalCustomColors.current.primaryDarkBlue,
            align = TextAlign.Center,
            family = Constants.interFontFamily,
            textStyle = AppFonts.h18
        )

        // The contentDescription gives the card a stable semantics label for accessibility and UI
        // tests.
        Card(
            modifier = Modifier
                .semantics { contentDescription = "child_profile_lst" }
                .fillMaxWidth()
                .background(Color.White),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            shape = RoundedCornerShape(8.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically

            ) {
                CustomLabel(
                    "lbl_account_type_from",
                    dynamicStringResource("PARENT_ACCOUNT", stringResource(R.string.PARENT_ACCOUNT)),
                    14.sp,
                    color = Color.Black,
                    align = TextAlign.Start,
                    family = Constants.interFontFamily,
                    textStyle = AppFonts.h18
                )
                // balance is the currency-prefixed, two-decimal string built in FundAccount's
                // account-details effect.
                CustomLabel(
                    "lbl_balance",
                    balance,
                    14.sp,
                    color = Color.Black,
                    align = TextAlign.End,
                    family = Constants.interFontFamily,
                    textStyle = AppFonts.h18
                )

            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reads the global set by the account-details effect, so it shows the parent
                // number only after that result has arrived.
                CustomLabel(
                    "lbl_account_num_from",
                    maskLastFour(Constants.parentAccountNum),
                    14.sp,
                    color = Color.Black,
                    align = TextAlign.Start,
                    family = Constants.interFontFamily,
                    textStyle = AppFonts.h18
                )
                // Uses the h24 style, unlike the other labels in the card, which use h18.
                CustomLabel(
                    "lbl_your_balance",
                    dynamicStringResource("YOUR_BALANCE", stringResource(R.string.YOUR_BALANCE)),
                    14.sp,
                    color = Color.Black,
                    align = TextAlign.End,
                    family = Constants.interFontFamily,
                    textStyle = AppFonts.h24
                )

            }
        }
    }

    Spacer(modifier = Modifier.height(10.dp))

    Column (modifier = Modifier
        .fillMaxWidth()){
        CustomLabel(
            "lbl_to",
            dynamicStringResource("TRANSFER_MONEY_TO", stringResource(R.string.TRANSFER_MONEY_TO)),
            14.sp,
            color = LocalCustomColors.current.primaryDarkBlue,
            align = TextAlign.Center,
            family = Constants.interFontFamily,
            textStyle = AppFonts.h18
        )
        // Shows childDetails.userId, filled from the matching dependent in FundAccount.
        Text(
            text = childDetails.userId,
            modifier = Modifier.padding(start = 8.dp),
            color = LocalCustomColors.current.primaryBlack,
            textAlign = TextAlign.Start,
            style = AppFonts.h18
        )
        // Masked with the same helper as the parent number, so both accounts are shown in one
        // format.
        Text(
            text = maskLastFour(childDetails.accno),
            modifier = Modifier.padding(start = 8.dp, top = 5.dp),
            color = LocalCustomColors.current.primaryBlack,
            textAlign = TextAlign.Start,
            style = AppFonts.h18
        )
    }
}

//function to call auth and cookie
@Composable
fun callingOTPAuth(viewModel: OTPViewModel) {

    var publicKeyValue = ""
    var clientPrivateKeyString = ""
    // Copies the parent CIF set by FundAccount's account-details effect into the OTP module's
    // Constants; called before that result arrives, it copies whatever Constants.parentCIF holds
    // at that moment.
    com.solravia.otpmodule.Constants.parentCifReg = Constants.parentCIF

    // Generate the client public and private keys
    val clientPublicAndPrivateKey = remember { clientKey("X25519") }

    // Extract the private and public keys
    clientPublicAndPrivateKey?.let {
        // The keys are turned into strings with toString, and these strings are what gets sent and
        // stored.
        clientPrivateKeyString = it.privateKey.toString()
        publicKeyValue = it.publicKey.toString()

        println("Public Key :: ${it.publicKey}")
    }

    println("Public Key: $publicKeyValue")

    // Sent once, keyed on Unit, with the public key string from the first composition and the same
    // algorithm name used to create the pair.
    LaunchedEffect(Unit) {
        viewModel.getPubKey(KeyChainRequest(publicKeyValue, "X25519"))
    }

    // Runs on every recomposition, but because the pair is remembered it stores the same private
    // key each time. The same strings then go to AuthandCookieTriggerClass.
    CommonKeyStore.private_key = clientPrivateKeyString
    AuthandCookieTriggerClass(viewModel, clientPrivateKeyString, publicKeyValue)
}
