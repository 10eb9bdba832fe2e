/*
 * Shows a screen where the user picks a prepaid card to link to a child. On entry it asks
 * ChildViewModel for the card list, using the value stored under "CIF". It then watches that
 * LiveData response and copies the non-null cards of a Success into local state. A loader overlay
 * covers the screen while isLoading is true, and the Scaffold appears only once a Success or Error
 * has cleared it. The body shows either an empty-state placeholder or a lazy list of PrePaidCardUI
 * entries, and each entry navigates by its cardId; the "Add Later" button clears the shared
 * response and goes to "ParentDashboard".
 */
package com.solravia.parentmodule.View.AddCard

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeightNew
import com.solravia.mdbcommon.customComponents.HighlightedTextReverse
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.View.GlobalLoaderOverlay
import com.solravia.parentmodule.Model.Pcard.Card
import com.solravia.parentmodule.Model.Pcard.PrePaidCardListResponse
import com.solravia.parentmodule.Model.Pcard.PrePaidCardsItem
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.pCard.PrePaidCardUI
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM

@Composable fun PrePaidCardList(
    onBackClick: () -> Unit,
    navController: NavHostController,
    viewModel: ParentDashboardVM,
    childViewModel: ChildViewModel
) {
    // Starts as true so that the overlay shows, and the Scaffold at the `if` below is held back,
    // from the first frame until a response arrives. Only the Success and Error branches of the
    // effect set it to false.
    var isLoading = remember { mutableStateOf(true) }
    // Remembered across recompositions and empty until a Success arrives. The content section
    // reads its emptiness to choose between the placeholder and the LazyColumn.
    val prePaidCards = remember { mutableStateOf<List<PrePaidCardsItem>>(emptyList()) } // List for cards
    // observeAsState turns the LiveData into Compose state. It reads null until the view model
    // posts a value, and each new post recomposes this function and restarts the effect keyed on
    // it.
    var prePaidCardListResponse = childViewModel.prePaidCardListResponse.observeAsState().value
    // The overlay and the Scaffold depend on the same flag with opposite conditions, so only one
    // of them is composed at a time.
    if(isLoading.value){
        GlobalLoaderOverlay()
    }
    // Keyed on Unit, so the fetch runs once each time this screen enters composition and not on
    // every recomposition. The stored "CIF" value is passed on after a toString() conversion.
    LaunchedEffect(Unit) {
        childViewModel.fetchPrePaidCardList(SharedPreferenceManager.get("CIF").toString())
    }
    // Relaunched whenever the observed response object changes. It maps each ApiResult state onto
    // isLoading and, for Success, onto prePaidCards.
    LaunchedEffect(prePaidCardListResponse) {
        when(prePaidCardListResponse){
            is ApiResult.Success -> {
                // The cast states the payload type as PrePaidCardListResponse so that its cards
                // field can be read.
                val response = (prePaidCardListResponse as ApiResult.Success<PrePaidCardListResponse>).data
                // Null entries are dropped and a null cards list becomes an empty list. For
                // example, cards [A, null, B] gives [A, B], and cards = null gives [].
                prePaidCards.value = response.cards?.filterNotNull() ?: emptyList()
                prePaidCards.value.size
                // The list is set before loading is cleared, so the first composition of the
                // Scaffold already sees the fetched cards.
                isLoading.value = false
            }
            is ApiResult.Error -> {
                // An Error ends loading without touching the list. The list then keeps whatever it
                // held, which is empty on a first visit, and the placeholder is shown.
                isLoading.value = false
                Log.e("prePaidList", "Error: ")
            }
            // A Loading post brings back the overlay and hides the Scaffold again until the next
            // Success or Error.
            ApiResult.Loading -> {
                isLoading.value = true
            }
            // Null means nothing has been posted yet, or the response was cleared by "Add Later".
            // The state is left as it is, so the initial true keeps the overlay up while the fetch
            // is pending.
            null -> {

            }
        }
    }

    // Sample card data; the list is built but not used
    val allCards = listOf(
        Card(
            cardBalance = "200.50",
            cardHolderName = "David",
            cardType = "Primary Card",
            cardNumber = "1234 5678 9876 5432",
            cardName = "VISA",
            cardTypeDec = "Visa Debit",
            currency = "USD",
            cvv = "123",
            expiryMonth = "12",
            expiryYear = "26",
            primaryCard = true
        ),
        Card(
            cardBalance = "500.75",
            cardHolderName = "Alice",
            cardType = "Travel Card",
            cardNumber = "2345 6789 1234 5678",
            cardName = "MASTERCARD",
            cardTypeDec = "Master Credit",
            currency = "USD",
            cvv = "456",
            expiryMonth = "09",
            expiryYear = "27",
            primaryCard = false
        ),
        Card(
            cardBalance = "150.00",
            cardHolderName = "John",
            cardType = "Shopping Card",
            cardNumber = "9876 5432 1234 5678",
            cardName = "VISA",
            cardTypeDec = "Visa Debit",
            currency = "USD",
            cvv = "789",
            expiryMonth = "05",
            expiryYear = "28",
            primaryCard = false
        ),
        Card(
            cardBalance = "300.00",
            cardHolderName = "Emma",
            cardType = "Family Card",
            cardNumber = "1111 2222 3333 4444",
            cardName = "RUPAY",
            cardTypeDec = "Rupay Debit",
            currency = "USD",
            cvv = "321",
            expiryMonth = "03",
            expiryYear = "29",
            primaryCard = false
        ),
        Card(
            cardBalance = "1000.00",
            cardHolderName = "Sophia",
            cardType = "Backup Card",
            cardNumber = "5555 6666 7777 8888",
            cardName = "VISA",
            cardTypeDec = "Visa Credit",
            currency = "USD",
            cvv = "654",
            expiryMonth = "08",
            expiryYear = "25",
            primaryCard = false
        )
    )

 if(!isLoading.value) {
     Scaffold(
         modifier = Modifier
             .background(color = LocalCustomColors.current.screenBackground)
             .navigationBarsPadding()
             .imePadding(),
         topBar = { },
         bottomBar = {
             Column(
                 modifier = Modifier
                     .fillMaxWidth()
                     .background(color = LocalCustomColors.current.screenBackground)
                     .padding(vertical = 12.dp),
                 horizontalAlignment = Alignment.CenterHorizontally
             ) {
                 // The first two positional arguments are the "add_later_btn" tag and the click
                 // handler; the rest are styling.
                 CustomButtonSimpleCustomHeightNew(
                     "add_later_btn",
                     {
                         // Resets the shared response to null before navigating away. A later
                         // visit then observes null and waits for its own fetch instead of acting
                         // on this visit's result.
                         childViewModel._prePaidCardListResponse.postValue(null)
                         navController.navigate("ParentDashboard")
                     },
                     text = "Add Later",
                     contentColor = LocalCustomColors.current.ctextcolor,
                     textStyle = AppFonts.h18,
                     paddingStart = 0.dp,
                     paddingTop = 0.dp,
                     width = 140.dp,
                     height = 35.dp,
                     containerColor = LocalCustomColors.current.primaryBlue

                 )
             }
         }
     ) { paddingValues ->

         Column(
             modifier = Modifier
                 .fillMaxSize()
                 .background(color = LocalCustomColors.current.screenBackground)
                 .padding(paddingValues),
             verticalArrangement = Arrangement.Top,
             horizontalAlignment = Alignment.Start
         ) {

             Column(
                 Modifier
                     .background(color = LocalCustomColors.current.screenBackground)
                     .fillMaxWidth(),
                 verticalArrangement = Arrangement.Top,
                 horizontalAlignment = Alignment.CenterHorizontally
             ) {
                 Spacer(modifier = Modifier.height(12.dp))
                 Text(
                     text = "Please select the card",
                     color = LocalCustomColors.current.primaryBlack,
                     textAlign = TextAlign.Center,
                     style = AppFonts.h9
                 )
             }

             // Box for scrollable content and bottom text
             Box(
                 modifier = Modifier
                     .fillMaxSize()
                     .background(color = LocalCustomColors.current.screenBackground),
                 contentAlignment = Alignment.TopStart
             ) {

                 // True when the Success held no non-null cards, or when an Error arrived before
                 // any cards were loaded.
                 if (prePaidCards.value.isEmpty()) {
                     Spacer(modifier = Modifier.height(36.dp))
                     Box(
                         modifier = Modifier.fillMaxSize(),
                         contentAlignment = Alignment.Center
                     ) {
                         Column(
                             verticalArrangement = Arrangement.Center,
                             horizontalAlignment = Alignment.CenterHorizontally
                         ) {
                             Image(
                                 painter = painterResource(id = R.drawable.p_addcard),
                                 contentDescription = "Icon",
                                 modifier = Modifier.size(70.dp)
                             )
                             Spacer(modifier = Modifier.height(12.dp))
                             Text(
                                 text = "No cards available",
                                 color = LocalCustomColors.current.primaryBlack,
                                 textAlign = TextAlign.Center,
                                 style = AppFonts.h9
                             )
                         }
                     }
                 } else {
                     // The 50.dp bottom padding keeps the last items clear of the note Row. That
                     // Row is aligned to the bottom of this same Box and is drawn over the list
                     // area.
                     LazyColumn(
                         modifier = Modifier
                             .fillMaxSize()
                             .padding(bottom = 50.dp),
                         contentPadding = PaddingValues(16.dp)
                     ) {
                         // Shadows the state holder with its current plain list, so itemsIndexed
                         // below iterates a snapshot taken when this content lambda runs.
                         val prePaidCards = prePaidCards.value
                         itemsIndexed(prePaidCards) { index, cardDetails ->
                             Card(
                                 modifier = Modifier
                                     .wrapContentHeight()
                                     .semantics {
                                         // Every item gets the same fixed description, so a lookup
                                         // by this description matches all card items rather than
                                         // one in particular.
                                         contentDescription = "manageCard_card_list_item"
                                     },
                                 shape = CardDefaults.shape,
                                 colors = CardDefaults.cardColors(
                                     containerColor = LocalCustomColors.current.cardColor
                                 ),
                                 elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
                             ) {
                                 Column(
                                     modifier = Modifier.padding(horizontal = 10.dp),
                                     horizontalAlignment = Alignment.CenterHorizontally
                                 ) {
                                     Spacer(modifier = Modifier.height(16.dp))
                                     // The callback receives the tapped card and puts its cardId
                                     // into the route. For example, a card with cardId 42
                                     // navigates to "ExistingCard/42".
                                     PrePaidCardUI(cardDetails) { clickedCard ->
                                         navController.navigate("ExistingCard/${clickedCard.cardId}")
                                     }
                                 }
                             }
                             // This spacer is a sibling of the Card inside each item, so it adds a
                             // 16.dp gap after every card, including the last one.
                             Spacer(modifier = Modifier.height(16.dp))
                         }
                     }

                 }


                 // Note text at the bottom of the Box
                 Row(
                     modifier = Modifier
                         .fillMaxWidth()
                         .align(Alignment.BottomCenter)
                         .background(color = LocalCustomColors.current.screenBackground)
                         .padding(vertical = 8.dp, horizontal = 16.dp),
                     horizontalArrangement = Arrangement.Center,
                     verticalAlignment = Alignment.Top
                 ) {
                     // The arguments are the "lbl_note" tag, the note text, the ":" separator and
                     // two font weights, Bold then Normal. This Row is aligned to the Box's bottom
                     // edge on top of whichever branch was drawn above.
                     HighlightedTextReverse(
                         "lbl_note",
                         "Note: This card will be linked to the child for family banking transactions.",
                         ":",
                         FontWeight.Bold,
                         FontWeight.Normal
                     )
                 }
             }
         }
     }
 }
}
