/*
 * Stores and reads API response strings in a Preferences DataStore named "my_data_store", with one
 * string entry per caller-chosen key. NetworkRequestWorker writes after each request, and callers
 * read the result back with the same key.
 */
@file:JvmName("NetworkRequestWorkerKt")

package com.solravia.mdbcommon

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The delegate keeps one DataStore per process for this name; opening another instance on the same
 * file is not allowed.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "my_data_store")

// Save API Response
suspend fun Context.saveApiResponseToDataStore(response: String, key: String) {
    val dataKey = stringPreferencesKey(key) // Custom key per request

    dataStore.edit { preferences ->
        preferences[dataKey] = response
    }
}

// Fetch API Response from DataStore
fun Context.getApiResponseFromDataStore(key: String): String? {
    // runBlocking holds the calling thread until the first snapshot is read, and the result is
    // null when the key was never saved.
    return runBlocking {

        val preferences = dataStore.data.first()

        val dataKey = stringPreferencesKey(key) // Use the same unique key
        return@runBlocking preferences[dataKey]
    }
}
