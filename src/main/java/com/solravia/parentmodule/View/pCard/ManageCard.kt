/*
 * Builds the Manage Card screen for one dependent's card. ManageCard turns the view model's card,
 * menu and block-type results into state, picks the card at the given position, and renders it
 * with one option row per menu description. Each row (ManageCardOptionItem) handles taps by
 * navigating or fetching limits. Blocking runs an MFA round trip: an error response carrying an
 * mfa_token launches the OTP activity, and on resume a row sends blockCardMFA with the token from
 * CommonStore. Top-level vars carry block choices and the OTP-launch flag between rows and
 * recompositions, outside Compose state.
 */
package com.solravia.parentmodule.View.pCard

import android.content.Intent
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.otpmodule.View.OtpLogin
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Pcard.BlockCard
import com.solravia.parentmodule.Model.Pcard.Card
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import org.json.JSONException
import org.json.JSONObject

/**
 * Top-level mutable values shared by every row and every screen instance. They are plain vars, not
 * Compose state, so writing them does not by itself cause recomposition. isDomestic is set just
 * before a limits route is built and is embedded in that route.
 */
var isDomestic = false;
/**
 * Read by the resume observer when it builds the BlockCard: true sends value "1" and blockType
 * "BLOCKED", false sends "0" and "UNBLOCKED". reasonBlock and reasonBlockOther go into reason and
 * otherReason.
 */
var isselectedBlock: Boolean = false;
var reasonBlock: String = "";
var reasonBlockOther = "";
/**
 * Set when an error response holds an mfa_token. The next composition of a row that sees it true
 * launches OtpLogin and clears it.
 */
var isOTPBlock = false;
/**
 * Renders nothing until cardDetails is set, which needs a successful card list whose flattened
 * size exceeds index. The menu and block-type lists may still be empty then, giving a card with no
 * option rows.
 */
@Composable
fun ManageCard(
    navController: NavHostController,
    viewModel: ParentDashboardVM,
    onBackClick: () -> Unit,
    index: Int,
    otpViewModel: OTPViewModel

) {
    val cardListResponse by viewModel.cardListResponse.observeAsState()
    val menuListResponse by viewModel.menuListResponse.observeAsState()
    val blockTypeResponse by viewModel.blockTypeResponse.observeAsState()
    val blockTypeState by viewModel.blockTypeResponse.observeAsState()
    var blockDomain = remember { mutableStateOf<String>("") }
    var cardsWithUuid by remember { mutableStateOf(emptyList<Pair<Card, String>>()) }
    var cardDetails by remember { mutableStateOf<Card?>(null) }
    var dependentUuidd by remember { mutableStateOf("") }
    var blockTypeList = remember { mutableStateOf(emptyList<String>()) }
    var manageCardList = remember { mutableStateOf(emptyList<String>()) }

    // Block descriptions become the items offered for blocking. blockDomain takes the domain of
    // the first entry, or empty when the list is empty. Non-success states leave the previous
    // values in place.
    LaunchedEffect(blockTypeResponse) {
        when (val state = blockTypeResponse) {
            is ApiResult.Success -> {
                blockTypeList.value = state.data.map { it.description }
                blockDomain.value = state.data.firstOrNull()?.domain ?: ""
            }

            else -> {}
        }
    }

    LaunchedEffect(cardListResponse) {
        when (val state = cardListResponse) {
            is ApiResult.Success -> {
                // Flattens every dependent's cards into one list in response order, pairing each
                // card with its dependent's UUID; a dependent whose cards is null adds nothing.
                // Missing fields get display defaults such as "0.00" or "N/A", while cardStatus
                // and blocked are copied unchanged.
                cardsWithUuid = state.data.dependentCardSDOs.flatMap { dependent ->
                    dependent.cards?.map { card ->
                        Pair(
                            Card(
                                cardBalance = card.cardBalance ?: "0.00",
                                cardHolderName = dependent.dependentName ?: "Unknown",
                                cardNumber = card.cardNumber ?: "N/A",
                                cardType = card.cardType ?: "N/A",
                                expiryMonth = card.expiryMonth ?: "00",
                                expiryYear = card.expiryYear ?: "0000",
                                currency = card.currency ?: "N/A",
                                cvv = card.cvv ?: "***",
                                cardName = card.cardName ?: "No Card",
                                cardTypeDec = card.cardTypeDec ?: "N/A",
                                cardId = card.cardId ?: "N/A",
                                cardStatus = card.cardStatus,
                                blocked = card.blocked
                            ),
                            dependent.dependentUUID ?: "N/A"
                        )
                    } ?: emptyList()
                }
                Log.e("CARDS", "here")
                // Safely get the card details at the given index
                if (index in cardsWithUuid.indices) {
                    val selectedCard = cardsWithUuid[index]
                    cardDetails = selectedCard.first
                    dependentUuidd = selectedCard.second
                } else {
                    cardDetails = null
                }
            }

            else -> {}
        }
    }

    LaunchedEffect(menuListResponse) {
        when (val state = menuListResponse) {
            is ApiResult.Success -> {
                // Each menu description becomes one option row, in response order. The same
                // strings are what the rows compare against, such as "Block Card" or "Reset PIN".
                manageCardList.value = state.data.map { it.description }
            }

            else -> {}
        }
    }

    LaunchedEffect(blockTypeResponse) {
        when (val state = blockTypeResponse) {
            is ApiResult.Success -> {
                blockTypeList.value = state.data.map { it.description }
                blockDomain.value = state.data.firstOrNull()?.domain ?: ""
            }

            else -> {}
        }
    }

    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    if (cardDetails != null) {
        Scaffold(
            topBar = {
                AppBar(
                    title = "apbar_childdash",
                    titleType = TitleType.Text("Manage Card"),
                    leftImage = painterResource(R.drawable.common_back),
                    rightImage = painterResource(R.drawable.c_dash_menublue),
                    onLeftClick = onBackClick,
                    onRightClick = onBackClick,
                    backgroundColor = LocalCustomColors.current.whiteBg,
                    titleColor = LocalCustomColors.current.primaryBlack,
                    tint = LocalCustomColors.current.primaryBlue,
                )
            })
        { paddingValues ->
            if (cardDetails == null) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("No card details available", color = Color.Gray, fontSize = 18.sp)
                }
            } else {
                // cardDetails is a delegated property, so Kotlin cannot smart-cast it after the
                // null check. The local keeps one non-null value for the rest of this composition.
                val card = cardDetails!!

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color(0xFFFCFCFC))
                        .verticalScroll(rememberScrollState())
                        .padding(
                            paddingValues
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 45.dp, end = 45.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            "${card.cardHolderName}'s Card",
                            modifier = Modifier.padding(16.dp),
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center
                        )

                        CardUI(card, card.cardStatus)

                    }
                    // dependentUuidd is only set together with cardDetails, so it always belongs
                    // to the card being shown.
                    ManageCardOptionsScreen(
                        options = manageCardList.value,
                        cardDetails = card,
                        viewModel = viewModel,
                        otpViewModel = otpViewModel,
                        navController = navController,
                        dependentUuid = "${dependentUuidd}",
                        index = index,
                        blockItems = blockTypeList,
                        blockDomain = blockDomain
                    )
                }
            }
        }
    }
}


/**
 * One menu row for the selected card. Its remembered state is created without keys, so isBlocked
 * starts from cardDetails.blocked on first composition and is not reset if a different cardDetails
 * is passed in later. The same holds for the resume observer, which keeps the option, card and
 * UUID it was created with.
 */
@Composable
fun ManageCardOptionItem(
    option: String,
    cardDetails: Card,
    viewModel: ParentDashboardVM,
    otpViewModel: OTPViewModel,
    dependentUuid: String,
    navController: NavHostController,
    index: Int,
    blockItems: MutableState<List<String>>,
    blockDomain: MutableState<String>

) {

    val isBlockedState = remember { mutableStateOf(cardDetails.blocked) }
    var isBlocked by isBlockedState
    val expanded = remember { mutableStateOf(false) }
    val blockReasonState = remember { mutableStateOf("") }
    var blockReason by blockReasonState
    val showPreviewPage = remember { mutableStateOf(false) }
    var isOTPError by remember { mutableStateOf(false) }
    val selectedState = remember { mutableStateOf("") }
    var selected by selectedState
    var otp by remember { mutableStateOf("") }
    val activity = LocalContext.current as? MainActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    var errorMessage by remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    var resendOTP by remember { mutableStateOf(false) }

    val successResponseMFA by viewModel.successResponseMFA.observeAsState()
    val successResponse by viewModel.successResponse.observeAsState()

    // Every row observes the same successResponse. An Error counts as an MFA challenge only when
    // StateManagement.mfa_response is non-empty and contains a comma. The token is then saved
    // under "MFA-TOKEN", the OTP launch is flagged, loading starts and the response is reset to
    // null.
    LaunchedEffect(successResponse) {
        when (val state = successResponse) {
            is ApiResult.Error -> {
                if (StateManagement.mfa_response.isNotEmpty()) {
                    if (StateManagement.mfa_response.contains(",")) {
                        // The response's mfa_token. A response that is not JSON, or has no
                        // mfa_token, is ignored.
                        val token = try { JSONObject(StateManagement.mfa_response).optString("mfa_token").ifEmpty { null } } catch (e: JSONException) { null }
                        if (token != null) {
                        SharedPreferenceManager.set("MFA-TOKEN", token)
                        isOTPBlock = true
                        isLoading.value = true
                        viewModel._successResponse.postValue(null)
                        }
                    }
                }


            }

            ApiResult.Loading -> {
                viewModel._successResponse.postValue(null)

            }

            else -> {
                // Do nothing for Idle or null cases
            }
        }
    }
    // Checked during composition rather than in an effect. Because isOTPBlock is not Compose
    // state, the launch happens when a row next recomposes while it is true, and clearing it
    // straight after keeps the OTP activity from starting twice. The context must be a
    // MainActivity, or activity!! throws.
    if (isOTPBlock!!) {
        val intent = Intent(
            activity, OtpLogin::class.java
        ).apply {
            putExtra("route", "manageCard")

        }
        activity!!.launchChildActivity(intent)

        isOTPBlock = false
    }

    LaunchedEffect(successResponseMFA) {
        when (val state = successResponseMFA) {
            is ApiResult.Error -> {
                // A failed MFA request drops the token from CommonStore and preferences, so the
                // resume observer stops resending the block.
                isOTPBlock = false
                isLoading.value = false
                CommonStore.mfa_token = ""
                SharedPreferenceManager.set("MFA-TOKEN", "")



            }

            is ApiResult.Success -> {
                // Only the "Block Card" row, whose switch started the block, shows the dialog
                showPreviewPage.value = option == "Block Card"
                isOTPBlock = false
                isLoading.value = false
                CommonStore.mfa_token = ""
                SharedPreferenceManager.set("MFA-TOKEN", "")
                // Resetting to null means a later result arrives as a new key and runs this effect
                // again.
                viewModel._successResponseMFA.postValue(null)

            }

            ApiResult.Loading -> {
                // While the block request is in flight, earlier responses are cleared and the
                // dialog is hidden.
                viewModel.clearManageCardResponse()
                viewModel._successResponse.postValue(null)
                showPreviewPage.value = false

            }

            else -> {
                // Do nothing for Idle or null cases
            }
        }
    }
    // Created once; sends the pending block request when returning from the OTP screen
    val observer = remember {
        // Runs on every resume, including the return from the OTP screen. Only the "Block Card"
        // row sends the request, and only while CommonStore.mfa_token is non-empty, so clearing
        // the token is what stops it being sent again.
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Each resume clears the launch flag, the loading state and the stored MFA
                // response, so an old challenge is not read again by the error effect.
                isOTPBlock = false
                isLoading.value = false
                StateManagement.mfa_response = ""

                if (CommonStore.mfa_token != "" && option == "Block Card") {
                    viewModel.blockCardMFA(
                        blockCard = BlockCard(
                            dependentUuid = dependentUuid,
                            guardianUuid = Constants.parentUuid,
                            cardId = "${cardDetails.cardId}",
                            value = if (isselectedBlock!!) "1" else "0",
                            reason = reasonBlock,
                            otherReason = reasonBlockOther,
                            blockType = if (isselectedBlock!!) "BLOCKED" else "UNBLOCKED",
                        ),
                        accessToken = CommonStore.mfa_token,
                        cookie = CommonStore.cookie,
                        cardId = "${cardDetails.cardId}"
                    )
                }
            }
        }
    }
    // Lifecycle replays events up to its current state to a newly added observer. A row composed
    // while the screen is already resumed therefore gets ON_RESUME at once, and may send the block
    // if a token is set. Removing the observer on dispose stops a row that leaves composition from
    // reacting to later resumes.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Log.e("here", "recompose")
    // Taps do nothing on an inactive card, meaning status "I" and not blocked. Otherwise "Block
    // Card" taps do nothing here, and the other options act only while isBlocked is false.
    Card(
        onClick = {
            if (cardDetails.cardStatus == "I" && !cardDetails.blocked) {
                println("Inactive card")
            } else {
                if (option == "Block Card") {

                } else if (option == "Reset PIN" && !isBlocked) {
                    navController.navigate("resetCardPin/$index")
                } else if (option == "Domestic Transactions Limits" && !isBlocked) {
                    // The "DOM" limits fetch starts before navigating, and the route carries the
                    // card id with isDomestic true.
                    isDomestic = true
                    viewModel.fetchManageLimit("${cardDetails.cardId}", "DOM")
                    navController.navigate("manageDomesticLimit/${cardDetails.cardId}/${isDomestic}")
                } else if (option == "International Transactions Limits" && !isBlocked) {
                    // Same path for international limits, with "INT" for the fetch and false in
                    // the route.
                    isDomestic = false
                    viewModel.fetchManageLimit("${cardDetails.cardId}", "INT")
                    navController.navigate("manageDomesticLimit/${cardDetails.cardId}/${isDomestic}")

                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White, RoundedCornerShape(8.dp)),
        colors = if (cardDetails.cardStatus == "I" && !cardDetails.blocked) {
            CardDefaults.cardColors(containerColor = Color(0xFFCCCCCC)) // Inactive color
        } else {
            if(option == "Block Card" || !isBlocked ){
                CardDefaults.cardColors(containerColor = Color.White)

            }else{
                CardDefaults.cardColors(containerColor = Color(0xFFCCCCCC)) // Inactive color

            }
        },
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The state holders are passed, not their values, so the content can change isBlocked, the
        // block reason, the selection, loading and the dialog flag that this row reads. run {
        // Content() } renders the built object in place.
        ManageCardOptionItemContent(cardDetails, option, isBlockedState, viewModel, expanded, dependentUuid, blockItems, navController,
            index, blockReasonState, selectedState, isLoading, showPreviewPage).run { Content() }
    }
}


/**
 * Lays out the option rows in the order given, 12 dp apart. An empty options list gives an empty
 * column.
 */
@Composable
fun ManageCardOptionsScreen(
    options: List<String>,
    cardDetails: Card,
    viewModel: ParentDashboardVM,
    otpViewModel: OTPViewModel,
    navController: NavHostController,
    dependentUuid: String,
    index: Int,
    blockItems: MutableState<List<String>>,
    blockDomain: MutableState<String>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each description gets its own item. Every item has its own effects and its own resume
        // observer; only the "Block Card" item sends the block and shows its result.
        options.forEach { option ->
            ManageCardOptionItem(
                option,
                cardDetails,
                viewModel,
                otpViewModel,
                dependentUuid,
                navController,
                index = index,
                blockItems = blockItems,
                blockDomain = blockDomain
            )
        }
    }
}
