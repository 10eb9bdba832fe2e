package com.solravia.parentmodule.View.settingsView

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel

/**
 * viewModels() ties the view model to this activity, so it survives configuration changes such as
 * rotation.
 */
class MainSettings(
    navController: NavController, onBackClick: () -> Unit, viewModel: settingsViewModel
) : ComponentActivity() {
    val viewModel: settingsViewModel by viewModels()


    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run before setContent and before the window is styled.
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()



        }

        // White status bar; the light flag set next keeps its icons readable on it.
        window.statusBarColor = Color.White.toArgb()
        // Light status bar: dark icons on the white background
        window.decorView.systemUiVisibility = 8192

    }
}
