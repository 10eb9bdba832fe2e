/*
 * Runs one-time start-up for the host application. It installs a logging crash handler, opens
 * shared preferences and seeds default keys, then tracks connectivity in a preference flag. It
 * also sets the network singleton's base URL and makes BouncyCastle the first security provider.
 * SharedPreferenceManager.init must run before initialStorage and every set call, and terminate
 * undoes only the connectivity registration.
 */
package com.solravia.parentmodule

import android.app.Application
import android.widget.Toast
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.PortChange
import com.solravia.mdbcommon.apihandler.InternetConnectionCallback
import com.solravia.mdbcommon.apihandler.InternetConnectionObserver
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import java.security.Security
import org.bouncycastle.jce.provider.BouncyCastleProvider

class MyApplicationModule {

    companion object {

        @JvmStatic
        fun init(application: Application) {
            // Initialize global exception handler
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            // The current default handler is read first and wrapped, so it still sees the crash
            // after logging.
            Thread.setDefaultUncaughtExceptionHandler(GlobalExceptionHandler(defaultHandler))
            SharedPreferenceManager.init(application)
            initialStorage()
            // Runs after initialStorage, so the MFA token is cleared on every start, whatever was
            // stored.
            SharedPreferenceManager.set("MFA-TOKEN", "")


            InternetConnectionObserver
                .instance(application)
                .setCallback(object : InternetConnectionCallback {
                    // Connectivity is stored as a string flag: "1" when connected and "0" when
                    // lost.
                    override fun onConnected() {
                        // Has Connection
                        SharedPreferenceManager.set("isInternetAvailable", "1")
                    }

                    override fun onDisconnected() {
                        Toast.makeText(
                            application,
                            "Internet Connection Lost",
                            Toast.LENGTH_SHORT
                        ).show()
                        SharedPreferenceManager.set("isInternetAvailable", "0")
                    }
                })
                .register()
            val baseUrl = PortChange.baseUrl(Constants.env,Constants.baseUrl)
            NetworkManager.instance.initializeRetrofit(baseUrl)

            // Removing any provider named "BC" before inserting a new one at position 1 leaves
            // exactly one BouncyCastle instance, at the highest priority.
            Security.removeProvider("BC")
            Security.insertProviderAt(BouncyCastleProvider(), 1)
        }

        @JvmStatic
        fun initialStorage() {

            val langCode = SharedPreferenceManager.get("LANG")
            // LANG and childID are defaulted only when absent or empty, so stored values survive,
            // while the plain set calls below reset their keys on every start.
            if (langCode.isNullOrEmpty()) {
                SharedPreferenceManager.set("LANG", "en")
            }
            val childID = SharedPreferenceManager.get("childID")
            if (childID.isNullOrEmpty()) {
                SharedPreferenceManager.set("childID", "samplechild")
            }

            SharedPreferenceManager.set("ChildIndex", "0")

            SharedPreferenceManager.set("earnings_click", "")
            SharedPreferenceManager.set("screen_to_task", "0")

            SharedPreferenceManager.set("COUNTRY_CODE", "")
            SharedPreferenceManager.set("MOBILE_NO", "0")
            SharedPreferenceManager.set("FROM_NOTIFICATION", "false")
            val mPDFTaskId =
                SharedPreferenceManager.get("ISOTPCANCEL")
            // Only when ISOTPCANCEL is absent or empty are it, SHOULDFINISH and ISFROMPENDING
            // seeded; otherwise all three keep their stored values.
            if (mPDFTaskId.isNullOrEmpty()) {
                SharedPreferenceManager.set("ISOTPCANCEL", "0")

                SharedPreferenceManager.set("SHOULDFINISH", "false")
                SharedPreferenceManager.set("ISFROMPENDING", "false")
            }
        }

        fun terminate() {
            InternetConnectionObserver.unRegister()
        }
    }

}
