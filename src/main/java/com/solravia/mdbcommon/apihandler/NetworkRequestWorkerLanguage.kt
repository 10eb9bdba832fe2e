/*
 * Runs a language download as a WorkManager background job. The companion builds a one-time
 * request whose input data carries the endpoint, the method, JSON-encoded header and parameter
 * maps, and a storage key. doWork reads those same key strings back, sends the request through
 * NetworkManager and stores the response, so both sets of key names must stay identical.
 */
package com.solravia.mdbcommon.apihandler

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.NetworkManager
import com.solravia.mdbcommon.NetworkRequestWorker
import com.solravia.mdbcommon.language.LanguageManager
import com.solravia.mdbcommon.saveApiResponseToDataStore

class NetworkRequestWorkerLanguage(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Extract the input parameters from the WorkManager input data
        val endpoint = inputData.getString("endpoint") ?: return Result.failure()
        // Missing optional values fall back to defaults: GET, empty JSON objects (which Gson turns
        // into empty maps) and default_key, so only a missing endpoint fails the job, and it does
        // so with no output data.
        val requestType = inputData.getString("requestType") ?: "GET"
        val headers = inputData.getString("headers") ?: "{}"
        val params = inputData.getString("params") ?: "{}"
        val uniqueKey = inputData.getString("uniqueKey") ?: "default_key"

        // Convert headers and params back to Map using Gson
        val headersMap = Gson().fromJson<Map<String, String>>(
            headers,
            object : TypeToken<Map<String, String>>() {}.type
        )
        val paramsMap = Gson().fromJson<Map<String, String>>(
            params,
            object : TypeToken<Map<String, String>>() {}.type
        )

        // Storage happens in order: DataStore under uniqueKey, then a file named
        // strings_<uniqueKey>.json (for example strings_en.json for key en), then parsing into
        // preferences. An exception at any step ends the job with error_message and leaves the
        // earlier writes in place.
        return try {
            val response = NetworkManager.getInstance()
                .sendBlockingRequest(endpoint, requestType, headersMap, paramsMap)
            applicationContext.saveApiResponseToDataStore(response, uniqueKey)
            applicationContext.writeJsonToFile("strings_" + uniqueKey + ".json", response)

            LanguageManager.parseJsonAndStoreInPreferences(applicationContext, jsonString = response)

            Result.success(
                Data.Builder()
                    .put("api_success", true)
                    .put(RESULT_LANGUAGE_OUTPUT_KEY, response)
                    .build()
            )
        } catch (e: Exception) {
            Result.failure(
                Data.Builder()
                    .put("error_message", e.message)
                    .build()
            )
        }
    }

    companion object {
        /**
         * Output data key under which callers read the raw language response.
         */
        const val RESULT_LANGUAGE_OUTPUT_KEY = "language_response"

        fun createWorkRequestLanguage(
            endpoint: String,
            requestType: String,
            headers: Map<String, String>,
            params: Map<String, String>,
            uniqueKey: String
        ): OneTimeWorkRequest {
            // The CONNECTED constraint holds the job until a network is available; the maps are
            // stored as JSON strings because Data holds only primitives and strings.
            val request = OneTimeWorkRequest.Builder(NetworkRequestWorkerLanguage::class.java)
                .setInputData(
                    Data.Builder()
                        .put("endpoint", endpoint)
                        .put("requestType", requestType)
                        .put("headers", Gson().toJson(headers)) // Convert map to JSON string
                        .put("params", Gson().toJson(params))   // Convert map to JSON string
                        .put("uniqueKey", uniqueKey)
                        .build()
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
            return request
        }
    }

}
