/*
 * Renders the create-task form inside a lazy list item: a reward amount, the source account, the
 * task name, a description, a due date, a task image chooser, and Create and Cancel buttons. All
 * screen state lives in MutableState holders passed in by the caller. The composable reads them to
 * draw, and the private handlers write them back, so each handler write shows on the next
 * recomposition. The input handlers filter and cap text, track whether a field has been touched,
 * raise an error when a touched field is left blank, and copy accepted values into
 * CommonSessionKeys. SharedPreference.createNewPageExistingTaskSelected chooses between the full
 * image chooser with upload and a reduced image section, and also chooses which navigation handler
 * the Create button calls.
 */
package com.solravia.mfbtask.addTaskView

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.example.mdbcommon.customComponents.CardwithText
import com.example.mdbcommon.customComponents.CardwithTextNew
import com.example.mdbcommon.customComponents.CommonInputField
import com.example.mdbcommon.customComponents.ContentType
import com.example.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.example.mdbcommon.customComponents.VerticalScroll
import com.example.mdbcommon.customComponents.VerticalScrollNew
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbtask.CommonSessionKeys
import com.solravia.mfbtask.Constants
import com.solravia.mfbtask.R
import com.solravia.mfbtask.SharedPreference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.min
import unnamed.o31
import unnamed.s31

/**
 * Keeps no state of its own beyond constructor references; every field is a holder owned by the
 * caller. Writes made here, for example to rewardsValue, visibleCount or displayDate, are
 * therefore seen by the caller and by any other composable that shares the same instances. The
 * reward row uses boxScope's align modifier, so the content is expected to be laid out within that
 * Box.
 */
class NewTaskContent(
    private val boxScope: BoxScope,
    private val interFontFamily: FontFamily,
    private val rewardsValue: MutableState<String>,
    private val focusRequester: FocusRequester,
    private val taskRewardFieldEmpty: MutableState<String>,
    private val rewardsHasFocus: MutableState<Boolean>,
    private val rewardsHasInteracted: MutableState<Boolean>,
    private val rewardsIsError: MutableState<Boolean>,
    private val isInlineError: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val taskInput: MutableState<String>,
    private val descriptionInput: MutableState<String>,
    private val showDatePicker: MutableState<Boolean>,
    private val context: Context,
    private val calendar: Calendar,
    private val displayDate: MutableState<String>,
    private val taskDueDateFieldEmpty: MutableState<String>,
    private val taskList: List<CardwithTextNew>,
    private val existingTaskButtonEnabled: o31,
    private val isButtonEnabled: o31,
    private val activity: Activity,
    private val taskNameFieldEmpty: MutableState<String>,
    private val hasInteracted: MutableState<Boolean>,
    private val isError: MutableState<Boolean>,
    private val hasFocus: MutableState<Boolean>,
    private val taskDesFieldEmpty: MutableState<String>,
    private val descriptionFocusRequester: FocusRequester,
    private val descriptionHasInteracted: MutableState<Boolean>,
    private val descriptionIsError: MutableState<Boolean>,
    private val descriptionHasFocus: MutableState<Boolean>,
    private val apiFormattedDate: MutableState<String>,
    private val visibleCount: MutableState<Int>,
    private val selectedImage: s31,
    private val isVerticalScrollEnabled: MutableState<Boolean>,
    private val isPhotoEnableDisable: MutableState<Boolean>,
    private val exitTaskIsSelected: o31,
    private val openBottomSheet: MutableState<Boolean>,
    private val imageUriForDisplay: MutableState<Uri?>,
    private val imageUploadFlag: MutableState<Boolean>,
    private val navController: NavHostController
) {
    // Draws the form top to bottom. Each MutableState value read below subscribes this composable,
    // so any handler write (reward text, name, description, date, visible count, card selection,
    // upload preview) triggers a redraw with the new values.
    @Composable
    fun invoke(item: LazyItemScope) {
        // A plain Modifier with no settings, reused as the base for spacers and for the inline
        // error label.
        val modifier1 = Modifier
        val customColors = LocalCustomColors.current

        // The currency symbol, and below it the account type and account number, are read from
        // Constants at each composition rather than from the passed-in states.
        val currency = Constants.currency
        Text(
            text = "Reward for this task",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 10.dp),
            color = customColors.primaryDarkBlue,
            textAlign = TextAlign.Center,
            style = AppFonts.h13
        )
        Spacer(modifier = modifier1.size(10.dp))
        // with(boxScope) is needed because align(Alignment.Center) is a BoxScope modifier. The
        // extra start padding of 120dp then pushes the currency symbol and amount field to the
        // right of centre.
        Row(
            modifier = with(boxScope) {
                Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .align(Alignment.Center)
            }.padding(start = 120.dp),
            horizontalArrangement = Arrangement.Center
        ) {

            // Aligned to the bottom of the Row and lifted 4dp so the smaller currency text sits
            // near the baseline of the 32sp amount text.
            Text(
                text = currency,
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .align(Alignment.Bottom)
                    .padding(bottom = 4.dp),
                color = customColors.primaryBlack,
                style = AppFonts.h13
            )
            Spacer(modifier = Modifier.size(8.dp))
            // The field shows only rewardsValue, and onAmountChanged decides whether each
            // keystroke is accepted. A rejected edit never reaches rewardsValue, so the old text
            // stays on screen. The clickable requests focus so that a tap anywhere across the
            // full-width field focuses it.
            BasicTextField(
                value = rewardsValue.value,
                textStyle = TextStyle(
                    color = colorResource(id = R.color.TextColor),
                    fontSize = 32.sp,
                    fontFamily = interFontFamily
                ),
                onValueChange = { newValue ->
                    onAmountChanged(
                        rewardsValue,
                        rewardsHasInteracted,
                        rewardsIsError,
                        taskRewardFieldEmpty,
                        newValue
                    )
                },
                modifier = Modifier
                    .semantics { contentDescription = "createtask_amount_txtFld" }
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .align(Alignment.Bottom)
                    .onFocusChanged { focusState ->
                        onAmountFocusChanged(
                            rewardsHasFocus,
                            rewardsIsError,
                            rewardsValue,
                            rewardsHasInteracted,
                            focusState
                        )
                    }
                    .focusRequester(focusRequester) // Attach request focus
                    .focusable(true)
                    .clickable { focusRequester.requestFocus() },

                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                decorationBox = { innerTextField ->
                    innerTextField()
                })
        }
        // isInlineError and errorMessage are only read here. When the flag is true, the red label
        // appears under the amount, and the same flag also disables whichever Create button is
        // drawn further down.
        if (isInlineError.value) {
            // Display error message
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Text message for error

                CustomLabel(
                    testTag = "add_fund_inline_error",
                    text = errorMessage.value,
                    modifier = modifier1,
                    fontSize = 12.sp,
                    color = Color.Red,
                    fontFamily = interFontFamily
                )
            }
        }

        Spacer(modifier = modifier1.size(20.dp))

        // Holds the rest of the form. Its ColumnScope supplies align(Alignment.CenterHorizontally)
        // for the show-more toggle and the buttons.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight()
                .padding(
                    horizontal = 10.dp,
                    vertical = 5.dp
                )
        ) {

            Text(
                text = "Transfer Money From",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = customColors.primaryDarkBlue,
                style = AppFonts.h18
            )
            Spacer(modifier = Modifier.size(4.dp))
            val accType = Constants.accType
            Text(
                text = accType,
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = customColors.primaryBlack,
                style = AppFonts.h18
            )

            Spacer(modifier = Modifier.size(3.dp))
            // The saving account number passes through maskLastFour before display; the raw value
            // is not drawn.
            val maskedAccountNumber = maskLastFour(Constants.savingAcNo)
            Text(
                text = maskedAccountNumber,
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = customColors.primaryBlack,
                style = AppFonts.h18
            )
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = "Name of the Task",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = customColors.primaryDarkBlue,
                style = AppFonts.h18
            )

            Spacer(modifier = Modifier.size(3.dp))

            Box(modifier = Modifier.padding(vertical = 5.dp)) {
                // The displayed value comes from CommonSessionKeys.getTaskName() rather than
                // taskInput. On every change, onTaskNameChanged passes the filtered, capped name
                // to setTaskName.
                CommonInputField(
                    taskName = CommonSessionKeys.getTaskName(),
                    onValueChange = { it ->
                        onTaskNameChanged(
                            taskNameFieldEmpty,
                            hasInteracted,
                            isError,
                            taskInput,
                            it
                        )
                    },
                    hintTextFont = "Enter",
                    isAmountAddScreen = false,
                    isBorder = true,
                    borderRadius = 10.dp,
                    textFieldHeight = 2.dp,
                    backgroundColor = colorResource(id = R.color.white),
                    maxLineHeight = 1.dp,
                    isMulitLineRequiredNeeded = true,
                    cursorColor = colorResource(id = R.color.TextColor),
                    modifier = Modifier
                        .semantics { contentDescription = "createtask_name_txtFld" }
                        .focusRequester(focusRequester)
                        .onFocusChanged { focusState ->
                            onTaskNameFocusChanged(
                                hasFocus,
                                isError,
                                taskInput,
                                hasInteracted,
                                focusState
                            )
                        }
                )
            }

            // Both flags must be true. An isError left over from before the user ever focused the
            // field stays hidden until hasInteracted is also true.
            if (isError.value && hasInteracted.value) {
                Text(
                    text = "Name of the Task is mandatory",
                    color = Color.Red,
                    style = TextStyle(fontSize = 12.sp)
                )
            }
            // Keyed on the text, so it re-runs on each change and clears the error as soon as any
            // non-blank character is present. It only clears the error; the focus and change
            // handlers are what set it.
            LaunchedEffect(taskInput.value) {
                if (taskInput.value.isNotBlank()) {
                    isError.value = false
                }
            }
            Spacer(modifier = modifier1.size(12.dp))

            Text(
                text = "Description",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = customColors.primaryDarkBlue,
                style = AppFonts.h18
            )

            Spacer(modifier = Modifier.size(2.dp))

            // Input Field
            Box(modifier = Modifier.padding(vertical = 5.dp)) {
                // Unlike the name field, this one reads descriptionInput directly.
                // onDescriptionChanged sets that state to the filtered text capped at 255
                // characters.
                CommonInputField(
                    taskName = descriptionInput.value,
                    onValueChange = { it ->
                        onDescriptionChanged(
                            taskDesFieldEmpty,
                            descriptionHasInteracted,
                            descriptionIsError,
                            descriptionInput,
                            it
                        )
                    },
                    hintTextFont = "Enter",
                    isAmountAddScreen = false,
                    isBorder = true,
                    borderRadius = 10.dp,
                    textFieldHeight = 2.dp,
                    backgroundColor = colorResource(id = R.color.white),
                    maxLineHeight = 1.dp,
                    isMulitLineRequiredNeeded = false,
                    cursorColor = colorResource(id = R.color.TextColor),
                    modifier = Modifier
                        .semantics { contentDescription = "createtask_description_txtFld" }
                        .focusRequester(descriptionFocusRequester)
                        .onFocusChanged { focusState ->
                            onDescriptionFocusChanged(
                                descriptionHasFocus,
                                descriptionIsError,
                                descriptionInput,
                                descriptionHasInteracted,
                                focusState
                            )
                        }
                )
            }
            // A static label. The 255-character cap it names is enforced in onDescriptionChanged.
            Text(
                text = "255 Characters",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(end = 5.dp),
                color = customColors.hintcolor,
                textAlign = TextAlign.End,
                style = AppFonts.h25
            )

            // Clears descriptionIsError once the description holds a non-blank character, in the
            // same way the name field's effect clears isError.
            LaunchedEffect(descriptionInput.value) {
                if (descriptionInput.value.isNotBlank()) {
                    descriptionIsError.value = false
                }
            }
            Spacer(modifier = modifier1.size(15.dp))

            Text(
                text = "Due Date",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                color = customColors.primaryDarkBlue,
                style = AppFonts.h18
            )

            Spacer(modifier = modifier1.size(3.dp))

            Box(modifier = Modifier.padding(vertical = 5.dp)) {
                // A fixed 200dp card. Its text shows displayDate, which keeps whatever the caller
                // put there until onDateSet replaces it. Tapping the text sets showDatePicker,
                // which brings the dialog block below into composition.
                Card(
                    modifier = Modifier
                        .width(200.dp)
                        .wrapContentHeight(),
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.white)),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    // Tapping the date opens the picker
                    Text(
                        text = displayDate.value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { showDatePicker.value = true }
                            .padding(10.dp),
                        fontFamily = interFontFamily
                    )
                }
            }

            // While showDatePicker is true, the effect below runs once each time it enters
            // composition (its key is Unit), so the dialog is shown once per true period rather
            // than on every recomposition. Both the date callback and the cancel listener reset
            // the flag, which lets the next tap open the dialog again.
            if (showDatePicker.value) {
                LaunchedEffect(Unit) {
                // The dialog opens on the calendar's current year, month and day. After a pick
                // these are the previously chosen date, because onDateSet writes into this same
                // Calendar instance.
                val datePickerDialog = DatePickerDialog(
                    context,
                    { _, year, month, day ->
                        onDateSet(
                            calendar,
                            displayDate,
                            apiFormattedDate,
                            showDatePicker,
                            taskDueDateFieldEmpty,
                            year,
                            month,
                            day
                        )

                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).apply {
                    // Set minimum date to today
                    val today = Calendar.getInstance()
                    // minDate is the current instant, so days before today cannot be selected.
                    datePicker.minDate = today.timeInMillis
                    setOnCancelListener { showDatePicker.value = false }
                }
                datePickerDialog.show()
                }
            }

            Spacer(modifier = modifier1.size(20.dp))
            // When this flag is false, the full image chooser is drawn: preset cards, the
            // show-more toggle, upload and preview. When it is true, only a "Task Image" heading
            // and an empty card are drawn, and the Create button below switches to
            // navigateToConfirmTaskExisting.
            if (!SharedPreference.createNewPageExistingTaskSelected) {
                Text(
                    text = "Task Image",
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth(),
                    color = colorResource(id = R.color.CreateNewTaskHeadLineTC),
                    fontSize = 14.sp,
                    fontFamily = interFontFamily
                )
                Spacer(modifier = modifier1.size(7.dp))
                Text(
                    text = "Choose from the below",
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth(),
                    color = customColors.primaryDarkBlue,
                    style = AppFonts.h18
                )

                Spacer(modifier = modifier1.size(10.dp))

                // With more than 6 cards visible the box wraps its content; with 6 or fewer it is
                // fixed at 233dp high.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (visibleCount.value > 6) {
                                Modifier
                                    .wrapContentHeight()
                                    .padding(10.dp)
                            } else {
                                Modifier
                                    .height(233.dp)
                                    .padding(10.dp)
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Built on every composition but used only when taskList is empty. Two entries
                    // carry localized labels and the rest have empty text. Both grids below use
                    // ContentType.IMAGEWITHOUTTEXT.
                    val cardItems = listOf(
                        CardwithText(
                            stringResource(R.string.Make_breakfast),
                            R.drawable.common_task_breakfast
                        ),
                        CardwithText(
                            stringResource(R.string.Water_plants),
                            R.drawable.common_inbuilttask_img2
                        ),
                        CardwithText("", R.drawable.common_task_coffee),
                        CardwithText("", R.drawable.common_inbuilttask_img4),
                        CardwithText("", R.drawable.common_inbuilttask_img5),
                        CardwithText("", R.drawable.c_goal_birthday),
                        CardwithText("", R.drawable.common_task_waterplants),
                        CardwithText("", R.drawable.common_task_cleanroom),
                        CardwithText("", R.drawable.common_inbuilttask_img9),
                        CardwithText("", R.drawable.common_inbuilttask_img10),
                        CardwithText("", R.drawable.common_task_cleanvehicle),
                        CardwithText("", R.drawable.common_task_feedpet),
                    )
                    if (taskList.isNotEmpty()) {
                        // take(visibleCount) limits the grid. For example, with 10 tasks and
                        // visibleCount 6 the first 6 are shown; after Show More, all 10 are shown.
                        val displayList = taskList.take(visibleCount.value)

                        // The grid is drawn at half alpha and disabled while
                        // isVerticalScrollEnabled is false. Tapping a card goes through
                        // onTaskCardSelected, which toggles the shared selection.
                        VerticalScrollNew(
                            items = displayList, // Show sliced items
                            selectedItem = { card ->
                                onTaskCardSelected(selectedImage, isPhotoEnableDisable, card)
                            },
                            bGColor = colorResource(id = R.color.white),
                            columns = 3,
                            type = ContentType.IMAGEWITHOUTTEXT,
                            modifier = Modifier.graphicsLayer(alpha = if (isVerticalScrollEnabled.value) 1f else 0.5f),
                            cardHorizontalPadding = 12.dp,
                            cardVerticalPadding = 12.dp,
                            cardHeight = 100.dp,
                            itemWidth = 10.dp,
                            itemHeight = 0.dp,
                            isEnabled = isVerticalScrollEnabled.value
                        )
                        // The code treats selectedImage.a as a MutableState holding a nullable
                        // card. The cast is unchecked, so any other content there fails only when
                        // the value is read.
                        @Suppress("UNCHECKED_CAST")
                        val currentSelectedImage =
                            (selectedImage.a as MutableState<CardwithTextNew?>).value
                        // While a card is selected, each composition stores its base64String
                        // through setSelectedImageKey and sets exitTaskIsSelected.a to true.
                        // onTaskCardSelected sets that value back to false on deselection, and it
                        // forms the first segment of the ConfirmTask route.
                        currentSelectedImage?.let {
                            CommonSessionKeys.setSelectedImageKey(it.base64String)
                            exitTaskIsSelected.a = true
                        }
                    } else {
                        // Fallback grid whose onItemSelected does nothing, so the preset cards
                        // shown here cannot change the selection.
                        VerticalScroll(
                            items = cardItems,
                            onItemSelected = { },
                            bGColor = colorResource(R.color.white),
                            columns = 3,
                            type = ContentType.IMAGEWITHOUTTEXT,
                            cardHorizontalPadding = 12.dp,
                            cardVerticalPadding = 12.dp,
                            cardHeight = 100.dp,
                            itemWidth = 10.dp,
                            itemHeight = 0.dp,
                        )
                    }
                }
                // The toggle appears only when there are more than 6 tasks. Its label and its test
                // description both follow visibleCount, and each tap goes through
                // updateVisibleCount.
                if (taskList.size > 6) {
                    Text(
                        text = if (visibleCount.value > 6) "Show Less" else "Show More",
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .padding(top = 10.dp)
                            .clickable { updateVisibleCount(taskList, visibleCount) }
                            .align(Alignment.CenterHorizontally)
                            .semantics {
                                contentDescription = if (visibleCount.value > 6) {
                                    "createtask_showless_btn"
                                } else {
                                    "createtask_showmore_btn"
                                }
                            },
                        color = customColors.primaryDarkBlue,
                        textAlign = TextAlign.Center,
                        style = AppFonts.h13
                    )
                }
                Spacer(modifier = modifier1.size(20.dp))

                // Drawn at half alpha while isPhotoEnableDisable is false, which
                // onTaskCardSelected sets whenever a preset card is chosen.
                Text(
                    text = "(or) Upload your own photos",
                    color = customColors.primaryDarkBlue,
                    textAlign = TextAlign.Start,
                    style = AppFonts.h24,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 10.dp)
                        .graphicsLayer(alpha = if (isPhotoEnableDisable.value) 1f else 0.5f),
                )
                Spacer(modifier = modifier1.size(13.dp))

                // The whole row is the upload trigger. While photo upload is off it is disabled
                // through clickable(enabled = ...) as well as dimmed.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clickable(enabled = isPhotoEnableDisable.value) {
                            // Sets openBottomSheet for the caller to act on, and clears both
                            // SharedPreference flags at the same moment.
                            openBottomSheet.value = true
                            SharedPreference.setBooleanFlag(false)
                            SharedPreference.setUploadPhotoFlag(false)
                        }
                        .alpha(if (isPhotoEnableDisable.value) 1f else 0.5f)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.common_upload),
                        contentDescription = "Click to upload",
                        modifier = Modifier
                            .size(100.dp)
                            .semantics { contentDescription = "createtask_upload_btn" },
                        contentScale = ContentScale.Fit
                    )
                    Spacer(modifier = modifier1.size(10.dp))

                    Text(
                        text = "Please upload the file size below 100 KB. Supported file type - JPG, JPEG, PNG.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .align(Alignment.CenterVertically),
                        color = customColors.primaryBlack,
                        textAlign = TextAlign.Start,
                        style = AppFonts.h30
                    )
                }
                Spacer(modifier = modifier1.size(0.dp))

                // A preview appears only after the caller has put a Uri into imageUriForDisplay.
                // Coil loads the image asynchronously from that Uri.
                if (imageUriForDisplay.value != null) {
                    Box(modifier = Modifier.size(130.dp)) {
                        Image(
                            painter = rememberAsyncImagePainter(imageUriForDisplay.value),
                            contentDescription = "Gallery Image",
                            modifier = Modifier
                                .size(100.dp)
                                .align(Alignment.BottomCenter),
                            contentScale = ContentScale.Fit
                        )

                        // The close button runs resetImageUpload. That clears the preview,
                        // re-enables the preset grid, and clears imageUploadFlag, which is the
                        // second segment of the ConfirmTask route.
                        IconButton(
                            onClick = {
                                resetImageUpload(
                                    imageUriForDisplay,
                                    isVerticalScrollEnabled,
                                    imageUploadFlag
                                )
                            },
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.TopEnd)
                                .offset(x = (-9).dp, y = 20.dp)
                        ) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    }
                }

                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.NoteCardColor)),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                }
            } else {

                Spacer(modifier = Modifier.size(10.dp))
                Text(
                    text = "Task Image",
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth(),
                    color = colorResource(id = R.color.CreateNewTaskHeadLineTC),
                    fontSize = 14.sp,
                    fontFamily = interFontFamily
                )
                Spacer(modifier = modifier1.size(5.dp))

                Card(
                    modifier = Modifier
                        .width(150.dp)
                        .wrapContentHeight(), shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.white)),
                    elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
                ) {
                }
            }
            Spacer(modifier = Modifier.size(20.dp))

            // In the existing-task branch, the button is enabled only when
            // existingTaskButtonEnabled.a is true and no inline reward error is showing.
            if (SharedPreference.createNewPageExistingTaskSelected) {
                val isExistingButtonEnabled =
                    existingTaskButtonEnabled.a && !isInlineError.value

                CustomButton(
                    {
                        navigateToConfirmTaskExisting(
                            navController,
                            exitTaskIsSelected,
                            imageUploadFlag,
                            taskInput,
                            descriptionInput
                        )
                    },
                    isExistingButtonEnabled,
                    "Create",
                    customColors.ctextcolor,
                    null,
                    customColors.primaryDarkBlue,
                    null,
                    false,
                    false,
                    "createtask_create_btn",
                    Modifier
                        .width(160.dp)
                        .align(Alignment.CenterHorizontally)
                        .semantics { contentDescription = "createtask_create_btn" },
                    RoundedCornerShape(25.dp),
                    0.dp,
                    interFontFamily,
                    AppFonts.h13
                )
            } else {
                // Same rule for the new-task branch, using isButtonEnabled.a. Either way, a
                // visible inline error blocks Create.
                val isCreateButtonEnabled = isButtonEnabled.a && !isInlineError.value
                CustomButton(
                    {
                        navigateToConfirmTask(
                            navController,
                            exitTaskIsSelected,
                            imageUploadFlag,
                            taskInput,
                            descriptionInput
                        )
                    },
                    isCreateButtonEnabled,
                    "Create",
                    customColors.ctextcolor,
                    null,
                    customColors.primaryDarkBlue,
                    null,
                    false,
                    false,
                    null,
                    Modifier
                        .width(160.dp)
                        .align(Alignment.CenterHorizontally)
                        .semantics { contentDescription = "createtask_create_btn" },
                    RoundedCornerShape(25.dp),
                    0.dp,
                    null,
                    AppFonts.h13
                )
            }
            // Cancel leaves through finishWithHomeResult, which ends the whole activity rather
            // than popping navController.
            TextButton(onClick = {
                finishWithHomeResult(activity)
            }, modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 10.dp)) {
                Text("Cancel")
            }
        }
    }

    // Records focus, marks the field as touched on any focus, and raises the error when focus
    // leaves a touched field whose name is blank. Compose also reports the initial unfocused
    // state; at that point interacted is still false, so no error appears before the user has
    // entered the field. For example, focusing the empty field and then tapping elsewhere gives
    // interacted true, isFocused false and a blank name, so isError becomes true and the mandatory
    // message shows.
    private fun onTaskNameFocusChanged(
        nameFocus: MutableState<Boolean>,
        nameError: MutableState<Boolean>,
        taskName: MutableState<String>,
        interacted: MutableState<Boolean>,
        focusState: FocusState
    ) {
        nameFocus.value = focusState.isFocused
        if (nameFocus.value) {
            interacted.value = true
        }
        if (!focusState.isFocused && taskName.value.isBlank() && interacted.value) {
            nameError.value = true
        }
    }

    // Clearing the Uri hides the preview, and re-enabling scroll brings the preset grid back to
    // full alpha and clickability. Resetting the flag makes the next ConfirmTask route carry false
    // in the upload segment.
    private fun resetImageUpload(
        imageUri: MutableState<Uri?>,
        scrollEnabled: MutableState<Boolean>,
        uploadFlag: MutableState<Boolean>
    ) {
        imageUri.value = null
        scrollEnabled.value = true
        uploadFlag.value = false
    }

    private fun updateVisibleCount(
        list: List<CardwithTextNew>,
        count: MutableState<Int>
    ) {
        // When at most 6 cards are shown, it expands to the list size capped at 12; otherwise it
        // collapses to 6. With 20 tasks it goes 6, 12, 6; with 9 tasks it goes 6, 9, 6. The toggle
        // is drawn only for lists longer than 6, so expanding always yields more than 6 and the
        // next tap collapses.
        count.value = if (count.value <= 6) min(list.size, 12) else 6
    }

    // Follows the same pattern as onTaskNameFocusChanged. Focus marks the description as touched,
    // and leaving a touched, blank description sets descriptionIsError, which arrives here as
    // descriptionEmpty.
    private fun onDescriptionFocusChanged(
        descriptionFocus: MutableState<Boolean>,
        descriptionEmpty: MutableState<Boolean>,
        descriptionValueState: MutableState<String>,
        interacted: MutableState<Boolean>,
        focusState: FocusState
    ) {
        descriptionFocus.value = focusState.isFocused
        if (descriptionFocus.value) {
            interacted.value = true
        }
        if (!focusState.isFocused && descriptionValueState.value.isBlank()) {
            if (interacted.value) {
                descriptionEmpty.value = true
            }
        }
    }

    // Interpolates the four values as slash-separated path segments. Names and descriptions set
    // through onTaskNameChanged and onDescriptionChanged hold only letters, digits and whitespace,
    // so they cannot add a slash that would split the route. A null controller makes this a no-op.
    private fun navigateToConfirmTask(
        controller: NavHostController?,
        selected: o31,
        uploadFlag: MutableState<Boolean>,
        name: MutableState<String>,
        description: MutableState<String>
    ) {
        controller?.navigate(
            "ConfirmTask/${selected.a}/${uploadFlag.value}/${name.value}/${description.value}"
        )
    }

    // Filters every keystroke, caps the result at 50 characters, and stores it in taskName
    // (taskInput) and through setTaskName. For example, "Walk dog!" becomes "Walk dog", and a
    // 60-character paste keeps its first 50 characters. The error flag follows whether the raw
    // text is empty, and only once the field has been focused. taskNameField receives the raw text
    // rather than the filtered one.
    private fun onTaskNameChanged(
        taskNameField: MutableState<String>,
        interacted: MutableState<Boolean>,
        nameError: MutableState<Boolean>,
        taskName: MutableState<String>,
        it: String,
    ) {
        // Keep only letters, digits and whitespace
        val filteredText = it.filter { char ->
            char.isLetterOrDigit() || char.isWhitespace()
        }
        if (filteredText.length <= 50) {
            taskName.value = filteredText

        } else {
            val truncatedText = filteredText.take(50)
            taskName.value = truncatedText
        }

        // Validate only if interaction has occurred
        if (interacted.value) {
            nameError.value = it.isEmpty()
        }
        CommonSessionKeys.setTaskName(taskName.value)
        taskNameField.value = it
    }

    // Applies the same character filter as the name, with a 255-character cap to match the label.
    // The filtered text goes to descriptionInput, while setTaskDescription and taskDesFieldEmpty
    // receive the raw input. The error flag follows whether the raw text is empty, once the field
    // has been touched.
    private fun onDescriptionChanged(
        descriptionField: MutableState<String>,
        interacted: MutableState<Boolean>,
        descriptionEmpty: MutableState<Boolean>,
        descriptionValueState: MutableState<String>,
        it: String
    ) {
        // Keep only letters, digits and whitespace
        val filteredText = it.filter { char ->
            char.isLetterOrDigit() || char.isWhitespace()
        }
        if (filteredText.length <= 255) {
            descriptionValueState.value = filteredText
        } else {
            val truncatedText = filteredText.take(255)
            descriptionValueState.value = truncatedText
        }

        // Validate only if interaction has occurred
        if (interacted.value) {
            descriptionEmpty.value = it.isEmpty()
        }

        CommonSessionKeys.setTaskDescription(it)
        descriptionField.value = it
    }

    // DatePickerDialog supplies a zero-based month, the same convention Calendar.set uses, so the
    // value is passed straight through. The current hour, minute, second and millisecond are then
    // copied in, so the stored moment is the chosen day at the present time of day rather than at
    // midnight.
    private fun onDateSet(
        calendarValue: Calendar,
        displayState: MutableState<String>,
        apiState: MutableState<String>,
        showPicker: MutableState<Boolean>,
        dueEmpty: MutableState<String>,
        year: Int,
        month: Int,
        day: Int
    ) {
        calendarValue.set(year, month, day)
        val now = Calendar.getInstance()
        calendarValue.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY))
        calendarValue.set(Calendar.MINUTE, now.get(Calendar.MINUTE))
        calendarValue.set(Calendar.SECOND, now.get(Calendar.SECOND))
        calendarValue.set(Calendar.MILLISECOND, now.get(Calendar.MILLISECOND))

        // The display text uses the default locale's month abbreviation in the form MMM dd, yyyy.
        // The API string uses Locale.US with an ISO-8601 layout that includes milliseconds and an
        // XXX offset such as +05:30, or Z for UTC.
        val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val formattedDateZone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)

        displayState.value = formatter.format(calendarValue.time)
        apiState.value = formattedDateZone.format(calendarValue.time)
        // The display string goes to setDueDate and to taskDueDateFieldEmpty, and the ISO string
        // goes to setStartDateEndDate. Clearing showPicker takes the dialog effect out of
        // composition, so a later tap can launch it again.
        CommonSessionKeys.setDueDate(displayState.value)
        CommonSessionKeys.setStartDateEndDate(apiState.value)
        dueEmpty.value = displayState.value
        showPicker.value = false
    }


    // Tapping the selected card again deselects it: the selection becomes null, photo upload is
    // re-enabled and exitTaskIsSelected.a becomes false. Tapping any other card selects it and
    // disables photo upload. When a card is still selected afterwards, its taskTypeKey string is
    // stored through setGetTaskType; on deselection the task type stored earlier is left as it
    // was.
    private fun onTaskCardSelected(selected: s31, photoEnabled: MutableState<Boolean>, card: CardwithTextNew) {
        @Suppress("UNCHECKED_CAST")
        val selectedState = selected.a as MutableState<CardwithTextNew?>
        if (selectedState.value == card) {
            selectedState.value = null
            photoEnabled.value = true
            exitTaskIsSelected.a = false
        } else {
            selectedState.value = card
            photoEnabled.value = false
        }
        selectedState.value?.taskTypeKey?.toString()?.let {
            CommonSessionKeys.setGetTaskType(it)
        }
        selectedState.value?.base64String
    }

    // The result is set before finish() so the caller receives RESULT_OK with navigateTo="ParentDashboard".
    private fun finishWithHomeResult(activity: Activity?) {
        val resultIntent = Intent().apply {
            putExtra("navigateTo", "ParentDashboard")
        }
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }

    // Builds exactly the same ConfirmTask route as navigateToConfirmTask. It is called only from
    // the Create button of the existing-task branch.
    private fun navigateToConfirmTaskExisting(
        controller: NavHostController?,
        selected: o31,
        uploadFlag: MutableState<Boolean>,
        name: MutableState<String>,
        description: MutableState<String>
    ) {
        controller?.navigate(
            "ConfirmTask/${selected.a}/${uploadFlag.value}/${name.value}/${description.value}"
        )
    }

    // Input longer than 20 characters, or failing the pattern, is dropped and the old text stays.
    // The pattern accepts optional digits, at most one dot and up to two decimals: "12", "12.",
    // ".5" and "12.34" pass, while "12.345", "1.2.3" and "-5" fail. A lone "." is refused
    // explicitly. In the call, amountEmpty receives rewardsIsError and amountField receives
    // taskRewardFieldEmpty.
    private fun onAmountChanged(
        amountValue: MutableState<String>,
        amountInteracted: MutableState<Boolean>,
        amountEmpty: MutableState<Boolean>,
        amountField: MutableState<String>,
        newValue: String
    ) {
        if (newValue.length <= 20) { // Limit input length
            val regex =
                Pattern.compile("^\\d*\\.?\\d{0,2}$") // Allows up to 2 decimal places
            if (regex.matcher(newValue).matches() && newValue != ".") {
                amountValue.value = newValue
                amountInteracted.value = true
                if (amountInteracted.value) {
                    amountEmpty.value = amountValue.value.isBlank()
                }
                // A non-blank value is stored in the session both as a Double and as text, and
                // amountField gets only its whole-number part: "12.75" stores 12.75 and gives
                // "12", and ".5" gives "0". Deleting everything produces an empty string, which
                // matches the pattern; that resets the session to 0.0 and "00.00" and clears
                // amountField.
                if (!amountValue.value.isBlank() && amountValue.value != ".") {

                    CommonSessionKeys.setRewardsAmount(amountValue.value.toDouble())
                    CommonSessionKeys.setStringTypeRewardsAmount(amountValue.value)
                    val parsedValue =
                        amountValue.value.toDoubleOrNull()?.toInt()?.toString() ?: "0"
                    amountField.value = parsedValue
                } else {
                    CommonSessionKeys.setStringTypeRewardsAmount("00.00")
                    CommonSessionKeys.setRewardsAmount(0.0)
                    amountField.value = ""
                }
            }
        }
    }

    // Follows the same pattern as the name and description handlers. Focus marks the reward as
    // touched, and leaving it blank after that sets rewardsIsError, which arrives here as
    // amountEmpty.
    private fun onAmountFocusChanged(
        amountFocus: MutableState<Boolean>,
        amountEmpty: MutableState<Boolean>,
        amountValue: MutableState<String>,
        interacted: MutableState<Boolean>,
        focusState: FocusState
    ) {
        amountFocus.value = focusState.isFocused
        if (amountFocus.value) {
            interacted.value = true
        }

        if (!focusState.isFocused && amountValue.value.isBlank()) {
            if (interacted.value) {
                amountEmpty.value = true
            }
        }
    }
}
