/*
 * Shows a card-loading screen with a Lottie animation and a caption, then leaves for the prepaid
 * card list after two seconds. The view model's card response LiveData is observed as Compose
 * state. Each new result is turned into a list of BankDetails held in local remembered state. The
 * timed navigation runs on its own and does not wait for the card response.
 */
package com.solravia.parentmodule.View.AddChild

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.BankCardType
import com.solravia.mdbcommon.customComponents.BankDetails
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.parentmodule.Model.Child.ChildCard
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * The navigation controller is used only for the timed route change, and the view model supplies
 * the card response.
 */
@Composable
fun AddCardLoadingScreen (
    navController: NavHostController, onBackClick: () -> Unit,viewModel: ChildViewModel
)
{
    // Starts as whatever the LiveData currently holds, possibly null, and recomposes this function
    // on every later emission.
    val cardState = viewModel.cardRResponse.observeAsState()
    val configuration = LocalConfiguration.current
    // Only the height is used, to push the content down by a quarter of the screen.
    val screenHeightDp = configuration.screenHeightDp.dp
    val screenWidthDp = configuration.screenWidthDp.dp
    // Survives recomposition through remember, but not configuration changes, because it is not
    // saveable.
    var cards by remember { mutableStateOf<List<BankDetails>>(emptyList()) }


    // Keyed on the current result, so each new ApiResult cancels any running pass and starts a new
    // one.
    LaunchedEffect(cardState.value) {
        // Loading, null or any other state falls through to the empty branch and leaves the card
        // list unchanged.
        when (val state = cardState.value) {
            is ApiResult.Success -> {
                try {
                    // A card whose mapping throws is logged and dropped while the rest are kept.
                    // Null data or a null cards list gives an empty list. Missing fields become
                    // empty strings, and a missing balance becomes "0.0". For example, month "04"
                    // and year "27" give the expiry "04 \ 27". Only an exact, case-sensitive
                    // "VISA" maps to Visa; any other value, including null, becomes Mastercard.
                    val cardList = state.data?.cards?.mapNotNull { card ->
                        try {
                            BankDetails(
                                cardno = card.cardNumber ?: "",
                                cardexpiry = "${card.expiryMonth ?: ""} \\ ${card.expiryYear ?: ""}",
                                cardname = card.cardHolderName ?: "",
                                amount = card.cardBalance ?: "0.0",
                                cardtype = if (card.cardType == "VISA") BankCardType.Visa else BankCardType.Mastercard
                            )
                        } catch (e: Exception) {
                            Log.e("Cards", "Error processing card: ${e.message}")
                            null
                        }
                    } ?: emptyList()

                    // Writing the state value schedules recomposition for anything that reads it.
                    cards = cardList
                    Log.e("Cards", "Cards loaded: ${cards.size}")
                } catch (e: Exception) {
                    Log.e("Cards", "Error parsing card data: ${e.message}")
                }
            }
            is ApiResult.Error -> {
                // Failures are only logged and nothing is shown to the user.
                Log.e("TriggerCount22","Async Error: ${state.exception.message}")
            }
            else -> {

            }
        }
    }

    // The top padding is a quarter of the screen height plus the scaffold's top inset, minus 20dp.
    // For example, an 800dp screen with a 24dp inset gives 200 + 24 - 20 = 204dp.
    Scaffold(
        topBar = {},
        bottomBar = {},
        content = {
                innerPadding ->

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(colorResource(R.color.backgroundColor))
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                        top = screenHeightDp/4 + innerPadding.calculateTopPadding() -20.dp
                    ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {


                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Loads asynchronously and stays null until the raw resource is parsed, so
                    // nothing is drawn in the 200dp box until then.
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(R.raw.cardloading)
                    )
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier
                            .size(200.dp)
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    CustomLabel(textInp = "Let’s add your child’s card",
                        fontSize =20.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Black,
                        align = TextAlign.Center
                    )

                    // Show the loading animation briefly, then move on to the card list
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, so it runs once each time this content enters
                        // composition. The timer ignores whether the cards have loaded or failed.
                        // If the screen leaves composition first, the coroutine is cancelled and
                        // no navigation happens.
                        delay(2.seconds)
                        // Called with no options, so the new route is pushed on top of this
                        // screen, which stays in the back stack.
                        navController.navigate("prePaidCardList")
                    }

                }
            }

        }
    )

}
