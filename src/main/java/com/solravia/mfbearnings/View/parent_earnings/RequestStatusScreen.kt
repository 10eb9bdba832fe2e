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

class RequestStatusScreen : ComponentActivity() {

    lateinit var transViewModel: TransactionViewModel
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

        val extras = intent.extras

        // Without extras every field keeps its initializer: empty strings, and "PA" for
        // originalStatus.
        if (extras != null) {
            // When extras exist, message, workflowID, actionStatus and remarks are required; a
            // missing key throws NullPointerException here.
            message = extras.getString("message")!!
            workflowID = extras.getString("workflowID")!!
            action = extras.getString("actionStatus")!!
            remarks = extras.getString("remarks")!!
            // Only these two keys are optional: originalStatus falls back to "PA", childID to
            // Constants.childUID.
            originalStatus = extras.getString("originalStatus") ?: "PA"
            childID = extras.getString("childID") ?: Constants.childUID
        }

        // Initialize ViewModel
        transViewModel = ViewModelProvider(this)[TransactionViewModel::class.java]

        setContent {
            MbdbfgTheme {
                Scaffold(
                    modifier = Modifier.fillMaxSize()
                ) { innerPadding ->

                    RenderDeviceRegistration(
                        { finish() },
                        {
                            // Return to the dashboard of the parent app
                            val intent = Intent().setClassName(
                                "com.example.parentsdk",
                                "com.example.parentsdk.MainActivity"
                            )
                            intent.putExtra("navigateTo", "Dashboard")
                            // CLEAR_TOP drops activities above an existing MainActivity in its
                            // task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                            // Finishing removes this screen, so Back does not return to it.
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
