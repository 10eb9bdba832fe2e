/*
 * Runs a screen where a parent confirms a dependent's card by date of birth and CVV before a new
 * card PIN is set. ResetCardPin observes the card list from ParentDashboardVM and flattens every
 * dependent's cards into (card, dependent UUID) pairs. It then picks the pair at index and passes
 * that card's number to CardDetailsInputSection. That section owns the date picker and the CVV
 * field, and reports a picked date as an ISO offset timestamp and each accepted CVV back through
 * callbacks. When both are present and the CVV has three digits, Next encrypts the CVV, turns the
 * date into dd/MM/yyyy with convertDate and posts a reset request; success navigates to the setPin
 * route and an error opens a dialog.
 */
package com.solravia.parentmodule.View.pCard

import android.app.DatePickerDialog
import android.os.Build
import android.widget.DatePicker
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AlertWithButton
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomFullWidthButton
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.CustomTextFieldWithTrailingIconSingleLine
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors as localCustomColors
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Model.Pcard.Card
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import android.net.Uri
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.View.base64StringToByteArray
import com.solravia.otpmodule.View.encrypt
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Pcard.PostResetPin
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

/**
 * Renders the masked card number, a date-of-birth field backed by a platform date picker, and a
 * CVV field, with an inline mandatory message under each. It keeps its own display state and
 * pushes the values the parent needs out through onDobChange and onCvvChange. The parent decides
 * when the form is complete.
 */
@Composable
fun CardDetailsInputSection(
    viewModel: OTPViewModel,
    onNextClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDobChange: (String) -> Unit,
    onCvvChange: (String) -> Unit,
    cardNumber: String,
) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp
    // The card-number, date and CVV columns below all use half the screen width.
    val halfScreenWidth = screenWidth / 2
    // Holds the date value: either the filtered typed text or, after a pick, the ISO timestamp.
    // Its emptiness drives the mandatory message, and rememberSaveable keeps it across
    // configuration changes.
    var dobCustomer by rememberSaveable { mutableStateOf("") }
    var cvv by rememberSaveable { mutableStateOf("") }
    // The field's trailing-icon click sets this flag, and both the pick callback and the cancel
    // listener clear it. While it is true, the dialog below is built and shown.
    val showDatePicker = rememberSaveable { mutableStateOf(false) }
    // The human-readable date shown in the text field, for example "Mar 05, 2015" in an English
    // locale.
    var dateDisplayFormat by rememberSaveable { mutableStateOf("") }
    var registrationStartDateValue by rememberSaveable { mutableStateOf("") }
    // A fresh Calendar at the current moment on each composition, so the picker opens on today and
    // a picked date inherits the current time of day.
    val calendar = Calendar.getInstance()
    val context = LocalContext.current
    // Only the last four characters are shown, so "4111222233334444" renders as "**** **** ****
    // 4444". A number shorter than four characters is shown whole after the stars.
    val maskedCardNumber = "**** **** **** " + cardNumber.takeLast(4)

    Column(
        modifier = Modifier.width(halfScreenWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        CustomLabel(
            textInp = dynamicStringResource("CARD_NUMBER",
                stringResource(id = R.string.CARD_NUMBER)),
            textStyle = AppFonts.h18,
            color = localCustomColors.current.primaryDarkBlue
        )
        CustomLabel(
            textInp = maskedCardNumber,
            textStyle = AppFonts.h18,
            color = localCustomColors.current.primaryBlack
        )
    }
    // Becomes true only when the picker is cancelled, so the mandatory message appears after a
    // dismissed picker and not on first display; a successful pick resets it.
    val datePickerTouched = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ){
        CustomLabel(
            textInp = dynamicStringResource("DATE_OF_BIRTH",
                stringResource(id = R.string.DATE_OF_BIRTH)),
            textStyle = AppFonts.h18,
            color = localCustomColors.current.primaryDarkBlue
        )

        Column(
            modifier = Modifier.width(halfScreenWidth),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // The field can be typed into as well as opened through its calendar icon. Typed text
            // is filtered and copied into dobCustomer, but only the picker path calls onDobChange.
            // So the parent's date, and with it the Next button, changes only after a pick.
            CustomTextFieldWithTrailingIconSingleLine(
                testTag = "statement_startDate_txtFld",
                value = dateDisplayFormat,
                onValueChange = { newText ->
                    // Keep letters, digits and whitespace, at most 50 characters
                    dateDisplayFormat = newText.filter { it.isLetterOrDigit() || it.isWhitespace() }.take(50)
                    dobCustomer = dateDisplayFormat
                },
                hintText = dynamicStringResource("SELECT",
                    stringResource(id = R.string.SELECT)),
                backgroundColor = localCustomColors.current.textFieldsColor,
                cursorColor = localCustomColors.current.primaryBlack,
                textColor = localCustomColors.current.primaryBlack,
                placeholderColor = Color.Gray,
                shape = RoundedCornerShape(16.dp),
                elevation = 2.dp,
                fontSize = 14.sp,
                trailingIconId = R.drawable.common_calender_blue,
                onclick = {
                    showDatePicker.value = true
                }
            )
        }
    }
    // Shown only after the picker was cancelled while no date is held.
    if (datePickerTouched.value && dobCustomer.isEmpty()) {
        Text(
            text = dynamicStringResource("DATE_OF_BIRTH_IS_MANDATORY", stringResource(
                id = R.string.DATE_OF_BIRTH_IS_MANDATORY)),
            modifier = Modifier.padding(start = 8.dp, top = 4.dp),
            color = localCustomColors.current.errorRed,
            style = AppFonts.h24
        )
    }
    if (showDatePicker.value) {
        // The callback month is zero-based, as Calendar expects, so it is passed straight to
        // calendar.set.
        val datePickerDialog = DatePickerDialog(
            context,
            { _: DatePicker, year: Int, month: Int, day: Int ->
                calendar.set(year, month, day)
                // Copying the current hour, minute, second and millisecond gives the timestamp a
                // full time part. Picking 5 March 2015 at 14:30:12.345 yields 2015-03-05
                // 14:30:12.345 in the default time zone.
                val currentTime = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY))
                calendar.set(Calendar.MINUTE, currentTime.get(Calendar.MINUTE))
                calendar.set(Calendar.SECOND, currentTime.get(Calendar.SECOND))
                calendar.set(Calendar.MILLISECOND, currentTime.get(Calendar.MILLISECOND))

                // MMM uses the default locale's month names, so the display text depends on the
                // device language.
                val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                // XXX writes the zone offset as +01:00, or Z at zero offset, which is the form
                // convertDate's ISO_OFFSET_DATE_TIME parser reads back. The example above becomes
                // "2015-03-05T14:30:12.345+01:00" in a UTC+1 zone.
                val sqlFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())

                dateDisplayFormat = dateFormat.format(calendar.time)
                registrationStartDateValue = sqlFormat.format(calendar.time)
                // The date value becomes the machine-readable timestamp, not the display text, so
                // the value onDobChange reports can be parsed by convertDate.
                dobCustomer = registrationStartDateValue

                // Clearing the touched flag hides the mandatory message. Clearing showDatePicker
                // stops the dialog from being built again on the next composition.
                datePickerTouched.value = false
                showDatePicker.value = false
                onDobChange(dobCustomer)
                Modifier.semantics {
                    contentDescription = "resetPinDob_calendar_fld"
                }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Using the current moment as maxDate keeps future dates out of the picker, so a birth
        // date can be at most today.
        val maxDate = Calendar.getInstance().timeInMillis
        datePickerDialog.datePicker.maxDate = maxDate
        // Cancelling the dialog lowers the flag and marks the field as touched, which shows the
        // mandatory message if no date is set yet.
        datePickerDialog.setOnCancelListener {
            showDatePicker.value = false
            datePickerTouched.value = true
        }
        datePickerDialog.show()
    }
    // Set when the CVV is cleared to empty and reset when a valid digit string is entered; it
    // controls the CVV mandatory message.
    var cvvTouched by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.width(halfScreenWidth).padding(
            top = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CustomLabel(
            textInp = dynamicStringResource("MFB_CHILD_CVV",
                stringResource(id = R.string.MFB_CHILD_CVV)),
            textStyle = AppFonts.h18,
            color = localCustomColors.current.primaryDarkBlue
        )
        // CVV Field
        TextField(
            value = cvv,
            onValueChange = { newValue: String ->
                if (newValue.isEmpty()) {
                    // Clearing the field is always accepted and reported to the parent, and it
                    // flags the field so the mandatory text shows.
                    onCvvChange(newValue)
                    cvv = newValue
                    cvvTouched = true
                } else if (newValue.length <= 3 && newValue.all { it.isDigit() }) {
                    // Up to three digits are accepted. Anything else, such as a fourth digit or a
                    // letter, is dropped and the field keeps its previous value; typing "a" after
                    // "12" leaves "12".
                    cvvTouched = false
                    cvv = newValue
                    onCvvChange(newValue)
                }
            },
            textStyle = AppFonts.h18,
            placeholder = { Text(text = "***") },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .shadow(2.dp, RoundedCornerShape(10.dp))
                .height(50.dp)
                .semantics  {
                    contentDescription = "resetCardPin_cvv_txtFld"
                }
                .focusable(true),
            colors = TextFieldDefaults.colors(
                focusedTextColor = localCustomColors.current.primaryBlack,
                focusedContainerColor = localCustomColors.current.textFieldsColor,
                unfocusedContainerColor = localCustomColors.current.textFieldsColor,
                disabledContainerColor = localCustomColors.current.textFieldsColor,
                errorContainerColor = localCustomColors.current.textFieldsColor,
                cursorColor = localCustomColors.current.primaryBlack,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent
            ),
            shape = RoundedCornerShape(10.dp)
        )
        if (cvvTouched) {
            Text(
                text = dynamicStringResource("CVV_MANDATORY",
                    stringResource(id = R.string.CVV_MANDATORY)),
                modifier = Modifier.padding(start = 8.dp, top = 4.dp),
                color = localCustomColors.current.errorRed,
                style = AppFonts.h24
            )
        }
    }
}

/**
 * Requires API 26 because Next calls convertDate, which uses java.time. Holds the selected card,
 * its dependent UUID, the date and CVV reported by the input section, and the error-dialog flag.
 * The card-list LiveData drives which cards exist, and index selects a position in the flattened
 * list.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun ResetCardPin(
    navController: NavHostController,
    viewModel: ParentDashboardVM,
    viewModelOtp: OTPViewModel,
    onBackClick: () -> Unit,
    index: Int
) {
    // Null until the view model's LiveData emits; each new emission restarts the LaunchedEffect
    // below.
    val cardListResponse by viewModel.cardListResponse.observeAsState()
    var dependentUuid by remember { mutableStateOf("") }
    var dependentCardsWithUuid by remember { mutableStateOf<List<Pair<Card, String>>>(emptyList()) }
    var cardDetails by remember { mutableStateOf<Card?>(null) }
    // cvvNum, cardNumber and dobCustomer survive configuration changes. cardDetails and
    // dependentUuid use plain remember and are filled again by the LaunchedEffect.
    var cvvNum by rememberSaveable { mutableStateOf("") }
    var cardNumber by rememberSaveable { mutableStateOf("") }
    var dobCustomer by rememberSaveable { mutableStateOf("") }
    // Both values become non-empty only through the input section's callbacks. The bottom bar adds
    // the exact three-digit check on top of this.
    val isFormValid = cvvNum.isNotEmpty() && dobCustomer.isNotEmpty()
    val showErrorDialog = remember { mutableStateOf(false) }

    // Keyed on the response, so the card list is rebuilt each time a new ApiResult arrives. Error,
    // Loading and null leave the previous selection untouched.
    LaunchedEffect(cardListResponse) {
        when (val result = cardListResponse) {
            is ApiResult.Success -> {
               // Produces one list per dependent, or null for a dependent whose cards list is
               // null. Each card is rebuilt with placeholders for null fields and paired with its
               // dependent's UUID. The placeholders are "0.00" for balance, "Unknown" for the
               // dependent name, "00" and "0000" for expiry, and mostly "N/A" otherwise.
               val a = result.data.dependentCardSDOs.map { dependentCardSDO ->
                   dependentCardSDO.cards?.map { card ->
                       cardNumber = card.cardNumber
                       // cardNumber is overwritten for every card in the loop. After mapping it
                       // holds the last card's number until the index selection below replaces it.
                       val cardToSave = {
                           cardNumber
                       }
                       val inIt = cardToSave()
                       val displayText = card.blocked
                       val balance = card.cardBalance ?: "0.00"
                       val daSe = dependentCardSDO.dependentName ?: "Unknown"
                       val cardNu = card.cardNumber ?: "N/A"
                       val cardTy = card.cardType ?: "N/A"
                       val expiryM = card.expiryMonth ?: "00"
                       val expiryY = card.expiryYear ?: "0000"
                       val curre = card.currency ?: "N/A"
                       val cv = card.cvv ?: "***"
                       val cardNa = card.cardName ?: "No Card"
                       val cardTypeDe = card.cardTypeDec ?: "N/A"
                       val cardI = card.cardId ?: "N/A"
                       val cardWithoutLimit = Card(
                           blocked = displayText,
                           cardBalance = balance,
                           daSe,
                           cardI,
                           cardNa,
                           cardNu,
                           cardType = cardTy,
                           cardTypeDec = cardTypeDe,
                           currency = curre,
                           cvv = cv,
                           expiryMonth = expiryM,
                           expiryYear = expiryY
                       )
                       // A dependent with no UUID is paired with "N/A".
                       Pair(cardWithoutLimit, dependentCardSDO.dependentUUID ?: "N/A")
                   }
               }
                // Flattening drops the null per-dependent lists, so index counts cards across all
                // dependents in order. With two cards for the first dependent and one for the
                // second, index 2 picks the second dependent's card.
                dependentCardsWithUuid = a.flatMap { it ?: emptyList() }
                // The range check guards the list access. An out-of-range index clears
                // cardDetails, which leaves the card id used by Next as an empty string.
                if (index >= 0 && index < dependentCardsWithUuid.size) {
                    val (card, uuid) = dependentCardsWithUuid[index]
                    cardDetails = card
                    cardNumber = card.cardNumber ?: ""
                    dependentUuid = uuid
                } else {
                    cardDetails = null
                }
            }
            is ApiResult.Error -> Unit
            ApiResult.Loading -> Unit
            null -> Unit
        }
    }

    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // In the app bar, both the back icon and the right icon call onBackClick. The bottom bar holds
    // Cancel and Next, and the content holds the input section inside a single LazyColumn item.
    Scaffold(
        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        topBar = {
            AppBar(
                "apbar_childdash",
                TitleType.Text(
                    dynamicStringResource(
                        "RESET_CARD_PIN",
                        stringResource(id = R.string.RESET_CARD_PIN)
                    )
                ),
                painterResource(id = R.drawable.common_back),
                painterResource(id = R.drawable.c_dash_menublue),
                onBackClick,
                onBackClick,
                isRightAction = false,
                backgroundColor = localCustomColors.current.whiteBg,
                titleColor = localCustomColors.current.primaryBlack,
                tint = localCustomColors.current.primaryBlue
            )
        },
        bottomBar = {
            val lifecycleOwner = LocalLifecycleOwner.current
            val isNextButtonEnabled = isFormValid &&
                    cvvNum.length == 3 && cvvNum.all { it.isDigit() }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(localCustomColors.current.primaryBlack)
                    .padding(vertical = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The white inner column sits on the outer column's black background. The outer
                // 8dp vertical padding leaves a black band above and below the buttons.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = localCustomColors.current.whiteBg)
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                ) {
                    // Cancel pops the navigation back stack directly and does not call
                    // onBackClick.
                    CustomFullWidthButton(
                        testTag = "cancelPinButton_Bn",
                        text = dynamicStringResource(
                            "CANCEL",
                            stringResource(id = com.solravia.mdbcommon.R.string.CANCEL)
                        ),
                        onClick = { navController.popBackStack() },
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .height(45.dp),
                        style = AppFonts.h18CTA,
                        shape = RoundedCornerShape(50.dp),
                        containerColor = localCustomColors.current.primaryDarkBlue,
                        isLoading = false
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Enabled only when a date has been reported and cvvNum is exactly three
                    // digits. On tap, the CVV is encrypted with the key material held in
                    // CommonKeyStore, and a null result becomes an empty string. The picker's ISO
                    // timestamp is converted to dd/MM/yyyy, which throws if dobCustomer is not an
                    // offset timestamp. Existing observers are removed before observing again, so
                    // repeated taps do not stack observers that would each react to the response.
                    CustomFullWidthButton(
                        testTag = "nextPinBtn",
                        text = dynamicStringResource(
                            "NEXT",
                            stringResource(id = R.string.NEXT)
                        ),
                        onClick = {
                            // The bank checks the card's CVV (encrypted with the key exchange's secret) and
                            // the child's date of birth before the new PIN is asked for.
                            val encryptedCvv = encrypt(cvvNum, base64StringToByteArray(CommonKeyStore.rand), CommonKeyStore.keyAgreement).orEmpty()
                            val date = convertDate(dobCustomer)
                            val cardId = cardDetails?.cardId.orEmpty()
                            viewModel.resetPin(PostResetPin(dependentUuid, cardId, date, encryptedCvv, Constants.parentUuid), cardId)
                            viewModel.resetPinResponse.removeObservers(lifecycleOwner)
                            viewModel.resetPinResponse.observe(lifecycleOwner) { cardNum ->
                                when (cardNum) {
                                    is ApiResult.Success -> {
                                        // Uri.encode keeps the encrypted CVV and the date inside
                                        // single path segments of the setPin route. Without it,
                                        // the slashes in a date like "05/03/2015" would split the
                                        // route. index is passed on unchanged.
                                        navController.navigate(
                                            "setPin/${Uri.encode(encryptedCvv)}/$index/${Uri.encode(date)}"
                                        )
                                    }
                                    is ApiResult.Error -> {
                                        // Only raises the dialog flag; the dialog itself is drawn
                                        // at the end of the content column.
                                        showErrorDialog.value = true
                                    }
                                    else -> Unit
                                }
                            }
                        },
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .height(45.dp),
                        style = AppFonts.h18CTA,
                        shape = RoundedCornerShape(50.dp),
                        containerColor = localCustomColors.current.buttondarkBlue_Blue,
                        isLoading = false,
                        enabled = isNextButtonEnabled
                    )

                }
            }
        }
    ) { paddingValues ->
        val scrollState = rememberLazyListState()
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            // A single LazyColumn item holds the whole form, so the form scrolls as one unit when
            // it is taller than the space between the bars.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                state = scrollState,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {

                        Text(
                            text = dynamicStringResource(
                                "VALIDATE_CARD_DETAILS", stringResource(
                                    id = com.solravia.mdbcommon.R.string.VALIDATE_CARD_DETAILS
                                )
                            ),
                            modifier = Modifier
                                .padding(start = 8.dp, top = 4.dp),
                            color = localCustomColors.current.primaryBlack,
                            style = AppFonts.h20Bold
                        )
                        Spacer(
                            modifier = Modifier.height(16.dp)
                        )

                        // onNextClick and onCancelClick are empty here because the bottom bar's
                        // buttons handle Next and Cancel. The cardNumber shown comes from the card
                        // selected by index.
                        CardDetailsInputSection(
                            viewModel = viewModelOtp,
                            onNextClick = { },
                            onCancelClick = { },
                            onDobChange = { newDob -> dobCustomer = newDob },
                            onCvvChange = { newCvv ->
                                if (newCvv.length <= 3 && newCvv.all { it.isDigit() }) {
                                    // Repeats the section's own three-digit filter, so cvvNum
                                    // never holds more than three digits. Clearing the field sets
                                    // it to empty, which disables Next.
                                    cvvNum = newCvv
                                }
                            },
                            cardNumber = cardNumber
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = dynamicStringResource(
                                "RESET_PIN_NOTE",
                                stringResource(id = com.solravia.mdbcommon.R.string.RESET_PIN_NOTE)
                            ),
                            style = AppFonts.h14,
                            color = localCustomColors.current.primaryBlack
                        )
                    }
                }
            }

            // The dialog stays open until Close resets the flag; a later error response sets it
            // again.
            if (showErrorDialog.value) {

                AlertWithButton(
                    title = "Error",
                    message = "There was an error processing your request. Please try again.",
                    buttonText = "Close",
                    onClick = { showErrorDialog.value = false }
                )
            }
        }
    }
}



/**
 * Turns the ISO-8601 offset timestamp produced by the date picker into day/month/year, so
 * "2015-03-05T14:30:12.345+01:00" becomes "05/03/2015". The date is read in the offset it was
 * written with, so no zone shift occurs. Input that is not an offset timestamp, including an empty
 * string, makes OffsetDateTime.parse throw DateTimeParseException.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun convertDate(inputDate: String):String {
    val inputFormat = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    val outputFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    val date = OffsetDateTime.parse(inputDate, inputFormat)
    return date.format(outputFormat)
}
