/*
 * Shows a card-delivery address for confirmation, with actions to confirm it or to edit it. On
 * entry it asks the view model to fetch the child address. It then watches two LiveData results,
 * addressResponse and childAddressResponse, and copies the address from whichever one succeeds
 * into five local state strings. Those strings are joined into one two-line label inside a card.
 * The app bar back icon goes to "CustomizeCard", Confirm goes to "AddCardFinal" and Edit goes to
 * "SaveAddress".
 */
package com.solravia.parentmodule.View.AddCard

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight1
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleOutline
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel

@Composable
fun Address(navController: NavHostController,  onBackClick: () -> Unit , viewModel : ChildViewModel) {

    // Keyed on the view model instance, so the fetch runs once when the screen first composes and
    // runs again only if a different view model is passed in. Ordinary recompositions do not
    // repeat it.
    LaunchedEffect(viewModel) {
        viewModel.getChildAddress()
    }

    // observeAsState yields null until the LiveData holds a value, which is why both when blocks
    // below have a null branch that does nothing.
    val addressResponse by viewModel.addressResponse.observeAsState()

    // Reads the child-specific result, whose Success payload holds the address directly rather
    // than under a profile.
    val childAddressResponse by viewModel.childAddressResponse.observeAsState()
    val configuration = LocalConfiguration.current

    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp
    // The address parts live in remembered Compose state, so assigning them from the effects below
    // recomposes the card text. They start empty until a Success arrives.
    var addressLine1 by remember { mutableStateOf("") }
    var addressLine2 by remember { mutableStateOf("") }
    var city by remember { mutableStateOf("") }
    var country by remember { mutableStateOf("") }
    var postalCode by remember { mutableStateOf("") }


    // 1. Observe the first address model source
    LaunchedEffect(addressResponse) {
        // Binding the result to a local val lets each branch read the matching ApiResult subtype's
        // own fields.
        when (val state = addressResponse) {
            is ApiResult.Loading -> {
            }

            is ApiResult.Success -> {
                // The !! throws if a Success carries null data, which would crash the effect
                // instead of leaving the fields empty.
                addressLine1 = state.data!!.profile.address.addressLine1
                addressLine2 = state.data.profile.address.addressLine2
                city = state.data.profile.address.city
                country = state.data.profile.address.country
                postalCode = state.data.profile.address.postalCode

                // Logs the whole payload at error level under the tag "banner" on every success.
                Log.e("banner", state.data.toString())
            }

            is ApiResult.Error -> {
                // Loading shows nothing and an error is only logged, so the fields keep whatever
                // values they already held.
                Log.e("TriggerCount", "Async Error: ${state.exception.message}")
            }


            null -> {}
        }
    }

    // 2. Observe the second address model source
    LaunchedEffect(childAddressResponse) {
        // The two effects run independently, and whichever Success is delivered last sets all five
        // fields. For example, if the profile result arrives after the child result, the profile
        // address replaces the child address on screen.
        when (val state = childAddressResponse) {
            is ApiResult.Loading -> {
            }

            is ApiResult.Success -> {
                // Override previous values if this API is called/succeeds
                addressLine1 = state.data!!.address.addressLine1
                // The remaining parts come from the same child payload, so all five fields always
                // describe one address.
                addressLine2 = state.data.address.addressLine2
                city = state.data.address.city
                country = state.data.address.country
                postalCode = state.data.address.postalCode

                // Logs the child payload under the same "banner" tag used for the profile payload.
                Log.e("banner", state.data.toString())
            }

            is ApiResult.Error -> {
                Log.e("TriggerCount", "Async Error: ${state.exception.message}")
            }


            null -> {}
        }
    }

    // The confirm button sits in the bottom bar, so it stays pinned above the navigation bar while
    // the content column fills the body.
    Scaffold(
        topBar = {
            AppBar(
                title = "appbar_address",
                titleType = TitleType.Text("Address"),
                leftImage = painterResource(R.drawable.common_back),
                onLeftClick = {
                    navController.navigate("CustomizeCard")
                },
                backgroundColor = Color.White,
                titleColor = Color.Black
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Confirm always navigates, because enabled is fixed to true. It passes no address
                // in the route and makes no save call here.
                CustomButtonSimpleCustomHeight1(
                    tag = "btn_confirm",
                    onClick = {
                        navController.navigate("AddCardFinal")
                    },
                    enabled = true,
                    text = "Confirm",
                    textSize = 12.sp,
                    width = 150.dp,
                    height = 45.dp,
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = paddingValues.calculateTopPadding() + 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The heading is static and does not depend on either API result.
            CustomLabel(
                textInp = "Please verify your address for card delivery",
                color = Color.Black,
                family = Constants.interFontFamily,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            // The card wraps its content width, so its size follows the length of the longest
            // address line.
            Card(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(10.dp),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                CustomLabel(
                    textInp = "Address",
                    color = Color(0xFF1E3868),
                    fontWeight = FontWeight.Normal,
                    family = Constants.interFontFamily,
                    fontSize = 14.sp,
                    paddingBottom = 5.dp,
                    paddingTop = 10.dp,
                    paddingStart = 10.dp,
                    paddingEnd = 10.dp

                )
                // The parts are joined with fixed separators, so empty parts still leave their
                // commas. For example, "1 Main St", "Flat 2", "Leeds", "UK" and "LS1" give "1 Main
                // St, Flat 2 " and then "Leeds, UK LS1" on a second line.
                val addressText = "${addressLine1}, ${addressLine2} \n${city}, ${country} ${postalCode}"
                CustomLabel(
                    textInp = addressText,
                    color = Color.Black,
                    fontWeight = FontWeight.Normal,
                    family = Constants.interFontFamily,
                    fontSize = 14.sp,
                    lineHeight = 12.sp,
                    contentPadding = 10.dp
                )
            }
            // Edit passes nothing in the route, so it carries none of the address shown here to
            // the next screen.
            CustomButtonSimpleOutline(
                tag = "btn_edit",
                onClick = {
                    navController.navigate("SaveAddress")
                 },
                text = "Edit",
                width = 200.dp,
                leadingId = R.drawable.common_edit_icon,
                containerColor = Color.Transparent,
                contentColor =  Color(0xFF1E3868),
            )
        }
    }
}
