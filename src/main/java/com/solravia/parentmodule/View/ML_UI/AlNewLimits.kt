/*
 * Shows the Approval Limits screen, where the per-transaction and per-day limits are edited.
 * Starting values come from ML_SessionKeys. They are held in saveable slider and text state and
 * passed to AlNewLimitsContent inside a Scaffold whose app bar handles back navigation. A message
 * from MlLimitsViewModel.dialogMessage is shown in an alert dialog on top of the screen.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel

@Composable
fun AlNewLimits(
    navController: NavHostController? = null,
   mlViewModel : MlLimitsViewModel
) {



    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle

    val mdbName = remember { mutableStateOf("") }


    // Divides by Constants.sliderValue, multiplies back, then truncates to Int. With integer
    // operands this rounds down to a step multiple: 1234 with a step of 100 gives 12 * 100 = 1200.
    val transactionValueStored=(ML_SessionKeys.alTransLimits / Constants.sliderValue * Constants.sliderValue).toInt()

    // rememberSaveable reads the stored value only on first composition and keeps it across
    // configuration changes. Later changes to ML_SessionKeys do not reset the slider or the text.
    val sliderTransactionValue= rememberSaveable {
        mutableFloatStateOf(transactionValueStored!!.toFloat())
    }
    val textValueTransaction = rememberSaveable {
        mutableStateOf(transactionValueStored!!.toString())
    }

    // Uses the same step rounding as the transaction value, applied to the per-day limit.
    val perDayValueStored=(ML_SessionKeys.alPerLimits / Constants.sliderValue * Constants.sliderValue).toInt()
    val sliderPerDayValue= rememberSaveable {
        mutableFloatStateOf(perDayValueStored!!.toFloat())
    }
    val textValuePerDay = rememberSaveable {
        mutableStateOf(perDayValueStored!!.toString())
    }

    val checkBoxState= remember { mutableStateOf(false) }
    val checkBoxState2= remember { mutableStateOf(false) }

    val interactionSourceTransaction = remember { MutableInteractionSource() }

    // The safe cast yields null outside a MainActivity, but the content call below forces it
    // non-null, so this screen must be hosted by MainActivity.
    val activity=LocalContext.current as? MainActivity

    val textValueHaveToSend= rememberSaveable {
        mutableStateOf(false) }

    val errorMsg= remember {
        mutableStateOf("")
    }

    val resMsg = remember {
        mutableStateOf("")
    }


    // observeAsState recomposes whenever the LiveData changes, so the dialog appears and
    // disappears with dialogMessage.
    val msgForAlert = mlViewModel.dialogMessage.observeAsState().value

    if (msgForAlert != null) {


        // Dismissing the dialog and pressing OK both only call onDialogShown. The dialog stays
        // visible as long as dialogMessage stays non-null.
        AlertDialog(
            onDismissRequest = {  mlViewModel.onDialogShown() },


            confirmButton = {
                TextButton(onClick = {    mlViewModel.onDialogShown() }) {
                    Text(ML_SessionKeys.okay)
                }
            },
            title = { Text("Alert") },
            text = { Text(msgForAlert) }
        )
    }

    // Loads the regular and semibold Inter fonts used by the title and passed to the content.
    val customFontFamily= FontFamily(Font(R.font.intermedium))
    val customSemiBold= FontFamily(Font(R.font.intersemibold))



    Scaffold(
        topBar = {
            AppBar(title ="approvalLimit_perTransaction_perDay_appbar_backclick" , titleType =  TitleType.Text("Approval Limits"),leftImage= painterResource(
                R.drawable.common_back),onLeftClick={ if(navController!=null){
                // Both update flags are cleared before leaving, and only when a navController is
                // present. Without one, the back click does nothing.
                ML_SessionKeys.apPerTransUpdate=false
                ML_SessionKeys.apPerDayUpdate=false
                navController.popBackStack()
            } },onRightClick = {},rightImage = null,backgroundColor=Color.White, titleFontFamily = customSemiBold, titleFontSize = 22.sp, titleWeight = FontWeight.Medium, titleColor = Color.Black)

        },
        content = { innerPadding ->
            AlNewLimitsContent(sliderTransactionValue , textValueTransaction , textValueHaveToSend, sliderPerDayValue , textValuePerDay, checkBoxState2 , errorMsg , resMsg , navController, customFontFamily , activity!!)(innerPadding)
        }
    )



}
