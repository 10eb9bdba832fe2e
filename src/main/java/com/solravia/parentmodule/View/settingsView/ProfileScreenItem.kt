/*
 * Chooses which expandable profile row to draw for one child, based on the holder's text. Content
 * casts the entry at the given index to Child and then matches the label. "QR Code for Login" goes
 * to ExpandChildPasswordProfile with the settings view model. The four other known labels go to
 * ExpandScreenProfile with the OTP view model and the label itself.
 */
package com.solravia.parentmodule.View.settingsView

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.View.Dashboard.Child
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel

import unnamed.SerializableValueHolder

class ProfileScreenItem(
    private val items: List<Any?>,
    private val sharedDataInlined: SerializableValueHolder,
    private val navController: NavController,
    private val otpViewModel: OTPViewModel,
    private val viewModel: settingsViewModel
) {
    @Composable
    fun LazyItemScope.Content(index:Int)  {
        // Throws if the index is out of range or the entry is not a Child; populateProfileList
        // always passes a one-element list and index 0.
        val itemData = items[index] as Child
        // Any label not listed here draws nothing for the row, because this when has no else
        // branch.
        when (sharedDataInlined.value as String){
            "Manage Child Profile" -> {
                ExpandScreenProfile(navController = navController,profile = itemData,otpViewModel,sharedDataInlined.value as String )
            }
            "QR Code for Login"->{
                sharedDataInlined.value = "QR Code for Login"
                ExpandChildPasswordProfile(navController = navController,profile = itemData,viewModel,"QR Code for Login")
            }
            "Manage Child Password" ->{
                ExpandScreenProfile(navController = navController, profile = itemData, viewModel =otpViewModel , sharedDataInlined.value as String)
            }

            "Manage Child App Control"->{
                ExpandScreenProfile(navController = navController,profile = itemData, otpViewModel,sharedDataInlined.value as String)
            }
            "Manage Child Pin"->{
                ExpandScreenProfile(navController = navController,profile = itemData, otpViewModel, sharedDataInlined.value as String)
            }

        }
    }
}
