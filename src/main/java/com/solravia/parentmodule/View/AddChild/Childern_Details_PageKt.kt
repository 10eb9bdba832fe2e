/*
 * Shows a scrolling form for a child's names, gender, birth date, ID type and ID number, and sends
 * it through ChildViewModel. On first composition the screen asks the view model for report codes,
 * and their descriptions become the ID type dropdown options. "Next" builds an
 * AddChildRequestModel and calls AddChild. The observed result then decides between a second call,
 * MainAddChild, and setting a flag that fetches the account list and opens "ReviewAccount". All
 * form values are remembered MutableState objects in the Scaffold content lambda, shared by the
 * fields, the result handlers and the date picker callback.
 */
package com.solravia.parentmodule.View.AddChild

import android.app.DatePickerDialog
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.customComponents.CustomDropdownTextField
import com.solravia.mdbcommon.customComponents.CustomTextField
import com.solravia.mfbtask.CommonSessionKeys
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Child.AddChildRequestModel
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Builds the whole screen in one composable. Every state holder is created inside the content
 * lambda with remember, so it lasts while this screen stays in composition. Only displayDate uses
 * rememberSaveable; the other values start again from their defaults after the state is recreated.
 */
@Composable
public fun childDetailPage(navController: NavHostController, viewModel: ChildViewModel) {
    // The top bar is a plain Text. Of the content padding, only the top value is used, added to
    // the Column's own 20 dp top padding.
    Scaffold(
        topBar = {
            Text(text = "Child Details")
        },
        content = { paddingValues ->
            LaunchedEffect(Unit) { viewModel.fetchReportCode() }

            val outfitMedium = FontFamily(Font(R.font.outfitmedium))
            val outfitSemibold = FontFamily(Font(R.font.outfitsemibold))
            val outfitRegular = FontFamily(Font(R.font.outfitregular))

            val firstName = remember { mutableStateOf("") }
            val middleName = remember { mutableStateOf("") }
            val lastName = remember { mutableStateOf("") }
            val gender = remember { mutableStateOf("Male") }
            val dob = remember { mutableStateOf("") }
            val idType = remember { mutableStateOf("SAM") }
            val idNumber = remember { mutableStateOf("") }
            val accountNumber = remember { mutableStateOf("sampleK") }
            var password = remember { mutableStateOf("PASSWORD_PLACEHOLDER") }

            val acceptTerms = remember { mutableStateOf(false) }
            val idTypes = listOf("Passport", "Driver's License", "National ID", "Student ID", "Employee ID")

            val calendar = Calendar.getInstance()
            val context = LocalContext.current
            val displayDate = rememberSaveable { mutableStateOf("") }
            val startDate = remember { mutableStateOf("") }
            val showDatePicker = remember { mutableStateOf(false) }


            val reportCodeState = viewModel.reportCodeResponse.observeAsState()
            val successAddChild = viewModel.successAddChildResponse.observeAsState()

            val reportCode = remember { mutableStateOf<List<String>>(emptyList()) }

            val dDropdownclicked = remember { mutableStateOf(false) }

            val progress = remember { mutableStateOf(false) }

            when (val state = reportCodeState.value) {
                is ApiResult.Success -> {
                    // This runs during composition, so the list is assigned again on every
                    // recomposition while Success is the held value. A null data list gives an
                    // empty option list. Each entry's description goes through toString(), so a
                    // nullable description that is null shows as the text "null". For example, two
                    // entries described "A" and "B" give the options ["A", "B"].
                    reportCode.value = state.data.orEmpty().map { batch ->
                        batch.description.toString()
                    }
                    // The progress flag is set in both result handlers: false here and on errors,
                    // true while either call is Loading.
                    progress.value = false
                }
                is ApiResult.Error -> {
                    progress.value = false
                    // Only the exception message is logged. The option list keeps its last value,
                    // which is empty if no fetch has succeeded.
                    Log.d("TriggerCount", "Async Error: ${state.exception.message}")
                }
                is ApiResult.Loading -> {
                    // Loading only raises the flag. The dropdown keeps whatever options it already
                    // has.
                    progress.value = true
                }
                else -> Unit
            }

            when (val state = successAddChild.value) {
                is ApiResult.Success -> {
                    // Both live data results are read on every composition. The work below runs
                    // once for each new result.
                    LaunchedEffect(state) {
                    // The Success result must carry non-null data. A null here throws inside the
                    // effect's coroutine.
                    val data = state.data!!
                    // A null or empty dependentUserUuid selects the second submit path. Any other
                    // value selects the branch that sets the navigation flag.
                    if (data.dependentUserUuid == null || data.dependentUserUuid == "") {
                        dDropdownclicked.value = false
                        // The request is rebuilt from the current form state, so it carries the
                        // accountNumber that "Next" set just before AddChild. The second argument
                        // is an empty string. The navigation flag is cleared first, so the account
                        // list fetch and navigation below do not start on this path.
                        viewModel.MainAddChild(
                            AddChildRequestModel(
                                firstName.value,
                                lastName.value,
                                gender.value,
                                dob.value,
                                idType.value,
                                idNumber.value,
                                accountNumber.value,
                                password.value
                            ),
                            ""
                        )
                    } else {
                        if (data.qrCode != null || data.qrCode != "") {
                            // Setting the flag puts the block below into composition on the next
                            // pass, and that block starts the account list fetch and the
                            // navigation.
                            dDropdownclicked.value = true
                            progress.value = false
                        }
                    }
                    progress.value = true
                    }
                }
                is ApiResult.Error -> {
                    progress.value = false
                    // The toast and the log are not inside an effect. They run each time this
                    // branch is composed while Error is the held value, not only once per failure.
                    Toast.makeText(
                        context,
                        "We can not process your request right now",
                        Toast.LENGTH_SHORT
                    ).show()
                    Log.d("TriggerCount", "Async Error: ${state.exception.message}")
                }
                is ApiResult.Loading -> {
                    // Only the flag changes while the add-child call is in flight. The form stays
                    // editable and "Next" stays enabled.
                    progress.value = true
                }
                else -> Unit
            }

            if (dDropdownclicked.value) {
                // This runs from composition, not from a click. It fetches the account list and
                // navigates to "ReviewAccount" once each time the flag turns true.
                LaunchedEffect(Unit) {
                    // Both calls run in order in the same coroutine: the account list fetch is
                    // requested first, then the route is pushed onto the back stack.
                    viewModel.fetchAccountList()
                    navController.navigate("ReviewAccount")
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = 20.dp,
                        top = 20.dp + paddingValues.calculateTopPadding(),
                        end = 20.dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                val FirstNameFocuseRequester = remember { FocusRequester() }
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Please enter payee details",
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = outfitSemibold
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Child's First Name",
                    modifier = Modifier.align(Alignment.Start),
                    color = Color(0xFF1658AD),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = outfitMedium,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(10.dp))

                // Each name and ID field filters its own input in its change callback, so the
                // state never holds a rejected character, even from a paste.
                CustomTextField(
                    value = firstName.value,
                    onValueChange = { newText1 ->
                        // Keep letters, digits and whitespace, at most 50 characters
                        val filteredText = buildString {
                            for (char in newText1) {
                                // isLetterOrDigit and isWhitespace test Unicode categories, so
                                // accented letters and non-Latin scripts pass. For example,
                                // "Ann-Marie!" becomes "AnnMarie", and "José 2" is kept whole. The
                                // cut to 50 comes after filtering, so a 60-character valid paste
                                // keeps its first 50 characters.
                                if (char.isLetterOrDigit() || char.isWhitespace()) {
                                    append(char)
                                }
                            }
                        }.take(50)
                        firstName.value = filteredText
                    },
                    hintText = "Child's First Name",
                    backgroundColor = Color.White,
                    textColor = Color.Black,
                    placeholderColor = Color.Red,
                    cursorColor = Color.Gray,
                    shape = RoundedCornerShape(12.dp),
                    fontSize = 18.sp
                )


                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Child's Middle Name",
                    modifier = Modifier.align(Alignment.Start),
                    color = Color(0xFF1658AD),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = outfitMedium,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(10.dp))

                // Same filter and 50-character cap as the first name. This value must be non-empty
                // before "Next" is enabled.
                CustomTextField(
                    value = middleName.value,
                    onValueChange = { newText2 ->
                        val filteredText = buildString {
                            for (char in newText2) {
                                if (char.isLetterOrDigit() || char.isWhitespace()) {
                                    append(char)
                                }
                            }
                        }.take(50)
                        middleName.value = filteredText
                    },
                    hintText = "Child's Middle Name",
                    backgroundColor = Color.White,
                    textColor = Color.Black,
                    placeholderColor = Color.Red,
                    cursorColor = Color.Gray,
                    shape = RoundedCornerShape(12.dp),
                    fontSize = 18.sp
                )

                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Child's Last Name",
                    modifier = Modifier.align(Alignment.Start),
                    color = Color(0xFF1658AD),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = outfitMedium,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(10.dp))

                // Same filter and cap. The value goes into the request for both AddChild and
                // MainAddChild.
                CustomTextField(
                    value = lastName.value,
                    onValueChange = { newText ->

                        val filteredText = buildString {
                            for (char in newText) {
                                if (char.isLetterOrDigit() || char.isWhitespace()) {
                                    append(char)
                                }
                            }
                        }.take(50)
                        lastName.value = filteredText
                    },
                    hintText = "Child's Middle Name",
                    backgroundColor = Color.White,
                    textColor = Color.Black,
                    placeholderColor = Color.Red,
                    cursorColor = Color.Gray,
                    shape = RoundedCornerShape(12.dp),
                    fontSize = 18.sp
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Gender",
                    modifier = Modifier.align(Alignment.Start),
                    color = Color(0xFF1658AD),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = outfitMedium,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(10.dp))
                // gender holds exactly one of two strings and starts as "Male", so it is never
                // empty and never blocks "Next".
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.align(Alignment.Start)
                ) {
                    RadioButton(
                        selected = gender.value == "Male",
                        onClick = { gender.value = "Male" },
                        colors = RadioButtonDefaults.colors(selectedColor = Color(0xFF046BEF))
                    )
                    Text(
                        text = "Male",
                        modifier = Modifier.padding(start = 8.dp),
                        fontSize = 16.sp,
                        fontFamily = outfitRegular
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    RadioButton(
                        selected = gender.value == "Female",
                        onClick = { gender.value = "Female" },
                        colors = RadioButtonDefaults.colors(selectedColor = Color(0xFF046BEF))
                    )
                    Text(
                        text = "Female",
                        modifier = Modifier.padding(start = 8.dp),
                        fontSize = 16.sp,
                        fontFamily = outfitRegular
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))

                Text(
                    text = "Date of Birth",
                    modifier = Modifier.align(Alignment.Start),
                    color = Color(0xFF1658AD),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = outfitMedium,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(10.dp))

                    // The card holds a read-only field. The calendar icon inside it is the only
                    // control that opens the date picker.
                    Card(
                        modifier = Modifier
                            .width(200.dp)
                            .height(60.dp)
                            .align(Alignment.Start),
                        shape = RoundedCornerShape(10.dp),

                        colors = CardDefaults.cardColors(containerColor = colorResource(com.solravia.mfbtask.R.color.white)),
                        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
                    ) {
                        // The field shows displayDate, which only the picker callback writes.
                        // Because the field is read-only, typing cannot change it.
                        TextField(
                            value = displayDate.value,
                            onValueChange = {
                                CommonSessionKeys.setDueDate(displayDate.value)
                                dob.value = displayDate.value
                            },

                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .padding(horizontal = 5.dp, vertical = 3.dp),
                            readOnly = true,
                            textStyle = TextStyle(
                                color = colorResource(com.solravia.mfbtask.R.color.TextColor),
                                fontSize = 14.sp,
                                fontFamily = Constants.interFontFamily
                            ),
                            placeholder = {
                                Text(text = "Select Date")
                            },
                            trailingIcon = {
                                Image(
                                    painter = painterResource(id = com.solravia.mfbtask.R.drawable.common_calender_blue),
                                    contentDescription = "Calendar Image",
                                    modifier = Modifier
                                        .size(24.dp)
                                        .clickable {
                                            // Only this flag is set here. The picker block at the
                                            // end of the Column reacts to it on the next
                                            // composition.
                                            showDatePicker.value = true
                                        }
                                )
                            },
                            singleLine = true,
                            colors = TextFieldDefaults.colors(
                                unfocusedContainerColor = colorResource(com.solravia.mfbtask.R.color.white),
                                focusedContainerColor = colorResource(com.solravia.mfbtask.R.color.white),
                                unfocusedIndicatorColor = Color.Transparent,
                                focusedIndicatorColor = Color.Transparent
                            )
                        )
                    }

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = "ID Type",
                    modifier = Modifier.align(Alignment.Start),
                    color = Color(0xFF1658AD),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = outfitMedium,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(10.dp))

                // The options come from the report code descriptions loaded at start, so the list
                // is empty until that fetch succeeds. idType starts as "SAM", so it is non-empty
                // even before the user picks from the list.
                CustomDropdownTextField(
                    value = idType.value,
                    onValueChange = {
                        idType.value = it
                    },
                    hintText = "Select Bank",
                    options = reportCode.value,
                    backgroundColor = Color.White,
                    textColor = Color.Black,
                    placeholderColor = Color.Red,
                    cursorColor = Color.Gray,
                    shape = RoundedCornerShape(16.dp),
                    fontSize = 18.sp
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "ID Number",
                    modifier = Modifier.align(Alignment.Start),
                    color = Color(0xFF1658AD),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = outfitMedium,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(10.dp))

                // The ID number takes the same letters, digits and whitespace filter and
                // 50-character cap as the names.
                CustomTextField(
                    value = idNumber.value,
                    onValueChange = { newText ->
                        val filteredText = buildString {
                            for (char in newText) {
                                if (char.isLetterOrDigit() || char.isWhitespace()) {
                                    append(char)
                                }
                            }
                        }.take(50)
                        idNumber.value = filteredText
                    },
                    hintText = "ID Number",
                    backgroundColor = Color.White,
                    textColor = Color.Black,
                    placeholderColor = Color.Red,
                    cursorColor = Color.Gray,
                    shape = RoundedCornerShape(12.dp),
                    fontSize = 18.sp
                )

                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp)
                ) {
                    // The callback flips the stored value instead of using the value passed in;
                    // for a two-state checkbox the result is the same.
                    Checkbox(
                        checked = acceptTerms.value,
                        onCheckedChange = { acceptTerms.value = !acceptTerms.value }
                    )
                    Spacer(modifier = Modifier.width(8.dp))

                    // Builds the terms sentence with an annotation on the linked part, so only
                    // that part is bold and blue.
                    val annotatedText = buildAnnotatedString {
                        append("I accept the ")
                        // The tag and annotation are attached to the span, but the click handler
                        // below never looks them up.
                        pushStringAnnotation(tag = "TERMS", annotation = "terms_clicked")
                        withStyle(
                            style = SpanStyle(
                                color = Color.Blue,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("Terms and Conditions")
                        }
                        pop()
                    }

                    ClickableText(
                        text = annotatedText,
                        style = TextStyle(color = Color.Black, fontSize = 16.sp),
                        onClick = { offset ->
                            println("Terms and Conditions clicked!")
                            navController.navigate("TermsandConditions")
                        }
                    )
                }
                Spacer(modifier = Modifier.height(25.dp))

                // On click, accountNumber is set from the first name plus a fixed suffix, then
                // read back in the same lambda, so the request carries the new value. For a first
                // name "Sam", the account number is "Sam" followed by that suffix. For enabling:
                // accountNumber, password, gender and idType all start non-empty, so in practice
                // the button waits for the three names, the date of birth, the ID number and the
                // terms checkbox.
                CustomButton(
                    text = "Next",
                    onClick = {
                        accountNumber.value = firstName.value + "0kL@"
                        viewModel.AddChild(
                            AddChildRequestModel(
                                firstName.value,
                                lastName.value,
                                gender.value,
                                dob.value,
                                idType.value,
                                idNumber.value,
                                accountNumber.value,
                                password.value
                            )
                        )
                    },
                    enabled = firstName.value.isNotEmpty() && middleName.value.isNotEmpty() && lastName.value.isNotEmpty() && gender.value.isNotEmpty() && dob.value.isNotEmpty() && idType.value.isNotEmpty() && idNumber.value.isNotEmpty() && accountNumber.value.isNotEmpty() && password.value.isNotEmpty() && acceptTerms.value,
                    contentColor = Color.White,
                    textSize = 16.sp,
                    containerColor = Color(0xFF1E3868),
                    modifier = Modifier
                        .width(193.dp)
                        .height(55.dp)
                        .padding(vertical = 2.dp),
                    shape = RoundedCornerShape(25.dp))
                Spacer(modifier = Modifier.height(10.dp))

                // Always enabled. It pushes "ParentDashboard" and does not clear the form state
                // first.
                CustomButton(
                    text = "Cancel",
                    onClick = {
                      navController.navigate("ParentDashboard")
                    },
                    enabled = true,
                    contentColor = Color(0xFF1E3868),
                    textSize = 16.sp,
                    containerColor = Color.White,
                    modifier = Modifier
                        .width(193.dp)
                        .height(55.dp)
                        .padding(vertical = 2.dp),
                    shape = RoundedCornerShape(25.dp))

                Spacer(modifier = Modifier.height(20.dp))
                if (showDatePicker.value) {
                    // The dialog is built and shown once each time the flag turns true. Both
                    // the pick and the cancel paths must clear the flag, or the icon cannot
                    // open it again.
                    LaunchedEffect(Unit) {
                    // The callback's month is zero-based, as Calendar.set expects, so it is passed
                    // straight through. The dialog's start date comes from calendar, which is
                    // created again on every composition, so the picker opens on today rather than
                    // on an earlier pick.
                    DatePickerDialog(
                        context,
                        { _, year, month, dayOfMonth ->
                            calendar.set(year, month, dayOfMonth)
                            // The current time of day is copied onto the picked date, so the ISO
                            // string below carries the moment of picking instead of midnight.
                            val now = Calendar.getInstance()
                            calendar.apply {
                                set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY))
                                set(Calendar.MINUTE, now.get(Calendar.MINUTE))
                                set(Calendar.SECOND, now.get(Calendar.SECOND))
                                set(Calendar.MILLISECOND, now.get(Calendar.MILLISECOND))
                            }
                            // "MMM dd, yyyy" gives an abbreviated month name in the device locale,
                            // a two-digit day and a four-digit year.
                            val displayFormatter =
                                SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                            // XXX prints the zone offset with a colon, such as +05:30, or Z when
                            // the offset is zero. The .SSS part keeps the copied milliseconds.
                            val isoFormatter =
                                SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                                    Locale.getDefault()
                                )
                            // Both strings come from the same calendar.time value, so the display
                            // text and the ISO text describe the same moment.
                            displayDate.value = displayFormatter.format(calendar.time)
                            startDate.value = isoFormatter.format(calendar.time)
                            // The display text and the ISO text are stored in separate session
                            // setters; setStartDateEndDate gets the ISO form.
                            CommonSessionKeys.setDueDate(displayDate.value)
                            CommonSessionKeys.setStartDateEndDate(startDate.value)
                            // dob takes the display form, not the ISO form, so the request models
                            // carry the "MMM dd, yyyy" text.
                            dob.value = displayDate.value
                            startDate.value.toString()


                            // Clearing the flag after a pick lets the icon open the dialog
                            // again.
                            showDatePicker.value = false
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ).apply {
                        // maxDate is the current moment, so only today or earlier days can be
                        // picked.
                        datePicker.maxDate = Calendar.getInstance().timeInMillis
                        // A cancel also clears the flag. Otherwise the icon could not open the
                        // dialog again.
                        setOnCancelListener { showDatePicker.value = false }
                        // show() is called after the max date and the cancel listener are set, so
                        // both apply from the moment the dialog appears.
                        show()
                    }
                    }
                }
            }
        }
    )
}
