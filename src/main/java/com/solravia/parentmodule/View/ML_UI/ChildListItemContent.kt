/*
 * Renders one row of a lazy child list. The composable picks the child at the given index, and for
 * each of five recognised action labels it shows ExpandScreenProfile with the same arguments. Any
 * other label draws nothing.
 */
package com.solravia.parentmodule.View.ML_UI

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.solravia.parentmodule.View.Dashboard.Child
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel

internal class ChildListItemContent(private val items: List<Child>,
                                    private  val sharedData: String,
                                    private val navController: NavController,
                                    private val viewModel: settingsViewModel,
                                    private val type: String,
                                    private val context: Context) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws. The scope parameter is never
        // used.
        val childDetails = items[index]

        // All five branches make an identical call, so the label reaches ExpandScreenProfile only
        // as an argument.
        when(sharedData){
            "Manage Child Profile"->{
                ExpandScreenProfile(navController,childDetails,viewModel,sharedData,type, context)
            }

            "Manage Child App Control"->{
                ExpandScreenProfile(navController,childDetails,viewModel,sharedData,type, context)
            }

            "Manage Child Pin"->{
                ExpandScreenProfile(navController,childDetails,viewModel,sharedData,type, context)
            }
            "Manage Child Password"->{
                ExpandScreenProfile(navController,childDetails,viewModel,sharedData,type, context)
            }
            "QR Code For Child Login"->{
                ExpandScreenProfile(navController,childDetails,viewModel,sharedData,type, context)
            }
            else ->{

            }
        }


    }
}
