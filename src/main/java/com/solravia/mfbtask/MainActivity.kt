package com.solravia.mfbtask

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mfbtask.goalsView.AppNavHost
import com.solravia.mfbtask.theme.MbdbfgTheme
import com.solravia.mfbtask.viewModel.addTaskViewModel.GetTaskViewModel

/**
 * The task module's screen: create a task for the child set in [Constants] (the caller sets
 * BASE_URL, savingAcNo, createrUserId, signeeUserID and username first). Ends with a result
 * whose "navigateTo" names the caller's next screen.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SharedPreference.init(this)
        NetworkManager.instance.initializeRetrofit(Constants.BASE_URL)
        val viewModel = ViewModelProvider(this)[GetTaskViewModel::class.java]
        setContent {
            MbdbfgTheme {
                AppNavHost(viewModel = viewModel)
            }
        }
    }
}
