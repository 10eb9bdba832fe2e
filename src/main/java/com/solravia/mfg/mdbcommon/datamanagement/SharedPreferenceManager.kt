/*
 * Keeps one process-wide SharedPreferences handle, created by init, and offers string reads and
 * writes on it plus remove, clear and getAll. init must run before any other call, or the lateinit
 * field throws. setString, remove and clear save with apply, which returns at once and writes in
 * the background, while set uses commit, which blocks until written and reports success.
 */
package com.solravia.mfg.mdbcommon.datamanagement

import android.content.Context
import android.content.SharedPreferences

object SharedPreferenceManager {
    private const val PREF_NAME = "MyAppPrefs"

    private lateinit var preferences: SharedPreferences

    // Initialize the SharedPreferences instance
    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    // Set a value in SharedPreferences
    fun setString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    // Get a value from SharedPreferences
    fun getString(key: String, defaultValue: String? = null): String? {
        return preferences.getString(key, defaultValue)
    }

    // Remove a key from SharedPreferences
    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    // Clear all data in SharedPreferences
    fun clear() {
        preferences.edit().clear().apply()
    }

    // Get all data in SharedPreferences
    fun getAll(): Map<String, *> {
        return preferences.all
    }


    /**
     * Synchronous write; a failed commit is only printed, and callers get no result.
     */
    fun set(key: String, value: String) {
        var editor = preferences.edit()
        editor.putString(key, value)

        val success = editor.commit()

        if (!success) {
            println("Something went wrong trying to save the data in SharedPreferences")
        }
    }

    /**
     * Returns null for a missing key and prints a notice in that case.
     */
    fun get(key: String): String? {
        val value: String? = preferences.getString(key, null)

        if (value != null) {
            return value
        } else {
            println("Something went wrong trying to retrieve the data from SharedPreferences")
            return null
        }
    }
}
