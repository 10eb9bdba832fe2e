/*
 * Builds a Compose screen for changing limits. Slider and text state are seeded from the current
 * limits in ML_SessionKeys. While the view model's dialogMessage LiveData holds a value, an
 * AlertDialog is shown, and both of its close paths report back through onDialogShown. The screen
 * is a Scaffold made from SmNewLimitsAppBar and SmNewLimitsContent, and it passes the state
 * holders themselves so the content can read and write them. Two string helpers turn limit values
 * into whole-number or two-decimal text.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel

@Preview
@Composable
fun MLNLPreview() {
}

@Composable
fun SmNewLimits(controller: NavHostController? = null, mlViewModel: MlLimitsViewModel) {
    val state = LocalLifecycleOwner.current.lifecycle

    // region ---------- Variables ----------

    val textAmount = remember { mutableStateOf("") }
    LaunchedEffect(Unit) {
    }

    // rememberSaveable reads the session key only on first composition and keeps the value across
    // configuration changes, so later changes to ML_SessionKeys are not picked up here.
    val dailySlider = rememberSaveable {
        mutableStateOf(
            ML_SessionKeys.smDailyCurrentLimits.toFloat()
        )
    }
    // Holds the whole-number text of the same limit, so "1500.75" becomes "1500"; non-numeric
    // input gives "".
    val daily = rememberSaveable {
        mutableStateOf(
            removeDecimalDigits(ML_SessionKeys.smDailyCurrentLimits)
        )
    }
    val perTransaction = rememberSaveable {
        mutableStateOf(
            ML_SessionKeys.smPerCurrentLimits.toFloat()
        )
    }
    val perAmount = rememberSaveable {
        mutableStateOf(
            removeDecimalDigits(ML_SessionKeys.smPerCurrentLimits)
        )
    }
    val isSlidingDaily = remember { MutableInteractionSource() }
    val isSRequestedDaily = remember { mutableStateOf(false) }
    val isSPendingRaised = remember { mutableStateOf(false) }
    val isPTransactionRequested = remember { mutableStateOf(false) }
    val isPTransactionSlider = remember { mutableStateOf(false) }
    val isToggled = rememberSaveable { mutableStateOf(false) }
    val israisedAmount = remember { mutableStateOf("") }
    val pendingAmount = remember { mutableStateOf("") }

    // endregion ---------- Variables ----------

    // region MLL REQ DIALOG.

    val dialogMessage by mlViewModel.dialogMessage.observeAsState()
    // The dialog stays composed for as long as dialogMessage is non-null; dismissing and pressing
    // Done both call onDialogShown.
    if (dialogMessage != null) {
        AlertDialog(
            onDismissRequest = {
                mlViewModel.onDialogShown()
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        mlViewModel.onDialogShown()
                    }
                ) {
                    Text("Done")
                }
            },
            title = {
                Text("Level 1") // Title for the dialog
            },
            text = {
                Text(text = dialogMessage.toString()) // Show the message from ViewModel
            }
        )
    }
    // endregion MLL REQ DIALOG.

    // region ---------- Font Family ----------

    val fontFamily = FontFamily(
        Font(R.font.outfitmedium)
    )
    val fontTitle = FontFamily(
        Font(R.font.outfitsemibold)
    )

    // endregion ---------- Font Family ----------

    Scaffold(
        topBar = {
            SmNewLimitsAppBar(controller, fontTitle)()
        },
        content = { paddingValues ->
            SmNewLimitsContent(
                dailySlider,
                daily,
                isToggled,
                perTransaction,
                perAmount,
                mlViewModel,
                controller,
                fontFamily,
                israisedAmount,
                pendingAmount
            ).Content(paddingValues)
        }
    )
}


/**
 * Parses as Double, then truncates toward zero with toInt, so "12.9" gives "12" and "-3.7" gives
 * "-3". Values past the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE, and empty or
 * non-numeric input gives "".
 */
fun removeDecimalDigits(input: String): String {
    // Attempt to convert the string to a double
    val floatValue = input.toDoubleOrNull()

    // Check if the conversion was successful
    return if (floatValue != null) {
        // Convert the number to an integer (truncate decimal part)
        floatValue.toInt().toString()
    } else {
        // Return an empty string if the input is invalid
        ""
    }
}


fun sMnLformatValue(value: String): String {
    // Check if the input is a valid number
    val number = value.toDoubleOrNull()
    // Numbers are formatted with "%.2f" in the default locale, so "5" gives "5.00" and "3.456"
    // gives "3.46", and the decimal separator may be a comma; non-numeric input is returned
    // unchanged.
    return if (number != null) {
        // Format to two decimal places if it's a number
        String.format("%.2f", number)
    } else {
        // Return the original input if it's not a number
        value
    }
}
