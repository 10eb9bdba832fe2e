/*
 * Builds the add-child form screen. AddChild asks the view model for report codes once and keeps
 * every form field as Compose state. It passes all of that state to AddChildContent inside a
 * Scaffold whose top bar is AddChildAppBarLambda. Two LaunchedEffects react to the view model's
 * LiveData results: report codes become a list of descriptions and toggle the loading flag, while
 * the add-child result either navigates to ChildSelection with the form values and the serialized
 * response, or raises an error popup. LabelwithTextfeild is a separate labeled input that filters
 * and validates typed text and returns the current text to its caller on every recomposition.
 */
@file:JvmName("AddChildKt")

package com.solravia.parentmodule.View.AddChild

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.apihandler.getvalueserror
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.CustomTextField
import com.solravia.mdbcommon.customComponents.DismissKeyboardOnTap
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.InterFontFamily
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Model.Child.ChildAccountModel
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import java.util.Calendar

var currentDay = ""
var currentMonth = ""
var currntYear = ""

/**
 * AddChild owns the state and reacts to results, while AddChildContent receives the same state
 * holders and can change them directly.
 */
@RequiresApi(Build.VERSION_CODES.O)
@SuppressLint("SuspiciousIndentation")
@Composable
fun AddChild(navController: NavHostController, onBackClick: ()->Unit, viewModel : ChildViewModel) {

    // The Unit key makes this run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.fetchReportCode() }
    // observeAsState gives null until the LiveData emits, which is why both when blocks below have
    // a null branch.
    val reportCodesResponse by viewModel.reportCodeResponse.observeAsState()
    val addChildResponse by viewModel.addChildResponse.observeAsState()
    // Fields created with rememberSaveable survive rotation, while those created with plain
    // remember (male, female, username, password, loading and similar) are recreated with their
    // defaults.
    val displayDate = rememberSaveable {
        mutableStateOf("")
    }
    val male = remember {
        mutableStateOf(true)
    }
    val female = remember {
        mutableStateOf(false)
    }
    var selectedIdOption by remember {
        mutableStateOf("Sing Pass")
    }
    val termscheckbox = rememberSaveable {
        mutableStateOf(false)
    }
    var isEnabled by remember {
        mutableStateOf(true)
    }
    val firstname = rememberSaveable {
        mutableStateOf("")
    }
    val midname = rememberSaveable {
        mutableStateOf("")
    }
    val lastname = rememberSaveable {
        mutableStateOf("")
    }
    // The default "male" matches male = true and female = false, so the content must keep these
    // three in step.
    val gender = rememberSaveable {
        mutableStateOf("male")
    }
    val dob = rememberSaveable {
        mutableStateOf("")
    }
    val idtype = rememberSaveable {
        mutableStateOf("")
    }
    val idnum = rememberSaveable {
        mutableStateOf("")
    }
    // Username and password are never changed in this function, yet both are passed to the content
    // and written into the ChildSelection route.
    val username = remember {
        mutableStateOf("demoUser")
    }
    val password = remember {
        mutableStateOf("<password>")
    }
    val showDatePicker = remember {
        mutableStateOf(false)
    }

    // A new Calendar holding the current time is created on every recomposition and handed to the
    // content.
    val calendar = Calendar.getInstance()
    val context = LocalContext.current

    val apiFormattedDate = remember { mutableStateOf("") }
    val reportCodeItems = remember { mutableStateOf(emptyList<String>()) }
    var childAccounts by remember { mutableStateOf(emptyList<ChildAccountModel>()) }
    var childAdded by remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val errorPopup = remember { mutableStateOf(false) }

    // Keyed on the response, so each new emission restarts the effect; a Success with null data
    // yields an empty list rather than failing.
    LaunchedEffect(reportCodesResponse) {
        when (val result = reportCodesResponse) {
            is ApiResult.Success -> {
                reportCodeItems.value = result.data.orEmpty().map { it.description }
                loading.value = false
            }
            is ApiResult.Error -> {
                loading.value = false
                Log.e("TriggerCount", "Async Error: " + result.exception.message)
            }
            ApiResult.Loading -> {
                loading.value = true
            }
            null -> {}
        }
    }

    LaunchedEffect(addChildResponse) {
        when (val result = addChildResponse) {
            is ApiResult.Success -> {
                // Loading stays true on success because the screen navigates away right after.
                loading.value = true
                childAdded = false
                val json = Gson().toJson(result.data)
                errorPopup.value = false
                // The substring covers indexes 4 to 9, six characters: "S1234567890" gives
                // "456789". An idnum shorter than 10 characters throws
                // StringIndexOutOfBoundsException here.
                SharedPreferenceManager.set("childCIFID", idnum.value.substring(4, 10))
                println("Account List $json")
                // Each value becomes one path segment in this fixed order, and the JSON of the
                // response data is the last segment.
                navController.navigate(
                    "ChildSelection/${firstname.value}/${lastname.value}/${gender.value}/${dob.value}/${idtype.value}/${idnum.value}/${username.value}/${password.value}/$json"
                )
                // Resetting the LiveData to null stops a stored Success from navigating again when
                // this screen is composed later; the null branch then only clears the popup.
                viewModel._addChildResponse.postValue(null)
            }
            is ApiResult.Error -> {
                // The popup opens only when StateManagement.error_message is non-null and
                // non-empty after this call; otherwise the error is only logged.
                getvalueserror()
                loading.value = false
                if (StateManagement.error_message != null && StateManagement.error_message != "") {
                    errorPopup.value = true
                }
                Log.e("TriggerCount", "Async Error: " + result.exception.message)
            }
            ApiResult.Loading -> {
                errorPopup.value = false
                loading.value = true
            }
            null -> {
                errorPopup.value = false
            }
        }
    }

    // The width is passed on as a plain dp float through screenWidth.value, while the height is
    // not used in the code shown.
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp

    DismissKeyboardOnTap {
        // imePadding keeps the form above the on-screen keyboard, and DismissKeyboardOnTap wraps
        // the whole Scaffold.
        Scaffold(
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            topBar = { AddChildAppBarLambda(navController) }
        ) { paddingValues ->
            AddChildContent(
                paddingValues, showDatePicker, context, calendar, displayDate, dob, firstname, midname, lastname,
                gender, male, female, screenWidth.value, apiFormattedDate, reportCodeItems, idtype, idnum,
                termscheckbox, navController, viewModel, username, password, loading, errorPopup
            )
        }
    }
}

/**
 * The text lives inside this composable and is read back through the return value, so the caller
 * sees the latest input on each recomposition; rotation keeps the text but resets the error state.
 */
@Composable
fun LabelwithTextfeild(testTag: String = "txt_input", label: String, placeholder: String): String {
    var text by rememberSaveable { mutableStateOf("") }
    var errorMessage by remember { mutableStateOf("") }
    var isError by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, top = 10.dp, end = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        CustomLabel(
            textInp = label,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = LocalCustomColors.current.primaryDarkBlue,
            family = InterFontFamily,
            textStyle = AppFonts.h18
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 6.dp)
        ) {
            CustomTextField(
                testTag,
                text,
                { newName ->
                    // Account numbers keep letters and digits, other fields letters and spaces; at most 13 characters
                    val name = if (label == "Account Number") {
                        // Account numbers keep only letters and digits.
                        newName.filter { it.isLetterOrDigit() }
                    } else {
                        // Other fields keep letters and whitespace: "Ann-Marie 2" becomes
                        // "AnnMarie ", and the result is then cut to 13 characters.
                        newName.filter { it.isLetter() || it.isWhitespace() }
                    }.take(13)
                    text = name

                    // An empty middle name clears the error because it is optional; any other
                    // empty field shows "<label> is mandatory".
                    if (name.isEmpty()) {
                        isError = label != "Child's Middle Name"
                        errorMessage = if (label == "Child's Middle Name") "" else "$label is mandatory"
                    } else if (label == "Account Number" && name.length < 13) {
                        isError = true
                        errorMessage = "Account number should be 13 digits"
                    } else {
                        isError = false
                    }
                },
                hintText = placeholder,
                backgroundColor = LocalCustomColors.current.textFieldsColor,
                textColor = LocalCustomColors.current.primaryBlack,
                cursorColor = LocalCustomColors.current.primaryBlack,
                placeholderColor = LocalCustomColors.current.hintcolor,
                shape = androidx.compose.foundation.shape.RoundedCornerShape(8.dp),
                fontSize = 14.sp,
                options = if (label == "Account Number") {
                    // Account numbers get a numeric keyboard with a Done action.
                    KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    )
                } else {
                    // Falls back to sentence capitalization with Done only when
                    // InputTransformation.keyboardOptions is null.
                    InputTransformation.keyboardOptions ?: KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Sentences,
                        imeAction = ImeAction.Done
                    )
                }
            )
            // isError starts false and changes only in the change callback, so an untouched
            // mandatory field shows no error.
            if (isError) {
                Text(
                    text = errorMessage,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(start = 6.dp, top = 2.dp),
                    color = LocalCustomColors.current.errorRed,
                    textAlign = TextAlign.Start,
                    style = AppFonts.h19
                )
            }
        }
    }
    // The value returned comes after filtering and trimming, but it is returned even while an
    // error is showing.
    return text
}
