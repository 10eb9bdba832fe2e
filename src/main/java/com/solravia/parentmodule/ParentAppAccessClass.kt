package com.solravia.parentmodule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.parentmodule.View.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ParentAppAccessClass {
    /**
     * initializeSDK - Stores the language, FCM token, environment and base URL and opens the dashboard.
     * @param cifID - This is a string type parameter. requires the customer CIF ID
     * @param clientCredentialToken - This is string type parameter. requires unique token to authorize as a parent.
     * @param langCode - This is a string type parameter and is optional. Defaults to `en`.
     */
    fun initializeSDK(nativeReference: Context, cifID: String, clientCredentialToken: String, langCode: String = "en", fcmToken: String? = "", env: String? = "uat", baseUrl: String? = "") {
        SharedPreferenceManager.set("LANG", langCode)
        // Nulls are stored as "", so initSDKDeeplinking later reads "" rather than null.
        SharedPreferenceManager.set("fcmToken", fcmToken ?: "")
        SharedPreferenceManager.set("env", env ?: "")
        SharedPreferenceManager.set("baseUrl", baseUrl ?: "")
        // The raw arguments are passed here, so the extras can still be null even though "" was
        // stored.
        navigateToDashboard(cifID, nativeReference, clientCredentialToken, fcmToken, env, baseUrl)
    }

    fun initSDKDeeplinking(nativeReference: Context, cifID: String, clientCredentialToken: String, langCode: String = "en", fcmPayload: Map<String, String>? = null) {
        // Reuses the values saved by the last initializeSDK call instead of taking them as
        // arguments; only the language is taken anew.
        SharedPreferenceManager.set("LANG", langCode)
        navigateToDashboard(cifID, nativeReference, clientCredentialToken, SharedPreferenceManager.get("fcmToken"), SharedPreferenceManager.get("env"), SharedPreferenceManager.get("baseUrl"), fcmPayload)
    }

    /**
     * navigateToDashboard - Opens MainActivity with the given session details
     * @param cifID - This is a string type parameter. requires the customer CIF ID
     * @param context - This is a reference to the calling application's context (Activity or Fragment).
     * @param fcmPayload - This is an optional dictionary value that would contain the data received from the FCM Notification
     */
    fun navigateToDashboard(cifID: String,
                            context: Context,
                            clientCredentialToken: String,
                            fcmToken: String?,
                            env: String?,
                            baseUrl: String?,
                            fcmPayload: Map<String, String>? = null) {
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("CIF", cifID)
            putExtra("clientCredentialToken", clientCredentialToken)
            putExtra("fcmToken", fcmToken)
            putExtra("env", env)
            putExtra("baseUrl", baseUrl)
            fcmPayload?.let {
                // putExtras runs after the named extras, so a payload key such as "CIF" overwrites
                // the value set above.
                putExtras(mapToBundle(it))
            }
        }
        context.startActivity(intent)
    }

    fun logout(): Boolean {
        // Always returns true.
        return true
    }

    /**
     * fetchAccountDetails - Fetches the account details of the user
     * @param cifID - This is a string type parameter. requires the customer CIF ID
     * @param context - This is a reference to the calling application's context (Activity or Fragment).
     */
    fun fetchAccountDetails(cifID: String, context: Context) {
    }

    /**
     * dismissAllScreens - used to dismiss all the ui of the parent module.
     */
    fun dismissAllScreens() {
    }

    /**
     * resetInteractionTimer - Finishes the activity after five minutes without interaction.
     */
    fun resetInteractionTimer(activity: MainActivity) {
        // Cancelling first keeps only one countdown alive, and each call restarts the full 300_000
        // ms (5 minutes).
        inactivityJob?.cancel()
        // GlobalScope is not tied to the activity, so the job holds the activity until it finishes
        // or is cancelled. Dispatchers.Main makes finish run on the main thread.
        inactivityJob = GlobalScope.launch(Dispatchers.Main) {
            delay(300_000L)
            activity.finish()
        }
    }

    fun isParentAppLoggedIn() {

    }

    fun onHomeOptionClicked() {
    }

    fun onSDKExit() {
    }

    fun onSDKHeartBeat() {
    }

    fun getDefaultNotificationIcon() {
    }

    fun getSmallNotificationIcon() {
    }

    /**
     * Holds the current countdown and is null until the first reset.
     */
    private var inactivityJob: Job? = null
    private fun mapToBundle(map: Map<String, String>): Bundle {
        val bundle = Bundle()
        map.forEach { (key, value) ->
            bundle.putString(key, value)
        }
        // These keys are written after the payload entries, so they override payload keys with the
        // same names.
        bundle.putString("route","thirdPartyApp")
        bundle.putBoolean("fromNotification",true)
        return bundle
    }
}
