package com.solravia.parentmodule.Utils

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import com.solravia.parentmodule.ViewModel.AddFund.FundAccountViewModel
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel

/**
 * The view models that MainActivity's screens share, kept by the activity that hosts the graph.
 */
class viewModel(owner: ViewModelStoreOwner) {
    private val provider = ViewModelProvider(owner)

    val dashVM: DashboardViewModel = provider[DashboardViewModel::class.java]
    val childVM: ParentDashboardVM = provider[ParentDashboardVM::class.java]
    val addChild: ChildViewModel = provider[ChildViewModel::class.java]
    val otpViewModel: OTPViewModel = provider[OTPViewModel::class.java]
    val settingsVM: settingsViewModel = provider[settingsViewModel::class.java]
    val fundVM: FundAccountViewModel = provider[FundAccountViewModel::class.java]
    val manageLimitVM: MlLimitsViewModel = provider[MlLimitsViewModel::class.java]
}
