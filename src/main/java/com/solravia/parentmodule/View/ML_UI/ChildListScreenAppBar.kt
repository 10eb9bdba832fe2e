/*
 * Builds the top bar for the child list screen. The title comes from the type string, the back
 * icon is the same drawable in every branch, and a left click returns to the dashboard. The title
 * helper is a plain function, while the icon helper must be composable because it loads a painter
 * resource.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.solravia.mdbcommon.customComponents.SettingsAppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.parentmodule.R

internal class ChildListScreenAppBar(private val  type : String, private  val  navController: NavController) {

    @Composable
    operator fun invoke() {

        // Back pops to the existing ParentDashboard entry; it navigates only if none is on the back stack.
        SettingsAppBar(
            titleType= TitleType.Text(setTitle(type)),
            leftImage = setIcon(type),
            onLeftClick = { navigateToParentDashboard(navController) }
        )
    }

    /**
     * "task" gives Add Task, "fund" gives Add Money, and every other value gives Manage Limits.
     * Matching is case-sensitive.
     */
    private fun setTitle(type: String): String {

        return when(type){
            "task"->{
                return "Add Task"
            }
            "fund"->{
                return "Add Money"
            }
          else ->{
              return  "Manage Limits"
          }
        }
    }
    @Composable
    private fun setIcon(type: String): Painter {
        return when(type){
            "task"->{
                painterResource(R.drawable.common_back)
            }
            "fund"->{
                painterResource(R.drawable.common_back)
            }
            else ->{
                painterResource(R.drawable.common_back)
            }
        }
    }

    companion object {
        /**
         * popBackStack with inclusive false leaves ParentDashboard on top. It returns false when
         * no such entry exists, and only then does a fresh navigation happen.
         */
        private fun navigateToParentDashboard(navController: NavController) {
            if (!navController.popBackStack(route = "ParentDashboard", inclusive = false)) {
                navController.navigate("ParentDashboard")
            }
        }
    }

}
