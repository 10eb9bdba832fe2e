/*
 * Runs one HTTP request in the background under WorkManager. createWorkRequest packs the endpoint,
 * method, headers and params into input Data, turning the maps into JSON strings because Data
 * holds only simple values. doWork decodes them and sends the request through
 * NetworkManager.getInstance().sendBlockingRequest. It stores the response text in DataStore under
 * uniqueKey, where getApiResponseFromDataStore reads it back by the same key.
 */
package com.solravia.mdbcommon

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@StabilityInferred(parameters = 1)
class NetworkRequestWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A missing endpoint ends the work at once with a failure Result.
        val endpoint = inputData.getString("endpoint") ?: return Result.failure()
        val requestType = inputData.getString("requestType") ?: "GET"
        val headersJson = inputData.getString("headers") ?: "{}"
        val paramsJson = inputData.getString("params") ?: "{}"
        // Requests sent without a key share "default_key" and overwrite each other's stored
        // response.
        val uniqueKey = inputData.getString("uniqueKey") ?: "default_key"

        // The "{}" default decodes to an empty map, so a request without headers or params sends
        // none.
        val headers: Map<String, String> =
            Gson().fromJson(headersJson, object : TypeToken<Map<String, String>>() {}.type)
        val params: Map<String, String> =
            Gson().fromJson(paramsJson, object : TypeToken<Map<String, String>>() {}.type)

        return try {
            val response = NetworkManager.getInstance()
                .sendBlockingRequest(endpoint, requestType, headers, params)
            applicationContext.saveApiResponseToDataStore(response, uniqueKey)
            // Data has a size limit, and build() throws IllegalStateException when the response is
            // too large. In that case only the success flag is returned, and the full text is
            // available only from DataStore.
            val output = try {
                Data.Builder().put("api_success", true).put(RESULT_KEY, response).build()
            } catch (e: IllegalStateException) {
                Data.Builder().put("api_success", true).build()
            }
            Result.success(output)
        } catch (e: Exception) {
            // Any exception, whether from the request or the DataStore write, becomes a failure
            // carrying its message.
            Result.failure(Data.Builder().put("error_message", e.message).build())
        }
    }

    companion object {
        const val RESULT_KEY = "api_response"

        fun createWorkRequest(
            endpoint: String,
            requestType: String,
            headers: Map<String, String>,
            params: Map<String, String>,
            uniqueKey: String
        ): OneTimeWorkRequest {
            // With no constraints, the work runs at once without waiting for a network connection.
            val constraints = Constraints.NONE

            val inputData = Data.Builder()
                .put("endpoint", endpoint)
                .put("requestType", requestType)
                .put("headers", Gson().toJson(headers)) // Convert Map to JSON string
                .put("params", Gson().toJson(params))   // Convert Map to JSON string
                .put("uniqueKey", uniqueKey)
                .build()

            return OneTimeWorkRequestBuilder<NetworkRequestWorker>()
                .setInputData(inputData)
                .setConstraints(constraints)
                .build()
        }
    }
}
