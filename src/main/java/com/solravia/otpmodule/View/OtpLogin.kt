/*
 * Hosts the OTP screen in Compose and turns each of its three completion callbacks into a
 * navigation result or a follow-up screen before closing. onCreate resets a key flag, reads the
 * "route" and "identify" extras, starts the view model's mobile number, country code and MFA
 * lookups, then renders RenderOTP with two timer view models, two key strings, three callbacks and
 * the OTP view model. Each callback closes over the route read here, so that route decides where
 * the user goes next. Companion fields are static and shared process-wide.
 */
package com.solravia.otpmodule.View

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.solravia.mdbcommon.SharedViewModel
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.ui.theme.MdbOTPTheme
import com.solravia.otpmodule.viewModel.OTPViewModel

class OtpLogin : ComponentActivity() {

    private lateinit var sharedViewModel: SharedViewModel
    val encKeyInfo=  "enc-key"
    /**
     * Created lazily through the activity's ViewModelStore, so the same timer instance survives
     * configuration changes; both timer view models go straight into RenderOTP.
     */
    val timerViewModel: TimerViewModel by viewModels()
    val timerViewModelOTP: TimerViewModelOTP by viewModels()

    /**
     * These live as long as the process, not the activity, so values set during one launch are
     * still there at the next; every callback below sets isFinish back to false.
     */
    companion object {
        var isFinish=  false
        var responseStat = ""
        var access_T=  ""
        var error_msg=""
        var timerValue: Long = 30
    }

    @SuppressLint("InlinedApi")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation after rotation, so the flag is false
        // whenever the screen is built.
        CommonKeyStore.pugKeyState = false
        lateinit var otpViewModel: OTPViewModel
        var privateKeyValue = ""
        var publicKeyValue = ""
        var nextScreen = ""
        var identify = ""
        // ViewModelProvider returns the same OTPViewModel across recreation, but the three fetch
        // calls below still run again on each onCreate.
        otpViewModel = ViewModelProvider(this@OtpLogin)[OTPViewModel::class.java]
        sharedViewModel = ViewModelProvider(this@OtpLogin)[SharedViewModel::class.java]
        // Without extras both strings stay empty: the first callback then returns
        // "ParentDashboard" and the second only finishes, leaving the caller with the default
        // RESULT_CANCELED.
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            nextScreen = bundle.getString("route") ?: ""
            identify = bundle.getString("identify") ?: ""
        }
        // Kotlin's toString() on a missing value yields the text "null" instead of throwing, while
        // the !! on MFA-TOKEN below requires that entry to be present.
        otpViewModel.fetchMobileNum(SharedPreferenceManager["CIF"].toString())
        otpViewModel.fetchCountryCode()
        otpViewModel.fetchMFAResponse(SharedPreferenceManager["MFA-TOKEN"]!!,CommonStore.cookie)

        enableEdgeToEdge()
        setContent {
            MdbOTPTheme {
                //Screen content
                Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
                    RenderOTP(timerViewModel,timerViewModelOTP, privateKeyValue,publicKeyValue,
                        {
                            // First callback maps the route case-insensitively, for example
                            // "createusername" gives "InitialScreen" and "ForgetPIN" gives
                            // "LoginSheets"; any other or empty route goes to "ParentDashboard".
                            isFinish = false
                            val returnIntent = Intent()
                            if (nextScreen.isNotEmpty() &&
                                nextScreen.equals("OTPLayoutLoad", ignoreCase = true)
                            ) {
                                returnIntent.putExtra("navigateTo", "thirdPartyApp")
                            } else if (nextScreen.isNotEmpty() &&
                                nextScreen.equals("CreateUsername", ignoreCase = true)
                            ) {
                                returnIntent.putExtra("navigateTo", "InitialScreen")
                            } else if (nextScreen.isNotEmpty() &&
                                nextScreen.equals("ForgetPIN", ignoreCase = true)
                            ) {
                                returnIntent.putExtra("navigateTo", "LoginSheets")
                            } else {
                                // Only the dashboard branch clears this shared password error
                                // text.
                                StateManagement.err_msg_pw = ""
                                returnIntent.putExtra("navigateTo", "ParentDashboard")
                            }
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        },
                        {
                            // Second callback; routes setPin, CreateUsername, ForgetPIN and
                            // manageCard skip straight to finish() with no result set.
                            isFinish=false
                            // Only a non-empty route other than setPin, CreateUsername, ForgetPIN or manageCard is handled here
                            if (nextScreen.isNotEmpty() && !nextScreen.equals("setPin", ignoreCase = true) &&
                                !nextScreen.equals("CreateUsername", ignoreCase = true) &&
                                !nextScreen.equals("ForgetPIN", ignoreCase = true) &&
                                !nextScreen.equals("manageCard", ignoreCase = true)) {
                                // Handle navigation based on "pendingSuccess" or other conditions
                                if (nextScreen.contains("pendingSuccess") && identify == "earnings") {

                                    // Route is read as slash-separated segments, e.g.
                                    // "pendingSuccess/W1/F2/APPROVED/ok/Rec" gives workflowID W1,
                                    // fId F2, actionStatus APPROVED, remarks ok, recordName Rec;
                                    // fewer than six segments throws IndexOutOfBoundsException.
                                    val parts = nextScreen.split("/")
                                    // Retrieve values based on positions
                                    val workflowID = parts[1]
                                    val fId = parts[2]
                                    val actionStatus = parts[3]
                                    val remarks = parts[4]
                                    val recordName = parts[5]

                                    // The fId segment is sent under the "message" key; no result
                                    // is set, so after finish() the caller sees RESULT_CANCELED
                                    // while the status screen opens.
                                    val intent = Intent(this@OtpLogin, com.solravia.mfbearnings.View.parent_earnings.RequestStatusScreen::class.java)
                                    intent.putExtra("workflowID", workflowID)
                                    intent.putExtra("message", fId)
                                    intent.putExtra("actionStatus", actionStatus)
                                    intent.putExtra("remarks", remarks)
                                    intent.putExtra("recordName", recordName)
                                    startActivity(intent)
                                }
                                else if(nextScreen.contains("pendingSuccess")){
                                    // Same parsing and intent as the earnings branch above;
                                    // identify only chooses which branch runs.
                                    val parts = nextScreen.split("/")
                                    // Retrieve values based on positions
                                    val workflowID = parts[1]
                                    val fId = parts[2]
                                    val actionStatus = parts[3]
                                    val remarks = parts[4]
                                    val recordName = parts[5]

                                    val intent = Intent(this@OtpLogin, com.solravia.mfbearnings.View.parent_earnings.RequestStatusScreen::class.java)
                                    intent.putExtra("workflowID", workflowID)
                                    intent.putExtra("message", fId)
                                    intent.putExtra("actionStatus", actionStatus)
                                    intent.putExtra("remarks", remarks)
                                    intent.putExtra("recordName", recordName)
                                    startActivity(intent)

                                }
                                else{
                                    val returnIntent = Intent()
                                    // Any other route is returned unchanged, so the caller must
                                    // recognise that route name itself.
                                    returnIntent.putExtra("navigateTo", nextScreen) // Pass back data
                                    setResult(Activity.RESULT_OK, returnIntent)
                                }
                            }
                            // Runs for every route, closing this screen whether or not a result or
                            // a new activity was set up.
                            finish()
                        },
                        {
                            // Third callback: same CreateUsername and ForgetPIN mapping as the
                            // first, but the default is "thirdPartyApp" and err_msg_pw is left
                            // untouched.
                            isFinish = false
                            val returnIntent = Intent()
                            if (nextScreen.isNotEmpty() &&
                                nextScreen.equals("CreateUsername", ignoreCase = true)
                            ) {
                                returnIntent.putExtra("navigateTo", "InitialScreen")
                            } else if (nextScreen.isNotEmpty() &&
                                nextScreen.equals("ForgetPIN", ignoreCase = true)
                            ) {
                                returnIntent.putExtra("navigateTo", "LoginSheets")
                            } else {
                                returnIntent.putExtra("navigateTo", "thirdPartyApp")
                            }
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        }, otpViewModel
                    )
                    // Composed after RenderOTP in the same Scaffold content, so the loader draws
                    // on top of the OTP screen.
                    com.solravia.parentmodule.View.GlobalLoaderOverlay()
                }

            }
        }
    }

}
