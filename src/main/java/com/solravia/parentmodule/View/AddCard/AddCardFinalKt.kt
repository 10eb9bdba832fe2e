/*
 * Confirms a customized card order on one Compose screen, showing a fixed card preview, the
 * delivery address and Confirm/Cancel buttons. Pressing Confirm uploads the card image through
 * ChildViewModel, and three LiveData results are observed, each with its own LaunchedEffect. A new
 * upload Success sends an address request. An address Success copies its fields into remembered
 * strings that feed the address card. A card-add Success sets both the file-level flag and the
 * local isSuccess state, which opens a success bottom sheet whose text color follows that flag.
 */
package com.solravia.parentmodule.View.AddCard

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.BankCardType
import com.solravia.mdbcommon.customComponents.BankDetails
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight1
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleOutline
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.CustomizeBankCard
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mfg.mdbcommon.customComponents.SuccessBottomSheet
import com.solravia.mfg.mdbcommon.customComponents.SuccessType
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Child.CardChildRequest
import com.solravia.parentmodule.Model.Child.ChildAddress
import com.solravia.parentmodule.Model.Child.ChildAddressProfile
import com.solravia.parentmodule.Model.Child.ChildCard
import com.solravia.parentmodule.Model.Child.ChildProfile
import com.solravia.parentmodule.Model.Child.UploadChildCardImageResponse
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel

/**
 * Top-level state, so it outlives this composable and keeps its value when the screen is left and
 * re-entered. Card-add Success sets it to true and card-add Error sets it to false; nothing else
 * in this file changes it. The only reader is the sheet's text color.
 */
var isSuccessStatusCard = false

@Composable
fun AddCardFinal(navController: NavHostController, onBackClick: () -> Unit, viewModel: ChildViewModel) {
    // observeAsState yields null until the LiveData holds a value; each effect below sends null to
    // its else branch, which does nothing.
    val cardResponse = viewModel.uploadChildCardImageResponse.observeAsState()
    val cardAddResponse = viewModel.cardAddResponse.observeAsState()
    val childaddressApiResult = viewModel.childAddressResponse.observeAsState()
    val config = LocalConfiguration.current
    val screenHeight: Dp = config.screenHeightDp.dp
    val screenWidth: Dp = config.screenWidthDp.dp
    // Address parts start empty and are only filled from an address Success; being remembered,
    // they reset whenever the screen leaves composition.
    var addressLine1 = remember { mutableStateOf("") }
    var addressLine2 = remember { mutableStateOf("") }
    var city = remember { mutableStateOf("") }
    var country = remember { mutableStateOf("") }
    var postalCode = remember { mutableStateOf("") }
    // Drives the success sheet: a card-add Success sets it to true, and the sheet's onDismiss sets
    // it back to false.
    var isSuccess = remember { mutableStateOf(false) }
    // Results already held when this screen entered composition; they belong to an earlier order.
    val staleCardAdd = remember { cardAddResponse.value }
    val staleCardUpload = remember { cardResponse.value }



    // Keyed on the value, so this runs once per new result; a Success held from an earlier order
    // when the screen re-entered composition sends no address request.
    LaunchedEffect(cardResponse.value) {
        cardResponse.value.let { result ->
            when (result) {
                is ApiResult.Loading -> {
                }

                is ApiResult.Success -> {
                    // The check compares by reference (===), so a newly posted Success counts as
                    // new even when its data equals the stale one.
                    if (result === staleCardUpload) return@let
                    // The cast throws ClassCastException if the Success carries any other type;
                    // the value is only logged.
                    var bankcardetails=result.data as UploadChildCardImageResponse;
                    // Every field of the request is an empty string; nothing from the upload
                    // result is passed into SaveAddress.
                    var childaddress= ChildAddress("", "", "", "", "");
                    var childprofile= ChildProfile("", "", "", "", "", childaddress);
                    viewModel.SaveAddress(CardChildRequest("","",childprofile))
                    Log.e("banner", bankcardetails.toString());
                }

                is ApiResult.Error -> {
                    Log.e("TriggerCount", "Async Error: ${result.exception.message}");

                }
                else -> {}
            }
        }
    }
    // Unlike the other two effects, this one has no stale check, so an address Success already
    // held on entry fills the fields at once.
    LaunchedEffect(childaddressApiResult.value) {
        childaddressApiResult.value.let { result ->
            when (result) {
                is ApiResult.Loading -> {
                }

                is ApiResult.Success -> {
                    // Each field is copied into its own state, so every assignment triggers
                    // recomposition of the address text.
                    var bankcardetails=result.data as ChildAddressProfile;
                    addressLine1.value=bankcardetails.address.addressLine1;
                    addressLine2.value=bankcardetails.address.addressLine2;
                    city.value=bankcardetails.address.city;
                    country.value=bankcardetails.address.country;
                    postalCode.value=bankcardetails.address.postalCode;
                    Log.e("banner", bankcardetails.toString());
                }

                is ApiResult.Error -> {
                    Log.e("TriggerCount", "Async Error: ${result.exception.message}");

                }
                else -> {}
            }
        }
    }
    // Whatever posts to cardAddResponse drives this effect; nothing in this file starts that
    // request.
    LaunchedEffect(cardAddResponse.value) {
        cardAddResponse.value.let { result ->
            when (result) {
                is ApiResult.Loading -> {
                }

                is ApiResult.Success -> {
                    if (result === staleCardAdd) return@let
                    var bankcardetails=result.data as ChildCard;
                    // The global flag is set before isSuccess, so the sheet opening on the next
                    // recomposition already reads true and uses green text.
                    isSuccessStatusCard =true;
                    isSuccess.value=true;
                    Log.e("banner", bankcardetails.toString());
                }

                is ApiResult.Error -> {
                    // An Error does not close an open sheet; it only flips the global flag, so a
                    // sheet already showing turns its text red on its next recomposition.
                    isSuccessStatusCard =false;
                    Log.e("TriggerCount", "Async Error: ${result.exception.message}");

                }
                else -> {}
            }
        }
    }



    Scaffold(
        topBar = {
            AppBar(
                "appbar_address",
                titleType = TitleType.Text("Address"),
                leftImage = painterResource(id = R.drawable.common_back),
                onLeftClick = {
                        navController.navigate("CustomizeCard")
                },
                backgroundColor = Color.White,
                titleColor = Color.Black
            )
        },
        bottomBar = {
            Column(modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .navigationBarsPadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // Both buttons are 150 dp wide and 45 dp high; Confirm is the filled variant
                // (true) and Cancel the transparent one (false).
                CustomButtonSimpleCustomHeight1(
                    tag="btn_confirm",{
                        // Starts the chain: the upload result comes back through cardResponse (uploadChildCardImageResponse),
                        // which then requests the address. Pressing twice starts the chain twice.
                        viewModel.uploadChildCardImage(Constants.cardImageKey);
                    }, true,"Confirm", textSize = 12.sp, height = 45.dp, width = 150.dp)
                CustomButtonSimpleCustomHeight1(
                    tag="btn_cancel",{
                        // Cancel goes to the same route as the back arrow and the Edit button, and
                        // none of them clears any pending results.
                        navController.navigate("CustomizeCard") }, false,"Cancel", 10.dp, 0.dp, textSize = 12.sp, contentColor =Color(0xFF1E3868), height = 45.dp, width = 150.dp, containerColor = Color.Transparent)
            }
        },
        content = { innerPadding ->

            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 20.dp + innerPadding.calculateTopPadding()
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start){

                // Only the heading is centered; the sections below align to the start edge.
                Column(modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    CustomLabel(textInp = "Please confirm your details", fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = Color.Black, align = TextAlign.Center, family = Constants.interFontFamily)
                }


                Column(modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ){
                    CustomLabel(textInp = "Customized Card", fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1E3868), family = Constants.interFontFamily)


                    // Card preview with an edit action
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(0.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The preview uses a fixed drawable and a placeholder holder name; it
                        // reads none of the observed results.
                        CustomizeBankCard(imageRes = R.drawable.p_addcard_1, topPadding = 60.dp,
                            details = BankDetails("","","Card Holder Name","", BankCardType.Visa)
                        )

                        // The Edit button has zero padding and a transparent border, so only its
                        // icon and label show beside the card.
                        CustomButtonSimpleOutline("btn_edit",{
                            navController.navigate("CustomizeCard")
                        },false,"Edit", paddingBottom = 0.dp, paddingTop = 0.dp, paddingEnd = 0.dp, paddingStart = 0.dp, contentColor = Color(0xFF1E3868), containerColor = Color.Transparent, height = 80.dp , leadingId = R.drawable.common_edit_icon, borderColor = Color.Transparent
                        )
                    }
                }

                Column(modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ){
                    CustomLabel(textInp = "Delivery Address", fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1E3868), family = Constants.interFontFamily)

                    // wrapContentWidth lets the card shrink to its text, so a short address gives
                    // a narrow card.
                    Card(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(10.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(2.dp)
                    ) {
                        CustomLabel(textInp = "Address", fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1E3868), paddingStart = 10.dp, paddingEnd = 10.dp, paddingBottom = 10.dp, paddingTop = 5.dp, family = Constants.interFontFamily)
                        // Concatenated with fixed separators, e.g. "L1","L2","C","K","P" gives
                        // "L1, L2 \nC, K P"; before any address arrives it shows ",  " over ",  ".
                        val addressText =addressLine1.value+", "+addressLine2.value+" "+"\n"+city.value+", "+country.value+" "+postalCode.value;
                        CustomLabel(textInp = addressText, fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color.Black, contentPadding = 10.dp, lineHeight = 12.sp, family = Constants.interFontFamily)
                    }
                }

                // The delivery promise is fixed text and does not depend on any result.
                CustomLabel(textInp = "The customized card will be delivered within 1 or 2 days", fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFFB4B4B4), paddingStart = 5.dp, paddingEnd = 10.dp, paddingBottom = 10.dp, lineHeight = 12.sp, family = Constants.interFontFamily)


                // The sheet sits inside the content column, so it is composed only while isSuccess
                // is true.
                if (isSuccess.value) {

                    // Several arguments are positional after the named ones; their order must
                    // match SuccessBottomSheet's parameter list.
                    SuccessBottomSheet(
                        idText="addCard_success_lbl",
                        id="addCard_success__btn",
                        onDismiss={
                            isSuccess.value = false
                        },   // Close sheet
                        successType = SuccessType.DEFAULT,  // Use the enum type
                        containerColor = Color.White,
                        text = "Your card ordered successfully!",
                        textColor = Color(if (isSuccessStatusCard) {0xFF04A02D} else { 0xFFDC2626}),
                        { addCardFinalIcon() },
                        "",
                        "",
                        "",
                        "",
                        null,
                        buttonClick = {
                            navController.navigate("ParentDashboard")
                        },
                        buttonText = "Ok",
                        buttonBackgroundColor = Color(0xFF1E3868),
                        null,
                        {}
                    )
                }

            }

        } )
}
