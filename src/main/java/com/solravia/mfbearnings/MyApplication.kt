/*
 * Sets up locale, stored preferences, connectivity watching and the Retrofit base URL for the
 * whole app. It then records each connectivity change as a stored flag. Preferences are
 * initialised before the observer is registered, so callbacks that write them run afterwards.
 */
package com.solravia.mfbearnings

import android.app.Application
import android.content.Context
import android.widget.Toast

import com.solravia.mdbcommon.LocaleUtil
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.InternetConnectionCallback
import com.solravia.mdbcommon.apihandler.InternetConnectionObserver
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager

class MyApplication : Application(), InternetConnectionCallback {

    override fun attachBaseContext(base: Context) {
        // The stored language is applied before super.attachBaseContext, so the wrapped context is
        // in place from the start.
        LocaleUtil().setLocale(base, LocaleUtil().getLanguage(base))
        super.attachBaseContext(LocaleUtil().onAttach(base))
    }

    override fun onCreate() {
        super.onCreate()

        SharedPreferenceManager.init(this)
        InternetConnectionObserver.instance(this).setCallback(this).register()

        NetworkManager.instance.initializeRetrofit(Constants.BASE_URL)

    }

    override fun onTerminate() {
        super.onTerminate()
        InternetConnectionObserver.unRegister()
    }

    override fun onDisconnected() {
        Toast.makeText(this, "Internet Connection Lost", Toast.LENGTH_SHORT).show()

        // The flag is the string "0" or "1", not a boolean, so readers compare strings.
        SharedPreferenceManager["isInternetAvailable"] = "0"
    }

    override fun onConnected() {
        Toast.makeText(this, "Internet Connection Resume", Toast.LENGTH_SHORT).show()
        SharedPreferenceManager["isInternetAvailable"] = "1"
    }
}
