/*
 * Renders a scrolling form that gathers a child's names, gender, date of birth, account type,
 * account number and acceptance of the terms, then submits them to ChildViewModel.childSuccess as
 * an AddChildRequestModel. The caller owns all of this state through MutableState parameters. The
 * form writes input into those states and reads them back to decide whether Next is enabled. The
 * date field only raises showDatePicker; a LaunchedEffect then shows an Android DatePickerDialog,
 * whose callback fills displayDate, apiFormattedDate and dob and lowers the flag. A spinner and an
 * error dialog come after the form and are driven by loading and errorPopup, which this code never
 * sets to true.
 */
package com.solravia.parentmodule.View.AddChild

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.ClickableCustomLabel
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight1
import com.solravia.mdbcommon.customComponents.CustomCheckboxWithText
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.CustomRadioButton
import com.solravia.mdbcommon.customComponents.CustomTextFieldWithTrailingIconSingleLine
import com.solravia.mdbcommon.customComponents.DialogWithImage
import com.solravia.mdbcommon.customComponents.PopUpComp
import com.solravia.mdbcommon.customComponents.PopUpCompAdd
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mdbcommon.theme.InterFontFamily as interFontFamily
import com.solravia.parentmodule.Model.Child.AddChildRequestModel
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import unnamed.ApiHelper

/**
 * Stateless with respect to its data: every value it edits lives in a caller-supplied
 * MutableState, so the caller decides how long entries survive. The calendar is mutated by each
 * pick and also seeds the dialog's starting date, and screenWidth is read as a plain dp number for
 * the date field's width.
 */
@Composable
fun AddChildContent(
    paddingValues: PaddingValues,
    showDatePicker: MutableState<Boolean>,
    context: Context,
    calendar: Calendar,
    displayDate: MutableState<String>,
    dob: MutableState<String>,
    firstName: MutableState<String>,
    middleName: MutableState<String>,
    lastName: MutableState<String>,
    gender: MutableState<String>,
    male: MutableState<Boolean>,
    female: MutableState<Boolean>,
    screenWidth: Float,
    apiFormattedDate: MutableState<String>,
    reportCodeItems: MutableState<List<String>>,
    idType: MutableState<String>,
    idNum: MutableState<String>,
    termsCheckbox: MutableState<Boolean>,
    navController: NavHostController,
    viewModel: ChildViewModel,
    username: MutableState<String>,
    password: MutableState<String>,
    loading: MutableState<Boolean>,
    errorPopup: MutableState<Boolean>
) {
    // verticalScroll lets the whole form scroll when it is taller than the screen, and the
    // caller's paddingValues are applied last so the content clears the caller's bars.
    Column(
        modifier = Modifier.Companion
            .verticalScroll(rememberScrollState())
            .background(Color(0xFFFCFCFC))
            .fillMaxSize()
            .padding(paddingValues),
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        CustomLabel(
            textInp = dynamicStringResource(
                "PLEASE_ENTER_CHILDREN_DETAILS_LBL",
                stringResource(id = R.string.PLEASE_ENTER_CHILDREN_DETAILS_LBL)
            ),
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            fontSize = 20.sp,
            paddingStart = 20.dp,
            family = interFontFamily,
            textStyle = AppFonts.h6
        )
        Spacer(modifier = Modifier.Companion.height(7.dp))

        // The helper's return value is stored on every recomposition, so firstName always holds
        // what the helper reports for this field; an empty value keeps Next disabled.
        firstName.value =
            LabelwithTextfeild(
                "addchild_firstname_txtFld",
                dynamicStringResource(
                    "CHILD_FIRST_NAME_LBL",
                    stringResource(id = R.string.CHILD_FIRST_NAME_LBL)
                ), dynamicStringResource("FIRST_NAME_HINT", stringResource(id = R.string.FIRST_NAME_HINT))
            )

        // Label and hint here are fixed English strings, not dynamicStringResource lookups like
        // the neighbouring fields.
        middleName.value =
            LabelwithTextfeild(
                "addchild_middlename_txtFld",
                "Child's Middle Name", "Enter Middle Name"
            )

        lastName.value =
            LabelwithTextfeild(
                "addchild_lastname_txtFld",
                dynamicStringResource(
                    "CHILD_LAST_NAME_LBL",
                    stringResource(id = R.string.CHILD_LAST_NAME_LBL)
                ), dynamicStringResource("LAST_NAME_HINT", stringResource(id = R.string.LAST_NAME_HINT))
            )

        Column(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(start = 16.dp, top = 10.dp, end = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            CustomLabel(
                textInp = dynamicStringResource("GENDER_LBL", stringResource(id = R.string.GENDER_LBL)),
                color = LocalCustomColors.current.primaryDarkBlue,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                family = interFontFamily,
                textStyle = AppFonts.h18
            )

            // Selection is derived only from the gender string, so before any tap neither button
            // is selected, and after a tap exactly one is.
            Row(
                modifier = Modifier.Companion.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Companion.CenterVertically
            ) {
                // Each option writes the gender string and also mirrors it into the male and
                // female flags, keeping all three states consistent for the caller.
                CustomRadioButton(
                    tag = "addchild_gender_radio_",
                    label = dynamicStringResource("MALE", stringResource(id = R.string.MALE)),
                    selected = gender.value == "male",
                    onClick = {
                        gender.value = "male"
                        male.value = true
                        female.value = false
                    },
                    selectedColor = LocalCustomColors.current.primaryBlue
                )
                CustomRadioButton(
                    tag = "addchild_gender_radio_",
                    label = dynamicStringResource(
                        "FEMALE",
                        stringResource(id = R.string.FEMALE)
                    ),
                    selected = gender.value == "female",
                    onClick = {
                        gender.value = "female"
                        male.value = false
                        female.value = true
                    },
                    selectedColor = LocalCustomColors.current.primaryBlue
                )
            }
        }

        Column(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(start = 16.dp, top = 10.dp, end = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            CustomLabel(
                textInp = dynamicStringResource("DATE_OF_BIRTH", stringResource(id = R.string.DATE_OF_BIRTH)),
                color = LocalCustomColors.current.primaryDarkBlue,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                family = interFontFamily,
                textStyle = AppFonts.h18
            )
            // Both this column's click and the field's own onclick raise the same flag, so a tap
            // anywhere on the field opens the dialog. Width is half of screenWidth, for example
            // 360 gives 180.dp.
            Column(
                modifier = Modifier.Companion
                    .padding(start = 7.dp)
                    .width((screenWidth / 2).dp)
                    .clickable { showDatePicker.value = true }
            ) {
                // Today's date, formatted with ApiHelper.dateFormatter, is shown only as the hint
                // while nothing is picked.
                val today = LocalDate.now()
                val formattedToday = today.format(ApiHelper.dateFormatter())
                // Store today's year, month and day
                val todaySplit = today.toString().split("-")
                // LocalDate.toString is ISO year-month-day, so index 0 is the year and indexes 1
                // and 2 are the zero-padded month and day. They are rewritten into top-level
                // variables each time this block recomposes.
                currntYear = todaySplit[0]
                currentMonth = todaySplit[1]
                currentDay = todaySplit[2]

                // readOnly stops keyboard input, so in practice the value arrives from the dialog
                // callback rather than from onValueChange.
                CustomTextFieldWithTrailingIconSingleLine(
                    value = displayDate.value,
                    onValueChange = { newText ->
                        // Keep only letters, digits and whitespace, at most 50 characters
                        displayDate.value =
                            newText.filter { it.isLetterOrDigit() || it.isWhitespace() }.take(50)
                        dob.value = displayDate.value
                    },
                    hintText = formattedToday,
                    backgroundColor = Color.White,
                    textColor = Color.Black,
                    placeholderColor = Color.Gray,
                    cursorColor = Color.Black,
                    shape = RoundedCornerShape(8.dp),
                    fontSize = 14.sp,
                    trailingIconId = R.drawable.common_calender_blue,
                    readOnly = true,
                    onclick = { showDatePicker.value = true }
                )
            }
        }
        // This block builds and shows the dialog once each time the flag turns true, so every
        // exit path must set it back to false. Otherwise the field cannot open it again.
        if (showDatePicker.value) {
            // Keyed on Unit, the effect runs once while this branch stays composed. When the flag
            // drops, the branch leaves composition and the effect is cancelled. The next time the
            // flag becomes true, a new effect builds and shows a fresh dialog.
            LaunchedEffect(Unit) {
            // The dialog starts at the calendar's current fields, so after one pick a reopened
            // dialog starts at that same date. DatePicker months are zero-based like Calendar's,
            // so selMonth goes into calendar.set unchanged; for example 2 means March.
            val datePickerDialog = DatePickerDialog(
                context,
                { _: DatePicker, selYear: Int, selMonth: Int, selDay: Int ->
                    // Update the calendar with selected date
                    calendar.set(selYear, selMonth, selDay)

                    // Use the current time of day
                    val currentCalendar = Calendar.getInstance()
                    // Copying the current clock time makes the API string carry the moment of
                    // picking. A pick at 14:05:09.123 yields "T14:05:09.123" followed by the zone
                    // offset, which the XXX pattern writes as, for example, +02:00, or as Z at
                    // UTC.
                    calendar.set(Calendar.HOUR_OF_DAY, currentCalendar.get(Calendar.HOUR_OF_DAY))
                    calendar.set(Calendar.MINUTE, currentCalendar.get(Calendar.MINUTE))
                    calendar.set(Calendar.SECOND, currentCalendar.get(Calendar.SECOND))
                    calendar.set(Calendar.MILLISECOND, currentCalendar.get(Calendar.MILLISECOND))

                    // Format the selected date for display (only date, no time)
                    val displayFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

                    // Format the selected date for API (with current time)
                    val apiFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)

                    // Update both display date and API date
                    displayDate.value = displayFormat.format(calendar.time)
                    // The display string uses the default locale, so "MMM" becomes a localized
                    // month abbreviation such as Mar. The API string uses Locale.US so its digits
                    // and layout stay fixed, and dob takes that API form for the request.
                    apiFormattedDate.value = apiFormat.format(calendar.time)
                    dob.value = apiFormattedDate.value
                    // Lowering the flag after a successful pick removes the effect, as the cancel
                    // listener does for cancels.
                    showDatePicker.value = false
                    Modifier.semantics { contentDescription = "addchild_calendar_fld" }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).apply {
                // Disable future dates
                datePicker.maxDate =
                    Calendar.getInstance().timeInMillis // No future dates are selectable
            }

            // Set up a listener to handle when the DatePickerDialog is dismissed
            datePickerDialog.setOnCancelListener {
                // Back or a touch outside cancels without calling the date callback. The flag is
                // reset here so the field can open the dialog again.
                showDatePicker.value = false // Hide the date picker when canceled
            }

            // LaunchedEffect runs on the composition's main-thread dispatcher, so the dialog can
            // be shown directly here.
            datePickerDialog.show()
            }
        }


        Column(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(start = 16.dp, top = 10.dp, end = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            CustomLabel(
                textInp = "Account Type",
                color = LocalCustomColors.current.primaryDarkBlue,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                family = interFontFamily,
                textStyle = AppFonts.h18
            )

            // The list is reread from reportCodeItems on every recomposition, while the open state
            // is remembered locally and starts closed again whenever this section re-enters
            // composition.
            val items = reportCodeItems.value
            val expanded = remember { mutableStateOf(false) }

            // The whole 48.dp card is the tap target; it only opens the menu, and closing it is
            // left to the dropdown, which receives the same state.
            Card(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(start = 7.dp)
                    .height(48.dp)
                    .padding(horizontal = 0.dp)
                    .clickable(onClick = { expanded.value = true }),
                shape = RoundedCornerShape(size = 8.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                // The dropdown gets idType so it can record the chosen type; Next stays disabled
                // while idType is empty.
                AddChildIdTypeDropdown(idType, expanded, items)
            }
        }

        // Next also needs at least 13 characters here, so a 12-character account number keeps the
        // button disabled even when every other field is filled.
        idNum.value =
            LabelwithTextfeild(
                "addchild_idnumber_txtFld",
                dynamicStringResource("ACCOUNT_NUMBER", stringResource(id = R.string.ACCOUNT_NUMBER)),
                dynamicStringResource(
                    "ACCOUNT_NUM_HINT",
                    stringResource(id = R.string.ACCOUNT_NUM_HINT)
                )
            )

        Spacer(modifier = Modifier.Companion.height(10.dp))

        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 10.dp,
                    end = 10.dp
                ), // 16.dp padding on the start, 10.dp on the top and end
            horizontalArrangement = Arrangement.Start,  // Left-align content within the Row
            verticalAlignment = Alignment.Companion.CenterVertically  // Center content vertically within the Row
        ) {
            // The new state is computed from the stored value, and the argument passed to the
            // callback is ignored, so each call flips the box.
            CustomCheckboxWithText(
                tag = "addchild_chkBox",
                checked = termsCheckbox.value,
                onCheckedChange = {
                    termsCheckbox.value = !termsCheckbox.value
                },
                label = dynamicStringResource(
                    "ACCEPT_TERMS",
                    stringResource(id = R.string.ACCEPT_TERMS)
                ),
                shape = RectangleShape
            )

            ClickableCustomLabel(
                textInp = dynamicStringResource("TERMRS_AND_CONDITIONS", stringResource(id = R.string.TERMRS_AND_CONDITIONS)),
                color = LocalCustomColors.current.primaryBlue,  // Set color to primary blue
                fontWeight = FontWeight.Normal,          // Normal font weight
                fontSize = 14.sp,                        // Font size of 14.sp
                family = interFontFamily,
                onClick = {
                    navController.navigate("TermsandConditions") {
                        // launchSingleTop stops repeated taps from stacking several copies of the
                        // terms screen when it is already on top.
                        launchSingleTop = true
                    }
                    Modifier.semantics { contentDescription = "addchild_tnc_btn" }
                }
            )
        }

        Column(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .background(colorResource(id = R.color.backgroundColor)),
            horizontalAlignment = Alignment.Companion.CenterHorizontally
        ) {
            // On click, username is overwritten with the first name, and the request is built from
            // the current values of the shared states; middleName is not part of it. Enabled
            // requires all ten conditions at once. For example, with every field filled but the
            // terms box unchecked, the button stays disabled.
            CustomButtonSimpleCustomHeight1(
                text = dynamicStringResource("NEXT", stringResource(id = R.string.NEXT)),
                onClick = {
                    username.value = firstName.value
                    viewModel.childSuccess(
                        AddChildRequestModel(
                            firstName = firstName.value,
                            lastName = lastName.value,
                            gender = gender.value,
                            dob = dob.value,
                            idType = idType.value,
                            idNumber = idNum.value,
                            username = username.value,
                            password = password.value
                        )
                    )
                },
                enabled = firstName.value.isNotEmpty() && // Check if name is not empty
                        lastName.value.isNotEmpty() &&  // Check if last name is not empty
                        gender.value.isNotEmpty() &&  // Check if gender is selected
                        dob.value.isNotEmpty() &&  // Check if date of birth is selected
                        idType.value.isNotEmpty() &&  // Check if ID type is not empty
                        idNum.value.isNotEmpty() &&  // Check if ID number is not empty
                        idNum.value.length >= 13 &&  // Check if ID number has 13 or more characters
                        username.value.isNotEmpty() &&  // Check if username is not empty
                        password.value.isNotEmpty() &&  // Check if password is not empty
                        termsCheckbox.value,
                tag = "addchild_next_btn",
                textSize = 14.sp,
                textStyle = AppFonts.h13,
                width = 170.dp,
                height = 43.dp
            )

            // A plain navigate pushes the dashboard onto the back stack without popping this form.
            CustomButtonSimpleCustomHeight1(
                text = dynamicStringResource("MFB_CHILD_CANCEL", stringResource(id = R.string.MFB_CHILD_CANCEL)),
                onClick = { navController.navigate("ParentDashboard") },
                containerColor = Color.Transparent,
                tag = "addchild_cancel_btn",
                contentColor = LocalCustomColors.current.primaryBlue,
                textSize = 14.sp,
                textStyle = AppFonts.h13,
                width = 150.dp,
                height = 45.dp
            )
        }
    }

    // Only read here; the caller or view model sets it. The spinner is emitted after the form, so
    // the parent layout draws it later than the column.
    if (loading.value) {
        Box(
            modifier = Modifier.Companion
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = LocalCustomColors.current.primaryBlue)
        }
    }


    // Dismiss and confirm do the same thing: hide the popup and clear
    // StateManagement.error_message. The shown text comes from StateManagement.error_message_mess,
    // and outside taps cannot close it.
    if (errorPopup.value) {
        DialogWithImage(
            variant = "error_pop_invalid_id",
            contentDescription = "error_pop_invalid_id_btn",
            message = StateManagement.error_message_mess,
            accentColor = Color.Red,
            buttonText = "Ok",
            onDismiss = {
                errorPopup.value = false
                StateManagement.error_message = ""
            },
            onConfirm = {
                errorPopup.value = false
                StateManagement.error_message = ""

            },
            animationContent = {
            },
            popUpComp = PopUpComp.WithImageaftertheText,
            popUpCompAdd = PopUpCompAdd.OneButton,
            dismissOnClickOutside = false
        )
    }
}
