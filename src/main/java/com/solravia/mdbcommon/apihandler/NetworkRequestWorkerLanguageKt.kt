@file:JvmName("NetworkRequestWorkerLanguageKt")

package com.solravia.mdbcommon.apihandler

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import java.io.File

// Extension property to get DataStore instance
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "my_data_store_language")

// Function to save a large API response to a file
fun Context.saveLargeResponseToFile(responseBody: ResponseBody, fileName: String) {
    // Overwrites any existing file with this name in filesDir. use closes both streams even if the
    // copy throws.
    val file = File(this.filesDir, fileName)
    responseBody.byteStream().use { inputStream ->
        file.outputStream().use { outputStream ->
            inputStream.copyTo(outputStream)
        }
    }
}

// Function to read large response from file
fun Context.readLargeResponseFromFile(fileName: String): String? {
    val file = File(this.filesDir, fileName)
    // Null means only that the file is absent. readText loads the whole file into memory.
    return if (file.exists()) {
        file.readText()
    } else {
        null
    }
}

// Function to save the API response as a string in DataStore using the unique key
suspend fun Context.saveApiResponseToDataStore(response: String, key: String) {
    val dataStoreKey = stringPreferencesKey(key)
    // Replaces any response stored earlier under the same key.
    this.dataStore.edit { preferences ->
        preferences[dataStoreKey] = response
    }
}

// Function to retrieve the API response from DataStore by unique key
fun Context.getApiResponseFromDataStore(key: String): String? = runBlocking {
    val dataStoreKey = stringPreferencesKey(key)
    // Blocks the calling thread until the first DataStore snapshot is read. Null when the key was
    // never saved.
    return@runBlocking this@getApiResponseFromDataStore.dataStore.data.first()[dataStoreKey]
}

fun Context.writeToFile(filename: String, content: String){
    val file = File(this.filesDir, filename)

    file.writeText(content)
    file.absolutePath
    file.absolutePath
    file.exists()
}

/**
 * Overwrites any existing file with this name in filesDir.
 */
fun Context.writeJsonToFile(filename: String, jsonContent: String) {
    // Create the file path
    val file = File(this.filesDir, filename)

    // Write the JSON content to the file
    file.writeText(jsonContent)

    file.absolutePath
}
