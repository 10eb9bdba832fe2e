/*
 * Builds the Compose screen for viewing and editing a card's spending limits, with a reusable
 * section for each limit, a plus/minus stepper and a helper that rounds a value to the slider
 * increment. ManageLimit asks ParentDashboardVM for the limits once and watches its LiveData
 * response. A successful result becomes a list of UsageLimit plus parallel lists of edited limits
 * and statuses. Those state holders, not their values, go to ManageLimitContent so the body can
 * read and change them in place. When the OTP flag turns false, the edited pairs are written back
 * into the shown limits by index.
 */
package com.solravia.parentmodule.View.pCard

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Pcard.UsageLimit
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.ParentDashboardVM

/**
 * Keeps its own copy of the slider position, text input and switch, seeded from the arguments only
 * on first composition, so later changes to currentLimit or switchOn do not reset them.
 */
@Composable
fun LimitSectionView(
    title: String,
    switchOn: Boolean,
    currentLimit: Int,
    minLimit: Int,
    maxLimit: Int,
    currency: String,
    onLimitChange: (Int) -> Unit,
    onStatusChange: (Boolean) -> Unit,
    onErrorChange: (Boolean) -> Unit
) {

    val sliderValue = rememberSaveable { mutableStateOf(currentLimit) }
    // A zero limit shows an empty field rather than "0".
    val inputValue = rememberSaveable { mutableStateOf(if (currentLimit == 0) "" else currentLimit.toString()) }
    val isSwitchOn = rememberSaveable { mutableStateOf(switchOn) }
    // The error text uses remember, not rememberSaveable, so it starts again as null after the
    // activity is recreated.
    val errorMessageState = remember { mutableStateOf<String?>(null) }
    val errorMessage by errorMessageState

    // Each time the message changes, the parent is told only whether an error exists, not the text
    // itself.
    LaunchedEffect(errorMessage) {
        onErrorChange(errorMessage != null)
    }

    // Counts the positions between the two ends of the range: for 0 to 100 with an increment of 10
    // this is 100 / 10 - 1 = 9. An empty or inverted range gives 0, and integer division drops any
    // remainder of a range that does not divide evenly.
    val sliderSteps = if (maxLimit > minLimit) {
        (((maxLimit - minLimit) / Constants.sliderValue) - 1)
    } else 0

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp
            )
            .background(Color.White, RoundedCornerShape(8.dp)),
        colors = CardDefaults.cardColors(
            containerColor = (LocalCustomColors.current.cardColor)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The body is built as a lambda and run in the card's column scope; the state holders are
        // passed whole so it can both read and update them.
        LimitSectionViewColumnContent(currency, maxLimit, minLimit, sliderSteps, sliderValue, inputValue, onLimitChange, title,
            isSwitchOn, onStatusChange, errorMessageState).invoke(this)
    }
}

@SuppressLint("MutableCollectionMutableState")
@Composable
fun ManageLimit(
    navController: NavHostController,
    viewModel: ParentDashboardVM,
    onBackClick: () -> Unit,
    cardId: String,
    isDomestic: Boolean,
    otpViewModel: OTPViewModel
) {

    // manageLimit holds the limits shown on screen, and updatedLimits keeps one (limit, status)
    // pair for each entry at the same index.
    val manageLimitState = rememberSaveable { mutableStateOf<List<UsageLimit>>(emptyList()) }
    var manageLimit by manageLimitState
    val updatedLimitsState = rememberSaveable { mutableStateOf<MutableList<Pair<Int, Boolean>>>(ArrayList()) }
    var updatedLimits by updatedLimitsState
    val transactionValues = rememberSaveable { mutableStateOf(5) }
    val isUpdated = rememberSaveable { mutableStateOf(false) }
    // hasData, isLoading and isOTP use remember, so unlike the saveable lists they reset after
    // recreation.
    val hasData = remember { mutableStateOf(false) }
    val isLoadingState = remember { mutableStateOf(false) }
    var isLoading by isLoadingState
    val isOTPState = remember { mutableStateOf(false) }
    var isOTP by isOTPState
    val updatedLimitsJsonState = rememberSaveable { mutableStateOf<List<Int>>(emptyList()) }
    var updatedLimitsJson by updatedLimitsJsonState
    val updatedStatusesJsonState = rememberSaveable { mutableStateOf<List<Boolean>>(emptyList()) }
    var updatedStatusesJson by updatedStatusesJsonState
    // Being saveable, this flag lets the fetch below run only once, even when the keys change or
    // the screen is recreated.
    var isDataLoaded by rememberSaveable { mutableStateOf(false) }
    val manageLimitResponse by viewModel.manageLimitResponse.observeAsState()


    LaunchedEffect(cardId, isDomestic) {
        if (!isDataLoaded) {
            isDataLoaded = true
            isLoading = true
            // Clears any earlier response before requesting this card's limits with the type "DOM"
            // or "INT".
            viewModel.clearManageLimitResponse()
            val transactionType = if (isDomestic) "DOM" else "INT"
            viewModel.fetchManageLimit(cardId, transactionType)
        }
    }

    // Copies the edited limits back into the card limits once the OTP step is closed
    LaunchedEffect(isOTP) {
        // This also runs on first composition, while both lists may still be empty. Only indices
        // present in both lists are copied, and extra entries keep their values. Each pass
        // rebuilds the list from the current state and assigns it back.
        if (!isOTP) {
            for (i in 0 until minOf(updatedLimits.size, manageLimit.size)) {
                val updatedList = manageLimit.toMutableList()
                updatedList[i] = updatedList[i].copy(
                    curLimit = updatedLimits[i].first,
                    status = updatedLimits[i].second
                )
                manageLimit = updatedList
            }
        }
    }

    LaunchedEffect(manageLimitResponse)
    {
        // Every new value from the LiveData passes through here, and only Success changes the
        // lists.
        when (val result = manageLimitResponse) {
            is ApiResult.Success -> {
                // Null entries are dropped before mapping, so indices follow the order of the
                // non-null entries. updatedLimits is then reset to the fetched values and the two
                // JSON lists are taken from it; building the status list requires every status to
                // be non-null.
                manageLimit = result.data.usageLimitSDO.filterNotNull().map {
                    UsageLimit(
                        ccyCode = it.ccyCode,
                        curLimit = it.curLimit,
                        id = it.id,
                        info = it.info,
                        label = it.label,
                        maxLimit = it.maxLimit,
                        minLimit = it.minLimit,
                        remainingLimit = it.remainingLimit,
                        status = it.status
                    )
                }
                updatedLimits = manageLimit.map { Pair(it.curLimit, it.status) }.toMutableList()
                updatedLimitsJson = updatedLimits.map { it.first }
                println("JSON1 $updatedLimitsJson")
                updatedStatusesJson = updatedLimits.map { it.second!! }
                isLoading = false

            }

            is ApiResult.Error -> {
                // An error only ends the loading state, and the lists keep what they already held.
                isLoading = false


            }

            ApiResult.Loading -> isLoading = true

            // No response yet also counts as not loading.
            null -> isLoading = false
        }
    }


    Scaffold(
        topBar = {
            val titleText = if (isDomestic) {
                dynamicStringResource(
                    "DOMESTIC_TRANSACTION_LIMITS",
                    stringResource(R.string.DOMESTIC_TRANSACTION_LIMITS)
                )
            } else {
                dynamicStringResource(
                    "INTERNATIONAL_TRANSACTION_LIMITS",
                    stringResource(R.string.INTERNATIONAL_TRANSACTION_LIMITS)
                )
            }

            AppBar(
                "apbar_childdash",

                TitleType.Text(text = titleText),
                painterResource(R.drawable.common_back),
                rightImage = painterResource(R.drawable.c_dash_menublue),
                onLeftClick = onBackClick,
                onRightClick = onBackClick,
                isRightAction = false,
                backgroundColor = LocalCustomColors.current.whiteBg,
                titleColor = LocalCustomColors.current.primaryBlack,
                tint = LocalCustomColors.current.primaryBlue
            )
        },
        content = {

            ManageLimitContent(manageLimitState, updatedLimitsState, isUpdated, hasData, transactionValues, updatedLimitsJsonState,
                updatedStatusesJsonState, navController, cardId, isDomestic, isOTPState, isLoadingState)(it)

        })
}


/**
 * Shows a value between minus and plus buttons and asks the caller to change it by one; the caller
 * owns the value.
 */
@Composable
fun Stepper(value: Int, range: IntRange, onValueChange: (Int) -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        IconButton(
            onClick = { if (value > range.first) onValueChange(value - 1) },
            modifier = Modifier.semantics {
                // The accessibility label differs between the domestic and international screens.
                contentDescription = if (isDomestic)
                    "domesticTransactionLimitsView_minus_btn" else "internationalTransactionLimitsView_minus_btn"
            }
        ) {}
        Text(
            text = value.toString(),
            color = LocalCustomColors.current.primaryBlack,
            style = AppFonts.h17,

            )
        IconButton(
            onClick = { if (value < range.last) onValueChange(value + 1) },
            modifier = Modifier.semantics {
                contentDescription = if (isDomestic)
                    "domesticTransactionLimitsView_plus_btn" else "internationalTransactionLimitsView_plus_btn"
            }
        ) {}
    }
}

/**
 * Rounds value to the nearest multiple of Constants.sliderValue, then clamps it to
 * minLimit..maxLimit; coerceIn throws if minLimit is greater than maxLimit.
 */
internal fun snapToNearestMultipleOf5(value: Int, minLimit: Int, maxLimit: Int): Int {

    val increment = Constants.sliderValue

    // Integer division truncates toward zero, so for non-negative values this is the multiple at
    // or below value.
    val lowerMultiple = (value / increment) * increment

    val upperMultiple = lowerMultiple + increment

    // The strict comparison sends ties upward: with an increment of 10, 14 gives 10 but 15 gives
    // 20, and 10 stays 10 because its distance is zero.
    val nearestMultiple = if (value - lowerMultiple < upperMultiple - value) {
        lowerMultiple
    } else {
        upperMultiple
    }
    // Clamping can return a value that is not a multiple: if maxLimit is 97 and rounding gives
    // 100, the result is 97.
    return nearestMultiple.coerceIn(minLimit, maxLimit)
}
