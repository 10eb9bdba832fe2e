/*
 * Starts the dashboard's data loads for the parent session in parallel, inside the caller's
 * coroutine scope. It records the parent uuid in ProfileSessionKeys. It then launches ten async
 * jobs, mixing effect objects with direct calls on the two view models, and joins them all in one
 * awaitAll.
 */
package com.solravia.parentmodule.View.Dashboard

import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Starts all dashboard loads concurrently and waits until every one has finished.
suspend fun CoroutineScope.loadDashboardData(
    viewModel: DashboardViewModel,
    otpViewModel: OTPViewModel,
    context: MainActivity
): List<Any> {
    // This is assigned before any async job is created, so the value is already set when the
    // concurrent loads begin.
    ProfileSessionKeys.guardianUserUuid = Constants.parentUuid

    val task1 = async { FetchChildListEffect(viewModel).run() }
    val task2 = async { FetchProfileEffect(viewModel).run() }
    val task3 = async { FetchPromotionsEffect(viewModel).run() }
    val task4 = async { viewModel.fetchAcctDet(Constants.parentUuid) }
    val task5 = async { viewModel.fetchSideMenu() }
    val task6 = async { viewModel.limitConfig() }
    val task7 = async { otpViewModel.fetchCountryCode() }
    val task8 = async { viewModel.fetchAddress(SharedPreferenceManager.get("GUARDIANID").toString()) }
    val task9 = async { otpViewModel.fetchMobileNum(SharedPreferenceManager.get("CIF").toString()) }
    val task10 = async { FetchLanguageEffect(viewModel, context).run() }

    // The results come back in argument order (task1 first) as Any, because the tasks return
    // different types. awaitAll resumes with an exception as soon as any task fails.
    return awaitAll(task1, task2, task3, task4, task5, task6, task7, task8, task9, task10)
}
