/*
 * Builds the screen for adding a card by watching two card-type responses from ChildViewModel, one
 * physical and one virtual, through LiveData. Each response goes through its own LaunchedEffect. A
 * successful response whose text contains promo entries becomes a list of banners, with each
 * base64 promo image decoded to a bitmap. Both effects write the same isLoading flag, so whichever
 * response is handled last decides it. The remembered state holders are handed to NewCardContent
 * inside a Scaffold, where they can be read and changed.
 */
package com.solravia.parentmodule.View.AddCard

import android.util.Log
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

@Composable
fun NewCard(
    navController: NavHostController,
    onBackClick: () -> Unit,
    viewModel: ChildViewModel,
    viewmodelDash: DashboardViewModel
) {
    // observeAsState yields null until the LiveData holds a value. Each new value recomposes this
    // function and restarts the LaunchedEffect keyed on it.
    val physicalCardResponse = viewModel.cardTypeResponse.observeAsState()
    val virtualCardResponse = viewModel.cardTypeVirtualResponse.observeAsState()

    val configuration = LocalConfiguration.current
    configuration.screenHeightDp.dp
    configuration.screenWidthDp.dp

    // Holds one of the labels in cardTypes. The holder, not the string, is passed to the content
    // so it can change the selection.
    val selectedCardType = remember { mutableStateOf("Physical Card") }
    val cardTypes = listOf("Physical Card", "Virtual Card")
    // Entries are nullable because a promo whose image fails to decode maps to null rather than
    // being dropped. Three promos with one bad image give two banners and one null.
    val promoBanner = remember {
        mutableStateOf<List<Physical?>>(emptyList())
    }
    val promoBannerVirtual = remember {
        mutableStateOf<List<Physical?>>(emptyList())
    }


    val promoCode = remember {
        mutableStateOf(
            ""
        )
    }
    // Loading sets this flag, and Success or Error clears it in both effects.
    val isLoading = remember {
        mutableStateOf(false)
    }

    // The block reruns only when the observed value changes, and a new value arriving mid-run
    // cancels and restarts it.
    LaunchedEffect(physicalCardResponse.value) {
        if (physicalCardResponse.value != null) {
            when (val response = physicalCardResponse.value) {
                is ApiResult.Success -> {
                    // Success with null data changes neither the banners nor the loading flag.
                    if (response.data != null) {
                        // Only responses that carry promo entries are turned into banners
                        if (response.data.toString().contains("<div")) {
                            // Data that looks like HTML is only logged and leaves the banner list
                            // as it was.
                            Log.e("promoBanner", "has html")
                        } else {
                            // The match is against the text form of the whole data object. If
                            // "promoID" is absent, the previous banners stay, but loading is still
                            // cleared below.
                            if (response.data.toString().contains("promoID")) {
                                promoBanner.value = response.data!!.map { promoAsset ->
                                    val bitmap = base64ToBitmap(promoAsset.promoImage)
                                    bitmap?.let { bitmap ->
                                        Physical(
                                            promoAsset.promoID ?: "PROMO-2024890",
                                            bitmap.asImageBitmap(),
                                            promoAsset.promoName ?: "",
                                            "VISA",
                                            promoAsset.promoUrl ?: ""
                                        )
                                    }
                                }
                                isLoading.value = false
                            }
                        }
                        Log.e("promoBanner", response.data.toString())
                        // Resetting the LiveData to null stops the same response from being
                        // handled again. That null emission restarts this effect, but the outer
                        // null check makes it do nothing.
                        viewModel._cardTypeResponse.postValue(null)
                        isLoading.value = false
                    }
                }

                is ApiResult.Error -> {
                    isLoading.value = false
                    Log.e(
                        "promoBanner",
                        "Async Error: ${response.exception.message}"
                    )
                }

                // Loading is matched by equality as an object, not by a type check.
                ApiResult.Loading -> {
                    Log.e("promoBanner", "loading")
                    isLoading.value = true
                }

                null -> {
                    Log.e("promoBanner", "null")
                    isLoading.value = false
                }
            }
        }

    }
    LaunchedEffect(virtualCardResponse.value) {
        // Null values end the effect early. Unlike the physical response, the virtual response is
        // not reset after success, so it stays set until the ViewModel changes it.
        val response = virtualCardResponse.value ?: return@LaunchedEffect
        when (response) {
            is ApiResult.Success -> {
                if (response.data != null) {
                    if (response.data.toString().contains("<div")) {
                        Log.e("promoBanner", "has html")
                    } else {
                        if (response.data.toString().contains("promoID")) {
                            promoBannerVirtual.value = response.data!!.map { promoAsset ->
                                val bitmap = base64ToBitmap(promoAsset.promoImage)
                                bitmap?.let { bitmap ->
                                    Physical(
                                        promoAsset.promoID ?: "PROMO-2024890",
                                        bitmap.asImageBitmap(),
                                        promoAsset.promoName ?: "",
                                        "VISA",
                                        promoAsset.promoUrl ?: ""
                                    )
                                }
                            }
                            isLoading.value = false
                        }
                    }
                    // Loading is cleared after every non-null Success, whether or not banners were
                    // built.
                    isLoading.value = false
                    Log.e("virtual banner", response.data.toString())
                }
            }

            is ApiResult.Error -> {
                isLoading.value = false
                Log.e("banner", "Async Error: ${response.exception.message}")
            }

            ApiResult.Loading -> {
                isLoading.value = true
            }
        }
    }

    // NewCardColumnContent and NewCardContent each return a composable lambda that is invoked at
    // once. The content lambda receives the Scaffold padding.
    Scaffold(
        topBar = { newCardTitle() },
        bottomBar = { NewCardColumnContent(viewmodelDash, navController)() },
        content = { paddingValues ->
            NewCardContent(
                cardTypes,
                viewModel,
                selectedCardType,
                promoCode,
                promoBanner,
                navController,
                promoBannerVirtual,
                isLoading
            )(paddingValues)
        }
    )

}
