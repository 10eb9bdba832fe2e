/*
 * Builds the Compose navigation graph for the task-creation flow, which starts at "CreateTask" and
 * hands every screen the same NavController and the same GetTaskViewModel. Screens move between
 * destinations by route strings, and the ConfirmTask route carries its inputs as four path
 * segments that are parsed back here. The "viewChildGoals" and "viewGoalDashboard" routes render
 * nothing, and enter and exit fades last zero milliseconds, so screen changes appear instant.
 */
package com.solravia.mfbtask.goalsView

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.solravia.mfbtask.CommonSessionKeys
import com.solravia.mfbtask.addTaskView.ConfirmTask
import com.solravia.mfbtask.addTaskView.CreateTask
import com.solravia.mfbtask.addTaskView.NewTask
import com.solravia.mfbtask.viewModel.addTaskViewModel.GetTaskViewModel

@Composable
fun AppNavHost(
    modifier: Modifier = Modifier,
    viewModel: GetTaskViewModel
) {
    // The remembered controller survives recomposition, so the back stack is kept while this host
    // stays in composition.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "CreateTask",
        modifier = modifier,
        enterTransition ={ fadeIn(animationSpec = tween(0))},
        exitTransition = {fadeOut(animationSpec = tween(0))},
        builder = {
            composable("viewChildGoals") {
            }
            composable("viewGoalDashboard") {
            }
            composable("CreateTask") {
                CreateTask(navController = navController,viewModel = viewModel)
            }
            composable("NewTask") {

                // The successCheck value is read from CommonSessionKeys each time this destination
                // composes.
                NewTask(navController = navController, viewModel = viewModel, successCheck = CommonSessionKeys.chooseExistingFlaf)

            }
            composable(
                route = "ConfirmTask/{exitTaskIsSelected}/{imageUploadFlag}/{taskInput}/{discripctionInput}"
            ) { backStackEntry ->
                // Safely extract arguments
                val exitTaskIsSelected = backStackEntry.arguments?.getString("exitTaskIsSelected").toBoolean()
                // For both flags, a missing argument or any text other than "true" (case ignored)
                // becomes false.
                val imageUploadFlag = backStackEntry.arguments?.getString("imageUploadFlag").toBoolean()
                // A missing segment becomes an empty string, so ConfirmTask always receives
                // non-null text.
                val taskInput = backStackEntry.arguments?.getString("taskInput") ?: "" // Default empty string
                val discripctionInput = backStackEntry.arguments?.getString("discripctionInput") ?: "" // Default empty string

                ConfirmTask(
                    navController = navController,
                    viewModel = viewModel,
                    exitTaskIsSelected = exitTaskIsSelected,
                    imageUploadFlag = imageUploadFlag,
                    taskInput = taskInput,
                    descriptionInput = discripctionInput
                )
            }
        }
    )
}
