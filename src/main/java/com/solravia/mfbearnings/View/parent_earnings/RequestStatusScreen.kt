/*
 * Shows a success screen titled "Pending Request". RequestStatusScreen reads the launch extras
 * into its fields in onCreate, gets a TransactionViewModel, and passes the message, the reference
 * ID and two callbacks to RenderDeviceRegistration. That composable draws a tick animation, the
 * message, the reference and the current date. Both bottom buttons leave the screen the same way:
 * they start com.solravia.parentmodule.View.MainActivity with a "route" extra and finish this
 * Activity. Ok goes through the onSaveClick callback to "ParentDashboard", and Approve More builds
 * its own intent to "ChildListScreenForPA".
 */
package com.solravia.mfbearnings.View.parent_earnings

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.ViewModel.TransactionViewModel
import com.solravia.mfbtask.theme.MbdbfgTheme
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButtonSimple
import com.solravia.mdbcommon.customComponents.CustomButtonWhiteBG
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbearnings.R
import com.solravia.mfbearnings.Utils.FilterTask

/**
 * The fields below are plain properties, not Compose state, so their values are read only once,
 * when setContent runs at the end of onCreate.
 */
class RequestStatusScreen : ComponentActivity() {

    /**
     * Assigned in onCreate before setContent; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transViewModel: TransactionViewModel
    /**
     * Headline text from the "message" extra, drawn in bold green by RenderDeviceRegistration.
     */
    var message: String = ""

    var workflowID: String = ""
    var action: String = ""
    var remarks: String = ""
    var refID: String = ""
    var dateSuc: String = ""
    var originalStatus: String = "PA"
    var childID: String = ""

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draw edge to edge
        enableEdgeToEdge()

        // Null when the Activity is started without extras; then every field keeps its declared
        // default, for example originalStatus stays "PA".
        val extras = intent.extras

        if (extras != null) {
            // The "message", "workflowID", "actionStatus" and "remarks" extras are required: if
            // any one is missing, !! throws NullPointerException and onCreate fails. Note that the
            // action field is read from the "actionStatus" key.
            message = extras.getString("message")!!
            workflowID = extras.getString("workflowID")!!
            action = extras.getString("actionStatus")!!
            remarks = extras.getString("remarks")!!
            // Only these three keys are optional: originalStatus falls back to "PA", childID to
            // Constants.childUID, refID to an empty reference.
            originalStatus = extras.getString("originalStatus") ?: "PA"
            childID = extras.getString("childID") ?: Constants.childUID
            refID = extras.getString("refID").orEmpty()
        }

        // Initialize ViewModel
        transViewModel = ViewModelProvider(this)[TransactionViewModel::class.java]

        // The field values and lambdas captured here are used when the content composes, so
        // assigning the fields again later would not redraw the screen.
        setContent {
            MbdbfgTheme {
                Scaffold(
                    modifier = Modifier.fillMaxSize()
                ) { innerPadding ->

                    RenderDeviceRegistration(
                        { finish() },
                        {
                            // Return to the family SDK's dashboard
                            val intent = Intent(this, com.solravia.parentmodule.View.MainActivity::class.java)
                            intent.putExtra("route", "ParentDashboard")
                            // With CLEAR_TOP, if MainActivity already exists in the task, the
                            // activities above it are cleared instead of another copy being
                            // stacked on top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                            // Finishing after startActivity removes this screen, so Back from the
                            // dashboard does not come back here.
                            finish()
                        },
                        message,
                        transViewModel,
                        action,
                        refID,
                        dateSuc
                    )
                }
            }
        }
    }
}

/**
 * Draws the screen from its parameters. Ok defers to onSaveClick, so the host decides where it
 * leads, while Approve More starts its own intent through LocalContext.
 */
@SuppressLint("NewApi")
@Composable
fun RenderDeviceRegistration(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    message:String,
    viewModel:TransactionViewModel,
    status:String,
    refID:String,
    sdate:String,

    ) {
    // Used by Approve More to start the intent; because of the as? cast, finish is skipped when
    // this context is not an Activity.
    val context = LocalContext.current
    // remember keeps the reference handed in across recompositions. Nothing in this function assigns it again.
    var referenceID by remember { mutableStateOf(refID) }
    var originalStatus by remember {
        mutableStateOf("")  }


    Scaffold(
        topBar = {
            AppBar(
                title = "pendingsuccess_home_btn",
                titleType = TitleType.Text("Pending Request"),
                rightImage = painterResource(id = R.drawable.p_footer_home_sel),
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalCustomColors.current.screenBackground)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Center,  // Center vertically
                horizontalAlignment = Alignment.CenterHorizontally  // Center horizontally
            ) {
                CustomButtonSimple(
                    tag = "pendingsuccess_ok_btn",
                    onClick = onSaveClick,
                    text = "Ok",
                )
                CustomButtonWhiteBG(
                    tag = "pendingsuccess_approve_btn",
                    onClick = {
                        // Opens the parent app on its pending-approval screen and closes this one
                        val intent = Intent(context, com.solravia.parentmodule.View.MainActivity::class.java)
                        intent.putExtra("route", "ChildListScreenForPA")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        context.startActivity(intent)
                        (context as? Activity)?.finish()
                    },
                    text = "Approve More",
                    contentColor = Color.White,
                    containerColor = LocalCustomColors.current.primaryBlue,
                    borderColor = LocalCustomColors.current.primaryBlue,
                    width = 220.dp,
                    height = 50.dp,
                    borderWidth = 1.dp,
                    cornerRadius = 30.dp
                )
            }
        }
    ) { paddingValues ->
        val dynamicBottomPadding = paddingValues.calculateTopPadding()
        // Top bar height reported by the Scaffold plus 20dp, applied as the column's top padding
        // so the content starts 20dp below the app bar; for example, a 64dp bar gives 84dp.
        val adjustedBottom = 20.dp + dynamicBottomPadding
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalCustomColors.current.screenBackground)
                .padding(start = 20.dp, top = adjustedBottom, end = 20.dp),
            verticalArrangement = Arrangement.Center,  // Center vertically
            horizontalAlignment = Alignment.Start
        )
        {


            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally  // Center horizontally
            ) {

                // The composition is null while the raw resource loads, so LottieAnimation draws
                // nothing until it is ready; with no progress or iterations given, it plays the
                // tick once.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.success_tick))

                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.size(60.dp),
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally  // Center horizontally
            ) {
                CustomLabel(textInp = message, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = LocalCustomColors.current.approvedGreen, align = TextAlign.Center)
            }
            Spacer(modifier = Modifier.height(10.dp))
            // fillMaxSize lets this last column take the remaining space, with its labels aligned
            // to the start.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                Text(
                    text = "Reference ID:",
                    fontSize = 14.sp,
                    color = Color.Gray,
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                )
                // Shows the remembered reference, so it keeps the value first passed even if refID
                // changes on a later recomposition; it is blank when no "refID" extra was sent.
                Text(
                    text = referenceID,
                    fontSize = 14.sp,
                    color = Color.Black,
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = "Date:",
                    fontSize = 14.sp,
                    color = Color.Gray,
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                )
                // Calls FilterTask.getCurrentDateTimeISO8601IST() during composition, so the shown
                // date is whatever it returns each time this scope recomposes, not a value handed
                // in by the Activity.
                Text(
                    text = FilterTask.getCurrentDateTimeISO8601IST(),
                    fontSize = 14.sp,
                    color = Color.Black,
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                )

            }


        }
    }


}
