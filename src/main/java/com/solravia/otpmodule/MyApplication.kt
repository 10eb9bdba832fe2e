/*
 * Sets up process-wide services: the saved locale is applied to the base context first, then
 * onCreate initializes shared preferences, registers this class for connectivity callbacks and
 * builds the Retrofit client on Constants.BASE_URL. Each connectivity change shows a toast and
 * stores "1" or "0" under isInternetAvailable.
 */
package com.solravia.otpmodule

import android.app.Application
import android.content.Context
import android.widget.Toast
import com.solravia.mdbcommon.LocaleUtil
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.apihandler.InternetConnectionCallback
import com.solravia.mdbcommon.apihandler.InternetConnectionObserver
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager

class MyApplication : Application(),
    InternetConnectionCallback {
    override fun attachBaseContext(base: Context) {
        LocaleUtil().setLocale(base, LocaleUtil().getLanguage(base))
        super.attachBaseContext(LocaleUtil().onAttach(base))
    }
    override fun onCreate() {
        super.onCreate()
        // Runs before the observer registers, so the preference store is ready when onConnected or
        // onDisconnected writes to it.
        SharedPreferenceManager.init(this)
        val internetConn= InternetConnectionObserver.instance(this).setCallback(
            this@MyApplication
        )
        // The safe call means nothing is registered if setCallback returns null.
        internetConn?.register()
        NetworkManager.instance.initializeRetrofit(Constants.BASE_URL)
    }

    override fun onConnected() {
        Toast.makeText(this, "Internet Connection Resume", Toast.LENGTH_SHORT).show()
        SharedPreferenceManager.setString("isInternetAvailable", "1")
    }

    override fun onDisconnected() {
        Toast.makeText(this, "Internet Connection Lost", Toast.LENGTH_SHORT).show()
        SharedPreferenceManager.setString("isInternetAvailable", "0")
    }

    override fun onTerminate() {
        super.onTerminate()
        InternetConnectionObserver.unRegister()
    }
}
