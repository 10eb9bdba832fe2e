/*
 * Runs the family SDK's activity. At creation it copies the host's session extras into
 * SharedPreferenceManager, registers the child-activity launcher and draws the navigation graph.
 * It layers an error-popup view and a loader overlay above that graph. The interaction timer is
 * reset once in onCreate and again on every user interaction. AppContent turns StateManagement's
 * error text into dialog fields, and restartApp relaunches the package before ending the process.
 */
package com.solravia.parentmodule.View

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.theme.CustomTheme
import com.solravia.parentmodule.ParentAppAccessClass
import com.solravia.parentmodule.ParentSdkEvents
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.Dashboard.navInstance
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.LoaderManager
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.DialogWithImage
import com.solravia.mdbcommon.customComponents.PopUpComp
import com.solravia.mdbcommon.customComponents.PopUpCompAdd
import com.solravia.mdbcommon.viewModel.DataManager
import com.solravia.mfbearnings.ui.theme.MbdbfgTheme

/**
 * The family SDK's one activity: it keeps the host's session extras, opens the graph at the
 * "route" extra (thirdPartyApp when absent) and starts the modules' activities for a result.
 */
class MainActivity : ComponentActivity() {
    /**
     * Assigned only in onCreate, so calling launchChildActivity before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var childLauncher: ActivityResultLauncher<Intent>
    /**
     * Each activity instance has its own manager, and its value flow drives AppContent's
     * recomposition.
     */
    private val dataManager = DataManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any SharedPreferenceManager read or write below.
        SharedPreferenceManager.init(this)
        // A stored value is overwritten only when its extra is present, so a launch without extras
        // keeps the previous session's values for the fallbacks further down.
        intent.getStringExtra("CIF")?.let { SharedPreferenceManager["CIF"] = it }
        intent.getStringExtra("clientCredentialToken")?.let { SharedPreferenceManager["clientCredentialToken"] = it }
        if (intent.getBooleanExtra("fromNotification", false)) {
            // The flag is stored as the text "true", not as a boolean.
            SharedPreferenceManager["FROM_NOTIFICATION"] = "true"
            // The notified request: the payload names it under the Constants' own names.
            com.solravia.parentmodule.Constants.PWORKFLOWID = intent.getStringExtra("PWORKFLOWID").orEmpty()
            com.solravia.parentmodule.Constants.PRECORDNAME = intent.getStringExtra("PRECORDNAME").orEmpty()
        }
        // Registered during onCreate because the Activity Result API requires registration before
        // the activity is started.
        childLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onChildActivityResult(this, it)
        }
        val model = viewModel(this)
        val screen = intent.getStringExtra("route") ?: "thirdPartyApp"
        // The intent extra comes first, then the stored value, then "". A launch with no CIF extra
        // and nothing stored gives an empty cifId.
        val cifId = intent.getStringExtra("CIF") ?: SharedPreferenceManager["CIF"].orEmpty()
        val accessToken = intent.getStringExtra("clientCredentialToken")
            ?: SharedPreferenceManager["clientCredentialToken"].orEmpty()
        ParentAppAccessClass.resetInteractionTimer(this)
        setContent {
            CustomTheme {
                Box {
                    AppNavHost(
                        model = model,
                        onBackClick = {
                            ParentSdkEvents.fireBackClick()
                            finish()
                        },
                        screen = screen,
                        cifId = cifId,
                        accessToken = accessToken
                    )
                    // These are declared after AppNavHost in the Box, so they are drawn on top of
                    // it.
                    AppContent(dataManager)
                    GlobalLoaderOverlay()
                }
            }
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        ParentAppAccessClass.resetInteractionTimer(this)
    }

    /** Starts another module's activity; its result comes back to [onChildActivityResult]. */
    fun launchChildActivity(intent: Intent) {
        childLauncher.launch(intent)
    }

    companion object {
        /** An OK result naming a screen ("navigateTo") opens that screen in this graph. */
        @JvmStatic
        fun onChildActivityResult(activity: MainActivity, result: ActivityResult) {
            val route = result.data?.getStringExtra("navigateTo")
            // A cancelled result, a missing or empty "navigateTo", or a finishing activity leaves
            // the graph untouched. A null navInstance also makes the call a no-op.
            if (result.resultCode == RESULT_OK && !route.isNullOrEmpty() && !activity.isFinishing) {
                navInstance.navInstance?.navigate(route)
            }
        }
    }
}

@Composable
fun AppContent(manager: DataManager) {
      val value by manager.value.collectAsState()
    // Logs at error level on every recomposition.
    Log.e( "value changes",value)
    var showPopup by remember { mutableStateOf(false) }
    if(StateManagement.error_message.isNotEmpty()){
        // Keyed on value, so after the user dismisses the popup it opens again only when a new
        // value arrives.
        LaunchedEffect(value) {
            showPopup = true
        }
        // The error message is a flat JSON-like object: strip braces and quotes, then read "key:value" pairs
        var variables_popup = StateManagement.error_message.replace("}","").replace("\"","")
        val parts = variables_popup.split(",")
        // Needs at least three comma-separated entries, each holding a colon, or the indexing
        // throws. Values that contain commas or colons split wrongly. For
        // {"code":"401","msg":"x","status":"fail"} this gives code 401, message x and status fail.
        // A message that is not such an object (e.g. "Sorry unable to service your request.") is
        // shown as it is, with empty code and status.
        fun field(i: Int) = parts.getOrNull(i)?.split(":")?.getOrNull(1)
        if (showPopup) {
            PopupDialog(
                onDismiss = { showPopup = false },
                code = field(0).orEmpty(),
                status = field(2).orEmpty(),
                message = field(1) ?: variables_popup
            )
        }
        // The collected value is shown in the centre of the screen under the popup.
        Column(Modifier.fillMaxSize(),verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally){
            Text("Current Value: $value")
        }

    }

}

@Composable
fun GlobalLoaderOverlay() {
    // Reading the state by delegate makes this overlay recompose whenever the loading flag
    // changes.
    val isLoading by LoaderManager.isLoading

    // Fades in while loading and fades out when loading ends.
    AnimatedVisibility(visible = isLoading,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
    }
}

@Composable
fun Greeting(name: String, modifier: Modifier = Modifier) {
    Text(
        text = "Hello $name!",
        modifier = modifier
    )
}

@Preview(showBackground = true)
@Composable
fun GreetingPreview() {
    MbdbfgTheme {
    }
}

@Composable
fun PopupDialog(
    onDismiss: () -> Unit,
    code:String,
    status:String,
    message:String
) {

    // With code 401 and status fail, this gives "error_pop_401_fail_btn" and popup_id gives
    // "error_pop_401_fail".
    val button_text = "error_pop_${code}_${status}_btn"

    val popup_id = "error_pop_${code}_${status}"

    DialogWithImage(

        variant = popup_id,
        contentDescription = button_text,
        onDismiss = { onDismiss() },
        onConfirm = { onDismiss() },
        animationContent = { },
        title = message,
        titleColor = Color(0xFF04A02D),
        buttonText = "Ok",
        popUpComp = PopUpComp.WithImageaftertheText,
        popUpCompAdd = PopUpCompAdd.OneButton,
    )
}

fun restartApp(context: Context) {
    val packageManager = context.packageManager
    // Returns null when the package has no launcher activity, and then nothing is started.
    val intent = packageManager.getLaunchIntentForPackage(context.packageName)
    if (intent != null) {
        // NEW_TASK lets a non-activity context start it, and CLEAR_TOP drops any activities above
        // an existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
    // Ends the process whether or not a relaunch was started, so with a null intent the app simply
    // closes.
    Runtime.getRuntime().exit(0)
}
