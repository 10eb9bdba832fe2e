package com.solravia.parentmodule.View.AddCard

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.CustomTextField
import com.solravia.mdbcommon.customComponents.DynamicDropdownRowChild
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Child.Countries
import com.solravia.parentmodule.Utils.AddCard.readJsonFromRaw
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel

import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList

/**
 * Shows a label above a filtered text field and returns the field's current text, so the caller
 * keeps it by assigning the result back to its own state. That state comes back in as textinput1
 * on the next composition, which renews the remembered value with the same text. A new value
 * fetched by the caller also replaces whatever the user had typed here.
 */
@Composable
fun LabelwithTextfeildAdd(
    s: String?,
    label: String,
    textinput1: String
): String {
    // The text state is remembered per call site and reseeded from textinput1 whenever that value
    // changes.
    var textvalue by remember(textinput1) { mutableStateOf(textinput1) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        CustomLabel(
            textInp = label,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = Color(0xFF1E3868),
            family = Constants.interFontFamily
        )
        // For example, typing "12 Main St." leaves "12 Main St" because the period is dropped, and
        // pasting 60 letters keeps only the first 50.
        CustomTextField(
            value = textvalue,
            onValueChange = { newText ->
                // Keep only letters, digits and whitespace, capped at 50 characters
                val filteredText = newText.filter { it.isLetterOrDigit() || it.isWhitespace() }
                textvalue = filteredText.take(50)
            },
            hintText = "",
            textColor = Color.Black,
            backgroundColor = Color.White,
            placeholderColor = Color.Gray,
            shape = RoundedCornerShape(16.dp),
            fontSize = 14.sp
        )
    }
    // The returned value is the state as read in this composition, so an edit reaches the caller
    // on the recomposition that the state change triggers.
    return textvalue
}
@Composable
fun SaveAddress(
    navController: NavHostController,
    onBackClick: () -> Unit,
    viewModel: ChildViewModel,
) {
    // Keyed on the view model, so the fetch runs when the screen enters composition and runs again
    // only if a different view model is passed.
    LaunchedEffect(viewModel) {
        viewModel.getChildAddress()
    }
    val addressResponse by viewModel.addressResponse.observeAsState()
    val ChildAddressResponse by viewModel.childAddressResponse.observeAsState()
    val editchildAddressResponse by viewModel.editchildAddressResponse.observeAsState()
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp.dp
    val screenWidthDp = configuration.screenWidthDp.dp
    // These fields are the form's working copy of the address: the fetch effects fill them, the
    // text fields overwrite them with user edits, and the Save click reads them. The customer
    // fields below are set only from childAddressResponse and are passed through unchanged on
    // save.
    var addressLine1 by remember { mutableStateOf("") }
    var addressLine2 by remember { mutableStateOf("") }
    var city by remember { mutableStateOf("") }
    var country by remember { mutableStateOf("") }
    var postalCode by remember { mutableStateOf("") }
    var customerId by remember { mutableStateOf("") }
    var customerName by remember { mutableStateOf("") }
    var emailId by remember { mutableStateOf("") }
    var mobileNo by remember { mutableStateOf("") }
    var gender by remember { mutableStateOf("") }
    var dob by remember { mutableStateOf("") }
    var userType by remember { mutableStateOf("") }
    var profileImage by remember { mutableStateOf("") }
    var kycImages by remember { mutableStateOf("") }
    var id by remember { mutableStateOf("") }
    // Starts false. It becomes true while addressResponse is null or Loading, and it is cleared on
    // any success or on an addressResponse error.
    var loading by remember { mutableStateOf(false) }
    var countryList by remember { mutableStateOf<List<Countries>>(listOf()) }
    var countryNames by remember { mutableStateOf<List<String>>(listOf()) }
    val context = LocalContext.current
    // The effect restarts each time the observed value changes, including the initial null, which
    // shows the spinner until a real result arrives.
    LaunchedEffect(addressResponse) {
        when (val result = addressResponse) {
            is ApiResult.Success -> {
                // A Success is expected to carry data, and a null payload here throws a
                // NullPointerException. Only the address fields are taken from this result.
                val childList = result.data!!
                addressLine1 = childList.profile.address.addressLine1
                addressLine2 = childList.profile.address.addressLine2
                city = childList.profile.address.city
                country = childList.profile.address.country
                postalCode = childList.profile.address.postalCode
                Log.e("banner", childList.toString())
                loading = false
            }

            is ApiResult.Error -> {
                loading = false
                Log.e("TriggerCount", "Async Error: ${result.exception.message}")
            }

            ApiResult.Loading -> {
                loading = true
            }

            null -> {
                loading = true
            }
        }
    }
    // Fills the address and the customer identity fields that the save call needs. Both this
    // effect and the addressResponse effect write the same address fields, so whichever result is
    // handled last decides what the form shows. An error here is only logged and leaves loading as
    // it was.
    LaunchedEffect(ChildAddressResponse) {
        when (val result = ChildAddressResponse) {
            is ApiResult.Success -> {
                val childList = result.data!!
                addressLine1 = childList.address.addressLine1
                addressLine2 = childList.address.addressLine2
                city = childList.address.city
                country = childList.address.country
                postalCode = childList.address.postalCode
                customerId = childList.customerId
                customerName = childList.customerName
                emailId = childList.emailId
                mobileNo = childList.mobileNo
                gender = childList.gender
                Log.e("banner", childList.toString())
                loading = false
            }

            is ApiResult.Error -> {
                Log.e("TriggerCount", "Async Error: ${result.exception.message}")
            }

            ApiResult.Loading -> {

            }

            null -> {}
        }
    }
    // On success the screen moves to the "AddCardFinal" route and clears the result, so coming
    // back to this form does not replay it. An error is only logged, so the user stays on this
    // form with no visible message.
    LaunchedEffect(editchildAddressResponse) {
        when (val result = editchildAddressResponse) {
            is ApiResult.Success -> {
                val childList = result.data
                viewModel.getChildAddress() // the saved address, for AddCardFinal
                navController.navigate("AddCardFinal")
                // postValue delivers the null on the main thread later, so this effect runs once
                // more and takes the null branch.
                viewModel._editchildAddressResponse.postValue(null)
                loading = false
            }

            is ApiResult.Error -> {
                Log.e("TriggerCount","Async Error: ${result.exception.message}")
            }

            ApiResult.Loading -> {}
            null -> {}
        }
    }
    // This block runs in the composable body, so the raw JSON is read and parsed again on every
    // recomposition. The TypeToken carries the generic list type to Gson. Names are sorted before
    // display, so [Peru, Chile, Austria] becomes [Austria, Chile, Peru].
    try {
        val jsonString = readJsonFromRaw(context)
        val gson = Gson()
        val listType = object : TypeToken<ArrayList<Countries>>() {}.type
        countryList = gson.fromJson(jsonString, listType)
        countryNames = countryList.sortedBy { it.name }.map { it.name }
    } catch (e: FileNotFoundException) {
        println("File not found: ${e.message}")
    } catch (e: IOException) {
        println("Error reading file: ${e.message}")
    }
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(1.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent)
                        .padding(1.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Returns to the previous destination through the nav controller.
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "Back",
                            tint = Color(0xFFB9C11B)
                        )
                    }
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        CustomLabel(
                            textInp = "Profile Address",
                            fontWeight = FontWeight.W600,
                            fontSize = 16.sp,
                            color = primaryColor,
                            align = TextAlign.Center,
                            family = Constants.interFontFamily
                        )
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))
            }
        },
        bottomBar = {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(pureWhite)
                    .padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                // Modifier order matters here: the border is drawn around the full row, the 9 dp
                // padding sits inside it, and the clip and the click area apply to the padded
                // inner content.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, borderClr, RoundedCornerShape(15))
                        .padding(9.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable {
                            if (addressLine1.equals("") || addressLine1.equals(null) || addressLine1 == null) {
                            } else if (postalCode.equals("") || postalCode.equals(null) || postalCode == null) {
                            } else if (city.equals("") || city.equals(null) || city == null) {
                            } else {
                                // The arguments are positional, so their order must match the
                                // parameter list of editChildAddress; note that gender comes
                                // before mobileNo here. The user type is sent as "parent" and the
                                // last five slots as empty strings.
                                viewModel.editChildAddress(
                                    addressLine1,
                                    addressLine2,
                                    city,
                                    country,
                                    postalCode,
                                    customerId,
                                    customerName,
                                    emailId,
                                    gender,
                                    mobileNo,
                                    "parent",
                                    "",
                                    "",
                                    "",
                                    "",
                                    ""
                                )
                            }
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Save", color = primaryColor, style = typography.labelMedium)
                }
                Spacer(Modifier.height(6.dp))
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                addressLine1 = LabelwithTextfeildAdd(
                    label = "AddressLine1*",
                    textinput1 = addressLine1,
                    s = "046"
                )
                addressLine2 = LabelwithTextfeildAdd(
                    label = "AddressLine2*",
                    textinput1 = addressLine2,
                    s = "046"
                )
                // The dropdown lists the sorted country names and writes the chosen one into
                // country, which is sent as-is on save.
                DynamicDropdownRowChild(
                    selectedText = country,
                    reportCodeItems = countryNames,
                    onFilterSelected = {
                        country = it
                    }
                )
                city = LabelwithTextfeildAdd(
                    label = "City*",
                    textinput1 = city,
                    s = "046"
                )
                postalCode = LabelwithTextfeildAdd(
                    label = "PostalCode*(Zip code)",
                    textinput1 = postalCode,
                    s = "046"
                )
            }
            // The spinner is drawn after the Column inside the Box, so it is centered on top of
            // the form while the form stays visible beneath it.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(
                        Alignment
                            .Center
                    ), color = primaryColor, strokeWidth = 4.dp
                )
            }
        }
    }
}
