/*
 * Reads the saved language code, asks the view model to fetch server language data for it, then
 * returns the activity context localised to that code.
 */
package com.solravia.parentmodule.View.Dashboard

import android.content.Context

import com.solravia.mdbcommon.LocaleUtil
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

class FetchLanguageEffect(private val viewModel: DashboardViewModel, private val context: MainActivity)
{
    suspend fun run(): Context
    {
        // Falls back to "en" when no "LANG" value is stored, so the fetch and the locale change
        // always get a code.
        val currentLocaleCode = SharedPreferenceManager.get("LANG") ?: "en"
        viewModel.fetchServerLanguage(currentLocaleCode)
        val localeUtil = LocaleUtil()
        return localeUtil.setLocale(context, currentLocaleCode)
    }
}
